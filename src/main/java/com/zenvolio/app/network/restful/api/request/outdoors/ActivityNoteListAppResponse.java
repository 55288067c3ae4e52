/*
 * Receives one page of notes plus banner entries from the note-list call, the type named by
 * ActivityNoteListAppParam.getResponseClazz. Each field is bound to the snake_case JSON key in its
 * @SerializedName annotation.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityNoteListAppResponse extends AbstractResponse{

    @SerializedName("banners")
    private List<ArticleBanner> banners;

    /**
     * The primitive page counters read 0 when no value is set, while the two lists stay null
     * rather than empty.
     */
    @SerializedName("current_page")
    private int currentPage;

    @SerializedName("notes")
    private List<NoteInfo> notes;

    @SerializedName("total_page")
    private int totalPage;

    /**
     * A long, unlike the int page counts, so record totals past the int range still fit.
     */
    @SerializedName("total_record")
    private long totalRecord;

    public List<ArticleBanner> getBanners() {
        return banners;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<NoteInfo> getNotes() {
        return notes;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public long getTotalRecord() {
        return totalRecord;
    }

    public void setBanners(List<ArticleBanner> banners) {
        this.banners = banners;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setNotes(List<NoteInfo> notes) {
        this.notes = notes;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRecord(long totalRecord) {
        this.totalRecord = totalRecord;
    }
}
