package app.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lordemex.pyzs.greendao.gen.ServiceMessageEntityDao;
import com.lordemex.pyzs.greendao.gen.SpeakerParamEntityDao;

import h.a.a.g.c_2;

/**
 * Registers the two entity tables and their DAO configs for schema version 1.
 */
public class DaoMaster extends h.a.a.b_2 {
    /**
     * Creates both tables in one pass; with ifNotExists false, running it on a database that
     * already has either table fails.
     */
    public static void createAllTables(h.a.a.g.a_2 db, boolean ifNotExists) {
        StringBuilder serviceMessageSql = new StringBuilder("CREATE TABLE ");
        serviceMessageSql.append(ifNotExists ? "IF NOT EXISTS " : "");
        serviceMessageSql.append("\"SERVICE_MESSAGE_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"MSG_TYPE\" TEXT,\"MSG_TEXT\" TEXT,\"MSG_IMAGE\" TEXT,\"MSG_PROBLEM_LIST\" TEXT,\"IS_MY_MESSAGE\" INTEGER);");
        db.d(serviceMessageSql.toString());
        StringBuilder speakerParamSql = new StringBuilder();
        speakerParamSql.append("CREATE TABLE ");
        speakerParamSql.append(ifNotExists ? "IF NOT EXISTS " : "");
        speakerParamSql.append("\"SPEAKER_PARAM_ENTITY\" (");
        speakerParamSql.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        speakerParamSql.append("\"SPEAKER_ID\" TEXT,");
        // These three integer columns and the volume column are NOT NULL, so every inserted row
        // must carry them.
        speakerParamSql.append("\"SPEAKER_EMOTION\" INTEGER NOT NULL ,");
        speakerParamSql.append("\"SPEAKER_SPEED\" INTEGER NOT NULL ,");
        speakerParamSql.append("\"SPEAKER_PITCH\" INTEGER NOT NULL ,");
        speakerParamSql.append("\"SPEAKER_VOLUME\" REAL NOT NULL ,");
        speakerParamSql.append("\"IS_EMOTION\" TEXT,");
        speakerParamSql.append("\"IS_PITCH\" TEXT,");
        speakerParamSql.append("\"EMOTION_CODE\" TEXT,");
        speakerParamSql.append("\"EMOTION_TITLE\" TEXT);");
        db.d(speakerParamSql.toString());
    }

    public static abstract class DevOpenHelper extends h.a.a.g.b_2 {
        public DevOpenHelper(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory) {
            // Schema version 1 is fixed here; a schema change needs this number raised together
            // with the DaoMaster constructor's.
            super(context, str, cursorFactory, 1);
        }
    }

    public DaoMaster(SQLiteDatabase database) {
        // The version passed here must match the DevOpenHelper version, or the two disagree on
        // which schema is current.
        super(new c_2(database), 1);
        // Each DAO class gets one config built from the shared database wrapper; DaoSession copies
        // these per session.
        h.a.a.i.a_2 serviceMessageConfig = new h.a.a.i.a_2(this.a, ServiceMessageEntityDao.class);
        b.put(ServiceMessageEntityDao.class, serviceMessageConfig);
        h.a.a.i.a_2 speakerParamConfig = new h.a.a.i.a_2(this.a, SpeakerParamEntityDao.class);
        b.put(SpeakerParamEntityDao.class, speakerParamConfig);
    }
}
