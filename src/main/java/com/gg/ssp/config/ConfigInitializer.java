/*
 * Registers one receiver with the application for package broadcasts; each call to init registers
 * another receiver, so calling it twice delivers every broadcast twice.
 */
package com.gg.ssp.config;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers SspPackageReceiver for app installs, replacements and removals.
 */
public class ConfigInitializer {

    public static void init(Application application) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: uri, so without this scheme the filter matches none
        // of them.
        filter.addDataScheme("package");
        // From Android 13 a runtime receiver can be flagged exported or not; older versions have
        // no such flag, hence the two calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(new SspPackageReceiver(), filter, Context.RECEIVER_EXPORTED);
        } else {
            application.registerReceiver(new SspPackageReceiver(), filter);
        }
    }
}
