/*
 * Listener for the clear-cache confirm dialog. On confirm it empties the internal cache folder,
 * and the external cache folder when storage is mounted. It then runs a cache-cleaning task on the
 * fragment's single-thread executor, deletes every row of the speaker parameter table and shows a
 * toast. Cancel only closes the dialog.
 */
package app.audio.ui;

import android.content.Context;
import android.os.Environment;

import app.util.AppUtils;

import com.lordemex.pyzs.base.BaseApplication;

import java.io.File;
import java.util.concurrent.Executors;

import app.db.manager.SessionHolder;
import app.ui.dialog.ConfirmDialog;
import app.util.ToastUtils;

public class ClearCacheCallback implements ConfirmDialog.ConfirmDialogListener {
    public final UserCenterFragment presenter;
    public final ConfirmDialog dialog;

    public ClearCacheCallback(UserCenterFragment presenter, ConfirmDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();

        Context context = BaseApplication.appContext;
        //清理缓存目录
        File file = context.getCacheDir();
        AppUtils.clearFolder(file);
        // The external cache is touched only when storage is mounted, since getExternalCacheDir
        // can return null otherwise.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            file = context.getExternalCacheDir();
            AppUtils.clearFolder(file);
        }
        //清除本地缓存数据
        if (presenter.executor == null || presenter.executor.isShutdown()) {
            presenter.executor = Executors.newSingleThreadExecutor();
        }
        presenter.executor.execute(new Thread(new CacheCleanRunnable(presenter)));

        //清空表数据
        org.greenrobot.greendao.AbstractDao dao = SessionHolder.getInstance().session.speakerParamEntityDao;
        // Deletes all rows with raw SQL, then detachAll drops the entities the DAO still holds in
        // memory, so rows already loaded are not served again.
        dao.getDatabase().execSQL("DELETE FROM '" + dao.getTablename() + "'");
        dao.detachAll();
        ToastUtils.show(presenter.getActivity(), "缓存已全部清除");
    }
}
