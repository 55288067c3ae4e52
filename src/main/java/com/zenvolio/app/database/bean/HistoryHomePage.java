/*
 * Holds one history record in six plain fields, filled either through the setters after the empty
 * constructor or all at once through the full constructor; no method validates, copies or derives
 * a value.
 */
package com.zenvolio.app.database.bean;

/**
 * One search history entry of a role in an interest; type is the kind of search.
 */
public class HistoryHomePage {
    /**
     * Boxed Long, unlike the other numeric fields, so it can be null, which is its value after the
     * empty constructor.
     */
    private Long id;
    private long rid;
    private long iid;
    private String historyContent;
    private long recordTime;
    private long type;

    public HistoryHomePage() {
    }

    /**
     * Arguments go to fields in declaration order; rid and iid are both long, so swapping them
     * compiles: passing (null, 7, 5, ...) stores rid 7 and iid 5.
     */
    public HistoryHomePage(Long id, long rid, long iid, String historyContent, long recordTime, long type) {
        this.id = id;
        this.rid = rid;
        this.iid = iid;
        this.historyContent = historyContent;
        this.recordTime = recordTime;
        this.type = type;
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

    public long getIid() {
        return iid;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public String getHistoryContent() {
        return historyContent;
    }

    public void setHistoryContent(String historyContent) {
        this.historyContent = historyContent;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }
}
