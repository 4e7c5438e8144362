package com.gg.ssp;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.gg.ssp.ggs.entity.SspError;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host app's side of the ad views: an activity with a container, listeners that record what
 * they receive, taps, the passing of time, and a device that can play the stand-in's video.
 */
public final class SspHost {
    private SspHost() {
    }

    /** A started, visible host activity whose content is an empty FrameLayout container. */
    public static Activity activity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // container() relies on this FrameLayout being the first child of the content view.
        activity.setContentView(new FrameLayout(activity));
        return activity;
    }

    public static FrameLayout container(Activity activity) {
        // This works only for activities built by activity(); on others the first child may be
        // missing or not a FrameLayout.
        return (FrameLayout) ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The device's player knows the video (the URL and the cached file) as this long. */
    public static void videoPlays(int durationMs) {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(durationMs, 0);
        // Every data source gets the same info, so any URL or file the SDK plays has this
        // duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> info);
    }

    /** A finger down and up at the view's centre. */
    public static void tap(View view) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share the down time, and the up comes 50 ms later. The view must already be
        // laid out, or the tap lands at 0,0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lets the main looper's clock run on. */
    public static void idle(long ms) {
        // Runs what falls due within ms; work posted further ahead stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Records each call on a listener interface: its name, and its first argument. */
    public static final class Calls implements InvocationHandler {
        /**
         * Copy-on-write, so the test can read the names while a listener call adds to them from
         * another thread.
         */
        public final List<String> names = new CopyOnWriteArrayList<>();
        private final Map<String, Object> lastArg = new ConcurrentHashMap<>();

        public <T> T as(Class<T> type) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Object's own methods are answered on the proxy and not recorded, so equals, hashCode
            // and toString work when the SDK stores or logs the listener.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "Calls";
            }
            // Only the first argument is kept; a call without arguments records the bare name.
            Object arg = args == null ? null : args[0];
            if (arg != null) {
                lastArg.put(method.getName(), arg);
            }
            // An SspError shows as its code and a view as its class name, e.g.
            // "onLoaded:FrameLayout".
            names.add(method.getName() + (arg == null ? ""
                    : ":" + (arg instanceof SspError ? ((SspError) arg).getCode()
                    : arg instanceof View ? arg.getClass().getSimpleName() : arg)));
            // Null suits only void or object returns; a listener method returning a primitive
            // would throw here.
            return null;
        }

        public int count(String name) {
            int n = 0;
            for (String s : names) {
                // Matches "onClick" and "onClick:…" but not "onClicked".
                if (s.equals(name) || s.startsWith(name + ":")) {
                    n++;
                }
            }
            return n;
        }

        public boolean has(String name) {
            return count(name) > 0;
        }

        @SuppressWarnings("unchecked")
        public <A> A arg(String name) {
            // This is the latest non-null first argument; a later call with null leaves it
            // unchanged.
            return (A) lastArg.get(name);
        }
    }
}
