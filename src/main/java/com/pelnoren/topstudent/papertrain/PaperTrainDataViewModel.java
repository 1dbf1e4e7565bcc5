/*
 * Presenter that issues paper-training requests through PaperRequests and publishes each response
 * on a public StateLiveData field that screens observe. Most loaders build an anonymous
 * ApiListener whose onSuccess casts the payload to the field's bean type and posts it. Some
 * loaders also override onError to post the failure to the same field. A few methods instead hand
 * the response to a caller-supplied BaseView or ApiListener and touch no field. Fields belong to
 * the instance, so two loaders that write the same field overwrite each other's last value.
 */
package com.pelnoren.topstudent.papertrain;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api2.PaperRequests;
import com.pelnoren.topstudent.bean.paper_train.PaperAnalysisPlusBean1;
import com.pelnoren.topstudent.bean.paper_train.PaperAnalysisPlusBean2;
import com.pelnoren.topstudent.bean.paper_train.PaperAnalysisPlusBean3;
import com.pelnoren.topstudent.bean.paper_train.PaperSearchTreeBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainListBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainReportBean;
import com.pelnoren.topstudent.bean.paper_train.VideoListBean;

import java.util.List;

/**
 * 做数据的viewmodel
 */
public class PaperTrainDataViewModel extends BasePresenter {

    //试题篮
    public StateLiveData<PaperSearchTreeBean> paperSearchTreeBeanData = new StateLiveData<>();

    //卷测列表  首页列表数据
    public StateLiveData<PaperTrainListBean> paperListData = new StateLiveData<>();
    //卷测列表  错题列表数据
    public StateLiveData<PaperTrainListBean> paperListData2 = new StateLiveData<>();

    //卷测报告数据
    public StateLiveData<PaperAnalysisPlusBean1> PaperAnalysisPlusData1 = new StateLiveData<>();
    /**
     * Filled by loadPaperAnalysis2 and loadPaperAnalysis3. Like the first analysis field, they
     * receive data only and no error state.
     */
    public StateLiveData<PaperAnalysisPlusBean2> PaperAnalysisPlusData2 = new StateLiveData<>();
    public StateLiveData<PaperAnalysisPlusBean3> PaperAnalysisPlusData3 = new StateLiveData<>();

    //学习报告
    public StateLiveData<PaperTrainReportBean> learningConditionBean = new StateLiveData<>();

    //视频列表
    public StateLiveData<VideoListBean> videoListBean = new StateLiveData<>();

    //点击取消解锁获取详情
    public StateLiveData<Object> unlockPaperData = new StateLiveData<>();
    //unlock状态
    public StateLiveData<Object> getUnLock = new StateLiveData<>();

    public StateLiveData<?> apiToTopic = new StateLiveData<>();

    //首页列表
    public StateLiveData<List<Object>> paperListHomeData = new StateLiveData<>();

    public PaperTrainDataViewModel() {

    }

    /**
     * Passes the presenter's inherited context into the listener. On success,
     * finishLoadingInContext runs before the cast bean is posted. There is no onError override, so
     * a failure gets only ApiListener's default handling and PaperAnalysisPlusData1 gets no error
     * state.
     */
    public void loadPaperAnalysis1(long paperId) {
        PaperRequests.getFirstDeepAnalysis(new ApiListener(context) {
            @Override
            public void onSuccess(Object data) {
                // The qualified this selects the presenter's context field rather than any
                // same-named member visible inside the anonymous listener.
                finishLoadingInContext(PaperTrainDataViewModel.this.context);
                PaperAnalysisPlusData1.postData((PaperAnalysisPlusBean1) data);
            }
        }, paperId);
    }


    public void loadPaperAnalysis2(long paperId) {
        PaperRequests.getSecondDeepAnalysis(new ApiListener(context) {
            @Override
            public void onSuccess(Object data) {
                finishLoadingInContext(PaperTrainDataViewModel.this.context);
                PaperAnalysisPlusData2.postData((PaperAnalysisPlusBean2) data);
            }
        }, paperId);
    }

    public void loadPaperAnalysis3(long paperId) {
        PaperRequests.getThirdDeepAnalysis(new ApiListener(context) {
            @Override
            public void onSuccess(Object data) {
                finishLoadingInContext(PaperTrainDataViewModel.this.context);
                PaperAnalysisPlusData3.postData((PaperAnalysisPlusBean3) data);
            }
        }, paperId);
    }


    //加载学习报告
    public void loadLearningCondition(long paperId) {
        // Same flow as the analysis loaders: success only, posting a PaperTrainReportBean to
        // learningConditionBean.
        PaperRequests.getGeneralAnalysis(new ApiListener(context) {
            @Override
            public void onSuccess(Object data) {

                finishLoadingInContext(PaperTrainDataViewModel.this.context);
                learningConditionBean.postData((PaperTrainReportBean) data);
            }
        }, paperId);
    }


