/*
 * Builds the order form for a package of abilities passed in as a PackageDetailBean, lets the user
 * choose how many challenges to buy, and submits the order through StudentRequests. initView
 * spreads the package's ability names over up to six labels, fills the other rows from the bean
 * and the current student, and ties both price labels to challengeTimes. Submitting locks the
 * total bar. onSuccess forwards the order and the package to WXPayEntryActivity, while onError
 * unlocks the bar and, for one error code, opens AbilityChallengeActivity. Unpaid packages run a
 * countdown that writes the remaining time back into the bean.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.NumberAddSubtractLayout;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.CreateOrderBean;
import com.pelnoren.topstudent.bean.ability_level.PackageDetailBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.contract.MainView;

//提交订单
public class CreatePackageOrderActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_ability_name_1)
    TextView tv_ability_name_1;
    @BindView(R.id.tv_ability_name_2)
    TextView tv_ability_name_2;
    @BindView(R.id.tv_ability_name_3)
    TextView tv_ability_name_3;
    @BindView(R.id.tv_ability_name_4)
    TextView tv_ability_name_4;
    @BindView(R.id.tv_ability_name_5)
    TextView tv_ability_name_5;
    @BindView(R.id.tv_ability_name_6)
    TextView tv_ability_name_6;
    @BindView(R.id.ll_ability_line2)
    LinearLayout ll_ability_line2;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_difficulty)
    TextView tv_difficulty;
    @BindView(R.id.tv_exam_type)
    TextView tv_exam_type;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_bind_student)
    TextView tv_bind_student;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.numberAddSubtractLayout)
    NumberAddSubtractLayout numberAddSubtractLayout;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_student)
    TextView tv_student;
    @BindView(R.id.ll_total_price)
    LinearLayout ll_total_price;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;

    /**
     * Started only for unpaid packages, so onDestroy must null-check it.
     */
    private CountDownTimer2 countDown;
    private PackageDetailBean packageDetailBean;
    /**
     * Count used for the price labels; it starts at 1 and only onNumberChanged updates it, while
     * submission reads the picker directly.
     */
    private int challengeTimes = 1;




    @Override
    public int getLayoutId() {
        return R.layout.activity_create_package_order;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);
        tv_title.setText("提交战书");
        // The launching intent must carry this extra; nothing below checks it for null.
        packageDetailBean = (PackageDetailBean) getIntent().getSerializableExtra("PackageDetailBean");

        // The array order maps the first six comma-separated names onto the labels.
        TextView[] textViews = new TextView[6];
        textViews[0] = tv_ability_name_1;
        textViews[1] = tv_ability_name_2;
        textViews[2] = tv_ability_name_3;
        textViews[3] = tv_ability_name_4;
        textViews[4] = tv_ability_name_5;
        textViews[5] = tv_ability_name_6;
        String[] abilitys = packageDetailBean.abilityName.split(",");
        // More than three names keep the second label row; three or fewer hide it with GONE,
        // freeing its space.
        if (abilitys.length > 3) {

        } else {
            ll_ability_line2.setVisibility(View.GONE);
        }
        // All six labels start INVISIBLE, so unused slots keep their space but show nothing.
        for (int i=0; i<textViews.length; i++) {
            textViews[i].setVisibility(View.INVISIBLE);
        }
        // Names beyond six are dropped, and each shown name loses every 能力; "阅读能力,计算能力" fills two
        // labels with 阅读 and 计算. An empty abilityName still gives one visible empty label, because
        // split returns a single empty string.
        for (int i=0; i<abilitys.length && i<textViews.length; i++) {
            textViews[i].setText(abilitys[i].replaceAll("能力", ""));
            textViews[i].setVisibility(View.VISIBLE);
        }

        tv_subject.setText(packageDetailBean.subjectName);
        tv_level.setText(packageDetailBean.levelName);
        tv_difficulty.setText(packageDetailBean.difficultyName);
        // examType 1 shows 真题 and hides the video label; any other value shows 模拟.
        tv_exam_type.setText(packageDetailBean.examType == 1 ? "真题" : "模拟");
        tv_video.setVisibility(packageDetailBean.examType == 1 ? View.GONE : View.VISIBLE);
        tv_bind_student.setText("绑定" + WordReplaceUtils.getStudentLabel());


        numberAddSubtractLayout.setOnNumberChangeListener(new NumberAddSubtractLayout.OnNumberChangeListener() {
            @Override
            public void onNumberOverMax(int number) {
            }

            @Override
            public void onNumberBelowMin(int number) {

            }

            @Override
            public void onNumberChanged(int number) {
                // Stores the new count before setPrice reads it.
                challengeTimes = number;
                setPrice();
            }

            @Override
            public void onNumberInput(int number) {

            }
        });

        // The first fill uses challengeTimes of 1, the field's initial value, not the picker's
        // starting number.
        setPrice();

        // A current student must be cached; its masked phone and its name fill the contact rows.
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        tv_phone.setText(FormatUtils.maskPhone(studentBean.phone));  //加密手机号
        tv_student.setText(studentBean.stuName);

        if (packageDetailBean.c_isWaitPay) {
            //待付款订单需要倒计时
            countDown = new CountDownTimer2(packageDetailBean.c_expireTime, new CountDownTimer2.TickListener() {
                @Override
                public void onTick(CountDownTimer2 timer, long millisUntilFinished) {
                    // Keeps the remaining time in the bean that goWXPayEntryActivity later
                    // forwards.
                    packageDetailBean.c_expireTime = millisUntilFinished;

                    // At zero the field is pinned to 0 and the timer cancels itself.
                    if (millisUntilFinished == 0) {
                        packageDetailBean.c_expireTime = 0;
                        timer.cancel();//结束计时
                    }
                }
            });
            countDown.start();
        }
    }

    /**
     * Writes studyBeansPrice times challengeTimes into both labels; 9.9 times 2 gives 19.8 before
     * two-decimal formatting.
     */
    private void setPrice() {
        tv_price.setText(FormatUtils.formatTwoDecimals(Double.valueOf(packageDetailBean.studyBeansPrice) * challengeTimes));
        tv_total_price.setText(FormatUtils.formatTwoDecimals(Double.valueOf(packageDetailBean.studyBeansPrice) * challengeTimes));
    }

    /**
     * 提交订单
     */
    @OnClick(R.id.ll_total_price)
    public void onClickTotalPrice() {
        // The guard uses the shown studyBeansPrice; a zero or negative product ignores the tap.
        if (packageDetailBean.studyBeansPrice * (numberAddSubtractLayout.getCurrentNumber()) <= 0) return;
        // The bar stays locked until onError unlocks it, which blocks duplicate orders while a
        // request is pending.
        ll_total_price.setClickable(false);
        // examType is mapped for the request, 1 sending 3 and any other value sending 4. The video
        // count is fixed at 0 and the last argument at -1, and the package id goes where the
        // single-paper screen passes its exam id.
        StudentRequests.createOrder(CreatePackageOrderActivity.this,
                packageDetailBean.productName, packageDetailBean.abilityName, packageDetailBean.difficultyName,
                packageDetailBean.levelName, packageDetailBean.id, packageDetailBean.examType == 1 ? 3 : 4,
                numberAddSubtractLayout.getCurrentNumber(),
                packageDetailBean.subjectName, 0,
                packageDetailBean.subjectId,packageDetailBean.levelId,
                -1);


    }

    @OnClick(R.id.ll_back)
    public void onClickBack() {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown, if any, so ticks end with the screen.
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
        // Any error unlocks the submit bar again.
        ll_total_price.setClickable(true);
        if (object instanceof ApiException) {
            ApiException e = (ApiException) object;
            // Only code 90000010 opens the challenge screen; other errors leave the user on this
            // form.
            if (e.getErrorCode() == 90000010) {
                goAbilityChallengeActivity();
            }
        }
    }

    /**
     * Only the cached home bean is passed, with no examType extra; without cached data a toast is
     * shown and this screen stays open.
     */
    private void goAbilityChallengeActivity() {
        AbilityIndexHomeBean abilityIndexHomeBean = ParentConfigCache.getInstance().getAbilityIndexHomeBean();
        if (abilityIndexHomeBean == null) {
            AppUtils.showTextToast("缺少能力数据");
        } else {
            Intent intent = new Intent(CreatePackageOrderActivity.this, AbilityChallengeActivity.class);
            intent.putExtra("IndexHomeBean", abilityIndexHomeBean);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void onSuccess(Object object) {
        // Success payloads that are not a CreateOrderBean are ignored.
        if (object instanceof CreateOrderBean) {
            goWXPayEntryActivity((CreateOrderBean) object);
        }
    }

    private void goWXPayEntryActivity(CreateOrderBean createOrderBean) {
        Intent intent = new Intent(this, WXPayEntryActivity.class);
        intent.putExtra("CreateOrderBean", createOrderBean);
        // The package bean, with its updated c_expireTime, goes to payment along with the order,
        // and this screen then closes.
        intent.putExtra("PackageDetailBean", packageDetailBean);
        startActivity(intent);
        finish();
    }
}
