/*
 * Backs a settings screen with data-binding commands. Several of them do nothing, one sets a
 * view's visibility from the pay type, one opens a launcher activity, one reveals user and device
 * details after rapid taps, and one logs the user out. The tap detector keeps its state in
 * clickList and currentIndex: clickList holds tap times, and currentIndex is the index of the
 * newest entry while a tap is being handled. Logout runs from LogoutAction, which shows the
 * loading dialog and disables the tapped view, into apiLogout. There the callback dismisses the
 * dialog, stores the returned login info, posts a login event and re-enables the view.
 */
package com.zalratec.vmnovel.ui.activity.settings

import android.app.Activity
import android.app.Application
import android.databinding.ObservableField
import android.os.Build
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.RegisterResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.module.page.launch.ActivityLauncher
import com.zalratec.vmnovel.net.callback.ApiCallback
import com.zalratec.vmnovel.ui.commonViews.loading.CustomDg
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.EventManager
import com.zalratec.vmnovel.utils.manager.UserManager
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import java.text.SimpleDateFormat

class SettingViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    lateinit var dialog: CustomDg

    var currentIndex = 0
    var isThrottleFirst = true

    var selfView = ObservableField<String>("view")

    /**
     * Tap timestamps in milliseconds from System.currentTimeMillis; SHOW_TIME is the window in
     * milliseconds that the last five taps must fit into.
     */
    val clickList = arrayListOf<Long>()
    val SHOW_TIME = 2000L

    var isShowWe = ObservableField<Int>(View.GONE)

    /**
     * Visibility is decided once, at construction, so a later change to appID does not change it.
     */
    init {
        isShowWe.set(
            if (FunUtils.appID == "feisuxs"
            ) View.GONE else View.VISIBLE
        )
    }


    //关于
    var onAboutClickCommand: BindingCommand<View> = BindingCommand(AboutAction)

    private object AboutAction : BindingConsumer<View> {
        override fun call(view: View?) {
        }
    }


    //版权声明
    var onBQSMClickCommand: BindingCommand<View> = BindingCommand(BqsmAction)

    private object BqsmAction : BindingConsumer<View> {
        override fun call(view: View?) {
        }

    }

    //开通VIP协议
    var viewVipProtocal: BindingCommand<View> = BindingCommand(VipVisibilityAction)

    private object VipVisibilityAction : BindingConsumer<View> {
        override fun call(view: View?) {
            // A pay type of 1 hides the view and any other value shows it; a null view throws
            // here.
            view!!.visibility = if (FunUtils.getAppPayType() == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    }

    //帮助
    var onHelpClickCommand: BindingCommand<View> = BindingCommand(HelpAction)

    private object HelpAction : BindingConsumer<View> {
        override fun call(view: View?) {
        }
    }

    //清除缓存
    var onClearCatchClickCommand: BindingCommand<View> = BindingCommand(ClearCatchAction)

    private object ClearCatchAction : BindingConsumer<View> {
        override fun call(view: View?) {
        }
    }


    //连续快速点击显示用户及设备信息
    var onUserIdClickCommand: BindingCommand<View> = BindingCommand(UserIdAction())

    /**
     * Declared inner so it can read and reset the view model's clickList and currentIndex.
     */
    private inner class UserIdAction : BindingConsumer<View> {
        override fun call(view: View?) {
            if (view is TextView) {
                clickList.add(System.currentTimeMillis())
                // The check first runs on the sixth tap, where index 5 is compared with index 1, a
                // span of five taps. For example, taps at 0, 100, 200, 300, 400 and 500 ms give
                // 500 - 100 = 400, which is under 2000, so the details are shown.
                if (currentIndex > 4) {
                    // 最近5次点击在SHOW_TIME内完成
                    if (clickList[currentIndex] - clickList[currentIndex - 4] < SHOW_TIME) {
                        // freeTime is multiplied by 1000 before formatting; values at or below
                        // 100000000 print an empty string.
                        val freeTimeText = if (XsApp.getInstance().freeTime > 100000000) {
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(XsApp.getInstance().freeTime * 1000)
                        } else {
                            ""
                        }
                        view.text = "用户id：" + UserManager.getUid() + "  \nappId：" +
                                FunUtils.appID + "  \n设备号：" +
                                BookApi.getDeviceId() + "\n渠道标识：" + XsApp.getInstance().channel +
                                "  \n版本号：" + com.blankj.utilcode.util.AppUtils.getAppVersionName() +
                                "  \n系统版本：" + Build.VERSION.RELEASE +
                                "\n手机型号：" + com.blankj.utilcode.util.DeviceUtils.getModel() +
                                "\n剩余广告时长：" + freeTimeText
                        clickList.clear()
                        // Reset to -1 here, so the increment below makes it 0 and the index
                        // matches the emptied list again.
                        currentIndex = -1
                        // Removes the view's click listener, so the details stay on screen and
                        // later taps no longer run this code.
                        view.setOnClickListener(null)
                    }
                }
                currentIndex++
                if (currentIndex > 500) {
                    clickList.clear()
                    currentIndex = 0
                }
            }
        }
    }


    //用户协议
    var onYHXYClickCommand: BindingCommand<View> = BindingCommand(YhxyAction)

    private object YhxyAction : BindingConsumer<View> {
        override fun call(view: View?) {
        }
    }

    //隐私权协议
    var onYSQXYClickCommand: BindingCommand<View> = BindingCommand(YsqxyAction)

    private object YsqxyAction : BindingConsumer<View> {
        override fun call(view: View?) {
        }
    }

    var onVersionCodeClickCommand: BindingCommand<View> = BindingCommand(VersionCodeAction)

    private object VersionCodeAction : BindingConsumer<View> {
        override fun call(view: View?) {
            // The launcher only opens when the view's context is an Activity; for any other
            // context the tap does nothing.
            val context = view!!.context
            if (context is Activity) {
                ActivityLauncher.open(context, true)
            }
        }
    }


    /**
     * The textView passed in is the logout control. It is made clickable again when the request
     * finishes or fails.
     */
    fun apiLogout(textView: TextView) {
        showDialog()
        BookApi.getInstance().logout().subscribe(object : ApiCallback<RegisterResp>() {
            override fun getClassType(): Class<RegisterResp> {
                return RegisterResp::class.java
            }

            override fun onFinish(ok: Boolean, resp: RegisterResp?, throwable: Throwable?) {
                super.onFinish(ok, resp, throwable)
                dismissDialog()
                // On a success code, the login info carried in the logout response becomes the
                // stored user, a login event is posted and the cost chapters are fetched again.
                // Otherwise the server message is shown.
                if (FunUtils.isSuccess(resp?.code)) {
                    UserManager.userLogin(resp?.getResult()?.getLogin_info())
                    EventManager.postLoginEvent(true)
                    resp?.getResult()?.getLogin_info()?.token
                    ToastUtils.showShort("退出登录")
                    FunUtils.apiGetCostChapters()
                } else {
                    ToastUtils.showShort(resp?.message)
                }
                // The control stays hidden after a successful logout and is shown again after a
                // failed one.
                textView.visibility = if (FunUtils.isSuccess(resp?.code)) View.GONE else View.VISIBLE
                textView.isClickable = true
            }

            // On an error the control is re-enabled so the user can retry.
            override fun onError(throwable: Throwable?) {
                super.onError(throwable)
                textView.isClickable = true
                ToastUtils.showShort("退出失败")
            }
        })
    }

    //退出登录
    var onLogoutClickCommand: BindingCommand<View> = BindingCommand(LogoutAction())

    /**
     * The view is disabled before the request so that repeated taps cannot start a second logout;
     * only a TextView goes on to start the request.
     */
    private inner class LogoutAction : BindingConsumer<View> {
        override fun call(view: View?) {
            showDialog()
            view!!.isClickable = false
            if (view is TextView) {
                apiLogout(view)
            }
        }
    }
}
