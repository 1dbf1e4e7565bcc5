/*
 * Shows one question of a paper-training answer card and, below it, a horizontal list of video
 * explanations with in-place playback, progress saving, likes and bean-priced unlocking. The
 * question comes from arguments plus an answer card handed in through setData or read from
 * ParentConfigCache, and is drawn by QuestionView7, which also keeps a per-question timer keyed by
 * buildRecordKey. Video callbacks record the playing item, its position and its progress in
 * fragment fields, which onPause, onDestroy and the stop, fullscreen-exit and completion callbacks
 * use to report progress to the server. Unlock flows first load the user's bean balance, then show
 * a price dialog, and hand successful purchases to PaperTrainViewModel, whose LiveData results are
 * observed in observeUnlockState.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.livedata.StateData;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.question.QuestionView7;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.paper_train.PaperBigVipBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainAnswerCardBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.api2.PaperRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.tag.TagStatBean;
import com.pelnoren.topstudent.event.paper_train.UnlockSuccessEvent;
import com.pelnoren.topstudent.papertrain.PaperTrainViewModel;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.dialog.BeanAndCouponsUnlockDialog;
import com.pelnoren.topstudent.view.dialog.BeanUnlockDialog;
import com.pelnoren.topstudent.view.dialog.NotUnlockBeanPopupView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lazily initialised page fragment; PaperTrainViewModel serves as its presenter for the unlock and
 * big-VIP requests, and BaseView's onError feeds request failures back into the question view.
 */
public class PaperTrainAnswerQuestionFragment extends BaseLazyFragment<PaperTrainViewModel> implements BaseView {

    /**
     * Mirrors the last value given to setUserVisibleHint, so onResume restarts the question timer
     * only on the page the user is looking at.
     */
    private boolean userVisible;
    public static final String INTENT_DATA_INDEX = "AnswerCardBean_INDEX";
    @BindView(R.id.questionView7)
    QuestionView7 questionView7;
    @BindView(R.id.cl_deepClearning)
    ConstraintLayout clDeepClearning;
    @BindView(R.id.ivDeepLearning)
    ImageView ivDeepLearning;
    /**
     * Shared answer card for the whole paper; questionBank is the entry at questionIndex, and
     * deepAnalysisUnlockStatus, vipOpen and the deep-analysis prices on it drive the icon and
     * unlock dialog.
     */
    private PaperTrainAnswerCardBean answerCard;
    private QuestionBankBean questionBank;
    private int questionIndex;
    private QuestionView7.AnswerListener answerQuestionListener;
    private BaseMvpActivity activity;
    /**
     * Read from the arguments; the value -1 shows the deep-learning container and sets the three
     * boolean flags passed to QuestionView7 in bindAnswerCard.
     */
    private int answerStatus;
    private long paperId;
    public static final String INTENT_DATA = "AnswerCardBean";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_question7;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {
        // The presenter is created here, before observeUnlockState registers its observers at the
        // end of this method, so those observers have a model to attach to.
        this.presenter = new PaperTrainViewModel();
        if (getArguments() != null){
            questionIndex = getArguments().getInt(PaperTrainAnswerQuestionFragment.INTENT_DATA_INDEX);
            answerStatus = getArguments().getInt("answerStatus");
            paperId = getArguments().getLong("paperId");

            if (answerStatus == -1){
                clDeepClearning.setVisibility(View.VISIBLE);
            }else {
                clDeepClearning.setVisibility(View.GONE);
            }
        }
        setupQuestionView();
        // A card given earlier through setData skips this block; otherwise the card is read from
        // ParentConfigCache, trying the AnswerCardBean key first and falling back to the
        // PaperTrainAnswerCardBean key when the first lookup or its cast throws.
        if (this.answerCard == null) {
            try {
                Object o = ParentConfigCache.getInstance().getParentObject(AnswerCardBean.class);
                this.answerCard = (PaperTrainAnswerCardBean) o;
            } catch (Exception e) {
                try {
                    Object o = ParentConfigCache.getInstance().getParentObject(PaperTrainAnswerCardBean.class);
                    this.answerCard = (PaperTrainAnswerCardBean) o;
                } catch (Exception e2) {
                    // If neither key yields a card, setup stops here, so binding, setNeedRefresh
                    // and observeUnlockState are not run for this page.
                    return;
                }
            }

            activity = (BaseMvpActivity) getActivity();

            // questionIndex must be a valid index into questionBanks; it comes from the
            // INTENT_DATA_INDEX argument and defaults to 0 when the key is absent.
            questionBank = answerCard.questionBanks.get(questionIndex);
            // The answer listener is taken from the host only when it is a
            // PaperTrainAnswerQuestionActivity; under any other host it stays null unless setData
            // supplied one.
            if (activity instanceof PaperTrainAnswerQuestionActivity) {
                this.answerQuestionListener = ((PaperTrainAnswerQuestionActivity) activity).getAnswerQuestionListener();
            }

        }

        if (answerCard != null) {
            // Status 2 selects the unlocked icon; any other value shows the locked one.
            if (answerCard.deepAnalysisUnlockStatus == 2) {
                ivDeepLearning.setImageResource(R.mipmap.icon_deep_unlocked);
            }else {
                ivDeepLearning.setImageResource(R.mipmap.icon_deep_not_unlocked);
            }

            bindAnswerCard(answerCard);
        }

        setNeedRefresh(false);
        observeUnlockState();

    }

