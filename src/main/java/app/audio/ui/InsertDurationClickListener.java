/*
 * Click handler that builds a pause marker from the fragment's pauseSeconds and inserts it into
 * the text input.
 */
package app.audio.ui;

import android.text.Editable;
import android.view.View;

import java.util.Locale;

public final class InsertDurationClickListener implements View.OnClickListener {

  public final VoiceFragment fragment;

  public InsertDurationClickListener(VoiceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    float pauseSeconds = fragment.pauseSeconds;
    // Formatted with one decimal place, so a pauseSeconds of 2f becomes "[2.0秒]".
    String insertCharacter = new StringBuilder("[")
        .append(String.format(Locale.CHINA, "%.1f", pauseSeconds))
        .append("秒]")
        .toString();
    // The marker goes in at the selection start, so it lands where the cursor is and the text
    // after it shifts right.
    int index = fragment.presenter.inputText.getSelectionStart();
    Editable editable = fragment.presenter.inputText.getText();
    editable.insert(index, insertCharacter);
  }
}
