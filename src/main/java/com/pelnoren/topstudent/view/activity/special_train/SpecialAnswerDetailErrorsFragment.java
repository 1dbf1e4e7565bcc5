/*
 * Shows the wrong answers of one submission one question at a time through QuestionPageAdapter,
 * with the videos linked to them. refreshData2 requests the wrong-question list by
 * classLogDetailId. onSuccess sorts replies by type: a QuestionBankBean list fills the pager and
 * may step forward to a target question, a MinClassBean list sets the videos, and NullObject
 * replies mark "no wrong questions" or "no videos". The previous and next buttons stay hidden
 * until more than one question is loaded. Video play updates arrive through a main-thread event
 * subscriber.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.view.question.QuestionDetailView;
import com.pelnoren.topstudent.view.question.QuestionListView;
import com.pelnoren.topstudent.bean.video.VideoViewBean;
import com.pelnoren.topstudent.presenter.video2.WrongQuestionPresenter;
import com.pelnoren.topstudent.view.activity.common.SimpleFullScreenVideoPlayActivity;
import com.pelnoren.topstudent.view.adapter2.AnswerDetailItem;
import com.pelnoren.topstudent.view.adapter2.QuestionPageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialAnswerDetailErrorsFragment extends BaseLazyFragment<WrongQuestionPresenter> implements QuestionDetailView, QuestionListView {

    @BindView(R.id.smart_refresh_layout_3)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * This is the view for id_2, which onClickedPreQuestion handles. nextQuestion below is the
     * other id, handled by onClickedNextQuestion.
     */
    @BindView(R.id.special_answer_detail_errors_fragment_id_2)
    TextView preQuestion;
    @BindView(R.id.special_answer_detail_errors_fragment_id)
    TextView nextQuestion;
    @BindView(R.id.ll_buttons)
    LinearLayout llButtons;

    private QuestionPageAdapter errorsAdapter;

    // 需要定位到的题目id，0表示不定位
    private int targetQuestionId;
    /**
     * classLogDetailId from this bean is the key for the wrong-question request.
     */
    private SubmitAnswerAllBean submitAnswerAllBean;//提交答案bean

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_detail_errors;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {
        presenter = new WrongQuestionPresenter();
        presenter.attachView(this);
        Bundle bundle = getArguments();
        if (bundle != null){
            submitAnswerAllBean = (SubmitAnswerAllBean) bundle.getSerializable("INTENT_DATA");
            // getInt returns 0 when the key is absent, so no jump is made.
            targetQuestionId = bundle.getInt("INTENT_DATA_INDEX");
        }
        setLoadingEnabled(false);
        llButtons.setVisibility(View.GONE);//先隐藏两个按钮

        errorsAdapter = new QuestionPageAdapter(getContext(),new ArrayList<>(), 0);
        recyclerView.setAdapter(errorsAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        errorsAdapter.bindToRecyclerView(recyclerView);
        errorsAdapter.setEmptyView(R.layout.empty_home_video_wait_loading);
        errorsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fl_play_video:
                    case R.id.sCardView:
                        AnswerDetailItem answerDetailItem = (AnswerDetailItem) adapter.getData().get(position);
                        // Only type-2 items carry a video class. Taps on these views in other item
                        // types are ignored.
                        if (answerDetailItem.getItemType()==2) {
                            goSimpleFullScreenVideoPlayActivity(answerDetailItem.getMinClass());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    @OnClick(R.id.special_answer_detail_errors_fragment_id)
    public void onClickedNextQuestion(){
        // Paging is done by the adapter; both button views are passed to it.
        showQuestionButtons();
        if (!FormatUtils.isListEmpty(errorsAdapter.getQuestions()) && errorsAdapter.getCurrentIndex()<errorsAdapter.getQuestions().size() && errorsAdapter.getCurrentIndex()<0){
        }
    }

    @OnClick(R.id.special_answer_detail_errors_fragment_id_2)
    public void onClickedPreQuestion(){
        hideQuestionButtons();
        if (!FormatUtils.isListEmpty(errorsAdapter.getQuestions()) && errorsAdapter.getCurrentIndex()<errorsAdapter.getQuestions().size() && errorsAdapter.getCurrentIndex()<0){
        }
    }

    private void showQuestionButtons(){
        errorsAdapter.showNext(preQuestion,nextQuestion,true);
    }

    private void hideQuestionButtons(){
        errorsAdapter.showPrevious(preQuestion,nextQuestion);
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof List){
            List tempList = (List)object;
            // An empty list neither changes the adapter nor ends the refresh.
            if (tempList.size()==0){
                return;
            }
            if (tempList.get(0) instanceof QuestionBankBean){
                List<QuestionBankBean> questionBankBeanList = (List<QuestionBankBean>) tempList;
                initViewByQuestionBankBeanList(questionBankBeanList);

                // The paging buttons are shown only for two or more questions. With a single
                // question they stay hidden.
                if (tempList.size()>1){
                    llButtons.setVisibility(View.VISIBLE);
                }
                finishRefreshing();
            }else if (tempList.get(0) instanceof MinClassBean){
                finishRefreshing();
                updateVideoList((List<MinClassBean>) object);
            }
        }else if(object instanceof NullObject){
            NullObject nullObject = (NullObject)object;
            if ("apiWrongQuestionList".equalsIgnoreCase(nullObject.requestType)){
                // Swaps the loading placeholder for the all-correct layout, because no wrong
                // questions were returned.
                errorsAdapter.setEmptyView(R.layout.empty_all_question_correct);
                RetrofitClient.getInstance().deleteRequestType();
            }else if ("selectVideoByQuestion".equalsIgnoreCase(nullObject.requestType)){ // 没有数据
                errorsAdapter.setVideoClasses(null);
                RetrofitClient.getInstance().deleteRequestType();
            }
            finishRefreshing();
        }
    }

    @Override
    public void refreshData2() {
        // Needs submitAnswerAllBean from the arguments read in initView2.
        presenter.requestExamList(submitAnswerAllBean.classLogDetailId);
    }

    @Override
    public void loadMoreData() {

    }

    private void initViewByQuestionBankBeanList(List<QuestionBankBean> list){
        errorsAdapter.setQuestions(list);

        // 打开目标题目
        if (targetQuestionId==0){
            return;
        }
        // Calls showNext once for each question before the one whose id matches. For example, if
        // the target is at index 2, there are two steps and then the loop breaks. If no id
        // matches, it steps list.size() times.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id==targetQuestionId){
                break;
            }
            errorsAdapter.showNext(preQuestion,nextQuestion,false);
        }
        // Cleared so that a later question-list reply, such as after a refresh, does not step
        // forward again.
        targetQuestionId=0;
    }

    private void updateVideoList(List<MinClassBean> videoClasses){
        errorsAdapter.setVideoClasses(videoClasses);
    }

    private void goSimpleFullScreenVideoPlayActivity(MinClassBean videoClass){
        Intent intent = new Intent();
        intent.setClass(getContext(), SimpleFullScreenVideoPlayActivity.class);
        intent.putExtra("MinClassBean", videoClass);
        startActivity(intent);
    }

    /**
     * Runs on the main thread so the adapter can update its views directly when a VideoViewBean
     * event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVideoPlayCountEvent(VideoViewBean videoBean) {
        errorsAdapter.updateVideoStatus(videoBean);
    }
}
