// Stands in for the video player library the SDK bundles under its own package names: its player event listener.
package com.gg.ssp.player.core.event;

import android.os.Bundle;

/**
 * Player events from BaseVideoView: -99015 playback started, -99019 timer (position in ms as
 * "int_arg1", duration in ms as "int_arg2"), -99016 playback complete.
 */
public interface VideoPlayerListener {
    void onPlayerEvent(int what, Bundle extra);
}
