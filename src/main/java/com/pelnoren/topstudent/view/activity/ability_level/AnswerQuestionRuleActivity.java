/*
 * Shows the rules screen that comes before an ability challenge. The ability name, difficulty,
 * duration and exam kind come from a QualificationBean extra, and tip texts are requested from the
 * server and listed below them. initView fills the labels, sends the rule-text request and sets up
 * the list; the reply reaches onSuccess, which appends the texts to the adapter's list. Tapping
 * start opens AnswerCardChallengeActivity with the difficulty, the exam type and a shortened
 * ability name, then closes this screen; cancel only closes it.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.bean.ability_level.GetRuleTextByTypeBean;
import com.pelnoren.topstudent.bean.ability_level.QualificationBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.view.pager.RuleTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题攻略
 **/
public class AnswerQuestionRuleActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {
    @BindView(R.id.tv_ability_name)
    TextView tv_ability_name;
    @BindView(R.id.tv_difficulty)
    TextView tv_difficulty;
    @BindView(R.id.tv_time_consuming)
    TextView tv_time_consuming;
    @BindView(R.id.tv_exam_type)
    TextView tv_exam_type;
    @BindView(R.id.iv_rule)
    ImageView ivRule;
    @BindView(R.id.rcy_tip)
    RecyclerView rcyTip;
    private RuleTextAdapter mAdapter;

    /**
     * The same list object is handed to the adapter; onSuccess appends to it rather than replacing
     * it.
     */
    private List<GetRuleTextByTypeBean> getRuleTextByTypeBeans = null;
    private int difficultyId;
    private int examType;
    private String abilityName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_question_rule;
    }

    /**
     * The intent must carry a "QualificationBean" extra, or the first field read throws. examType
     * 1 selects the "真题" label, the pic_rule_2 image and rule-text type 7; any other value gives
     * "模拟" and type 6.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setShowLoading(true);
        QualificationBean qualificationBean = (QualificationBean) getIntent().getSerializableExtra("QualificationBean");
        examType = qualificationBean.examType;
        difficultyId = qualificationBean.difficultyId;
        abilityName = qualificationBean.abilityName;
        tv_ability_name.setText(abilityName);
        tv_difficulty.setText(qualificationBean.difficultyName);
        tv_exam_type.setText(qualificationBean.examType == 1 ? "真题" : "模拟");
        if (qualificationBean.examType == 1) {
            ivRule.setImageResource(R.mipmap.pic_rule_2);
        }
        // Example: an examDuration of 30 is shown as "30分钟".
        tv_time_consuming.setText(qualificationBean.examDuration + "分钟");
        // The loading view started here is ended by finishLoad in onSuccess or onError.
        showLoading();
        if (qualificationBean.examType == 1) {
            StudentRequests.getRuleTextByType(this,7);
        }else {
            StudentRequests.getRuleTextByType(this,6);
        }
        getRuleTextByTypeBeans = new ArrayList<>();
        rcyTip.setLayoutManager(new XLinearLayoutManager(this,RecyclerView.VERTICAL,false));
        rcyTip.addItemDecoration(new ListSpacingDecoration(DensityUtils.dp2px(20.0F)));
        mAdapter = new RuleTextAdapter(R.layout.item_answer_question_rule,getRuleTextByTypeBeans);
        rcyTip.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }


    /**
     * 取消
     */
    @OnClick(R.id.iv_cancel)
    public void onCancel() {
        finish();
    }

    @Override
    public void onError(Object data) {
        super.onError(data);
        // Ends the loading view that initView started, after the base class has handled the error.
        finishLoad();
    }
    /**
     * 开始答题
     */
    @OnClick(R.id.iv_start_answer)
    public void onStartAnswer() {
        goAnswerCardChallengeActivity();
    }

    @Override
    public void onSuccess(Object data) {
        finishLoad();
        // Only a non-empty list whose first element is a GetRuleTextByTypeBean is added. Any other
        // reply, including an empty list, just ends the loading view.
        if (data instanceof List){
            List list = (List) data;
            if (!CollectionUtils.isEmpty(list)){
                if (list.get(0) instanceof GetRuleTextByTypeBean){
                    getRuleTextByTypeBeans.addAll(list);
                    mAdapter.setNewData(getRuleTextByTypeBeans);
                }
            }
        }
    }

    private void goAnswerCardChallengeActivity(){
        Intent intent = new Intent(this, AnswerCardChallengeActivity.class);
        // Every occurrence of "能力" is removed: for example, "阅读能力" is sent as "阅读". abilityName
        // must be non-null here.
        intent.putExtra("abilityName", abilityName.replace("能力",""));
        intent.putExtra("difficultyId", difficultyId);
        intent.putExtra("examType",examType);
        startActivity(intent);
        // Finishing here means that pressing back from the challenge does not return to this rules
        // screen.
        finish();
    }

    private void goAnswerQuestionChallengeActivity(){
        Intent intent = new Intent(this, AnswerQuestionChallengeActivity.class);
        intent.putExtra("difficultyId", difficultyId);
        intent.putExtra("examType",examType);
        startActivity(intent);
        finish();
    }
}
