// Stands in for the popup library the SDK bundles under its own package names: its popup animations.
package com.gg.ssp.ui.widget.xpopup.enums;

/**
 * How a popup appears, as the window animation style its dialog uses.
 */
public enum PopupAnimation {
    DialogShowAnimator(android.R.style.Animation_Dialog);

    public final int windowAnimations;

    PopupAnimation(int windowAnimations) {
        this.windowAnimations = windowAnimations;
    }
}
