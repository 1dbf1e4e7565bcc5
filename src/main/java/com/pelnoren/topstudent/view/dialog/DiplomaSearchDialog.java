/*
 * Shows a bottom sheet of filter chips for certificate type, month, scope and practice type, plus
 * a year stepper. When the confirm button is tapped it reports the chosen codes through
 * SelectListener. The constructor only stores the incoming codes. onCreate binds the views and
 * sets isSelect on the FilterOption objects of the passed bean wherever an option's code matches.
 * It then builds four BaseQuickAdapters over those same lists. Taps rewrite the code fields and
 * the isSelect flags, and bindItem draws each chip from those flags, so the bean's lists hold the
 * shared selection state that the adapters read.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.DiplomaSearchListBean;

import java.util.List;

/**
 * 类描述：证书练习筛选条件弹框
 */
public class DiplomaSearchDialog extends BottomPopupView {

    private final Context context;
    /**
     * The dialog writes isSelect directly on this bean's FilterOption objects, so the caller's
     * bean still carries the last selection after the dialog closes.
     */
    private DiplomaSearchListBean listBean;
    private BaseQuickAdapter certificateAdapter;// 证书类型
    /**
     * These codes are what onSelected receives. They start as the constructor values and change
     * only when an enabled chip or year arrow changes them, so an untouched filter reports its
     * original code.
     */
    private int certificateCode;
    private int yearCode;
    private int monthCode;
    private int scopeCode;
    private int practiceTypeCode;
    /**
     * Positions of the last tapped chip in each list, used only to ignore a repeat tap. They start
     * at -1 even though onCreate preselects by code, so the first tap on an enabled chip always
     * goes through, including a tap on the already-highlighted one.
     */
    private int certificateIndex = -1;
    private int monthIndex = -1;
    private int scopeIndex = -1;
    private int practiceTypeIndex = -1;
    private BaseQuickAdapter monthAdapter;
    private BaseQuickAdapter scopeAdapter;
    private BaseQuickAdapter practiceTypeAdapter;
    private DiplomaSearchListBean.FilterOption selectedCertificateType;
    private DiplomaSearchListBean.FilterOption selectedMonth;
    private DiplomaSearchListBean.FilterOption selectedScope;
    private DiplomaSearchListBean.FilterOption selectedPracticeType;
    private DiplomaSearchDialog.SelectListener listener;
    /**
     * Position in yearList currently shown. updateYear writes it together with yearCode, and the
     * arrow handlers step it by one.
     */
    private int yearIndex = 0;

    /**
     * Stores the arguments only. Nothing touches the views or the lists until onCreate runs.
     */
    public DiplomaSearchDialog(Context context,
                               DiplomaSearchListBean listBean,
                               int certificateCode,
                               int yearCode,
                               int monthCode,
                               int scopeCode,
                               int practiceTypeCode,
                               DiplomaSearchDialog.SelectListener listener) {
        super(context);
        this.context = context;
        this.listBean = listBean;
        this.certificateCode = certificateCode;
        this.yearCode = yearCode;
        this.monthCode = monthCode;
        this.scopeCode = scopeCode;
        this.practiceTypeCode = practiceTypeCode;
        this.listener = listener;
    }

