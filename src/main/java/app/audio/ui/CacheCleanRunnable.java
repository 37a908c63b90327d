/*
 * Runnable that deletes the user center fragment's cache directory tree, but only when that path
 * exists and the fragment's activity reports an available network; otherwise run does nothing.
 */
package app.audio.ui;

import java.io.File;

import app.util.FileUtils;
import app.util.NetworkUtils;

/**
 * Deletes the cacheDir path recursively.
 */
public final class CacheCleanRunnable implements Runnable {
    public final UserCenterFragment fragment;

    public CacheCleanRunnable(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        boolean isNetworkEnabled = NetworkUtils.isNetworkAvailable(fragment.activity);
        if (FileUtils.fileExists(fragment.cacheDir) && isNetworkEnabled) {
            FileUtils.deleteRecursive(new File(fragment.cacheDir));
        }
    }
}
