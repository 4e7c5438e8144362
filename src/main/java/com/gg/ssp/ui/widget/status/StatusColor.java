package com.gg.ssp.ui.widget.status;

/**
 * Status bar colour for the SDK's full-screen ad screens; 0 leaves the screen's own colour.
 */
public class StatusColor {
    /**
     * Read once in each screen's onCreate, so set it before opening a screen.
     */
    public static int statusColor;
}
