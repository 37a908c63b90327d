/*
 * Switches the speaker category when a tab is tapped. It stops preview playback, saves the
 * position under selected_speaker_position, marks only the tapped tab as selected, and makes that
 * tab's speaker list both the activity's speakers and the adapter data.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordemex.pyzs.activity.SpeakerActivity;

import app.util.PrefsUtils;

import java.util.List;

public final class SpeakerTabClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SpeakerActivity activity;

    public SpeakerTabClickListener(SpeakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SpeakerActivity speakerActivity = this.activity;
        speakerActivity.stopPlayback();
        speakerActivity.tabs.get(i).getCatname();
        PrefsUtils.putInt(speakerActivity.context, "selected_speaker_position", i);
        for (int i2 = 0; i2 < speakerActivity.tabs.size(); i2++) {
            if (i2 == i) {
                speakerActivity.tabs.get(i2).setSelect(true);
                List zhuboList = speakerActivity.tabs.get(i2).getZhuboList();
                // The speakers field and the adapter data are set from the same list, so
                // SpeakerItemChildClickListener checks and indexes the speakers being shown.
                speakerActivity.speakers = zhuboList;
                speakerActivity.speakerAdapter.setNewData(zhuboList);
            } else {
                speakerActivity.tabs.get(i2).setSelect(false);
            }
        }
        // Redraws the tab list so the select flags appear, for example only index 1 selected after
        // tapping the second tab.
        speakerActivity.tabAdapter.notifyDataSetChanged();
    }
}
