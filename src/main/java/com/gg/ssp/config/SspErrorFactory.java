/*
 * Creates SspError values with fixed codes and messages for ad-loading failures: codes 101 to 109
 * for the named cases and 110 for text the caller supplies. It also exposes a shared single-thread
 * executor.
 */
package com.gg.ssp.config;

import com.gg.ssp.ggs.entity.SspError;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SspErrorFactory {
    /**
     * Created when the class first loads. Its one worker thread runs submitted tasks one at a
     * time, in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static SspError adIdEmptyError() {
        return newError(101, "adId为空");
    }

    public static SspError adRequestFailedError() {
        return newError(102, "广告请求失败");
    }

    public static SspError noAdFilledError() {
        return newError(103, "广告请求成功，但是没有广告填充");
    }

    public static SspError fallbackAdError() {
        return newError(104, "广告请求成功，但是填充的是保底广告");
    }

    public static SspError invalidBidsError() {
        return newError(105, "广告返回的数据异常，BidsBean或nativeBean为空");
    }

    public static SspError promotionAdError() {
        return newError(106, "接口返回广点通广告");
    }

    public static SspError thirdPartyAdError() {
        return newError(107, "接口返回穿山甲广告");
    }

    public static SspError styleTypeError() {
        return newError(108, "styleId类型错误");
    }

    public static SspError imageLoadError() {
        return newError(109, "图片加载失败");
    }
    /**
     * Accepts any code, so callers can reuse 101 to 110; customError always uses 110.
     */
    public static SspError createError(int errorId, String message) {
        return newError(errorId, message);
    }

    /**
     * Single construction point, so each factory call returns a new instance.
     */
    private static SspError newError(int errorId, String message) {
        return new SspError(errorId, message);
    }

    public static SspError customError(String message) {
        return createError(110, message);
    }
}
