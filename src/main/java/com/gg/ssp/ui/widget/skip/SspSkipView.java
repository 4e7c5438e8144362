package com.gg.ssp.ui.widget.skip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gg.ssp.R;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.ggs.listener.OnSspSplashListener;

/**
 * The splash skip button. A tap on it tells the splash listener onDismissed. It keeps the down and
 * up points of the last touch on it until resetTouch.
 */
public class SspSkipView extends TextView implements View.OnClickListener {
    private OnSspSplashListener listener;
    private String downX;
    private String downY;
    private String upX;
    private String upY;

    public SspSkipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * extInfo is taken as the bid gives it; the skip view does not read it.
     */
    public void setExtInfo(SspEntity.BidsBean.ExtinfoBean extInfo, OnSspSplashListener listener) {
        this.listener = listener;
        setOnClickListener(this);
    }

    /**
     * Shows the skip text followed by the given seconds; empty text leaves just the skip text.
     */
    public void setTimerTick(String tick) {
        // The tick is appended after a space as given; no unit is added.
        setText(getContext().getString(R.string.ssp_skip_bt_txt) + " " + tick);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = String.valueOf((int) event.getX());
                downY = String.valueOf((int) event.getY());
                break;
            case MotionEvent.ACTION_UP:
                upX = String.valueOf((int) event.getX());
                upY = String.valueOf((int) event.getY());
                break;
        }
        // Points are recorded before the superclass handles the touch, so they are already set
        // when onClick runs after the up.
        return super.onTouchEvent(event);
    }

    /**
     * Without resetTouch, these also report points from an earlier touch.
     */
    public boolean hasDownPoint() {
        return downX != null;
    }

    public boolean hasUpPoint() {
        return upX != null;
    }

    public String getDownX() {
        return downX;
    }

    public String getDownY() {
        return downY;
    }

    public String getUpX() {
        return upX;
    }

    public String getUpY() {
        return upY;
    }

    /**
     * Afterwards both has* checks are false until the next down and up.
     */
    public void resetTouch() {
        downX = null;
        downY = null;
        upX = null;
        upY = null;
    }
}
