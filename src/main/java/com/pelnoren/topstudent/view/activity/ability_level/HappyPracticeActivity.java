/*
 * Runs one practice session for the tree id it receives: it loads an answer card, shows one
 * question fragment per question in a ViewPager, and passes answers between the question views and
 * the view model. initView reads the intent extras, builds the listener the question views call
 * back into, registers observers on three LiveData streams, and only then calls onRefresh to start
 * the load. The practice result builds the pages. Single-answer and submit-all results go to the
 * fragment at curPage, so the page listener must keep curPage current. Finishing opens the answer
 * card screen for a result, and an OK result there closes this activity with OK as well.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.ability.AnswerCardViewModel;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.question.QuestionView3;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelUpdateEvent;
import com.pelnoren.topstudent.event.main.HomeMenuEvent;
import com.pelnoren.topstudent.other.VideoListManager;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;
import com.pelnoren.topstudent.view.dialog.XToggleAnswerCardPopupView2;
import com.pelnoren.topstudent.view.pager.FragmentPagerListAdapter;
import com.pelnoren.topstudent.base.ParentConfigCache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  快乐练习中答题activity
 */
public class HappyPracticeActivity extends BaseMvpActivity<AnswerCardViewModel> implements BaseView {
    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;
    @BindView(R.id.tv_title)
    CustomFontTextView tv_title;
    @BindView(R.id.ll_practice_progress)
    LinearLayout ll_practice_progress;
    @BindView(R.id.pb_happy_practice_progress)
    ProgressBar pb_happy_practice_progress;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Message 0 is sent two seconds after the edge toast, and it clears toastShowing so the toast
     * can show again. Returning false lets the Handler's own handleMessage run too.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(0 == msg.what) {
                toastShowing = false;
            }
            return false;
        }
    });
    /**
     * Recomputed on every page selection, so the edge toast knows whether the pager can still move
     * in the dragged direction.
     */
    private boolean isFirstPage;
    private boolean isLastPage;
    /**
     * True only while the scroll state is 1 (dragging), so programmatic page changes never trigger
     * the edge toast.
     */
    private boolean isDragPage;
    /**
     * Stays true from the moment the edge toast shows until handler message 0 arrives, which
     * blocks repeat toasts during a long drag.
     */
    private boolean toastShowing;
    /**
     * Filled in the order of questionBanks, so a list index, a pager position and a question
     * position are the same number. It is null until the first practice result arrives.
     */
    private ArrayList<Fragment> fragmentList;
    private AnswerCardBean answerCardBean; // 答题卡数据
    /**
     * Comes from the intent. It picks the back icon and title, and lets back close at once with
     * RESULT_OK instead of asking first.
     */
    private boolean isSubmitAll; // 是否是提交页面
    /**
     * Sent with every load and submit request to the view model. It defaults to 0 when the extra
     * is missing.
     */
    private int lastTreeId;
    /**
     * The starting page comes from the intent; after that, onPageSelected updates it.
     * getCurHappyPracticeQuestionFragment reads it to decide which fragment receives submit
     * results.
     */
    private int curPage; //当前页
    private VideoListManager answerQuestionVideoList; // 答题视频列表处理
    private QuestionView3.QuestionListener answerQuestionListener; // 答题题目中监听,回调
    FragmentManager fragmentManager;
    private FragmentPagerListAdapter commonFragmentPagerAdapter;
    private ReminderDialog exitTipsDialog;//退出提示
    private ReminderDialog reminderDialog;//完成快乐练习提示
    private XToggleAnswerCardPopupView2 answerCardDialog;
    /**
     * Request code for the answer card screen; onActivityResult reacts only to this code.
     */
    public final int REQUEST_1=101;
    @Override
    public int getLayoutId() {
        return R.layout.activity_happy_practice;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // No pull-to-refresh layout is used here, so it returns null.
        return null;
    }

    /**
     * Results arrive through the LiveData observers set up in initObserveData, so this callback
     * does nothing.
     */
    @Override
    public void onSuccess(Object o) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The view model must exist and be attached before the observers are registered and before
        // onRefresh starts the load.
        mPresenter = new AnswerCardViewModel();
        mPresenter.attachView(this);
        answerQuestionVideoList = new VideoListManager(this);
        fragmentManager = getSupportFragmentManager();
        // 保持屏幕长亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // If there is no intent or no extras, the screen loads tree 0, starts on page 0 and runs
        // in answering mode.
        Intent intent = getIntent();
        if (intent != null) {
            lastTreeId = intent.getIntExtra("lastTreeId", 0);
            curPage = intent.getIntExtra("curPage", 0);
            isSubmitAll = intent.getBooleanExtra("isSubmitAll", false);
        }
        if (isSubmitAll) {
            iv_back.setImageResource(R.mipmap.ic_back_white);
            tv_title.setText(R.string.str_answer_card_detail);
        } else {
            iv_back.setImageResource(R.mipmap.ic_close_page_white);
            tv_title.setText("快乐" + WordReplaceUtils.getPracticeLabel());
        }
        // The progress row is shown in both modes.
        ll_practice_progress.setVisibility(View.VISIBLE);
        // 回调
        answerQuestionListener = new QuestionView3.QuestionListener() {

            @Override
            public void showVideoList(RecyclerView recyclerView, List<VideoDetailVosBean> list, int videoType) {
                // 默认空对象，不显示视频列表
                if (CollectionUtils.isEmpty(list)) {
                    return;
                }
                answerQuestionVideoList.setupVideoList(recyclerView, list);
            }


            @Override
            public void updateProgress(int finishCount, int durProgress) {
                showPracticeProgress(finishCount);
                pb_happy_practice_progress.setProgress(durProgress);
            }


            @Override
            public void onAnswerSubmitted(final QuestionView3 questionBankView, final int position, int rightAnswerType) {
                String tips;
                switch (rightAnswerType) {
                    case 1:
                        tips = "答错了...";
                        break;
                    case 0:
                        tips = "恭喜！答对了！";
                        break;
                    default:
                        tips = "未答...";
                        break;
                }
                AppUtils.showIconToast(0, tips, Toast.LENGTH_LONG);
                boolean showAnalysis = false;
                if (rightAnswerType == 0 || rightAnswerType == 1 || rightAnswerType == 2) {
                    showAnalysis = true;
                }
                questionBankView.showQuestion(questionBankView.questionBankBean, questionBankView.answerDtoMap, position, showAnalysis);
            }

            @Override
            public void saveAnswer(QuestionBankBean questionBankBean, int position, String answer, String imageUrl, long endTime) {
                showLoading(false);
                mPresenter.submitAnswerOne(answer, endTime, position, lastTreeId);
            }

            @Override
            public void finishPractice() {
                goHappyPracticeAnswerCardActivity();
            }


            @Override
            public void goToQuestion(QuestionView3 questionBankView, int position) {
                viewPager.setCurrentItem(position, true);
            }


            @Override
            public void submitAll() {
                // 提交全部答题
                showLoading(false);
                mPresenter.submitAnswerAll(lastTreeId);
            }


            @Override
            public void uploadLocalImages(List<String> imagePathList) {

            }

            @Override
            public void goBack() {
                finish();
            }


            @Override
            public void onAnalysisLockedClick() {


            }

            @Override
            public void onLastQuestionShown() {

            }
        };

        // 将请求的结果放入观察者中
        initObserveData();
        // Starts the first load; the practiceLiveData observer handles the reply and builds the
        // pages.
        onRefresh();
    }

    // 将请求的结果放入观察者中
    private void initObserveData() {
        // Both the success path and the error path stop loading. A success stores the card and
        // builds the pager from it.
        mPresenter.practiceLiveData.observe(this, new StateDataObserver<AnswerCardBean>() {

            @Override
            public boolean handleError(Throwable throwable) {
                finishLoad();
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(AnswerCardBean data) {
                finishLoad();
                answerCardBean = data;
                initViewByAnswerCardBean(answerCardBean);
            }
        });

        // 提交某一题目
        mPresenter.submitAnswerOneData.observe(this, new StateDataObserver<AnswerCardBean>() {

            // If there is no fragment at curPage, it returns false at once and skips the base
            // error handling. Otherwise the current page is told about the error first.
            @Override
            public boolean handleError(Throwable throwable) {
                finishLoad();
                HappyPracticeQuestionFragment choiceFragment = getCurHappyPracticeQuestionFragment();
                if (null == choiceFragment) {
                    return false;
                }
                choiceFragment.onError(throwable);
                return super.handleError(throwable);
            }

            // After a success, two events are posted so other screens can refresh. The returned
            // card is then applied to the current page's question view. Unlike the submit-all
            // observer, this one leaves answerCardBean unchanged.
            @Override
            protected void onSuccess(AnswerCardBean data) {
                finishLoad();
                HappyPracticeQuestionFragment choiceFragment = getCurHappyPracticeQuestionFragment();
                if (null == choiceFragment) {
                    return;
                }
                finishLoad();
                EventBus.getDefault().post(new AbilityLevelUpdateEvent());
                EventBus.getDefault().post(new HomeMenuEvent());
                choiceFragment.questionView3.applyAnswerCard(data);
            }
        });

        // 刷新答题卡
        mPresenter.submitAnswerAllData.observe(this, new StateDataObserver<AnswerCardBean>() {

            @Override
            public boolean handleError(Throwable throwable) {
                finishLoad();
                HappyPracticeQuestionFragment choiceFragment = getCurHappyPracticeQuestionFragment();
                if (null == choiceFragment) {
                    return false;
                }
                choiceFragment.onError(throwable);
                return super.handleError(throwable);
            }

            // The stored card is replaced before the current fragment is looked up, so
            // answerCardBean updates even when no fragment is found.
            @Override
            protected void onSuccess(AnswerCardBean data) {
                finishLoad();
                answerCardBean = data;
                HappyPracticeQuestionFragment choiceFragment = getCurHappyPracticeQuestionFragment();
                if (null == choiceFragment) {
                    return;
                }
                finishLoad();
                EventBus.getDefault().post(new AbilityLevelUpdateEvent());
                EventBus.getDefault().post(new HomeMenuEvent());
                choiceFragment.questionView3.onCardChanged(data);
            }
        });
    }

    /**
     * Builds one fragment per question and sets up the pager. A null card or a null question list
     * leaves the screen as it is.
     */
    private void initViewByAnswerCardBean(AnswerCardBean answerCardBean) {
        if (null == answerCardBean || null == answerCardBean.questionBanks) {
            return;
        }
        // The card is marked fully submitted when every question has an answer. For example, 10
        // questions with 10 map entries sets the flag; 9 entries leave it untouched.
        if (null != answerCardBean.answerDtoMap && answerCardBean.answerDtoMap.size() == answerCardBean.questionBanks.size()) {
            answerCardBean.loc_isSubmitAll = true;
        }
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
            QuestionBankBean questionBankBean = answerCardBean.questionBanks.get(i);
            // Answers are keyed by the question id as a string, so id 57 is looked up as "57".
            boolean showAnswer = answerCardBean.answerDtoMap != null && answerCardBean.answerDtoMap.get(questionBankBean.id+"") != null;
            // Reuses a fragment the FragmentManager already holds under the tag
            // "android:switcher:<pager id>:<index>", the tag format androidx FragmentPagerAdapter
            // gives its pages. Restored pages therefore get fresh data instead of being created
            // twice.
            HappyPracticeQuestionFragment interestFragment = (HappyPracticeQuestionFragment) fragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
            if (null == interestFragment) {
                interestFragment = new HappyPracticeQuestionFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putInt("AnswerCardBean_INDEX", i);
            bundle.putBoolean("showAnswer", showAnswer);
            interestFragment.setArguments(bundle);
            // Each fragment gets the whole card, its own question, its index and the shared
            // listener; its callbacks lead back to this activity.
            interestFragment.initData(this, answerCardBean, questionBankBean, i, answerQuestionListener, showAnswer);
            fragmentList.add(interestFragment);
        }
        showPracticeProgress(answerCardBean.getFinishCount());
        // The adapter is created and attached only once; later calls keep the existing one.
        if (commonFragmentPagerAdapter == null) {
            commonFragmentPagerAdapter = new FragmentPagerListAdapter(fragmentManager, fragmentList);
            viewPager.setAdapter(commonFragmentPagerAdapter);
        }
        // Jumps without animation to the page from the intent. For 10 pages and curPage 9,
        // isLastPage is true because 9 >= 10 - 1.
        viewPager.setCurrentItem(curPage);
        isFirstPage = curPage == 0;
        isLastPage = curPage >= fragmentList.size() - 1;
        // Keeps up to five pages on each side of the current one alive, so nearby fragments keep
        // their state.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // On the first or last page, a drag with zero offset pixels means the pager cannot
                // move. The toast then shows once, and the handler re-enables it after 2000 ms.
                if((isFirstPage || isLastPage) && isDragPage && positionOffsetPixels == 0) {
                    if(!toastShowing) {
                        toastShowing = true;
                        AppUtils.showIconToast(0, "别划了，没有了~", Toast.LENGTH_SHORT);
                        handler.sendEmptyMessageDelayed(0 ,2000);
                    }
                }
           }

            @Override
            public void onPageSelected(int position) {
                // The position is stored first, so submit results that arrive later go to the page
                // now shown.
                curPage = position;
                isFirstPage = position == 0;
                isLastPage = position >= fragmentList.size() - 1;
                //加延迟
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null == viewPager || null == fragmentList) {
                            return;
                        }
                        for (int i = 0; i < fragmentList.size(); i++) {
                            HappyPracticeQuestionFragment interestFragment = (HappyPracticeQuestionFragment) fragmentList.get(i);
                            if (!interestFragment.isQuestionLoaded()) {
                                interestFragment.refreshQuestionView();
                            }
                        }
                    }
                }, 500);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager's dragging state; idle and settling both clear the flag.
                isDragPage = state == 1;
            }
        });
    }

    /**
     * Does nothing while there are no pages. Otherwise it builds markup with the finished count in
     * color, for example "<font color='#FFC71C'>3</font>/10" for 3 answered out of 10 pages.
     */
    private void showPracticeProgress(int finishCount) {
        if (CollectionUtils.isEmpty(fragmentList)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("<font color='#FFC71C'>")
                .append(finishCount)
                .append("</font>")
                .append("/")
                .append(fragmentList.size());
    }


    /**
     * tv_title is wired here but has no case, so a click on it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_title, R.id.answerCardView})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.answerCardView:
                showAnswerCard();
                break;
        }
    }

    /**
     * Returns the fragment at curPage, or null when curPage is past the end of the list, for
     * example 12 with 10 pages.
     */
    private HappyPracticeQuestionFragment getCurHappyPracticeQuestionFragment() {
        if (curPage < fragmentList.size()) {
            HappyPracticeQuestionFragment currentFragment = (HappyPracticeQuestionFragment) fragmentList.get(curPage);
            return currentFragment;
        }
        return null;
    }

    // 完成练习，跳到练习完成页面
    private void goHappyPracticeAnswerCardActivity() {
        Intent intent = new Intent(this, HappyPracticeAnswerCardActivity.class);
        intent.putExtra("answerCardBean", answerCardBean);
        startActivityForResult(intent, REQUEST_1);
    }


    //退出提示弹窗
    public void exitTipsDialog(){
        exitTipsDialog = new ReminderDialog.Builder(this)
                .titleSecondText("确定要退出吗？学习时千万不要半途而废哦~")
                .leftText("暂时离开")
                .rightText("继续答题")
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {//左侧按钮
                        exitTipsDialog.dismiss();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onRightClick() {//右侧按钮
                        exitTipsDialog.dismiss();
                    }
                })
                .showWithoutCancel()
                .build();
    }

    /**
     * Only the right button acts: it submits all answers, and the submitAnswerAllData observer
     * handles the reply. The left callback is empty.
     */
    public void showFinishDialog(){
        reminderDialog = new ReminderDialog.Builder(this)
                .titleSecondText("你已完成"+ WordReplaceUtils.getPracticeLabel()+"，请点击完成"+WordReplaceUtils.getPracticeLabel()+"！")
                .rightButtonWidth(150f)
                .rightText("完成"+WordReplaceUtils.getPracticeLabel())
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {//左侧按钮

                    }

                    @Override
                    public void onRightClick() {//右侧按钮
                        mPresenter.submitAnswerAll(lastTreeId);
                    }
                })
                .show()
                .build();
    }

    @Override
    public void onRefresh() {
        mPresenter.loadPractice(lastTreeId);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(RESULT_OK==resultCode&&REQUEST_1==requestCode){
                setResult(RESULT_OK);
                finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (isSubmitAll) {
            setResult(RESULT_OK);
            finish();
        } else {
            exitTipsDialog();
        }
    }

    public AnswerCardBean getAnswerCardBean() {
        return answerCardBean;
    }

    public QuestionView3.QuestionListener getAnswerQuestionListener() {
        return answerQuestionListener;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(answerCardBean != null) {
            outState.putSerializable("AnswerCardBean", answerCardBean);
            ParentConfigCache.getInstance().saveAnswerCardBean(answerCardBean);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            answerCardBean = (AnswerCardBean) savedInstanceState.getSerializable("AnswerCardBean");
        }
        LogUtils.error("onRestoreInstanceState:" + this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // 释放屏幕长亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    //答题卡弹窗
    public void showAnswerCard() {
        if (answerCardBean != null &&
                (answerCardDialog == null || !answerCardDialog.isShown())) {
            if (answerCardDialog == null) {
                answerCardDialog = new XToggleAnswerCardPopupView2(this);
                answerCardDialog.setData(answerCardBean);
                answerCardDialog.setAnswerCardListener(new XToggleAnswerCardPopupView2.AnswerCardClickListener(){

                    @Override
                    public void onPositionClick(int position) {
                        viewPager.setCurrentItem(position);
                        answerCardDialog.dismiss();
                    }
                });
            } else {
                answerCardDialog.refreshData(answerCardBean);
            }
            if(!answerCardDialog.isShown()) {
                new XPopup.Builder(this)
                        .asCustom(answerCardDialog)
                        .show();
            }
        }
    }
}
