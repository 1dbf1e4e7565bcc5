/*
 * Holds environment-level constants: an H5 base address computed once through ServerUrl.of when
 * the class loads, download and temp directories on external storage, and an enum pairing each
 * environment's numeric code with a display label.
 */
package com.norbelix.app.library.common;

import android.os.Environment;

import com.norbelix.app.library.net.ServerUrl;

import java.io.File;

public class EnvConstant {

    public static final String H5_XXX_URL = buildH5Url();
    /**
     * Both directory paths end with a separator so file names can be appended directly.
     */
    public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory() + File.separator + "parent_download" + File.separator;
    public static final String TEMP_DIR = Environment.getExternalStorageDirectory() + File.separator + "parent_tmp" + File.separator;


    public enum EnvironmentTypeEnum {
        RELEASE(1, "正式环境"),
        DEBUG(2, "DEBUG环境"),
        SITEST3(3, "SITEST3环境"),
        SITEST(4, "SITEST环境"),
        UAT(5, "UAT环境"),
        ;

        public int value;
        public String msg;

        EnvironmentTypeEnum(int v, String m) {
            value = v;
            msg = m;
        }
    }

    private static String buildH5Url() {
        return ServerUrl.of("https://h5.app.example/xxxxx");
    }
}
