/*
 * Collects SDK settings through chained setters, then build() fills each blank identity field from
 * DeviceInfo (using the context from AppRuntime) and copies everything into an SspConfiguration
 * through its constructor. Some setters act at once beyond the builder: setStatusColor writes a
 * static color on StatusColor, and the two timeout setters write to PreferenceStore when called,
 * not at build time. build() writes the filled-in values back into the builder's own fields, so a
 * later build() from the same builder reuses them instead of asking the device again.
 */
package com.gg.ssp.ggs.entity;

import android.text.TextUtils;

import com.gg.ssp.config.PreferenceStore;
import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.ui.widget.status.StatusColor;
import com.gg.ssp.util.DeviceInfo;

/**
 * SSP 广告配置构建类
 */
public class SspConfigurationBuilder {

    /**
     * 性别，为空时默认 "1"
     */
    String gender;

    /**
     * 用户的 MAC 地址
     */
    String mac;

    /**
     * Android ID
     */
    String androidid;

    /**
     * 设备码：IMEI/MEID（选填）
     */
    String deviceId;

    /**
     * 设备识别码
     */
    String immiNumber;

    /**
     * 设备生产厂商
     */
    String phomeMake;

    /**
     * 设备型号
     */
    String phomeModel;

    /**
     * 是否允许显示通知
     */
    boolean showNotice;

    /**
     * User-Agent
     */
    String ua;

    /**
     * 是否预缓存视频
     */
    boolean videoCache;

    /**
     * 预加载视频缓存的有效时间，单位：毫秒
     */
    long videoCacheValidity;

    /**
     * 视频缓冲超时时间，单位：秒
     */
    int buffertimeout;

    /**
     * 视频额外等待超时时间，单位：秒
     */
    int waitextratimeout;

    /**
     * Defaults: notices on, video precaching on, and a cache validity of 3 × 60 × 60 × 1000 =
     * 10,800,000 ms (3 hours). The two timeouts stay 0 unless a positive value is set.
     */
    public SspConfigurationBuilder() {
        showNotice = true;
        videoCache = true;
        videoCacheValidity = 3 * 60 * 60 * 1000L;
    }

    /**
     * 设置是否允许显示通知
     *
     * @return {@link SspConfigurationBuilder}
     */
    public SspConfigurationBuilder allowShowNotify(boolean showNotice) {
        this.showNotice = showNotice;
        return this;
    }

