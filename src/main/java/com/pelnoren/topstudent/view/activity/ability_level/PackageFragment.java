/*
 * Lists the combination packages that include one ability and runs the study-bean purchase flow
 * for them. A refresh calls loadPackages, and its result fills a quick adapter whose rows show
 * package facts, the price and a strip of ability icons. Tapping a row opens the package detail
 * screen. Tapping a row's buy button requests the user's balance. The balance, the exchange and
 * order replies then come back through onSuccess, which reads selectedPackage, so the tap that
 * sets it must come first.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.contract.MainView;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.dialog.CommonHeadDialog;
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.listener.ThrottledItemClickListener;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.no_data_view.NoMoreDataView;
import com.pelnoren.topstudent.bean.ability_level.CreateOrderBean;
import com.pelnoren.topstudent.bean.ability_level.PackageDetailBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.event.recharge.RechargeRefreshEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.custom.XEmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Requests made with this fragment as the listener deliver their replies to the MainView onSuccess
 * below.
 */
public class PackageFragment extends BaseLazyFragment<AbilityLevelGuidePresenter> implements MainView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.smart_refresh_layout_3)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Raw-typed quick adapter that holds PackageDetailBean rows and also owns the footer and the
     * empty view.
     */
    private BaseQuickAdapter adapter;
    /**
     * Sent with the load request. It also picks the card background for every row: 1 selects one
     * drawable, and any other value selects the other.
     */
    private int packageType;
    private int abilityId;
    /**
     * Set by both click listeners before they open the detail screen or request the balance; the
     * balance reply later reads its price and passes it to the test paper request.
     */
    private PackageDetailBean selectedPackage;
    /**
     * A single footer instance that is reused. ensureFooterView adds it at most once, and a
     * NullObject reply for apiPackageDetail removes it.
     */
    private NoMoreDataView footerView;
    private String abilityName;

    
    /**
     * Stores the values that initView2 uses for the title and that loadPackages sends. Call this
     * before initView2 runs; otherwise the title shows "null" and the request sends 0 for both
     * ints.
     */
    public void setAbilityArgs(int abilityId, String abilityName, int packageType) {
        this.abilityId = abilityId;
        this.abilityName = abilityName;
        this.packageType = packageType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_package;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View contentView) {
        // The presenter is created and attached here, before any buy tap can reach
        // checkBeanExchange in onSuccess.
        presenter = new AbilityLevelGuidePresenter();
        presenter.attachView(this);
        //footer
        footerView = new NoMoreDataView(getContext());
        footerView.setNoMoreDataText(getContext().getResources().getString(R.string.no_more_text));
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        // The four drawables are fetched once, and the same instances are set on every bound row
        // and icon.
        Drawable alizarin = ContextCompat.getDrawable(getContext(), R.drawable.shape_top_corners_25b7ff_r12);
        Drawable azure = ContextCompat.getDrawable(getContext(), R.drawable.shape_top_corners_color_9f85fe_r12);
        Drawable zem = ContextCompat.getDrawable(getContext(), R.drawable.shape_4fc5ff_oval_32);
        Drawable sun = ContextCompat.getDrawable(getContext(), R.drawable.shape_ae97ff_oval_32);
        adapter = new BaseQuickAdapter<PackageDetailBean, BaseViewHolder>(R.layout.item_package) {
            @Override
            protected void convert(BaseViewHolder helper, PackageDetailBean item) {
                helper.addOnClickListener(R.id.tv_buy);
                ConstraintLayout layout = helper.getView(R.id.cl_layout);
                if (packageType == 1) {
                    layout.setBackground(azure);
                } else {
                    layout.setBackground(alizarin);
                }
                helper.setText(R.id.tv_package_name, item.packageName);
                helper.setText(R.id.tv_subject, item.subjectName);
                // Strips every occurrence of the level word from levelName and puts one in front,
                // so both "等级3" and "3" display as "等级3".
                helper.setText(R.id.tv_level_name, "等级" + item.levelName.replaceAll("等级", ""));
                helper.setText(R.id.tv_difficulty_name, item.difficultyName);
                // examType 1 gets the first label and hides tv_video. Any other value gets the
                // second label, shows tv_video and adds the video clause to the info text.
                helper.setText(R.id.tv_exam_type, item.examType == 1 ? "真题" : "模拟");
                helper.setGone(R.id.tv_video, item.examType != 1);
                // The average is the price divided by the challenge count. For example, a price of
                // 60 with 2 difficulties and 3 abilities gives 6 challenges, and 60 / 6 = 10
                // before formatting.
                String avgBeans = FormatUtils.formatAmount(item.studyBeansPrice / (item.difficultyCount * item.abilityCount));
                helper.setText(R.id.tv_info, "包含" + item.abilityCount + "项能力" + item.difficultyCount + "个难度"
                        + (item.examType == 1 ? "" : "多个视频") + "，"
                        + "共" + (item.difficultyCount * item.abilityCount) + "次挑战"
                        + "，"
                        + "平均每次挑战低至" + avgBeans + "学豆"
                        + "，"
                        + "为您节省" + item.saveBeans + "学豆");
                // spacing is the 32dp width and height of each icon; g32 is the 10dp gap to its
                // right.
                int spacing = DensityUtils.dp2px(32.0F);
                int g32 = DensityUtils.dp2px(10.0F);
                TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
                tvPrice.setText(FormatUtils.formatPrice(Double.valueOf(item.studyBeansPrice)));
                LinearLayout bigLayout = helper.getView(R.id.ll_container);
                // Row views are recycled, so the previous item's icons are cleared first; without
                // this, icons from earlier items would pile up.
                bigLayout.removeAllViews();
                for (PackageDetailBean.AllAbilityIconsBean icons : item.allAbilityIcons) {
                    // The view is inflated with a null parent, so its root may have no
                    // LinearLayout params; in that case the fallback below builds a 32dp square.
                    View childView = LayoutInflater.from(PackageFragment.this.getContext()).inflate(R.layout.item_round_image_view, null);
                    FrameLayout layoutItem = (FrameLayout) childView.findViewById(R.id.fl_root_view);
                    LinearLayout.LayoutParams layoutIconParam = (LinearLayout.LayoutParams) layoutItem.getLayoutParams();
                    if (layoutIconParam == null) {
                        layoutIconParam = new LinearLayout.LayoutParams(spacing, spacing);
                    }
                    layoutIconParam.setMargins(0, 0, g32, 0);
                    layoutIconParam.gravity = Gravity.CENTER;
                    layoutItem.setLayoutParams(layoutIconParam);
                    if (item.examType == 1) {
                        layoutItem.setBackground(sun);
                    } else {
                        layoutItem.setBackground(zem);
                    }
                    RoundedImageView childImg = (RoundedImageView) childView.findViewById(R.id.mriv_icon);
                    // An icon counts as lit only if some judgeIcons entry is light and has the
                    // same abilityId; an empty judgeIcons list leaves every icon dimmed.
                    boolean isShow = false;
                    for (PackageDetailBean.JudgeIconsBean judgeIcon : item.judgeIcons) {
                        if (judgeIcon.light && judgeIcon.abilityId == icons.abilityId) {
                            isShow = true;
                            break;
                        }
                    }
                    // Lit icons load center-cropped at full opacity; the rest load as circles at
                    // 0.2 alpha. Each childView is newly inflated, so the alpha never carries over
                    // to another row.
                    if (isShow) {
                        GlideUtil.loadCenterCrop(icons.abilityIcon, childImg);
                    } else {
                        GlideUtil.loadCircle(icons.abilityIcon, childImg);
                        childImg.setAlpha(0.2f);
                    }
                    bigLayout.addView(childView);
                }

            }
        };
        // A whole-row tap, throttled by the listener, records the package and opens its detail
        // screen.
        adapter.setOnItemClickListener(new ThrottledItemClickListener() {
            @Override
            protected void onThrottledItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPackage = (PackageDetailBean) adapter.getData().get(position);
                goPackageDetail(selectedPackage);
            }
        });
        recyclerView.setAdapter(adapter);
        // Adds a 16dp gap below every row.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, DensityUtils.dp2px(16.0F));
            }
        });
        adapter.bindToRecyclerView(recyclerView);
        // This layout is shown while the list is empty; loadPackages later replaces it with its
        // own empty states.
        adapter.setEmptyView(R.layout.empty_no_data);
        tv_info.setVisibility(View.GONE);
        // The title stays hidden until packages arrive. abilityName is wrapped in a font tag so
        // that the HTML rendering shows it in a highlight color.
        String title = "以下为包含 " + "<font color='#FF8A2A'>" +
                abilityName + "</font> " + "的组合套餐";
        AppUtils.setHtmlTextPlain(tv_info, title, false);

        // A tap on fl_bg opens the detail screen, like a row tap. A tap on tv_buy (registered in
        // convert) starts the purchase by requesting the balance, whose reply reaches onSuccess as
        // a BalanceBean.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                selectedPackage = (PackageDetailBean) adapter.getData().get(position);
                if (viewId == R.id.fl_bg) {
                    goPackageDetail(selectedPackage);
                } else if (viewId == R.id.tv_buy) {
                    AbilityRequest.loadUserBalance(PackageFragment.this);
                }

            }
        });
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Routes replies by their runtime type; every branch first stops the refresh animation.
     */
    @Override
    public void onSuccess(Object msg) {
        finishRefreshing();
        // An empty reply tagged apiPackageDetail hides the title and removes the footer.
        if (msg instanceof NullObject) {
            if ("apiPackageDetail".equalsIgnoreCase(((NullObject) msg).requestType)) {
                tv_info.setVisibility(View.GONE);
                adapter.removeFooterView(footerView);
            }
        } else if (msg instanceof CreateOrderBean) {
            finishRefreshing();
            // Only an order reply whose extUrl is buyGoods counts as a finished exchange. It shows
            // a toast and notifies the two challenge fragments. It then posts a sticky
            // RechargeRefreshEvent, so subscribers that register later still receive it.
            if ("buyGoods".equalsIgnoreCase(((CreateOrderBean) msg).extUrl)) {
                AppUtils.showTextToast("兑换成功");
                EventBus.getDefault().post(new ActivityClassFilter(AbilityChallengeFragment.class, QualificationChallengeFragment.class));
                EventBus.getDefault().postSticky(new RechargeRefreshEvent());
            }
        } else if (msg instanceof BalanceBean) {
            finishRefreshing();
            BalanceBean bean = (BalanceBean) msg;
            // Passes the balance and the selected package's price to the presenter, which decides
            // what to show. The first listener's OK requests the challenge test paper for
            // selectedPackage, and the second listener's OK opens the bean purchase screen. Both
            // cancel callbacks do nothing.
            presenter.checkBeanExchange(getContext(), bean, selectedPackage.studyBeansPrice, new CommonHeadDialog.OnHeadButtonListener() {
                @Override
                public void onOkClick() {
                    AbilityRequest.getChallengeTestPaperBean(PackageFragment.this, selectedPackage);
                }

                @Override
                public void onCancelClick() {

                }
            }, new CommonHeadDialog.OnHeadButtonListener() {
                @Override
                public void onOkClick() {
                    goBuyStudyBeans();
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    private void goBuyStudyBeans() {
        Intent intent = new Intent(getContext(), BuyStudyBeansActivity.class);
        startActivity(intent);
    }

    private void goPackageDetail(PackageDetailBean selectedPackage) {
        Intent intent = new Intent(getContext(), PackageDetailActivity.class);
        // The package travels as an extra under the key PackageDetailBean, which the receiving
        // screen must read.
        intent.putExtra("PackageDetailBean", selectedPackage);
        startActivity(intent);
    }

    private void hideLoading4() {
        finishRefreshing();
    }

    @Override
    public void refreshData2() {
        // A refresh reloads the whole list. loadMoreData is empty, so the list has no paging.
        loadPackages();
    }

    @Override
    public void loadMoreData() {
    }

    /**
     * Requests the packages for abilityId and packageType; both are set in setAbilityArgs.
     */
    private void loadPackages() {
        StudentRequests.loadPackageDetail(new ApiListener() {
            @Override
            public void onError(Object msg) {
                hideLoading4();
                // On failure, shows a network-error empty state whose retry callback calls
                // loadPackages again.
                PushNotificationHandler.showEmptyState(PackageFragment.this.getContext(), recyclerView, adapter, XEmptyView.EmptyStateEnum.NETWORK_ERROR
                        , null, null, new Callback() {
                            @Override
                            public void run() {
                                loadPackages();
                            }
                        });
                super.onError(msg);
            }


            @Override
            public void onSuccess(Object msg) {
                hideLoading4();
                // Sets the no-data empty state first, so that it appears if the list stays empty;
                // a matching result then replaces the rows.
                PushNotificationHandler.showEmptyState(PackageFragment.this.getContext(), recyclerView, adapter, XEmptyView.EmptyStateEnum.NO_DATA, XEmptyView.ImageEnum.NO_DATA_BLUE, null, null);
                if (msg instanceof List) {
                    List beans = (List) msg;
                    // Only the first element's type is checked to decide whether the list holds
                    // packages.
                    if (beans.get(0) instanceof PackageDetailBean) {
                        showPackages(beans);
                    }
                }
            }
        }, abilityId, packageType);
    }

    private void showPackages(List<PackageDetailBean> stages) {
        // setNewData replaces the rows as a whole; after that the title is shown and the footer is
        // added if missing.
        adapter.setNewData(stages);
        tv_info.setVisibility(View.VISIBLE);
        ensureFooterView();
    }

    /**
     * Compares the footer layout's children by identity and adds footerView only if it is absent,
     * so repeated refreshes never stack copies of it.
     */
    private void ensureFooterView() {
        LinearLayout footerLayout = adapter.getFooterLayout();
        boolean hasFooter = false;
        if (footerLayout != null) {
            for (int i = 0; i < footerLayout.getChildCount(); i++) {
                if (footerView == footerLayout.getChildAt(i)) {
                    hasFooter = true;
                    break;
                }
            }
        }
        if (!hasFooter) {
            adapter.addFooterView(footerView);
        }
    }

}
