/*
 * Holds the SDK's process-wide settings in static fields and builds the signed JSON bodies sent to
 * the ad server. init must run first: it stores appId and signKey, loads hosts saved by earlier
 * fetches and starts ConfigFetchTask, which may later replace sspHost, uploadInstallHost and
 * dauHost. Every body builder follows one pattern. Parameters go into an insertion-ordered map,
 * and each pair is both put into the JSON object and appended as key=value to a buffer. The buffer
 * plus signKey is then signed into a sig field. The class also resolves storage directories with
 * fallbacks and maps server error codes to messages.
 */
package com.gg.ssp.config;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.text.TextUtils;

import com.gg.ssp.SspGG;
import com.gg.ssp.util.DensityUtils;
import com.gg.ssp.util.DeviceInfo;
import com.gg.ssp.utils.SignUtil;
import com.gg.ssp.download.AdRequester;
import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.core.common.LogController;
import com.gg.ssp.ggs.entity.SspConfigurationBuilder;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class SspConfigManager {
    private static boolean debugMode;
    /**
     * Package-private so ConfigFetchTask can assign them directly; null until init or the fetch
     * sets them.
     */
    static String sspHost;
    static String dauHost;
    private static String appId;
    private static String signKey;
    private static String uploadInstallHost;

    public static void setDebugMode(boolean debugMode) {
        SspConfigManager.debugMode = debugMode;
        // Passing false does not call LogController.setDebug(false), so logging keeps whatever
        // state it had.
        if (debugMode) {
            LogController.setDebug(true);
        }
    }

    static void setUploadInstallHost(String uploadInstallHost) {
        SspConfigManager.uploadInstallHost = uploadInstallHost;
    }

    public static String getDownloadDir() {
        return ensureDirectory("Download");
    }

    public static String getVideoCacheDir() {
        return ensureDirectory("ssp_video_cache");
    }

    private static void startConfigTask() {
        AppRuntime.getInstance().execute(new ConfigFetchTask());
    }

    /**
     * Called from ConfigFetchTask after the config is applied. Each attempt builds a fresh body,
     * so the retry carries a new callId and sig.
     */
    static void reportDau() {
        JSONObject response = AdRequester.postJson(getDauHost(), SspConfigManager.buildDauParams());
        // retry once when the server answered with a non-zero result
        if (response != null && response.optInt("result") != 0) {
            AdRequester.postJson(getDauHost(), SspConfigManager.buildDauParams());
        }
    }

    public static String getUploadInstallHost() {
        return uploadInstallHost;
    }

    public static String getSspHost() {
        return sspHost;
    }

    public static String getDauHost() {
        // An empty dauHost, which the fetch sets when the server omits dauhost, is replaced by the
        // stored init host or the built-in default, and that result is cached in the field.
        if (TextUtils.isEmpty(dauHost)) {
            dauHost = PreferenceStore.getInstance().getString("SP_INIT_DAU_HOST_KEY",
                    "https://ssp.adhost.example/api/ad/init");
        }
        return dauHost;
    }

    /**
     * Pairs are concatenated with no separator, in insertion order, before signKey is added; for
     * example appId=a, callId=1, deviceId=d, sdkVersion=s signs
     * 'appId=acallId=1deviceId=dsdkVersion=s' followed by signKey. A null value becomes the text
     * null in that string, while JSONObject.put with a null value leaves the key out.
     */
    public static JSONObject buildDauParams() {
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("appId", appId);
        // callId is the current time in milliseconds, so two bodies differ even when the device
        // data is the same.
        parameters.put("callId", String.valueOf(System.currentTimeMillis()));
        parameters.put("deviceId", SspGG.getSspConfiguration().deviceId);
        parameters.put("sdkVersion", DeviceInfo.getSdkVersion());

        JSONObject jsonObject = new JSONObject();
        StringBuffer stringBuffer = new StringBuffer();
        Iterator<Map.Entry<String, String>> iterator = parameters.entrySet().iterator();
        while (iterator.hasNext()) {
            // Exceptions are caught per entry, so one failing pair does not stop the remaining
            // ones.
            try {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                stringBuffer.append(key + "=" + value);
                jsonObject.put(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // signature over the concatenated key=value pairs followed by the sign key
        String sig = SignUtil.sign(stringBuffer.append(signKey).toString());

        try {
            jsonObject.put("sig", sig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @SuppressLint("NewApi")
    private static File getCacheFile(String dirName) {
        String dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && !Environment.isExternalStorageRemovable()) {
            try {
                dir = AppRuntime.getContext().getExternalFilesDir(null).getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(dir)) {
                try {
                    dir = AppRuntime.getContext().getFilesDir().getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (TextUtils.isEmpty(dir)) {
                try {
                    dir = AppRuntime.getContext().getExternalCacheDir().getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (TextUtils.isEmpty(dir)) {
                try {
                    dir = AppRuntime.getContext().getCacheDir().getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                dir = AppRuntime.getContext().getCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return new File(dir + File.separator + dirName);
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * apps goes into install_app_list when isInstall is true and into uninstall_app_list
     * otherwise. The other list, gz and v are sent as empty strings but still signed, so for
     * example 'gz=' is part of the signed text.
     */
    public static JSONObject buildInstallReport(String apps, boolean isInstall) {
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("appId", appId);
        parameters.put("callId", String.valueOf(System.currentTimeMillis()));
        parameters.put("deviceId", SspGG.getSspConfiguration().deviceId);
        parameters.put("gz", "");
        if (isInstall) {
            parameters.put("install_app_list", apps);
            parameters.put("uninstall_app_list", "");
        } else {
            parameters.put("install_app_list", "");
            parameters.put("uninstall_app_list", apps);
        }

        parameters.put("v", "");

        JSONObject jsonObject = new JSONObject();
        StringBuffer stringBuffer = new StringBuffer();
        Iterator<Map.Entry<String, String>> iterator = parameters.entrySet().iterator();
        while (iterator.hasNext()) {
            try {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                stringBuffer.append(key + "=" + value);
                jsonObject.put(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String sig = SignUtil.sign(stringBuffer.append(signKey).toString());

        try {
            jsonObject.put("sig", sig);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Must come before any body builder, since appId and signKey are otherwise null and are signed
     * as such. Stored hosts are read before the fetch starts, so this session uses the values
     * saved by the previous fetch until a new fetch sets them.
     */
    public static void init(String appId, String signKey) {
        SspConfigManager.appId = appId;
        SspConfigManager.signKey = signKey;
        sspHost = PreferenceStore.getInstance().getString("SP_SDK_HOST_KEY", "https://ssp.adhost.example/api/ad/v3/get");
        uploadInstallHost = PreferenceStore.getInstance().getString("SP_UPLOAD_INSTALL_HOST_KEY", "https://ssp.adhost.example/api/ad/report/app");
        SspConfigManager.startConfigTask();
    }

    /**
     * Gathers device and app fields from the SDK configuration, DeviceInfo and DensityUtils, then
     * signs them like the other builders. Keys are inserted in case-insensitive alphabetical
     * order, and that order is the signed order. isLandscape maps orientation to 1 and portrait to
     * 0; adId is sent under p.
     */
    public static JSONObject buildAdRequest(String adId, boolean isLandscape) {
        SspConfigurationBuilder.SspConfiguration configuration = SspGG.getSspConfiguration();
        String androidid = configuration.androidid;
        String appId = SspConfigManager.appId;
        String callId = String.valueOf(System.currentTimeMillis());
        String deviceId = configuration.deviceId;
        String h = String.valueOf(DensityUtils.getScreenHeight());
        String imei = configuration.immiNumber;
        String mac = configuration.mac;
        String make = configuration.phomeMake;
        String model = configuration.phomeModel;
        String osv = DeviceInfo.getOsVersion();
        String ua = configuration.ua;
        String versionCode = String.valueOf(DeviceInfo.getVersionCode());
        String versionName = DeviceInfo.getVersionName();
        String w = String.valueOf(DensityUtils.getScreenWidth());
        String gender = configuration.gender;
        String appname = DeviceInfo.getAppName();
        String packagename = DeviceInfo.getPackageName();

        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("androidid", androidid);
        parameters.put("appId", appId);
        parameters.put("appname", appname);
        parameters.put("callId", callId);
        // carrier, connectiontype, devicetype and os are fixed values, not read from the device.
        parameters.put("carrier", "1");
        parameters.put("connectiontype", "0");
        parameters.put("deviceId", deviceId);
        parameters.put("devicetype", "1");
        parameters.put("gender", gender);
        parameters.put("h", h);
        parameters.put("imei", imei);
        parameters.put("mac", mac);
        parameters.put("make", make);
        parameters.put("model", model);
        parameters.put("orientation", isLandscape ? "1" : "0");
        parameters.put("os", "4");
        parameters.put("osv", osv);
        parameters.put("p", adId);
        parameters.put("packagename", packagename);
        parameters.put("ua", ua);
        parameters.put("versioncode", versionCode);
        parameters.put("versionname", versionName);
        parameters.put("w", w);

        JSONObject jsonObject = new JSONObject();
        StringBuffer stringBuffer = new StringBuffer();
        Iterator<Map.Entry<String, String>> iterator = parameters.entrySet().iterator();
        while (iterator.hasNext()) {
            try {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                stringBuffer.append(key + "=" + value);
                jsonObject.put(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String sig = SignUtil.sign(stringBuffer.append(signKey).toString());

        try {
            jsonObject.put("sig", sig);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Shared by getDownloadDir and getVideoCacheDir, so both sit under the base directory that
     * getCacheFile chooses. An existing directory is reused as is.
     */
    public static String ensureDirectory(String dirName) {
        File file = getCacheFile(dirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Maps the server's numeric result codes to fixed messages. Any code not listed, including 0
     * and the gaps such as 12 to 14, gets the final fallback message.
     */
    public static String getErrorMessage(int errorCode) {
        if (errorCode == 1) {
            return "系统错误";
        } else if (errorCode == 2) {
            return "请求参数错误";
        } else if (errorCode == 3) {
            return "无访问此接口权限";
        } else if (errorCode == 4) {
            return "请求数据重放";
        } else if (errorCode == 5) {
            return "处理异常";
        } else if (errorCode == 6) {
            return "appId错误";
        } else if (errorCode == 7) {
            return "需要登录";
        } else if (errorCode == 8) {
            return "签名（sig值）错误";
        } else if (errorCode == 9) {
            return "版本错误";
        } else if (errorCode == 10) {
            return "方法不存在";
        } else if (errorCode == 11) {
            return "deviceId不存在";
        } else if (errorCode == 15) {
            return "需要升级";
        } else if (errorCode == 16) {
            return "接口因性能被流控";
        } else if (errorCode == 17) {
            return "用户身份非法";
        } else if (errorCode == 22) {
            return "返回参数非法";
        } else if (errorCode == 24) {
            return "用户请求过量";
        } else if (errorCode == 25) {
            return "应用请求过量";
        } else if (errorCode == 31000) {
            return "媒体不存在或者未审核通过";
        } else if (errorCode == 31001) {
            return "广告位不存在或者广告位映射没设置";
        } else if (errorCode == 31002) {
            return "广告位流量分配错误";
        } else {
            return "未知异常";
        }
    }
}
