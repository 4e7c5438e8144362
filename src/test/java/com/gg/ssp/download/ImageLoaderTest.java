/*
 * Loads one existing image and one missing image through ImageLoader, with a listener that appends
 * each callback name to a list in arrival order. The successful load must put a bitmap of the
 * requested 32 pixel width on the view and report success. The missing url must report failure and
 * leave its view without a drawable.
 */
package com.gg.ssp.download;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.gg.ssp.SspTestSupport;
import com.gg.ssp.ggs.listener.SspLoadImageListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** An image loaded into a view with its listener told, and a failing url. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        SspTestSupport.stop(server);
    }

    @Test
    public void imageIsSetOnTheViewAndAFailureIsReported() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        List<String> told = new ArrayList<>();
        SspLoadImageListener listener = new SspLoadImageListener() {
            @Override
            public void onSuccess() {
                told.add("success");
            }

            @Override
            public void onFailed() {
                told.add("failed");
            }
        };
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // The 32 is the width the decoded bitmap is asserted to have; the second load uses the
        // overload without a size.
        ImageLoader.load(server.url("/files/icon.png"), view, 32, listener);
        // The load finishes after this call returns, so the list size is polled rather than
        // checked at once.
        SspTestSupport.await(() -> told.size() == 1);
        assertEquals("success", told.get(0));
        assertEquals(32, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());

        ImageView missing = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.load(server.url("/files/missing.png"), missing, listener);
        SspTestSupport.await(() -> told.size() == 2);
        assertEquals("failed", told.get(1));
        // A failed load sets nothing on the view.
        assertNull(missing.getDrawable());
    }
}
