/*
 * Drives the sign-in, task, lottery and reward screens, mostly by wrapping a CourseRequests call
 * in an ApiListener whose onSuccess casts the result and posts it into one of the public
 * StateLiveData fields that the UI observes. A few methods instead hand a BaseView to
 * CourseRequests, so their results go to that view and not to any field here. Listeners built with
 * context call finishLoadingInContext before posting. The presenter also shows two one-time
 * highlight guides through the shared highLight field, and each guide records a GuideConfig flag
 * when it is removed. Guides, context-bound listeners and startStudyGiftCenter all use context, so
 * they need the Context constructor.
 */
package com.pelnoren.topstudent.presenter.sign_in;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.GuideTipBean;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.livedata.StateLiveData;
import com.norbelix.app.library.util.DensityUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.CourseRequests;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.sign_in.InviteBean;
import com.pelnoren.topstudent.bean.sign_in.LotteryBean;
import com.pelnoren.topstudent.bean.sign_in.LotteryInventoryBean;
import com.pelnoren.topstudent.bean.sign_in.LotteryListBean;
import com.pelnoren.topstudent.bean.sign_in.NoReceiveRewardDataBean;
import com.pelnoren.topstudent.bean.sign_in.RewardBean;
import com.pelnoren.topstudent.bean.sign_in.RewardGetBean;
import com.pelnoren.topstudent.bean.sign_in.RewardGroupBean;
import com.pelnoren.topstudent.bean.sign_in.RewardListBean;
import com.pelnoren.topstudent.bean.sign_in.RewardModuleBean;
import com.pelnoren.topstudent.bean.sign_in.RewardRecordBean;
import com.pelnoren.topstudent.bean.sign_in.SignInConfigBean;
import com.pelnoren.topstudent.bean.sign_in.SignInDataBean;
import com.pelnoren.topstudent.bean.sign_in.TaskBean;
import com.pelnoren.topstudent.bean.sign_in.TaskRewardBean;
import com.pelnoren.topstudent.bean.sign_in.UserShareCountBean;
import com.pelnoren.topstudent.view.activity.sign_in.StudyGiftCenterActivity2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.view.HightLightView;

public class SignInPresenter extends BasePresenter {

    /**
     * Each field holds the latest result of one request type; the request methods below post into
     * them from their callbacks, and views observe them.
     */
    public StateLiveData<SignInDataBean> SignPeriodsData = new StateLiveData<>();
    public StateLiveData<RewardGroupBean> SignInData = new StateLiveData<>();
    public StateLiveData<SignInConfigBean> SignInConfigData = new StateLiveData<>();
    public StateLiveData<RewardGroupBean> reissueSignData = new StateLiveData<>();
    public StateLiveData<List<TaskBean>> taskListData = new StateLiveData<>();
    public StateLiveData<TaskRewardBean> completeTaskData = new StateLiveData<>();
    public StateLiveData<UserShareCountBean> userShareCountData = new StateLiveData<>();
    public StateLiveData<List<RewardRecordBean>> myRewardRecordBeanListData = new StateLiveData<>();
    public StateLiveData<List<RewardRecordBean>> rewardRecordBeanListData = new StateLiveData<>();

    public StateLiveData<LotteryBean> lotteryData = new StateLiveData<>();
    public StateLiveData<LotteryListBean> lotteryListData = new StateLiveData<>();
    public StateLiveData<List<RewardBean>> lotteryShowRewardData = new StateLiveData<>();
    public StateLiveData<LotteryInventoryBean> apiLotteryInventoryData = new StateLiveData<>();//奖券余量

    public StateLiveData<InviteBean> apiUserIndexDataBean = new StateLiveData<>();
    public StateLiveData<NoReceiveRewardDataBean> noReceiveReward = new StateLiveData<>();
    public StateLiveData<NoReceiveRewardDataBean> receivedBeanHistoryData = new StateLiveData<>();
    public StateLiveData<Object> receiveRewardData = new StateLiveData<>();

    public StateLiveData<PaginationBean<RewardListBean>> apiRewardListData = new StateLiveData<>();
    public StateLiveData<List<RewardModuleBean>> apiRewardListModuleData = new StateLiveData<>();

    public StateLiveData<List<RewardGetBean>> apiRewardReceiveData = new StateLiveData<>();
    public StateLiveData<List<RewardGetBean>> apiRewardReceiveRecordData = new StateLiveData<>();
    public StateLiveData<List<RewardGetBean>> apiRewardReceiveAllData = new StateLiveData<>();

