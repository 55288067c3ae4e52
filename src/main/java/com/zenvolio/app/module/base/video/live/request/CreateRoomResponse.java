/*
 * Holds the reply to a room-creation request. It extends AbstractResponse with a single video
 * object, whose nested class carries the created room's ids, room number, text fields, media
 * paths, counters, token and live flag. Getters return fields unchanged, with no checks or
 * defaults beyond Java's zero, false and null.
 */
package com.zenvolio.app.module.base.video.live.request;

import com.zenvolio.app.network.restful.api.AbstractResponse;

public class CreateRoomResponse extends AbstractResponse {
    /**
     * Null until set, so callers of getVideo() must check for null before reading the nested
     * values.
     */
    private Online_videoEntity video;

    public Online_videoEntity getVideo() {
        return video;
    }

    public void setVideo(Online_videoEntity video) {
        this.video = video;
    }

    /**
     * Declared as a non-static inner class, so every instance belongs to an enclosing
     * CreateRoomResponse and cannot be created without one.
     */
    public class Online_videoEntity {
        /**
         * iid and rid are int here while the request setters take long; passing them on widens
         * without loss, e.g. iid 1200 becomes 1200L.
         */
        private int iid;
        private int rid;
        private String roomNo;
        private String title;
        private String summary;
        private String cover;
        private String imgPath;
        private int playTimes;
        private int status;
        private String nickname;
        private String indexM3u8;
        private String vodM3u8;
        private long timestamp;

        /**
         * live is exposed through isLive() rather than a get-prefixed getter, while token uses
         * getToken().
         */
        private String token;
        private boolean live;

        public String getCover() {
            return cover;
        }

        public int getIid() {
            return iid;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getIndexM3u8() {
            return indexM3u8;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public int getRid() {
            return rid;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public int getStatus() {
            return status;
        }

        public String getSummary() {
            return summary;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getTitle() {
            return title;
        }

        public String getToken() {
            return token;
        }

        public String getVodM3u8() {
            return vodM3u8;
        }

        public boolean isLive() {
            return live;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setIid(int iid) {
            this.iid = iid;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public void setIndexM3u8(String indexM3u8) {
            this.indexM3u8 = indexM3u8;
        }

        public void setLive(boolean live) {
            this.live = live;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPlayTimes(int playTimes) {
            this.playTimes = playTimes;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setVodM3u8(String vodM3u8) {
            this.vodM3u8 = vodM3u8;
        }
    }
}
