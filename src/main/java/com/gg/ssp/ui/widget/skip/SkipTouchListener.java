package com.gg.ssp.ui.widget.skip;

import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a tap on its view into one SkipClickHandler.click call with the view size and the down
 * and up points. It consumes the touch, so the view's own click handling does not run.
 */
public class SkipTouchListener implements View.OnTouchListener {
    private final SkipClickHandler handler;
    private int downX;
    private int downY;

    public SkipTouchListener(SkipClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Coordinates are cut to whole pixels and kept until the matching up.
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Every up reports one click, however far the finger moved after the down.
                handler.click(String.valueOf(v.getWidth()), String.valueOf(v.getHeight()),
                        String.valueOf(downX), String.valueOf(downY),
                        String.valueOf((int) event.getX()), String.valueOf((int) event.getY()));
                break;
        }
        return true;
    }
}
