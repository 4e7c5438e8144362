/* Stand-in for the bundled db runtime's column mapping of one @Column field. */
package com.gg.ssp.net.x.db.table;

import android.database.Cursor;

import com.gg.ssp.net.x.db.annotation.Column;

import java.lang.reflect.Field;

public final class ColumnEntity {
    private final Field field;
    private final String name;
    private final boolean isId;

    ColumnEntity(Class<?> entityType, Field field, Column column) {
        this.field = field;
        this.name = column.name();
        this.isId = column.isId();
        field.setAccessible(true);
    }

    public String getName() {
        return name;
    }

    boolean isId() {
        return isId;
    }

    String getDbType() {
        Class<?> type = field.getType();
        if (type == String.class) {
            return "TEXT";
        }
        return type == float.class || type == Float.class || type == double.class || type == Double.class
                ? "REAL" : "INTEGER";
    }

    public Object getFieldValue(Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setAutoIncrementId(Object entity, long id) {
        Class<?> type = field.getType();
        setField(entity, type == int.class || type == Integer.class ? (Object) (int) id : (Object) id);
    }

    void setValue(Object entity, Cursor cursor, int index) {
        if (cursor.isNull(index)) {
            return;
        }
        Class<?> type = field.getType();
        Object value;
        if (type == String.class) {
            value = cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            value = cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            value = cursor.getLong(index);
        } else if (type == boolean.class || type == Boolean.class) {
            value = cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            value = cursor.getFloat(index);
        } else {
            value = cursor.getDouble(index);
        }
        setField(entity, value);
    }

    private void setField(Object entity, Object value) {
        try {
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
