/*
 * Immutable progress snapshot produced by DownloadRequest. totalSize is raised to at least
 * downloadSize and at least 1, so downloadSize / totalSize never divides by zero and never exceeds
 * 1.
 */
package com.melriza.lib_base.https.http.mode;

/** 下载进度；totalSize 不为 0（长度未知时取已下载量） */
public class DownProgress {

    private final long downloadSize;
    private final long totalSize;
    private final boolean downComplete;

    public DownProgress(long downloadSize, long totalSize, boolean downComplete) {
        this.downloadSize = downloadSize;
        // An unknown length arrives as -1: (4096, -1) gives total 4096, and (0, -1) gives total 1.
        this.totalSize = Math.max(totalSize, Math.max(downloadSize, 1));
        this.downComplete = downComplete;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public boolean isDownComplete() {
        return downComplete;
    }
}
