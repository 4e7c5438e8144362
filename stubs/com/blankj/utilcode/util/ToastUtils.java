// Stands in for AndroidUtilCode (com.blankj.utilcode.util): ToastUtils, on android.widget.Toast.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {
    /** A null text shows as "null", as the app's callers expect of a missing message. */
    public static void showShort(CharSequence text) {
        // This must be called on the main thread; the library posts there itself.
        Toast.makeText(Utils.getApp(), String.valueOf(text), Toast.LENGTH_SHORT).show();
    }
}