    /**
     * A field counts as blank when it is null or empty. Blank fields are filled in the order
     * below, and each filled value is kept in the builder.
     */
    public SspConfiguration build() {
        if (TextUtils.isEmpty(gender)) {
            gender = "1";
        }
        if (TextUtils.isEmpty(androidid)) {
            androidid = DeviceInfo.getAndroidId(AppRuntime.getContext());
        }
        // deviceId is resolved before mac because mac falls back to it just below.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo.getDeviceId(AppRuntime.getContext());
        }
        if (TextUtils.isEmpty(mac)) {
            // If no MAC address can be read, the device ID stands in, so mac ends up blank only
            // when both are blank.
            mac = DeviceInfo.getMacAddress(AppRuntime.getContext());
            if (TextUtils.isEmpty(mac)) {
                mac = deviceId;
            }
        }
        if (TextUtils.isEmpty(immiNumber)) {
            immiNumber = DeviceInfo.getImmiNumber();
        }
        if (TextUtils.isEmpty(phomeMake)) {
            phomeMake = DeviceInfo.getPhoneMake();
        }
        if (TextUtils.isEmpty(phomeModel)) {
            phomeModel = DeviceInfo.getPhoneModel();
        }
        if (TextUtils.isEmpty(ua)) {
            // An empty user agent becomes "default", so ua is never blank in the built
            // configuration.
            ua = DeviceInfo.getUserAgent(AppRuntime.getContext());
            if (TextUtils.isEmpty(ua)) {
                ua = "default";
            }
        }
        // The result copies these fields once; setter calls made on the builder afterwards do not
        // change it.
        return new SspConfiguration(this);
    }

    /**
     * 设置性别
     *
     * @return {@link SspConfigurationBuilder}
     */
    public SspConfigurationBuilder setGender(String gender) {
        this.gender = gender;
        return this;
    }

    /**
     * 自定义状态栏的颜色
     *
     * @return {@link SspConfigurationBuilder}
     */
    public SspConfigurationBuilder setStatusColor(int statusColor) {
        // StatusColor.statusColor is static, so the color applies process-wide as soon as this is
        // called, whether or not build() follows.
        StatusColor.statusColor = statusColor;
        return this;
    }

    /**
     * 设置设备码：IMEI/MEID
     *
     * @param deviceId 设备码，为空时忽略
     * @return {@link SspConfigurationBuilder}
     */
    public SspConfigurationBuilder setDeviceId(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            this.deviceId = deviceId;
        }
        return this;
    }

    /**
     * 是否预缓存视频，默认预缓存
     *
     * @param videoCache 视频开启预缓存为true，关闭预缓存为false
     * @return {@link SspConfigurationBuilder}
     */
    public SspConfigurationBuilder setVideoCache(boolean videoCache) {
        this.videoCache = videoCache;
        return this;
    }

    /**
     * 预缓存视频的有效时间
     *
     * @param videoCacheValidity 预缓存视频的有效时间，单位小时，默认3小时
     * @return {@link SspConfigurationBuilder}
     */
    public SspConfigurationBuilder setVideoCacheValidity(int videoCacheValidity) {
        // Zero and negative hours are ignored and the 3-hour default stays. The product is taken
        // in long arithmetic, so long validities do not overflow.
        if (videoCacheValidity != 0 && videoCacheValidity > 0) {
            // Example: 2 hours gives 2 × 60 × 60 × 1000 = 7,200,000 ms.
            this.videoCacheValidity = videoCacheValidity * 60L * 60 * 1000;
        }
        return this;
    }

    /**
     * 视频缓冲超时时间，单位：秒
     */
    public SspConfigurationBuilder setBuffertimeout(int buffertimeout) {
        if (buffertimeout > 0) {
            this.buffertimeout = buffertimeout;
            // The preference receives milliseconds (5 s is stored as 5000), while the field keeps
            // seconds. A non-positive value changes neither.
            PreferenceStore.getInstance().putInt("SP_VIDEO_TIMEOUT_BUFFER_KEY", buffertimeout * 1000);
        }
        return this;
    }

    /**
     * 视频额外等待超时时间，单位：秒
     */
    public SspConfigurationBuilder setWaitextratimeout(int waitextratimeout) {
        if (waitextratimeout > 0) {
            this.waitextratimeout = waitextratimeout;
            // This preference stores the value in seconds as given, without the ×1000 scaling used
            // for the buffer timeout.
            PreferenceStore.getInstance().putInt("SP_VIDEO_TIMEOUT_WAITEXTRA_KEY", waitextratimeout);
        }
        return this;
    }

    /**
     * Holds the values build() resolved. Its public fields are assigned once, in the constructor.
     */
    public static class SspConfiguration {

        public String gender;

        public String mac;

        public String androidid;

        public String deviceId;

        public String immiNumber;

        public String phomeMake;

        public String phomeModel;

        public boolean showNotice;

        /**
         * User-Agent
         */
        public String ua;

        /**
         * 是否预缓存视频
         */
        public boolean preloadVideoCache;

        /**
         * 预加载视频缓存的有效时间
         */
        public long preloadVideoCacheValidity;

        /**
         * 视频缓冲超时时间
         */
        public int buffertimeout;

        /**
         * 视频额外等待超时时间
         */
        public int waitextratimeout;

        public SspConfiguration(SspConfigurationBuilder builder) {
            this.gender = builder.gender;
            this.mac = builder.mac;
            this.androidid = builder.androidid;
            this.deviceId = builder.deviceId;
            this.immiNumber = builder.immiNumber;
            this.phomeMake = builder.phomeMake;
            this.phomeModel = builder.phomeModel;
            this.showNotice = builder.showNotice;
            this.ua = builder.ua;
            // The builder's videoCache and videoCacheValidity land in the preload-named fields
            // here.
            this.preloadVideoCache = builder.videoCache;
            this.preloadVideoCacheValidity = builder.videoCacheValidity;
            this.buffertimeout = builder.buffertimeout;
            this.waitextratimeout = builder.waitextratimeout;
        }
    }
}
