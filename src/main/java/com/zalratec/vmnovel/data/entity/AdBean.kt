package com.zalratec.vmnovel.data.entity

/**
 * One ad position of the ad configuration: which merchant (sdk_id, e.g. StoragePaths.codeFourteen)
 * fills it with which of its slot ids (tag_id), and how many ads to keep preloaded (num).
 */
class AdBean {
    /**
     * Kept as text, while BookApi.getApiAd takes the position as an Int.
     */
    var position: String = ""
    var sdk_id: String = ""
    var tag_id: String = ""
    var num: Int = 0
    /** The image of an ad the backend serves itself (merchant StoragePaths.codeSix). */
    var img_url: String? = null
}

/** The backend's own ad for a slot (BookApi.getApiAd); no result when it has none. */
class ApiAdResp : BaseBean() {
    var result: AdBean? = null
}

/**
 * The ad configuration the backend answers: each merchant's app_id and key, and the positions.
 */
class AdConfigResp : BaseBean() {
    var result: Result? = null

    /**
     * Both lists default to null, so a caller must treat a missing list as empty.
     */
    class Result {
        var merchants: List<Merchant>? = null
        var ads: List<AdBean>? = null
    }

    class Merchant {
        var sdk_id: String = ""
        var app_id: String = ""
        var key: String = ""
    }
}
