package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Moves the tables of the given DAOs to a new schema while keeping their rows: each table is
 * copied aside, all tables are dropped and created again through the listener, and the columns
 * the old and the new table share are copied back.
 */
public class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        // Copies must exist before onDropAllTables runs, or the rows are lost. A _TEMP left from
        // an earlier run is dropped first.
        for (String table : tables) {
            if (tableExists(db, table)) {
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                // CREATE TABLE AS keeps only rows and column names, not keys or constraints; those
                // come from the new schema.
                db.execSQL("CREATE TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
            }
        }
        listener.onDropAllTables(db, true);
        // ifNotExists is false, so creation fails if a table survived the drop.
        listener.onCreateAllTables(db, false);
        for (String table : tables) {
            String temp = table + "_TEMP";
            if (!tableExists(db, temp)) {
                continue;
            }
            // Only the columns both versions have are copied; new columns keep their defaults.
            List<String> columns = new ArrayList<>(getColumns(db, table));
            // getColumns returns a fixed-size Arrays.asList, hence the ArrayList copy before
            // retainAll.
            columns.retainAll(getColumns(db, temp));
            if (!columns.isEmpty()) {
                String list = "\"" + TextUtils.join("\",\"", columns) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + temp + "\"");
            }
            // The copy is dropped even when no column was shared, and its rows are then gone.
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    public static boolean tableExists(Database db, String table) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{table});
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static List<String> getColumns(Database db, String table) {
        Cursor cursor = null;
        try {
            // LIMIT 0 gives the column names without fetching any row.
            cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
