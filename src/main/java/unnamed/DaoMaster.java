/*
 * Defines a greenDAO schema of five entity tables. The two static methods create or drop every
 * table in one fixed order. The constructor registers each DAO class, so each one's config lands
 * in daoConfigMap, and newSession hands that map to a DaoSession. OpenHelper ties each open of the
 * database file to SCHEMA_VERSION and builds all five tables when the file is first created. The
 * database passed to the constructor is the one every session from this master works on.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.landalia.reader.shg.model.gen.BookChapterBeanDao;
import com.landalia.reader.shg.model.gen.BookRecordBeanDao;
import com.landalia.reader.shg.model.gen.CollBookBeanDao;
import com.landalia.reader.shg.model.gen.DownloadTaskBeanDao;
import com.landalia.reader.shg.model.gen.PopBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the schema: creates and drops every table and opens sessions over one database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising it makes DbOpenHelper migrate the existing tables on the next open.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists is passed unchanged to each DAO, so one flag governs all five tables.
        CollBookBeanDao.createTable(db, ifNotExists);
        BookChapterBeanDao.createTable(db, ifNotExists);
        BookRecordBeanDao.createTable(db, ifNotExists);
        DownloadTaskBeanDao.createTable(db, ifNotExists);
        PopBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Dropping follows the same order as creating; ifExists goes unchanged to each DAO.
        CollBookBeanDao.dropTable(db, ifExists);
        BookChapterBeanDao.dropTable(db, ifExists);
        BookRecordBeanDao.dropTable(db, ifExists);
        DownloadTaskBeanDao.dropTable(db, ifExists);
        PopBeanDao.dropTable(db, ifExists);
    }

    /**
     * Wraps the Android database in greenDAO's StandardDatabase so that both constructors end in
     * the same setup.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Every class registered here must also be the one DaoSession looks up by class. A DAO not
        // registered here would give null from daoConfigMap.get, and its clone there would throw.
        super(db, SCHEMA_VERSION);
        registerDaoClass(CollBookBeanDao.class);
        registerDaoClass(BookChapterBeanDao.class);
        registerDaoClass(BookRecordBeanDao.class);
        registerDaoClass(DownloadTaskBeanDao.class);
        registerDaoClass(PopBeanDao.class);
    }

    /**
     * The Session scope lets the session cache entities by key, so loading the same row twice in
     * one session returns the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * The same as above with a chosen scope; IdentityScopeType.None, for example, turns the cache
     * off.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}; upgrades
     * are left to the subclass.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passing SCHEMA_VERSION here means raising it leads the subclass's onUpgrade to run
            // on the next open.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false fits here because onCreate runs only on a newly created database, which has no
            // tables yet.
            createAllTables(db, false);
        }
    }

}
