package com.zalratec.vmnovel.utils.manager

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.zalratec.vmnovel.data.entity.BookCityResp
import com.zalratec.vmnovel.data.entity.ClassifyResp
import com.zalratec.vmnovel.data.entity.WordsResp

/**
 * The reader's preferences and the pages cached at launch, in settings (the caches as JSON).
 */
object PrefsManager {
    private const val CATE_SEX = "cate_sex"

    /** Whether a sex preference (for the books shown) has been stored. */
    fun hasSetCateSex(): Boolean = SPUtils.getInstance().contains(CATE_SEX)

    /**
     * Storing any value, 0 included, makes hasSetCateSex true.
     */
    fun setCateSex(sex: Int) = SPUtils.getInstance().put(CATE_SEX, sex)

    /** The stored sex preference, 0 when none. */
    fun getCateSex(): Int = SPUtils.getInstance().getInt(CATE_SEX)

    /**
     * One cache per book-city id; saving again replaces that id's JSON.
     */
    fun setShuChengCache(resp: BookCityResp, shuChengId: Int) =
        SPUtils.getInstance().put("shucheng_cache_$shuChengId", Gson().toJson(resp))

    /**
     * One cache per sex and type pair, e.g. sex 1 and type 2 go to "classify_cache_1_2".
     */
    fun setClassifyCache(resp: ClassifyResp, sex: Int, type: Int) =
        SPUtils.getInstance().put("classify_cache_${sex}_$type", Gson().toJson(resp))

    fun setSearchHots(resp: WordsResp) = SPUtils.getInstance().put("search_hots", Gson().toJson(resp))
}
