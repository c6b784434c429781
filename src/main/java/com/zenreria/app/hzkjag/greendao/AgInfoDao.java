/*
 * Maps AgInfo objects to the AG_INFO table for greenDAO. Properties fixes each field's ordinal and
 * column name, and createTable lays the columns out in that same order. bindValues writes an
 * entity into statement parameters 1 to 11 in that order, and readEntity reads cursor columns
 * offset+0 to offset+10 in that order. Parameters and columns are matched only by position, so any
 * change to a field must be made the same way in all four places. After an insert, the new row id
 * is written back into g_id.
 */
package com.zenreria.app.hzkjag.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenreria.app.hzkjag.entity.AgInfo;

/** 
 * DAO for table "AG_INFO".
*/
public class AgInfoDao extends AbstractDao<AgInfo, Long> {

    /**
     * Table name constant; createTable and dropTable repeat it as a literal, so renaming the table
     * means changing those strings too.
     */
    public static final String TABLENAME = "AG_INFO";

    /**
     * Properties of entity AgInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set: this is the only key property, and its ordinal
         * matches cursor offset+0 and bind index 1.
         */
        public final static Property G_id = new Property(0, Long.class, "g_id", true, "G_ID");
        /**
         * The text id is an ordinary column, not the key, and has no unique constraint, so several
         * rows may share the same id value.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Selection = new Property(3, String.class, "selection", false, "SELECTION");
        public final static Property Fenxi = new Property(4, String.class, "fenxi", false, "FENXI");
        public final static Property Answer = new Property(5, String.class, "answer", false, "ANSWER");
        /**
         * int properties map to NOT NULL columns, so they are always bound and are read without a
         * null check.
         */
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Level = new Property(7, int.class, "level", false, "LEVEL");
        public final static Property NoteStr = new Property(8, String.class, "noteStr", false, "NOTE_STR");
        public final static Property Practice_times = new Property(9, int.class, "practice_times", false, "PRACTICE_TIMES");
        public final static Property Num = new Property(10, int.class, "num", false, "NUM");
    }


    public AgInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AgInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring G_ID as INTEGER PRIMARY KEY makes it the SQLite rowid, so an insert that
        // leaves it unbound gets a new value, and AUTOINCREMENT keeps ids from being reused after
        // deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"AG_INFO\" (" + //
                "\"G_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: g_id
                "\"ID\" TEXT," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"SELECTION\" TEXT," + // 3: selection
                "\"FENXI\" TEXT," + // 4: fenxi
                "\"ANSWER\" TEXT," + // 5: answer
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"LEVEL\" INTEGER NOT NULL ," + // 7: level
                "\"NOTE_STR\" TEXT," + // 8: noteStr
                "\"PRACTICE_TIMES\" INTEGER NOT NULL ," + // 9: practice_times
                "\"NUM\" INTEGER NOT NULL );"); // 10: num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement adds IF EXISTS, so dropping a table that is not there
        // does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AG_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AgInfo entity) {
        // Bindings from an earlier use of this reused statement are cleared first; otherwise a
        // null field skipped below would keep the old value instead of being bound as NULL.
        stmt.clearBindings();
 
        Long g_id = entity.getG_id();
        // Leaving index 1 unbound binds NULL, which lets SQLite assign the key during an insert.
        if (g_id != null) {
            stmt.bindLong(1, g_id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(4, selection);
        }
 
        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(5, fenxi);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(6, answer);
        }
        // Primitive fields are bound every time, because their columns are NOT NULL.
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getLevel());
 
        String noteStr = entity.getNoteStr();
        if (noteStr != null) {
            stmt.bindString(9, noteStr);
        }
        stmt.bindLong(10, entity.getPractice_times());
        stmt.bindLong(11, entity.getNum());
    }

    /**
     * Same binding as the Database overload, but for the Android SQLiteStatement; the two bodies
     * must be kept in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AgInfo entity) {
        stmt.clearBindings();
 
        Long g_id = entity.getG_id();
        if (g_id != null) {
            stmt.bindLong(1, g_id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(4, selection);
        }
 
        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(5, fenxi);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(6, answer);
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getLevel());
 
        String noteStr = entity.getNoteStr();
        if (noteStr != null) {
            stmt.bindString(9, noteStr);
        }
        stmt.bindLong(10, entity.getPractice_times());
        stmt.bindLong(11, entity.getNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in column offset+0; the offset lets the same reader work when the AG_INFO
        // columns come after other columns in a cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AgInfo readEntity(Cursor cursor, int offset) {
        // Argument order must match the AgInfo constructor and the column layout; for example,
        // offset+8 goes to noteStr only because both list it ninth.
        AgInfo entity = new AgInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // g_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // selection
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fenxi
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // answer
            cursor.getInt(offset + 6), // type
            cursor.getInt(offset + 7), // level
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // noteStr
            cursor.getInt(offset + 9), // practice_times
            cursor.getInt(offset + 10) // num
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AgInfo entity, int offset) {
        // Refreshes an existing object in place, using the same column-to-field mapping as the
        // readEntity overload that builds a new object.
        entity.setG_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSelection(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFenxi(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnswer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Integer columns are read without an isNull check because they are declared NOT NULL.
        entity.setType(cursor.getInt(offset + 6));
        entity.setLevel(cursor.getInt(offset + 7));
        entity.setNoteStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPractice_times(cursor.getInt(offset + 9));
        entity.setNum(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AgInfo entity, long rowId) {
        // Writes the SQLite row id into the entity so that later updates and deletes can find the
        // row; rowId equals G_ID because G_ID is the INTEGER PRIMARY KEY.
        entity.setG_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AgInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getG_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AgInfo entity) {
        // A null g_id marks an entity that has not been inserted yet.
        return entity.getG_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO call updateKeyAfterInsert, so g_id is filled in after an
        // insert.
        return true;
    }
    
}
