/*
 * Lists the user's coupons, styling each row by its type code and opening a matching screen when a
 * row is tapped. initView creates the VipPayPresenter, the adapter and a custom empty view, then
 * registers the observer on apiGetTicketInfoData, which is the only path that fills the list.
 * onResume calls onRefresh, which asks the presenter for ticket info, so the list reloads each
 * time the page returns to the foreground. Header buttons lead to the coupon record page or
 * VipActivity2.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.bean.vip.TicketInfoBean;
import com.pelnoren.topstudent.event.main.HomeBannerEvent;
import com.pelnoren.topstudent.presenter.vip.VipPayPresenter;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.view.activity.inclass.InClassSubscribeActivity;
import com.pelnoren.topstudent.view.activity.main.MainAbilityActivity;
import com.pelnoren.topstudent.view.activity.my_practice.MyPracticeActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainHomeActivity;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromoteHomeActivity;
import com.pelnoren.topstudent.view.custom.XEmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 我的卡券列表页面
 */
public class QACouponsActivity extends BaseMvpActivity<VipPayPresenter> implements BaseView {
    //=================================================butterknife 绑定=================================================
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Raw-typed reference to the TicketInfoBean adapter built in initView and filled by the
     * observer.
     */
    BaseQuickAdapter baseQuickAdapter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    //=================================================butterknife 绑定=================================================

