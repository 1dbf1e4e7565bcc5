package com.pelnoren.topstudent.api;

import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.preview.ChatBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChatApi {
    @GET("parentPreview/chat/getChatList")
    Flowable<Response<List<ChatBean>>> getChatList(@Query("limit") int limit,
                                                   @Query("page") int page);

    /**
     * Response<Object> leaves the payload type open, so callers must check and cast the data
     * themselves.
     */
    @GET("parentPreview/chat/unReadMessageCounts")
    Flowable<Response<Object>> unReadMessageCounts();

}
