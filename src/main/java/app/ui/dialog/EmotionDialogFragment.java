/*
 * Dialog fragment that lists a fixed 通用 entry followed by the speaker's own emotions, parsed from
 * a JSON argument. When an entry is tapped, it closes itself and hands that entry's title and code
 * to the registered callback.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.adapter.EmotionAdapter;
import com.lordemex.pyzs.bean.EmotionBean;
import com.lordemex.pyzs.bean.SpeakerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The emotions a speaker can speak with ("speaker" argument); picking one tells the listener.
 */
public class EmotionDialogFragment extends DialogFragment {
    public interface EmotionSelectCallback {
        void onSpeakerSelected(String emotionTitle, String emotionCode);
    }

    public EmotionSelectCallback listener;

    public void setOnClickEmotionListener(EmotionSelectCallback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_emotion, container, false);
        // Arguments must be set, or getArguments() returns null and this throws. A missing
        // "speaker" string makes Gson return null, which the check below handles.
        SpeakerBean speaker = new Gson().fromJson(getArguments().getString("speaker"), SpeakerBean.class);
        List<EmotionBean> emotions = new ArrayList<>();
        // This entry is always at position 0 with an empty code, so choosing it reports "".
        EmotionBean plain = new EmotionBean();
        plain.setTitle("通用");
        plain.setDesc("自然");
        plain.setCode("");
        emotions.add(plain);
        if (speaker != null && !TextUtils.isEmpty(speaker.getEmotion())) {
            // The speaker's emotion field is itself a JSON array string. TypeToken supplies the
            // List<EmotionBean> type Gson needs to parse it.
            emotions.addAll(new Gson().fromJson(speaker.getEmotion(), new TypeToken<List<EmotionBean>>() { }.getType()));
        }
        RecyclerView list = view.findViewById(R.id.rv_emotion);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        EmotionAdapter adapter = new EmotionAdapter();
        adapter.setNewData(emotions);
        adapter.setOnItemClickListener((a, v, position) -> {
            dismiss();
            // The lambda indexes the same list given to the adapter, so position maps directly to
            // an entry. listener is not null-checked and must be set before any tap.
            listener.onSpeakerSelected(emotions.get(position).getTitle(), emotions.get(position).getCode());
        });
        list.setAdapter(adapter);
        return view;
    }
}
