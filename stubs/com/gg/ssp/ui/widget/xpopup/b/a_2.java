// Stands in for the popup library the SDK bundles under its own package names: its popup animations.
package com.gg.ssp.ui.widget.xpopup.b;

/**
 * How a popup appears, as the window animation style its dialog uses.
 */
public enum a_2 {
    DialogShowAnimator(android.R.style.Animation_Dialog);

    public final int windowAnimations;

    a_2(int windowAnimations) {
        this.windowAnimations = windowAnimations;
    }
}
