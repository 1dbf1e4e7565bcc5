/*
 * Shows a paged, pull-to-refresh list of the user's collected wrong questions, with counts of
 * wrong and correct ones, and lets the user collect or un-collect a question and open its detail.
 * Requests go through the presenter, and results come back on LiveData observers registered in
 * bindObservers. The success handler merges each page into questionList and either rebuilds the
 * adapter or notifies the existing one. Row clicks and dialog callbacks share selectedPosition,
 * selectedQuestion and selectedQuestionId, so the collect and detail responses know which row to
 * update. A WrongBean event received while the fragment is paused reloads every loaded row in one
 * request.
 */
package com.pelnoren.topstudent.view.fragment.wrong_topic_book;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionCollectBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionDetailBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionHomeBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookGetDataBean;
import com.pelnoren.topstudent.bean.wrong.WrongBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.presenter.wrong_topic_book.WrongTopicBookPresenter;
import com.pelnoren.topstudent.view.activity.wrong_topic_book.WrongTopicBookAnswerQuestionActivity;
import com.pelnoren.topstudent.view.papertrain.WrongQuestionAdapter;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.WrongTopicDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 错题本 主页  收藏
 */
public class WrongTopicHomeCollectFragment extends BaseLazyFragment<WrongTopicBookPresenter> implements BaseView {

    @BindView(R.id.mWrongTopicFragmentHomeRv)
    RecyclerView mWrongTopicFragmentHomeRv;
    @BindView(R.id.mWrongQuestionCount)
    CustomFontTextView mWrongQuestionCount;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * pageIndex is the next page to request, starting at 1. It only advances after a successful
     * response, so a failed load-more retries the same page.
     */
    int pageIndex = 1, pageSize = 15; //默认显示条数
    public List<WrongQuestionCollectBean.PageInfo.CollectedQuestion> questionList;
    public List<WrongQuestionHomeBean.SourceGroup> nextSearchList;
    /**
     * -1 means no subject was passed in the arguments. In that case refreshData2 skips the request
     * and only stops the refresh indicator.
     */
    private long subjectCode = -1;
    private long gradeCode = 0;
    private long yearCode = -1;
    private long stageCode = 0;
    private String sortType = "0";  // 排序规则
    /**
     * Holds the latest list response. showCollectList reads the counts and hasNextPage from it.
     */
    WrongQuestionCollectBean collectResult;  //获取收藏的结果item集合
    /**
     * Index into questionList of the row last tapped. The collect and cancel success handlers use
     * it to update that row and do nothing while it is -1.
     */
    int selectedPosition = -1;  //选择的list的index
    int errorCount = 0;
    int trueCount = 0;
    String subjectName = "";
    WrongTopicDialog detailDialog;  //点击错题详情的dialog
    WrongQuestionCollectBean.PageInfo.CollectedQuestion selectedQuestion;  //当前点击的题目
    WrongQuestionAdapter listAdapter;
    /**
     * Set only by reloadFirstPage. It makes the next list response refresh the rows in place
     * instead of rebuilding the adapter.
     */
    private boolean reloading = false; //是否重新加载第一页

    /**
     * The detail response arrives asynchronously, so the dialog's collect callbacks read this id
     * rather than the click arguments.
     */
    private long selectedQuestionId; //当前点击的questionId,放在detail接口异步返回后使用

