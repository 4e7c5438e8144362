/*
 * Loads a single native ad and renders it into a view holding an icon, a title and a description,
 * then hands that view to OnSspNativeExpressListener.onLoaded. Requesting and checking the
 * response work as in the interstitial loader: one AdRequester call on AppRuntime, then onSuccess
 * reports each failing check through onError. setSspNativeView fills the inflated layout from the
 * bid's native assets through VideoCacheManager helpers and queues the impression trackers with
 * EventReporter right after onLoaded. It also attaches a SkipTouchListener whose click passes the
 * touch coordinates to VideoCacheManager.handleClick and then calls onClicked.
 */
package com.gg.ssp.ggs.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gg.ssp.R;
import com.gg.ssp.config.EventReporter;
import com.gg.ssp.config.SspErrorFactory;
import com.gg.ssp.config.VideoCacheManager;
import com.gg.ssp.download.AdRequester;
import com.gg.ssp.download.ImageLoader;
import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.ggs.listener.OnSspNativeExpressListener;
import com.gg.ssp.util.SspLogger;
import com.gg.ssp.net.x.common.task.SspAsyncTask;
import com.gg.ssp.ui.widget.skip.SkipClickHandler;
import com.gg.ssp.ui.widget.skip.SkipTouchListener;

import java.util.List;

public class SspNativeExpress {

    /**
     * Used for inflating the layout and for click handling; it is held for the life of this
     * instance.
     */
    Context mContext;
    /**
     * Read when a callback fires, including later clicks on an ad view that was already delivered.
     */
    OnSspNativeExpressListener mListener;
    /**
     * Task from the most recent getAd; onDestroy cancels it and sets the field to null.
     */
    private SspAsyncTask<SspEntity> mNativeExpressTask;

    public SspNativeExpress(Context context) {
        mContext = context;
    }

    /**
     * Does not cancel an earlier task; the field keeps only the newest.
     */
    public void load(String adId, final OnSspNativeExpressListener mListener) {
        this.mListener = mListener;
        getAd(adId);
    }

    /**
     * Cancels only the pending request; a view already delivered keeps its click handler, which
     * still reads mListener.
     */
    public void onDestroy() {
        if (mNativeExpressTask != null) {
            mNativeExpressTask.cancel();
            mNativeExpressTask = null;
        }
    }

    private void getAd(final String adId) {
        mNativeExpressTask = new SspAsyncTask<SspEntity>() {

            @Override
            protected void onError(Throwable t, boolean isCallbackError) {
                if (mListener != null) {
                    mListener.onError(SspErrorFactory.customError(t.getMessage()));
                }
            }

            @Override
            protected SspEntity doBackground() {
                SspEntity entity = null;
                try {
                    entity = AdRequester.requestEntity(adId);
                } catch (Exception e) {
                    // An exception leaves entity null, which onSuccess reports as
                    // adRequestFailedError.
                    e.printStackTrace();
                }
                return entity;
            }

            @Override
            protected void onSuccess(SspEntity entity) {
                if (entity != null) {
                    if (entity.isSuccess()) {
                        List<SspEntity.BidsBean> ads = entity.getBids();
                        if (ads == null) {
                            if (mListener != null) {
                                mListener.onError(SspErrorFactory.adRequestFailedError());
                            }
                            SspLogger.debug("native express request Failed");
                        } else if (ads.size() == 0) {
                            if (mListener != null) {
                                mListener.onError(SspErrorFactory.noAdFilledError());
                            }
                            SspLogger.debug("native express request ads size is 0");
                        } else {
                            // Only the first bid is rendered.
                            SspEntity.BidsBean adBean = ads.get(0);
                            if (adBean != null) {
                                // Reported as fallbackAdError and not rendered.
                                if (adBean.isDefaultad()) {
                                    if (mListener != null) {
                                        mListener.onError(SspErrorFactory.fallbackAdError());
                                    }
                                    return;
                                }
                                String source = adBean.getSource();
                                // "sdk" bids are not rendered. An alliance prefix of "2" yields
                                // promotionAdError, and "3" yields thirdPartyAdError.
                                if("sdk".equals(source)){
                                    String alliance = adBean.getAlliance();
                                    if (alliance.startsWith("2")){
                                        if (mListener != null) {
                                            mListener.onError(SspErrorFactory.promotionAdError());
                                        }
                                        SspLogger.debug("native express response GDT");
                                    }else if (alliance.startsWith("3")){
                                        if (mListener != null) {
                                            mListener.onError(SspErrorFactory.thirdPartyAdError());
                                        }
                                        SspLogger.debug("native express response CSJ");
                                    }
                                }else{
                                    // There is no style id check: any non-sdk bid with a native
                                    // part is rendered.
                                    if(adBean.getNativeX() != null){
                                        setSspNativeView(adBean);
                                    }else{
                                        if (mListener != null) {
                                            mListener.onError(SspErrorFactory.invalidBidsError());
                                        }
                                        SspLogger.debug("native express bids is null");
                                    }
                                }
                            } else {
                                if (mListener != null) {
                                    mListener.onError(SspErrorFactory.invalidBidsError());

                                }
                                SspLogger.debug("native express bids is null");
                            }
                        }
                    } else {
                        if (mListener != null) {
                            mListener.onError(SspErrorFactory.createError(entity.getCode(), entity.getMessage()));
                        }
                    }
                } else {
                    if (mListener != null) {
                        mListener.onError(SspErrorFactory.adRequestFailedError());
                    }
                }
            }
        };

        AppRuntime.getInstance().execute(mNativeExpressTask);
    }


