/*
 * Fetches remote SDK settings from the config host and applies them. Host values go both into
 * SspConfigManager's static fields and into PreferenceStore, so SspConfigManager.init reads them
 * on later starts, while the timeouts and the close flag are only persisted. SspConfigManager.init
 * starts this task through startConfigTask. The fetch may end with a DAU report through
 * SspConfigManager.reportDau, which runs inside the same try block, so its failures are caught
 * here too.
 */
package com.gg.ssp.config;

import android.text.TextUtils;

import com.gg.ssp.SspGG;
import com.gg.ssp.download.AdRequester;
import com.gg.ssp.net.x.common.task.SspAsyncTask;

import org.json.JSONObject;

final class ConfigFetchTask extends SspAsyncTask {
    ConfigFetchTask() {
    }

    @Override
    protected Object doBackground() {
        return this.fetchConfig();
    }

    protected String fetchConfig() {
        try {
            // The server can move the config host: the stored 'thiscloud' value becomes the base
            // URL of the next fetch, not of this one.
            String configUrl = PreferenceStore.getInstance().getString("SP_CONFIG_HOST_KEY", "https://sdk.confighost.example");
            String url = configUrl + "/api/ssp/conf.html";
            // A null response skips every step, so previously stored values stay as they are.
            JSONObject responseJson = AdRequester.requestJson(url);
            if (responseJson != null) {
                JSONObject dataJson = responseJson.optJSONObject("data");
                if (dataJson != null) {
                    String sspHost = dataJson.optString("ssphost");
                    if (!TextUtils.isEmpty(sspHost)) {
                        // Set in memory at once so ad requests made after this point use the new
                        // host.
                        SspConfigManager.sspHost = sspHost;
                        PreferenceStore.getInstance().putString("SP_SDK_HOST_KEY", sspHost);
                    }

                    String uploadSspHost = dataJson.optString("uploadssphost");
                    if (!TextUtils.isEmpty(uploadSspHost)) {
                        SspConfigManager.setUploadInstallHost(uploadSspHost);
                        PreferenceStore.getInstance().putString("SP_UPLOAD_INSTALL_HOST_KEY", uploadSspHost);
                    }

                    String sspConfHost = dataJson.optString("thiscloud");
                    if (!TextUtils.isEmpty(sspConfHost)) {
                        PreferenceStore.getInstance().putString("SP_CONFIG_HOST_KEY", sspConfHost);
                    }

                    // Unlike the hosts, this flag is written on every successful fetch, so a
                    // missing key resets it to false.
                    boolean is1xz = dataJson.optBoolean("1forcexz", false);
                    PreferenceStore.getInstance().putBoolean("SP_VIDEO_FRIST_CLICK_CLOSE_KEY", is1xz);

                    // server value is in seconds, stored in milliseconds
                    int buffertimeout = dataJson.optInt("buffertimeout");
                    // Applied only when the app's own configuration leaves buffertimeout at 0, so
                    // a local setting wins; for example, a server value of 5 is stored as 5000.
                    if (buffertimeout != 0 && SspGG.getSspConfiguration().buffertimeout == 0) {
                        PreferenceStore.getInstance().putInt("SP_VIDEO_TIMEOUT_BUFFER_KEY", buffertimeout * 1000);
                    }

                    int waitextratimeout = dataJson.optInt("waitextratimeout");
                    // Same rule as above, but the value is stored as received, with no seconds
                    // conversion.
                    if (waitextratimeout != 0 && SspGG.getSspConfiguration().waitextratimeout == 0) {
                        PreferenceStore.getInstance().putInt("SP_VIDEO_TIMEOUT_WAITEXTRA_KEY", waitextratimeout);
                    }

                    // Assigned even when the key is absent: optString then yields an empty string,
                    // and getDauHost falls back to the stored or built-in init host.
                    SspConfigManager.dauHost = dataJson.optString("dauhost");
                    // A missing dauflag counts as true, so the report is sent unless the server
                    // turns it off.
                    boolean dauFlag = dataJson.optBoolean("dauflag", true);

                    if (dauFlag) {
                        SspConfigManager.reportDau();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // fetchConfig returns null on every path.
        return null;
    }

    @Override
    protected void onSuccess(Object result) {
        this.onConfigLoaded((String) result);
    }

    /**
     * Empty hook that a subclass can override.
     */
    protected void onConfigLoaded(String url) {
    }

    @Override
    protected void onError(Throwable t, boolean isCallbackError) {
    }
}
