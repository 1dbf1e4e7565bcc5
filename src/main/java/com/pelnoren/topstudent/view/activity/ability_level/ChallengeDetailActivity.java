/*
 * Shows the detail of one ability challenge paper and lets the user enter it or buy it. initView
 * reads the paper, its knowledge node and the exam type from the launching intent and renders them
 * right away. onRefresh then sends three requests. Their results, along with those of the join,
 * balance and in-progress requests, all arrive in the single onSuccess callback, which dispatches
 * by payload type and counts down apiCount to end the refresh indicator. Tapping the enter button
 * checks the paper's unlock, isHave, isCanBuy, isValidity and price flags to join the exam, make a
 * free purchase, or open a study-bean exchange dialog.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.dialog.CommonHeadDialog;
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.LogUtils;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.bean.ability_level.CreateOrderBean;
import com.pelnoren.topstudent.bean.ability_level.ExamCouponsBean;
import com.pelnoren.topstudent.bean.ability_level.ExamKnowledgeResultDtoBean;
import com.pelnoren.topstudent.bean.ability_level.FutureSevenDaysTaskBean;
import com.pelnoren.topstudent.bean.ability_level.JoinExamBean;
import com.pelnoren.topstudent.bean.ability_level.PackageDetailBean;
import com.pelnoren.topstudent.bean.ability_level.QualificationBean;
import com.pelnoren.topstudent.bean.ability_level.SingleTreeNodeBean;
import com.pelnoren.topstudent.bean.ability_level.TestPaperBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelSwitchEvent;
import com.pelnoren.topstudent.event.recharge.RechargeRefreshEvent;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;
import com.pelnoren.topstudent.view.dialog.ExamTestExchangeDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 挑战详情
 */
public class ChallengeDetailActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {
    /**
     * ButterKnife field bindings for the layout ids below; initView already relies on them being
     * populated when it runs.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.iv_ability_icon)
    ImageView iv_ability_icon;
    @BindView(R.id.tv_ability_name)
    TextView tv_ability_name;
    @BindView(R.id.tv_level_name)
    TextView tv_level_name;
    @BindView(R.id.tv_exam_type)
    TextView tv_exam_type;
    @BindView(R.id.tv_exam_type2)
    TextView tv_exam_type2;
    @BindView(R.id.iv_exam_type)
    ImageView iv_exam_type;
    @BindView(R.id.tv_difficulty_name)
    TextView tv_difficulty_name;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_enter)
    TextView tv_enter;
    @BindView(R.id.ll_enter_ok)
    LinearLayout ll_enter_ok;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.mll_price)
    LinearLayout mll_price;
    @BindView(R.id.iv_credit)
    ImageView iv_credit;
    @BindView(R.id.tv_credit)
    TextView tv_credit;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_time_consuming)
    TextView tv_time_consuming;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_package)
    LinearLayout ll_package;
    @BindView(R.id.tv_package_number)
    TextView tv_package_number;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Paper currently shown. It starts as the intent extra and is replaced by
     * initViewByTestPaperBean, freeTest and joinExam, and the click handler, the purchase calls
     * and onRefresh all read it, so it must be set before any of them run.
     */
    private TestPaperBean testPaperBean;
    /**
     * Exam kind, 1 when the intent omits it; 1 shows the credit reward and the challenge-cycle
     * hint, any other value the simulation look with the video tag.
     */
    private int examType;
    /**
     * Knowledge node from the intent; its id feeds the refresh requests and its icon and treeName
     * fill the header, so the intent must carry it.
     */
    private ExamKnowledgeResultDtoBean examKnowledgeResultDtoBean;

