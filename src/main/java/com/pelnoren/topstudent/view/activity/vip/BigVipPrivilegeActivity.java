/*
 * Shows a horizontal strip of privilege tabs above a pager with one detail page per privilege, and
 * keeps the strip's selection, the visible page and the bottom button in step. The privilege list
 * and the starting index come from the launching intent. The VIP status is requested once through
 * the presenter, and it decides both the button text and what a tap on the button does. Tab clicks
 * move the pager, and page changes mark the matching tab, scroll the strip, store the index in pos
 * and refresh the button. initView must fill the list and mark the starting item before initPage
 * builds both adapters.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.vip.BigVipPrivilegeBean;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.vip.VipStatusPresenter;
import com.pelnoren.topstudent.view.activity.inclass.InClassSubscribeActivity;
import com.pelnoren.topstudent.view.activity.main.MainAbilityActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainHomeActivity;
import com.pelnoren.topstudent.view.activity.preview.PreviewPublicHomeActivity;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromoteHomeActivity;
import com.pelnoren.topstudent.view.activity.wrong_topic_book.WrongTopicBookHomeActivity;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BigVipPrivilegeActivity extends BaseMvpActivity<VipStatusPresenter> implements BaseView {
    @BindView(R.id.recyclerView)RecyclerView recyclerView;
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.mtvOpenVip) MyTextView mtvOpenVip;

    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Stays null until the status response arrives; every check uses Boolean.TRUE.equals, so null
     * is treated the same as not being a VIP.
     */
    private Boolean isBigVip;
    private List<BigVipPrivilegeBean> privilegeList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> title = new ArrayList<>();
    /**
     * Index of the current privilege: it starts from the intent's "pos" extra (0 when that extra
     * is absent), is updated in onPageSelected, and is read by setButtonView and the button click.
     */
    private int pos;

    /**
     * The response object is cast to Boolean, and setButtonView then uses whatever pos holds at
     * the moment the response arrives.
     */
    private void apiCheckStuVipStatus() {
        mPresenter.requestVipStatus(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                isBigVip = (Boolean) obj;
                setButtonView();
            }
        });
    }

    private void initPage(){
        // This 4dp inset is applied only to unselected icons, so a selected icon fills its whole
        // box while unselected ones sit smaller inside it.
        int overall = DensityUtils.dp2px(4.0F);
        recyclerView.setLayoutManager(new XLinearLayoutManager(mBaseActivity, LinearLayoutManager.HORIZONTAL, false));
        baseQuickAdapter = new BaseQuickAdapter<BigVipPrivilegeBean, BaseViewHolder>(R.layout.activity_vip_privilege_big_item, privilegeList) {
            @Override
            protected void convert(BaseViewHolder helper, BigVipPrivilegeBean item) {
                // A selected item shows the mask and checkIcon; an unselected item hides the mask
                // and shows notCheckIcon.
                helper.setVisible(R.id.viewMask, item.isSelected);
                helper.setText(R.id.mtvTitle, item.description);
                GlideUtil.loadFitCenter(item.isSelected ? item.checkIcon : item.notCheckIcon, (ImageView) helper.getView(R.id.ivPicture));
                ImageView ivPicture = helper.getView(R.id.ivPicture);
                if(item.isSelected){
                    ivPicture.setPadding(0, 0, 0, 0);
                }else{
                    ivPicture.setPadding(overall, overall, overall, overall);
                }
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        // Once the adapter is bound, the strip is scrolled so the starting item sits at the left
        // edge with zero offset.
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, 0);

        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selection: every flag is cleared, the clicked one is set and all
                // rows redraw. setCurrentItem then fires onPageSelected when the page actually
                // changes, which updates pos and the button.
                for(BigVipPrivilegeBean itemData:privilegeList){
                    itemData.isSelected = false;
                }
                privilegeList.get(position).isSelected = true;
                adapter.notifyDataSetChanged();
                viewPager.setCurrentItem(position);
            }
        });

        // Builds one page per privilege and passes its bean under "data", the key
        // BigVipPrivilegeFragment reads. Each tab title is the bean's description.
        fragmentList.clear();
        for(int i = 0; i < privilegeList.size(); i++){
            BigVipPrivilegeBean data = privilegeList.get(i);
            Fragment fragment = new BigVipPrivilegeFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
            title.add(data.description);
        }
        FragmentTitlePagerAdapter pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), title, fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // Runs before the listener below is added, so no onPageSelected fires for the starting
        // page; initView has already marked that page's tab.
        viewPager.setCurrentItem(pos);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a tab click. Example: a swipe from page 0 to page 2 clears all flags,
                // selects item 2, sets pos to 2, scrolls item 2 to the strip's left edge and
                // recomputes the button text.
                for(BigVipPrivilegeBean itemData:privilegeList){
                    itemData.isSelected = false;
                }
                privilegeList.get(position).isSelected = true;
                baseQuickAdapter.notifyDataSetChanged();
                pos = position;
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                setButtonView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * For a VIP, page 0 shows "预约" plus the label from WordReplaceUtils, and any other page shows
     * "立即体验". When the status is false or still unknown, the button shows "立即开通大会员".
     */
    private void setButtonView() {
        // the VIP status stays unknown (null) until the request returns
        if (Boolean.TRUE.equals(isBigVip)) {
            if (pos == 0) {
                mtvOpenVip.setText("预约" + WordReplaceUtils.getQaLabel());
            }else{
                mtvOpenVip.setText("立即体验");
            }
        } else {
            mtvOpenVip.setText("立即开通大会员");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_privilege_big;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        // The presenter has to be attached before apiCheckStuVipStatus uses it.
        mPresenter = new VipStatusPresenter();
        mPresenter.attachView(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            pos = bundle.getInt("pos");
            // When the list extra is null or empty, privilegeList stays empty and both adapters
            // get no items.
            List<BigVipPrivilegeBean> list = (List<BigVipPrivilegeBean>) bundle.getSerializable("dataList");
            if(list != null && list.size() > 0){
                privilegeList.addAll(list);
            }
        }
        // The request starts before initPage runs. setButtonView is called only from its callback
        // and on page changes, so until then the button keeps its layout text.
        apiCheckStuVipStatus();
        // Marks the starting tab only when pos is in range. Example: pos 2 with 5 items passes 2
        // <= 4; with an empty list, 0 <= -1 fails and nothing is marked.
        if (pos <= privilegeList.size() - 1) {
            privilegeList.get(pos).isSelected = true;
        }
        initPage();
    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * The back icon and the open-VIP button both route here.
     */
    @OnClick({R.id.iv_back, R.id.mtvOpenVip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.mtvOpenVip:
                // A VIP is sent to the screen for the current page's privilege id. Ids 1 to 6 each
                // open one screen, id 1 also passes cardType 2, and any other id does nothing. A
                // non-VIP, or an unknown status, simply leaves the screen.
                if(Boolean.TRUE.equals(isBigVip)){
                    // Protects against an empty list, where pos 0 would be out of range.
                    if(pos < privilegeList.size()){
                        switch (privilegeList.get(pos).id){
                            case 1:
                                Bundle bundle = new Bundle();
                                bundle.putInt("cardType", 2);
                                startActivity(new Intent(mBaseActivity, InClassSubscribeActivity.class).putExtras(bundle));
                                break;
                            case 2:
                                startActivity(new Intent(mBaseActivity, PaperTrainHomeActivity.class));
                                break;
                            case 3:
                                startActivity(new Intent(mBaseActivity, WrongTopicBookHomeActivity.class));
                                break;
                            case 4:
                                startActivity(new Intent(mBaseActivity, MainAbilityActivity.class));
                                break;
                            case 5:
                                startActivity(new Intent(mBaseActivity, SpecialPromoteHomeActivity.class));
                                break;
                            case 6:
                                startActivity(new Intent(mBaseActivity, PreviewPublicHomeActivity.class));
                                break;
                        }
                    }
                }else{
                    onBackPressed();
                }
                break;
        }
    }
}
