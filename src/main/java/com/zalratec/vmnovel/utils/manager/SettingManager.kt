package com.zalratec.vmnovel.utils.manager

class SettingManager private constructor() {

    /** The book's saved reading progress as {chapter, position}; {0, 0} when none is saved. */
    fun getReadProgress(bookId: Int): IntArray {
        val schedule = BookReadScheduleManager.getByBookId(bookId)
        // A missing schedule and a missing field both fall back to 0.
        return intArrayOf(schedule?.chapter ?: 0, schedule?.position ?: 0)
    }

    companion object {
        /**
         * Eager singleton, built when the companion is first loaded.
         */
        private val instance = SettingManager()

        @JvmStatic
        fun getInstance(): SettingManager = instance
    }
}
