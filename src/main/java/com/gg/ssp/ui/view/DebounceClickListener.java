/*
 * Passes a click on to onNoDoubleClick only when more than 500 ms have passed since the last
 * accepted click.
 */
package com.gg.ssp.ui.view;

import android.view.View;

import java.util.Calendar;

public abstract class DebounceClickListener implements View.OnClickListener {

    private static int  MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Strictly greater: a click exactly 500 ms later is dropped, and dropped clicks leave
        // lastClickTime unchanged.
        if(currentTime - lastClickTime > MIN_CLICK_DELAY_TIME){
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
