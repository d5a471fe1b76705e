// Stand-in for the Pump download library (com.huxq17.download), which no registry serves:
// newRequest(url, path) builds a download that runs with OkHttp on a worker thread; stop and
// deleteById act on a download by its id.
package com.huxq17.download;

import com.huxq17.download.core.DownloadListener;
import com.huxq17.download.core.DownloadTask;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;

public class Pump {

    private static final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    public static DownloadRequest newRequest(String url, String filePath) {
        return new DownloadRequest(url, filePath);
    }

    /** Cancels the running download with this id, if any. */
    public static void stop(String id) {
        DownloadTask task = tasks.get(id);
        if (task != null) {
            task.cancel();
        }
    }

    /** Cancels the download with this id and deletes its file. */
    public static void deleteById(String id) {
        DownloadTask task = tasks.remove(id);
        if (task != null) {
            task.cancel();
            new File(task.getFilePath()).delete();
        }
    }

    public static class DownloadRequest {
        private final String url;
        private final String filePath;
        private Request.Builder requestBuilder = new Request.Builder();
        private DownloadListener listener;
        private boolean forceReDownload;
        private String id;
        private int retryCount;
        private int retryDelayMillis;

        DownloadRequest(String url, String filePath) {
            this.url = url;
            this.filePath = filePath;
            this.id = url;
        }

        public DownloadRequest setRequestBuilder(Request.Builder builder) {
            requestBuilder = builder;
            return this;
        }

        public DownloadRequest listener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadRequest forceReDownload(boolean force) {
            forceReDownload = force;
            return this;
        }

        /** Accepted for compatibility; the stand-in downloads over one connection. */
        public DownloadRequest threadNum(int threadNum) {
            return this;
        }

        public DownloadRequest setId(String id) {
            this.id = id;
            return this;
        }

        public DownloadRequest setRetry(int retryCount, int delayMillis) {
            this.retryCount = retryCount;
            this.retryDelayMillis = delayMillis;
            return this;
        }

        public void submit() {
            stop(id);
            DownloadTask task = new DownloadTask(id, url, filePath, requestBuilder, listener,
                    forceReDownload, retryCount, retryDelayMillis);
            tasks.put(id, task);
            task.start();
        }
    }
}
