package com.zenvolio.app.module.base.video.bean;

import java.io.Serializable;

/**
 * A streamed video handed to a player fragment as an argument.
 */
public class HttpVideo implements Serializable {
    private String title;
    /** URL of the cover image. */
    private String cover;
    /** URL of the live playlist. */
    private String indexM3u8;
    /** URL of the replay playlist. */
    private String vodM3u8;
    /** Plays indexM3u8 when true, vodM3u8 otherwise. */
    private boolean live;
    private int playTimes;
    /** The live room's status: 0 not started, 1 live, 2 replay (null when not a live room). */
    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIndexM3u8() {
        return indexM3u8;
    }

    public void setIndexM3u8(String indexM3u8) {
        this.indexM3u8 = indexM3u8;
    }

    public String getVodM3u8() {
        return vodM3u8;
    }

    public void setVodM3u8(String vodM3u8) {
        this.vodM3u8 = vodM3u8;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }
}
