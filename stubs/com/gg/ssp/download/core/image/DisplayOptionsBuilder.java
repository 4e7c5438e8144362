/* Stand-in for the bundled image runtime's options builder. */
package com.gg.ssp.download.core.image;

public class DisplayOptionsBuilder {
    private int width;
    private int height;
    private int radius;

    public DisplayOptionsBuilder size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public DisplayOptionsBuilder radius(int radius) {
        this.radius = radius;
        return this;
    }

    public DisplayOptions build() {
        return new DisplayOptions(width, height, radius);
    }
}
