/*
 * Shows one student's free VIP card: initView attaches a VipCouponPresenter, then onRefresh calls
 * apiStudentFreeVipInfo. That request stores the response's studentFreeVipInfo in vipInfoBean, and
 * showData copies its name, phone, receive and expire times and used status into the text views.
 * The subscribe button then opens InClassSubscribeActivity with a cardType that depends on whether
 * the card was used.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.vip.FreeVipInfoBean;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.vip.VipCouponPresenter;
import com.pelnoren.topstudent.view.activity.inclass.InClassSubscribeActivity;

public class BigVipCardInfoActivity extends BaseMvpActivity<VipCouponPresenter> implements BaseView {

    @BindView(R.id.tv_stu_name_tag)
    TextView tv_stu_name_tag;
    @BindView(R.id.tv_stu_name)
    TextView tv_stu_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_vip_time1)
    TextView tv_vip_time1;
    @BindView(R.id.tv_vip_time2)
    TextView tv_vip_time2;
    @BindView(R.id.tv_vip_status)
    TextView tv_vip_status;

    /**
     * Holds the last card info that loaded. It stays null until a request succeeds with a non-null
     * bean, and both showData and the subscribe click do nothing while it is null.
     */
    private FreeVipInfoBean.StudentFreeVipInfoBean vipInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_vip_card_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        // The presenter must be created and attached before onRefresh, because
        // apiStudentFreeVipInfo calls mPresenter directly.
        mPresenter=new VipCouponPresenter();
        mPresenter.attachView(this);

        getIntent().getExtras();

        // The prefix comes from WordReplaceUtils, so the tag shows that label followed by the
        // fixed name suffix.
        tv_stu_name_tag.setText(WordReplaceUtils.getTeacherLabel()+"姓名");

        onRefresh();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Returns null, so this screen has no refresh layout of its own; the load is started from
        // initView through onRefresh.
        return null;
    }

    @Override
    public void onRefresh() {
        apiStudentFreeVipInfo();
    }

    @Override
    public void onLoadMore() {

    }

    private void apiStudentFreeVipInfo() {
        // Loading is enabled and shown before the request; finishLoad2 ends it on both the success
        // path and the error path.
        setShowLoading(true);
        showLoading();
        mPresenter.requestCoupon(new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                FreeVipInfoBean bean = (FreeVipInfoBean) o;
                // If the response bean is null, vipInfoBean keeps its previous value and showData
                // redraws from that.
                if (bean != null) {
                    vipInfoBean = bean.studentFreeVipInfo;
                }
                showData();
                finishLoad2();
            }

            @Override
            public void onError(Object obj) {
                // Loading is ended before the base listener's error handling runs.
                finishLoad2();
                super.onError(obj);
            }
        });
    }

    private void finishLoad2(){
        finishLoad();
    }

    /**
     * 显示数据
     */
    private void showData() {
        if(vipInfoBean!=null){
            tv_stu_name.setText(vipInfoBean.stuName);
            tv_phone.setText(vipInfoBean.phone);
            tv_vip_time1.setText(vipInfoBean.receiveTime);
            tv_vip_time2.setText(vipInfoBean.expireTime);
            // A true used flag gives the used label and false gives the unused label.
            tv_vip_status.setText(vipInfoBean.used==true?"已使用":"未使用");
        }

    }


    @Override
    public void onSuccess(Object o) {

    }

    @OnClick({R.id.iv_back, R.id.btn_subscribe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_subscribe:
                //预约课程
                if (vipInfoBean == null) {
                    break;
                }
                Bundle bundle=new Bundle();
                // cardType is 2 for a card already used and 1 otherwise; for example, used=false
                // sends cardType 1.
                bundle.putInt("cardType",vipInfoBean.used==true?2:1);
                startActivity(new Intent(mBaseActivity, InClassSubscribeActivity.class).putExtras(bundle));
                break;
        }
    }
}
