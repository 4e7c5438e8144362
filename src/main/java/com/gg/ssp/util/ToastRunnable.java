/*
 * Builds and shows one toast on the thread that runs it, which ToastUtil makes the main thread. It
 * cancels the previous toast, stores the new one in ToastUtil.toast, applies ToastUtil's static
 * style values, and shows it through ToastUtil.showToast.
 */
package com.gg.ssp.util;

import android.annotation.SuppressLint;
import android.widget.TextView;
import android.widget.Toast;

import com.gg.ssp.download.task.AppRuntime;

final class ToastRunnable implements Runnable {
    final CharSequence text;
    final int duration;

    ToastRunnable(CharSequence text, int duration) {
        this.text = text;
        this.duration = duration;
    }

    @Override
    @SuppressLint("ShowToast")
    public void run() {
        // Cancelling first makes the new message replace the one on screen instead of queueing
        // behind it.
        ToastUtil.cancel();
        ToastUtil.toast = Toast.makeText(AppRuntime.getContext(), text, duration);
        // A text toast has no view for apps targeting Android 11 and later: it is shown unstyled.
        if (ToastUtil.toast.getView() == null) {
            ToastUtil.showToast();
            return;
        }
        TextView tv = (TextView) ToastUtil.toast.getView().findViewById(android.R.id.message);
        // -0x1000001 and -1 mean "not set", matching ToastUtil's defaults, so unset values keep
        // the system style.
        if (ToastUtil.textColor != -0x1000001)
            tv.setTextColor(ToastUtil.textColor);

        if (ToastUtil.textSize != -1)
            tv.setTextSize(ToastUtil.textSize);

        // If any one of the three is set, all three are applied, and the unset ones are passed
        // through as -1.
        if (ToastUtil.gravity != -1 || ToastUtil.xOffset != -1 || ToastUtil.yOffset != -1)
            ToastUtil.toast.setGravity(ToastUtil.gravity, ToastUtil.xOffset, ToastUtil.yOffset);

        ToastUtil.applyBackground(tv);
        ToastUtil.showToast();
    }

}
