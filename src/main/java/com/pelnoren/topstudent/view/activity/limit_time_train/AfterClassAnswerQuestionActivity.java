/*
 * Runs one after-class answering session. It reads the answer card and training info from the
 * launching Intent and builds one question fragment per question bank entry inside a ViewPager.
 * When the user leaves a page, the previous page's question view is asked to submit. Single
 * answers go out through one of two request APIs, chosen by type, and each success either moves to
 * the next page or opens the answer card screen. A final submit goes through the presenter's
 * LiveData and leads on to the summary screen. For timed sessions, a Handler ticks a countdown
 * every second and submits the whole session automatically once it drops below zero. The fields
 * curPage, lastPage, clickNext and hasGo coordinate page changes, pending submits and the
 * card-screen launch, so the callbacks that change them depend on the order shown.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.common.BaseSettingConfig;
import com.norbelix.app.library.dialog.AnswerCardDialog;
import com.norbelix.app.library.dialog.CommonPopupView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.dialog.InputTimeDialog;
import com.norbelix.app.library.view.question.QuestionView7;
import com.pelnoren.topstudent.api.PracticeRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.contract2.PracticeListView;
import com.pelnoren.topstudent.event.main.HomeMenuEvent;
import com.pelnoren.topstudent.event.main.PracticeTypeEvent;
import com.pelnoren.topstudent.event.my_practice.MyPracticeRefreshEvent;
import com.pelnoren.topstudent.event.paper_train.FinishPaperTrainEvent;
import com.pelnoren.topstudent.presenter.limit_time_train.AnswerQuestionPresenter;
import com.pelnoren.topstudent.view.activity.main.HomeAfterClassTrainHistoryActivity;
import com.pelnoren.topstudent.view.activity.my_practice.MyPracticeActivity;
import com.pelnoren.topstudent.view.activity.my_practice.MyPracticeRecordActivity;
import com.pelnoren.topstudent.view.pager.FragmentPagerListAdapter;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 答题Activity
 */
public class AfterClassAnswerQuestionActivity extends BaseMvpActivity<AnswerQuestionPresenter> implements PracticeListView {

    /**
     * Message code for a countdown tick in the handler; it has to differ from 0, which the handler
     * uses to reset the edge-swipe toast flag.
     */
    private static final int COUNT_DOWN = 99;

    /**
     * 提交按钮。禁用状态
     */
    public static final int BUTTON_STATE_DISABLE = 1;
    /**
     * 提交按钮。可用状态
     */
    public static final int BUTTON_STATE_ENABLE = 2;

    /**
     * Kept so showAnswerCard can return early while a card dialog is already on screen.
     */
    private AnswerCardDialog answerCardDialog;
    /**
     * Session state shared with every fragment, the card dialog and the card screen;
     * startCountDown writes remainTime into it on every tick.
     */
    private AnswerCardBean answerCardBean;

