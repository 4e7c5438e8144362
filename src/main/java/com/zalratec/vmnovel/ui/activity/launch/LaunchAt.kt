/*
 * Runs the launch screen. It starts background cache preloads, waits until runtime permissions and
 * setup are done, and asks the view model which splash ad to show. It then shows that ad or a
 * progress-bar countdown before moving to the preferences, home or text reading screen. initData
 * starts the chain, and openSplash is the view model's callback. The timer thread and the main
 * thread share the volatile flags isInitOver and isRequestRuntimePermissions. clickAd is shared by
 * the countdown, the ad click handlers and onResume.
 */
package com.zalratec.vmnovel.ui.activity.launch

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.gg.ssp.ggs.entity.SspError
import com.gg.ssp.ggs.listener.OnSspSplashListener
import com.gg.ssp.ggs.view.SspSplash
import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.StoragePaths
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AdPostion
import com.zalratec.vmnovel.data.entity.BookCityResp
import com.zalratec.vmnovel.data.entity.ClassifyResp
import com.zalratec.vmnovel.data.entity.WordsResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.databinding.AtLaunchBinding
import com.zalratec.vmnovel.net.callback.ApiCallback
import com.zalratec.vmnovel.ui.activity.baseReadMode.TxtMainActivity
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsAt
import com.zalratec.vmnovel.utils.BDSpeakUtil
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.PermissionUtil
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.AdManager
import com.zalratec.vmnovel.utils.manager.AdManagerTTSSP
import com.zalratec.vmnovel.utils.manager.PrefsManager
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import me.goldze.mvvmhabit.base.BaseAt
import me.goldze.mvvmhabit.utils.SPUtils

//开屏页广告
class LaunchAt : BaseAt<AtLaunchBinding, LaunchVM>(){

    /**
     * Set when the user taps a splash ad. A pending countdown step then does nothing, which ends
     * the chain, and onResume jumps onward when the user returns.
     */
    internal var clickAd = false
    /**
     * Read from the intent in initParam and null when the extra is absent. The value
     * "backToForeground" makes both jumps finish without starting a screen, and makes preloadAd
     * skip the reading-ad preloads.
     */
    private var pushExtras: String? = null
    /**
     * True only when the stored "app_interface_type" is "0". It sends the finished countdown to
     * TxtMainActivity instead of jump2Main.
     */
    var isBaseReadMode = false
    // Set on the main thread and read on the timer's thread.
    @Volatile var isInitOver = false
    @Volatile var isRequestRuntimePermissions = false
    var limitGDTCount = 1

    /**
     * Kept so onDestroy can release the splash view created in loadTtssp.
     */
    var mSspSplashAD: SspSplash? = null
    /**
     * Assigned only in initData, after the early-finish check, so onDestroy must test
     * isInitialized before cancelling.
     */
    lateinit var timer: Timer


    /**
     * Does not call super, so the back key does nothing while the launch screen is showing.
     */
    override fun onBackPressed() {
    }

    override fun initData() {
        // When this activity is not the task root but was started by a launcher MAIN intent, it
        // finishes at once. The existing task is then shown and nothing else in initData runs.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null && intent.action == Intent.ACTION_MAIN
        ) {
            finish()
            return
        }

        // 1 when notifications are enabled for the app, otherwise 0.
        BookApi.is_push = if (FunUtils.isNotificationEnabled(this)) 1 else 0

        // These three requests run without waiting. Their results only fill PrefsManager caches
        // and XsApp flags.
        RespShuCheng()
        RespShuRank()
        RespHostSearch()

