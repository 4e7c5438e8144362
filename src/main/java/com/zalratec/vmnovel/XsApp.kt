package com.zalratec.vmnovel

import android.app.Application
import android.content.Context
import com.zalratec.vmnovel.utils.MLog

/**
 * The application: hands the utility libraries their context and keeps the process-wide flags the
 * screens share.
 */
class XsApp : Application() {

    /** Set once the book city page has been cached at launch. */
    var shuChengCacheReady = false

    /** Set once the rank page has been cached at launch. */
    var classifyCacheReady = false

    /** End of the ad-free period, in epoch seconds. */
    var freeTime: Long = 0

    /** Distribution channel the build was published through. */
    var channel: String = ""

    override fun onCreate() {
        super.onCreate()
        // Set before the library inits so getInstance works from anything they start; read before
        // onCreate, it throws UninitializedPropertyAccessException.
        instance = this
        com.blankj.utilcode.util.Utils.init(this)
        me.goldze.mvvmhabit.utils.Utils.init(this)
    }

    /** Records an ad event, e.g. a slot that delivered nothing, with the slot's tag id. */
    fun reportAdEvent(event: String, tagId: String) {
        // Only logs the event and tag id; nothing is sent from here.
        MLog.e("reportAdEvent", "$event $tagId")
    }

    companion object {
        private lateinit var instance: XsApp

        @JvmStatic
        fun getInstance(): XsApp = instance

        /** The application as a Context. */
        @JvmStatic
        fun getContext(): Context = instance
    }
}
