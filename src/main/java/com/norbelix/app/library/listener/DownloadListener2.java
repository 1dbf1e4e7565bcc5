/*
 * Download callbacks: progress with its URL, the finished file, and an error message.
 */
package com.norbelix.app.library.listener;

import java.io.File;

/**
 * 下载监听
 */
public interface DownloadListener2 {
    void onProgress(double progress, String downloadUrl);

    void onDownloaded(File file);

    void error(String message);
}
