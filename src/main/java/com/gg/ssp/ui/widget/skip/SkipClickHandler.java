package com.gg.ssp.ui.widget.skip;

/**
 * Receives a tap on an ad view as strings, in the order VideoCacheManager.handleClick takes them.
 */
public interface SkipClickHandler {

    /**
     * @param width  view width in pixels
     * @param height view height in pixels
     * @param downX  x of the down point, relative to the view
     * @param downY  y of the down point, relative to the view
     * @param upX    x of the up point, relative to the view
     * @param upY    y of the up point, relative to the view
     */
    void click(String width, String height, String downX, String downY, String upX, String upY);
}
