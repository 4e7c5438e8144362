/*
 * Shows one VipInviteDialog on a plain host activity three times and clicks a different control
 * each time. vVip starts VipAt, vInvite starts InviteCodeAt and iv_closeBtn starts nothing, and
 * each click dismisses the dialog. nextStarted takes the started intents off in turn, so the final
 * null shows that the close click added none.
 */
package com.zalratec.vmnovel.dialog;

import android.app.Activity;

import com.zalratec.vmnovel.AppTestSupport;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.invitecode.InviteCodeAt;
import com.zalratec.vmnovel.ui.activity.vip.VipAt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Choosing VIP or an invite code to go ad-free. */
@RunWith(RobolectricTestRunner.class)
public class VipInviteDialogTest {

    @Test
    public void eachChoiceOpensItsScreenAndCloseOnlyDismisses() {
        Activity host = AppTestSupport.host();
        VipInviteDialog dialog = new VipInviteDialog(host, 0);
        dialog.show();
        dialog.findViewById(R.id.vVip).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(VipAt.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());

        dialog.show();
        dialog.findViewById(R.id.vInvite).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(InviteCodeAt.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());

        dialog.show();
        dialog.findViewById(R.id.iv_closeBtn).performClick();
        assertFalse(dialog.isShowing());
        assertNull(AppTestSupport.nextStarted());
    }
}
