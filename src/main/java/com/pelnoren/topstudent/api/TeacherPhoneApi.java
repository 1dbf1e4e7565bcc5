/*
 * Retrofit service with one GET on parent/teacherPhone/classes that returns a list of
 * TeacherPhoneBean, sent with Cache-Control max-age=0.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.main.TeacherPhoneBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface TeacherPhoneApi {

    /**
     * 查找老师对应关系列表
     * @return
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("parent/teacherPhone/classes")
    Flowable<Response<List<TeacherPhoneBean>>> getTeacherClasses();
}
