// Stands in for MVVMHabit (me.goldze.mvvmhabit): utils.SPUtils, on the "spUtils" SharedPreferences.
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private final SharedPreferences sp;

    private SPUtils() {
        sp = Utils.getContext().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        // A new instance each call here; MVVMHabit caches one per name.
        return new SPUtils();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }
}
