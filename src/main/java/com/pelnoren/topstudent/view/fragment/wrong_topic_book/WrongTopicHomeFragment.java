/*
 * Shows one subject's wrong-question book. It asks the presenter for a filtered, paged list and
 * shows the reply as a question list, a knowledge-group list or a time-period list. The filter
 * fields (type, period, difficulty, year, ability) are set by an EventBus filter event and sent
 * with every load, and pageNum and pageSize track paging. Observers registered once in initView2
 * take four presenter LiveData streams: the home list, one question's detail shown in a popup, and
 * collect and uncollect results. currentIndex ties collect replies to the tapped row, and
 * currentCollectionId ties them to the popup.
 */
package com.pelnoren.topstudent.view.fragment.wrong_topic_book;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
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
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.wrong.WrongBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionDetailBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionHomeBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookGetDataBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.presenter.wrong_topic_book.WrongTopicBookPresenter;
import com.pelnoren.topstudent.view.activity.wrong_topic_book.WrongTopicBookAnswerQuestionActivity;
import com.pelnoren.topstudent.view.activity.wrong_topic_book.WrongTopicBookHomeActivity;
import com.pelnoren.topstudent.view.activity.wrong_topic_book.WrongTopicDetailActivity;
import com.pelnoren.topstudent.view.papertrain.QuestionAdapter;
import com.pelnoren.topstudent.view.papertrain.WrongKnowledgeAdapter;
import com.pelnoren.topstudent.view.papertrain.WrongPeriodAdapter;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.WrongTopicDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描    述:错题本首页
 */
public class WrongTopicHomeFragment extends BaseLazyFragment<WrongTopicBookPresenter> implements BaseView {
    /**
     * Groups used when periodCode is not 0 or the reply has no question list. The knowledge and
     * period adapters read this same list object, so it is cleared and refilled in place rather
     * than replaced.
     */
    public List<WrongQuestionHomeBean.SourceGroup> nextSearchList;
    /**
     * Rows for QuestionAdapter, which is built over this same list object. A reply for page 1
     * clears it and later pages append to it.
     */
    public List<WrongQuestionHomeBean.QuestionItem> questionList;
    @BindView(R.id.mWrongQuestionCount)
    CustomFontTextView mWrongQuestionCount;
    @BindView(R.id.mWrongTopicFragmentHomeRv)
    RecyclerView mWrongTopicFragmentHomeRv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    // 查询与分页参数
    String queryKeyword = "";
    String queryText = "";
    /**
     * Set to 15 for the plain question list and 100 for any other type by onRefreshEvent.
     * reloadFirstPage overwrites it with the current row count, and that size stays until the next
     * filter event.
     */
    int pageSize = 15;
    /**
     * One-based page to request next. refreshData2 resets it to 1 and each accepted home-list
     * reply increments it, so loadMoreData asks for the following page.
     */
    int pageNum = 1;
    /**
     * Latest home-list reply, stored even when its subjectId does not match. showQuestionList and
     * updateCountText read totals and hasNextPage from it.
     */
    WrongQuestionHomeBean homeBean;
    QuestionAdapter questionAdapter;
    /**
     * Collected-question count shown by the host activity. It is seeded from the reply's
     * collectQuestionNum and moves by one on each collect or uncollect reply.
     */
    int collectCount;
    private String difficultCode = "0";
    WrongTopicDialog wrongTopicDialog;
    WrongQuestionHomeBean.QuestionItem selectedQuestion;
    ImageView collectImage;
    SVGAImageView collectAnimView;
    /**
     * Index of the row last tapped, or -1 before any tap. Collect replies update this row, and the
     * popup is given currentIndex + 1.
     */
    int currentIndex = -1;
    long abilityCode = 0L;
    private String subjectName = "";
    private int subjectId;
    private long subjectCode;

    /**
     * subjectCode starts at -1, and refreshData2 does not load while it is -1.
     */
    public WrongTopicHomeFragment() {
        this.subjectCode = -1L;
    }

