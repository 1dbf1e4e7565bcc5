/*
 * Runs the VIP membership purchase page: a grid of membership types for a grade, a grid of
 * privilege icons, a student header and a grade selector. initView2 reads an optional gradeId and
 * vipType from the arguments, builds both adapters, fills the header and starts observing the
 * presenter's type-list LiveData. refreshData2 fires four independent requests: types for the
 * current grade, the grade list, the privileges and the VIP status. The type result sets each
 * item's localIndex and preselects the item matching vipType. Binding records the highlighted item
 * as selectedVipType, which the submit button sends to the order screen once the agreement box is
 * checked.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.vip.BigVipDetailInfo;
import com.pelnoren.topstudent.bean.vip.BigVipFilterGradeBean;
import com.pelnoren.topstudent.bean.vip.BigVipPrivilegeBean;
import com.pelnoren.topstudent.bean.vip.BigVipTypeBean;
import com.pelnoren.topstudent.bean.tag.TagListBean;
import com.pelnoren.topstudent.presenter.vip.VipPayPresenter;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.BigVipDetailInfoDialog;
import com.pelnoren.topstudent.view.dialog.VipFilterDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BigVipFragment extends BaseLazyFragment<VipPayPresenter> implements BaseView {
    @BindView(R.id.recyclerViewVip)
    RecyclerView recyclerViewVip;
    @BindView(R.id.recyclerViewRight)
    RecyclerView recyclerViewRight;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.cbChoose)
    CheckBox cbChoose;
    @BindView(R.id.iv_vip_img)
    ImageView iv_vip_img;
    @BindView(R.id.tv_my_bigvip)
    TextView tv_my_bigvip;
    @BindView(R.id.cftv_select_class)
    CustomFontTextView cftv_select_class;

    private BaseQuickAdapter vipTypeAdapter;
    /**
     * This is a position in the type list, compared against each item's localIndex while binding;
     * every new type result resets it.
     */
    private int selectedIndex = 0;
    /**
     * Set only inside the adapter's convert when the selected row is bound, so it changes after a
     * rebind and stays null until one happens; submit does nothing while it is null.
     */
    private BigVipTypeBean selectedVipType;
    VipFilterDialog filterDialog;
    private List<BigVipDetailInfo> detailInfoList;
    private List<BigVipFilterGradeBean> gradeList;
    /**
     * This list is the backing list of privilegeAdapter and is also passed to the privilege detail
     * screen; updatePrivileges changes it in place, never by replacement.
     */
    private List<BigVipPrivilegeBean> privilegeList = new ArrayList<>();
    private BaseQuickAdapter privilegeAdapter;
    /**
     * -1 means no grade chosen. loadVipTypesByGrade only requests when this is above 0. It is
     * filled from the arguments, the current student, the first grade of the grade list, or the
     * grade dialog.
     */
    private Integer gradeId=-1;
    /**
     * This stays 0 when there are no arguments; it is only used to preselect a type when the list
     * arrives.
     */
    private int vipType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_big_vip;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View contentView) {
        presenter = new VipPayPresenter();

        //判断是否传过来gradeId,vipType
        Bundle bundle=getArguments();
        if(bundle!=null){
            // The default of -1 keeps gradeId at "not chosen" if the key is absent; a missing
            // vipType reads as 0.
            gradeId=bundle.getInt("gradeId",-1);
            vipType=bundle.getInt("vipType");
        }
        // This is a placeholder label, replaced later by the student's grade name or a name from
        // the grade list.
        cftv_select_class.setText("选择" + WordReplaceUtils.getGradeLabel());


        //title
        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_title.setText("大会员");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_right.setText(getString(R.string.vipRecharge));

        //会员
        XGridLayoutManager xxGridLayoutManager1 = new XGridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        recyclerViewVip.setLayoutManager(xxGridLayoutManager1);
        recyclerViewVip.addItemDecoration(new GridSpacingItemDecoration(3, 0, DensityUtils.dp2px(17), false));

        vipTypeAdapter = new BaseQuickAdapter<BigVipTypeBean, BaseViewHolder>(R.layout.item_big_vip_list, null) {

            @Override
            protected void convert(BaseViewHolder helper, BigVipTypeBean item) {
                helper.setText(R.id.tvVipName, item.vipName);
                CustomFontTextView tvPriceOld = helper.getView(R.id.tvPriceOld);
                // The original price is drawn struck through.
                tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                helper.setText(R.id.tv_account_unit, item.newUnit);
                // Builds HTML that wraps the question count in a myfont tag whose size is 20dp
                // converted to pixels, after the coupon label from WordReplaceUtils.
                String htmlAnswer=WordReplaceUtils.getQaCouponLabel()+"*<myfont size='"+DensityUtils.dp2px(20f)+"'>"+item.answeringQuestionNum+"</myfont>";
                AppUtils.setHtmlText((TextView) helper.getView(R.id.tvQaCount),htmlAnswer);

                if (!TextUtils.isEmpty(item.price)) {
                    // The split pattern escapes the dot because split takes a regex, and only the
                    // integer part is shown; for example, "99.50" displays as 99.
                    String[] strPrice = item.price.split("\\.");
                    String htmlPrice = "￥<myfont size='" + DensityUtils.dp2px(20f) + "'>" + strPrice[0] + "</myfont>";
                    AppUtils.setHtmlText((TextView) helper.getView(R.id.tvPrice), htmlPrice);

                } else {
                    helper.setText(R.id.tvPrice, "");
                }

                if (!TextUtils.isEmpty(item.originalPrice)) {
                    String[] price2 = item.originalPrice.split("\\.");
                    String htmlPrice2 = "￥<myfont size='" + DensityUtils.dp2px(12f) + "'>" + price2[0] + "</myfont>";
                    AppUtils.setHtmlText((TextView) helper.getView(R.id.tvPriceOld), htmlPrice2);
                } else {
                    helper.setText(R.id.tvPriceOld, "");
                }

                // Because localIndex equals the list position, this matches the position stored by
                // the click handler.
                if (selectedIndex == item.localIndex) {
                    // The selected type is captured while rows bind, so selectedVipType follows
                    // selectedIndex only after the adapter rebinds.
                    selectedVipType = item;
                    helper.setBackgroundRes(R.id.cl_item, R.drawable.bg_big_vip_corner);
                    helper.setGone(R.id.iv_vip_select, true);
                } else {
                    helper.setBackgroundRes(R.id.cl_item, R.drawable.bg_big_vip_normal_corner);
                    helper.setGone(R.id.iv_vip_select, false);
                }

                TextView textView = helper.getView(R.id.tvPriceOld);
                // priceShowFlag decides whether the struck-through original price is visible at
                // all.
                if (item.priceShowFlag) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }

            }
        };

        vipTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedIndex = position;
                // A full rebind clears the old highlight and lets convert record the newly
                // selected item.
                vipTypeAdapter.notifyDataSetChanged();
            }
        });
        recyclerViewVip.setAdapter(vipTypeAdapter);
        XEmptyView emptyView = new XEmptyView(getContext());
        emptyView.setStateText("会员类型更新中，敬请期待");
        emptyView.setStateImageResource(R.mipmap.failed_noneworknoright);
        emptyView.hideActionText();
        emptyView.setStateTextColor(Color.parseColor("#33000000"));
        // This empty view appears whenever the adapter gets an empty list, including the fallback
        // used when the type result is empty.
        vipTypeAdapter.setEmptyView(emptyView);

        XGridLayoutManager xxGridLayoutManager2 = new XGridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        recyclerViewRight.setLayoutManager(xxGridLayoutManager2);
        recyclerViewRight.addItemDecoration(new GridSpacingItemDecoration(3, 0, DensityUtils.dp2px(15), false));

        privilegeAdapter = new BaseQuickAdapter<BigVipPrivilegeBean, BaseViewHolder>(R.layout.item_big_vip_privilege_list, privilegeList) {

            @Override
            protected void convert(BaseViewHolder helper, BigVipPrivilegeBean item) {
                helper.setText(R.id.tv_desc, item.description);
                GlideUtil.loadFitCenter(item.icon, (ImageView) helper.getView(R.id.iv_pic));

            }
        };

        recyclerViewRight.setAdapter(privilegeAdapter);

        privilegeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position and the whole privilege list are passed; the cast works
                // because privilegeList is an ArrayList.
                startActivity(new Intent(getContext(),BigVipPrivilegeActivity.class)
                        .putExtra("pos",position)
                        .putExtra("dataList",(Serializable) privilegeList));
            }
        });

        // The recharge-history entry is hidden when no user is logged in.
        if (AppDataManager.getInstance().getCurrentUser() == null) {
            tv_right.setVisibility(View.GONE);
        } else {
            tv_right.setVisibility(View.VISIBLE);
        }

        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student != null) {
            tv_name.setText(student.stuName);
            GlideUtil.loadPlaceholderFitCenter(student.stuCover, student.getDefaultHeadImageResource(), iv_head);
            // The student's grade is used only when the arguments did not supply one.
            if(gradeId==-1){
                gradeId=student.gradeId;
                cftv_select_class.setText(student.gradeName);
            }
        }

        // The observer is registered once here, and each later loadBigVipTypes result is delivered
        // to it.
        observeVipTypes();

    }

    private void observeVipTypes() {
        presenter.bigVipTypeListData.observe(this, new StateDataObserver<List<BigVipTypeBean>>() {
            @Override
            public boolean handleError(Throwable e) {

                finishRefreshing();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(List<BigVipTypeBean> datas) {
                // Each item's localIndex is its position, for example 0, 1, 2 for three items.
                if (datas != null && datas.size() > 0) {
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).localIndex = i;
                    }

                    //默认选中传入的vipType对应的项
                    selectedIndex=0;
                    for(int i=0;i<datas.size();i++){
                        if(datas.get(i).vipType==vipType){
                            selectedIndex=i;
                            break;
                        }
                    }

                    vipTypeAdapter.setNewData(datas);

                } else {
                    vipTypeAdapter.setNewData(new ArrayList<BigVipTypeBean>());
                }
                // Refreshing ends after both a non-empty and an empty result; handleError also
                // ends it.
                finishRefreshing();
            }
        });
    }

    private void finishLoading() {
        finishRefreshing();
    }

    @Override
    public void refreshData2() {
        // The four requests run independently, so their results may arrive in any order.
        loadVipTypesByGrade();

        loadGradeList();

        loadPrivileges();

        loadVipStatus();
    }

    private void loadVipStatus(){

        presenter.loadVipTicketList(new ApiListener(){
            @Override
            public void onSuccess(Object o) {

                // The result is cast straight to boolean. A member gets the member icon and the
                // entry to their VIP details; anyone else gets the other icon and no entry.
                boolean isVip=(boolean) o;
                iv_vip_img.setImageResource(isVip?R.mipmap.big_vip_v:R.mipmap.big_vip_nv);
                tv_my_bigvip.setVisibility(isVip?View.VISIBLE:View.GONE);

            }
        });

    }
    private void loadVipTypesByGrade() {
        // No request is made without a positive gradeId; loadGradeList calls this again once it
        // has picked a first grade.
        if (gradeId>0) {
            //请求接口
            presenter.loadBigVipTypes(getActivity(), gradeId);
        }

    }

    /**
     * 获取年级列表
     */
    private void loadGradeList() {
        presenter.requestVipOpenStatus(new ApiListener() {
            @Override
            public void onError(Object obj) {
                super.onError(obj);
            }

            @Override
            public void onSuccess(Object o) {

                // A NullObject result leaves gradeList null, so the next tap on the grade selector
                // calls loadGradeList again instead of opening the dialog.
                if (o instanceof NullObject) {
                    return;
                }
                gradeList=(List<BigVipFilterGradeBean>) o;

                // With a known grade, only the label is updated from the entry whose id matches;
                // with no match the label stays as it was.
                if(gradeId>0){
                    for(BigVipFilterGradeBean model:gradeList){
                        if(model.id==gradeId){
                            cftv_select_class.setText(model.name);
                            break;
                        }
                    }
                }else{
                    if(!CollectionUtils.isEmpty(gradeList)){
                        // When no grade is known yet, the first grade becomes the selection and
                        // its types are requested.
                        gradeId=gradeList.get(0).id;
                        cftv_select_class.setText(gradeList.get(0).name);

                        loadVipTypesByGrade();
                    }
                }

            }
        });

    }

    /**
     * 获取权益图片
     */
    private void loadPrivileges() {
        presenter.requestVipOpenList(new ApiListener() {
            @Override
            public void onError(Object obj) {
                super.onError(obj);
            }

            @Override
            public void onSuccess(Object o) {

                // A NullObject result becomes null, and updatePrivileges then empties the grid.
                List<BigVipPrivilegeBean> tempList = null;
                if (!(o instanceof NullObject)) {
                    tempList = (List<BigVipPrivilegeBean>) o;
                }
                updatePrivileges(tempList);
            }
        });

    }

    /**
     * 获取详情
     */
    private void loadVipDetailInfo() {
        // The loading indicator is shown until the detail request finishes either way.
        setLoadingEnabled(true);
        showLoading();
        presenter.requestVipOpenList(new ApiListener() {
            @Override
            public void onError(Object obj) {
                finishLoading();
                super.onError(obj);
            }

            @Override
            public void onSuccess(Object o) {
                // A NullObject result keeps the previous detailInfoList, which may still be null,
                // and the dialog is shown with it.
                if (!(o instanceof NullObject)) {
                    detailInfoList = (List<BigVipDetailInfo>) o;
                }
                showDetailDialog(detailInfoList);
                finishLoading();
            }
        });


    }

    /**
     * 显示详情弹窗
     *
     * @param list
     */
    private void showDetailDialog(List<BigVipDetailInfo> list) {
        //显示dialog
        new BigVipDetailInfoDialog
                .Builder(getActivity())
                .setData(list)
                .show().build();
    }

    private void showFilterDialog() {
        //显示年级选择列表
        filterDialog=new VipFilterDialog(getActivity(),gradeList,gradeId, new VipFilterDialog.FilterCallback() {
            @Override
            public void onGradeConfirmed(BigVipFilterGradeBean confirmedBean) {
                gradeId=confirmedBean!=null?confirmedBean.id:null;
                cftv_select_class.setText(confirmedBean.name);

                loadVipTypesByGrade();
            }
        });
        // Drag is turned off for the grade popup.
        new XPopup.Builder(getActivity())
                .enableDrag(false)
                .asCustom(filterDialog)
                .show();
    }


    private void updatePrivileges(List<BigVipPrivilegeBean> tempList) {
        // Clearing and refilling in place keeps the same list instance that privilegeAdapter and
        // the privilege click handler hold.
        privilegeList.clear();
        if (tempList != null && tempList.size() > 0) {
            privilegeList.addAll(tempList);
        }

        //刷新列表
        privilegeAdapter.notifyDataSetChanged();
    }


    /**
     * Every TagListBean event delivered on the main thread reloads the VIP status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRefreshRefundSuccessEvent(TagListBean clMessageModel) {
        loadVipStatus();
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        // Hands the bound refresh layout to the base fragment.
        return smartRefreshLayout;
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @OnClick({R.id.tv_my_bigvip,R.id.btnSubmit,R.id.tv_right,R.id.iv_back,R.id.cftv_select_class,R.id.tv_agreementc})
    public void onClickView(View v) {
        switch (v.getId()) {
            //协议
            case R.id.tv_agreementc:
                openAgreement();
                break;
            case R.id.btnSubmit:
                // Submitting needs a selected type and a checked agreement box; without the box a
                // toast asks the user to tick it.
                if (selectedVipType == null) {
                    return;
                }
                if (!cbChoose.isChecked()) {
                    AppUtils.showTextToast("请勾选服务协议");
                    return;
                }
                openBigVipOrder();

                break;
            //充值记录
            case R.id.tv_right:
                openHistory();
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            //选择年级
            case R.id.cftv_select_class:
                // The first tap while no grade list is loaded only fetches it; a later tap opens
                // the dialog.
                if(gradeList==null){
                    loadGradeList();
                }else{
                    showFilterDialog();
                }
                break;
            case R.id.tv_my_bigvip:
                // Fetches the detail list and opens the detail dialog with it.
                loadVipDetailInfo();
                break;
        }
    }

    public void openHistory() {
        startActivity(new Intent(getContext(), BigVipHistoryActivity.class));
    }

    public void openBigVipOrder() {
        // The selected type is passed as an extra, so BigVipTypeBean must be Serializable or
        // Parcelable for putExtra to accept it.
        startActivity(new Intent(getContext(), OpenBigVipActivity.class).putExtra("BigVipTypeBean", selectedVipType));

    }

    public void openAgreement() {
        //服务协议
        startActivity(new Intent(getContext(), VipAgreementActivity.class).putExtra("bigVip",true)
                .putExtra("ruleType", 10));
    }


}
