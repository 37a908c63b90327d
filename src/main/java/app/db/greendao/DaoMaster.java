/*
 * Defines the two-table SQLite schema and the per-DAO configuration for the greenDAO layer.
 * createAllTables issues one CREATE TABLE per entity, and DevOpenHelper runs it when the database
 * file is first created at schema version 1. The DaoMaster constructor wraps a raw SQLiteDatabase
 * and registers a DaoConfig for each DAO class in daoConfigMap. newSession hands that map to a
 * DaoSession, so a master must exist before any session, and both DAO classes must be registered
 * for the session to find them.
 */
package app.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lordemex.pyzs.greendao.gen.ServiceMessageEntityDao;
import com.lordemex.pyzs.greendao.gen.SpeakerParamEntityDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it against
     * an existing database does nothing. With false, a table that already exists makes execSQL
     * throw.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        StringBuilder serviceMessageSql = new StringBuilder("CREATE TABLE ");
        serviceMessageSql.append(ifNotExists ? "IF NOT EXISTS " : "");
        serviceMessageSql.append("\"SERVICE_MESSAGE_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"MSG_TYPE\" TEXT,\"MSG_TEXT\" TEXT,\"MSG_IMAGE\" TEXT,\"MSG_PROBLEM_LIST\" TEXT,\"IS_MY_MESSAGE\" INTEGER);");
        db.execSQL(serviceMessageSql.toString());
        StringBuilder speakerParamSql = new StringBuilder();
        speakerParamSql.append("CREATE TABLE ");
        speakerParamSql.append(ifNotExists ? "IF NOT EXISTS " : "");
        speakerParamSql.append("\"SPEAKER_PARAM_ENTITY\" (");
        speakerParamSql.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        speakerParamSql.append("\"SPEAKER_ID\" TEXT,");
        // The four numeric speaker columns are NOT NULL while the text columns accept null, so
        // SQLite rejects any insert that leaves emotion, speed, pitch or volume null.
        speakerParamSql.append("\"SPEAKER_EMOTION\" INTEGER NOT NULL ,");
        speakerParamSql.append("\"SPEAKER_SPEED\" INTEGER NOT NULL ,");
        speakerParamSql.append("\"SPEAKER_PITCH\" INTEGER NOT NULL ,");
        speakerParamSql.append("\"SPEAKER_VOLUME\" REAL NOT NULL ,");
        speakerParamSql.append("\"IS_EMOTION\" TEXT,");
        speakerParamSql.append("\"IS_PITCH\" TEXT,");
        speakerParamSql.append("\"EMOTION_CODE\" TEXT,");
        speakerParamSql.append("\"EMOTION_TITLE\" TEXT);");
        db.execSQL(speakerParamSql.toString());
    }

    public static abstract class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory) {
            // The same version 1 is passed to AbstractDaoMaster in the DaoMaster constructor, so a
            // schema change needs both raised together.
            super(context, str, cursorFactory, 1);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate runs only for a brand-new database file, when no table can exist yet, so
            // the unguarded form is enough.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase database) {
        super(new StandardDatabase(database), 1);
        // Keyed by DAO class; DaoSession later looks each config up again by that same key.
        DaoConfig serviceMessageConfig = new DaoConfig(this.db, ServiceMessageEntityDao.class);
        daoConfigMap.put(ServiceMessageEntityDao.class, serviceMessageConfig);
        DaoConfig speakerParamConfig = new DaoConfig(this.db, SpeakerParamEntityDao.class);
        daoConfigMap.put(SpeakerParamEntityDao.class, speakerParamConfig);
    }

    @Override
    public DaoSession newSession() {
        // A Session identity scope caches loaded entities per session, so repeated loads of one
        // key return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
