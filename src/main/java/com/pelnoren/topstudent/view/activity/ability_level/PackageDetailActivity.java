/*
 * Shows the details of an ability-challenge package taken from the launching Intent and lets the
 * user exchange study beans for it. initView fills the views from that bean, picks a purple or
 * blue theme by exam type, and works out an average price per challenge. It then requests the
 * knowledge points the package covers. Every network result comes back through onSuccess, which
 * dispatches on the result's type: a knowledge-point list builds a foldable list, a balance starts
 * the presenter's exchange check, and an order result confirms the exchange and posts refresh
 * events. The package bean set in initView is read by all later callbacks, so initView must run
 * first.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.common.FontCache;
import com.norbelix.app.library.dialog.CommonHeadDialog;
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.layout.AutoNewLineLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.bean.ability_level.CreateOrderBean;
import com.pelnoren.topstudent.bean.ability_level.PackageDetailBean;
import com.pelnoren.topstudent.bean.ability_level.PackageKnowledgeShowBean;
import com.pelnoren.topstudent.bean.ability_level.SingleTreeNodeBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.event.recharge.RechargeRefreshEvent;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.custom.AbilityDetailView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the MainView for AbilityLevelGuidePresenter and as the callback target passed to the
 * request helpers, so onSuccess receives every result this screen asks for.
 */
public class PackageDetailActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {
    @BindView(R.id.tv_include)
    CustomFontTextView tvInclude;//包含两个字
    @BindView(R.id.ll_ability)
    LinearLayout llAbility;//前三个能力
    @BindView(R.id.ll_ability_bottom)
    LinearLayout llAbilityBottom;//其余能力
    @BindView(R.id.adv_data_processing)
    AbilityDetailView advDataProcessing;//数据处理
    @BindView(R.id.adv_arithmetic_to_solve)
    AbilityDetailView advArithmeticToSolve;//计算求解
    @BindView(R.id.adv_reasoning)
    AbilityDetailView advReasoning;//逻辑推理
    @BindView(R.id.adv_spatial_imagination)
    AbilityDetailView advSpatialImagination;//空间想象
    @BindView(R.id.adv_application_consciousness)
    AbilityDetailView advApplicationConsciousness;//应用意识
    @BindView(R.id.adv_innovation_solve)
    AbilityDetailView advInnovationSolve;//创新意识
    @BindView(R.id.tv_name)
    CustomFontTextView tvName;//XXXX能力套餐
    @BindView(R.id.ll_describe)
    AutoNewLineLayout llDescribe;
    @BindView(R.id.tv_price)
    CustomFontTextView tvPrice;//价格XXX
    @BindView(R.id.tv_subject)
    MyTextView tvSubject;//学科
    @BindView(R.id.tv_level_name)
    MyTextView tvLevelName;//XX年级
    @BindView(R.id.tv_difficulty_name)
    MyTextView tvDifficultyName;//XX档
    @BindView(R.id.tv_exam_type)
    MyTextView tvExamType;//真题或模拟
    @BindView(R.id.ll_knowledge_point)
    LinearLayout llKnowledgePoint;//知识点

