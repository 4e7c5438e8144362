package com.zalratec.vmnovel.ui.activity.launch

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.PrefKeys
import com.zalratec.vmnovel.StoragePaths
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.data.entity.AdPostion
import com.zalratec.vmnovel.data.entity.AppConfigResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.ApiCallback
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.AdManager
import com.zalratec.vmnovel.utils.manager.AdManagerTTSSP
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

/**
 * The launch screen's model: the app and ad configuration, and the splash slot (AdPostion.SPLASH).
 */
class LaunchVM(application: Application) : BaseViewModel<BaseModel>(application) {

    /** Raised once the configuration is in and the splash slot has an ad. */
    val loadAdEvent = MutableLiveData<Boolean>()

    /** Raised once the configuration is in and the splash slot has none. */
    val noAdEvent = MutableLiveData<Boolean>()

    /** The splash slot's merchant code (StoragePaths.codeSix, codeFourteen, ...). */
    val preloadAdEvent = MutableLiveData<String>()

    /** The splash slot's configuration, null when it has none. */
    var adBean: AdBean? = null

    /** The skip text of an ad's countdown. */
    val tvSkipVisibility = ObservableField<Int>(View.GONE)

    /** The countdown bar with its skip control. */
    val vmSkipVisibility = ObservableField<Int>(View.GONE)

    /** Set by the skip control: the countdown ends at its next step. */
    var skipFlag = false

    /**
     * Fetches the app configuration, then the ad configuration (kept as before when a fetch fails),
     * inits the SDK when merchant 14 is configured, calls back, and raises loadAdEvent or noAdEvent.
     */
    fun initData(pushExtras: String?, callback: () -> Unit) {
        BookApi.getInstance().getAppConfig().subscribe(object : ApiCallback<AppConfigResp>() {
            override fun getClassType(): Class<AppConfigResp> = AppConfigResp::class.java

            // onFinish runs on failure too, so the ad configuration is fetched even when the app
            // configuration is not.
            override fun onFinish(ok: Boolean, resp: AppConfigResp?, throwable: Throwable?) {
                val result = resp?.result
                // Only a success code with a result overwrites the stored settings; otherwise
                // earlier values stay.
                if (FunUtils.isSuccess(resp?.code) && result != null) {
                    val sp = SPUtils.getInstance()
                    sp.put(PrefKeys.appInterfaceType, result.app_interface_type)
                    // Stored under a literal key, which FunUtils.getAppPayType reads back.
                    sp.put("app_pay_type", result.app_pay_type)
                    sp.put(PrefKeys.adsGiftTimeDiyZip, result.ads_gift_time_diy_zip)
                    sp.put(PrefKeys.adsGiftTimeDiyVersion, result.ads_gift_time_diy_version)
                }
                // The SDK init and the splash lookup wait for this callback so they read the fresh
                // ad settings.
                AdManager.apiGetAdConfig {
                    if (FunUtils.isAdMerchantExist(AdPostion.APPID, StoragePaths.codeFourteen)) {
                        AdManagerTTSSP.init()
                    }
                    // Read after the ad configuration is stored, so it reflects this fetch.
                    adBean = FunUtils.getAdBean(AdPostion.SPLASH)
                    // The callback runs before either event is raised.
                    callback()
                    if (adBean != null) {
                        // setValue, not postValue: it must be called on the main thread.
                        loadAdEvent.setValue(true)
                    } else {
                        noAdEvent.setValue(true)
                    }
                }
            }
        })
    }

    /** Shows the skip text and hands the splash slot's merchant code to preloadAdEvent. */
    fun fetchSplashAD() {
        // Only the skip text is shown here; vmSkipVisibility is left as it is.
        tvSkipVisibility.set(View.VISIBLE)
        // Null when the splash slot has no configuration.
        preloadAdEvent.setValue(adBean?.sdk_id)
    }

    /** Reports the splash slot's ad (AdManager's types: 0 shown, 1 clicked, 2 requested). */
    fun apiBack(type: Int = 0) {
        // Nothing is reported while adBean is null.
        adBean?.let { AdManager.apiBack(it, type) }
    }
}