    //加载首页列表   可以加载列表 和错题列表
    public void loadPaperList(long gradeId, long subjectId, int type, long chapterId, long bookId, int page, long size, int status, long paperTypeId, long areaId, long years) {
        // The listener gets null where other loaders pass context, plus the inherited
        // refreshLayout. The routing below reads the captured type parameter, which Java allows
        // because type is never reassigned and so is effectively final.
        PaperRequests.getPaperList(new ApiListener(null, refreshLayout) {
            @Override
            public void onError(Object throwable) {
                super.onError(throwable);
                // type 4 selects the second field. For example, type 4 posts to paperListData2,
                // while type 1 or any other value posts to paperListData. The two lists can
                // therefore load side by side without overwriting each other.
                if (type == 4) {
                    paperListData2.postError((Throwable) throwable);
                } else {
                    paperListData.postError((Throwable) throwable);

                }
            }

            @Override
            public void onSuccess(Object data) {
                if (type == 4) {
                    paperListData2.postData((PaperTrainListBean) data);

                } else {
                    paperListData.postData((PaperTrainListBean) data);
                }
            }
        }, gradeId, subjectId, type, chapterId, bookId, page, size, status, paperTypeId, areaId, years);
    }

    //试卷详情
    public void loadPaperDetail(long paperId, BaseView baseView) {
        // The result goes to the given BaseView; no LiveData field is touched.
        PaperRequests.getPaperDetails(baseView, paperId);
    }


    //卷子答题情况
    public void loadPaperProgress(long paperId, BaseView baseView) {
        // Forwards paperId to PaperRequests.addLikeCount; the response reaches only baseView.
        PaperRequests.addLikeCount(baseView, paperId);
    }


    //试卷首页list
    public void loadPaperHomeList(long subjectId) {
        // Built with the no-argument ApiListener, so no context is attached. Errors are posted to
        // paperListHomeData after the default handling.
        PaperRequests.getLearningHome(new ApiListener() {

            @Override
            public void onError(Object throwable) {
                super.onError(throwable);
                paperListHomeData.postError((Throwable) throwable);
            }

            @Override
            public void onSuccess(Object data) {
                // Unchecked cast: the list's element types are not verified here, so a wrong
                // element type shows up only where observers read the elements.
                paperListHomeData.postData((List<Object>) data);
            }
        }, subjectId);
    }


    //获取视频解析列表（试卷）
    public void loadVideoList(long subjectId, long sourcetype, String sectionNos) {
        // Shares videoListBean with loadVideoListByKey; whichever response arrives last is the
        // value observers see.
        PaperRequests.getPaperVideos(new ApiListener(context) {
            @Override
            public void onSuccess(Object data) {
                finishLoadingInContext(PaperTrainDataViewModel.this.context);
                videoListBean.postData((VideoListBean) data);
            }
        }, subjectId, sourcetype, sectionNos);
    }

    public void loadVideoListWithCallback(BaseView baseView, long subjectId, long sourcetype, String sectionNos){
        // Same request as loadVideoList, but the response goes to baseView and videoListBean is
        // left alone.
        PaperRequests.getPaperVideos(baseView,subjectId,sourcetype,sectionNos);
    }

    //获取视频依据关键搜索字检索列表
    public void loadVideoListByKey(long paperId, String sectionNos, long keyword) {
        // Posts into the same videoListBean as loadVideoList, so observers cannot tell which
        // search produced the current list.
        PaperRequests.getWrongQuestionVideos(new ApiListener(context) {
            @Override
            public void onSuccess(Object data) {
                finishLoadingInContext(PaperTrainDataViewModel.this.context);
                videoListBean.postData((VideoListBean) data);
            }
        }, paperId, sectionNos, keyword);
    }


    //试题篮
    public void loadPaperSearchTree(long regionId, long subjectId) {
        PaperRequests.getSearchTree(new ApiListener() {
            @Override
            public void onError(Object throwable) {
                super.onError(throwable);
                paperSearchTreeBeanData.postError((Throwable) throwable);
            }

            @Override
            public void onSuccess(Object data) {
                paperSearchTreeBeanData.postData((PaperSearchTreeBean) data);
            }
        }, regionId, subjectId);
    }


    public void loadUnlockStateByPaper(long curriculum, int flag) {
        // Sends curriculum and flag to unlockDeepAnalysis. PaperTrainViewModel.loadUnlockState
        // calls the same request but posts into its own getUnLock field.
        PaperRequests.unlockDeepAnalysis(new ApiListener() {
            @Override
            public void onError(Object throwable) {
                // Unlike the other error handlers in this class, the error is posted before
                // super.onError runs.
                getUnLock.postError((Throwable) throwable);
                super.onError(throwable);
            }

            @Override
            public void onSuccess(Object data) {
                getUnLock.postData(data);
            }
        }, curriculum, flag);
    }

    //点击取消解锁获取详情
    public void unlockPaper(long paperId, int flag) {
        // Success only: a failed unlock posts nothing to unlockPaperData.
        PaperRequests.unlockPaper(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                unlockPaperData.postData(data);
            }
        }, paperId, flag);
    }

    public void fetchPaperTrainList(final ApiListener paperDetailTrain, long trainId){
        // The caller's listener is passed straight through. This is the same loadBigVipInfo call
        // that PaperTrainViewModel.fetchPaperTrainData makes, there with a paperId.
        PaperRequests.loadBigVipInfo(paperDetailTrain,trainId);
    }
}
