/*
 * Fills the speaker screen from a successful speaker-list response. It hides the list container
 * and takes the tab list. It marks the tab at the saved position as selected and shows that tab's
 * speakers. Before the speakers are bound, it gives the speaker adapter the id of any pending
 * speaker to highlight.
 */
package app.listener;

import android.view.View;

import com.lordemex.pyzs.activity.SpeakerActivity;
import com.lordemex.pyzs.bean.AnchorResponse;
import com.lordemex.pyzs.bean.BaseResponse;

import app.util.ToastUtils;
import io.reactivex.functions.Consumer;

public class SpeakerResponseConsumer implements Consumer {
    public final SpeakerActivity activity;

    public SpeakerResponseConsumer(SpeakerActivity a) {
        this.activity = a;
    }

    @Override
    public void accept(Object raw) throws Exception {
        BaseResponse response = (BaseResponse) raw;
        // The result is unused.
        // On a non-"0" rc the server message is shown; loading is hidden on every path.
        if (!"0".equals(response.getRc())) {
            ToastUtils.show(activity, response.getRd());
        } else {
            AnchorResponse anchor = (AnchorResponse) response.getModel();
            // A null model with rc "0" skips every UI update; only loading is dismissed.
            if (anchor != null) {
                activity.model.listContainer.setVisibility(View.GONE);
                activity.tabs = anchor.getTtsZhuboAllList();
                // A null or empty tab list leaves both adapters unchanged while the container
                // stays hidden.
                if (activity.tabs != null && !activity.tabs.isEmpty()) {
                    // Fall back to the first tab when the saved position is out of range
                    if (activity.savedPosition < 0 || activity.savedPosition >= activity.tabs.size()) {
                        // For example, savedPosition 3 with two tabs selects tab 0.
                        activity.tabs.get(0).getCatname();
                        activity.tabs.get(0).setSelect(true);
                        activity.speakers = activity.tabs.get(0).getZhuboList();
                    } else {
                        activity.tabs.get(activity.savedPosition).getCatname();
                        activity.tabs.get(activity.savedPosition).setSelect(true);
                        activity.speakers = activity.tabs.get(activity.savedPosition).getZhuboList();
                    }
                    activity.tabAdapter.setNewData(activity.tabs);
                    if (activity.pendingSpeaker != null) {
                        // selectedZbid is set before setNewData, so the highlight is already in
                        // place when the new speakers are shown.
                        activity.speakerAdapter.selectedZbid = activity.pendingSpeaker.getZbid();
                    }
                    activity.speakerAdapter.setNewData(activity.speakers);
                }
            }
        }
        activity.dismissLoading();
    }
}
