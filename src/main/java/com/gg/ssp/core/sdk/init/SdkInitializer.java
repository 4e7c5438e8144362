package com.gg.ssp.core.sdk.init;

import android.app.Application;

import com.gg.ssp.config.SspConfigManager;

/**
 * Prepares the SDK's download and video-cache folders.
 */
public class SdkInitializer {

    public static void init(Application application) {
        // The returned paths are discarded; the calls are made only to prepare the folders.
        SspConfigManager.getDownloadDir();
        SspConfigManager.getVideoCacheDir();
    }
}
