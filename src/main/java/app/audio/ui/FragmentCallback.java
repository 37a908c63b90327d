/*
 * Holds a voice fragment reference as an ActivityCallback and declares no methods of its own.
 */
package app.audio.ui;

import app.util.callback.ActivityCallback;

public class FragmentCallback implements ActivityCallback {

    public final VoiceFragment fragment;

    public FragmentCallback(VoiceFragment fragment) {
        this.fragment = fragment;
    }

}
