/*
 * Entry point of the SDK. init sets up logging, stores the app id and secret, then runs the SDK
 * initializer and the config initializer in that order, and logs the app id with the secret
 * masked. A process-wide configuration is held in a static field, and if none was set the first
 * read builds a default one.
 */
package com.gg.ssp;

import android.app.Application;

import com.gg.ssp.config.ConfigInitializer;
import com.gg.ssp.config.SspConfigManager;
import com.gg.ssp.core.sdk.init.SdkInitializer;
import com.gg.ssp.core.common.LogController;
import com.gg.ssp.ggs.entity.SspConfigurationBuilder;
import com.gg.ssp.util.SspLogger;

public class SspGG {

    private static SspConfigurationBuilder.SspConfiguration mSspConfiguration;

    public static void init(Application application, String appid, String appsecret) {
        LogController.init(application);
        SspConfigManager.init(appid, appsecret);
        SdkInitializer.init(application);
        ConfigInitializer.init(application);
        // 日志中不输出 appsecret
        SspLogger.debug(appid + " and ******");
    }

    public static void setDebugMode(boolean enabled) {
        SspConfigManager.setDebugMode(enabled);
    }

    public static void setSspConfiguration(SspConfigurationBuilder.SspConfiguration sspConfiguration) {
        mSspConfiguration = sspConfiguration;
    }

    public static SspConfigurationBuilder.SspConfiguration getSspConfiguration() {
        if (mSspConfiguration == null) {
            // Built lazily, so passing null to setSspConfiguration makes the next read build a
            // fresh default.
            mSspConfiguration = new SspConfigurationBuilder().build();
        }
        return mSspConfiguration;
    }
}
