/*
 * Builds one DAO for each of the five entities from the configs that DaoMaster registered. Each
 * config is cloned before its identity scope is set up, so this session's entity cache is its own
 * and not shared with other sessions made from the same map. Each DAO is then built over its
 * cloned config and registered under its entity class. This lets the base session's generic
 * methods, which take an entity, find the right DAO. clear empties all five caches together and
 * leaves the database rows as they are.
 */
package unnamed;

import com.landalia.reader.shg.model.bean.BookChapterBean;
import com.landalia.reader.shg.model.bean.BookRecordBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.DownloadTaskBean;
import com.landalia.reader.shg.model.bean.PopBean;
import com.landalia.reader.shg.model.gen.BookChapterBeanDao;
import com.landalia.reader.shg.model.gen.BookRecordBeanDao;
import com.landalia.reader.shg.model.gen.CollBookBeanDao;
import com.landalia.reader.shg.model.gen.DownloadTaskBeanDao;
import com.landalia.reader.shg.model.gen.PopBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity of the schema, all sharing the database and identity scope of this
 * session.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are this session's private copies of the master's configs; each one holds its own
     * identity scope.
     */
    public final DaoConfig collBookBeanDaoConfig;
    public final DaoConfig bookChapterBeanDaoConfig;
    public final DaoConfig bookRecordBeanDaoConfig;
    public final DaoConfig downloadTaskBeanDaoConfig;
    public final DaoConfig popBeanDaoConfig;

    /**
     * Each DAO is created once in the constructor, and its getter hands out that same instance on
     * every call.
     */
    public final CollBookBeanDao collBookBeanDao;
    public final BookChapterBeanDao bookChapterBeanDao;
    public final BookRecordBeanDao bookRecordBeanDao;
    public final DownloadTaskBeanDao downloadTaskBeanDao;
    public final PopBeanDao popBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Without clone, initIdentityScope would change the master's shared config, and every
        // session would share one cache. get returns null for a class that DaoMaster did not
        // register, and clone on it would then throw.
        collBookBeanDaoConfig = daoConfigMap.get(CollBookBeanDao.class).clone();
        collBookBeanDaoConfig.initIdentityScope(type);

        bookChapterBeanDaoConfig = daoConfigMap.get(BookChapterBeanDao.class).clone();
        bookChapterBeanDaoConfig.initIdentityScope(type);

        bookRecordBeanDaoConfig = daoConfigMap.get(BookRecordBeanDao.class).clone();
        bookRecordBeanDaoConfig.initIdentityScope(type);

        downloadTaskBeanDaoConfig = daoConfigMap.get(DownloadTaskBeanDao.class).clone();
        downloadTaskBeanDaoConfig.initIdentityScope(type);

        popBeanDaoConfig = daoConfigMap.get(PopBeanDao.class).clone();
        popBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have scopes, so each DAO starts out with its
        // session's cache in place.
        collBookBeanDao = new CollBookBeanDao(collBookBeanDaoConfig, this);
        bookChapterBeanDao = new BookChapterBeanDao(bookChapterBeanDaoConfig, this);
        bookRecordBeanDao = new BookRecordBeanDao(bookRecordBeanDaoConfig, this);
        downloadTaskBeanDao = new DownloadTaskBeanDao(downloadTaskBeanDaoConfig, this);
        popBeanDao = new PopBeanDao(popBeanDaoConfig, this);

        // registerDao maps the entity class to its DAO. This lets calls such as insert(entity) on
        // the session pick the DAO from the entity's class.
        registerDao(CollBookBean.class, collBookBeanDao);
        registerDao(BookChapterBean.class, bookChapterBeanDao);
        registerDao(BookRecordBean.class, bookRecordBeanDao);
        registerDao(DownloadTaskBean.class, downloadTaskBeanDao);
        registerDao(PopBean.class, popBeanDao);
    }

    /**
     * Only the cached objects are dropped, so the next load of any entity reads it again from the
     * database.
     */
    public void clear() {
        collBookBeanDaoConfig.clearIdentityScope();
        bookChapterBeanDaoConfig.clearIdentityScope();
        bookRecordBeanDaoConfig.clearIdentityScope();
        downloadTaskBeanDaoConfig.clearIdentityScope();
        popBeanDaoConfig.clearIdentityScope();
    }

    public CollBookBeanDao getCollBookBeanDao() {
        return collBookBeanDao;
    }

    public BookChapterBeanDao getBookChapterBeanDao() {
        return bookChapterBeanDao;
    }

    public BookRecordBeanDao getBookRecordBeanDao() {
        return bookRecordBeanDao;
    }

    public DownloadTaskBeanDao getDownloadTaskBeanDao() {
        return downloadTaskBeanDao;
    }

    public PopBeanDao getPopBeanDao() {
        return popBeanDao;
    }

}
