/*
 * Collects the inputs for building a practice paper (subject, grade, knowledge range, question
 * count, total score and difficulty stars) and submits them through the ExerciseApi presenter. On
 * start it fetches the subject, grade and star filter data and preselects every star. Subject,
 * grade and stars are then picked in filter dialogs, and the range comes back from
 * MyPracticePaperAreaActivity through onActivityResult. Text watchers and every selection call
 * checkInfo, which enables the compose button only when all six fields show non-empty text.
 * Pressing it validates the numbers and fetches the price config, then either composes at once or
 * offers bean payment first; success posts refresh events and closes the screen.
 */
package com.pelnoren.topstudent.view.activity.my_practice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.inclass.FilterBeanCommon;
import com.pelnoren.topstudent.bean.my_practice.ComposePaperPriceBean;
import com.pelnoren.topstudent.bean.my_practice.PracticeFilterListBean;
import com.pelnoren.topstudent.event.my_practice.GoMyPracticeActivityEvent;
import com.pelnoren.topstudent.event.my_practice.MyPracticeRefreshEvent;
import com.pelnoren.topstudent.exercise.ExerciseApi;
import com.pelnoren.topstudent.view.activity.recharge.BeansHistoryListActivity;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;
import com.pelnoren.topstudent.view.dialog.MyPracticeComposeFilterDialog;
import com.pelnoren.topstudent.view.dialog.VipAndBeanRechargeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的练习 组卷入口
 */
public class MyPracticeComposePaperActivity extends BaseMvpActivity<ExerciseApi> implements BaseView {

    @BindView(R.id.cftv_subject_tag)
    CustomFontTextView cftv_subject_tag;
    @BindView(R.id.cftv_compose_subject)
    CustomFontTextView cftv_compose_subject;
    @BindView(R.id.cftv_grade_tag)
    CustomFontTextView cftv_grade_tag;
    @BindView(R.id.cftv_compose_grade)
    CustomFontTextView cftv_compose_grade;
    @BindView(R.id.cftv_paper_area_tag)
    CustomFontTextView cftv_paper_area_tag;
    @BindView(R.id.cftv_compose_paper_area)
    CustomFontTextView cftv_compose_paper_area;
    @BindView(R.id.et_compose_num)
    EditText et_compose_num;
    @BindView(R.id.et_compose_score)
    EditText et_compose_score;
    @BindView(R.id.cftv_compose_star)
    CustomFontTextView cftv_compose_star;
    @BindView(R.id.mtv_compose_paper)
    MyTextView mtv_compose_paper;


    /**
     * Values for the "from" extra; only FROM_PaperTrainHomeActivity changes behaviour, adding a
     * GoMyPracticeActivityEvent after a successful compose.
     */
    public static final int FROM_PaperTrainHomeActivity = 1;//组卷训练
    public static final int FROM_MyPracticeActivity = 2;//我的练习
    /**
     * Stays 0 when the intent carries no extras at all, and falls back to FROM_MyPracticeActivity
     * when extras exist without the key.
     */
    private int from;

    /**
     * Request code for the range screen; onActivityResult acts only on results carrying it.
     */
    private final int REQUEST_PAPER_AREA = 1001;
    /**
     * Stays null until the first successful filter fetch; once set, subjectAndGradeAndStar returns
     * early, so the data is loaded at most once.
     */
    private PracticeFilterListBean composePaperFilterBean;
    /**
     * Replaced on each compose press by the price config returned for the current subject and
     * grade.
     */
    private ComposePaperPriceBean composePaperPriceBean;

    /**
     * -1 means "not chosen yet"; the range click is refused while either selGrade or selSubject
     * still holds -1.
     */
    private Integer selGrade = -1;
    private Integer selSubject = -1;
    /**
     * Codes of the chosen difficulty stars, sent with the compose request; filled with every star
     * on load and replaced on each star-dialog selection.
     */
    private List<Integer> selStarList = new ArrayList<>();

    private VipAndBeanRechargeDialog vipAndBeanRechargeDialog;
    private VipAndBeanRechargeDialog vipAndBeanRechargeDialog1;
    private VipAndBeanRechargeDialog vipAndBeanRechargeDialog2;
    private int payWay;