    /**
     * As with subjectCode, -1 means no year, and refreshData2 skips loading while either is -1.
     */
    private long yearCode = -1L;
    private long typeCode;
    /**
     * Set by loadWrongDetail so that the popup's collect listener acts on the question whose
     * detail it shows.
     */
    private long currentCollectionId;
    /**
     * 0 selects the paged question list. Any other value makes replies fill nextSearchList and
     * shows groups instead.
     */
    private long periodCode = 0;

    private boolean isReloading = false; // 标记是否正在重新加载

    /**
     * Appends a 200dp load_more_tips footer to questionAdapter when a reply says there is no next
     * page. refreshData2 removes all footers before the next first-page load.
     */
    private void addDefaultFooter() {
        // 添加默认footer（加载tips）
        View footerView = getLayoutInflater().inflate(R.layout.load_more_tips, null);
        // 设置默认的布局参数（宽度铺满，高度200dp）
        footerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(200.0F)
        ));
        questionAdapter.addFooterView(footerView);
    }

    /**
     * Adds the same 200dp footer to the period-group adapter, which is rebuilt on every reply and
     * so gets a footer each time.
     */
    private void addCustomFooter(WrongPeriodAdapter adapter) {
        // 添加默认footer（加载tips）
        View footerView = getLayoutInflater().inflate(R.layout.load_more_tips, null);
        // 设置默认的布局参数（宽度铺满，高度200dp）
        footerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(200.0F)
        ));
        adapter.addFooterView(footerView);
    }

    /**
     * Re-requests everything already shown as one page. With 45 rows loaded it asks for page 1 of
     * size 45, so the reply clears and refills questionList at the same length. pageNum then
     * becomes 2 at size 45.
     */
    private void reloadFirstPage() {
        // 只重置页码，但保持当前已加载的数据量
        isReloading = true;
        pageNum = 1;
        pageSize = questionList.size();
        loadWrongTopicList();
    }

    /**
     * Sends the current filters and paging to the presenter. Results come back through the
     * wrongTopicHomeList observer, not as a return value.
     */
    private void loadWrongTopicList() {
        presenter.loadWrongQuestionHome(abilityCode, difficultCode, queryKeyword, queryText,
                pageSize, pageNum, periodCode, subjectCode, typeCode, yearCode);
    }

    /**
     * Records the id before requesting, so the popup opened by the detail observer collects or
     * uncollects this same question.
     */
    private void loadWrongDetail(long collectionId) {
        currentCollectionId = collectionId;
        presenter.loadWrongDetail(collectionId);
    }

    private void startAnswerActivity(WrongTopicBookGetDataBean bean) {
        startActivity(new Intent(getActivity(), WrongTopicBookAnswerQuestionActivity.class)
                .putExtra("WrongTopicBookGetDataBean", bean));
    }

    /**
     * Registers the observers with this fragment as lifecycle owner. initView2 calls it once,
     * after both lists exist, because the home-list observer writes into them.
     */
    private void observeLiveData() {
        StateDataObserver<WrongQuestionDetailBean> stateDataObserver = new StateDataObserver<WrongQuestionDetailBean>() {
            @Override
            protected void onSuccess(WrongQuestionDetailBean wrongQuestionDetailBean) {
                WrongTopicHomeFragment.this.finishRefreshing();
                WrongTopicHomeFragment.this.hideLoading();
                // Opens the popup for the selectedQuestion and currentIndex set by the row tap.
                WrongTopicHomeFragment.this.showWrongDialog(wrongQuestionDetailBean);
            }
        };
        ((WrongTopicBookPresenter) this.presenter).wrongDetailData.observeState(this, stateDataObserver);
        StateDataObserver<WrongQuestionHomeBean> homeListObserver = new StateDataObserver<WrongQuestionHomeBean>() {
            @Override
            public boolean handleError(Throwable th) {
                WrongTopicHomeFragment.this.finishRefreshing();
                // On a failed load the list shows a network-error state whose retry callback runs
                // refreshData2. The base handler still runs afterwards.
                PushNotificationHandler.showEmptyState(WrongTopicHomeFragment.this.getActivity(), WrongTopicHomeFragment.this.mWrongTopicFragmentHomeRv, null, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, new Callback() {
                    @Override
                    public void run() {
                        WrongTopicHomeFragment.this.refreshData2();
                    }
                });
                return super.handleError(th);
            }

            @Override
            protected void onSuccess(WrongQuestionHomeBean wrongQuestionHomeBean) {
                WrongTopicHomeFragment.this.finishRefreshing();
                WrongTopicHomeFragment.this.homeBean = wrongQuestionHomeBean;
                if (wrongQuestionHomeBean != null && wrongQuestionHomeBean.newWrongQuestionNum > 0) {
                    AppUtils.showTextToast("新增" + wrongQuestionHomeBean.newWrongQuestionNum + "道错题");
                }
                // Replies for another subject are dropped: the lists, the UI and pageNum stay
                // unchanged, though homeBean has already been replaced.
                if (wrongQuestionHomeBean.subjectId == WrongTopicHomeFragment.this.subjectCode) {
                    // A non-zero periodCode, or a reply without questionList, means grouped
                    // results. nextSearchList is refilled, or left as it is if the reply carries
                    // no groups.
                    if (WrongTopicHomeFragment.this.periodCode != 0 || wrongQuestionHomeBean.questionList == null) {
                        List list = wrongQuestionHomeBean.nextSearchList;
                        if (list != null) {
                            WrongTopicHomeFragment.this.nextSearchList.clear();
                            WrongTopicHomeFragment.this.nextSearchList.addAll(list);
                        }
                    } else {
                        // Page 1 replaces the rows and later pages append, so two replies of 15
                        // give 30 rows.
                        if (WrongTopicHomeFragment.this.pageNum == 1) {
                            WrongTopicHomeFragment.this.questionList.clear();
                        }
                        WrongTopicHomeFragment.this.questionList.addAll(wrongQuestionHomeBean.questionList);
                    }
                    // While reloading, the existing adapter is notified in place instead of being
                    // rebuilt by showQuestionList. The flag clears on the first accepted response.
                    if (WrongTopicHomeFragment.this.isReloading) {
                        WrongTopicHomeFragment.this.isReloading = false;
                        WrongTopicHomeFragment.this.updateCountText();
                        if (WrongTopicHomeFragment.this.questionAdapter != null) {
                            WrongTopicHomeFragment.this.questionAdapter.notifyDataSetChanged();
                        } else {
                            WrongTopicHomeFragment.this.showQuestionList();
                        }
                    } else {
                        WrongTopicHomeFragment.this.showQuestionList();
                    }
                    // Shows the no-data state whenever questionList is empty, including in group
                    // mode.
                    if (WrongTopicHomeFragment.this.questionList.size() <= 0) {
                        PushNotificationHandler.showEmptyState(WrongTopicHomeFragment.this.getActivity(), WrongTopicHomeFragment.this.mWrongTopicFragmentHomeRv, null, XEmptyView.EmptyStateEnum.NO_DATA, XEmptyView.ImageEnum.NO_DATA_BLUE, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, null);
                    }
                    // Incremented only for accepted replies, so a dropped reply does not skip a
                    // page.
                    WrongTopicHomeFragment.this.pageNum++;
                }
            }
        };
        ((WrongTopicBookPresenter) this.presenter).wrongTopicHomeList.observeState(this, homeListObserver);
        StateDataObserver<Boolean> stateDataObserver2 = new StateDataObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean bool) {
                WrongTopicHomeFragment.this.finishRefreshing();
                // currentIndex -1 means no row was tapped, so the reply changes nothing.
                int index = WrongTopicHomeFragment.this.currentIndex;
                if (index != -1) {
                    // Marks the tapped row as collected. The count rises by one and the popup icon
                    // updates only when questionAdapter exists.
                    WrongTopicHomeFragment.this.questionList.get(index).isCollected = true;
                    if (WrongTopicHomeFragment.this.questionAdapter != null) {
                        WrongTopicHomeFragment.this.questionAdapter.notifyDataSetChanged();
                        WrongTopicHomeFragment.this.updateCollectCount(++WrongTopicHomeFragment.this.collectCount);
                        FrameLayout frameLayout = WrongTopicHomeFragment.this.wrongTopicDialog;
                        if (frameLayout != null && frameLayout.isShown()) {
                            WrongTopicHomeFragment.this.wrongTopicDialog.setImgCollect(true);
                        }
                    }
                }
            }
        };
        ((WrongTopicBookPresenter) this.presenter).wrongCollect.observeState(this, stateDataObserver2);
        StateDataObserver<Object> stateDataObserver3 = new StateDataObserver<Object>() {
            @Override
            protected void onSuccess(Object obj) {
                WrongTopicHomeFragment.this.finishRefreshing();
                WrongTopicHomeFragment.this.hideLoading();
                int index = WrongTopicHomeFragment.this.currentIndex;
                if (index != -1) {
                    // Mirrors the collect observer: it clears the flag and lowers the count by
                    // one.
                    WrongTopicHomeFragment.this.questionList.get(index).isCollected = false;
                    if (WrongTopicHomeFragment.this.questionAdapter != null) {
                        WrongTopicHomeFragment.this.questionAdapter.notifyDataSetChanged();
                        WrongTopicHomeFragment.this.updateCollectCount(--WrongTopicHomeFragment.this.collectCount);
                        FrameLayout frameLayout = WrongTopicHomeFragment.this.wrongTopicDialog;
                        if (frameLayout != null && frameLayout.isShown()) {
                            WrongTopicHomeFragment.this.wrongTopicDialog.setImgCollect(false);
                        }
                    }
                }
            }
        };
        ((WrongTopicBookPresenter) this.presenter).cancelWrongCollect.observeState(this, stateDataObserver3);
    }

    /**
     * Builds or refreshes the list for the current mode. It does nothing once the fragment has no
     * activity or its views are unbound.
     */
    private void showQuestionList() {
        if (getActivity() != null && mWrongTopicFragmentHomeRv != null) {
            updateCountText();
            // Every adapter built below gets this empty view.
            XEmptyView xEmptyView = new XEmptyView(getActivity());
            xEmptyView.setStateImageResource(R.drawable.bg_wrong_question_nothing);
            xEmptyView.setStateText("还没有错题哦，快去做" + WordReplaceUtils.getPracticeLabel() + "吧~");
            xEmptyView.setStateTextColor(AppUtils.getColorRes(R.color.a5));
            // periodCode 0 is the paged question mode. A null homeBean leaves the list as it is.
            if (this.periodCode == 0) {
                final WrongQuestionHomeBean wrongQuestionHomeBean = this.homeBean;
                if (wrongQuestionHomeBean != null) {
                    // A new QuestionAdapter is built for page 1, or when none exists. Later pages
                    // only notify the existing adapter, which shares questionList.
                    if (this.questionAdapter == null || this.pageNum == 1) {
                        this.questionAdapter = new QuestionAdapter(R.layout.wrong_question_list_item, this.questionList, this.subjectName);
                        // Without a next page, load more is turned off and the tips footer is
                        // shown.
                        if (!wrongQuestionHomeBean.hasNextPage) {
                            addDefaultFooter();
                            this.smartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            this.smartRefreshLayout.setEnableLoadMore(true);
                        }
                        this.mWrongTopicFragmentHomeRv.setAdapter(this.questionAdapter);
                        this.mWrongTopicFragmentHomeRv.setLayoutManager(new XLinearLayoutManager(getActivity()));
                        this.questionAdapter.setEmptyView(xEmptyView);
                        this.questionAdapter.bindToRecyclerView(this.mWrongTopicFragmentHomeRv);
                        // Row taps fetch the question's detail, and the popup opens when the
                        // detail observer fires.
                        this.questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                long questionCollectionId = WrongTopicHomeFragment.this.questionList.get(position).questionCollectionId;
                                WrongTopicHomeFragment.this.selectedQuestion = WrongTopicHomeFragment.this.questionList.get(position);
                                WrongTopicHomeFragment.this.currentIndex = position;
                                WrongTopicHomeFragment.this.loadWrongDetail(questionCollectionId);
                            }
                        });
                    } else {
                        if (!wrongQuestionHomeBean.hasNextPage) {
                            addDefaultFooter();
                            this.smartRefreshLayout.setEnableLoadMore(false);
                        }
                        this.questionAdapter.notifyDataSetChanged();
                    }
                    // Set on every call, replacing the earlier listener. Only taps on
                    // act_question_item_analyze act, and they toggle collect for that row.
                    this.questionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                            WrongTopicHomeFragment.this.collectAnimView = (SVGAImageView) view.findViewById(R.id.collectAnimView);
                            WrongTopicHomeFragment.this.collectImage = (ImageView) view.findViewById(R.id.collectImage);
                            if (view.getId() == R.id.act_question_item_analyze) {
                                long questionCollectionId = WrongTopicHomeFragment.this.questionList.get(position).questionCollectionId;
                                boolean isCollected = WrongTopicHomeFragment.this.questionList.get(position).isCollected;
                                WrongTopicHomeFragment.this.currentIndex = position;
                                // Rows that are already collected are uncollected without the
                                // animation.
                                if (isCollected) {
                                    WrongTopicHomeFragment.this.uncollectQuestion(questionCollectionId);
                                    return;
                                }
                                // The icon hides and the animation plays before the collect
                                // request is sent, not after it succeeds.
                                WrongTopicHomeFragment.this.collectImage.setVisibility(View.GONE);
                                WrongTopicHomeFragment.this.playCollectAnimation(WrongTopicHomeFragment.this.collectAnimView);
                                WrongTopicHomeFragment.this.collectQuestion(questionCollectionId);
                            }
                        }
                    });
                    return;
                }
                return;
            }
            // typeCode 1 shows knowledge groups with load more off. Any other type shows period
            // groups with the tips footer.
            if (this.typeCode == 1) {
                BaseQuickAdapter<WrongQuestionHomeBean.SourceGroup, BaseViewHolder> knowledgeAdapter = new WrongKnowledgeAdapter(R.layout.wrong_knowledge_list_item, this.nextSearchList);
                this.mWrongTopicFragmentHomeRv.setAdapter(knowledgeAdapter);
                this.mWrongTopicFragmentHomeRv.setLayoutManager(new XLinearLayoutManager(getActivity()));
                knowledgeAdapter.setEmptyView(xEmptyView);
                knowledgeAdapter.bindToRecyclerView(this.mWrongTopicFragmentHomeRv);
                this.smartRefreshLayout.setEnableLoadMore(false);
                knowledgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        WrongQuestionHomeBean.SourceGroup sourceGroup = WrongTopicHomeFragment.this.nextSearchList.get(position);
                        WrongTopicHomeFragment.this.openWrongDetail(sourceGroup);
                    }
                });
            } else {
                WrongPeriodAdapter wrongPeriodAdapter = new WrongPeriodAdapter(R.layout.wrong_period_list_item, this.nextSearchList);
                this.mWrongTopicFragmentHomeRv.setAdapter(wrongPeriodAdapter);
                this.mWrongTopicFragmentHomeRv.setLayoutManager(new XLinearLayoutManager(getActivity()));
                wrongPeriodAdapter.setEmptyView(xEmptyView);
                wrongPeriodAdapter.bindToRecyclerView(this.mWrongTopicFragmentHomeRv);
                wrongPeriodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        WrongQuestionHomeBean.SourceGroup sourceGroup = WrongTopicHomeFragment.this.nextSearchList.get(position);
                        WrongTopicHomeFragment.this.openWrongDetail(sourceGroup);
                    }
                });
                addCustomFooter(wrongPeriodAdapter);
                this.smartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Decodes the asset on each call and plays it once. setClearsAfterStop(false) keeps the last
     * frame visible, and decode errors are ignored.
     */
    private void playCollectAnimation(final SVGAImageView animView) {
        new SVGAParser(getActivity()).decodeFromAssets("wrong_collect.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoEntity) {
                // animView is null when the tapped child view held no collectAnimView.
                if (animView != null) {
                    animView.setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(videoEntity);
                    animView.setImageDrawable(drawable);
                    animView.setScaleType(ImageView.ScaleType.FIT_START);
                    animView.setClearsAfterStop(false);
                    animView.setLoops(1);
                    animView.startAnimation();
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Opens the group's question list with the current filters. typeCode 1 groups send no time
     * range, while other groups also send their start and end wrong times.
     */
    private void openWrongDetail(WrongQuestionHomeBean.SourceGroup sourceGroup) {
        Intent intent = new Intent(getActivity(), WrongTopicDetailActivity.class);
        if (this.typeCode == 1) {
            intent.putExtra("abilityCode", this.abilityCode);
        } else {
            intent.putExtra("startWrongTime", sourceGroup.startWrongTime);
            intent.putExtra("endWrongTime", sourceGroup.endWrongTime);
            intent.putExtra("abilityCode", this.abilityCode);
        }
        intent.putExtra("difficultCode", this.difficultCode);
        intent.putExtra("periodCode", this.periodCode);
        intent.putExtra("subjectCode", this.subjectCode);
        intent.putExtra("typeCode", this.typeCode);
        intent.putExtra("yearCode", this.yearCode);
        intent.putExtra("title", sourceGroup.name);
        intent.putExtra("showStartWrongTime", sourceGroup.showStartWrongTime);
        intent.putExtra("showEndWrongTime", sourceGroup.showEndWrongTime);
        intent.putExtra("subjectName", this.subjectName);
        intent.putExtra("subjectId", this.subjectId);
        startActivity(intent);
    }

    /**
     * The host must be WrongTopicBookHomeActivity, or the cast throws ClassCastException.
     */
    private void updateCollectCount(int count) {
        this.collectCount = count;
        ((WrongTopicBookHomeActivity) getActivity()).setCollectCount(this.collectCount);
    }

    /**
     * Builds the header text from homeBean and does nothing before the first reply.
     */
    private void updateCountText() {
        if (this.homeBean != null) {
            String countText = "总共收录" + this.homeBean.totalQuestionNum + "道错题，已纠正确" + this.homeBean.correctQuestionNum + "题";
            // Colours both numbers, locating each by the characters around it. For
            // "总共收录12道错题，已纠正确5题" the first span runs from index 4 to 6 ("12") and the second from
            // 14 to 15 ("5").
            SpannableString countSpan = AppUtils.applyTextSpan(AppUtils.createTextSpan(countText, countText.indexOf("录") + 1, countText.indexOf("道"), getResources().getColor(R.color.c1), -1), countText.indexOf("正确") + 2, countText.lastIndexOf("题"), getResources().getColor(R.color.c1), -1);
            this.mWrongQuestionCount.setText(countSpan);
            // Resets collectCount to the server's value, replacing the local one-step changes.
            updateCollectCount(this.homeBean.collectQuestionNum);
        }
    }

    /**
     * Opens a new popup only when none is showing, so a detail reply that arrives while the popup
     * is open is ignored.
     */
    private void showWrongDialog(WrongQuestionDetailBean wrongQuestionDetailBean) {
        BasePopupView popupView = this.wrongTopicDialog;
        if (popupView == null || !popupView.isShow()) {
            // currentIndex + 1 is passed, so the first row gives 1.
            this.wrongTopicDialog = new WrongTopicDialog(getActivity(), wrongQuestionDetailBean, false, this.selectedQuestion, this.currentIndex + 1, new WrongTopicDialog.CollectListener() {
                @Override
                public void onCollectChanged(boolean isCollected) {
                    // isCollected is the current collected state. true means uncollect.
                    if (isCollected) {
                        WrongTopicHomeFragment.this.uncollectQuestion(WrongTopicHomeFragment.this.currentCollectionId);
                        return;
                    }
                    WrongTopicHomeFragment.this.collectQuestion(WrongTopicHomeFragment.this.currentCollectionId);
                }

                @Override
                public void onStartDo(long questionCollectionId) {
                    // Starts answering from this question with the current filters and SOURCE1,
                    // then closes the popup if it is still showing.
                    WrongTopicBookGetDataBean wrongTopicBookGetDataBean = new WrongTopicBookGetDataBean(WrongTopicHomeFragment.this.typeCode, WrongTopicHomeFragment.this.difficultCode, WrongTopicHomeFragment.this.periodCode, WrongTopicHomeFragment.this.subjectCode,
                            WrongTopicHomeFragment.this.yearCode, WrongTopicBookGetDataBean.SOURCE1, questionCollectionId, WrongTopicHomeFragment.this.abilityCode);
                    WrongTopicHomeFragment.this.startAnswerActivity(wrongTopicBookGetDataBean);
                    if (WrongTopicHomeFragment.this.wrongTopicDialog == null || !WrongTopicHomeFragment.this.wrongTopicDialog.isShow()) {
                        return;
                    }
                    WrongTopicHomeFragment.this.wrongTopicDialog.dismiss();
                }
            });
            new XPopup.Builder(getActivity()).enableDrag(false).asCustom(this.wrongTopicDialog).show();
        }
    }

    /**
     * The cancelWrongCollect observer applies the result to the row at currentIndex.
     */
    private void uncollectQuestion(long collectionId) {
        presenter.cancelWrongCollect(collectionId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wrong_topic_fragment_home;
    }

    @Override
    protected void initView2(Bundle bundle, View view) {
        // Creates the presenter here, so observeLiveData and every load must come after it.
        // Missing arguments leave subjectCode and yearCode at -1, which blocks refreshData2.
        this.presenter = new WrongTopicBookPresenter();
        this.subjectCode = getArguments().getLong("subjectCode", -1);
        this.subjectName = getArguments().getString("subjectName");
        this.subjectId = getArguments().getInt("subjectId");
        this.yearCode = getArguments().getLong("yearCode", -1);
        this.questionList = new ArrayList<>();
        this.nextSearchList = new ArrayList<>();
        observeLiveData();
    }

    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return this.smartRefreshLayout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(WrongTopicBookGetDataBean wrongTopicBookGetDataBean) {
        this.typeCode = wrongTopicBookGetDataBean.type;
        if (this.typeCode != 0) {
            this.pageSize = 100;
        } else {
            this.pageSize = 15;
        }
        this.periodCode = wrongTopicBookGetDataBean.period;
        this.difficultCode = wrongTopicBookGetDataBean.difficulty;
        this.yearCode = wrongTopicBookGetDataBean.year;
        this.abilityCode = wrongTopicBookGetDataBean.abilityCode;
        this.smartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVipEvent(WrongBean wrongBean) {
        reloadFirstPage();
    }

    @Override
    public void loadMoreData() {
        loadWrongTopicList();
    }

    @Override
    public void refreshData2() {
        if (this.yearCode == -1 || this.subjectCode == -1) {
            finishRefreshing();
            return;
        }
        this.pageNum = 1;
        if (this.questionAdapter != null) {
            this.questionAdapter.removeAllFooterView();
        }
        this.smartRefreshLayout.setEnableLoadMore(true);
        loadWrongTopicList();
    }

    /**
     * The wrongCollect observer applies the result to the row at currentIndex.
     */
    private void collectQuestion(long collectionId) {
        presenter.loadWrongCollect(collectionId);
    }
}
