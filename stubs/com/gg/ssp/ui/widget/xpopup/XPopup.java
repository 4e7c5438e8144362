// Stands in for the popup library the SDK bundles under its own package names: its popup builder.
package com.gg.ssp.ui.widget.xpopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.gg.ssp.ui.widget.xpopup.core.CenterPopupView;
import com.gg.ssp.ui.widget.xpopup.enums.PopupAnimation;

public final class XPopup {
    private XPopup() {
    }

    /**
     * Builds and shows a popup: new XPopup.Builder(context).dismissOnTouchOutside(false)
     * .popupAnimation(animation).asCustom(popup).show().
     */
    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private PopupAnimation animation;
        private CenterPopupView popup;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Whether a touch outside the popup dismisses it; true unless set.
         */
        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            this.animation = animation;
            return this;
        }

        public Builder asCustom(CenterPopupView popup) {
            this.popup = popup;
            return this;
        }

        /**
         * Shows the popup centered in a dialog without title or frame.
         */
        public void show() {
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
}
