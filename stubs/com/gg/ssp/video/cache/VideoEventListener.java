/* Stand-in for the bundled video cache's progress listener. */
package com.gg.ssp.video.cache;

import java.io.File;

public interface VideoEventListener {
    void onDownloadProgress(File file, String url, int percentage);
}
