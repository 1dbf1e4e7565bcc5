/*
 * A bottom-sheet filter for a wrong-question list. It takes one search-option bean and the codes
 * already applied, marks the matching entries as selected, and shows subject, type, period,
 * difficulty and ability as horizontal checkbox rows, with a year that the two arrow buttons step
 * through. The option beans hold the state: isSelect drives the checked look, and showStatus 1
 * greys an entry out so that a tap on it only shows a toast. Subject, type, period and ability
 * depend on each other: a subject with code 1 whose name contains 数学 enables the ability-type
 * entry; choosing that type locks the period row to its first entry and shows the ability row; and
 * a chosen ability renames the type entry. Confirm passes the final codes and names to the
 * listener and closes the popup.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionHomeSearchListBean;

import java.util.List;

/**
 * Selections are written into the beans inside searchResult itself, so the object the caller
 * passed in keeps these isSelect, showStatus and name changes.
 */
public class WrongTopicScreenDialog extends BottomPopupView {


    /**
     * ButterKnife.bind in onCreate injects these views, and they stay null until then, so the
     * helpers that touch them can only run from onCreate onward.
     */
    @BindView(R.id.btn_ok_2)
    CustomFontTextView btnOk;
    @BindView(R.id.m_screen_time)
    CustomFontTextView mScreenTime;
    @BindView(R.id.m_wrong_time_left)
    ImageView mWrongTimeLeft;
    @BindView(R.id.m_wrong_time_right)
    ImageView mWrongTimeRight;
    @BindView(R.id.nsv_paper_train_higher)
    NestedScrollView nsvPaperTrainHigher;
    @BindView(R.id.rv_higher_difficult)
    RecyclerView rv_higher_difficult;
    @BindView(R.id.rv_higher_kind)
    RecyclerView rv_higher_kind;
    @BindView(R.id.rv_higher_special)
    RecyclerView rv_higher_special;
    @BindView(R.id.test_type)
    RecyclerView testType;
    @BindView(R.id.tvTitle)
    CustomFontTextView tvTitle;
    @BindView(R.id.year_name)
    CustomFontTextView yearName;
    @BindView(R.id.ability_type)
    RecyclerView abilityType;
    @BindView(R.id.cftv_title_des)
    CustomFontTextView cftvTitleDes;
    @BindView(R.id.cl_dialog_root)
    ConstraintLayout clDialogRoot;
    /**
     * onCreate creates the adapters only at its end. The helpers check typeAdapter and
     * periodAdapter for null because onCreate calls them before those adapters exist.
     */
    private BaseQuickAdapter subjectAdapter;
    private BaseQuickAdapter typeAdapter;
    private BaseQuickAdapter periodAdapter;
    private BaseQuickAdapter difficultyAdapter;
    private BaseQuickAdapter abilityAdapter;
    /**
     * A value of -1 means no entry in that row has been tapped yet. The subject, period and
     * ability handlers ignore a tap on the stored position, and the -1 start lets the first tap on
     * a preselected entry through.
     */
    private int subjectIndex = -1;
    private int typeIndex = -1;
    private int periodIndex = -1;
    private int difficultyIndex = -1;
    private int abilityIndex = -1;
    /**
     * This is the position in yearList of the year on show. The arrow handlers step it by one.
     */
    private int yearIndex = 0;
    /**
     * These are the codes the caller passes in. A subjectCode or yearCode of -1 falls back to the
     * first entry. The selection logic rewrites yearCode, periodCode and abilityCode, and confirm
     * sends their values.
     */
    private long subjectCode;
    private long typeCode;
    private long yearCode;
    private long periodCode;
    private long abilityCode;
    /**
     * These point at entries inside searchResult's lists. Confirm reads code or name from the
     * subject, type, period and ability beans, so all four must be non-null by then.
     */
    private WrongQuestionHomeSearchListBean.ListBean selectedSubject;
    private WrongQuestionHomeSearchListBean.ListBean selectedType;
    private WrongQuestionHomeSearchListBean.ListBean selectedPeriod;
    private WrongQuestionHomeSearchListBean.ListBean selectedDifficulty;
    private WrongQuestionHomeSearchListBean.ListBean selectedAbility;
    /**
     * This holds the difficulty codes joined by commas. onCreate splits it to mark the initial
     * entries, and each difficulty tap rebuilds it.
     */
    String difficultyCodes = "";
    private final Context context;
    private WrongQuestionHomeSearchListBean searchResult;
    private OnScreenConfirmListener listener;
    /**
     * A type entry counts as the ability-type entry when its name contains this keyword or its
     * code is 1.
     */
    private String typeKeyword = "类型";

