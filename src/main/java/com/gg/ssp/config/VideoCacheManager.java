/*
 * Central helper for ad video playback, shared through one lazily created instance. It lazily
 * builds a video file cache and forwards numbered playback events to a single listener. It also
 * keeps play records and preloaded ad responses in a local database that every database method
 * opens on first use. Static helpers pick assets out of a bid by fixed id strings and turn its
 * trackers into url lists, filling time macros for some events. Preloading is handed to a
 * background task, and getPreloadEntity later reads the stored response back, returning it only
 * while unexpired and backed by a complete video file. handleClick routes a click by the link's
 * landing type, then queues the click tracker urls with their macros filled.
 */
package com.gg.ssp.config;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.gg.ssp.SspGG;
import com.gg.ssp.download.AdRequester;
import com.gg.ssp.download.AdManager2;
import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.common.runtime.db.DbConfig;
import com.gg.ssp.common.runtime.db.DbManager;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.ggs.entity.SspEntity.BidsBean.NativeBean.AssetsBean;
import com.gg.ssp.ggs.entity.SspEntity.BidsBean.NativeBean.AssetsBean.VideoBean;
import com.gg.ssp.ggs.entity.SspVideoPreload;
import com.gg.ssp.ggs.entity.SspVideoRecord;
import com.gg.ssp.ggs.listener.SspSimpleCallback;
import com.gg.ssp.net.x.core.db.sqlite.WhereBuilder;
import com.gg.ssp.net.x.ex.DbException;
import com.gg.ssp.util.DeviceInfo;
import com.gg.ssp.util.JsonUtils;
import com.gg.ssp.util.SspLogger;
import com.gg.ssp.video.cache.VideoCache;
import com.gg.ssp.video.cache.VideoCacheBuilder;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCacheManager {
    /**
     * Lazily created by getInstance; the check is repeated inside the class lock so concurrent
     * first callers build only one manager.
     */
    private static VideoCacheManager instance;
    /**
     * Created on the first getVideoCache call and reused afterwards.
     */
    private VideoCache videoCache;
    /**
     * The one listener that receives playback events; dispatchVideoEvent clears it after an error
     * or close event, so setCallback must be called again for the next playback.
     */
    private SspSimpleCallback callback;
    /**
     * Opened on demand by initVideoRecordDb and shared by the play-record and preload queries; it
     * stays null if opening failed, so each later call tries to open it again.
     */
    private DbManager videoRecordDb;

    public static VideoCacheManager getInstance() {
        if (instance == null) {
            synchronized (VideoCacheManager.class) {
                if (instance == null) {
                    instance = new VideoCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Not synchronized, so two threads racing on the first call can each build a cache and the
     * later assignment wins.
     */
    public VideoCache getVideoCache() {
        if (videoCache == null) {
            videoCache = createVideoCache();
        }
        return videoCache;
    }

    /**
     * Each call builds a new cache limited to 15 files; getVideoCache is the path that reuses one.
     */
    public VideoCache createVideoCache() {
        return new VideoCacheBuilder(AppRuntime.getContext())
                .setMaxFileCount(15)
                .build();
    }

    public void setCallback(SspSimpleCallback cb) {
        this.callback = cb;
    }

    /**
     * Reports the event with error code 0 and a null message.
     */
    public void dispatchVideoEvent(int type) {
        dispatchVideoEvent(type, null);
    }

    public void dispatchVideoEvent(int type, String msg) {
        dispatchVideoEvent(type, 0, msg);
    }

    /**
     * Maps the event number to a listener call: 1 start, 3 complete, 2 error, 9 click, 4 reward, 6
     * skip, 5 close, 7 mute, 8 unmute; any other number is ignored, as is every event while no
     * listener is set. errCode and errMsg reach the listener only for type 2.
     */
    public void dispatchVideoEvent(int type, int errCode, String errMsg) {
        if (callback != null) {
            switch (type) {
                case 1:
                    callback.onVideoStart();
                    break;
                case 3:
                    callback.onVideoComplete();
                    break;
                case 2:
                    callback.onVideoError(errCode, errMsg);
                    // Dropping the listener after an error means no further events, including a
                    // close, reach it.
                    callback = null;
                    break;
                case 9:
                    callback.onClicked();
                    break;
                case 4:
                    callback.onVideoReward();
                    break;
                case 6:
                    callback.onVideoSkip();
                    break;
                case 5:
                    callback.onVideoClose();
                    // Close ends the session, so later events are dropped until a new listener is
                    // set.
                    callback = null;
                    break;
                case 7:
                    callback.onVideoVolumeMute();
                    break;
                case 8:
                    callback.onVideoVolumeUnMute();
                    break;
            }
        }
    }

    /**
     * Builds a map from each tracker's event name to its urls, with time macros filled when
     * needRpParams is true. Returns null for a null bid or a null tracker list, and an empty map
     * when the list is empty.
     */
    public static Map<String, List<String>> getTrackerMap(SspEntity.BidsBean item, boolean needRpParams) {
        if (item != null) {
            List<SspEntity.BidsBean.TrackersBean> trackers = item.getTrackers();
            if (trackers != null) {
                Map<String, List<String>> reportMap = new HashMap<String, List<String>>();
                for (SspEntity.BidsBean.TrackersBean tracker : trackers) {
                    String eventName = tracker.getEvent();
                    List<String> urls = tracker.getUrls();
                    if (needRpParams) {
                        urls = buildTrackerUrls(eventName, urls);
                    }
                    // A second tracker with the same event name replaces the urls stored for the
                    // first.
                    reportMap.put(eventName, urls);
                }
                return reportMap;
            }
        }
        return null;
    }

    /**
     * Walks the trackers in order and returns the urls of the first one whose event equals
     * eventKey, or null when none matches. Macros are filled for every tracker visited, not only
     * the matching one.
     */
    public static List<String> getTrackerUrls(SspEntity.BidsBean item, String eventKey, boolean needRpParams) {
        if (item != null) {
            List<SspEntity.BidsBean.TrackersBean> trackers = item.getTrackers();
            if (trackers != null) {
                for (SspEntity.BidsBean.TrackersBean tracker : trackers) {
                    String eventName = tracker.getEvent();
                    List<String> urls = tracker.getUrls();
                    if (needRpParams) {
                        urls = buildTrackerUrls(eventName, urls);
                    }
                    // The event name is the receiver here, so a tracker with a null event throws
                    // before any later tracker is checked.
                    if (eventName.equals(eventKey)) {
                        return urls;
                    }
                }
            }
        }
        return null;
    }

    // Fills the time macros of download/install tracker urls; other events are copied unchanged
    private static List<String> buildTrackerUrls(String event, List<String> sourceUrls) {
        // sourceUrls must be non-null: both the loops and addAll throw NullPointerException on
        // null. The new list is returned even when nothing changes.
        List<String> resultUrls = new ArrayList<String>();
        // One timestamp is shared by every url in the call, so all urls of an event carry the same
        // __TIMESTAMP__ value.
        long currentTime = System.currentTimeMillis();
        String nowStr = String.valueOf(currentTime);
        if ("download_start".equals(event)) {
            for (String url : sourceUrls) {
                url = url.replace("__TIMESTAMP__", nowStr);
                url = url.replace("__STARTTIME__", nowStr);
                // The end time is read again and 0 to 4 ms are added, with a new Random per url.
                // For example, with nowStr 1000 and a draw of 3, __STARTTIME__ becomes 1000 and
                // __ENDTIME__ roughly 1003.
                String endTimeStr = String.valueOf(System.currentTimeMillis() + new Random().nextInt(5));
                url = url.replace("__ENDTIME__", endTimeStr);
                resultUrls.add(url);
            }
        } else if ("download_finish".equals(event)) {
            for (String url : sourceUrls) {
                url = url.replace("__TIMESTAMP__", nowStr);
                url = url.replace("__ENDTIME__", nowStr);
                // Mirrors the start case: __ENDTIME__ is the shared timestamp and __STARTTIME__ is
                // a fresh reading minus 0 to 4 ms, so start never exceeds end.
                String startTimeStr = String.valueOf(System.currentTimeMillis() - new Random().nextInt(5));
                url = url.replace("__STARTTIME__", startTimeStr);
                resultUrls.add(url);
            }
        } else if ("install_finish".equals(event)) {
            for (String url : sourceUrls) {
                url = url.replace("__TIMESTAMP__", nowStr);
                url = url.replace("__ENDTIME__", nowStr);
                String startTimeStr = String.valueOf(System.currentTimeMillis() - new Random().nextInt(5));
                url = url.replace("__STARTTIME__", startTimeStr);
                resultUrls.add(url);
            }
        } else {
            resultUrls.addAll(sourceUrls);
        }
        return resultUrls;
    }

    /**
     * Returns the video of the first asset with id "501", or null when the list is null or empty,
     * no such asset exists, or any lookup throws.
     */
    public static VideoBean getVideoBean(List<AssetsBean> assets) {
        try {
            if (assets != null && assets.size() > 0) {
                AssetsBean videoAsset = findVideoAsset(assets);
                if (videoAsset != null) {
                    return videoAsset.getVideo();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns 0 when the list has no "501" asset; a matching asset without a video throws inside
     * the try, which is caught, so 0 is returned as well.
     */
    public static int getVideoDuration(List<AssetsBean> assets) {
        int duration = 0;
        try {
            if (assets != null && assets.size() > 0) {
                AssetsBean videoAsset = findVideoAsset(assets);
                if (videoAsset != null) {
                    duration = videoAsset.getVideo().getDuration();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    /**
     * Returns the data value of the first "100" asset, or an empty string when it is missing or
     * its data is null.
     */
    public static String getDataValue(List<AssetsBean> assets) {
        String result = "";
        try {
            if (assets != null && assets.size() > 0) {
                AssetsBean dataAsset = findDataAsset(assets);
                if (dataAsset != null) {
                    result = dataAsset.getData().getValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same pattern as above with the "101" asset's title text; any failure yields an empty string.
     */
    public static String getAssetTitle(List<AssetsBean> assets) {
        String title = "";
        try {
            if (assets != null && assets.size() > 0) {
                AssetsBean titleAsset = findTitleAsset(assets);
                if (titleAsset != null) {
                    title = titleAsset.getTitle().getText();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return title;
    }

    /**
     * Reads the data value of the first "201" asset; an empty string means no such asset or a
     * failed lookup.
     */
    public static String getAssetValue(List<AssetsBean> assets) {
        String result = "";
        try {
            if (assets != null && assets.size() > 0) {
                AssetsBean dataAsset = findIconAsset(assets);
                if (dataAsset != null) {
                    result = dataAsset.getData().getValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the image url of the first "301" asset, or an empty string.
     */
    public static String getAssetImageUrl(List<AssetsBean> assets) {
        String url = "";
        try {
            if (assets != null && assets.size() > 0) {
                AssetsBean bean = findImageAsset(assets);
                if (bean != null) {
                    url = bean.getImg().getUrl();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Returns the image url of the first "401" asset, or an empty string.
     */
    public static String getAssetIconUrl(List<AssetsBean> assets) {
        String url = "";
        try {
            if (assets != null && assets.size() > 0) {
                AssetsBean bean = findMainImageAsset(assets);
                if (bean != null) {
                    url = bean.getImg().getUrl();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Each find method below scans the assets in order and returns the first whose id string
     * matches exactly, or null; ids are compared as strings, so a null id simply does not match.
     */
    private static AssetsBean findDataAsset(List<AssetsBean> assets) {
        if (assets != null && assets.size() > 0) {
            for (AssetsBean item : assets) {
                if ("100".equals(item.getId())) {
                    return item;
                }
            }
        }
        return null;
    }

    private static AssetsBean findIconAsset(List<AssetsBean> assets) {
        if (assets != null && assets.size() > 0) {
            for (AssetsBean item : assets) {
                if ("201".equals(item.getId())) {
                    return item;
                }
            }
        }
        return null;
    }

    private static AssetsBean findTitleAsset(List<AssetsBean> assets) {
        if (assets != null && assets.size() > 0) {
            for (AssetsBean item : assets) {
                if ("101".equals(item.getId())) {
                    return item;
                }
            }
        }
        return null;
    }

    private static AssetsBean findImageAsset(List<AssetsBean> assets) {
        if (assets != null && assets.size() > 0) {
            for (AssetsBean item : assets) {
                if ("301".equals(item.getId())) {
                    return item;
                }
            }
        }
        return null;
    }

    private static AssetsBean findMainImageAsset(List<AssetsBean> assets) {
        if (assets != null && assets.size() > 0) {
            for (AssetsBean item : assets) {
                if ("401".equals(item.getId())) {
                    return item;
                }
            }
        }
        return null;
    }

    private static AssetsBean findVideoAsset(List<AssetsBean> assets) {
        if (assets != null && assets.size() > 0) {
            for (AssetsBean item : assets) {
                if ("501".equals(item.getId())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Opening failures are only printed, leaving videoRecordDb null so callers must check it or
     * rely on their own exception handling.
     */
    private void initVideoRecordDb() {
        if (videoRecordDb == null) {
            try {
                DbConfig config = new DbConfig()
                        .setDbName("ssp_video_record.db")
                        .setDbVersion(2);
                videoRecordDb = AppRuntime.getDb(config);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True when at least one stored record has this crid; a missing database or a query error both
     * report false.
     */
    public boolean hasVideoRecord(String crid) {
        initVideoRecordDb();
        if (videoRecordDb != null) {
            try {
                SspVideoRecord record = videoRecordDb.selector(SspVideoRecord.class)
                        .where("crid", "=", crid).findFirst();
                if (record != null) {
                    return true;
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * The record is built before the database check, so with no database the call silently stores
     * nothing. Each call inserts a new row, so repeated saves of one crid can leave duplicates.
     */
    public void saveVideoRecord(String crid) {
        initVideoRecordDb();
        try {
            SspVideoRecord record = new SspVideoRecord();
            record.setCrid(crid);
            if (videoRecordDb != null) {
                videoRecordDb.save(record);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the first preload row matching both the video type and the orientation flag; a
     * DbException yields null.
     */
    final SspVideoPreload findVideoPreload(String videoType, boolean isLandscape) {
        initVideoRecordDb();
        try {
            return videoRecordDb.selector(SspVideoPreload.class)
                    .where("videoType", "=", videoType)
                    .and("isLandscape", "=", isLandscape)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stamps the row with the current time, which isPreloadExpired later measures against. Returns
     * the saved row, or null when the insert throws DbException.
     */
    SspVideoPreload savePreload(String data, boolean isLandscape, String cachePath, String videoType) {
        initVideoRecordDb();
        try {
            SspVideoPreload record = new SspVideoPreload();
            record.setData(data);
            record.setLandscape(isLandscape);
            record.setSavePath(cachePath);
            record.setSaveTime(System.currentTimeMillis());
            record.setVideoType(videoType);
            videoRecordDb.save(record);
            return record;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removes every preload row for this type and orientation, not just the first found.
     */
    public void deletePreload(String videoType, boolean isLandscape) {
        initVideoRecordDb();
        try {
            videoRecordDb.delete(SspVideoPreload.class,
                    WhereBuilder.b("videoType", "=", videoType)
                            .and("isLandscape", "=", isLandscape));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the configuration enables preload caching; otherwise the work runs on
     * the AppRuntime executor with this manager passed to the task.
     */
    public void preloadVideo(final String adId, final String videoType, final boolean isLandscape) {
        if (!SspGG.getSspConfiguration().preloadVideoCache) {
            return;
        }
        AppRuntime.getInstance().execute(new VideoPreloadTask(this, videoType, isLandscape, adId));
    }

    // Returns the cached entity only while it is still valid and its video file is fully downloaded
    public SspEntity getPreloadEntity(String videoType, boolean isLandscape) {
        try {
            if (!SspGG.getSspConfiguration().preloadVideoCache) {
                return null;
            }
            SspVideoPreload preload = findVideoPreload(videoType, isLandscape);
            if (preload != null) {
                // The validity window comes from the configuration; an expired row is deleted so
                // the next call finds nothing and a fresh preload can take its place.
                boolean expired = isPreloadExpired(preload.getSaveTime(), SspGG.getSspConfiguration().preloadVideoCacheValidity);
                if (expired) {
                    deletePreload(videoType, isLandscape);
                    return null;
                } else {
                    String cacheStr = preload.getData();
                    if (!TextUtils.isEmpty(cacheStr)) {
                        JSONObject jsonObject = new JSONObject(cacheStr);
                        SspEntity entity = parseEntity(jsonObject);
                        if (entity != null) {
                            List<SspEntity.BidsBean> bidsBeans = entity.getBids();
                            if (bidsBeans != null && bidsBeans.size() > 0) {
                                SspEntity.BidsBean item = bidsBeans.get(0);
                                if (item != null) {
                                    if (item.getNativeX() != null) {
                                        // Only the first bid is checked, and its video asset
                                        // decides whether the cached copy can be used.
                                        VideoBean videoBean = getVideoBean(item.getNativeX().getAssets());
                                        if (videoBean != null) {
                                            String cachePath = getVideoCachePath(videoBean.getUrl());
                                            File f = new File(cachePath);
                                            // The file counts as complete only when its byte
                                            // length equals the size declared in the response. A
                                            // partial file returns null but keeps the row, so a
                                            // later call can succeed once the download finishes.
                                            if (f.exists() && f.length() == videoBean.getSize()) {
                                                return entity;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Joins the configured video cache directory with the file name AdManager2 derives from the
     * url. Returns null when the url or the derived name is empty.
     */
    String getVideoCachePath(String videoUrl) {
        if (!TextUtils.isEmpty(videoUrl)) {
            String videoCacheName = AdManager2.getInstance().getFileName(videoUrl);
            if (!TextUtils.isEmpty(videoCacheName)) {
                return SspConfigManager.getVideoCacheDir() + "/" + videoCacheName;
            }
        }
        return null;
    }

    /**
     * Re-serializes the object to text and parses it with the shared Gson setup and
     * SspEntityTypeToken; any parse failure returns null instead of throwing.
     */
    static SspEntity parseEntity(JSONObject jsonObject) {
        try {
            Gson gson = JsonUtils.createGson();
            Type type = new SspEntityTypeToken().getType();
            return gson.fromJson(jsonObject.toString(), type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Counterpart of parseEntity: returns null when serialization throws.
     */
    static String toJson(SspEntity entity) {
        try {
            return JsonUtils.createGson().toJson(entity);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A saveTime of 0 never expires. Otherwise the age must be strictly greater than aliveTime:
     * with saveTime 1000 and aliveTime 500, now 1500 is still valid and now 1501 is expired.
     */
    static boolean isPreloadExpired(long saveTime, long aliveTime) {
        if (saveTime == 0) {
            return false;
        }
        long now = System.currentTimeMillis();
        if ((now - saveTime) > aliveTime) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when it opened something and false when it did not. A null deeplink throws
     * inside the try and also returns false. Trackers are read without macro filling.
     */
    private static boolean openDeepLink(Context context, String deeplink, String backupurl, SspEntity.BidsBean item) {
        try {
            Map<String, List<String>> reportMap = getTrackerMap(item, false);
            // Because "https" also starts with "http", the second test covers both schemes. Web
            // links are handled only when they end with the system-browser marker; any other
            // http(s) link returns false without opening anything.
            if (deeplink.startsWith("https") || deeplink.startsWith("http")) {
                if (deeplink.endsWith("?linkforwardtype=sysbrowser")
                        || deeplink.endsWith("&linkforwardtype=sysbrowser")) {
                    deeplink = deeplink.replace("?linkforwardtype=sysbrowser", "");
                    deeplink = deeplink.replace("&linkforwardtype=sysbrowser", "");
                    DeviceInfo.openUrl(context, deeplink, item, false);
                    return true;
                }
            } else {
                try {
                    // The intent carries only the data uri, so the system resolves the handler
                    // from the link's scheme. A successful start queues the dp_check_installed
                    // urls.
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(deeplink));
                    context.startActivity(intent);
                    if (reportMap != null) {
                        List<String> dpSuccessUrls = reportMap.get("dp_check_installed");
                        EventReporter.getInstance().addEvents(dpSuccessUrls);
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    // When no activity handles the link, the backup url is opened instead, or the
                    // deeplink itself when no backup is given, and the dp_check_uninstall urls are
                    // queued.
                    if (TextUtils.isEmpty(backupurl)) {
                        backupurl = deeplink;
                    }
                    DeviceInfo.openUrl(context, backupurl, item, false);
                    if (reportMap != null) {
                        List<String> dpFailUrls = reportMap.get("dp_check_uninstall");
                        EventReporter.getInstance().addEvents(dpFailUrls);
                    }
                }
                // Reached after either branch, so a failed app launch that fell back to the
                // browser still counts as handled.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Leaves the origin coordinates null, so the __ORIGIN_*__ macros stay unreplaced in the click
     * urls.
     */
    public void handleClick(Context context, SspEntity.BidsBean item, String w, String h, String downX, String downY, String upX, String upY) {
        handleClick(context, item, w, h, downX, downY, upX, upY, null, null, null, null);
    }

    /**
     * Does nothing without native data or a link. The landing action runs first and the click
     * trackers are queued afterwards, whatever the action did. An unlisted landing type opens
     * nothing but still sends the trackers.
     */
    public void handleClick(Context context, SspEntity.BidsBean item, String w, String h, String downX, String downY, String upX, String upY, String originDownX, String originDownY, String originUpX, String originUpY) {
        SspLogger.debug("click:1");
        SspEntity.BidsBean.NativeBean nativeBean = item.getNativeX();
        if (nativeBean == null) {
            return;
        }
        SspLogger.debug("click:2");
        SspEntity.BidsBean.NativeBean.LinkBean link = nativeBean.getLink();
        if (link == null) {
            return;
        }
        SspLogger.debug("click:3");
        String title = VideoCacheManager.getAssetTitle(nativeBean.getAssets());
        int linkType = link.getLandingtype();
        String linkUrl = link.getUrl();
        List<String> clickTrackers = link.getClicktrackers();
        SspLogger.debug("click:" + linkType + "$" + linkUrl);
        // Landing types 0 and 1 both use openUrl and differ only in its last flag. Type 5 goes
        // through openDeepLink, 2 starts a download titled with the "101" asset text, 6 uses
        // openLink, and 21 starts a redirect.
        switch (linkType) {
            case 1:
                DeviceInfo.openUrl(context, linkUrl, item, true);
                break;
            case 4:
                // The store app is chosen only when that package is installed; otherwise the link
                // opens as a url.
                boolean marketInstalled = DeviceInfo.isAppInstalled("com.android.vending");
                if (marketInstalled) {
                    String marketPN = null;
                    try {
                        // Takes the text from the last "id=" onward and then removes the prefix,
                        // so ".../details?id=com.foo" gives "com.foo". With no "id=", lastIndexOf
                        // is -1 and substring throws; the exception is caught and marketPN stays
                        // null.
                        marketPN = linkUrl.substring(linkUrl.lastIndexOf("id="), linkUrl.length());
                        if (!TextUtils.isEmpty(marketPN)) {
                            marketPN = marketPN.replace("id=", "");
                        }
                        // An empty id after removal falls back to this app's own package name.
                        if (TextUtils.isEmpty(marketPN)) {
                            marketPN = DeviceInfo.getPackageName();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DeviceInfo.openAppStore(context, "com.android.vending", marketPN);
                } else {
                    DeviceInfo.openUrl(context, linkUrl, item, false);
                }
                break;
            case 5:
                openDeepLink(context, linkUrl, link.getBackupurl(), item);
                break;
            case 2:
                AdManager2.getInstance().download(context, linkUrl, title, item);
                break;
            case 6:
                DeviceInfo.openLink(context, linkUrl);
                break;
            case 0:
                DeviceInfo.openUrl(context, linkUrl, item, false);
                break;
            case 21:
                AdRequester.startRedirect(context, linkUrl, title, item);
                break;
        }
        if (clickTrackers != null && clickTrackers.size() > 0) {
            List<String> clickUrls = new ArrayList<String>();
            long currentTime = System.currentTimeMillis();
            // One timestamp fills all three time macros of every click url, so start and end are
            // equal here.
            String nowStr = String.valueOf(currentTime);
            // Replace the click macros with the actual time, size and touch coordinates
            for (String url : clickTrackers) {
                url = url.replace("__TIMESTAMP__", nowStr);
                url = url.replace("__STARTTIME__", nowStr);
                url = url.replace("__ENDTIME__", nowStr);
                // String.replace throws on a null replacement, so w, h and the four touch
                // coordinates must be non-null for the trackers to be sent.
                url = url.replace("__WIDTH__", w);
                url = url.replace("__HEIGHT__", h);
                url = url.replace("__DOWN_X__", downX);
                url = url.replace("__DOWN_Y__", downY);
                url = url.replace("__UP_X__", upX);
                url = url.replace("__UP_Y__", upY);
                // Only originDownX is checked; when it is set, the other three origin values must
                // also be non-null.
                if (!TextUtils.isEmpty(originDownX)) {
                    url = url.replace("__ORIGIN_DOWN_X__", originDownX);
                    url = url.replace("__ORIGIN_DOWN_Y__", originDownY);
                    url = url.replace("__ORIGIN_UP_X__", originUpX);
                    url = url.replace("__ORIGIN_UP_Y__", originUpY);
                }
                clickUrls.add(url);
            }
            EventReporter.getInstance().addEvents(clickUrls);
        }
    }
}
