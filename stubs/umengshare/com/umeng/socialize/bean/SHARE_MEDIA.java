/*
 * Stand-in for Umeng Share (SHARE_MEDIA), written for this app from its calls: the platforms the
 * app names. None of them can be reached here.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
