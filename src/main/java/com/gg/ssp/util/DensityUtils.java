/*
 * Reads the screen size and density from the runtime context's display metrics and converts dp to
 * pixels.
 */
package com.gg.ssp.util;

import com.gg.ssp.download.task.AppRuntime;

public class DensityUtils {

    public static int getScreenWidth() {
        return AppRuntime.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppRuntime.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(float value) {
        // Adds 0.5 before truncating so the result rounds: at density 2.75, 10 dp gives 27.5 +
        // 0.5, which is 28 px.
        return (int) (dpToPxF(value) + 0.5F);
    }

    public static float dpToPxF(float value) {
        final float scale = AppRuntime.getContext().getResources().getDisplayMetrics().density;
        return value * scale;
    }
}
