/*
 * Holds direct references to the Dubbing tab's views, looked up once from an inflated
 * fragment_voice layout, so callers reach each widget through a final field instead of repeated
 * findViewById calls. Either inflate creates the layout and wraps it, or the constructor wraps a
 * view hierarchy the caller already has. getRoot hands back the top view for use as the fragment's
 * content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.pyzs.R;

/**
 * The Dubbing tab: the text with its counter and tools, the speaker shortcuts, the pickers and the
 * preview player.
 */
public final class CommentInputBinding {
    public final LinearLayout rootLayout;
    public final View statusBar;
    public final EditText inputText;
    public final TextView counter;
    public final TextView insertPause;
    public final TextView clearText;
    public final TextView doneText;
    public final RecyclerView speakerList;
    public final TextView moreSpeakers;
    public final TextView exampleText;
    public final TextView bgMusic;
    public final TextView voiceSetting;
    public final View placeholderView;
    public final ImageView playButton;
    public final SeekBar seekBar;
    public final TextView playLabel;
    public final TextView statusText;
    public final TextView durationText;
    public final TextView previewButton;
    public final TextView makeButton;

    /**
     * Casts the given view to LinearLayout, so the layout's top element must be one or this throws
     * ClassCastException. Each lookup searches this view and its descendants. An id absent from
     * the hierarchy leaves its field null rather than failing here, and the fault only shows where
     * that field is used.
     */
    public CommentInputBinding(View root) {
        rootLayout = (LinearLayout) root;
        statusBar = root.findViewById(R.id.voice_status_bar);
        inputText = root.findViewById(R.id.et_voice_text);
        counter = root.findViewById(R.id.tv_voice_counter);
        insertPause = root.findViewById(R.id.tv_voice_pause);
        clearText = root.findViewById(R.id.tv_voice_clear);
        doneText = root.findViewById(R.id.tv_voice_done);
        speakerList = root.findViewById(R.id.rv_voice_speakers);
        moreSpeakers = root.findViewById(R.id.tv_voice_more_speakers);
        exampleText = root.findViewById(R.id.tv_voice_example);
        bgMusic = root.findViewById(R.id.tv_voice_bg_music);
        voiceSetting = root.findViewById(R.id.tv_voice_setting);
        placeholderView = root.findViewById(R.id.view_voice_placeholder);
        playButton = root.findViewById(R.id.iv_voice_play);
        seekBar = root.findViewById(R.id.sb_voice_progress);
        playLabel = root.findViewById(R.id.tv_voice_play_label);
        statusText = root.findViewById(R.id.tv_voice_status);
        durationText = root.findViewById(R.id.tv_voice_duration);
        previewButton = root.findViewById(R.id.tv_voice_preview);
        makeButton = root.findViewById(R.id.tv_voice_make);
    }

    /**
     * Passes parent and attachToParent unchanged to LayoutInflater.inflate, where parent supplies
     * the layout parameters for the new root, then binds whatever view that call returns.
     */
    public static CommentInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CommentInputBinding(inflater.inflate(R.layout.fragment_voice, parent, attachToParent));
    }

    /**
     * Returns the same LinearLayout the constructor cast, not a new lookup.
     */
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
