/*
 * Runs a prize-wheel draw screen. onRefresh sends five presenter requests, and the observers
 * registered in onApiData pass their results to the wheel view: the activity config, the shown
 * prizes, the user's draw count and bean balance, and two record lists. A tap on the wheel pointer
 * chooses a payment path (a stored draw or beans, with an optional confirmation dialog), deducts
 * the cost locally and asks the presenter for a draw. The draw result spins the wheel, and when
 * the spin ends a win or no-win dialog appears; closing that dialog calls onRefresh again. In a
 * separate path, the version-info result becomes a QR code and the share-count result builds a
 * share popup, whose card can be rendered to a bitmap and sent through the Umeng share SDK.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.event.TypeSourceEvent;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.BitmapUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.VersionRequests;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ParentSetting;
import com.pelnoren.topstudent.bean.login.CaptchaBean;
import com.pelnoren.topstudent.bean.sign_in.DrawActivityBean;
import com.pelnoren.topstudent.bean.sign_in.LotteryBean;
import com.pelnoren.topstudent.bean.sign_in.LotteryInventoryBean;
import com.pelnoren.topstudent.bean.sign_in.LotteryListBean;
import com.pelnoren.topstudent.bean.sign_in.RewardBean;
import com.pelnoren.topstudent.bean.sign_in.RewardRecordBean;
import com.pelnoren.topstudent.bean.sign_in.UserShareCountBean;
import com.pelnoren.topstudent.event.recharge.RechargeRefreshEvent;
import com.pelnoren.topstudent.event.sign_in.LotteryEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.sign_in.SignInPresenter;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;
import com.pelnoren.topstudent.view.custom.AbilitySievaView;
import com.pelnoren.topstudent.view.custom.WheelView;
import com.pelnoren.topstudent.view.dialog.LotterySuccessDialog;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;
import com.pelnoren.topstudent.view.dialog.SignInBeanDialog;
import com.pelnoren.topstudent.view.dialog.SignInDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 转盘游戏
 */
public class WheelGameActivity extends BaseMvpActivity<SignInPresenter> implements BaseView {
    /**
     * Shows the bean balance. Its text is set when inventory data arrives and again in
     * lotteryByBean after a local deduction.
     */
    @BindView(R.id.asv_score)
    AbilitySievaView asvScore;
    @BindView(R.id.wheel_view)
    WheelView mWheelView;
    @BindView(R.id.sign_in_share)
    LinearLayout mSignInShare;
    @BindView(R.id.share_root_view)
    ConstraintLayout mShareRootView;

    /**
     * Last outcome recorded by the storage-permission callback in shareImage; starts false.
     */
    boolean isHavePermission = false;//是否拥有权限
    UMShareListener umShareListener;//分享监听
    /**
     * Created only in initShareDialog once share-count data arrives; showShareDialog and
     * backgroundAlpha use it together with popupView.
     */
    PopupWindow sharePopup;
    View popupView;
    private ImageView qrImg;//分享二维码图片
    /**
     * Built in onSuccess from the version-info URL; showShareDialog does nothing while this or
     * qrImg is null.
     */
    private Bitmap bitmapQrcode;//二维码图片
    private CaptchaBean getVersionBean;
    /**
     * Latest draw result, set by the lotteryData observer just before the wheel spins and read in
     * onSpinFinished.
     */
    LotteryBean lotteryBean;
    /**
     * Activity config with threshold, consume type, prices and the current user's VIP flag; null
     * or missing drawActivity blocks drawing and the rule dialog.
     */
    LotteryListBean lotteryListBean;
    /**
     * Remaining draw count and bean total. Both are decremented locally before the server answers
     * and overwritten when fresh inventory arrives.
     */
    LotteryInventoryBean lotteryInventoryBean;
    /**
     * Prize list from the presenter; onPointerClick treats null as not loaded yet.
     */
    List<RewardBean> rewardBeanList;
    /**
     * Set true when a win dialog is shown. It is passed to the wheel with the next non-empty
     * global record list and then cleared, so only the first record update after a win carries the
     * reset flag.
     */
    private boolean isReset;//是否重置

