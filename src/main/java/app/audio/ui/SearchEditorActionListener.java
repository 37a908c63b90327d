/*
 * Filters the local music list when the keyboard's search action fires. Playback stops first. An
 * empty trimmed keyword restores the full list, otherwise only names containing the keyword are
 * shown, and then the keyboard is hidden.
 */
package app.audio.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.AppUtils;

import com.lordemex.pyzs.bean.LocalMusicBean;

import java.util.ArrayList;
import java.util.Objects;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final LocalMusicFragment presenter;

    public SearchEditorActionListener(LocalMusicFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        LocalMusicFragment fragment = presenter;
        Objects.requireNonNull(fragment);
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.stopPlaying();
            String keyword = fragment.presenter.searchInput.getText().toString().trim();
            // Input made only of whitespace counts as empty after the trim.
            if (TextUtils.isEmpty(keyword)) {
                fragment.localMusicAdapter.setNewData(fragment.localMusicBeans);
            } else {
                ArrayList<LocalMusicBean> list = new ArrayList();
                for (LocalMusicBean bean : fragment.localMusicBeans) {
                    // Case-sensitive substring match; e.g. keyword rain matches "rainy day" but
                    // not "Rain".
                    if (bean.getMusicName().contains(keyword)) {
                        list.add(bean);
                    }
                }
                fragment.localMusicAdapter.setNewData(list);
            }
            //收起键盘
            AppUtils.hideSoftInput(fragment.activity, fragment.presenter.searchInput);
        }
        // Returns false so the event is not consumed and the editor's default handling still runs.
        return false;
    }
}