    /**
     * Both times are read from the Intent only when answerStatus is -1.
     */
    private String startTime;//	开始时间
    private String endTime;//答题结束时间

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.cftv_challenge_time_down)
    CustomFontTextView cftv_challenge_time_down;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Built in initListener, which initView calls before initViewByAnswerCardBean, so the listener
     * exists before it is handed to each fragment.
     */
    private QuestionView7.AnswerListener answerQuestionListener;
    /**
     * Index i holds the fragment for answerCardBean.questionBanks.get(i), so page positions and
     * question indexes match.
     */
    private ArrayList<Fragment> fragmentList;
    private FragmentPagerListAdapter commonFragmentPagerAdapter;
    FragmentManager fragmentManager;

    private LimitTimeTrainBean limitTimeTrainBean;
    /**
     * -1 marks the result/review mode (see onPageScrolled), where progress is not updated and back
     * closes at once; 0 and 1 reset each page's stored record value; a missing extra gives 2.
     */
    private int answerStatus;
    /**
     * Set when the edge toast is shown and cleared by handler message 0 two seconds later, so
     * repeated scroll callbacks show the toast only once in that window.
     */
    private boolean toastShowing;
    private boolean isFinishAnswerQuestion;
    /**
     * Updated on each page selection and read by onPageScrolled to tell whether the user is
     * dragging past the first or the last page.
     */
    private boolean isFirstPage;
    private boolean isLastPage;
    /**
     * True only while the ViewPager reports SCROLL_STATE_DRAGGING, so programmatic page changes do
     * not trigger the edge handling.
     */
    private boolean isDragPage;
    private int practiceType;//1.限时 2.专项 3.一键组卷
    /**
     * Together with practiceType it decides the countdown: type 1, or type 4 with practiceType 1,
     * runs the timer.
     */
    private int type;//类型:1.限时训练，2.专项训练 4.组卷训练
    private int subjectId;

    /**
     * A result for this request code makes the activity return RESULT_OK and close.
     */
    public final int REQUEST_1 = 101;
    private int btnSubmitState = BUTTON_STATE_DISABLE;
    private int btnPreQuestionState = BUTTON_STATE_DISABLE;
    private int btnNextQuestionState = BUTTON_STATE_DISABLE;
    /**
     * Request code for the answer card screen; its result resets hasGo and may move the pager or
     * close the activity.
     */
    private final int REQUEST_CARD = 1001;

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_class_answer_question;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // No pull-to-refresh layout is used on this screen.
        return null;
    }

    private void setTitle() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setShowLoading(true);
        // The presenter must be created and attached before initObserveData subscribes to its
        // LiveData fields.
        mPresenter = new AnswerQuestionPresenter(this);
        mPresenter.attachView(this);

        Intent intent = getIntent();
        answerStatus = intent.getIntExtra("answerStatus", 2);
        answerCardBean = (AnswerCardBean) intent.getSerializableExtra("AnswerCardBean");
        limitTimeTrainBean = (LimitTimeTrainBean) intent.getSerializableExtra("LimitTimeTrainBean");
        type = intent.getIntExtra("type", 1);
        practiceType = intent.getIntExtra("practiceType",1);
        subjectId = intent.getIntExtra("subjectId",0);
        // Lets the session open at a given question; the pager is moved there once the pages
        // exist.
        curPage = intent.getIntExtra("curQuestionIndex", 0);

        /****数据兼容处理****/
        if(answerCardBean.answerDtoMap==null){
            // Created here so that later code reading the answer map, including the fragments and
            // the submit dialog, never meets null.
            answerCardBean.answerDtoMap = new HashMap<>();
        }

        if (answerStatus == -1) {
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
        }
        fragmentManager = getSupportFragmentManager();
        // Keeps the screen awake during answering; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // fragmentList is still null at this point, so this call returns early; the title is set
        // once pages are built in initViewByAnswerCardBean.
        showPracticeProgress(answerCardBean.getFinishCount());//显示答题进度的
        if(type == 1 ||(type == 4 && practiceType==1)) {
            // remainTime is in milliseconds, since each one-second tick subtracts 1000; for
            // example, 60000 gives 60 ticks before the auto submit.
            startCountDown(answerCardBean.remainTime);
            cftv_challenge_time_down.setVisibility(View.VISIBLE);
        }else{
            cftv_challenge_time_down.setVisibility(View.GONE);
        }
        initListener();
        initObserveData();
        // onRefresh has an empty body here.
        onRefresh();
        initViewByAnswerCardBean(answerCardBean);
    }

    /**
     * Bridges events from the question views to the activity: uploads go to the presenter, answer
     * records to the submit APIs, and navigation to the pager or the card screen.
     */
    private void initListener(){
        answerQuestionListener = new QuestionView7.AnswerListener() {
            @Override
            public void uploadImages(List<String> mUploadImageList) {
                mPresenter.uploadImages(mUploadImageList);
            }

            @Override
            public void onProgressChanged(int finishCount, int progress) {
                // In review mode (answerStatus -1) progress updates from the question views are
                // ignored.
                if (answerStatus != -1) {
                    showPracticeProgress(finishCount);
                    progressBar.setProgress(progress);
                }
            }

            @Override
            public void onAnswerChanged(boolean hasAnswer, int questionIndex) {
            }

            @Override
            public void showVideos(RecyclerView recyclerView, List<VideoDetailVosBean> videoDetailVosBeans, int curPos) {
                // Video setup is delegated to the fragment at the question's index; an index past
                // the list gives null and nothing happens.
                Fragment fragment = getFragment(curPos);
                if(fragment!=null){
                    ((AfterClassAnswerQuestionFragment)fragment).setupVideoList(recyclerView, videoDetailVosBeans);
                }
            }

            @Override
            public void submitAnswerRecord(int index,String answerJson, String questionId, long consumeTime) {
                // The loading indicator opened here is closed by finishLoad2 in both the error and
                // the success callback of the chosen request.
                showLoading();
                // Type 4 uses the request API that takes no type argument; every other type sends
                // its type along with the answer.
                if(type==4){
                    apiSubmitOneAnswer2(answerJson, consumeTime,index,questionId);
                }else {
                    apiSubmitOneAnswer(answerJson, consumeTime, index, questionId);
                }
            }

            @Override
            public void onAllAnswered() {

            }

            @Override
            public void onAllSubmitted() {

            }

            @Override
            public void onImageAddClick() {

            }

            @Override
            public void onLastQuestionReached() {
                // Reaching the end of the question list opens the answer card screen.
                goAfterClassAnswerCardActivity();
            }

            @Override
            public void moveToQuestion(QuestionView7 questionView7, int index) {
                // Jumps with animation; onPageSelected then submits the page being left unless
                // clickNext is set.
                viewPager.setCurrentItem(index,true);
            }
        };
    }

    /**
     * 根据练习类型设置标题
     */
    private void showPracticeProgress(int finishCount){
        // Returns when no pages exist yet, which is why the call in initView has no effect. The
        // title comes from the type alone: type 4 is split by practiceType, type 1 is timed, and
        // any other type shows the special label. For example, type 4 with practiceType 3 gives
        // the one-click-paper label, and type 4 with practiceType 5 leaves the title empty.
        if(CollectionUtils.isEmpty(fragmentList))return;
        String prefix = "";
        if (type == 4) {
            if (practiceType == 1) {
                prefix = "限时"+ WordReplaceUtils.getPracticeLabel();
            } else if (practiceType == 2) {
                prefix = "专项"+ WordReplaceUtils.getPracticeLabel();
            } else if (practiceType == 3) {
                prefix = "一键组卷";
            }
        } else if (type == 1) {
            prefix = "限时"+ WordReplaceUtils.getPracticeLabel() +"";
        } else {
            prefix = "专项"+ WordReplaceUtils.getPracticeLabel() +"";
        }
        tv_title.setText(prefix);
    }

    /**
     * Submits the page recorded in lastPage, the one being left, rather than the newly selected
     * one; an index past the end is skipped.
     */
    private void apiCommitPreQuestion(){
        if (lastPage < fragmentList.size()) {
            AfterClassAnswerQuestionFragment mLastFragment = (AfterClassAnswerQuestionFragment) fragmentList.get(lastPage);
            if (mLastFragment != null) {
                hideSoftInput();
                // Cleared so that the success callbacks take the branch that refreshes the view
                // instead of advancing another page.
                clickNext = false;
                QuestionView7 mLastQuestionView = mLastFragment.questionView7;
                if(mLastQuestionView!=null){
                    mLastQuestionView.submitCurrentQuestion(false);
                }
            }
        }
    }

    /**
     * Submits one answer through the api2 request class. On success, if clickNext is set, it moves
     * to the next page or opens the card screen after the last one; otherwise it only refreshes
     * the current view from the card.
     */
    private void apiSubmitOneAnswer(String answerJson, long consumeTime, int index, String questionId) {
        // Records the page that produced this answer before the request runs.
        lastPage = curPage;
        com.pelnoren.topstudent.api2.PracticeRequests.submitAnswerOne(new ApiListener() {
            @Override
            public void onError(Object error) {
                finishLoad2();
                AfterClassAnswerQuestionFragment afterClassAnswerQuestionFragment = (AfterClassAnswerQuestionFragment)getCurFragment();
                // With no current fragment the callback returns before onApiError, so time-end
                // handling is not shown in that case.
                if(afterClassAnswerQuestionFragment==null)return;
                afterClassAnswerQuestionFragment.onError(error);
                onApiError(error);
            }

            @Override
            public void onSuccess(Object result) {
                finishLoad2();
                // clickNext is set by onGoNext. For example, with 5 pages and curPage 2 the pager
                // goes to page 3, while with curPage 4 the card screen opens instead.
                if (clickNext) {
                    // A curPage at or past the list size has no fragment, so the card screen opens
                    // directly.
                    if(curPage >= fragmentList.size()){
                        goAfterClassAnswerCardActivity();
                        return;
                    }
                    AfterClassAnswerQuestionFragment afterClassAnswerQuestionFragment = (AfterClassAnswerQuestionFragment)getCurFragment();
                    if(afterClassAnswerQuestionFragment==null)return;
                    // Refreshes the question view from the shared answer card before any page
                    // change.
                    afterClassAnswerQuestionFragment.questionView7.applyCardAnswers(answerCardBean);
                    if (curPage >= fragmentList.size()-1) {
                        clickNext = false;
                        goAfterClassAnswerCardActivity();
                    } else {
                        // curPage is raised before setCurrentItem. ViewPager reports the selection
                        // during that call while clickNext is still true, so onPageSelected does
                        // not submit the page just saved again; the flag is cleared only
                        // afterwards.
                        curPage++;
                        viewPager.setCurrentItem(curPage);
                        clickNext = false;
                    }
                } else {
                    AfterClassAnswerQuestionFragment afterClassAnswerQuestionFragment = (AfterClassAnswerQuestionFragment)getCurFragment();
                    if(afterClassAnswerQuestionFragment==null)return;
                    afterClassAnswerQuestionFragment.questionView7.applyCardAnswers(answerCardBean);
                }

                //清理本地保存的作答记录
                AfterClassAnswerQuestionFragment fragment = (AfterClassAnswerQuestionFragment)getCurFragment();
                // getCurFragment reads curPage as it stands after the branch above, which the
                // advancing path has already raised.
                if(fragment!=null) {
                    fragment.questionView7.clearSavedAnswer(fragment.getRecordKey());
                }
            }
        }, limitTimeTrainBean.id, index, answerJson, questionId, consumeTime, type);
    }

    /**
     * Same flow as apiSubmitOneAnswer, but for type 4 sessions through the other PracticeRequests
     * class, whose call takes no type argument.
     */
    private void apiSubmitOneAnswer2(String answerJson, long consumeTime, int index, String questionId) {
        lastPage = curPage;
        PracticeRequests.submitAnswer(new ApiListener() {
            @Override
            public void onError(Object error) {
                finishLoad2();
                AfterClassAnswerQuestionFragment afterClassAnswerQuestionFragment = (AfterClassAnswerQuestionFragment)getCurFragment();
                if(afterClassAnswerQuestionFragment==null)return;
                afterClassAnswerQuestionFragment.onError(error);
                onApiError(error);
            }

            @Override
            public void onSuccess(Object result) {
                finishLoad2();
                if (clickNext) {
                    if(curPage >= fragmentList.size()){
                        goAfterClassAnswerCardActivity();
                        return;
                    }
                    AfterClassAnswerQuestionFragment afterClassAnswerQuestionFragment = (AfterClassAnswerQuestionFragment)getCurFragment();
                    if(afterClassAnswerQuestionFragment==null)return;
                    afterClassAnswerQuestionFragment.questionView7.applyCardAnswers(answerCardBean);
                    if (curPage >= fragmentList.size()-1) {
                        clickNext = false;
                        goAfterClassAnswerCardActivity();
                    } else {
                        curPage++;
                        viewPager.setCurrentItem(curPage);
                        clickNext = false;
                    }
                } else {
                    AfterClassAnswerQuestionFragment afterClassAnswerQuestionFragment = (AfterClassAnswerQuestionFragment)getCurFragment();
                    if(afterClassAnswerQuestionFragment==null)return;
                    afterClassAnswerQuestionFragment.questionView7.applyCardAnswers(answerCardBean);
                }

                //清理本地保存的作答记录
                AfterClassAnswerQuestionFragment fragment = (AfterClassAnswerQuestionFragment)getCurFragment();
                if(fragment!=null) {
                    fragment.questionView7.clearSavedAnswer(fragment.getRecordKey());
                }
            }
        }, limitTimeTrainBean.id, index, answerJson, questionId, consumeTime);
    }

    /**
     * Closes the loading indicator opened by submitAnswerRecord.
     */
    private void finishLoad2() {
        finishLoad();
    }

    /**
     * Subscribes to the presenter's submit results; the observers are tied to this activity's
     * lifecycle.
     */
    private void initObserveData() {
        // Unlike the ApiListener paths, this success handler advances without checking clickNext:
        // it opens the card screen after the last page and otherwise moves to the next one.
        mPresenter.apiSubmitAnswerOneData.observe(this, new StateDataObserver<AnswerCardBean>() {
            @Override
            public boolean handleError(Throwable e) {
                finishLoad();
                AfterClassAnswerQuestionFragment afterClassAnswerQuestionFragment = (AfterClassAnswerQuestionFragment)getCurFragment();
                // Returns false without calling onApiError when there is no current fragment.
                if(afterClassAnswerQuestionFragment==null)return false;
                afterClassAnswerQuestionFragment.onError(e);

                onApiError(e);
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(AnswerCardBean bean) {
                finishLoad();
                //答题卡处理好数据
                if(curPage >= fragmentList.size()){
                    goAfterClassAnswerCardActivity();
                    return;
                }
                AfterClassAnswerQuestionFragment afterClassAnswerQuestionFragment = (AfterClassAnswerQuestionFragment)getCurFragment();
                if(afterClassAnswerQuestionFragment==null)return;
                afterClassAnswerQuestionFragment.questionView7.applyCardAnswers(bean);

                if (curPage >= fragmentList.size()-1) {
                    goAfterClassAnswerCardActivity();
                } else {
                    curPage++;
                    viewPager.setCurrentItem(curPage);
                }

                //清理本地保存的作答记录
                AfterClassAnswerQuestionFragment fragment = (AfterClassAnswerQuestionFragment)getCurFragment();
                if(fragment!=null) {
                    fragment.questionView7.clearSavedAnswer(fragment.getRecordKey());
                }
            }
        });
        // Result of submitting the whole session, started either from the confirm dialog or by the
        // countdown running out.
        mPresenter.apiSubmitAnswerAllData.observe(this, new StateDataObserver<SubmitAnswerAllBean>() {
            @Override
            public boolean handleError(Throwable e) {
                finishLoad();
                AfterClassAnswerQuestionFragment afterClassAnswerQuestionFragment = (AfterClassAnswerQuestionFragment)getCurFragment();
                if(afterClassAnswerQuestionFragment==null)return false;
                onApiError(e);
                afterClassAnswerQuestionFragment.onError(e);
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(SubmitAnswerAllBean bean) {
                finishLoad();
                AppUtils.showTextToast("提交成功");
                // Posted before any navigation, on both the expired and the normal path.
                EventBus.getDefault().post(new FinishPaperTrainEvent());
                // remainTime becomes 0 only when startCountDown goes below zero, so this branch
                // covers a timed session that ran out. It freezes every page's timer and then
                // shows the time-end dialog, whose dismissal opens the summary.
                if (answerCardBean.remainTime == 0 && (type == 1 ||(type == 4 && practiceType==1))) {
                    for(int i=0;i<fragmentList.size();i++){
                        AfterClassAnswerQuestionFragment fragment = (AfterClassAnswerQuestionFragment)fragmentList.get(i);
                        if(fragment!=null) {
                            fragment.setTimerPaused(true);
                            fragment.stopRecordTime();
                        }
                    }
                    showTimeEndDialog(bean);
                } else {
                    goAnswerSummaryActivity(bean);
                }
            }
        });
    }




    /**
     * Index of the page on screen; the submit callbacks and getCurFragment read it.
     */
    private int curPage = 0;
    /**
     * Page whose answer is submitted when the user leaves it; kept equal to curPage after each
     * selection.
     */
    private int lastPage = 0;
    /**
     * Set by the next button so the submit success moves on a page; while set, onPageSelected
     * skips its own submit.
     */
    private boolean clickNext = false;
    /**
     * Stops repeated onPageScrolled calls at the last page from opening the card screen more than
     * once; onActivityResult clears it.
     */
    private boolean hasGo = false;
    /**
     * Returns when the bean or its question list is null. Otherwise it stores the bean, creates
     * one fragment per question, attaches the adapter once, moves to curPage and installs the page
     * listener.
     */
    private void initViewByAnswerCardBean(AnswerCardBean answerCardBean) {
        if (answerCardBean == null || answerCardBean.questionBanks == null) {
            return;
        }

        this.answerCardBean = answerCardBean;

        showPracticeProgress(answerCardBean.getFinishCount());

        if (answerCardBean.answerDtoMap == null) {
            answerCardBean.answerDtoMap = new HashMap<>();
        }

        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }

        // Puts the card into the shared config cache.
        ParentConfigCache.getInstance().setAnswerCardBean(answerCardBean);

        for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
            QuestionBankBean questionBankBean = answerCardBean.questionBanks.get(i);
            // Looks for a fragment the manager may still hold under the pager's position tag, so
            // pages restored after recreation are reused instead of duplicated.
            AfterClassAnswerQuestionFragment f = (AfterClassAnswerQuestionFragment)fragmentManager.findFragmentByTag("android:switcher:2131300001:" + i);
            if(f==null){
                f = new AfterClassAnswerQuestionFragment();
            }
            // Arguments are rebuilt every time so that reused fragments also get this session's
            // index, status, training id and type.
            Bundle bundle = new Bundle();
            bundle.putInt("AnswerCardBean_INDEX",i);
            bundle.putInt("answerStatus",answerStatus);
            bundle.putLong("afterId",limitTimeTrainBean.id);
            bundle.putInt("type",type);
            f.setArguments(bundle);
            f.setQuestionData(this,answerCardBean, questionBankBean, i, answerQuestionListener,false);

            fragmentList.add(f);
            // Starting states 0 and 1 reset each page's stored value under its record key to 0.
            if(answerStatus ==  0 || answerStatus == 1){
                BaseSettingConfig.getInstance().putInt(f.getRecordKey(),0);
            }
        }
        if(answerStatus!=-1) {
            showPracticeProgress(answerCardBean.getFinishCount());
        }

        // The adapter is created once; it is given the same list that was filled above.
        if(commonFragmentPagerAdapter==null){
            commonFragmentPagerAdapter = new FragmentPagerListAdapter(fragmentManager, fragmentList);
            viewPager.setAdapter(commonFragmentPagerAdapter);
        }

        viewPager.setCurrentItem(curPage);
        // Synced with curPage so that the first page change submits the page opened here.
        lastPage = curPage;
        isFirstPage = curPage == 0;
        // A single question makes page 0 both first and last.
        isLastPage = curPage >= fragmentList.size() - 1;
        // Keeps up to five pages on each side of the current one alive, so their question views
        // and answers stay in memory while the user moves.
        viewPager.setOffscreenPageLimit(5);
        // Starts timing the first page shown.
        startRecordTime();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {//用户滑动到第一页再往前滑提示，是否用户拖动，以及positionOffsetPixels位移量为0方法可判断到达最后一个页面
                // A zero pixel offset while the user drags means the pager cannot move, so the
                // user is pushing past an edge.
                if (isDragPage && positionOffsetPixels == 0) {
                    if (isFirstPage) {
                        if (!toastShowing) {
                            toastShowing = true;
                            AppUtils.showStyledIconToast(0, "别划了，没有了~", 0, AppUtils.getColorRes(R.color.color_transparent_white_80), AppUtils.getColorRes(R.color.color_1789D9));
                            // Message 0, sent two seconds later, clears toastShowing so the toast
                            // can appear again.
                            handler.sendEmptyMessageDelayed(0, 2000);
                        }
                    } else if (isLastPage) {

                        // Stays set until onActivityResult for the card screen resets it, which
                        // limits the screen to one launch per visit.
                        if (!hasGo) {
                            hasGo = true;
                            if (answerStatus == -1) {//结果页
                                if (!toastShowing) {
                                    toastShowing = true;
                                    AppUtils.showStyledIconToast(0, "别划了，没有了~", 0, AppUtils.getColorRes(R.color.color_transparent_white_80), AppUtils.getColorRes(R.color.color_1789D9));
                                    handler.sendEmptyMessageDelayed(0, 2000);
                                }
                            } else {
                                // Outside review mode, pushing past the last page submits it and
                                // then opens the card screen.
                                clickNext = false;
                                apiCommitPreQuestion();//提交
                                goAfterClassAnswerCardActivity();
                            }
                        }

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state){
                isDragPage = (state == ViewPager.SCROLL_STATE_DRAGGING);

            }

            @Override
            public void onPageSelected(int position) {
                // After a next-button advance the answer was already submitted, so the submit is
                // skipped.
                if(!clickNext) {
                    apiCommitPreQuestion();//提交上一个
                }

                // curPage and lastPage must be updated before the timer restarts below, because
                // startRecordTime uses getCurFragment.
                curPage = position;
                lastPage = curPage;
                isFirstPage = (position == 0);
                isLastPage = position >= fragmentList.size() - 1;

                // Calls onPause on every page and then onResume on the selected one, so only the
                // page on screen behaves as active.
                for(Fragment f:fragmentList){
                    if(f!=null){
                        f.onPause();
                    }
                }
                AfterClassAnswerQuestionFragment fragment = (AfterClassAnswerQuestionFragment)getCurFragment();
                if(fragment!=null){
                    fragment.onResume();
                }

                // Restarts timing for the page just selected.
                startRecordTime();
            }
        });
    }

    private Fragment getCurFragment(){
        // Returns null when no pages exist or curPage is at or past the end, so callers null-check
        // the result.
        return fragmentList==null||curPage>=fragmentList.size()?null:fragmentList.get(curPage);
    }

    private Fragment getFragment(int questionIndex){
        return fragmentList==null||questionIndex>=fragmentList.size()?null:fragmentList.get(questionIndex);
    }

    public AnswerCardBean getAnswerCardBean() {
        return answerCardBean;
    }

    public QuestionView7.AnswerListener getAnswerQuestionListener() {
        return answerQuestionListener;
    }

    /**
     * Sets clickNext before asking the current question view to move on; the submit callbacks read
     * the flag to advance the pager.
     */
    public void onGoNext(){//提交后可以直接进入下一页
        clickNext = true;
        if(curPage >= fragmentList.size()){
            goAfterClassAnswerCardActivity();
            return;
        }
        AfterClassAnswerQuestionFragment fragment = (AfterClassAnswerQuestionFragment)getCurFragment();
        if(fragment!=null){
            fragment.questionView7.nextQuestion();
        }
    }

    /**
     * Does nothing without a card or while a card dialog is already open.
     */
    public void showAnswerCard() {
        if (answerCardBean != null) {
            if (answerCardDialog != null && answerCardDialog.isShowing()) {
                return;
            }

            answerCardDialog = new AnswerCardDialog(this, answerCardBean, false, new AnswerCardDialog.AnswerCardListener() {
                @Override
                public void onSubmit() {
                    // Submitting from the card opens the confirm dialog and then closes the card.
                    showSubmitConfirmDialog();
                    answerCardDialog.dismiss();
                }

                @Override
                public void onItemClick2(QuestionBankBean questionBankBean, int position) {
                    // Jumping to a question triggers onPageSelected, which submits the page being
                    // left.
                    viewPager.setCurrentItem(position);
                }
            });
            if (!answerCardDialog.isShowing()) {
                answerCardDialog.showCard();
            }
        }
    }


    InputTimeDialog inputTimeDialog;
    /**
     * The message depends on whether getFinishCount equals the number of questions. When the
     * card's downloadPracticeFlag is set, the lines are numbered, a second line asks for the real
     * offline time, and the time field is shown.
     */
    public void showSubmitConfirmDialog() {
        boolean downloadPracticeFlag = false;
        if(answerCardBean!=null){
            downloadPracticeFlag = answerCardBean.downloadPracticeFlag;
        }
        String first = answerCardBean.answerDtoMap != null && answerCardBean.questionBanks != null
                && answerCardBean.getFinishCount() == answerCardBean.questionBanks.size() ? (!downloadPracticeFlag?"":"1. ")+"确定要提交"+WordReplaceUtils.getPracticeLabel()+"吗？" : (!downloadPracticeFlag?"":"1. ")+"您还有未完成的试题，确定要提交"+WordReplaceUtils.getPracticeLabel()+"吗？";
        String second = "";
        if(downloadPracticeFlag)second = "2.若该"+WordReplaceUtils.getPracticeLabel()+"为线下完成，在确定提交的情况下请填写真实线下完成用时";
        inputTimeDialog = new InputTimeDialog.Builder(this).titleText("提示").leftText("取消").rightText("提交")
                .contentGravity(downloadPracticeFlag ? Gravity.START : Gravity.CENTER)
                .firstText(first).secondText(second).timeVisible(downloadPracticeFlag).listener(new InputTimeDialog.InputTimeDialogListener() {
                    @Override
                    public void onLeftClick() {
                        inputTimeDialog.dismiss();
                    }

                    @Override
                    public void close() {

                    }

                    @Override
                    public void onRightClick(String time) {
                        inputTimeDialog.dismiss();
                        Long time2 = null;
                        if(!TextUtils.isEmpty(time)){
                            // The entered time is in minutes and is converted to milliseconds; for
                            // example, "15" becomes 900000. An empty entry leaves it null.
                            time2 = 1000L*60*Integer.parseInt(time);
                        }
                        apiSubmitAll(time2);
                    }
                }).show().create();
    }

    /**
     * Type 4 uses the batch submit, and every other type passes its type along; the result arrives
     * through apiSubmitAnswerAllData.
     */
    private void apiSubmitAll(Long consumeTime){
        showLoading();
        if(type == 4) {
            mPresenter.submitAnswerBatch(limitTimeTrainBean.id, consumeTime);
        } else {
            mPresenter.submitAnswers(limitTimeTrainBean.id, type, consumeTime);
        }
    }

    /**
     * Starts timing on the page at curPage, if there is one.
     */
    private void startRecordTime() {
        AfterClassAnswerQuestionFragment fragment = (AfterClassAnswerQuestionFragment)getCurFragment();
        if(fragment!=null){
            fragment.startRecordTime();
        }
    }

    /**
     * Stops timing on the current page.
     */
    private void storeTimeConsuming() {
        AfterClassAnswerQuestionFragment afterClassAnswerQuestionFragment = (AfterClassAnswerQuestionFragment)getCurFragment();
        if(afterClassAnswerQuestionFragment!=null){
            afterClassAnswerQuestionFragment.stopRecordTime();
        }
    }

    private void goAfterClassAnswerCardActivity() {
        // Launched for a result so that onActivityResult can reset hasGo and act on the returned
        // position or "back".
        startActivityForResult(new Intent(this, AfterClassAnswerCardActivity.class)
                .putExtra("LimitTimeTrainBean", limitTimeTrainBean).putExtra("type", type)
                .putExtra("practiceType", practiceType).putExtra("subjectId", subjectId)
                .putExtra("answerCardBean", answerCardBean), REQUEST_CARD);
    }

    private void goAnswerSummaryActivity(SubmitAnswerAllBean submitAnswerAllBean) {
        // Copies the returned classLogDetailId into the training bean before passing it to the
        // summary screen.
        limitTimeTrainBean.classLogDetailId = submitAnswerAllBean.classLogDetailId;
        Intent intent = new Intent(this, AnswerSummaryActivity.class);
        intent.putExtra("LimitTimeTrainBean", limitTimeTrainBean);
        intent.putExtra("SubmitAnswerAllBean", submitAnswerAllBean);
        intent.putExtra("type", type);
        intent.putExtra("practiceType",practiceType);
        startActivity(intent);

        // Type 2 posts PracticeTypeEvent(1) and type 1 posts PracticeTypeEvent(2), the same
        // mapping onApiError uses for special and timed sessions.
        if (type == 1 || type == 2) {
            EventBus.getDefault().post(new PracticeTypeEvent(type == 2 ? 1 : 2));
        }else if(type == 4){
            EventBus.getDefault().post(new MyPracticeRefreshEvent());
        }
        finish();
    }

    private void goMyPracticeActivity(){
        EventBus.getDefault().post(new MyPracticeRefreshEvent());
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing practice list back to the top instead of
        // stacking a new one.
        startActivity(new Intent(mBaseActivity, MyPracticeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
    private void goMyPracticeRecordActivity(){
        EventBus.getDefault().post(new MyPracticeRefreshEvent());
        startActivity(new Intent(mBaseActivity, MyPracticeRecordActivity.class).putExtra("subjectId", subjectId));
        finish();
    }

    /**
     * The flag tells the history screen whether to open on its special-training page.
     */
    private void goToHomeAfterClassTrainHistory(boolean changeToSpecial) {
        startActivity(new Intent(this, HomeAfterClassTrainHistoryActivity.class)
                .putExtra("isChangeToSpecialFragment", changeToSpecial));
        finish();
    }


    /**
     * Shown after an expired timed session was submitted; callback onDismiss leads on to the
     * summary screen.
     */
    private void showTimeEndDialog(SubmitAnswerAllBean bean) {
        // Both buttons only dismiss the dialog, and the onDismiss callback opens the summary, so
        // every dismissal leads there.
        timeEndDialog = new ReminderDialog.Builder(AfterClassAnswerQuestionActivity.this)
                .titleTopText("提示")
                .titleSecondText("限时"+ WordReplaceUtils.getPracticeLabel()+"时间已经结束，请点击<font color='#F68B00'>提交"+ WordReplaceUtils.getPracticeLabel()+"</font>！")
                .rightButtonWidth(200)
                .rightText("提交"+ WordReplaceUtils.getPracticeLabel())
                .hideClose()
                .popupCallback(new XPopupCallback() {
                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        goAnswerSummaryActivity(bean);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int position) {

                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int position, float positionOffset, boolean positionOffsetPixels) {

                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }
                })
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        timeEndDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        timeEndDialog.dismiss();
                    }
                }).showWithoutCancel().build();
    }

    ReminderDialog timeEndDialog;
    ReminderDialog specialTimeEndDialog;
    /**
     * Same pattern as showTimeEndDialog, but dismissal opens the training history, on the special
     * page when jumpToSpecial is true.
     */
    private void showSpecialTimeEndDialog(String hint,boolean jumpToSpecial) {
        specialTimeEndDialog = new ReminderDialog.Builder(AfterClassAnswerQuestionActivity.this)
                .titleTopText("提示")
                .titleSecondText(hint)
                .rightButtonWidth(200)
                .rightText("提交"+ WordReplaceUtils.getPracticeLabel())
                .hideClose()
                .popupCallback(new XPopupCallback() {
                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        goToHomeAfterClassTrainHistory(jumpToSpecial);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int position) {

                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int position, float positionOffset, boolean positionOffsetPixels) {

                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }
                })
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        specialTimeEndDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        specialTimeEndDialog.dismiss();
                    }
                }).showWithoutCancel().build();
    }




    ReminderDialog answeringDialog;
    /**
     * The left button leaves the session by finishing the activity, and the right one just closes
     * the dialog to continue answering.
     */
    private void showAnsweringDialog() {
        answeringDialog = new ReminderDialog.Builder(this)
                .titleTopText("提示")
                .titleFirstText("确定要退出吗？学习时千万不要半途而废哦~")
                .leftText("暂时离开")
                .rightText("继续答题")
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        answeringDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onRightClick() {
                        answeringDialog.dismiss();
                    }
                }).showWithoutCancel().build();
    }




    /**
     * Back, the answer card and next are bound through ButterKnife.
     */
    @OnClick({R.id.iv_back,R.id.tv_all_card,R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_all_card:
                showAnswerCard();
                break;
            case R.id.btn_next:{
                onGoNext();
            }break;
        }
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSuccess(Object result) {
        if(result instanceof List){
            Object object = ((List) result).get(0);
            if(object instanceof UploadImageBean){
                AfterClassAnswerQuestionFragment afterClassAnswerQuestionFragment = (AfterClassAnswerQuestionFragment)getCurFragment();
                if(afterClassAnswerQuestionFragment==null)return;
                afterClassAnswerQuestionFragment.questionView7.onUploadResult(this,result,clickNext);
            }
        }
    }

    /**
     * Shows time-end or cancelled-practice handling for the known ApiException codes, and then
     * always passes the error on to the base class.
     */
    public void onApiError(Object error) {
        if (error instanceof ApiException) {
            int errorCode = ((ApiException) error).getErrorCode();
            // A timed session that ran out switches the home practice type to 2 and later opens
            // the timed history page (false); the special case below uses 1 and true.
            if (errorCode == ApiException.LIMIT_TIME_END) {
                EventBus.getDefault().post(new PracticeTypeEvent(2));
                EventBus.getDefault().post(new HomeMenuEvent());
                showSpecialTimeEndDialog("<font color='#FF8413'>截止时间已到</font>，系统已自动提交本次"
                        + WordReplaceUtils.getPracticeLabel()
                        + "，关闭菜单后将自动跳转至<font color='#FF8413'>限时记录首页</font>", false);
            } else if (errorCode == ApiException.SPECIAL_TIME_END) {
                EventBus.getDefault().post(new PracticeTypeEvent(1));
                EventBus.getDefault().post(new HomeMenuEvent());
                showSpecialTimeEndDialog("<font color='#FF8413'>截止时间已到</font>，系统已自动提交本次"
                        + WordReplaceUtils.getPracticeLabel()
                        + "，关闭菜单后将自动跳转至<font color='#FF8413'>专项记录首页</font>", true);
            } else if (errorCode == ApiException.ONE_CLICK_PRACTICE_CANCEL) {
                // A cancelled practice lets the user open the practice record or return to the
                // practice list.
                new CommonPopupView.Builder(mBaseActivity)
                        .setTopTitle("提示")
                        .setSecondText("当前" + WordReplaceUtils.getPracticeLabel() + "已作废，不可再答题~")
                        .setSecondGravity2(Gravity.CENTER)
                        .setLeftBtnText("立即查看")
                        .setRightBtnText("继续" + WordReplaceUtils.getPracticeLabel())
                        .setActionListener(new CommonPopupView.PopupActionAdapter() {
                            @Override
                            public void onLeftClick() {
                                goMyPracticeRecordActivity();
                            }

                            @Override
                            public void onRightClick() {
                                goMyPracticeActivity();
                            }

                            @Override
                            public void onCloseClick() {

                            }
                        }).show().build();
            }
        }
        super.onError(error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CARD) {
            hasGo = false;
            if(data!=null) {
                // This local type holds the returned action string and hides the int field of the
                // same name inside this block.
                String type = data.getStringExtra("type");
                if ("back".equals(type)) {
                    finish();
                } else {
                    int position = data.getIntExtra("position", curPage);
                    viewPager.setCurrentItem(position, true);
                }
            }
        } else if (requestCode == REQUEST_1){
            setResult(RESULT_OK);
            finish();
        }else{
            AfterClassAnswerQuestionFragment fragment = (AfterClassAnswerQuestionFragment)getCurFragment();
            if(fragment!=null){
                fragment.handleActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving a full-screen video takes priority over leaving the session.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Review mode closes at once, while an active session asks for confirmation first.
        if (answerStatus == -1) {
            finish();
        } else {
            showAnsweringDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the current page's time and then starts a fresh interval, the same pair of calls
        // onDestroy makes.
        storeTimeConsuming();
        startRecordTime();
    }

    @Override
    public void onDestroy() {
        storeTimeConsuming();//把数据记录下来
        startRecordTime();//清零重新开始计时
        super.onDestroy();
        // Removes pending countdown ticks and toast resets, which ends the countdown chain.
        handler.removeCallbacksAndMessages(null);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded to the current page only when its player is prepared and not paused.
        AfterClassAnswerQuestionFragment fragment = (AfterClassAnswerQuestionFragment)getCurFragment();
        //如果旋转了就全屏
        if (fragment!=null && fragment.isPrepared() && !fragment.isPaused()) {
            fragment.onConfigurationChanged(this, newConfig, true, true);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Logs only; no state is read back here.
        LogUtils.error("onRestoreInstanceState:" + this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Created with the looper of the thread building the activity. It handles two messages: 0
     * clears toastShowing and COUNT_DOWN carries the next tick.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    toastShowing = false;
                }
                break;
                case COUNT_DOWN: {//倒计时
                    // msg.obj is the Long remaining time put in by startCountDown, less one second
                    // per tick.
                    startCountDown((Long)msg.obj-1000L);
                }
                break;
            }
            return false;
        }
    });

    /**
     * Each call shows the time and schedules the next tick one second later. Starting at 2500 the
     * calls run 2500, 1500, 500 and then -500. That last one sets remainTime to 0 and submits all
     * answers with a null consumed time. Exactly 0 is not below zero, so it takes one more tick,
     * at -1000, to submit.
     */
    public void startCountDown(long countDownTime) {
        if(countDownTime < 0L){
            answerCardBean.remainTime = 0L;
            cftv_challenge_time_down.setText(TimeUtils.formatCountDown(countDownTime));
            if(type == 4) {
                mPresenter.submitAnswerBatch(limitTimeTrainBean.id,null);
            } else {
                mPresenter.submitAnswers(limitTimeTrainBean.id, type,null);
            }
        }else {
            answerCardBean.remainTime = countDownTime;
            cftv_challenge_time_down.setText(TimeUtils.formatCountDown(countDownTime));
            Message msg = handler.obtainMessage(COUNT_DOWN,countDownTime);
            handler.sendMessageDelayed(msg, 1000L);
        }
    }

    private ReminderDialog reminderDialog;

}
