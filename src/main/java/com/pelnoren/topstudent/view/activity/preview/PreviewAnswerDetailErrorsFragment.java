/*
 * Shows a read-only preview of a timed training's wrong questions as a horizontal pager, one
 * question per page. `refreshData2` needs the train bean from `setTrainInfo` and the arguments
 * read in `initView2`, then picks one of two requests. `onSuccess` copies the returned questions
 * into the list shared by the adapter and the answer card, and each page is drawn by a
 * `QuestionView3`. If the wrong-question request reports no data, the empty view switches to an
 * all-correct layout.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.question.QuestionView3;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.pelnoren.topstudent.contract2.PracticeDetailView;
import com.pelnoren.topstudent.event.QuestionTypeCountBean;
import com.pelnoren.topstudent.presenter.limit_time_train.VideoByQuestionPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PreviewAnswerDetailErrorsFragment extends BaseLazyFragment<VideoByQuestionPresenter> implements PracticeDetailView {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter wraps the same `questions` instance it was built with, so loads must refill that
     * list in place rather than reassign it.
     */
    private BaseQuickAdapter<QuestionBankBean, BaseViewHolder> adapter;

    /**
     * Taken from the arguments. 1 selects `loadWrongQuestions` and leaves `ifPictures` unset; any
     * other value, including the default 0, selects the paged request and sets `ifPictures` to 1.
     */
    private int previewType;
    /**
     * Stays -1 when the argument is missing, and that value is still passed to both requests.
     */
    private int videoId = -1;
    private List<QuestionBankBean> questions = new ArrayList<>();
    private AnswerCardBean answerCard = new AnswerCardBean();
    private LimitTimeTrainBean trainBean;
    private int rankIndex;
    private int rankTotal;

    /**
     * Clearing and refilling keeps the list shared by the adapter and `answerCard.questionBanks`.
     * One `AnswerDtoBean` is built per question, keyed by its id as a string, so id 42 becomes key
     * "42". A duplicate id overwrites the earlier entry, and keys left from an earlier load are
     * never removed.
     */
    private void setQuestionList(List<QuestionBankBean> list) {
        questions.clear();
        questions.addAll(list);
        answerCard.questionBanks = questions;
        if (answerCard.answerDtoMap == null) {
            answerCard.answerDtoMap = new HashMap<>();
        }

        for (QuestionBankBean item : questions) {
            AnswerDtoBean answerBean = new AnswerDtoBean();
            answerBean.answer = item.answer;
            answerBean.answer2 = item.answer2;
            answerBean.answer3 = item.answer3;
            answerBean.pictures = item.pictures;
            answerBean.questionId = item.id;
            answerBean.results = item.results;
            answerCard.answerDtoMap.put(item.id + "", answerBean);
        }

        // Set only for non-1 preview types and never reset here, so it stays 1 once set.
        if(previewType != 1){
            answerCard.ifPictures = 1;
        }

        adapter.notifyDataSetChanged();
        adapter.notifyLoadMoreToLoading();
    }

    /**
     * Must run before `refreshData2`, which silently does nothing while `trainBean` is null.
     */
    public void setTrainInfo(LimitTimeTrainBean trainBean, int rankIndex, int rankTotal) {
        this.trainBean = trainBean;
        this.rankIndex = rankIndex;
        this.rankTotal = rankTotal;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_preview_answer_detail_errors;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        // The presenter is created and attached here rather than injected, so `this` receives its
        // `onSuccess` callbacks.
        presenter = new VideoByQuestionPresenter();
        presenter.attachView(this);
        Bundle bundle = getArguments();
        if(bundle != null){
            previewType = bundle.getInt("previewType", 0);
            videoId = bundle.getInt("videoId", -1);
        }
        setLoadingEnabled(false);


        // All styling is reapplied on every bind. The view then gets the whole answer card plus
        // the adapter position, from which it picks its question by index.
        adapter = new BaseQuickAdapter<QuestionBankBean, BaseViewHolder>(R.layout.fragment_happy_practice_question, questions) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionBankBean item) {
                QuestionView3 questionView = helper.getView(R.id.question);
                //重置布局
                questionView.setLayoutId(R.layout.common_answer_question4);
                questionView.setLayoutId2(R.layout.common_item_fill_fraction_question4);
                questionView.setLayoutId3(R.layout.common_item_show_fill_question_answer3);
                questionView.setContainerBg(AppUtils.getColorRes(R.color.white));
                questionView.setLockContainerBg(AppUtils.getColorRes(R.color.color_F5F6FA));
                questionView.setLockContainerBg2(AppUtils.getColorRes(R.color.colorPrimary));
                questionView.setCorrectColorBg(R.drawable.selector_checkbox_question_checked_unchecked4_r25);
                questionView.setErrorColorBg(R.drawable.selector_checkbox_question_error2_r25);
                questionView.setButtonBg(R.drawable.shape_32c5ff_32c5ff_r25);
                questionView.setButtonColor(AppUtils.getColorRes(R.color.white));
                questionView.setQuestionBtnVisible(false);

                // While the fragment is detached the view gets no data, and the recycled page
                // keeps its previous content.
                if(getActivity() != null) {
                    // Every listener callback is empty, so saving, navigation and submission do
                    // nothing in this preview.
                    questionView.setData((BaseMvpActivity) getActivity(), answerCard, helper.getAdapterPosition(), new QuestionView3.QuestionListener() {
                        @Override
                        public void goToQuestion(QuestionView3 questionView, int id) {

                        }

                        @Override
                        public void saveAnswer(QuestionBankBean questionBankBean, int id, String result, String pictures, long time) {

                        }

                        @Override
                        public void goBack() {
                        }

                        @Override
                        public void finishPractice() {
                        }

                        @Override
                        public void onAnswerSubmitted(QuestionView3 questionView, int id, int videoPosition) {

                        }

                        @Override
                        public void uploadLocalImages(List<String> answerBeans) {
                        }

                        @Override
                        public void updateProgress(int position, int allSize) {

                        }

                        @Override
                        public void submitAll() {

                        }

                        @Override
                        public void onAnalysisLockedClick() {

                        }

                        @Override
                        public void showVideoList(RecyclerView listView, List<VideoDetailVosBean> videoDetailVos, int questionId) {

                        }

                        @Override
                        public void onLastQuestionShown() {

                        }
                    }, true);
                }

            }
        };
        recyclerView.setAdapter(adapter);
        // A horizontal layout plus `PagerSnapHelper` snaps each swipe to exactly one question
        // page.
        XLinearLayoutManager manager = new XLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // Binding must come before `setEmptyView(int)`, because inflating that layout uses the
        // bound `RecyclerView` as its parent.
        adapter.bindToRecyclerView(recyclerView);
        // A waiting placeholder is shown until a non-empty list arrives or the no-data case
        // replaces it.
        adapter.setEmptyView(R.layout.empty_home_video_wait_loading2);
    }

    /**
     * Left empty because the whole question list arrives in one response.
     */
    @Override
    public void loadMoreData() {

    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onSuccess(Object object) {
        // A list counts only if it is non-empty and its first element is a `QuestionBankBean`. An
        // empty list is ignored entirely, so the placeholder stays and refreshing is not finished.
        if(object instanceof List){
            List datas = (List)object;
            if(!datas.isEmpty() && datas.get(0) instanceof QuestionBankBean){
                setQuestionList(datas);
                finishRefreshing();
                // Broadcasts the number of loaded questions, for example 0 and 7 after seven
                // questions.
                EventBus.getDefault().post(new QuestionTypeCountBean(0, datas.size()));
            }
        }else if(object instanceof NullObject){
            // A `NullObject` carries the name of the request that returned no data.
            String requestName = ((NullObject) object).requestType;

            if("apiWrongQuestionList".equalsIgnoreCase(requestName)){
                adapter.setEmptyView(R.layout.empty_all_question_correct2);
                // Only the wrong-question request changes the empty view, but every `NullObject`
                // hides loading and ends the refresh.
                RetrofitClient.getInstance().deleteRequestType();
            }
            hideLoading();
            finishRefreshing();
        }
    }

    @Override
    public void refreshData2() {
        if(trainBean == null){
            return;
        }
        // `previewType` 1 loads the whole list; any other value uses the paged variant. Both send
        // the train id and `videoId`.
        if(previewType == 1) {
            StudentRequests2.loadWrongQuestions(this, trainBean.id, videoId);
        }else{
            StudentRequests2.loadWrongQuestionsPage(this, trainBean.id, videoId);
        }
    }
}
