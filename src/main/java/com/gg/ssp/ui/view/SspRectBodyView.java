/*
 * Shows a rectangular native ad body with a title, a text, a small icon and a content image.
 * setValue fills these views by matching each asset's id to one view. The requestLayout override
 * makes every layout request also force an immediate measure and layout at the view's current
 * size.
 */
package com.gg.ssp.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gg.ssp.R;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.download.ImageLoader;
import com.gg.ssp.util.DensityUtils;

public class SspRectBodyView extends FrameLayout {
    private ImageView topIcon;
    private TextView titleView;
    private TextView contentText;
    private ImageView contentImage;

    public SspRectBodyView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Inflates directly into this FrameLayout, so the found child views live inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.ssp_rectangle_layout, this);
        topIcon = (ImageView) findViewById(R.id.ad_rectangle_top_icon);
        titleView = (TextView) findViewById(R.id.ad_rectangle_top_title);
        contentText = (TextView) findViewById(R.id.ad_rectangle_content_tv);
        contentImage = (ImageView) findViewById(R.id.ad_rectangle_content_image);
    }

    /**
     * Measures the children with EXACTLY specs of the current size and lays them out at the
     * current bounds. For example, a 300 by 250 view at left 10 and top 20 is laid out at (10, 20,
     * 310, 270). It does nothing until both width and height are above zero.
     */
    public void remeasure() {
        if (getWidth() > 0 && getHeight() > 0) {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getWidth() + getLeft(), getHeight() + getTop());
        }
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Runs after every layout request, including ones caused by setting text or loading an
        // image.
        remeasure();
    }

    public void setValue(SspEntity.BidsBean bean) {
        // A null bid or null native data leaves the views as they were.
        if (bean == null) {
            return;
        }
        try {
            SspEntity.BidsBean.NativeBean nativeBean = bean.getNativeX();
            if (nativeBean == null) {
                return;
            }

            // Ids "101", "201", "301" and "401" feed the title, the content text, the 30dp top
            // icon and the content image. Other ids are ignored, and a repeated id overwrites the
            // earlier value.
            for (SspEntity.BidsBean.NativeBean.AssetsBean assetsBean : nativeBean.getAssets()) {
                String id = assetsBean.getId();
                if ("101".equals(id)) {
                    titleView.setText(assetsBean.getTitle().getText());
                } else if ("201".equals(id)) {
                    contentText.setText(assetsBean.getData().getValue());
                } else if ("301".equals(id)) {
                    ImageLoader.load(assetsBean.getImg().getUrl(), topIcon, DensityUtils.dpToPx(30.0F));
                } else if ("401".equals(id)) {
                    ImageLoader.load(assetsBean.getImg().getUrl(), contentImage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