    private void addFooterSpacer() {
        View footer = getLayoutInflater().inflate(R.layout.paper_item_footer, null);
        // A 200dp blank footer is added once the last page is shown and load-more is turned off.
        // refreshData2 removes it before reloading.
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(200.0F)));
        listAdapter.addFooterView(footer);
    }

    /*不在前台时收到收藏变化事件，
     *按已加载的条数重新请求第一页
     */
    private void reloadFirstPage(){
        reloading = true;
        pageIndex = 1;
        // Loads as many rows as are already shown in one first-page request. For example, 40
        // loaded rows with pageSize 15 request 40 rows. pageSize keeps this larger value for later
        // requests.
        pageSize = Math.max(questionList.size(), pageSize);
        requestPage();
    }

    private void requestPage() {
        presenter.loadWrongCollectList(pageIndex, pageSize, subjectCode);
    }

    private void requestDetail(long id) {
        selectedQuestionId = id;
        presenter.loadWrongDetail(id);
    }

    private void openAnswerPage(WrongTopicBookGetDataBean data) {
        startActivity(new Intent(getActivity(), WrongTopicBookAnswerQuestionActivity.class)
                .putExtra("WrongTopicBookGetDataBean", data));
    }

    private void bindObservers() {
        presenter.wrongTopicCollectList.observe(this, new StateDataObserver<WrongQuestionCollectBean>(){
         @Override
            public boolean handleError(Throwable t) {  //网络请求失败显示空视图
                // On failure, the rows are replaced by a network-error empty state whose retry
                // callback runs refreshData2.
                finishRefreshing();
                PushNotificationHandler.showEmptyState(getActivity(),mWrongTopicFragmentHomeRv, null, XEmptyView.EmptyStateEnum.NETWORK_ERROR,null, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, new Callback() {
                    @Override
                    public void run() {
                        refreshData2();
                    }
                });
                return super.handleError(t);
            }
            @Override
            protected void onSuccess(WrongQuestionCollectBean data) {
                // pageIndex still holds the page just requested here. A value of 1 means the
                // response replaces the list instead of extending it.
                collectResult = data;
                if (data != null && data.result != null && data.result.list != null) {
                    if(pageIndex == 1) {
                        questionList.clear();
                    }
                    questionList.addAll(data.result.list);
                }
                // A reload only refreshes counts and rows on the existing adapter. Without an
                // adapter the full list path runs instead and clears the flag.
                if(reloading && listAdapter != null) {  //重新加载
                    if (collectResult != null) {
                        updateCountText(collectResult.errorCount, collectResult.trueCount);
                    }
                    //替换数据,更新列表
                    for (WrongQuestionCollectBean.PageInfo.CollectedQuestion question : questionList) {
                        // Every row in this list is a collected question, so the flag is forced
                        // true before the rows are redrawn.
                        question.isCollect = true;
                    }
                    if(listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                        reloading = false;
                    }
                }else {  //页内刷新或者读取新页
                    reloading = false;
                    showCollectList();
                }
                finishRefreshing();
                // Advances to the following page only after the response is handled.
                // showCollectList depends on seeing the old value.
                pageIndex++;
            }
     });
        /*取消收藏 */
        presenter.cancelWrongCollect.observe(this, new StateDataObserver<Object>(){
            @Override
            protected void onSuccess(Object data) {
                // The cancel succeeded, so the tapped row and an open dialog switch to not
                // collected. The WrongBean event tells other listeners that the collection
                // changed.
                if (selectedPosition != -1 && listAdapter != null) {
                    questionList.get(selectedPosition).isCollect = false;
                    listAdapter.notifyDataSetChanged();
                    if (detailDialog != null && detailDialog.isShown()) {
                        detailDialog.setImgCollect(false);
                    }
                    EventBus.getDefault().post( new WrongBean());
                }
            }
        });
        /*查看错题详情,通过API取回数据 */
        presenter.wrongDetailData.observe(this, new StateDataObserver<WrongQuestionDetailBean>(){
            @Override
            protected void onSuccess(WrongQuestionDetailBean data) {
                // The response is shown as a dialog, built from the row saved in selectedQuestion
                // when it was tapped.
                finishRefreshing();
                showDetailDialog(data);
            }
        });
        /*收藏错题 */
        presenter.wrongCollect.observe(this, new StateDataObserver<Boolean>(){
            @Override
            protected void onSuccess(Boolean data) {
                finishRefreshing();
                // The same flow as a cancel, but it marks the row as collected.
                if (selectedPosition != -1 && listAdapter != null) {
                    questionList.get(selectedPosition).isCollect = true;
                    listAdapter.notifyDataSetChanged();
                    if (detailDialog != null && detailDialog.isShown()) {
                        detailDialog.setImgCollect(true);
                    }
                    EventBus.getDefault().post( new WrongBean());
                }
            }
        });
    }

    /*
    显示收藏题列表
    点击列表中收藏按钮显示取消收藏或收藏提示
    点击列表中条目显示题目答案提示
     */
    private void showCollectList() {
        //list中的收藏都变为true
        for (WrongQuestionCollectBean.PageInfo.CollectedQuestion question : questionList) {
            question.isCollect = true;
        }
        XEmptyView emptyView = new XEmptyView(getActivity());
        emptyView.setStateImageResource(R.mipmap.wrong_list_empty);
        emptyView.setStateText("\u4ec0\u4e48\u90fd\u6ca1\u6709\uff0c\u5feb\u53bb\u6536\u85cf\u9519\u9898\u5427~");
        emptyView.setStateTextColor(AppUtils.getColorRes(R.color.wrong_topic_false_red));
        if (collectResult != null && collectResult.result != null && collectResult.result.list != null) {
            /*更新题目统计 */
            mWrongQuestionCount.setVisibility(View.VISIBLE);
            updateCountText(collectResult.errorCount, collectResult.trueCount);
            // A new adapter is created for a first-page response or when none exists yet. Later
            // pages only notify the existing adapter, which already wraps questionList.
            if (listAdapter == null || pageIndex == 1) {
                listAdapter = new WrongQuestionAdapter(R.layout.item_wrong_question, questionList, subjectName);
                // Load-more is enabled only while the server reports more pages.
                if (!collectResult.result.hasNextPage) {
                    addFooterSpacer();
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                mWrongTopicFragmentHomeRv.setAdapter(listAdapter);
                mWrongTopicFragmentHomeRv.setLayoutManager(new XLinearLayoutManager(getActivity()));
                listAdapter.setEmptyView(emptyView);
                listAdapter.bindToRecyclerView(mWrongTopicFragmentHomeRv);
                listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {  //点击item显示题目详情
                        // The row's wrongQuestionListId is sent to the detail request, and the row
                        // and position are kept for when the response arrives.
                        long id = questionList.get(position).wrongQuestionListId;
                        selectedQuestion = questionList.get(position);
                        selectedPosition = position;
                        requestDetail(id);
                    }
                });
            } else {
                // On the final page, the spacer footer is added and load-more is turned off.
                // Earlier pages leave load-more as it is.
                if (!collectResult.result.hasNextPage) {
                    addFooterSpacer();
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                listAdapter.notifyDataSetChanged();
            }
            // Only the root_layout child (the collect toggle) is handled. The mask is shown first, and
            // it is hidden again only when adding, just before the animation plays.
            listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the row's own view is searched for the mask and the animation view.
                    // animView keeps the last one found.
                    ImageView maskImg = view.findViewById(R.id.maskImg);
                    animView = view.findViewById(R.id.animation_view);
                    maskImg.setVisibility(View.VISIBLE);
                    selectedPosition = position;
                    if (view.getId() == R.id.root_layout) {
                        /*收藏点击事件 */
                        long id = questionList.get(position).wrongQuestionListId;
                        // The collect flag of the row picks the request: a collected row is
                        // cancelled, anything else is collected with the animation.
                        if (questionList.get(position).isCollect) {
                            removeFromCollect(id);
                        } else {
                            maskImg.setVisibility(View.GONE);
                            playCollectAnimation(animView);
                            addToCollect(id);
                        }
                    }
                }
            });
        }
    }

    private SVGAImageView animView;
    private void playCollectAnimation(SVGAImageView img) {
        SVGAParser parser = new SVGAParser(getActivity());
        // Decodes the asset asynchronously, and playback starts in the completion callback. A
        // decode error is ignored and nothing plays.
        parser.decodeFromAssets("wrong_collect.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if(img != null) {

                    img.setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    img.setImageDrawable(drawable);
                    img.setScaleType(ImageView.ScaleType.FIT_START);
                    // Plays once and keeps the last frame on screen after stopping, instead of
                    // clearing the view.
                    img.setClearsAfterStop(false);
                    img.setLoops(1);
                    img.startAnimation();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /*正确数和错误数的更新*/
    private void updateCountText(int errCnt, int trueCnt) {
        // The counts are cached in fields, and the same numbers are written into a single sentence
        // built from fixed text.
        errorCount = errCnt;
        trueCount = trueCnt;
        String text = "\u603b\u5171\u6536\u5f55" + errCnt + "\u9053\u9519\u9898" + "\uff0c" + trueCnt + "\u9053\u5bf9\u9898";
        // Each span runs from just after one fixed marker to the start of the next, so it covers
        // only a number. For example, with errCnt 12, the first span starts one character after
        // the first marker and ends where the marker after the count begins, which colours just
        // "12".
        SpannableString spannable = AppUtils.createTextSpan(text, text.indexOf("\u5f55") + 1, text.indexOf("\u9053\u9519\u9898"), getResources().getColor(R.color.course_purple), android.graphics.Color.WHITE);
        if (spannable != null) {
            // The start index adds 4 to skip the whole four-character separator, so the second
            // span covers only trueCnt. The span is applied only when the first span was created.
            spannable = AppUtils.setTextColorSpan(spannable, text.indexOf("\u9053\u9519\u9898\uff0c") + 4, text.indexOf("\u9053\u5bf9\u9898"), getResources().getColor(R.color.course_purple));
            mWrongQuestionCount.setText(spannable);
        }
    }

    /*弹出题目详情*/
    private void showDetailDialog(WrongQuestionDetailBean data) {
        // A second detail response while the dialog is open is dropped, so two dialogs never
        // stack.
        if (detailDialog != null && detailDialog.isShow()) {
            return;
        }
        /*拼凑弹窗参数 */
        WrongQuestionHomeBean.QuestionItem mQuestionInfo = new WrongQuestionHomeBean.QuestionItem();
        mQuestionInfo.difficultyStar = selectedQuestion.difficultyStar;
        mQuestionInfo.sourceName = selectedQuestion.sourceName;

        detailDialog = new WrongTopicDialog(getActivity(), data, selectedQuestion.trueOrFalseCorrect,
                mQuestionInfo, selectedPosition + 1, new WrongTopicDialog.CollectListener() {
            /*
             *处理收藏事件
             */
            @Override
            public void onCollectChanged(boolean collect) {
                // collect is the dialog's current state, so true asks for the question to be
                // removed and false asks for it to be added.
                if (collect) {
                    removeFromCollect(selectedQuestionId);
                } else {
                    addToCollect(selectedQuestionId);
                }
            }

            /*
             *开始做题
             */
            @Override
            public void onStartDo(long id) {
                // The answer page gets the fragment's current filter codes, the SOURCE2 source and
                // the chosen question id, and then the dialog closes.
                WrongTopicBookGetDataBean data = new WrongTopicBookGetDataBean(gradeCode, sortType,
                        stageCode, subjectCode, yearCode, WrongTopicBookGetDataBean.SOURCE2, id, 0);
                openAnswerPage(data);
                if (detailDialog != null && detailDialog.isShow()) {
                    detailDialog.dismiss();
                }
            }
        });
        new XPopup.Builder(getActivity())
                .enableDrag(false)
                .asCustom(detailDialog)
                .show();
    }

    private void removeFromCollect(long id) {
        presenter.cancelWrongCollect(id);
    }

    private void addToCollect(long id) {
        presenter.loadWrongCollect(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.paper_wrong_home_fragment_collect;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        // The presenter is created before bindObservers registers observers on its LiveData.
        // questionList must exist before any list response arrives.
        presenter = new WrongTopicBookPresenter();
        subjectCode = getArguments().getLong("subjectCode", -1);
        yearCode = getArguments().getLong("yearCode", -1);
        subjectName = getArguments().getString("subjectName");
        questionList = new ArrayList<>();
        nextSearchList = new ArrayList<>();
        bindObservers();
    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    boolean visible2 = true;

    @Override
    public void onPause() {
        // visible2 turns false while paused. Only then do WrongBean events trigger a reload.
        visible2 = false;
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVipEvent(WrongBean event) {
        // While the fragment is resumed, its own collect changes are already on screen, so the
        // WrongBean events it posts are ignored here.
        if(!visible2) {
            reloadFirstPage();
        }
    }

    @Override
    public void onResume() {
        visible2 = true;
        super.onResume();
    }

    @Override
    public void refreshData2() {
        if(subjectCode != -1){
            pageIndex = 1;
            if (listAdapter != null) {
                // The spacer footer from the previous last page is removed, and load-more is
                // turned back on before page 1 is requested.
                listAdapter.removeAllFooterView();
            }
            smartRefreshLayout.setEnableLoadMore(true);
            requestPage();
        }else{
            finishRefreshing();
        }
    }

    @Override
    public void loadMoreData() {
        // Requests pageIndex, which the last successful response already advanced.
        requestPage();
    }

}
