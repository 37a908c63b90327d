/*
 * Concrete open helper for the app database; on a new file, table creation comes from
 * DaoMaster.DevOpenHelper.onCreate at schema version 1.
 */
package app.db.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.db.greendao.DaoMaster;

public class DbOpenHelper extends DaoMaster.DevOpenHelper {
    public static final String TAG = DbOpenHelper.class.getSimpleName();

    public DbOpenHelper(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory) {
        super(context, str, null);
    }
}
