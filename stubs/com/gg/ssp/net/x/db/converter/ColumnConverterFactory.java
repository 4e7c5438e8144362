/* Stand-in for the bundled db runtime's converter registry: the field types it can store. */
package com.gg.ssp.net.x.db.converter;

import java.util.Arrays;
import java.util.List;

public final class ColumnConverterFactory {
    private static final List<Class<?>> SUPPORTED = Arrays.asList(String.class,
            int.class, Integer.class, long.class, Long.class, boolean.class, Boolean.class,
            float.class, Float.class, double.class, Double.class);

    private ColumnConverterFactory() {
    }

    public static boolean isSupportColumnConverter(Class<?> type) {
        return SUPPORTED.contains(type);
    }
}
