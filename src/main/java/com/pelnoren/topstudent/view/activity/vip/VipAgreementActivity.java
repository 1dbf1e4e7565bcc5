/*
 * Shows a membership service agreement as a scrolling list of text rows. initView reads the rule
 * type and big-member flag from the launching intent, sets the title and an empty adapter, and
 * registers an observer on the presenter's aboutVipData before any load is sent. Loading happens
 * on refresh, which asks the presenter for the rules of the stored ruleType. Each non-empty list
 * result is turned into alternating title and content rows that replace the adapter's data.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.pelnoren.topstudent.bean.ability_level.GetRuleTextByTypeBean;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.vip.AboutVipPresenter;
import com.pelnoren.topstudent.view.adapter.qa.QaTextAdapter;
import com.pelnoren.topstudent.view.qa.QaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VipAgreementActivity extends BaseMvpActivity<AboutVipPresenter> {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private boolean bigVip;
    /**
     * Rule type sent to the presenter on every refresh; 9 is also the intent default, so a missing
     * extra and a missing intent give the same request.
     */
    private int ruleType = 9;
    QaTextAdapter vipAgreementAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_agreement;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        // The presenter is created and attached here, before doApiData, because doApiData reads
        // mPresenter.aboutVipData.
        mPresenter = new AboutVipPresenter();
        mPresenter.attachViewWithRefresh(this, smartRefreshLayout);
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras fall back to defaults; VipFragment sends only ruleType, so bigVip stays
            // false when opened from there and the plain title is shown.
            ruleType = intent.getIntExtra("ruleType", 9);
            bigVip = intent.getBooleanExtra("bigVip",false);
        }
        tvTitle.setText(bigVip ? "大会员服务协议" : "会员服务协议");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListSpacingDecoration(DensityUtils.dpToPx(10)));
        // Starts with no data; rows only arrive through setRuleData once the observer fires.
        vipAgreementAdapter = new QaTextAdapter(this,null);
        recyclerView.setAdapter(vipAgreementAdapter);
        doApiData();

    }

    @OnClick({R.id.iv_back})
    public void onClickView(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void setRuleData(List<GetRuleTextByTypeBean> list){
        List<QaItem> qaItemList = new ArrayList<>();
        // Example: three beans give title, content, title, so with an odd count the last title has
        // no content row after it.
        for (int i=0;i<list.size();i++) {
            GetRuleTextByTypeBean getRuleTextByTypeBean = list.get(i);
            QaItem qaItem = new QaItem();
            qaItem.setRuleText(getRuleTextByTypeBean);
            // even rows use ITEM_TITLE, odd rows ITEM_CONTENT
            if(i % 2 == 0) {
                qaItem.setItemType(QaItem.ITEM_TITLE);
            } else {
                qaItem.setItemType(QaItem.ITEM_CONTENT);
            }
            qaItemList.add(qaItem);
        }
        vipAgreementAdapter.setNewData(qaItemList);
    }

    @Override
    public void onRefresh() {
        // The result comes back through aboutVipData to the observer registered in doApiData, not
        // through onSuccess below.
        mPresenter.loadAboutVip(ruleType);
    }

    public void setHtml(String contentHtml){
        if(contentHtml == null){
            return;
        }
        String realHtml;
        String regEx = " style=\"(.*?)\"";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(contentHtml);
        if(matcher.find()) {
            realHtml = matcher.replaceAll("");
        } else {
            realHtml = contentHtml;
        }
        realHtml = realHtml.replace("<img","<img style=\"max-width:100%;height:auto\"");
        realHtml = "<a onselectstart = \"return false\">" + realHtml + "</a>";
        realHtml = "<body style=\"word-break:break-all; font-size:15px; color:#333333;\"" + realHtml + "</body>";
    }

    public void doApiData() {
        mPresenter.aboutVipData.observeState(this,
                new StateDataObserver<Object>() {

                    @Override
                    protected void onSuccess(Object data) {
                        // The refresh is ended before the type and emptiness checks, so an empty
                        // or non-list result still stops the loading indicator but leaves the
                        // previous rows in the adapter.
                        finishLoad();
                        if(data instanceof List) {
                            // The instanceof test covers only the List type; the elements are
                            // taken to be GetRuleTextByTypeBean without a check.
                            List<GetRuleTextByTypeBean> list = (List<GetRuleTextByTypeBean>) data;
                            if (CollectionUtils.isEmpty(list)) {
                                return;
                            }
                            setRuleData(list);
                        }
                    }

                });
    }

    @Override
    public void onSuccess(Object data) {

    }
}
