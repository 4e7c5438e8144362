/*
 * A WindowManager that forwards every call to the wrapped one. The exception is addView, which
 * catches and logs any throwable instead of passing it to the caller. ToastContextWrapper hands
 * this out as the window service, so a toast whose window token is no longer valid is simply not
 * shown rather than ending the process.
 */
package com.gg.ssp.util;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

final class SafeWindowManager implements WindowManager{
    private final WindowManager delegate;

    SafeWindowManager(@NonNull WindowManager delegate) {
        this.delegate = delegate;
    }

    @Override
    public void addView(View view, android.view.ViewGroup.LayoutParams layoutParams) {
        try {
            // BadTokenException is logged with its message only; any other throwable is logged
            // with its stack trace.
            delegate.addView(view, layoutParams);
        } catch (BadTokenException e) {
            Log.e("WindowManagerWrapper", e.getMessage());
        } catch (Throwable e) {
            Log.e("WindowManagerWrapper", "[addView]", e);
        }
    }

    @Override
    public Display getDefaultDisplay() {
        return delegate.getDefaultDisplay();
    }

    @Override
    public void removeView(View view) {
        delegate.removeView(view);
    }

    @Override
    public void removeViewImmediate(View view) {
        delegate.removeViewImmediate(view);
    }

    @Override
    public void updateViewLayout(View view, android.view.ViewGroup.LayoutParams layoutParams) {
        delegate.updateViewLayout(view, layoutParams);
    }

    @Override
    public void requestAppKeyboardShortcuts(WindowManager.KeyboardShortcutsReceiver receiver, int deviceId) {
        delegate.requestAppKeyboardShortcuts(receiver, deviceId);
    }


    @Override
    public android.graphics.Region getCurrentImeTouchRegion() {
        return delegate.getCurrentImeTouchRegion();
    }
}
