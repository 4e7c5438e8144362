/*
 * Shows a toast from a background thread and then one from a string resource. Robolectric's
 * ShadowToast confirms that both reach the screen and that the second cancels the first. The SDK
 * is started on a local test server first and stopped afterwards.
 */
package com.gg.ssp.util;

import android.widget.Toast;

import com.gg.ssp.R;
import com.gg.ssp.SspTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Toasts: shown from any thread, each replacing the last. */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        SspTestSupport.stop(server);
    }

    @Test
    public void toastFromAWorkerIsShownAndTheNextOneReplacesIt() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        Thread worker = new Thread(() -> ToastUtil.show("from a worker"));
        // join makes sure show has returned on the worker, so the await below covers only the hop
        // to the main thread.
        worker.start();
        worker.join();
        SspTestSupport.await(() -> "from a worker".equals(ShadowToast.getTextOfLatestToast()));
        Toast first = ShadowToast.getLatestToast();
        ToastUtil.show(R.string.ssp_download_faild_txt);
        SspTestSupport.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(first).isCancelled());
        // The count includes the first toast even though it was cancelled.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
