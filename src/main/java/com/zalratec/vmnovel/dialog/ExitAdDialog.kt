/*
 * Shows a dimmed exit confirmation sheet anchored to the bottom of the screen, with an ad slot.
 * onCreate styles the window, wires the exit, close and ad-area clicks and sets the prompt text.
 * It then calls loadAd, which needs the layout in place. loadAd either fetches an ad through
 * LuomiApi into adsBean or, when no APP_EXIT config exists, shows a bundled drawable. The exit and
 * link actions go through getHostActivity, which setContext can replace after construction.
 */
package com.zalratec.vmnovel.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.api.AdCallBack
import com.zalratec.vmnovel.data.api.LmBean
import com.zalratec.vmnovel.data.api.LuomiApi
import com.zalratec.vmnovel.data.entity.AdPostion
import com.zalratec.vmnovel.ui.activity.website.WebsiteAt
import com.zalratec.vmnovel.ui.service.UpgradeService
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogAdSource
import com.zalratec.vmnovel.utils.LogAdType
import com.zalratec.vmnovel.utils.LogType
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

class ExitAdDialog(context: Activity) : Dialog(context) {
    /**
     * Mutable so setContext can change the activity that the exit and link actions use. The
     * listeners call getHostActivity only when clicked, so they see the latest value.
     */
    private var context: Activity = context
    fun getHostActivity(): Activity {
        return context
    }

    fun setContext(context: Activity) {
        this.context = context
    }

    /**
     * Null until LuomiApi delivers an ad. It stays null after a failed fetch or when there is no
     * config, so the ad-area click does nothing.
     */
    var adsBean: LmBean.AdsBean? = null

    fun loadAd() {
        // A null config skips the network request and falls through to the bundled image with
        // CENTER_INSIDE scaling.
        val bean = FunUtils.getAdBean(AdPostion.APP_EXIT)
        if (bean != null) {
            LuomiApi.getType(LuomiApi.AD.APP_EXIT) {
                // A null result only logs a GET event with status 0. A non-null one stretches the
                // image to fill, reports AD_SHOW and logs SHOW with status 1.
                if (it != null) {
                    adsBean = it
                    findViewById<ImageView>(R.id.iv_img).apply {
                        scaleType = ImageView.ScaleType.FIT_XY
                        ImgLoader.loadImg(this, adsBean?.imgurl)
                    }
                    LuomiApi.lmAdCallBack(it, AdCallBack.AD_SHOW)
                    LogUpUtils.postAdInfoLog(LogType.SHOW, AdPostion.APP_EXIT, LogAdSource.LM, LogAdType.INFO, adSize = 5, status = 1)
                } else {
                    LogUpUtils.postAdInfoLog(LogType.GET, AdPostion.APP_EXIT, LogAdSource.LM, LogAdType.INFO, adSize = 5, status = 0)
                }
            }
        } else {
            findViewById<ImageView>(R.id.iv_img).apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageResource(R.drawable.bg_splash_bottom)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title feature is requested before super.onCreate and setContentView, because a
        // window feature can't be requested once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(true)
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.bottom_menu_animation)//添加动画
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dg_exit_app)
        val layoutParams = window.attributes
        layoutParams.dimAmount = 0.4f
        window.attributes = layoutParams
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.tv_exit).apply {
            setOnClickListener {
                // Exit dismisses the sheet and also finishes the host activity, while tv_close
                // below only dismisses.
                dismiss()
                getHostActivity().finish()
            }
        }
        findViewById<TextView>(R.id.tv_close).apply {
            setOnClickListener {
                dismiss()
            }
        }
        findViewById<RelativeLayout>(R.id.rl_ad).apply {
            setOnClickListener {
                // The guard covers both a missing ad and an ad with no target. An is_link of 2
                // hands the url to UpgradeService.showNotification, and any other value passes the
                // url and wenzi to WebsiteAt. The click is logged only when the guard passes.
                if (!TextUtils.isEmpty(adsBean?.gotourl)) {
                    if (adsBean?.is_link == 2) {
                        UpgradeService.showNotification(getHostActivity(), adsBean?.gotourl)
                    } else {
                        WebsiteAt.start(getHostActivity(), adsBean?.gotourl, adsBean?.wenzi)
                    }
                    LogUpUtils.postAdInfoLog(LogType.CLICK, AdPostion.APP_EXIT, LogAdSource.LM, LogAdType.INFO, adSize = 5, status = 1)
                }
            }
        }
        findViewById<TextView>(R.id.tv_tip).apply {
            text = "确定要退出${FunUtils.getResourceString(R.string.app_name)}吗？"
        }
        loadAd()
    }
}
