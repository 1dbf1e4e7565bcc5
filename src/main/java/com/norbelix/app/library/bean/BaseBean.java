/*
 * Base for data beans, carrying request and cache metadata next to the payload; a bean counts as
 * expired once more than cacheExpirationTime milliseconds have passed since cacheTime.
 */
package com.norbelix.app.library.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    /**
     * 默认缓存时间1分钟
     */
    private static final int CACHE_EXPIRATION_TIME = 1000 * 60;

    /**
     * Defaults to the construction time in milliseconds, which is the start point for the expiry
     * check.
     */
    public long cacheTime = System.currentTimeMillis();//缓存时间，实际实体数据中不用设置
    public int cacheExpirationTime = CACHE_EXPIRATION_TIME;//缓存过期距离缓存时间间隔，实际实体数据中不用设置
    public String requestUrl;//该Bean数据请求url，实际实体数据中不用设置
    public String requestType;//该Bean数据请求网络类型，实际实体数据中不用设置
    public String extUrl;//该Bean附件请求url，实际实体数据中不用设置
    public String extData;//该Bean附件数据，实际实体数据中不用设置

    public boolean isCacheExpire() {
        // Strictly greater, e.g. cacheTime 10000 with the default 60000 expires only once the
        // clock passes 70000, and reading exactly 70000 is not yet expired.
        return System.currentTimeMillis() > cacheTime + cacheExpirationTime;
    }
}
