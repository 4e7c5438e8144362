/*
 * An activity made of one WebView that fills the screen. start passes a URL and a title as extras.
 * onCreate sets the activity title and then loads the URL. The URL extra has to be present,
 * because the not-null assertion makes onCreate throw when it is missing.
 */
package com.zalratec.vmnovel.ui.activity.website

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

/**
 * Shows a web page under its title.
 */
class WebsiteAt : Activity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        title = intent.getStringExtra(TITLE)
        webView.loadUrl(intent.getStringExtra(URL)!!)
    }

    companion object {
        const val URL = "url"
        const val TITLE = "title"

        fun start(context: Context, url: String?, title: String?) {
            context.startActivity(Intent(context, WebsiteAt::class.java)
                .putExtra(URL, url)
                .putExtra(TITLE, title))
        }
    }
}
