/*
 * Gives each session its own copy of the seven DAO configurations, and DAOs built from them, so
 * entity caching is scoped per session. The constructor clones every config from DaoMaster's map,
 * sets its identity scope to the requested type, creates the DAO on that config, and then
 * registers the DAO by entity class so the generic AbstractDaoSession methods can find it. clear
 * empties the caches, and the getters return the session's DAOs.
 */
package com.zenreria.app.hzkjag.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.zenreria.app.hzkjag.entity.AgInfo;
import com.zenreria.app.hzkjag.entity.AllDoNumBean;
import com.zenreria.app.hzkjag.entity.CollectBean;
import com.zenreria.app.hzkjag.entity.DoLocation;
import com.zenreria.app.hzkjag.entity.ErrorBean;
import com.zenreria.app.hzkjag.entity.RecentInfoBean;
import com.zenreria.app.hzkjag.entity.StudyDayBean;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * There is one cloned config per DAO, and each holds this session's identity scope.
     */
    private final DaoConfig agInfoDaoConfig;
    private final DaoConfig allDoNumBeanDaoConfig;
    private final DaoConfig collectBeanDaoConfig;
    private final DaoConfig doLocationDaoConfig;
    private final DaoConfig errorBeanDaoConfig;
    private final DaoConfig recentInfoBeanDaoConfig;
    private final DaoConfig studyDayBeanDaoConfig;

    /**
     * These are built once in the constructor, and each getter returns the same instance.
     */
    private final AgInfoDao agInfoDao;
    private final AllDoNumBeanDao allDoNumBeanDao;
    private final CollectBeanDao collectBeanDao;
    private final DoLocationDao doLocationDao;
    private final ErrorBeanDao errorBeanDao;
    private final RecentInfoBeanDao recentInfoBeanDao;
    private final StudyDayBeanDao studyDayBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the master's config and from
        // other sessions; if the class was not registered in DaoMaster, get returns null and the
        // clone call throws.
        agInfoDaoConfig = daoConfigMap.get(AgInfoDao.class).clone();
        // The scope must be set before the DAO is built below, since the DAO takes its scope from
        // the config passed to it.
        agInfoDaoConfig.initIdentityScope(type);

        allDoNumBeanDaoConfig = daoConfigMap.get(AllDoNumBeanDao.class).clone();
        allDoNumBeanDaoConfig.initIdentityScope(type);

        collectBeanDaoConfig = daoConfigMap.get(CollectBeanDao.class).clone();
        collectBeanDaoConfig.initIdentityScope(type);

        doLocationDaoConfig = daoConfigMap.get(DoLocationDao.class).clone();
        doLocationDaoConfig.initIdentityScope(type);

        errorBeanDaoConfig = daoConfigMap.get(ErrorBeanDao.class).clone();
        errorBeanDaoConfig.initIdentityScope(type);

        recentInfoBeanDaoConfig = daoConfigMap.get(RecentInfoBeanDao.class).clone();
        recentInfoBeanDaoConfig.initIdentityScope(type);

        studyDayBeanDaoConfig = daoConfigMap.get(StudyDayBeanDao.class).clone();
        studyDayBeanDaoConfig.initIdentityScope(type);

        // Passing this links each DAO back to the session that owns it.
        agInfoDao = new AgInfoDao(agInfoDaoConfig, this);
        allDoNumBeanDao = new AllDoNumBeanDao(allDoNumBeanDaoConfig, this);
        collectBeanDao = new CollectBeanDao(collectBeanDaoConfig, this);
        doLocationDao = new DoLocationDao(doLocationDaoConfig, this);
        errorBeanDao = new ErrorBeanDao(errorBeanDaoConfig, this);
        recentInfoBeanDao = new RecentInfoBeanDao(recentInfoBeanDaoConfig, this);
        studyDayBeanDao = new StudyDayBeanDao(studyDayBeanDaoConfig, this);

        // Maps each entity class to its DAO, so session calls that take only an entity or a class,
        // such as insert or load, reach the right DAO.
        registerDao(AgInfo.class, agInfoDao);
        registerDao(AllDoNumBean.class, allDoNumBeanDao);
        registerDao(CollectBean.class, collectBeanDao);
        registerDao(DoLocation.class, doLocationDao);
        registerDao(ErrorBean.class, errorBeanDao);
        registerDao(RecentInfoBean.class, recentInfoBeanDao);
        registerDao(StudyDayBean.class, studyDayBeanDao);
    }
    
    /**
     * Empties every DAO's identity scope, so later loads read rows from the database instead of
     * returning cached instances; entities already handed out are not changed.
     */
    public void clear() {
        agInfoDaoConfig.clearIdentityScope();
        allDoNumBeanDaoConfig.clearIdentityScope();
        collectBeanDaoConfig.clearIdentityScope();
        doLocationDaoConfig.clearIdentityScope();
        errorBeanDaoConfig.clearIdentityScope();
        recentInfoBeanDaoConfig.clearIdentityScope();
        studyDayBeanDaoConfig.clearIdentityScope();
    }

    public AgInfoDao getAgInfoDao() {
        return agInfoDao;
    }

    public AllDoNumBeanDao getAllDoNumBeanDao() {
        return allDoNumBeanDao;
    }

    public CollectBeanDao getCollectBeanDao() {
        return collectBeanDao;
    }

    public DoLocationDao getDoLocationDao() {
        return doLocationDao;
    }

    public ErrorBeanDao getErrorBeanDao() {
        return errorBeanDao;
    }

    public RecentInfoBeanDao getRecentInfoBeanDao() {
        return recentInfoBeanDao;
    }

    public StudyDayBeanDao getStudyDayBeanDao() {
        return studyDayBeanDao;
    }

}
