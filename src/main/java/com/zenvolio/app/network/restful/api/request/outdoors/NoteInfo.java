/*
 * Carries one note record read from JSON, each field tied to its key by @SerializedName and
 * exposed through plain getters and setters with no validation. Unlike in MateInfo, every numeric
 * field here is a primitive, dataType and updateTime included. A missing or null key therefore
 * reads as 0 or false and cannot be told apart from a real zero. Gson sets the fields directly, so
 * only the annotations decide which JSON keys map where.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoteInfo {

    @SerializedName("commentNum")
    private int commentNum;
    @SerializedName("content")
    private String content;
    @SerializedName("createTime")
    private long createTime;
    /**
     * Declared int here but Integer in MateInfo, so code handling both must not rely on null to
     * mark an absent dataType.
     */
    @SerializedName("dataType")
    private int dataType;
    @SerializedName("desc")
    private String desc;
    @SerializedName("iid")
    private long iid;
    @SerializedName("image")
    private String image;
    /**
     * The annotation maps the snake-case key img_path onto imgPath. Without it, Gson's default
     * naming would look for imgPath and leave the field null unless the Gson instance sets a
     * naming policy. image is a separate key filled independently.
     */
    @SerializedName("img_path")
    private String imgPath;
    @SerializedName("iname")
    private String iname;
    /**
     * Accessors are isPraise() and setPraise(boolean) while the field keeps the is prefix. Gson
     * reads the field, so the annotation alone fixes the key.
     */
    @SerializedName("isPraise")
    private boolean isPraise;
    @SerializedName("label")
    private String label;
    @SerializedName("level")
    private int level;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("noteId")
    private String noteId;
    @SerializedName("praiseNum")
    private int praiseNum;
    @SerializedName("readNum")
    private int readNum;
    /**
     * rid and uid are separate primitive ids, each 0 when absent.
     */
    @SerializedName("rid")
    private long rid;
    @SerializedName("sex")
    private int sex;

    @SerializedName("status")
    private int status;
    @SerializedName("tags")
    private String tags;
    @SerializedName("title")
    private String title;
    @SerializedName("tripDur")
    private int tripDur;
    @SerializedName("uid")
    private long uid;
    @SerializedName("updateTime")
    private long updateTime;
    /**
     * Null rather than empty when the praises key is missing; getPraises returns this same list,
     * not a copy.
     */
    @SerializedName("praises")
    private List<UserRole> praises;

    public int getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDataType() {
        return dataType;
    }

    public String getDesc() {
        return desc;
    }

    public long getIid() {
        return iid;
    }

    public String getImage() {
        return image;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getIname() {
        return iname;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNoteId() {
        return noteId;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public long getRid() {
        return rid;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public int getTripDur() {
        return tripDur;
    }

    public long getUid() {
        return uid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns false when the key was missing, the same as an explicit false.
     */
    public boolean isPraise() {
        return isPraise;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTripDur(int tripDur) {
        this.tripDur = tripDur;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public List<UserRole> getPraises() {
        return praises;
    }

    /**
     * Stores the reference as given, so the caller's later edits to the list are visible here.
     */
    public void setPraises(List<UserRole> praises) {
        this.praises = praises;
    }
}
