/* Stand-in for the bundled db runtime's table mapping of one @Table class, built on TableUtils. */
package com.gg.ssp.net.x.db.table;

import android.database.Cursor;

import com.gg.ssp.net.x.db.annotation.Table;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class TableEntity<T> {
    private final Class<T> type;
    private final Table table;
    private final LinkedHashMap<String, ColumnEntity> columns;
    private ColumnEntity id;

    private TableEntity(Class<T> type) {
        this.type = type;
        this.table = type.getAnnotation(Table.class);
        this.columns = TableUtils.findColumnMap(type);
        for (ColumnEntity column : columns.values()) {
            if (column.isId()) {
                id = column;
            }
        }
    }

    public static <T> TableEntity<T> get(Class<T> type) {
        return new TableEntity<>(type);
    }

    public String getName() {
        return table.name();
    }

    public String getOnCreated() {
        return table.onCreated();
    }

    public ColumnEntity getId() {
        return id;
    }

    public Collection<ColumnEntity> getColumns() {
        return columns.values();
    }

    public String getCreateSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(getName()).append("\" (");
        String separator = "";
        for (ColumnEntity column : columns.values()) {
            sql.append(separator).append('"').append(column.getName()).append("\" ").append(column.getDbType());
            if (column == id) {
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            }
            separator = ", ";
        }
        return sql.append(')').toString();
    }

    public T fromCursor(Cursor cursor) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (ColumnEntity column : columns.values()) {
                int index = cursor.getColumnIndex(column.getName());
                if (index >= 0) {
                    column.setValue(entity, cursor, index);
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
