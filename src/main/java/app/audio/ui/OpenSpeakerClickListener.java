/*
 * Click handler that starts SpeakerActivity for a result through
 * VoiceFragment.startTargetActivityForResult, using request code 500.
 */
package app.audio.ui;

import android.view.View;

import com.lordemex.pyzs.activity.SpeakerActivity;

public final class OpenSpeakerClickListener implements View.OnClickListener {

  public final VoiceFragment fragment;

  public OpenSpeakerClickListener(VoiceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    //500 为请求码
    fragment.startTargetActivityForResult(SpeakerActivity.class, 500);
  }
}
