/* Stand-in for the bundled image runtime's display options: target size and corner radius. */
package com.gg.ssp.download.core.image;

public class DisplayOptions {
    final int width;
    final int height;
    final int radius;

    DisplayOptions(int width, int height, int radius) {
        this.width = width;
        this.height = height;
        this.radius = radius;
    }
}
