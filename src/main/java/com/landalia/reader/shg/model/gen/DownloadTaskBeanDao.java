/*
 * Maps DownloadTaskBean to a three-column table keyed by taskName through greenDAO. A column's
 * Property ordinal equals its cursor offset in readEntity, and that index plus one is its bind
 * slot in bindValues; all of these must change together. Inserts and updates flow through
 * bindValues, and reads through the two readEntity overloads.
 */
package com.landalia.reader.shg.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landalia.reader.shg.model.bean.DownloadTaskBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "DOWNLOAD_TASK_BEAN": the chapter downloads queued for a book, keyed by task name.
*/
public class DownloadTaskBeanDao extends AbstractDao<DownloadTaskBean, String> {

    public static final String TABLENAME = "DOWNLOAD_TASK_BEAN";

    /**
     * Properties of entity DownloadTaskBean, for referencing column names.
     */
    public static class Properties {
        /**
         * TASK_NAME is the primary key, so at most one row exists per task name.
         */
        public final static Property TaskName = new Property(0, String.class, "taskName", true, "TASK_NAME");
        /**
         * BOOK_ID has no unique constraint and accepts NULL, so several task rows may name the
         * same book, or none.
         */
        public final static Property BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
        public final static Property LastChapter = new Property(2, int.class, "lastChapter", false, "LAST_CHAPTER");
    }


    public DownloadTaskBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LAST_CHAPTER is NOT NULL because it maps to an int field. A task that never set it
        // stores 0.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_TASK_BEAN\" (" +
                "\"TASK_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: taskName
                "\"BOOK_ID\" TEXT," + // 1: bookId
                "\"LAST_CHAPTER\" INTEGER NOT NULL );"); // 2: lastChapter
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_TASK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DownloadTaskBean entity) {
        // Clearing prevents a prior entity's values from remaining bound when taskName or bookId
        // is null.
        stmt.clearBindings();

        String taskName = entity.getTaskName();
        if (taskName != null) {
            // A null taskName leaves slot 1 unbound, which fails the NOT NULL primary key.
            stmt.bindString(1, taskName);
        }

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        // The int is bound unconditionally, since a primitive cannot be null.
        stmt.bindLong(3, entity.getLastChapter());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DownloadTaskBean entity) {
        stmt.clearBindings();

        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(1, taskName);
        }

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        stmt.bindLong(3, entity.getLastChapter());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DownloadTaskBean readEntity(Cursor cursor, int offset) {
        // Constructor order matches the columns: taskName, bookId, lastChapter. NULL text becomes
        // a Java null.
        DownloadTaskBean entity = new DownloadTaskBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // taskName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookId
            cursor.getInt(offset + 2) // lastChapter
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadTaskBean entity, int offset) {
        // Overwrites every field of the given entity from the row, so no earlier value survives.
        entity.setTaskName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastChapter(cursor.getInt(offset + 2));
     }

    @Override
    public final String updateKeyAfterInsert(DownloadTaskBean entity, long rowId) {
        // The key is the task name held before insert, so the rowId argument is ignored.
        return entity.getTaskName();
    }

    @Override
    public String getKey(DownloadTaskBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getTaskName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadTaskBean entity) {
        // Dereferences the entity, so it must not be called with null.
        return entity.getTaskName() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows this DAO to run UPDATE statements for stored tasks.
        return true;
    }

}
