/*
 * Looks up a stored speaker-parameter row by speaker id through the shared DbManager session.
 */
package app.db.manager;


import com.lordemex.pyzs.greendao.entity.SpeakerParamEntity;
import com.lordemex.pyzs.greendao.gen.SpeakerParamEntityDao;

import app.db.greendao.DaoSession;


import java.util.Objects;

public class SpeakerParamRepository {
    public static SpeakerParamRepository instance;
    public DaoSession daoSession = DbManager.getInstance().daoSession;

    public SpeakerParamEntity findBySpeakerId(String speakerId) {
        SpeakerParamEntityDao speakerParamEntityDao = this.daoSession.speakerParamEntityDao;
        Objects.requireNonNull(speakerParamEntityDao);
        // unique() returns null when no row matches and throws when more than one does, because
        // the schema puts no uniqueness constraint on SPEAKER_ID.
        Object entity = speakerParamEntityDao.queryBuilder().where(SpeakerParamEntityDao.Properties.SpeakerId.eq(speakerId)).unique();
        return (SpeakerParamEntity) entity;
    }
}
