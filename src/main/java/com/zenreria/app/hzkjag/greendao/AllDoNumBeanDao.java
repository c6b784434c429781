/*
 * Maps AllDoNumBean objects to a three-column SQLite table through greenDAO's AbstractDao. The
 * static methods create or drop the table, and the overridden methods are the callbacks the base
 * class uses to bind an entity for insert or update and to read a cursor row back into one. Every
 * part follows the same column order: id, questionId, date.
 */
package com.zenreria.app.hzkjag.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenreria.app.hzkjag.entity.AllDoNumBean;

/** 
 * DAO for table "ALL_DO_NUM_BEAN".
*/
public class AllDoNumBeanDao extends AbstractDao<AllDoNumBean, Long> {

    public static final String TABLENAME = "ALL_DO_NUM_BEAN";

    /**
     * Properties of entity AllDoNumBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor column relative to offset and is one below the statement bind
         * index; Date, for example, has ordinal 2, is read at offset + 2 and is bound at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
    }


    public AllDoNumBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AllDoNumBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes ID an alias of the SQLite rowid, so a row inserted with no ID
        // gets one assigned by the database.
        db.execSQL("CREATE TABLE " + constraint + "\"ALL_DO_NUM_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QUESTION_ID\" TEXT," + // 1: questionId
                "\"DATE\" TEXT);"); // 2: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALL_DO_NUM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AllDoNumBean entity) {
        // Clearing first matters because the statement can be reused: a null field is skipped
        // below, and without clearing it would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the insert stores NULL in ID and SQLite picks
        // the rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AllDoNumBean entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; the
        // two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the same reads work when the entity's columns start later in a wider
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AllDoNumBean readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor, turning each SQL NULL into a Java
        // null.
        AllDoNumBean entity = new AllDoNumBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AllDoNumBean entity, int offset) {
        // Fills an existing instance using the same column-to-field mapping as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AllDoNumBean entity, long rowId) {
        // Writes the database-assigned rowid back into the entity; an insert that yields rowId 1
        // leaves getId() returning 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AllDoNumBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AllDoNumBean entity) {
        // The entity must not be null here, whereas getKey returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
