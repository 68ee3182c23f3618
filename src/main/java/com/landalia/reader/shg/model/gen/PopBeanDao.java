/*
 * Maps PopBean objects to rows of the POP_BEAN SQLite table for greenDAO, whose AbstractDao base
 * calls these hooks to write and read rows. createTable and dropTable manage the schema,
 * bindValues fills an insert or update statement from an entity, and readKey and readEntity
 * rebuild keys and entities from a cursor. Column position is the shared contract: a Properties
 * ordinal, its CREATE TABLE column, its bind index minus one and its cursor offset delta all name
 * the same column, so adding or reordering a field means changing all four together.
 */
package com.landalia.reader.shg.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landalia.reader.shg.model.bean.PopBean;

import unnamed.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "POP_BEAN".
*/
public class PopBeanDao extends AbstractDao<PopBean, Long> {

    /**
     * Table name for greenDAO; the quoted literal in createTable and dropTable repeats it, so a
     * rename must touch all three.
     */
    public static final String TABLENAME = "POP_BEAN";

    /**
     * Properties of entity PopBean, for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecPage = new Property(1, String.class, "recPage", false, "REC_PAGE");
        public final static Property RecType = new Property(2, String.class, "recType", false, "REC_TYPE");
        public final static Property UserType = new Property(3, String.class, "userType", false, "USER_TYPE");
        public final static Property PopType = new Property(4, String.class, "popType", false, "POP_TYPE");
        public final static Property JumpTarget = new Property(5, String.class, "jumpTarget", false, "JUMP_TARGET");
        public final static Property Start = new Property(6, String.class, "start", false, "START");
        public final static Property Stop = new Property(7, String.class, "stop", false, "STOP");
        public final static Property Books = new Property(8, String.class, "books", false, "BOOKS");
        public final static Property AdUrl = new Property(9, String.class, "adUrl", false, "AD_URL");
        /**
         * The only primitive property: stored as a NOT NULL INTEGER holding 0 or 1, so it is
         * always bound and always read, unlike the nullable columns.
         */
        public final static Property Shown = new Property(10, boolean.class, "shown", false, "SHOWN");
        /**
         * Ordinal 11 is the last column, so a row read from offset 0 spans cursor columns 0
         * through 11.
         */
        public final static Property ShownTime = new Property(11, Long.class, "shownTime", false, "SHOWN_TIME");
    }


    public PopBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "POP_BEAN" (...),
        // so calling it on an existing table does nothing; with false SQLite rejects it when the
        // table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"POP_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REC_PAGE\" TEXT," + // 1: recPage
                "\"REC_TYPE\" TEXT," + // 2: recType
                "\"USER_TYPE\" TEXT," + // 3: userType
                "\"POP_TYPE\" TEXT," + // 4: popType
                "\"JUMP_TARGET\" TEXT," + // 5: jumpTarget
                "\"START\" TEXT," + // 6: start
                "\"STOP\" TEXT," + // 7: stop
                "\"BOOKS\" TEXT," + // 8: books
                "\"AD_URL\" TEXT," + // 9: adUrl
                "\"SHOWN\" INTEGER NOT NULL ," + // 10: shown
                "\"SHOWN_TIME\" INTEGER);"); // 11: shownTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Same flag pattern as createTable: true yields DROP TABLE IF EXISTS "POP_BEAN", which
        // tolerates a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POP_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Parameters follow column order, so parameter n takes the column whose Properties ordinal is
     * n-1.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PopBean entity) {
        // Clearing first matters when a statement is reused: a field that is null now must not
        // keep the value bound for the previous entity, and an unbound parameter is sent as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns a new rowid to the
        // INTEGER PRIMARY KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String recPage = entity.getRecPage();
        if (recPage != null) {
            stmt.bindString(2, recPage);
        }
 
        String recType = entity.getRecType();
        if (recType != null) {
            stmt.bindString(3, recType);
        }
 
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(4, userType);
        }
 
        String popType = entity.getPopType();
        if (popType != null) {
            stmt.bindString(5, popType);
        }
 
        String jumpTarget = entity.getJumpTarget();
        if (jumpTarget != null) {
            stmt.bindString(6, jumpTarget);
        }
 
        String start = entity.getStart();
        if (start != null) {
            stmt.bindString(7, start);
        }
 
        String stop = entity.getStop();
        if (stop != null) {
            stmt.bindString(8, stop);
        }
 
        String books = entity.getBooks();
        if (books != null) {
            stmt.bindString(9, books);
        }
 
        String adUrl = entity.getAdUrl();
        if (adUrl != null) {
            stmt.bindString(10, adUrl);
        }
        // No null check because the column is NOT NULL: true binds 1 and false binds 0.
        stmt.bindLong(11, entity.getShown() ? 1L: 0L);
 
        Long shownTime = entity.getShownTime();
        if (shownTime != null) {
            stmt.bindLong(12, shownTime);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the framework's SQLiteStatement; a
     * column change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PopBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String recPage = entity.getRecPage();
        if (recPage != null) {
            stmt.bindString(2, recPage);
        }
 
        String recType = entity.getRecType();
        if (recType != null) {
            stmt.bindString(3, recType);
        }
 
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(4, userType);
        }
 
        String popType = entity.getPopType();
        if (popType != null) {
            stmt.bindString(5, popType);
        }
 
        String jumpTarget = entity.getJumpTarget();
        if (jumpTarget != null) {
            stmt.bindString(6, jumpTarget);
        }
 
        String start = entity.getStart();
        if (start != null) {
            stmt.bindString(7, start);
        }
 
        String stop = entity.getStop();
        if (stop != null) {
            stmt.bindString(8, stop);
        }
 
        String books = entity.getBooks();
        if (books != null) {
            stmt.bindString(9, books);
        }
 
        String adUrl = entity.getAdUrl();
        if (adUrl != null) {
            stmt.bindString(10, adUrl);
        }
        stmt.bindLong(11, entity.getShown() ? 1L: 0L);
 
        Long shownTime = entity.getShownTime();
        if (shownTime != null) {
            stmt.bindLong(12, shownTime);
        }
    }

    /**
     * The key is the first column of this entity's slice; a NULL there gives null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset lets this entity's twelve columns begin anywhere in a wider cursor: with offset 5, id
     * is read from column 5 and shownTime from column 16.
     */
    @Override
    public PopBean readEntity(Cursor cursor, int offset) {
        PopBean entity = new PopBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // recPage
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // recType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // popType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // jumpTarget
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // start
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // stop
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // books
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // adUrl
            cursor.getShort(offset + 10) != 0, // shown
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // shownTime
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the same columns, so callers can refresh
     * an object in place instead of building a new one.
     */
    @Override
    public void readEntity(Cursor cursor, PopBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecPage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPopType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJumpTarget(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStart(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStop(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBooks(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAdUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // getShort != 0 turns the stored 0 or 1 back into the boolean; no isNull check because the
        // column is NOT NULL.
        entity.setShown(cursor.getShort(offset + 10) != 0);
        entity.setShownTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    /**
     * Receives the rowid SQLite returned for the insert; since _id is INTEGER PRIMARY KEY the
     * rowid is the key, so it is stored in the entity and returned. Example: an entity inserted
     * with a null id that lands as rowid 42 then reports getId() as 42.
     */
    @Override
    public final Long updateKeyAfterInsert(PopBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PopBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, needs a non-null entity; an entity counts as keyed once its id is set, by the
     * caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(PopBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class run updates for this entity type.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
