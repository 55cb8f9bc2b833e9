/*
 * Per-session holder for the play history DAO. It copies that DAO's shared configuration, gives
 * the copy its own identity scope of the requested type, and registers the DAO so that generic
 * session calls on PlayHistoryBean reach it.
 */
package com.talteto.common.db;

import com.talteto.common.bean.PlayHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * 数据库会话：持有各实体的 DAO
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig playHistoryBeanDaoConfig;

    private final PlayHistoryBeanDao playHistoryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gives each session its own identity cache, where sharing the master's
        // configuration would mix cached entities across sessions. If PlayHistoryBeanDao was not
        // registered in DaoMaster, get returns null and clone throws.
        playHistoryBeanDaoConfig = daoConfigMap.get(PlayHistoryBeanDao.class).clone();
        playHistoryBeanDaoConfig.initIdentityScope(type);

        playHistoryBeanDao = new PlayHistoryBeanDao(playHistoryBeanDaoConfig, this);

        registerDao(PlayHistoryBean.class, playHistoryBeanDao);
    }

    public void clear() {
        // Empties only the cached entities; rows in the database are untouched.
        playHistoryBeanDaoConfig.clearIdentityScope();
    }

    public PlayHistoryBeanDao getPlayHistoryBeanDao() {
        return playHistoryBeanDao;
    }

}
