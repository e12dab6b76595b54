// A small replacement for LitePal's QueryHandler: maps query rows to model objects by reflection.
package org.litepal.crud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class QueryHandler {
    private final SQLiteDatabase db;

    public QueryHandler(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Table = the class's simple name. With isEager, each List field of LitePalSupport children is
     * filled from the child table's "<owner class lowercase>_id" column when it has rows.
     */
    public <T> List<T> find(Class<T> modelClass, String where, String[] args, String limit, boolean isEager) {
        List<T> list = new ArrayList<>();
        List<Field> fields = fieldsOf(modelClass);
        try (Cursor cursor = db.query(modelClass.getSimpleName(), null, where, args, null, null, null, limit)) {
            Map<String, Integer> columns = new HashMap<>();
            String[] names = cursor.getColumnNames();
            for (int i = 0; i < names.length; i++) {
                columns.put(names[i].toLowerCase(Locale.ROOT), i);
            }
            Integer idColumn = columns.get("id");
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    Integer index = columns.get(field.getName().toLowerCase(Locale.ROOT));
                    if (index != null && isSimple(field.getType())) {
                        readColumn(cursor, index, field, model);
                    }
                }
                if (idColumn != null && model instanceof LitePalSupport) {
                    ((LitePalSupport) model).baseObjId = cursor.getLong(idColumn);
                }
                if (isEager && idColumn != null) {
                    loadChildren(modelClass, fields, model, cursor.getLong(idColumn));
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private void loadChildren(Class<?> ownerClass, List<Field> fields, Object owner, long ownerId)
            throws IllegalAccessException {
        for (Field field : fields) {
            if (!List.class.isAssignableFrom(field.getType())) {
                continue;
            }
            Type type = field.getGenericType();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            // Only one-to-many List fields are filled here, unlike LitePal's eager find, which
            // also loads one-to-one and many-to-one fields and fills many-to-many lists through
            // their join tables.
            if (element instanceof Class && LitePalSupport.class.isAssignableFrom((Class<?>) element)) {
                String foreignKey = ownerClass.getSimpleName().toLowerCase(Locale.ROOT) + "_id = ?";
                List<?> children = find((Class<?>) element, foreignKey,
                        new String[]{String.valueOf(ownerId)}, null, false);
                if (!children.isEmpty()) {
                    field.set(owner, children);
                }
            }
        }
    }

    /** Instance fields of the class and its superclasses below LitePalSupport, minus static/transient. */
    static List<Field> fieldsOf(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * Date and byte[] fields count as not simple here, so they are skipped when reading and
     * saving; LitePal itself stores and reads both types.
     */
    static boolean isSimple(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == double.class || type == Double.class || type == float.class || type == Float.class
                || type == boolean.class || type == Boolean.class || type == String.class;
    }

    private static void readColumn(Cursor cursor, int index, Field field, Object model) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index) && !type.isPrimitive()) {
            field.set(model, null);
        } else if (type == String.class) {
            field.set(model, cursor.getString(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getInt(index) != 0);
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(index));
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else {
            setValue(field, model, cursor.getLong(index));
        }
    }

    /** Sets an int/Integer/long/Long field from a long. */
    static void setValue(Field field, Object model, long value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(model, (int) value);
        } else if (type == long.class || type == Long.class) {
            field.set(model, value);
        }
    }
}
