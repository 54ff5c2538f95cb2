// Stands in for LitePal's model base (org.litepal.crud.DataSupport): a subclass is a table named after the class,
// its fields of plain types are its columns (lower case), and a field "id" is the row id, which save() sets.
// Where clauses are LitePal's: the clause first, then its values, which go in as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class DataSupport {
    private long baseObjId;

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if (value instanceof Boolean) {
                    values.put(field.getName().toLowerCase(), (Boolean) value ? 1 : 0);
                } else {
                    values.put(field.getName().toLowerCase(), value == null ? null : value.toString());
                }
            }
            String table = table(getClass());
            if (baseObjId > 0) {
                return LitePal.getDatabase().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
            }
            baseObjId = LitePal.getDatabase().insert(table, null, values);
            setId(this, baseObjId);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return baseObjId > 0;
    }

    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int count = LitePal.getDatabase().delete(table(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return count;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, new String[0]);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String table = table(modelClass);
        return LitePal.getDatabase().delete(table, conditions.length == 0 ? null : conditions[0], args(conditions));
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions) {
        List<T> rows = new ArrayList<>();
        String table = table(modelClass);
        try (Cursor cursor = LitePal.getDatabase().query(table, null, conditions.length == 0 ? null : conditions[0],
                args(conditions), null, null, "id")) {
            List<Field> fields = columns(modelClass);
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName().toLowerCase());
                    if (!cursor.isNull(index)) {
                        field.set(row, read(cursor, index, field.getType()));
                    }
                }
                ((DataSupport) row).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
                setId(row, ((DataSupport) row).baseObjId);
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private static String[] args(String[] conditions) {
        return conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        return cursor.getString(index);
    }

    private static void setId(Object row, long id) throws IllegalAccessException {
        for (Class<?> c = row.getClass(); c != DataSupport.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                if (field.getType() == int.class) field.setInt(row, (int) id);
                else if (field.getType() == long.class) field.setLong(row, id);
                return;
            } catch (NoSuchFieldException e) {
                // the id may be declared higher up
            }
        }
    }

    /** The stored fields: plain types, not static, not transient, not ignored, and not the id. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.getName().equals("id")
                        && (column == null || !column.ignore()) && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) return "text";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "real";
        if (type.isPrimitive() && type != char.class && type != byte.class || type == Integer.class
                || type == Long.class || type == Boolean.class) return "integer";
        return null;
    }

    private static String table(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        StringBuilder columns = new StringBuilder();
        for (Field field : columns(modelClass)) {
            columns.append(", ").append(field.getName().toLowerCase()).append(' ').append(sqlType(field.getType()));
        }
        LitePal.ensureTable(table, columns.toString());
        return table;
    }
}
