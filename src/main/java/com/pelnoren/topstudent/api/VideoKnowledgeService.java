package com.pelnoren.topstudent.api;

import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.model.video.FirstLevelVideoKnowledgeBean;
import com.pelnoren.topstudent.model.video.SecondLevelVideoKnowledgeBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 【能力等级-知识库】相关的接口
 */
public interface VideoKnowledgeService {

    //最近上課
    @GET("practice/exam/lastExamList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<SecondLevelVideoKnowledgeBean>> getLastExamList(@Query("stuId") int stuId, @Query("treeId") int treeId);

    //根据学生id和treeId获取知识库列表
    @GET("practice/exam/childExamList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<FirstLevelVideoKnowledgeBean>>> getChildExamList(@Query("stuId") int stuId, @Query("treeId") int treeId);
}
