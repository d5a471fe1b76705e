// Stand-in for the Pump download library's DownloadInfo (com.huxq17.download.core), which no
// registry serves: the state of one download as its listener sees it.
package com.huxq17.download.core;

public class DownloadInfo {

    private final String id;
    volatile long completedSize;
    volatile long contentLength = -1;
    volatile String speed = "0KB/s";

    DownloadInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Average speed since the download started, e.g. "12KB/s". */
    public String getSpeed() {
        return speed;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    /** The size the server announced, or -1 when it is not known. */
    public long getContentLength() {
        return contentLength;
    }
}
