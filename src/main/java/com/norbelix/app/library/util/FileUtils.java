/*
 * Static helpers for local files and downloads: recursive delete and clear, channel copies, a
 * download that reports to a DownloadListener2 and finishes by copying the library's partial file
 * when needed, and a small one-string store in files under external storage. readSdFile and
 * writeSdFile form a pair that share SDPATH, and isDebug depends on readSdFile creating an empty
 * file on its first read.
 */
package com.norbelix.app.library.util;

import android.os.Environment;

import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.listener.DownloadListener2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;

import zlc.season.rxdownload4.Progress;
import zlc.season.rxdownload4.RxDownloadKt;

public class FileUtils {
    /**
     * Root of external storage with a trailing separator. It is computed once when the class
     * loads, and both readSdFile and writeSdFile build their paths from it.
     */
    public static String SDPATH = Environment.getExternalStorageDirectory()
            + File.separator;


    //清空目录
    public static boolean clearDirectory(File directory) {
        // Creates the directory when it is missing. Otherwise it deletes each child through delete
        // and stops at the first failure, returning false with the earlier children already gone.
        // A path that exists as a plain file is left untouched and still yields true.
        boolean ret = false;

        if (!directory.exists()) {
            directory.mkdirs();
            ret = true;
        } else {
            if (directory.isDirectory()) {
                String[] childNames = directory.list();
                for (int i = 0; i < childNames.length; i++) {
                    File file = new File(directory, childNames[i]);
                    if (!delete(file)) {
                        ret = false;
                        return ret;
                    }
                }
            }
            ret = true;
        }
        return ret;
    }

    //拷贝文件
    public static void copyFile(File src, File target) {
        // Copies the whole source with one transferFrom from offset 0 and overwrites target. Every
        // exception, including one on close, is caught, so the caller gets no sign of whether the
        // copy happened.
        FileChannel in = null;
        FileChannel out = null;
        try {
            in = new FileInputStream(src).getChannel();
            out = new FileOutputStream(target).getChannel();
            out.transferFrom(in, 0, in.size());
        } catch (Exception e) {
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Makes the same copy but lets IOException reach the caller. The nested finally blocks close
     * the output before the input, and they still close the input when opening target throws.
     */
    private static void copyFileChecked(File src, File target) throws IOException {
        FileInputStream fis = new FileInputStream(src);
        try {
            FileOutputStream fos = new FileOutputStream(target);
            try {
                FileChannel in = fis.getChannel();
                fos.getChannel().transferFrom(in, 0, in.size());
            } finally {
                fos.close();
            }
        } finally {
            fis.close();
        }
    }

    /**
     * Deletes depth-first, so children go before their directory, which must be empty to be
     * removed. Returns false for a missing path and at the first child that fails, leaving the
     * rest in place.
     */
    public static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            String[] childNames = file.list();
            if (childNames == null) {
                try {
                    return file.delete();
                } catch (Exception e) {
                    return false;
                }
            }
            for (int i = 0; i < childNames.length; i++) {
                File child = new File(file, childNames[i]);

                if (!delete(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * 下载文件
     *
     * @param url      下载地址
     * @param path     保存地址
     * @param listener 进度监听
     */
    public static Disposable download(final String url,
                                      final String path,
                                      final DownloadListener2 listener) {
        // observeOn moves progress, error and completion callbacks to the main thread, so listener
        // may update views there. Disposing the returned Disposable stops further callbacks.
        return RxDownloadKt.download(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Progress>() {
                            @Override
                            public void accept(final Progress progress) throws Exception {
                                listener.onProgress(progress.percent(), progress.percentStr());
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                listener.error(t.getMessage());
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                // If the library's own file for url exists, it is reported as is
                                // and path is ignored. Otherwise the ".download" file beside it is
                                // copied to path, or to DEFAULT_SAVE_PATH/<current millis>.apk
                                // when FormatUtils.isBlank(path) holds. If that partial file is
                                // also missing, no callback fires.
                                final File file = RxDownloadKt.file(url);
                                if (!file.exists()) {
                                    String tempUrl = file.getAbsolutePath() + ".download";
                                    String realPath;
                                    if (!FormatUtils.isBlank(path)) {
                                        realPath = path;
                                    } else {
                                        realPath = RxDownloadKt.getDEFAULT_SAVE_PATH() + File.separator + System.currentTimeMillis() + ".apk";
                                    }
                                    File saveFile = new File(realPath);
                                    File tempFile = new File(tempUrl);
                                    if (tempFile.exists()) {
                                        try {
                                            copyFileChecked(tempFile, saveFile);
                                        } catch (IOException e) {
                                            listener.error(e.getMessage());
                                            return;
                                        }
                                        listener.onDownloaded(saveFile);
                                    }
                                } else {
                                    listener.onDownloaded(file);
                                }
                            }
                        }
                );
    }

    /**
     * Builds <filesDir>/path in internal storage and creates the directories if they are missing.
     * The returned string has no trailing separator, so "cache" gives "<filesDir>/cache".
     */
    public static String getAppFilesDir(String path) {
        String filesPath = BaseApplication.getAppContext().getFilesDir().getAbsoluteFile() + File.separator + path;
        if (!new File(filesPath).exists()) {
            new File(filesPath).mkdirs();
        }
        return filesPath;
    }

    /**
     * A missing file is created empty and "" is returned. Lines are joined with "\n" and the last
     * terminator is dropped, so "a\r\nb\n" reads as "a\nb". Text is decoded with the platform
     * default charset. Any exception is printed and "" is returned, even after a partial read.
     */
    public static String readSdFile(String fileName) {
        String result = "";
        try {
            File file = new File(SDPATH + File.separator + fileName);
            if (!file.exists()) {
                file.createNewFile();
                return "";
            } else {
                StringBuilder sb = new StringBuilder();
                FileInputStream fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String readStr = br.readLine();
                int i = 1;
                while (readStr != null) {
                    if (i > 1) {
                        sb.append("\n");
                    }
                    sb.append(readStr);
                    readStr = br.readLine();
                    i++;
                }
                br.close();
                fis.close();
                result = sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Replaces the whole file content with text and adds no newline. PrintWriter records write
     * errors internally instead of throwing, so only failures in creating or opening the file
     * reach the catch.
     */
    public static void writeSdFile(String fileName, String text) {
        File file = new File(SDPATH + File.separator + fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            PrintWriter pw = new PrintWriter(file);
            pw.print(text);
            pw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
