/*
 * Declares the Retrofit endpoints for game version checks, game and guide flags, and joining a
 * game, all returning RxJava Flowables.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.net.response.GameResponse;
import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.game.ConnectionInfoBean;
import com.pelnoren.topstudent.bean.game.GameVersionBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface HomeApi {
    /**
     * The client's game type and current version code are sent so the server can reply with a
     * GameVersionBean.
     */
    @GET("gameVersion/getNewGameVersion")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<GameVersionBean>> getNewGameVersion(@Query("gameType") int gameType, @Query("gameVersionCode") int gameVersionCode);

    /**
     * Takes no arguments and returns only a Boolean flag.
     */
    @GET("gameVersion/isEnableOrDisableInGame")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Boolean>> isGameEnabled();

    /**
     * A parameterless Boolean lookup.
     */
    @GET("gameVersion/getOnlineClassGuideFlag")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Boolean>> getOnlineClassGuideFlag();



    // the baseUrl header sends this request to a different server than the default one
    @GET("join")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://server.example:14898/"})
    Flowable<GameResponse<ConnectionInfoBean>> joinGame(@Query("stuId") int stuId, @Query("stuName") String stuName);
}
