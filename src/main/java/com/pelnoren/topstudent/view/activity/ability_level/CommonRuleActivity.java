/*
 * Shows the rule texts for the rule type passed as the int extra "ruleType", which defaults to 1.
 * The type chooses the top background image. Type 100 also shows a second list and two images and
 * fetches rule types 6 and 7 separately. onRefresh sends the requests through StudentRequests, and
 * onSuccess copies each returned list of GetRuleTextByTypeBean into the matching backing list and
 * refreshes its adapter. For type 100 the response's requestUrl decides which list it fills.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.view.pager.RuleTextAdapter;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.ability_level.GetRuleTextByTypeBean;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.contract.MainView;

import java.util.ArrayList;
import java.util.List;

public class CommonRuleActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {
    @BindView(R.id.iv_common_bg_top)
    ImageView iv_common_bg_top;
    @BindView(R.id.rv_common_rule_list_1)
    RecyclerView rv_common_rule_list_1;
    @BindView(R.id.iv_common_img_1)
    ImageView iv_common_img_1;

    @BindView(R.id.iv_common_img_2)
    ImageView iv_common_img_2;
    @BindView(R.id.rv_common_rule_list_2)
    RecyclerView rv_common_rule_list_2;

    /**
     * The backing lists are given to the adapters once and then refilled in place with clear and
     * addAll, so each adapter keeps the same list reference.
     */
    private List<GetRuleTextByTypeBean> ruleList1 = new ArrayList<>();
    private List<GetRuleTextByTypeBean> ruleList2 = new ArrayList<>();
    private RuleTextAdapter commonRuleTextAdapter1;
    private RuleTextAdapter commonRuleTextAdapter2;
    private int ruleType = 1;// 规则类型，为 100 时同时展示类型 6 和 7 两组规则

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Returns null: this screen has no pull-to-refresh layout.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_common_rule;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setStatusBarColor(this, R.color.text_333333, false, true);
        Intent intent = getIntent();
        // Without an intent there is no rule type, so the screen closes.
        if (intent == null) {
            finish();
            return;
        }
        // Example: 5 selects ability_level_bg_4; 100 selects bg_5 and reveals the second list; 4,
        // or a missing extra, falls through to bg_1.
        ruleType = intent.getIntExtra("ruleType", 1);
        if (ruleType == 2) {
            iv_common_bg_top.setImageResource(R.drawable.ability_level_bg_2);
        } else if (ruleType == 3) {
            iv_common_bg_top.setImageResource(R.drawable.ability_level_bg_3);
        } else if (ruleType == 5) {
            iv_common_bg_top.setImageResource(R.drawable.ability_level_bg_4);
        } else if (ruleType == 100) {
            iv_common_bg_top.setImageResource(R.drawable.ability_level_bg_5);
            rv_common_rule_list_2.setVisibility(View.VISIBLE);
            iv_common_img_1.setVisibility(View.VISIBLE);
            iv_common_img_2.setVisibility(View.VISIBLE);
        } else {
            iv_common_bg_top.setImageResource(R.drawable.ability_level_bg_1);
        }
        rv_common_rule_list_1.setLayoutManager(new XLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_common_rule_list_1.addItemDecoration(new ListSpacingDecoration(DensityUtils.dp2px(20)));
        commonRuleTextAdapter1 = new RuleTextAdapter(R.layout.item_common_rule_text, ruleList1);
        rv_common_rule_list_1.setAdapter(commonRuleTextAdapter1);

        // The second adapter exists only for type 100, and onSuccess touches it only in that case.
        if (ruleType == 100) {
            rv_common_rule_list_2.setLayoutManager(new XLinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rv_common_rule_list_2.addItemDecoration(new ListSpacingDecoration(DensityUtils.dp2px(20)));
            commonRuleTextAdapter2 = new RuleTextAdapter(R.layout.item_common_rule_text, ruleList2);
            rv_common_rule_list_2.setAdapter(commonRuleTextAdapter2);
        }

        // The loading state is turned on before the first request, and finishLoad clears it later.
        setShowLoading(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (ruleType == 100) {
            // The two requests run independently and may answer in either order; onSuccess routes
            // each answer by its requestUrl, not by arrival order.
            StudentRequests.getRuleTextByType(CommonRuleActivity.this, 6);
            StudentRequests.getRuleTextByType(CommonRuleActivity.this, 7);
        } else {
            StudentRequests.getRuleTextByType(CommonRuleActivity.this, ruleType);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof List) {
            List list = (List) response;
            // Responses that are not lists, are empty, or hold another element type change nothing
            // except finishing the load.
            if (!CollectionUtils.isEmpty(list) && list.get(0) instanceof GetRuleTextByTypeBean) {
                if (ruleType == 100) {
                    GetRuleTextByTypeBean getRuleTextByTypeBean = (GetRuleTextByTypeBean) list.get(0);
                    // With a null requestUrl there is no way to tell which group the response
                    // belongs to, so it is dropped.
                    if (getRuleTextByTypeBean.requestUrl == null) {
                        finishLoad();
                        return;
                    }
                    // For example, a response whose requestUrl contains "getRuleTextByType?type=7"
                    // skips this branch and fills ruleList2.
                    if (getRuleTextByTypeBean.requestUrl.contains("getRuleTextByType?type=6")) {
                        ruleList1.clear();
                        ruleList1.addAll(list);
                        commonRuleTextAdapter1.notifyDataSetChanged();
                        finishLoad();
                    } else if (getRuleTextByTypeBean.requestUrl.contains("getRuleTextByType?type=7")) {
                        ruleList2.clear();
                        ruleList2.addAll(list);
                        commonRuleTextAdapter2.notifyDataSetChanged();
                        finishLoad();
                    }
                } else {
                    ruleList1.clear();
                    ruleList1.addAll(list);
                    commonRuleTextAdapter1.notifyDataSetChanged();
                    finishLoad();
                }
            }
            // Runs for every List response, including when a branch above has already called
            // finishLoad.
            finishLoad();
        }

    }

    @OnClick(R.id.iv_common_back)
    public void onViewClicked(View view) {
        // Back goes through onBackPressed rather than finish, so any back handling the activity
        // defines also runs.
        switch (view.getId()) {
            case R.id.iv_common_back:
                onBackPressed();
                break;
        }
    }
}
