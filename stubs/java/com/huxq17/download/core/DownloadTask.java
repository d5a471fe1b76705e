// Stand-in for the Pump download library's download worker (com.huxq17.download.core), which no
// registry serves: fetches one URL with OkHttp on its own thread into a file, retrying on
// failure, and reports to its DownloadListener on the main thread.
package com.huxq17.download.core;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {

    private static final OkHttpClient client = new OkHttpClient();

    private final String url;
    private final String filePath;
    private final Request.Builder requestBuilder;
    private final DownloadListener listener;
    private final boolean forceReDownload;
    private final int retryCount;
    private final int retryDelayMillis;
    private final DownloadInfo info;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private volatile Call call;

    public DownloadTask(String id, String url, String filePath, Request.Builder requestBuilder,
                        DownloadListener listener, boolean forceReDownload, int retryCount,
                        int retryDelayMillis) {
        this.url = url;
        this.filePath = filePath;
        this.requestBuilder = requestBuilder;
        this.listener = listener;
        this.forceReDownload = forceReDownload;
        this.retryCount = retryCount;
        this.retryDelayMillis = retryDelayMillis;
        this.info = new DownloadInfo(id);
        if (listener != null) {
            listener.downloadInfo = info;
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public void start() {
        if (!forceReDownload && new File(filePath).exists()) {
            post(RESULT_SUCCESS);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int attempt = 0; attempt <= retryCount && !cancelled; attempt++) {
                    if (attempt > 0) {
                        try {
                            Thread.sleep(retryDelayMillis);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    try {
                        download();
                        if (!cancelled) {
                            post(RESULT_SUCCESS);
                        }
                        return;
                    } catch (IOException e) {
                        // retried below, or reported once the retries are used up
                    }
                }
                if (!cancelled) {
                    post(RESULT_FAILED);
                }
            }
        }, "pump-" + info.getId()).start();
    }

    /** Stops the download; its listener hears nothing more. */
    public void cancel() {
        cancelled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    private void download() throws IOException {
        File file = new File(filePath);
        File part = new File(filePath + ".part");
        call = client.newCall(requestBuilder.url(url).get().build());
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            info.contentLength = body.contentLength();
            info.completedSize = 0;
            long started = System.currentTimeMillis();
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) {
                        throw new IOException("cancelled");
                    }
                    out.write(buffer, 0, n);
                    info.completedSize += n;
                    long elapsed = Math.max(1, System.currentTimeMillis() - started);
                    info.speed = (info.completedSize * 1000 / elapsed / 1024) + "KB/s";
                    int percent = info.contentLength > 0
                            ? (int) (info.completedSize * 100 / info.contentLength) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postProgress(percent);
                    }
                }
            }
            if (lastPercent != 100) {
                postProgress(100);
            }
            if (file.exists()) {
                file.delete();
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot write " + filePath);
            }
        } finally {
            part.delete();
        }
    }

    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILED = 2;

    private void post(final int result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || cancelled) {
                    return;
                }
                if (result == RESULT_SUCCESS) {
                    listener.onSuccess();
                } else {
                    listener.onFailed();
                }
            }
        });
    }

    private void postProgress(final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !cancelled) {
                    listener.onProgress(percent);
                }
            }
        });
    }
}
