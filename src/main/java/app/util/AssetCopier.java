/*
 * Copies an asset file or a whole asset directory tree into the app's files directory, recursing
 * through subdirectories. The outcome is recorded in copySucceeded and errorMessage, which
 * CopyTask reads and posts to the main-looper handler.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lordemex.pyzs.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AssetCopier {
    public static AssetCopier instance;
    public Context context;

    /**
     * Written on the copying thread and read back by CopyTask; volatile makes a cleared value
     * visible across threads.
     */
    public volatile boolean copySucceeded;
    /**
     * Holds the message of the most recent failure; a later failure overwrites an earlier one.
     */
    public String errorMessage;

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public AssetCopier(Context context) {
        this.context = context;
    }

    public final void copyAssetDir(Context context, String assetDir, String dir) {
        try {
            String[] children = context.getAssets().list(assetDir);
            // AssetManager lists no children for a plain file, so an empty listing is copied as a
            // single file to filesDir/dir through a 1024-byte buffer.
            if (children.length <= 0) {
                File outFile = new File(BaseApplication.appContext.getFilesDir(), dir);
                InputStream is = context.getAssets().open(assetDir);
                FileOutputStream os = new FileOutputStream(outFile);
                byte[] buf = new byte[1024];
                while (true) {
                    int read = is.read(buf);
                    if (read == -1) {
                        break;
                    }
                    os.write(buf, 0, read);
                }
                os.flush();
                is.close();
                os.close();
            } else {
                File outDir = new File(BaseApplication.appContext.getFilesDir(), dir);
                if (!outDir.exists()) {
                    outDir.mkdirs();
                }
                for (String str : children) {
                    // The root asset path is the empty string, so its children are named "a"
                    // rather than "/a".
                    if (!assetDir.equals("")) {
                        copyAssetDir(context, assetDir + File.separator + str, dir + File.separator + str);
                    } else {
                        copyAssetDir(context, str, dir + File.separator + str);
                    }
                }
            }
            // CopyTask sets the flag before the walk, and any failed file clears it.
        } catch (Exception e) {
            e.printStackTrace();
            this.errorMessage = e.getMessage();
            this.copySucceeded = false;
        }

    }


}
