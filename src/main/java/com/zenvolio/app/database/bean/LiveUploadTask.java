/*
 * Describes one file in an upload sequence as a mutable record. It carries uid, rid, iid, the
 * roomNo, the file's path, type, index, duration and byte length, plus two running totals of
 * duration and length. Constructors leave everything at defaults, set only id, or set all twelve
 * fields in declaration order. Getters and setters then read and write single fields, with no
 * checks.
 */
package com.zenvolio.app.database.bean;

public class LiveUploadTask {

    /**
     * Only id is a boxed Long, so it alone can be null. The no-arg constructor leaves it null,
     * while the other numeric fields start at 0.
     */
    private Long id;
    private long uid;
    private long rid;
    private long iid;
    /**
     * index and fileType are plain ints with no range check, so negative or unexpected values are
     * stored as given.
     */
    private int index;
    private int fileType;
    private String roomNo;
    private String filePath;
    private int duration;
    /**
     * These totals are stored apart from duration and fileLength. Nothing here adds one to the
     * other when either changes, so any caller that relies on the totals has to keep them in step
     * itself.
     */
    private int currentTotalVideoDuration;
    private long fileLength;
    private long currentTotalVideoFileLength;

    public LiveUploadTask() {
    }

    public LiveUploadTask(Long id) {
        this.id = id;
    }

    /**
     * All twelve values are positional and several neighbours share a type, such as the long uid,
     * rid and iid or the int index and fileType. Swapping two of them compiles and stores them in
     * the wrong fields.
     */
    public LiveUploadTask(Long id, long uid, long rid, long iid, int index, int fileType, String roomNo, String filePath, int duration, int currentTotalVideoDuration, long fileLength, long currentTotalVideoFileLength) {
        this.id = id;
        this.uid = uid;
        this.rid = rid;
        this.iid = iid;
        this.index = index;
        this.fileType = fileType;
        this.roomNo = roomNo;
        this.filePath = filePath;
        this.duration = duration;
        this.currentTotalVideoDuration = currentTotalVideoDuration;
        this.fileLength = fileLength;
        this.currentTotalVideoFileLength = currentTotalVideoFileLength;
    }

    public int getCurrentTotalVideoDuration() {
        return currentTotalVideoDuration;
    }

    public long getCurrentTotalVideoFileLength() {
        return currentTotalVideoFileLength;
    }

    public int getDuration() {
        return duration;
    }

    public long getFileLength() {
        return fileLength;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public Long getId() {
        return id;
    }

    public long getIid() {
        return iid;
    }

    public int getIndex() {
        return index;
    }

    public long getRid() {
        return rid;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public long getUid() {
        return uid;
    }

    public void setCurrentTotalVideoDuration(int currentTotalVideoDuration) {
        this.currentTotalVideoDuration = currentTotalVideoDuration;
    }

    public void setCurrentTotalVideoFileLength(long currentTotalVideoFileLength) {
        this.currentTotalVideoFileLength = currentTotalVideoFileLength;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    /**
     * Accepts null, which the other id-like setters cannot because they take primitives.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
