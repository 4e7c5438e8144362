/*
 * Checks DeviceInfo.install when the package manager reports that the app may not request package
 * installs. It writes a small apk file to the cache directory and calls install. It then expects a
 * showing dialog, a toast with the permission request text and a start of the unknown-sources
 * settings screen. Finally it grants the permission and tells the popup its window regained focus,
 * as returning from settings would, and expects the installer intent and the dialog closed.
 */
package com.gg.ssp.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import com.gg.ssp.R;
import com.gg.ssp.SspHost;
import com.gg.ssp.SspTestSupport;
import com.gg.ssp.util.DeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The install-permission popup: asked for before installing while the app may not install packages. */
@RunWith(RobolectricTestRunner.class)
public class SspInstallPermissionsPopupTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
    }

    @After
    public void tearDown() throws Exception {
        SspTestSupport.stop(server);
    }

    @Test
    public void installAsksForThePermissionAndInstallsOnceTheUserGivesIt() throws Exception {
        Activity host = SspHost.activity();
        File apk = new File(host.getCacheDir(), "app.apk");
        // Three bytes are enough, since the assertions only look at the intents and the dialog.
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        shadowOf(host.getPackageManager()).setCanRequestPackageInstalls(false);

        DeviceInfo.install(host, apk, "Demo app");
        // Runs queued main-thread work so the popup is showing before the dialog is read.
        SspHost.idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(host.getString(R.string.ssp_intall_apply_for_right_txt), ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(host).getNextStartedActivity().getAction());

        // the user allows it in the settings screen and comes back to the popup
        shadowOf(host.getPackageManager()).setCanRequestPackageInstalls(true);
        // The popup is the grandparent of the confirm button inside the dialog.
        SspInstallPermissionsPopup popup = (SspInstallPermissionsPopup) dialog.findViewById(R.id.tv_confirm).getParent().getParent();
        // Regaining focus makes the popup check the permission again. Now that it is granted, the
        // popup starts the installer and dismisses the dialog.
        popup.onWindowFocusChanged(true);
        Intent install = shadowOf(host).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(dialog.isShowing());
    }
}
