/*
 * Shows a student's earned certificates as a swipeable banner, in one of two modes chosen by
 * certificateType: single-subject certificates or comprehensive (synthesize) certificates.
 * refreshData sends the request for the current mode with the stored filter ids, and the reply
 * arrives in onSuccess, which picks the display routine by the element type of the returned list,
 * or by the request type of an empty result. Both display routines fill a backing list, put a new
 * banner adapter over the records, tint the root view and post a CertificateColorEvent with the
 * color resource id of the first certificate; each page change repeats the tint and the post for
 * the selected page. Each bound item stores its ScrollView in itemViewMap, so share and save can
 * capture the page on screen. setCertificateType must run before loadData or setQueryParams,
 * because the field it sets decides which request goes out.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpFragment;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.dialog.FilterDialog;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.util.ShareUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ability_level.AbilityIconDtoBean;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.ExamStudentSingleCertificateBean;
import com.pelnoren.topstudent.bean.ability_level.ExamStudentSynthesizeCertificateBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.event.main.CertificateColorEvent;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.view.custom.XEmptyView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Certificate screen that must be hosted by MyCertificateActivity, since goChallenge casts
 * getActivity() to it; the presenter is created in initView2 and results come back through the
 * MainView callbacks onSuccess and onError.
 */
public class MyCertificateFragment extends BaseMvpFragment<AbilityLevelGuidePresenter> implements MainView{

