/*
 * Shows the wrongly answered questions fetched for one training record as horizontal cards, one
 * question per page. The host must call setTrainBean before any refresh, because refreshData2 does
 * nothing without it and the request uses its id. The argument INTENT_DATA_INDEX holds the id of
 * the question to open on. A refresh calls requestErrorList, whose success handler passes the list
 * to bindQuestions; that method fills the shared questionBanks list and the answer card map,
 * redraws the cards and scrolls to the chosen question. Every card's QuestionView3 reads the same
 * answerCard, so each card shows the answers built here.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.api2.StudentRequests3;
import com.pelnoren.topstudent.event.PracticeTypeCountBean;
import com.pelnoren.topstudent.presenter2.PracticePresenter;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.question.QuestionView3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class SpecialPromoteAnswerDetailErrorsFragment extends BaseLazyFragment<PracticePresenter> implements BaseView {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set from outside by setTrainBean; its id selects which wrong questions are fetched, and
     * while it is null a refresh does nothing.
     */
    private LimitTimeTrainBean trainBean;

    /**
     * A question id, not a list position, read from the arguments; bindQuestions scrolls to the
     * card with this id.
     */
    private int questionIndex;

    /**
     * The adapter's backing list, also handed to answerCard; it is cleared and refilled in place
     * so both keep seeing the same list.
     */
    private List<QuestionBankBean> questionBanks = new ArrayList<>();
    /**
     * Shared by every card's QuestionView3; bindQuestions fills its map of answers keyed by the
     * question id as text.
     */
    private AnswerCardBean answerCard = new AnswerCardBean();
    private BaseQuickAdapter<QuestionBankBean, BaseViewHolder> adapter;

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void refreshData2() {
      // requestErrorList reads trainBean.id, so a refresh that comes before setTrainBean has to
      // stop here.
      if (trainBean == null) {
        return;
      }
      requestErrorList();
    }

    private void finishLoading() {
      finishRefreshing();
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special_promote_answer_detail_errors;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {
        presenter = new PracticePresenter();
        presenter.attachView(this);

        Bundle data = getArguments();
        if (data != null) {
          questionIndex = data.getInt("INTENT_DATA_INDEX");
        }

        setLoadingEnabled(false);

        // The adapter wraps questionBanks directly, so notifyDataSetChanged after bindQuestions is
        // enough to show the new data.
        adapter = new BaseQuickAdapter<QuestionBankBean, BaseViewHolder>(R.layout.view_section_question_detail, questionBanks){
            @Override
            protected void convert(BaseViewHolder helper, QuestionBankBean item) {
                QuestionView3 questionView = helper.getView(R.id.questionView);
                questionView.setLayoutId(R.layout.view_answer_choose_type_1);
                questionView.setLayoutId2(R.layout.view_answer_fill_type);
                questionView.setLayoutId3(R.layout.view_answer_judge_type);
                questionView.setQuestionBtnVisible(false);
                questionView.setContainerBg(AppUtils.getColorRes(R.color.white));
                questionView.setLockContainerBg(AppUtils.getColorRes(R.color.red_F4_F5));
                questionView.setCorrectColorBg(R.drawable.ic_question_pass_text);
                questionView.setErrorColorBg(R.drawable.ic_question_unpass_text);
                questionView.setButtonBg(R.drawable.bg_blue_stroke_gradient_270);
                // Binding needs the host activity cast to BaseMvpActivity, so the fragment must
                // sit in one; a detached fragment leaves the card unbound.
                if (getActivity() != null) {
                    // The adapter position tells the view which question in answerCard to render.
                    questionView.bindData(((BaseMvpActivity) getActivity()),answerCard, helper.getAdapterPosition(), new QuestionView3.QuestionListener() {
                        @Override
                        public void onAnswerSubmitted(QuestionView3 questionView, int questionPosition, int answerResult) {

                        }

                        @Override
                        public void onLastQuestionShown() {

                        }

                        @Override
                        public void uploadLocalImages(List<String> images) {

                        }

                        @Override
                        public void saveAnswer(QuestionBankBean question, int questionPosition, String answerResult, String answerTime, long errorCorrectionId) {

                        }

                        @Override
                        public void finishPractice() {

                        }

                        @Override
                        public void submitAll() {

                        }


                        @Override
                        public void showVideoList(RecyclerView recyclerView, List<VideoDetailVosBean> videoDetailVos,int position) {

                        }

                        @Override
                        public void updateProgress(int answerCount, int questionCount) {

                        }

                        @Override
                        public void goToQuestion(QuestionView3 questionView, int position) {

                        }

                        @Override
                        public void onAnalysisLockedClick() {

                        }

                        @Override
                        public void goBack() {

                        }
                    }, true, true, true, 0);
                }
            }
        };

        // A horizontal layout together with the PagerSnapHelper below makes each question a full
        // page that snaps into place.
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        recyclerView.setAdapter(adapter);

        new PagerSnapHelper().attachToRecyclerView(recyclerView);

        // Binding the adapter to the RecyclerView first lets the empty-view layout ids set here
        // and in requestErrorList be inflated into it.
        adapter.bindToRecyclerView(recyclerView);

        adapter.setEmptyView(R.layout.view_empty_data_no_icon);
    }

    private void requestErrorList() {
      StudentRequests3.getWrongQuestionList(new ApiListener() {
        @Override
        public void onSuccess(Object dataObj) {
          // Only a non-empty list whose first item is a QuestionBankBean gets shown; an empty list
          // leaves the current view as it is.
          if (dataObj instanceof List) {
            List<?> data = (List<?>) dataObj;
            if (!data.isEmpty() && data.get(0) instanceof QuestionBankBean) {
              bindQuestions((List<QuestionBankBean>) data);
              // Posts the wrong-question count to other subscribers, for example 5 for a list of 5
              // items.
              EventBus.getDefault().post(new PracticeTypeCountBean(0, data.size()));
            }
          } else if (dataObj instanceof NullObject) {
            // A NullObject result swaps in a different empty layout in place of the default one.
            adapter.setEmptyView(R.layout.empty_all_question_correct2);
          }
          // Both success paths stop the pull-to-refresh and hide the loading dialog, whatever the
          // payload was.
          finishLoading();
          dismissLoading();
        }

        @Override
        public void onError(Object dataObj) {
          finishLoading();
          dismissLoading();
          // The shared error handling runs only after the refresh and loading indicators have been
          // stopped.
          super.onError(dataObj);
        }
      }, trainBean.id);
    }

    private void bindQuestions(List<QuestionBankBean> data) {
      questionBanks.clear();
      questionBanks.addAll(data);
      answerCard.questionBanks = questionBanks;

      // The map is created once and then reused, so a later load overwrites the entries that have
      // the same id.
      if (answerCard.answerDtoMap == null) {
        answerCard.answerDtoMap = new HashMap<>();
      }

      // Scroll to the question whose id matches the passed index
      int position = 0;
      // If no id matches, position stays 0; if several match, the last one wins. For example, ids
      // [7, 12, 30] with questionIndex 12 give position 1.
      for(int i = 0; i< questionBanks.size(); i++) {
        QuestionBankBean questionBank = questionBanks.get(i);
        if (questionBank.id == questionIndex) {
          position = i;
        }

        // Copies the question's stored answer fields into an AnswerDtoBean so the card shows what
        // was answered before.
        AnswerDtoBean answerDto = new AnswerDtoBean();
        answerDto.answer = questionBank.answer;
        answerDto.answer2 = questionBank.answer2;
        answerDto.answer3 = questionBank.answer3;
        answerDto.pictures = questionBank.pictures;
        answerDto.questionId = questionBank.id;
        answerDto.results = questionBank.results;
        // Keys are the id as text, so id 12 becomes "12".
        answerCard.answerDtoMap.put(questionBank.id + "", answerDto);
      }
      adapter.notifyDataSetChanged();

      // Scrolling after the notify makes the scroll run against the new list.
      recyclerView.smoothScrollToPosition(position);
    }

    /**
     * Must be called before the first refresh, because refreshData2 depends on it.
     */
    public void setTrainBean(LimitTimeTrainBean trainBean) {
        this.trainBean = trainBean;
    }
}
