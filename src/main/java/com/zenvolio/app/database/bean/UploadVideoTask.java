/*
 * Describes one upload job as eighteen plain mutable fields: file and image paths, thumbnail URLs,
 * a status code, a progress string, several numeric identifiers, and token and accessKey strings.
 * The no-argument constructor leaves every object field null and every number zero. The full
 * constructor copies each argument into the field of the same name in declaration order. No method
 * checks or converts a value, so status, flag and type codes are only as valid as what callers put
 * in.
 */
package com.zenvolio.app.database.bean;

/**
 * One video upload.
 */
public class UploadVideoTask {
    /**
     * Boxed Long that stays null until a caller sets it; every other numeric field is primitive
     * and starts at zero.
     */
    private Long taskId;
    private int fileType;
    private String filePath;
    private String thumbnailUrl;
    private int status;
    private String imagePath;
    private String imageThumbUrl;
    /**
     * Progress is kept as a String rather than a number, so nothing here does arithmetic or range
     * checks on it, and its format is whatever the caller writes.
     */
    private String progress;
    private long roleId;
    private int flag;
    private String uid;
    private String token;
    private int sourceType;
    private long playTime;
    private long floderId;
    private long fileId;
    private String accessKey;
    private String roomNo;

    public UploadVideoTask() {
    }

    /**
     * Argument order must match exactly. roleId, playTime, floderId and fileId are four adjacent
     * longs, and fileType, status, flag and sourceType are all ints, so a swap among them compiles
     * silently and stores values in the wrong fields.
     */
    public UploadVideoTask(Long taskId, int fileType, String filePath, String thumbnailUrl, int status, String imagePath, String imageThumbUrl, String progress, long roleId, int flag, String uid, String token, int sourceType, long playTime, long floderId, long fileId, String accessKey, String roomNo) {
        this.taskId = taskId;
        this.fileType = fileType;
        this.filePath = filePath;
        this.thumbnailUrl = thumbnailUrl;
        this.status = status;
        this.imagePath = imagePath;
        this.imageThumbUrl = imageThumbUrl;
        this.progress = progress;
        this.roleId = roleId;
        this.flag = flag;
        this.uid = uid;
        this.token = token;
        this.sourceType = sourceType;
        this.playTime = playTime;
        this.floderId = floderId;
        this.fileId = fileId;
        this.accessKey = accessKey;
        this.roomNo = roomNo;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageThumbUrl() {
        return imageThumbUrl;
    }

    public void setImageThumbUrl(String imageThumbUrl) {
        this.imageThumbUrl = imageThumbUrl;
    }

    /**
     * Returns the stored string unchanged, which is null unless a caller has set it.
     */
    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returned exactly as stored, with no copying or transformation.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public long getFloderId() {
        return floderId;
    }

    public void setFloderId(long floderId) {
        this.floderId = floderId;
    }

    public long getFileId() {
        return fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }
}
