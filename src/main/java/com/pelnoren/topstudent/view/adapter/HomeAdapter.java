/*
 * Renders the home list with two row kinds: a banner row holding a sized carousel and a headline
 * ticker, and a practice-management row of menu entries with count badges. setBannerList only
 * stores data that takes effect at the next bind, while setIndexHomeBean stores and rebinds at
 * once. Each bind of the management row refills menuViews and badgeViews, which updateNumber then
 * uses to refresh one badge while also writing the static TrainMenu.numbers array. Banner taps
 * open invitation screens or fetch a menu config whose answer picks between a toast and a web
 * page. showGuide overlays a three-step highlight tour until it has been dismissed once.
 */
package com.pelnoren.topstudent.view.adapter;

import android.content.Intent;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseWebActivity;
import com.norbelix.app.library.bean.GuideTipBean;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.VipRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.enum_obj.MenuConfigInfoEnum;
import com.pelnoren.topstudent.bean.main.BannerBean;
import com.pelnoren.topstudent.bean.main.IndexHomeBean;
import com.pelnoren.topstudent.bean.vip.MenuConfigInfoBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.event.main.TypeIndexNumberEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.view.activity.sign_in.InvitationAwardActivity;
import com.pelnoren.topstudent.view.activity.sign_in.InvitationDetailActivity;
import com.pelnoren.topstudent.view.signin.GridMenuAdapter.OnMenuClickListener;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.view.HightLightView;