    private String subjectName, gradeName;
    /**
     * Set from the range screen's result and reset to "" whenever subject or grade changes,
     * because a range belongs to one subject and grade.
     */
    private String knowledgeIds, knowledgeNames;
    /**
     * Both counts are parsed from the edit texts on the compose click; questionCount is parsed
     * again once the price config arrives.
     */
    private int questionCount;//题数
    private int questionTotalScore;//总分值
    private MyPracticeComposeFilterDialog composeFilterDialog1;
    private MyPracticeComposeFilterDialog composeFilterDialog2;
    private MyPracticeComposeFilterDialog composeFilterDialog3;

    @Override
    public int getLayoutId() {
        return R.layout.my_practice_compose_paper_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist and be attached before onRefresh below, which sends its request
        // through mPresenter.
        mPresenter = new ExerciseApi();
        mPresenter.attachView(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getInt("from", FROM_MyPracticeActivity);//来自哪个界面
        }

        // The subject field gets only a hint, so its text stays empty until a subject is picked,
        // while grade and range receive real placeholder text.
        cftv_subject_tag.setText(WordReplaceUtils.getSubjectLabel());
        cftv_compose_subject.setHint("请选择" + WordReplaceUtils.getSubjectLabel());
        cftv_grade_tag.setText(WordReplaceUtils.getGradeLabel());
        cftv_compose_grade.setText("请选择" + WordReplaceUtils.getGradeLabel());
        cftv_paper_area_tag.setText(WordReplaceUtils.getExamPaperLabel() + "范围");
        cftv_compose_paper_area.setText("请选择" + WordReplaceUtils.getExamPaperLabel() + "范围");

        // Starts the filter fetch, then installs the watchers that keep the button state in step
        // with typing.
        onRefresh();
        initListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled range screen, another request code or a missing intent leaves the previous
        // range untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PAPER_AREA) {
                if (data != null) {
                    knowledgeIds = data.getStringExtra("knowledgeIds");
                    knowledgeNames = data.getStringExtra("knowledgeNames");
                    setPaperArea();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // No-op once the filter data is loaded, because of the guard in subjectAndGradeAndStar.
        subjectAndGradeAndStar();//学科、年级、难度
    }

    /**
     * This screen has no paging and no refresh layout, so these base-class hooks do nothing.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @OnClick({R.id.ilv_back, R.id.mtv_compose_paper
            , R.id.cftv_compose_subject, R.id.cftv_compose_grade, R.id.cftv_compose_paper_area, R.id.cftv_compose_star})
    public void onViewClicked(View view) {
        // Single click handler for the six views bound in the view binding; each case validates
        // state before opening a dialog, a screen or the request.
        switch (view.getId()) {
            case R.id.ilv_back:
                onBackPressed();
                break;
            case R.id.mtv_compose_paper://组卷
                // Parses the trimmed text, so "0" gives questionCount 0, shows the toast and keeps
                // focus on the field; the upper limit is checked later against the server's
                // mostQuestion.
                questionCount = Integer.parseInt(et_compose_num.getText().toString().trim());
                if (questionCount < 1) {
                    AppUtils.showTextToast("题数应大于0");
                    et_compose_num.requestFocus();
                    return;
                }
                questionTotalScore = Integer.parseInt(et_compose_score.getText().toString().trim());
                // Bounds are inclusive: 200 passes, while 201 or 0 is rejected.
                if (questionTotalScore < 1 || questionTotalScore > 200) {
                    AppUtils.showTextToast("请输入1-200之间的分值");
                    et_compose_score.requestFocus();
                    return;
                }
                combinationQuestionConfig();
                break;
            case R.id.cftv_compose_subject:
                // While the filter data hasn't arrived, the tap only retries the fetch, and the
                // user must tap again once it has loaded.
                if (composePaperFilterBean == null) {
                    subjectAndGradeAndStar();
                    return;
                }
                showComposeDialog1();
                break;
            case R.id.cftv_compose_grade:
                if (composePaperFilterBean == null) {
                    subjectAndGradeAndStar();
                    return;
                }
                showComposeDialog2();
                break;
            case R.id.cftv_compose_paper_area:
                // The range screen is opened with both ids, so subject and grade must be chosen
                // first.
                if (selSubject == -1 || selGrade == -1) {
                    AppUtils.showTextToast("请先选择" + WordReplaceUtils.getSubjectLabel() + "和" + WordReplaceUtils.getGradeLabel());
                    return;
                }
                goMyPracticePaperAreaActivity();
                break;
            case R.id.cftv_compose_star:
                if (composePaperFilterBean == null) {
                    subjectAndGradeAndStar();
                    return;
                }
                showComposeDialog3();
                break;
        }
    }

    private void initListener() {
        // Every keystroke in either field reruns checkInfo, so clearing one field disables the
        // compose button at once.
        et_compose_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInfo();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_compose_score.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInfo();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void goMyPracticePaperAreaActivity() {
        // The result is delivered to onActivityResult under REQUEST_PAPER_AREA.
        startActivityForResult(new Intent(mBaseActivity, MyPracticePaperAreaActivity.class)
                .putExtra("subjectId", selSubject)
                .putExtra("gradeId", selGrade), REQUEST_PAPER_AREA);
    }

    private void setPaperArea() {
        // Shows the returned names and rechecks, since a non-empty range may now complete the
        // form.
        cftv_compose_paper_area.setText(knowledgeNames);
        checkInfo();
    }

    /**
     * 状态变更
     */
    private void checkInfo() {
        // Colours switch together with the enabled flag, so the disabled look always matches a
        // button that can't be pressed.
        if (getCheckState()) {
            mtv_compose_paper.setTextColor(AppUtils.getColorRes(R.color.text_C_FFFFFF));
            mtv_compose_paper.setBackgroundColor(AppUtils.getColorRes(R.color.colorPrimary));
            mtv_compose_paper.setEnabled(true);
        } else {
            mtv_compose_paper.setTextColor(AppUtils.getColorRes(R.color.colorPrimary));
            mtv_compose_paper.setBackgroundColor(AppUtils.getColorRes(R.color.stroke1_theme_color_normally));
            mtv_compose_paper.setEnabled(false);
        }
    }

    /**
     * Reads the views' text rather than their hints and returns false at the first empty field,
     * with the star field checked last.
     */
    private boolean getCheckState() {
        if (TextUtils.isEmpty(cftv_compose_subject.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(cftv_compose_grade.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(cftv_compose_paper_area.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(et_compose_num.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(et_compose_score.getText().toString())) {
            return false;
        }
        return !TextUtils.isEmpty(cftv_compose_star.getText().toString());
    }

    /**
     * 获取学科、年级、难度筛选数据，难度默认全选
     */
    private void subjectAndGradeAndStar() {
        // Once the data is loaded, later calls do nothing; after a failed fetch the field is still
        // null, so the next call retries.
        if (composePaperFilterBean != null) {
            return;
        }
        mPresenter.getSubjectAndGradeAndStar(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                composePaperFilterBean = (PracticeFilterListBean) obj;
                if (composePaperFilterBean.starList != null) {
                    selStarList.clear();
                    // Marks every star selected so the star dialog opens with all of them ticked,
                    // matching the "all difficulties" default.
                    for (FilterBeanCommon filterBean : composePaperFilterBean.starList) {
                        filterBean.isSelected = true;
                        selStarList.add(filterBean.code);
                    }
                    // List.toString gives "[A, B]", and the substring drops the brackets, leaving
                    // "A, B" as the field text.
                    String starText = composePaperFilterBean.starList.toString();
                    starText = starText.substring(1, starText.length() - 1);
                    cftv_compose_star.setText(starText);
                }
            }

            @Override
            public void onError(Object errorObj) {
                // Error handling is left to ApiListener's default.
                super.onError(errorObj);
            }
        });
    }

    /**
     * 获取组卷金额配置
     */
    private void combinationQuestionConfig() {
        // The loading indicator is shown here and cleared by finishLoad2 in both callbacks.
        setShowLoading(true);
        showLoading();
        mPresenter.getCombinationQuestionConfig(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                finishLoad2();
                MyPracticeComposePaperActivity.this.composePaperPriceBean = (ComposePaperPriceBean) obj;
                questionCount = Integer.parseInt(et_compose_num.getText().toString().trim());
                // Example: with mostQuestion 50, typing 60 shows "题数最大为50" and sends nothing; 50
                // is allowed.
                if (questionCount > composePaperPriceBean.mostQuestion) {
                    AppUtils.showTextToast("题数最大为" + composePaperPriceBean.mostQuestion);
                    et_compose_num.requestFocus();
                } else {
                    // payWay 4 composes directly with pay type 1 and no dialog; every other payWay
                    // goes through the price dialog.
                    if (composePaperPriceBean.payWay == 4) {
                        combinationQuestion(1);
                    } else {
                        showComposePriceDialog();//显示价格框
                    }
                }
            }

            @Override
            public void onError(Object errorObj) {
                finishLoad2();
                super.onError(errorObj);
            }
        }, selSubject, selGrade);
    }

    /**
     * 组卷接口
     * payType	支付方式
     */
    private void combinationQuestion(int payType) {
        setShowLoading(true);
        showLoading();
        // Sends the full selection; on success it posts GoMyPracticeActivityEvent only for the
        // paper-training entry, always posts MyPracticeRefreshEvent, then finishes.
        mPresenter.getCombinationQuestion(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                finishLoad2();
                if (from == FROM_PaperTrainHomeActivity) {
                    EventBus.getDefault().post(new GoMyPracticeActivityEvent());
                }
                EventBus.getDefault().post(new MyPracticeRefreshEvent());
                finish();

            }

            @Override
            public void onError(Object errorObj) {
                finishLoad2();
                super.onError(errorObj);
            }
        }, selSubject, subjectName, selGrade, gradeName, knowledgeIds, questionCount, questionTotalScore, selStarList, payType);
    }

    private void showComposeDialog1() {
        // Opens with the current subject preselected and grade and stars passed as null; only
        // onSubjectSelected reacts.
        composeFilterDialog1 = new MyPracticeComposeFilterDialog.ComposeFilterBuilder(mBaseActivity, composePaperFilterBean,
                selSubject, null, null)
                .setCallback(new MyPracticeComposeFilterDialog.FilterSelectionListener() {
                    @Override
                    public void onSubjectSelected(FilterBeanCommon subject) {
                        selSubject = subject != null ? subject.code : null;
                        subjectName = subject != null ? subject.name : null;
                        // A new subject clears the range text, ids, names and the static checkData
                        // held by MyPracticePaperAreaActivity, so an earlier subject's range can't
                        // be reused; the empty range then disables the button.
                        if (subject != null) {
                            cftv_compose_subject.setText(subject.name);
                            knowledgeIds = "";
                            knowledgeNames = "";
                            cftv_compose_paper_area.setText("");
                            MyPracticePaperAreaActivity.checkData.clear();//清除范围下的选中状态
                            checkInfo();//重新check状态
                        }
                    }

                    @Override
                    public void onGradeSelected(FilterBeanCommon grade) {

                    }

                    @Override
                    public void onStarsSelected(List<FilterBeanCommon> stars) {

                    }
                })
                .setSubjectEnabled(true)
                .show()
                .build();
    }

    private void showComposeDialog2() {
        // Mirrors the subject dialog for grade; a new grade clears the range in the same way,
        // since the range screen is keyed by both ids.
        composeFilterDialog2 = new MyPracticeComposeFilterDialog.ComposeFilterBuilder(mBaseActivity, composePaperFilterBean,
                null, selGrade, null)
                .setCallback(new MyPracticeComposeFilterDialog.FilterSelectionListener() {
                    @Override
                    public void onSubjectSelected(FilterBeanCommon subject) {

                    }

                    @Override
                    public void onGradeSelected(FilterBeanCommon grade) {
                        selGrade = grade != null ? grade.code : null;
                        gradeName = grade != null ? grade.name : null;
                        if (grade != null) {
                            cftv_compose_grade.setText(grade.name);
                            knowledgeIds = "";
                            knowledgeNames = "";
                            cftv_compose_paper_area.setText("");
                            MyPracticePaperAreaActivity.checkData.clear();//清除范围下的选中状态
                            checkInfo();//重新check状态
                        }
                    }

                    @Override
                    public void onStarsSelected(List<FilterBeanCommon> stars) {

                    }
                })
                .setGradeEnabled(true)
                .show()
                .build();
    }

    private void showComposeDialog3() {
        // Passes selStarList so the dialog opens with the current stars ticked.
        composeFilterDialog3 = new MyPracticeComposeFilterDialog.ComposeFilterBuilder(mBaseActivity, composePaperFilterBean,
                null, null, selStarList)
                .setCallback(new MyPracticeComposeFilterDialog.FilterSelectionListener() {
                    @Override
                    public void onSubjectSelected(FilterBeanCommon subject) {

                    }

                    @Override
                    public void onGradeSelected(FilterBeanCommon grade) {

                    }

                    @Override
                    public void onStarsSelected(List<FilterBeanCommon> stars) {
                        // Cleared first so the new selection replaces the old one instead of
                        // adding to it.
                        selStarList.clear();
                        if (CollectionUtils.isEmpty(stars)) {
                            // Selecting no stars empties the field, which makes getCheckState
                            // return false and disables compose.
                            cftv_compose_star.setText("");
                            checkInfo();
                        } else {
                            for (FilterBeanCommon filterBean : stars) {
                                selStarList.add(filterBean.code);
                            }
                            String starText = stars.toString();
                            starText = starText.substring(1, starText.length() - 1);
                            cftv_compose_star.setText(starText);
                            checkInfo();
                        }
                    }
                })
                .setStarEnabled(true)
                .show()
                .build();
    }

    /**
     * 弹出，选择支付方式
     */
    private void showComposePriceDialog() {
        // Offers bean payment only when payWay is 1 or 3; the second button is always hidden, so
        // for other payWay values no pay option is shown.
        payWay = composePaperPriceBean.payWay;
        String content = "请选择组卷方式？";
        String beanPayOption = "学豆支付（" + composePaperPriceBean.needBeanBalance + "枚）";
        vipAndBeanRechargeDialog = new VipAndBeanRechargeDialog.Builder(mBaseActivity)
                .setContent(content)
                .setOption1(beanPayOption)
                .setBtnVisible1(composePaperPriceBean.payWay == 1 || composePaperPriceBean.payWay == 3)
                .setBtnVisible2(false)
                .setCallback(new VipAndBeanRechargeDialog.RechargeCallback() {
                    @Override
                    public void onOption1() {
                        // Pays only when the balance covers the cost: needing 10 with a balance of
                        // 10 composes with pay type 1, while a balance of 9 opens the shortfall
                        // dialog.
                        if (composePaperPriceBean.needBeanBalance > composePaperPriceBean.beanBalance) {
                            showComposePriceDialog1();
                        } else {
                            combinationQuestion(1);
                        }
                    }

                    @Override
                    public void onOption2() {

                    }
                })
                .show()
                .build();
    }

    /**
     * 弹出学豆不足弹框
     */
    private void showComposePriceDialog1() {
        // Shows the required and remaining beans, and offers only the recharge option, which opens
        // the bean history screen.
        String content = "当前" + WordReplaceUtils.getPracticeLabel() + "需要消耗 <font color='#FF6600'>" + composePaperPriceBean.needBeanBalance + "</font> 枚学豆，你还剩余 <font color='#FF6600'>" + composePaperPriceBean.beanBalance + "</font> 枚学豆，不足以支付~";
        vipAndBeanRechargeDialog1 = new VipAndBeanRechargeDialog.Builder(mBaseActivity)
                .setContent(content)
                .setOption2("充值学豆")
                .setBtnVisible1(false)
                .setCallback(new VipAndBeanRechargeDialog.RechargeCallback() {

                    @Override
                    public void onOption1() {

                    }

                    @Override
                    public void onOption2() {
                        goBeansHistoryListActivity();
                    }
                })
                .show()
                .build();
    }
    private void goBeansHistoryListActivity() {
        startActivity(new Intent(mBaseActivity, BeansHistoryListActivity.class));
    }

    private void goVipActivity2() {
        // Passes the selected grade to the VIP screen.
        startActivity(new Intent(mBaseActivity, VipActivity2.class)
                .putExtra("gradeId", selGrade)
        );
    }

    private void finishLoad2() {
        finishLoad();
    }

}
