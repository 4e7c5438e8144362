/*
 * Loads a single interstitial ad for a Context and shows it as an XPopup dialog, reporting to an
 * OnSspInteractionListener. load stores the listener, and getAd runs an SspAsyncTask on AppRuntime
 * that requests the ad through AdRequester without consulting any cache. onSuccess rejects null,
 * unsuccessful, empty, default, "sdk"-sourced and native-less responses through onError. A passing
 * bid goes to setSspInsertScreen, which builds an SspIInteractionDialog around the same listener,
 * so events after display come from that dialog.
 */
package com.gg.ssp.ggs.view;

import android.content.Context;

import com.gg.ssp.config.SspErrorFactory;
import com.gg.ssp.download.AdRequester;
import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.ggs.listener.OnSspInteractionListener;
import com.gg.ssp.util.SspLogger;
import com.gg.ssp.net.x.common.task.SspAsyncTask;
import com.gg.ssp.ui.view.SspIInteractionDialog;
import com.gg.ssp.ui.widget.xpopup.XPopup;
import com.gg.ssp.ui.widget.xpopup.enums.PopupAnimation;

import java.util.List;

public class SspInterstitial {

    /**
     * Read when a callback fires, and also handed to the dialog for events after display.
     */
    OnSspInteractionListener mListener;
    /**
     * Context used to build the dialog; it is held for the whole life of this instance.
     */
    private Context mContext;
    private SspAsyncTask<SspEntity> mInsertScreenTask;

    public SspInterstitial(Context context) {
        mContext = context;
    }

    /**
     * Each call starts a new task without cancelling an earlier one; the field keeps only the
     * newest, and that is the one onDestroy cancels.
     */
    public void load(String adId, OnSspInteractionListener mListener) {
        this.mListener = mListener;
        getAd(adId);
    }

    /**
     * Cancels the pending request but keeps the task reference and the context.
     */
    public void onDestroy() {
        if (mInsertScreenTask != null) {
            mInsertScreenTask.cancel();
        }
    }

    private void getAd(final String adId) {
        mInsertScreenTask = new SspAsyncTask<SspEntity>() {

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
                            SspLogger.debug("insertAD request Failed");
                        } else if (ads.size() == 0) {
                            if (mListener != null) {
                                mListener.onError(SspErrorFactory.noAdFilledError());
                            }
                            SspLogger.debug("insertAD request ads size is 0");
                        } else {
                            // Only the first bid is used.
                            SspEntity.BidsBean adBean = ads.get(0);
                            if (adBean != null) {
                                // Reported as fallbackAdError and not shown.
                                if (adBean.isDefaultad()) {
                                    if (mListener != null) {
                                        mListener.onError(SspErrorFactory.fallbackAdError());
                                    }
                                    return;
                                }
                                String source = adBean.getSource();
                                // "sdk" bids are not shown. An alliance prefix of "2" yields
                                // promotionAdError, and "3" yields thirdPartyAdError.
                                if("sdk".equals(source)){
                                    String alliance = adBean.getAlliance();
                                    if (alliance.startsWith("2")){
                                        if (mListener != null) {
                                            mListener.onError(SspErrorFactory.promotionAdError());
                                        }
                                        SspLogger.debug("insertAD response GDT");
                                    }else if (alliance.startsWith("3")){
                                        if (mListener != null) {
                                            mListener.onError(SspErrorFactory.thirdPartyAdError());
                                        }
                                        SspLogger.debug("insertAD response CSJ");
                                    }
                                }else{
                                    // Any non-sdk bid with a native part is shown; there is no
                                    // style id check here, unlike the full-screen video path.
                                    if(adBean.getNativeX() != null){
                                        setSspInsertScreen(adBean);
                                    }else{
                                        if (mListener != null) {
                                            mListener.onError(SspErrorFactory.invalidBidsError());
                                        }
                                    }
                                }
                            } else {
                                if (mListener != null) {
                                    mListener.onError(SspErrorFactory.invalidBidsError());
                                }
                                SspLogger.debug("insertAD response Bids is null");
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

        AppRuntime.getInstance().execute(mInsertScreenTask);
    }


    /**
     * Called only from onSuccess after the checks have passed, so the null test guards direct
     * callers.
     */
    final void setSspInsertScreen(final SspEntity.BidsBean adBean) {
        if (adBean != null) {
            // Touching outside the popup does not dismiss it; it opens with the DialogShowAnimator
            // animation.
            new XPopup.Builder(mContext).dismissOnTouchOutside(false)
                    .popupAnimation(PopupAnimation.DialogShowAnimator)
                    .asCustom(new SspIInteractionDialog(mContext, adBean,
                            mListener))
                    .show();
        }
    }
}
