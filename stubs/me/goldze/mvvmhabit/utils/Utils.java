// Stands in for MVVMHabit (me.goldze.mvvmhabit): utils.Utils, which keeps the context the library's utilities use.
package me.goldze.mvvmhabit.utils;

import android.content.Context;

public final class Utils {
    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        // Gives null before init here, where MVVMHabit throws.
        return context;
    }
}
