/*
 * Posts one install report, built by SspConfigManager.buildInstallReport from payload and the
 * encrypted flag, to url. EventReporter passes the upload host as url and the event url as
 * payload.
 */
package com.gg.ssp.config;

import com.gg.ssp.download.AdRequester;

import org.json.JSONObject;

class SendEventTask implements Runnable {
    final boolean encrypted;
    final EventReporter reporter;
    final String url;
    final String payload;

    SendEventTask(EventReporter reporter, String url, String payload, boolean encrypted) {
        this.reporter = reporter;
        this.url = url;
        this.payload = payload;
        this.encrypted = encrypted;
    }

    @Override
    public void run() {
        JSONObject jsonObject = AdRequester.postJson(url, SspConfigManager.buildInstallReport(payload, encrypted));

        if (jsonObject != null) {
            jsonObject.optInt("jsonObject");
        }
    }
}