    /**
     * XPopup inflates this layout as the body of the bottom popup.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_wrong_topic_screen;
    }

    /**
     * The constructor only stores its arguments, and onCreate does all the marking.
     * difficultyCodes must not be null, because onCreate calls split on it.
     */
    public WrongTopicScreenDialog(Context context, WrongQuestionHomeSearchListBean searchResult, long subjectCode, long typeCode, long yearCode, long periodCode, String difficultyCodes, long abilityCode,
                                  OnScreenConfirmListener listener) {
        super(context);
        this.context = context;
        this.searchResult = searchResult;
        this.subjectCode = subjectCode;
        this.typeCode = typeCode;
        this.yearCode = yearCode;
        this.periodCode = periodCode;
        this.difficultyCodes=difficultyCodes;
        this.listener = listener;
        this.abilityCode=abilityCode;
    }

    /**
     * Copies the selected ability's name onto each type entry with code 1, so the type row shows
     * which ability was chosen. A name containing 全部 shows 能力类型 instead. selectedAbility must be
     * set before this runs.
     */
    private void syncTypeName() {
        String name = selectedAbility.name;
        if (name.contains("全部")) {
            name = "能力类型";
        }
        for (WrongQuestionHomeSearchListBean.ListBean listBean : searchResult.typeList) {
            if (listBean.code == 1) {
                listBean.name = name;
            }
        }
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Enables or greys out the ability-type entries. When visible is true, the entries get
     * showStatus 0, but the ability row appears only if the current type code is 1. Before a type
     * is resolved, that code comes from typeCode. When visible is false, the entries get
     * showStatus 1 and the row is hidden. A null or empty typeList changes nothing, row visibility
     * included.
     */
    private void updateAbilityVisibility(boolean visible) {
        if (searchResult.typeList != null && searchResult.typeList.size() > 0) {
            for (WrongQuestionHomeSearchListBean.ListBean listBean : searchResult.typeList) {
                if (listBean.code == 1 || listBean.name.contains(typeKeyword)) {
                    if (visible) {
                        if ((selectedType != null ? selectedType.code : typeCode) == 1) {
                            abilityType.setVisibility(View.VISIBLE);
                        } else {
                            abilityType.setVisibility(View.GONE);
                        }
                        listBean.showStatus = 0;
                    } else {
                        abilityType.setVisibility(View.GONE);
                        listBean.showStatus = 1;
                    }
                }
            }
            if (typeAdapter != null) {
                typeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The ability entry is enabled only when both checks pass: subject code 1 and a name
     * containing 数学.
     */
    private void updateAbilityVisibilityForSubject() {
        if (selectedSubject.code == 1 && selectedSubject.name.contains("数学")) {
            updateAbilityVisibility(true);
        } else {
            updateAbilityVisibility(false);
        }
    }

    /**
     * Shows the year at position and sets up the arrows. The left arrow moves to a higher index
     * and the right arrow to a lower one, so with 3 years, position 0 enables only left, 1 enables
     * both, and 2 enables only right. A position of -1 means look up yearCode; if several entries
     * match, the last one wins.
     */
    private void selectYear(int position) {
        List<WrongQuestionHomeSearchListBean.ListBean> yearList = searchResult.yearList;
        int size = yearList.size();
        // An empty year list leaves the label, the arrows and yearCode as they are.
        if (size <= 0 || size < position) {
            return;
        }
        // If no entry matches yearCode, position stays -1. With more than one year, no branch
        // below then applies, so the arrows and label are left unchanged.
        if (position == -1) {
            for (int i = 0; i < size; i++) {
                if (yearCode == yearList.get(i).code) {
                    position = i;
                }
            }
        }
        // With a single year, both arrows are disabled whatever the position.
        if (size == 1) {
            mWrongTimeLeft.setImageResource(R.mipmap.ic_left_wrong_no);
            mWrongTimeRight.setImageResource(R.mipmap.ic_right_wrong_no);
            mWrongTimeRight.setEnabled(false);
            mWrongTimeLeft.setEnabled(false);
        } else if (position == 0) {
            mWrongTimeLeft.setImageResource(R.mipmap.bt_yello_l);
            mWrongTimeLeft.setEnabled(true);
            mWrongTimeRight.setImageResource(R.mipmap.ic_right_wrong_no);
            mWrongTimeRight.setEnabled(false);
        } else if (position == size - 1) {
            mWrongTimeLeft.setImageResource(R.mipmap.ic_left_wrong_no);
            mWrongTimeLeft.setEnabled(false);
            mWrongTimeRight.setImageResource(R.mipmap.bt_yello_r);
            mWrongTimeRight.setEnabled(true);
        } else if (position >= 0 && position < size) {
            mWrongTimeLeft.setImageResource(R.mipmap.bt_yello_l);
            mWrongTimeLeft.setEnabled(true);
            mWrongTimeRight.setImageResource(R.mipmap.bt_yello_r);
            mWrongTimeRight.setEnabled(true);
        }
        // Only a real position updates the label, yearIndex and yearCode. Confirm sends that
        // yearCode.
        if (position >= 0) {
            WrongQuestionHomeSearchListBean.ListBean itemBean = yearList.get(position);
            yearName.setText(itemBean.name);
            yearIndex = position;
            yearCode = itemBean.code;
        }
    }

    /**
     * selectedType must be set first. The subject check uses the currently selected subject.
     */
    private void refreshPeriodList() {
        // There are two outcomes. If the type is the ability type and the subject code is 1, each
        // pass greys out the current entry and then re-enables entry 0, so entry 0 ends up
        // selected and enabled, every other entry is greyed, periodCode and periodIndex are 0, and
        // the ability row is shown. Otherwise every entry is enabled, the entry whose code equals
        // periodCode is selected, the ability choice is reset to code 0, and the row is hidden. An
        // empty list skips both outcomes.
        if (searchResult.periodList != null && searchResult.periodList.size() > 0) {
            for (WrongQuestionHomeSearchListBean.ListBean listBean : searchResult.periodList) {
                if ((selectedType.name.contains(typeKeyword) || selectedType.code == 1) && selectedSubject != null && selectedSubject.code == 1) {
                    periodCode = 0;
                    selectedPeriod = searchResult.periodList.get(0);
                    listBean.showStatus = 1;
                    searchResult.periodList.get(0).isSelect = true;
                    searchResult.periodList.get(0).showStatus = 0;
                    // Because periodIndex is now 0, a later tap on entry 0 is ignored as a repeat.
                    periodIndex = 0;
                    if (periodAdapter != null) {
                        periodAdapter.notifyDataSetChanged();
                    }
                    abilityType.setVisibility(View.VISIBLE);
                } else {
                    // This reset runs once for each period entry, and every run has the same
                    // result.
                    resetAbilitySelection();
                    listBean.showStatus = 0;
                    if (listBean.code == periodCode) {
                        selectedPeriod = listBean;
                        listBean.isSelect = true;
                    } else {
                        listBean.isSelect = false;
                    }
                    if (periodAdapter != null) {
                        periodAdapter.notifyDataSetChanged();
                    }
                    abilityType.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Undoes an ability choice: the code-1 type entry gets its 能力类型 label back, the ability entry
     * with code 0 becomes the selection, and abilityCode becomes 0. abilityIndex returns to -1, so
     * the next tap on any ability entry is accepted.
     */
    private void resetAbilitySelection() {
        for (WrongQuestionHomeSearchListBean.ListBean listBean : searchResult.typeList) {
            if (listBean.code == 1) {
                listBean.name = "能力类型";
            }
        }
        for (WrongQuestionHomeSearchListBean.ListBean listBean : searchResult.abilityList) {
            if (listBean.code == 0) {
                listBean.isSelect = true;
                selectedAbility = listBean;
                abilityCode = listBean.code;
            } else {
                listBean.isSelect = false;
            }
        }
        abilityIndex = -1;
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The subject, type, period and difficulty rows share this binder. A greyed entry (showStatus
     * 1) gets a grey background and white text whatever its isSelect value. An enabled entry uses
     * the primary color when selected and dark text otherwise.
     */
    private void bindSelectableItem(BaseViewHolder holder, WrongQuestionHomeSearchListBean.ListBean listBean) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.ck);
        checkBox.setText(listBean.name);
        checkBox.setChecked(listBean.isSelect);
        if (listBean.showStatus == 1) {
            checkBox.setBackgroundResource(R.drawable.bg_ff858585);
            checkBox.setTextColor(AppUtils.getColorRes(R.color.colorFFFFFF));
        } else {
            checkBox.setBackgroundResource(R.drawable.selector_bg_bt);
            if (listBean.isSelect) {
                checkBox.setTextColor(AppUtils.getColorRes(R.color.colorPrimary));
            } else {
                checkBox.setTextColor(AppUtils.getColorRes(R.color.color333333));
            }
        }
        holder.setGone(R.id.view_select_line, false);
    }

    /**
     * The ability row changes the text color only for greyed entries. For all other entries, the
     * checked state simply follows isSelect.
     */
    private void bindAbilityItem(BaseViewHolder holder, WrongQuestionHomeSearchListBean.ListBean listBean) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.ck);
        checkBox.setText(listBean.name);
        checkBox.setChecked(listBean.isSelect);
        if (listBean.showStatus == 1) {
            checkBox.setTextColor(AppUtils.getColorRes(R.color.colorFFFFFF));
        } else if (listBean.isSelect) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        holder.setGone(R.id.view_select_line, false);
    }

    /**
     * Confirm reads codes and names from the selected beans and passes them to the listener if
     * there is one; the popup closes either way. The left arrow moves to yearIndex + 1 and the
     * right arrow to yearIndex - 1.
     */
    @OnClick({R.id.btn_ok_2, R.id.m_wrong_time_left, R.id.m_wrong_time_right, R.id.iv_close})
    public void onClickView(View view) {
        int id=view.getId();
        if (id == R.id.btn_ok_2) {
            if(listener!=null){
                listener.onConfirm(selectedSubject.code, selectedType.code, selectedPeriod.code, difficultyCodes,yearCode,  abilityCode, selectedAbility.name, selectedType.name);
            }
            dismiss();
        } else if (id == R.id.m_wrong_time_left) {
            selectYear(yearIndex + 1);
        } else if (id == R.id.m_wrong_time_right) {
            selectYear(yearIndex - 1);
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the @BindView fields and the @OnClick handler against this popup's view tree.
        ButterKnife.bind(this);
        //修改弹窗高度
        ConstraintLayout llContentLayout =  findViewById(R.id.cl_dialog_root);
        // The cast requires the root's parent to be a LinearLayout, or it throws
        // ClassCastException. Multiplying before dividing keeps precision: a 1920 px screen gives
        // 1920 * 2 / 3 = 1280 px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llContentLayout.getLayoutParams();
        params.height = DensityUtils.getScreenHeight() * 2 / 3;
        llContentLayout.setLayoutParams(params);
        // With no data, the popup keeps only its resized layout, and no selection or adapter is
        // set up.
        if (searchResult == null) {
            return;
        }
        if (searchResult != null && searchResult.subjectList != null && searchResult.subjectList.size() > 0) {
            // A subjectCode of -1 selects the first subject; any other value selects the entry
            // with a matching code and clears the rest.
            if (subjectCode==-1){
                searchResult.subjectList.get(0).isSelect=true;
                selectedSubject = searchResult.subjectList.get(0);
            }else {
                    //显示选中
                for (WrongQuestionHomeSearchListBean.ListBean listBean : searchResult.subjectList) {
                    if (listBean.code == subjectCode) {
                        selectedSubject = listBean;
                        listBean.isSelect = true;
                    } else {
                        listBean.isSelect = false;
                    }
                }
            }
            // This runs before the type is resolved, so updateAbilityVisibility uses typeCode to
            // decide whether the ability row is shown.
            updateAbilityVisibilityForSubject();
        }
        // The type must be resolved before refreshPeriodList, which reads selectedType's name and
        // code.
        if (searchResult != null && searchResult.typeList != null) {
                //显示选中
            for (WrongQuestionHomeSearchListBean.ListBean listBean : searchResult.typeList) {
                if (listBean.code == typeCode) {
                    selectedType = listBean;
                    listBean.isSelect = true;
                } else {
                    listBean.isSelect = false;
                }
            }
        }
        // In its non-ability outcome, refreshPeriodList resets abilityCode to 0, so the ability
        // loop below then selects code 0 rather than the code the caller passed. The order of
        // these steps decides which ability is shown.
        refreshPeriodList();
        if (searchResult != null) {
            if (searchResult.difficultyList != null) {
                // split drops trailing empty strings, so "2,3," gives ["2","3"]. Each entry whose
                // code, as a string, equals a piece is selected, and selectedDifficulty ends as
                // the last such entry.
                String[] difficultyArr = difficultyCodes.split(",");
                for (WrongQuestionHomeSearchListBean.ListBean listBean : searchResult.difficultyList) {
                    listBean.isSelect=false;
                    for(int i=0;i<difficultyArr.length;i++){
                        if(difficultyArr[i].equals(String.valueOf(listBean.code))){
                            selectedDifficulty=listBean;
                            listBean.isSelect=true;
                        }
                    }
                }

            }
        }
        // A yearCode of -1 starts at the first year. Otherwise -1 tells selectYear to look up
        // yearCode.
        if(yearCode==-1){
            yearIndex=0;
        }else{
            yearIndex=-1;
        }
        selectYear(yearIndex);
        // The ability is marked from abilityCode, and then syncTypeName relabels the type entry to
        // match.
        if (searchResult != null && searchResult.abilityList != null) {
            //显示选中
            for (WrongQuestionHomeSearchListBean.ListBean listBean : searchResult.abilityList) {
                if (abilityCode==listBean.code) {
                    selectedAbility = listBean;
                    listBean.isSelect = true;
                } else {
                    listBean.isSelect = false;
                }
            }
            syncTypeName();
        }


        // The adapter is built on subjectList itself, so editing isSelect on those beans and
        // calling notifyDataSetChanged is enough to redraw the row.
        subjectAdapter = new BaseQuickAdapter<WrongQuestionHomeSearchListBean.ListBean, BaseViewHolder>(R.layout.item_screen, searchResult.subjectList) {
            @Override
            protected void convert(BaseViewHolder helper, WrongQuestionHomeSearchListBean.ListBean item) {
                bindSelectableItem(helper, item);
            }
        };
        rv_higher_special.setLayoutManager(new XLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_higher_special.setAdapter(subjectAdapter);
        subjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WrongQuestionHomeSearchListBean.ListBean listBean = (WrongQuestionHomeSearchListBean.ListBean) adapter.getData().get(position);
                if (listBean.showStatus == 1) {
                    AppUtils.showTextToast("资源加速准备中……");
                    return;
                }
                // A tap on the subject already chosen in this dialog does nothing.
                if (subjectIndex==position){
                    return;
                }
                subjectIndex=position;
                for(WrongQuestionHomeSearchListBean.ListBean listBeanTemp:searchResult.subjectList){
                    listBeanTemp.isSelect=false;
                }
                listBean.isSelect = true;
                selectedSubject = listBean;
                subjectAdapter.notifyDataSetChanged();
                // Changing subject can grey out the ability-type entry. If the selected type
                // became greyed, the selection moves to the first enabled type and the period row
                // is refreshed. If no type is enabled, the greyed one stays selected.
                updateAbilityVisibilityForSubject();
                if (selectedType != null && selectedType.showStatus == 1) {
                    for (WrongQuestionHomeSearchListBean.ListBean typeBean : searchResult.typeList) {
                        if (typeBean.showStatus == 0) {
                            selectedType.isSelect = false;
                            typeBean.isSelect = true;
                            selectedType = typeBean;
                            refreshPeriodList();
                            typeAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });

        typeAdapter = new BaseQuickAdapter<WrongQuestionHomeSearchListBean.ListBean, BaseViewHolder>(R.layout.item_screen, searchResult.typeList) {
            @Override
            protected void convert(BaseViewHolder helper, WrongQuestionHomeSearchListBean.ListBean item) {
                bindSelectableItem(helper, item);
            }
        };
        testType.setLayoutManager(new XLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        testType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WrongQuestionHomeSearchListBean.ListBean listBean = (WrongQuestionHomeSearchListBean.ListBean) adapter.getData().get(position);
                if (listBean.showStatus == 1) {
                    AppUtils.showTextToast("资源加速准备中……");
                    return;
                }
                // This row has no repeat guard. Tapping the ability type again re-runs
                // refreshPeriodList, which shows the ability row again after an ability tap has
                // hidden it.
                typeIndex=position;
                for(WrongQuestionHomeSearchListBean.ListBean listBeanTemp:searchResult.typeList){
                    listBeanTemp.isSelect=false;
                }
                listBean.isSelect = true;
                selectedType = listBean;
                refreshPeriodList();
                typeAdapter.notifyDataSetChanged();
            }
        });

        periodAdapter = new BaseQuickAdapter<WrongQuestionHomeSearchListBean.ListBean, BaseViewHolder>(R.layout.item_screen, searchResult.periodList) {
            @Override
            protected void convert(BaseViewHolder helper, WrongQuestionHomeSearchListBean.ListBean item) {
                bindSelectableItem(helper, item);
            }
        };
        rv_higher_kind.setLayoutManager(new XLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_higher_kind.setAdapter(periodAdapter);
        periodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WrongQuestionHomeSearchListBean.ListBean listBean = (WrongQuestionHomeSearchListBean.ListBean) adapter.getData().get(position);
                if (listBean.showStatus == 1) {
                    AppUtils.showTextToast("资源加速准备中...");
                    return;
                }
                // Repeat taps are ignored. periodCode is what the non-ability outcome of
                // refreshPeriodList matches against.
                if (periodIndex==position){
                    return;
                }
                periodIndex=position;
                periodCode=listBean.code;
                for(WrongQuestionHomeSearchListBean.ListBean listBeanTemp:searchResult.periodList){
                    listBeanTemp.isSelect=false;
                }
                listBean.isSelect = true;
                selectedPeriod = listBean;
                periodAdapter.notifyDataSetChanged();
            }
        });

        difficultyAdapter = new BaseQuickAdapter<WrongQuestionHomeSearchListBean.ListBean, BaseViewHolder>(R.layout.item_screen, searchResult.difficultyList) {
            @Override
            protected void convert(BaseViewHolder helper, WrongQuestionHomeSearchListBean.ListBean item) {
                bindSelectableItem(helper, item);
            }
        };
        rv_higher_difficult.setLayoutManager(new XLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_higher_difficult.setAdapter(difficultyAdapter);
        difficultyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WrongQuestionHomeSearchListBean.ListBean listBean = (WrongQuestionHomeSearchListBean.ListBean) adapter.getData().get(position);
                if (listBean.showStatus == 1) {
                    AppUtils.showTextToast("资源加速准备中...");
                    return;
                }
                difficultyIndex=position;
                // With first-entry code 5 and other entries 6 and 7: tapping 6 then 7 gives
                // "6,7,", tapping 6 again gives "7,", and tapping the first entry gives "5" with
                // only that entry selected. Untoggling every entry leaves an empty string and
                // nothing selected.
                if(position!=0){//非第0项可多选，第0项清除其他选择
                    searchResult.difficultyList.get(0).isSelect=false;
                    listBean.isSelect=!listBean.isSelect;
                    difficultyCodes = "";
                    for(WrongQuestionHomeSearchListBean.ListBean ListBeanTemp:searchResult.difficultyList){
                        if(ListBeanTemp.isSelect){
                            // The trailing comma is harmless, since the split in onCreate drops
                            // the empty piece after it.
                            difficultyCodes=difficultyCodes+ListBeanTemp.code+",";
                        }
                    }
                    selectedDifficulty = listBean;
                    difficultyAdapter.notifyDataSetChanged();
                }else{
                    difficultyCodes = "";
                    for(WrongQuestionHomeSearchListBean.ListBean ListBeanTemp:searchResult.difficultyList){
                        ListBeanTemp.isSelect=false;
                    }
                    difficultyCodes=difficultyCodes+searchResult.difficultyList.get(0).code;
                    searchResult.difficultyList.get(0).isSelect = true;
                    selectedDifficulty = listBean;
                    difficultyAdapter.notifyDataSetChanged();
                }
            }
        });
        // Ability entries use their own item layout and binder instead of the shared one.
        abilityAdapter = new BaseQuickAdapter<WrongQuestionHomeSearchListBean.ListBean, BaseViewHolder>(R.layout.item_ability_screen, searchResult.abilityList) {
            @Override
            protected void convert(BaseViewHolder helper, WrongQuestionHomeSearchListBean.ListBean item) {
                bindAbilityItem(helper, item);
            }
        };
        abilityType.setLayoutManager(new XLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        abilityType.setAdapter(abilityAdapter);
        abilityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WrongQuestionHomeSearchListBean.ListBean listBean = (WrongQuestionHomeSearchListBean.ListBean) adapter.getData().get(position);
                if (listBean.showStatus == 1) {
                    AppUtils.showTextToast("资源加速准备中...");
                    return;
                }
                if (abilityIndex==position){
                    return;
                }
                abilityIndex=position;
                // After this tap, abilityCode, selectedAbility and the relabelled type entry
                // agree, and confirm sends the ability name as well as its code.
                abilityCode=listBean.code;
                for(WrongQuestionHomeSearchListBean.ListBean listBeanTemp:searchResult.abilityList){
                    listBeanTemp.isSelect=false;
                }
                listBean.isSelect = true;
                selectedAbility = listBean;
                abilityCode=listBean.code;
                abilityAdapter.notifyDataSetChanged();
                syncTypeName();
                // The row is hidden once an ability is picked. Tapping the ability type again
                // brings it back through refreshPeriodList.
                abilityType.setVisibility(View.GONE);
            }
        });


    }

    /**
     * onConfirm receives the values in this order: subject, type and period codes, the difficulty
     * string, the year code, the ability code, then the ability name and the type name. When the
     * code-1 type is selected, typeName is its current label, which syncTypeName may have replaced
     * with the ability name.
     */
    public interface OnScreenConfirmListener {
        void onConfirm(long subjectId, long testPaperTypeId, long pointId, String difficultyStr, long yearId,
                       long abilityId, String abilityTypeName, String typeName);
    }


}
