/*
 * Drives the VIP membership page: a horizontal list of plans to buy, a four-column grid of
 * membership rights, and a header with the student's avatar, name and membership status. initView
 * builds both adapters and then doApiData registers observers on the presenter's data; onRefresh
 * starts three loads and sets apiCount so that finishLoad runs once every pending response has
 * been counted down. Tapping a plan moves selVipTypeIndex, and the plan adapter's bind pass copies
 * the matching item into selVipTypeBean, which the open button hands to the confirmation popup.
 * Confirming calls openVip; on success events are posted, the status is reloaded and a success
 * popup is shown.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.RequestCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.listener.ActionCallback;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.tag.TagStatBean;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.BaseParentMvpActivity;
import com.pelnoren.topstudent.base.LoginFlowHelper;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.vip.VipInfoBean;
import com.pelnoren.topstudent.bean.vip.VipRightBean;
import com.pelnoren.topstudent.bean.vip.VipTypeBean;
import com.pelnoren.topstudent.event.recharge.RechargeRefreshEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.vip.VipPayPresenter;
import com.pelnoren.topstudent.view.dialog.XVipOpenPopupView;
import com.pelnoren.topstudent.view.dialog.XVipOpenedPopupView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VipActivity extends BaseParentMvpActivity<VipPayPresenter> implements BaseView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.svga_vip)
    SVGAImageView svgaVip;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.mtv_openVip)
    TextView mtvOpenVip;
    @BindView(R.id.ctv_title)
    CustomFontTextView ctvTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerViewVip)
    RecyclerView recyclerViewVip;
    @BindView(R.id.recyclerViewRight)
    RecyclerView recyclerViewRight;

    /**
     * Adapter for the horizontal plan list; created in initView before doApiData, because the plan
     * observer feeds data into it.
     */
    BaseQuickAdapter baseQuickAdapter;
    /**
     * Adapter for the rights grid, filled by the rights observer.
     */
    BaseQuickAdapter baseQuickAdapterRight;

    private XVipOpenPopupView xVipOpenPopupView;
    private XVipOpenedPopupView xVipOpenedPopupView;

    /**
     * Last loaded membership status, null until the first vipInfo success; showVipOpenDialog
     * returns without showing anything while it is null.
     */
    private VipInfoBean vipInfoBean;
    /**
     * Written only inside the plan adapter's convert, for the row whose localIndex equals
     * selVipTypeIndex, so it stays null until the plans have been bound and the open button does
     * nothing before then.
     */
    private VipTypeBean selVipTypeBean;
    /**
     * Position of the chosen plan; the default of 0 preselects the first plan.
     */
    private int selVipTypeIndex = 0;
    StudentBean studentBean;
    /**
     * Number of page loads still awaiting a response; set in onRefresh and decremented by the
     * three load observers, on success or error.
     */
    private int apiCount = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Registers one observer per presenter stream with this activity; it must run after both
     * adapters exist, since the callbacks write into them.
     */
    private void doApiData() {
        mPresenter.listVipTypeData.observeState(this, new StateDataObserver<List<VipTypeBean>>() {
            @Override
            protected void onSuccess(List<VipTypeBean> data) {
                // Stamps each plan with its list position, for example the third plan gets 2, so
                // convert can compare it against selVipTypeIndex.
                for (int i = 0; i < data.size(); i++) {
                    VipTypeBean vipTypeBean = data.get(i);
                    vipTypeBean.localIndex = i;
                }
                baseQuickAdapter.setNewData(data);
                // Each load observer decrements on both success and error, so with apiCount at 3,
                // two successes and one failure still reach 0 and end the loading state.
                apiCount--;
                if (apiCount == 0) {
                    finishLoad();
                }
            }

            @Override
            public boolean handleError(Throwable e) {
                apiCount--;
                if (apiCount == 0) {
                    finishLoad();
                }
                // Counts the failure first, then leaves the error handling itself to the base
                // observer.
                return super.handleError(e);
            }

        });
        mPresenter.vipInfoData.observeState(this, new StateDataObserver<VipInfoBean>() {

            @Override
            protected void onSuccess(VipInfoBean data) {
                vipInfoBean = data;
                // Uses the student's default head image as the placeholder while the returned
                // cover loads.
                GlideUtil.loadPlaceholderCenterCrop(data.cover, studentBean.getDefaultHeadImageResource(), iv_head);
                // Resets the header to the non-member look first, so that statuses 1 and 3 keep
                // the static badge and dark name, and only status 2 switches to the animation and
                // red name.
                ivVip.setVisibility(View.VISIBLE);
                svgaVip.setVisibility(View.GONE);
                tv_name.setText(data.stuName);
                tv_name.setTextColor(Color.parseColor("#333333"));

                // 1 means never opened, 2 means active with an end date, 3 means expired; any
                // other value leaves the button and end-time text as they were.
                switch (data.vipStatus) {
                    case 1:
                        mtvOpenVip.setText("立即开通");
                        tvEndTime.setText(getString(R.string.str_no_open_vip));
                        break;

                    case 2:
                        mtvOpenVip.setText("立即续费");
                        ivVip.setVisibility(View.GONE);
                        svgaVip.setVisibility(View.VISIBLE);
                        tv_name.setTextColor(Color.parseColor("#FF1616"));
                        // Shows the current end time as a formatted date followed by the expiry
                        // suffix.
                        tvEndTime.setText(TimeUtils.formatDate(data.endTime) + " 到期");
                        break;

                    case 3:
                        mtvOpenVip.setText("立即续费");
                        tvEndTime.setText(getString(R.string.str_vip_expired));
                        break;
                }

                apiCount--;
                if (apiCount == 0) {
                    finishLoad();
                }
            }

            @Override
            public boolean handleError(Throwable e) {
                apiCount--;
                if (apiCount == 0) {
                    finishLoad();
                }
                return super.handleError(e);
            }

        });

        mPresenter.listVipRightData.observeState(this, new StateDataObserver<List<VipRightBean>>() {
            @Override
            protected void onSuccess(List<VipRightBean> data) {
                baseQuickAdapterRight.setNewData(data);
                apiCount--;
                if (apiCount == 0) {
                    finishLoad();
                }
            }

            @Override
            public boolean handleError(Throwable e) {
                apiCount--;
                if (apiCount == 0) {
                    finishLoad();
                }
                return super.handleError(e);
            }

        });

        // Receives the result of openVip; it has no error override, so a failed purchase falls to
        // the base handler and never touches apiCount.
        mPresenter.vipOpenData.observeState(this, new StateDataObserver<Object>() {

            @Override
            protected void onSuccess(Object data) {
                // Ends the loading indicator that the confirm callback in showVipOpenDialog
                // switched on.
                finishLoad();
                if (xVipOpenPopupView != null)
                    xVipOpenPopupView.dismiss();
                // Posts two events so subscribers elsewhere can react to the new membership.
                EventBus.getDefault().post(new TagStatBean());
                EventBus.getDefault().post(new RechargeRefreshEvent());
                // Reloads the status so the header and vipInfoBean pick up the new end date before
                // any further renewal is computed.
                mPresenter.loadVipInfo(mBaseActivity);
                showVipOpenedDialog();
            }

        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached here, before doApiData reads its streams.
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new VipPayPresenter();
        mPresenter.attachView(this);
        tv_title.setText(getString(R.string.str_vip_page_title));
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(getString(R.string.str_vip_open_record));

        // The current student can be null when none exists yet; the avatar is then left for the
        // vipInfo response to fill.
        studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        if (studentBean != null) {
            GlideUtil.loadPlaceholderFitCenter(studentBean.stuCover, studentBean.getDefaultHeadImageResource(), iv_head);
        }
        // The page title is the channel's short name followed by the membership label.
        ctvTitle.setText(WordReplaceUtils.getChannelShortName() + "VIP会员");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewVip.setLayoutManager(linearLayoutManager);
        recyclerViewVip.addItemDecoration(new ListSpacingDecoration(0, 0, DensityUtils.dpToPx(14)));
        baseQuickAdapter = new BaseQuickAdapter<VipTypeBean, BaseViewHolder>(R.layout.item_vip_type, null) {
            @Override
            protected void convert(BaseViewHolder helper, VipTypeBean item) {

                // Unit suffix wrapped in a custom font tag whose size is 12dp converted to pixels,
                // so the unit draws smaller than the price.
                String sizeXB = "<myfont size='" + DensityUtils.dpToPx(12) + "'>学豆</myfont>";
                TextView tvCurrentPrice = helper.getView(R.id.tv_currentPrice);
                // Price with one decimal place followed by the sized unit, rendered through
                // AppUtils.setHtmlText.
                AppUtils.setHtmlText(tvCurrentPrice, FormatUtils.formatOneDecimal(item.currentPrice) + sizeXB);

                TextView tvOriginalPrice = helper.getView(R.id.tv_originalPrice);
                AppUtils.setHtmlText(tvOriginalPrice, FormatUtils.formatOneDecimal(item.originalPrice) + sizeXB);

                // Binding the selected row records it in selVipTypeBean as a side effect, so the
                // selection is only known once the list has been drawn. The selected row gets the
                // bordered background and a fit-centred icon, while the others get the plain
                // border and a circular icon.
                if (selVipTypeIndex == item.localIndex) {
                    selVipTypeBean = item;
                    helper.setBackgroundRes(R.id.mtv_name, R.mipmap.ic_vip_border);
                    GlideUtil.loadFitCenter(item.vipIcon, (ImageView) helper.getView(R.id.icVip));
                } else {
                    helper.setBackgroundRes(R.id.mtv_name, R.mipmap.ic_vip_border_notselected);
                    GlideUtil.loadCircle(item.vipIcon, (ImageView) helper.getView(R.id.icVip));
                }
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position equals the item's localIndex, because both come from list order.
                // Redrawing every row lets both the old and the new selection rebind.
                selVipTypeIndex = position;
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
        recyclerViewVip.setAdapter(baseQuickAdapter);

        // Four columns, vertical scrolling.
        XGridLayoutManager xGridLayoutManager = new XGridLayoutManager(VipActivity.this, 4, LinearLayoutManager.VERTICAL, false);
        recyclerViewRight.setLayoutManager(xGridLayoutManager);
        recyclerViewRight.addItemDecoration(new GridSpacingItemDecoration(4,
                DensityUtils.dpToPx(20), DensityUtils.dpToPx(12), false));
        baseQuickAdapterRight = new BaseQuickAdapter<VipRightBean, BaseViewHolder>(R.layout.item_vip_right, null) {
            @Override
            protected void convert(BaseViewHolder helper, VipRightBean item) {
                helper.setText(R.id.tv_description, item.description);
                // Status 1 shows dark text and a 37dp adaptive icon with a loading placeholder,
                // status 2 shows light grey text and a circular icon; other values change neither.
                switch (item.status) {
                    case 1:
                        helper.setTextColor(R.id.tv_description, Color.parseColor("#6D7278"));
                        GlideUtil.loadBitmapAdaptive(item.icon, R.mipmap.ic_load, (ImageView) helper.getView(R.id.ivIcon), DensityUtils.dpToPx(37));
                        break;

                    case 2:
                        helper.setTextColor(R.id.tv_description, Color.parseColor("#CBCBCB"));
                        GlideUtil.loadCircle(item.icon, (ImageView) helper.getView(R.id.ivIcon));
                        break;
                }
            }
        };
        recyclerViewRight.setAdapter(baseQuickAdapterRight);

        // The open-record link is only offered to a logged-in user; the open button repeats the
        // same login check on tap.
        if (AppDataManager.getInstance().getCurrentUser() == null) {
            tv_right.setVisibility(View.GONE);
        } else {
            tv_right.setVisibility(View.VISIBLE);
        }

        doApiData();
    }


    /**
     * Single handler for the four views bound with click listeners.
     */
    @OnClick({R.id.iv_back, R.id.mtv_openVip, R.id.tv_right, R.id.tv_agreement})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.mtv_openVip:
                // No plan is bound yet, so there is nothing to buy.
                if (selVipTypeBean == null)
                    return;

                // Without a logged-in user the tap starts the login flow instead of the purchase
                // popup.
                if (AppDataManager.getInstance().getCurrentUser() == null) {
                    goLoginChooseActivity();
                } else {
                    showVipOpenDialog(selVipTypeBean);
                }
                break;

            case R.id.tv_right:
                goOpentVipHistoryActivity();
                break;

            case R.id.tv_agreement:
                goVipAgreementActivity();
                break;
        }
    }

    private void goLoginChooseActivity() {
        // Once the verification setup reports back, whatever resultType it returns, the login
        // flow's config fetch is started for this activity.
        MyApplication.initJVerify(mBaseActivity, new RequestCallback() {
            @Override
            public void onResult(int resultType, Object object) {
                new LoginFlowHelper(VipActivity.this, "").fetchBigParamConfig();
            }
        });
    }

    private void goOpentVipHistoryActivity() {
        Intent intent = new Intent(this, OpentVipHistoryActivity.class);
        startActivity(intent);
    }

    public void goVipAgreementActivity() {
        Intent intent = new Intent(this, VipAgreementActivity.class);
        startActivity(intent);
    }

    /**
     * 将Vip开通对话框
     */
    private void showVipOpenDialog(VipTypeBean vipTypeBean) {
        // Keeps a second confirmation popup from stacking on one already showing.
        if (xVipOpenPopupView != null && xVipOpenPopupView.isShown()) {
            return;
        }
        xVipOpenPopupView = new XVipOpenPopupView(this);
        // Without loaded status no end date can be computed, so nothing is shown.
        if (vipInfoBean == null)
            return;

        //vip到期时间等于（续费时为当前到期时间，否则为当前时间）+ 套餐时长
        long vipOpenTime;
        // A renewal of an active membership extends from its current end, otherwise from now: for
        // example endTime T plus duration D gives T+D. Because duration is added straight to a
        // millisecond timestamp, it must be in milliseconds too.
        if (vipInfoBean.vipStatus == 2) {
            vipOpenTime = vipInfoBean.endTime;
        } else {
            vipOpenTime = System.currentTimeMillis();
        }
        vipOpenTime += vipTypeBean.duration;
        final String activeTime = TimeUtils.formatDate(vipOpenTime);

        // Fills the message with an 18dp size in pixels, the one-decimal price, and the plan type
        // with "VIP" removed.
        xVipOpenPopupView.setContent(getString(R.string.str_vip_open_dialog, DensityUtils.dpToPx(18) + "", FormatUtils.formatOneDecimal(vipTypeBean.currentPrice), vipTypeBean.vipType.replace("VIP", "")));
        xVipOpenPopupView.setEndTime(getString(R.string.str_vip_open_dialog_end_time, activeTime));
        // Confirming shows loading and requests the purchase by plan id; the outcome arrives
        // through the vipOpenData observer.
        xVipOpenPopupView.setXPopupViewListener(new ActionCallback() {
            @Override
            public void onAction() {
                setShowLoading(true);
                showLoading();
                mPresenter.openVip(VipActivity.this, vipTypeBean.id);
            }
        });
        new XPopup.Builder(this).asCustom(xVipOpenPopupView).show();
    }

    /**
     * 开通成功
     */
    private void showVipOpenedDialog() {
        // Same guard as the open popup, against showing the success popup twice.
        if (xVipOpenedPopupView != null && xVipOpenedPopupView.isShown()) {
            return;
        }
        xVipOpenedPopupView = new XVipOpenedPopupView(this);
        xVipOpenedPopupView.setContent(getString(R.string.str_vip_opened_dialog, DensityUtils.dpToPx(10) + ""));
        xVipOpenedPopupView.setXPopupViewListener(new ActionCallback() {
            @Override
            public void onAction() {
                xVipOpenedPopupView.dismiss();
            }
        });
        // Lets the success popup grow up to the full screen height.
        new XPopup.Builder(this)
                .maxHeight(DensityUtils.getScreenHeight())
                .asCustom(xVipOpenedPopupView).show();
    }

    /**
     * Left empty; page data arrives through the observers registered in doApiData.
     */
    @Override
    public void onSuccess(Object data) {
    }

    /**
     * Sets the counter before issuing the loads, so the observers' decrements count down from it:
     * 2 when there is no current student, otherwise 3.
     */
    @Override
    public void onRefresh() {
        if (ParentConfigCache.getInstance().getCurrentStudent() == null) { //还没有学生
            apiCount = 2;
        } else {
            apiCount = 3;
        }
        mPresenter.loadVipTypes(this);
        mPresenter.loadVipInfo(this);
        mPresenter.loadVipRights(this);
    }

    @Override
    public void onLoadMore() {

    }
}
