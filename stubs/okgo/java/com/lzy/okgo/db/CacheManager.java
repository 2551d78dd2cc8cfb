// Stand-in for OkGo 3.x com.lzy.okgo.db.CacheManager: the cache table, kept in a small SQLite
// database of the app. Data is stored Java-serialized; data that is not Serializable (e.g. a
// stream) cannot be kept, so replace() then leaves no entry for that key.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Unlike OkGo, whose cache entries also keep the response headers and whose database also holds
 * its cookie, download and upload tables, this stub stores only key, time and serialized data.
 */
public class CacheManager {

    private static final String DB_NAME = "okgo.db";
    private static final String TABLE = "cache";

    public static final CacheManager INSTANCE = new CacheManager();

    private SQLiteOpenHelper helper;

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    private synchronized SQLiteOpenHelper helper() {
        if (helper == null) {
            Context context = OkGo.getInstance().getContext();
            helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE
                            + " (key TEXT PRIMARY KEY, localExpire INTEGER, data BLOB)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper;
    }

    public SQLiteDatabase getReadableDatabase() {
        return helper().getReadableDatabase();
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper().getWritableDatabase();
    }

    /** The entry stored under key, or null. */
    public CacheEntity<?> get(String key) {
        if (key == null) {
            return null;
        }
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"localExpire", "data"},
                "key = ?", new String[]{key}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            CacheEntity<Object> entity = new CacheEntity<>();
            entity.setKey(key);
            entity.setLocalExpire(cursor.getLong(0));
            byte[] bytes = cursor.getBlob(1);
            if (bytes != null) {
                try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
                    entity.setData(in.readObject());
                } catch (Exception e) {
                    return null;
                }
            }
            return entity;
        }
    }

    /** Stores the entry under its key (stamped with the current time), replacing an earlier one. */
    public CacheEntity<?> replace(CacheEntity<?> entity) {
        Object data = entity.getData();
        if (data != null && !(data instanceof Serializable)) {
            remove(entity.getKey());
            return entity;
        }
        byte[] bytes = null;
        if (data != null) {
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                try (ObjectOutputStream out = new ObjectOutputStream(buffer)) {
                    out.writeObject(data);
                }
                bytes = buffer.toByteArray();
            } catch (Exception e) {
                remove(entity.getKey());
                return entity;
            }
        }
        // Here replace stamps the time itself; in OkGo the caller sets localExpire when building
        // the entry, and replace also has a form that takes the key.
        entity.setLocalExpire(System.currentTimeMillis());
        ContentValues values = new ContentValues();
        values.put("key", entity.getKey());
        values.put("localExpire", entity.getLocalExpire());
        values.put("data", bytes);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return entity;
    }

    public boolean remove(String key) {
        return getWritableDatabase().delete(TABLE, "key = ?", new String[]{key}) > 0;
    }

    public boolean clear() {
        return getWritableDatabase().delete(TABLE, null, null) > 0;
    }
}
