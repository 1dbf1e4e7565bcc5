/*
 * Rewrites the base part of each outgoing OkHttp request URL. If a request has a "baseUrl" header,
 * the new base is whatever ServerUrl.of returns for that header's value, and the header is
 * removed. Otherwise the default base given to the constructor is used. In both cases, if the URL
 * does not already start with the chosen base, every value of baseUrlMap found in it is replaced
 * by that base.
 */
package com.norbelix.app.library.net.interceptor;

import com.norbelix.app.library.net.ServerUrl;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MultiBaseUrlInterceptor implements Interceptor {

    String baseUrl;
    Map<String, String> baseUrlMap = new HashMap<>();

    public MultiBaseUrlInterceptor(String baseUrl, Map<String, String> baseUrlMap) {
        this.baseUrl = baseUrl;
        this.baseUrlMap = baseUrlMap;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        List<String> baseUrlList = request.headers("baseUrl");
        String oldUrl = request.url().url().toString();
        if (baseUrlList != null && baseUrlList.size() > 0) {
            //获取头信息中配置的value
            String baseUrl = null;
            for (String value : baseUrlList) {
                baseUrl = ServerUrl.of(value);
                // Only the first header value is used, and any later ones are ignored.
                break;
            }
            //删除原有配置的“baseUrl”
            builder.removeHeader("baseUrl");
            if (!oldUrl.startsWith(baseUrl)) {
                for (Map.Entry<String, String> entry : baseUrlMap.entrySet()) {
                    // replaceAll treats each map value as a regular expression, so a '.' in a
                    // stored base URL matches any character.
                    oldUrl = oldUrl.replaceAll(entry.getValue(), baseUrl);
                }
            }
            //解析对应的域名,替换本次请求的域名
            HttpUrl newBase = HttpUrl.parse(oldUrl);
            builder.url(newBase);
        } else {
            // Without the header, the request goes on unchanged when its URL already starts with
            // the default base.
            if (!oldUrl.startsWith(baseUrl)) {
                for (Map.Entry<String, String> entry : baseUrlMap.entrySet()) {
                    oldUrl = oldUrl.replaceAll(entry.getValue(), baseUrl);
                }
                //解析默认域名
                HttpUrl newBase = HttpUrl.parse(oldUrl);
                builder.url(newBase);
            }
        }
        return chain.proceed(builder.build());
    }
}
