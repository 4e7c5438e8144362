// Stands in for the video player library the SDK bundles under its own package names: its data source.
package com.gg.ssp.video.videoview.source;

/**
 * What BaseVideoView plays: a URL or file path that android.media.MediaPlayer accepts.
 */
public class VideoDataSource {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
