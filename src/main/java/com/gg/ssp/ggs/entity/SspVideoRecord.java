/*
 * Maps a video play record to the sspvideorecord table with an id and a crid. The unique index
 * allows one row per crid value, and getCrid() returns "" for null.
 */
package com.gg.ssp.ggs.entity;

import com.gg.ssp.net.x.db.annotation.Column;
import com.gg.ssp.net.x.db.annotation.Table;

/**
 * 视频播放记录
 */
@Table(name = "sspvideorecord", onCreated = "CREATE UNIQUE INDEX index_name ON sspvideorecord(crid)")
public class SspVideoRecord {

    @Column(isId = true, name = "id")
    private int id;

    @Column(name = "crid")
    public String crid;

    public String getCrid() {
        return crid == null ? "" : crid;
    }

    public int getId() {
        return id;
    }

    public void setCrid(String crid) {
        this.crid = crid;
    }

    public void setId(int id) {
        this.id = id;
    }
}
