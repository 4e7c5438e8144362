/*
 * Stand-in for the bundled db runtime: maps @Table/@Column classes onto SQLite through
 * android.database.sqlite, with every value bound as a parameter.
 */
package com.gg.ssp.common.runtime.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gg.ssp.net.x.core.db.sqlite.WhereBuilder;
import com.gg.ssp.net.x.ex.DbException;
import com.gg.ssp.net.x.db.table.ColumnEntity;
import com.gg.ssp.net.x.db.table.TableEntity;

public class DbManager {
    private final SQLiteOpenHelper helper;

    public DbManager(Context context, DbConfig config) {
        helper = new SQLiteOpenHelper(context, config.getDbName(), null, config.getDbVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public <T> Selector<T> selector(Class<T> type) throws DbException {
        return new Selector<>(table(type));
    }

    public void save(Object entity) throws DbException {
        TableEntity<?> table = table(entity.getClass());
        ContentValues values = new ContentValues();
        ColumnEntity id = table.getId();
        for (ColumnEntity column : table.getColumns()) {
            Object value = column.getFieldValue(entity);
            if (column == id && value instanceof Number && ((Number) value).longValue() == 0) {
                continue;
            }
            putValue(values, column.getName(), value);
        }
        try {
            long rowId = helper.getWritableDatabase().insertOrThrow(table.getName(), null, values);
            if (id != null) {
                id.setAutoIncrementId(entity, rowId);
            }
        } catch (RuntimeException e) {
            throw new DbException(e.getMessage(), e);
        }
    }

    public void delete(Class<?> type, WhereBuilder where) throws DbException {
        TableEntity<?> table = table(type);
        try {
            helper.getWritableDatabase().delete(table.getName(), where.getSql(), where.getArgs());
        } catch (RuntimeException e) {
            throw new DbException(e.getMessage(), e);
        }
    }

    private static void putValue(ContentValues values, String name, Object value) {
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Boolean) {
            values.put(name, (Boolean) value ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(name, ((Number) value).longValue());
        } else {
            values.put(name, value.toString());
        }
    }

    /** Creates the table on first use and runs its onCreated statement once, right after. */
    private <T> TableEntity<T> table(Class<T> type) throws DbException {
        TableEntity<T> table = TableEntity.get(type);
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{table.getName()})) {
                if (c.moveToFirst()) {
                    return table;
                }
            }
            db.execSQL(table.getCreateSql());
            if (table.getOnCreated() != null && table.getOnCreated().length() > 0) {
                db.execSQL(table.getOnCreated());
            }
            return table;
        } catch (RuntimeException e) {
            throw new DbException(e.getMessage(), e);
        }
    }

    public class Selector<T> {
        private final TableEntity<T> table;
        private WhereBuilder where;

        Selector(TableEntity<T> table) {
            this.table = table;
        }

        public Selector<T> where(String column, String op, Object value) {
            where = WhereBuilder.b(column, op, value);
            return this;
        }

        public Selector<T> and(String column, String op, Object value) {
            where.and(column, op, value);
            return this;
        }

        public T findFirst() throws DbException {
            String sql = "SELECT * FROM " + table.getName()
                    + (where == null ? "" : " WHERE " + where.getSql()) + " LIMIT 1";
            try (Cursor c = helper.getReadableDatabase().rawQuery(sql, where == null ? null : where.getArgs())) {
                return c.moveToFirst() ? table.fromCursor(c) : null;
            } catch (RuntimeException e) {
                throw new DbException(e.getMessage(), e);
            }
        }
    }
}
