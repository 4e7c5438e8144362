/* Stand-in for the bundled video cache's builder. */
package com.gg.ssp.video.cache;

import android.content.Context;

public class VideoCacheBuilder {
    private final Context context;
    private int maxFileCount = 10;

    public VideoCacheBuilder(Context context) {
        this.context = context;
    }

    public VideoCacheBuilder setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
        return this;
    }

    public VideoCache build() {
        return new VideoCache(context, maxFileCount);
    }
}
