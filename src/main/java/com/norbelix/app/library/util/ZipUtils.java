/*
 * Extracts every entry of a zip archive under a target directory. unzip reads the entries in order
 * and passes each name to entryFile, which refuses any entry whose canonical path falls outside
 * the target. An exception stops extraction and leaves entries already written in place, and the
 * archive stream is closed in either case.
 */
package com.norbelix.app.library.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
	
	public static final String TAG = "ZIP";

	public static void unzip(String zipFile, String unzipPath) throws Exception {

        ZipEntry zipEntry;
        FileOutputStream fos = null;
        File file;
        ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile));
        try {
        while ((zipEntry = zin.getNextEntry()) != null) {
            String tem = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                String name = zipEntry.getName();
                // Directory entry names end in a separator, which is cut off before the
                // directories are made, so "img/" becomes "img".
                name = name.substring(0, name.length() - 1);
                file = entryFile(unzipPath, name);
                file.mkdirs();
            } else {

                LogUtils.errorWithTag(TAG, unzipPath + File.separator + tem);

                file = entryFile(unzipPath, tem);
                if (!file.exists()) {
                    LogUtils.errorWithTag(TAG, "Create the file:" + unzipPath + File.separator + tem);
                    // Parent directories are made here because a file entry may come before its
                    // directory entry, or without one.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                fos = new FileOutputStream(file);
                try {
                int len;
                byte[] buffer = new byte[1024];
                while ((len = zin.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    fos.flush();
                }
                } finally {
                    fos.close();
                }
            }
        }
        } finally {
            zin.close();
        }

    }

    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved first. With unzipPath
     * "/data/out", "../x" resolves to "/data/x" and is refused. The separator-ended prefix also
     * refuses "../outside/y", whose "/data/outside/y" would pass a plain startsWith("/data/out").
     */
    private static File entryFile(String unzipPath, String name) throws IOException {
        String basePath = new File(unzipPath + File.separator).getCanonicalPath();
        File file = new File(unzipPath + File.separator + name);
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + name);
        }
        return file;
    }


}
