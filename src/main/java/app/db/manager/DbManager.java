/*
 * Opens the app's greenDAO database once and exposes its session process-wide. The constructor
 * creates the open helper on the application context and opens a writable database. It then wraps
 * that database in a DaoMaster and starts one default session. getInstance builds the manager
 * lazily on its first call.
 */
package app.db.manager;

import android.database.sqlite.SQLiteDatabase;

import com.lordemex.pyzs.base.BaseApplication;

import app.db.greendao.DaoMaster;
import app.db.greendao.DaoSession;

public class DbManager {
    public static volatile DbManager instance;
    public SQLiteDatabase db;
    public DaoMaster daoMaster;
    public DaoSession daoSession;
    public static DbOpenHelper helper;

    public DbManager() {
        DbOpenHelper dbOpenHelper = new DbOpenHelper(BaseApplication.appContext, "zhangwang.pyzs.db", null);
        helper = dbOpenHelper;
        // getWritableDatabase is where onCreate runs for a new file, so the tables exist before
        // DaoMaster wraps the connection.
        SQLiteDatabase writableDatabase = dbOpenHelper.getWritableDatabase();
        this.db = writableDatabase;
        DaoMaster daoMaster = new DaoMaster(writableDatabase);
        this.daoMaster = daoMaster;
        this.daoSession = daoMaster.newSession();
    }

    /**
     * Double-checked locking over a volatile field; the second null check stops two threads from
     * both building an instance.
     */
    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }
}
