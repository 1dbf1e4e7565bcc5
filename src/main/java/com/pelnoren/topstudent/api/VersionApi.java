/*
 * Retrofit declarations for version, network download-url and big-parameter config lookups. Each
 * method returns a Flowable of the library's Response wrapper around its payload bean. Each
 * endpoint sends the same Cache-Control header.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.bean.NewVersionBean;
import com.pelnoren.topstudent.bean.BigParamConfigBean;
import com.pelnoren.topstudent.bean.NetCheckBean;
import com.pelnoren.topstudent.bean.login.CaptchaBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface VersionApi {
    /**
     * max-age=0 makes any cached copy stale at once, so a cache must check with the server before
     * reusing a reply.
     */
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("version/getVersion")
    Flowable<com.norbelix.app.library.net.response.Response<CaptchaBean>> getVersion(
            @Query("appType") int type,
            @Query("types") int types);

    @Headers({"Cache-Control: public, max-age=0"})
    @GET("gameVersion/getNetworkDownLoadUrl")
    Flowable<com.norbelix.app.library.net.response.Response<NetCheckBean>> getNetworkDownloadUrl();

    @Headers({"Cache-Control: public, max-age=0"})
    @GET("gameVersion/getMeetingBigParamConfig")
    Flowable<com.norbelix.app.library.net.response.Response<BigParamConfigBean>> getBigParamConfig();

    /**
     * Unlike getVersion, this call also sends the caller's versionCode as a string query parameter
     * beside appType and types.
     */
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("version/getNewVersionTwo")
    Flowable<com.norbelix.app.library.net.response.Response<NewVersionBean>> getNewVersion(
            @Query("appType") int type,
            @Query("types") int types,
            @Query("versionCode") String versionCode);
}
