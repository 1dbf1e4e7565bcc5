/*
 * Shows a student's invitation statistics (invitee count, rank, received and earned beans) and a
 * ranking list, and lets the user claim pending rewards through a chain of dialogs. initView
 * creates the presenter, fires three requests through getData and attaches state observers; each
 * observer's onSuccess fills the views or caches data in fields (rules, noReceiveRewardDataBean,
 * beansList). Click handlers and dialogs later read those cached fields. A successful claim
 * re-runs getData and opens a dialog listing the claimed rewards. The help and history dialogs
 * both lead back to the reward-pick dialog through rewardPick.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ActivityStack;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.sign_in.InviteBean;
import com.pelnoren.topstudent.bean.sign_in.NoReceiveRewardDataBean;
import com.pelnoren.topstudent.bean.sign_in.RewardGetBean;
import com.pelnoren.topstudent.bean.sign_in.StudentRankBean;
import com.pelnoren.topstudent.presenter.sign_in.SignInPresenter;
import com.pelnoren.topstudent.view.activity.main.RecommendAppActivity2;
import com.pelnoren.topstudent.view.dialog.BeansHistoryDialog;
import com.pelnoren.topstudent.view.dialog.InvitationHelpDialog;
import com.pelnoren.topstudent.view.dialog.InvitationRuleDialog;
import com.pelnoren.topstudent.view.dialog.RewardGetCenterDialog;
import com.pelnoren.topstudent.view.dialog.RewardPickBottomDialog;

import java.util.ArrayList;
import java.util.List;

//邀请用户
public class InvitationDetailActivity extends BaseMvpActivity<SignInPresenter> implements BaseView {

    /**
     * The history request asks only for page 1 with up to 30 entries; onLoadMore is empty and no
     * other page is requested.
     */
    private static final int pageNum = 1;
    private static final int pageSize = 30;
    @BindView(R.id.mTotalPeopleCount)
    CustomFontTextView mTotalPeopleCount;
    @BindView(R.id.mTotalRank)
    CustomFontTextView mTotalRank;
    @BindView(R.id.mTotalBeans)
    CustomFontTextView mTotalBeans;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.mHaveReminders)
    ImageView mHaveReminders;
    @BindView(R.id.mRewardIntroduce)
    ImageView mRewardIntroduce;
    @BindView(R.id.rv_rank)
    RecyclerView rvRank;
    @BindView(R.id.mInvitationFriendsBg)
    ImageView mInvitationFriendsBg;
    @BindView(R.id.mBottom)
    ConstraintLayout mBottom;


    /**
     * Raw-typed ranking adapter; initBottomView feeds it StudentRankBean lists.
     */
    BaseQuickAdapter baseQuickAdapter;
    BeansHistoryDialog historyDialog;
    InvitationHelpDialog invitationHelpDialog;


    private RewardGetCenterDialog rewardGetCenterDialog;
    /**
     * Latest pending-reward response; it stays null until getNoReceiveReward succeeds, and
     * rewardPick checks that before opening its dialog.
     */
    private NoReceiveRewardDataBean noReceiveRewardDataBean;
    private InvitationRuleDialog signInRuleDialog;
    /**
     * Starts empty, so the rules dialog shows empty text if opened before the user-index response
     * arrives.
     */
    private String rules = "";
    /**
     * Filled in place by the history observer and handed to the history dialog.
     */
    private List<RewardGetBean> beansList = new ArrayList<>();
    private String inviteHelp = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_friend;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist before getData and initObserver run, because both dereference
        // mPresenter.
        mPresenter = new SignInPresenter();
        // The requests go out before the observers are attached further down this method; their
        // results are handled by those observers.
        getData();
        // The custom myfont tag, sized to 12dp converted to pixels, renders the bracketed unit
        // smaller than the main title; AppUtils.setHtmlText interprets it.
        AppUtils.setHtmlText(tvTitle, "已领取/共获得<myfont size='" + DensityUtils.dp2px(12.0F) + "'>(学豆)</myfont>");
        AppUtils.setHtmlText(tvTitle2, "共邀请好友<myfont size='" + DensityUtils.dp2px(12.0F) + "'>(人)</myfont>");

        baseQuickAdapter = new BaseQuickAdapter<StudentRankBean, BaseViewHolder>(R.layout.item_rv_one_friend) {
            @Override
            protected void convert(BaseViewHolder holder, StudentRankBean item) {
                // Any rank of 3 or less gets an icon instead of a number: 1 maps to the first
                // icon, 2 to the second, and everything else, including 0 or negatives, to the
                // third.
                if (item.rank <= 3) {
                    holder.setImageResource(R.id.mIcon, item.rank == 1 ? R.mipmap.icon_sign_in_first : item.rank == 2 ? R.mipmap.icon_sign_in_two : R.mipmap.icon_sign_in_three);
                    holder.setVisible(R.id.mIcon, true);
                    holder.setVisible(R.id.mRankTv, false);
                } else {
                    holder.setVisible(R.id.mIcon, false);
                    holder.setVisible(R.id.mRankTv, true);
                    holder.setText(R.id.mRankTv, String.valueOf(item.rank));//排名
                }
                // The row whose stuId matches the current student gets a highlight name color;
                // every other row gets a grey one.
                if (ParentConfigCache.getInstance().getCurrentStudent().stuId==item.stuId) {
                    holder.setTextColor(R.id.mName, Color.parseColor("#32C5FF"));
                } else {
                    holder.setTextColor(R.id.mName, Color.parseColor("#909BAC"));
                }
                // The avatar loads from stuAvatar, with a default portrait chosen by sex as
                // placeholder.
                GlideUtil.loadPlaceholderCenterInside(item.stuAvatar
                        , AppUtils.getHeadPortraitRes(item.sex),
                        holder.getView(R.id.mHead));
                holder.setText(R.id.mName, item.stuName);//用户名
                holder.setText(R.id.mRewardBeans, String.valueOf(item.number));//学豆
            }
        };
        rvRank.setLayoutManager(new LinearLayoutManager(this));
        rvRank.setAdapter(baseQuickAdapter);
        rvRank.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls together with its parent container instead
        // of on its own.
        rvRank.setNestedScrollingEnabled(false);
        rvRank.setFocusableInTouchMode(false);

        initObserver();

        // On tablets, the background, bottom area and intro image get fixed dp sizes and margins.
        // On phones the layout's own sizes stay. The cast needs mRewardIntroduce's parent to be a
        // ConstraintLayout.
        boolean pad = AppUtils.isPad(this);
        if (pad) {
            ViewGroup.LayoutParams layoutParams = mInvitationFriendsBg.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(1000);
            mInvitationFriendsBg.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams1 = mBottom.getLayoutParams();
            layoutParams1.height = DensityUtils.dp2px(300);
            mBottom.setLayoutParams(layoutParams1);

            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) mRewardIntroduce.getLayoutParams();
            layoutParams2.width = DensityUtils.dp2px(600);
            layoutParams2.setMargins(0, 0, DensityUtils.dp2px(40), DensityUtils.dp2px(240));
            mRewardIntroduce.setLayoutParams(layoutParams2);
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    /**
     * Sends three independent requests whose results come back through the observers; it runs
     * again after each successful claim.
     */
    private void getData() {
        mPresenter.getUserIndex();
        mPresenter.getNoReceiveReward();
        mPresenter.getReceivedBeanHistory(pageNum, pageSize);
    }

    private void goRecommendAppActivity() {
        Intent intent = new Intent(this, RecommendAppActivity2.class);
        // The target activity reads isShowShare.
        intent.putExtra("isShowShare", true);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Removes this activity from the app's ActivityStack before normal back handling; the
        // on-screen back layout also routes here.
        ActivityStack.getInstance().removeActivity(this);
        super.onBackPressed();
    }

    @OnClick({R.id.rl_gift, R.id.mRecommendApp, R.id.reward_center_back_layout, R.id.mRule, R.id.mRuleInfo, R.id.mRuleHelp,
            R.id.mRewardIntroduce
    })
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.reward_center_back_layout:
                onBackPressed();
                break;
            case R.id.rl_gift:
                // A tap too soon after the previous one is dropped, so only one pick dialog opens.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                rewardPick();
                break;
            case R.id.mRule:
            case R.id.mRuleInfo:
            case R.id.mRuleHelp:
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // Passes whatever rules text is cached at tap time.
                initRulesDialog(rules);
                break;
            case R.id.mRecommendApp:
                goRecommendAppActivity();
                break;
            case R.id.mRewardIntroduce:
                startActivity(new Intent(mBaseActivity, GiftIntroduceActivity.class));
                break;
        }
    }


    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
    }

    /**
     * A null bean changes nothing. A null inviteData leaves the statistics as they are, but the
     * ranking is still updated.
     */
    private void initBottomView(InviteBean inviteBean) {
        if (inviteBean != null) {

            //是否有待领取的
            mHaveReminders.setVisibility(inviteBean.existsNoReceiveReward ? View.VISIBLE : View.GONE);
            if (inviteBean.inviteData != null) {
                InviteBean.InviteDataBean inviteData = inviteBean.inviteData;

                String totalPeopleCountStr = inviteData.totalInviteCount + "人";
                // The span runs from the suffix's index to the end, so only the suffix is
                // restyled. For example, 12 becomes "12人" and the span covers index 2 to 3, in
                // colour with size 10.
                SpannableString spanString = AppUtils.createTextSpan(totalPeopleCountStr, totalPeopleCountStr.indexOf("人"), totalPeopleCountStr.length(), Color.parseColor("#A9B2C8"), 10);
                mTotalPeopleCount.setText(spanString);

                //排名
                if (inviteData.inviteRank == null) {
                    // With no rank, zero invites shows "0" and any other count shows "999+".
                    if (inviteData.totalInviteCount == 0) {
                        mTotalRank.setText("0");
                    } else {
                        mTotalRank.setText("999+");
                    }
                } else {
                    mTotalRank.setText(inviteData.inviteRank + "");
                }

                String beforeTotalBeansStr = "";
                // The test finds k or w anywhere, case-insensitively, but always splits off the
                // last character. For example, "1.2k" becomes "1.2" followed by a small "k"; any
                // other string is used unchanged.
                if (inviteData.totalReceiveBeansFormat.toLowerCase().contains("k") || inviteData.totalReceiveBeansFormat.toLowerCase().contains("w")) {
                    String beforeTotalBeansStrNoWan = inviteData.totalReceiveBeansFormat.substring(0, inviteData.totalReceiveBeansFormat.length() - 1);
                    int textSize = DensityUtils.dp2px(12.0F);
                    beforeTotalBeansStr = beforeTotalBeansStrNoWan + "<myfont size='" + textSize + "'>" + inviteData.totalReceiveBeansFormat.substring(inviteData.totalReceiveBeansFormat.length() - 1) + "</myfont>";
                } else {
                    beforeTotalBeansStr = inviteData.totalReceiveBeansFormat;
                }

                String behindTotalBeansStr = "";
                if (inviteData.inviteTotalReceiveBeansFormat.toLowerCase().contains("k") || inviteData.inviteTotalReceiveBeansFormat.toLowerCase().contains("w")) {
                    String behindTotalBeansStrTemp = inviteData.inviteTotalReceiveBeansFormat.substring(0, inviteData.inviteTotalReceiveBeansFormat.length() - 1);
                    int textSize = DensityUtils.dp2px(12.0F);
                    behindTotalBeansStr = behindTotalBeansStrTemp + "<myfont size='" + textSize + "'>" + inviteData.inviteTotalReceiveBeansFormat.substring(inviteData.inviteTotalReceiveBeansFormat.length() - 1) + "</myfont>";
                } else {
                    behindTotalBeansStr = inviteData.inviteTotalReceiveBeansFormat;
                }

                // Received and earned totals are joined with a slash, matching the order in
                // tvTitle's label.
                String TotalBeansStr = beforeTotalBeansStr + "/" + behindTotalBeansStr;
                AppUtils.setHtmlText(mTotalBeans, TotalBeansStr);//已领取/共获得(学豆)
            }
            //排行榜
            if (!CollectionUtils.isEmpty(inviteBean.inviteRank)) {
                baseQuickAdapter.setNewData(inviteBean.inviteRank);
            }
        }
    }

    private void initObserver() {
        // Only success results are handled; other states fall to StateDataObserver's defaults.
        mPresenter.apiUserIndexDataBean.observeState(this, new StateDataObserver<InviteBean>() {
            @Override
            protected void onSuccess(InviteBean inviteBean) {
                if (inviteBean != null) {
                    initBottomView(inviteBean);

                    String strList = inviteBean.inviteRule;
                    // A response without rules keeps the previously cached text.
                    if (strList != null) {
                        rules = strList;
                    }
                }
            }
        });
        mPresenter.noReceiveReward.observeState(this, new StateDataObserver<NoReceiveRewardDataBean>() {
            @Override
            protected void onSuccess(NoReceiveRewardDataBean data) {
                // This cached response drives the pick dialog and the post-claim reward dialog;
                // inviteHelp feeds the help dialog.
                noReceiveRewardDataBean = data;
                inviteHelp = data.inviteHelp;//邀请帮助
            }
        });
        mPresenter.receivedBeanHistoryData.observeState(this, new StateDataObserver<NoReceiveRewardDataBean>() {
            @Override
            protected void onSuccess(NoReceiveRewardDataBean bean) {
                if (bean != null && bean.receivedBeanHistory != null) {
                    // The contents are replaced rather than appended, so the refetch after a claim
                    // does not duplicate history entries.
                    beansList.clear();
                    beansList.addAll(bean.receivedBeanHistory);
                }
            }
        });
        //领取后重新刷新一遍
        mPresenter.receiveRewardData.observeState(this, new StateDataObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // The dialog uses the pending rewards cached when this callback runs, the same
                // list the pick dialog offered, unless the refetch has already replaced it.
                getData();
                //展示领取后的弹窗
                showRewardGetDialog(noReceiveRewardDataBean.noReceiveRewards);
            }
        });
    }

    /**
     * 规则说明
     */
    private void initRulesDialog(String strs) {

        // The field holds the dialog so its listener can dismiss it.
        signInRuleDialog = new InvitationRuleDialog.Builder(this).setText(strs).setListener(new InvitationRuleDialog.OnGetItListener() {
            @Override
            public void onGetIt() {
                signInRuleDialog.dismiss();
            }
        }).show().build();
    }

    private void rewardPick() {
        // Without cached data, a tap only requests it and opens nothing; a later tap opens the
        // dialog once the response has been cached.
        if (noReceiveRewardDataBean == null) {
            mPresenter.getNoReceiveReward();
        } else {
            new RewardPickBottomDialog.Builder(this)
                    .setRewardData(noReceiveRewardDataBean)
                    .setListener(new RewardPickBottomDialog.PickListener() {
                        @Override
                        public void onHelp() {
                            showHelpDialog();
                        }

                        @Override
                        public void onGet() {
                            // The claim result arrives through the receiveRewardData observer,
                            // which refreshes and shows the success dialog.
                            mPresenter.getReceiveReward();
                        }

                        @Override
                        public void onRecord() {
                            showBeanRecordDialog();
                        }
                    }).show(new SimpleCallback()).build();
        }
    }


    /**
     * 学豆记录弹窗
     */
    private void showBeanRecordDialog() {
        // The field lets onBack dismiss the dialog; rewardPick then reopens the pick dialog so the
        // user returns where they came from.
        historyDialog = new BeansHistoryDialog.Builder(this)
                .setRewards(beansList)
                .setListener(new BeansHistoryDialog.OnBackListener() {
                    @Override
                    public void onBack() {
                        historyDialog.dismiss();
                        rewardPick();
                    }

                })
                .show()
                .build();
    }

    /**
     * 领取帮助弹窗
     */
    private void showHelpDialog() {
        // Shows the cached inviteHelp text, which is empty until a pending-reward response
        // arrives; back reopens the pick dialog through rewardPick.
        invitationHelpDialog = new InvitationHelpDialog.Builder(this)
                .setData(inviteHelp)
                .setListener(new InvitationHelpDialog.OnBackListener() {
                    @Override
                    public void onBack() {
                        invitationHelpDialog.dismiss();
                        rewardPick();
                    }

                })
                .show()
                .build();
    }

    /**
     * 领取成功弹窗
     */
    private void showRewardGetDialog(List<RewardGetBean> rewards) {

        rewardGetCenterDialog = new RewardGetCenterDialog.Builder(this)
                .setRewards(rewards)
                .setListener(new RewardGetCenterDialog.ConfirmListener() {
                    // Confirming adds no action of its own here.
                    @Override
                    public void onConfirm() {

                    }
                })
                .show(new SimpleCallback())
                .build();
    }

}
