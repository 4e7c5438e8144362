/*
 * Shows an ad image in a centered popup and reports clicks on it. After the parent's onCreate
 * inflates the layout, initViews wires the views and bindContent loads the icon. When the ad has
 * no icon, bindContent ends the dialog early instead. Touches on the image go through
 * SkipTouchListener, which calls back into click() with the gesture's size and coordinates. The
 * close view dismisses the dialog.
 */
package com.gg.ssp.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.gg.ssp.R;
import com.gg.ssp.config.SspErrorFactory;
import com.gg.ssp.config.VideoCacheManager;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.ggs.listener.OnSspInteractionListener;
import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.ui.widget.SspImageView;
import com.gg.ssp.ui.widget.skip.SkipClickHandler;
import com.gg.ssp.ui.widget.skip.SkipTouchListener;
import com.gg.ssp.ui.widget.xpopup.core.CenterPopupView;
import com.gg.ssp.ui.widget.xpopup.widget.LoadingView;

public class SspIInteractionDialog extends CenterPopupView implements View.OnClickListener, SkipClickHandler {
    private SspImageView imageView;
    ImageView closeView;
    LoadingView loadingView;
    /**
     * The bid whose native assets supply the image; it is also passed along with click coordinates
     * to the click handler.
     */
    private SspEntity.BidsBean bean;
    OnSspInteractionListener listener;

    public SspIInteractionDialog(@NonNull Context context, SspEntity.BidsBean bean, OnSspInteractionListener listener) {
        super(context);
        this.bean = bean;
        this.listener = listener;
    }

    /**
     * Views are looked up and bound only once the popup has inflated its layout in the parent's
     * onCreate().
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        bindContent();
    }

    private void initViews() {
        loadingView = findViewById(R.id.ssp_insert_loadingview);
        imageView = findViewById(R.id.ssp_insert_imageview);

        // The touch listener reports each gesture back through click(), with the size and the down
        // and up coordinates as strings.
        imageView.setOnTouchListener(new SkipTouchListener(this));
        closeView = findViewById(R.id.ssp_insert_closeview);
        closeView.setOnClickListener(this);
    }

    private void bindContent() {

        SspEntity.BidsBean.NativeBean nativeBean = bean.getNativeX();
        // Picks the icon URL from the native assets; an empty or null result leads to the early
        // exit below.
        String iconUrl = VideoCacheManager.getAssetIconUrl(nativeBean.getAssets());
        // With no icon URL there is nothing to show, so the listener gets the image-load error and
        // the dialog is dismissed at once.
        if (TextUtils.isEmpty(iconUrl)) {
            if (listener != null) {
                listener.onError(SspErrorFactory.imageLoadError());
            }
            dismiss();
            return;
        }

        // Loading is asynchronous, and the result is handled by InteractionImageCallback, which
        // gets this dialog and the native data.
        AppRuntime.getImageLoader().load(imageView, iconUrl, null, new InteractionImageCallback(this, nativeBean));
    }


    /**
     * Only the close view is registered with this listener, so any click here just dismisses.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Forwards the gesture data to the shared click handler and then notifies the listener. The
     * dialog stays open afterwards, and nothing happens when the bid is null.
     */
    @Override
    public void click(String width, String height, String downX, String downY, String upX, String upY) {
        if (bean != null) {
            VideoCacheManager.getInstance().handleClick(getContext(), bean, width, height, downX, downY, upX, upY);
            if (listener != null) {
                listener.onClicked();
            }
        }
    }


    @Override
    protected int getImplLayoutId() {
        // This layout must contain the loading view, image view and close view ids that initViews
        // looks up.
        return R.layout.ssp_insertscreen_layout;
    }
}
