/*
 * Maps CollectBean objects to an eleven-column SQLite table through greenDAO's AbstractDao. Static
 * methods create and drop the table, and the overridden callbacks turn an entity into bound
 * statement parameters and turn a cursor row back into an entity. The text fields and the Long key
 * may be null, while type, level, practice_times and num are Java ints stored in NOT NULL columns.
 * Every part relies on one column order, shared by the Properties ordinals, the SQL column list,
 * the bind indexes and the cursor offsets.
 */
package com.zenreria.app.hzkjag.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenreria.app.hzkjag.entity.CollectBean;

/** 
 * DAO for table "COLLECT_BEAN".
*/
public class CollectBeanDao extends AbstractDao<CollectBean, Long> {

    public static final String TABLENAME = "COLLECT_BEAN";

    /**
     * Properties of entity CollectBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor column relative to offset and is one below the bind index;
         * Num, for example, has ordinal 9, is read at offset + 9 and is bound at index 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Selection = new Property(2, String.class, "selection", false, "SELECTION");
        public final static Property Fenxi = new Property(3, String.class, "fenxi", false, "FENXI");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        /**
         * The int-typed properties correspond to the NOT NULL INTEGER columns in createTable, and
         * the String ones correspond to nullable TEXT columns.
         */
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Level = new Property(6, int.class, "level", false, "LEVEL");
        public final static Property NoteStr = new Property(7, String.class, "noteStr", false, "NOTE_STR");
        public final static Property Practice_times = new Property(8, int.class, "practice_times", false, "PRACTICE_TIMES");
        public final static Property Num = new Property(9, int.class, "num", false, "NUM");
        public final static Property Date = new Property(10, String.class, "date", false, "DATE");
    }


    public CollectBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CollectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because ID is INTEGER PRIMARY KEY, it aliases the rowid, so an insert with no ID gets a
        // database-assigned key; the four int fields are NOT NULL because they are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SELECTION\" TEXT," + // 2: selection
                "\"FENXI\" TEXT," + // 3: fenxi
                "\"ANSWER\" TEXT," + // 4: answer
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"LEVEL\" INTEGER NOT NULL ," + // 6: level
                "\"NOTE_STR\" TEXT," + // 7: noteStr
                "\"PRACTICE_TIMES\" INTEGER NOT NULL ," + // 8: practice_times
                "\"NUM\" INTEGER NOT NULL ," + // 9: num
                "\"DATE\" TEXT);"); // 10: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectBean entity) {
        // Clearing first makes every skipped null field bind as NULL; otherwise a reused statement
        // would carry the previous entity's value into that column.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(3, selection);
        }
 
        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(4, fenxi);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        // Primitive fields cannot be null, so they are bound without a check, which satisfies the
        // NOT NULL columns.
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getLevel());
 
        String noteStr = entity.getNoteStr();
        if (noteStr != null) {
            stmt.bindString(8, noteStr);
        }
        stmt.bindLong(9, entity.getPractice_times());
        stmt.bindLong(10, entity.getNum());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(11, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectBean entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; any column
        // change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(3, selection);
        }
 
        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(4, fenxi);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getLevel());
 
        String noteStr = entity.getNoteStr();
        if (noteStr != null) {
            stmt.bindString(8, noteStr);
        }
        stmt.bindLong(9, entity.getPractice_times());
        stmt.bindLong(10, entity.getNum());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(11, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the entity's first column; the offset lets the same reads work when the
        // entity's columns start later in a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CollectBean readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and delegates to the filling overload, so the column-to-field
        // mapping is written in one place only.
        CollectBean entity = new CollectBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CollectBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelection(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFenxi(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Primitive columns are read with getInt directly, with no null check, since the schema
        // marks them NOT NULL.
        entity.setType(cursor.getInt(offset + 5));
        entity.setLevel(cursor.getInt(offset + 6));
        entity.setNoteStr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPractice_times(cursor.getInt(offset + 8));
        entity.setNum(cursor.getInt(offset + 9));
        entity.setDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CollectBean entity, long rowId) {
        // Stores the rowid assigned by the insert back into the entity; inserting with a null id
        // into an empty table yields rowId 1, and getId() then returns 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CollectBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectBean entity) {
        // The entity must be non-null here, because it is dereferenced without a check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that instances are mutable, which matches the setters the filling readEntity
        // uses.
        return true;
    }
    
}
