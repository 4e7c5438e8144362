/*
 * Pairs a nullable, reassignable adInfo of any type with a fixed, non-null Bitmap.
 */
package com.zalratec.vmnovel.data.entity.support

import android.graphics.Bitmap

/**
 * As a data class, equals, hashCode and copy compare or copy both adInfo and bitmap.
 */
data class CachedAd(
        var adInfo: Any?,
        val bitmap: Bitmap)
