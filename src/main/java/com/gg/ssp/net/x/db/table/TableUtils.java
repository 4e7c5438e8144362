/*
 * Builds the column map for an entity class by reflection, walking from the class up its
 * superclass chain until it reaches Object. findColumnMap creates an insertion-ordered map and
 * lets addColumns2Map fill it recursively, so the fields of the class itself come before those of
 * its ancestors.
 */
package com.gg.ssp.net.x.db.table;

import com.gg.ssp.net.x.common.util.LogUtil;
import com.gg.ssp.net.x.db.annotation.Column;
import com.gg.ssp.net.x.db.converter.ColumnConverterFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;

/*package*/ final class TableUtils {
    private TableUtils() {
    }

    /**
     * Collects the @Column fields of the class and its superclasses, keyed by column name.
     * A name already in the map is not replaced, so subclass fields win.
     */
    private static void addColumns2Map(
            Class<?> entityType,
            HashMap<String, ColumnEntity> columnMap) {
        // Stops the recursion at the root of the class hierarchy, so fields declared by Object are
        // never examined.
        if (Object.class.equals(entityType)) return;
        try {
            Field[] fields = entityType.getDeclaredFields();
            for (Field field : fields) {
                int modify = field.getModifiers();
                // Static and transient fields are never columns, even when they carry the
                // annotation.
                if (Modifier.isStatic(modify) || Modifier.isTransient(modify)) {
                    continue;
                }
                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    // An annotated field whose type has no column converter is skipped without any
                    // error.
                    if (ColumnConverterFactory.isSupportColumnConverter(field.getType())) {
                        ColumnEntity columnEntity = new ColumnEntity(entityType, field, column);
                        if (!columnMap.containsKey(columnEntity.getName())) {
                            columnMap.put(columnEntity.getName(), columnEntity);
                        }
                    }
                }
            }
            addColumns2Map(entityType.getSuperclass(), columnMap);
        } catch (Throwable e) {
            LogUtil.e(e.getMessage(), e);
        }
    }

    /*package*/
    static LinkedHashMap<String, ColumnEntity> findColumnMap(Class<?> tableEntityType) {
        LinkedHashMap<String, ColumnEntity> columnMap = new LinkedHashMap<String, ColumnEntity>();
        addColumns2Map(tableEntityType, columnMap);
        return columnMap;
    }
}
