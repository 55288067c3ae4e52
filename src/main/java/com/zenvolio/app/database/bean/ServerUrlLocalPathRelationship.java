/*
 * Pairs a server url with a local path and a recorded length, in four fields with plain accessors;
 * nothing here reads the file or compares lengths.
 */
package com.zenvolio.app.database.bean;

/**
 * A downloaded file: its url, its local path and its length when stored.
 */
public class ServerUrlLocalPathRelationship {
    private Long id;
    private String serverUrl;
    private String localPath;
    /**
     * A primitive long, so it reads 0 until set; the class does not check it against the file at
     * localPath.
     */
    private long fileLength;

    public ServerUrlLocalPathRelationship() {
    }

    /**
     * serverUrl and localPath are adjacent Strings, so swapping them compiles.
     */
    public ServerUrlLocalPathRelationship(Long id, String serverUrl, String localPath, long fileLength) {
        this.id = id;
        this.serverUrl = serverUrl;
        this.localPath = localPath;
        this.fileLength = fileLength;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }
}
