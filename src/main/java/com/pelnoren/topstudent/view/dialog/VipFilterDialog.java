/*
 * Shows a bottom sheet that lists grade options in a three-column grid, lets the user pick one,
 * and returns the choice through FilterCallback on confirm. onCreate marks the grade whose id
 * matches selectedId as selected, builds an adapter that draws each grade as a CheckBox from its
 * isSelected flag, and updates selectedGrade when a box is tapped. The isSelected flags are
 * written onto the bean objects in the list passed in, so the caller's list reflects the last
 * selection. Closing with iv_close drops the choice without calling back.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.R;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.pelnoren.topstudent.bean.vip.BigVipFilterGradeBean;

import java.util.List;

/**
 * 大会员-筛选弹框
 */
public class VipFilterDialog extends BottomPopupView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.cftv_grade_tag)
    CustomFontTextView cftv_grade_tag;

    private BaseQuickAdapter adapter;
    private FilterCallback callback;
    private List<BigVipFilterGradeBean> grades;
    /**
     * May be null, in which case no grade starts selected.
     */
    private Integer selectedId;
    /**
     * Stays null until a grade matches selectedId or is tapped; confirming before then passes null
     * to the callback.
     */
    private BigVipFilterGradeBean selectedGrade;
    @BindView(R.id.btn_ok_2)
    CustomFontTextView btnOk;

    public VipFilterDialog(Context context, List<BigVipFilterGradeBean> grades, Integer selectedId, FilterCallback callback) {
        super(context);
        this.grades = grades;
        this.selectedId = selectedId;
        this.callback = callback;

    }

    /**
     * Confirm calls back before dismissing; with a null callback it still dismisses.
     */
    @OnClick({R.id.btn_ok_2, R.id.iv_close})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_ok_2:
                if (null != callback) {
                    callback.onGradeConfirmed(selectedGrade);
                }
                dismiss();

                break;
            case R.id.iv_close:
                dismiss();

                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_of_vip_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);


        cftv_grade_tag.setText("选择" + WordReplaceUtils.getGradeLabel());
        iv_close.setVisibility(View.VISIBLE);
        // With no grades list the popup shows only the header and buttons, and the recycler gets
        // neither a layout manager nor an adapter.
        if (null == grades)

            return;
        //根据传过来的grades选出传过来的selectedId对应的BigVipFilterGradeBean
        for (BigVipFilterGradeBean grade : grades) {
            // Every grade is visited, so if two grades share the selected id both are marked and
            // selectedGrade ends as the later one. Example: ids 1, 2, 3 with selectedId 2 leave
            // only the second marked.
            if (null == selectedId || selectedId != grade.id) {
                grade.isSelected = false;
                continue;
            }

            grade.isSelected = true;
            selectedGrade = grade;
        }
        recyclerView.setLayoutManager(new XGridLayoutManager(getContext(), 3));

        adapter = new BaseQuickAdapter<BigVipFilterGradeBean, BaseViewHolder>(R.layout.item_special_promote_change_season_item, grades) {
            @Override
            protected void convert(BaseViewHolder helper, BigVipFilterGradeBean item) {
                CheckBox checkBox = helper.getView(R.id.checkBox);
                checkBox.setText(item.name);
                checkBox.setBackgroundResource(R.drawable.selector_btn_f6f6f6_32c5ff_r100);
                // From API 23 a color state list sets the text color from the checked state.
                // Earlier versions get a fixed color, which is turned white below for the selected
                // item.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkBox.setTextColor(getResources().getColorStateList(R.color.selector_btn_text_464f63_white));
                } else {
                    checkBox.setTextColor(AppUtils.getColorRes(R.color.color_464F63));
                }

                helper.setVisible(R.id.v_red_dot, false);
                if (item.isSelected) {
                    checkBox.setChecked(true);
                    //字体颜色按下和未下的两种字体颜色处理
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        checkBox.setTextColor(AppUtils.getColorRes(R.color.white));
                    }
                } else {
                    checkBox.setChecked(false);
                }
                // Registering the child click is what routes taps on the box to the item child
                // listener below.
                helper.addOnClickListener(R.id.checkBox);

            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection is kept by clearing every flag, setting only the tapped one,
                // then redrawing the whole list so the previous box unchecks.
                selectedGrade = (BigVipFilterGradeBean) adapter.getData().get(position);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((BigVipFilterGradeBean) adapter.getData().get(i)).isSelected = false;

                }
                selectedGrade.isSelected = true;
                adapter.notifyDataSetChanged();
            }
        });


    }

    public interface FilterCallback {
        void onGradeConfirmed(BigVipFilterGradeBean bigVipFilterGradeBean);
    }
}
