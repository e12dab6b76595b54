// A small replacement for LitePal's LitePalSupport: the base class of the models, with save().
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    /** Row id of the row this object was read from or saved to; 0 for a new object. */
    long baseObjId;

    /** Inserts a new row, or updates the row this object came from (its simple fields only). */
    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = getClass().getSimpleName();
            ContentValues values = new ContentValues();
            for (Field field : QueryHandler.fieldsOf(getClass())) {
                if (QueryHandler.isSimple(field.getType()) && !"id".equalsIgnoreCase(field.getName())) {
                    putValue(values, field.getName(), field.get(this));
                }
            }
            if (baseObjId > 0) {
                db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
                return true;
            }
            long rowId = db.insert(table, null, values);
            if (rowId == -1) {
                return false;
            }
            baseObjId = rowId;
            for (Field field : QueryHandler.fieldsOf(getClass())) {
                if ("id".equalsIgnoreCase(field.getName())) {
                    QueryHandler.setValue(field, this, rowId);
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void putValue(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Double) {
            values.put(key, (Double) value);
        } else if (value instanceof Float) {
            values.put(key, (Float) value);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value);
        } else {
            values.put(key, value.toString());
        }
    }
}
