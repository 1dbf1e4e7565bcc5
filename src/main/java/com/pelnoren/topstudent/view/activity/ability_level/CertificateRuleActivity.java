/*
 * Shows the certificate award rules for one certificate type at a time, with a button that
 * switches between types. initView builds a three-level nested list and registers two live-data
 * observers on the presenter. onRefresh asks only for the type list. When a non-empty list
 * arrives, its first type is selected and loadRule requests that type's rules. The rule observer
 * then fills the list and the header texts. The filter popup writes typeIdx and calls loadRule
 * again, so certificateTypeBeanList and typeIdx are the shared state that every rule request
 * reads.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.contract.MainView;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.ability_level.CertificateRuleBean;
import com.pelnoren.topstudent.bean.ability_level.CertificateTypeBean;
import com.pelnoren.topstudent.view.dialog.FilterPopupView;

import java.util.List;

public class CertificateRuleActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tvPrompt)
    TextView tvPrompt;
    @BindView(R.id.tvLastTime)
    TextView tvLastTime;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;

    /**
     * Outer list adapter; each row is one CertificateRuleBean and hosts its own nested lists.
     */
    BaseQuickAdapter baseQuickAdapter;
    /**
     * One 12dp spacing instance is shared by the outer list and every inner list built in convert.
     */
    ListSpacingDecoration spaceItemDecoration;
    /**
     * Stays null until the first non-empty type response; loadRule and the filter popup both read
     * it.
     */
    List<CertificateTypeBean> certificateTypeBeanList;
    FilterPopupView filterPopupView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_rule;
    }

    int typeIdx = 0;//记忆当前选择的位置

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("奖状规则");
        // The presenter must be attached before onApiData reads its live-data fields.
        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);
        spaceItemDecoration = new ListSpacingDecoration(DensityUtils.dp2px(12));
        // Three levels of nesting: each CertificateRuleBean lists CertificateRule entries, and
        // each of those lists the CertificateItem values returned by toItems().
        baseQuickAdapter = new BaseQuickAdapter<CertificateRuleBean, BaseViewHolder>(R.layout.item_certificate_rule_item) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CertificateRuleBean bean) {
                // A new inner adapter is created on every bind, so a recycled row never shows data
                // from its previous position.
                BaseQuickAdapter baseQuickAdapter1 = new BaseQuickAdapter<CertificateRuleBean.CertificateRule, BaseViewHolder>(R.layout.item_certificate_rule) {
                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, CertificateRuleBean.CertificateRule bean) {
                        BaseQuickAdapter baseQuickAdapter2 = new BaseQuickAdapter<CertificateRuleBean.CertificateItem, BaseViewHolder>(R.layout.item_certificate_item) {
                            @Override
                            protected void convert(BaseViewHolder baseViewHolder, CertificateRuleBean.CertificateItem certificateItem) {
                                baseViewHolder.setText(R.id.tv_value, certificateItem.certificateValue);
                                baseViewHolder.setText(R.id.tv_name, certificateItem.certificateName);
                            }
                        };
                        // The inner item layout reuses the id tvLable, so this fills that row's
                        // own label, not the outer one.
                        baseViewHolder.setText(R.id.tvLable, bean.ruleDesc);
                        RecyclerView recyclerView2 = baseViewHolder.getView(R.id.recyclerView);
                        recyclerView2.setLayoutManager(new XLinearLayoutManager(CertificateRuleActivity.this, RecyclerView.VERTICAL, false));
                        recyclerView2.setAdapter(baseQuickAdapter2);
                        baseQuickAdapter2.setNewData(bean.toItems());
                    }
                };

                // TextUtils.isEmpty treats null and "" alike, so either one takes the hiding
                // branch.
                if (!TextUtils.isEmpty(bean.practiceTypeName)) {
                    baseViewHolder.setText(R.id.tvLable, bean.practiceTypeName);
                    baseViewHolder.setVisible(R.id.tvLable, true);
                } else {
                    // With visible false, setGone makes the label GONE, so it takes no space
                    // rather than leaving a blank gap.
                    baseViewHolder.setGone(R.id.tvLable, false);
                }

                RecyclerView recyclerView1 = baseViewHolder.getView(R.id.recyclerView);
                recyclerView1.setLayoutManager(new XLinearLayoutManager(CertificateRuleActivity.this, RecyclerView.VERTICAL, false));
                recyclerView1.setAdapter(baseQuickAdapter1);

                // Removing the shared decoration before adding it keeps exactly one copy when a
                // recycled row is bound again; otherwise the spacing would grow with each rebind.
                recyclerView1.removeItemDecoration(spaceItemDecoration);
                recyclerView1.addItemDecoration(spaceItemDecoration);
                baseQuickAdapter1.setNewData(bean.list);

            }
        };

        recyclerView.setLayoutManager(new XLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(baseQuickAdapter);
        // Same remove-then-add guard as in the inner lists, so running initView again cannot
        // double the spacing.
        recyclerView.removeItemDecoration(spaceItemDecoration);
        recyclerView.addItemDecoration(spaceItemDecoration);
        // The type button stays hidden until a non-empty type list arrives and onSuccess shows it.
        tv_right.setVisibility(View.GONE);
        tv_right.setTextColor(AppUtils.getColorRes(R.color.text_4998F5));
        tv_right.setBackgroundResource(R.drawable.bg_202d5976_radius_20);
        tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.certificate_rule_icon, 0);
        tv_right.setCompoundDrawablePadding(DensityUtils.dp2px(4));
        // Only registers the observers; no request is sent here.
        onApiData();
    }

    /**
     * Reads the selected type, shows its text on the button and requests its rules by value. It
     * needs certificateTypeBeanList to be set and typeIdx to be within its bounds.
     */
    private void loadRule() {
        CertificateTypeBean bean = certificateTypeBeanList.get(typeIdx);
        String text = bean.text;
        tv_right.setText(text);
        mPresenter.getCertificateRules(bean.value);
    }

    private void onApiData() {
        ((AbilityLevelGuidePresenter) mPresenter).apiCertificateTypeBeanData.observeData(this, new StateDataObserver<List<CertificateTypeBean>>() {
            @Override
            protected void onSuccess(List<CertificateTypeBean> certificateTypeBeanList1) {
                // A null or empty type list only stops the loading indicator. The button stays
                // hidden and the list keeps what it already had.
                if (CollectionUtils.isEmpty(certificateTypeBeanList1)) {
                    finishLoad();
                    return;
                }
                certificateTypeBeanList = certificateTypeBeanList1;
                for (CertificateTypeBean bean : certificateTypeBeanList1) {
                    // Copies each type's text into filterText before the list is handed to the
                    // popup.
                    bean.filterText = bean.text;
                }
                // Every fresh type list resets the selection to its first entry, so a refresh
                // drops any earlier choice.
                typeIdx = 0;
                tv_right.setVisibility(View.VISIBLE);
                loadRule();
            }
        });
        AbilityLevelGuidePresenter presenter = (AbilityLevelGuidePresenter) mPresenter;
        presenter.apiGetCertificateRuleData.observeData(this, new StateDataObserver<List<CertificateRuleBean>>() {
            @Override
            protected void onSuccess(List<CertificateRuleBean> beans) {
                // The loading indicator stops even for an empty result, and the adapter is then
                // cleared.
                finishLoad();
                baseQuickAdapter.setNewData(beans);
                // The header texts come only from the first group. On an empty result they keep
                // their earlier values while the list empties.
                if (!CollectionUtils.isEmpty(beans)) {
                    AppUtils.setHtmlText(tvRule, beans.get(0).ruleStatement);
                    tvLastTime.setText(beans.get(0).lastTime);
                    tvPrompt.setText(beans.get(0).prompt);
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_right})
    public void onClickView(View v) {
        switch (v.getId()) {

            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right:
                showFilterPopupView();
                break;
        }

    }

    private void showFilterPopupView() {
        // The popup is rebuilt on every click with the current typeIdx as its selection. Picking
        // item 2, for example, sets typeIdx to 2 and reloads that type's rules.
        filterPopupView = new FilterPopupView<>(this, certificateTypeBeanList, typeIdx, new FilterPopupView.ItemClickListener<CertificateTypeBean>() {
            @Override
            public void onItemClick(CertificateTypeBean text, int indexItem) {
                typeIdx = indexItem;
                loadRule();
            }
        });
        // The popup is anchored below the type button it belongs to.
        new XPopup.Builder(BaseApplication.getAppContext()).
                atView(tv_right).asCustom(filterPopupView).show();
    }

    @Override
    public void onRefresh() {
        // Refresh fetches only the types; the rules follow when the type observer calls loadRule.
        mPresenter.getCertificateTypes();
    }

    /**
     * Left empty: the rules arrive as one list with no paging.
     */
    @Override
    public void onLoadMore() {
    }

    /**
     * Left empty: results reach this screen through the live-data observers instead.
     */
    @Override
    public void onSuccess(Object response) {

    }
}
