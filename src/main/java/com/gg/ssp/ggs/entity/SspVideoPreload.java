/*
 * Maps one preloaded video to the sspvideopreload table through the Column and Table annotations.
 * A row holds the id, video type, orientation, save time, local save path and an extra data
 * string. videoUrl has no Column annotation, unlike the other fields, and each String getter
 * returns "" instead of null.
 */
package com.gg.ssp.ggs.entity;

import com.gg.ssp.net.x.db.annotation.Column;
import com.gg.ssp.net.x.db.annotation.Table;

/**
 * The unique index created with the table covers type, orientation, save time, path and data. A
 * second row that matches an existing one in all five values violates the index.
 */
@Table(name = "sspvideopreload", onCreated = "CREATE UNIQUE INDEX index_name ON sspvideopreload(videoType,isLandscape,saveTime,savePath,data)")
public class SspVideoPreload {

    /**
     * Marked as the id column, so it identifies the row apart from the five indexed values.
     */
    @Column(isId = true, name = "id")
    private int id;

    /**
     * 视频类型
     */
    @Column(name = "videoType")
    private String videoType;

    /**
     * 视频url
     */
    private String videoUrl;

    /**
     * 是否横屏
     * true 横屏
     * false 竖屏
     */
    @Column(name = "isLandscape")
    private boolean isLandscape;

    /**
     * 加载保存时间
     */
    @Column(name = "saveTime")
    private long saveTime;

    /**
     * 视频保存路径
     */
    @Column(name = "savePath")
    private String savePath;

    @Column(name = "data")
    private String data;

    public String getData() {
        return data == null ? "" : data;
    }

    public int getId() {
        return id;
    }

    public String getSavePath() {
        return savePath == null ? "" : savePath;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public String getVideoType() {
        return videoType == null ? "" : videoType;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
