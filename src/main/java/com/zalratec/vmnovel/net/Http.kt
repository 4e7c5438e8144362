package com.zalratec.vmnovel.net

import android.os.Handler
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The app's HTTP: one request over HttpURLConnection on the io scheduler, its answer delivered on
 * the main thread.
 */
object Http {

    /** Runs work on the main looper. */
    val main: Scheduler = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

    /**
     * GET sends params as the query, POST as a form body; null values are left out. Emits the
     * answer's text, or fails with an IOException for a status other than 200.
     */
    fun request(method: String, url: String, params: Map<String, Any?>): Observable<String> {
        // fromCallable defers send to subscription; every subscribe sends the request again.
        return Observable.fromCallable { send(method, url, params) }
            .subscribeOn(Schedulers.io())
            .observeOn(main)
    }

    private fun send(method: String, url: String, params: Map<String, Any?>): String {
        // Keys and values are UTF-8 URL-encoded, e.g. {q: "a b", p: 2} gives q=a+b&p=2.
        val form = params.filterValues { it != null }.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value.toString(), "UTF-8")
        }
        val get = method == "GET"
        // No params leaves the URL without a trailing "?".
        val conn = URL(if (get && form.isNotEmpty()) "$url?$form" else url).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = method
            // Ten seconds each to connect and to read; a timeout fails as an IOException.
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            if (!get) {
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                conn.outputStream.use { it.write(form.toByteArray()) }
            }
            // Any other status, even 201 or 204, fails.
            if (conn.responseCode != 200) {
                throw IOException("HTTP " + conn.responseCode + " from " + url)
            }
            return conn.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
        } finally {
            // Runs after success and failure alike.
            conn.disconnect()
        }
    }
}
