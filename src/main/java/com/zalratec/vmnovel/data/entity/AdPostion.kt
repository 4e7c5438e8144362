/*
 * Groups string constants in a companion object, so callers use them without creating an instance.
 * There are two families of codes: ones prefixed with "pos_" and bare numeric strings. Two key
 * names sit alongside them.
 */
package com.zalratec.vmnovel.data.entity

class AdPostion {

    companion object {
        const val APP_EXIT = "pos_10024"
        /**
         * APPID and APPKey hold key names ("app_id" and "key") rather than position codes, unlike
         * the constants around them.
         */
        const val APPID = "app_id"
        const val APPKey = "key"
        const val READ_BANNER = "pos_10011"
        const val READ_BOTTOM_FEED = "pos_1009"
        const val SEARCH_RESULT = "pos_10023"
        const val VIDEO_FULI = "pos_10021"
        const val VIDEO_SIGN = "pos_10013"
        const val VIDEO_CHAPTER_CACHE = "pos_11007"


        /**
         * These codes run from "1" to "19" with no gaps or repeats. They cannot clash with the
         * "pos_" codes above, because those all carry the prefix.
         */
        const val SPLASH = "1"
        const val SJ_BANNER = "2"
        const val READ_CHAPTER_CENTER = "3"
        const val READ_BOTTOM_BANNER = "4"
        const val DG_RECOMMEND = "5"
        const val SUSPEND_BOOKRACK = "6"
        const val SUSPEND_BOOKCITY = "7"
        const val BANNER_MINE = "8"
        const val READ_CHAPTER_END = "9"
        const val READ_FREE_AD = "10"
        const val SEARCH_AD = "11"
        const val SJ_LIST = "12"
        const val LISTEN_AD = "13"
        const val CACHE_AD = "14"
        const val SC_FEED = "15"
        const val VIDEO_CHAPTER_SHOW = "16"
        const val SJ_ADD_VIDEO = "17"
        const val VIDEO_READ_FREE_ADD = "18"
        const val ADS_GIFT_TIME_VIDEO = "19"
    }
}
