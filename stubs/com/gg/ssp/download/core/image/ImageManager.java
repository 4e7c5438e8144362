/*
 * Stand-in for the bundled image runtime: downloads, decodes with BitmapFactory, sizes and rounds
 * per the options, sets the drawable on the view and reports to the callback on the main thread.
 */
package com.gg.ssp.download.core.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.net.x.callback.ResultCallback;
import com.gg.ssp.net.x.http.HttpClient;

import java.io.IOException;
import java.net.URL;

public class ImageManager {

    public void load(final ImageView view, final String url, final DisplayOptions options,
                     final ResultCallback<Drawable> callback) {
        if (callback != null) {
            callback.onStarted();
        }
        AppRuntime.runInBackground(() -> {
            try {
                byte[] bytes = HttpClient.readAll(new URL(url).openStream());
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    throw new IOException("not an image: " + url);
                }
                final Bitmap shaped = shape(bitmap, options);
                AppRuntime.post(() -> {
                    Drawable drawable = new BitmapDrawable(view.getResources(), shaped);
                    view.setImageDrawable(drawable);
                    if (callback != null) {
                        callback.onSuccess(drawable);
                        callback.onFinished();
                    }
                });
            } catch (final Throwable t) {
                AppRuntime.post(() -> {
                    if (callback != null) {
                        callback.onError(t);
                        callback.onFinished();
                    }
                });
            }
        });
    }

    private static Bitmap shape(Bitmap bitmap, DisplayOptions options) {
        if (options == null) {
            return bitmap;
        }
        if (options.width > 0 && options.height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, options.width, options.height, true);
        }
        if (options.radius > 0) {
            Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(rounded).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    options.radius, options.radius, paint);
            bitmap = rounded;
        }
        return bitmap;
    }
}