/**
 * 首页adapter
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeItemEntity, BaseViewHolder> {

    /**
     * Host used for screen metrics, dp conversion, starting screens and the guide overlay; the
     * banner tap handler checks it for null before launching anything.
     */
    private FragmentActivity activity;
    /**
     * Carousel taken from the most recently bound banner row; replaced on every bind of that row.
     */
    private Banner banner;
    /**
     * Set by setBannerList; while null the banner row is still sized but gets no adapter,
     * indicator, tap handling or ticker.
     */
    private List<BannerBean> bannerList;
    /**
     * menuViews and badgeViews are collected again from each bound practice-management row.
     * Their indices line up with TrainMenu.titles and TrainMenu.numbers.
     */
    private List<View> menuViews = new ArrayList<>();
    private List<TextView> badgeViews = new ArrayList<>();
    /**
     * Latest home payload; null until setIndexHomeBean receives a non-null value, and while null
     * the ticker, the promotion marker and the wrong-report block are left as laid out.
     */
    private IndexHomeBean indexHomeBean;
    private HomePresenter presenter;
    /**
     * Marquee container from the last bound banner row, handed out by getHeaderLayout; null before
     * that row is first bound.
     */
    private LinearLayout headerLayout;
    /**
     * Receives taps on the management row's menu entries; when null, those taps do nothing.
     */
    private OnMenuClickListener listener;

    /**
     * Layouts are registered for the banner type and the second management type only, so the data
     * list is expected to hold rows of those two types.
     */
    public HomeAdapter(FragmentActivity activity, HomePresenter presenter, List<HomeItemEntity> data, OnMenuClickListener listener) {
        super(data);
        this.activity = activity;
        this.presenter = presenter;
        addItemType(HomeItemEntity.ITEM_TYPE_HOME_BANNER, R.layout.item_home_banner_cl);
        addItemType(HomeItemEntity.ITEM_TYPE_HOME_FUNCTION_MODULE_MANAGE2, R.layout.item_home_function_manage2);

        this.listener = listener;
    }

    /**
     * Acts on a server menu config: a status or freeStatus of 2 shows its notice text as a toast
     * and stops; otherwise the enum attached by loadMenuConfig picks the branch, and a BANNER
     * request opens the URL of the BannerBean stored in obj.
     */
    private void handleMenuConfig(MenuConfigInfoBean menuConfigInfo) {
        // Either flag alone blocks the action, e.g. status 1 with freeStatus 2 still only shows
        // the toast.
        if (menuConfigInfo.status == 2 || menuConfigInfo.freeStatus == 2) {
            AppUtils.showTextToast(menuConfigInfo.noticeMsg);
        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.BANNER.value) {
            // In this adapter BANNER is requested only from the banner tap handler, which passes
            // its BannerBean as obj, so the cast matches.
            openBanner((BannerBean) menuConfigInfo.obj);
        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.LAMP.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.EXAM_ENTER.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.REAL_ENTER.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.SPECIAL_ENTER.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.SYNCHRO_ENTER.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.PREVIEW_ENTER.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.AFTER_CLASS_EXAMINE.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.ERROR_SOLIDIFY.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.ERROR_LIST.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.ONEKEY_EXAMINE.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.SUBSCRIBE.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.MORE.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.STUDY_SUMMARY.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.PERSONAL_INFO.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.DEVICE_MANAGE.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.ABILITY_ENTER.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.CERTIFICATE_ENTER.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.ORDER_ENTER.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.REWARD_ENTER.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.CURRENCY_ENTER.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.VIP_ENTER.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.MODIFY_PASSWORD.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.VERSION_ENTER.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.FEEDBACK_ENTER.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.PROBLEM_DIAGNOSIS.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.PRIVACY_SECURITY.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.RECOMMEND_APP.value) {

        } else if (menuConfigInfo.infoEnum.value == MenuConfigInfoEnum.LEARNING_BEAN.value) {

        }
    }

    /**
     * Shows the badge only for positive numbers and caps its text, e.g. 5 shows "5", 150 shows
     * "99+", and 0 or a negative hides it; a null view, as in the first two badge slots, is
     * ignored.
     */
    private void setBadgeCount(TextView tvCount, int number) {
        if (tvCount != null) {
            tvCount.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
            if (number > 99) {
                tvCount.setText("99+");
            } else {
                tvCount.setText(String.valueOf(number));
            }
        }
    }

    /**
     * Asks the server for the config of menu.code, then tags the reply with the menu and its
     * payload so handleMenuConfig knows which entry was tapped and what to open.
     */
    public void loadMenuConfig(MenuConfigInfoEnum menu, Object obj) {
        VipRequests.getMenuConfigInfo(new ApiListener() {

            @Override
            public void onError(Object error) {
                // Nothing beyond the base listener's handling runs on failure, so this adapter
                // neither navigates nor toasts.
                super.onError(error);
            }

            @Override
            public void onSuccess(Object data) {
                // The reply is cast to MenuConfigInfoBean; infoEnum and obj are overwritten here
                // on the client before handling.
                MenuConfigInfoBean menuConfigInfo = ((MenuConfigInfoBean) data);
                menuConfigInfo.infoEnum = menu;
                menuConfigInfo.obj = obj;
                handleMenuConfig(menuConfigInfo);
            }

        }, menu.code);
    }

    /**
     * Binds a row by its view type; views from the banner row are also kept in fields so
     * getHeaderLayout and getMarqueeView can return them later.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeItemEntity item) {
        switch (helper.getItemViewType()) {
            case HomeItemEntity.ITEM_TYPE_HOME_BANNER:
                banner = helper.getView(R.id.banner);
                headerLayout = helper.getView(R.id.ll_marquee);
                // Banner width is the screen minus 18 dp per side, e.g. a 1080 px screen at
                // density 3 loses 108 px, leaving 972 px.
                int screenWidth = DensityUtils.getScreenWidth(activity);
                int hMargin = DensityUtils.dp2px(activity, 18 * 2);
                int bannerWidth = screenWidth - hMargin;
                int w = bannerWidth;
                // Tablets use a wider inset of 78 dp per side when isHighPad is set, otherwise 68
                // dp per side.
                if (AppUtils.isPad(mContext)) {
                    int horizontalPadding = DensityUtils.dp2px(activity, BaseApplication.isHighPad ? 78 * 2 : 68 * 2);
                    bannerWidth = screenWidth - horizontalPadding;
                    w = bannerWidth;
                }
                // Height keeps a 160:350 ratio to the inset width, e.g. 972 px wide gives 972 *
                // 160 / 350 = 444.34, truncated to 444 px.
                int bannerHeight = (int) ((float) (w * 160f / 350f));
                ViewGroup.LayoutParams params = banner.getLayoutParams();
                // The view itself spans the full screen width; only its height follows the inset
                // width.
                params.width = screenWidth;
                params.height = bannerHeight;
                banner.setLayoutParams(params);

                // Without banner data the carousel stays empty, and the headline ticker is skipped
                // too because it is set up inside this check.
                if (bannerList != null) {
                    banner.setAdapter(new HomeBannerAdapter(bannerList));
                    banner.setIndicator(new CircleIndicator(activity));
                    banner.setIndicatorWidth(DensityUtils.dp2px(activity, 6), DensityUtils.dp2px(activity, 12));
                    banner.setIndicatorHeight(DensityUtils.dp2px(activity, 4));
                    banner.setIndicatorSelectedColorRes(R.color.color_3a3a3a);
                    banner.setIndicatorNormalColorRes(R.color.color_ffffff);
                    banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // Uses the globally cached home payload, not this adapter's
                            // indexHomeBean field, to decide whether invitations are enabled.
                            IndexHomeBean value = ParentConfigCache.getInstance().getIndexHomeBean();
                            BannerBean bannerBean = (BannerBean) data;
                            // Routing: invitations enabled with type 2 opens the award page with
                            // the banner URL; type 1 opens the invitation detail page whatever the
                            // invitation status; anything else, including type 2 with invitations
                            // off, goes through the server menu config.
                            if (value.invitationStatus == 1 && bannerBean.type == 2) {
                                if (activity != null) {
                                    // The screen is launched only when checkLoginState returns
                                    // true.
                                    if (PushNotificationHandler.checkLoginState(activity, false, true, true)) {
                                        Intent intent = new Intent(BaseApplication.getAppContext(), InvitationAwardActivity.class);
                                        intent.putExtra("key_load_url", bannerBean.url);
                                        activity.startActivity(intent);
                                    }
                                }
                            } else if (bannerBean.type == 1) {
                                if (activity != null) {
                                    if (PushNotificationHandler.checkLoginState(activity, false, true, true)) {
                                        activity.startActivity(new Intent(activity, InvitationDetailActivity.class));
                                    }
                                }
                            } else {
                                loadMenuConfig(MenuConfigInfoEnum.BANNER, bannerBean);
                            }
                        }
                    });
                    banner.start();
                    if (indexHomeBean != null) {
                        // Ticker lines are each headline's content in list order; when isListEmpty
                        // reports the list empty, the ticker is not touched.
                        if (!FormatUtils.isListEmpty(indexHomeBean.examSystemMessageHeadlinesList)) {
                            List<String> msgList = new ArrayList<>();
                            for (int i = 0; i < indexHomeBean.examSystemMessageHeadlinesList.size(); i++) {
                                msgList.add(indexHomeBean.examSystemMessageHeadlinesList.get(i).content);
                            }
                            // Stored in a field for getMarqueeView; it stays null until a banner
                            // row with banner data and headlines is bound.
                            marqueeView = helper.getView(R.id.marquee_view);
                            SimpleMF factory = new SimpleMF(activity);
                            factory.setData(msgList);
                            marqueeView.setMarqueeFactory(factory);
                            marqueeView.startFlipping();
                        }
                    }
                }
                break;

            case HomeItemEntity.ITEM_TYPE_HOME_FUNCTION_MODULE_MANAGE2:
                TextView titleTv = helper.getView(R.id.tv_manage_title);
                titleTv.setText(item.getTitle());
                // The item's icon goes to the left of the title; the text set just before is then
                // replaced by the academic management label.
                titleTv.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
                ((CustomFontTextView) helper.getView(R.id.tv_one_key_train)).setText("一键" + WordReplaceUtils.getPracticeLabel());
                ((CustomFontTextView) helper.getView(R.id.tv_after_class)).setText(WordReplaceUtils.getAfterClassLabel() + WordReplaceUtils.getPracticeLabel());
                ((CustomFontTextView) helper.getView(R.id.tv_manage_title)).setText(WordReplaceUtils.getAcademicManagementLabel());
                ((CustomFontTextView) helper.getView(R.id.tv_wrong_consolidate)).setText(WordReplaceUtils.getMistakeReinforceLabel());
                ((CustomFontTextView) helper.getView(R.id.tv_wrong_list)).setText(WordReplaceUtils.getMistakeBookLabel());
                // Only rows in the practice-management state get click targets, menu lists, badges
                // and the animation; the default list in HomeItemEntity creates its management row
                // in that state.
                if (item.getState() == HomeItemEntity.HOME_FUNCTION_MODULE_PRACTICE_MANAGE) {
                    // These child clicks go to the base adapter's child click listener, separately
                    // from the menu taps wired further down.
                    helper.addOnClickListener(R.id.ll_question_search);
                    helper.addOnClickListener(R.id.ll_help);
                    helper.addOnClickListener(R.id.tv_exam_decoding);
                    helper.addOnClickListener(R.id.tv_copy_exercises);
                    helper.addOnClickListener(R.id.rl_sign);
                    // Clearing drops views from any earlier bind, so updateNumber never writes to
                    // a stale holder's badges.
                    menuViews.clear();
                    if (menuViews.size() == 0) {
                        menuViews.add(helper.getView(R.id.tv_train_element_promotion));
                        menuViews.add(helper.getView(R.id.tv_train_clear));
                        menuViews.add(helper.getView(R.id.rl_train_ahead));
                        menuViews.add(helper.getView(R.id.rl_train_after));
                        menuViews.add(helper.getView(R.id.rl_train_wrong_consolidate));
                        menuViews.add(helper.getView(R.id.rl_train_wrong_list));
                        menuViews.add(helper.getView(R.id.rl_train_wrong));
                    }
                    badgeViews.clear();
                    if (badgeViews.size() == 0) {
                        // Slots 0 and 1 have no badge view and hold null only to keep the indices
                        // aligned.
                        badgeViews.add(null);
                        badgeViews.add(null);
                        badgeViews.add(helper.getView(R.id.tv_rl_train_ahead_new));
                        badgeViews.add(helper.getView(R.id.tv_rl_train_after_new));
                        badgeViews.add(helper.getView(R.id.tv_rl_train_wrong_consolidate_new));
                        badgeViews.add(helper.getView(R.id.tv_rl_train_wrong_list_new));
                        badgeViews.add(helper.getView(R.id.tv_rl_train_wrong_new));
                    }

                    // Starts at 1 and slot 1 is null, so badges 2 to 6 are refreshed from the
                    // stored counts, e.g. numbers[3] = 120 shows "99+" on the after-class badge.
                    for (int m = 1; m < HomeItemEntity.TrainMenu.numbers.length; m++) {
                        setBadgeCount(badgeViews.get(m), HomeItemEntity.TrainMenu.numbers[m]);
                    }
                    if (indexHomeBean != null) {
                        // Each view is shown only when its payload flag reports new content, and
                        // hidden otherwise.
                        helper.setGone(R.id.tv_train_element_promotion_new, indexHomeBean.hasNewSpecialElevate);
                        helper.setGone(R.id.ll_train_wrong, indexHomeBean.hasNewWrongWeekReport);
                        LinearLayout llWrong = helper.getView(R.id.ll_train_wrong);
                        if (indexHomeBean.hasNewWrongWeekReport) {
                            // When a new weekly report exists, the block moves up 3 dp over one
                            // second and back, repeating indefinitely; each bind creates a fresh
                            // animation in the field.
                            animation = new TranslateAnimation(0, 0, 0, -DensityUtils.dp2px(3));//表示view沿着yAxis轴运动。
                            animation.setDuration(1000);
                            animation.setRepeatCount(Animation.INFINITE);
                            animation.setRepeatMode(Animation.REVERSE);
                            llWrong.setAnimation(animation);
                            animation.start();//启动动画
                        } else {
                            // Otherwise any movement started by an earlier bind is stopped.
                            if (llWrong != null) {
                                llWrong.clearAnimation();
                            }
                        }
                    }

                    // Each entry reports the row state, its index and the title at that index,
                    // e.g. tapping the fourth view reports index 3 with TrainMenu.titles[3].
                    for (int l = 0; l < menuViews.size(); l++) {
                        // Copies the loop index into an effectively final local so the anonymous
                        // listener can capture it.
                        int finalL = l;
                        menuViews.get(l).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onMenuItemClick(item.getState(), finalL, HomeItemEntity.TrainMenu.titles[finalL]);
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Latest animation created for the wrong-report block; replaced on each bind that shows it.
     */
    private TranslateAnimation animation;

    /**
     * Returns the marquee container of the last bound banner row, or null before one has been
     * bound.
     */
    public View getHeaderLayout() {
        return headerLayout;
    }

    public SimpleMarqueeView getMarqueeView() {
        return marqueeView;
    }

    private SimpleMarqueeView marqueeView;

    /**
     * Kept in a field so the button listener created inside the next-step callback can advance the
     * same overlay.
     */
    HighLight highLight;

    /**
     * Shows a three-step highlight tour over viewContent unless the stored guide flag says it was
     * already seen; the flag is saved only when the overlay is removed.
     */
    public void showGuide(ViewGroup viewContent, RecyclerView recyclerView) {
        if (GuideConfig.getInstance().getGuideTip().isShowMainHomeGuideTip) {
            return;
        }
        // With autoRemove off and touches intercepted, steps advance only through each tip's
        // tv_know button.
        highLight = new HighLight(activity)
                .autoRemove(false)
                .intercept(true)
                .enableNext()
                .anchor(viewContent)
                .addHighLight(R.id.tv_train_ahead_guide, R.layout.info_gravity_below_left, aboveCallback, null)
                .addHighLight(R.id.tv_special_promote_new, R.layout.info_gravity_top_left, aboveOffsetCallback, null)
                .addHighLight(R.id.tv_subject_help_new, R.layout.info_gravity_above_left, aboveCallback, null)
                .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                    @Override
                    public void onRemove() {
                        GuideTipBean guideTip = GuideConfig.getInstance().getGuideTip();
                        guideTip.isShowMainHomeGuideTip = true;
                        GuideConfig.getInstance().setGuideTip(guideTip);
                    }
                })
                .setOnShowCallback(new HighLightInterface.OnShowCallback() {
                    @Override
                    public void onShow(HightLightView hightLightView) {

                    }
                })
                .setOnNextCallback(new HighLightInterface.OnNextCallback() {
                    @Override
                    public void onNext(HightLightView hightLightView, View targetView, View tipView) {
                        // A step without a tip view gets no button wiring.
                        if (tipView == null) {
                            return;
                        }
                        // When the tv_subject_help_new step comes up, the list jumps to position 1
                        // and then scrolls another 100 dp down.
                        if (targetView.getId() == R.id.tv_subject_help_new) {
                            recyclerView.scrollToPosition(1);
                            recyclerView.smoothScrollBy(0, DensityUtils.dp2px(100));
                        }
                        View viewNext = tipView.findViewById(R.id.tv_know);
                        viewNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                highLight.next();
                            }
                        });
                    }
                });
        highLight.show();
    }

    /**
     * Places a tip below its target: the top margin is the target's bottom edge, top plus height,
     * plus the callback offset.
     */
    OnBaseCallback belowCallback = new OnBaseCallback() {
        @Override
        public void getPosition(float rectF, float parentY, RectF rectF1, HighLight.MarginInfo marginInfo) {
            marginInfo.rightMargin = 0;
            marginInfo.topMargin = rectF1.top + rectF1.height() + offset;
        }
    };

    /**
     * Places a tip above its target: the bottom margin is parentY plus the target height plus
     * offset, with the left margin pinned to 0.
     */
    OnBaseCallback aboveCallback = new OnBaseCallback() {
        @Override
        public void getPosition(float rectF, float parentY, RectF rectF1, HighLight.MarginInfo marginInfo) {
            marginInfo.leftMargin = 0;
            marginInfo.bottomMargin = parentY + rectF1.height() + offset;
        }
    };

    /**
     * Same placement as aboveCallback, but the base callback is built with minus 200 dp, e.g. -600
     * px at density 3.
     */
    OnBaseCallback aboveOffsetCallback = new OnBaseCallback(-DensityUtils.dp2px(50 * 4)) {
        @Override
        public void getPosition(float rectF, float parentY, RectF rectF1, HighLight.MarginInfo marginInfo) {
            marginInfo.leftMargin = 0;
            marginInfo.bottomMargin = parentY + rectF1.height() + offset;
        }
    };

    /**
     * Opens the banner URL in the shared web screen; the intent is built on the application
     * context but started from the host activity.
     */
    public void openBanner(BannerBean bannerBean) {
        Intent intent = new Intent(BaseApplication.getAppContext(), BaseWebActivity.class);
        intent.putExtra("key_load_url", bannerBean.url);
        activity.startActivity(intent);
    }

    /**
     * 设置Banner列表
     */
    public void setBannerList(List<BannerBean> bannerList) {

        // Only stores the list; it appears when the banner row is next bound, for example after
        // setIndexHomeBean's refresh.
        this.bannerList = bannerList;
    }

    /**
     * 设置首页数据
     */
    public void setIndexHomeBean(IndexHomeBean indexHomeBean) {
        // A null payload is ignored, keeping the previous data and skipping the refresh.
        if (indexHomeBean == null) {
            return;
        }
        this.indexHomeBean = indexHomeBean;
        notifyDataSetChanged();
    }

    /**
     * Only type 1 events apply: the count is saved in the static TrainMenu.numbers so later binds
     * reuse it, and the visible badge is updated now when that slot exists; before the row's first
     * bind badgeViews is empty, so only the stored count changes.
     */
    public void updateNumber(TypeIndexNumberEvent event) {
        if (event.type == 1) {
            HomeItemEntity.TrainMenu.numbers[event.index] = event.number;
            if (event.index < badgeViews.size()) {
                setBadgeCount(badgeViews.get(event.index), event.number);
            }
        }
    }

    /**
     * Carousel page adapter: each page inflates item_home_banner and loads the banner cover with
     * 15 dp rounded corners.
     */
    public class HomeBannerAdapter extends BannerAdapter<BannerBean, HomeBannerAdapter.BannerViewHolder> {

        public HomeBannerAdapter(List<BannerBean> list) {
            super(list);
        }

        @Override
        public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
            ImageView image = holder.container.findViewById(R.id.iv_image);
            // Covers ending in lowercase "gif" load as animated images; null covers and any other
            // ending take the static path.
            if (data.cover != null && data.cover.endsWith("gif")) {
                GlideUtil.loadGifRounded(data.cover, image, 0, DensityUtils.dp2px(15));
            } else {
                GlideUtil.loadRounded(data.cover, image, 0, DensityUtils.dp2px(15));
            }
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so each page is given match-parent layout params
            // explicitly.
            ViewGroup layout = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, null);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new BannerViewHolder(layout);
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            /**
             * Root of the inflated page, searched for the image view on each bind.
             */
            ViewGroup container;

            public BannerViewHolder(ViewGroup view) {
                super(view);
                container = view;
            }
        }
    }


    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

    }

}
