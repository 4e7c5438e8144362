/*
 * Handles broadcasts for package installs, updates and removals, plus a custom retry action that
 * restarts a download. For an install, it looks up the ad bid for the package through AdManager2,
 * queues that bid's install_finish tracker URLs in EventReporter, then sends the install event. A
 * removal only sends an uninstall event.
 */
package com.gg.ssp.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.gg.ssp.download.AdManager2;
import com.gg.ssp.ggs.entity.SspEntity;

import java.util.List;

public class SspPackageReceiver extends BroadcastReceiver {

    private void handleInstall(String pkgName) {
        // When no bean exists for the package, no tracker URLs are queued, but the install event
        // below is still sent.
        SspEntity.BidsBean bidsBean = AdManager2.getInstance().getBean(pkgName);
        if (bidsBean != null) {
            List<String> eventsList = VideoCacheManager.getTrackerUrls(bidsBean, "install_finish", true);
            EventReporter.getInstance().addEvents(eventsList);
        }
        EventReporter.getInstance().sendEvent(pkgName, true);
    }

    private void handleUninstall(String pkgName) {
        EventReporter.getInstance().sendEvent(pkgName, false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // The retry action carries its own url, title and bid in extras and returns before the
        // package parsing below.
        if ("NOTIFY_CLICK_RETRY_KEY".equals(action)) {
            String url = intent.getStringExtra("url");
            String title = intent.getStringExtra("title");
            SspEntity.BidsBean bidsBean = intent.getParcelableExtra("bidsBean");
            AdManager2.getInstance().download(context, url, title, bidsBean);
            return;
        }

        String pkgName = intent.getDataString();
        if (!TextUtils.isEmpty(pkgName)) {
            // Package broadcasts carry a data string such as 'package:com.example.app'; removing
            // the prefix leaves the bare package name.
            pkgName = pkgName.replace("package:", "");
        }

        // an update sends a removal and an addition flagged as replacing, then PACKAGE_REPLACED
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        // As a result, a plain install calls handleInstall once and an update calls it once
        // through PACKAGE_REPLACED. The ADDED and REMOVED broadcasts flagged as replacing are
        // skipped, so an update is never reported as an uninstall. Other actions that carry a
        // package do nothing.
        if (TextUtils.isEmpty(pkgName)) {
            return;
        } else if (action.equals(Intent.ACTION_PACKAGE_ADDED) && !replacing) {
            handleInstall(pkgName);
        } else if (action.equals(Intent.ACTION_PACKAGE_REPLACED)) {
            handleInstall(pkgName);
        } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED) && !replacing) {
            handleUninstall(pkgName);
        }
    }
}
