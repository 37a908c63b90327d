/*
 * When the media scanner finishes a path, broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE carrying the
 * URI the scanner produced, using the context given at construction.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;

    public ScanCompletedListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        context.sendBroadcast(mediaScanIntent);
    }
}
