package com.zenvolio.app.module.outdoors.bean;

/**
 * One block of an article as the server stores it (a JSON list of these): type 1 title, 2 text,
 * 3 image, 4 video.
 */
public class ArticleContent {
    private int type;
    private Content content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * The block's value: the text, or the URL (a local path in drafts) of an image or video.
     */
    public static class Content {
        private String con;
        private Ext ext;

        public String getCon() {
            return con;
        }

        public void setCon(String con) {
            this.con = con;
        }

        public Ext getExt() {
            return ext;
        }

        public void setExt(Ext ext) {
            this.ext = ext;
        }

        /**
         * Extras of a media block: the place of an image, the cover and length (seconds) of a
         * video; the shown text of an action block (type 5, whose con is the action).
         */
        public static class Ext {
            private String name;
            private String address;
            private double lat;
            private double lng;
            private int playTime;
            private String img;

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public int getPlayTime() {
                return playTime;
            }

            public void setPlayTime(int playTime) {
                this.playTime = playTime;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
