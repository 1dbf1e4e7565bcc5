/*
 * Shows a paged list of wrong questions for the filters passed in the launching Intent, under a
 * header that counts total, corrected and remaining questions. initView reads the extras and asks
 * the presenter for page one. Observers on the presenter's live-data fields then fill the shared
 * questionList, build or refresh the QuestionAdapter and advance the page counter. Tapping a row
 * loads its detail into a popup, and the row's collect button or the popup toggles a favourite
 * flag. Both paths record the row in collectIndex so the collect observers know which entry to
 * update. A WrongBean event reloads every row already shown in one request.
 */
package com.pelnoren.topstudent.view.activity.wrong_topic_book;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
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
import com.pelnoren.topstudent.presenter.wrong_topic_book.WrongTopicBookPresenter;
import com.pelnoren.topstudent.view.papertrain.QuestionAdapter;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.WrongTopicDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WrongTopicDetailActivity extends BaseMvpActivity<WrongTopicBookPresenter> implements BaseView {

    @BindView(R.id.pass_test)
    TextView passTest;
    @BindView(R.id.mCheckTestType)
    LinearLayout mCheckTestType;
    @BindView(R.id.mTrainMidLastTest_back)
    ImageView mTrainMidLastTestBack;
    @BindView(R.id.mMidLastTestTitleName)
    TextView mMidLastTestTitleName;
    @BindView(R.id.mMidLastTestTitle2)
    TextView mMidLastTestTitle2;
    @BindView(R.id.title_icon)
    ImageView titleIcon;
    @BindView(R.id.mTitleView)
    ConstraintLayout mTitleView;
    @BindView(R.id.mWrongQuestionCount)
    CustomFontTextView mWrongQuestionCount;
    @BindView(R.id.mWrongTopicRv)
    RecyclerView mWrongTopicRv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Popup for the tapped question; it is kept so collect results can update its icon and so a
     * second detail does not open over one that is showing.
     */
    WrongTopicDialog testDetailDialog;
    /**
     * Filter codes sent with every list request; getInitData replaces these defaults with the
     * Intent extras, using its own fallback values.
     */
    private long subjectCode = -1;
    private long typeCode = 0;
    private long yearCode = -1;
    private long periodCode = 0;
    private String difficultCode = "0";
    int abilityCode = 0;
    String endWrongTime = "";
    String startWrongTime = "";
    /**
     * Page size; doAllPageRefresh raises it to the number of rows on screen, and nothing sets it
     * back to 15 afterwards.
     */
    int limit=15;
    /**
     * Next page to request; page 1 means the rows are replaced, and each successful list result
     * adds one.
     */
    int page=1;
    private int subjectId;
    /**
     * Position in questionList of the row last tapped or collected, or -1 before any; the collect
     * observers and the popup's question number read it.
     */
    int collectIndex = -1;
    String title;
    String showStartWrongTime, showEndWrongTime, subjectName;
    /**
     * Set by doAllPageRefresh so the next list result refreshes the header and rows in place
     * instead of going through initRv.
     */
    private boolean isCollectRefresh = false;

    QuestionAdapter wrongTopicHome2Adapter;
    WrongQuestionHomeBean mWrongQuestionHomeBean;
    /**
     * Rows of every page loaded so far; the adapter is built on this same list, so changes here
     * appear after a notify.
     */
    public List<WrongQuestionHomeBean.QuestionItem> questionList;
    /**
     * Id of the question whose detail was last requested; the popup's collect toggle acts on it.
     */
    private long questionListId;
    WrongQuestionHomeBean.QuestionItem questionListBean;
    @Override
    public int getLayoutId() {
        return R.layout.wrong_topic_detail_activity;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist before the loaders below run, since getListData and
        // initObserver both use it.
        mPresenter = new WrongTopicBookPresenter();
        questionList = new ArrayList<>();
        smartRefreshLayout.setEnableLoadMore(true);
        getInitData();
        initTitle();
        initData();
        initObserver();
    }


    @Override
    public void onSuccess(Object o) {

    }


    /**
     * Copies the filter and display values from the Intent; a missing string extra leaves the
     * field null.
     */
    private void getInitData() {
        typeCode = getIntent().getLongExtra("typeCode", 0);
        abilityCode = getIntent().getIntExtra("abilityCode", 0);
        startWrongTime = getIntent().getStringExtra("startWrongTime");
        endWrongTime = getIntent().getStringExtra("endWrongTime");
        difficultCode = getIntent().getStringExtra("difficultCode");
        periodCode = getIntent().getLongExtra("periodCode", -1);
        subjectCode = getIntent().getLongExtra("subjectCode", -1);
        yearCode = getIntent().getLongExtra("yearCode", -1);
        title = getIntent().getStringExtra("title");
        showStartWrongTime = getIntent().getStringExtra("showStartWrongTime");
        showEndWrongTime = getIntent().getStringExtra("showEndWrongTime");
        subjectName = getIntent().getStringExtra("subjectName");
        subjectId = getIntent().getIntExtra("subjectId", 0);
    }

    private void initData() {
        getListData();
    }

    private void getListData() {
        // Sends every filter with the current page and limit; the result arrives through the
        // wrongTopicHomeList observer.
        mPresenter.loadWrongQuestionHome(abilityCode, difficultCode, endWrongTime, startWrongTime, limit, page, periodCode, subjectCode, typeCode, yearCode);
    }

    private void getWrongDetail(long id) {
        // Remembered so the popup's collect toggle acts on the same question.
        questionListId = id;
        mPresenter.loadWrongDetail(id);
    }

    private void initObserver() {
        mPresenter.wrongTopicHomeList.observeState(this, new StateDataObserver<WrongQuestionHomeBean>() {
            @Override
            protected void onSuccess(WrongQuestionHomeBean wrongQuestionHomeBean) {
                mWrongQuestionHomeBean = wrongQuestionHomeBean;
                // A page result is appended, and page 1 first empties the list so a refresh keeps
                // no old rows. A null bean or null list leaves the rows as they are but still ends
                // the loading indicator.
                if (wrongQuestionHomeBean != null) {
                    if (wrongQuestionHomeBean.questionList!=null){
                        if (page==1){
                            questionList.clear();
                        }
                        questionList.addAll(wrongQuestionHomeBean.questionList);
                    }
                }
                finishLoad();
                // After a full reload, only the title and the rows are refreshed. The existing
                // adapter is kept, so scroll position and footer stay. Without an adapter the list
                // is set up as on a normal load, and the flag is cleared in both cases.
                if (isCollectRefresh && wrongTopicHome2Adapter != null) {
                    setTitleData();
                    wrongTopicHome2Adapter.notifyDataSetChanged();
                } else {
                    initRv();
                }
                isCollectRefresh = false;
                // Incremented after initRv, so initRv still sees page 1 on a first load; the next
                // onLoadMore then asks for page 2.
                page++;
            }
        });
        mPresenter.wrongCollect.observeState(this, new StateDataObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean bean) {
                // With collectIndex at -1 no row has been chosen, and the result is ignored.
                // Otherwise that row is marked collected, and the popup icon is updated if the
                // popup is showing.
                if (collectIndex != -1) {
                    questionList.get(collectIndex).isCollected = true;
                    if (wrongTopicHome2Adapter != null) {
                        wrongTopicHome2Adapter.notifyDataSetChanged();
                    }
                    if (testDetailDialog != null) {
                        if (testDetailDialog.isShown()) {
                            testDetailDialog.setImgCollect(true);
                        }
                    }
                }
            }
        });
        mPresenter.cancelWrongCollect.observeState(this, new StateDataObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // Same as the collect observer, with the flag and icon cleared.
                if (collectIndex != -1) {
                    questionList.get(collectIndex).isCollected = false;
                    if (wrongTopicHome2Adapter != null) {
                        wrongTopicHome2Adapter.notifyDataSetChanged();
                    }
                    if (testDetailDialog != null) {
                        if (testDetailDialog.isShown()) {
                            testDetailDialog.setImgCollect(false);
                        }
                    }
                }
            }
        });
        mPresenter.wrongDetailData.observeState(this, new StateDataObserver<WrongQuestionDetailBean>() {
            @Override
            protected void onSuccess(WrongQuestionDetailBean wrongQuestionDetailBean) {
                // Stops the refresh indicators and opens the detail popup for the tapped question.
                finishLoad();
                hideLoading();
                showTestDetailPopupDialog(wrongQuestionDetailBean);
            }
        });
    }
    /**
     * On a first-page result, or when there is no adapter yet, a new adapter is created on
     * questionList and bound with its empty view and click listeners. On later pages the existing
     * adapter is only notified. In both branches, a result with hasNextPage false adds the
     * no-more-data footer and turns load-more off.
     */
    private void initRv() {
        initTitle();
        XEmptyView xEmptyView = new XEmptyView(this);
        xEmptyView.setStateImageResource(R.drawable.no_error_question_icon_new);
        // Empty view that the adapter shows when questionList has no rows.
        xEmptyView.setStateText("还没有错题哦，快去做"+ WordReplaceUtils.getPracticeLabel() +"吧~");
        xEmptyView.setStateTextColor(AppUtils.getColorRes(R.color.color_999999));
        // Without a result nothing is built, and the list stays as it was.
        if (mWrongQuestionHomeBean!=null){
            setTitleData();
            if (wrongTopicHome2Adapter==null || page==1){
                wrongTopicHome2Adapter = new QuestionAdapter(R.layout.wrong_question_detail_item,questionList,subjectName);
                if (!mWrongQuestionHomeBean.hasNextPage){
                    addFooter();
                    smartRefreshLayout.setEnableLoadMore(false);
                }else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                mWrongTopicRv.setAdapter(wrongTopicHome2Adapter);
                mWrongTopicRv.setLayoutManager(new XLinearLayoutManager(this));
                wrongTopicHome2Adapter.setEmptyView(xEmptyView);
                wrongTopicHome2Adapter.bindToRecyclerView(mWrongTopicRv);
                wrongTopicHome2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The row is recorded before the detail request, because the detail
                        // observer and the popup read questionListBean and collectIndex.
                        long questionId = questionList.get(position).questionCollectionId;
                        questionListBean = questionList.get(position);
                        collectIndex = position;
                        getWrongDetail(questionId);
                    }
                });
                wrongTopicHome2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Looked up inside the clicked child view, not the whole row.
                        SVGAImageView svgaImageView = view.findViewById(R.id.svgaImageView);
                        ImageView questionImgTip = view.findViewById(R.id.question_img_tip);
                        questionImgTip.setVisibility(View.GONE);
                        // Only the collect button toggles. Its current flag chooses between cancel
                        // and collect, and only collecting plays the animation; the observers then
                        // change the flag.
                        if (view.getId() == R.id.act_question_item_analyze) {
                            boolean isCollect = questionList.get(position).isCollected;
                            long questionId = questionList.get(position).questionCollectionId;
                            collectIndex = position;
                            if (isCollect) {
                                toCancelWrongCollect(questionId);
                            } else {
                                questionImgTip.setVisibility(View.GONE);
                                initSVG(svgaImageView);
                                toWrongCollect(questionId);
                            }
                        }
                    }
                });
            }else {
                if (!mWrongQuestionHomeBean.hasNextPage){
                    addFooter();
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                wrongTopicHome2Adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Decodes the asset asynchronously and plays it once. setClearsAfterStop(false) leaves the
     * last frame visible after it ends, and a decode error is ignored, so the row then shows no
     * animation.
     */
    private void initSVG(SVGAImageView svgaImageView) {
        SVGAParser svgaParser = new SVGAParser(this);
        svgaParser.decodeFromAssets("wrong_collect.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if (svgaImageView != null) {
                    svgaImageView.setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.setScaleType(ImageView.ScaleType.FIT_START);
                    svgaImageView.setClearsAfterStop(false);
                    svgaImageView.setLoops(1);
                    svgaImageView.startAnimation();
                }
            }

            @Override
            public void onError() {

            }
        });
    }
    /**
     * Builds the header from the latest counts and marks each number by finding it between fixed
     * characters. Example: total 20, corrected 5, remaining 15 gives "共收录20道错题，已纠错5题，剩余15题". The
     * first range runs from just after "录" (index 2) to "道" (index 5), so 3 to 5 covers "20". The
     * others run from after "纠错" to "题，剩余" and from after "剩余" to the last "题".
     */
    private void setTitleData(){
        String strNumber = "共收录"+mWrongQuestionHomeBean.totalQuestionNum+"道错题，已纠错"+mWrongQuestionHomeBean.correctQuestionNum+"题，剩余"+mWrongQuestionHomeBean.remainQuestionNum+"题";
        SpannableString spannableString = AppUtils.createTextSpan(strNumber,strNumber.indexOf("录")+1,strNumber.indexOf("道"),getResources().getColor(R.color.color_FFF10F), Color.WHITE);
        spannableString = AppUtils.setTextColorSpan(spannableString,strNumber.indexOf("纠错")+2,strNumber.indexOf("题，剩余"),getResources().getColor(R.color.color_FFF10F));
        spannableString = AppUtils.setTextColorSpan(spannableString,strNumber.indexOf("剩余")+2,strNumber.lastIndexOf("题"),getResources().getColor(R.color.color_FFF10F));
        mWrongQuestionCount.setText(spannableString);
    }

    private void goToWrongTopicBookAnswerQuestionActivity(WrongTopicBookGetDataBean wrongTopicBookGetDataBean) {
        startActivity(new Intent(this, WrongTopicBookAnswerQuestionActivity.class).putExtra("WrongTopicBookGetDataBean", wrongTopicBookGetDataBean));
    }

    private void toCancelWrongCollect(long questionId) {
        mPresenter.cancelWrongCollect(questionId);
    }

    private void toWrongCollect(long questionId) {
        mPresenter.loadWrongCollect(questionId);
    }

    @OnClick({R.id.mTrainMidLastTest_back, R.id.check_rank_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTrainMidLastTest_back:
                finish();
                break;
            case R.id.check_rank_layout:
                // Opens the rank screen for the subject id from the Intent.
                startActivity(new Intent(this, WrongTopicBookRankActivity.class).putExtra("subjectId", subjectId));
                break;
            default:
                break;
        }
    }

    private void initTitle() {
        // Falls back to the library's default label when no title extra was given.
        String wrongBookName = TextUtils.isEmpty(title)?WordReplaceUtils.getMistakeBookLabel():title;
        mMidLastTestTitleName.setText(subjectName + " - "+wrongBookName);
        mCheckTestType.setVisibility(View.INVISIBLE);
        mMidLastTestTitle2.setVisibility(View.VISIBLE);
        mMidLastTestTitle2.setText(showStartWrongTime + " - " + showEndWrongTime);
    }

    private void addFooter(){
        // Footer 80 dp high that marks the end of the list; onRefresh removes it so reloads do not
        // stack several.
        View view = getLayoutInflater().inflate(R.layout.no_more_data_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(80)));
        wrongTopicHome2Adapter.addFooterView(view);
    }

    /**
     * Delivered on the main thread, so the reload below can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVipEvent(WrongBean wb) {
        doAllPageRefresh();
    }

    /**
     * Reloads every shown row in one request from page 1, with limit set to the row count.
     * Example: after three pages of 15 there are 45 rows, so page 1 with limit 45 is requested,
     * and the observer refreshes the rows in place. An empty list keeps the current limit.
     */
    private void doAllPageRefresh() {//刷新全部页面
        isCollectRefresh = true;
        page = 1;
        if (!questionList.isEmpty()) {
            limit = questionList.size();
        }
        getListData();
    }

    private void showTestDetailPopupDialog(WrongQuestionDetailBean result) {
        // While a popup is showing, a new detail result is dropped rather than stacking a second
        // popup.
        if (testDetailDialog != null) {
            if (testDetailDialog.isShow()) {
                return;
            }
        }
        // collectIndex + 1 gives the dialog the row's 1-based position.
        testDetailDialog = new WrongTopicDialog(this, result, false,questionListBean, collectIndex + 1, new WrongTopicDialog.CollectListener() {
            @Override
            public void onCollectChanged(boolean collect) {
                // The argument is the current state, so true means the question is collected and
                // leads to a cancel.
                if (collect) {
                    toCancelWrongCollect(questionListId);
                } else {
                    toWrongCollect(questionListId);
                }
            }

            @Override
            public void onStartDo(long questionId) {
                // Passes this page's filters, the question id and a source constant to the
                // answering screen, then closes the popup.
                WrongTopicBookGetDataBean wrongTopicBookGetDataBean = new WrongTopicBookGetDataBean(typeCode, difficultCode, periodCode, subjectCode, yearCode, WrongTopicBookGetDataBean.SOURCE1, questionId, abilityCode);
                wrongTopicBookGetDataBean.startWrongTime = startWrongTime;
                wrongTopicBookGetDataBean.endWrongTime = endWrongTime;
                goToWrongTopicBookAnswerQuestionActivity(wrongTopicBookGetDataBean);
                if (testDetailDialog != null) {
                    if (testDetailDialog.isShow()) {
                        testDetailDialog.dismiss();
                    }
                }
            }
        });
        // Dragging the popup is turned off.
        new XPopup.Builder(this)
                .enableDrag(false)
                .asCustom(testDetailDialog)
                .show();
    }
    @Override
    public void onLoadMore() {
        getListData();
    }

    @Override
    public void onRefresh() {
        page=1;
        if (wrongTopicHome2Adapter!=null){
            wrongTopicHome2Adapter.removeAllFooterView();
        }
        smartRefreshLayout.setEnableLoadMore(true);
        getListData();
    }
}
