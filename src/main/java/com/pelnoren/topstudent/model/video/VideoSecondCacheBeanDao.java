/*
 * Maps VideoSecondCacheBean to a two-column SQLite table through greenDAO: createTable and
 * dropTable manage the schema, bindValues writes an entity into an insert or update statement, and
 * readEntity rebuilds one from a cursor. The item list passes through the shared converter both
 * ways as JSON text. Column order, 0 for the key and 1 for the list, must match across Properties,
 * the CREATE statement, the bind indexes (which are 1-based) and the cursor offsets.
 */
package com.pelnoren.topstudent.model.video;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelnoren.topstudent.entity.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoSecondCacheBeanDao extends AbstractDao<VideoSecondCacheBean, Long> {

    public static final String TABLENAME = "VIDEO_SECOND_CACHE_BEAN";

    /** Properties of entity VideoSecondCacheBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        public final static Property Id= new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as String because the column holds the converter's JSON text, not the list
         * itself.
         */
        public final static Property KnowledgeBeans = new Property(1, String.class, "knowledgeBeans", false, "KNOWLEDGE_BEANS");
    }

    private final KnowledgeItemListConverter converter = new KnowledgeItemListConverter();

    public VideoSecondCacheBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is, so changes to this statement
        // do not reach a table that already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_SECOND_CACHE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KNOWLEDGE_BEANS\" TEXT);"); // 1: knowledgeBeans
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_SECOND_CACHE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoSecondCacheBean entity) {
        // Statements are reused, so clearing first makes a null id or absent list bind as SQL NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With no id bound, SQLite picks the next rowid for the INTEGER PRIMARY KEY column, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<SecondLevelVideoKnowledgeItemBean> knowledgeBeans = entity.getKnowledgeBeans();
        // the converter maps an empty list to null, which cannot be bound
        if (knowledgeBeans != null && !knowledgeBeans.isEmpty()) {
            stmt.bindString(2, converter.convertToDatabaseValue(knowledgeBeans));
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoSecondCacheBean entity) {
        // Same steps as the SQLiteStatement overload; the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<SecondLevelVideoKnowledgeItemBean> knowledgeBeans = entity.getKnowledgeBeans();
        // the converter maps an empty list to null, which cannot be bound
        if (knowledgeBeans != null && !knowledgeBeans.isEmpty()) {
            stmt.bindString(2, converter.convertToDatabaseValue(knowledgeBeans));
        }
    }

    @Override
    public Long getKey(VideoSecondCacheBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoSecondCacheBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public VideoSecondCacheBean readEntity(Cursor cursor, int offset) {
        // Offsets are relative to this entity's first column in the cursor; with offset 0, _id is
        // read at 0 and the JSON at 1.
        VideoSecondCacheBean entity = new VideoSecondCacheBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : converter.convertToEntityProperty(cursor.getString(offset + 1)) // knowledgeBeans
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoSecondCacheBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKnowledgeBeans(cursor.isNull(offset + 1) ? null : converter.convertToEntityProperty(cursor.getString(offset + 1)));
     }

    @Override
    protected final Long updateKeyAfterInsert(VideoSecondCacheBean entity, long rowId) {
        // Writes the generated row id into the entity so later updates and deletes by key find the
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
