/*
 * Shows an answer-analysis screen for one timed training item and fills it from a presenter call.
 * initView must run first: it creates and attaches the presenter, reads the type and two beans
 * from the launching intent, and builds both adapters in initListener, all of which onRefresh and
 * initViewByBean depend on. onRefresh asks the presenter for a summary. initViewByBean turns that
 * summary into three HTML-styled texts and refills the lists behind the error-detail and
 * recommended-video RecyclerViews. Tapping an error row or the view_10 control opens
 * AnswerDetailActivity3 with the received extras passed on, and tapping a video card opens the
 * full-screen player.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.contract2.PracticeView;
import com.pelnoren.topstudent.presenter.limit_time_train.LimitStuVideoPresenter;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.limit_time_train.LimitQuestionDetailBean;
import com.pelnoren.topstudent.bean.limit_time_train.SelectTopThreeQuestionBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.other.MinClassCardBinder;
import com.pelnoren.topstudent.view.activity.common.SimpleFullScreenVideoPlayActivity;

import java.util.ArrayList;
import java.util.List;

//限时训练-备考特训 掌握分析
public class LimitSpecialAnswerAnalysisActivity extends BaseMvpActivity<LimitStuVideoPresenter> implements PracticeView {
    @BindView(R.id.smart_refresh_layout_3)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title)
    CustomFontTextView tv_title;
    @BindView(R.id.cftv_analysis_score_detail)
    CustomFontTextView cftv_analysis_score_detail;
    @BindView(R.id.mll_error_knowledge)
    MyLinearLayout mll_error_knowledge;
    @BindView(R.id.rv_error_knowledge)
    RecyclerView rv_error_knowledge;
    /**
     * Created in initListener over errorDetailsBeanList, so it stays null if initView finishes
     * early on a null intent.
     */
    private BaseQuickAdapter<LimitQuestionDetailBean, BaseViewHolder> baseErrorDetailsQuickAdapter;
    @BindView(R.id.cftv_analysis_secret_text)
    CustomFontTextView cftv_analysis_secret_text;
    @BindView(R.id.cftv_analysis_raise)
    CustomFontTextView cftv_analysis_raise;
    @BindView(R.id.rv_analysis_videolist)
    RecyclerView rv_analysis_videolist;
    private BaseQuickAdapter<MinClassBean, BaseViewHolder> baseVideoQuickAdapter;

    /**
     * Both beans are read from intent extras in initView and passed on unchanged to
     * AnswerDetailActivity3.
     */
    private SubmitAnswerAllBean submitAnswerAllBean;
    private LimitTimeTrainBean limitTimeTrainBean; //传递的父项目
    /**
     * Shared with baseErrorDetailsQuickAdapter. It is only cleared and refilled, never reassigned,
     * so the adapter keeps showing this same list.
     */
    private List<LimitQuestionDetailBean> errorDetailsBeanList = new ArrayList<>();
    /**
     * Backs baseVideoQuickAdapter and is also indexed by position in the child-click handler, so
     * it must match what the adapter shows.
     */
    private List<MinClassBean> errorVideoList = new ArrayList<>();
    /**
     * Comes from the "type" extra, defaulting to 1. It is sent to the presenter and forwarded to
     * the detail screen.
     */
    private int type;

    @Override
    public void onRefresh() {
        showLoading();
        // The request needs limitTimeTrainBean, so the LimitTimeTrainBean extra must have been
        // supplied. Both callbacks stop the loading state, whether the call succeeds or fails.
        mPresenter.sendLimitVideos(new ApiListener() {
            @Override
            public void onSuccess(Object dataBean) {
                finishLoad2();
                // The response is expected to be a SelectTopThreeQuestionBean; any other type
                // would throw ClassCastException here.
                SelectTopThreeQuestionBean mBean = (SelectTopThreeQuestionBean) dataBean;
                initViewByBean(mBean);
            }

            @Override
            public void onError(Object error) {
                finishLoad2();
                // Stops the indicator first, then falls back to the listener's default error
                // handling.
                super.onError(error);
            }
        }, type, limitTimeTrainBean.classLogDetailId);
    }

    /**
     * Left empty because this screen gets its data through the ApiListener in onRefresh instead.
     */
    @Override
    public void onSuccess(Object data) {

    }

    /**
     * There is no paging: the whole analysis arrives in one response.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    private void finishLoad2() {
        finishLoad();
    }

    /**
     * 跳转到AnswerDetailActivity3
     */
    private void goAnswerDetailActivity3() {
        // Passes on the same three extras this screen received, under the same keys.
        Intent intent = new Intent(this, AnswerDetailActivity3.class);
        intent.putExtra("SubmitAnswerAllBean", submitAnswerAllBean);
        intent.putExtra("LimitTimeTrainBean", limitTimeTrainBean);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void goSimpleFullScreenVideoPlayActivity(MinClassBean minClassBean) {
        Intent intent = new Intent(this, SimpleFullScreenVideoPlayActivity.class);
        intent.putExtra("MinClassBean", minClassBean);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_limit_special_answer_analysis;
    }

    @Override
    public void initView(Bundle bundle) {
        // The presenter is attached before anything else so that later calls to mPresenter find a
        // view.
        mPresenter = new LimitStuVideoPresenter();
        mPresenter.attachView(this);
        Intent intent = getIntent();
        // A missing intent closes the screen before any field is read. The return also skips
        // initListener, so neither adapter is created.
        if (null == intent) {
            finish();
            return;
        }
        type = intent.getIntExtra("type", 1);
        submitAnswerAllBean = (SubmitAnswerAllBean) intent.getSerializableExtra("SubmitAnswerAllBean");
        limitTimeTrainBean = (LimitTimeTrainBean) intent.getSerializableExtra("LimitTimeTrainBean");
        // The title is fixed. The list contents arrive later through onRefresh.
        tv_title.setText("答题分析");
        initListener();
    }

    /**
     * A null summary leaves every view as it was.
     */
    private void initViewByBean(SelectTopThreeQuestionBean mBean) {
        if (mBean != null) {
            // White myfont tags wrap the total count, the wrong count and the lost marks, with
            // errorMarks formatted to one decimal. For example, totalSize 10, errorSize 2 and
            // errorMarks 5 render as 10 questions, 2 wrong and 5.0 marks lost.
            String question_sum = "本" + WordReplaceUtils.getPracticeLabel() + "共<myfont color='" + AppUtils.getResString(R.color.white) + "'>" + mBean.totalSize + "</myfont>道题，答错<myfont color='" + AppUtils.getResString(R.color.white) + "'>" + mBean.errorSize + "</myfont>题，共失分<myfont color='" + AppUtils.getResString(R.color.white) + "'>" + FormatUtils.formatOneDecimal(mBean.errorMarks) + "</myfont>分";
            AppUtils.setHtmlTextPlain(cftv_analysis_score_detail, question_sum, false);
            // The grade name comes from the cached current student, not from the response.
            StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
            String secret_text = "该类题在<myfont color='" + AppUtils.getResString(R.color.white) + "'>" + studentBean.gradeName + "期末考试中</myfont>通常占比较高,推荐你使用<myfont color='" + AppUtils.getResString(R.color.white) + "'>提分秘籍</myfont>对其强化" + WordReplaceUtils.getPracticeLabel() + "！";
            AppUtils.setHtmlTextPlain(cftv_analysis_secret_text, secret_text, false);
            // With errorSize 0, only mBean.percent is shown, in orange. Otherwise it is embedded
            // in a sentence built with the mentor label.
            String raise = mBean.errorSize == 0 ? "<font color='" + AppUtils.getResString(R.color.color_FF8A2A) + "'>" + mBean.percent + "</font>" : "提升后将有<myfont color='" + AppUtils.getResString(R.color.color_FF8A2A) + "' >" + mBean.percent + "</myfont>的" + WordReplaceUtils.getMentorLabel() + "被你甩在身后！";
            AppUtils.setHtmlTextPlain(cftv_analysis_raise, raise, false);
            // Clearing and then refilling keeps the list instance the adapter holds. A null
            // errorDetails leaves the list empty.
            errorDetailsBeanList.clear();
            List<LimitQuestionDetailBean> errorDetails = mBean.errorDetails;
            if (null != errorDetails) {
                errorDetailsBeanList.addAll(errorDetails);
            }
            // The whole error-knowledge block is hidden when there are no error rows.
            if (errorDetailsBeanList.size() > 0) {
                mll_error_knowledge.setVisibility(View.VISIBLE);
            } else {
                mll_error_knowledge.setVisibility(View.GONE);
            }
            baseErrorDetailsQuickAdapter.notifyDataSetChanged();
            //初始化推荐视频列表
            errorVideoList.clear();
            // A null video list leaves the list empty, and unlike the error block the video list
            // is never hidden.
            List<MinClassBean> errorVideoList2 = mBean.errorVideoList;
            if (null != errorVideoList2) {
                errorVideoList.addAll(errorVideoList2);
            }
            baseVideoQuickAdapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        // Each error row shows a result icon chosen from item.results, the knowledge text and the
        // marks.
        baseErrorDetailsQuickAdapter = new BaseQuickAdapter<LimitQuestionDetailBean, BaseViewHolder>(R.layout.item_of_limit_special_analysis_error, errorDetailsBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, LimitQuestionDetailBean item) {
                //对错头像:1正确 ;其他错误
                if (item.results == 1) {
                    helper.setImageResource(R.id.helper_id, R.mipmap.ic_error2);
                } else {
                    helper.setImageResource(R.id.helper_id, R.mipmap.ic_correct2);
                }
                //知识点
                helper.setText(R.id.helper_id_2, item.knowledges);
                // marks passes through Double.valueOf, is formatted to one decimal, and gets the 分
                // suffix appended.
                helper.setText(R.id.helper_id_3, FormatUtils.formatOneDecimal(Double.valueOf(item.marks)) + "分");
            }
        };
        // Every row opens the same detail screen, whatever its position.
        baseErrorDetailsQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到AnswerDetailActivity3
                goAnswerDetailActivity3();
            }
        });
        rv_error_knowledge.setLayoutManager(new XLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_error_knowledge.setAdapter(baseErrorDetailsQuickAdapter);

        baseVideoQuickAdapter = new BaseQuickAdapter<MinClassBean, BaseViewHolder>(R.layout.item_of_analysis_video_list, errorVideoList) {
            @Override
            protected void convert(BaseViewHolder helper, MinClassBean item) {
                //设置卡片
                MinClassCardBinder.bind(helper, item, false);
                // Registering fl_play_video makes its clicks reach the item-child listener below.
                helper.addOnClickListener(R.id.fl_play_video);
            }
        };
        baseVideoQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both ids open the player for the video at the clicked position; any other id is
                // ignored.
                switch (view.getId()) {
                    case R.id.fl_play_video:
                    case R.id.sCardView:
                        goSimpleFullScreenVideoPlayActivity(errorVideoList.get(position));
                        break;
                }
            }
        });
        rv_analysis_videolist.setLayoutManager(new XLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_analysis_videolist.setAdapter(baseVideoQuickAdapter);
    }

    /**
     * These clicks are wired by the generated binding class. Back delegates to onBackPressed.
     */
    @OnClick({R.id.iv_back, R.id.view_10})
    public void OnViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.view_10:
                //跳转到AnswerDetailActivity3
                goAnswerDetailActivity3();
                break;
        }
    }

}