    @BindView(R.id.iv_back)
    ImageView ivBack;//返回
    @BindView(R.id.cft_tip)
    CustomFontTextView cftTip;
    @BindView(R.id.cl_ability_show)
    ConstraintLayout clAbilityShow;//能力图标显示的整体布局
    @BindView(R.id.cl_all_bg)
    ConstraintLayout clAllBg;//整体布局
    @BindView(R.id.cl_information)
    ConstraintLayout clInformation;//套餐信息布局
    @BindView(R.id.cl_mid)
    ConstraintLayout clMid;//能力图标显示上方的布局
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;//上方背景
    @BindView(R.id.iv_ability_show_bg)
    ImageView ivAbilityShowBg;//能力图标显示上方的背景
    @BindView(R.id.iv_ability_show)
    ImageView ivAbilityShow;//能力图标显示上方的图片
    @BindView(R.id.tv_ability_title)
    CustomFontTextView tvAbilityTitle;//能力图标显示上方的标题
    @BindView(R.id.iv_share)
    ImageView ivShare;//分享
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;//能力点包含的知识点显示的底部背景
    @BindView(R.id.iv_knowledge_point_bg)
    ImageView ivKnowledgePointTitleBg;//能力点包含的知识点显示的上方的背景
    @BindView(R.id.tv_knowledge_point_title)
    CustomFontTextView tvKnowledgePointTitle;//能力点包含的知识点显示的上方的标题
    @BindView(R.id.iv_link_one)
    ImageView ivLinkOne;//链
    @BindView(R.id.iv_link_two)
    ImageView ivLinkTwo;//链
    @BindView(R.id.tv_package_info)
    TextView tvPackageInfo;//套餐信息说明
    @BindView(R.id.tv_video)
    MyTextView tvVideo;//多个视频
    /**
     * Read from the Intent in initView and read again when the balance and order callbacks arrive,
     * so it must not be replaced after the screen is set up.
     */
    private PackageDetailBean packageDetailBean;
    private LayoutInflater mInflater;
    /**
     * Fold state of the knowledge-point list. It flips on each click of the expand/collapse row.
     */
    private boolean isOpen;
    /**
     * Keeps the most recent knowledge-point list. The toggle listener uses the list captured when
     * it was built, not this field.
     */
    private List<PackageKnowledgeShowBean> packageKnowledgeShowBeanList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_package_detail_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached before any request starts, because the balance
        // callback in onSuccess calls mPresenter.
        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);
        // The launcher must put a PackageDetailBean under this key. Every later line reads it
        // without a null check.
        packageDetailBean = (PackageDetailBean) getIntent().getSerializableExtra("PackageDetailBean");
        // Kept so knowledge-point rows can be inflated when the request issued at the end of this
        // method returns.
        mInflater = LayoutInflater.from(this);
        //赋值套餐信息
        double studyBeansOneChanceOpportunity = packageDetailBean.studyBeansPrice / (packageDetailBean.abilityCount * packageDetailBean.difficultyCount);
        String price = FormatUtils.formatOneDecimal(studyBeansOneChanceOpportunity);
        Resources resources = getResources();
        // Only appended to the summary sentence when the exam type is not 1, so only the
        // simulated-exam text mentions videos.
        String video = "多个视频";
        // Exam type 1 is labelled as real exam papers further down and gets the purple assets. Any
        // other value gets the blue assets and the video label.
        if (packageDetailBean.examType == 1) {
            clAllBg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_9F85FE));
            clInformation.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_package_detail_bottom_9f85fe));
            clMid.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_white_cabcff_r24));
            clAbilityShow.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_white_cabcff_r24));
            llKnowledgePoint.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_white_cabcff_r24));
            ivLinkOne.setImageResource(R.mipmap.pic_capability_package_rope);
            ivLinkTwo.setImageResource(R.mipmap.pic_capability_package_rope);
            ivAbilityShow.setImageResource(R.mipmap.pic_capability_package_show);
            ivAbilityShowBg.setImageResource(R.mipmap.pic_capability_package_title);
            tvInclude.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_9f85fe_no_left_bottom_r20));
            ivKnowledgePointTitleBg.setImageResource(R.mipmap.pic_capability_package_title);
            tvAbilityTitle.setStrokeColor(ContextCompat.getColor(this, R.color.color_9F85FE));
            tvKnowledgePointTitle.setStrokeColor(ContextCompat.getColor(this, R.color.color_9F85FE));
            tvVideo.setVisibility(View.GONE);
            // In this branch the ternary always yields the empty text. With 3 abilities and 2
            // difficulties the highlighted part reads as 3 abilities, 2 difficulties and 6
            // challenges in total, followed by the average price and the saved beans.
            String content = "套餐包含" + "<font color='#9F85FE'>" + packageDetailBean.abilityCount + "项能力" + packageDetailBean.difficultyCount + "个难度" + (packageDetailBean.examType == 1 ? "" : video) + "，共" + packageDetailBean.abilityCount * packageDetailBean.difficultyCount + "次挑战机会，</font>平均每次挑战价<font color='#9F85FE'>低至" + price + "学豆，为你节省" + packageDetailBean.saveBeans + "学豆！</font>";
            // Bold rounded font loaded through FontCache and applied before the HTML text is set.
            tvPackageInfo.setTypeface(FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", this));
            AppUtils.setHtmlTextPlain(tvPackageInfo, content,false);
        } else {
            clAllBg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_25B7FF));
            clInformation.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_package_detail_bottom));
            clMid.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_white_96dcff_r24));
            clAbilityShow.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_white_96dcff_r24));
            llKnowledgePoint.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_white_96dcff_r24));
            ivAbilityShowBg.setImageResource(R.mipmap.pic_simulation_package_title);
            ivLinkOne.setImageResource(R.mipmap.pic_simulation_package_rope);
            ivLinkTwo.setImageResource(R.mipmap.pic_simulation_package_rope);
            ivAbilityShow.setImageResource(R.mipmap.pic_simulation_package_show);
            ivKnowledgePointTitleBg.setImageResource(R.mipmap.pic_simulation_package_title);
            tvInclude.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_25b7ff_no_left_bottom_r20));
            tvAbilityTitle.setStrokeColor(ContextCompat.getColor(this, R.color.color_25B7FF));
            // The video label is shown only for non-real-exam packages, matching the video wording
            // in the summary below.
            tvVideo.setVisibility(View.VISIBLE);
            tvKnowledgePointTitle.setStrokeColor(ContextCompat.getColor(this, R.color.color_25B7FF));
            // Same sentence as the purple branch, with the blue highlight colour and the video
            // text inserted after the difficulty count.
            String content = "套餐包含" + "<font color='#25B7FF'>" + packageDetailBean.abilityCount + "项能力" + packageDetailBean.difficultyCount + "个难度" + (packageDetailBean.examType == 1 ? "" : video) + "，共" + packageDetailBean.abilityCount * packageDetailBean.difficultyCount + "次挑战机会，</font>平均每次挑战价<font color='#25B7FF'>低至" + price + "学豆，为你节省" + packageDetailBean.saveBeans + "学豆！</font>";
            tvPackageInfo.setTypeface(FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", this));
            AppUtils.setHtmlTextPlain(tvPackageInfo, content,false);

        }

        tvName.setText(packageDetailBean.packageName);
        // The top banner follows the same exam-type split as the theme above.
        ivTopBg.setImageResource(packageDetailBean.examType == 1 ? R.mipmap.pic_capability_package : R.mipmap.pic_simulation_package_banner);
        // Commas are stripped from the difficulty list, so a value such as "A,B" is shown as "AB".
        String difficultyName = packageDetailBean.difficultyName.replaceAll(",", "");
        tvSubject.setText(packageDetailBean.subjectName);
        tvLevelName.setText(packageDetailBean.levelName);
        tvDifficultyName.setText(difficultyName);
        // Label text for the exam type: 1 maps to real papers, anything else to simulated.
        tvExamType.setText(packageDetailBean.examType == 1 ? "真题" : "模拟");
        //能力图标赋值
        for (int i = 0; i < packageDetailBean.allAbilityIcons.size(); i++) {
            PackageDetailBean.AllAbilityIconsBean abilityIconsBean = packageDetailBean.allAbilityIcons.get(i);
            for (PackageDetailBean.JudgeIconsBean judgeIconsBean : packageDetailBean.judgeIcons) {
                if (judgeIconsBean.abilityId == abilityIconsBean.abilityId) {
                    abilityIconsBean.light = judgeIconsBean.light;
                }
            }
            // The first three icons go into the top row by index. The rest go into the bottom row
            // starting at child 0, so icon 4 lands in bottom child 0. Each row needs enough
            // AbilityDetailView children, because getChildAt returns null past the end.
            if (i < 3) {
                applyAbility(abilityIconsBean, (AbilityDetailView) llAbility.getChildAt(i));
            } else {
                applyAbility(abilityIconsBean, (AbilityDetailView) llAbilityBottom.getChildAt(i - 3));
            }
        }
        //价格
        tvPrice.setText(FormatUtils.formatTwoDecimals(packageDetailBean.studyBeansPrice));
        // The result arrives later in onSuccess as a List and is built by
        // initViewByPackageKnowledgeShowBeanList.
        StudentRequests.getPackageKnowledgeShow(this, packageDetailBean.abilityIds, packageDetailBean.difficultyIdCodes);
    }

    /**
     * 赋值能力
     *
     * @param abilityIconsBean
     * @param abilityDetailView
     */
    private void applyAbility(PackageDetailBean.AllAbilityIconsBean abilityIconsBean, AbilityDetailView abilityDetailView) {
        // Removes every occurrence of "能力" from the ability name before showing it, so only the
        // short ability label remains.
        TextView tv_ability_name = abilityDetailView.getTvAbilityName();
        tv_ability_name.setText(abilityIconsBean.abilityName.replaceAll("能力", ""));

        // The light flag set in initView from judgeIcons chooses which Glide helper draws the same
        // icon URL.
        if (abilityIconsBean.light) {
            GlideUtil.load2(abilityIconsBean.abilityIcon, abilityDetailView.getIvAbility());
        } else {
            GlideUtil.loadCircle(abilityIconsBean.abilityIcon, abilityDetailView.getIvAbility());
        }

    }


    /**
     * Buying starts by fetching the user's bean balance. The BalanceBean result continues the flow
     * in onSuccess.
     */
    @OnClick(R.id.ll_submit)
    public void onClickSubmit() {
        AbilityRequest.loadUserBalance(this);
    }


    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    /**
     * Dispatches on the runtime type of the result. Lists return early, a balance opens the
     * exchange check, and an order result finishes the purchase.
     */
    @Override
    public void onSuccess(Object obj) {
        // A list result is routed by the type of its first element. Only a
        // PackageKnowledgeShowBean list or an empty list is handled; any other list is ignored.
        if (obj instanceof List) {
            // Unchecked cast, used only to inspect the first element.
            List<Object> list = (List<Object>) obj;
            if (list.isEmpty() || list.get(0) instanceof PackageKnowledgeShowBean) {
                // An empty list also reaches this call, which then hides the knowledge-point
                // section.
                initViewByPackageKnowledgeShowBeanList((List<PackageKnowledgeShowBean>) (List<?>) obj);
            }
            return;
        } else if (obj instanceof BalanceBean) {
            // Ends the loading state started by the balance request before the dialog logic runs.
            finishLoad();
            BalanceBean balanceBean = (BalanceBean) obj;
            finishLoad();
            // The check uses the package price against the fetched balance. In the first listener
            // the OK button places the order; in the second the OK button opens the bean
            // top-up screen. Cancel buttons do nothing.
            mPresenter.checkBeanExchange(this, balanceBean, packageDetailBean.studyBeansPrice, new CommonHeadDialog.OnHeadButtonListener() {
                @Override
                public void onOkClick() {
                    // Requests the challenge order for this package, using the same bean shown on
                    // screen.
                    AbilityRequest.getChallengeTestPaperBean(PackageDetailActivity.this, packageDetailBean);
                }

                @Override
                public void onCancelClick() {

                }
            }, new CommonHeadDialog.OnHeadButtonListener() {
                @Override
                public void onOkClick() {
                    goBuyStudyBeansActivity();
                }

                @Override
                public void onCancelClick() {

                }
            });

        } else if (obj instanceof CreateOrderBean) {
            finishLoad();
            CreateOrderBean createOrderBean = (CreateOrderBean) obj;
            // The literal is the receiver, so a null extUrl just fails the match. Only "buyGoods",
            // in any letter case, counts as a completed exchange.
            if ("buyGoods".equalsIgnoreCase(createOrderBean.extUrl)) {
                AppUtils.showTextToast("兑换成功");
                // Broadcasts an ActivityClassFilter naming the two challenge fragment classes,
                // then a recharge refresh event, so subscribers elsewhere can update after the
                // exchange.
                EventBus.getDefault().post(new ActivityClassFilter(AbilityChallengeFragment.class, QualificationChallengeFragment.class));
                EventBus.getDefault().post(new RechargeRefreshEvent());
            }
        }
    }

    /**
     * Left empty: this screen starts no list refresh or paging of its own.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // The screen supplies no SmartRefreshLayout to the base activity.
        return null;
    }


    /**
     * Opens the study-bean top-up screen. It is reached from the insufficient-balance branch of
     * the exchange check.
     */
    private void goBuyStudyBeansActivity() {
        Intent intent = new Intent(this, BuyStudyBeansActivity.class);
        startActivity(intent);
    }


    /**
     * 初始化显示知识点包含的view
     *
     * @param packageKnowledgeShowBeanList
     */
    private void initViewByPackageKnowledgeShowBeanList(final List<PackageKnowledgeShowBean> packageKnowledgeShowBeanList) {
        // The parameter is also kept in a field. The toggle listener below still uses the
        // parameter it captured.
        this.packageKnowledgeShowBeanList = packageKnowledgeShowBeanList;
        // Clearing first means a repeated result replaces the rows instead of adding to them.
        llKnowledgePoint.removeAllViews();
        // An empty result hides the section title, its background and the container. The loop and
        // fold code below then do nothing.
        if (FormatUtils.isListEmpty(packageKnowledgeShowBeanList)) {
            ivKnowledgePointTitleBg.setVisibility(View.GONE);
            tvKnowledgePointTitle.setVisibility(View.GONE);
            llKnowledgePoint.setVisibility(View.GONE);
        } else {
            ivKnowledgePointTitleBg.setVisibility(View.VISIBLE);
            tvKnowledgePointTitle.setVisibility(View.VISIBLE);
            llKnowledgePoint.setVisibility(View.VISIBLE);

        }
        // Child index in llKnowledgePoint equals list index for each item row. openCloseItem
        // depends on this one-to-one order.
        for (int i = 0; i < packageKnowledgeShowBeanList.size(); i++) {
            PackageKnowledgeShowBean packageKnowledgeShowBean = packageKnowledgeShowBeanList.get(i);
            // Inflated against llKnowledgePoint for layout params but not attached; it is added
            // explicitly after its knowledge nodes are filled.
            View inflate = mInflater.inflate(R.layout.item_package_detail_ability_title, llKnowledgePoint, false);
            CustomFontTextView tvAbilityName = inflate.findViewById(R.id.tv_ability_title);
            LinearLayout llTreeNodes = inflate.findViewById(R.id.ll_tree_name_nodes);
            tvAbilityName.setText(packageKnowledgeShowBean.abilityName.replaceAll("能力", ""));
            if (!CollectionUtils.isEmpty(packageKnowledgeShowBean.knowledgeNameAndIdDtos)) {
                for (int j = 0; j < packageKnowledgeShowBean.knowledgeNameAndIdDtos.size(); j++) {
                    SingleTreeNodeBean singleTreeNodeBean = packageKnowledgeShowBean.knowledgeNameAndIdDtos.get(j);
                    // Each knowledge node becomes a child of the ability row's own node container,
                    // not of llKnowledgePoint.
                    View inflateChildView = mInflater.inflate(R.layout.item_knowledge_point, llKnowledgePoint, false);
                    CustomFontTextView tvKnowledgePointName = inflateChildView.findViewById(R.id.tv_tree_name);
                    tvKnowledgePointName.setText(singleTreeNodeBean.treeName);
                    llTreeNodes.addView(inflateChildView);
                }
            }
            // Appending after filling keeps rows in list order.
            llKnowledgePoint.addView(inflate);
        }
        //4个以上折叠
        if (packageKnowledgeShowBeanList.size() > 3) {
            //默认隐藏后面部分
            openCloseItem(packageKnowledgeShowBeanList, View.GONE);
            // Both arrow animations are loaded once per build and reused on every click.
            final Animation openAnim = AnimationUtils.loadAnimation(PackageDetailActivity.this, R.anim.package_detail_activity_anim);
            final Animation closeAnim = AnimationUtils.loadAnimation(PackageDetailActivity.this, R.anim.package_detail_activity_anim_2);
            // The expand/collapse row is added last, at child index size, so openCloseItem (which
            // stops at size - 1) never hides it.
            View openView = mInflater.inflate(R.layout.layout_ability_detail_open_close, llKnowledgePoint, false);
            TextView tvAbilityDetailOpenCatogery = openView.findViewById(R.id.tv_ability_detail_open_catogery);//展开和收起的文字
            ImageView ivAbilityDetailOpenCatogery = openView.findViewById(R.id.iv_ability_detail_open_catogery);//展开和收起的箭头
            openView.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    // Flips first, so the first click opens the list. Opening shows the hidden
                    // rows, sets the collapse text and plays the open animation; closing does the
                    // reverse.
                    isOpen = !isOpen;
                    if (isOpen) {
                        openCloseItem(packageKnowledgeShowBeanList, View.VISIBLE);
                        ivAbilityDetailOpenCatogery.startAnimation(openAnim);
                        tvAbilityDetailOpenCatogery.setText(getResources().getString(R.string.close_all));
                    } else {
                        openCloseItem(packageKnowledgeShowBeanList, View.GONE);
                        tvAbilityDetailOpenCatogery.setText(getResources().getString(R.string.open_all));
                        ivAbilityDetailOpenCatogery.startAnimation(closeAnim);
                    }
                }
            });
            llKnowledgePoint.addView(openView);
        }
    }

    /**
     * Sets visibility on item rows from the last list index down to index 3, leaving the first
     * three always visible. With 5 items, children 4 and 3 change and child 5, the toggle row, is
     * untouched.
     */
    private void openCloseItem(List<PackageKnowledgeShowBean> packageKnowledgeShowBeanList, int visibility) {
        for (int j = packageKnowledgeShowBeanList.size() - 1; j > 2; j--) {
            llKnowledgePoint.getChildAt(j).setVisibility(visibility);
        }
    }
}
