package com.zalratec.vmnovel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The splash countdown bar; its progress is a fraction from 0 to 1. */
public class ProgressView extends ProgressBar {
  public ProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setProgress(float fraction) {
    // The fraction is scaled to the bar's max: with max 100, 0.375 gives round(37.5) = 38.
    setProgress(Math.round(fraction * getMax()));
  }
}