    @Override
    public void initView(Bundle savedInstanceState) {
        // 在子类的代码中，调用 StatusBarKt.setBlackStatusBar 方法
        StatusBarKt.setBlackStatusBar(this);

        mPresenter = new VipPayPresenter();
        // Plain attachView with no refresh layout; getSmartRefreshLayout returns null on this
        // page.
        mPresenter.attachView(this);
        tv_title.setText("我的卡券");
        // Constructed without data; setNewData in the observer supplies the rows.
        baseQuickAdapter = new BaseQuickAdapter<TicketInfoBean, BaseViewHolder>(R.layout.item_qa_coupons) {
            @Override
            protected void convert(BaseViewHolder helper, TicketInfoBean bean) {
                //设默认
                helper.setGone(R.id.iv_gq, false);
                // setGone(id, true) shows a view and false removes it; these defaults are
                // reapplied on every bind because holders are reused and the default branch
                // changes all three.
                helper.setGone(R.id.tv_hdsy, true);
                helper.setGone(R.id.tv_room, true);
                // The title's existing layout params are changed in place; every branch writes
                // topMargin, so no row keeps a margin from the row it replaced.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.<CustomFontTextView>getView(R.id.iv_title).getLayoutParams();
                int userTicketType = bean.type;
                // Types 2 to 5 set a fixed icon, background and title, with tv_room text built
                // from gradeName for 2, 4 and 5; every other value, including 0 or an unknown
                // code, falls to the default branch.
                switch (userTicketType) {
                    case 2://真题卷
                        layoutParams.topMargin = DensityUtils.dp2px(24f);
                        helper.setImageResource(R.id.iv_type, R.mipmap.icon_of_coupons_paper_train);
                        helper.setBackgroundRes(R.id.fl_bg, R.mipmap.bg_of_coupons_paper_train);
                        helper.setText(R.id.iv_title, "真题券");
                        helper.setText(R.id.tv_room, "(" + bean.gradeName + "/小升初/初升高等真题使用)");
                        break;
                    case 3://等考券
                        layoutParams.topMargin = DensityUtils.dp2px(24f);
                        helper.setImageResource(R.id.iv_type, R.mipmap.icon_of_coupons_exam);
                        helper.setBackgroundRes(R.id.fl_bg, R.mipmap.bg_of_coupons_exam);
                        helper.setText(R.id.iv_title, "等考券");
                        helper.setText(R.id.tv_room, "(等考单次或模拟考试使用)");
                        break;
                    case 4://专题券
                        layoutParams.topMargin = DensityUtils.dp2px(24f);
                        helper.setImageResource(R.id.iv_type, R.mipmap.icon_of_coupons_special);
                        helper.setBackgroundRes(R.id.fl_bg, R.mipmap.bg_of_coupons_special);
                        helper.setText(R.id.iv_title, "专题券");
                        helper.setText(R.id.tv_room, "(" + bean.gradeName + "/小升初/初升高等专题使用)");
                        break;
                    case 5://组题券
                        layoutParams.topMargin = DensityUtils.dp2px(24f);
                        helper.setImageResource(R.id.iv_type, R.mipmap.icon_of_coupons_compose);
                        helper.setBackgroundRes(R.id.fl_bg, R.mipmap.bg_of_coupons_compose);
                        helper.setText(R.id.iv_title, "组题券");
                        helper.setText(R.id.tv_room, "(" + bean.gradeName + "组题解锁使用)");
                        break;
                    default: //QA卡券
                        // Default rows get a 36dp top margin instead of 24dp, show iv_gq and hide
                        // tv_room.
                        layoutParams.topMargin = DensityUtils.dp2px(36f);
                        helper.setImageResource(R.id.iv_type, R.mipmap.icon_of_coupons_qa);
                        helper.setGone(R.id.iv_gq, true);
                        helper.setGone(R.id.tv_room, false);
                        helper.setBackgroundRes(R.id.fl_bg, R.mipmap.bg_of_coupons_qa);//QA卡券背景底色
                        // tv_hdsy is shown only for cardType 3, and cardType 1 prefixes the title
                        // with a fixed label.
                        helper.setGone(R.id.tv_hdsy, bean.cardType == 3);
                        if (bean.cardType == 1) {
                            helper.setText(R.id.iv_title, "免费体验" + WordReplaceUtils.getQaCouponLabel());
                        } else {
                            helper.setText(R.id.iv_title, WordReplaceUtils.getQaCouponLabel());
                        }
                        break;
                }
                helper.setText(R.id.tv_end, bean.ticketTypeName);

                //时间有效期
                helper.setText(R.id.tv_start, bean.beginValidTime + " - ");
                // The validity range is split over two views: tv_start gets the begin time plus a
                // separator, tv_time gets the end time.
                helper.setText(R.id.tv_time, bean.endValidTime);

                //张数 ticketNum
                String pf = bean.ticketNum + "<myfont size='" + DensityUtils.dp2px(16f) + "px'>张</myfont>";
                // The count is followed by a unit wrapped in a myfont tag sized at 16dp in pixels,
                // e.g. a count of 3 with dp2px(16f) returning 32 gives "3<myfont
                // size='32px'>张</myfont>".
                AppUtils.setHtmlTextPlain(helper.getView(R.id.tv_pf), pf, false);
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter is declared over TicketInfoBean only.
                TicketInfoBean info = (TicketInfoBean) adapter.getItem(position);
                int userTicketType = info.type;
                // Navigation follows the same type codes as convert: 2 to 5 open a fixed screen
                // and keep this page open.
                switch (userTicketType) {
                    case 2://真题卷
                        startActivity(new Intent(mBaseActivity, PaperTrainHomeActivity.class));
                        break;
                    case 3://等考券
                        startActivity(new Intent(mBaseActivity, MainAbilityActivity.class));
                        break;
                    case 4://专题券
                        startActivity(new Intent(mBaseActivity, SpecialPromoteHomeActivity.class));
                        break;
                    case 5://组题券
                        startActivity(new Intent(mBaseActivity, MyPracticeActivity.class));
                        break;
                    default:
                        // For default rows, an unsubscribed coupon leads to the subscribe page and
                        // a subscribed one posts HomeBannerEvent; both paths finish this activity.
                        if (!info.subscribe) {
                            goInClassSubscribeActivity();
                        } else {
                            EventBus.getDefault().post(new HomeBannerEvent());
                            finish();
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A custom XEmptyView with its own image, text and color is used in place of a layout
        // resource and shows while the adapter holds no rows.
        XEmptyView emptyView = new XEmptyView(this);
        emptyView.setStateImageResource(R.mipmap.img_no_data_1);
        emptyView.setStateText("这里空空如也哦～ \n快去「会员中心」获取更多卡券吧～");
        emptyView.setStateTextColor(Color.parseColor("#DF9657"));
        baseQuickAdapter.setEmptyView(emptyView);

        // Only registers the observer; requests themselves are sent from onRefresh.
        initApiData();//API数据请求
    }


    //页面跳转
    private void goInClassSubscribeActivity() {
        // Passes cardType 2 in the extras, then closes this page after starting the subscribe
        // screen.
        Intent intent = new Intent(this, InClassSubscribeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("cardType", 2);//卡券
        intent.putExtras(bundle);
        startActivity(intent);

        finish();
    }


    //API请求
    private void initApiData() {
        //卡券数据
        mPresenter.apiGetTicketInfoData.observe(this, new StateDataObserver<List<TicketInfoBean>>() {
            // Only onSuccess is overridden, so an error goes to StateDataObserver's default
            // handling and leaves the list as it was.
            @Override
            protected void onSuccess(List<TicketInfoBean> response) {
                // A null or empty response clears the list so the empty view is shown.
                baseQuickAdapter.setNewData(response);
            }

        });
    }

    @Override
    public void onSuccess(Object response) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // No refresh layout is bound on this page, so callers get null.
        return null;
    }


    @OnClick({R.id.iv_back, R.id.tv_recode, R.id.tv_vip})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_back: // 退出当前页面
                onBackPressed();
                break;
            case R.id.tv_recode:
                goCouponsRecordActivity();
                break;
            case R.id.tv_vip:
                goVipActivity2();
                break;
        }
    }


    /**
     * @desc 卡券使用记录
     */
    private void goCouponsRecordActivity() {
        startActivity(new Intent(mBaseActivity, CouponsRecordActivity.class));
    }

    private void goVipActivity2() {
        startActivity(new Intent(this, VipActivity2.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qa_coupons;
    }

    @Override
    public void onRefresh() {
        //卡券数据
        mPresenter.loadTicketInfo();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the coupon list after the user returns, e.g. from a
        // screen opened by tapping a coupon.
        onRefresh();
    }
}
