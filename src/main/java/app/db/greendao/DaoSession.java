/*
 * Builds one DAO per entity from the master's shared configuration and registers each one for
 * lookup by entity class. Each DaoConfig taken from the map is copied so that this session gets
 * its own identity scope. Each DAO is then created with that copy and with this session, and
 * registerDao maps the entity class to its DAO. The map must hold both DAO classes, as DaoMaster's
 * constructor ensures.
 */
package app.db.greendao;

import com.lordemex.pyzs.greendao.entity.ServiceMessageEntity;
import com.lordemex.pyzs.greendao.entity.SpeakerParamEntity;
import com.lordemex.pyzs.greendao.gen.ServiceMessageEntityDao;
import com.lordemex.pyzs.greendao.gen.SpeakerParamEntityDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    public final DaoConfig serviceMessageEntityDaoConfig;
    public final DaoConfig speakerParamEntityDaoConfig;
    public final ServiceMessageEntityDao serviceMessageEntityDao;
    public final SpeakerParamEntityDao speakerParamEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map) {
        super(db);
        // Copying the config instead of sharing the master's keeps the identity scope set up below
        // private to this session.
        DaoConfig serviceMessageConfig = new DaoConfig(map.get(ServiceMessageEntityDao.class));
        this.serviceMessageEntityDaoConfig = serviceMessageConfig;
        serviceMessageConfig.initIdentityScope(type);
        DaoConfig speakerParamConfig = new DaoConfig(map.get(SpeakerParamEntityDao.class));
        this.speakerParamEntityDaoConfig = speakerParamConfig;
        speakerParamConfig.initIdentityScope(type);
        ServiceMessageEntityDao serviceMessageEntityDao = new ServiceMessageEntityDao(serviceMessageConfig, this);
        this.serviceMessageEntityDao = serviceMessageEntityDao;
        SpeakerParamEntityDao speakerParamEntityDao = new SpeakerParamEntityDao(speakerParamConfig, this);
        this.speakerParamEntityDao = speakerParamEntityDao;
        // Registration lets the generic session methods, such as insert or load, find the DAO from
        // an entity's class.
        registerDao(ServiceMessageEntity.class, serviceMessageEntityDao);
        registerDao(SpeakerParamEntity.class, speakerParamEntityDao);
    }
}
