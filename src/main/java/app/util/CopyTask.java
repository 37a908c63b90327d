/*
 * Runs one asset copy on the calling thread, then posts the outcome to the copier's handler.
 * Success sends what 1, and failure sends what 0 carrying the last error message.
 */
package app.util;

public class CopyTask implements Runnable {
    public final AssetCopier copier;
    public final String sourcePath;
    public final String targetPath;

    public CopyTask(AssetCopier copier, String sourcePath, String targetPath) {
        this.copier = copier;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }

    @Override
    public void run() {
        copier.copySucceeded = true;
        copier.copyAssetDir(copier.context, this.sourcePath, this.targetPath);
        if (copier.copySucceeded) {
            copier.handler.obtainMessage(1).sendToTarget();
        } else {
            copier.handler.obtainMessage(0, copier.errorMessage).sendToTarget();
        }
    }
}