    /**
     * Puts the icon back to the locked image and sets the card's status to 1, so a later click on
     * ivDeepLearning takes the openAnalysis branch in onClickView. Does nothing while the view is
     * not bound.
     */
    public void resetDeepLearningIcon() {
        if (ivDeepLearning != null) {
            ivDeepLearning.setImageResource(R.mipmap.icon_deep_not_unlocked);
            if (answerCard != null) {
                answerCard.deepAnalysisUnlockStatus = 1;
            }
        }
    }

    /**
     * Builds the key under which QuestionView7 starts and saves the answer timer. For a student
     * identity S1, paper 42 and question 7 it yields "S1,42,7"; with no current student the key is
     * the empty string.
     */
    public String buildRecordKey() {
        if (ParentConfigCache.getInstance().getCurrentStudent() == null) {
            return "";
        }
        return ParentConfigCache.getInstance().getCurrentStudent().getIndentity() + "," + paperId + "," + questionBank.id;
    }


    /**
     * Opens the analysis screen for the whole paper, passing only paperId; the question index is
     * not sent.
     */
    public void openAnalysis() {

        Intent intent = new Intent(getContext(), PaperTrainLearningAnalysisPlusActivity2.class);
        intent.putExtra("paperId", paperId);
        startActivity(intent);
    }

    /**
     * Set in onPause and cleared in onResume; exposed so the host can tell whether this page is
     * currently paused.
     */
    private boolean paused;

