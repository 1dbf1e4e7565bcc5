/*
 * Screen that fetches a rule text from the server and shows it as HTML. It also offers buttons to
 * go back, phone customer service or open the refund application screen. initView sets up the
 * presenter and title, then calls onRefresh once to start the request. The result comes back
 * through onSuccess, which renders only the first rule's content.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DeviceUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.GetRuleTextByTypeBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;

import java.util.List;

public class RefundRuleActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_help_content)
    TextView tv_help_content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_rule;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        // The presenter is created and attached here rather than injected, before the first
        // request is sent.
        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);
        tv_title.setText("帮助");
        // Loads the content once when the screen opens; there is no pull-to-refresh to trigger it
        // again.
        onRefresh();
    }

    /**
     * Returning null means this screen has no refresh layout to drive onRefresh or onLoadMore.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @OnClick(R.id.rim_back_btn)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_customer)
    public void onClickCustomer() {
        // Hands a fixed number to the dialer helper.
        DeviceUtils.dial(this, "02800000000");
    }

    @OnClick(R.id.tv_refund)
    public void onClickRefund() {
        goApplyForRefundActivity();
    }

    @Override
    public void onRefresh() {
        // Asks for rule texts of type 4 with this activity as the view; the response arrives in
        // onSuccess.
        StudentRequests.getRuleTextByType(this,4);
    }

    private void initViewByAllRuleTextBean(List<GetRuleTextByTypeBean> modelList) {
        // Shows only the first rule; onSuccess calls this only after checking that the list is
        // non-empty.
        GetRuleTextByTypeBean bean = modelList.get(0);
        AppUtils.setHtmlTextPlain(tv_help_content,bean.content,false);
    }

    /**
     * Left empty because the rule text is not paged.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object model) {
       // Ignores any result that is not a list, such as a single bean.
       if(model instanceof List){
           List<?> modelList = (List<?>) model;
           // Only the first element's class is checked before the unchecked cast. An empty list,
           // or one headed by another bean type, is skipped.
           if(!modelList.isEmpty() && modelList.get(0) instanceof GetRuleTextByTypeBean){
               initViewByAllRuleTextBean((List<GetRuleTextByTypeBean>) modelList);
           }
       }
    }

    private void goApplyForRefundActivity(){
        Intent intent = new Intent(this, ApplyForRefundActivity.class);
        startActivity(intent);
    }

}
