package app.db.greendao;

import com.lordemex.pyzs.greendao.entity.ServiceMessageEntity;
import com.lordemex.pyzs.greendao.entity.SpeakerParamEntity;
import com.lordemex.pyzs.greendao.gen.ServiceMessageEntityDao;
import com.lordemex.pyzs.greendao.gen.SpeakerParamEntityDao;

import h.a.a.c_2;
import h.a.a.h.d_2;

import java.util.Map;

public class DaoSession extends c_2 {
    public final h.a.a.i.a_2 serviceMessageEntityDaoConfig;
    public final h.a.a.i.a_2 speakerParamEntityDaoConfig;
    public final ServiceMessageEntityDao serviceMessageEntityDao;
    public final SpeakerParamEntityDao speakerParamEntityDao;

    /**
     * The map must hold configs for both DAO classes, which DaoMaster's constructor registers.
     */
    public DaoSession(h.a.a.g.a_2 db, d_2 type, Map<Class<? extends h.a.a.a_2<?, ?>>, h.a.a.i.a_2> map) {
        super(db);
        // Each config is copied before the scope type is applied, so the shared master configs
        // stay untouched.
        h.a.a.i.a_2 serviceMessageConfig = new h.a.a.i.a_2(map.get(ServiceMessageEntityDao.class));
        this.serviceMessageEntityDaoConfig = serviceMessageConfig;
        serviceMessageConfig.a(type);
        h.a.a.i.a_2 speakerParamConfig = new h.a.a.i.a_2(map.get(SpeakerParamEntityDao.class));
        this.speakerParamEntityDaoConfig = speakerParamConfig;
        speakerParamConfig.a(type);
        ServiceMessageEntityDao serviceMessageEntityDao = new ServiceMessageEntityDao(serviceMessageConfig, this);
        this.serviceMessageEntityDao = serviceMessageEntityDao;
        SpeakerParamEntityDao speakerParamEntityDao = new SpeakerParamEntityDao(speakerParamConfig, this);
        this.speakerParamEntityDao = speakerParamEntityDao;
        // Entity classes map to their DAOs so the session can look up the DAO from an entity's
        // class.
        b.put(ServiceMessageEntity.class, serviceMessageEntityDao);
        b.put(SpeakerParamEntity.class, speakerParamEntityDao);
    }
}