        // If the stored flag is already true, the timer needs only openSplash before it can start
        // the countdown.
        isInitOver = SPUtils.getInstance().getBoolean("REQUESTRUNTIMEPERMISSIONS", false)
        viewModel.noAdEvent.observeForever {
            // When no category sex is set, isInitOver flips only after the permission callback
            // calls callRequestRuntimePermissions.
            if (!PrefsManager.hasSetCateSex()) {
                // Runtime permissions are requested from API 23. On older devices
                // initialisation counts as done right away.
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionUtil.requestRuntimePermissions(this) {
                        callRequestRuntimePermissions()
                    }
                } else {
                    isInitOver = true
                }

            } else {
                isInitOver = true
            }

        }
        // This ticks once a second on the timer's own thread. It does nothing until openSplash has
        // set isRequestRuntimePermissions and the setup path has set isInitOver, and nothing when
        // the splash slot has an ad, whose own path counts down or jumps. The timer is
        // cancelled before the countdown starts, so the 1500 ms countdown runs only once from
        // here; onDestroy cancels it too.
        timer = fixedRateTimer("", false, 0, 1000) {
            MLog.e("fixedRateTimer${isRequestRuntimePermissions} ${isInitOver}")
            if (isRequestRuntimePermissions && isInitOver && viewModel.adBean == null) {
                timer.cancel()
                countDown(1500, 0)
            }
        }

        // openSplash runs only when the view model invokes this callback.
        viewModel.initData(pushExtras) {
            openSplash()
        }

    }

    fun callRequestRuntimePermissions() {
        isInitOver = true
    }


    /**
     * Always returns 0. Setting isRequestRuntimePermissions here is the second condition the timer
     * waits for.
     */
    fun openSplash(): Int {
        MLog.e("openSplash", "openSplash!!!@!@!@!")
        isRequestRuntimePermissions = true

        // For every appID except "aiquxs", an unset category sex defaults to 1, so later
        // hasSetCateSex checks take the "set" branch.
        if (FunUtils.appID != "aiquxs") {
            if (!PrefsManager.hasSetCateSex()) {
                PrefsManager.setCateSex(1)
            }
        }
        var type = SPUtils.getInstance().getString("app_interface_type")
        // TextUtils.equals treats a null stored type as unequal, so a missing value means main
        // mode.
        isBaseReadMode = TextUtils.equals(type, "0")

        // Each known merchant code starts its own loader, and null is ignored. Any other code
        // hides the skip text and runs the 1500 ms countdown, which takes 94 progress steps (0 to
        // 1488) and then jumps on the 95th post.
        viewModel.preloadAdEvent.observeForever {
            if (it != null) {
                if (it == StoragePaths.codeTwo) {
                    MLog.e("========>>> 加载广点通 开屏")
                    loadGdt()
                } else if (it == StoragePaths.codeFour) {
                    MLog.e("========>>> 加载穿山甲 开屏")
                    loadManis()
                } else if (it == StoragePaths.codeSix) {
                    MLog.e("========>>> 加载ApI 开屏")
                    loadAdApi()
                } else if (it == StoragePaths.codeThirteen) {
                    MLog.e("========>>> 加载淘豆 开屏")
                    loadTaoDou()
                } else if (it == StoragePaths.codeFourteen) {
                    MLog.e("========>>> 加载TTSSP 开屏")
                    loadTtssp()
                } else {
                    viewModel.tvSkipVisibility.set(View.GONE)
                    countDown(1500, 0)
                }

            }
        }

        viewModel.tvSkipVisibility.set(View.GONE)
        // Each loadAdEvent triggers preloadAd, which fetches the splash ad and preloads the
        // reading-screen feeds.
        viewModel.loadAdEvent.observeForever {
            preloadAd()
        }

        var ads_v = SPUtils.getInstance().getString("ADS_DOWNLOAD_VERSION", "v0")
        var hasAdsZip = BDSpeakUtil.isHaveAdsZip()
        MLog.e("ads_v == ", ads_v)
        // The ads zip is downloaded again when the stored "ADS_GIFT_TIME_DIY_VERSION" differs from
        // "ADS_DOWNLOAD_VERSION" (default "v0") or when the zip is missing.
        if (!TextUtils.equals(SPUtils.getInstance().getString("ADS_GIFT_TIME_DIY_VERSION"), ads_v) || !hasAdsZip) {
            BDSpeakUtil.downPngListZip()
        }

        return 0
    }


    override fun getPageName() = AppConfig.LAUNCH_PAGE_NAME

    override fun initParam() {
        // requestWindowFeature only takes effect if it is called before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        pushExtras = intent.getStringExtra(PUSH_EXTRAS_KEY)
    }


    private fun preloadAd() {
        // From API 23 the splash fetch waits for the runtime permission callback. Below that it
        // runs immediately.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtil.requestRuntimePermissions(
                this
            ) { viewModel.fetchSplashAD() }
        } else {
            viewModel.fetchSplashAD()
        }


        // When the app returns from the background, only the splash ad is fetched.
        if (pushExtras == "backToForeground") {
            return
        }
        // Reading-screen ads are preloaded only for the merchant codes that have a preload call:
        // codeSix here and codeFourteen below.
        if (FunUtils.isAdMerchantExist(AdPostion.READ_CHAPTER_CENTER, StoragePaths.codeSix)) {
            //加载本地Api信息流
            AdManager.preloadApiReadAd()
        }
        if (FunUtils.isAdMerchantExist(AdPostion.READ_CHAPTER_END, StoragePaths.codeSix)) {
            //加载本地Api文尾
            AdManager.preloadApiReadEndAd()
        }
        if (FunUtils.isAdMerchantExist(AdPostion.READ_CHAPTER_CENTER, StoragePaths.codeTwo)) {
        }
        if (FunUtils.isAdMerchantExist(AdPostion.READ_CHAPTER_END, StoragePaths.codeTwo)) {
        }

        if (FunUtils.isAdMerchantExist(AdPostion.READ_CHAPTER_CENTER, StoragePaths.codeFour)) {
        }
        if (FunUtils.isAdMerchantExist(AdPostion.READ_CHAPTER_END, StoragePaths.codeFour)) {
        }

        if (FunUtils.isAdMerchantExist(AdPostion.READ_CHAPTER_CENTER, StoragePaths.codeThirteen)) {
        }
        if (FunUtils.isAdMerchantExist(AdPostion.READ_CHAPTER_END, StoragePaths.codeThirteen)) {
        }
        if (FunUtils.isAdMerchantExist(AdPostion.READ_CHAPTER_CENTER, StoragePaths.codeFourteen)) {
            AdManagerTTSSP.preloadFeed(this, AdPostion.READ_CHAPTER_CENTER)
        }
        if (FunUtils.isAdMerchantExist(AdPostion.READ_CHAPTER_END, StoragePaths.codeFourteen)) {
            AdManagerTTSSP.preloadFeed(this, AdPostion.READ_CHAPTER_END)
        }

        if (FunUtils.isAdMerchantExist(AdPostion.SC_FEED, StoragePaths.codeFour)) {
        }
        if (FunUtils.isAdMerchantExist(AdPostion.SJ_LIST, StoragePaths.codeFour)) {
        }

        if (FunUtils.isAdMerchantExist(AdPostion.SJ_LIST, StoragePaths.codeTwo)) {
        }
        if (FunUtils.isAdMerchantExist(AdPostion.SC_FEED, StoragePaths.codeTwo)) {
        }

    }

    //每 16ms 推进一次进度条，走完后跳转
    private fun countDown(countDownTime: Int, currentTime: Int) {
        viewModel.vmSkipVisibility.set(View.VISIBLE)

        // Each step reposts itself after 16 ms and sets progress to currentTime / countDownTime.
        // For example, 752 / 1500 gives about 0.50.
        binding.progressView.postDelayed({

            if (clickAd) {

            } else {
                if (currentTime < countDownTime && !viewModel.skipFlag) {
                    binding.progressView.setProgress(currentTime.toFloat() / countDownTime)
                    countDown(countDownTime, currentTime + 16)
                } else {
                    // When skipFlag ended the loop early, the bar is left where it was instead of
                    // being filled.
                    if (!viewModel.skipFlag) {
                        binding.progressView.setProgress(1f)
                    }
                    if (isBaseReadMode) {
                        jumpTxtReadAt()
                    } else {
                        jump2Main()
                    }
                }
            }

        }, 16)
    }

    private fun jump2Main() {
        // When the app returns from the background, the activity only finishes, which reveals the
        // screen beneath. Otherwise a missing category sex leads to UserPrefsAt, and a set one
        // leads to HomeAt.
        if (pushExtras != "backToForeground") {
            if (!PrefsManager.hasSetCateSex()) {
                UserPrefsAt.start(this)
            } else {
                startActivity(HomeAt::class.java)
            }
        }
        finish()
    }


    private fun jumpTxtReadAt() {
        if (pushExtras != "backToForeground") {

            this@LaunchAt.startActivity(TxtMainActivity::class.java)
        }
        finish()
    }


    @SuppressLint("CheckResult")
    fun RespShuCheng() {
        // The id comes from a string resource, and toInt throws NumberFormatException if it is not
        // numeric. The cache and the ready flag are written only when result is non-null.
        var shuChengId = FunUtils.getResourceString(R.string.shuchengId).toInt()
        BookApi.getInstanceStatic().getBookCityList(shuChengId.toString())
            .subscribe(object : ApiCallback<BookCityResp>() {
                override fun onSuccess(resp: BookCityResp) {
                    if (resp.result != null) {
                        PrefsManager.setShuChengCache(resp, shuChengId)
                        XsApp.getInstance().shuChengCacheReady = true
                    }
                }

                override fun onError(ex: Throwable?) {
                    super.onError(ex)
                }

                override fun getClassType(): Class<BookCityResp> {
                    return BookCityResp::class.java
                }

                override fun onFinish(isOk: Boolean, resp: BookCityResp?, ex: Throwable?) {
                    super.onFinish(isOk, resp, ex)
                }
            })

    }


    /**
     * 预加载排行榜
     */
    @SuppressLint("CheckResult")
    fun RespShuRank() {
        // The sex is read before openSplash may default it, so the cache is keyed by the value
        // stored at launch together with 2.
        var sex = PrefsManager.getCateSex()
        BookApi.getInstanceStatic()
            .getClassify(2, sex)
            .subscribe(object : ApiCallback<ClassifyResp>() {
                override fun onSuccess(resp: ClassifyResp) {
                    super.onSuccess(resp)

                    PrefsManager.setClassifyCache(resp, sex, 2)
                    XsApp.getInstance().classifyCacheReady = true
                }

                override fun onFail(reason: String) {
                    super.onFail(reason)
                }

                override fun getClassType(): Class<ClassifyResp> = ClassifyResp::class.java

                override fun onFinish(isOk: Boolean, resp: ClassifyResp?, ex: Throwable?) {
                    super.onFinish(isOk, resp, ex)
                }
            })
    }

    /**
     * 预加载热词
     */
    @SuppressLint("CheckResult")
    fun RespHostSearch() {
        BookApi.getInstanceStatic()
            .getHostSearch()
            .subscribe(object : ApiCallback<WordsResp>() {
                override fun onSuccess(resp: WordsResp) {
                    super.onSuccess(resp)

                    // Stores the hot search words for later screens.
                    PrefsManager.setSearchHots(resp)

                }

                override fun onFail(reason: String) {
                    super.onFail(reason)
                }

                override fun onFinish(isOk: Boolean, resp: WordsResp?, ex: Throwable?) {
                    super.onFinish(isOk, resp, ex)
                }

                override fun getClassType(): Class<WordsResp> {
                    return WordsResp::class.java
                }

            })
    }

    override fun initVariableId() = 2

    override fun initViewObservable() {

    }


    override fun initContentView(savedInstanceState: Bundle?) = R.layout.at_launch


    private fun loadGdt() {
    }


    private fun loadManis() {
    }

    private fun loadTaoDou() {

    }

    private fun loadTtssp() {
        // Calls viewModel.apiBack(2) before the splash view is built. onLoad calls apiBack() and a
        // click calls apiBack(1).
        viewModel.apiBack(2)
        MLog.e("=================>>> tt广告开屏：" + FunUtils.getAdMerchantCodeId(AdPostion.SPLASH, StoragePaths.codeFourteen))
        mSspSplashAD = SspSplash(this,
                binding.splashContainer,
                FunUtils.getAdMerchantCodeId(AdPostion.SPLASH, StoragePaths.codeFourteen), object : OnSspSplashListener {
            override fun onLoad() {
                viewModel.apiBack()
            }

            override fun onClicked() {
                clickAd = true
                viewModel.apiBack(1)
            }

            // Both dismissal and error go to jump2Main, whatever isBaseReadMode says.
            override fun onDismissed() {
                jump2Main()

            }

            override fun onError(adError: SspError) {
                MLog.e("========>>> ${adError.code}-->${adError.msg}")
                jump2Main()
            }

            override fun onTick(millisUntilFinished: Long) {

            }

        })

    }

    private fun loadAdApi() {
        // Does nothing when adBean is null. The countdown then starts neither here nor from the
        // timer, which waits for a null adBean.
        viewModel.adBean?.apply {
            AdManager.getApiAd(AdPostion.SPLASH.toInt(), this.sdk_id, tag_id) { ad ->
                if (ad != null) {
                    binding.ivAd.visibility = View.VISIBLE
                    ImgLoader.loadImg(binding.ivAd, ad.img_url)
                    AdManager.apiBack(ad)
                    binding.ivAd.setOnClickListener {
                        clickAd = true
                        AdManager.apiBack(ad, 1)
                    }
                    // A shown ad stays for 5000 ms, which is 313 steps of 16 ms. When no ad comes
                    // back, the failure is reported and the 1500 ms countdown runs instead.
                    countDown(5000, 0)
                } else {
                    XsApp.getInstance().reportAdEvent("Api开屏", viewModel.adBean?.tag_id.toString())

                    countDown(1500, 0)
                }

            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the once-a-second ticks, so no countdown can start after the activity is gone.
        if (::timer.isInitialized) {
            timer.cancel()
        }
        mSspSplashAD?.apply {
            mSspSplashAD?.onDestroy()
        }
    }

    override fun onResume() {
        super.onResume()

        // After an ad click opens another screen and the user comes back, this leaves the launch
        // screen through jump2Main.
        if (clickAd) {
            jump2Main()
        }

    }

    companion object {
        val PUSH_EXTRAS_KEY = "push_extras"
        /**
         * Starts the launch screen with the given extras, which initParam then reads back as
         * pushExtras.
         */
        fun start(activity: Context, pushExtras: String) {
            activity.startActivity(Intent(activity, LaunchAt::class.java).apply {
                putExtra(PUSH_EXTRAS_KEY, pushExtras)
            })
        }
    }
}