    public boolean isPaused() {
        return paused;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Becomes true the first time any video in the list reaches onPrepared and is not reset in
     * this class.
     */
    private boolean prepared;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the question view, which starts its own activities for picking
        // answers or media.
        this.questionView7.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ivDeepLearning})
    public void onClickView(View view) {
        // With deepAnalysisUnlockStatus 2 the click loads the bean balance and goes on to the
        // deep-analysis unlock dialog; with any other status, or with no card, it opens the
        // analysis screen directly.
        if (view.getId() == R.id.ivDeepLearning) {
            if (answerCard != null && answerCard.deepAnalysisUnlockStatus == 2) {
                fetchDeepUnlockBalance();
            } else {
                openAnalysis();
            }
        }
    }

    /**
     * Playback state of the video most recently prepared: the item, its last reported position in
     * milliseconds, its length in whole seconds, its orientation helper and its player. They are
     * overwritten by each onPrepared.
     */
    private VideoDetailVosBean playingVideo;
    private int currentProgress;
    private int videoDurationSeconds;
    private OrientationUtils orientationUtils;
    private StandardGSYVideoPlayer videoPlayer;

    /**
     * Sends the position in milliseconds, the duration in seconds and the video id to the server,
     * and on success mirrors the position into the item and its adapter entry. Skipped when no
     * video has played, when there is no presenter or when the duration is still 0 because nothing
     * was prepared.
     */
    private void saveProgress(VideoDetailVosBean video, int posMillis, int adapterPosition) {
        if (video == null || presenter == null || videoDurationSeconds == 0) {
            return;
        }
        PaperRequests.recordErrorVideo(new ApiListener() {
            @Override
            public void onError(Object error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(Object result) {
                // The reply can arrive after the fragment has left its activity; getString below
                // needs an attached fragment, so the update is dropped in that case.
                if (getActivity() == null) {
                    return;
                }
                video.playbackProgress = posMillis;
                if (PaperTrainAnswerQuestionFragment.this.videoAdapter != null) {
                    // The adapter entry is updated only if the item at that position still has the
                    // same id, guarding against the list having been rebound with different data.
                    if (video.id == videoAdapter.getData().get(adapterPosition).id) {
                        videoAdapter.getData().get(adapterPosition).playbackProgress = posMillis;

                        if (progressText != null) {
                            if (posMillis > 0) {
                                // Compares milliseconds with seconds times 1000: a 125400 ms video
                                // gives videoDurationSeconds 125, so any position of 125000 ms or
                                // more shows the completed text, and a smaller positive position
                                // shows the formatted seek position.
                                if (posMillis >= (videoDurationSeconds * 1000)) {
                                    progressText.setText(R.string.play_completed);
                                } else {
                                    progressText.setText(String.format(getString(R.string.seek_position), TimeUtils.formatSeconds(posMillis)));
                                }
                            } else {
                                progressText.setText("");
                            }
                        }
                    }
                }


            }
        }, posMillis, videoDurationSeconds, video.id);
    }

    /**
     * Restarts the question timer under the current record key; called from onResume for the
     * visible page and available to the host when paging.
     */
    public void resumeQuestion() {
        if (questionView7 != null) {
            String recordKey = buildRecordKey();
            questionView7.startTimer(recordKey);
        }
    }

    public void pauseQuestion() {
        if (questionView7 != null) {
            questionView7.hideRecordTime();
        }
    }

    /**
     * Saves the elapsed answer time under the same key used by resumeQuestion, so the timer can
     * continue from it later.
     */
    public void saveQuestionRecord() {
        if (questionView7 != null) {
            String recordKey = buildRecordKey();
            questionView7.saveRecordTime(recordKey);
        }
    }

    @Override
    public void onDestroy() {
        // Progress is reported before super.onDestroy and the global video release, while
        // playingVideo, currentProgress and playingPosition still hold the last playback values.
        saveProgress(playingVideo, currentProgress, playingPosition);
        super.onDestroy();
        // GSYVideoManager is process-wide, so this stops playback started from any list, not only
        // this page's.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void refreshData2() {

    }

    @Override
    public void loadMoreData() {

    }

    /**
     * A failed presenter request ends any loading indicator and passes the error to the question
     * view so it can drop the answer it was submitting.
     */
    @Override
    public void onError(Object error) {
        finishRefreshing();
        this.questionView7.removeCurrentAnswer(error);
    }

    @Override
    public void onSuccess(Object response) {

    }

    /**
     * Delivered on the main thread; marks the card and every video of every question as VIP-open,
     * which changes the prices and options shown the next time an unlock dialog is built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TagStatBean tagStatBean) {
        if (answerCard != null) {
            answerCard.vipOpen = true;

            for (QuestionBankBean bankBean : answerCard.questionBanks) {
                if (!CollectionUtils.isEmpty(bankBean.videoList)) {
                    for (VideoDetailVosBean detailVosBean : bankBean.videoList) {
                        detailVosBean.vipOpen = true;
                    }
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The record is saved before the timer display is hidden, then the shared player is paused
        // and the current video position reported.
        saveQuestionRecord();
        pauseQuestion();
        GSYVideoManager.onPause();
        saveProgress(playingVideo, currentProgress, playingPosition);

        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages kept alive but not shown also receive onResume, so the timer is restarted only for
        // the visible one.
        if (userVisible) {
            resumeQuestion();
        }
        paused = false;

    }

    /**
     * Forwarded by the host on rotation; nothing happens until a video has been prepared and
     * videoPlayer is set.
     */
    public void onVideoConfigurationChanged(Activity activity, Configuration newConfig, boolean isLand, boolean isFull) {
        if (videoPlayer != null) {
            videoPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, isLand, isFull);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    /**
     * Same forwarding as onActivityResult, for results that the host activity receives instead of
     * this fragment.
     */
    public void onQuestionActivityResult(int requestCode, int resultCode, Intent data) {
        this.questionView7.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Must be called before initView2 to take effect there, since initView2 reads the cache only
     * while answerCard is null. The weightStatus argument is not stored.
     */
    public void setData(BaseMvpActivity activity, PaperTrainAnswerCardBean answerCard, QuestionBankBean questionBank, int questionIndex, QuestionView7.AnswerListener answerQuestionListener, boolean weightStatus) {

        this.activity = activity;
        this.answerCard = answerCard;
        this.questionBank = questionBank;
        this.questionIndex = questionIndex;
        this.answerQuestionListener = answerQuestionListener;
    }

    private void bindAnswerCard(PaperTrainAnswerCardBean answerCard) {
        this.answerCard = answerCard;
        // The three identical flags are true only for answerStatus -1; the status itself and a
        // trailing 0 are passed as well.
        questionView7.bindAnswerCard(activity, answerCard, questionIndex, this.answerQuestionListener, answerStatus == -1, answerStatus == -1, answerStatus == -1,answerStatus,0);
    }

    /**
     * Shows the redemption message when unlockType is 3 and the unlock message otherwise, posts a
     * sticky UnlockSuccessEvent so screens created later still receive it, then resets the local
     * icon.
     */
    private void onUnlockSuccess(StateData stateData) {
        if (unlockType == 3){
            AppUtils.showTextToast("兑换成功");
        }else {
            AppUtils.showTextToast("解锁成功");
        }

        EventBus.getDefault().postSticky(new UnlockSuccessEvent());

        resetDeepLearningIcon();
    }

    /**
     * Cover size in pixels, computed in setupVideoList and read by convert for every item.
     */
    int itemWidth;
    int itemHeight;

    /**
     * Latest instances of each dialog; each show method replaces the previous reference.
     */
    BeanUnlockDialog beanUnlockDialog;
    NotUnlockBeanPopupView notUnlockPopup;
    BeanAndCouponsUnlockDialog beanAndCouponsDialog;

    private int unlockType; //解锁类型 1深度解析通用版, 2深度解析VIP版 3兑换券

    /**
     * Adapter position of the video prepared last and the progress label inside its item view,
     * used by saveProgress to update the list after a successful report.
     */
    private int playingPosition;
    private TextView progressText;

    /**
     * Both observers are tied to this fragment's lifecycle. The first receives the id of an
     * unlocked error video; the second receives the deep-analysis unlock result.
     */
    private void observeUnlockState() {

        ((PaperTrainViewModel) presenter).unlockErrorVideoData.observeState(this, new StateDataObserver<Integer>() {
            @Override
            protected void onSuccess(Integer newPosition) {
                // Uses videoAdapter, so it depends on setupVideoList having run before a video
                // unlock succeeds.
                List<VideoDetailVosBean> videoList = videoAdapter.getData();
                if (CollectionUtils.isEmpty(videoList)) {
                    return;
                }

                for (VideoDetailVosBean videoDetailVosBean : videoList) {
                    // The value is compared with video ids, not list positions; each matching item
                    // is marked unlocked, the list redrawn and a toast shown.
                    if (videoDetailVosBean.id == newPosition) {
                        videoDetailVosBean.lockStatus = 1;
                        videoAdapter.notifyDataSetChanged();
                        AppUtils.showTextToast("解锁成功");
                    }
                }

            }
        });

        ((PaperTrainViewModel) presenter).getUnLock.observeState(this, data -> onUnlockSuccess(data));
    }

    /**
     * Applies layouts, colours and drawables to the question view; it runs before bindAnswerCard
     * so the question is drawn with them, and the on-screen record time stays hidden.
     */
    private void setupQuestionView() {
        questionView7.setLayoutId(R.layout.layout_question_header2);
        questionView7.setLayoutId2(R.layout.layout_index_question2);
        questionView7.setLayoutId3(R.layout.layout_question_footer);
        questionView7.setContainerBg(AppUtils.getColorRes(R.color.white));
        questionView7.setLockContainerBg(AppUtils.getColorRes(R.color.color_f7f7f7));
        questionView7.setLockContainerBg2(AppUtils.getColorRes(R.color.lock_container_color));
        questionView7.setCorrectColorBg(R.drawable.icon_answer_correct3);
        questionView7.setErrorColorBg(R.drawable.icon_answer_wrong3);
        questionView7.setButtonBg(R.drawable.selector_check_answer_bg2);
        questionView7.setButtonColor(AppUtils.getColorRes(R.color.white));
        questionView7.setShowRecordTime(false);
    }

    /**
     * Loads the balance fresh on every click so the dialog compares prices against the current
     * value; a null result shows nothing.
     */
    private void fetchVideoUnlockBalance(VideoDetailVosBean videoDetailVosBean) {
        AbilityRequest.loadUserBalance(new ApiListener() {

            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    BalanceBean balanceBean = (BalanceBean) object;
                    showVideoUnlockDialog(balanceBean, videoDetailVosBean);
                }
            }
        });
    }

    private void fetchDeepUnlockBalance() {
        AbilityRequest.loadUserBalance(new ApiListener() {

            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    BalanceBean balanceBean = (BalanceBean) object;
                    loadBigVipInfo(balanceBean);
                }
            }
        });
    }

    /**
     * Loads the big-VIP data for this paper and shows the deep-analysis dialog only when it is
     * non-null; both outcomes end the loading state.
     */
    private void loadBigVipInfo(BalanceBean balance) {
        presenter.fetchPaperTrainData(new ApiListener() {
            @Override
            public void onError(Object error) {
                dismissLoading();
                super.onError(error);
            }

            @Override
            public void onSuccess(Object object) {
                PaperBigVipBean vipBean = (PaperBigVipBean) object;
                if (vipBean != null) {
                    showDeepUnlockDialog(balance, vipBean);
                }
                dismissLoading();
            }
        }, paperId);
    }

    private void openBuyBeans() {
        startActivity(new Intent(getContext(), BuyStudyBeansActivity.class));
    }

    private void dismissLoading() {
        finishRefreshing();
    }

    /**
     * Handles the like and unlock buttons of a video item; other child ids are ignored.
     */
    private void onVideoChildClick(BaseQuickAdapter adapter, View view, int position) {
        VideoDetailVosBean videoDetailVosBean = (VideoDetailVosBean) adapter.getData().get(position);
        if (view.getId() == R.id.cl_like) {
            if (videoDetailVosBean != null) {
                // A video already liked is not sent again.
                if (videoDetailVosBean.isGood) {
                    return;
                }
                PaperRequests.likeErrorVideo(new ApiListener() {
                    @Override
                    public void onSuccess(Object object) {
                        videoDetailVosBean.isGood = true;
                        AppCompatImageView likeView = (AppCompatImageView) adapter.getViewByPosition(position, R.id.iv_like);
                        if (likeView != null) {
                            likeView.setImageResource(R.mipmap.icon_praise_selected);
                        }
                        // A count ending in the 万 suffix is already abbreviated and cannot be
                        // parsed as an integer, so in that case only the icon changes. Otherwise
                        // "99" becomes 100, stored both as a number and reformatted through
                        // FormatUtils.formatWan.
                        if (!videoDetailVosBean.videoGoodNumStr.endsWith("万")) {
                            int likeNum = Integer.parseInt(videoDetailVosBean.videoGoodNumStr) + 1;
                            videoDetailVosBean.videoGoodNum = likeNum;
                            videoDetailVosBean.videoGoodNumStr = FormatUtils.formatWan(likeNum);
                            CustomFontTextView likeCount = (CustomFontTextView) adapter.getViewByPosition(position, R.id.tv_video_like_num);
                            if (likeCount != null) {
                                likeCount.setText(FormatUtils.formatWan(likeNum));
                            }
                        }
                    }
                }, videoDetailVosBean.id);
            }
        } else if (view.getId() == R.id.btn_unlock) {
            fetchVideoUnlockBalance(videoDetailVosBean);
        }
    }

    /**
     * Overwritten by every convert call, so it holds the like container of the most recently bound
     * item; the playback callbacks hide and show that view.
     */
    LinearLayout coverLayout;

    BaseQuickAdapter<VideoDetailVosBean, BaseViewHolder> videoAdapter;

    /**
     * Binds the question's video list once per call; returns without work when the fragment is
     * detached or the list is null.
     */
    public void setupVideoList(RecyclerView video_list, List<VideoDetailVosBean> videoList) {
        if (getActivity() == null) {
            return;
        }

        if (videoList == null) {
            return;
        }

        // With one video the cover spans the screen minus 72 dp; on a 1080 px screen at density 3
        // that is 1080 - 216 = 864 px wide and 486 px high for 16:9.
        itemWidth = (DensityUtils.getScreenWidth() - DensityUtils.dipToPx(72f));
        itemHeight = (int) (itemWidth * 9f / 16f);

        // With more than one video twice the margin is removed so the next cover peeks in: 1080 -
        // 432 = 648 px wide, 648 * 9 / 16 = 364.5, truncated to 364 px.
        if (videoList.size() > 1) {
            itemWidth = (DensityUtils.getScreenWidth() - DensityUtils.dipToPx(72f) * 2);
            itemHeight = (int) (itemWidth * 9f / 16f);
        }

        video_list.setLayoutManager(new XLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new BaseQuickAdapter<VideoDetailVosBean, BaseViewHolder>(R.layout.item_paper_video_cover,
                videoList) {
            @Override
            protected void convert(BaseViewHolder helper, VideoDetailVosBean item) {
                // Captured once per bind and closed over by the callbacks below, so progress saves
                // refer to the position the item had when it was bound.
                int position = helper.getAdapterPosition();
                coverLayout = helper.getView(R.id.cl_like);
                helper.addOnClickListener(R.id.cl_like);

                TextView tv_video_name = helper.getView(R.id.tv_video_name);
                // Lock status 2 shows the unlock button and a VIP badge before the name; other
                // values hide both.
                if (item.lockStatus == 2) {
                    helper.setVisible(R.id.btn_unlock, true);
                    helper.addOnClickListener(R.id.btn_unlock);
                    tv_video_name.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_vip_small, 0, 0, 0);
                } else {
                    helper.setVisible(R.id.btn_unlock, false);
                    tv_video_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                ConstraintLayout rlvVideoCover = helper.getView(R.id.rlvVideoCover);
                // Items are recycled, so existing layout params are resized in place rather than
                // replaced.
                if (rlvVideoCover.getLayoutParams() == null) {
                    rlvVideoCover.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, itemHeight));
                } else {
                    rlvVideoCover.getLayoutParams().width = itemWidth;
                    rlvVideoCover.getLayoutParams().height = itemHeight;
                }

                StandardGSYVideoPlayer detailPlayer = helper.getView(R.id.detail_player);

                // A thumbnail view is created only the first time a player is bound; recycled
                // players reuse it, and the cast below relies on it being a RoundedImageView.
                if (detailPlayer.getThumbImageView() == null) {
                    RoundedImageView roundedImageView = new RoundedImageView(getActivity());
                    roundedImageView.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
                    roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    detailPlayer.setThumbImageView(roundedImageView);
                }


                GlideUtil.loadPlaceholderCenterCrop(item.coverUrl, R.mipmap.icon_paper_video_cover, (RoundedImageView) detailPlayer.getThumbImageView());
                detailPlayer.setUp(item.videoUrl, true, item.videoName);
                detailPlayer.getTitleTextView().setVisibility(View.GONE);
                detailPlayer.getBackButton().setVisibility(View.GONE);

                // Tag and position both carry the adapter position; the scroll listener compares
                // them with GSYVideoManager's current tag to find which item is playing.
                detailPlayer.setPlayTag("" + helper.getAdapterPosition());
                detailPlayer.setPlayPosition(helper.getAdapterPosition());
                detailPlayer.setAutoFullWithSize(true);
                //音频焦点冲突时是否释放
                detailPlayer.setReleaseWhenLossAudio(false);
                detailPlayer.setShowFullAnimation(true);
                detailPlayer.setIsTouchWiget(false);

                helper.setText(R.id.tv_video_name, item.videoName);
                helper.setGone(R.id.pb_video_progress, true);
                // Saved progress is in milliseconds and videoTime in seconds: with videoTime 90, a
                // progress of 90000 or more shows the completed text, a smaller positive value
                // shows the seek position, and anything else clears the label.
                if (item.playbackProgress > 0 && item.videoTime > 0) {
                    if (item.playbackProgress >= (item.videoTime * 1000)) {
                        helper.setText(R.id.tv_video_progress, R.string.play_completed);
                    } else {
                        helper.setText(R.id.tv_video_progress, String.format(getString(R.string.seek_position), TimeUtils.formatSeconds(item.playbackProgress)));
                    }
                } else {
                    helper.setText(R.id.tv_video_progress, "");
                }
                helper.setImageResource(R.id.iv_like, item.isGood ? R.mipmap.icon_praise_selected : R.mipmap.icon_praise);
                helper.setText(R.id.tv_video_like_num, item.videoGoodNumStr);

                // Each bind creates its own orientation helper, disabled until this item's video
                // is prepared or unlocked from the lock button.
                OrientationUtils orientationUtils = new OrientationUtils(getActivity(), detailPlayer);

                orientationUtils.setEnable(false);

                detailPlayer.setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(!lock);
                        }
                    }
                });

                AppUtils.styleImageIcon(detailPlayer.getFullscreenButton());

                // The fullscreen button first rotates to landscape, then opens the fullscreen
                // window; the fullscreen copy of the player gets its button styled after a 200 ms
                // delay, once it exists.
                detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //直接横屏
                        orientationUtils.resolveByClick();

                        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                        detailPlayer.startWindowFullscreen(getActivity(), true, true);

                        detailPlayer.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (detailPlayer.getCurrentPlayer() != null) {
                                    AppUtils.styleImageIcon(detailPlayer.getCurrentPlayer().getFullscreenButton());
                                }
                            }
                        }, 200);
                    }
                });

                // Only the position is kept, in milliseconds, and it is shared across items; it is
                // what saveProgress reports on pause, stop or destroy.
                detailPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        currentProgress = currentPosition;
                    }
                });

                detailPlayer.setVideoAllCallBack(new VideoAllCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Only one item's orientation helper stays active: the previous one loses
                        // its listener before this item's helper is enabled and stored.
                        if (PaperTrainAnswerQuestionFragment.this.orientationUtils != null && PaperTrainAnswerQuestionFragment.this.orientationUtils != orientationUtils) {
                            PaperTrainAnswerQuestionFragment.this.orientationUtils.releaseListener();
                        }
                        orientationUtils.setEnable(true);

                        PaperTrainAnswerQuestionFragment.this.orientationUtils = orientationUtils;
                        // Integer division drops the fraction, so a 125400 ms video is recorded as
                        // 125 seconds.
                        PaperTrainAnswerQuestionFragment.this.videoDurationSeconds = detailPlayer.getDuration() / 1000;
                        videoPlayer = detailPlayer;
                        progressText = helper.getView(R.id.tv_video_progress);

                        playingPosition = position;

                        // A position at or beyond the end is reset to 0 so the video starts over
                        // instead of seeking to its end.
                        if (item.playbackProgress >= detailPlayer.getDuration()) {
                            item.playbackProgress = 0; //如果进度为总时长了，则进度设0
                        }

                        playingVideo = item;

                        helper.setGone(R.id.pb_video_progress, false);

                        // Seeking is done here, after preparation, because the player cannot seek
                        // before the media is loaded.
                        if (item.clickSeekBar && item.playbackProgress >= detailPlayer.getDuration()) {
                            detailPlayer.seekTo(0);
                            item.clickSeekBar = false;
                        } else if (item.playbackProgress > 0) {
                            //视频加载完之后再seek
                            detailPlayer.seekTo(item.playbackProgress);
                        }

                        prepared = true;

                        if (coverLayout != null) {
                            coverLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                    }

                    // Stopping reports the last position for this item and shows the like
                    // container again.
                    @Override
                    public void onClickStop(String url, Object... objects) {
                        saveProgress(item, currentProgress, position);
                        if (coverLayout != null) {
                            coverLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        if (coverLayout != null) {
                            coverLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {
                        if (coverLayout != null) {
                            coverLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onClickSeekbar(String url, Object... objects) {
                        item.clickSeekBar = true;

                    }

                    @Override
                    public void onClickSeekbarFullscreen(String url, Object... objects) {
                        item.clickSeekBar = true;

                    }

                    // On completion the position is set to the full duration, so saveProgress
                    // stores it as finished and the label shows the completed text.
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        helper.setGone(R.id.pb_video_progress, true);
                        helper.setText(R.id.tv_video_progress, R.string.play_completed);

                        currentProgress = detailPlayer.getDuration();
                        saveProgress(item, currentProgress, position);
                        if (coverLayout != null) {
                            coverLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                    }

                    // Leaving fullscreen reports progress and returns the screen to portrait
                    // through this item's helper.
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        saveProgress(item, currentProgress, position);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onQuitSmallWidget(String url, Object... objects) {
                    }

                    @Override
                    public void onEnterSmallWidget(String url, Object... objects) {
                    }

                    @Override
                    public void onTouchScreenSeekVolume(String url, Object... objects) {
                    }

                    @Override
                    public void onTouchScreenSeekPosition(String url, Object... objects) {
                    }

                    @Override
                    public void onTouchScreenSeekLight(String url, Object... objects) {
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                    }

                    @Override
                    public void onClickStartThumb(String url, Object... objects) {
                    }

                    @Override
                    public void onClickBlank(String url, Object... objects) {
                    }

                    @Override
                    public void onClickBlankFullscreen(String url, Object... objects) {
                    }
                });
            }
        };
        // Child clicks fire only for ids registered with addOnClickListener in convert, namely the
        // like button and, on locked items, the unlock button.
        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onVideoChildClick(adapter, view, position);
        });
        video_list.setAdapter(videoAdapter);
        // Adds 15 dp between covers; each call adds another decoration, so repeated calls on the
        // same RecyclerView widen the gap.
        video_list.addItemDecoration(new ListSpacingDecoration(0, 0, DensityUtils.dipToPx(15)));

        videoAdapter.bindToRecyclerView(video_list);

        // Nested scrolling is off so the horizontal list does not take over the outer page's
        // scrolling.
        video_list.setNestedScrollingEnabled(false);
        video_list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int playPosition = GSYVideoManager.instance().getPlayPosition();
                    if (playPosition >= 0) {
                        if (GSYVideoManager.instance().getPlayTag().equals(playPosition + "")) {
                            // True when the playing item lies outside the first-to-last visible
                            // range, that is, it has been scrolled out of view.
                            boolean currentPlayVisible = (playPosition < firstVisibleItemPosition || playPosition > lastVisibleItemPosition);
                            if (currentPlayVisible) {
                                // A fullscreen player is kept even when its item scrolls away;
                                // otherwise playback is released and the list redrawn to restore
                                // the covers.
                                if (GSYVideoManager.isFullState(getActivity())) {
                                    return;
                                }
                                GSYVideoManager.releaseAllVideos();
                                videoAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Left button charges the general price and right button the VIP price, each compared with the
     * balance loaded just before; too small a balance opens the buy-beans prompt instead of
     * unlocking. The right button is hidden when VIP pricing is not configured.
     */
    private void showVideoUnlockDialog(BalanceBean balanceBean, VideoDetailVosBean videoDetailVosBean) {
        beanUnlockDialog = new BeanUnlockDialog.Builder(getContext())
                .withBeanBalance(balanceBean.balance)
                .withInfo2("原价：" + videoDetailVosBean.price + "学豆")
                .withLeftBtnBeanPrice(videoDetailVosBean.videoGeneralPrice)
                .withRightBtnBeanPrice(videoDetailVosBean.videoVipPrice)
                .withHideRightBtn(!videoDetailVosBean.vipConfigOpen)
                .withVip(videoDetailVosBean.vipOpen)
                .withUnlockListener(new BeanUnlockDialog.BeanUnlockListener() {
                    @Override
                    public void onRightUnlock() {
                        // Unlock mode 2 goes with the VIP price and mode 1 with the general price;
                        // success arrives through unlockErrorVideoData.
                        if (balanceBean.balance >= videoDetailVosBean.videoVipPrice) {
                            presenter.loadErrorVideoUnlock(2, videoDetailVosBean.id);
                        } else {
                            showNotUnlockPopup();
                        }
                    }

                    @Override
                    public void onLeftUnlock() {
                        if (balanceBean.balance >= videoDetailVosBean.videoGeneralPrice) {
                            presenter.loadErrorVideoUnlock(1, videoDetailVosBean.id);
                        } else {
                            showNotUnlockPopup();
                        }
                    }

                    @Override
                    public void onAddBeans() {
                        openBuyBeans();
                    }
                })
                .show()
                .build();
    }

    /**
     * Prices come from the answer card, not from vipBean; option 2 unlocks with mode 2 at the VIP
     * price and option 3 with mode 1 at the general price, and unlockType is set first so
     * onUnlockSuccess can pick its message.
     */
    private void showDeepUnlockDialog(BalanceBean balanceBean, PaperBigVipBean vipBean) {
        beanAndCouponsDialog = new BeanAndCouponsUnlockDialog.Builder(getContext())
                .withType(2)
                .withBalance(balanceBean.balance)
                .withInfo2("原价 " + answerCard.deepAnalysisOriginalPrice + "学豆")
                .withBeanPrice(answerCard.deepAnalysisBigVipPrice)
                .withOption2Price(answerCard.deepAnalysisVipPrice)
                .withOption3Price(answerCard.deepAnalysisGeneralPrice)
                .withVip(answerCard.vipOpen)
                .withOptionHidden(!answerCard.vipConfigOpen)
                .withUnlockListener(new BeanAndCouponsUnlockDialog.CouponsUnlockListener() {
                    @Override
                    public void onUnlockOption2() {
                        if (balanceBean.balance >= answerCard.deepAnalysisVipPrice) {
                            unlockType = 2;
                            ((PaperTrainViewModel) presenter).loadUnlockState(paperId, 2);
                        } else {
                            showNotUnlockPopup();
                        }
                    }

                    @Override
                    public void onUnlockOption3() {
                        // Same balance check as option 2, but against the general price; a
                        // shortfall opens the buy-beans prompt.
                        if (balanceBean.balance >= answerCard.deepAnalysisGeneralPrice) {
                            unlockType = 1;
                            ((PaperTrainViewModel) presenter).loadUnlockState(paperId, 1);
                        } else {
                            showNotUnlockPopup();
                        }
                    }

                    @Override
                    public void onAddBeans() {
                        openBuyBeans();
                    }
                })
                .show()
                .build();
    }

    /**
     * Tells the user the balance is too low and offers to open the bean purchase screen on
     * confirm.
     */
    public void showNotUnlockPopup() {
        notUnlockPopup = new NotUnlockBeanPopupView(getContext(), new NotUnlockBeanPopupView.UnlockListener() {
            @Override
            public void onConfirm() {
                openBuyBeans();
            }
        });

        new XPopup.Builder(getContext())
                .asCustom(notUnlockPopup)
                .show();
    }

}