    @Override
    public int getLayoutId() {
        return R.layout.activity_wheel_game;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        // When MyApplication.isStatusBarHeight is set the status bar is tinted; otherwise the
        // window goes fullscreen.
        if (MyApplication.isStatusBarHeight) {
            StatusBarKt.setStatusBarColor(this, R.color.color_1EA2FB, false, true);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The presenter must exist before onRefresh and onApiData run below, because both call
        // into it.
        mPresenter = new SignInPresenter(this);
        mWheelView.setActivity(this);
        initListener();
        // The result comes back through onSuccess as a CaptchaBean, whose URL becomes the share QR
        // code.
        VersionRequests.loadVersionInfo(this, 0, 0);
        mWheelView.setLuckDrawListener(new WheelView.LuckDrawListener() {
            @Override
            public void onPointerClick() {
                // A tap is ignored until all three observer-fed fields are loaded, so early taps
                // neither charge nor spin.
                if (rewardBeanList == null || lotteryInventoryBean == null || lotteryListBean == null || lotteryListBean.drawActivity == null) {
                    return;
                }
                // Threshold 2 marks a VIP-only activity; a non-VIP user gets the VIP prompt and no
                // draw is made.
                if (lotteryListBean.drawActivity.threshold == 2) {//会员可用
                    if (!lotteryListBean.currentUserIsVip) {//不是会员
                        showVipDialog();
                        return;
                    }
                }
                // Types 1 and 3 take the same path: use a stored draw while inventoryNumber is
                // above 0, otherwise pay with beans. For example, inventoryNumber 0 under type 1
                // goes to lotteryByBean. Any type other than 1, 2 or 3 does nothing.
                if (lotteryListBean.drawActivity.drawConsumeType == 1) {//优先消耗次数
                    if (lotteryInventoryBean.inventoryNumber > 0) {
                        lotteryByTimes();
                    } else {
                        lotteryByBean();
                    }
                } else if (lotteryListBean.drawActivity.drawConsumeType == 2) {//消耗学豆
                    lotteryByBean();
                } else if (lotteryListBean.drawActivity.drawConsumeType == 3) {//次数和学豆一起使用，优先次数
                    if (lotteryInventoryBean.inventoryNumber > 0) {
                        lotteryByTimes();
                    } else {
                        lotteryByBean();
                    }
                }
            }

            @Override
            public void onSpinFinished() {
                // lotteryBean was set by the lotteryData observer right before spinToLottery, so
                // it holds the result this spin showed.
                if (lotteryBean.isWin) {
                    // The win dialog opens 1.5 seconds after the wheel stops.
                    mWheelView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showLotterySuccessDialog(lotteryBean);
                        }
                    }, 1500);
                } else {
                    // The no-win dialog opens at once; its confirm button refreshes all data.
                    showLotteryFailDialog();
                }
            }
        });
        // Sends the five initial requests; onApiData then registers the observers that handle
        // their results.
        onRefresh();
        onApiData();
    }

    /**
     * 通过可用次数抽奖
     */
    private void lotteryByTimes() {
        if (lotteryListBean == null) {
            return;
        }
        if (lotteryListBean.drawActivity == null) {
            return;
        }
        //次数-1
        lotteryInventoryBean.inventoryNumber--;

        // The count was decremented locally before this request, so the draw is already used on
        // screen. The second argument 1 marks a draw paid by count, while lotteryByBean passes 2
        // for beans.
        mPresenter.getLottery(lotteryListBean.drawActivity.id, 1);

        // Posted sticky, so a subscriber that registers later still receives the latest draw
        // notice.
        EventBus.getDefault().postSticky(new LotteryEvent());
    }

    /**
     * 通过学豆抽奖
     */
    private void lotteryByBean() {
        if (lotteryListBean == null) {
            return;
        }
        if (lotteryListBean.drawActivity == null) {
            return;
        }
        // The price depends on the VIP flag in lotteryListBean. For example, with vipDrawPrice 5
        // and generalDrawPrice 10, a VIP pays 5 and others pay 10.
        int parConsumeBeans;//每次抽奖消耗的学豆
        if (lotteryListBean.currentUserIsVip) {
            parConsumeBeans = lotteryListBean.drawActivity.vipDrawPrice;
        } else {
            parConsumeBeans = lotteryListBean.drawActivity.generalDrawPrice;
        }

        //检索是否要显示消耗学豆数量提示
        boolean isNotShowCostBeanDialog = ParentConfigCache.getInstance().getParentSetting().isNotShowCostBeanDialog;

        // True only after the user ticked the checkbox in showCostBeanDialog; the draw then goes
        // ahead without confirmation.
        if (isNotShowCostBeanDialog) {
            //学豆不足
            int totalLearnBeans = lotteryInventoryBean.totalLearnBeans;
            // For example, a balance of 8 against a price of 10 shows the not-enough dialog with
            // no deduction. A zero balance is also refused when the price is 0.
            if (totalLearnBeans == 0 || totalLearnBeans < parConsumeBeans) {
                showBeanNotEnoughDialog();
                return;
            }
            //扣除学豆
            lotteryInventoryBean.totalLearnBeans -= parConsumeBeans;
            //更新UI显示
            asvScore.getTvScore().setText(AppUtils.formatCount(lotteryInventoryBean.totalLearnBeans));

            // The beans were deducted and the score label updated before the request, so the
            // balance drops immediately and is corrected by the next inventory refresh.
            mPresenter.getLottery(lotteryListBean.drawActivity.id, 2);

            EventBus.getDefault().postSticky(new LotteryEvent());
        } else {
            // The dialog takes over the balance check, the deduction and the draw request.
            showCostBeanDialog(parConsumeBeans);
        }
    }

    /**
     * 根据抽奖图列表，异步下载图片
     */
    private void initGameByRewardBeanList(final List<RewardBean> beanList) {
        // Bitmaps are downloaded one by one on a plain background thread and written into each
        // RewardBean. The list goes to the wheel right away, so rewardBitmap stays null for a
        // prize until its download finishes.
        new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < beanList.size(); i++) {
                    RewardBean bean = beanList.get(i);
                    bean.rewardBitmap = BitmapUtils.loadBitmapSync(BaseApplication.getAppContext(), bean.rewardPictureUrl);
                }
            }
        }.start();
        mWheelView.setRewardBeanList(beanList);
    }

    private void initListener() {
        // Only onStart acts: for WeChat and WeChat Moments it posts TypeSourceEvent(2, 2) on the
        // default bus. Result, error and cancel are ignored.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    EventBus.getDefault().post(new TypeSourceEvent(2, 2));
                }
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
    }

    /**
     * Runs each time share-count data arrives and replaces popupView, sharePopup and qrImg with
     * new instances.
     */
    private void initShareDialog(UserShareCountBean bean) {
        popupView = View.inflate(this, R.layout.pop_share_layout, null);
        sharePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This card is the area rendered to a bitmap and shared by every platform button.
        final View shareView = popupView.findViewById(R.id.share_vip_img_layout);
        qrImg = popupView.findViewById(R.id.qr_img);
        CustomFontTextView tvGift = popupView.findViewById(R.id.tv_gift);
        // WordReplaceUtils supplies the audience label that completes this caption.
        tvGift.setText("名" + WordReplaceUtils.getClassmateLabel() + "获得了");
        //平板时候调节对话框高度
        if (AppUtils.isPad(this)) {
            ConstraintLayout clShareVipImgLayout = popupView.findViewById(R.id.share_vip_img_layout);
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) clShareVipImgLayout.getLayoutParams();
            if (BaseApplication.isHighPad) {
                param.height = DensityUtils.dp2px(500);
                param.width = DensityUtils.dp2px(380);
            } else {
                param.height = DensityUtils.dp2px(500);
                param.width = DensityUtils.dp2px(350);
            }
            clShareVipImgLayout.setLayoutParams(param);

            LinearLayout llVipShareBottom = popupView.findViewById(R.id.ll_vip_share_bottom);
            ConstraintLayout.LayoutParams linearParam = (ConstraintLayout.LayoutParams) llVipShareBottom.getLayoutParams();
            linearParam.topMargin = DensityUtils.dp2px(400);
            llVipShareBottom.setLayoutParams(linearParam);
        }
        TextView mTvRewardConOne = popupView.findViewById(R.id.tv_share_vip_money);
        // The share count text comes straight from the server bean.
        mTvRewardConOne.setText(bean.shareCountStr);
        // Focusable and outside-touchable, so a tap outside or the back key closes the popup; that
        // in turn runs the alpha restore set in backgroundAlpha.
        sharePopup.setFocusable(true);
        sharePopup.setOutsideTouchable(true);
        // Every platform button follows the same steps: close the popup, check storage permission,
        // render the card, and share only if a bitmap was produced.
        popupView.findViewById(R.id.weixing_layout).setOnClickListener(new View.OnClickListener() {//微信
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
                if (shareImage(WheelGameActivity.this)) {//得到权限
                    UMImage image = childImageShare(shareView, WheelGameActivity.this);
                    if (image != null) {
                        new ShareAction(WheelGameActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(image)
                                .setCallback(umShareListener)
                                .share();
                    }
                }
            }
        });
        popupView.findViewById(R.id.weixin_friend_layout).setOnClickListener(new View.OnClickListener() {//微信朋友圈
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
                if (shareImage(WheelGameActivity.this)) {//得到权限
                    UMImage image = childImageShare(shareView, WheelGameActivity.this);
                    if (image != null) {
                        // WeChat Moments is the only target that also gets a caption, built from
                        // the channel name and mentor label.
                        new ShareAction(WheelGameActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withText(WordReplaceUtils.getChannelShortName() + "APP每日签到游戏领大奖，还不快来~已有66.66万名" + WordReplaceUtils.getMentorLabel() + "获得超值大奖")
                                .withMedia(image)
                                .setCallback(umShareListener)
                                .share();
                    }
                }
            }
        });
        popupView.findViewById(R.id.tv_qzone).setOnClickListener(new View.OnClickListener() {//qq空间
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
                if (shareImage(WheelGameActivity.this)) {//得到权限
                    UMImage image = childImageShare(shareView, WheelGameActivity.this);
                    if (image != null) {
                        new ShareAction(WheelGameActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(image)
                                .setCallback(umShareListener)
                                .share();
                    }
                }
            }
        });
        popupView.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {//qq好友
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
                if (shareImage(WheelGameActivity.this)) {//得到权限
                    UMImage image = childImageShare(shareView, WheelGameActivity.this);
                    if (image != null) {
                        new ShareAction(WheelGameActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(image)
                                .setCallback(umShareListener)
                                .share();
                    }
                }
            }
        });
        // Cancel only closes the popup; the dismiss listener restores the window alpha.
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
            }
        });
    }

    /**
     * On API 23 and above it requests WRITE_EXTERNAL_STORAGE and returns isHavePermission as it
     * stands when requestPermissionsWithRationale returns. Below API 23 it returns true, since
     * storage permission is granted at install.
     */
    public boolean shareImage(FragmentActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//读写权限
            PermissionUtils.requestPermissionsWithRationale(activity, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {//获得权限
                    isHavePermission = true;
                }

                @Override
                public void onDenied() {//拒绝获取权限
                    isHavePermission = false;
                    showToast("请授权存储权限后再次尝试");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return isHavePermission;
        }
        return true;
    }

    /**
     * 子view图片分享给好友
     */
    private UMImage childImageShare(View childView, FragmentActivity activity) {
        // The same bitmap is used as the main image and as its thumbnail, with SCALE compression.
        // If rendering yields null, a toast is shown and null is returned, and callers then skip
        // sharing.
        Bitmap bitmap = AppUtils.viewToBitmap(childView);
        if (bitmap != null) {
            final UMImage image = new UMImage(activity, bitmap);
            image.setThumb(new UMImage(activity, bitmap));
            image.compressStyle = UMImage.CompressStyle.SCALE;
            return image;
        }
        AppUtils.showTextToast("分享操作失败，请重试");
        return null;
    }

    /**
     * 去购买学豆
     */
    private void goBuyStudyBeansActivity() {
        startActivity(new Intent(this, BuyStudyBeansActivity.class));
    }

    /**
     * 去成为VIP
     */
    private void goVipActivity() {
        startActivity(new Intent(this, VipActivity2.class));
    }

    /**
     * Each observer handles one presenter LiveData. lotteryListData chains into a prize request,
     * and the draw and inventory observers drive the spin and the balance label.
     */
    private void onApiData() {
        mPresenter.myRewardRecordBeanListData.observeState(this, new StateDataObserver<List<RewardRecordBean>>() {
            @Override
            protected void onSuccess(List<RewardRecordBean> data) {
                // Null or empty lists are ignored, so the wheel keeps whatever records it showed
                // before.
                if (!CollectionUtils.isEmpty(data)) {
                    mWheelView.setMyRewardRecordList(data);
                }
            }
        });
        mPresenter.rewardRecordBeanListData.observeState(this, new StateDataObserver<List<RewardRecordBean>>() {
            @Override
            protected void onSuccess(List<RewardRecordBean> data) {
                if (!CollectionUtils.isEmpty(data)) {
                    mWheelView.setRewardRecordList(data, isReset);
                    isReset = false;
                }
            }
        });
        mPresenter.lotteryListData.observeState(this, new StateDataObserver<LotteryListBean>() {
            @Override
            protected void onSuccess(LotteryListBean data) {
                // Assigned even when null or without drawActivity, which makes onPointerClick and
                // showRuleDialog return early. Only a complete bean updates the wheel and requests
                // the shown prizes.
                lotteryListBean = data;
                if (data != null &&
                        data.drawActivity != null) {
                    mWheelView.setLotteryListBean(lotteryListBean);
                    mPresenter.getLotteryShowReward(data.drawActivity.id);
                }
            }
        });
        mPresenter.lotteryShowRewardData.observeState(this, new StateDataObserver<List<RewardBean>>() {
            @Override
            protected void onSuccess(List<RewardBean> data) {
                // Stored even when empty. An empty list gets past onPointerClick's null check, but
                // no wheel content is built from it.
                rewardBeanList = data;
                if (!CollectionUtils.isEmpty(data)) {
                    initGameByRewardBeanList(data);
                }
            }
        });
        mPresenter.lotteryData.observeState(this, new StateDataObserver<LotteryBean>() {

            @Override
            public boolean handleError(Throwable e) {
                if (e instanceof ApiException) {
                    if (((ApiException) e).getErrorCode() == 4004) {
                        onRefresh();
                    }
                }
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(LotteryBean data) {
                lotteryBean = data;
                // The wheel spins to this result and then calls onSpinFinished on the listener set
                // in initView.
                mWheelView.spinToLottery(lotteryBean);
            }
        });
        mPresenter.apiLotteryInventoryData.observeState(this, new StateDataObserver<LotteryInventoryBean>() {
            @Override
            protected void onSuccess(LotteryInventoryBean data) {
                lotteryInventoryBean = data;
                // Overwrites any local bean or count deduction with the server's totals.
                asvScore.getTvScore().setText(AppUtils.formatCount(lotteryInventoryBean.totalLearnBeans));
                mWheelView.setLotteryInventoryBean(data);
            }
        });
        mPresenter.userShareCountData.observeState(this, new StateDataObserver<UserShareCountBean>() {
            @Override
            protected void onSuccess(UserShareCountBean data) {
                if (data != null) {
                    // Each result rebuilds the share popup from scratch.
                    initShareDialog(data);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBalanceEvent(RechargeRefreshEvent event) {
        onRefresh();
    }

    @OnClick({R.id.ll_guaze_sign_in_rule, R.id.sign_in_share, R.id.asv_score, R.id.iv_guaze_sign_back})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.mWeChatShareView://分享弹窗
                showShareDialog();
                break;
            case R.id.mPointTopView://规则
                showRuleDialog();
                break;
            case R.id.asvScore://购买学豆
                goBuyStudyBeansActivity();
                break;
            case R.id.mWheelMask://返回
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The wheel is released before super.onDestroy.
        if (mWheelView != null) {
            mWheelView.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The redraw thread runs only while the screen is in the foreground; onResume restarts it.
        mWheelView.stopRedrawThread();
    }

    @Override
    public void onRefresh() {
        mPresenter.getMyRewardRecordList();
        mPresenter.getRewardRecordList();
        mPresenter.getLotteryList();
        mPresenter.getLotteryInventory();
        mPresenter.getUserShareCount();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // No pull-to-refresh layout is used, so this returns null.
        return null;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mWheelView.startRedrawThread();
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof CaptchaBean) {
            getVersionBean = (CaptchaBean) result;
            //生成分享二维码
            int size = DensityUtils.dp2px(this, 200);
            int qrColor = AppUtils.getColorRes(R.color.color_1EA2FB);
            int qrBackground = AppUtils.getColorRes(R.color.color_FFFFFF);
            bitmapQrcode = AppUtils.createQrCode(getVersionBean.url, size, size, "UTF-8", "L", String.valueOf(2), qrColor, qrBackground);
            finishLoad();
        }
    }

    SignInDialog signInDialog; //双按钮
    SignInBeanDialog signInBeanDialog; //双按钮-带勾选

    /**
     * 学豆不足提示框
     */
    private void showBeanNotEnoughDialog() {
        // The field is reassigned on each call so the callbacks dismiss the instance just built.
        // The right button also opens the bean purchase screen.
        signInDialog = new SignInDialog.Builder(this)
                .setChange(true)
                .setCallback(new SignInDialog.OnSignInActionListener() {
                    @Override
                    public void onLeftClick() {
                        signInDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        signInDialog.dismiss();
                        goBuyStudyBeansActivity();
                    }
                }).build();
        new XPopup.Builder(this).asCustom(signInDialog).show();
    }

    /**
     * 消耗的学豆提示框
     */
    private void showCostBeanDialog(final int parConsumeBeans) {
        // The right button saves the "don't show again" checkbox, checks the balance again,
        // deducts locally and requests a bean-paid draw. The left button only closes the dialog.
        signInBeanDialog = new SignInBeanDialog.Builder(this)
                .setTag("提 示")
                .setTitleFirstText("确定消耗" + parConsumeBeans + "学豆抽奖吗？")
                .setRightButtonRes(R.string.unknow)
                .setCallback(new SignInBeanDialog.OnSignInBeanActionListener() {
                    @Override
                    public void onLeftClick() {
                        signInBeanDialog.dismiss();
                    }

                    @Override
                    public void onRightClick(boolean isSelect) {
                        signInBeanDialog.dismiss();
                        if (lotteryListBean == null ||
                                lotteryListBean.drawActivity == null) {
                            return;
                        }
                        // Saving isSelect means that once it is ticked, later bean draws in
                        // lotteryByBean skip this dialog.
                        ParentSetting parentSetting = ParentConfigCache.getInstance().getParentSetting();
                        parentSetting.isNotShowCostBeanDialog = isSelect;
                        ParentConfigCache.getInstance().setParentSetting(parentSetting);
                        //判断学豆是否足够
                        boolean isVip = false;
                        // Here VIP status comes from the cached current student, where vipStatus 2
                        // counts as VIP.
                        if (ParentConfigCache.getInstance().getCurrentStudent().vipStatus == 2) {
                            isVip = true;
                        }
                        //总学豆
                        int totalLearnBeans = lotteryInventoryBean.totalLearnBeans;
                        // For example, a non-VIP with 8 beans against a general price of 10 gets
                        // the not-enough dialog and keeps all beans.
                        if ((totalLearnBeans < lotteryListBean.drawActivity.generalDrawPrice && !isVip) || (totalLearnBeans < lotteryListBean.drawActivity.vipDrawPrice && isVip)) {
                            //学豆不足
                            showBeanNotEnoughDialog();
                            return;
                        }

                        //扣除学豆
                        lotteryInventoryBean.totalLearnBeans -= parConsumeBeans;

                        // The beans were already subtracted from lotteryInventoryBean, so the next
                        // inventory result sets the true balance.
                        mPresenter.getLottery(lotteryListBean.drawActivity.id, 2);
                    }
                }).build();
        new XPopup.Builder(this).asCustom(signInBeanDialog).show();
    }

    LotterySuccessDialog ruleDialog;//规则

    private void showRuleDialog() {
        // The rule dialog opens only when activity config is loaded, since its text comes from
        // drawRule.
        if (lotteryListBean == null ||
                lotteryListBean.drawActivity == null) {
            return;
        }
        TextView tvContent = new CustomFontTextView(this);
        tvContent.setTextSize(14);
        tvContent.setGravity(Gravity.LEFT);
        tvContent.setPadding(0, DensityUtils.dp2px(30), 0, 0);
        tvContent.setTextColor(Color.parseColor("#D49F6F"));
        // drawRule is rendered as HTML into a left-aligned 14sp text view shown at content height
        // 200.
        AppUtils.setHtmlText(tvContent, lotteryListBean.drawActivity.drawRule);

        ruleDialog = new LotterySuccessDialog.Builder(this)
                .titleName("规 则")
                .listener(new LotterySuccessDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ruleDialog.dismiss();
                    }
                }).contentView(tvContent)
                .contentHeight(200)
                .build();
        new XPopup.Builder(this).asCustom(ruleDialog).show();
    }

    LotterySuccessDialog lotterySuccessDialog;//抽奖弹窗

    /**
     * 显示领取奖励的确认弹窗
     */
    private void showLotterySuccessDialog(LotteryBean bean) {
        // The tip and author rows are hidden when their text is empty, and the top block is hidden
        // when both are empty.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_lottery_reward, null);
        TextView tvRewardTips = view.findViewById(R.id.tv_reward_tips);
        if (!TextUtils.isEmpty(bean.rewardText)) {
            tvRewardTips.setText(bean.rewardText);
        } else {
            tvRewardTips.setVisibility(View.GONE);
        }
        TextView tvRewardReason = view.findViewById(R.id.tv_reward_reason);
        if (!TextUtils.isEmpty(bean.author)) {
            tvRewardReason.setText(bean.author);
        } else {
            view.findViewById(R.id.iv_reward_reason).setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bean.author) && TextUtils.isEmpty(bean.rewardText)) {
            view.findViewById(R.id.ll_reward_top).setVisibility(View.GONE);
        }
        LinearLayout llRewardBottom = view.findViewById(R.id.ll_reward_bottom);
        View mIncludeFirstView = LayoutInflater.from(this).inflate(R.layout.include_sample_reward_layout, null);
        ImageView mIvFirstImg = mIncludeFirstView.findViewById(R.id.iv_reward_one_img);
        TextView mTvFirstCount = mIncludeFirstView.findViewById(R.id.tv_reward_one_count);
        // The reward image uses a placeholder until Glide finishes loading it.
        GlideUtil.loadPlaceholderCenterInside(bean.reward.rewardPictureUrl, R.mipmap.icon_kotlin, mIvFirstImg);
        // For example, rewardNumber 3 with rewardType 2 becomes "+3" followed by a small day unit,
        // rewardType 3 adds a small count unit, and any other type shows just "+3".
        String rewardCount = "+" + bean.reward.rewardNumber;
        if (bean.reward.rewardType == 2) {//天数
            rewardCount += "<myfont size='" + DensityUtils.dp2px(10) + "'>天</myfont>";
        } else if (bean.reward.rewardType == 3) {//次数
            rewardCount += "<myfont size='" + DensityUtils.dp2px(10) + "'>次</myfont>";
        }
        AppUtils.setHtmlText(mTvFirstCount, rewardCount);
        llRewardBottom.addView(mIncludeFirstView);
        // Confirm only closes the dialog; the onDismiss callback below calls onRefresh, so any way
        // of closing it reloads the data.
        lotterySuccessDialog = new LotterySuccessDialog.Builder(this)
                .listener(new LotterySuccessDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        lotterySuccessDialog.dismiss();
                    }
                }).contentView(view)
                .popupInfo(new com.lxj.xpopup.interfaces.XPopupCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        // Returning false leaves back-key handling to the popup library's default.
                        return false;
                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int position, float offsetPercent, boolean upperHalf) {

                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        onRefresh();
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }
                })
                .show()
                .build();
        // Marks the next global record update to be passed to the wheel as a reset.
        isReset = true;
    }

    LotterySuccessDialog lotteryFailDialog;//抽奖弹窗

    /**
     * Unlike the win dialog, the refresh here is tied to the confirm button, not to dismissal.
     */
    private void showLotteryFailDialog() {
        TextView tvContent = new CustomFontTextView(this);
        tvContent.setText("没有中奖，不如换个姿势试试吧~");
        tvContent.setTextSize(14);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setPadding(0, DensityUtils.dp2px(30), 0, 0);
        tvContent.setTextColor(Color.parseColor("#D49F6F"));

        lotteryFailDialog = new LotterySuccessDialog.Builder(this)
                .listener(new LotterySuccessDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        lotteryFailDialog.dismiss();
                        onRefresh();
                    }
                }).contentView(tvContent)
                .build();
        new XPopup.Builder(this)
                .asCustom(lotteryFailDialog)
                .show();
    }

    /**
     * 显示二维码分享弹窗
     */
    private void showShareDialog() {
        // The popup exists only after share-count data arrives and the QR bitmap only after
        // version info, so until both are loaded the tap does nothing.
        if (qrImg != null && bitmapQrcode != null) {
            qrImg.setImageBitmap(bitmapQrcode);
        } else {
            return;
        }
        sharePopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f); //背景半透明
    }

    /**
     * 分享白背景透明
     *
     * @param bgAlpha 背景透明度
     */
    private void backgroundAlpha(Float bgAlpha) {
        // Dims the activity window while the popup shows. The dismiss listener, registered again
        // on each show, puts alpha back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    ReminderDialog reminderDialog;

    //弹出VIP提示
    private void showVipDialog() {
        // The dialog is shown by the builder call chain; the right button closes it and opens the
        // VIP screen.
        reminderDialog = new ReminderDialog.Builder(this)
                .titleSecondText("本资源只有VIP才能享受，现在就去成为VIP吧~")
                .rightButtonWidth(200)
                .rightText("成为VIP")
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        reminderDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        reminderDialog.dismiss();
                        goVipActivity();
                    }
                })
                .showWithoutCancel()
                .build();
    }
}
