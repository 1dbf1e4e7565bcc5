/*
 * One pager page that shows a single privilege's title and content. The activity puts the bean in
 * the "data" argument, initView2 reads it back, and showPrivilegeInfo copies its description and
 * content into the two text views. When there are no arguments, the views keep their layout text.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.vip.BigVipPrivilegeBean;
import com.pelnoren.topstudent.presenter.vip.VipPayPresenter;

public class BigVipPrivilegeFragment extends BaseLazyFragment<VipPayPresenter> implements BaseView {
    @BindView(R.id.cftv_title)
    CustomFontTextView cftv_title;
    @BindView(R.id.cftv_des)
    CustomFontTextView cftv_des;

    private BigVipPrivilegeBean privilegeBean;

    /**
     * Returns early when no bean was passed, so the text views are never filled.
     */
    private void showPrivilegeInfo() {
        if(privilegeBean == null){
            return;
        }
        cftv_title.setText(privilegeBean.description);
        cftv_des.setText(privilegeBean.content);
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_privilege_big_fragment;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        //初始化
        presenter = new VipPayPresenter();
        // The presenter is attached before the arguments are read.
        presenter.attachView(this);
        Bundle bundleArgument = getArguments();
        if(bundleArgument != null) {
            privilegeBean = (BigVipPrivilegeBean) bundleArgument.getSerializable("data");
        }
        showPrivilegeInfo();
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void refreshData2() {

    }

    @Override
    public void onSuccess(Object o) {

    }
}
