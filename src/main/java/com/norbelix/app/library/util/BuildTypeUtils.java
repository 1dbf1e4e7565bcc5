/*
 * Classifies a build-type string, and for any value other than "release" it also records the first
 * such value in a "buildType" file on external storage through FileUtils.
 */
package com.norbelix.app.library.util;

import android.text.TextUtils;

public class BuildTypeUtils {

    private static String buildTypeKey = "buildType";

    private static String debugValue = "debug";

    private static String uatValue = "uat";

    private static String releaseValue = "release";

    /**
     * Returns true only for exactly "debug", and case matters. Because readSdFile returns "" for a
     * newly created file, only the first non-release value is stored: calling with "uat" and then
     * "debug" leaves "uat" in the file.
     */
    public static boolean isDebug(String buildType){
        if (!buildType.equals(releaseValue)){//非正式版，写入sd卡
            String filePath = FileUtils.readSdFile(buildTypeKey);
            if (TextUtils.isEmpty(filePath)){
                FileUtils.writeSdFile(buildTypeKey,buildType);
            }
        }
        if (buildType.equals(debugValue)){
            return true;
        }else {
            return false;
        }
    }

    public static boolean isReleaseOrUat(String buildType){
        if (buildType.equals(releaseValue)||buildType.equals(uatValue)){
            return true;
        }else {
            return false;
        }
    }
}
