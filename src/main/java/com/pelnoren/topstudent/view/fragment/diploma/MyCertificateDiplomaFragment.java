/*
 * Shows the user's certificates in one RecyclerView, either as a flat list or grouped by month.
 * applyFilter writes the shared query map and picks a loader by mode, and refreshData2 repeats
 * whichever loader ran last. Each loader sets monthMode before its request, and its success
 * callback discards the result if monthMode has changed since. Each accepted result rebuilds the
 * adapter in refreshRecyclerView. Clicking a month adds that month's time range to the shared map
 * and loads the flat list for it. initView2 must run before any load, because it creates the
 * presenter, both lists and the map.
 */
package com.pelnoren.topstudent.view.fragment.diploma;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ability_level.DiplomaListBean;
import com.pelnoren.topstudent.bean.ability_level.DiplomaMothListBean;
import com.pelnoren.topstudent.view.activity.ability_level.DiplomaDetailActivity;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.diploma.DiplomaListAdapter;
import com.pelnoren.topstudent.view.diploma.DiplomaMonthAdapter;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyCertificateDiplomaFragment extends BaseLazyFragment<AbilityLevelGuidePresenter> implements MainView {
    @BindView(R.id.m_my_diploma_rv)
    RecyclerView mMyDiplomaRv;
    @BindView(R.id.m_total_text)
    CustomFontTextView mTotalText;
    private DiplomaListAdapter listAdapter;
    private ArrayList<DiplomaMothListBean.MonthScoreItem> monthList;
    @BindView(R.id.smart_refresh_layout_3)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cftv_tips)
    CustomFontTextView cftv_tips;
    private int mode = 0;
    /**
     * Backs the flat-list adapter, so a click position from that adapter indexes straight into
     * this list.
     */
    private ArrayList<DiplomaListBean.DiplomaListItem> diplomaList;
    /**
     * Shared by both loads and kept between calls. A month item click adds startTime and stopTime
     * here, and applyFilter removes them.
     */
    private HashMap<String, String> queryParams;
    private String totalTextValue;
    private ReminderDialog reminderDialog;
    /**
     * True while the month view is current. Each load sets it at its start, and refreshData2, both
     * callbacks and refreshRecyclerView read it.
     */
    private boolean monthMode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_certificate_diploma;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        presenter = new AbilityLevelGuidePresenter();
        presenter.attachView(this);
        diplomaList = new ArrayList<>();
        monthList = new ArrayList<>();
        queryParams = new HashMap<>();
        cftv_tips.setText("注：提交"+WordReplaceUtils.getPracticeLabel()+"后，"+WordReplaceUtils.getChannelShortName()+"将会在"+WordReplaceUtils.getPracticeLabel()+"截止后1小时内为您揭晓是否获奖，请耐心等待哦~");
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void refreshData2() {
        // Reloads the view that was loaded last, using the same map, so pulling to refresh after a
        // month click keeps that month's startTime and stopTime.
        if (!monthMode) {
            loadDiplomaList(queryParams);
        } else {
            loadMonthList(queryParams);
        }
    }

    public void applyFilter(int certificateType, int yearCode, int mode, int certificateScope, int practiceType) {
        this.mode = mode;
        queryParams.put("certificateType", String.valueOf(certificateType));
        queryParams.put("certificateScope", String.valueOf(certificateScope));
        queryParams.put("practiceType", String.valueOf(practiceType));
        queryParams.put("yearCode", String.valueOf(yearCode));
        // Dropping any month picked earlier keeps a new filter from staying narrowed to it. For
        // example, applyFilter(1, 5, 0, 2, 3) leaves the map as certificateType=1,
        // certificateScope=2, practiceType=3, yearCode=5 and loads the flat list.
        queryParams.remove("startTime");
        queryParams.remove("stopTime");
        // Mode 0 loads the flat list and any other value loads months. Clearing totalTextValue
        // makes refreshRecyclerView hide the total text in list view.
        if (mode == 0) {
            totalTextValue = "";
            loadDiplomaList(queryParams);
        } else {
            loadMonthList(queryParams);
        }
    }

    @Override
    public void onSuccess(Object data) {

    }


    private void loadDiplomaList(Map<String, String> params) {
        // This is set before the request so that a month response arriving later finds monthMode
        // false and is ignored.
        monthMode = false;
        ((AbilityLevelGuidePresenter) presenter).submitAbilityForm(new ApiListener() {
            @Override
            public void onError(Object o) {
                super.onError(o);
                // The refresh host is finished on errors as well, so the loading state ends
                // whatever the outcome.
                finishLoadingInRefreshHost(MyCertificateDiplomaFragment.this);
            }

            @Override
            public void onSuccess(Object o) {
                finishLoadingInRefreshHost(MyCertificateDiplomaFragment.this);
                // Skips stale data: if a month load started after this request, monthMode is true
                // and this list result is dropped.
                if (o != null && !monthMode) {
                    DiplomaListBean diplomaListBean = (DiplomaListBean) o;
                    diplomaList.clear();
                    if (diplomaListBean.appCertificateListDto != null) {
                        diplomaList.addAll(diplomaListBean.appCertificateListDto);
                    }
                    refreshRecyclerView();

                    // The reminder is shown only once, tracked by the IS_NATURE_USER flag
                    boolean natureUser = diplomaListBean.natureUser;
                    // The read defaults to true, so the reminder appears the first time a
                    // natureUser response arrives. The flag is written false before the dialog
                    // opens.
                    if (natureUser && ParentConfigCache.getInstance().readBoolean("IS_NATURE_USER", true)) {
                        ParentConfigCache.getInstance().putBoolean("IS_NATURE_USER", false);
                        showNatureUserReminder();
                    }
                }
            }
        }, params);
    }

    private void loadMonthList(HashMap<String, String> params) {
        monthMode = true;
        ((AbilityLevelGuidePresenter) presenter).submitChallengeForm(new ApiListener() {
            @Override
            public void onError(Object o) {
                super.onError(o);
                finishLoadingInRefreshHost(MyCertificateDiplomaFragment.this);
            }

            @Override
            public void onSuccess(Object o) {
                finishLoadingInRefreshHost(MyCertificateDiplomaFragment.this);
                if (o != null && monthMode) {
                    DiplomaMothListBean diplomaMothListBean = (DiplomaMothListBean) o;
                    // The server's total text is kept so refreshRecyclerView can show it above the
                    // month list.
                    totalTextValue = diplomaMothListBean.totalText;
                    monthList.clear();
                    if (diplomaMothListBean.list != null) {
                        monthList.addAll(diplomaMothListBean.list);
                    }
                    refreshRecyclerView();

                }
            }
        }, params);
    }

    private void refreshRecyclerView() {
        // Each rebuild makes a new empty view and a new adapter instead of updating the existing
        // one.
        XEmptyView emptyView = new XEmptyView(getActivity());
        emptyView.setStateImageResource(R.mipmap.img_no_data);
        emptyView.setStateText("空空如也，什么也没有");
        emptyView.setStateTextColor(AppUtils.getColorRes(R.color.color_white_alpha_50));
        if (!monthMode) {
            // After a month click the text is 本月 followed by that month's dateScore, for example
            // 本月3, and the month view shown just before left it visible.
            if (TextUtils.isEmpty(totalTextValue)) {
                mTotalText.setVisibility(View.GONE);
            } else {
                mTotalText.setText(totalTextValue);
            }
            listAdapter = new DiplomaListAdapter(R.layout.item_diploma_item1, diplomaList);

            mMyDiplomaRv.setAdapter(listAdapter);
            mMyDiplomaRv.setLayoutManager(new XLinearLayoutManager(getActivity()));
            listAdapter.setEmptyView(emptyView);
            listAdapter.bindToRecyclerView(mMyDiplomaRv);
            // Runs after listAdapter is assigned, because addFooterSpace adds the footer to that
            // field.
            addFooterSpace();

            listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped item is passed whole as the Serializable extra diplomaDetail, so
                    // its class must be Serializable or the cast throws.
                    startActivity(new Intent(getActivity(), DiplomaDetailActivity.class).putExtra("diplomaDetail", (Serializable) diplomaList.get(position)));
                }
            });

        } else {
            // The month view always shows the total text, even when the server sent none.
            mTotalText.setVisibility(View.VISIBLE);
            mTotalText.setText(totalTextValue);

            BaseQuickAdapter<DiplomaMothListBean.MonthScoreItem, BaseViewHolder> monthAdapter = new DiplomaMonthAdapter(R.layout.item_my_diploma_item2, monthList);


            mMyDiplomaRv.setAdapter(monthAdapter);
            mMyDiplomaRv.setLayoutManager(new XLinearLayoutManager(getActivity()));
            monthAdapter.setEmptyView(emptyView);
            monthAdapter.bindToRecyclerView(mMyDiplomaRv);


            monthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The month list is indexed by the same position the adapter reports, since
                    // monthList backs this adapter.
                    DiplomaMothListBean.MonthScoreItem monthScoreItem = monthList.get(position);
                    queryParams.put("startTime", monthScoreItem.startTime);
                    queryParams.put("stopTime", monthScoreItem.stopTime);
                    totalTextValue = "本月" + monthScoreItem.dateScore;
                    // Loading the flat list resets monthMode to false, so a later refresh reloads
                    // this month's list rather than the months.
                    loadDiplomaList(queryParams);
                }
            });
        }

    }

    private void addFooterSpace(){
        View footerView = getLayoutInflater().inflate(R.layout.rv_footer, null);

        // Gives the list 200dp of blank space at its end, converted to pixels, at full width.
        ViewGroup.LayoutParams firtLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(200.0F));
        footerView.setLayoutParams(firtLayoutParams);
        listAdapter.addFooterView(footerView);
    }

    private void showNatureUserReminder() {
        // The dialog is kept in reminderDialog so the right-button callback can dismiss it. The
        // left callback does nothing.
        reminderDialog = new ReminderDialog.Builder(getActivity())
                .titleSecondText("赶快加入本地"+ WordReplaceUtils.getTrainingSchoolLabel()+"吧，有机会获得专属奖状哦～")
                .rightButtonWidth(200.0F)
                .secondTextColor(Color.parseColor("#A9B2C8"))
                .rightText("知道啦")
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        reminderDialog.dismiss();
                    }
                })
                .showWithoutCancel()
                .build();
    }

}
