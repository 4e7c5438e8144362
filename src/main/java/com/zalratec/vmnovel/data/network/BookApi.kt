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

    /** The app configuration (AppConfigResp). */
    fun getAppConfig(): Observable<String> = get("/api/app/config", emptyMap())

    /** The backend's own ad for a position's slot (ApiAdResp). */
    fun getApiAd(position: Int, sdkId: String, tagId: String): Observable<String> =
        get("/api/ad/get", mapOf("position" to position, "sdk_id" to sdkId, "tag_id" to tagId))

    /** The book city page with the id (BookCityResp). */
    fun getBookCityList(id: String): Observable<String> = get("/api/book/city", mapOf("id" to id))

    /** A classify list of a type for a sex preference (ClassifyResp). */
    fun getClassify(type: Int, sex: Int): Observable<String> =
        get("/api/book/classify", mapOf("type" to type, "sex" to sex))

    /** The hot search words (WordsResp). */
    fun getHostSearch(): Observable<String> = get("/api/search/hot", emptyMap())

    /**
     * The host is read on every call, so a changed setting takes effect on the next request. In
     * common() + params the call's own params win on a clashing key, e.g. a passed uid replaces
     * the user's.
     */
    private fun get(path: String, params: Map<String, Any?>): Observable<String> =
        Http.request("GET", SPUtils.getInstance().getString(hostKey) + path, common() + params)

    /**
     * Same host lookup and merge as get; only the method differs.
     */
    private fun post(path: String, params: Map<String, Any?>): Observable<String> =
        Http.request("POST", SPUtils.getInstance().getString(hostKey) + path, common() + params)

    /**
     * Built per request, so uid and token follow the current user and is_push its latest value.
     */
    private fun common(): Map<String, Any?> = mapOf(
        "app_id" to FunUtils.appID,
        "device_id" to getDeviceId(),
        "uid" to UserManager.getUid(),
        "token" to UserManager.getToken(),
        "version" to AppUtils.getAppVersionName(),
        "is_push" to is_push
    )

    /**
     * The constructor is private, so these two are the only instances.
     */
    companion object {
        // The two instances differ only in which settings key names their host.
        private val main = BookApi(PrefKeys.hostMain)
        private val static = BookApi(PrefKeys.hostStatic)

        /** 1 when the app may post notifications, sent with every request. */
        var is_push = 0

        /** On the main host (PrefKeys.hostMain). */
        @JvmStatic
        fun getInstance(): BookApi = main

        /** On the static host (PrefKeys.hostStatic), for cacheable pages. */
        @JvmStatic
        fun getInstanceStatic(): BookApi = static

        /** This install's id, made on first use and kept in settings. */
        @JvmStatic
        fun getDeviceId(): String {
            // SPUtils returns empty text when the key is absent, which leads to a new id.
            var id = SPUtils.getInstance().getString("device_id")
            // Made once and stored; clearing the settings gives a new id on the next call.
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString()
                SPUtils.getInstance().put("device_id", id)
            }
            return id
        }
    }
}
