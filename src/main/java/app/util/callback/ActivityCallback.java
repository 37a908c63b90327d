package app.util.callback;

/**
 * A callback a screen hands to its host; FragmentCallback is one. No member is called.
 */
public interface ActivityCallback {
}
