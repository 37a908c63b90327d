/*
 * Gathers the voice settings dialog's widgets into one immutable holder. It covers the speed,
 * pitch, volume, emotion and background-volume seek bars with their value labels, the steppers and
 * texts for the background-music and speaker delays, the two background-music check boxes, and the
 * confirm and countdown texts. Unlike the other bindings here, it does no inflation or lookup of
 * its own. Whoever builds it must already have found every view and pass them all to the
 * constructor, which keeps a subset as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The voice settings dialog's views. Row containers, titles and dividers are taken and dropped.
 */
public final class PlaybackViews {
    /**
     * The outermost view passed in. The other widgets are expected to sit inside it, though
     * nothing here checks that.
     */
    public final FrameLayout root;
    public final CheckBox cbBgDiminution;
    public final CheckBox cbBgLoop;
    public final ConstraintLayout clEmotion;
    public final ConstraintLayout clEmotionLevel;
    public final ConstraintLayout clPitch;
    public final LinearLayout emotionSelector;
    /**
     * Decrease and increase buttons come in pairs, one pair for the background-music delay and one
     * for the speaker delay. This class only stores them and attaches no click handlers.
     */
    public final ImageView ivBgDelayDecrease;
    public final ImageView ivBgDelayIncrease;
    public final ImageView ivSpeakerDelayDecrease;
    public final ImageView ivSpeakerDelayIncrease;
    public final SeekBar seekBarBgVolume;
    public final SeekBar seekBarEmotion;
    public final SeekBar seekBarPitch;
    public final SeekBar seekBarSpeed;
    public final SeekBar seekBarVolume;
    public final TextView tvBgDelay;
    public final TextView tvBgDelayDesc;
    public final TextView tvBgDelayLabel;
    public final TextView tvBgDelayTitle;
    public final TextView tvBgVolume;
    public final TextView tvBgVolumeLabel;
    public final TextView tvBgVolumeTitle;
    public final TextView tvConfirm;
    public final TextView tvCountdown;
    public final TextView tvEmotion;
    public final TextView tvEmotionTitle;
    public final TextView tvPitch;
    public final TextView tvSpeakerDelay;
    public final TextView tvSpeakerDelayDesc;
    public final TextView tvSpeakerDelayTitle;
    public final TextView tvSpeed;
    public final TextView tvVolume;

    /**
     * Parameters are positional and many share a type, so passing two TextViews or SeekBars in the
     * wrong order still compiles and binds them to the wrong fields. Callers must follow this
     * exact order. Besides the containers, titles and dividers, ivClose is also accepted and not
     * stored, so a close button's handler has to be wired by the caller from its own reference.
     */
    public PlaybackViews(
        FrameLayout root,
        CheckBox cbBgDiminution,
        CheckBox cbBgLoop,
        ConstraintLayout clBgDelay,
        ConstraintLayout clBgVolume,
        ConstraintLayout clEmotion,
        ConstraintLayout clEmotionLevel,
        ConstraintLayout clPitch,
        ConstraintLayout clSpeakerDelay,
        ConstraintLayout clSpeed,
        ConstraintLayout clVolume,
        ConstraintLayout clBgOptions,
        ImageView ivBgDelayDecrease,
        ImageView ivBgDelayIncrease,
        ImageView ivClose,
        ImageView ivSpeakerDelayDecrease,
        ImageView ivSpeakerDelayIncrease,
        LinearLayout emotionSelector,
        SeekBar seekBarBgVolume,
        SeekBar seekBarEmotion,
        SeekBar seekBarPitch,
        SeekBar seekBarSpeed,
        SeekBar seekBarVolume,
        TextView tvBgDelay,
        TextView tvBgDelayDesc,
        TextView tvBgDelayLabel,
        TextView tvBgDelayTitle,
        TextView tvBgVolume,
        TextView tvBgVolumeLabel,
        TextView tvBgVolumeTitle,
        TextView tvConfirm,
        TextView tvCountdown,
        TextView tvEmotion,
        TextView tvEmotionTitle,
        TextView tvPitch,
        TextView tvSpeakerDelay,
        TextView tvSpeakerDelayDesc,
        TextView tvSpeakerDelayTitle,
        TextView tvSpeed,
        TextView tvVolume,
        TextView tvSpeedTitle,
        TextView tvPitchTitle,
        TextView tvVolumeTitle,
        TextView tvEmotionLevelTitle,
        TextView tvEmotionLabel,
        TextView tvDialogTitle,
        View viewTop,
        View viewMiddle,
        View viewBottom
    ) {
        // Each kept field is assigned once here and, being final, never changes. Nothing checks
        // for null, so a missing view arrives as a null field.
        this.root = root;
        this.cbBgDiminution = cbBgDiminution;
        this.cbBgLoop = cbBgLoop;
        this.clEmotion = clEmotion;
        this.clEmotionLevel = clEmotionLevel;
        this.clPitch = clPitch;
        this.emotionSelector = emotionSelector;
        this.ivBgDelayDecrease = ivBgDelayDecrease;
        this.ivBgDelayIncrease = ivBgDelayIncrease;
        this.ivSpeakerDelayDecrease = ivSpeakerDelayDecrease;
        this.ivSpeakerDelayIncrease = ivSpeakerDelayIncrease;
        this.seekBarBgVolume = seekBarBgVolume;
        this.seekBarEmotion = seekBarEmotion;
        this.seekBarPitch = seekBarPitch;
        this.seekBarSpeed = seekBarSpeed;
        this.seekBarVolume = seekBarVolume;
        this.tvBgDelay = tvBgDelay;
        this.tvBgDelayDesc = tvBgDelayDesc;
        this.tvBgDelayLabel = tvBgDelayLabel;
        this.tvBgDelayTitle = tvBgDelayTitle;
        this.tvBgVolume = tvBgVolume;
        this.tvBgVolumeLabel = tvBgVolumeLabel;
        this.tvBgVolumeTitle = tvBgVolumeTitle;
        this.tvConfirm = tvConfirm;
        this.tvCountdown = tvCountdown;
        this.tvEmotion = tvEmotion;
        this.tvEmotionTitle = tvEmotionTitle;
        this.tvPitch = tvPitch;
        this.tvSpeakerDelay = tvSpeakerDelay;
        this.tvSpeakerDelayDesc = tvSpeakerDelayDesc;
        this.tvSpeakerDelayTitle = tvSpeakerDelayTitle;
        this.tvSpeed = tvSpeed;
        this.tvVolume = tvVolume;
    }
}
