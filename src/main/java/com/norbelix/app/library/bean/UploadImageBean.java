package com.norbelix.app.library.bean;

import java.io.Serializable;

/**
 * 图片上传结果：服务器上的图片地址
 */
public class UploadImageBean implements Serializable {
    public String url;
}
