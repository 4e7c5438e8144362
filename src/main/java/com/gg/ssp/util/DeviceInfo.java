/*
 * Most lookups read the process context from AppRuntime, so AppRuntime must hold a context before
 * they are called; a few take a Context argument instead. Several lookups return 0, an empty
 * string or false instead of throwing when the package manager or a setting gives nothing. Every
 * Intent this class launches goes through the private startActivity, which adds the new-task flag
 * and swallows launch failures, so callers get no sign that nothing opened. install, installApk
 * and createInstallIntent form one chain: the permission check, then the installer extra, then the
 * intent itself.
 */
package com.gg.ssp.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.gg.ssp.download.AdManager2;
import com.gg.ssp.config.VideoCacheManager;
import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.ui.view.SspInstallPermissionsPopup;
import com.gg.ssp.ui.widget.xpopup.XPopup;

import java.io.File;

/**
 * Device, app and system facts for ad requests, and the system actions a click or a download leads to.
 */
public class DeviceInfo {
    /**
     * Returned by getSdkVersion as a constant; it is not read from the build.
     */
    private static final String SDK_VERSION = "1.0.0";

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Null when the package manager cannot find this app's own package, which getVersionCode turns
     * into 0 and getVersionName into an empty string.
     */
    private static PackageInfo getPackageInfo() {
        try {
            Context context = AppRuntime.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static long getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.getLongVersionCode();
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public static String getAppName() {
        Context context = AppRuntime.getContext();
        // loadLabel returns a CharSequence; String.valueOf turns it into plain text.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getPackageName() {
        return AppRuntime.getContext().getPackageName();
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The setting can be null, so callers get an empty string instead.
        return id == null ? "" : id;
    }

    /**
     * Apps cannot read hardware ids on current Android, so the device id is the Android id.
     */
    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    public static String getMacAddress(Context context) {
        // Any failure, such as a null wifi service or connection info, ends in an empty string.
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The IMEI is not readable by apps on current Android.
     */
    public static String getImmiNumber() {
        return "";
    }

    public static String getPhoneMake() {
        return Build.MANUFACTURER;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getUserAgent(Context context) {
        // Read from the http.agent system property, which the Android runtime fills with its
        // default HTTP user agent; empty when it is absent.
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }

    public static String getString(int resId, Object... args) {
        // Formats the resource with args, as Context.getString does.
        return AppRuntime.getContext().getString(resId, args);
    }

    public static boolean isLowEndDevice(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null activity service counts as not low-end.
        return am != null && am.isLowRamDevice();
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            // The package manager throws NameNotFoundException for an unknown package, which is
            // read as not installed.
            AppRuntime.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A download url goes to the SDK's downloader under the ad's title; any other url opens in the
     * system's viewer for it.
     */
    public static void openUrl(Context context, String url, SspEntity.BidsBean item, boolean download) {
        // A null or empty url does nothing in either branch.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (download) {
            // The title falls back to empty when the bid or its native part is missing; item may
            // still be null when handed to download.
            String title = item != null && item.getNativeX() != null
                    ? VideoCacheManager.getAssetTitle(item.getNativeX().getAssets()) : "";
            AdManager2.getInstance().download(context, url, title, item);
        } else {
            startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * Opens an intent link (intent: scheme or any uri) as the system resolves it.
     */
    public static void openLink(Context context, String link) {
        try {
            // URI_INTENT_SCHEME turns an intent: link into a full Intent with its action,
            // component and extras; a malformed link is caught and printed, so nothing opens.
            startActivity(context, Intent.parseUri(link, Intent.URI_INTENT_SCHEME));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openAppStore(Context context, String storePackage, String appPackage) {
        // The market details uri is limited to storePackage; if that store is absent, the launch
        // fails inside startActivity and is only printed.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        intent.setPackage(storePackage);
        startActivity(context, intent);
    }

    private static void startActivity(Context context, Intent intent) {
        try {
            // The new-task flag lets a non-Activity context, such as the AppRuntime one, start
            // activities; the catch also covers ActivityNotFoundException when nothing handles the
            // intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Intent createInstallIntent(Context context, File apk) {
        // Null when there is no file to install, which installApk treats as nothing to do.
        if (apk == null || !apk.exists()) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file uri with the package archive MIME type, so the system's installer handles it; the
        // read grant applies to this data uri.
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * On Android O and later, while this app may not yet install packages, the permission popup
     * asks for it (and installs once it is given); otherwise the installer opens at once.
     */
    public static void install(Context context, File apk, String appName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !context.getPackageManager().canRequestPackageInstalls()) {
            new XPopup.Builder(context).asCustom(new SspInstallPermissionsPopup(context, apk, getPackageName())).show();
            return;
        }
        // The installer name passed is this app's own package, not the apk's.
        installApk(context, apk, getPackageName());
    }

    public static void installApk(Context context, File apk, String packageName) {
        Intent intent = createInstallIntent(context, apk);
        if (intent != null) {
            // Names the installing app to the system installer.
            intent.putExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME, packageName);
            startActivity(context, intent);
        }
    }
}
