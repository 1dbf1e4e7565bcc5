/*
 * Shows a bottom sheet where the user picks a subject, a grade and any number of difficulty stars
 * from the lists in a PracticeFilterListBean. ComposeFilterBuilder creates the dialog with the
 * current codes, sets the enabled sections and the listener, and shows it through XPopup. onCreate
 * binds the views and builds one horizontal list per enabled section, marking the items that match
 * the passed codes. Subject and grade clicks keep a single selection, star clicks toggle, and
 * confirm reports the enabled sections to the listener. The enable flags affect the lists only if
 * they are set before onCreate runs.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.inclass.FilterBeanCommon;
import com.pelnoren.topstudent.bean.my_practice.PracticeFilterListBean;

import java.util.ArrayList;
import java.util.List;

public class MyPracticeComposeFilterDialog extends BottomPopupView {


    /**
     * Confirm calls one method per enabled section; the subject or grade passed can be null when
     * no code matched and nothing was tapped.
     */
    public interface FilterSelectionListener {
        void onSubjectSelected(FilterBeanCommon subject);
        void onGradeSelected(FilterBeanCommon grade);
        void onStarsSelected(List<FilterBeanCommon> stars);
    }

    /**
     * Each setter forwards to the dialog built in the constructor and returns the builder for
     * chaining; build returns that dialog without showing it.
     */
    public static class ComposeFilterBuilder {
        Context context;
        com.lxj.xpopup.interfaces.XPopupCallback popupCallback;
        private MyPracticeComposeFilterDialog dialog;

        public ComposeFilterBuilder(Context context, PracticeFilterListBean filterBean,
                                    Integer subjectCode, Integer gradeCode, List<Integer> selectedStarCodes) {
            dialog = new MyPracticeComposeFilterDialog(context, filterBean, subjectCode, gradeCode, selectedStarCodes);
            this.context = context;
        }

        public ComposeFilterBuilder setCallback(FilterSelectionListener callback) {
            dialog.setCallback(callback);
            return this;
        }

        public MyPracticeComposeFilterDialog build() {
            return dialog;
        }

        public ComposeFilterBuilder setGradeEnabled(boolean gradeSelectionEnabled){
            dialog.setGradeEnabled(gradeSelectionEnabled);
            return this;
        }

        /**
         * Touches outside dismiss the sheet, while the back key does not.
         */
        public ComposeFilterBuilder show() {
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(false)
                    .setPopupCallback(popupCallback)
                    .asCustom(dialog)
                    .show();
            return this;
        }

        public ComposeFilterBuilder setStarEnabled(boolean starSelectionEnabled){
            dialog.setStarEnabled(starSelectionEnabled);
            return this;
        }

        public ComposeFilterBuilder setSubjectEnabled(boolean subjectSelectionEnabled){
            dialog.setSubjectEnabled(subjectSelectionEnabled);
            return this;
        }
    }

    private Context context;
    private PracticeFilterListBean filterBean;
    private FilterSelectionListener callback;

    @BindView(R.id.cftv_tag1)
    CustomFontTextView cftv_tag1;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;

    @BindView(R.id.cftv_tag2)
    CustomFontTextView cftv_tag2;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    @BindView(R.id.cftv_tag3)
    CustomFontTextView cftv_tag3;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;

    /**
     * Codes of the current choice, passed in at construction; the click handlers overwrite
     * subjectCode and gradeCode.
     */
    private Integer subjectCode;
    private Integer gradeCode;
    /**
     * The constructor replaces this with the caller's own list, which the star handler adds to and
     * removes from, so the caller sees those changes. It must not be null when stars are enabled,
     * because initFilterLists iterates over it.
     */
    private List<Integer> selectedStarCodes = new ArrayList<>();

    // 内部查询结果集合，用于显示
    private List<FilterBeanCommon> selectedStars = new ArrayList<>();
    /**
     * The items reported on confirm; initFilterLists sets them from the codes, and clicks replace
     * them.
     */
    private FilterBeanCommon selectedSubject;
    private FilterBeanCommon selectedGrade;

    private BaseQuickAdapter subjectAdapter;
    private BaseQuickAdapter gradeAdapter;
    private BaseQuickAdapter starAdapter;
    /**
     * Last tapped position per list, starting at -1 so that the first tap on any item, even a
     * preselected one, is processed.
     */
    private int subjectPosition = -1;
    private int gradePosition = -1;
    private int starPosition = -1;
    /**
     * Section switches, false by default, so a section is neither built nor reported unless its
     * setter is called.
     */
    private boolean subjectEnabled;
    private boolean gradeEnabled;
    private boolean starEnabled;

    public void setGradeEnabled(boolean gradeEnabled) {
        this.gradeEnabled = gradeEnabled;
    }
    public void setStarEnabled(boolean starEnabled) {
        this.starEnabled = starEnabled;
    }
    public void setSubjectEnabled(boolean subjectEnabled) {
        this.subjectEnabled = subjectEnabled;
    }
    public MyPracticeComposeFilterDialog(Context context, PracticeFilterListBean filterBean,
                                         Integer subjectCode, Integer gradeCode, List<Integer> selectedStarCodes) {
        super(context);
        this.context = context;
        this.filterBean = filterBean;
        this.subjectCode = subjectCode;
        this.gradeCode = gradeCode;
        this.selectedStarCodes = selectedStarCodes;
    }

    public void setCallback(FilterSelectionListener callback) {
        this.callback = callback;
    }

    // 初始化各列表数据
    private void initFilterLists() {
        // Without filter data no list is built, while confirm still reports the enabled sections'
        // current selections, which are null or empty then.
        if (filterBean == null) return;

        // 科目列表初始化
        if (subjectEnabled) {
            cftv_tag1.setVisibility(View.VISIBLE);
            recyclerView1.setVisibility(View.VISIBLE);
            // The selection is reset on each build; if subjectCode matches no item it stays null.
            // Each item's isSelected is rewritten, clearing any marks left on the shared bean from
            // an earlier dialog.
            selectedSubject = null;
            if (filterBean.subjectList != null) {
                for (FilterBeanCommon subject : filterBean.subjectList) {
                    if (subjectCode != null && subject.code == subjectCode) {
                        subject.isSelected = true;
                        selectedSubject = subject;
                    } else {
                        subject.isSelected = false;
                    }
                }
            }

            // All three lists share one item layout and convertItem; the adapter holds
            // filterBean.subjectList itself, so isSelected changes show after
            // notifyDataSetChanged.
            subjectAdapter = new BaseQuickAdapter<FilterBeanCommon, BaseViewHolder>(R.layout.item_paper_train_change_grade_item3, filterBean.subjectList) {
                protected void convert(BaseViewHolder helper, FilterBeanCommon item) {
                    convertItem(helper, item);
                }
            };
            recyclerView1.setLayoutManager(new XLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView1.setAdapter(subjectAdapter);
            subjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FilterBeanCommon item = (FilterBeanCommon) adapter.getData().get(position);
                    // Tapping the position already chosen does nothing, so a subject cannot be
                    // deselected; a different tap clears every flag first and keeps one selection.
                    if (subjectPosition == position) {
                        return;
                    } else {
                        subjectPosition = position;
                        subjectCode = item.code;
                        for (FilterBeanCommon bean : filterBean.subjectList) {
                            bean.isSelected = false;
                        }
                        item.isSelected = true;
                    }
                    selectedSubject = item;
                    subjectAdapter.notifyDataSetChanged();
                }
            });
        }

        if (gradeEnabled){
            // 年级列表初始化
            cftv_tag2.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.VISIBLE);
            selectedGrade = null;
            if (filterBean.gradeList != null) {
                for (FilterBeanCommon grade : filterBean.gradeList) {
                    if (gradeCode != null && grade.code == gradeCode) {
                        grade.isSelected = true;
                        selectedGrade = grade;
                    } else {
                        grade.isSelected = false;
                    }
                }
            }

            gradeAdapter = new BaseQuickAdapter<FilterBeanCommon, BaseViewHolder>(R.layout.item_paper_train_change_grade_item3, filterBean.gradeList) {
                protected void convert(BaseViewHolder helper, FilterBeanCommon item) {
                    convertItem(helper, item);
                }
            };

            recyclerView2.setLayoutManager(new XLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView2.setAdapter(gradeAdapter);
            gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FilterBeanCommon item = (FilterBeanCommon) adapter.getData().get(position);
                    // Same single-choice rule as for subjects: a repeated tap is ignored and a new
                    // one clears every other grade.
                    if (gradePosition == position) {
                        return;
                    } else {
                        gradePosition = position;
                        gradeCode = item.code;
                        for (FilterBeanCommon bean : filterBean.gradeList) {
                            bean.isSelected = false;
                        }
                        item.isSelected = true;
                    }

                    selectedGrade = item;
                    gradeAdapter.notifyDataSetChanged();

                }
            });
        }

        if (starEnabled){
            // 难易度列表初始化
            cftv_tag3.setVisibility(View.VISIBLE);
            recyclerView3.setVisibility(View.VISIBLE);
            // selectedStars is rebuilt from selectedStarCodes in list order, e.g. codes [1, 3]
            // mark the items with codes 1 and 3; a code listed twice adds its item twice.
            selectedStars.clear();
            if (filterBean.starList != null) {
                for (FilterBeanCommon starList : filterBean.starList) {
                    starList.isSelected = false;
                    // 回填操作
                    for (Integer starCode : selectedStarCodes) {
                        if (starList.code == starCode) {
                            starList.isSelected = true;
                            selectedStars.add(starList);
                        }
                    }
                }
            }

            starAdapter = new BaseQuickAdapter<FilterBeanCommon, BaseViewHolder>(R.layout.item_paper_train_change_grade_item3, filterBean.starList) {
                protected void convert(BaseViewHolder helper, FilterBeanCommon item) {
                    convertItem(helper, item);
                }
            };
            recyclerView3.setLayoutManager(new XLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView3.setAdapter(starAdapter);
            starAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FilterBeanCommon item = (FilterBeanCommon) adapter.getData().get(position);
                    // Stars toggle on item.code: a code already present is removed and any other
                    // is added, so any number of stars can be chosen.
                    if (selectedStarCodes.contains(item.code)) {
                        // 取消选择
                        item.isSelected = false;
                        // Integer.valueOf makes this call remove(Object), which deletes the code
                        // by value; a plain int would call remove(int) and delete by index.
                        selectedStarCodes.remove(Integer.valueOf(item.code));
                        selectedStars.remove(item);
                    } else {
                        // 增加选择
                        item.isSelected = true;
                        selectedStarCodes.add(Integer.valueOf(item.code));
                        selectedStars.add(item);
                    }
                    starAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    // item数据
    private void convertItem(BaseViewHolder helper, FilterBeanCommon item) {
        CheckBox checkBox = helper.getView(R.id.cb1);
        checkBox.setText(item.name);
        boolean isSelected = item.isSelected;
        checkBox.setChecked(isSelected);
        checkBox.setBackgroundResource(R.drawable.selector_btn_f6f6f6_32c5ff_r22);
        // Selected chips get white text and the others color_464F63, over the shared selector
        // background.
        if (isSelected) {
            checkBox.setTextColor(AppUtils.getColorRes(R.color.white));
        } else {
            checkBox.setTextColor(AppUtils.getColorRes(R.color.color_464F63));
        }
        helper.setGone(R.id.blank, false);
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at two thirds of the screen height, e.g. 2400 px gives 1600.
        return DensityUtils.getScreenHeight() * 2 / 3;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_of_compose_paper_filter;
    }

    @OnClick({R.id.img_close, R.id.cancel, R.id.confirm})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.confirm:
                // Confirm only reports and dismisses when a listener is set; without one the sheet
                // stays open. Only the enabled sections are reported.
                if (callback != null) {
                    if (subjectEnabled) callback.onSubjectSelected(selectedSubject);
                    if (gradeEnabled) callback.onGradeSelected(selectedGrade);
                    if (starEnabled) callback.onStarsSelected(selectedStars);
                    dismiss();
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come before anything touches the @BindView fields that initFilterLists
        // uses.
        ButterKnife.bind(this);
        // The subject and grade titles take their labels from WordReplaceUtils; the star title
        // keeps the layout's text.
        cftv_tag1.setText("选择" + WordReplaceUtils.getSubjectLabel());
        cftv_tag2.setText("选择" + WordReplaceUtils.getGradeLabel());
        initFilterLists();
    }

}
