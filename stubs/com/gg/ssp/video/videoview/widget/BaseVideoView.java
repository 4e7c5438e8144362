// Stands in for the video player library the SDK bundles under its own package names: its video view,
// here a FrameLayout with a SurfaceView that plays through android.media.MediaPlayer.
package com.gg.ssp.video.videoview.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.gg.ssp.player.core.event.VideoErrorListener;
import com.gg.ssp.player.core.event.VideoPlayerListener;
import com.gg.ssp.video.videoview.source.VideoDataSource;

import java.io.IOException;

/**
 * Plays one VideoDataSource. Reports -99015 when playback starts, -99019 every second while
 * playing (position "int_arg1", duration "int_arg2", in ms) and -99016 on completion, after which
 * getState() is 6. Errors go to the error listener. Called on the main thread.
 */
public class BaseVideoView extends FrameLayout implements SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETE = 6;
    private static final int TIMER_INTERVAL = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private SurfaceHolder surfaceHolder;
    private VideoDataSource dataSource;
    private VideoPlayerListener playerListener;
    private VideoErrorListener errorListener;
    private int state = STATE_IDLE;
    private int startPosition;
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            // Posted first, so a pause from the listener below removes it.
            handler.postDelayed(this, TIMER_INTERVAL);
            Bundle bundle = new Bundle();
            bundle.putInt("int_arg1", player.getCurrentPosition());
            bundle.putInt("int_arg2", player.getDuration());
            sendPlayerEvent(-99019, bundle);
        }
    };

    public BaseVideoView(Context context) {
        super(context);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPlayerEventListener(VideoPlayerListener listener) {
        this.playerListener = listener;
    }

    public void setOnErrorEventListener(VideoErrorListener listener) {
        this.errorListener = listener;
    }

    public void setDataSource(VideoDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Starts playing the data source from the beginning.
     */
    public void start() {
        open(0);
    }

    /**
     * Plays the data source again from msec.
     */
    public void rePlay(int msec) {
        open(msec);
    }

    /**
     * True once prepared and until stopped: started, paused or complete.
     */
    public boolean isInPlaybackState() {
        return player != null && (state == STATE_PREPARED || state == STATE_STARTED
                || state == STATE_PAUSED || state == STATE_PLAYBACK_COMPLETE);
    }

    public boolean isPlaying() {
        return state == STATE_STARTED;
    }

    /**
     * Pauses while playing.
     */
    public void pause() {
        if (state == STATE_STARTED) {
            player.pause();
            state = STATE_PAUSED;
            handler.removeCallbacks(timer);
        }
    }

    /**
     * Resumes after pause().
     */
    public void resume() {
        if (state == STATE_PAUSED) {
            player.start();
            state = STATE_STARTED;
            handler.post(timer);
        }
    }

    /**
     * Stops in any state; rePlay(msec) or start() plays again.
     */
    public void stop() {
        handler.removeCallbacks(timer);
        if (player != null) {
            player.reset();
        }
        state = STATE_IDLE;
    }

    /**
     * Stops and frees the MediaPlayer; start() makes a new one.
     */
    public void stopPlayback() {
        stop();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Like stopPlayback(), and no further events are reported.
     */
    public void destroy() {
        stopPlayback();
        playerListener = null;
        errorListener = null;
    }

    /**
     * Sets the volume (0 to 1) now and for later plays.
     */
    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (player != null) {
            player.setVolume(left, right);
        }
    }

    public int getState() {
        return state;
    }

    public int getDuration() {
        return isInPlaybackState() ? player.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? player.getCurrentPosition() : 0;
    }

    private void open(int msec) {
        stop();
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
        }
        startPosition = msec;
        try {
            player.setDataSource(dataSource.getUrl());
            player.setDisplay(surfaceHolder);
            player.setVolume(leftVolume, rightVolume);
            player.prepareAsync();
            state = STATE_PREPARING;
        } catch (IOException e) {
            onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        state = STATE_PREPARED;
        if (startPosition > 0) {
            mp.seekTo(startPosition);
        }
        mp.start();
        state = STATE_STARTED;
        sendPlayerEvent(-99015, null);
        handler.post(timer);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeCallbacks(timer);
        state = STATE_PLAYBACK_COMPLETE;
        sendPlayerEvent(-99016, null);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        handler.removeCallbacks(timer);
        state = STATE_ERROR;
        if (errorListener != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("int_arg1", extra);
            errorListener.onPlayerError(what, bundle);
        }
        return true;
    }

    private void sendPlayerEvent(int what, Bundle extra) {
        if (playerListener != null) {
            playerListener.onPlayerEvent(what, extra);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
