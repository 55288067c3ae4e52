/*
 * Holds one draft as nine fields: a nullable id, the role id, a time, the title, image, tags,
 * intro and content strings, and a day count. Every method stores or returns a single field, so
 * changing one part leaves the others untouched.
 */
package com.zenvolio.app.database.bean;

/**
 * An unpublished travel note of role rid.
 */
public class NoteDraft {
    private Long id;
    private long rid;
    /**
     * A plain long with no unit or range enforced; it reads 0 after the empty constructor.
     */
    private long time;
    private String title;
    private String image;
    /**
     * tags and image are single Strings; nothing in this class joins several values into them or
     * splits them apart.
     */
    private String tags;
    private String intro;
    private String content;
    /**
     * An int with no lower bound here, so 0 or a negative value is stored as given.
     */
    private int days;

    public NoteDraft() {
    }

    /**
     * title, image, tags, intro and content are five Strings in a row, so passing them out of
     * order compiles.
     */
    public NoteDraft(Long id, long rid, long time, String title, String image, String tags, String intro, String content, int days) {
        this.id = id;
        this.rid = rid;
        this.time = time;
        this.title = title;
        this.image = image;
        this.tags = tags;
        this.intro = intro;
        this.content = content;
        this.days = days;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
