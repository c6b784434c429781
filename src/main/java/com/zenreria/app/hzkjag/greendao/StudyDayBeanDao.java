/*
 * Maps StudyDayBean objects to the STUDY_DAY_BEAN SQLite table through greenDAO's AbstractDao. The
 * table has a nullable Long ID primary key and a nullable TEXT DATE. createTable and dropTable
 * issue raw DDL, and bindValues writes the two fields into statement parameters 1 and 2. readKey
 * and the two readEntity methods read them back from cursor columns offset + 0 and offset + 1.
 * After an insert, updateKeyAfterInsert stores SQLite's rowId in the entity, so getKey and hasKey
 * see it for later updates and deletes.
 */
package com.zenreria.app.hzkjag.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenreria.app.hzkjag.entity.StudyDayBean;

/** 
 * DAO for table "STUDY_DAY_BEAN".
*/
public class StudyDayBeanDao extends AbstractDao<StudyDayBean, Long> {

    public static final String TABLENAME = "STUDY_DAY_BEAN";

    /**
     * Properties of entity StudyDayBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * Ordinal 1 must stay in step with bind index 2 and cursor column offset + 1; reordering
         * one without the others mixes up ID and DATE.
         */
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
    }


    public StudyDayBeanDao(DaoConfig config) {
        super(config);
    }
    
    public StudyDayBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true yields CREATE TABLE IF NOT EXISTS, which is what lets table creation run
        // again on an existing database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY_DAY_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" TEXT);"); // 1: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDY_DAY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyDayBean entity) {
        // Both columns are optional here. After clearBindings, a null id or null date leaves its
        // parameter unbound, and SQLite stores it as NULL instead of a value left from the
        // previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyDayBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StudyDayBean readEntity(Cursor cursor, int offset) {
        // Builds through the two-argument constructor. Each column is tested with isNull first so
        // that a stored NULL becomes a Java null rather than whatever getLong or getString would
        // give.
        StudyDayBean entity = new StudyDayBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StudyDayBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StudyDayBean entity, long rowId) {
        // The rowId returned by SQLite equals the INTEGER PRIMARY KEY ID, so the entity now
        // matches its stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StudyDayBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudyDayBean entity) {
        // entity must be non-null; only getKey tolerates null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO issue update statements for these entities.
        return true;
    }
    
}
