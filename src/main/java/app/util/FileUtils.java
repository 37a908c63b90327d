/*
 * Defines the app's storage paths and small file helpers for making directories, deleting files or
 * directory trees, checking existence, copying a stream into a file, drawing a placeholder PNG
 * into dubbingDir, and asking the media scanner to index a path. The path constants are computed
 * when the class is first loaded, so BaseApplication.appContext must be set before then.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import com.lordemex.pyzs.R;
import com.lordemex.pyzs.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import common.util.ResourceUtils;

public class FileUtils {

    /**
     * The public paths are built from the external storage directory, with the app's folder at its
     * root under /0_audio_pyzs.
     */
    public static final String externalRoot = Environment.getExternalStorageDirectory().getPath();
    public static final String appRoot = Environment.getExternalStorageDirectory().getPath() + "/0_audio_pyzs";
    /**
     * If appContext is still null here, class initialisation fails and FileUtils can't be used.
     */
    public static final String internalDir = BaseApplication.appContext.getFilesDir().getPath();
    public static final String audioMp3Dir = ResourceUtils.concat(appRoot, "/audio_mp3");
    public static final String videoMp4Dir = ResourceUtils.concat(appRoot, "/video_mp4");
    public static final String bgMusicDir = ResourceUtils.concat(appRoot, "/bg_music");
    public static final String apkDir = ResourceUtils.concat(appRoot, "/apk");
    public static final String dubbingDir = ResourceUtils.concat(internalDir, "/dubbing");
    public static final String whiteMusicDir = ResourceUtils.concat(internalDir, "/white_music");
    public static final String whiteMusicFile = ResourceUtils.concat(whiteMusicDir, "/whiteMusic.mp3");

    public static boolean makeDirs(String path) {
        File folder = new File(path);
        // File.mkdirs returns false when the directory already exists, as well as on failure.
        return folder.mkdirs();
    }

    public static boolean deleteRecursive(File fileOrDir) {

        boolean flag = false;
        // Returns true for an existing directory once its delete has been attempted, whatever the
        // individual deletes return. A missing path or a plain file returns false and is left in
        // place.
        if (fileOrDir.exists()) {


            if (fileOrDir.isFile()) {
                return false;
            }

            if (fileOrDir.isDirectory()) {

                // Files are deleted first and subdirectories emptied recursively, because a
                // directory can be deleted only once it is empty.
                for (File child : fileOrDir.listFiles()) {
                    if (child.isFile()) {
                        child.delete();
                        continue;
                    }
                    if (child.isDirectory()) {
                        deleteRecursive(child);
                    }
                }

                fileOrDir.delete();
                flag = true;

            }

        }

        return flag;


    }

    public static boolean deleteFile(String path) {

        boolean flag = false;

        File file = new File(path);


        // Returns false when the path is missing or the delete fails.
        if (file.exists()) {
            if (file.delete()) {
                flag = true;
            }
        }


        return flag;
    }

    public static boolean fileExists(String path) {

        // A null or empty path gives false without touching the file system.
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        return file.exists();
    }


    /**
     * Copies the whole stream into fileName, replacing any existing file, then closes both
     * streams, including the caller's input stream.
     */
    public static boolean writeStreamToFile(InputStream is, String fileName) {
        boolean flag = true;
        FileOutputStream os = null;

        try {
            File file = new File(fileName);
            os = new FileOutputStream(file);

            int len = 0;
            byte[] buffer = new byte[2048];
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } catch (Exception e) {
            // Any failure while opening or copying yields false. Errors while closing are only
            // printed and leave the result unchanged.
            flag = false;
        } finally {
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }



    /**
     * Writes the still picture a work's video is made of, the app's icon on white, to
     * dubbingDir/fileName.png; false when it can't be written.
     */
    public static boolean BmpToPng(String musicPath, String videoPath, String fileName) {
        makeDirs(dubbingDir);
        // The icon is centred: for a 192×192 icon, the offsets are (640-192)/2 = 224 and
        // (360-192)/2 = 84.
        Bitmap bitmap = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Bitmap icon = BitmapFactory.decodeResource(BaseApplication.appContext.getResources(), R.mipmap.ic_launcher);
        if (icon != null) {
            canvas.drawBitmap(icon, (640 - icon.getWidth()) / 2f, (360 - icon.getHeight()) / 2f, null);
        }
        try (FileOutputStream out = new FileOutputStream(dubbingDir + "/" + fileName + ".png")) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void scanMedia (Context context, String path) {

        String[] paths = new String[]{path};

        ScanCompletedListener scanCompletedListener = new ScanCompletedListener(context);

        // A null MIME type array lets the scanner infer the type from the file extension. When the
        // scan ends, ScanCompletedListener broadcasts the resulting URI.
        MediaScannerConnection.scanFile(context, paths, null, scanCompletedListener);

    }
}
