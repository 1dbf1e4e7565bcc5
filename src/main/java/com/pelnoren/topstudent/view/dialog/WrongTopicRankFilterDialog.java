/*
 * A bottom sheet where the user picks one subject and one grade for a wrong-question ranking; it
 * passes both ids back through OnFilterConfirmListener when confirm is pressed. The constructor
 * only stores the bean, the starting ids and the listener. onCreate sizes the sheet, sets the row
 * labels, marks the options that match the starting ids and builds three adapters over the bean's
 * own lists. The click handlers keep selectedSubjectId and selectedGradeId current. The two grade
 * handlers also clear each other's row, so after a grade tap only one grade in the primary and
 * junior rows shows as checked. The isSelected flags are written straight into the passed bean's
 * options, so the shown selection lives on those objects.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicRankSearchBean;

import java.util.ArrayList;
import java.util.List;

public class WrongTopicRankFilterDialog extends BottomPopupView {
    @BindView(R.id.cftv_primary_tag)
    CustomFontTextView cftv_primary_tag;

    @BindView(R.id.cftv_junior_tag)
    CustomFontTextView cftv_junior_tag;

    @BindView(R.id.cftv_subject_tag)
    CustomFontTextView cftv_subject_tag;

    @BindView(R.id.rv_filter_subject)
    RecyclerView rv_filter_subject;

    @BindView(R.id.rv_filter_primary)
    RecyclerView rv_filter_primary;

    @BindView(R.id.rv_filter_junior)
    RecyclerView rv_filter_junior;

    private BaseQuickAdapter subjectAdapter;
    private BaseQuickAdapter primaryAdapter;
    private BaseQuickAdapter juniorAdapter;

    private List<WrongTopicRankSearchBean.FilterOption>
            subjectOptions = new ArrayList<>();
    private List<WrongTopicRankSearchBean.FilterOption>
            primaryGradeOptions = new ArrayList<>();
    private List<WrongTopicRankSearchBean.FilterOption>
            juniorGradeOptions = new ArrayList<>();

    /**
     * Index of the checked item in each row, or -1 for none; a tap on the index already stored is
     * ignored. Only the subject index is filled from the starting id in onCreate, so both grade
     * indices start at -1 even when a starting grade is shown checked.
     */
    private  int selectedSubjectPosition = -1;

    private  int selectedPrimaryPosition = -1;
    private  int selectedJuniorPosition = -1;

    private WrongTopicRankSearchBean searchBean;
    /**
     * The ids handed to the listener on confirm. They start as the constructor values and change
     * only on an item tap, so confirming without a tap returns the ids passed in. That holds even
     * when no option matched them or searchBean was null.
     */
    private int selectedSubjectId;
    /**
     * One grade id is shared by the primary and junior rows, since a tap in either row overwrites
     * it.
     */
    private int selectedGradeId;
    private OnFilterConfirmListener confirmListener;

    public interface OnFilterConfirmListener {
        void onFilterConfirmed(int subjectId, int gradeId);
    }

    /**
     * Only stores its arguments, with selectId as the starting subject id; views and adapters are
     * not touched until onCreate.
     */
    public WrongTopicRankFilterDialog(Context context,
                                      WrongTopicRankSearchBean searchBean,
                                      int selectId, int selectedGradeId,
                                      OnFilterConfirmListener confirmListener) {
        super(context);
        this.searchBean = searchBean;
        this.selectedSubjectId = selectId;
        this.selectedGradeId = selectedGradeId;
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.wrong_topic_rank_filter_layout;
    }

    /**
     * All three adapters use this binder. Checked state and text colour follow isSelected: white
     * when selected, color_333 otherwise. Both are set on every rebind, so a recycled row never
     * keeps the look of the option it showed before.
     */
    private void bindFilterItem(BaseViewHolder holder, WrongTopicRankSearchBean.FilterOption data) {
        CheckBox checkBox = holder.getView(R.id.cb_filter);
        checkBox.setText(data.name);
        checkBox.setChecked(
                data.isSelected
        );
        //选中跟不选中用同一个背景，只是字体颜色不同
        checkBox.setBackgroundResource(R.drawable.shape_checkbox_bg);

        if (data.isSelected) {
            checkBox.setTextColor(AppUtils.getColorRes(R.color.white));
        }else {
            checkBox.setTextColor(AppUtils.getColorRes(R.color.color_333));
        }

        //隐藏
        holder.setGone(R.id.cb_common, false);

    }

    @OnClick({
            R.id.confirm_button
    })
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.confirm_button:
                if (confirmListener!=null){
                    confirmListener.onFilterConfirmed(selectedSubjectId, selectedGradeId);
                }
                dismiss();
                break;
        }
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before any bound field is used below, because the fields are filled in by the
        // binding.
        ButterKnife.bind(this);

        ConstraintLayout llRoot = findViewById(R.id.cl_root);

        // The cast requires cl_root's parent in the popup layout to be a LinearLayout. Multiplying
        // before dividing keeps integer rounding small: a 2400 px screen gives 2400 * 2 / 3 = 1600
        // px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llRoot.getLayoutParams();

        // 设置高度为屏幕高度的2/3
        layoutParams.height = DensityUtils.getScreenHeight() * 2 / 3;

        // 重新设置给控件
        llRoot.setLayoutParams(layoutParams);

        //措辞替换
        this.cftv_subject_tag.setText("选择"+WordReplaceUtils.getSubjectLabel());
        this.cftv_primary_tag.setText(WordReplaceUtils.getPrimarySchoolLabel());
        this.cftv_junior_tag.setText(WordReplaceUtils.getMiddleSchoolLabel());

        // With no bean the labels are still set, but no adapter or click handler is created. The
        // rows stay empty and confirm returns the constructor ids.
        if (searchBean == null) {
            return;
        }

        // Sets the flag on each option whose id equals the starting subject id and clears all
        // others, overwriting flags left from any earlier use of the same bean. If several options
        // share the id, the last one sets the stored position. Example: ids [3, 7, 9] with
        // selectedSubjectId 7 give position 1.
        if (searchBean.subjectList!=null) {
            for (int i = 0; i < searchBean.subjectList.size(); i++) {
                WrongTopicRankSearchBean.FilterOption filterOption = searchBean.subjectList.get(i);
                if (filterOption.id == selectedSubjectId) {
                    selectedSubjectPosition = i;
                    filterOption.isSelected = true;
                } else {
                    filterOption.isSelected = false;
                }
            }
        }


            //学科筛选
            subjectAdapter = new BaseQuickAdapter<WrongTopicRankSearchBean.FilterOption, BaseViewHolder>(R.layout.s_item_checkbox_select,
                    searchBean.subjectList) {
                @Override
                protected void convert(BaseViewHolder holder, WrongTopicRankSearchBean.FilterOption data) {
                    //绑定
                    bindFilterItem(holder, data);
                }
            };

            rv_filter_subject.setLayoutManager(new XLinearLayoutManager(
                    getContext(),
                    RecyclerView.HORIZONTAL,
                    false));
            rv_filter_subject.setAdapter(subjectAdapter);

            subjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap on the checked item returns early, so a row can never be emptied by
                    // the user. Otherwise every flag is cleared, the tapped one is set and the
                    // whole row is redrawn.
                    WrongTopicRankSearchBean.FilterOption filterOption = (WrongTopicRankSearchBean.FilterOption) adapter.getData().get(position);

                    if (selectedSubjectPosition==position){
                        return;
                    }

                    selectedSubjectPosition = position;

                    for (WrongTopicRankSearchBean.FilterOption item : searchBean.subjectList) {
                        item.isSelected = false;
                    }

                    filterOption.isSelected = true;
                    selectedSubjectId = filterOption.id;
                    subjectAdapter.notifyDataSetChanged();

                }
            });

            // Scrolls the horizontal row to the preselected subject, and is skipped when no option
            // matched.
            if (selectedSubjectPosition>-1){
            rv_filter_subject.smoothScrollToPosition(selectedSubjectPosition);
            }


            // Both grade rows are matched against the same selectedGradeId, so the starting grade
            // may sit in either list.
            if (searchBean.primarySchoolGradeList!=null){
                for (WrongTopicRankSearchBean.FilterOption option : searchBean.primarySchoolGradeList) {
                    if (option.id == selectedGradeId){
                        option.isSelected = true;
                    }else {
                        option.isSelected = false;
                    }
                }
            }


            //小学
            primaryAdapter = new BaseQuickAdapter<WrongTopicRankSearchBean.FilterOption, BaseViewHolder>(R.layout.s_item_checkbox_select,
                    searchBean.primarySchoolGradeList) {
                @Override
                protected void convert(BaseViewHolder holder, WrongTopicRankSearchBean.FilterOption data) {
                    //绑定
                    bindFilterItem(holder, data);
                }
            };

            // Primary grades wrap in a three-column grid, while subjects and junior grades scroll
            // horizontally in one line.
            rv_filter_primary.setLayoutManager(new XGridLayoutManager(getContext(),
                    3,
                    LinearLayout.VERTICAL,
                    false));
            rv_filter_primary.setAdapter(primaryAdapter);

            primaryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    WrongTopicRankSearchBean.FilterOption filterOption = (WrongTopicRankSearchBean.FilterOption) adapter.getData().get(position);

                    if (selectedPrimaryPosition == position) {
                        return;
                    }

                    selectedPrimaryPosition = position;
                    for (WrongTopicRankSearchBean.FilterOption item : searchBean.primarySchoolGradeList) {
                        item.isSelected = false;
                    }
                    filterOption.isSelected = true;

                    selectedGradeId = filterOption.id;
                    primaryAdapter.notifyDataSetChanged();

                    //互斥
                    if (searchBean.juniorHighSchoolGradeList != null) {
                        for (WrongTopicRankSearchBean.FilterOption item : searchBean.juniorHighSchoolGradeList) {
                            item.isSelected = false;
                        }
                    }
                    // Resetting the junior index to -1 lets the next tap on any junior item pass
                    // its same-position guard. juniorAdapter is assigned further down in onCreate,
                    // but before any tap can arrive, so it is set by the time this runs.
                    selectedJuniorPosition = -1;
                    juniorAdapter.notifyDataSetChanged();
                }
            });


            // Same starting match for the junior row; it uses the same id as the primary row.
            if (searchBean.juniorHighSchoolGradeList!=null){
                for (WrongTopicRankSearchBean.FilterOption option : searchBean.juniorHighSchoolGradeList) {
                    if (option.id == selectedGradeId){
                        option.isSelected = true;
                    }else {
                        option.isSelected = false;
                    }
                }
            }

            //初中
            juniorAdapter = new BaseQuickAdapter<WrongTopicRankSearchBean.FilterOption, BaseViewHolder>(R.layout.s_item_checkbox_select,
                    searchBean.juniorHighSchoolGradeList) {
                @Override
                protected void convert(BaseViewHolder holder, WrongTopicRankSearchBean.FilterOption data) {
                    //绑定
                    bindFilterItem(holder, data);
                }
            };

            rv_filter_junior.setLayoutManager(new XLinearLayoutManager(
                    getContext(),
                    RecyclerView.HORIZONTAL,
                    false));
            rv_filter_junior.setAdapter(juniorAdapter);


            juniorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    WrongTopicRankSearchBean.FilterOption filterOption = (WrongTopicRankSearchBean.FilterOption) adapter.getData().get(position);

                    if (selectedJuniorPosition == position) {
                        return;
                    }

                    // Mirrors the primary handler. It takes selectedGradeId from the junior
                    // option, then clears every primary flag and the primary index, so the two
                    // rows act as one single-choice group.
                    selectedJuniorPosition = position;

                    for (WrongTopicRankSearchBean.FilterOption item : searchBean.juniorHighSchoolGradeList) {
                        item.isSelected = false;
                    }
                    filterOption.isSelected = true;
                    selectedGradeId = filterOption.id;
                    juniorAdapter.notifyDataSetChanged();

                    //互斥
                    if (searchBean.primarySchoolGradeList != null) {
                        for (WrongTopicRankSearchBean.FilterOption item : searchBean.primarySchoolGradeList) {
                            item.isSelected = false;
                        }
                    }
                    selectedPrimaryPosition = -1;
                    primaryAdapter.notifyDataSetChanged();

                }
            });

    }



}
