/*
 * Adds request metadata to each response body so the parsed Response model can carry it. The
 * interceptor reads the REQUEST_TYPE header and any header named EXT_DATA plus a suffix that
 * occurs in the URL. It then proceeds with the request, removes the URL from RetrofitClient's
 * request map, and inserts responseType, responseUrl, extData and extUrl fields right after the
 * first '{' of the body.
 */
package com.norbelix.app.library.net.interceptor;

import com.norbelix.app.library.net.RetrofitClient;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseDataInterceptor implements Interceptor {

    public static final String REQUEST_TYPE = "REQUEST_TYPE";
    public static final String EXT_DATA = "EXT_DATA";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String requestUrl = request.url().url().toString();
        String requestType = null;
        String headerExtData = null;
        String headerExtUrl = null;

        //获取指定HEADER中的数据
        Headers headers = request.headers();
        int headerSize = headers.size();
        // REQUEST_TYPE is matched without regard to case, but the EXT_DATA prefix is
        // case-sensitive. If several EXT_DATA headers match the URL, the last one read wins.
        for (int i = 0; i < headerSize; i++) {
            String headerKey = headers.name(i);
            if (headerKey.equalsIgnoreCase(REQUEST_TYPE)) {
                requestType = headers.get(headerKey);
            } else if (headerKey.startsWith(EXT_DATA)) {
                String headerExtKey = headerKey.replaceAll(EXT_DATA, "");
                if (requestUrl.contains(headerExtKey)) {
                    headerExtUrl = headerExtKey;
                    headerExtData = headers.get(headerKey);
                }
            }
        }
        //获取响应数据
        Response originalResponse = chain.proceed(request);
        // The entry is removed once a response arrives, but this step is skipped if proceed
        // throws.
        RetrofitClient.getInstance().getRequestMap().remove(requestUrl);
        ResponseBody responseBody = originalResponse.body();
        // string() reads and closes the body, so each return below builds a new body from the same
        // text and content type.
        String responseData = responseBody.string();
        if (responseData == null) {
            return originalResponse;
        }
        //在第一个“{”之后插入请求信息字段
        int startIndex = responseData.indexOf("{");
        // A body with no '{' is passed on as it is, with no metadata.
        if (startIndex == -1) {
            return originalResponse.newBuilder().body(ResponseBody.create(responseBody.contentType(), responseData)).build();
        }
        startIndex++;
        String startData = responseData.substring(0, startIndex);
        responseData = responseData.substring(startIndex);
        // Values are inserted as they are, and a null becomes the quoted text "null". For example,
        // {"errorCode":200} with type A becomes
        // {"responseType":"A","responseUrl":"<url>","extData":"null","extUrl":"null","errorCode":200}.
        String extResponseData = startData
                + "\"responseType\":\"" + requestType + "\","
                + "\"responseUrl\":\"" + requestUrl + "\","
                + "\"extData\":\"" + headerExtData + "\","
                + "\"extUrl\":\"" + headerExtUrl + "\","
                + responseData;

        //重新构建响应数据
        return originalResponse.newBuilder().body(ResponseBody.create(responseBody.contentType(), extResponseData)).build();
    }
}
