/* Stand-in for PRDownloader's error (see PRDownloader). */
package com.downloader;

public class Error {
    public final String message;

    public Error(String message) {
        this.message = message;
    }
}
