/*
 * Shows a paged list of a student's practice records for one subject and reacts to taps on them.
 * The fragment arguments title, showType, dataType and subjectId are read in initView2 and decide
 * three things: which endpoint is called, how each card is labelled, and what a tap does. The
 * refreshData2 and loadMoreData overrides send showType 1 to loadFilteredPracticeList and every
 * other value to loadPracticeList. Both callbacks end the refresh and pass the page to
 * onDataLoaded, which mutates practiceList; the adapter renders that same list. Taps either toggle
 * a print selection kept in selectedPositions, open a summary, or fetch an answer card and then
 * open it, and a hosting MyPracticePrintActivity reads the selection through the public getters
 * and sortSelectedTitles.
 */
package com.pelnoren.topstudent.view.fragment.my_practice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.my_practice.MyPracticeBean;
import com.pelnoren.topstudent.exercise.ExerciseRecordApi;
import com.pelnoren.topstudent.view.activity.limit_time_train.AnswerCardActivity;
import com.pelnoren.topstudent.view.activity.limit_time_train.AnswerSummaryActivity;
import com.pelnoren.topstudent.view.activity.my_practice.MyPracticePrintActivity;
import com.pelnoren.topstudent.view.custom.XEmptyView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyPracticeFragment extends BaseLazyFragment<ExerciseRecordApi> implements BaseView {
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String title;
    /**
     * Value 1 picks the finished-practice endpoint, the score header and the "not participated"
     * empty text; any other value picks the plain endpoint and the duration and time-range
     * headers.
     */
    private int showType;
    /**
     * Value 2 is print-selection mode, value 1 shows the review status and opens the summary, and
     * any other value fetches the answer card before navigating.
     */
    private int dataType;
    /**
     * Stored as a long but narrowed to int when passed to AnswerCardActivity.
     */
    private long subjectId;
    private BaseQuickAdapter adapter;
    /**
     * The adapter is constructed with this exact list, so it is only ever cleared and appended to
     * in place; reassigning it would detach the adapter from the data.
     */
    private List<MyPracticeBean> practiceList = new ArrayList<>();
    /**
     * Stays -1 until setFilter is called, and is sent to both endpoints.
     */
    private Integer filterTypeId = -1;
    /**
     * Sent only to the finished-practice endpoint, along with filterKeyword and filterSort.
     */
    private Integer filterStatusId = -1;
    private String filterKeyword;
    private String filterSort;
    /**
     * Maps an adapter position to "answerId_practiceName". Entries keep tap order rather than list
     * order, and the map is cleared on every refresh because the positions would then point at new
     * rows.
     */
    private LinkedHashMap<Integer, String> selectedPositions = new LinkedHashMap<>();
    /**
     * Filled only by sortSelectedTitles; it is stale until that method is called after a selection
     * change.
     */
    ArrayList<String> selectedTitles = new ArrayList<>();
    /**
     * The next page to request. It starts at 1, is reset on refresh and advances only when a page
     * returns items.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;

    // isLoadMore == false starts again from the first page
    private void loadPracticeList(boolean isLoadMore) {
        // Resetting before the request makes a refresh ask for page 1 and lets onDataLoaded
        // replace the list instead of appending.
        if (!isLoadMore) pageIndex = 1;
        // Both callbacks end the refresh state first. The error path then falls through to
        // ApiListener's default handling, and the success path expects a PaginationBean.
        presenter.getPracticeList(new ApiListener() {
            @Override
            public void onError(Object msg) {
                finishLoading();
                super.onError(msg);
            }

            @Override
            public void onSuccess(Object o) {
                finishLoading();
                PaginationBean bean = (PaginationBean) o;
                onDataLoaded(isLoadMore, bean.list);
            }
        }, subjectId, filterTypeId, pageIndex, pageSize);
    }

    private void loadFilteredPracticeList(boolean isLoadMore) {
        if (!isLoadMore) pageIndex = 1;
        // Same flow as loadPracticeList, but it also sends the status, keyword and sort filters;
        // it is used when showType is 1.
        presenter.getFinishedPracticeList(new ApiListener() {
            @Override
            public void onError(Object msg) {
                finishLoading();
                super.onError(msg);
            }

            @Override
            public void onSuccess(Object o) {
                finishLoading();
                PaginationBean bean = (PaginationBean) o;
                onDataLoaded(isLoadMore, bean.list);
            }
        }, subjectId, filterTypeId, filterStatusId, filterKeyword, filterSort, pageIndex, pageSize);
    }

    private void fetchAnswerCard(MyPracticeBean item) {
        // Loading is turned on here because a tap, unlike a pull, starts no refresh; both
        // callbacks go through finishLoading.
        setLoadingEnabled(true);
        showLoading();
        presenter.getQuestionDetail(new ApiListener() {
            @Override
            public void onError(Object msg) {
                finishLoading();
                super.onError(msg);
            }

            @Override
            public void onSuccess(Object o) {
                finishLoading();
                AnswerCardBean answerCardBean = (AnswerCardBean) o;
                // openPrintedAnswerCard does nothing when the response is null, so a null result
                // means no navigation.
                openPrintedAnswerCard(item, answerCardBean);
            }
        }, item.onlineClassCoursePracticeStudentAnswerId);
    }

    /**
     * The single place every request callback calls, so all three loaders end loading the same
     * way.
     */
    private void finishLoading() {
        finishRefreshing();
    }

    /**
     * Always sends type 4. The subjectId extra is narrowed to int, so values beyond the int range
     * wrap.
     */
    private void openAnswerCardActivity(Integer state, LimitTimeTrainBean limitTimeTrainBean, int practiceType) {
        Intent intent = new Intent(getActivity(), AnswerCardActivity.class);
        intent.putExtra("STATE", state);
        intent.putExtra("LimitTimeTrainBean", limitTimeTrainBean);
        intent.putExtra("type", 4);
        intent.putExtra("practiceType", practiceType);
        intent.putExtra("subjectId", (int) subjectId);
        startActivity(intent);
    }

    private void openAnswerSummaryActivity(LimitTimeTrainBean limitTimeTrainBean, int practiceType) {
        // Built from the application context; SubmitAnswerAllBean is created from the same answer
        // id that is carried in the LimitTimeTrainBean.
        Intent summaryIntent = new Intent(BaseApplication.getAppContext(), AnswerSummaryActivity.class);
        summaryIntent.putExtra("LimitTimeTrainBean", limitTimeTrainBean);
        summaryIntent.putExtra("SubmitAnswerAllBean", new SubmitAnswerAllBean(limitTimeTrainBean.id));
        summaryIntent.putExtra("isFromLimitTimeListActivity", true);
        summaryIntent.putExtra("type", 4);
        summaryIntent.putExtra("practiceType", practiceType);
        startActivity(summaryIntent);
    }


    /**
     * The fetched card only gates navigation. The activity receives a bean built from the list
     * item and opened with state 2.
     */
    private void openPrintedAnswerCard(MyPracticeBean practiceBean, AnswerCardBean answerCardBean) {
        if (null != answerCardBean) {
            LimitTimeTrainBean limitTimeTrainBean = new LimitTimeTrainBean();
            limitTimeTrainBean.id = practiceBean.onlineClassCoursePracticeStudentAnswerId;
            limitTimeTrainBean.releaseTimeText = practiceBean.practiceStartTime;
            limitTimeTrainBean.endTimeText = practiceBean.practiceEndTime;
            limitTimeTrainBean.downloadPracticeFlag = false;
            openAnswerCardActivity(2, limitTimeTrainBean, practiceBean.practiceType);
        }
    }

    private void initAdapter() {
        // Rows are recycled, so each bind sets every toggled view explicitly; without that, a row
        // last bound as type 3 would keep showing its star.
        adapter = new BaseQuickAdapter<MyPracticeBean, BaseViewHolder>(R.layout.item_my_practice, practiceList) {
            @Override
            protected void convert(BaseViewHolder helper, MyPracticeBean item) {
                helper.setText(R.id.tv_name, item.practiceName);
                helper.setText(R.id.tv_mentor_label, WordReplaceUtils.getMentorLabel());
                helper.setText(R.id.tv_mentor, item.classTeacherName);
                helper.setText(R.id.tv_study_manager_label, WordReplaceUtils.getStudyManagerLabel());
                helper.setText(R.id.tv_study_manager, item.classHeadTeacherName);
                helper.setText(R.id.tv_question_count, item.questionCount + "题");
                helper.setText(R.id.tv_subject_name, title);
                // The subject style comes from the fragment title, not the item. The checks run in
                // order and the first match wins, and a title matching none gets the same colour
                // and icon as the first branch.
                if (title.contains("数学")) {
                    helper.setTextColor(R.id.tv_subject_name, Color.parseColor("#FF9B3F"));
                    helper.setImageResource(R.id.tv_subject, R.mipmap.mathematics_kemu);
                } else if (title.contains("语文")) {
                    helper.setTextColor(R.id.tv_subject_name, Color.parseColor("#658BBF"));
                    helper.setImageResource(R.id.tv_subject, R.mipmap.chinese_kemu);
                } else if (title.contains("英语")) {
                    helper.setTextColor(R.id.tv_subject_name, Color.parseColor("#55B789"));
                    helper.setImageResource(R.id.tv_subject, R.mipmap.english_kemu);
                } else if (title.contains("物理")) {
                    helper.setTextColor(R.id.tv_subject_name, Color.parseColor("#C96F6F"));
                    helper.setImageResource(R.id.tv_subject, R.mipmap.physics_kemu);
                } else {
                    helper.setTextColor(R.id.tv_subject_name, Color.parseColor("#FF9B3F"));
                    helper.setImageResource(R.id.tv_subject, R.mipmap.mathematics_kemu);
                }
                // Resets the mentor, manager and star views to hidden before the type branches
                // re-enable the ones they need.
                helper.setGone(R.id.tv_mentor_label, false);
                helper.setGone(R.id.tv_mentor, false);
                helper.setGone(R.id.tv_study_manager_label, false);
                helper.setGone(R.id.tv_study_manager, false);
                helper.setGone(R.id.iv_star, false);
                helper.setGone(R.id.tv_star, false);
                // Type 2 and every type other than 2 or 3 show the mentor and study-manager rows;
                // type 3 shows the star count from item.star instead.
                if (item.practiceType == 2) {
                    helper.setText(R.id.tv_practice_type, "专项" + WordReplaceUtils.getPracticeLabel());
                    helper.setTextColor(R.id.tv_practice_type, Color.parseColor("#FF8600"));
                    helper.setBackgroundColor(R.id.tv_practice_type, Color.parseColor("#33FFA400"));
                    helper.setGone(R.id.tv_mentor_label, true);
                    helper.setGone(R.id.tv_mentor, true);
                    helper.setGone(R.id.tv_study_manager_label, true);
                    helper.setGone(R.id.tv_study_manager, true);
                } else if (item.practiceType == 3) {
                    helper.setText(R.id.tv_practice_type, "一键组卷");
                    helper.setTextColor(R.id.tv_practice_type, Color.parseColor("#8256FF"));
                    helper.setBackgroundColor(R.id.tv_practice_type, Color.parseColor("#E8E0FF"));
                    helper.setGone(R.id.iv_star, true);
                    helper.setGone(R.id.tv_star, true);
                    helper.setText(R.id.tv_star, item.star);
                } else {
                    helper.setText(R.id.tv_practice_type, "限时" + WordReplaceUtils.getPracticeLabel());
                    helper.setTextColor(R.id.tv_practice_type, Color.parseColor("#45C7C1"));
                    helper.setBackgroundColor(R.id.tv_practice_type, Color.parseColor("#3345C7C1"));
                    helper.setGone(R.id.tv_mentor_label, true);
                    helper.setGone(R.id.tv_mentor, true);
                    helper.setGone(R.id.tv_study_manager_label, true);
                    helper.setGone(R.id.tv_study_manager, true);
                }
                // With showType 1 the value column is the score, e.g. a score formatted to one
                // decimal plus the points suffix. Otherwise it is the time limit, which is filled
                // in only for practiceType 1 and shown as "-" for every other type.
                CustomFontTextView tv_score_title = ((CustomFontTextView) helper.getView(R.id.tv_score_title));
                if (showType == 1) {
                    tv_score_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.time_kemu, 0, 0, 0);
                    helper.setText(R.id.tv_score_title, "得分");
                    helper.setText(R.id.tv_practice_time_title, WordReplaceUtils.getPracticeLabel() + "时间");
                    helper.setText(R.id.tv_score, FormatUtils.formatOneDecimal(item.score) + "分");
                } else {
                    tv_score_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shizhong_icon, 0, 0, 0);
                    helper.setText(R.id.tv_score_title, "限时时长");
                    helper.setText(R.id.tv_practice_time_title, "起止时间");
                    if (item.practiceType == 1) {
                        helper.setText(R.id.tv_score, item.practiceDuration + "分钟");
                    } else {
                        helper.setText(R.id.tv_score, "-");
                    }
                }
                // A null end time shows the no-deadline text, while a null start time would print
                // as "null" through string concatenation.
                helper.setText(R.id.tv_practice_time, item.practiceStartTime + " -\n" + (item.practiceEndTime == null ? "无期限" : item.practiceEndTime));
                // Type 2 shows only the checkbox icon, chosen from isSelected. Type 1 shows the
                // status text and a pass icon for status 1, a reject icon for status 2, and no
                // icon otherwise. Any other type shows the status text without an icon.
                if (dataType == 2) {
                    helper.setGone(R.id.iv_selected, true);
                    helper.setGone(R.id.tv_practice_status, false);
                    helper.setGone(R.id.iv_verify_status, false);
                    if (item.isSelected) {
                        helper.setImageResource(R.id.iv_selected, R.mipmap.checkboxright);
                    } else {
                        helper.setImageResource(R.id.iv_selected, R.mipmap.print_quetion_icon);
                    }
                } else if (dataType == 1) {
                    helper.setGone(R.id.iv_selected, false);
                    helper.setGone(R.id.tv_practice_status, true);
                    if (item.practiceStatus == 1) {
                        helper.setGone(R.id.iv_verify_status, true);
                        helper.setImageResource(R.id.iv_verify_status, R.mipmap.pass_icon);
                    } else if (item.practiceStatus == 2) {
                        helper.setGone(R.id.iv_verify_status, true);
                        helper.setImageResource(R.id.iv_verify_status, R.mipmap.reject_icon);
                    } else {
                        helper.setGone(R.id.iv_verify_status, false);
                    }
                } else {
                    helper.setGone(R.id.iv_selected, false);
                    helper.setGone(R.id.tv_practice_status, true);
                    helper.setGone(R.id.iv_verify_status, false);
                }
            }
        };
        recyclerView.setLayoutManager(new XLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        XEmptyView emptyView = new XEmptyView(getActivity());
        emptyView.setStateImageResource(R.mipmap.no_data);
        // The empty-state wording depends on showType.
        if (showType == 1) {
            emptyView.setStateText("你未参与" + WordReplaceUtils.getPracticeLabel() + "，暂无" + WordReplaceUtils.getPracticeLabel() + "记录~");
        } else {
            emptyView.setStateText("你还没有参与的" + WordReplaceUtils.getPracticeLabel() + "哦~");
        }
        emptyView.setStateTextColor(AppUtils.getColorRes(R.color.statusbar_halftransparent));
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is practiceList, so this position also serves as the key in
                // selectedPositions.
                MyPracticeBean item = (MyPracticeBean) adapter.getData().get(position);
                if (dataType == 2) {
                    // Flipping isSelected and updating the map together keeps the two in step. The
                    // host activity is told so its counter updates, and the full notify redraws
                    // the checkbox icons.
                    item.isSelected = !item.isSelected;
                    if (item.isSelected)
                        selectedPositions.put(position, item.onlineClassCoursePracticeStudentAnswerId + "_" + item.practiceName);
                    else
                        selectedPositions.remove(position);
                    if (null != getActivity() && getActivity() instanceof MyPracticePrintActivity) {
                        ((MyPracticePrintActivity) getActivity()).refreshCheckCount();
                    }
                    adapter.notifyDataSetChanged();
                } else if (dataType == 1) {
                    // Both classLogDetailId and id carry the same answer id.
                    MyPracticeBean myPracticeBean = practiceList.get(position);
                    LimitTimeTrainBean limitTimeTrainBean = new LimitTimeTrainBean();
                    limitTimeTrainBean.classLogDetailId = limitTimeTrainBean.id = myPracticeBean.onlineClassCoursePracticeStudentAnswerId;
                    limitTimeTrainBean.name = myPracticeBean.practiceName;
                    limitTimeTrainBean.releaseTimeText = myPracticeBean.practiceStartTime;
                    limitTimeTrainBean.endTimeText = myPracticeBean.practiceEndTime;
                    limitTimeTrainBean.downloadPracticeFlag = false;
                    openAnswerSummaryActivity(limitTimeTrainBean, myPracticeBean.practiceType);
                } else {
                    MyPracticeBean myPracticeBean = practiceList.get(position);
                    fetchAnswerCard(myPracticeBean);
                }
            }
        });
    }

    /**
     * A refresh drops both the rows and the selections, because the selected positions belong to
     * the old list. pageIndex advances only on a non-empty page: after a refresh returns 10 items
     * it becomes 2, and a later load-more that returns nothing leaves it at 2, so the next attempt
     * asks for page 2 again.
     */
    private void onDataLoaded(boolean isLoadMore, List<MyPracticeBean> ls) {
        if (!isLoadMore) {
            practiceList.clear();
            selectedPositions.clear();
        }
        if (null != ls && ls.size() > 0) {
            pageIndex++;
            practiceList.addAll(ls);
        }
        // The host is told even when nothing was appended, so its count reflects selections
        // cleared by a refresh.
        if (null != getActivity() && getActivity() instanceof MyPracticePrintActivity) {
            ((MyPracticePrintActivity) getActivity()).refreshCheckCount();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the live map rather than a copy, so callers that change it change the fragment's
     * selection state.
     */
    public LinkedHashMap<Integer, String> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * Returns the same list the adapter renders; changes made by callers become visible after
     * refreshAdapter.
     */
    public List<MyPracticeBean> getPracticeList() {
        return practiceList;
    }

    public List<String> getSelectedTitles() {
        return selectedTitles;
    }

    /**
     * adapter is null until initView2 has run.
     */
    public void refreshAdapter() {
        if (null != adapter)
            adapter.notifyDataSetChanged();
    }

    /**
     * Stores all four filters and reloads from page 1 right away; typeId also affects the plain
     * endpoint.
     */
    public void setFilter(Integer typeId, Integer statusId, String keyword, String sort) {
        filterTypeId = typeId;
        filterStatusId = statusId;
        filterKeyword = keyword;
        filterSort = sort;
        refreshData2();
    }

    // Rebuilds the selected titles ordered by list position
    public void sortSelectedTitles() {
        // Sorts the entries by position so titles follow list order, not tap order: taps on rows 5
        // then 2 give titles for 2 then 5. The comparator returns only the sign of the key
        // difference, and small non-negative positions cannot overflow.
        selectedTitles.clear();
        ArrayList<Map.Entry<Integer, String>> entryArr = new ArrayList<>(selectedPositions.entrySet());
        Collections.sort(entryArr, new Comparator<Map.Entry<Integer, String>>() {
            @Override
            public int compare(Map.Entry<Integer, String> o1, Map.Entry<Integer, String> o2) {
                return o1.getKey() - o2.getKey() == 0 ? 0 : o1.getKey() - o2.getKey() > 0 ? 1 : -1;
            }
        });
        for (Map.Entry<Integer, String> item : entryArr) {
            selectedTitles.add(item.getValue());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_practice;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        // The presenter must be attached before any load runs. The arguments must be read before
        // initAdapter, because the row binding and the empty text read showType, dataType and
        // title.
        presenter = new ExerciseRecordApi();
        presenter.attachView(this);
        Bundle bundle = getArguments();
        if (null != bundle) {
            title = bundle.getString("title");
            showType = bundle.getInt("showType");
            dataType = bundle.getInt("dataType");
            subjectId = bundle.getLong("subjectId");
        }
        smartRefreshLayout.setEnableLoadMore(true);
        initAdapter();
    }

    /**
     * Left empty because every request supplies its own ApiListener.
     */
    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void loadMoreData() {
        // Uses the same endpoint choice as refreshData2, but appends to the list instead of
        // replacing it.
        if (showType == 1) {
            loadFilteredPracticeList(true);
        } else {
            loadPracticeList(true);
        }
    }

    @Override
    public void refreshData2() {
        if (showType == 1) {
            loadFilteredPracticeList(false);
        } else {
            loadPracticeList(false);
        }
    }
}
