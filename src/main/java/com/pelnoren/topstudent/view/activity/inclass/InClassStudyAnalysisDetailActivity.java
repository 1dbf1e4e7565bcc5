/*
 * Shows the per-question analysis of one in-class practice. initView reads three ids from the
 * intent extras and builds two RecyclerViews over the shared tempList: a horizontal strip of
 * numbered question chips and a vertical list of detail cards. onRefresh asks the presenter for
 * the questions using those ids. The result goes through showList, which numbers the questions
 * into allQuestions, and then through changeErrorQuestionList, which applies the switch filter and
 * hands the list to setQuestionData to refill tempList and redraw both lists. Tapping a chip
 * selects it and scrolls the detail list to the same position, which works because both adapters
 * index the same list.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.presenter.MapQueryApiViewModel;
import com.pelnoren.topstudent.view.custom.AnswerDetailChooseView;
import com.pelnoren.topstudent.view.custom.AnswerDetailTopicView;
import com.pelnoren.topstudent.view.custom.OnlyAnswerView;
import com.pelnoren.topstudent.view.custom.StarShowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 课上各种类型作答分析落点详情
* */
public class InClassStudyAnalysisDetailActivity extends BaseMvpActivity<MapQueryApiViewModel> implements BaseView {

    @BindView(R.id.cftv_title)
    CustomFontTextView cftv_title;

    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.sb_only_look_error)
    SwitchButton sb_only_look_error;

    @BindView(R.id.mll_1)
    MyLinearLayout mll_1;

    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;

    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    /**
     * baseQuickAdapter1 drives the chip strip in recyclerView1 and baseQuickAdapter2 the detail
     * cards in recyclerView2; both are notified together whenever tempList changes.
     */
    private BaseQuickAdapter baseQuickAdapter1;
    private BaseQuickAdapter baseQuickAdapter2;
    /**
     * The three ids are read once from the intent extras and sent unchanged as request parameters;
     * a missing extra or an absent bundle leaves them at 0.
     */
    private long timetableTaskId;
    private long classId;
    private long practiceId;//课上练习id
    /**
     * Mirrors the switch state; when true, only questions whose results is 1 are put on screen.
     */
    private boolean onlyLookError;//只看错题 默认不是

    /**
     * allQuestions keeps every fetched question in order. tempList is what is on screen, and both
     * adapters are built on this same list object, so it must be refilled in place and never
     * reassigned.
     */
    private List<QuestionBankBean> allQuestions = new ArrayList<>();
    private List<QuestionBankBean> tempList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_class_study_analysis_detail;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be created and attached here, because every refresh calls it through
        // showPracticeListDetail.
        mPresenter = new MapQueryApiViewModel();
        mPresenter.attachView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            timetableTaskId = bundle.getLong("timetableTaskId");
            classId = bundle.getLong("classId");
            practiceId = bundle.getLong("practiceId");
        }
        cftv_title.setText(WordReplaceUtils.getExerciseAnalysisLabel());
        // The adapters are created before the switch listener is set, because every switch change
        // calls setQuestionData, which notifies both adapters.
        initRecyclerView();
        initListener();
    }

    @Override
    public void onRefresh() {
        // Each refresh fetches the whole question list again; onLoadMore does nothing, so there is
        // no paging.
        showPracticeListDetail();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    /**
     * Called from both callbacks of the request to end the refresh state through the base class
     * finishLoad.
     */
    private void finishLoad2() {
        finishLoad();
    }

    private void initListener() {
        sb_only_look_error.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // On every toggle the visible list is rebuilt from allQuestions, and the selection
                // resets to the first question.
                onlyLookError = isChecked;
                changeErrorQuestionList();
            }
        });
    }

    /*
     * 切换数据
     * */
    private void changeErrorQuestionList() {
        // Example: results 0, 1, 2, 1 for questions numbered 1 to 4 gives a filtered list showing
        // chips 2 and 4, since showList set pos on the full list and filtering does not renumber.
        if (onlyLookError) {
            // This local list shadows the field; setQuestionData copies its items into the field
            // tempList that the adapters hold.
            List<QuestionBankBean> tempList = new ArrayList<>();
            for (QuestionBankBean api :
                    allQuestions) {
                if (api.results == 1) {
                    tempList.add(api);
                }
            }
            setQuestionData(tempList);
        } else {
            setQuestionData(allQuestions);
        }
    }

    private void initRecyclerView() {
        recyclerView1.setLayoutManager(new XLinearLayoutManager(mBaseActivity, RecyclerView.HORIZONTAL, false));
        // Chip text is the 1-based pos. A results value of 0 or 1 each gets white text on its own
        // filled oval, and any other value gets dark text on an outlined oval.
        baseQuickAdapter1 = new BaseQuickAdapter<QuestionBankBean, BaseViewHolder>(R.layout.item_practice_list_detail_1, tempList) {

            @Override
            protected void convert(BaseViewHolder helper, QuestionBankBean item) {
                helper.setText(R.id.tv_title, item.pos + "");
                if (item.results == 0) {
                    helper.setTextColor(R.id.tv_title, AppUtils.getColorRes(R.color.white));
                    helper.setBackgroundRes(R.id.tv_title, R.drawable.shape_oval_stroke_0_25dp_fill_e4e4e4);
                } else if (item.results == 1) {
                    helper.setTextColor(R.id.tv_title, AppUtils.getColorRes(R.color.white));
                    helper.setBackgroundRes(R.id.tv_title, R.drawable.shape_oval_stroke_0_25dp_fill_fb715e);
                } else {
                    helper.setTextColor(R.id.tv_title, AppUtils.getColorRes(R.color.color_151515));
                    helper.setBackgroundRes(R.id.tv_title, R.drawable.shape_oval_stroke_4dp_stroke_d5d5d5);
                }
                // BaseViewHolder.setGone shows view_1 when selected is true and sets it to GONE
                // otherwise, so only the selected chip shows it.
                helper.setGone(R.id.view_1, item.selected);
            }
        };
        recyclerView1.setAdapter(baseQuickAdapter1);
        baseQuickAdapter1.bindToRecyclerView(recyclerView1);
        baseQuickAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag in the visible list is cleared before the tapped
                // one is marked, then the whole strip is redrawn.
                for (QuestionBankBean api :
                        tempList) {
                    api.selected = false;
                }
                tempList.get(position).selected = true;
                baseQuickAdapter1.notifyDataSetChanged();
                // The same position indexes the detail list because both adapters share tempList;
                // offset 0 puts that card at the top.
                LinearLayoutManager linearLayoutManager1 = (LinearLayoutManager) recyclerView2.getLayoutManager();
                linearLayoutManager1.scrollToPositionWithOffset(position, 0);
            }
        });

        // 56dp is converted to pixels once and passed to the topic views of every card.
        int size = DensityUtils.dp2px(56.0F);
        recyclerView2.setLayoutManager(new XLinearLayoutManager(mBaseActivity));
        // Each card fills its views from one question: pos, star count, knowledgeName, the content
        // and resolutionProcess topic views, the choose view, and two OnlyAnswerView instances,
        // one given true and one given false.
        baseQuickAdapter2 = new BaseQuickAdapter<QuestionBankBean, BaseViewHolder>(R.layout.item_homework_detail_1, tempList) {

            @Override
            protected void convert(BaseViewHolder helper, QuestionBankBean item) {

                helper.setText(R.id.tv_title, "题号：" + item.pos);
                StarShowView starShowView = helper.getView(R.id.starShowView);
                starShowView.setStarCount(item.star);
                helper.setText(R.id.tv_2, item.knowledgeName);
                AnswerDetailTopicView answerDetailTopicView = helper.getView(R.id.answerDetailTopicView);
                answerDetailTopicView.setData(item.content, size);
                AnswerDetailChooseView answerDetailChooseView = helper.getView(R.id.answerView);
                answerDetailChooseView.setData(item);
                OnlyAnswerView onlyAnswerView2 = helper.getView(R.id.onlyAnswerView2);
                onlyAnswerView2.setData(item, true);
                OnlyAnswerView onlyAnswerView = helper.getView(R.id.onlyAnswerView);
                onlyAnswerView.setData(item, false);
                AnswerDetailTopicView answerDetailTopicView2 = helper.getView(R.id.answerDetailTopicView2);
                answerDetailTopicView2.setData(item.resolutionProcess, size);
            }
        };
        recyclerView2.setAdapter(baseQuickAdapter2);
        baseQuickAdapter2.bindToRecyclerView(recyclerView2);
        // The adapter shows this in place of cards when tempList is empty, for example when the
        // filter leaves no question.
        View emptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_empty_view_2, null);
        ImageView iv_image = emptyView.findViewById(R.id.iv_image);
        iv_image.setImageResource(R.mipmap.icon_empty_1);
        CustomFontTextView tv_text = emptyView.findViewById(R.id.tv_text);
        tv_text.setText("你完成的很棒，暂无错题，\n希望记录保持哦~");
        tv_text.setTextColor(AppUtils.getColorRes(R.color.color_6a6a6a));
        baseQuickAdapter2.setEmptyView(emptyView);
        // tempList is still empty at this point, so mll_1 starts hidden until data arrives.
        checkData1();
    }

    private void checkData1() {
        // mll_1 is visible only while tempList has items; this runs after setup and after every
        // setQuestionData.
        if (tempList.size() > 0) {
            mll_1.setVisibility(View.VISIBLE);
        } else {
            mll_1.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the first question as selected and every other as unselected, then copies them into
     * tempList. The flags are written on the shared bean objects, so they also change in
     * allQuestions. Null or empty input leaves the screen empty.
     */
    private void setQuestionData(List<QuestionBankBean> questions) {
        tempList.clear();
        if (questions != null && questions.size() > 0) {
            for (int i = 0; i < questions.size(); i++) {
                if (i == 0) {
                    questions.get(i).selected = true;
                } else {
                    questions.get(i).selected = false;
                }
            }
            tempList.addAll(questions);
        }
        // Both adapters must be notified because they share tempList; the detail list goes back to
        // the top to match the newly selected first chip.
        baseQuickAdapter1.notifyDataSetChanged();
        baseQuickAdapter2.notifyDataSetChanged();
        recyclerView2.scrollToPosition(0);
        checkData1();
    }

    /**
     * Replaces allQuestions with the fetched list and assigns pos 1, 2, 3 and so on in fetch
     * order, then rebuilds the filtered view. Null or empty input leaves allQuestions empty. The
     * numbers are set on the shared beans, so they stay the same when the list is filtered.
     */
    private void showList(List<QuestionBankBean> list) {
        allQuestions.clear();
        if (list != null && list.size() > 0) {
            allQuestions.addAll(list);
            for (int i = 0; i < allQuestions.size(); i++) {
                allQuestions.get(i).pos = i + 1;
            }
        }
        changeErrorQuestionList();
    }

    private void showPracticeListDetail() {
        // The request parameters use the keys timetableTaskId, classId and practiceId, with the
        // values taken from the extras.
        Map<String, Object> map = new HashMap<>();
        map.put("timetableTaskId", timetableTaskId);
        map.put("classId", classId);
        map.put("practiceId", practiceId);
        mPresenter.fetchWithMap(new ApiListener() {

            @Override
            public void onSuccess(Object data) {
                // The refresh state ends before the data is processed, on the success path as on
                // the error path.
                finishLoad2();
                List<QuestionBankBean> list = null;
                // A NullObject response becomes null and clears the screen through showList; any
                // other response is cast unchecked to a question list.
                if (!(data instanceof NullObject)) {
                    list = (List<QuestionBankBean>) data;
                }
                showList(list);
            }

            @Override
            public void onError(Object data) {
                finishLoad2();
                // After the refresh ends, the default error handling of ApiListener runs, and the
                // lists keep what they showed before.
                super.onError(data);
            }
        }, map);
    }
}
