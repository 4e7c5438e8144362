package com.gg.ssp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of the SDK's layouts (the interstitial image).
 */
public class SspImageView extends ImageView {

    /**
     * Only the layout-inflation constructor is provided; it adds nothing to ImageView.
     */
    public SspImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
