/*
 * Base for one SQLite table: subclasses supply the column map and turn an entity into
 * ContentValues, and this class builds the CREATE TABLE statement and inserts rows.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Iterator;

public abstract class DbTable<T> {
     public final String tableName;
     public DbTable(String tableName) {
         this.tableName = tableName;
     }
    /**
     * Always adds an autoincrement _id key first; for example, columns {title: TEXT} produce
     * CREATE TABLE t (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT). Column order follows
     * HashMap iteration, so it is not fixed. A null column map runs nothing, and any failure is
     * only printed, which leaves the table uncreated.
     */
    public void createTable(SQLiteDatabase db) {
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("CREATE TABLE ");
            sql.append(this.tableName);
            sql.append(" (");
            sql.append("_id INTEGER PRIMARY KEY AUTOINCREMENT, ");
            HashMap<String, String> cols = this.getColumns();
            if (cols != null) {
                Iterator<String> iterator = cols.keySet().iterator();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    sql.append(key);
                    sql.append(" ");
                    sql.append(cols.get(key));
                    sql.append(",");
                }

                // drop the trailing comma
                sql.delete(sql.length() - 1, sql.length());
                sql.append(")");
                db.execSQL(sql.toString());
            }
        } catch (Exception e) {
           e.printStackTrace();
       }
    }

    /**
     * A null database or entity is skipped without any notice, and insert errors are logged rather
     * than thrown.
     */
    public void insert(SQLiteDatabase db, T entity) {
        if (db != null && entity != null) {
            try {
                db.insert(this.tableName, null, this.toContentValues(entity));
            } catch (Exception e) {
               LogUtils.logException(e);
            }
        }
    }

    public abstract ContentValues toContentValues(T t);

    public abstract HashMap<String, String> getColumns();


}
