/* Stand-in for the bundled downloader's per-download settings. */
package com.gg.ssp.net.download;

public class DownloadConfig {
    private int tag;

    public int getTag() {
        return tag;
    }
}
