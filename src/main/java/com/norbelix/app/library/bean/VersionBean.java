package com.norbelix.app.library.bean;

import java.io.Serializable;

/**
 * App 版本信息
 */
public class VersionBean implements Serializable {
    public String versionCode;//版本号
    public String url;//安装包下载地址
    public String remark;//升级说明
    public int status;//1-暂停使用
    public int upgrade;//0-强制升级
    public long hintIntervalTime;//本地数据：下次提示可选升级的时间（毫秒）
}
