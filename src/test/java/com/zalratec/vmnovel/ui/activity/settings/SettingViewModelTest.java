package com.zalratec.vmnovel.ui.activity.settings;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.gg.ssp.SspTestSupport;
import com.zalratec.vmnovel.AppTestSupport;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.LoginInOrOutEvent;
import com.zalratec.vmnovel.data.network.BookApi;
import com.zalratec.vmnovel.module.page.launch.ActivityLauncher;
import com.zalratec.vmnovel.utils.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.RxBus;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The settings screen's actions, tapped on SettingAt's own rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingViewModelTest {
    private StandInServer server;
    private SettingAt host;
    private final List<LoginInOrOutEvent> loginEvents = new ArrayList<>();
    private Disposable subscription;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.start();
        host = Robolectric.buildActivity(SettingAt.class).setup().get();
        // RxBus.getDefault() is one shared bus, so each test adds its own subscriber and tearDown
        // must dispose it; a leftover subscriber would keep adding events to an old test's list.
        subscription = RxBus.getDefault().toObservable(LoginInOrOutEvent.class).subscribe(loginEvents::add);
    }

    @After
    public void tearDown() throws Exception {
        subscription.dispose();
        SspTestSupport.stop(server);
    }

    @Test
    public void vipEntryIsHiddenForPayTypeOneOnly() {
        // The stored pay type is written before vipEntry creates its new screen; the test expects
        // only the value 1 to hide the entry and 2 to show it.
        SPUtils.getInstance().put("app_pay_type", 1);
        assertEquals(View.GONE, vipEntry());
        SPUtils.getInstance().put("app_pay_type", 2);
        assertEquals(View.VISIBLE, vipEntry());
    }

    @Test
    public void sixQuickTapsRevealTheUserInfoAndFreezeIt() {
        SPUtils.getInstance().put("uid", "u42");
        TextView row = host.findViewById(R.id.tv_user_id);
        // Five quick taps only change the row's text to "view"; the sixth replaces it with the
        // user info built from the stored uid, "vmnovel" as appId and BookApi's device id.
        for (int i = 0; i < 5; i++) {
            row.performClick();
        }
        assertEquals("view", row.getText().toString());
        row.performClick();
        String info = row.getText().toString();
        assertTrue(info, info.startsWith("用户id：u42  \nappId：vmnovel  \n设备号：" + BookApi.getDeviceId()));
        // Once the info is shown the row has no click listener left, so further taps cannot change
        // the text again.
        assertFalse(row.hasOnClickListeners());
    }

    @Test
    public void theSameViewModelBoundAgainRevealsTheInfoAgain() {
        // This is a separate view model, not the screen's own, so binding it below stands in for
        // the one kept across a configuration change.
        SettingViewModel viewModel = new SettingViewModel(RuntimeEnvironment.getApplication());
        View root = ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
        TextView row = host.findViewById(R.id.tv_user_id);
        // Round two taps six more times on the same view model after its first reveal, so it
        // passes only if binding again gives back a working reveal instead of the frozen row seen
        // in the previous test.
        for (int round = 0; round < 2; round++) {
            // as after a rotation: the screen's views get the kept view model, and the row its listener back
            DataBindingUtil.bind(root).setVariable(2, viewModel);
            for (int i = 0; i < 6; i++) {
                row.performClick();
            }
            assertTrue(row.getText().toString().startsWith("用户id："));
        }
    }

    @Test
    public void versionRowOpensTheVersionPage() {
        host.findViewById(R.id.tv_version).performClick();
        Intent intent = AppTestSupport.nextStarted();
        assertEquals(ActivityLauncher.class.getName(), intent.getComponent().getClassName());
        // The page is built from the captured intent, and its flag must come out true when opened
        // from the version row.
        assertTrue(Robolectric.buildActivity(ActivityLauncher.class, intent).setup().get().getFlag());
    }

    @Test
    public void logoutContinuesAsTheGuestTheServerNames() {
        // With a token stored the user counts as logged in, so the server's logout succeeds and
        // the app switches to a guest.
        SPUtils.getInstance().put("token", "t-1");
        View button = host.findViewById(R.id.tv_logout);
        button.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // While the request is pending a ProgressDialog is showing and the logout button is not
        // clickable, which blocks a second tap.
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        assertFalse(button.isClickable());
        SspTestSupport.await(() -> !loading.isShowing());
        assertEquals("退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, loginEvents.size());
        // Logging out posts a single event with isLogin true, because the app goes on as the guest
        // uid "guest_" plus the device id.
        assertTrue(loginEvents.get(0).isLogin());
        assertEquals("guest_" + BookApi.getDeviceId(), UserManager.INSTANCE.getUid());
        assertEquals(View.GONE, button.getVisibility());
        assertTrue(button.isClickable());
        SspTestSupport.await(() -> !server.hits("/api/user/cost_chapters").isEmpty());
    }

    @Test
    public void refusedOrFailedLogoutKeepsTheButtonAndShowsWhy() {
        View button = host.findViewById(R.id.tv_logout);
        button.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        SspTestSupport.await(() -> !loading.isShowing());
        // Without a stored token the server refuses, the toast reads "当前未登录" and the button stays
        // visible and clickable.
        assertEquals("当前未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertTrue(button.isClickable());

        // A queued 500 reply makes the second logout fail with the "退出失败" toast; neither the
        // refusal nor the failure posts a login event.
        server.enqueue("/api/user/logout", 500, "{}");
        button.performClick();
        SspTestSupport.await(() -> "退出失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        assertTrue(button.isClickable());
        assertTrue(loginEvents.isEmpty());
    }

    /** The VIP-protocol entry's visibility on a newly started settings screen. */
    private int vipEntry() {
        return Robolectric.buildActivity(SettingAt.class).setup().get().findViewById(R.id.tv_vip_protocal).getVisibility();
    }
}
