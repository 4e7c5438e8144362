/*
 * Runs the same check on InviteCodeBindDialog and InviteCodeDisplayDialog, each given the code
 * XS8K2Q on a plain host activity. The code appears in tvCode, and tvSure, ivClose and a touch
 * outside each dismiss the dialog. The dialog is shown again before each dismissal, so every route
 * starts from a showing dialog.
 */
package com.zalratec.vmnovel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zalratec.vmnovel.AppTestSupport;
import com.zalratec.vmnovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The invite code bind and display dialogs. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeDialogsTest {

    /** Shows the code; confirm, close and a tap outside each dismiss. */
    private static void showsCodeAndDismisses(Dialog dialog) {
        dialog.show();
        assertEquals("XS8K2Q", ((TextView) dialog.findViewById(R.id.tvCode)).getText().toString());
        dialog.findViewById(R.id.tvSure).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        // An ACTION_OUTSIDE event delivered to onTouchEvent imitates a tap outside the window, and
        // the dialog closes on it.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bindDialog() {
        Activity host = AppTestSupport.host();
        showsCodeAndDismisses(new InviteCodeBindDialog(host, "XS8K2Q"));
    }

    @Test
    public void displayDialog() {
        Activity host = AppTestSupport.host();
        showsCodeAndDismisses(new InviteCodeDisplayDialog(host, "XS8K2Q"));
    }
}
