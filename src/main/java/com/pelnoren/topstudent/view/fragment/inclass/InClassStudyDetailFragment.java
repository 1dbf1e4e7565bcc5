/*
 * Shows one of four study-detail screens for a timetable task, chosen by the "type" argument,
 * which fixes the visible section, the list and adapter it builds, and the server request it
 * makes. initView2 reads the arguments, shows the matching section, builds only that type's
 * adapter, the rank pager for type 1 and the LiveData observers for type 2. refreshData2 then
 * loads data for the current type. Replies clear the shared list, refill it and notify the adapter
 * built over it, and every reply path, success or error, calls onRequestDone so the refresh layout
 * stops.
 */
package com.pelnoren.topstudent.view.fragment.inclass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.NoScrollViewPager;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.no_data_view.NoMoreDataView;
import com.pelnoren.topstudent.bean.inclass.AskRecordTeacherSortBean;
import com.pelnoren.topstudent.bean.inclass.InClassPracticeAnalysisBean;
import com.pelnoren.topstudent.bean.inclass.InClassQuestionRecordBean;
import com.pelnoren.topstudent.bean.inclass.InClassStudyRecordBean;
import com.pelnoren.topstudent.bean.inclass.QuestionAnswerBean;
import com.pelnoren.topstudent.presenter.AskRecordViewModel;
import com.pelnoren.topstudent.view.activity.inclass.InClassStudyAnalysisDetailActivity;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most members are used by only one type, so any method that touches an adapter must run only for
 * the type that created it.
 */
public class InClassStudyDetailFragment extends BaseLazyFragment<AskRecordViewModel> implements BaseView {

