/*
 * Receives the page returned for ActivityNotesGetAppParam. It has the same five fields and JSON
 * keys as ActivityNoteListAppResponse, so a body from either endpoint binds the same way through
 * the @SerializedName annotations.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityNotesGetAppResponse extends AbstractResponse{

    @SerializedName("banners")
    private List<ArticleBanner> banners;

    /**
     * The page counters read 0 until set; the banner and note lists read null until set, so
     * callers check them before iterating.
     */
    @SerializedName("current_page")
    private int currentPage;

    @SerializedName("notes")
    private List<NoteInfo> notes;

    @SerializedName("total_page")
    private int totalPage;

    /**
     * Held as a long so counts beyond the int range of the page fields still fit.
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