    /**
     * Returns without any callback when the bid or its native part is null; onSuccess has already
     * checked both before calling here.
     */
    final void setSspNativeView(final SspEntity.BidsBean bid) {
        if (bid == null) {
            return;
        }

        SspEntity.BidsBean.NativeBean nativeX = bid.getNativeX();
        if (nativeX == null) {
            return;
        }

        // Inflated with no parent, so the view has no container until the listener adds it to one.
        View sspAdView = View.inflate(mContext, R.layout.ssp_native_express_layout, null);

        ImageView adImage = sspAdView.findViewById(R.id.ssp_native_express_view_icon);
        TextView adTitle = sspAdView.findViewById(R.id.ssp_native_express_view_title);
        TextView adDesc = sspAdView.findViewById(R.id.ssp_native_express_view_desc);
        List<SspEntity.BidsBean.NativeBean.AssetsBean> assets = nativeX.getAssets();

        // The icon URL, the title and the description are all chosen from the same assets list by
        // VideoCacheManager helpers.
        ImageLoader.load(VideoCacheManager.getAssetIconUrl(nativeX.getAssets()), adImage);
        adTitle.setText(VideoCacheManager.getAssetTitle(assets));
        adDesc.setText(VideoCacheManager.getAssetValue(assets));

        // The listener receives the view before the impression trackers are queued and before the
        // touch listener is attached.
        if (mListener != null) {
            mListener.onLoaded(sspAdView);
        }

        List<String> imptracker = nativeX.getImptrackers();
        // Impression URLs are queued when the view is built, not when the caller attaches it.
        EventReporter.getInstance().addEvents(imptracker);

        // An Android View keeps one OnTouchListener, so a caller that sets its own on the
        // delivered view replaces this click handling. SkipTouchListener supplies the width,
        // height and down and up coordinates as strings.
        sspAdView.setOnTouchListener(new SkipTouchListener(new SkipClickHandler() {
            @Override
            public void click(String width, String height, String downX, String downY, String upX, String upY) {
                if (bid != null) {
                    // The bid and the raw touch values go to handleClick first, and only then is
                    // the listener told of the click.
                    VideoCacheManager.getInstance().handleClick(mContext, bid, width, height, downX, downY, upX, upY);
                    if (mListener != null) {
                        mListener.onClicked();
                    }
                }
            }
        }));

    }

}