    /**
     * Exchange dialog built by the most recent showExchangeDialog call.
     */
    ExamTestExchangeDialog examTestExchangeDialog;
    /**
     * Package picked through a banner card's buy button, stored just before the balance request is
     * sent.
     */
    private PackageDetailBean packageDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist before any click, since getBeanAndCoupons and the exchange
        // dialog call it.
        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);
        tv_title.setText("详情");
        Intent intent = getIntent();
        // The package section stays hidden until a non-empty package list arrives in onSuccess.
        ll_package.setVisibility(View.GONE);
        testPaperBean = (TestPaperBean) intent.getSerializableExtra("TestPaperBean");
        examKnowledgeResultDtoBean = (ExamKnowledgeResultDtoBean) intent.getSerializableExtra("ExamKnowledgeResultDtoBean");
        examType = intent.getIntExtra("examType", 1);
        // The header is filled at once from intent data; a TestPaperBean arriving later in
        // onSuccess re-renders it through the same method.
        initViewByTestPaperBean(testPaperBean, examKnowledgeResultDtoBean, examType);
        tv_more.setVisibility(View.GONE);
        // 10dp is converted to pixels for the banner's gallery spacing.
        int dimension = 10;
        dimension = DensityUtils.dp2px(dimension);
        banner.setBannerGalleryMZ(dimension, 1);
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.ll_enter_ok)
    public void onClickOk() {
        // Checks run in a fixed order: lock first, then ownership (isHave), then buyability, then
        // validity or price. This order matches the button states set in initViewByTestPaperBean.
        if (!testPaperBean.unlock) {
            AppUtils.showTextToast("挑战必须按DCBA依次挑战");  //0 没解锁试卷
            return;
        }
        if (testPaperBean.isHave) {
            //是否可以去闯关
            if (testPaperBean.isCanBuy) {
                //是否已经过了生效时间
                if (testPaperBean.isValidity) {
                    // An owned, buyable and currently valid paper joins directly, using the
                    // knowledge node's treeName as the ability name.
                    joinExam(QualificationBean.toQualificationBeanByTestPaperBean(testPaperBean, examKnowledgeResultDtoBean.treeName));
                } else {
                    AppUtils.showTextToast("挑战还未开始");
                }
            } else {
                AppUtils.showTextToast("知识点正在成长中...");
            }
        } else {
            if (testPaperBean.isCanBuy) {
                //0 没买卷且未过有效期
                if (testPaperBean.price > 0) {
                    getBeanAndCoupons();
                } else {
                    freeTest(testPaperBean);
                }
            } else {
                AppUtils.showTextToast("知识点正在成长中...");
            }
        }

    }

    /**
     * Buys the paper with buyType 0 through getTestPaperBean. On a buyGoods answer it posts a
     * sticky recharge event, refreshes the page and joins the exam. The loading indicator is
     * dismissed before the result is checked.
     */
    private void freeTest(TestPaperBean testPaper) {
        //先购买
        this.testPaperBean = testPaper;
        setShowLoading(true);
        AbilityRequest.getTestPaperBean(new ApiListener(this) {
            @Override
            public void onSuccess(Object bean) {
                dismissLoading();
                if (bean instanceof CreateOrderBean) {
                    CreateOrderBean createOrderBean = (CreateOrderBean) bean;
                    // Any other extUrl, or a payload that is not a CreateOrderBean, leaves the
                    // screen as it is.
                    if ("buyGoods".equalsIgnoreCase(createOrderBean.extUrl)) {
                        EventBus.getDefault().postSticky(new RechargeRefreshEvent());
                        // onRefresh resets apiCount to 3 just before joinExam, whose JoinExamBean
                        // result also reaches onSuccess and decrements the same counter.
                        ChallengeDetailActivity.this.onRefresh();
                        joinExam(testPaper);
                    }
                }
            }
        }, testPaper, 0);
    }

    /**
     * Delegates to the activity's finishLoad so the anonymous listeners below can end the refresh
     * indicator.
     */
    private void finishLoad2() {
        finishLoad();
    }

    /**
     * Loads the exam coupon and balance data through the presenter and opens the exchange dialog
     * with it. The refresh indicator is ended on both success and error.
     */
    private void getBeanAndCoupons() {
        mPresenter.loadAbilityConfig(new ApiListener() {
            @Override
            public void onError(Object bean) {
                finishLoad2();
                super.onError(bean);
            }

            @Override
            public void onSuccess(Object object) {
                ExamCouponsBean bean = (ExamCouponsBean) object;
                showExchangeDialog(bean);
                finishLoad2();
            }
        });
    }

    /**
     * 弹出兑换弹窗
     */
    private void showExchangeDialog(ExamCouponsBean couponsBean) {
        // Without coupon data or a current paper no dialog is shown.
        if (couponsBean == null) return;
        if (testPaperBean == null) return;
        // HTML content that highlights the paper's study-bean price, formatted with two decimals.
        String content2 = "兑换本商品需要<font color='#FF8600'>" +
                FormatUtils.formatTwoDecimals((double) testPaperBean.studyBeansPrice) + "学豆</font>哦～";
        examTestExchangeDialog = new ExamTestExchangeDialog.Builder(mBaseActivity).setListener(
                new ExamTestExchangeDialog.ExchangeListener() {
                    @Override
                    public void onExchange() {
                        // The coupon data's balance is wrapped in a BalanceBean because that is
                        // what the presenter's exchange check takes.
                        BalanceBean balanceBean = new BalanceBean();
                        balanceBean.balance = couponsBean.balance;
                        // The presenter receives two dialog listeners. The first one's OK runs the
                        // bean purchase (apiBuyGoods with 0). The second one's OK opens the
                        // study-bean top-up screen. Cancel does nothing in either.
                        mPresenter.checkBeanExchange(mBaseActivity, balanceBean, testPaperBean.studyBeansPrice, new CommonHeadDialog.OnHeadButtonListener() {
                            @Override
                            public void onOkClick() {
                                apiBuyGoods(0);
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        }, new CommonHeadDialog.OnHeadButtonListener() {
                            @Override
                            public void onOkClick() {
                                goBuyStudyBeansActivity();
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                    }
                }).setContent(content2).setBeans(couponsBean.balance).setCoupons(couponsBean.examVolumeNum).show().build();
    }

    private void goBuyStudyBeansActivity() {

        startActivity(new Intent(this, BuyStudyBeansActivity.class));
    }

    /**
     * Buys the current paper. buyType selects the flow: 0 pays with study beans and checks extUrl;
     * 1 shows a toast saying one exam coupon was used. Every caller shown here passes 0.
     */
    private void apiBuyGoods(int buyType) {
        setShowLoading(true);
        showLoading();
        AbilityRequest.getTestPaperBean(new ApiListener() {
            @Override
            public void onError(Object bean) {
                finishLoad2();
                super.onError(bean);
            }

            @Override
            public void onSuccess(Object object) {
                finishLoad2();
                CreateOrderBean bean = (CreateOrderBean) object;
                if (buyType == 0) {
                    // buyGoods confirms the purchase and loads the challenge test detail for the
                    // paper's examId; buySimulation opens the rule screen instead.
                    if ("buyGoods".equalsIgnoreCase(bean.extUrl)) {
                        AppUtils.showTextToast("兑换成功");
                        // Posted on the default bus with the two challenge fragment classes.
                        EventBus.getDefault().post(new ActivityClassFilter(
                                AbilityChallengeFragment.class,
                                QualificationChallengeFragment.class
                        ));
                        // Posted as sticky so recharge subscribers that register later still
                        // receive the latest refresh event.
                        EventBus.getDefault().postSticky(new RechargeRefreshEvent());
                        //购买成功,跳转考试
                        AbilityRequest.loadChallengeTestDetail(ChallengeDetailActivity.this, testPaperBean.examId);
                    } else if ("buySimulation".equalsIgnoreCase(bean.extUrl)) {
                        goAnswerQuestionRuleActivity(testPaperBean);
                    }
                } else if (buyType == 1) {
                    // Coupon purchases skip the extUrl check and the recharge event, and always
                    // load the test detail.
                    AppUtils.showTextToast("兑换成功，等考券消耗1张");
                    EventBus.getDefault().post(new ActivityClassFilter(
                            AbilityChallengeFragment.class,
                            QualificationChallengeFragment.class
                    ));
                    //购买成功,跳转考试
                    AbilityRequest.loadChallengeTestDetail(ChallengeDetailActivity.this, testPaperBean.examId);
                }
            }
        }, testPaperBean, buyType);
    }

    @Override
    public void onRefresh() {
        // The counter is set to 3 to match the three requests below. Each response decrements it
        // in onSuccess, and finishLoad runs once it reaches zero: 3 → 2 → 1 → 0 ends on the third
        // response.
        apiCount = 3;
        //获取最新的卷子信息
        StudentRequests.getChallengeKnowledge(this,
                examKnowledgeResultDtoBean.id + "",
                testPaperBean.difficultyId,
                testPaperBean.questionBank);
        //获取专属套餐
        StudentRequests.loadPackageDetail(this, examKnowledgeResultDtoBean.id, testPaperBean.questionBank);
        //获取未来7天的任务数
        StudentRequests.loadFutureSevenDays(this);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Shared counter of outstanding responses; besides ending the refresh indicator it also gates
     * goPackageDetailActivity.
     */
    private int apiCount;

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Shared result handler for every request that passes this activity as listener. Each call
     * decrements apiCount, which onRefresh sets to 3, and the refresh indicator is finished once
     * the count reaches zero or below, whatever the payload type.
     */
    @Override
    public void onSuccess(Object object) {
        // Every payload decrements the counter, including join and balance results. A join after a
        // refresh can therefore push it below zero, and the <= check still ends the indicator
        // then.
        apiCount--;
        if (apiCount <= 0)
            finishLoad();

        if (object instanceof List) {
            List list = (List) object;
            // The first element's type decides the handler; lists holding any other type change
            // nothing on screen.
            Object o = list.get(0);
            if (o instanceof PackageDetailBean) {
                initViewByPackageDetailBeanList(list);
            } else if (o instanceof SingleTreeNodeBean) {
                initViewByGetKnowledgeBeanList(list);
            }
            // A separate if rather than an else branch, so it is checked even after the package
            // and knowledge checks above.
            if (o instanceof FutureSevenDaysTaskBean) {
                initViewByFutureSevenDaysTaskBean(list);
            }
        } else if (object instanceof NullObject) {
            // An empty package answer arrives as a NullObject tagged apiPackageDetail and hides
            // the package section.
            if ("apiPackageDetail".equalsIgnoreCase(((NullObject) object).requestType)) {
                initViewByPackageDetailBeanList(null);
            }
        } else if (object instanceof AnswerCardBean && !((AnswerCardBean) object).inProEnd) {
            AnswerCardBean bean = (AnswerCardBean) object;
            if ("apiInProgress".equalsIgnoreCase(bean.requestType)) {
                //正在考试中
                goAnswerQuestionChallengeActivity(bean);
            }
        } else if (object instanceof JoinExamBean) {
            JoinExamBean bean = (JoinExamBean) object;
            // existenceExamPlan tells whether a challenge is currently scheduled; without one the
            // user only gets a toast and a log entry.
            if (bean.existenceExamPlan) {
                //判断是否需要提示
                if (bean.warningMessage) {
                    // When warningMessage is set, a confirmation dialog warns that the day's
                    // challenge is near its deadline; only OK opens the rule screen, and cancel
                    // stays here.
                    CommonHeadDialog dialog = new CommonHeadDialog(this);
                    dialog.setOkText("继续");
                    dialog.setContentHtml("今天的挑战快到截止时间了，可能无法完成挑战，你确定要继续吗？");
                    dialog.setSubtitleVisibility(View.GONE);
                    dialog.setButtonListener(new CommonHeadDialog.OnHeadButtonListener() {
                        @Override
                        public void onOkClick() {
                            goAnswerQuestionRuleActivity(testPaperBean);
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                    dialog.show();
                } else {
                    goAnswerQuestionRuleActivity(testPaperBean);
                }
            } else {
                LogUtils.error("不存在考试计划");
                AppUtils.showTextToast("挑战还未开始，请在挑战开始后再来");
            }
        } else if (object instanceof AnswerCardBean) {
            // Only answer cards with inProEnd true reach this branch, because the earlier branch
            // takes all the others. An ended apiInProgress exam shows a toast and posts
            // AbilityLevelSwitchEvent.
            AnswerCardBean bean = (AnswerCardBean) object;
            if ("apiInProgress".equalsIgnoreCase(bean.requestType)) {
                //正在考试中
                if (bean.inProEnd) {
                    AppUtils.showTextToast("该场考试已经结束");
                    EventBus.getDefault().post(new AbilityLevelSwitchEvent());
                } else {
                    goAnswerQuestionChallengeActivity(bean);
                }
            }
        } else if (object instanceof CreateOrderBean) {
            // Order and balance payloads only end the refresh indicator; the balance one comes
            // from a package card's buy button.
            finishLoad();
        } else if (object instanceof BalanceBean) {
            //平台币
            finishLoad();
        } else if (object instanceof TestPaperBean) {
            //获取卷子信息
            initViewByTestPaperBean((TestPaperBean) object, examKnowledgeResultDtoBean, examType);
        }
    }

    /**
     * Sets the shared client's request type from examType right before sending the join request.
     * Unlike the TestPaperBean overload, it neither replaces the current paper nor turns loading
     * on.
     */
    private void joinExam(QualificationBean bean) {
        RetrofitClient.getInstance().setRequestType(bean.examType + "");
        StudentRequests.joinExam(this, bean.difficultyId, bean.examType);
    }

    /**
     * Stores the paper, tags the request with its questionBank, then joins; the JoinExamBean
     * result is handled in onSuccess.
     */
    private void joinExam(TestPaperBean bean) {
        this.testPaperBean = bean;
        RetrofitClient.getInstance().setRequestType(bean.questionBank + "");
        setShowLoading(true);
        StudentRequests.joinExam(this, bean.difficultyId, bean.questionBank);
    }

    private void goAnswerQuestionRuleActivity(TestPaperBean bean) {
        // The rule screen gets a QualificationBean built from the paper with the paper's own
        // abilityName.
        QualificationBean qualificationBean = QualificationBean.toQualificationBeanByTestPaperBean(bean, bean.abilityName);
        Intent intent = new Intent(this, AnswerQuestionRuleActivity.class);
        intent.putExtra("QualificationBean", qualificationBean);
        startActivity(intent);
    }

    private void goAnswerQuestionChallengeActivity(AnswerCardBean bean) {
        Intent intent = new Intent(this, AnswerQuestionChallengeActivity.class);
        intent.putExtra("inProgress", true);
        intent.putExtra("AnswerCardBean", bean);
        startActivity(intent);
        // This screen closes after launching the answering screen, so going back from the exam
        // skips the detail page.
        finish();
    }

    private void goVipActivity2() {
        startActivity(new Intent(mBaseActivity, VipActivity2.class));
    }

    private void goPackageDetailActivity(PackageDetailBean packageDetailBean) {
        // Ignored while refresh responses are still pending (apiCount > 0), so a card tap during
        // loading does nothing.
        if (apiCount > 0) return;
        Intent intent = new Intent(this, PackageDetailActivity.class);
        intent.putExtra("PackageDetailBean", packageDetailBean);
        startActivity(intent);
    }

    /**
     * Renders the header and the enter button from one paper, and stores the paper and exam type
     * for the click handler.
     */
    private void initViewByTestPaperBean(TestPaperBean bean, ExamKnowledgeResultDtoBean examKnowledgeResultDtoBean,
                                         int examType) {
        this.testPaperBean = bean;
        // The icon and ability name come from the knowledge node, not the paper.
        GlideUtil.loadCenterCrop(examKnowledgeResultDtoBean.abilityIcon, iv_ability_icon);
        this.examType = examType;
        if (examType == 1) {
            iv_credit.setImageResource(R.mipmap.ic_credit);
            tv_credit.setText("奖励" + bean.reward + "学分");
            tv_video.setVisibility(View.GONE);
        } else {
            iv_credit.setVisibility(View.GONE);
            tv_credit.setVisibility(View.GONE);
            tv_info.setText("模拟类能力可在任意时间内挑战哦~");
            tv_video.setVisibility(View.VISIBLE);
        }
        // A timeLimit of 0 or less hides the duration row; 30, for example, shows a 30-minute
        // duration.
        if (bean.timeLimit > 0) {
            tv_time_consuming.setText("挑战时长" + bean.timeLimit + "分钟");
        } else {
            tv_time_consuming.setVisibility(View.GONE);
        }
        // The word for ability is stripped from the node's treeName before display.
        tv_ability_name.setText(examKnowledgeResultDtoBean.treeName.replaceAll("能力", ""));
        tv_level_name.setText(bean.level);
        tv_difficulty_name.setText(bean.difficulty);
        // questionBank 1 selects the real-question label and image on both type views; any other
        // value selects the simulation ones.
        tv_exam_type.setText(bean.questionBank == 1 ? "真题" : "模拟");
        tv_exam_type2.setText(bean.questionBank != 1 ? "模拟" : "真题");
        iv_exam_type.setImageResource(bean.questionBank == 1 ? R.mipmap.pic_real_question_label : R.mipmap.pic_real_question_label2);
        tv_enter.setVisibility(View.VISIBLE);
        tv_price.setText(FormatUtils.formatTwoDecimals((double) bean.studyBeansPrice));
        //0 没解锁试卷
        if (!bean.unlock) {
            tv_enter.setText("未解锁");
            tv_enter.setBackgroundColor(Color.parseColor("#EEEEEE"));
            tv_enter.setTextColor(Color.parseColor("#CCCCCC"));
        } else {
            if (bean.isHave) {
                //是否过了有效期
                if (bean.isCanBuy) {
                    if (bean.isValidity) {
                        tv_enter.setText("入场");
                    } else {
                        tv_enter.setBackgroundColor(Color.parseColor("#EEEEEE"));
                        tv_enter.setTextColor(Color.parseColor("#CCCCCC"));
                        tv_enter.setText("入场");
                    }
                } else {
                    tv_enter.setText("入场");
                    tv_enter.setBackgroundColor(Color.parseColor("#EEEEEE"));
                    tv_enter.setTextColor(Color.parseColor("#CCCCCC"));
                }
            } else {
                //0 没买卷且未过有效期
                if (bean.isCanBuy) {
                    if (bean.price > 0) {
                        tv_enter.setText("下战书");
                    } else {
                        tv_enter.setText("入场");
                    }
                } else {
                    tv_enter.setText("下战书");
                    tv_enter.setBackgroundColor(Color.parseColor("#EEEEEE"));
                    tv_enter.setTextColor(Color.parseColor("#CCCCCC"));
                }
            }
        }

    }

    /**
     * Renders the header from a QualificationBean and hides the price row. myStatus 4 shows the
     * enter label with qualificationNum appended (2 gives "x2"), 5 shows the continue label, and
     * any other status hides the enter button.
     */
    private void initViewByQualificationBean(QualificationBean bean) {
        examType = bean.examType;
        if (examType == 1) {
            iv_credit.setImageResource(R.mipmap.ic_credit);
            tv_credit.setText("奖励" + bean.credit + "学分");
            tv_video.setVisibility(View.GONE);
        } else {
            iv_credit.setVisibility(View.GONE);
            tv_credit.setVisibility(View.GONE);
            tv_info.setText("模拟类能力可在任意时间内挑战哦~");
            tv_video.setVisibility(View.VISIBLE);
        }
        GlideUtil.loadCenterCrop(bean.abilityIcon, iv_ability_icon);
        tv_time_consuming.setText(bean.examDuration + "分钟");
        tv_ability_name.setText(bean.abilityName.replaceAll("能力", ""));
        tv_level_name.setText(bean.levelName);
        tv_difficulty_name.setText(bean.difficultyName);
        tv_exam_type.setText(bean.examType == 1 ? "真题" : "模拟");
        tv_exam_type2.setText(bean.examType != 1 ? "模拟" : "真题");
        iv_exam_type.setImageResource(bean.examType == 1 ? R.mipmap.pic_real_question_label : R.mipmap.pic_real_question_label2);
        tv_enter.setVisibility(View.VISIBLE);
        mll_price.setVisibility(View.GONE);
        if (bean.myStatus == 4) {
            tv_enter.setText("入场 x" + bean.qualificationNum);
        } else if (bean.myStatus == 5) {
            tv_enter.setText("继续挑战");
        } else {
            ll_enter_ok.setVisibility(View.GONE);
        }
    }

    /**
     * The list's contents are not read; only examType picks which hint sentence is shown.
     */
    private void initViewByFutureSevenDaysTaskBean(List<FutureSevenDaysTaskBean> list) {
        if (examType == 1) {
            tv_info.setText("能力挑战只能在挑战周期内入场哦~");
        } else {
            tv_info.setText("模拟类能力可在任意时间内挑战哦~");
        }
    }

    /**
     * 体系树 三个
     */
    private void initViewByGetKnowledgeBeanList(List<SingleTreeNodeBean> list) {
        // Rebuilt from scratch on each call so repeated refreshes do not stack rows.
        ll_container.removeAllViews();
        int count = 1;
        for (SingleTreeNodeBean bean : list) {
            // count starts at 1 and the loop breaks once it passes 3, so at most three rows are
            // added.
            if (count > 3) break;
            View view = LayoutInflater.from(this).inflate(R.layout.item_challenge_detail, null);
            TextView tv_knowledge_name = view.findViewById(R.id.tv_index);
            TextView tv_name = view.findViewById(R.id.tv_name_2);
            tv_name.setText(bean.treeName);
            ll_container.addView(view);
            count++;
        }
        // "More" appears once three rows were added: a list of exactly three leaves count at 4 and
        // shows it, while a list of two leaves it at 3 and keeps it hidden.
        if (count > 3) {
            tv_more.setVisibility(View.VISIBLE);
        }
    }

    private void initViewByPackageDetailBeanList(List<PackageDetailBean> list) {
        // A null or empty list hides the whole package section and leaves the banner untouched.
        if (FormatUtils.isListEmpty(list)) {
            ll_package.setVisibility(View.GONE);
            return;
        }
        ll_package.setVisibility(View.VISIBLE);
        // The label shows the package count, e.g. 2 for a two-package list.
        tv_package_number.setText("相关组合套餐 " + list.size() + "");
        BannerAdapter bannerAdapter = new BannerAdapter<PackageDetailBean, PackageViewHolder>(list) {
            @Override
            public void onBindView(PackageViewHolder holder, PackageDetailBean bean, int position, int size) {
                // The buy button stores the bound package and requests the user's balance; the
                // BalanceBean result ends the refresh indicator in onSuccess.
                holder.enterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        packageDetailBean = bean;
                        AbilityRequest.loadUserBalance(ChallengeDetailActivity.this);
                    }
                });
                holder.packageNameText.setText(bean.packageName);
                holder.subjectText.setText(bean.subjectName);
                // The level word is stripped and prepended once, so levelName shows it a single
                // time whether or not it already contained it.
                holder.levelText.setText("等级" + bean.levelName.replaceAll("等级", ""));
                holder.difficultyText.setText(bean.difficultyName);
                holder.examTypeText.setText(bean.examType == 1 ? "真题" : "模拟");
                // examType 1 picks one card background and hides the simulation tag; any other
                // value picks the other background and shows the tag.
                holder.cardLayout.setBackgroundResource(bean.examType == 1 ? R.drawable.shape_top_corners_color_9f85fe_r12 : R.drawable.shape_top_corners_25b7ff_r12);
                holder.simulateTag.setVisibility(bean.examType == 1 ? View.GONE : View.VISIBLE);
                // The average price divides the package price by abilityCount × difficultyCount:
                // 60 beans over 2 abilities × 3 difficulties gives 6 challenges at 10 beans each.
                String everyPrice = FormatUtils.formatOneDecimal(bean.studyBeansPrice / (bean.abilityCount * bean.difficultyCount));
                holder.infoText.setText("包含" + bean.abilityCount + "项能力" + bean.difficultyCount + "个难度，共" + bean.abilityCount * bean.difficultyCount + "次挑战，平均每次挑战低至" + everyPrice + "学豆，为您节省" + bean.saveBeans + "学豆");
                // Ability icons are 25dp squares spaced 10dp apart.
                int iconWidth = DensityUtils.dp2px(25);
                int iconMarginLeft = DensityUtils.dp2px(10);
                holder.priceText.setText((FormatUtils.formatTwoDecimals((double) bean.studyBeansPrice)));
                // Holders are reused across bindings, so old icons are cleared first; otherwise
                // icons would pile up as the banner rebinds.
                holder.iconContainer.removeAllViews();
                for (PackageDetailBean.AllAbilityIconsBean allAbilityIconBean : bean.allAbilityIcons) {
                    // Icon items are inflated without a parent, so their layout params are usually
                    // absent and a new 25dp square is created.
                    View view = LayoutInflater.from(ChallengeDetailActivity.this).inflate(R.layout.item_round_image_view, null);
                    FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_root_view);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new LinearLayout.LayoutParams(iconWidth, iconWidth);
                    }
                    // iconMarginLeft is applied as the right margin of each icon.
                    layoutParams.setMargins(0, 0, iconMarginLeft, 0);
                    frameLayout.setLayoutParams(layoutParams);
                    RoundedImageView iconImage = view.findViewById(R.id.mriv_icon);
                    boolean whether = false;
                    // An ability counts as lit only if some judgeIcons entry has light set and the
                    // same abilityId.
                    for (PackageDetailBean.JudgeIconsBean bean2 : bean.judgeIcons) {
                        if (bean2.light && bean2.abilityId == allAbilityIconBean.abilityId) {
                            whether = true;
                            break;
                        }
                    }
                    // Lit icons load center-cropped at full opacity; unlit ones load
                    // circle-cropped at 20% alpha. Each view is freshly inflated, so alpha never
                    // carries over.
                    if (whether) {
                        GlideUtil.loadCenterCrop(allAbilityIconBean.abilityIcon, iconImage);
                    } else {
                        GlideUtil.loadCircle(allAbilityIconBean.abilityIcon, iconImage);
                        iconImage.setAlpha(0.2f);
                    }
                    holder.iconContainer.addView(view);
                }
            }

            @Override
            public PackageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                // Inflated without a parent, so the layout params are set explicitly right after.
                ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_package, null);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                int marginDp = 12;
                int marginPx = DensityUtils.dp2px(marginDp);
                // A 12dp margin gives 6dp on each side and 12dp at the bottom, so neighbouring
                // gallery cards are 12dp apart.
                lp.setMargins(marginPx / 2, 0, marginPx / 2, marginPx);
                root.setLayoutParams(lp);
                return new PackageViewHolder(root);
            }
        };
        banner.setAdapter(bannerAdapter);
        // Tapping a card opens the package detail screen, subject to the pending-request gate.
        banner.setOnBannerListener(new OnBannerListener<PackageDetailBean>() {
            @Override
            public void OnBannerClick(PackageDetailBean bean, int position) {
                goPackageDetailActivity(bean);
            }
        });
        banner.start();
    }

    /**
     * Holder for one package card. It looks up its views once from the inflated item_package root.
     */
    class PackageViewHolder extends RecyclerView.ViewHolder {
        ViewGroup root;
        TextView packageNameText;
        TextView subjectText;
        TextView levelText;
        TextView difficultyText;
        TextView examTypeText;
        TextView infoText;
        TextView priceText;
        TextView enterButton;
        LinearLayout iconContainer;
        ConstraintLayout cardLayout;
        TextView simulateTag;

        public PackageViewHolder(ViewGroup itemView) {
            super(itemView);
            root = itemView;
            cardLayout = root.findViewById(R.id.cl_layout);
            packageNameText = root.findViewById(R.id.tv_package_name);
            subjectText = root.findViewById(R.id.tv_subject);
            levelText = root.findViewById(R.id.tv_level_name);
            difficultyText = root.findViewById(R.id.tv_difficulty_name);
            examTypeText = root.findViewById(R.id.tv_exam_type);
            infoText = root.findViewById(R.id.tv_info);
            priceText = root.findViewById(R.id.tv_price);
            enterButton = root.findViewById(R.id.tv_buy);
            iconContainer = root.findViewById(R.id.ll_container);
            // The simulation tag reuses the tv_video id inside the package card layout.
            simulateTag = root.findViewById(R.id.tv_video);
        }
    }

}
