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
    @BindView(2131297642)
    ImageView iv_close;
    @BindView(2131296765)
    CustomFontTextView cftv_grade_tag;

    private BaseQuickAdapter adapter;
    private FilterCallback callback;
    private List<BigVipFilterGradeBean> grades;
    /**
     * A null selectedId means nothing is preselected. selectedGrade then stays null until a grade
     * is tapped.
     */
    private Integer selectedId;
    private BigVipFilterGradeBean selectedGrade;
    @BindView(2131296596)
    CustomFontTextView btnOk;

    public VipFilterDialog(Context context, List<BigVipFilterGradeBean> grades, Integer selectedId, FilterCallback callback) {
        super(context);
        this.grades = grades;
        this.selectedId = selectedId;
        this.callback = callback;

    }

    /**
     * Confirm reports selectedGrade, which is null if nothing was preselected or tapped. Both
     * buttons dismiss even without a callback.
     */
    @OnClick({2131296596, 2131297642})
    public void onClickView(View view) {
        switch (view.getId()) {
            case 2131296596:
                if (null != callback) {
                    callback.onGradeConfirmed(selectedGrade);
                }
                dismiss();

                break;
            case 2131297642:
                dismiss();

                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return 2131493271;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);


        cftv_grade_tag.setText("选择" + WordReplaceUtils.getGradeLabel());
        iv_close.setVisibility(View.VISIBLE);
        // With null grades no layout manager or adapter is set, so the list stays empty and
        // confirm reports null.
        if (null == grades)

            return;
        //根据传过来的grades选出传过来的selectedId对应的BigVipFilterGradeBean
        for (BigVipFilterGradeBean grade : grades) {
            // Every grade's isSelected is rewritten, so flags left from an earlier dialog on the
            // same list do not carry over. If several grades match, all are flagged and the last
            // becomes selectedGrade.
            if (null == selectedId || selectedId != grade.id) {
                grade.isSelected = false;
                continue;
            }

            grade.isSelected = true;
            selectedGrade = grade;
        }
        // Three columns per row.
        recyclerView.setLayoutManager(new XGridLayoutManager(getContext(), 3));

        // convert sets the checked state from item.isSelected on every bind, so a recycled row
        // never keeps another row's check.
        adapter = new BaseQuickAdapter<BigVipFilterGradeBean, BaseViewHolder>(2131493571, grades) {
            @Override
            protected void convert(BaseViewHolder helper, BigVipFilterGradeBean item) {
                CheckBox checkBox = helper.getView(2131297014);
                checkBox.setText(item.name);
                checkBox.setBackgroundResource(2131231168);
                // From API 23 the color comes from a state list. Below that a fixed color is set
                // and then replaced for the selected item.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkBox.setTextColor(getResources().getColorStateList(2131100286));
                } else {
                    checkBox.setTextColor(AppUtils.getColorRes(2131099773));
                }

                helper.setVisible(2131299962, false);
                if (item.isSelected) {
                    checkBox.setChecked(true);
                    //字体颜色按下和未下的两种字体颜色处理
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        checkBox.setTextColor(AppUtils.getColorRes(2131100349));
                    }
                } else {
                    checkBox.setChecked(false);
                }
                // Registering the checkbox as a child click target routes its taps to the
                // OnItemChildClickListener below.
                helper.addOnClickListener(2131297014);

            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every item is cleared and then the tapped one is flagged.
                // notifyDataSetChanged redraws all rows so the old check disappears.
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
