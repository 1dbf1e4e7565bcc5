/*
 * Loads data for the special-promote screens: knowledge points, the search tree, question lists,
 * balance, unlocking and video records. Most loaders post to a StateLiveData field, while
 * fetchVideoInfo and fetchQuestions pass the caller's listener through. The constructor stores
 * context and refreshLayout in inherited fields, and several requests hand them to their
 * ApiListener.
 */
package com.pelnoren.topstudent.presenter2;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.api2.StudentRequests3;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.bean.special_promote.KnowledgeDetailBean;
import com.pelnoren.topstudent.bean.special_promote.KnowledgeLevelBean;
import com.pelnoren.topstudent.bean.special_promote.SearchTreeBean;

public class SpecialPromotePresenter extends BasePresenter {
    public StateLiveData<KnowledgeDetailBean> knowledgeDetailData = new StateLiveData<>();
    public StateLiveData<KnowledgeLevelBean> knowledgeListData = new StateLiveData<>();
    public StateLiveData<SearchTreeBean> searchTreeData = new StateLiveData<>();
    public StateLiveData<AnswerCardBean> questionListData = new StateLiveData<>();

    public StateLiveData<BalanceBean> balanceData = new StateLiveData<>();
    public StateLiveData<Object> unlockData = new StateLiveData<>();

    public StateLiveData<Object> recordVideoData = new StateLiveData<>();
    public StateLiveData<Object> likeVideoData = new StateLiveData<>();

    /**
     * These stored values are used by later listeners. loadKnowledgeList and loadSearchTree pass
     * only refreshLayout, with a null context.
     */
    public SpecialPromotePresenter(Context context, SmartRefreshLayout refreshLayout) {
        this.context = context;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Both fetch methods forward the caller's listener and arguments unchanged, so their results
     * never reach this presenter's fields.
     */
    public void fetchVideoInfo(ApiListener apiListener, String courseId) {
        StudentRequests3.loadStudentProfile(apiListener, courseId);
    }

    public void fetchQuestions(ApiListener apiListener, int pageIndex, int pageSize, int bankQuestionType, String keyword) {
        StudentRequests3.unlockWithBuyType(apiListener, pageIndex, pageSize, bankQuestionType, keyword);
    }

    /**
     * The context parameter shadows the field, so finishLoadingInContext gets the caller's
     * context. Only onSuccess is overridden, which means errors go to ApiListener's default
     * handling and questionListData never receives an error state.
     */
    public void loadQuestionList(Context context, int canMakeups, int isCanLeave, Integer qdType) {
        StudentRequests3.getQuestionList(new ApiListener(context) {
            @Override
            public void onSuccess(Object data) {
                finishLoadingInContext(context);
                questionListData.postData((AnswerCardBean) data);
            }
        }, canMakeups, isCanLeave, qdType);
    }

    public void loadKnowledgeDetail(int kpId) {
        // This listener uses both the stored context and refreshLayout. An error is posted to
        // knowledgeDetailData after the base handling runs.
        StudentRequests3.getKnowledgeDetail(new ApiListener(context, refreshLayout) {
            @Override
            public void onSuccess(Object data) {
                knowledgeDetailData.postData((KnowledgeDetailBean) data);
            }

            @Override
            public void onError(Object error) {
                super.onError(error);
                knowledgeDetailData.postError((Throwable) error);
            }
        }, kpId);
    }

    public void loadKnowledgeList(Integer oitID, Integer grade, Integer subId) {
        // The listener gets a null context with refreshLayout. Here the error is posted before the
        // base handler runs, the reverse of loadKnowledgeDetail.
        StudentRequests3.getKnowledgeList(new ApiListener(null, refreshLayout) {
            @Override
            public void onSuccess(Object data) {
                knowledgeListData.postData((KnowledgeLevelBean) data);
            }

            @Override
            public void onError(Object error) {
                knowledgeListData.postError((Throwable) error);
                super.onError(error);
            }
        }, oitID, grade, subId);
    }

    public void loadLikeVideo(long epinId) {
        // Only success is posted, so a failed like leaves likeVideoData without an error state.
        StudentRequests3.likeVideo(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                likeVideoData.postData(data);
            }
        }, epinId);
    }

    public void recordVideo(long currencyBuyId, long resourceId, long videoTime, long id, int isRecharge) {
        StudentRequests3.recordVideo(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                // The presenter's stored context is read explicitly from inside the listener, and
                // loading is finished only on success.
                finishLoadingInContext(SpecialPromotePresenter.this.context);
                recordVideoData.postData(data);
            }
        }, currencyBuyId, resourceId, videoTime, id, isRecharge);
    }

    // 搜索知识点树
    public void loadSearchTree(Integer bankQuestionType) {
        // Errors are left to ApiListener's default handling, so searchTreeData only ever receives
        // data.
        StudentRequests3.searchTree(new ApiListener(null, refreshLayout) {
            @Override
            public void onSuccess(Object data) {
                searchTreeData.postData((SearchTreeBean) data);
            }
        }, bankQuestionType);
    }

    public void loadUserBalance() {
        // loadUserBalance and unlockContent use the stored context and post only on success, so
        // observers of balanceData and unlockData never see an error state.
        AbilityRequest.loadUserBalance(new ApiListener(context) {
            @Override
            public void onSuccess(Object data) {
                balanceData.postData((BalanceBean) data);
            }
        });
    }

    public void unlockContent(int bankQuestionType, int tqPhaseId) {
        StudentRequests3.unlock(new ApiListener(context) {
            @Override
            public void onSuccess(Object data) {
                unlockData.postData(data);
            }
        }, bankQuestionType, tqPhaseId);
    }

}