    public static final int TYPE_SINGLE_CERTIFICATE = 1;
    public static final int TYPE_COMPREHENSIVE_CERTIFICATE = 2;

    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.ll_index)
    LinearLayout ll_index;

    @BindView(R.id.ll_share_save)
    LinearLayout ll_share_save;

    @BindView(R.id.empty_no_data)
    View empty_no_data;

    @BindView(R.id.rl_container_bg_no_data)
    RelativeLayout rlContainerBgNoData;

    @BindView(R.id.iv_level_no_data)
    AppCompatImageView ivLevelNoData;

    @BindView(R.id.iv_title_no_data)
    AppCompatImageView ivTitleNoData;

    @BindView(R.id.fl_title_bg_no_data)
    FrameLayout flTitleBgNoData;

    @BindView(R.id.cl_root_view)
    ConstraintLayout clRootView;

    /**
     * Filter ids written by setQueryParams; refreshData sends any value of zero or below as null,
     * so zero means the filter is left off the request.
     */
    private int subjectId;
    private int levelId;
    private int abilityId;
    private int difficultyId;
    private int stageId;
    /**
     * Stays 0 until setCertificateType or the filter dialog sets it; refreshData treats every
     * value other than 1, 0 included, as the comprehensive mode.
     */
    private int certificateType; // 1:单科证书 2:综合能力证书

    int screenWidth;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.x_empty_view)
    XEmptyView xEmptyView;
    private SingleCertificateAdapter singleAdapter;
    private SynthesizeCertificateAdapter synthesizeAdapter;
    /**
     * Copies of the records shown by the current adapter, kept in the same order, so
     * onPageSelected can look up the selected certificate by its page position.
     */
    private List<ExamStudentSingleCertificateBean> singleCertificateList;
    private List<ExamStudentSynthesizeCertificateBean> synthesizeCertificateList;

    /**
     * Maps an adapter position to the ScrollView of the item last bound at that position; both
     * adapters write into this one map, and share and save read from it.
     */
    private Map<Integer, View> itemViewMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_certificate;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        // The presenter is attached here, before loadData or setQueryParams can issue a request
        // whose result comes back to this view.
        presenter = new AbilityLevelGuidePresenter();
        presenter.attachView(this);

        singleCertificateList = new ArrayList<>();
        synthesizeCertificateList = new ArrayList<>();

        // The retry action on the empty view reruns the request for the current mode with the
        // current filters.
        xEmptyView.setCallBack(new Callback() {
            @Override
            public void run() {
                refreshData();
            }
        });

        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int color;
                if (certificateType == TYPE_SINGLE_CERTIFICATE) {
                    color = getSingleCertificateColor(singleCertificateList.get(position));
                    EventBus.getDefault().post(new CertificateColorEvent().setSingleColor(color));
                } else {
                    color = getSynthesizeCertificateColor(synthesizeCertificateList.get(position));
                    EventBus.getDefault().post(new CertificateColorEvent().setSynthesizeColor(color));
                }

                // The helpers return a color resource id rather than a color value, so it is
                // resolved through getResources().getColor before being applied; the event carries
                // the raw resource id.
                clRootView.setBackgroundColor(getResources().getColor(color));
                tv_index.setText(position + 1 + "/");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        screenWidth = DensityUtils.getScreenWidth();
    }

    /**
     * Maps a single certificate's difficulty name to a background color resource by substring
     * match, tested in the order base, proficient, exceed; the first match wins, and a name
     * matching none of them gets the fourth color.
     */
    private int getSingleCertificateColor(ExamStudentSingleCertificateBean bean) {
        int color;
        if (bean.difficultyName.contains(getResources().getString(R.string.difficulty_perform_base))) {
            color = R.color.color_4953DE;
        } else if (bean.difficultyName.contains(getResources().getString(R.string.difficulty_perform_proficient))) {
            color = R.color.color_66BDFD;
        } else if (bean.difficultyName.contains(getResources().getString(R.string.difficulty_perform_exceed))) {
            color = R.color.color_15BCC7;
        } else {
            color = R.color.color_59D2CC;
        }
        return color;
    }

    /**
     * Same difficulty matching and order as the single-certificate version, but with the palette
     * used for comprehensive certificates.
     */
    private int getSynthesizeCertificateColor(ExamStudentSynthesizeCertificateBean bean) {
        int color;
        if (bean.difficultyName.contains(getResources().getString(R.string.difficulty_perform_base))) {
            color = R.color.color_6C73D1;
        } else if (bean.difficultyName.contains(getResources().getString(R.string.difficulty_perform_proficient))) {
            color = R.color.color_64B9F3;
        } else if (bean.difficultyName.contains(getResources().getString(R.string.difficulty_perform_exceed))) {
            color = R.color.color_11C7FC;
        } else {
            color = R.color.color_51D1C4;
        }
        return color;
    }

    /**
     * Rebuilds the single-certificate page from a fresh result; the backing list is cleared first
     * so stale items from an earlier request cannot shift page indexes.
     */
    private void showSingleCertificates(List<ExamStudentSingleCertificateBean> records) {
        singleCertificateList.clear();
        // Empty result: shows the no-data card with the green single-certificate styling and hides
        // share and save, because there is no page to capture.
        if (FormatUtils.isListEmpty(records)) {
            empty_no_data.setVisibility(View.VISIBLE);
            ll_share_save.setVisibility(View.GONE);
            rlContainerBgNoData.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_certificate_layer_cc_green));
            ivLevelNoData.setImageResource(R.drawable.icon_certificate_base);
            flTitleBgNoData.setBackground(getResources().getDrawable(R.drawable.bg_certificate_layout_green));
        } else {
            singleCertificateList.addAll(records);
            empty_no_data.setVisibility(View.GONE);
            ll_share_save.setVisibility(View.VISIBLE);
        }

        // A new adapter is built on every result instead of updating the old one; it wraps the
        // passed records, which hold the same items in the same order as singleCertificateList.
        singleAdapter = new SingleCertificateAdapter(records);
        DensityUtils.dpToPx(5F);
        banner.setAdapter(singleAdapter);

        // The first certificate sets the initial tint, because onPageSelected only fires on later
        // page changes; with no records the same fallback color as the last difficulty bucket is
        // used and posted.
        if (!CollectionUtils.isEmpty(records)) {
            int color = getSingleCertificateColor(records.get(0));
            clRootView.setBackgroundColor(getResources().getColor(color));
            EventBus.getDefault().post(new CertificateColorEvent().setSingleColor(color));
        } else {
            ivTitleNoData.setImageResource(R.drawable.icon_result_no_data_yellow);
            clRootView.setBackgroundColor(getResources().getColor(R.color.color_59D2CC));
            EventBus.getDefault().post(new CertificateColorEvent().setSingleColor(R.color.color_59D2CC));
        }

        // The counter is reset to the first page because a new adapter starts there; for example,
        // four records show "1/" and "4".
        tv_index.setText("1/");
        tv_total.setText(String.valueOf(records.size()));
    }

    /**
     * Comprehensive counterpart of showSingleCertificates, with the same order of steps, the red
     * and synthesize drawables and the comprehensive palette.
     */
    private void showSynthesizeCertificates(List<ExamStudentSynthesizeCertificateBean> records) {
        synthesizeCertificateList.clear();
        if (FormatUtils.isListEmpty(records)) {
            empty_no_data.setVisibility(View.VISIBLE);
            ll_share_save.setVisibility(View.GONE);
            rlContainerBgNoData.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_certificate_layer_cc_synthesize_topping));
            ivLevelNoData.setImageResource(R.drawable.icon_certificate_base);
            flTitleBgNoData.setBackground(getResources().getDrawable(R.drawable.bg_certificate_layout_red));
        } else {
            synthesizeCertificateList.addAll(records);
            empty_no_data.setVisibility(View.GONE);
            ll_share_save.setVisibility(View.VISIBLE);
        }

        // Each result gets a new adapter wrapping the passed records, whose order matches
        // synthesizeCertificateList for onPageSelected lookups.
        synthesizeAdapter = new SynthesizeCertificateAdapter(records);
        DensityUtils.dpToPx(5F);
        banner.setAdapter(synthesizeAdapter);

        // Sets the initial tint from the first record or, when the list is empty, from the
        // comprehensive fallback color, and posts it as the synthesize color.
        if (!CollectionUtils.isEmpty(records)) {
            int color = getSynthesizeCertificateColor(records.get(0));
            clRootView.setBackgroundColor(getResources().getColor(color));
            EventBus.getDefault().post(new CertificateColorEvent().setSynthesizeColor(color));
        } else {
            ivTitleNoData.setImageResource(R.drawable.icon_result_no_data_red);
            clRootView.setBackgroundColor(getResources().getColor(R.color.color_51D1C4));
            EventBus.getDefault().post(new CertificateColorEvent().setSynthesizeColor(R.color.color_51D1C4));
        }

        tv_index.setText("1/");
        tv_total.setText(String.valueOf(records.size()));
    }

    /**
     * Holder for the item_certificate layout, shared by both adapters; all views are looked up
     * once when the holder is created, and each adapter toggles which info block is visible.
     */
    class CertificateViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout clItemRoot;
        public ScrollView svCertificate;
        public RelativeLayout rlContainerBg;
        public SVGAImageView svgaCertificate;
        public ConstraintLayout clSingleCertificate;
        LinearLayout llSynthesizeInfo;

        public AppCompatImageView ivLevel;
        public AppCompatImageView ivTitle;
        public AppCompatImageView ivAbility;
        public FrameLayout flTitleBg;

        TextView tvTitle;
        TextView tvSubject;
        TextView tvLevel;
        TextView tvDifficulty;
        TextView tvStudentName;
        TextView tvIssueDate;
        TextView tvCertificateNo;

        // for single certificate
        TextView tvAccuracy;
        TextView tvAbilityName;
        TextView tvSingleDifficulty;
        TextView tvTimeConsuming;

        // for synthesize certificate
        TextView tvAbilityName1;
        TextView tvAbilityName2;
        TextView tvAbilityName3;
        TextView tvAbilityName4;
        TextView tvAbilityName5;
        TextView tvAbilityName6;
        ImageView ivAbilityIcon1;
        ImageView ivAbilityIcon2;
        ImageView ivAbilityIcon3;
        ImageView ivAbilityIcon4;
        ImageView ivAbilityIcon5;
        ImageView ivAbilityIcon6;

        public CertificateViewHolder(View itemView) {
            super(itemView);
            ivLevel = itemView.findViewById(R.id.iv_level);
            ivTitle = itemView.findViewById(R.id.iv_title);
            ivAbility = itemView.findViewById(R.id.iv_ability);
            flTitleBg = itemView.findViewById(R.id.fl_title_bg);

            clItemRoot = itemView.findViewById(R.id.cl_root_view);
            svCertificate = itemView.findViewById(R.id.sv_certificate);

            rlContainerBg = itemView.findViewById(R.id.rl_container_bg);

            svgaCertificate = itemView.findViewById(R.id.svga_certificate);

            tvTitle = itemView.findViewById(R.id.tv_certificate_title);
            tvSubject = itemView.findViewById(R.id.tv_subject);
            tvLevel = itemView.findViewById(R.id.tv_level);
            tvDifficulty = itemView.findViewById(R.id.tv_difficulty);
            tvStudentName = itemView.findViewById(R.id.tv_stu_name);
            tvIssueDate = itemView.findViewById(R.id.tv_issue_date);
            tvCertificateNo = itemView.findViewById(R.id.tv_certificate_no);

            tvAccuracy = itemView.findViewById(R.id.tv_accuracy);
            tvAbilityName = itemView.findViewById(R.id.tv_ability_name);
            tvSingleDifficulty = itemView.findViewById(R.id.tv_single_difficulty);
            tvTimeConsuming = itemView.findViewById(R.id.tv_time_consuming);

            tvAbilityName1 = itemView.findViewById(R.id.tv_ability_name_1);
            tvAbilityName2 = itemView.findViewById(R.id.tv_ability_name_2);
            tvAbilityName3 = itemView.findViewById(R.id.tv_ability_name_3);
            tvAbilityName4 = itemView.findViewById(R.id.tv_ability_name_4);
            tvAbilityName5 = itemView.findViewById(R.id.tv_ability_name_5);
            tvAbilityName6 = itemView.findViewById(R.id.tv_ability_name_6);

            ivAbilityIcon1 = itemView.findViewById(R.id.iv_icon_1);
            ivAbilityIcon2 = itemView.findViewById(R.id.iv_icon_2);
            ivAbilityIcon3 = itemView.findViewById(R.id.iv_icon_3);
            ivAbilityIcon4 = itemView.findViewById(R.id.iv_icon_4);
            ivAbilityIcon5 = itemView.findViewById(R.id.iv_icon_5);
            ivAbilityIcon6 = itemView.findViewById(R.id.iv_icon_6);

            clSingleCertificate = itemView.findViewById(R.id.cl_single_certificate);
            llSynthesizeInfo = itemView.findViewById(R.id.ll_synthesize_info);
        }
    }

    /**
     * Banner adapter for single-subject certificates; it styles each card by difficulty and fills
     * the accuracy, ability, difficulty and duration fields.
     */
    public class SingleCertificateAdapter extends BannerAdapter<ExamStudentSingleCertificateBean, CertificateViewHolder> {

        public Map<Integer, FrameLayout> svgaImageViewMap = new HashMap<>();

        public SingleCertificateAdapter(List<ExamStudentSingleCertificateBean> beans) {
            super(beans);
        }

        @Override
        public void onBindView(CertificateViewHolder holder, ExamStudentSingleCertificateBean data, int position, int size) {
            // The ScrollView is recorded per position so share and save can capture the whole
            // certificate card for the current page.
            itemViewMap.put(position, holder.svCertificate);

            GlideUtil.loadCenterCrop(data.abilityIcon, holder.ivAbility);

            // Difficulty is matched in the same order as getSingleCertificateColor, so the card
            // art lines up with the root tint posted for the page.
            holder.ivTitle.setImageResource(R.drawable.icon_result_no_data_yellow);

            // 不同难度显示不同颜色的事件
            if (data.difficultyName.contains(getResources().getString(R.string.difficulty_perform_base))) {
                holder.rlContainerBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_certificate_layer_cc_base));
                holder.flTitleBg.setBackground(getResources().getDrawable(R.drawable.bg_certificate_layout_yellow));
                holder.ivLevel.setImageResource(R.drawable.icon_certificate_basic);
            } else if (data.difficultyName.contains(getResources().getString(R.string.difficulty_perform_proficient))) {
                holder.rlContainerBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_certificate_layer_cc_blue));
                holder.ivLevel.setImageResource(R.drawable.icon_certificate_proficient);
                holder.flTitleBg.setBackground(getResources().getDrawable(R.drawable.bg_certificate_layout_blue));
            } else if (data.difficultyName.contains(getResources().getString(R.string.difficulty_perform_exceed))) {
                holder.rlContainerBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_certificate_layer_cc_cyan));
                holder.ivLevel.setImageResource(R.drawable.icon_certificate_exceed);
                holder.flTitleBg.setBackground(getResources().getDrawable(R.drawable.bg_certificate_layout_cyan));
            } else {
                holder.rlContainerBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_certificate_layer_cc_green));
                holder.ivLevel.setImageResource(R.drawable.icon_certificate_topping);
                holder.flTitleBg.setBackground(getResources().getDrawable(R.drawable.bg_certificate_layout_green));
            }

            // Both blocks live in the same layout, so each bind sets both visibilities explicitly;
            // the comprehensive block stays hidden for single certificates.
            holder.clSingleCertificate.setVisibility(View.VISIBLE);
            holder.llSynthesizeInfo.setVisibility(View.GONE);
            holder.tvSubject.setText(data.subjectName);
            holder.tvLevel.setText(data.levelName);

            // for single certificate
            holder.tvAccuracy.setText(data.accuracyRate + "%");
            // Every occurrence of the substring "能力" is removed from the ability name before it is
            // displayed.
            holder.tvAbilityName.setText(data.abilityName.replace("能力", ""));
            holder.tvSingleDifficulty.setText(data.difficultyName);
            holder.tvTimeConsuming.setText(TimeUtils.formatDuration(data.timeConsuming));

            holder.tvStudentName.setText("获得人：" + data.stuName);
            holder.tvIssueDate.setText("发证日期：" + data.creatorTime);
            holder.tvCertificateNo.setText("证书编号：" + data.certificateNo);
        }

        @Override
        public CertificateViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, so the banner, not the inflater, adds the view to
            // its parent.
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_certificate, parent, false);
            return new CertificateViewHolder(contentView);
        }

        /**
         * Runs each time a page's view is attached, so the certificate animation replays whenever
         * a page comes back on screen, not only the first time.
         */
        @Override
        public void onViewAttachedToWindow(CertificateViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            playSvgaAnimation(holder);
        }
    }

    /**
     * Banner adapter for comprehensive certificates; it styles each card by difficulty and fills
     * up to six ability icon and name slots.
     */
    public class SynthesizeCertificateAdapter extends BannerAdapter<ExamStudentSynthesizeCertificateBean, CertificateViewHolder> {

        public Map<Integer, FrameLayout> svgaImageViewMap = new HashMap<>();

        public SynthesizeCertificateAdapter(List<ExamStudentSynthesizeCertificateBean> beans) {
            super(beans);
        }

        @Override
        public void onBindView(CertificateViewHolder holder, ExamStudentSynthesizeCertificateBean data, int position, int size) {
            itemViewMap.put(position, holder.svCertificate);

            // The title text is set in code here, and difficulty is matched in the same order as
            // getSynthesizeCertificateColor so the card art agrees with the root tint.
            holder.ivTitle.setImageResource(R.drawable.icon_result_no_data_red);
            holder.tvTitle.setText("综合能力证书");

            // 不同难度显示不同颜色的事件
            if (data.difficultyName.contains(getResources().getString(R.string.difficulty_perform_base))) {
                holder.rlContainerBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_certificate_layer_cc_synthesize_base));
                holder.flTitleBg.setBackground(getResources().getDrawable(R.drawable.bg_certificate_layout_red_base));
                holder.ivLevel.setImageResource(R.drawable.icon_certificate_basic);
            } else if (data.difficultyName.contains(getResources().getString(R.string.difficulty_perform_proficient))) {
                holder.rlContainerBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_certificate_layer_cc_synthesize_proficient));
                holder.ivLevel.setImageResource(R.drawable.icon_certificate_proficient);
                holder.flTitleBg.setBackground(getResources().getDrawable(R.drawable.bg_certificate_layout_red_proficient));
            } else if (data.difficultyName.contains(getResources().getString(R.string.difficulty_perform_exceed))) {
                holder.rlContainerBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_certificate_layer_cc_synthesize_exceed));
                holder.ivLevel.setImageResource(R.drawable.icon_certificate_exceed);
                holder.flTitleBg.setBackground(getResources().getDrawable(R.drawable.bg_certificate_layout_red_exceed));
            } else {
                holder.rlContainerBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_certificate_layer_cc_synthesize_topping));
                holder.ivLevel.setImageResource(R.drawable.icon_certificate_topping);
                holder.flTitleBg.setBackground(getResources().getDrawable(R.drawable.bg_certificate_layout_red));
            }

            // Shows the comprehensive info block and hides the single-certificate block of the
            // shared layout.
            holder.clSingleCertificate.setVisibility(View.GONE);
            holder.llSynthesizeInfo.setVisibility(View.VISIBLE);
            holder.tvSubject.setText(data.subjectName);
            holder.tvLevel.setText(data.levelName);

            holder.tvDifficulty.setText(data.difficultyName);
            holder.tvStudentName.setText("获得人：" + data.stuName);
            holder.tvIssueDate.setText("发证日期：" + data.creatorTime);
            holder.tvCertificateNo.setText("证书编号：" + data.certificateNo);

            ImageView[] ivAbilityIcons = new ImageView[] {holder.ivAbilityIcon1, holder.ivAbilityIcon2, holder.ivAbilityIcon3,
                    holder.ivAbilityIcon4, holder.ivAbilityIcon5, holder.ivAbilityIcon6};
            TextView[] tvAbilityNames = new TextView[] {holder.tvAbilityName1, holder.tvAbilityName2, holder.tvAbilityName3,
                    holder.tvAbilityName4, holder.tvAbilityName5, holder.tvAbilityName6};

            // Every slot is hidden first, because a holder reused from a card with more abilities
            // would otherwise keep showing the extra icons and names.
            for (int i = 0; i < 6; i++) {
                ivAbilityIcons[i].setVisibility(View.GONE);
                tvAbilityNames[i].setVisibility(View.GONE);
            }

            // 最多显示 6 个能力图标
            int index = 0;
            // Only the first six abilities are shown: with eight, slots 1 to 6 are filled and the
            // last two are skipped; with three, slots 4 to 6 stay hidden from the reset above.
            for (AbilityIconDtoBean abilityIcon : data.abilityIcons) {
                if (index < 6) {
                    GlideUtil.loadCenterCrop(abilityIcon.abilityIcon, ivAbilityIcons[index]);
                    tvAbilityNames[index].setText(abilityIcon.abilityName.replace("能力", ""));
                    ivAbilityIcons[index].setVisibility(View.VISIBLE);
                    tvAbilityNames[index].setVisibility(View.VISIBLE);
                }
                index++;
            }
        }

        @Override
        public CertificateViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_certificate, parent, false);
            return new CertificateViewHolder(contentView);
        }

        @Override
        public void onViewAttachedToWindow(CertificateViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            playSvgaAnimation(holder);
        }
    }

    // 播放证书 svga 动画
    private void playSvgaAnimation(CertificateViewHolder certificateViewHolder) {

        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets("certificate_success.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                // Decoding completes later, so the holder and its SVGA view are checked again
                // before the drawable is set and the animation started.
                if (certificateViewHolder != null && certificateViewHolder.svgaCertificate != null) {
                    certificateViewHolder.svgaCertificate.setImageDrawable(drawable);
                    certificateViewHolder.svgaCertificate.startAnimation();
                }
            }

            // Decode failures are ignored; the card is still shown, just without the animation.
            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void loadData() {
        refreshData();
    }

    /**
     * Stores all filter ids and issues a new request at once, in the order subjectId, levelId,
     * difficultyId, abilityId, stageId.
     */
    public void setQueryParams(int subjectId, int levelId, int difficultyId, int abilityId, int stageId) {
        this.subjectId = subjectId;
        this.levelId = levelId;
        this.difficultyId = difficultyId;
        this.abilityId = abilityId;
        this.stageId = stageId;
        refreshData();
    }

    public void setCertificateType(int certificateType) {
        this.certificateType = certificateType;
    }

    private boolean isFirstLoad = true;
    @Override
    public void refreshData() {
        // Chooses the endpoint by mode: 1 asks for single certificates, any other value for the
        // comprehensive list; both receive the same four filter ids.
        if (certificateType == TYPE_SINGLE_CERTIFICATE) {
            StudentRequests.loadExamCertificates(this
                    , abilityId <= 0 ? null : abilityId
                    , stageId <= 0 ? null : stageId
                    , difficultyId <= 0 ? null : difficultyId
                    , subjectId <= 0 ? null : subjectId
            );
        } else {
            StudentRequests.loadCertificateSum(this
                    , abilityId <= 0 ? null : abilityId
                    , stageId <= 0 ? null : stageId
                    , difficultyId <= 0 ? null : difficultyId
                    , subjectId <= 0 ? null : subjectId
            );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 开始挑战
     */
    @OnClick(R.id.tv_go_challenge)
    public void onClickGoChallenge() {
        goChallenge();
    }

    /**
     * Starts a challenge with the home data kept by the host activity, and does nothing if that
     * data has not loaded yet.
     */
    private void goChallenge() {
        MyCertificateActivity activity = (MyCertificateActivity) getActivity();
        AbilityIndexHomeBean abilityBean = activity.getAbilityIndexHomeBean();
        if (abilityBean == null) {
            return;
        }

        Intent intent = new Intent(getContext(), AbilityChallengeActivity.class);
        intent.putExtra("IndexHomeBean", abilityBean);
        startActivity(intent);
        // The host activity is finished after the challenge activity starts, so going back from
        // the challenge does not return to this screen.
        getActivity().finish();
    }

    /**
     * 规则说明
     */
    @OnClick(R.id.tv_rule)
    public void onClickRule() {
        openRule(3);
    }

    /**
     * Opens the rule page, passing the given value as the "ruleType" extra.
     */
    private void openRule(int certificateType) {
        startActivity(new Intent(getContext(), CommonRuleActivity.class)
                .putExtra("ruleType", certificateType));
    }

    /**
     * 分享
     */
    @OnClick(R.id.ll_share)
    public void onClickShare() {
        // The banner's current item is shifted down by one to get the position key used in
        // itemViewMap, and 0 stays 0; for example, current item 3 captures the view stored for
        // position 2.
        int currentIndex = banner.getCurrentItem() > 0 ? banner.getCurrentItem() - 1 : 0;

        ShareUtils.shareWithPermission(getActivity(), itemViewMap.get(currentIndex));
    }

    /**
     * 保存
     */
    @OnClick(R.id.ll_save)
    public void onClickSave() {
        // The loading indicator is stopped in both permission callbacks, whether the save
        // succeeds, fails or is denied.
        showLoading();

        PermissionUtils.requestPermissionsWithRationale(getActivity(), new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // Uses the same current-item-minus-one mapping as share to pick the ScrollView of
                // the visible card.
                int currentIndex = banner.getCurrentItem() > 0 ? banner.getCurrentItem() - 1 : 0;

                // A null file from saveViewAsImage is reported to the user with the same message
                // as a denied permission.
                File bmpFile = AppUtils.saveViewAsImage(getContext(), itemViewMap.get(currentIndex));
                stopRefreshing();
                if (bmpFile != null) {
                    AppUtils.showTextToast("已保存到相册");
                } else {
                    AppUtils.showTextToast("保存失败，请授权存储权限后再次尝试");
                }
            }

            @Override
            public void onDenied() {
                stopRefreshing();
                AppUtils.showTextToast("保存失败，请授权存储权限后再次尝试");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onSuccess(Object data) {
        // Any response hides the network empty view; which page is rebuilt depends only on the
        // payload, not on certificateType.
        stopRefreshing();
        xEmptyView.setVisibility(View.GONE);

        // A list is dispatched by the class of its first element, which decides between the
        // comprehensive and the single-certificate display.
        if (data instanceof List) {
            List resultList = (List) data;
            if (resultList.get(0) instanceof ExamStudentSynthesizeCertificateBean) {
                showSynthesizeCertificates((List<ExamStudentSynthesizeCertificateBean>) data);
            } else if (resultList.get(0) instanceof ExamStudentSingleCertificateBean) {
                showSingleCertificates((List<ExamStudentSingleCertificateBean>) data);
            }
        } else if (data instanceof NullObject) {
            // An empty result carries its request type; "apiExamCertificateList" clears the
            // single-certificate page, and any other type clears the comprehensive page.
            if ("apiExamCertificateList".equalsIgnoreCase(((NullObject) data).requestType)) {
                showSingleCertificates(new ArrayList<>());
            } else {
                showSynthesizeCertificates(new ArrayList<>());
            }
        }
    }

    /**
     * The dialog is created once and reused; if the cached ability-level tree is not available
     * yet, nothing is shown and a later call can try again.
     */
    public void showFilterDialog(int levelType) {
        if (filterDialog == null) {
            List abilityLevelTreeBeanList = ParentConfigCache.getInstance().getAbilityLevelTreeBeanList();
            if (abilityLevelTreeBeanList == null) {
                return;
            }

            // The fifth constructor flag is taken from certificateType only when the dialog is
            // first created, so later mode changes do not rebuild it.
            filterDialog = new FilterDialog(getContext(), abilityLevelTreeBeanList, false, true, certificateType != TYPE_SINGLE_CERTIFICATE, false);
            filterDialog.setListener(new FilterDialog.FilterListener() {
                @Override
                public void onConfirm() {
                    int subjectId = filterDialog.getSelectedSubjectId();
                    int levelId = filterDialog.getSelectedExamTypeId();
                    int stageId = filterDialog.getSelectedCertificateId();
                    int abilityId = filterDialog.getSelectedAbilityId();
                    int difficultyId = filterDialog.getSelectedDifficultyId();

                    // The mode is read from the dialog before setQueryParams, so the request sent
                    // by that call already uses the newly chosen mode.
                    certificateType = filterDialog.getCurrentLevel();
                    setQueryParams(subjectId, levelId, stageId, abilityId, difficultyId);
                }

                @Override
                public void onCancel() {

                }
            });
        }
        // Skips showing again when the dialog is already open, so repeated taps do not stack it.
        if (!filterDialog.isShowing()) {
            filterDialog.showAtBottom();
        }
    }
    private FilterDialog filterDialog;

    @Override
    public void onError(Object data) {
        super.onError(data);

        // Only a missing network switches the empty view to state 1; other errors are left to the
        // base class, and the no-data card is hidden so the two placeholders never show together.
        if (!NetworkUtils.isAvailable(BaseApplication.getAppContext())) {
            xEmptyView.showState(1);
            empty_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void loadMore() {

    }
}
