package com.zalratec.vmnovel.utils.imgloader

import android.graphics.BitmapFactory
import android.widget.ImageView
import com.zalratec.vmnovel.net.Http
import com.zalratec.vmnovel.utils.MLog
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.net.URL

object ImgLoader {

    /** Downloads and decodes the image off the main thread, then sets it on the view. */
    fun loadImg(view: ImageView, url: String?) {
        // A null or malformed url, a failed read, or an undecodable image (RxJava 2 rejects the
        // null bitmap) all end in the log, never on the view.
        Observable.fromCallable { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }
            .subscribeOn(Schedulers.io())
            .observeOn(Http.main)
            .subscribe({ view.setImageBitmap(it) }, { MLog.e("ImgLoader", "$url: $it") })
    }
}
