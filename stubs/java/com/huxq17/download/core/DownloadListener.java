// Stand-in for the Pump download library's DownloadListener (com.huxq17.download.core), which
// no registry serves: callbacks of one download, called on the main thread.
package com.huxq17.download.core;

public abstract class DownloadListener {

    DownloadInfo downloadInfo;

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    /** Percent done, 0 to 100. */
    public void onProgress(int progress) {
    }

    public void onSuccess() {
    }

    public void onFailed() {
    }
}
