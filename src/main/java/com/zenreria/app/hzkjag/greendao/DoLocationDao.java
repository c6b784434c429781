/*
 * Maps DoLocation objects to a four-column SQLite table through greenDAO's AbstractDao: a nullable
 * long key, plus level, type and pos as Java ints in NOT NULL columns. The static methods create
 * and drop the table, while bindValues, readKey, readEntity and updateKeyAfterInsert are the base
 * class callbacks for writing and reading rows. All of them follow one column order: id, level,
 * type, pos.
 */
package com.zenreria.app.hzkjag.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenreria.app.hzkjag.entity.DoLocation;

/** 
 * DAO for table "DO_LOCATION".
*/
public class DoLocationDao extends AbstractDao<DoLocation, Long> {

    public static final String TABLENAME = "DO_LOCATION";

    /**
     * Properties of entity DoLocation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor column relative to offset and is one below the bind index;
         * Pos has ordinal 3, is read at offset + 3 and is bound at index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Pos = new Property(3, int.class, "pos", false, "POS");
    }


    public DoLocationDao(DaoConfig config) {
        super(config);
    }
    
    public DoLocationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // As INTEGER PRIMARY KEY, ID aliases the rowid; the other three columns are NOT NULL,
        // matching the int fields that are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"DO_LOCATION\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LEVEL\" INTEGER NOT NULL ," + // 1: level
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"POS\" INTEGER NOT NULL );"); // 3: pos
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DO_LOCATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DoLocation entity) {
        // Clearing first ensures that a null id is bound as NULL rather than as the previous
        // entity's key when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int fields cannot be null, so they are bound unconditionally.
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getPos());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DoLocation entity) {
        // This must stay identical to the DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getPos());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DoLocation readEntity(Cursor cursor, int offset) {
        // Builds the entity in one call through its all-fields constructor; only id is checked for
        // NULL, as the other columns are NOT NULL.
        DoLocation entity = new DoLocation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // level
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3) // pos
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DoLocation entity, int offset) {
        // Applies the same mapping as the constructor form, but to an existing instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setPos(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DoLocation entity, long rowId) {
        // Writes the insert's rowid back into the entity; a rowId of 5 leaves getId() returning 5.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DoLocation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DoLocation entity) {
        // Requires a non-null entity, unlike getKey, which accepts null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
