package com.zalratec.vmnovel

/**
 * Compile-time constant; the page name is used as it stands, not localised.
 */
object AppConfig {
    /** Page name the launch screen reports as. */
    const val LAUNCH_PAGE_NAME = "启动页"
}