    //更新显示范围、考试类型的显隐
    private void updateTypeVisibility(int type) {
        // type is the certificate code of the tapped chip. onCreate never calls this, so section
        // visibility when the dialog opens is whatever the layout defines until the first
        // certificate tap.
        switch (type) {
            case 4:
                tvScope.setVisibility(View.GONE);
                rv_higher_scope.setVisibility(View.GONE);
                // Resetting scopeCode to 0 and reselecting means only an option whose code is 0
                // stays highlighted. If no option has code 0, every scope chip is cleared but
                // selectedScope keeps its previous object.
                scopeCode = 0;
                scopeIndex = -1;
                selectScope();
                scopeAdapter.notifyDataSetChanged();
                tvTestType.setVisibility(View.VISIBLE);
                rv_higher_testType.setVisibility(View.VISIBLE);
                break;
            // Code 5 hides both sections but resets only the practice type. scopeCode keeps
            // whatever value it already had and is still passed to onSelected.
            case 5:
                tvTestType.setVisibility(View.GONE);
                rv_higher_testType.setVisibility(View.GONE);
                tvScope.setVisibility(View.GONE);
                rv_higher_scope.setVisibility(View.GONE);
                practiceTypeCode = 0;
                practiceTypeIndex = -1;
                selectPracticeType();
                practiceTypeAdapter.notifyDataSetChanged();
                break;
            default:
                tvScope.setVisibility(View.VISIBLE);
                rv_higher_scope.setVisibility(View.VISIBLE);
                tvTestType.setVisibility(View.VISIBLE);
                rv_higher_testType.setVisibility(View.VISIBLE);
                break;
        }
    }

    //显示范围默认选中
    private void selectScope() {
        // Highlights every option whose code equals scopeCode and clears the rest. With duplicate
        // codes selectedScope ends on the last match. A null list is skipped and leaves
        // selectedScope unchanged.
        List<DiplomaSearchListBean.FilterOption> list = listBean.scopeList;
        if (list != null) {
            for (DiplomaSearchListBean.FilterOption filterOption : list) {
                if (filterOption.code == scopeCode) {
                    selectedScope = filterOption;
                    selectedScope.isSelect = true;
                } else {
                    filterOption.isSelect = false;
                }
            }
        }
    }

    //试卷类型默认选中
    private void selectPracticeType() {
        // Same matching rule as selectScope, applied to practiceTypeList with practiceTypeCode.
        List<DiplomaSearchListBean.FilterOption> list = listBean.practiceTypeList;
        if (list != null) {
            for (DiplomaSearchListBean.FilterOption filterOption : list) {
                if (filterOption.code == practiceTypeCode) {
                    selectedPracticeType = filterOption;
                    selectedPracticeType.isSelect = true;
                } else {
                    filterOption.isSelect = false;
                }
            }
        }
    }

    //更新年份选择
    private void updateYear(int index) {
        // index -1 means look up yearCode in the list, and with duplicate codes the last match
        // wins. Any other value is used directly as the position to show.
        List<DiplomaSearchListBean.FilterOption> list = listBean.yearList;
        if (list == null) {
            return;
        }
        // index is the position to show, and -1 means look up yearCode. With duplicate codes the
        // last match wins.
        int size = list.size();
        // A null or empty list leaves the label, the arrows, yearIndex and yearCode untouched.
        if (size > 0 && size >= index) {
            if (index == -1) {
                //处理默认年份
                for (int m = 0; m < size; m++) {
                    if (yearCode == list.get(m).code) {
                        index = m;
                    }
                }
            }
            // Arrow states by position: for example, with three years, index 0 enables only the
            // left arrow, index 2 enables only the right arrow, and index 1 enables both. A single
            // year disables both whatever the index.
            if (size == 1) {
                //只有一个年份
                mWrongTimeLeft.setImageResource(R.mipmap.ic_left_wrong_no);
                mWrongTimeRight.setImageResource(R.mipmap.ic_right_wrong_no);
                mWrongTimeRight.setEnabled(false);
                mWrongTimeLeft.setEnabled(false);
            } else if (index == 0) {
                //第一个
                mWrongTimeLeft.setImageResource(R.mipmap.ic_left_wrong_yes);
                mWrongTimeLeft.setEnabled(true);
                mWrongTimeRight.setImageResource(R.mipmap.ic_right_wrong_no);
                mWrongTimeRight.setEnabled(false);
            } else if (index == size - 1) {
                //最后一个
                mWrongTimeLeft.setImageResource(R.mipmap.ic_left_wrong_no);
                mWrongTimeLeft.setEnabled(false);
                mWrongTimeRight.setImageResource(R.mipmap.ic_right_wrong_yes);
                mWrongTimeRight.setEnabled(true);
            } else if (index >= 0 && index < size) {
                //中间
                mWrongTimeLeft.setImageResource(R.mipmap.ic_left_wrong_yes);
                mWrongTimeLeft.setEnabled(true);
                mWrongTimeRight.setImageResource(R.mipmap.ic_right_wrong_yes);
                mWrongTimeRight.setEnabled(true);
            }
            // When a -1 lookup finds no match, index stays -1 and the label, yearIndex and
            // yearCode keep their old values, although the arrow images may still have been
            // changed above.
            if (index >= 0) {
                DiplomaSearchListBean.FilterOption filterOption = list.get(index);
                yearName.setText(filterOption.name);
                yearIndex = index;
                yearCode = filterOption.code;
            }
        }
    }

