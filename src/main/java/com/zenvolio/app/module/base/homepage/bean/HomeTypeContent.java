/*
 * Describes one home page section: an int type, a title, a tail, a main content list and a
 * tailContent list of HomeItemContent, plus an optional ActivityInfo and NoteInfo.
 * HomePageResponseListener drops sections whose type is above 22, and both it and HomeDataLoadTask
 * give a type-9 last section special handling by reading sortColumn from its content items. Fields
 * are stored as given with no checks.
 */
package com.zenvolio.app.module.base.homepage.bean;

import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;

import java.util.List;

public class HomeTypeContent {

    private ActivityInfo activity;//活动详细信息
    /**
     * For a type-9 section each item's sortColumn names a goods list, and the first item's list is
     * the one loaded or restored first.
     */
    private List<HomeItemContent> content;
    private long create_time;
    private long id;
    private long iid;
    private boolean isSlide;//是否滑动出现的数据
    private NoteInfo noteInfo;
    private float percent;
    private int sortNum;
    private int status;
    private HomeTail tail;//尾部数据
    private List<HomeItemContent> tailContent;//滑动部分的数据
    private HomeTitle title;
    /**
     * Of its values, the shown code acts on only two: above 22 removes the section, and 9 on the
     * last section triggers goods loading.
     */
    private int type;


    public ActivityInfo getActivity() {
        return activity;
    }

    public List<HomeItemContent> getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getId() {
        return id;
    }

    public long getIid() {
        return iid;
    }

    public NoteInfo getNoteInfo() {
        return noteInfo;
    }

    public float getPercent() {
        return percent;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getStatus() {
        return status;
    }

    public HomeTail getTail() {
        return tail;
    }

    public List<HomeItemContent> getTailContent() {
        return tailContent;
    }

    public HomeTitle getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isSlide() {
        return isSlide;
    }

    public void setActivity(ActivityInfo activity) {
        this.activity = activity;
    }

    public void setContent(List<HomeItemContent> content) {
        this.content = content;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setNoteInfo(NoteInfo noteInfo) {
        this.noteInfo = noteInfo;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    /**
     * Writes isSlide directly; the isSlide() getter reads it back.
     */
    public void setSlide(boolean slide) {
        isSlide = slide;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTail(HomeTail tail) {
        this.tail = tail;
    }

    public void setTailContent(List<HomeItemContent> tailContent) {
        this.tailContent = tailContent;
    }

    public void setTitle(HomeTitle title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
