package com.norbelix.app.library.bean;

/**
 * 检查新版本的响应结果
 */
public class NewVersionBean extends BaseBean {
    public String title;
    /**
     * Preset to an empty VersionBean, so its fields read as defaults when the server sends none.
     */
    public VersionBean version = new VersionBean();
    public boolean isNewOrOldTag;//true-当前已是最新版本，无需处理
}
