/*
 * Shows one wrong-answer question in a QuestionView4_1 and, once setupVideoList is called, a
 * horizontal list of explanation videos. The host supplies card, bank, index and callback through
 * setData, and the card is bound whenever the view exists. VideoAdapter's listeners write the
 * package-visible playback fields below, and saveProgress sends the stored position on stop,
 * completion, fullscreen exit, pause and destroy. Row taps either like a video or open an unlock
 * dialog after a balance check, whose presenter results refresh the list.
 */
package com.pelnoren.topstudent.view.fragment.wrong_topic_book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.question.QuestionView4_1;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.tag.TagStatBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.api2.ExerciseRequests;
import com.pelnoren.topstudent.event.paper_train.UnlockSuccessEvent;
import com.pelnoren.topstudent.presenter.wrong_topic_book.WrongTopicBookPresenter;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.activity.wrong_topic_book.WrongTopicBookAnswerListDetailActivity;
import com.pelnoren.topstudent.view.dialog.BeanUnlockDialog;
import com.pelnoren.topstudent.view.dialog.NotUnlockBeanPopupView;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WrongTopicBookAnswerQuestionFragment2 extends BaseLazyFragment<WrongTopicBookPresenter> implements BaseView {


    public static final String INTENT_DATA = "AnswerCardBean";
    public static final String INTENT_DATA_INDEX = "AnswerCardBean_INDEX";
    /**
     * Set only by setData; showAnswerCard hands it to bindCard.
     */
    private BaseMvpActivity activity;
    private boolean isUserVisible;

    private int index;//第几题

    private AnswerCardBean answerCard;
    @BindView(R.id.questionView4)
    QuestionView4_1 questionView4;
    private QuestionBankBean questionBank;

    private QuestionView4_1.QuestionCallback questionListener;
    /**
     * Created in setupVideoList; the unlock observer and saveProgress read its data.
     */
    private BaseQuickAdapter<VideoDetailVosBean, BaseViewHolder> adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_topic_book_answer_question2;
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void refreshData2() {

    }

    @Override
    public void onSuccess(Object bean) {

    }

    @Override
    public void onError(Object bean) {
        // A failed request stops refreshing and passes the error object to the question view to
        // clear the answer.
        finishRefreshing();
        questionView4.clearAnswer(bean);
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }




    /**
     * Arguments replace index and fill answerStatus and paperId, with missing keys read as 0. The
     * presenter is created before bindUnlockObservers subscribes to its LiveData, so that order
     * has to stay.
     */
    @Override
    protected void initView2(@Nullable Bundle savedInstanceState, @Nullable View view) {
        presenter = new WrongTopicBookPresenter();
        Bundle arguments = getArguments();
        if (arguments != null) {
            index = arguments.getInt(INTENT_DATA_INDEX);
            answerStatus = arguments.getInt("answerStatus");
            paperId = arguments.getLong("paperId");
        }

        setupQuestionView();

        // setData may have run before the view existed; the stored card is bound now.
        if (answerCard != null) {
            showAnswerCard(answerCard);
        }


        //这里手动控制，懒加载不刷新页面
        setNeedRefresh(false);
        bindUnlockObservers();
    }

    /**
     * May run before or after the view exists: showAnswerCard skips binding while questionView4 is
     * null, and initView2 and onViewCreated bind the stored card later.
     */
    public void setData(BaseMvpActivity activity, AnswerCardBean answerCard, QuestionBankBean questionBank, int index, QuestionView4_1.QuestionCallback listener) {
        this.activity = activity;
        this.answerCard = answerCard;
        this.questionBank = questionBank;
        this.index = index;
        this.questionListener = listener;
        showAnswerCard(answerCard);
    }

    /**
     * Row size in pixels, set by setupVideoList and read by VideoAdapter on every bind.
     */
    int itemWidth, itemHeight;

    public void setupVideoList(RecyclerView recyclerView, List<VideoDetailVosBean> myVideoInfos, Context context) {
        // A null list leaves the RecyclerView without an adapter; an empty list still gets one.
        if (myVideoInfos == null) {
            return;
        }

        // Width is the screen minus 72 dp and height is 9/16 of that; with more than one video 144
        // dp are removed. On a 1080 px screen at 3x density one video gives 864 x 486 and several
        // give 648 x 364, the cast dropping the fraction.
        itemWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(72f);
        itemHeight = (int) (itemWidth * 9f / 16f); // 16:9的比例

        // 当数量大于1时单独处理
        if(myVideoInfos.size() > 1){
            itemWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(72f)*2;
            itemHeight = (int) (itemWidth * 9f / 16f); // 16:9的比例
        }

        recyclerView.setLayoutManager(new XLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        adapter = new VideoAdapter(this,R.layout.my_wrong_topic_book_detail_item2, myVideoInfos);
        // Child clicks come from views registered in VideoAdapter.convert: the overlay sends a
        // like and the unlock button starts the balance check.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            VideoDetailVosBean video = (VideoDetailVosBean) adapter.getData().get(position);

            //点赞
            if (view.getId() == R.id.overlayLayout) {
                if (video != null) {
                    // Already liked videos return before any request, so a liked row cannot be
                    // liked again from here.
                    if(video.isGood) return;
                    ExerciseRequests.likeErrorVideo(new ApiListener() {
                        @Override
                        public void onSuccess(Object obj) {
                            video.isGood = true;
                            // On success the bean and the visible views are updated in place;
                            // getViewByPosition returns null for rows not laid out, hence the null
                            // checks.
                            AppCompatImageView imageView = (AppCompatImageView) adapter.getViewByPosition(position, R.id.heartIcon);
                            if (imageView != null) {
                                imageView.setImageResource(R.mipmap.icon_heart_answer);
                            }

                            // Counts whose text ends with that suffix are left as they are, since
                            // parseInt cannot read them; text such as "41" becomes 42 in both the
                            // number and its formatted text.
                            if(!video.videoGoodNumStr.endsWith("万")) {
                                int currentLikes = Integer.parseInt(video.videoGoodNumStr);
                                video.videoGoodNum = currentLikes + 1;
                                video.videoGoodNumStr = FormatUtils.formatWan(currentLikes + 1);
                                CustomFontTextView likesTextView = (CustomFontTextView) adapter.getViewByPosition(position, R.id.likesTextView);
                                if (likesTextView != null) {
                                    likesTextView.setText(FormatUtils.formatWan(currentLikes + 1));
                                }
                            }
                        }
                    }, video.id);
                }
            } else if (view.getId() == R.id.unlockButton) {
                // 先获取余额，再显示解锁弹窗
                fetchBalanceAndUnlock(video, context);
            }
        });

        recyclerView.setAdapter(adapter);

        // 添加横向间距
        recyclerView.addItemDecoration(new ListSpacingDecoration(0, 0, DensityUtils.dp2px(15f)));

        // getViewByPosition in the like handler needs the adapter to know its RecyclerView, which
        // this call provides.
        adapter.bindToRecyclerView(recyclerView);

        recyclerView.setNestedScrollingEnabled(false);



        // When the row tagged as playing leaves the visible range entirely, all videos are
        // released and the list rebound so that row shows its cover again, unless the hosting
        // activity is in fullscreen. For example, playing row 0 with rows 2 to 3 visible is
        // released; any exception here is only printed.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    // A negative play position means the manager has nothing playing; the tag must
                    // also match, since tags here are the row position as a string.
                    if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                        // 当前播放的位置
                        int position = GSYVideoManager.instance().getPlayPosition();
                        // 对应的播放列表TAG
                        if (GSYVideoManager.instance().getPlayTag().equals("" + position)
                                && (position < firstVisibleItem || position > lastVisibleItem)) {
                            if (GSYVideoManager.isFullState((WrongTopicBookAnswerListDetailActivity) context)) {
                                return;
                            }
                            GSYVideoManager.releaseAllVideos();

                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reassigned on every row bind, so it refers to the most recently bound player; pauseVideo
     * only uses it as a non-null check.
     */
    StandardGSYVideoPlayer videoPlayer;
    OrientationUtils orientationUtils; // 屏幕方向管理类，用于视频全屏


    VideoDetailVosBean currentVideo;          // 当前正在播放的视频
    int currentPosition;              // 当前视频播放进度（毫秒）
    TextView textViewLearning; // 学习进度文本
    int durationSeconds;           // 视频总时长（秒）
    // 用于跟踪上一个播放的播放器
    StandardGSYVideoPlayer lastVideoPlayer;
    boolean isPrepared; // 用于标记视频是否准备好
    /**
     * Overlay of the most recently bound row; VideoStateCallback uses its own row's overlay
     * instead.
     */
    LinearLayout overlayLayout;

    int playingPosition;  // 当前正在播放的视频的位置

    /**
     * Must run after presenter is set. unlockErrorVideoData reports the unlocked video id: each
     * matching item gets lockStatus 1, which convert draws as unlocked, and the list is rebound.
     * getUnLock only shows a toast and posts a sticky UnlockSuccessEvent on the default EventBus.
     */
    private void bindUnlockObservers() {
        // 解锁错题视频
        presenter.unlockErrorVideoData.observeState(this, new StateDataObserver<Integer>() {
            @Override
            protected void onSuccess(Integer bean) {
                List<VideoDetailVosBean> data = adapter.getData();
                if (com.norbelix.app.library.util.CollectionUtils.isEmpty(data)) return;

                for (VideoDetailVosBean item : data) {
                    if (item.id == bean) {
                        item.lockStatus = 1;
                        adapter.notifyDataSetChanged();
                        AppUtils.showTextToast("解锁成功");
                    }
                }
            }
        });

        presenter.getUnLock.observeState(this, bean -> {
            AppUtils.showTextToast("解锁成功");
            EventBus.getDefault().postSticky(new UnlockSuccessEvent());
        });
    }


    /**
     * Sets the layouts for the three child exercise types and the colours and backgrounds before
     * any card is bound, which is why initView2 calls it before showAnswerCard.
     */
    private void setupQuestionView() {
        questionView4.setLayoutId(R.layout.layout_child_exercise_new_multiple_choice);
        questionView4.setLayoutId2(R.layout.layout_child_exercise_blank_filling);
        questionView4.setLayoutId3(R.layout.layout_child_exercise_short_answer_question);
        questionView4.setContainerBg(AppUtils.getColorRes(R.color.white));
        questionView4.setLockContainerBg(AppUtils.getColorRes(R.color.color_F5F7FA));
        questionView4.setLockContainerBg2(AppUtils.getColorRes(R.color.color_E9E9E9));
        questionView4.setCorrectColorBg(R.drawable.correct_bg2);
        questionView4.setErrorColorBg(R.drawable.error_bg2);
        questionView4.setButtonBg(R.drawable.jxfx_btn_bg);
        questionView4.setButtonColor(AppUtils.getColorRes(R.color.white));
        questionView4.setShowRecordTime(true);
    }

    /**
     * The card is stored even when the view is missing. The three booleans are true together only
     * when answerStatus is -1, and answerStatus is also passed on unchanged.
     */
    public void showAnswerCard(AnswerCardBean answerCard) {
        this.answerCard = answerCard;
        if (questionView4 != null) {
            questionView4.bindCard(
                    activity,
                    answerCard,
                    0,
                    questionListener,
                    answerStatus == -1,
                    answerStatus == -1,
                    answerStatus == -1,
                    answerStatus
            );
            refreshQuestionView();
        }
    }

    /**
     * Both the view and a card must exist before the timer is restored and the title index shown.
     */
    public void refreshQuestionView() {
        if (questionView4 != null && answerCard != null) {
            questionView4.restoreTimer();
            questionView4.setTitleIndex(index);
        }
    }


    public void pauseVideo() {
        // GSYVideoManager pauses its shared player rather than a specific row; the call is skipped
        // until a row has been bound.
        if (videoPlayer != null) {
            GSYVideoManager.onPause();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        questionView4.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Marks the card and every video bean in its question banks as vipOpen; no row is rebound, and
     * showUnlockDialog picks the flag up the next time it opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TagStatBean event) {
        if (answerCard != null) {
            answerCard.vipOpen = true;
            for (QuestionBankBean bank : answerCard.questionBanks) {
                if (!CollectionUtils.isEmpty(bank.videoList)) {
                    Iterator<VideoDetailVosBean> iterator = bank.videoList.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().vipOpen = true;
                    }
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }

    private boolean isPaused;

    /**
     * Pauses the shared player and saves the active video's last position; saveProgress returns
     * early if nothing has been prepared.
     */
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        saveProgress(currentVideo, currentPosition, playingPosition);
        isPaused = true;
    }

    @Override
    public void onDestroy() {
        // Progress is saved first, then players and the active orientation listener are released.
        // The server reply can arrive after the fragment is gone, which saveProgress handles by
        // checking getActivity.
        saveProgress(currentVideo, currentPosition, playingPosition);
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Forcing -1 here makes showAnswerCard pass true for all three flags, whatever
        // answerStatus the arguments held.
        answerStatus = -1;
        showAnswerCard(answerCard);
    }


    private int answerStatus;
    private long paperId;

    /**
     * 保存视频播放进度
     *
     * @param currentVideo    当前播放的视频
     * @param currentPosition 当前播放位置（毫秒）
     * @param playingPosition 视频在列表中的位置
     */
    final void saveProgress(VideoDetailVosBean currentVideo, int currentPosition, int playingPosition) {
        // Nothing is sent without an active video, a presenter or a known duration. The request
        // carries position in ms, duration in seconds and the video id; the local state changes
        // only on success.
        if (currentVideo == null || presenter == null || durationSeconds == 0) return;
        ExerciseRequests.recordErrorVideo(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                if (getActivity() == null) return;
                currentVideo.playbackProgress = currentPosition;
                // The id check confirms the list row at playingPosition is still the same video
                // before its copy and the progress text change. With 120 seconds, 60000 shows the
                // formatted position and 120000 shows learnt.
                if (adapter != null && currentVideo.id == adapter.getData().get(playingPosition).id) {
                    adapter.getData().get(playingPosition).playbackProgress = currentPosition;
                    if (textViewLearning != null) {
                        if (currentPosition > 0) {
                            if (currentPosition >= durationSeconds * 1000) {
                                textViewLearning.setText(R.string.learnt);
                            } else {
                                textViewLearning.setText(String.format(getString(R.string.learning_progress), TimeUtils.formatMillis(currentPosition)));
                            }
                        } else {
                            textViewLearning.setText("");
                        }

                    }
                }
            }

            @Override
            public void onError(Object obj) {
                super.onError(obj);
            }
        }, currentPosition, durationSeconds, currentVideo.id);
    }

    /**
     * 加载用户余额
     *
     * @param video   要解锁的视频
     * @param context 上下文
     */
    private void fetchBalanceAndUnlock(VideoDetailVosBean video, Context context) {
        // The balance is loaded on every unlock tap; a null result opens no dialog.
        AbilityRequest.loadUserBalance(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                if(data != null) {
                    BalanceBean balanceBean = (BalanceBean) data;
                    showUnlockDialog(balanceBean, video, context);
                }
            }
        });
    }

    private void openBuyBeans() {
        Intent toBuyStudyBeans = new Intent(getContext(), BuyStudyBeansActivity.class);
        startActivity(toBuyStudyBeans);
    }

    NotUnlockBeanPopupView notUnlockPopup;
    BeanUnlockDialog unlockDialog;

    private void showUnlockDialog(BalanceBean balanceBean, VideoDetailVosBean video, Context context) {

        // The balance read when the dialog opens decides each button: if it covers the price the
        // presenter unlocks with type 2 for the right (VIP) button or 1 for the left, otherwise
        // the top-up popup appears. With balance 30, general price 20 and VIP price 40, left
        // unlocks and right shows the popup. The right button is hidden when vipConfigOpen is
        // false.
        unlockDialog = new BeanUnlockDialog.Builder(context)
                .withBeanBalance(balanceBean.balance)
                .withInfo2("原价：" + video.price + "学豆")
                .withLeftBtnBeanPrice(video.videoGeneralPrice)
                .withRightBtnBeanPrice(video.videoVipPrice)
                .withHideRightBtn(!video.vipConfigOpen)
                .withVip(video.vipOpen)
                .withUnlockListener(new BeanUnlockDialog.BeanUnlockListener() {
                    @Override
                    public void onRightUnlock() {
                        if (balanceBean.balance >= video.videoVipPrice) {
                            //VIP
                            presenter.unlockErrorVideo(2, video.id);
                        } else {
                            showNotUnlockPopup();
                        }
                    }

                    @Override
                    public void onLeftUnlock() {
                        if (balanceBean.balance >= video.videoGeneralPrice) {
                            //普通
                            presenter.unlockErrorVideo(1, video.id);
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


    public void showNotUnlockPopup() {
        // Confirming opens the study-bean purchase screen, the same screen as the dialog's
        // add-beans action.
        notUnlockPopup = new NotUnlockBeanPopupView(getContext(), new NotUnlockBeanPopupView.UnlockListener() {
            @Override
            public void onConfirm() {
                openBuyBeans();
            }
        });
        new XPopup.Builder(getContext()).asCustom(notUnlockPopup).show();
    }
}
