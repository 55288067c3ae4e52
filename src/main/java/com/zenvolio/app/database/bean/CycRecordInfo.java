package com.zenvolio.app.database.bean;

/**
 * A row of a table the app keeps but does not use yet: only its key.
 */
public class CycRecordInfo {
    private Long id;

    public CycRecordInfo() {
    }

    public CycRecordInfo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