    @BindView(R.id.smart_refresh_layout_3)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cl_1)
    ConstraintLayout cl_1;
    @BindView(R.id.cl_2)
    ConstraintLayout cl_2;
    @BindView(R.id.cl_3)
    ConstraintLayout cl_3;
    @BindView(R.id.cl_4)
    ConstraintLayout cl_4;
    @BindView(R.id.in_class_study_detail_fragment_id)
    MyLinearLayout mll_3;
    @BindView(R.id.rg_rank)
    RadioGroup rg_rank;
    @BindView(R.id.in_class_study_detail_fragment_id_4)
    RadioButton rb_rank1;

    @BindView(R.id.in_class_study_detail_fragment_id_3)
    NoScrollViewPager nsp_viewpager;

    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.in_class_study_detail_fragment_id_8)
    RecyclerView recyclerView31;
    @BindView(R.id.recycler_view3)
    RecyclerView recyclerView32;
    @BindView(R.id.recycler_view4)
    RecyclerView recyclerView4;

    /**
     * Only the adapter matching type is created in setupRecyclerViews; the others stay null for
     * the life of the fragment.
     */
    private BaseQuickAdapter practiceAdapter;
    private BaseQuickAdapter teacherSortAdapter;
    private BaseQuickAdapter studyRecordAdapter;
    private QuestionAnswerAdapter askRecordAdapter;

    /**
     * Each adapter is built over one of these lists, so replies refill the list in place and then
     * notify rather than assigning a new list. teacherSortList is the one exception: it is
     * replaced and handed back through setNewData.
     */
    private List<InClassPracticeAnalysisBean> practiceList = new ArrayList<>();
    private List<AskRecordTeacherSortBean> teacherSortList = new ArrayList<>();
    private List<InClassStudyRecordBean> studyRecordList = new ArrayList<>();
    private List<QuestionAnswerBean> questionList = new ArrayList<>();
    /**
     * One footer instance is reused, which lets addNoMoreFooter find it again by reference.
     */
    private NoMoreDataView noMoreDataView;

    //0-练习分析，1-排行榜，2-问答记录，3-自习记录
    private int type;
    /**
     * Both ids come from the arguments and stay 0 when absent; they are copied into every request
     * and into the rank and analysis screens.
     */
    private long timetableTaskId;
    private long classId;
    /**
     * Page index of the rank pager, 0 to 3, updated by the radio group.
     */
    private int selectedTabIndex = 0;
    private List<Fragment> rankFragments = new ArrayList<>();
    private List<String> rankTitles = new ArrayList<>();
    private int selectedTextColor = R.drawable.selector_checkbox_question_checked_unchecked_green_r25;
    private int unselectedTextColor = R.drawable.selector_checkbox_question_error2_r25;

    /**
     * Hides the whole question-and-answer block when there are no questions, so only the header
     * section is left.
     */
    private void updateAskLayoutVisibility() {
        if (questionList.size() > 0) {
            mll_3.setVisibility(View.VISIBLE);
        } else {
            mll_3.setVisibility(View.GONE);
        }
    }

    /**
     * The white rounded background is applied only while there are records, so an empty list shows
     * just the empty view on the plain background.
     */
    private void updateStudyRecordBackground() {
        if (studyRecordList.size() > 0) {
            recyclerView4.setBackgroundResource(R.drawable.shape_of_bg_white_r12);
        } else {
            recyclerView4.setBackground(null);
        }
    }

    /**
     * Common end point for every request callback, whether it succeeded or failed.
     */
    private void onRequestDone() {
        finishRefreshing();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_class_study_detail;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Order matters: arguments are read first because every later step branches on type, and
     * setupRecyclerViews runs before observeAskData because the observers use the adapters it
     * creates.
     */
    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        presenter = new AskRecordViewModel();
        presenter.attachView(this);

        Bundle intentBundle = getArguments();
        if (intentBundle != null) {
            type = intentBundle.getInt("type");
            timetableTaskId = intentBundle.getLong("timetableTaskId");
            classId = intentBundle.getLong("classId");
        }
        rb_rank1.setText(WordReplaceUtils.getAnswerRankingLabel());
        // All four sections start hidden and exactly one is shown: type 1, 2 and 3 have their own,
        // and 0 or any other value falls to cl_1.
        cl_1.setVisibility(View.GONE);
        cl_2.setVisibility(View.GONE);
        cl_3.setVisibility(View.GONE);
        cl_4.setVisibility(View.GONE);
        if (type == 1) {
            cl_2.setVisibility(View.VISIBLE);
            // Type 1 turns off pull-to-refresh and pager swiping, so pages change only through the
            // radio buttons.
            smartRefreshLayout.setEnabled(false);
            nsp_viewpager.setNoScroll(true);
        } else if (type == 2) {//收发答疑
            cl_3.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnabled(true);
        } else if (type == 3) {//自习记录
            cl_4.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnabled(true);
        } else {
            cl_1.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnabled(true);
        }

        setupRecyclerViews();
        setupRankTabs();
        setupRankListener();
        observeAskData();
    }

    /**
     * Builds four rank pages for type 1, each the same fragment class given its own page type 0 to
     * 3 and the shared timetableTaskId. The titles list is kept in the same order as the pages.
     */
    private void setupRankTabs() {
        if (type != 1) return;
        // Clearing first keeps a second call from adding eight pages.
        rankFragments.clear();
        rankTitles.clear();
        Fragment firstFragment = new InClassStudyDetailRankFragment();
        Bundle firstBundle = new Bundle();
        firstBundle.putInt("type", 0);
        firstBundle.putLong("timetableTaskId", timetableTaskId);
        firstFragment.setArguments(firstBundle);
        rankFragments.add(firstFragment);
        rankTitles.add(WordReplaceUtils.getAnswerRankingLabel());
        InClassStudyDetailRankFragment secondFragment = new InClassStudyDetailRankFragment();
        Bundle secondBundle = new Bundle();
        secondBundle.putInt("type", 1);
        secondBundle.putLong("timetableTaskId", timetableTaskId);
        secondFragment.setArguments(secondBundle);
        rankFragments.add(secondFragment);
        rankTitles.add("奖励榜");
        InClassStudyDetailRankFragment thirdFragment = new InClassStudyDetailRankFragment();
        Bundle thirdBundle = new Bundle();
        thirdBundle.putInt("type", 2);
        thirdBundle.putLong("timetableTaskId", timetableTaskId);
        thirdFragment.setArguments(thirdBundle);
        rankFragments.add(thirdFragment);
        rankTitles.add("互动榜");
        InClassStudyDetailRankFragment fourthFragment = new InClassStudyDetailRankFragment();
        Bundle fourthBundle = new Bundle();
        fourthBundle.putInt("type", 3);
        fourthBundle.putLong("timetableTaskId", timetableTaskId);
        fourthFragment.setArguments(fourthBundle);
        rankFragments.add(fourthFragment);
        rankTitles.add("点赞榜");
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), rankTitles, rankFragments);
        nsp_viewpager.setAdapter(adapter);
        nsp_viewpager.setCurrentItem(selectedTabIndex);
        // A limit of 4 keeps all four pages alive, so switching tabs does not recreate them.
        nsp_viewpager.setOffscreenPageLimit(4);
    }

    /**
     * Maps each radio button to a page index; an unmatched id leaves the previous index in place.
     */
    private void setupRankListener() {
        rg_rank.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.in_class_study_detail_fragment_id_4:
                        selectedTabIndex = 0;
                        break;
                    case R.id.in_class_study_detail_fragment_id_5:
                        selectedTabIndex = 1;
                        break;
                    case R.id.in_class_study_detail_fragment_id_6:
                        selectedTabIndex = 2;
                        break;
                    case R.id.in_class_study_detail_fragment_id_7:
                        selectedTabIndex = 3;
                        break;
                }
                // rankFragments is empty for any type other than 1, so the guard keeps the pager
                // from being moved when it has no pages.
                if (selectedTabIndex < rankFragments.size()) {
                    nsp_viewpager.setCurrentItem(selectedTabIndex);
                }
            }
        });
    }

    /**
     * Builds the layout manager, adapter, empty view and click handling for the current type only;
     * type 1 gets no list here because its content is in the pager.
     */
    private void setupRecyclerViews() {
        noMoreDataView = new NoMoreDataView(getContext());
        noMoreDataView.setNoMoreDataText("木有更多啦~");
        noMoreDataView.setNoMoreDataTextColor("#80FFFFFF");
        //0-自测记录
        if (type == 0) {
            recyclerView1.setLayoutManager(new XLinearLayoutManager(getActivity()));
            practiceAdapter = new BaseQuickAdapter<InClassPracticeAnalysisBean, BaseViewHolder>(R.layout.item_of_practice_analysis, practiceList) {
                @Override
                protected void convert(BaseViewHolder helper, InClassPracticeAnalysisBean item) {
                    helper.setText(R.id.helper_id_51, item.practiceName);
                    // Status 3 shows the item's status marker and hides the next arrow; any other
                    // status does the reverse, matching the click handler below.
                    helper.setGone(R.id.in_class_study_detail_fragment_id_2, item.status == 3);
                    helper.setGone(R.id.iv_next, item.status != 3);
                    // The knowledge tag is shown only when the name is not empty.
                    helper.setGone(R.id.helper_id_20, !TextUtils.isEmpty(item.knowledgeName));
                    helper.setText(R.id.helper_id_20, item.knowledgeName);
                    helper.setText(R.id.helper_id_50, "共" + item.questionCount + "题");
                    // The score goes through formatOneDecimal before "分" is appended.
                    helper.setText(R.id.helper_id_52, FormatUtils.formatOneDecimal(Double.valueOf(item.score)) + "分");
                    helper.setText(R.id.helper_id_54, WordReplaceUtils.getPracticeLabel() + "时间：");
                    helper.setText(R.id.helper_id_53, item.practiceStartTimeStr + "-" + item.practiceEndTimeStr);
                }
            };
            recyclerView1.setAdapter(practiceAdapter);
            practiceAdapter.bindToRecyclerView(recyclerView1);
            View emptyView1 = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
            ((ImageView) emptyView1.findViewById(R.id.iv_image)).setImageResource(R.mipmap.img_no_data_4);
            ((CustomFontTextView) emptyView1.findViewById(R.id.tv_text)).setText("本次" + WordReplaceUtils.getSelfStudyLabel() + "未发布" + WordReplaceUtils.getExerciseLabel() + "，暂无" + WordReplaceUtils.getExerciseAnalysisLabel() + "~");
            ((CustomFontTextView) emptyView1.findViewById(R.id.tv_text)).setTextColor(AppUtils.getColorRes(R.color.color_white_alpha_50));
            // The adapter shows this view while practiceList is empty.
            practiceAdapter.setEmptyView(emptyView1);

            practiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    InClassPracticeAnalysisBean data = (InClassPracticeAnalysisBean) practiceAdapter.getData().get(position);
                    // Items with status 3 do not open the analysis screen.
                    if (data.status == 3) return;
                    Bundle toNextBundle = new Bundle();
                    toNextBundle.putLong("timetableTaskId", timetableTaskId);
                    toNextBundle.putLong("practiceId", data.practiceId);
                    toNextBundle.putLong("classId", classId);
                    startActivity(new Intent(getActivity(), InClassStudyAnalysisDetailActivity.class).putExtras(toNextBundle));
                }
            });
        } else if (type == 2) {
            //2-收发答疑记录
            recyclerView31.setLayoutManager(new XLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            teacherSortAdapter = new BaseQuickAdapter<AskRecordTeacherSortBean, BaseViewHolder>(R.layout.item_of_question_number, teacherSortList) {
                @Override
                protected void convert(BaseViewHolder helper, AskRecordTeacherSortBean item) {
                    helper.setText(R.id.helper_id_9, item.askSort + "");
                    helper.setTextColor(R.id.helper_id_9, AppUtils.getColorRes(item.selected ? R.color.white : R.color.colorPrimary2));
                    helper.setBackgroundRes(R.id.helper_id_9, item.selected ? R.drawable.shape_of_bg_colorprimary2_r50 : R.drawable.shape_of_bg_answer_card_undo_r200);
                    helper.setGone(R.id.in_class_study_detail_fragment_id_9, item.selected);
                }
            };
            recyclerView31.setAdapter(teacherSortAdapter);
            teacherSortAdapter.bindToRecyclerView(recyclerView31);
            teacherSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single selection: every chip is cleared before the tapped one is marked,
                    // then records for that sort are requested.
                    for (AskRecordTeacherSortBean sortBean : teacherSortList) {
                        sortBean.selected = false;
                    }
                    teacherSortList.get(position).selected = true;
                    teacherSortAdapter.notifyDataSetChanged();
                    loadRecordsBySort(teacherSortList.get(position).askSort);
                }
            });
            recyclerView32.setLayoutManager(new XLinearLayoutManager(getActivity()));
            askRecordAdapter = new QuestionAnswerAdapter(questionList);
            recyclerView32.setAdapter(askRecordAdapter);
            askRecordAdapter.bindToRecyclerView(recyclerView32);
            View emptyView32 = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
            ((ImageView) emptyView32.findViewById(R.id.iv_image)).setImageResource(R.mipmap.img_no_data_4);
            ((CustomFontTextView) emptyView32.findViewById(R.id.tv_text)).setText("本次" + WordReplaceUtils.getSelfStudyLabel() + "未进行问答，暂无问答记录哦~");
            ((CustomFontTextView) emptyView32.findViewById(R.id.tv_text)).setTextColor(AppUtils.getColorRes(R.color.color_white_alpha_50));
            askRecordAdapter.setEmptyView(emptyView32);
            // Hides the block at setup, because questionList is still empty then.
            updateAskLayoutVisibility();
        } else if (type == 3) {
            //自习记录
            recyclerView4.setLayoutManager(new XLinearLayoutManager(getActivity()));
            studyRecordAdapter = new BaseQuickAdapter<InClassStudyRecordBean, BaseViewHolder>(R.layout.item_of_study_record, studyRecordList) {
                @Override
                protected void convert(BaseViewHolder helper, InClassStudyRecordBean item) {
                    helper.setText(R.id.helper_id_56, item.signTime);
                    helper.setText(R.id.helper_id_55, item.description);
                    // Picks which connector line to hide by position. Position 0 is checked first,
                    // so a single-item list takes that branch; in a list of three, item 1 shows
                    // both lines.
                    int adapterPosition = helper.getAdapterPosition();
                    if (adapterPosition == 0) {
                        helper.setGone(R.id.dv_line1, false);
                        helper.setGone(R.id.dv_line2, true);
                    } else if (adapterPosition == studyRecordAdapter.getData().size() - 1) {
                        helper.setGone(R.id.dv_line1, true);
                        helper.setGone(R.id.dv_line2, false);
                    } else {
                        helper.setGone(R.id.dv_line1, true);
                        helper.setGone(R.id.dv_line2, true);
                    }
                }
            };
            recyclerView4.setAdapter(studyRecordAdapter);
            studyRecordAdapter.bindToRecyclerView(recyclerView4);
            View emptyView4 = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
            ((ImageView) emptyView4.findViewById(R.id.iv_image)).setImageResource(R.mipmap.img_no_data_4);
            ((CustomFontTextView) emptyView4.findViewById(R.id.tv_text)).setText("你还未参加" + WordReplaceUtils.getSelfStudyLabel() + "，\n请加强自我管理，记得准时参加哦~");
            ((CustomFontTextView) emptyView4.findViewById(R.id.tv_text)).setTextColor(AppUtils.getColorRes(R.color.color_white_alpha_50));
            studyRecordAdapter.setEmptyView(emptyView4);
            updateStudyRecordBackground();
        }
    }

    /**
     * Adds the no-more-data footer at most once by scanning the footer children for that same
     * instance, so repeated refreshes do not stack copies.
     */
    private void addNoMoreFooter() {
        LinearLayout footerLayout = practiceAdapter.getFooterLayout();
        boolean hasNoMoreView = false;
        if (footerLayout != null) {
            for (int i = 0; i < footerLayout.getChildCount(); i++) {
                if (noMoreDataView == footerLayout.getChildAt(i)) {
                    hasNoMoreView = true;
                    break;
                }
            }
        }
        if (!hasNoMoreView) {
            practiceAdapter.addFooterView(noMoreDataView);
        }
    }

    /**
     * A null or empty reply leaves the list empty, so the empty view shows and no footer is added.
     */
    private void showPracticeList(List<InClassPracticeAnalysisBean> list) {
        practiceList.clear();
        if (list != null && list.size() > 0) {
            practiceList.addAll(list);
        }
        practiceAdapter.notifyDataSetChanged();
        if (practiceList.size() > 0) {
            addNoMoreFooter();
        }
    }

    /**
     * Replaces the questions with those in the reply, marks the first as selected and numbers them
     * from 1, so three questions get 1, 2 and 3.
     */
    private void showQuestionRecord(InClassQuestionRecordBean dataBean) {
        questionList.clear();
        if (!CollectionUtils.isEmpty(dataBean.questionList)) {
            questionList.addAll(dataBean.questionList);
            for (int i = 0; i < questionList.size(); i++) {
                if (i == 0) {
                    questionList.get(i).selected = true;
                }
                questionList.get(i).num = i + 1;
            }
        }
        // Both adapters are notified so the sort chips and the answer list redraw together.
        teacherSortAdapter.notifyDataSetChanged();
        askRecordAdapter.notifyDataSetChanged();
        updateAskLayoutVisibility();
    }

    /**
     * A null reply, as produced by loadStudyRecordList for an empty response, clears the list and
     * drops the background.
     */
    private void showStudyRecords(List<InClassStudyRecordBean> list) {
        studyRecordList.clear();
        if (list != null && list.size() > 0) {
            studyRecordList.addAll(list);
        }
        studyRecordAdapter.notifyDataSetChanged();
        updateStudyRecordBackground();
    }

    /**
     * Requests the practice list by timetable task and class through the presenter's callback API
     * rather than a LiveData.
     */
    private void loadPracticeList() {
        Map<String, Object> params = new HashMap<>();
        params.put("timetableTaskId", timetableTaskId);
        params.put("classId", classId);
        presenter.fetchAskConfig(new ApiListener() {
            @Override
            public void onError(Object apiErrorModel) {
                onRequestDone();
                super.onError(apiErrorModel);
            }

            @Override
            public void onSuccess(Object data) {
                onRequestDone();
                List<InClassPracticeAnalysisBean> practiceList = null;
                // A NullObject reply means no data, so null is passed on and the list is cleared.
                if (data instanceof com.norbelix.app.library.net.response.NullObject == false) {
                    practiceList = (List) data;
                }
                showPracticeList(practiceList);
            }
        }, params);
    }

    /**
     * Only starts the request; its result arrives through the teacher-sort observer set up in
     * observeAskData.
     */
    private void loadAskRecordList() {
        presenter.loadTeacherSort(timetableTaskId);
    }

    /**
     * Requests the study records by timetable task alone and shows them, or an empty list, when
     * the reply arrives.
     */
    private void loadStudyRecordList() {
        Map<String, Object> params = new HashMap<>();
        params.put("timetableTaskId", timetableTaskId);
        presenter.fetchAskStatus(new ApiListener() {
            @Override
            public void onError(Object apiErrorModel) {
                onRequestDone();
                super.onError(apiErrorModel);
            }

            @Override
            public void onSuccess(Object data) {
                onRequestDone();
                List<InClassStudyRecordBean> studyList = null;
                if (data instanceof com.norbelix.app.library.net.response.NullObject == false) {
                    studyList = (List) data;
                }
                showStudyRecords(studyList);
            }
        }, params);
    }

    /**
     * Registers the two type 2 observers with this fragment as lifecycle owner. The sort reply
     * selects the first sort and asks for its records, and that records reply then fills the
     * question list.
     */
    private void observeAskData() {
        if (type != 2) return;
        presenter.apiGetAskRecordTeacherSortData.observeState(this, new StateDataObserver<List<Integer>>() {
            @Override
            public boolean handleError(Throwable t) {
                onRequestDone();
                return super.handleError(t);
            }

            @Override
            protected void onSuccess(List<Integer> list) {
                onRequestDone();
                // An empty sort list leaves the old chips in place and starts no records request.
                if (!CollectionUtils.isEmpty(list)) {
                    // A new list is built and given to the adapter through setNewData, so the
                    // click handler reads the same list the adapter shows.
                    teacherSortList = new ArrayList<>();
                    for (Integer sort : list) {
                        teacherSortList.add(new AskRecordTeacherSortBean(sort));
                    }
                    teacherSortList.get(0).selected = true;
                    teacherSortAdapter.setNewData(teacherSortList);
                    // Loads records for the first sort at once, so the first chip's records show
                    // without a tap.
                    loadRecordsBySort(teacherSortList.get(0).askSort);
                }
            }
        });
        presenter.apiGetStudentAnswerAskRecordData.observeState(this, new StateDataObserver<InClassQuestionRecordBean>() {
            @Override
            public boolean handleError(Throwable t) {
                onRequestDone();
                return super.handleError(t);
            }

            @Override
            protected void onSuccess(InClassQuestionRecordBean dataBean) {
                onRequestDone();
                showQuestionRecord(dataBean);
            }
        });
    }

    /**
     * Public entry that shows the loading state and asks for student answer records for one
     * teacher sort; the reply goes to the answer-record observer.
     */
    public void loadRecordsBySort(int askSort) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("teacherAskSort", askSort);
        params.put("timetableTaskId", timetableTaskId);
        params.put("isEnd", 1);
        presenter.loadStudentAnswerRecord(params);
    }

    /**
     * Sends each type to its own loader; type 0 and any value other than 1 to 3 load the practice
     * list.
     */
    @Override
    public void refreshData2() {
        if (type == 1) {
            // Type 1 has nothing to reload here, so the refresh is simply ended.
            finishRefreshing();
        } else if (type == 2) {
            loadAskRecordList();
        } else if (type == 3) {
            loadStudyRecordList();
        } else {
            loadPracticeList();
        }
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onSuccess(Object o) {

    }


}
