// Stands in for AndroidUtilCode (com.blankj.utilcode.util): SPUtils, on SharedPreferences ("spUtils" unless named).
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance("spUtils");
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    /** The stored text, "" when none. */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    /** The stored number, 0 when none. */
    public int getInt(String key) {
        // A missing key gives 0 here, unlike the library's SPUtils, which gives -1.
        return sp.getInt(key, 0);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
