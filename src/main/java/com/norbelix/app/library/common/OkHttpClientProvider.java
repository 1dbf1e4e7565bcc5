package com.norbelix.app.library.common;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 图片加载共用的 OkHttpClient（懒加载单例）
 */
public class OkHttpClientProvider {

    private static volatile OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (OkHttpClientProvider.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
}
