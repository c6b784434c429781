/*
 * Maps RecentInfoBean objects to the RECENT_INFO_BEAN SQLite table through greenDAO's AbstractDao.
 * The table has two columns: a nullable Long ID primary key and a non-null integer LEVEL.
 * createTable and dropTable run raw DDL. bindValues fills insert and update statements column by
 * column, and readKey and readEntity read the same columns back from a cursor at a given offset.
 * After an insert, the row id SQLite assigns is written back into the entity, so later updates and
 * deletes find the row by its key.
 */
package com.zenreria.app.hzkjag.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenreria.app.hzkjag.entity.RecentInfoBean;

/** 
 * DAO for table "RECENT_INFO_BEAN".
*/
public class RecentInfoBeanDao extends AbstractDao<RecentInfoBean, Long> {

    public static final String TABLENAME = "RECENT_INFO_BEAN";

    /**
     * Properties of entity RecentInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 must match the column order used everywhere else: bind index is ordinal
         * plus one, and the cursor column is offset plus ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
    }


    public RecentInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RecentInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECENT_INFO_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LEVEL\" INTEGER NOT NULL );"); // 1: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENT_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecentInfoBean entity) {
        // A reused statement keeps old values until cleared. After clearing, a null id leaves
        // parameter 1 unbound, which SQLite binds as NULL, so the INTEGER PRIMARY KEY gets a fresh
        // rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLevel());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecentInfoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLevel());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; ID sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RecentInfoBean readEntity(Cursor cursor, int offset) {
        RecentInfoBean entity = new RecentInfoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecentInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // LEVEL is declared NOT NULL, so it is read with no isNull check.
        entity.setLevel(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RecentInfoBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the SQLite rowId is the ID value itself.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RecentInfoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecentInfoBean entity) {
        // Unlike getKey, this reads entity directly, so entity must not be null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO run update statements for these entities by key.
        return true;
    }
    
}
