/*
 * Defines the log table by its name and column types, and turns an entry array into a row; both
 * methods must name the same three columns.
 */
package unnamed;

import android.content.ContentValues;

import java.util.HashMap;

/**
 * The one table of LogDbHelper's database: a log entry's time, type and text.
 */
public class LogTable extends DbTable<String[]> {
    public LogTable() {
        super("log");
    }

    @Override
    public ContentValues toContentValues(String[] entry) {
        // The entry must hold at least three strings, in the order time, type, info; a shorter
        // array throws ArrayIndexOutOfBoundsException.
        ContentValues values = new ContentValues();
        values.put("time", entry[0]);
        values.put("type", entry[1]);
        values.put("info", entry[2]);
        return values;
    }

    @Override
    public HashMap<String, String> getColumns() {
        HashMap<String, String> columns = new HashMap<>();
        columns.put("time", "TEXT");
        columns.put("type", "TEXT");
        columns.put("info", "TEXT");
        return columns;
    }
}
