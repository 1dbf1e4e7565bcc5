/*
 * Shows the result summary of a submitted special training in one list: a top-three-questions
 * block and a list of video classes. onRefresh sends two presenter requests and sets apiCount to
 * the number of replies still expected. onSuccess tells each reply apart by its runtime type,
 * hands it to the adapter and counts it off, and ends loading once no replies remain. Taps on list
 * children open the answer-detail screen with the two beans this activity received, play one video
 * full screen, or open the more-videos list.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.limit_time_train.SelectTopThreeQuestionBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.view.question.QuestionView4;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.video2.LimitStuVideoPresenter;
import com.pelnoren.topstudent.view.activity.common.SimpleFullScreenVideoPlayActivity;
import com.pelnoren.topstudent.view.activity.limit_time_train.MoreVideoActivity;
import com.pelnoren.topstudent.view.adapter2.ErrorSummaryAdapter;
import com.pelnoren.topstudent.view.adapter2.ErrorSummaryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the QuestionView4 of LimitStuVideoPresenter, so both request replies come
 * back through onSuccess.
 */
public class SpecialAnswerAnalysisActivity extends BaseMvpActivity<LimitStuVideoPresenter> implements QuestionView4 {

    @BindView(R.id.smart_refresh_layout_3)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ErrorSummaryAdapter answerAnalysisAdapter;

    /**
     * Only forwarded to SpecialAnswerDetailActivity; this screen never reads its fields.
     */
    private SubmitAnswerAllBean submitAnswerAllBean;//提交答案bean
    /**
     * Supplies specialId for both requests in onRefresh and is also forwarded to the detail
     * screen, so it must be present in the launching intent.
     */
    private LimitTimeTrainBean limitTimeTrainBean;

    /**
     * Set to 2 in onRefresh and lowered by one for each recognised reply. A reply of any other
     * type does not count down.
     */
    private int apiCount;// 尚未返回的请求数

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_analysis;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);

        // The presenter is created and attached here, before any onRefresh call uses mPresenter.
        mPresenter = new LimitStuVideoPresenter();
        mPresenter.attachView(this);

        Intent intent = getIntent();
        // Both extras are read with the same keys that goAnswerDetailActivity uses to pass them
        // on. A missing extra leaves the field null.
        submitAnswerAllBean = (SubmitAnswerAllBean) intent.getSerializableExtra("SubmitAnswerAllBean");
        limitTimeTrainBean = (LimitTimeTrainBean) intent.getSerializableExtra("LimitTimeTrainBean");

        answerAnalysisAdapter = new ErrorSummaryAdapter(new ArrayList<>());
        recyclerView.setAdapter(answerAnalysisAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        // The adapter is bound to the RecyclerView before setEmptyView, because the layout-id form
        // of setEmptyView inflates through the bound RecyclerView. The loading layout stays
        // visible until data is set.
        answerAnalysisAdapter.bindToRecyclerView(recyclerView);
        answerAnalysisAdapter.setEmptyView(R.layout.empty_home_video_wait_loading);
        answerAnalysisAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The start button and the three tip rows all open the answer detail. The two
                // video views react only on video items. The more button opens the full video
                // list.
                switch (view.getId()) {
                    case R.id.btn_start_practice:
                    case R.id.ll_tips_question_1:
                    case R.id.ll_tips_question_2:
                    case R.id.ll_tips_question_3:
                        goAnswerDetailActivity();
                        break;
                    case R.id.fl_play_video:
                    case R.id.sCardView:
                        ErrorSummaryItem errorSummaryItem = (ErrorSummaryItem) adapter.getData().get(position);
                        // Only items of type 2 carry a video class, so taps on these views in
                        // other item types do nothing.
                        if (errorSummaryItem.getItemType()==2){
                            goSimpleFullScreenVideoPlayActivity(errorSummaryItem.getVideoClass());
                        }
                        break;
                    case R.id.tv_more_btn:
                        goMoreVideoActivity();
                        break;
                    default:
                        break;
                }
            }
        });

        setShowLoading(false);
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked(){
        finish();
    }


    @Override
    public void onRefresh() {
        // The count matches the two requests below. If both replies are recognised, apiCount goes
        // 2 → 1 → 0 and loading ends. If only one is recognised, it stays at 1 and finishLoad is
        // not called.
        apiCount=2;

        // The current student comes from the shared cache and must be set before a refresh. Its
        // class and student ids are sent with both requests.
        StudentBean curStudent = ParentConfigCache.getInstance().getCurrentStudent();
        mPresenter.loadLimitStuVideo(limitTimeTrainBean.specialId,curStudent.classId,curStudent.stuId);
        mPresenter.requestLimitStuVideo(limitTimeTrainBean.specialId,curStudent.classId,curStudent.stuId);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object object) {
        // Responses are told apart by runtime type: the summary bean, or a list whose first
        // element is a MinClassBean; an empty list is taken as an empty video list.
        if (object instanceof SelectTopThreeQuestionBean){
            apiCount--;
            SelectTopThreeQuestionBean selectTopThreeQuestionBean = (SelectTopThreeQuestionBean) object;
            initViewBySelectTopThreeQuestionBean(selectTopThreeQuestionBean);
        }else if (object instanceof List){
            apiCount--;
            List list = (List)object;
            // A non-empty list of some other element type still counts down, but it is not shown.
            if (list.isEmpty() || list.get(0) instanceof MinClassBean){
                List<MinClassBean> minClassBeanList = (List<MinClassBean>) object;
                initViewByMinClassBeanList(minClassBeanList);
            }
        }else if (object instanceof NullObject && "apiSelectLimitStuVideo".equalsIgnoreCase(((NullObject) object).requestType)){
            apiCount--;
            this.initViewByMinClassBeanList(new ArrayList<MinClassBean>());
            RetrofitClient.getInstance().deleteRequestType();
        }

        // The test uses <= rather than ==, so replies beyond the expected two still end loading
        // instead of pushing the count below zero unnoticed.
        if (apiCount<=0){
            finishLoad();
        }
    }

    private void initViewBySelectTopThreeQuestionBean(SelectTopThreeQuestionBean object) {
        answerAnalysisAdapter.setTopThreeQuestion(object);
    }

    private void initViewByMinClassBeanList(List<MinClassBean> minClassBeanList) {
        answerAnalysisAdapter.setVideoList(minClassBeanList);
    }


    /**
     * Passes both beans on under the keys the detail activity reads. No "id" extra is set, so the
     * detail screen reads 0, and its wrong-questions tab does not jump to a question.
     */
    private void goAnswerDetailActivity(){
        Intent intent = new Intent(BaseApplication.getAppContext(), SpecialAnswerDetailActivity.class);
        intent.putExtra("SubmitAnswerAllBean", submitAnswerAllBean);
        intent.putExtra("LimitTimeTrainBean", limitTimeTrainBean);
        startActivity(intent);
    }

    private void goMoreVideoActivity(){
        startActivity(new Intent(this, MoreVideoActivity.class));
    }

    /**
     * Sends the tapped video class under "MinClassBean" to the full-screen player.
     */
    private void goSimpleFullScreenVideoPlayActivity(MinClassBean videoClass){
        Intent intent = new Intent();
        intent.setClass(this, SimpleFullScreenVideoPlayActivity.class);
        intent.putExtra("MinClassBean", videoClass);
        startActivity(intent);
    }
}
