/*
 * Shows the order form for one exam paper handed over by the previous screen, lets the user pick a
 * count, and submits the order through StudentRequests. initView fills every label from the
 * TestPaperBean extra and the current student in ParentConfigCache, and keeps the price labels in
 * step with the count picker. A tap on the total bar locks it and sends the request. The reply
 * arrives in onSuccess, which hands the order and the paper to WXPayEntryActivity, or in onError,
 * which unlocks the bar and, for one error code, opens AbilityChallengeActivity. When the paper is
 * an unpaid order, a countdown writes the remaining time back into the bean that goes on to the
 * payment screen.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvelin.googboys.parent.wxapi.WXPayEntryActivity;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.common.CountDownTimer2;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.NumberAddSubtractLayout;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.CreateOrderBean;
import com.pelnoren.topstudent.bean.ability_level.TestPaperBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.event.ability_level.AbilityStateEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//提交订单
public class CreateOrderActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {

    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.tv_ability_name)
    TextView tv_ability_name;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_level_name)
    TextView tv_level_name;
    @BindView(R.id.tv_difficulty_name)
    TextView tv_difficulty_name;
    @BindView(R.id.tv_exam_type)
    TextView tv_exam_type;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_time_consuming)
    TextView tv_time_consuming;

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_student)
    TextView tv_student;
    @BindView(R.id.ll_total_price)
    LinearLayout ll_total_price;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.numberAddSubtractLayout)
    NumberAddSubtractLayout numberAddSubtractLayout;

    @BindView(R.id.iv_ability)
    ImageView ivAbility;
    @BindView(R.id.tv_bind_student)
    TextView tv_bind_student;
    /**
     * Created only for unpaid orders and null otherwise, which is why onDestroy checks it before
     * cancelling.
     */
    private CountDownTimer2 countDown;
    private TestPaperBean testPaperBean;//试卷信息
    /**
     * Current student read from ParentConfigCache in initView; its phone and name fill the contact
     * rows, so initView needs one to be cached.
     */
    private StudentBean studentBean;


    /**
     * Bound to the same back view as onClickBack; the binding calls both on one click, and each
     * calls finish.
     */
    @OnClick(R.id.ll_back)
    public void clickBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_order;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);
        tvTitle.setText("提交战书");
        // The launching intent must carry a TestPaperBean under this key; every later line reads
        // it without a null check.
        testPaperBean = (TestPaperBean) getIntent().getSerializableExtra("TestPaperBean");
        studentBean = ParentConfigCache.getInstance().getCurrentStudent();

        GlideUtil.loadCenterCrop(testPaperBean.myAbilityIcon, ivAbility);
        tv_bind_student.setText("绑定" + WordReplaceUtils.getStudentLabel());

        tv_ability_name.setText(testPaperBean.myTreeName);
        tv_subject_name.setText(testPaperBean.subject);
        tv_difficulty_name.setText(testPaperBean.difficulty);
        tv_level_name.setText(testPaperBean.level);
        // questionBank 1 is shown as 真题 with the video label hidden; any other value is shown as
        // 模拟 and keeps the video label.
        tv_exam_type.setText(testPaperBean.questionBank == 1 ? "真题" : "模拟");
        tv_video.setVisibility(testPaperBean.questionBank == 1 ? View.GONE : View.VISIBLE);
        // A limit of 0 or less hides the duration row; a limit of 30 shows 挑战时长30分钟.
        if (testPaperBean.timeLimit > 0) {
            tv_time_consuming.setText("挑战时长" + testPaperBean.timeLimit + "分钟");
        } else {
            tv_time_consuming.setVisibility(View.GONE);
        }


        // Unit price times the picker's current count fills both price labels; a price of 2.5 and
        // a count of 3 gives 7.5 before two-decimal formatting. If the price does not parse, the
        // stack trace is printed and the labels keep their layout text.
        try {
            tv_price.setText(FormatUtils.formatTwoDecimals(Double.valueOf(testPaperBean.studyBeansPrice) * numberAddSubtractLayout.getCurrentNumber()));
            tv_total_price.setText(FormatUtils.formatTwoDecimals(Double.valueOf(testPaperBean.studyBeansPrice) * numberAddSubtractLayout.getCurrentNumber()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Only onNumberChanged reacts; going over the max, below the min or typing a number leaves
        // the prices as they are.
        numberAddSubtractLayout.setOnNumberChangeListener(new NumberAddSubtractLayout.OnNumberChangeListener() {
            @Override
            public void onNumberOverMax(int number) {
            }

            @Override
            public void onNumberBelowMin(int number) {

            }

            @Override
            public void onNumberChanged(int number) {
                // Recomputes from getCurrentNumber rather than the callback's number argument,
                // with the same formula and error handling as initView.
                try {
                    tv_price.setText(FormatUtils.formatTwoDecimals(Double.valueOf(testPaperBean.studyBeansPrice) * numberAddSubtractLayout.getCurrentNumber()));
                    tv_total_price.setText(FormatUtils.formatTwoDecimals(Double.valueOf(testPaperBean.studyBeansPrice) * numberAddSubtractLayout.getCurrentNumber()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNumberInput(int number) {

            }
        });
        // Only the masked form of the phone number is shown on this screen.
        tv_phone.setText(FormatUtils.maskPhone(studentBean.phone));  //加密手机号
        tv_student.setText(studentBean.stuName);

        // c_expireTime is the remaining time in milliseconds, handed to CountDownTimer2 as its
        // start value.
        if (testPaperBean.c_isWaitPay) {
            //待付款订单需要倒计时
            countDown = new CountDownTimer2(testPaperBean.c_expireTime, new CountDownTimer2.TickListener() {
                @Override
                public void onTick(CountDownTimer2 timer, long millisUntilFinished) {
                    // Writing the remaining time back keeps the bean current for
                    // goWXPayEntryActivity, which forwards this same bean.
                    testPaperBean.c_expireTime = millisUntilFinished;

                    // At zero the field is pinned to 0 and the timer stops itself, so no later
                    // tick overwrites it.
                    if (millisUntilFinished == 0) {
                        testPaperBean.c_expireTime = 0;
                        timer.cancel();//结束计时
                    }
                }
            });
            countDown.start();
        }
    }


    /**
     * 提交订单
     */
    @OnClick(R.id.ll_total_price)
    public void onClickPrice() {
        // Taps do nothing when price times count is 0 or less, so no order is created for a zero
        // total.
        if (testPaperBean.price * (numberAddSubtractLayout.getCurrentNumber()) <= 0) return;
        // The bar stays locked until onError unlocks it, so repeated taps cannot send a second
        // order while one is pending; on success the screen finishes instead.
        ll_total_price.setClickable(false);
        // The first argument is null here, where the package screen passes a product name; the
        // count comes straight from the picker.
        StudentRequests.createOrder(CreateOrderActivity.this,
                null, testPaperBean.myTreeName, testPaperBean.difficulty,
                testPaperBean.level, testPaperBean.examId, testPaperBean.questionBank,
                numberAddSubtractLayout.getCurrentNumber(),
                testPaperBean.subject, testPaperBean.videoNum,
                testPaperBean.subjectId,testPaperBean.levelId,
                testPaperBean.abilityId);
    }

    @OnClick(R.id.ll_back)
    public void onClickBack() {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown, if one was started, so no tick runs after the screen is
        // destroyed.
        if (countDown != null) {
            countDown.cancel();
        }
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onError(Object object) {
        super.onError(object);
        // Any failure makes the submit bar tappable again, undoing the lock from onClickPrice.
        ll_total_price.setClickable(true);
        if (object instanceof ApiException) {
            ApiException e = (ApiException) object;
            // Only error code 90000010 leads to the challenge screen; any other error leaves the
            // user on this form after the base handling.
            if (e.getErrorCode() == 90000010) {
                goAbilityChallengeActivity();
            }
        }
    }

    /**
     * Opens AbilityChallengeActivity with the cached home data and examType 1 and closes this
     * form; without cached data it only shows a toast and stays.
     */
    private void goAbilityChallengeActivity() {
        AbilityIndexHomeBean abilityIndexHomeBean = ParentConfigCache.getInstance().getAbilityIndexHomeBean();
        if (abilityIndexHomeBean == null) {
            AppUtils.showTextToast("缺少能力数据");
        } else {
            Intent intent = new Intent(CreateOrderActivity.this, AbilityChallengeActivity.class);
            intent.putExtra("IndexHomeBean", abilityIndexHomeBean);
            intent.putExtra("examType", 1);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void onSuccess(Object object) {
        // Only a CreateOrderBean result moves on to payment; other success payloads are ignored.
        if (object instanceof CreateOrderBean) {
            goWXPayEntryActivity((CreateOrderBean) object);
        }
    }

    private void goWXPayEntryActivity(CreateOrderBean createOrderBean) {
        Intent intent = new Intent(this, WXPayEntryActivity.class);
        intent.putExtra("CreateOrderBean", createOrderBean);
        // The paper bean travels with the order, including the c_expireTime the countdown has been
        // updating.
        intent.putExtra("TestPaperBean", testPaperBean);
        startActivity(intent);
        finish();
    }

    private void setTotalPrice(double total) {
        String price = FormatUtils.formatCents(total);
        String text = "<myfont size='" + DensityUtils.toPx(14) + "'>合计 ¥ </myfont>" +
                "<myfont size='" + DensityUtils.toPx(20) + "'>" + price + "</myfont>";
        AppUtils.setHtmlTextPlain(tv_total_price, text, false);
    }


    /**
     * 监听支付完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(AbilityStateEvent stateEvent) {
        // Any AbilityStateEvent delivered on the main thread closes this form, whatever it
        // contains.
        finish();
    }
}
