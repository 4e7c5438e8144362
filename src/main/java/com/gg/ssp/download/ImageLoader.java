package com.gg.ssp.download;

import android.widget.ImageView;

import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.download.core.image.DisplayOptions;
import com.gg.ssp.download.core.image.DisplayOptionsBuilder;
import com.gg.ssp.ggs.listener.SspLoadImageListener;

public class ImageLoader {

    /**
     *
     * @param url 图片的地址
     * @param view ImageView 控件
     */
    public static void load(String url, ImageView view) {
        // With a null listener the load result is not reported.
        load(url,view,null);
    }

    /**
     *
     * @param url 图片的地址
     * @param view ImageView 控件
     * @param listener 接口回调，监听图片加载结果
     */
    public static void load(String url, ImageView view, SspLoadImageListener listener) {
        DisplayOptionsBuilder builder = new DisplayOptionsBuilder();
        // Default options: no fixed size and no rounding.
        DisplayOptions options = builder.build();
        loadWithOptions(url, view, options, listener);
    }

    /**
     * 特殊的加载方式，这个加载的图片显示会按照设置的size去显示图片，图片显示圆角
     * @param url 图片的地址
     * @param view ImageView 控件
     * @param iconSize 图片大小
     */
    public static void load(String url, ImageView view, int iconSize) {
        load(url,view,iconSize,null);
    }

    /**
     *
     * @param url 图片的地址
     * @param view ImageView 控件
     * @param iconSize 图片大小
     * @param listener 接口回调，监听图片加载结果
     */
    public static void load(String url, ImageView view, int iconSize, SspLoadImageListener listener) {
        DisplayOptionsBuilder builder = new DisplayOptionsBuilder();
        builder.size(iconSize, iconSize);
        // 既然设置了size，那只要半径大于等于长宽高之一的一半，就可以形成圆形
        builder.radius(iconSize/2);
        DisplayOptions options = builder.build();
        loadWithOptions(url, view, options, listener);
    }

    private static void loadWithOptions(String url, ImageView view, DisplayOptions options, SspLoadImageListener listener) {
        // Each load gets its own callback wrapping the listener, which may be null.
        AppRuntime.getImageLoader().load(view, url, options, new ImageLoadCallback(listener));
    }

}
