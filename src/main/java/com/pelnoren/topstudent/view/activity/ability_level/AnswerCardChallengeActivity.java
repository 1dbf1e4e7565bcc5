/*
 * Shows a challenge's answer card behind a loading overlay and removes the overlay only when the
 * exam data has arrived and a minimum display time has passed. A refresh requests the exam, and
 * both the timer and the data are routed through one Handler that sets a flag for each. When both
 * flags are set, it fills a four-column grid of numbered questions and an info line with the
 * question count and time limit. Tapping start passes the card to the answering screen and closes
 * this one; two error codes close the screen early, and one of them first posts an event.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.contract.MainView;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelSwitchEvent;
import com.pelnoren.topstudent.event.ability_level.ExamTypeEvent;
import com.pelnoren.topstudent.view.MainAbilityFragment;

import org.greenrobot.eventbus.EventBus;

public class AnswerCardChallengeActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {
    /**
     * The loading overlay stays up for at least this many milliseconds, which is five seconds.
     */
    private static final int MIN_LOAD_TIME = 5000;
    private static final int LOAD_TIME_END = 1;
    private static final int LOAD_DATA_END = 2;
    /**
     * Neither flag is ever reset, so once both are set any later message re-runs the display with
     * the current card.
     */
    private boolean isLoadTimeEnd = false;
    private boolean isLoadDataEnd = false;
    private AnswerCardBean answerCardBean;
    private BaseQuickAdapter baseQuickAdapter;
    private String abilityName;
    private int difficultyId;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_info)
    RelativeLayout rl_info;
    @BindView(R.id.fl_loading)
    FrameLayout fl_loading;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private int examType;


    /**
     * Whichever event comes second triggers the display: data arriving at 2 s waits for the 5 s
     * timer message, while data arriving at 7 s is shown at 7 s.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_TIME_END:
                    isLoadTimeEnd = true;
                    break;
                case LOAD_DATA_END:
                    isLoadDataEnd = true;
                    answerCardBean = (AnswerCardBean) msg.obj;
                    break;
            }

            // The null check skips the update once unbind has cleared fl_loading.
            if (isLoadDataEnd && isLoadTimeEnd && fl_loading != null) {
                fl_loading.setVisibility(View.GONE);
                initViewByAnswerCardBean(answerCardBean);
            }
            return false;
        }
    });

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter=new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);
        Intent intent = getIntent();
        abilityName = intent.getStringExtra("abilityName");
        difficultyId = intent.getIntExtra("difficultyId", 0);
        examType = intent.getIntExtra("examType", 0);

        // A non-empty abilityName wins; otherwise the default title is set unless examType is 1,
        // in which case the layout's own text is kept.
        if (!TextUtils.isEmpty(abilityName)) {
            tvTitle.setText(abilityName);
        }else if(examType!= 1){
            tvTitle.setText(getResources().getString(R.string.answer_card_challenge));
        }

        // The column count of 4 must match between the layout manager and the spacing decoration;
        // the two spacing values are 0 dp and 16 dp converted to pixels.
        int space4=DensityUtils.dp2px(0.0F);
        int space6=DensityUtils.dp2px(16.0F);
        XGridLayoutManager gridLayoutManager=new XGridLayoutManager(this, 4 ,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, space4, space6, false));
        baseQuickAdapter = new BaseQuickAdapter<QuestionBankBean,BaseViewHolder>(R.layout.item_true_topic_answer_card,null){

            @Override
            protected void convert(BaseViewHolder helper, QuestionBankBean item) {
                // The label is the item's index in answerCardBean.questionBanks plus one, so the
                // first question shows 1; this needs answerCardBean to hold the same list that was
                // given to setNewData.
                int indexOf=answerCardBean.questionBanks.indexOf(item);
                TextView textView=helper.getView(R.id.app_questions_btn);
                textView.setText(String.valueOf(indexOf+1));
                textView.setEnabled(false);
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);

        fl_loading.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message=handler.obtainMessage(LOAD_TIME_END);
                handler.sendMessage(message);
            }
        },MIN_LOAD_TIME);

        // 初始化占位
        rl_info.setVisibility(View.INVISIBLE);

    }

    @OnClick(R.id.iv_close)
    public void onClickClose(){
        finish();
    }

    @OnClick(R.id.tv_start_challenge)
    public void onClickStartChallenge(){
        // Taps before the card arrives are ignored; answerCardBean is set by the LOAD_DATA_END
        // message, which can arrive before the overlay timer ends.
        if (answerCardBean==null){
            return;
        }
        goAnswerQuestionChallengeActivity();
    }

    /**
     * Having a click listener makes the overlay clickable, so taps on it are consumed and do
     * nothing.
     */
    @OnClick(R.id.fl_loading)
    public void onClickLoading(){

    }

    private void  initViewByAnswerCardBean(AnswerCardBean cardBean){
        answerCardBean=cardBean;
        baseQuickAdapter.setNewData(answerCardBean.questionBanks);


        // The limit is endTime minus startTime in milliseconds, with startTime going through
        // Long.valueOf; for example, startTime 1000 and endTime 601000 give 600000 ms, a
        // ten-minute limit.
        long startTime =Long.valueOf(answerCardBean.startTime);
        long endTime=answerCardBean.endTime;
        long between = endTime - startTime;//得到两者的毫秒数
        String duration =  TimeUtils.formatDuration(between);

        tv_info.setText("本次挑战共"+answerCardBean.questionBanks.size()+"题，限时"+duration+"钟，超出限时将自动提交");



        rl_info.setVisibility(View.VISIBLE);
    }
    /**
     * 跳转到答题页
     */
    private void goAnswerQuestionChallengeActivity() {
        // examType from the intent is written into the card before it is passed on, so the
        // answering screen receives it inside the card extra.
        answerCardBean.examType = examType;
        Intent intent=new Intent(AnswerCardChallengeActivity.this, AnswerQuestionChallengeActivity.class);
        intent.putExtra("abilityName",abilityName);
        intent.putExtra("inProgress",true);
        intent.putExtra("AnswerCardBean",answerCardBean);
        startActivity(intent);
        finish();
    }
    /**
     * 发送事件，跳转到资格挑战
     */
    private void goQualificationChallengeActivity() {
        EventBus.getDefault().post(new ExamTypeEvent());
    }
    /**
     * 发送post，刷新页面
     */
    private void postRefreshEvent() {

        // Runs after each successful card fetch: it announces a level switch and posts an
        // ActivityClassFilter naming the three ability-level screens, so subscribers among them
        // can refresh.
        EventBus.getDefault().post(new AbilityLevelSwitchEvent());


        //通知能力等级相关页面
        ActivityClassFilter activityClassFilter = new ActivityClassFilter(MyAbilityActivity.class, MainAbilityFragment.class,
                AbilityChallengeFragment.class);
        EventBus.getDefault().post(activityClassFilter);


    }
    @Override
    public void onRefresh() {
        StudentRequests.startExam(this,difficultyId,examType);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object obj) {
        finishLoad();
        // Only an AnswerCardBean result is handled, and it goes through the Handler as
        // LOAD_DATA_END rather than being shown directly, so the minimum overlay time still
        // applies.
        if(obj instanceof  AnswerCardBean){
            AnswerCardBean cardBean=(AnswerCardBean)obj;
            Message message=handler.obtainMessage(LOAD_DATA_END);
            message.obj=cardBean;
            handler.sendMessage(message);
            postRefreshEvent();
        }
    }

    @Override
    public void onError(Object info) {
        finishLoad();
        if (info instanceof ApiException){
            ApiException error = (ApiException) info;
            int errorCode= error.getErrorCode();

            // Code 5013 shows the server message and closes the screen; code 5006 also posts
            // ExamTypeEvent first. Both return before the overlay is hidden, because the screen is
            // closing anyway.
            if (errorCode== 5013){
                AppUtils.showTextToast(error.getErrorMsg());
                finish();
                return;
            }else if(errorCode==5006){
                AppUtils.showTextToast(error.getErrorMsg());
                goQualificationChallengeActivity();
                finish();
                return;
            }


        }

        fl_loading.setVisibility(View.GONE);
        super.onError(info);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_card_challenge;
    }

    @Override
    public void onDestroy() {

        // Removing pending callbacks cancels the five-second timer and any unhandled messages, so
        // none of them run after destruction.
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }
}
