/*
 * Runs the membership purchase screen. It shows the current student's membership state, a
 * horizontal list of membership types to buy and a grid of membership rights, and lets the user
 * buy the selected type after ticking the service agreement. initView2 builds the adapters and
 * calls loadData, which registers LiveData observers on the presenter. refreshData2 then sends the
 * type, info and rights requests, and those three observers count pendingRequestCount down to end
 * the refresh. Buying goes through a confirmation popup that calls presenter.openVip; its observer
 * either redirects to buying beans on one error code, or reloads the info and shows a success
 * popup.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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
import com.pelnoren.topstudent.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.listener.ActionCallback;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;
import com.pelnoren.topstudent.bean.tag.TagStatBean;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.LoginFlowHelper;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.vip.VipInfoBean;
import com.pelnoren.topstudent.bean.vip.VipRightBean;
import com.pelnoren.topstudent.bean.vip.VipTypeBean;
import com.pelnoren.topstudent.event.recharge.RechargeRefreshEvent;
import com.pelnoren.topstudent.presenter.vip.VipPayPresenter;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.dialog.XVipOpenPopupView;
import com.pelnoren.topstudent.view.dialog.XVipOpenedPopupView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VipFragment extends BaseLazyFragment<VipPayPresenter>  implements BaseView {

    @BindView(R.id.ctvTitle)
    CustomFontTextView ctvTitle;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.recyclerViewVip)
    RecyclerView recyclerViewVip;
    @BindView(R.id.recyclerViewRight)
    RecyclerView recyclerViewRight;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mtvOpenVip)
    TextView mtvOpenVip;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.cb_choose)
    CheckBox cbChoose;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.svg_vip)
    SVGAImageView svgaVip;

    BaseQuickAdapter vipTypeAdapter;
    BaseQuickAdapter vipRightAdapter;
    /**
     * Position of the highlighted membership type. convert compares it with each item's
     * localIndex, which is the list position, so the first item is highlighted by default.
     */
    private int selectedIndex = 0;
    /**
     * Set only while the highlighted row is being bound, so it stays null until that row is bound;
     * the open button does nothing while it is null.
     */
    private VipTypeBean selectedVipType;
    private XVipOpenPopupView openVipPopup;
    private XVipOpenedPopupView openedVipPopup;
    /**
     * Latest result of vipInfoData; showOpenVipPopup needs it to work out the new end time.
     */
    private VipInfoBean vipInfo;
    private StudentBean student;
    // number of outstanding requests; refreshing finishes when it reaches 0
    private int pendingRequestCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_layout;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        presenter = new VipPayPresenter();
        presenter.attachView(this);
        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_title.setText(getString(R.string.student_center));
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_right.setText(getString(R.string.vip_history_title));
        ctvTitle.setText(WordReplaceUtils.getChannelShortName() + "VIP会员");
        // The cached student supplies the avatar placeholder here, and the info observer later
        // uses it for the default head image.
        student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student != null) {
            GlideUtil.loadPlaceholderFitCenter(student.stuCover, student.getDefaultHeadImageResource(), iv_head);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        recyclerViewVip.setLayoutManager(layoutManager);
        recyclerViewVip.addItemDecoration(new ListSpacingDecoration(0, 0, DensityUtils.dpToPx(14)));
        vipTypeAdapter = new BaseQuickAdapter<VipTypeBean, BaseViewHolder>(R.layout.item_vip_layout, null) {
            @Override
            protected void convert(BaseViewHolder helper, VipTypeBean item) {
                // The bean unit is wrapped in a myfont tag whose size is 12dp converted to pixels,
                // then appended to the one-decimal price and rendered as HTML.
                String rechargeUnit = "<myfont size='"+ DensityUtils.dpToPx(12) + "'>学豆</myfont>";
                TextView tvPrice = helper.getView(R.id.vipTvPrice);
                AppUtils.setHtmlText(tvPrice,FormatUtils.formatOneDecimal(item.currentPrice) + rechargeUnit);

                TextView tvOriginalPrice = helper.getView(R.id.vipItemBigTvOriginalPrice);
                AppUtils.setHtmlText(tvOriginalPrice,FormatUtils.formatOneDecimal(item.originalPrice) + rechargeUnit);

                // Every selection change rebinds the rows, so this branch is where selectedVipType
                // follows the user's pick. Selected rows get the select background and a
                // fit-center icon; the others get the unselect background and a circle-cropped
                // icon.
                if (selectedIndex == item.localIndex) {
                    selectedVipType = item;
                    helper.setBackgroundRes(R.id.llItemBg, R.mipmap.v4_bg_scheme_select);
                    GlideUtil.loadFitCenter(item.vipIcon,(ImageView)helper.getView(R.id.vipItemBigIvIcom));
                } else {
                    helper.setBackgroundRes(R.id.llItemBg, R.mipmap.v4_bg_scheme_unselect);
                    GlideUtil.loadCircle(item.vipIcon,(ImageView)helper.getView(R.id.vipItemBigIvIcom));
                }

                MyTextView tvItemBigOriginalPrice = helper.getView(R.id.vipItemBigTvOriginalPrice);
                // INVISIBLE rather than GONE keeps the original-price slot's space, so cards with
                // and without it keep the same layout.
                if (item.priceShowFlag) {
                    tvItemBigOriginalPrice.setVisibility(View.VISIBLE);
                } else {
                    tvItemBigOriginalPrice.setVisibility(View.INVISIBLE);
                }

            }
        };
        vipTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // notifyDataSetChanged rebinds every row, which moves the highlight and updates
                // selectedVipType in convert.
                selectedIndex = position;
                vipTypeAdapter.notifyDataSetChanged();
            }
        });
        recyclerViewVip.setAdapter(vipTypeAdapter);
        //权益
        XGridLayoutManager gridLayoutManager = new XGridLayoutManager(getContext(), 4,1,false);
        recyclerViewRight.setLayoutManager(gridLayoutManager);
        recyclerViewRight.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dpToPx(20), DensityUtils.dpToPx(12), false));
        vipRightAdapter = new BaseQuickAdapter<VipRightBean, BaseViewHolder>(R.layout.item_vip_right_layout, null) {
            @Override
            protected void convert(BaseViewHolder helper, VipRightBean item) {
                helper.setText(R.id.tvName, item.description);
                // Status 1 rights get darker text and an adaptive 37dp icon with a placeholder;
                // status 2 rights get light grey text and a circle-cropped icon.
                if (item.status==1) {
                    helper.setTextColor(R.id.tvName, Color.parseColor("#6D7278"));
                    GlideUtil.loadBitmapAdaptive(item.icon, R.mipmap.icon_vip_recommend_free, (ImageView) helper.getView(R.id.iv_icon), DensityUtils.dpToPx(37));
                } else if (item.status==2) {
                    helper.setTextColor(R.id.tvName, Color.parseColor("#CBCBCB"));
                    GlideUtil.loadCircle(item.icon, (ImageView) helper.getView(R.id.iv_icon));
                }
            }

        };
        recyclerViewRight.setAdapter(vipRightAdapter);
        // Overrides the VISIBLE set above: a guest with no current user does not see the history
        // entry.
        if (AppDataManager.getInstance().getCurrentUser() == null){
            tv_right.setVisibility(View.GONE);
        }else {
            tv_right.setVisibility(View.VISIBLE);
        }
        // Only registers the observers; the requests themselves are sent from refreshData2.
        loadData();
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    @OnClick({R.id.iv_left, R.id.mtv_open_vip, R.id.tv_right,R.id.ll_agreement})
    public void onClickView(View view) {
        switch (view.getId()){
            case R.id.iv_left:
                getActivity().finish();
                break;
            case R.id.mtv_open_vip:
                // The purchase path checks in order that a type is selected, that the agreement
                // box is ticked, then that a user is logged in; a guest is sent into the one-tap
                // login flow instead of the popup.
                if (selectedVipType == null) {
                    return;
                }
                if(!cbChoose.isChecked()){
                    AppUtils.showTextToast("请勾选服务协议");
                    return;
                }
                if (AppDataManager.getInstance().getCurrentUser() == null) {
                    initJVerifyLogin();
                } else {
                    showOpenVipPopup(selectedVipType);
                }
                break;
            case R.id.tv_right:
                openVipHistory();
                break;
            case R.id.ll_agreement:
                openAgreement();
                break;
        }
    }

    private void loadData() {
        presenter.listVipTypeData.observeState(this, new StateDataObserver<List<VipTypeBean>>() {
            @Override
            public boolean handleError(Throwable e) {
                // Errors count down the same as successes, so a failed request still lets the
                // refresh finish once the others return.
                --pendingRequestCount;
                if(pendingRequestCount == 0) {
                    finishRefreshing();
                }
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(List<VipTypeBean> data) {
                // Stamps each type with its list position so convert can compare it with
                // selectedIndex; for example, three types get localIndex 0, 1 and 2.
                for (int i = 0; i < data.size(); ++i) {
                    data.get(i).localIndex = i;
                }
                vipTypeAdapter.setNewData(data);
                --pendingRequestCount;
                if(pendingRequestCount == 0) {
                    finishRefreshing();
                }
            }
        });

        presenter.vipInfoData.observeState(this, new StateDataObserver<VipInfoBean>() {
            @Override
            public boolean handleError(Throwable e) {
                --pendingRequestCount;
                if(pendingRequestCount == 0) {
                    finishRefreshing();
                }
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(VipInfoBean data) {
                vipInfo = data;
                GlideUtil.loadPlaceholderCenterCrop(data.cover, student.getDefaultHeadImageResource(), iv_head);
                // Badge and name color are reset to the non-member look first, so a later reload
                // with a different status does not keep the active-member look.
                ivVip.setVisibility(View.VISIBLE);
                svgaVip.setVisibility(View.GONE);
                tv_name.setText(data.stuName);
                tv_name.setTextColor(Color.parseColor("#333333"));
                // vipStatus 1 shows the vip_unopened_text string, 2 shows the animated badge, a
                // red name and the formatted endTime, and 3 shows vip_expired_text. Any other
                // value keeps the reset look and leaves the button and end-time text as they were.
                int vipStatus = data.vipStatus;
                if (vipStatus == 1) {
                    mtvOpenVip.setText("立即开通");
                    tvEndTime.setText(getString(R.string.vip_unopened_text));
                } else if (vipStatus == 2) {
                    mtvOpenVip.setText("立即续费");
                    ivVip.setVisibility(View.GONE);
                    svgaVip.setVisibility(View.VISIBLE);
                    tv_name.setTextColor(Color.parseColor("#FF1616"));
                    tvEndTime.setText(TimeUtils.formatDate(data.endTime) + " 到期");
                } else if (vipStatus == 3) {
                    mtvOpenVip.setText("立即续费");
                    tvEndTime.setText(getString(R.string.vip_expired_text));
                }
                --pendingRequestCount;
                if(pendingRequestCount == 0) {
                    finishRefreshing();
                }
            }
        });

        presenter.listVipRightData.observeState(this, new StateDataObserver<List<VipRightBean>>() {
            @Override
            public boolean handleError(Throwable e) {
                --pendingRequestCount;
                if(pendingRequestCount == 0) {
                    finishRefreshing();
                }
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(List<VipRightBean> data) {
                vipRightAdapter.setNewData(data);
                --pendingRequestCount;
                if(pendingRequestCount == 0) {
                    finishRefreshing();
                }
            }
        });

        presenter.vipOpenData.observeState(this, new StateDataObserver<Object>() {
            @Override
            public boolean handleError(Throwable e) {
                if(e instanceof ApiException) {
                    ApiException excep = (ApiException) e;
                    // For API error code 90000014 the user is sent to BuyStudyBeansActivity and
                    // the host activity closes; the base handler still runs afterwards.
                    if(excep.getErrorCode() == 90000014) {
                        gotoBuyBeans();
                    }
                }
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(Object data) {
                // On a successful purchase the confirmation popup is closed and two EventBus
                // events are posted. Only the info request is sent again, so the header shows the
                // new status.
                finishRefreshing();
                if (openVipPopup != null) {
                    openVipPopup.dismiss();
                }
                TagStatBean tagStatBean = new TagStatBean();
                EventBus.getDefault().post(tagStatBean);
                //充值刷新
                EventBus.getDefault().post(new RechargeRefreshEvent());
                presenter.loadVipInfo(getActivity());
                showOpenedPopup();
            }
        });
    }

    private void gotoBuyBeans() {
        startActivity(new Intent(getContext(), BuyStudyBeansActivity.class));
        // Finishes the host activity, so leaving the bean purchase screen does not return to this
        // one.
        getActivity().finish();
    }

    private void initJVerifyLogin() {
        MyApplication.initJVerify(getActivity(), new RequestCallback() {
            @Override
            public void onResult(int code, Object content) {
                // Runs for any result code from the verification SDK setup and starts the login
                // configuration fetch.
                new LoginFlowHelper(getActivity(), "").fetchBigParamConfig();
            }
        });
    }

    private void openVipHistory() {
        Intent intent = new Intent(getContext(), OpentVipHistoryActivity.class);
        startActivity(intent);
    }

    private void showOpenVipPopup(VipTypeBean vipTypeBean) {
        // A popup already on screen blocks a second one, so repeated taps on the open button show
        // only one.
        if (openVipPopup != null && openVipPopup.isShown()) {
            return;
        }
        openVipPopup = new XVipOpenPopupView(getContext());
        if (vipInfo == null) {
            return;
        }
        // New end time is the current time, or the existing endTime when status is 2, plus the
        // type's duration as stored. For example, endTime 1,000,000 with duration 2,592,000,000
        // gives 2,593,000,000 before formatting.
        long tmpTime = System.currentTimeMillis();
        if (vipInfo.vipStatus == 2) {
            tmpTime = vipInfo.endTime;
        }
        tmpTime += vipTypeBean.duration;

        String endTime = TimeUtils.formatDate(tmpTime);
        // The template gets the pixel size of 18dp as text, the one-decimal price and the type
        // name with "VIP" removed.
        openVipPopup.setContent(getString(R.string.vip_open_pop_tip_text, DensityUtils.dpToPx(18) + "", FormatUtils.formatOneDecimal(vipTypeBean.currentPrice),vipTypeBean.vipType.replace("VIP","")));
        openVipPopup.setEndTime(getString(R.string.vip_pop_end_time_text, endTime));
        openVipPopup.setXPopupViewListener(new ActionCallback() {
            @Override
            public void onAction() {
                // Confirming shows the loading state and sends openVip with the type id; the
                // outcome arrives through the vipOpenData observer.
                setLoadingEnabled(true);
                showLoading();
                presenter.openVip(getContext(), vipTypeBean.id);
            }
        });
        new XPopup.Builder(getContext()).asCustom(openVipPopup).show();
    }

    private void showOpenedPopup() {
        if (openedVipPopup != null && openedVipPopup.isShown()) {
            return;
        }
        openedVipPopup = new XVipOpenedPopupView(getContext());

        openedVipPopup.setContent(getString(R.string.vip_open_opened_pop_tip_text, DensityUtils.dpToPx(10) + ""));
        openedVipPopup.setXPopupViewListener(new ActionCallback() {
            @Override
            public void onAction() {
                openedVipPopup.dismiss();
            }
        });
        // maxHeight is the screen height, so the success popup may grow up to full screen.
        new XPopup.Builder(getContext()).maxHeight(DensityUtils.getScreenHeight()).asCustom(openedVipPopup).show();
    }

    public void openAgreement() {
        Intent intent = new Intent(getContext(), VipAgreementActivity.class);
        // Only ruleType is passed, so the agreement screen shows its non-big title.
        intent.putExtra("ruleType", 9);
        startActivity(intent);
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void loadMoreData() {

    }


    @Override
    public void refreshData2() {
        // The counter is reset before the three requests go out, and replies count down from this
        // value; it is 2 when no current student is cached and 3 otherwise.
        if (ParentConfigCache.getInstance().getCurrentStudent() == null) {
            pendingRequestCount = 2;
        } else {
            pendingRequestCount = 3;
        }
        presenter.loadVipTypes(getActivity());
        presenter.loadVipInfo(getActivity());
        presenter.loadVipRights(getActivity());
    }

}
