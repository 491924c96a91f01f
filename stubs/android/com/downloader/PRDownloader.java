/* Stand-in for the PRDownloader library (not on the registries reached here): the members UserServices
 * calls. It really downloads the file to dir/name, with OkHttp on a background thread. */
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;

public class PRDownloader {
    static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(url, dirPath, fileName, config);
    }
}
