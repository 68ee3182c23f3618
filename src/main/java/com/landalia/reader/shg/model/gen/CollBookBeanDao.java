/*
 * Maps CollBookBean objects to rows of the COLL_BOOK_BEAN SQLite table and back, on top of
 * greenDAO's AbstractDao, with the string book id as the key. createTable and dropTable manage the
 * schema. Both bindValues methods write an entity's 29 fields into statement parameters, and
 * readKey and the two readEntity methods read the same columns back from a cursor row. The CREATE
 * TABLE column order, the bind indexes, the cursor offsets and the Properties ordinals must stay
 * in step: the column with ordinal n is read at cursor index offset+n and bound at parameter n+1.
 * The session given to the constructor is handed to each entity passed to attachEntity.
 */
package com.landalia.reader.shg.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landalia.reader.shg.model.bean.CollBookBean;

import unnamed.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * <p>收藏列表数据访问层</p>
 */
public class CollBookBeanDao extends AbstractDao<CollBookBean, String> {

    /**
     * 表名
     */
    public static final String TABLENAME = "COLL_BOOK_BEAN";
    /**
     * 附加到实体上的会话
     */
    public DaoSession daoSession;

    /**
     * Passes the session to the base class and also keeps it in the public field, because
     * attachEntity needs it later to give to each entity.
     */
    public CollBookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Builds the 29-column table in the same order as the Properties ordinals. Primitive fields
     * get NOT NULL columns, String fields get nullable TEXT columns, and booleans are stored as
     * INTEGER 0 or 1. With ifNotExists false, SQLite raises an error if the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " keeps it apart from the quoted table name. When
        // the flag is false, the empty string yields plain "CREATE TABLE \"COLL_BOOK_BEAN\"".
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLL_BOOK_BEAN\" (" + //
                "\"LATELY_FOLLOWER\" INTEGER NOT NULL ," + // 0: latelyFollower
                "\"RETENTION_RATIO\" REAL NOT NULL ," + // 1: retentionRatio
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 2: bookId
                "\"BRIEF\" TEXT," + // 3: brief
                "\"AUTHOR\" TEXT," + // 4: author
                "\"COVER\" TEXT," + // 5: cover
                "\"WORD_COUNT\" INTEGER NOT NULL ," + // 6: wordCount
                "\"KEYWORDS\" TEXT," + // 7: keywords
                "\"PARTNER_NAME\" TEXT," + // 8: partnerName
                "\"DISPLAY_NAME\" TEXT," + // 9: displayName
                "\"START_CHARGE_CHAPTER\" INTEGER NOT NULL ," + // 10: startChargeChapter
                "\"UPDATE_TIME\" TEXT," + // 11: updateTime
                "\"BILL_PATTERN\" INTEGER NOT NULL ," + // 12: billPattern
                "\"CREATE_TIME\" TEXT," + // 13: createTime
                "\"PRICE\" REAL NOT NULL ," + // 14: price
                "\"NAME\" TEXT," + // 15: name
                "\"COMPLETE_STATUS\" TEXT," + // 16: completeStatus
                "\"CATEGORY\" TEXT," + // 17: category
                "\"CATEGORY_ID\" TEXT," + // 18: categoryId
                "\"SHOW_CHECK_BOX\" INTEGER NOT NULL ," + // 19: showCheckBox
                "\"IS_SELETED\" INTEGER NOT NULL ," + // 20: isSeleted
                "\"LAST_READ\" TEXT," + // 21: lastRead
                "\"CHAPTERS_COUNT\" INTEGER NOT NULL ," + // 22: chaptersCount
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 23: isUpdate
                "\"IS_LOCAL\" INTEGER NOT NULL ," + // 24: isLocal
                "\"IS_IN_READ\" INTEGER NOT NULL ," + // 25: isInRead
                "\"IS_COLLECTED\" INTEGER NOT NULL ," + // 26: isCollected
                "\"IS_RECOMMEND\" INTEGER NOT NULL ," + // 27: isRecommend
                "\"SCORE\" TEXT);"); // 28: score
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error if the table is missing. With true, the drop
        // does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLL_BOOK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the column with ordinal 2. With offset 0 it is read from cursor index 2; with
        // offset 5, where this table's columns start later in a wider row, it is read from index
        // 7. SQL NULL comes back as a Java null, not a string.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    public String getKey(CollBookBean entity) {
        // A null entity yields a null key instead of throwing; otherwise the key is whatever book
        // id the bean currently holds.
        if (entity != null) {
            return entity.getBookId();
        } else {
            return null;
        }
    }

    /**
     * Fills parameters 1 to 29 from the entity. Each parameter index is the Property ordinal plus
     * one, because SQL parameters count from 1: wordCount, ordinal 6, goes to parameter 7, and
     * score, ordinal 28, goes to parameter 29.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CollBookBean entity) {

        // Null strings are skipped below rather than bound. Clearing first turns each skipped
        // parameter into SQL NULL, instead of leaving the value from the previous entity on a
        // reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLatelyFollower());
        stmt.bindDouble(2, entity.getRetentionRatio());

        String bookId = entity.getBookId();
        // A null bookId leaves parameter 3 as NULL. The BOOK_ID column is declared PRIMARY KEY NOT
        // NULL, so a caller must set the id before the row can be written.
        if (bookId != null) {
            stmt.bindString(3, bookId);
        }

        String brief = entity.getBrief();
        if (brief != null) {
            stmt.bindString(4, brief);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(5, author);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
        // Primitive fields are always bound; there is no null state to skip, so a zero word count
        // is stored as 0.
        stmt.bindLong(7, entity.getWordCount());

        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(8, keywords);
        }

        String partnerName = entity.getPartnerName();
        if (partnerName != null) {
            stmt.bindString(9, partnerName);
        }

        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(10, displayName);
        }
        stmt.bindLong(11, entity.getStartChargeChapter());

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(12, updateTime);
        }
        stmt.bindLong(13, entity.getBillPattern());

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(14, createTime);
        }
        // Price is bound as a double, matching the REAL column, just as retentionRatio is at
        // parameter 2.
        stmt.bindDouble(15, entity.getPrice());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(16, name);
        }

        String completeStatus = entity.getCompleteStatus();
        if (completeStatus != null) {
            stmt.bindString(17, completeStatus);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(18, category);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(19, categoryId);
        }
        // Booleans are stored as 1 for true and 0 for false. readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(20, entity.getShowCheckBox() ? 1L : 0L);
        stmt.bindLong(21, entity.getIsSeleted() ? 1L : 0L);

        String lastRead = entity.getLastRead();
        if (lastRead != null) {
            stmt.bindString(22, lastRead);
        }
        // chaptersCount sits between the boolean columns, so its parameter index 23 breaks the run
        // of flag bindings; keep it in place when reordering.
        stmt.bindLong(23, entity.getChaptersCount());
        stmt.bindLong(24, entity.getIsUpdate() ? 1L : 0L);
        stmt.bindLong(25, entity.getIsLocal() ? 1L : 0L);
        stmt.bindLong(26, entity.getIsInRead() ? 1L : 0L);
        stmt.bindLong(27, entity.getIsCollected() ? 1L : 0L);
        stmt.bindLong(28, entity.getIsRecommend() ? 1L : 0L);

        String score = entity.getScore();
        if (score != null) {
            // score is the last column, ordinal 28, so its parameter 29 is the highest index this
            // statement uses.
            stmt.bindString(29, score);
        }
    }

    /**
     * Same mapping as the DatabaseStatement version, but for a raw Android SQLiteStatement. Both
     * methods must be changed together whenever a column is added, removed or moved, or the two
     * paths will write different rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CollBookBean entity) {
        // Clearing matters here for the same reason as above: skipped null strings must end up as
        // NULL, not as the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLatelyFollower());
        stmt.bindDouble(2, entity.getRetentionRatio());

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(3, bookId);
        }

        String brief = entity.getBrief();
        if (brief != null) {
            stmt.bindString(4, brief);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(5, author);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
        stmt.bindLong(7, entity.getWordCount());

        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(8, keywords);
        }

        String partnerName = entity.getPartnerName();
        if (partnerName != null) {
            stmt.bindString(9, partnerName);
        }

        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(10, displayName);
        }
        stmt.bindLong(11, entity.getStartChargeChapter());

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(12, updateTime);
        }
        stmt.bindLong(13, entity.getBillPattern());

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(14, createTime);
        }
        stmt.bindDouble(15, entity.getPrice());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(16, name);
        }

        String completeStatus = entity.getCompleteStatus();
        if (completeStatus != null) {
            stmt.bindString(17, completeStatus);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(18, category);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(19, categoryId);
        }
        stmt.bindLong(20, entity.getShowCheckBox() ? 1L : 0L);
        stmt.bindLong(21, entity.getIsSeleted() ? 1L : 0L);

        String lastRead = entity.getLastRead();
        if (lastRead != null) {
            stmt.bindString(22, lastRead);
        }
        stmt.bindLong(23, entity.getChaptersCount());
        stmt.bindLong(24, entity.getIsUpdate() ? 1L : 0L);
        stmt.bindLong(25, entity.getIsLocal() ? 1L : 0L);
        stmt.bindLong(26, entity.getIsInRead() ? 1L : 0L);
        stmt.bindLong(27, entity.getIsCollected() ? 1L : 0L);
        stmt.bindLong(28, entity.getIsRecommend() ? 1L : 0L);

        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(29, score);
        }
    }

    @Override
    public final void attachEntity(CollBookBean entity) {
        // The base class registers the entity first; then the entity receives the same DaoSession
        // this DAO was built with.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Builds a new bean from 29 consecutive cursor columns starting at offset. The arguments
     * follow the column order, so they must also match the order of the all-arguments constructor.
     * String columns become null when SQL NULL; numeric and boolean columns are read with no null
     * check.
     */
    @Override
    public CollBookBean readEntity(Cursor cursor, int offset) {
        CollBookBean entity = new CollBookBean( //
                cursor.getInt(offset + 0), // latelyFollower
                cursor.getDouble(offset + 1), // retentionRatio
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // brief
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // author
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cover
                cursor.getInt(offset + 6), // wordCount
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // keywords
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // partnerName
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // displayName
                cursor.getInt(offset + 10), // startChargeChapter
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // updateTime
                cursor.getInt(offset + 12), // billPattern
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // createTime
                cursor.getDouble(offset + 14), // price
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // name
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // completeStatus
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // category
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // categoryId
                cursor.getShort(offset + 19) != 0, // showCheckBox
                cursor.getShort(offset + 20) != 0, // isSeleted
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // lastRead
                cursor.getInt(offset + 22), // chaptersCount
                cursor.getShort(offset + 23) != 0, // isUpdate
                cursor.getShort(offset + 24) != 0, // isLocal
                cursor.getShort(offset + 25) != 0, // isInRead
                cursor.getShort(offset + 26) != 0, // isCollected
                cursor.getShort(offset + 27) != 0, // isRecommend
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // score
        );
        // The returned bean has not been attached here; the new object carries only the cursor
        // values.
        return entity;
    }

    /**
     * Overwrites every field of an existing bean from the cursor row, so no value from its earlier
     * state survives. Offsets are the same as in the constructing readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, CollBookBean entity, int offset) {
        // Ordinal 0 is the first column of this table in the row, so offset + 0 is the start of
        // the entity's columns.
        entity.setLatelyFollower(cursor.getInt(offset + 0));
        entity.setRetentionRatio(cursor.getDouble(offset + 1));
        // Overwriting the book id changes the bean's key as well, because getKey reads it straight
        // from the bean.
        entity.setBookId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBrief(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuthor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWordCount(cursor.getInt(offset + 6));
        entity.setKeywords(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPartnerName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDisplayName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStartChargeChapter(cursor.getInt(offset + 10));
        entity.setUpdateTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBillPattern(cursor.getInt(offset + 12));
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPrice(cursor.getDouble(offset + 14));
        entity.setName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCompleteStatus(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCategory(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCategoryId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Any nonzero stored value reads as true, so a row holding 2 would also load as true.
        entity.setShowCheckBox(cursor.getShort(offset + 19) != 0);
        entity.setIsSeleted(cursor.getShort(offset + 20) != 0);
        entity.setLastRead(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setChaptersCount(cursor.getInt(offset + 22));
        entity.setIsUpdate(cursor.getShort(offset + 23) != 0);
        entity.setIsLocal(cursor.getShort(offset + 24) != 0);
        entity.setIsInRead(cursor.getShort(offset + 25) != 0);
        entity.setIsCollected(cursor.getShort(offset + 26) != 0);
        entity.setIsRecommend(cursor.getShort(offset + 27) != 0);
        entity.setScore(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
    }

    @Override
    public final String updateKeyAfterInsert(CollBookBean entity, long rowId) {
        // The key is the caller-supplied book id, not SQLite's integer row id. rowId is therefore
        // ignored and the bean's existing id is returned unchanged.
        return entity.getBookId();
    }

    @Override
    public boolean hasKey(CollBookBean entity) {
        // Only null counts as having no key; an empty string still counts as a key.
        return entity.getBookId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base DAO run updates on rows of this table through these
        // entities.
        return true;
    }

    /**
     * Column properties of the entity table.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, which is also the cursor offset and bind index minus
         * one, then the Java type, the field name, the primary-key flag and the column name. It
         * can be used to name this column in queries.
         */
        public final static Property LatelyFollower = new Property(0, int.class, "latelyFollower", false, "LATELY_FOLLOWER");
        public final static Property RetentionRatio = new Property(1, double.class, "retentionRatio", false, "RETENTION_RATIO");
        /**
         * BookId is the only Property with the primary-key flag set, matching the PRIMARY KEY
         * column in createTable and the key used by readKey and getKey.
         */
        public final static Property BookId = new Property(2, String.class, "bookId", true, "BOOK_ID");
        public final static Property Brief = new Property(3, String.class, "brief", false, "BRIEF");
        public final static Property Author = new Property(4, String.class, "author", false, "AUTHOR");
        public final static Property Cover = new Property(5, String.class, "cover", false, "COVER");
        public final static Property WordCount = new Property(6, int.class, "wordCount", false, "WORD_COUNT");
        public final static Property Keywords = new Property(7, String.class, "keywords", false, "KEYWORDS");
        public final static Property PartnerName = new Property(8, String.class, "partnerName", false, "PARTNER_NAME");
        public final static Property DisplayName = new Property(9, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property StartChargeChapter = new Property(10, int.class, "startChargeChapter", false, "START_CHARGE_CHAPTER");
        public final static Property UpdateTime = new Property(11, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property BillPattern = new Property(12, int.class, "billPattern", false, "BILL_PATTERN");
        public final static Property CreateTime = new Property(13, String.class, "createTime", false, "CREATE_TIME");
        /**
         * Declared as double.class, in line with the REAL column and the bindDouble and getDouble
         * calls used for price.
         */
        public final static Property Price = new Property(14, double.class, "price", false, "PRICE");
        public final static Property Name = new Property(15, String.class, "name", false, "NAME");
        public final static Property CompleteStatus = new Property(16, String.class, "completeStatus", false, "COMPLETE_STATUS");
        public final static Property Category = new Property(17, String.class, "category", false, "CATEGORY");
        public final static Property CategoryId = new Property(18, String.class, "categoryId", false, "CATEGORY_ID");
        /**
         * Declared as boolean.class, although the column type is INTEGER; the 0 and 1 conversion
         * happens in bindValues and readEntity.
         */
        public final static Property ShowCheckBox = new Property(19, boolean.class, "showCheckBox", false, "SHOW_CHECK_BOX");
        public final static Property IsSeleted = new Property(20, boolean.class, "isSeleted", false, "IS_SELETED");
        public final static Property LastRead = new Property(21, String.class, "lastRead", false, "LAST_READ");
        public final static Property ChaptersCount = new Property(22, int.class, "chaptersCount", false, "CHAPTERS_COUNT");
        public final static Property IsUpdate = new Property(23, boolean.class, "isUpdate", false, "IS_UPDATE");
        public final static Property IsLocal = new Property(24, boolean.class, "isLocal", false, "IS_LOCAL");
        public final static Property IsInRead = new Property(25, boolean.class, "isInRead", false, "IS_IN_READ");
        public final static Property IsCollected = new Property(26, boolean.class, "isCollected", false, "IS_COLLECTED");
        public final static Property IsRecommend = new Property(27, boolean.class, "isRecommend", false, "IS_RECOMMEND");
        /**
         * The highest ordinal, 28, means 29 columns in total. A new column would take ordinal 29,
         * cursor index offset + 29 and bind index 30.
         */
        public final static Property Score = new Property(28, String.class, "score", false, "SCORE");
    }

}
