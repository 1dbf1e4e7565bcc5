/*
 * Runs the screen where a student watches a preview's short videos one at a time and opens the
 * practice questions tied to each video. initView reads the intent extras and sizes the player,
 * loadData wires up three lists (video cards, an indicator strip, a question grid), and the
 * network reply handled in onSuccess fills them through initViewByPreviewVideoBean. Viewing
 * progress is stored per video as an array of 10-second segments in the shared previewData field:
 * the player's callbacks update it, getPreviewData persists it, and apiVideoWatch reports it to
 * the server. The callbacks call apiVideoWatch on switching video, pausing, finishing, leaving
 * full screen, and every 5 seconds of playback. previewType selects which request set and id
 * (previewId for 0, secondTreeId for 1) every call uses.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.dialog.CommonDialog;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.preview.PreviewVideoBean2;
import com.pelnoren.topstudent.bean.preview.QuestionInfosBean;
import com.pelnoren.topstudent.bean.video.VideoViewBean;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.pelnoren.topstudent.entity.PreviewData;
import com.pelnoren.topstudent.event.RecordBean;
import com.pelnoren.topstudent.event.main.HomeRefreshEvent;
import com.pelnoren.topstudent.presenter.preview.PracticeViewModel;
import com.pelnoren.topstudent.view.activity.sign_in.StudyGiftCenterActivity2;
import com.pelnoren.topstudent.view.dialog.PreviewVideoSubmitDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassBeforePreviewVideoActivity extends BaseMvpActivity<PracticeViewModel> implements BaseView {
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_video_name)
    CustomFontTextView tv_video_name;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.standardGSYVideoPlayer)
    StandardGSYVideoPlayer standardGSYVideoPlayer;
    @BindView(R.id.aciv_exercises)
    AppCompatImageView aciv_exercises;
    @BindView(R.id.fl_preview_video_bg)
    FrameLayout fl_preview_video_bg;
    @BindView(R.id.llBtns)
    LinearLayout llBtns;
    @BindView(R.id.cftv_preview_practice_title)
    CustomFontTextView cftv_preview_practice_title;
    @BindView(R.id.cftv_video_detail_practice_total)
    CustomFontTextView cftv_video_detail_practice_total;
    @BindView(R.id.cftv_video_detail_practice_correct)
    CustomFontTextView cftv_video_detail_practice_correct;
    @BindView(R.id.cftv_video_detail_practice_error)
    CustomFontTextView cftv_video_detail_practice_error;
    @BindView(R.id.cftv_video_detail_practice_count)
    CustomFontTextView cftv_video_detail_practice_count;
    @BindView(R.id.rv_video_list)
    RecyclerView rv_video_list;
    @BindView(R.id.rvIndicator)
    RecyclerView rvIndicator;
    @BindView(R.id.rv_video_detail_practice)
    RecyclerView rv_video_detail_practice;
    @BindView(R.id.mll_video_list)
    MyLinearLayout mll_video_list;
    @BindView(R.id.cftv_preview_detail_endTime)
    CustomFontTextView cftv_preview_detail_endTime;
    @BindView(R.id.ll_preview_detail_endTime)
    LinearLayout ll_preview_detail_endTime;
    @BindView(R.id.mll_video_detail_practice)
    MyLinearLayout mll_video_detail_practice;
    @BindView(R.id.ll_video_detail_practice)
    LinearLayout ll_video_detail_practice;
    @BindView(R.id.cftv_preview_detail)
    MyTextView cftv_preview_detail;
    @BindView(R.id.mGetReward)
    SVGAImageView mGetReward;
    @BindView(R.id.actv_video_record)
    AppCompatTextView actv_video_record;

    @BindView(R.id.gp_video_state)
    Group gp_video_state;

    /**
     * Last detail reply; its questionMap is keyed by video id as a string and is read whenever the
     * selected video changes.
     */
    private PreviewVideoBean2 previewVideoBean;
    private BaseQuickAdapter<MinClassBean, BaseViewHolder> videoBaseQuickAdapter;
    private BaseQuickAdapter<MinClassBean, BaseViewHolder> indicatorAdapter;
    private BaseQuickAdapter<QuestionInfosBean, BaseViewHolder> practiceBaseQuickAdapter;

    /**
     * previewId identifies the preview when previewType is 0, secondTreeId when previewType is 1;
     * both are always forwarded to the next screens.
     */
    private int previewId, secondTreeId;
    private String showStarTime;
    private String showEndTime;
    private long starTime;
    private long endTime;
    /**
     * Player size in pixels: full screen width and a 16:9 height computed in initView.
     */
    private int videoW, videoH;
    /**
     * Index into videoList of the selected card; kept across refreshes and reset to 0 only when a
     * new reply has fewer videos.
     */
    private int selectVideoPos = 0;
    private OrientationUtils orientationUtils;
    /**
     * isPlay and playVideo become true once a video is prepared; isPause follows onResume/onPause,
     * and onConfigurationChanged passes rotation to the player only while isPlay is set and
     * isPause is not.
     */
    private boolean isPlay;
    private boolean playVideo;
    /**
     * Set when full screen is left so the next successful watch report reloads the page once; see
     * onRefreshPreviewVideoEvent.
     */
    private boolean isQuitFullScreen;
    private boolean isFullScreen;
    private boolean isPause;

    //当前选中的小视频 (默认selectVideoPos)
    private MinClassBean currentVideoItemBean;
    /**
     * Shared backing list for both the video card adapter and the indicator adapter, so one list
     * change needs both adapters notified.
     */
    private List<MinClassBean> videoList = new ArrayList<>();
    private List<QuestionInfosBean> practiceList = new ArrayList<>();

    /**
     * 0 and 1 are the only values with their own branches; other values keep mQuestionId at 0 and
     * make apiData send no request.
     */
    private int previewType = 0;// 预习类型

    /**
     * Set by a RecordBean event; onActivityResult refreshes only when this flag is set, then
     * clears it.
     */
    private boolean refreshPage;

    //记录操作
    private PreviewData previewData;

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_slv_record2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is attached before any request so that the replies from apiData reach
        // onSuccess and onError on this view.
        mPresenter = new PracticeViewModel();
        mPresenter.attachView(this);
        Intent intent = getIntent();
        if (intent != null) {
            previewType = intent.getIntExtra("previewType", 0);
            previewId = intent.getIntExtra("previewId", 0);
            secondTreeId = intent.getIntExtra("secondTreeId", 0);
            showStarTime = intent.getStringExtra("showStarTime");
            showEndTime = intent.getStringExtra("showEndTime");
            starTime = intent.getLongExtra("starTime", 0);
            endTime = intent.getLongExtra("endTime", 0);
            isHistory = intent.getIntExtra("isHistory", 1);
        }
        // mQuestionId is the preview key for the local progress store, so records saved under one
        // previewType are not found under the other.
        if (previewType == 1) {
            mQuestionId = secondTreeId;
        } else if (previewType == 0) {
            mQuestionId = previewId;
        }

        if (previewType == 1) {
            fl_preview_video_bg.removeAllViews();
            View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.relative_preview_video_bg2, null);
            fl_preview_video_bg.addView(view);

            mll_video_list.setBackgroundColor(AppUtils.getColorRes(R.color.white));
            mll_video_detail_practice.setBackgroundColor(AppUtils.getColorRes(R.color.white));
            cftv_preview_practice_title.setTextColor(AppUtils.getColorRes(R.color.black_25323B));
        } else {
            fl_preview_video_bg.removeAllViews();
            View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.relative_preview_video_bg2, null);
            fl_preview_video_bg.addView(view);


            mll_video_list.setBackgroundColor(AppUtils.getColorRes(R.color.white));
            mll_video_detail_practice.setBackgroundColor(AppUtils.getColorRes(R.color.white));
            cftv_preview_practice_title.setTextColor(AppUtils.getColorRes(R.color.black_25323B));
        }
        // The practice title shows the 1-based number of the selected video as a Chinese numeral,
        // starting at 1 for the first video.
        cftv_preview_practice_title.setText(WordReplaceUtils.getPracticeLabel() + "(" + AppUtils.numberToChinese(1) + ")");

        videoW = DensityUtils.getScreenWidth();
        // 16:9 height from the screen width, truncated; for a 1080 px wide screen this gives 1080
        // * 9 / 16 = 607.5, stored as 607.
        videoH = (int) (videoW * 9f / 16f);
        // The layout params object is edited in place without calling setLayoutParams, so the new
        // size applies at the next layout pass.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) standardGSYVideoPlayer.getLayoutParams();
        params.width = videoW;
        params.height = videoH;

        // initVideoPalyer must run before any video is set up, because setCurrentVideoPlayer casts
        // the thumbnail view to RoundedImageView.
        initVideoPalyer();
        loadData();
    }

    /**
     * Builds the adapters once; later data changes only refill videoList and practiceList and
     * notify the adapters.
     */
    private void loadData() {
        initPage();
        rv_video_list.setLayoutManager(new XLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvIndicator.setLayoutManager(new XLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Each indicator item shows its marker only for the selected video.
        indicatorAdapter = new BaseQuickAdapter<MinClassBean, BaseViewHolder>(R.layout.item_video_indicator2, videoList) {
            @Override
            protected void convert(BaseViewHolder helper, MinClassBean item) {
                helper.setVisible(R.id.rds_indicator, item.select);
            }
        };
        // Scrolls the indicator strip by the same horizontal distance as the video cards, so the
        // two lists move together only if their items share one width and spacing.
        rv_video_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                rvIndicator.scrollBy(dx, 0);
            }
        });
        rvIndicator.setAdapter(indicatorAdapter);
        rvIndicator.addItemDecoration(new ListSpacingDecoration(0, 0, DensityUtils.dpToPx(8)));
        rv_video_list.addItemDecoration(new ListSpacingDecoration(0, 0, DensityUtils.dpToPx(8)));
        (videoBaseQuickAdapter = new BaseQuickAdapter<MinClassBean, BaseViewHolder>(R.layout.item_video3, videoList) {
            @Override
            protected void convert(BaseViewHolder helper, MinClassBean item) {
                helper.addOnClickListener(R.id.rl_root);
                // Each card shows its cover, a selected mark, its 1-based number, and a play or
                // pause icon chosen by playState.
                GlideUtil.loadPlaceholderCenterCrop(item.coverUrl, R.drawable.preview_item_place_holder2, (ImageView) helper.getView(R.id.iv_cover));
                helper.setGone(R.id.view_select, item.select);
                helper.setText(R.id.tvIndex, "" + item.pos);
                helper.setImageResource(R.id.aciv_play, item.playState == 1 ? R.drawable.iv_video_play2 : R.drawable.iv_video_pause2);
                // rewardStatus 1 hides the notice area, 2 shows it with a lock icon, 3 hides it
                // again; other values leave the notice visible with the icon from the layout.
                if (item.rewardStatus == 1) {
                    helper.setGone(R.id.rl_notice2, false);
                } else {
                    helper.setGone(R.id.rl_notice2, true);
                    if (item.rewardStatus == 2) {
                        helper.setImageResource(R.id.iv_icon, R.drawable.icon_video_suo);
                    } else if (item.rewardStatus == 3) {
                        helper.setGone(R.id.rl_notice2, false);
                    }
                }
                // Colour and label: the selected playing card is blue and labelled as playing;
                // otherwise the label is a percentage, drawn purple when some progress exists and
                // grey when none.
                if (item.select && item.playState == 1) {
                    helper.setText(R.id.cftv_video_progress, "播放中");
                    helper.setTextColor(R.id.tvIndex, AppUtils.getColorRes(R.color.H26_2DBBFF));
                    helper.setBackgroundColor(R.id.view_indicate_bg, AppUtils.getColorRes(R.color.H26_2DBBFF));
                } else {
                    if (item.duration <= 0) {
                        helper.setText(R.id.cftv_video_progress, "0%");
                        helper.setTextColor(R.id.tvIndex, AppUtils.getColorRes(R.color.H34_88949C));
                        helper.setBackgroundColor(R.id.view_indicate_bg, AppUtils.getColorRes(R.color.H34_88949C));
                    } else {
                        // Percentage of the video watched, capped at 100; for example a progress
                        // of 30000 and a duration of 120000 give 30000 * 100 / 120000 = 25, shown
                        // as "25%".
                        helper.setText(R.id.cftv_video_progress, Math.min(100,(item.playbackProgress * 100) / item.duration) + "%");
                        if (item.playbackProgress > 0) {
                            helper.setTextColor(R.id.tvIndex, AppUtils.getColorRes(R.color.H38_A57DFF));
                            helper.setBackgroundColor(R.id.view_indicate_bg, AppUtils.getColorRes(R.color.H38_A57DFF));
                        } else {
                            helper.setTextColor(R.id.tvIndex, AppUtils.getColorRes(R.color.H34_88949C));
                            helper.setBackgroundColor(R.id.view_indicate_bg, AppUtils.getColorRes(R.color.H34_88949C));
                        }
                    }
                }
            }
        }).setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_root) {
                // Ignores taps past the end of the list and taps on the card that is already
                // selected.
                if (position > videoList.size() - 1) {
                    return;
                }
                if (selectVideoPos == position) {
                    return;
                }
                // The outgoing video's progress is reported before selectVideoPos and
                // currentVideoItemBean change, so it is filed under the right video.
                apiVideoWatch(selectVideoPos, currentVideoItemBean);
                selectVideoPos = position;
                // Clears every card's selection and play state so that only the new card is
                // marked.
                for (MinClassBean bean : videoList) {
                    bean.select = false;
                    bean.playState = 0;
                }
                cftv_preview_practice_title.setText(WordReplaceUtils.getPracticeLabel() + "(" + AppUtils.numberToChinese(position + 1) + ")");
                videoList.get(position).select = true;
                currentVideoItemBean = videoList.get(position);
                setCurrentVideoPlayer(position, currentVideoItemBean);
                //查找问题卡片
                questionInfoValue = previewVideoBean.questionMap.get(String.valueOf(currentVideoItemBean.id));//查询问题卡片
                if (questionInfoValue != null) {
                    initQuestionCard(questionInfoValue.questionInfos);
                } else {
                    reBackQuestionCard();
                    practiceList.clear();
                    practiceBaseQuickAdapter.notifyDataSetChanged();
                }
                videoBaseQuickAdapter.notifyDataSetChanged();
                indicatorAdapter.notifyDataSetChanged();
            }
        });
        rv_video_list.setAdapter(videoBaseQuickAdapter);
        videoBaseQuickAdapter.bindToRecyclerView(rv_video_list);

        // Question grid with 5 columns; each cell shows its 1-based number and a pending, correct
        // or wrong icon.
        rv_video_detail_practice.setLayoutManager(new XGridLayoutManager(this, 5));
        rv_video_detail_practice.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtils.dpToPx(16), DensityUtils.dpToPx(12), false));
        (practiceBaseQuickAdapter = new BaseQuickAdapter<QuestionInfosBean, BaseViewHolder>(R.layout.item_practice2, practiceList) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionInfosBean item) {
                helper.setText(R.id.cftv_item_practice_pos, item.pos + "");
                if (!item.completed) {
                    helper.setImageResource(R.id.aciv_item_practice, R.drawable.practic_lv2);
                    helper.setTextColor(R.id.cftv_item_practice_pos, ContextCompat.getColor(mBaseActivity, R.color.H05_252E39));
                } else {
                    if (item.correct) {
                        helper.setImageResource(R.id.aciv_item_practice, R.drawable.practic_zhengque);
                    } else {
                        helper.setImageResource(R.id.aciv_item_practice, R.drawable.practic_cuowu);
                    }
                    helper.setTextColor(R.id.cftv_item_practice_pos, ContextCompat.getColor(mBaseActivity, R.color.white));
                }
            }
        }).setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // For a previewType 0 preview, question taps are blocked with a toast until a reply
            // exists and the question status is past 0.
            if (previewType == 0) {
                if (previewVideoBean == null || questionInfoValue.status == 0) {
                    AppUtils.showTextToast("别急，还没到时间呢~");
                    return;
                }
            }
            // Remembers the tapped index so the detail button can later reopen the same question
            // when previewType is 1.
            curSelQuestion = i;
            goPreviewPracticeActivity(i);
        });
        rv_video_detail_practice.setAdapter(practiceBaseQuickAdapter);
        practiceBaseQuickAdapter.bindToRecyclerView(rv_video_detail_practice);
    }

    /**
     * Pull-to-refresh: report the current video first, clear the name and counters, and drop the
     * current video so nothing is reported for it until the new reply picks one again.
     */
    @Override
    public void onRefresh() {
        apiVideoWatch(selectVideoPos, currentVideoItemBean);
        initPage();
        currentVideoItemBean = null;
        apiData();
    }

    private void initPage() {
        // Returns early when the bound views are not there, and ignores any exception thrown while
        // resetting them.
        if (tv_video_name == null) {
            return;
        }
        try {
            tv_video_name.setText("");
            reBackQuestionCard();
        } catch (Exception e) {

        }
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Error codes 3000 and 3001 show a dialog saying the preview was removed; the base class
     * handles the error afterwards in every case.
     */
    @Override
    public void onError(Object o) {
        if (o instanceof ApiException) {
            int errorCode = ((ApiException) o).getErrorCode();
            if (errorCode == 3000 || errorCode == 3001) {
                showPreviewDeletedDialog();
            }
        }
        super.onError(o);
    }

    @Override
    public void onSuccess(Object o) {
        // A full detail reply rebuilds the page and ends the refresh animation; a single
        // MinClassBean reply is re-posted on the EventBus as a VideoViewBean carrying its id and
        // view count.
        if (o instanceof PreviewVideoBean2) {
            initViewByPreviewVideoBean((PreviewVideoBean2) o);
            finishLoad();
        } else if (o instanceof MinClassBean) {
            MinClassBean bean = (MinClassBean) o;
            if (bean != null) {
                EventBus.getDefault().post(new VideoViewBean(bean.id, bean.videoView));
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.cftv_preview_detail, R.id.mGetReward})
    public void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.iv_back) {
            onBackPressed();
        } else if (vId == R.id.cftv_preview_detail) {
            // Detail button: status 3 opens the answer details; otherwise previewType 1 reopens
            // the last tapped question, while previewType 0 shows a toast at status 0 and
            // otherwise opens the first unanswered question.
            if (previewType == 1) {
                if (questionInfoValue.status == 3) {
                    goPreviewAnswerDetailActivity();
                } else {
                    goPreviewPracticeActivity(curSelQuestion);
                }
            } else {
                if (questionInfoValue.status == 3) {
                    goPreviewAnswerDetailActivity();
                } else if (questionInfoValue.status == 0) {
                    AppUtils.showTextToast("别急，还没到时间呢~");
                } else {
                    // Starts at 0, so when every question is answered, or the list is empty, the
                    // first question is opened.
                    int currentDoQuestion = 0;
                    for (int i = 0; i < practiceList.size(); i++) {
                        if (!practiceList.get(i).completed) {
                            currentDoQuestion = i;
                            break;
                        }
                    }
                    goPreviewPracticeActivity(currentDoQuestion);
                }
            }
        } else if (vId == R.id.mGetReward) {
            if (ClickThrottle.isFastClick()) {
                return;
            }
            goStudyGiftCenterActivity();
        }
    }

    private void goStudyGiftCenterActivity() {
        Intent intent = new Intent(this, StudyGiftCenterActivity2.class);
        startActivity(intent);
    }

    private void goPreviewPracticeActivity(int curSelQuestion) {
        // Needs a selected video, because its id identifies the question set on the next screen.
        if (currentVideoItemBean == null) {
            return;
        }
        Intent intent = new Intent(mBaseActivity, PreviewPracticeActivity.class)
                .putExtra("previewType", previewType)
                .putExtra("previewId", previewId)
                .putExtra("secondTreeId", secondTreeId)
                .putExtra("curPage", curSelQuestion)
                .putExtra("videoId", currentVideoItemBean.id);
        // isSubmitAll is true when correct plus wrong answers equal the number of questions; for
        // example 3 + 2 against 5 questions gives true.
        intent.putExtra("isSubmitAll", questionInfoValue.correctNumber + questionInfoValue.errorNumber == questionInfoValue.questionInfos.size());
        // Opened for a result so that onActivityResult can refresh the page after the practice
        // screen closes.
        startActivityForResult(intent, REQUEST_1);
    }

    private void goPreviewAnswerDetailActivity() {
        LimitTimeTrainBean bean = new LimitTimeTrainBean();
        // The detail bean carries the id matching previewType, the same choice as mQuestionId.
        if (previewType == 1) {
            bean.id = secondTreeId;
        } else if (previewType == 0) {
            bean.id = previewId;
        }
        Intent intent = new Intent(BaseApplication.getAppContext(), PreviewAnswerDetailActivity.class);
        intent.putExtra("previewType", previewType);
        intent.putExtra("LimitTimeTrainBean", bean);

        // Uses the selected video's id, so currentVideoItemBean must be set before this is called.
        intent.putExtra("videoId", currentVideoItemBean.id);
        intent.putExtra("previewId", previewId);
        intent.putExtra("secondTreeId", secondTreeId);

        startActivity(intent);
    }

    /**
     * Index of the last tapped question in the grid; starts at 0.
     */
    private int curSelQuestion;


    /**
     * Request code for the practice screen, checked in onActivityResult.
     */
    public final int REQUEST_1 = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only on an OK result for the practice request and only when a RecordBean event
        // arrived meanwhile; the flag is cleared so one event causes one refresh.
        if (resultCode == RESULT_OK && requestCode == REQUEST_1 && refreshPage) {
            smartRefreshLayout.autoRefresh();
            refreshPage = false;
        }
    }


    //删除提醒
    private void showPreviewDeletedDialog() {
        // Dialog with no cancel button that cannot be dismissed; confirming posts a RecordBean so
        // other screens can refresh, and closes this screen.
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitleText("提示");
        commonDialog.setContentText("该套预习已经被" + WordReplaceUtils.getTeacherLabel() + "删除，请等待重新发布");
        commonDialog.setOkText("知道了");
        commonDialog.hideCancelAndLine();
        commonDialog.setCancelable(false);
        commonDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onConfirm() {
                EventBus.getDefault().post(new RecordBean());
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
        commonDialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void initViewByPreviewVideoBean(PreviewVideoBean2 previewVideoBean) {
        this.previewVideoBean = previewVideoBean;
        List<MinClassBean> videoInfos = previewVideoBean.videoInfos;

        if (videoInfos == null || videoInfos.size() <= 0) {
            mll_video_list.setVisibility(View.GONE);
        } else {
            mll_video_list.setVisibility(View.VISIBLE);

            // Without a current student no progress record can be keyed, so the method stops and
            // leaves the earlier list and question card on screen.
            StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
            if (studentBean == null) {
                return;
            }
            // Keeps the previous selection when it still exists in the new list, and falls back to
            // the first video otherwise.
            if (selectVideoPos >= videoInfos.size()) {
                selectVideoPos = 0;
            }
            for (int i = 0; i < videoInfos.size(); i++) {
                PreviewData previewData = AppDataManager.getInstance().findPreviewDataById(videoInfos.get(i).id, studentBean.stuId, studentBean.gradeId, studentBean.classId, studentBean.subId,mQuestionId);
                // Converts the server progress by a factor of 1000 before any use; the segment
                // maths below and the player-side text treat the result as milliseconds.
                videoInfos.get(i).playbackProgress =videoInfos.get(i).playbackProgress*1000;
                // When there is no local record and the server has no duration or no progress,
                // nothing is created, so onPrepared later builds the record from the player
                // instead.
                if (previewData == null && (videoInfos.get(i).duration == 0 || videoInfos.get(i).playbackProgress == 0)) {

                } else {
                    if (previewData == null) {
                        // Builds a local record from server progress using 10-second segments with
                        // both values rounded up; for example a progress of 25000 gives 2 with
                        // remainder 5000, so 3 segments, and a duration of 60000 gives 6 segments,
                        // so the first 3 of 6 are marked.
                        int currentSecond = videoInfos.get(i).playbackProgress / 10000;
                        if (videoInfos.get(i).playbackProgress % 10000 > 0) {
                            currentSecond++;
                        }

                        int durationSecond = videoInfos.get(i).duration / 10000;
                        if (videoInfos.get(i).duration % 10000 > 0) {
                            durationSecond++;
                        }
                        boolean[] segments = new boolean[durationSecond];
                        for (int j = 0; j < currentSecond; j++) {
                            segments[j] = true;
                        }
                        previewData = new PreviewData();
                        previewData.setDuration(videoInfos.get(i).duration);
                        // A record built from server data starts at position 0, so playback of
                        // that video restarts from the beginning.
                        previewData.setCurrentPosition(0);
                        previewData.setSegments(segments);
                        previewData.setVideoId(videoInfos.get(i).id);
                        previewData.setStuId(studentBean.stuId);
                        previewData.setSubId(studentBean.subId);
                        previewData.setGradeId(studentBean.gradeId);
                        previewData.setClassId(studentBean.classId);
                        previewData.setPreviewId(mQuestionId);
                        AppDataManager.getInstance().savePreviewData(previewData);
                    }

                }
                // Marks the restored selection and numbers every video from 1 for the cards.
                if (i == selectVideoPos) {
                    videoInfos.get(i).select = true;
                }
                videoInfos.get(i).pos = i + 1;
            }
            videoList.clear();
            videoList.addAll(videoInfos);

            if (videoList.size() > 0) {
                // Sets up the player for the selected video; this happens before the adapters are
                // notified so the cards and the player agree.
                currentVideoItemBean = videoList.get(selectVideoPos);
                setCurrentVideoPlayer(selectVideoPos, currentVideoItemBean);
            }
            videoBaseQuickAdapter.notifyDataSetChanged();
            indicatorAdapter.notifyDataSetChanged();

            //查找问题卡片
            questionInfoValue = previewVideoBean.questionMap.get(String.valueOf(previewVideoBean.videoInfos.get(selectVideoPos).id));//查询问题卡片
            if (questionInfoValue != null) {
                initQuestionCard(questionInfoValue.questionInfos);
            } else {
                practiceList.clear();
                practiceBaseQuickAdapter.notifyDataSetChanged();
                reBackQuestionCard();
            }
        }


    }

    /**
     * Stats and status of the selected video's question set; null when the question map has no
     * entry for that video.
     */
    PreviewVideoBean2.QuestionStats questionInfoValue;

    /**
     * Refills the grid with 1-based numbers and writes the answered, correct and wrong counters;
     * the title, reward button, action buttons and padding are updated only when a reply has been
     * received.
     */
    private void initQuestionCard(List<QuestionInfosBean> questionInfos) {
        practiceList.clear();
        if (questionInfos != null && questionInfos.size() > 0) {
            for (int i = 0; i < questionInfos.size(); i++) {
                questionInfos.get(i).pos = i + 1;
            }
            practiceList.addAll(questionInfos);
        }
        practiceBaseQuickAdapter.notifyDataSetChanged();

        cftv_video_detail_practice_count.setText("共" + practiceList.size() + "题");
        // The counters show 0 until a reply exists; otherwise they read the counts from
        // questionInfoValue.
        String totalInfo = "已答 <font color='#00C0FF'>" + (previewVideoBean == null ? 0 : questionInfoValue.questionNumber) + "</font> 题";
        AppUtils.setHtmlText(cftv_video_detail_practice_total, totalInfo);
        String correctInfo = "答对 <font color='#34BF3A'>" + (previewVideoBean == null ? 0 : questionInfoValue.correctNumber) + "</font> 题";
        AppUtils.setHtmlText(cftv_video_detail_practice_correct, correctInfo);
        String errorInfo = "答错 <font color='#FF8000'>" + (previewVideoBean == null ? 0 : questionInfoValue.errorNumber) + "</font> 题";
        AppUtils.setHtmlText(cftv_video_detail_practice_error, errorInfo);
        if (previewVideoBean == null) {
            return;
        }
        tvTitle.setText(previewVideoBean.displayName);
        int padding = DensityUtils.dpToPx(12);
        cftv_preview_detail.setBackgroundResource(R.drawable.shape_gradient_2da9ff_2f86ff_r24);
        // The reward button is shown only when the preview's rewardStatus is 2.
        if (previewVideoBean.rewardStatus == 2) {
            mGetReward.setVisibility(View.VISIBLE);
        } else {
            mGetReward.setVisibility(View.GONE);
        }
        // previewType 1 hides the time range and shows the action buttons only at status 3; bottom
        // padding grows to 84 dp when the buttons are shown and is 36 dp otherwise, keeping the
        // grid clear of them.
        if (previewType == 1) {
            ll_preview_detail_endTime.setVisibility(View.GONE);
            llBtns.setVisibility(questionInfoValue.status == 3 ? View.VISIBLE : View.GONE);
            mll_video_detail_practice.setPadding(padding, padding, padding, DensityUtils.dpToPx(questionInfoValue.status == 3 ? 84 : 36));
        } else {
            ll_preview_detail_endTime.setVisibility(View.VISIBLE);
            cftv_preview_detail_endTime.setText("截止时间：" + showStarTime + " 至 " + showEndTime);
            llBtns.setVisibility(View.VISIBLE);
            mll_video_detail_practice.setPadding(padding, padding, padding, DensityUtils.dpToPx(84));
            // previewType 0 labels the button by status: 1 with questions means start, 2 continue,
            // 3 details, 0 not yet time with the buttons hidden; other values, or status 1 with no
            // questions, hide the buttons.
            if (questionInfoValue.status == 1 && practiceList.size() > 0) {
                cftv_preview_detail.setText("开始答题");
            } else if (questionInfoValue.status == 2) {
                cftv_preview_detail.setText("继续答题");
            } else if (questionInfoValue.status == 3) {
                cftv_preview_detail.setText("答题详情");
            } else if (questionInfoValue.status == 0) {
                cftv_preview_detail.setText("还未到预习时间");
                llBtns.setVisibility(View.GONE);
            } else {
                llBtns.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Time of the last periodic watch report, used to send at most one report per 5 seconds of
     * playback.
     */
    long submitTime;

    /**
     * Loads the given video into the player and attaches all listeners; every earlier player is
     * released first so only one video plays at a time.
     */
    private void setCurrentVideoPlayer(int position, MinClassBean bean) {
        GSYVideoManager.releaseAllVideos();
        tv_video_name.setText(bean.videoName);
        // The watched line is shown only when both progress and duration are positive: a
        // full-watch text when progress reaches the duration, otherwise the formatted progress.
        if (bean.playbackProgress <= 0 || bean.duration <= 0) {
            gp_video_state.setVisibility(View.GONE);
            actv_video_record.setText("");
        } else {
            gp_video_state.setVisibility(View.VISIBLE);
            if (bean.playbackProgress >= bean.duration) {
                actv_video_record.setText(R.string.already_all_watched);
            } else {
                actv_video_record.setText(String.format(getString(R.string.already_watched), TimeUtils.formatTime(bean.playbackProgress)));
            }
        }

        GlideUtil.loadPlaceholderCenterCrop(bean.coverUrl, R.drawable.place_holder_video_2, ((RoundedImageView) standardGSYVideoPlayer.getThumbImageView()));

        standardGSYVideoPlayer.setUp(bean.videoUrl, true, bean.videoName);

        // For previewType 0, lifting a finger on the start button while the status is 0 or no
        // reply exists shows a toast and consumes the event, so playback does not start; this
        // applies only when a question card is loaded.
        standardGSYVideoPlayer.getStartButton().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (previewType == 0) {
                    if (questionInfoValue != null) {
                        if (previewVideoBean == null || questionInfoValue.status == 0) {
                            AppUtils.showTextToast("别急，还没到时间呢~");
                            return true;
                        }
                    }
                }
            }
            return false;
        });
        // A single OrientationUtils is kept for the activity and disabled until a video is
        // prepared, so the screen does not rotate before playback.
        if (orientationUtils == null) {
            orientationUtils = new OrientationUtils(mBaseActivity, standardGSYVideoPlayer);
        }
        orientationUtils.setEnable(false);
            // Locking the player also turns off orientation following, and unlocking turns it back
            // on; onConfigurationChanged works together with this.
            standardGSYVideoPlayer.setLockClickListener((view, lock) -> {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            });
        AppUtils.styleImageIcon(standardGSYVideoPlayer.getFullscreenButton());
        // The full-screen button is routed through FullScreenPlay instead of the player's default
        // handling.
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(v -> FullScreenPlay());
        standardGSYVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Runs on every progress tick: fixes the time text, marks the current 10-second
                // segment, and sends a watch report at most every 5 seconds.
                handleTimeShow();
                if (currentPosition < 0) {
                    currentPosition = 0;
                }
                // Position in milliseconds is rounded up to seconds and then divided by 10; for
                // example 23400 ms gives 24 seconds and segment 2.
                int index = currentPosition / 1000;
                if (currentPosition % 1000 > 0) {
                    index++;
                }
                // 每10秒为一段
                index = index / 10;


                // Only records into an existing local record and only when the segment index is
                // inside its array.
                if (previewData != null&&previewData.getSegments().length>index) {
                    previewData.getSegments()[index] = true;
                    previewData.setCurrentPosition(currentPosition);
                    previewData.setDuration(duration);
                }

                // Throttles server reports to one every 5 seconds while playing; each report also
                // persists previewData through getPreviewData.
                if (submitTime + 5000 < System.currentTimeMillis()) {
                    submitTime = System.currentTimeMillis();//5秒请求一次服务器
                    apiVideoWatch(selectVideoPos, currentVideoItemBean);
                }
                LogUtils.error("progress:" + progress + ",secProgress:" + secProgress + ",currentPosition:" + currentPosition + ",duration:" + duration);

            }
        });

        standardGSYVideoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String s, Object... objects) {
            }

            @Override
            public void onPrepared(String s, Object... objects) {
                orientationUtils.setEnable(true);

                StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
                if (studentBean == null) {
                    return;
                }
                previewData = AppDataManager.getInstance().findPreviewDataById(
                        bean.id, studentBean.stuId, studentBean.gradeId,
                        studentBean.classId, studentBean.subId, mQuestionId);
                if (previewData == null) {
                    // A new record gets ceil(duration / 10 s) segments; for example 95500 ms
                    // rounds up to 96 seconds, giving 9 + 1 = 10 segments, and the first segment
                    // is marked right away.
                    int duration = standardGSYVideoPlayer.getDuration();//毫秒
                    int durationSecond = duration / 1000;
                    if (duration % 1000 > 0) {
                        durationSecond += 1;
                    }
                    int currentSecond = standardGSYVideoPlayer.getCurrentPositionWhenPlaying() / 1000;

                    int currentMillisecond = standardGSYVideoPlayer.getCurrentPositionWhenPlaying() % 1000;
                    boolean[] segments = new boolean[durationSecond / 10 + (durationSecond % 10 > 0 ? 1 : 0)];
                    previewData = new PreviewData();
                    previewData.setDuration(standardGSYVideoPlayer.getDuration());
                    previewData.setCurrentPosition(standardGSYVideoPlayer.getCurrentPositionWhenPlaying());
                    previewData.setSegments(segments);
                    if (segments.length > 0) {
                        previewData.getSegments()[0] = true;
                    }

                    previewData.setVideoId(bean.id);
                    previewData.setStuId(studentBean.stuId);
                    previewData.setSubId(studentBean.subId);
                    previewData.setGradeId(studentBean.gradeId);
                    previewData.setClassId(studentBean.classId);
                    previewData.setPreviewId(mQuestionId);
                    AppDataManager.getInstance().savePreviewData(previewData);
                } else {
                    // A saved position at or past the end is reset to 0 so a finished video starts
                    // again from the start instead of ending at once.
                    if (previewData.getCurrentPosition() >= previewData.getDuration()) {
                        previewData.setCurrentPosition(0);
                    }
                    if (standardGSYVideoPlayer != null) {
                        standardGSYVideoPlayer.seekTo(previewData.getCurrentPosition());
                    }
                }
                gp_video_state.setVisibility(View.GONE);
                changeVideoState(1);
                playVideo = true;
                isPlay = true;
                videoBaseQuickAdapter.notifyDataSetChanged();
                indicatorAdapter.notifyDataSetChanged();

                // Playback always continues in full screen; the button is clicked only when not
                // already in full screen.
                if (!isFullScreen) {
                    standardGSYVideoPlayer.getFullscreenButton().performClick();
                }
            }

            @Override
            public void onClickStartIcon(String s, Object... objects) {

            }

            @Override
            public void onClickStartError(String s, Object... objects) {

            }

            // Pausing marks the card as paused and reports progress at once.
            @Override
            public void onClickStop(String s, Object... objects) {
                changeVideoState(0);
                apiVideoWatch(selectVideoPos, currentVideoItemBean);
                videoBaseQuickAdapter.notifyDataSetChanged();
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickStopFullscreen(String s, Object... objects) {

            }

            // Resuming marks the card as playing and goes back to full screen when needed.
            @Override
            public void onClickResume(String s, Object... objects) {
                changeVideoState(1);
                if (!isFullScreen) {
                    standardGSYVideoPlayer.getFullscreenButton().performClick();
                }
            }

            @Override
            public void onClickResumeFullscreen(String s, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String s, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String s, Object... objects) {
                // Seeking in full screen shows the hint toast, which is itself limited to once per
                // 5 seconds.
                showHint();
            }

            @Override
            public void onAutoComplete(String s, Object... objects) {
                if (previewData != null) {
                    if (previewData.getSegments().length > 0) {
                        previewData.getSegments()[previewData.getSegments().length - 1] = true;
                    }
                    previewData.setCurrentPosition(0);
                }
                gp_video_state.setVisibility(View.VISIBLE);
                changeVideoState(0);
                actv_video_record.setText(R.string.already_all_watched);
                apiVideoWatch(selectVideoPos, currentVideoItemBean);
            }

            @Override
            public void onEnterFullscreen(String s, Object... objects) {
                isFullScreen = true;
                isQuitFullScreen = false;
            }

            @Override
            public void onQuitFullscreen(String s, Object... objects) {
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
                isFullScreen = false;
                isQuitFullScreen = true;
                apiVideoWatch(selectVideoPos, currentVideoItemBean);
            }

            @Override
            public void onQuitSmallWidget(String s, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String s, Object... objects) {

            }

            @Override
            public void onPlayError(String s, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String s, Object... objects) {

            }

            @Override
            public void onClickBlank(String s, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String s, Object... objects) {

            }
        });
    }

    /**
     * Resets the question area to zero counts and hides the action buttons; used when no question
     * card applies.
     */
    private void reBackQuestionCard() {
        llBtns.setVisibility(View.GONE);
        cftv_video_detail_practice_count.setText("共0题");
        String totalInfo = "已答 <font color='#00C0FF'>0</font> 题";
        AppUtils.setHtmlText(cftv_video_detail_practice_total, totalInfo);
        String correctInfo = "答对 <font color='#34BF3A'>0</font> 题";
        AppUtils.setHtmlText(cftv_video_detail_practice_correct, correctInfo);
        String errorInfo = "答错 <font color='#FF8000'>0</font> 题";
        AppUtils.setHtmlText(cftv_video_detail_practice_error, errorInfo);
    }


    /**
     * One-time player setup: creates a rounded, centre-cropped thumbnail of the player size if
     * none exists, hides the title and back button, and keeps playing when audio focus is lost.
     */
    private void initVideoPalyer() {
        if (standardGSYVideoPlayer.getThumbImageView() == null) {
            RoundedImageView imageView = new RoundedImageView(this);
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(videoW, videoH);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            standardGSYVideoPlayer.setThumbImageView(imageView);
        }
        standardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        standardGSYVideoPlayer.setAutoFullWithSize(true);
        standardGSYVideoPlayer.setReleaseWhenLossAudio(false);
        standardGSYVideoPlayer.setShowFullAnimation(true);
        standardGSYVideoPlayer.setIsTouchWiget(false);
        // Returning from full screen through the player's back control opens the submit dialog
        // instead of leaving at once.
        standardGSYVideoPlayer.setBackFromFullScreenListener(v -> showSubmitDialog(this));
    }

    /**
     * Shows a custom toast at the bottom start of the screen, at most once every 5 seconds,
     * tracked by showHintTime.
     */
    public void showHint() {
        if (showHintTime + 5000 > System.currentTimeMillis()) {
            return;
        }
        showHintTime = System.currentTimeMillis();
        LayoutInflater inflater = LayoutInflater.from(BaseApplication.getAppContext());
        View layout = inflater.inflate(R.layout.toast_service_hint2, null);

        Toast toast = new Toast(BaseApplication.getAppContext());
        toast.setGravity(Gravity.START | Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is handed to the player only while a video has been prepared and the activity
        // is not paused.
        if (isPlay && !isPause) {
            standardGSYVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }

    }

    /**
     * isHistory comes from the intent (default 1) and is sent with previewType 0 watch reports;
     * mQuestionId is the preview key of the local progress store.
     */
    int isHistory = 1;
    int mQuestionId = 0;

    /**
     * Sets the play state of the selected card, only when selectVideoPos is a valid index, and
     * redraws both lists.
     */
    private void changeVideoState(int playState) {
        if (selectVideoPos > -1 && selectVideoPos < videoList.size()) {
            videoList.get(selectVideoPos).playState = playState;
            videoBaseQuickAdapter.notifyDataSetChanged();
            indicatorAdapter.notifyDataSetChanged();
        }
    }

    //保存上次的video观看时间
    private void apiVideoWatch(int selectVideoPos, MinClassBean bean) {
        PreviewData data = getPreviewData(bean);
        if (data == null) {
            return;
        }
        int markTime = data.getSegmentSeconds();
        if (previewType == 0) {
            StudentRequests2.playVideo(new ApiListener() {
                @Override
                public void onSuccess(Object o) {
                    // A successful report reloads the page only when full screen was just left.
                    onRefreshPreviewVideoEvent(selectVideoPos);
                }
            }, bean.id, markTime, data.getDuration() / 1000, previewId,isHistory);
        } else if (previewType == 1) {
            StudentRequests2.recordVideo(new ApiListener() {
                @Override
                public void onSuccess(Object o) {
                    onRefreshPreviewVideoEvent(selectVideoPos);
                }
            }, bean.id, markTime, data.getDuration() / 1000, secondTreeId);
        }

    }

    /**
     * Persists the in-memory previewData before reading, so the record loaded for the bean
     * includes the latest segments; returns null without a bean or a current student.
     */
    private PreviewData getPreviewData(MinClassBean bean) {
        if (previewData != null) {
            AppDataManager.getInstance().savePreviewData(previewData);
        }

        if (bean == null) {
            return null;
        }
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        if (studentBean == null) {
            return null;
        }
        return AppDataManager.getInstance().findPreviewDataById(bean.id, studentBean.stuId, studentBean.gradeId, studentBean.classId, studentBean.subId,mQuestionId);
    }

    /**
     * After a 200 ms delay, sets the decor view's system UI visibility to SYSTEM_UI_FLAG_VISIBLE.
     */
    private void showVirtualKey() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int currentVersion = Build.VERSION.SDK_INT;
                if (currentVersion < Build.VERSION_CODES.KITKAT) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                } else if (currentVersion >= Build.VERSION_CODES.KITKAT) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }

            }
        }, 200);
    }

    /**
     * Requests the detail for the current id; the reply arrives in onSuccess or onError.
     */
    private void apiData() {
        if (previewType == 0) {
            StudentRequests2.getBeforeClassPreviewDetail(this, previewId);
        } else if (previewType == 1) {
            StudentRequests2.getPreviewDetail(this, secondTreeId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPreviewHomeEvent(RecordBean bean) {
        refreshPage = true;
        smartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRewardEvent(HomeRefreshEvent homeRefreshEvent) {
        onRefresh();
    }


    /**
     * Reloads the detail once after leaving full screen; the flag is cleared first so later
     * reports do not reload again.
     */
    public void onRefreshPreviewVideoEvent(int selectVideoPos) {
        if (isQuitFullScreen) {
            isQuitFullScreen = false;
            apiData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        // Pauses playback, reports progress, then sets isPause so rotation is ignored while in the
        // background.
        super.onPause();
        GSYVideoManager.onPause();
        apiVideoWatch(selectVideoPos, currentVideoItemBean);
        isPause = true;
    }

    @Override
    public void onDestroy() {
        // Reports progress before the base teardown, then frees the orientation listener and all
        // players.
        apiVideoWatch(selectVideoPos, currentVideoItemBean);
        super.onDestroy();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // In full screen, back opens the submit dialog; otherwise a RecordBean is posted once if a
        // video was played, portrait is restored, and the player gets the first chance to leave
        // window full screen.
        if (isFullScreen) {
            showSubmitDialog(this);
        } else {
            if (playVideo) {
                playVideo = false;
                EventBus.getDefault().post(new RecordBean());
            }
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
            }
            if (GSYVideoManager.backFromWindowFull(this)) {
                return;
            }
            super.onBackPressed();
        }
    }

    /**
     * Enters window full screen; after 200 ms the full-screen player's button is restyled, and
     * after 1 second the hint is shown; any exception is printed and ignored.
     */
    private void FullScreenPlay() {
        try {
            orientationUtils.resolveByClick();
            if (standardGSYVideoPlayer == null) {
                return;
            }
            standardGSYVideoPlayer.startWindowFullscreen(mBaseActivity, true, true);
            standardGSYVideoPlayer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (standardGSYVideoPlayer != null && standardGSYVideoPlayer.getCurrentPlayer() != null) {
                        AppUtils.styleImageIcon(standardGSYVideoPlayer.getCurrentPlayer().getFullscreenButton());
                    }
                }
            }, 200);
            standardGSYVideoPlayer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (standardGSYVideoPlayer != null && standardGSYVideoPlayer.getCurrentPlayer() != null) {
                        showHint();
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pauses the video and shows the watch rate of the current video, if it has a local record, as
     * a dialog; continue and close press the start button to resume, and submit leaves full
     * screen, which reports progress through onQuitFullscreen.
     */
    private void showSubmitDialog(FragmentActivity context) {
        if (standardGSYVideoPlayer == null) {
            return;
        }
        standardGSYVideoPlayer.onVideoPause();
        PreviewData data = getPreviewData(currentVideoItemBean);
        if (data == null) {
            return;
        }
        int durantion = data.getDuration() / 1000; //秒
        // Watch rate is getSegmentSeconds divided by the duration in seconds, as a percentage
        // capped at 100; for example 45 seconds of a 90000 ms video gives 45 / 90 * 100 = 50.0%.
        float rate = data.getSegmentSeconds() * 1.0f / durantion * 100f;
        if (rate > 100) {
            rate = 100;
        }
        commonPopupView = new PreviewVideoSubmitDialog.Builder(context).titleFirstText("当前视频观看率为<font color='#FF6600'>" + FormatUtils.formatOneDecimal(rate) + "%</font>")
                .titleSecondText("<font color='#81DEFF'>Tips:请尽快完成对应的配套" + WordReplaceUtils.getPracticeLabel() + "题哦~</font>")
                .leftBtnText("继续观看").rightBtnText("确认提交")
                .titleSecondBackground(R.drawable.shape_record_title2).titleSecondPadding(DensityUtils.dpToPx(5))

                .listener(new PreviewVideoSubmitDialog.OnSubmitListener() {
                    @Override
                    public void onLeftClick() {
                        standardGSYVideoPlayer.getStartButton().performClick();
                    }

                    @Override
                    public void onRightClick() {
                        standardGSYVideoPlayer.onBackFullscreen();
                    }

                    @Override
                    public void onCloseClick() {
                        standardGSYVideoPlayer.getStartButton().performClick();
                    }
                }).show().build();
        commonPopupView.show();
    }

    PreviewVideoSubmitDialog commonPopupView;

    /**
     * When the shown current time sorts after the total time as text, the current time is set to
     * the total time, so the label never reads past the end.
     */
    private void handleTimeShow() {
        TextView cu = standardGSYVideoPlayer.findViewById(com.shuyu.gsyvideoplayer.lib.R.id.current);
        TextView tl = standardGSYVideoPlayer.findViewById(com.shuyu.gsyvideoplayer.lib.R.id.total);
        if (cu.getText().toString().trim().compareTo(tl.getText().toString().trim()) > 0) {
            cu.setText(tl.getText());
        }
    }


    /**
     * Time of the last hint toast, used by showHint to allow at most one every 5 seconds; starts
     * at 0 so the first hint always shows.
     */
    long showHintTime = 0;

}
