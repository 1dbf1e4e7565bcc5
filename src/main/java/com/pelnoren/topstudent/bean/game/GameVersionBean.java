/*
 * Latest-version response for one game: a title, a nested version record with code and download
 * URL, and a download-rule flag.
 */
package com.pelnoren.topstudent.bean.game;

import com.norbelix.app.library.bean.BaseBean;

import java.io.Serializable;

/**
 * description:游戏最新版本的响应结果
 */
public class GameVersionBean extends BaseBean {

    public String title;
    /**
     * Built at construction, so reading version fields on a fresh bean does not hit null.
     */
    public VersionBean version = new VersionBean();

    public boolean isNewOrOldTag;//true-按最新的规则下载文件

    public static class VersionBean implements Serializable {
        public int id;
        public int gameType;
        public int gameVersionCode;
        public String downloadUrl;
        public String remark;
        public boolean deleted;
        public int status;
    }
}
