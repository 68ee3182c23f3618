/*
 * Maps BookChapterBean to an 11-column SQLite table through greenDAO. Every column has one index
 * used everywhere: the Property ordinal, the cursor offset in readEntity, and that index plus one
 * as the bind slot in bindValues. createTable and dropTable manage the schema, and bindValues and
 * readEntity carry entities to and from statements and cursors. The key is the String id, set
 * before insert, so nothing generated by SQLite is copied back.
 */
package com.landalia.reader.shg.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landalia.reader.shg.model.bean.BookChapterBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "BOOK_CHAPTER_BEAN": the chapter list of each book, keyed by the chapter id that
 * RemoteRepository derives from chapterId.
*/
public class BookChapterBeanDao extends AbstractDao<BookChapterBean, String> {

    public static final String TABLENAME = "BOOK_CHAPTER_BEAN";

    /**
     * Properties of entity BookChapterBean, for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 must match the createTable column order, the readEntity offsets and the
         * bind slots minus one. Adding a column means editing all of Properties, createTable, both
         * bindValues and both readEntity together.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ChapterId = new Property(1, String.class, "chapterId", false, "CHAPTER_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property TaskName = new Property(3, String.class, "taskName", false, "TASK_NAME");
        public final static Property BookId = new Property(4, String.class, "bookId", false, "BOOK_ID");
        public final static Property ChapterOrder = new Property(5, int.class, "chapterOrder", false, "CHAPTER_ORDER");
        public final static Property Free = new Property(6, int.class, "free", false, "FREE");
        public final static Property CreateTime = new Property(7, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(8, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Start = new Property(9, long.class, "start", false, "START");
        public final static Property End = new Property(10, long.class, "end", false, "END");
    }


    public BookChapterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement can run against a database that already has the
        // table without raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is the TEXT primary key, so a second row with an ID already stored violates the key.
        // The int and long columns are NOT NULL because their entity fields are primitives, while
        // the text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_CHAPTER_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CHAPTER_ID\" TEXT," + // 1: chapterId
                "\"TITLE\" TEXT," + // 2: title
                "\"TASK_NAME\" TEXT," + // 3: taskName
                "\"BOOK_ID\" TEXT," + // 4: bookId
                "\"CHAPTER_ORDER\" INTEGER NOT NULL ," + // 5: chapterOrder
                "\"FREE\" INTEGER NOT NULL ," + // 6: free
                "\"CREATE_TIME\" TEXT," + // 7: createTime
                "\"UPDATE_TIME\" TEXT," + // 8: updateTime
                "\"START\" INTEGER NOT NULL ," + // 9: start
                "\"END\" INTEGER NOT NULL );"); // 10: end
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_CHAPTER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookChapterBean entity) {
        // The statement may be reused for many entities. Clearing first means a null String field
        // leaves its slot unbound, which writes SQL NULL instead of the previous entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // ID is declared NOT NULL, so an entity whose id is null leaves slot 1 unbound and the
            // insert fails on that constraint.
            stmt.bindString(1, id);
        }

        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(2, chapterId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(4, taskName);
        }

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(5, bookId);
        }
        // Primitive fields can never be null, so they are bound every time without a check.
        stmt.bindLong(6, entity.getChapterOrder());
        stmt.bindLong(7, entity.getFree());

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(9, updateTime);
        }
        stmt.bindLong(10, entity.getStart());
        stmt.bindLong(11, entity.getEnd());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BookChapterBean entity) {
        // Same binding as the DatabaseStatement overload, for a raw SQLiteStatement. The two
        // overloads must stay identical.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(2, chapterId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(4, taskName);
        }

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(5, bookId);
        }
        stmt.bindLong(6, entity.getChapterOrder());
        stmt.bindLong(7, entity.getFree());

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(9, updateTime);
        }
        stmt.bindLong(10, entity.getStart());
        stmt.bindLong(11, entity.getEnd());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the key be read when this entity's columns start partway through a wider
        // row, such as in a joined query. ID sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BookChapterBean readEntity(Cursor cursor, int offset) {
        // The constructor takes its arguments in a different order from the columns (chapterOrder
        // first, then createTime, chapterId and so on). Each argument therefore names its own
        // offset, and edits must follow the constructor signature rather than the table.
        BookChapterBean entity = new BookChapterBean(
            cursor.getInt(offset + 5), // chapterOrder
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chapterId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // updateTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getInt(offset + 6), // free
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // taskName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bookId
            cursor.getLong(offset + 9), // start
            cursor.getLong(offset + 10) // end
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookChapterBean entity, int offset) {
        // Refills an existing entity in place, in column order. isNull turns SQL NULL into a Java
        // null for the String fields; the NOT NULL numeric columns are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setChapterId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBookId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChapterOrder(cursor.getInt(offset + 5));
        entity.setFree(cursor.getInt(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStart(cursor.getLong(offset + 9));
        entity.setEnd(cursor.getLong(offset + 10));
     }

    @Override
    public final String updateKeyAfterInsert(BookChapterBean entity, long rowId) {
        // rowId is ignored because the key is the id string already held by the entity, not an
        // autoincrement value.
        return entity.getId();
    }

    @Override
    public String getKey(BookChapterBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookChapterBean entity) {
        // Unlike getKey, this dereferences the entity, so it needs a non-null argument. It reports
        // true for any id that is not null, including an empty string.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the DAO issue UPDATE statements for entities of this type.
        return true;
    }

}
