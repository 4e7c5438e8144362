package com.zalratec.vmnovel.utils

import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.PrefKeys
import com.zalratec.vmnovel.StoragePaths
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URL

/**
 * The zip of reward-video times (PrefKeys.adsGiftTimeDiyZip, from the app configuration), kept in
 * StoragePaths.adsZipPath.
 */
object BDSpeakUtil {
    private const val ADS_ZIP = "ads.zip"

    fun isHaveAdsZip(): Boolean = File(StoragePaths.adsZipPath, ADS_ZIP).exists()

    /**
     * Downloads the zip off the main thread; once it is stored, the version it came with
     * (PrefKeys.adsGiftTimeDiyVersion at the start) becomes PrefKeys.adsDownloadVersion.
     */
    fun downPngListZip() {
        val url = SPUtils.getInstance().getString(PrefKeys.adsGiftTimeDiyZip)
        // Read before the download, so a version stored meanwhile is not credited to this zip.
        val version = SPUtils.getInstance().getString(PrefKeys.adsGiftTimeDiyVersion)
        Observable.fromCallable {
            // mkdirs returning false for an existing folder is harmless here.
            File(StoragePaths.adsZipPath).mkdirs()
            URL(url).openStream().use { input -> File(StoragePaths.adsZipPath, ADS_ZIP).outputStream().use { input.copyTo(it) } }
            // The version read at the start becomes the result, to be stored on success.
            version
        }
            .subscribeOn(Schedulers.io())
            .subscribe({ SPUtils.getInstance().put(PrefKeys.adsDownloadVersion, it) }, { MLog.e("BDSpeakUtil", "$url: $it") })
    }
}
