/*
 * Enters codes into InviteCodeInputDialog, shown on a plain host activity with the app pointed at
 * a local test server. submit fills etCode and clicks tvSure. An empty or five-character code only
 * toasts a prompt and sends nothing to /api/user/invite. XS8K2Q is accepted, stored under
 * inviteCode and shown in a new InviteCodeBindDialog. ABCDEF is refused, and the server's message
 * is toasted.
 */
package com.zalratec.vmnovel.dialog;

import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.gg.ssp.SspTestSupport;
import com.zalratec.vmnovel.AppTestSupport;
import com.zalratec.vmnovel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Entering an invite code. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeInputDialogTest {
    private StandInServer server;
    private InviteCodeInputDialog dialog;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.start();
        dialog = new InviteCodeInputDialog(AppTestSupport.host());
        dialog.show();
    }

    @After
    public void tearDown() throws Exception {
        SspTestSupport.stop(server);
    }

    private void submit(String code) {
        ((EditText) dialog.findViewById(R.id.etCode)).setText(code);
        dialog.findViewById(R.id.tvSure).performClick();
    }

    @Test
    public void emptyAndShortCodesArePromptedForAndNotSent() {
        submit("");
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        submit("XS8K2");
        assertEquals("请输入完整的邀请码", ShadowToast.getTextOfLatestToast());
        // The dialog stays open after both prompts.
        assertTrue(dialog.isShowing());
        assertTrue(server.hits("/api/user/invite").isEmpty());
    }

    @Test
    public void acceptedCodeIsSavedAndShownInTheSuccessDialog() {
        submit("XS8K2Q");
        // The dialog closes only after the server answers, so the close is awaited.
        SspTestSupport.await(() -> !dialog.isShowing());
        assertEquals("XS8K2Q", SPUtils.getInstance().getString("inviteCode"));
        // The newest dialog is the success dialog, opened as the input dialog closed.
        InviteCodeBindDialog success = (InviteCodeBindDialog) ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        assertEquals("XS8K2Q", ((TextView) success.findViewById(R.id.tvCode)).getText().toString());
    }

    @Test
    public void refusedCodeShowsTheServerMessage() {
        submit("ABCDEF");
        SspTestSupport.await(() -> !dialog.isShowing());
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        // SPUtils returns an empty string for a missing key, so nothing was stored.
        assertEquals("", SPUtils.getInstance().getString("inviteCode"));
        // No new dialog appeared: the latest is still the closed input dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
