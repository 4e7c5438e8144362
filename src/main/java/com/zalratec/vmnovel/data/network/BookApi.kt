package com.zalratec.vmnovel.data.network

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.PrefKeys
import com.zalratec.vmnovel.net.Http
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.UserManager
import io.reactivex.Observable
import java.util.UUID

/**
 * The book backend. Each call returns the answer's text for an ApiCallback to subscribe; the host
 * is read from settings (PrefKeys) at the time of the call, and every request carries the app id,
 * device id, user and version.
 */
class BookApi private constructor(private val hostKey: String) {

    /** Ends the session; the answer (RegisterResp) holds the user to continue as. */
    fun logout(): Observable<String> = post("/api/user/logout", emptyMap())

    /** Binds an invite code (BaseBean). */
    fun postCode(code: String): Observable<String> = post("/api/user/invite", mapOf("code" to code))

    /** The ad configuration (AdConfigResp). */
    fun getAdConfig(): Observable<String> = get("/api/ad/config", emptyMap())

    /** The chapters the user has bought (code and result). */
    fun getCostChapters(): Observable<String> = get("/api/user/cost_chapters", emptyMap())

    /** Reports an ad's request, show or click (BaseBean). */
    fun adBack(params: Map<String, Any?>): Observable<String> = post("/api/ad/back", params)

    /** Uploads an ad log line (BaseBean). */
    fun postAdLog(params: Map<String, Any?>): Observable<String> = post("/api/log/ad", params)

    private fun get(path: String, params: Map<String, Any?>): Observable<String> =
        Http.request("GET", SPUtils.getInstance().getString(hostKey) + path, common() + params)

    private fun post(path: String, params: Map<String, Any?>): Observable<String> =
        Http.request("POST", SPUtils.getInstance().getString(hostKey) + path, common() + params)

    private fun common(): Map<String, Any?> = mapOf(
        "app_id" to FunUtils.appID,
        "device_id" to getDeviceId(),
        "uid" to UserManager.getUid(),
        "token" to UserManager.getToken(),
        "version" to AppUtils.getAppVersionName()
    )

    companion object {
        private val main = BookApi(PrefKeys.hostMain)
        private val static = BookApi(PrefKeys.hostStatic)

        /** On the main host (PrefKeys.hostMain). */
        @JvmStatic
        fun getInstance(): BookApi = main

        /** On the static host (PrefKeys.hostStatic), for cacheable pages. */
        @JvmStatic
        fun getInstanceStatic(): BookApi = static

        /** This install's id, made on first use and kept in settings. */
        @JvmStatic
        fun getDeviceId(): String {
            var id = SPUtils.getInstance().getString("device_id")
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString()
                SPUtils.getInstance().put("device_id", id)
            }
            return id
        }
    }
}
