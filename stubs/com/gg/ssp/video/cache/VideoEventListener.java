/* Stand-in for the bundled video cache's progress listener: download progress, and the error that ends a download. */
package com.gg.ssp.video.cache;

import java.io.File;

public interface VideoEventListener {
    void onDownloadProgress(File file, String url, int percentage);

    void onException(Throwable e);
}
