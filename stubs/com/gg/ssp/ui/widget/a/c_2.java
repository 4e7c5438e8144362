// Stands in for the popup library the SDK bundles under its own package names: its popup builder.
package com.gg.ssp.ui.widget.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.gg.ssp.ui.widget.xpopup.b.a_2;
import com.gg.ssp.ui.widget.xpopup.core.CenterPopupView;

/**
 * Builds and shows a popup: new c_2(context).a(dismissOnTouchOutside).a(animation).a(popup).d().
 */
public class c_2 {
    private final Context context;
    private boolean dismissOnTouchOutside = true;
    private a_2 animation;
    private CenterPopupView popup;

    public c_2(Context context) {
        this.context = context;
    }

    /**
     * Whether a touch outside the popup dismisses it; true unless set.
     */
    public c_2 a(Boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        return this;
    }

    public c_2 a(a_2 animation) {
        this.animation = animation;
        return this;
    }

    public c_2 a(CenterPopupView popup) {
        this.popup = popup;
        return this;
    }

    /**
     * Shows the popup centered in a dialog without title or frame.
     */
    public void d() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        if (animation != null) {
            dialog.getWindow().setWindowAnimations(animation.windowAnimations);
        }
        popup.show(dialog);
    }
}
