/*
 * Makes a single DbManager on first use, with double-checked locking on a volatile field. It opens
 * the database through DbOpenHelper and keeps one DaoMaster and the one session made from it. The
 * constructor needs App's context, so it may run only after App is created.
 */
package unnamed;

import com.landalia.reader.shg.App;

/**
 * Opens the app's database once and hands out the one session over it.
 */
public class DbManager {
    public static final String DB_NAME = "landalia_reader.db";

    /**
     * volatile lets a thread that sees a non-null instance also see its fields already set.
     */
    public static volatile DbManager instance;
    public DaoMaster daoMaster;
    public DaoSession daoSession;

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    public DbManager() {
        // getWritableDb opens the file or creates it; on creation, the helper's onCreate builds
        // the tables.
        DbOpenHelper helper = new DbOpenHelper(App.getAppContext(), DB_NAME, null);
        daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    public DaoSession getSession() {
        return daoSession;
    }
}
