/*
 * Finds or fetches a preload record for a video ad, then downloads its video file to the record's
 * save path. loadPreload first tries the cached record for this video type and orientation and
 * makes an ad request only when the cache yields nothing usable. onSuccess hands a non-null record
 * to AdManager2. A null result means either a complete cached file already exists or nothing could
 * be loaded.
 */
package com.gg.ssp.config;

import android.text.TextUtils;

import com.gg.ssp.SspGG;
import com.gg.ssp.download.AdManager2;
import com.gg.ssp.download.AdRequester;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.ggs.entity.SspEntity.BidsBean;
import com.gg.ssp.ggs.entity.SspEntity.BidsBean.NativeBean;
import com.gg.ssp.ggs.entity.SspEntity.BidsBean.NativeBean.AssetsBean.VideoBean;
import com.gg.ssp.ggs.entity.SspVideoPreload;
import com.gg.ssp.net.x.common.task.SspAsyncTask;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

class VideoPreloadTask extends SspAsyncTask {
    final boolean isLandscape;
    final String adId;
    final VideoCacheManager manager;
    final String videoType;

    VideoPreloadTask(VideoCacheManager manager, String videoType, boolean isLandscape, String adId) {
        this.manager = manager;
        this.videoType = videoType;
        this.isLandscape = isLandscape;
        this.adId = adId;
    }

    /**
     * Returns a record with videoUrl set when a download is needed, otherwise null. An exception
     * in the cache branch is printed, and the network branch still runs.
     */
    protected SspVideoPreload loadPreload() {
        // from cache
        try {
            SspVideoPreload preload = manager.findVideoPreload(videoType, isLandscape);
            if (preload != null) {
                // An expired record is deleted, and the code goes on to the network request
                // instead of reusing it.
                if (VideoCacheManager.isPreloadExpired(preload.getSaveTime(),
                        SspGG.getSspConfiguration().preloadVideoCacheValidity)) {
                    manager.deletePreload(videoType, isLandscape);
                } else {
                    String data = preload.getData();
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        SspEntity entity = VideoCacheManager.parseEntity(jsonObject);
                        if (entity != null) {
                            // Only the first bid is inspected; an empty bid list, a missing native
                            // object or a missing video asset also leads to the network request.
                            List<BidsBean> list = entity.getBids();
                            if (list != null && list.size() > 0) {
                                BidsBean bidsBean = list.get(0);
                                if (bidsBean != null) {
                                    NativeBean nativeBean = bidsBean.getNativeX();
                                    if (nativeBean != null) {
                                        VideoBean bean = VideoCacheManager.getVideoBean(nativeBean.getAssets());
                                        if (bean != null) {
                                            final String videoUrl = bean.getUrl();
                                            String savePath = manager.getVideoCachePath(videoUrl);
                                            File file = new File(savePath);
                                            // Example: a bean size of 1048576 and a file of
                                            // 1048576 bytes returns null, so no request or
                                            // download happens; a partial file of 500000 bytes
                                            // returns the record, so the video is fetched again.
                                            if (file.exists() && file.length() == bean.getSize()) {
                                                return null;
                                            } else {
                                                preload.setVideoUrl(videoUrl);
                                                return preload;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // from network
        try {
            SspEntity entity = AdRequester.requestEntity(adId, isLandscape);
            // Only a successful entity whose first bid has one of the listed style ids is cached;
            // any other entity leads to null.
            if (entity != null && entity.isSuccess()) {
                List<BidsBean> list = entity.getBids();
                if (list != null && list.size() > 0) {
                    BidsBean bidsBean = entity.getBids().get(0);
                    if (bidsBean != null) {
                        String styleCode = bidsBean.getStyleid();
                        if ("2".equals(styleCode)
                                || "12".equals(styleCode)
                                || "13".equals(styleCode)
                                || "14".equals(styleCode)
                                || "15".equals(styleCode)) {
                            NativeBean nativeBean = bidsBean.getNativeX();
                            if (nativeBean != null) {
                                // The whole entity is serialized so a later cache hit can rebuild
                                // it through parseEntity.
                                String data = VideoCacheManager.toJson(entity);
                                VideoBean bean = VideoCacheManager.getVideoBean(nativeBean.getAssets());
                                if (bean != null) {
                                    String videoUrl = bean.getUrl();
                                    if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(videoUrl)) {
                                        String savePath = manager.getVideoCachePath(videoUrl);
                                        // Saves the serialized entity with the orientation, target
                                        // path and video type; a null save result ends with null.
                                        SspVideoPreload preload = manager
                                                .savePreload(data, isLandscape, savePath, videoType);
                                        if (preload != null) {
                                            preload.setVideoUrl(videoUrl);
                                            return preload;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onError(Throwable t, boolean isCallbackError) {
    }

    @Override
    protected Object doBackground() {
        return loadPreload();
    }

    @Override
    protected void onSuccess(Object result) {
        // A null result passes through, and downloadVideo does nothing with it.
        downloadVideo((SspVideoPreload) result);
    }

    protected void downloadVideo(SspVideoPreload preload) {
        if (preload != null) {
            String videoUrl = preload.getVideoUrl();
            if (!TextUtils.isEmpty(videoUrl)) {
                // Writes to the record's save path; for network results that path came from
                // getVideoCachePath(videoUrl).
                AdManager2.getInstance().downloadToPath(null, videoUrl, ""
                        , preload.getSavePath(), null);
            }
        }
    }

}
