package com.zenvolio.emojilibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An installed emoticon (sticker) pack, read from its folder's config.json: its id and
 * emoticons; localPath is the folder it was unpacked to.
 */
public class EmoticonBean implements Serializable {

    private String id;
    private List<Emoticon> emoticons;
    private String localPath;

    public String getId() {
        return id;
    }

    public List<Emoticon> getEmoticons() {
        return emoticons;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * One emoticon: its id (the image file name), description, type (1 gif, otherwise png) and
     * size in pixels; pkgid is set to the pack's id when it is picked.
     */
    public static class Emoticon implements Serializable {

        private String id;
        private String pkgid;
        private String desc;
        private int type;
        private int width;
        private int height;

        public String getId() {
            return id;
        }

        public String getPkgid() {
            return pkgid;
        }

        public void setPkgid(String pkgid) {
            this.pkgid = pkgid;
        }

        public String getDesc() {
            return desc;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
