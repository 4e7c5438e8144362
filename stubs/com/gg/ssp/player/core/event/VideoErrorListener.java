// Stands in for the video player library the SDK bundles under its own package names: its player error listener.
package com.gg.ssp.player.core.event;

import android.os.Bundle;

/**
 * Player errors from BaseVideoView: what and extra of android.media.MediaPlayer's error, the
 * extra also as "int_arg1" in the bundle.
 */
public interface VideoErrorListener {
    void onPlayerError(int what, Bundle extra);
}
