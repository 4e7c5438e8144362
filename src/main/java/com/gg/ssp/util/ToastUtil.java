/*
 * Shows toasts from any thread by posting a ToastRunnable to a main-looper Handler. Only one toast
 * is kept, in the static toast field, and each new one cancels the previous one. The
 * package-private fields hold the style that ToastRunnable and applyBackground read; -0x1000001
 * for colors and -1 for the others mean unset. showToast is the shared last step, and on Android
 * 7.1 it first swaps in a context whose window manager absorbs add failures.
 */
package com.gg.ssp.util;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gg.ssp.download.task.AppRuntime;

import java.lang.reflect.Field;

public final class ToastUtil {
    /**
     * Written by ToastRunnable on the main thread. cancel may read it from any thread.
     */
    static Toast toast;
    /**
     * Bound to the main looper so show can be called from any thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    static int gravity = -1;
    static int xOffset = -1;
    static int yOffset = -1;
    private static int backgroundColor = -0x1000001;
    private static int backgroundResource = -1;
    static int textColor = -0x1000001;
    static int textSize = -1;

    static void showToast() {
        // Android 7.1 上替换 Toast 视图的 Context，避免 BadTokenException 导致崩溃
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                // Sets the toast view's private mContext field by reflection to a
                // ToastContextWrapper, so the window manager looked up through that context is a
                // SafeWindowManager. If this fails, for example because the field is absent, the
                // error is printed and the toast is shown unchanged.
                Field contextField = View.class.getDeclaredField("mContext");
                contextField.setAccessible(true);
                contextField.set(toast.getView(), new ToastContextWrapper());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        toast.show();

    }

    static void applyBackground(TextView tv) {
        // A background resource wins over a color. The text view's own background is cleared so
        // that only the resource shows.
        if (backgroundResource != -1) {
            toast.getView().setBackgroundResource(backgroundResource);
            tv.setBackgroundColor(0);
        } else if (backgroundColor != -0x1000001) {

            View toastView = toast.getView();
            Drawable toastDrawable = toastView.getBackground();
            Drawable tvDrawable = tv.getBackground();

            // SRC_IN keeps each drawable's shape and alpha but paints it in backgroundColor. When
            // both views have a background, only the outer one is tinted and the inner one is
            // cleared so the two don't stack. When neither has one, the color is set as a plain
            // background.
            if (toastDrawable != null && tvDrawable != null) {
                toastDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
                tv.setBackgroundColor(0);
            } else if (toastDrawable != null) {
                toastDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
            } else if (tvDrawable != null) {
                tvDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
            } else {
                toastView.setBackgroundColor(backgroundColor);
            }
        }

    }

    public static void show(@NonNull CharSequence text) {
        showWithDuration(text, Toast.LENGTH_SHORT);
    }

    public static void show(@StringRes int resId) {
        showResId(resId, Toast.LENGTH_SHORT);
    }

    public static void cancel() {
        // Calling cancel on a toast that is already gone has no visible effect.
        if (toast != null)
            toast.cancel();
    }

    private static void showResId(@StringRes int resId, int duration) {
        CharSequence text = AppRuntime.getContext().getResources().getText(resId);
        // toString drops any styled spans from the resource text.
        showWithDuration(text.toString(), duration);
    }

    private static void showWithDuration(CharSequence text, int duration) {
        handler.post(new ToastRunnable(text, duration));
    }

}
