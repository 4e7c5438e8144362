package com.zalratec.vmnovel.utils

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zalratec.vmnovel.PrefKeys
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.ApiCallback
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

object FunUtils {

    /** This build's id at the backend: the manifest's APP_ID meta-data. */
    val appID: String
        get() = XsApp.getContext().packageManager.getApplicationInfo(XsApp.getContext().packageName, PackageManager.GET_META_DATA)
            .metaData.getString("APP_ID", "")

    /** How this build sells reading (the app configuration's pay type); 1 has no VIP. */
    fun getAppPayType(): Int = SPUtils.getInstance().getInt("app_pay_type")

    fun getResourceString(id: Int): String = XsApp.getContext().getString(id)

    /** The backend's success code. */
    fun isSuccess(code: Int?): Boolean = code == 200

    /** Epoch seconds as a date, e.g. 2024-05-01. */
    fun timeStampToString(time: Long): String = SimpleDateFormat("yyyy-MM-dd").format(Date(time * 1000))

    /** The format of read percentages, one decimal, e.g. 7.5. */
    fun getReadPercent(): DecimalFormat = DecimalFormat("0.0")

    /** Fetches the chapters the user has bought into settings (PrefKeys.costChapters, as JSON). */
    fun apiGetCostChapters() {
        // Only a success code updates the setting; failures keep the stored chapters.
        BookApi.getInstance().getCostChapters().subscribe(object : ApiCallback<JsonObject>() {
            override fun getClassType(): Class<JsonObject> = JsonObject::class.java

            override fun onSuccess(t: JsonObject) {
                if (isSuccess(t.get("code")?.asInt)) {
                    // The result is kept as its JSON text, to be parsed by whoever reads it.
                    SPUtils.getInstance().put(PrefKeys.costChapters, t.get("result").toString())
                }
            }
        })
    }

    fun isNotificationEnabled(context: Context): Boolean =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()

    // The ad configuration lives in the "adConfig" settings as AdManager.saveAdConfig stores it.

    /** Whether the merchant fills the ad position. */
    fun isAdMerchantExist(position: String, merchant: String): Boolean =
        SPUtils.getInstance(PrefKeys.adConfig).contains("$position-$merchant")

    /**
     * The merchant's id for a key: its slot id for an ad position, or its "app_id" or "key"; "" when
     * not configured.
     */
    fun getAdMerchantCodeId(key: String, merchant: String): String =
        SPUtils.getInstance(PrefKeys.adConfig).getString("$key-$merchant")

    /** The ad position's configuration, null when the position is not configured. */
    fun getAdBean(position: String): AdBean? =
        Gson().fromJson(SPUtils.getInstance(PrefKeys.adConfig).getString(position), AdBean::class.java)
}
