/*
 * Opens the app's greenDAO database and, when the schema version rises, hands the upgrade to
 * MigrationHelper for the CollBookBean, BookChapterBean and PopBean tables.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.landalia.reader.shg.model.gen.BookChapterBeanDao;
import com.landalia.reader.shg.model.gen.CollBookBeanDao;
import com.landalia.reader.shg.model.gen.PopBeanDao;
import org.greenrobot.greendao.database.Database;

public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * The listener gives MigrationHelper DaoMaster's drop-all and create-all routines, while the
     * listed DAO classes name the tables it migrates.
     */
    @Override
    public void onUpgrade(Database sqLiteDatabase, int oldVersion, int newVersion) {
        // Migrate the tables of these DAOs to the new schema
        MigrationHelper.migrate(sqLiteDatabase, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, CollBookBeanDao.class, BookChapterBeanDao.class, PopBeanDao.class);

    }


}
