/* Stand-in for PRDownloader's request (see PRDownloader): downloads url to dirPath/fileName with OkHttp
 * on a background thread and reports to the listeners on the main thread. */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloaderConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequest {
    private final String url, dirPath, fileName;
    private final PRDownloaderConfig config;
    private OnStartOrResumeListener onStartOrResumeListener;

    DownloadRequest(Builder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
        config = builder.config;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    /**
     * Runs one whole download with no pause, resume or progress, unlike PRDownloader.
     */
    public int start(OnDownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // Needs setOnStartOrResumeListener first: with none set, this line throws on the
            // worker thread and no listener is told, whereas PRDownloader skips a missing
            // listener.
            main.post(onStartOrResumeListener::onStartOrResume);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS).build();
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
                File file = new File(dirPath, fileName);
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(response.body().bytes());
                }
                main.post(listener::onDownloadComplete);
            } catch (Exception e) {
                main.post(() -> listener.onError(new Error(e.toString())));
            }
        }).start();
        return fileName.hashCode();
    }

    public static class Builder {
        final String url, dirPath, fileName;
        final PRDownloaderConfig config;

        public Builder(String url, String dirPath, String fileName, PRDownloaderConfig config) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
            this.config = config;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
