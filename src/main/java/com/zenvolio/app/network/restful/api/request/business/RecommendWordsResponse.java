/*
 * Holds a recommendation-list reply: a list of image strings and a list of Recommends entries.
 * Each Recommends is a plain bean with getters and setters only. Nothing is computed, so every
 * value is exactly what was stored.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

public class RecommendWordsResponse extends AbstractResponse{

    /**
     * Stays null until setImages is called; the getter hands back the stored list itself.
     */
    private List<String> images;

    private List<Recommends> recommends;

    public List<String> getImages() {
        return images;
    }

    public List<Recommends> getRecommends() {
        return recommends;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setRecommends(List<Recommends> recommends) {
        this.recommends = recommends;
    }

    /**
     * Static nested, so entries can be created without an outer RecommendWordsResponse. Fields
     * such as goods_id and img_path keep their underscores, and their accessors repeat them, as in
     * getGoods_id and setImg_path.
     */
    public static class Recommends {
        /**
         * cheerCount, level and sex are ints, while id, iid, rid and goods_id are longs, so those
         * ids can hold values beyond the int range.
         */
        private int cheerCount;
        private String content;
        /**
         * Stored as a long and returned unchanged; no unit conversion happens here.
         */
        private long createTime;
        private long goods_id;
        private long id;
        private long iid;
        private String img_path;
        private int level;
        private String nickname;
        private long rid;
        private int sex;
        /**
         * The getter is isPraise() but the setter is setIsPraise(), so the two names do not form a
         * matching pair; keep both in step when renaming the field.
         */
        private boolean isPraise;

        public int getCheerCount() {
            return cheerCount;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getGoods_id() {
            return goods_id;
        }

        public long getId() {
            return id;
        }

        public long getIid() {
            return iid;
        }

        public String getImg_path() {
            return img_path;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public long getRid() {
            return rid;
        }

        public int getSex() {
            return sex;
        }

        public boolean isPraise() {
            return isPraise;
        }

        public void setCheerCount(int cheerCount) {
            this.cheerCount = cheerCount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setGoods_id(long goods_id) {
            this.goods_id = goods_id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIid(long iid) {
            this.iid = iid;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public void setIsPraise(boolean isPraise) {
            this.isPraise = isPraise;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRid(long rid) {
            this.rid = rid;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
