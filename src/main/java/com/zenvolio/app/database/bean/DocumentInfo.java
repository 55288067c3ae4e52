package com.zenvolio.app.database.bean;

/**
 * A row of a table the app keeps but does not use yet: only its key.
 */
public class DocumentInfo {
    private Long id;

    public DocumentInfo() {
    }

    public DocumentInfo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
