package app.db.manager;

import android.database.Cursor;

import com.lordemex.pyzs.greendao.entity.SpeakerParamEntity;
import com.lordemex.pyzs.greendao.gen.SpeakerParamEntityDao;

import app.db.greendao.DaoSession;

import h.a.a.j.f_2;
import h.a.a.j.g_2;
import h.a.a.j.h_2;

import java.util.Objects;

public class SpeakerParamRepository {
    public static SpeakerParamRepository instance;
    public DaoSession daoSession = DbManager.getInstance().daoSession;

    /**
     * Returns the single row whose SPEAKER_ID equals speakerId, or null when none matches.
     */
    public SpeakerParamEntity findBySpeakerId(String speakerId) {
        SpeakerParamEntityDao speakerParamEntityDao = this.daoSession.speakerParamEntityDao;
        Objects.requireNonNull(speakerParamEntityDao);
        f_2 queryBuilder = new f_2<>(speakerParamEntityDao);
        // The id is a bound "?" argument and is never spliced into the SQL text.
        h_2.b_2 condition = new h_2.b_2(SpeakerParamEntityDao.Properties.SpeakerId, "=?", speakerId);
        g_2 whereCollector = queryBuilder.a;
        whereCollector.b(condition);
        whereCollector.b.add(condition);
        h.a.a.j.a_2 query = queryBuilder.a();
        // A built query belongs to the thread that made it; running it from any other thread
        // throws.
        if (Thread.currentThread() != query.e) {
            throw new h.a.a.d_2("Method may be called only in owner thread, use forCurrentThread to get an instance for this thread");
        }
        Cursor cursor = query.a.b.h(query.c, query.d);
        h.a.a.a_2 dao = query.b.a;
        // at most one row may match; no row yields null
        Object entity;
        try {
            if (!cursor.moveToFirst()) {
                entity = null;
            } else {
                // A second matching row throws instead of returning the first one.
                if (!cursor.isLast()) {
                    throw new h.a.a.d_2("Expected unique result, but count was " + cursor.getCount());
                }
                entity = dao.g(cursor, 0, true);
            }
        } finally {
            // Closed in finally so the cursor is released even when the uniqueness check throws.
            cursor.close();
        }
        return (SpeakerParamEntity) entity;
    }
}
