/*
 * A single mutable counter, starting at zero, of the bytes a download has already written.
 */
package com.dalvatra.lib.net.model;

/**
 * A download's state: the bytes already written, from which it resumes.
 */
public class FileDownloadModel {
    private long completedSize;

    public long getCompletedSize() {
        return completedSize;
    }

    public void setCompletedSize(long completedSize) {
        this.completedSize = completedSize;
    }
}