    //处理UI展示
    private void bindItem(BaseViewHolder helper, DiplomaSearchListBean.FilterOption item) {
        // Shared by all four adapters. The CheckBox is only a display of item.isSelect, and the
        // state it shows is rebuilt from the bean on each bind.
        CheckBox box = helper.getView(R.id.item_check);
        box.setText(item.name);
        box.setChecked(item.isSelect);
        // showStatus 1 marks an option as not ready. It gets the disabled look regardless of
        // isSelect, and the click listeners refuse it with a toast.
        if (item.showStatus == 1) {
            box.setBackgroundResource(R.drawable.btn_disable_f7f7f7_r22);
            box.setTextColor(AppUtils.getColorRes(R.color.color_DDDDDD));
        } else {
            box.setBackgroundResource(R.drawable.selector_btn_f6f6f6_32c5ff_r22);
            if (item.isSelect) {
                box.setTextColor(AppUtils.getColorRes(R.color.white));
            } else {
                box.setTextColor(AppUtils.getColorRes(R.color.color_464F63));
            }
        }
        // In BaseQuickAdapter, setGone with false sets the view to GONE, so the split line is
        // hidden on every chip.
        helper.setGone(R.id.testTypeSplitLine, false);
    }

    @BindView(R.id.cl_dialog_root)
    ConstraintLayout clDialogRoot;
    @BindView(R.id.cftv_title_des)
    CustomFontTextView cftvTitleDes;
    @BindView(R.id.tv_title)
    CustomFontTextView tvTitle;
    @BindView(R.id.yearName)
    CustomFontTextView yearName;
    @BindView(R.id.mWrongTimeLeft)
    ImageView mWrongTimeLeft;
    @BindView(R.id.mWrongTimeRight)
    ImageView mWrongTimeRight;
    @BindView(R.id.rv_moth)
    RecyclerView rvMoth;
    @BindView(R.id.mScreenTime)
    CustomFontTextView mScreenTime;
    @BindView(R.id.testType)
    RecyclerView testType;
    @BindView(R.id.tv_scope)
    CustomFontTextView tvScope;
    @BindView(R.id.rv_higher_scope)
    RecyclerView rv_higher_scope;
    @BindView(R.id.tv_test_type)
    CustomFontTextView tvTestType;
    @BindView(R.id.rv_higher_testType)
    RecyclerView rv_higher_testType;
    @BindView(R.id.btn_ok)
    CustomFontTextView btnOk;
    @BindView(R.id.nsv_paper_train_higher)
    NestedScrollView nsvPaperTrainHigher;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_diploma_search;
    }

    /**
     * The left arrow moves to the next index and the right arrow to the previous one, matching the
     * arrow states chosen in updateYear.
     */
    @OnClick({R.id.btn_ok_2, R.id.m_wrong_time_left, R.id.m_wrong_time_right})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_ok_2:
                if (listener != null) {
                    // Sends the current codes even when some sections are hidden, then dismisses
                    // whether or not a listener is set.
                    listener.onSelected(certificateCode, yearCode, monthCode, scopeCode, practiceTypeCode);
                }
                dismiss();
                break;
            case R.id.m_wrong_time_left:
                updateYear(yearIndex + 1);
                break;
            case R.id.m_wrong_time_right:
                updateYear(yearIndex - 1);
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before anything below, because the @BindView fields stay null until ButterKnife
        // binds them.
        ButterKnife.bind(this);
        ConstraintLayout constraintLayout = findViewById(R.id.cl_dialog_root);
        // The cast requires the root's parent to use LinearLayout.LayoutParams. Any other parent
        // type makes this throw ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) constraintLayout.getLayoutParams();
        // Multiplies before dividing, so a 2400 px screen gives 2400 * 2 / 3 = 1600 px of sheet
        // height.
        lp.height = DensityUtils.getScreenHeight() * 2 / 3;
        constraintLayout.setLayoutParams(lp);
        tvTestType.setText("选择" + WordReplaceUtils.getPracticeLabel());
        // With a null bean the adapters are never created. The dialog then shows no chips and the
        // confirm button returns the constructor codes.
        if (listBean != null) {
            // Same matching as selectScope: chips whose code equals certificateCode are
            // highlighted, and selectedCertificateType ends on the last match.
            if (listBean.certificateTypeList != null && listBean.certificateTypeList.size() > 0) {
                //证书类型默认选中
                for (DiplomaSearchListBean.FilterOption filterOption : listBean.certificateTypeList) {
                    if (filterOption.code == certificateCode) {
                        selectedCertificateType = filterOption;
                        selectedCertificateType.isSelect = true;
                    } else {
                        filterOption.isSelect = false;
                    }
                }
            }
            //月份默认选中
            if (listBean.monthList != null) {
                for (DiplomaSearchListBean.FilterOption filterOption : listBean.monthList) {
                    if (filterOption.code == monthCode) {
                        selectedMonth = filterOption;
                        selectedMonth.isSelect = true;
                    } else {
                        filterOption.isSelect = false;
                    }
                }
            }
            //显示范围默认选中
            selectScope();
            //试卷类型默认选中
            selectPracticeType();
            // yearIndex is still 0 here, so the first entry of yearList is shown and yearCode is
            // overwritten with that entry's code. Passing -1 would look up the incoming yearCode
            // instead.
            updateYear(yearIndex);
            // The adapter is built over the bean's own list, so clearing and setting isSelect on
            // that list and then calling notifyDataSetChanged is enough to redraw the chips.
            certificateAdapter = new BaseQuickAdapter<DiplomaSearchListBean.FilterOption, BaseViewHolder>(R.layout.item_paper_train_change_grade_item3, listBean.certificateTypeList) {
                @Override
                protected void convert(BaseViewHolder helper, DiplomaSearchListBean.FilterOption item) {
                    bindItem(helper, item);
                }
            };
            testType.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            testType.setAdapter(certificateAdapter);
            certificateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DiplomaSearchListBean.FilterOption filterOption = (DiplomaSearchListBean.FilterOption) adapter.getData().get(position);
                    // A disabled option is refused before any state changes, so it never becomes
                    // the selection or updates certificateIndex.
                    if (filterOption.showStatus == 1) {
                        AppUtils.showTextToast("资源加速准备中……");
                        return;
                    }
                    // Ignores a second tap on the same position, so a selected chip cannot be
                    // deselected by tapping it again.
                    if (certificateIndex == position) {
                        return;
                    }
                    certificateIndex = position;
                    certificateCode = filterOption.code;
                    // Runs before the flags below are updated. Codes 4 and 5 reset the scope or
                    // practice type and refresh those adapters, which must already exist.
                    updateTypeVisibility(certificateCode);
                    // Clears every flag first, so after the tap exactly one certificate chip is
                    // marked, even if duplicate codes had marked several.
                    for (DiplomaSearchListBean.FilterOption DiplomaSearchListBean : listBean.certificateTypeList) {
                        DiplomaSearchListBean.isSelect = false;
                    }
                    filterOption.isSelect = true;
                    selectedCertificateType = filterOption;
                    certificateAdapter.notifyDataSetChanged();
                }
            });

            monthAdapter = new BaseQuickAdapter<DiplomaSearchListBean.FilterOption, BaseViewHolder>(R.layout.item_paper_train_change_grade_item, listBean.monthList) {
                @Override
                protected void convert(BaseViewHolder helper, DiplomaSearchListBean.FilterOption item) {
                    bindItem(helper, item);
                }
            };
            rvMoth.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rvMoth.setAdapter(monthAdapter);
            // Same tap rules as the certificate list (refuse disabled chips, ignore repeat
            // positions, keep one flag set), but month taps never change section visibility.
            monthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DiplomaSearchListBean.FilterOption filterOption = (DiplomaSearchListBean.FilterOption) adapter.getData().get(position);
                    if (filterOption.showStatus == 1) {
                        AppUtils.showTextToast("资源加速准备中……");
                        return;
                    }
                    if (monthIndex == position) {
                        return;
                    }
                    monthIndex = position;
                    monthCode = filterOption.code;
                    for (DiplomaSearchListBean.FilterOption DiplomaSearchListBean : listBean.monthList) {
                        DiplomaSearchListBean.isSelect = false;
                    }
                    filterOption.isSelect = true;
                    selectedMonth = filterOption;
                    monthAdapter.notifyDataSetChanged();
                }
            });

            //显示范围
            scopeAdapter = new BaseQuickAdapter<DiplomaSearchListBean.FilterOption, BaseViewHolder>(R.layout.item_paper_train_change_grade_item3, listBean.scopeList) {
                @Override
                protected void convert(BaseViewHolder helper, DiplomaSearchListBean.FilterOption item) {
                    bindItem(helper, item);
                }
            };
            rv_higher_scope.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rv_higher_scope.setAdapter(scopeAdapter);
            // Scope taps follow the month rules. updateTypeVisibility can later reset scopeCode to
            // 0 and scopeIndex to -1 behind this listener.
            scopeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DiplomaSearchListBean.FilterOption filterOption = (DiplomaSearchListBean.FilterOption) adapter.getData().get(position);
                    if (filterOption.showStatus == 1) {
                        AppUtils.showTextToast("资源加速准备中...");
                        return;
                    }
                    if (scopeIndex == position) {
                        return;
                    }
                    scopeIndex = position;
                    scopeCode = filterOption.code;
                    for (DiplomaSearchListBean.FilterOption DiplomaSearchListBean : listBean.scopeList) {
                        DiplomaSearchListBean.isSelect = false;
                    }
                    filterOption.isSelect = true;
                    selectedScope = filterOption;
                    scopeAdapter.notifyDataSetChanged();
                }
            });

            //试卷类型
            practiceTypeAdapter = new BaseQuickAdapter<DiplomaSearchListBean.FilterOption, BaseViewHolder>(R.layout.item_paper_train_change_grade_item, listBean.practiceTypeList) {
                @Override
                protected void convert(BaseViewHolder helper, DiplomaSearchListBean.FilterOption item) {
                    bindItem(helper, item);
                }
            };
            rv_higher_testType.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rv_higher_testType.setAdapter(practiceTypeAdapter);
            // Practice type taps follow the month rules. A certificate tap with code 5 resets
            // practiceTypeCode to 0 and practiceTypeIndex to -1.
            practiceTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DiplomaSearchListBean.FilterOption filterOption = (DiplomaSearchListBean.FilterOption) adapter.getData().get(position);
                    if (filterOption.showStatus == 1) {
                        AppUtils.showTextToast("资源加速准备中...");
                        return;
                    }
                    if (practiceTypeIndex == position) {
                        return;
                    }
                    practiceTypeIndex = position;
                    practiceTypeCode = filterOption.code;
                    for (DiplomaSearchListBean.FilterOption DiplomaSearchListBean : listBean.practiceTypeList) {
                        DiplomaSearchListBean.isSelect = false;
                    }
                    filterOption.isSelect = true;
                    selectedPracticeType = filterOption;
                    practiceTypeAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Called once per confirm tap with the five codes in constructor order. The year argument is
     * yearCode as last set by updateYear.
     */
    public interface SelectListener {
        void onSelected(int certificateCode, int year, int month, int scopeCode, int practiceTypeCode);
    }

}
