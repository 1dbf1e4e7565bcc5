/*
 * Shows one reward module's rewards as a paged list and lets the user claim a single reward, claim
 * all of them, or view what was already claimed, all through SignInPresenter. Fragment arguments
 * supply the module, a state that picks the claimed or unclaimed view, and an index that names
 * this page to the host StudyGiftCenterActivity. initView2 creates the presenter, builds the
 * adapter and registers the LiveData observers. After that, refreshData2 and loadMoreData request
 * pages and the observers render each reply. Each claim or record reply refreshes the home screen
 * and opens a reward dialog, and claims also update row status in place. An empty first page shows
 * an empty view whose button opens the practice screen matching the module.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.sign_in.RewardGetBean;
import com.pelnoren.topstudent.bean.sign_in.RewardListBean;
import com.pelnoren.topstudent.bean.sign_in.RewardModuleBean;
import com.pelnoren.topstudent.event.main.HomeRefreshEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.presenter.sign_in.SignInPresenter;
import com.pelnoren.topstudent.view.activity.ability_level.AbilityChallengeActivity;
import com.pelnoren.topstudent.view.activity.main.HomeAfterClassTrainActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainHomeActivity;
import com.pelnoren.topstudent.view.activity.preview.ClassBeforePreviewActivity;
import com.pelnoren.topstudent.view.activity.preview.PreviewPublicHomeActivity;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromoteHomeActivity;
import com.pelnoren.topstudent.view.activity.wrong_subject.WrongSubjectActivity;
import com.pelnoren.topstudent.view.activity.wrong_topic_book.WrongTopicBookHomeActivity;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.RewardGetCenterDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudyGiftCenterFragment extends BaseLazyFragment<SignInPresenter> implements BaseView {

    @BindView(R.id.smart_refresh_layout_3)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivGetReward)
    ImageView ivGetReward;
    /**
     * Defaults to the claimed view until the arguments override it. It chooses which list the
     * presenter fetches, which button image each row shows, and whether a row tap opens a claim
     * record or makes a claim.
     */
    int state = RewardModuleBean.STATE_RECEIVED;
    /**
     * Passed to the host activity so it can hide this page's hint and place the guide tip next to
     * this page.
     */
    int index = 0;

    BaseQuickAdapter adapter;
    /**
     * The next page number to request. initView2 and refreshData2 set it to 1, and a reply for
     * page 1 replaces the rows while later pages are appended.
     */
    int page;
    RewardGetCenterDialog rewardDialog;
    /**
     * Supplies practiceType for every request and practiceTypeName for the empty view. While it is
     * null, loadRewardData sends nothing.
     */
    RewardModuleBean rewardModule;
    /**
     * Set on the first non-empty page, so the guide tip is requested at most once for each
     * fragment instance.
     */
    private boolean guideShown;

    /**
     * Does nothing, and leaves the host open, unless ParentConfigCache holds an index home bean,
     * which is passed on under the key "IndexHomeBean".
     */
    private void openAbilityChallenge() {
        AbilityIndexHomeBean abilityIndexHomeBean = ParentConfigCache.getInstance().getAbilityIndexHomeBean();
        if (abilityIndexHomeBean == null) {
            return;
        }
        Intent intent = new Intent(getContext(), AbilityChallengeActivity.class);
        intent.putExtra("IndexHomeBean", abilityIndexHomeBean);
        startActivity(intent);
        // Like every open helper here, this finishes the host activity after starting the target,
        // so going back from the target skips the reward center.
        getActivity().finish();
    }

    private void openClassBeforePreview() {
        //课前预习
        startActivity(new Intent(getActivity(), ClassBeforePreviewActivity.class));
        getActivity().finish();
    }

    private void openHomeAfterClassTrain() {
        startActivity(new Intent(getActivity(), HomeAfterClassTrainActivity.class));
        getActivity().finish();
    }

    private void openPaperTrainHome() {
        //真题
        startActivity(new Intent(getActivity(), PaperTrainHomeActivity.class));
        getActivity().finish();
    }

    private void openPreviewPublicHome() {
        startActivity(new Intent(getActivity(), PreviewPublicHomeActivity.class));
        getActivity().finish();
    }

    private void openSpecialPromoteHome() {
        //专题提升
        startActivity(new Intent(getActivity(), SpecialPromoteHomeActivity.class));
        getActivity().finish();
    }

    private void openWrongSubject() {
        startActivity(new Intent(getActivity(), WrongSubjectActivity.class));
        getActivity().finish();
    }

    private void openWrongTopicBook() {
        //纠错周榜
        startActivity(new Intent(getActivity(),  WrongTopicBookHomeActivity.class));
        getActivity().finish();
    }

    /**
     * 隐藏当前页面活动提示
     */
    private void hideActivityMsg() {
        ((StudyGiftCenterActivity) getActivity()).hideMsg(index);
    }

    /**
     * Gives the base fragment the layout it drives for pull-to-refresh and load-more, which end up
     * calling refreshData2 and loadMoreData.
     */
    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Observers are bound to this fragment's lifecycle and need the presenter, so this must run
     * after the presenter is created in initView2. Each onSuccess first stops the refresh or
     * load-more animation.
     */
    private void observeData() {
        //领取奖励列表
        ((SignInPresenter) presenter).apiRewardListData.observeState(this, new StateDataObserver<PaginationBean<RewardListBean>>() {
            @Override
            protected void onSuccess(PaginationBean<RewardListBean> data) {
                finishRefreshing();
                // An empty reply on page 1 clears the rows, hides the claim-all button and shows
                // the empty view. On a later page it only returns, which keeps the loaded rows and
                // leaves page unchanged.
                if (data == null || CollectionUtils.isEmpty(data.list)) {
                    if (page == 1) {//无数据
                        ivGetReward.setVisibility(View.GONE);
                        adapter.setNewData(new ArrayList());
                        showEmptyView();
                    }
                    return;
                }
                if (page == 1) {
                    adapter.setNewData(data.list);
                } else {
                    adapter.addData(data.list);
                }
                // page moves on after every non-empty page, so it always names the next page to
                // fetch. Past the last page that request comes back empty and appends nothing.
                page++;
                // The claim-all button appears only in the unclaimed view and only once rows
                // exist. Later pages never hide it again.
                if (state == RewardModuleBean.STATE_UNRECEIVE && adapter.getData().size() > 0) {
                    ivGetReward.setVisibility(View.VISIBLE);
                }
                showStudyRewardGuide();
            }
        });
        //领取奖励记录
        ((SignInPresenter) presenter).apiRewardReceiveRecordData.observeState(this, new StateDataObserver<List<RewardGetBean>>() {
            @Override
            protected void onSuccess(List<RewardGetBean> data) {
                finishRefreshing();
                if (data == null) {
                    return;
                }
                // Only a non-null record list opens the dialog, and opening it also triggers the
                // home refresh.
                showRewardDialog(data, "已领取奖励");//领取记录
            }
        });
        //领取单个奖励
        ((SignInPresenter) presenter).apiRewardReceiveData.observeState(this, new StateDataObserver<List<RewardGetBean>>() {
            @Override
            protected void onSuccess(List<RewardGetBean> data) {
                finishRefreshing();
                if (data == null) {
                    return;
                }
                showRewardDialog(data, "获得奖励");
                // Marks each row whose practiceId matches a returned record as claimed (status 1),
                // then checks whether every row is claimed. For example, rows with status 1 and 0,
                // where the reply matches the second row, end as 1 and 1, so allOver stays true
                // and the button and hint are hidden. A row with status 3 keeps allOver false.
                boolean allOver = true;
                //更新领取状态
                for (RewardListBean item : (List<RewardListBean>) adapter.getData()) {
                    for (RewardGetBean record : data) {
                        if (item.practiceId == record.practiceId) {
                            item.status = 1;
                        }
                    }
                    if (item.status != 1) {
                        allOver = false;
                    }
                }
                adapter.notifyDataSetChanged();
                if (allOver) {
                    ivGetReward.setVisibility(View.GONE);
                    hideActivityMsg();
                }
            }
        });
        //领取全部奖励
        ((SignInPresenter) presenter).apiRewardReceiveAllData.observeState(this, new StateDataObserver<List<RewardGetBean>>() {
            @Override
            protected void onSuccess(List<RewardGetBean> data) {
                // Unlike the single-claim observer, this one hides the button and the host hint
                // without looking at the reply.
                finishRefreshing();
                showRewardDialog(data, "获得奖励");
                ivGetReward.setVisibility(View.GONE);
                // Every row is set to status 1 locally, except expired (status 3) rows.
                for (RewardListBean item : (List<RewardListBean>) adapter.getData()) {
                    if (item.status != 3) {
                        item.status = 1;
                    }
                }
                adapter.notifyDataSetChanged();
                hideActivityMsg();
            }
        });
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        // The presenter is created and attached here, before observeData, which reads its LiveData
        // fields.
        presenter = new SignInPresenter();
        presenter.attachView(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, rewardModule stays null and state and index keep their field
            // defaults. A missing int key yields 0 from getInt.
            rewardModule = (RewardModuleBean) bundle.getSerializable("RewardModuleBean");
            state = bundle.getInt("state");
            index = bundle.getInt("index");
        }
        adapter = new BaseQuickAdapter<RewardListBean, BaseViewHolder>(R.layout.item_study_gift_center) {

            @Override
            protected void convert(BaseViewHolder helper, RewardListBean item) {
                AppUtils.setHtmlText((TextView) helper.getView(R.id.tv_1), item.practiceInfo);
                // rewardSource 1, 2 and 3 each have a claimed/expired icon (status 1 or 3) and an
                // unclaimed icon. Any other rewardSource clears the icon.
                if (item.rewardSource == 1) {
                    if (item.status == 1 || item.status == 3) {
                        helper.setImageResource(R.id.ivIcon, R.mipmap.ic_exercise_expired);
                    } else {
                        helper.setImageResource(R.id.ivIcon, R.mipmap.ic_exercise);//未领取
                    }
                } else if (item.rewardSource == 2) {
                    if (item.status == 1 || item.status == 3) {
                        helper.setImageResource(R.id.ivIcon, R.mipmap.ic_video_expired);
                    } else {
                        helper.setImageResource(R.id.ivIcon, R.mipmap.ic_video);
                    }
                } else if (item.rewardSource == 3) {
                    if (item.status == 1 || item.status == 3) {
                        helper.setImageResource(R.id.ivIcon, R.mipmap.ic_videos_and_exercises_expired);
                    } else {
                        helper.setImageResource(R.id.ivIcon, R.mipmap.ic_videos_and_exercises);
                    }
                } else {
                    helper.setImageDrawable(R.id.ivIcon, null);
                }
                // Sends taps on each row's button to the child click listener set below.
                helper.addOnClickListener(R.id.ivGetReward);
                // The claimed view shows only expired (status 3) or received images. The unclaimed
                // view adds the claim image for any status other than 1 or 3.
                if (state == RewardModuleBean.STATE_RECEIVED) {
                    if (item.status == 3) {
                        helper.setImageResource(R.id.ivGetReward, R.mipmap.btn_expired);
                    } else {
                        helper.setImageResource(R.id.ivGetReward, R.mipmap.btn_received);
                    }
                } else {
                    if (item.status == 3) {//过期
                        helper.setImageResource(R.id.ivGetReward, R.mipmap.btn_expired);
                    } else if (item.status == 1) {
                        helper.setImageResource(R.id.ivGetReward, R.mipmap.btn_received);
                    } else {
                        helper.setImageResource(R.id.ivGetReward, R.mipmap.btn_receive_award);//领取
                    }
                }
            }
        };
        // In the claimed view, a tap asks for that row's claim record. Otherwise it claims the
        // row, unless the row is already claimed or has expired, in which case it only shows a
        // toast.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivGetReward) {
                    RewardListBean data = ((List<RewardListBean>) adapter.getData()).get(position);
                    if (state == RewardModuleBean.STATE_RECEIVED) {//领取记录
                        presenter.getRewardReceiveRecord(data.practiceId, data.practiceType, data.rankType);
                    } else {//领取奖励
                        if (data.status == 1 || data.status == 3) {
                            if (data.status == 1) {
                                AppUtils.showTextToast("您已领取");
                            } else {
                                AppUtils.showTextToast("已过期");
                            }
                        } else {
                            presenter.getRewardReceive(data.practiceId, data.practiceType, data.rankType);
                        }

                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Installs a plain empty view with no prompt or button. showEmptyView replaces it with the
        // module-specific one when page 1 comes back empty.
        PushNotificationHandler.setEmptyView(getContext(), recyclerView, adapter, XEmptyView.EmptyStateEnum.NO_DATA,
                XEmptyView.ImageEnum.NO_DATA_GRAY, XEmptyView.FontColorEnum.NETWORK_ERROR_GRAY
                , null, null, null);
        // Set before the first load so the first reply replaces the list.
        page = 1;
        observeData();
    }

    /**
     * The empty view shows a prompt and a button labelled with practiceTypeName. Its callback
     * compares that name with fixed titles and with titles built from WordReplaceUtils labels,
     * such as getPreClassLabel() followed by "预习", and opens the matching screen. A name that
     * matches none of them, or a null module, does nothing.
     */
    private void showEmptyView() {
        XEmptyView emptyView = PushNotificationHandler.setEmptyView(getContext(), recyclerView, adapter, XEmptyView.EmptyStateEnum.NO_DATA, XEmptyView.ImageEnum.NO_DATA_GRAY, XEmptyView.FontColorEnum.NETWORK_ERROR_GRAY
                , "还没有可领取的奖励，现在就去学习吧~", rewardModule != null ? rewardModule.practiceTypeName : null, new Callback() {
                    @Override
                    public void run() {
                        if (rewardModule != null) {
                            if ("能力挑战".equals(rewardModule.practiceTypeName)) {//跳转能力挑战
                                openAbilityChallenge();
                            } else if ("真题训练".equals(rewardModule.practiceTypeName)) {
                                openPaperTrainHome();
                            } else if ("专题提升".equals(rewardModule.practiceTypeName)) {
                                openSpecialPromoteHome();
                            } else if ("同步数学".equals(rewardModule.practiceTypeName)) {
                                openPreviewPublicHome();
                            } else if ((WordReplaceUtils.getPreClassLabel() + "预习").equals(rewardModule.practiceTypeName)) {
                                openClassBeforePreview();
                            } else if ((WordReplaceUtils.getAfterClassLabel() + WordReplaceUtils.getPracticeLabel()).equals(rewardModule.practiceTypeName)) {
                                openHomeAfterClassTrain();
                            } else if (WordReplaceUtils.getMistakeReinforceLabel().equals(rewardModule.practiceTypeName)) {
                                openWrongSubject();
                            } else if ("纠错周榜".equals(rewardModule.practiceTypeName)) {
                                openWrongTopicBook();
                            }
                        }
                    }
                });
        // Chooses the button image with the same comparisons as the callback above, so a new
        // module type must be added to both chains.
        if (rewardModule != null) {
            if ("能力挑战".equals(rewardModule.practiceTypeName)) {//跳转能力挑战
                emptyView.setImageButton(R.mipmap.btn_ability_challenge);
            } else if ("真题训练".equals(rewardModule.practiceTypeName)) {
                emptyView.setImageButton(R.mipmap.btn_zhenti_training);
            } else if ("专题提升".equals(rewardModule.practiceTypeName)) {
                emptyView.setImageButton(R.mipmap.btn_thematic_promotion);
            } else if ("同步数学".equals(rewardModule.practiceTypeName)) {
                emptyView.setImageButton(R.mipmap.btn_people_teach_mathematics);
            } else if ((WordReplaceUtils.getPreClassLabel() + "预习").equals(rewardModule.practiceTypeName)) {
                emptyView.setImageButton(R.mipmap.btn_preview_before_class);
            } else if ((WordReplaceUtils.getAfterClassLabel() + WordReplaceUtils.getPracticeLabel()).equals(rewardModule.practiceTypeName)) {
                emptyView.setImageButton(R.mipmap.btn_exercises_after_class);
            } else if (WordReplaceUtils.getMistakeReinforceLabel().equals(rewardModule.practiceTypeName)) {
                emptyView.setImageButton(R.mipmap.btn_wrong_question_reinforcement);
            } else if ("纠错周榜".equals(rewardModule.practiceTypeName)) {
                emptyView.setImageButton(R.mipmap.btn_error_correction_weekly_list);
            }
        }
        emptyView.setStateTextColor(AppUtils.getColorRes(R.color.color_CCCCCC));
        emptyView.setStateImageWidthHeight(142, 113);
    }

    /**
     * Left empty because replies arrive through the LiveData observers instead.
     */
    @Override
    public void onSuccess(Object response) {

    }

    /**
     * Claims every reward of the module's practiceType. In the shown code the button becomes
     * visible only after the list observer has received rows, and rows arrive only after
     * loadRewardData ran with a non-null rewardModule.
     */
    @OnClick(R.id.ivGetReward)
    public void onClickView(View view) {
        if (view.getId() == R.id.ivGetReward) {
            presenter.getRewardReceiveAll(rewardModule.practiceType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_gift_center;
    }

    /**
     * Uses page as it stands, because the list observer already moved it past the last page it
     * received.
     */
    @Override
    public void loadMoreData() {
        loadRewardData();
    }

    @Override
    public void refreshData2() {
        // Going back to page 1 makes the reply replace the rows instead of appending to them.
        page = 1;
        loadRewardData();
    }

    private void loadRewardData() {
        if (rewardModule == null) {
            return;
        }
        // The state argument decides whether the server returns claimed or unclaimed rewards.
        presenter.getRewardList(state, rewardModule.practiceType, page);
    }

    /**
     * Posts HomeRefreshEvent before building the dialog, so the home screen refreshes whether or
     * not the dialog is ever confirmed. The confirm listener and every popup callback are empty,
     * so the dialog only displays the rewards.
     */
    private void showRewardDialog(List<RewardGetBean> data, String title) {
        //EventBus通知刷新主页数据
        EventBus.getDefault().post(new HomeRefreshEvent());

        //展示奖励dialog
        rewardDialog = new RewardGetCenterDialog.Builder(getContext())
                .setRewards(data)
                .setTitle(title).setListener(new RewardGetCenterDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                    }
                })
                .show(new XPopupCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int position) {

                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int position, float positionOffset, boolean isOffsetPx) {

                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }
                })
                .build();

    }

    /**
     * The flag is set before the host type is checked, so a host that is not
     * StudyGiftCenterActivity never receives the tip, and the tip is not tried again.
     */
    private void showStudyRewardGuide() {
        if (guideShown) {
            return;
        }
        guideShown = true;
        if (getActivity() instanceof StudyGiftCenterActivity) {
            ((StudyGiftCenterActivity) getActivity()).showStudyRewardGuideTip(index, recyclerView);
        }
    }
}
