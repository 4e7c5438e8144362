/*
 * A context over the runtime context whose window service is a SafeWindowManager.
 * getApplicationContext returns the wrapper itself, so code that switches to the application
 * context still gets the safe window manager.
 */
package com.gg.ssp.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import com.gg.ssp.download.task.AppRuntime;

final class ToastContextWrapper extends ContextWrapper {

    ToastContextWrapper() {
        super(AppRuntime.getContext());
    }

    @Override
    public Object getSystemService(@NonNull String name) {
        Context context = getBaseContext();
        if (Context.WINDOW_SERVICE.equals(name)) {
            // A new wrapper is made on each request; it holds only the delegate.
            return new SafeWindowManager((WindowManager) context.getSystemService(name));
        }

        return context.getSystemService(name);
    }

    @Override
    public Context getApplicationContext() {
        return this;
    }

}