    public StateLiveData<Boolean> apiCheckStudyRewardData = new StateLiveData<>();//学习宝箱是否可以领取

    /**
     * Shared by both guide methods so the next-button click listeners can call next on the current
     * overlay; showing a second guide replaces the reference.
     */
    HighLight highLight;

    public void getNoReceiveReward()
    {
        // No onError override here, so this live data only ever receives successful results.
        CourseRequests.getNoReceiveRewardInfo(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                noReceiveReward.postData((NoReceiveRewardDataBean) data);
            }
        });
    }

    public void getReceiveReward()
    {

        CourseRequests.receiveInviteReward(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                receiveRewardData.postData(data);
            }
        });
    }

    /**
     * Builds paging parameters from the arguments, e.g. num 2 and size 10 give pageNum "2" and
     * pageSize "10". Results go to receivedBeanHistoryData, kept apart from noReceiveReward
     * although both carry NoReceiveRewardDataBean.
     */
    public void getReceivedBeanHistory(int num,int size)
    {

        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(size));
        params.put("pageNum", String.valueOf(num));

        CourseRequests.getNoReceiveRewardInfoByParams(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                receivedBeanHistoryData.postData((NoReceiveRewardDataBean) data);
            }
        },params);
    }

    /**
     * Sets the context used by the guides, the context-bound listeners and startStudyGiftCenter;
     * the no-argument constructor sets none.
     */
    public SignInPresenter(Context context)
    {
        this.context = context;
    }

    public SignInPresenter()
    {

    }

    public void getReissueSign(int authSchoolId, int auditQueryType)
    {
        CourseRequests.reissueSign(new ApiListener(){

            @Override
            public void onError(Object object) {
                // Super handles the error first, then the Throwable is posted so observers can
                // react to a failed reissue; the cast assumes the error object is a Throwable.
                super.onError(object);
                reissueSignData.postError((Throwable) object);
            }

            @Override
            public void onSuccess(Object data) {
                reissueSignData.postData((RewardGroupBean) data);
            }
        },authSchoolId,auditQueryType);
    }

    public void getSignInConfig()
    {
        CourseRequests.getReissueSignInfo(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                SignInConfigData.postData((SignInConfigBean) data);
            }
        });
    }

    private void showMainStudyRewardHighlight(View view)
    {
        // Anchors the overlay on the given view and highlights study_reward_layout with the
        // home_guide_tip4 tip placed by aboveCallback. Because autoRemove is false, the overlay
        // stays until it is removed through the highlight flow.
        highLight = new HighLight(context)
                .autoRemove(false)
                .intercept(true)
                .enableNext()
                .anchor(view)//如果是Activity上增加引导层，不需要设置anchor
                .addHighLight(R.id.study_reward_layout, R.layout.home_guide_tip4, aboveCallback, null)
                .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                    @Override
                    public void onRemove() {
                        // The stored bean is read, changed and written back so the other guide
                        // flags it holds are kept.
                        GuideTipBean guideTip = GuideConfig.getInstance().getGuideTip();
                        guideTip.isShowMainStudyRewardGuideTip = true;
                        GuideConfig.getInstance().setGuideTip(guideTip);
                        // Unlike the study reward guide, removing this guide also opens the gift
                        // center screen, which needs a non-null context.
                        startStudyGiftCenter();
                    }
                })
                .setOnShowCallback(new HighLightInterface.OnShowCallback() {
                    @Override
                    public void onShow(HightLightView hightLightView) {

                    }
                })
                .setOnNextCallback(new HighLightInterface.OnNextCallback() {
                    @Override
                    public void onNext(HightLightView hightLightView, View targetView, View tipView) {
                        // Returns early when no tip view exists, since there is no next button to
                        // wire.
                        if (tipView == null) {
                            return;
                        }
                        tipView.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Refers to the field, so it acts on whichever overlay highLight
                                // holds at click time.
                                highLight.next();
                            }
                        });
                    }
                });
        highLight.show();
    }

    // 设置目标控件下方的引导(下一步)
    OnBaseCallback belowCallback = new OnBaseCallback() {
        @Override
        public void getPosition(float rectF, float y, RectF r, HighLight.MarginInfo marginInfo) {
            marginInfo.leftMargin = 0;
            marginInfo.topMargin = r.top+ r.height()+offset;
        }
    };

    // 设置目标控件上方的引导（结束）
    OnBaseCallback aboveCallback = new OnBaseCallback() {
        @Override
        public void getPosition(float rectF, float y, RectF r, HighLight.MarginInfo marginInfo) {
            marginInfo.leftMargin = 0;
            marginInfo.bottomMargin = y +  r.height()+offset;
        }
    };

    /**
     * Does nothing once the flag is set. Otherwise it scrolls the NestedScrollView first and
     * builds the overlay afterwards, so the overlay is created after the content has moved.
     */
    public void checkMainStudyRewardGuide(NestedScrollView nestedScrollView, View view)
    {
        if (GuideConfig.getInstance().getGuideTip().isShowMainStudyRewardGuideTip) {
        }
        else
        {
            // Converts 120 dp to pixels, e.g. 240 px at a density of 2.
            int scrollTo = DensityUtils.dp2px(120.0F);
            nestedScrollView.scrollTo(0, scrollTo);
            showMainStudyRewardHighlight(view);
        }
    }

    /**
     * Repeats the main guide's pattern inline for sign_in_layout, using belowCallback and
     * home_guide_tip5. It first scrolls the list to position 0, and its remove callback only sets
     * the flag without opening any screen.
     */
    public void showStudyRewardGuide(RecyclerView recyclerView)
    {
        if (GuideConfig.getInstance().getGuideTip().isShowStudyRewardGuideTip) {
        }
        else
        {
            recyclerView.scrollToPosition(0);
            highLight = new HighLight(context)
                    .autoRemove(false)
                    .intercept(true)
                    .enableNext()
                    .anchor(recyclerView)//如果是Activity上增加引导层，不需要设置anchor
                    .addHighLight(R.id.sign_in_layout, R.layout.home_guide_tip5, belowCallback, null)
                    .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                        @Override
                        public void onRemove() {
                            GuideTipBean guideTip = GuideConfig.getInstance().getGuideTip();
                            guideTip.isShowStudyRewardGuideTip = true;
                            GuideConfig.getInstance().setGuideTip(guideTip);
                        }
                    })
                    .setOnShowCallback(new HighLightInterface.OnShowCallback() {
                        @Override
                        public void onShow(HightLightView hightLightView) {

                        }
                    })
                    .setOnNextCallback(new HighLightInterface.OnNextCallback() {
                        @Override
                        public void onNext(HightLightView hightLightView, View targetView, View tipView) {
                            if (tipView == null) {
                                return;
                            }
                            tipView.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    highLight.next();
                                }
                            });
                        }
                    });
            highLight.show();

        }
    }

    public void getTaskList(int periodId)
    {
        CourseRequests.getTaskList(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                // Unchecked cast; the listener must deliver a List of TaskBean or observers fail
                // when they read the elements.
                taskListData.postData((List<TaskBean>) data);
            }
        },periodId);
    }

    public void getUserIndex()
    {
        CourseRequests.getInviteIndexData(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                apiUserIndexDataBean.postData((InviteBean) data);
            }
        });
    }

    public void getUserShareCount()
    {
        CourseRequests.getUserShareCount(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                userShareCountData.postData((UserShareCountBean) data);
            }
        });
    }

    //学习宝箱是否可以领取
    public void checkStudyReward()
    {
        CourseRequests.checkStudyReward(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                apiCheckStudyRewardData.postData((Boolean) data);
            }
        });
    }

    //抽奖
    public void getLotteryWithPresenter(BaseView base,int isRank, int num, int schoolId)
    {
        // Results go straight to the given view, and no live data here is updated.
        CourseRequests.getAllRewardList(base, isRank, num, schoolId);
    }

    public void getLottery(int prizeCode,int rankingId)
    {
        // The context-taking listener is paired with finishLoadingInContext on success. Its
        // onError posts the error before calling super, the reverse order of getReissueSign and
        // getSignInData.
        CourseRequests.drawLottery(new ApiListener(context){

            @Override
            public void onError(Object object) {
                lotteryData.postError((Throwable) object);
                super.onError(object);
            }

            @Override
            public void onSuccess(Object data) {
                // Loading is finished before the result is posted, so observers run after the
                // loading state ends.
                finishLoadingInContext(context);
                lotteryData.postData((LotteryBean) data);
            }
        },prizeCode,rankingId);
    }

    public void getLotteryInventory()
    {
        CourseRequests.getLotteryInventory(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                apiLotteryInventoryData.postData((LotteryInventoryBean)data);
            }
        });
    }

    public void getLotteryList()
    {
        // No onError override, so only successful lists reach lotteryListData.
        CourseRequests.getLotteryList(new ApiListener(context){
            @Override
            public void onSuccess(Object data) {
                finishLoadingInContext(context);
                lotteryListData.postData((LotteryListBean) data);
            }
        });
    }

    public void getLotteryShowReward(int prizeCode)
    {
        CourseRequests.getLotteryRewards(new ApiListener(context){
            @Override
            public void onSuccess(Object data) {
                finishLoadingInContext(context);
                lotteryShowRewardData.postData((List<RewardBean>) data);
            }
        },prizeCode);
    }

    public void refreshLotteryRecords(BaseView baseView)
    {
        // The receive totals are delivered to the given view, not to a field here.
        CourseRequests.getReceiveTotal(baseView);
    }

    public void getRewardList(int period, int isRank, int schoolId)
    {
        CourseRequests.getRewardList(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                apiRewardListData.postData((PaginationBean<RewardListBean>) data);
            }
        },period,isRank,schoolId);
    }

    public void getRewardListModule(int schoolId)
    {
        CourseRequests.getRewardModules(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                apiRewardListModuleData.postData((List<RewardModuleBean>) data);
            }
        },schoolId);
    }

    public void getRewardReceive(int page, int size, int schoolId)
    {
        // Same endpoint as getRewardReceiveWithPresenter, but results land in apiRewardReceiveData
        // instead of a view.
        CourseRequests.receivePracticeReward(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                apiRewardReceiveData.postData((List<RewardGetBean>) data);
            }
        },page,size,schoolId);
    }


    public void getRewardReceiveWithPresenter(BaseView baseView,int page, int size, int schoolId)
    {
        CourseRequests.receivePracticeReward(baseView, page, size, schoolId);
    }

    public void getRewardReceiveAll(int schoolId)
    {
        CourseRequests.receiveAllRewards(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                apiRewardReceiveAllData.postData((List<RewardGetBean>) data);
            }
        },schoolId);
    }

    public void getRewardReceiveRecord(int page, int offset, int schoolId)
    {
        // Page, offset and school id are forwarded unchanged; results post to
        // apiRewardReceiveRecordData.
        CourseRequests.getReceiveRecord(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                apiRewardReceiveRecordData.postData((List<RewardGetBean>) data);
            }
        },page,offset,schoolId);
    }

    public void getRewardRecordList()
    {
        CourseRequests.getLotteryRewardRecord(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                rewardRecordBeanListData.postData((List<RewardRecordBean>) data);
            }
        });
    }

    public void getMyRewardRecordList()
    {
        CourseRequests.getUserRewardRecords(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                myRewardRecordBeanListData.postData((List<RewardRecordBean>) data);
            }
        });
    }

    /**
     * Maps the arguments to request keys: periodId becomes taskId, finishCondition becomes source
     * and finishCount becomes taskType. A periodId of -1 leaves taskId out, so getCompleteTask(-1,
     * 3, 2) sends only source "3" and taskType "2".
     */
    public void getCompleteTask(long periodId, int finishCondition, int finishCount)
    {
        Map<String, String> map = new HashMap<>();
        if (periodId != -1)
        {
            map.put("taskId",String.valueOf(periodId));
        }
        map.put("source",String.valueOf(finishCondition));
        map.put("taskType",String.valueOf(finishCount));


        CourseRequests.completeTask(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                completeTaskData.postData((TaskRewardBean) data);
            }
        },map);
    }

    public void refreshRewards(BaseView baseView)
    {
       // Gift intro data is delivered to the given view.
       CourseRequests.getGiftIntro(baseView);
    }

    public void getSignInData(int periodId)
    {
        CourseRequests.sign(new ApiListener(){

            @Override
            public void onError(Object object) {
                super.onError(object);
                // Posted after super handles the error, so sign-in failures reach SignInData
                // observers as well as successes.
                SignInData.postError((Throwable) object);
            }

            @Override
            public void onSuccess(Object data) {
                SignInData.postData((RewardGroupBean) data);
            }
        },periodId);
    }

    public void getSignPeriods()
    {
        CourseRequests.getSignPeriodsData(new ApiListener(){
            @Override
            public void onSuccess(Object data) {
                // Supplies the period data whose ids other calls here, such as getTaskList and
                // getSignInData, take as periodId.
                SignPeriodsData.postData((SignInDataBean) data);
            }
        });
    }

    private void startStudyGiftCenter()
    {
        // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity context, as Android
        // requires this flag when starting from other contexts.
        Intent intent = new Intent(context, StudyGiftCenterActivity2.class);
        context.startActivity(intent);
    }
}
