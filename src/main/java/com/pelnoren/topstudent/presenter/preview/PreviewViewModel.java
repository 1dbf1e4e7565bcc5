/*
 * Presenter for the preview practice home screen: subject list, paged practice lists, personal
 * history and time-range search options, each fetched by one StudentRequests2 call. Query
 * parameters travel as a Map<String,String>, in which the optional time bounds appear only when
 * non-empty. Each loader posts its cast result, or its failure after the listener's default
 * handling, to one StateLiveData field. The two paged list loaders share mClassBeforeListData.
 */
package com.pelnoren.topstudent.presenter.preview;

import android.text.TextUtils;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.pelnoren.topstudent.bean.main.TimeRangeBean;
import com.pelnoren.topstudent.bean.preview.ClassBeforeSubjectListBean;
import com.pelnoren.topstudent.bean.preview.PracticePage;
import com.pelnoren.topstudent.bean.preview.PreviewHistoryBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewViewModel extends BasePresenter {
    public StateLiveData<PreviewHistoryBean> previewHistoryBeanStateLiveData = new StateLiveData<>();

    public StateLiveData<ClassBeforeSubjectListBean> mClassBeforeSubjectListData = new StateLiveData<>();


    public StateLiveData<PracticePage> mClassBeforeListData = new StateLiveData<>();


    public StateLiveData<List<TimeRangeBean>> mClassSearchList = new StateLiveData<>();

    /**
     * 预习练习首页-科目信息-参数
     *
     * @param year
     * @param startTime
     * @param endTime
     */
    public void loadClassBeforeSubjects(int year, String startTime, String endTime) {
        // TextUtils.isEmpty is true for both null and "", so either value leaves the key out. For
        // example, startTime set and endTime null yields a map with only startTime. year is not
        // put in the map but passed as its own argument.
        Map<String, String> urlParam = new HashMap<>();
        if (!TextUtils.isEmpty(startTime)) {
            urlParam.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            urlParam.put("endTime", endTime);
        }
        StudentRequests2.getSubjectList(new ApiListener() {
            @Override
            public void onError(Object throwable) {
                // super.onError runs before the error is posted, the order every loader in this
                // class follows.
                super.onError(throwable);
                mClassBeforeSubjectListData.postError((Throwable) throwable);
            }

            @Override
            public void onSuccess(Object data) {
                mClassBeforeSubjectListData.postData((ClassBeforeSubjectListBean) data);
            }
        }, year, urlParam);

    }

    /**
     * 预习练习首页-科目试题-参数
     *
     * @param subjectId
     * @param page
     * @param limit
     * @param startTime
     * @param endTime
     */
    public void loadClassBeforeList(int subjectId, int page, int limit, String startTime, String endTime) {
        Map<String, String> urlParam = new HashMap<>();
        // subjectId, page and limit are always present as decimal strings. For example, subjectId
        // 3, page 1 and limit 10 become "3", "1" and "10". The time keys follow the same optional
        // rule as in loadClassBeforeSubjects.
        urlParam.put("subjectId", String.valueOf(subjectId));
        urlParam.put("page", String.valueOf(page));
        urlParam.put("limit", String.valueOf(limit));
        if (!TextUtils.isEmpty(startTime)) {
            urlParam.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            urlParam.put("endTime", endTime);
        }

        // Results and failures go to mClassBeforeListData, which loadClassBeforeList2 also writes,
        // so the last response to arrive wins.
        StudentRequests2.getHistoryPreviewList(new ApiListener() {
            @Override
            public void onError(Object throwable) {
                super.onError(throwable);
                mClassBeforeListData.postError((Throwable) throwable);
            }

            @Override
            public void onSuccess(Object data) {
                mClassBeforeListData.postData((PracticePage) data);
            }
        }, urlParam);
    }

    /**
     * 预习练习首页-筛选-参数
     *
     * @param subjectId
     * @param page
     * @param limit
     * @param startTime
     * @param endTime
     */
    public void loadClassBeforeList2(int subjectId, int page, int limit, String startTime, String endTime) {
        // Builds the same map as loadClassBeforeList; only the endpoint differs, getPreviewList
        // instead of getHistoryPreviewList.
        Map<String, String> urlParam = new HashMap<>();
        urlParam.put("subjectId", String.valueOf(subjectId));
        urlParam.put("page", String.valueOf(page));
        urlParam.put("limit", String.valueOf(limit));
        if (!TextUtils.isEmpty(startTime)) {
            urlParam.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            urlParam.put("endTime", endTime);


        }
        StudentRequests2.getPreviewList(new ApiListener() {
            @Override
            public void onError(Object throwable) {
                super.onError(throwable);
                mClassBeforeListData.postError((Throwable) throwable);
            }

            @Override
            public void onSuccess(Object data) {
                mClassBeforeListData.postData((PracticePage) data);
            }
        }, urlParam);
    }


    /**
     * 获取预习练习首页的个人信息
     */

    public void loadPreviewHistory() {
        // Takes no parameters. The result is posted as a PreviewHistoryBean, so any other payload
        // type fails the cast in onSuccess.
        StudentRequests2.getPublicIndex(new ApiListener() {
            @Override
            public void onError(Object throwable) {
                super.onError(throwable);
                previewHistoryBeanStateLiveData.postError((Throwable) throwable);
            }

            @Override
            public void onSuccess(Object data) {
                previewHistoryBeanStateLiveData.postData((PreviewHistoryBean) data);
            }
        });
    }

    /**
     * 预习练习——筛选获取年份信息
     */

    public void loadClassSearchList() {
        StudentRequests2.searchList(new ApiListener() {
            @Override
            public void onError(Object throwable) {
                super.onError(throwable);
                mClassSearchList.postError((Throwable) throwable);
            }

            @Override
            public void onSuccess(Object data) {
                // Unchecked cast: the TimeRangeBean element types are not verified here.
                mClassSearchList.postData((List<TimeRangeBean>) data);
            }
        });
    }
}
