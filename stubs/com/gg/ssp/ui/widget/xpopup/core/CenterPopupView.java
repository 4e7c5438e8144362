// Stands in for the popup library the SDK bundles under its own package names: its centered popup,
// here shown in an android.app.Dialog.
package com.gg.ssp.ui.widget.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * A popup whose content is the layout getImplLayoutId() names. onCreate() inflates it once the popup
 * is shown (subclasses find their views after super.onCreate()); dismiss() dismisses it.
 */
public abstract class CenterPopupView extends FrameLayout {
    private Dialog dialog;

    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /**
     * Shows this popup as the dialog's content, then calls onCreate(). The builder calls it.
     */
    public void show(Dialog dialog) {
        this.dialog = dialog;
        dialog.setContentView(this);
        dialog.show();
        onCreate();
    }

    protected void onCreate() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
    }

    protected void dismiss() {
        dialog.dismiss();
    }
}
