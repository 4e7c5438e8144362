package com.zalratec.vmnovel.data.api

/**
 * The exit-ad network's answer: its ads for the slot asked for.
 */
class LmBean {
    var code: Int = 0
    /**
     * Null when the answer had no ads; getType then calls back with null.
     */
    var ads: List<AdsBean>? = null

    /**
     * One ad: its image, its link and the link's title (wenzi); is_link 2 marks a download link.
     */
    class AdsBean {
        var id: String? = null
        var imgurl: String? = null
        var gotourl: String? = null
        var is_link: Int = 0
        var wenzi: String? = null
    }
}
