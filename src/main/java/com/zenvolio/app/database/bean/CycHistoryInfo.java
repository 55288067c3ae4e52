package com.zenvolio.app.database.bean;

/**
 * A row of a table the app keeps but does not use yet: only its key.
 */
public class CycHistoryInfo {
    private Long id;

    public CycHistoryInfo() {
    }

    public CycHistoryInfo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
