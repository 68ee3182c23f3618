package unnamed;

import android.database.Cursor;
import android.database.SQLException;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * 抽象，隔离。类似 sqlite。
 * Exposes methods to manage a SQLite database.
 */
public interface SqlDatabase {
    /**
     * Marks the current transaction as successful.
     *
     * 把当前事务标记为成功的。
     */
    void setTransactionSuccessful();

    /**
     * Starts a new transaction. Every {@code beginTransaction()} should
     * be matched by a call to {@link #endTransaction()}:
     * <code><pre>
     * db.beginTransaction();
     * try {
     *     ...
     *     db.setTransactionSuccessful();
     * } finally {
     *     db.endTransaction();
     * }
     * </pre></code>
     */
    void beginTransaction();

    /**
     * Ends a transaction.
     *
     * 结束事务
     */
    void endTransaction();

    /**
     * Returns true if the database is currently open.
     */
    boolean isOpen();

    /**
     * 特殊的 SQL 语句，Raw = 原始的
     * Runs the provided SQL and returns a cursor over the result set.
     *
     * @param SQL the SQL query.
     * @param selectionArgs values for the ? placeholders in the query.
     * @return A Cursor over the result set.
     */
    Cursor rawQuery(String SQL, String[] selectionArgs);

    /**
     * Returned as Object, so callers must cast it to the concrete database type before use.
     */
    Object getDelegate();

    /**
     * Compiles the given SQL into a statement.
     */
    DatabaseStatement compileStatement(String s);

    /**
     * Runs one SQL statement with no bind arguments. Failures surface as SQLException.
     */
    void execSQL(String sql) throws SQLException;

    /**
     * 有占位参数的 SQL 语句
     * Executes a single SQL statement that is not a query.
     *
     * @param SQL the SQL statement to be executed.
     * @param bindArgs values bound to the SQL statement.
     * @throws SQLException
     */
    void execSQL(String SQL, Object[] bindArgs) throws SQLException;
}
