package com.zalratec.vmnovel.data.entity

/**
 * Asks the home screen to switch to the given tab.
 */
class HomeTabEvent(var tab: Int) {
    /**
     * Tab values to pass to the constructor; only one is defined here.
     */
    companion object {
        const val TAB_SHUCHENG = 1
    }
}
