/*
 * A Gson-mapped comment record: each field is filled from the JSON key named in its annotation,
 * and ComponentCommentGetbyRidResponse holds a list of these. The getters and setters only read
 * and write the fields. equals and hashCode look at nothing but the id, so two instances count as
 * the same comment whenever their ids match, even if the text, time or author differ. This keeps
 * lookups in hash-based collections consistent with equality.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.google.gson.annotations.SerializedName;

/**
 * The sex field is the only one without an annotation, so under Gson's default naming it is read
 * from the JSON key "sex", the field's own name; renaming the field would change the key it binds
 * to.
 */
public class Comment {
    /**
     * 评论id
     */
    @SerializedName("id")
    private long id;
    /**
     * 评论内容
     */
    @SerializedName("comment")
    private String comment;
    /**
     * 图片路径
     */
    @SerializedName("imgPath")
    private String imgPath;
    /**
     * 扩展信息
     */
    @SerializedName("ext")
    private String ext;
    /**
     * 评论时间
     */
    @SerializedName("ctime")
    private long ctime;
    /**
     * 父被评论的资源id
     */
    @SerializedName("iid")
    private long iid;
    /**
     * 父被评论的资源名称
     */
    @SerializedName("iname")
    private String iname;
    /**
     * 父被评论的资源关键点
     */
    @SerializedName("keyPoint")
    private String keyPoint;
    /**
     * 被评论人用户id
     */
    @SerializedName("replyId")
    private long replyId;
    /**
     * 被评论人名称
     */
    @SerializedName("replyname")
    private String replyname;
    /**
     * 评论人id
     */
    @SerializedName("roleId")
    private long roleId;
    /**
     * 评论人名称
     */
    @SerializedName("nickName")
    private String nickName;
    /**
     * 评论人性别
     */
    private int sex;
    /**
     * 评论人标签
     */
    @SerializedName("label")
    private String label;

    public String getComment() {
        return comment;
    }

    public long getCtime() {
        return ctime;
    }

    public String getExt() {
        return ext;
    }

    public long getId() {
        return id;
    }

    public long getIid() {
        return iid;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getIname() {
        return iname;
    }

    public String getKeyPoint() {
        return keyPoint;
    }

    public String getLabel() {
        return label;
    }

    public String getNickName() {
        return nickName;
    }

    public long getReplyId() {
        return replyId;
    }

    public String getReplyname() {
        return replyname;
    }

    public long getRoleId() {
        return roleId;
    }

    public int getSex() {
        return sex;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public void setKeyPoint(String keyPoint) {
        this.keyPoint = keyPoint;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public void setReplyname(String replyname) {
        this.replyname = replyname;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails the instanceof test, so equals(null) returns false rather than
        // throwing.
        if (!(obj instanceof Comment)) {
            return false;
        }
        Comment another = (Comment) obj;
        // Only the id is compared, so a Comment whose JSON had no "id" key keeps the default 0 and
        // equals every other such Comment.
        return this.id == another.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, as Long.hashCode
        // does. For example, id 0x100000005 gives a high half of 1 and a low half of 5, so the
        // hash is 1 ^ 5 = 4. Because it uses only the id, it stays consistent with equals.
        return (int) (id ^ (id >>> 32));
    }
}
