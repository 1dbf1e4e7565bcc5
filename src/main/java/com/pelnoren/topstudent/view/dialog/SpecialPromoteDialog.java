/*
 * Bottom sheet for picking a grade and a season on the special promote screen. The constructor
 * stores the search tree, the current ids and the listener. onCreate marks the matching grade and
 * season nodes as selected, then builds a list with a season group first and the grade groups
 * after it, and passes that list to SpecialPromoteAdapter. The OK button reads the adapter's
 * current choices, reports them to the listener and closes the sheet.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.R;
import com.pelnoren.topstudent.bean.special_promote.GradeListBean;
import com.pelnoren.topstudent.bean.special_promote.SearchTreeBean;
import com.pelnoren.topstudent.bean.special_promote.SeasonListBean;
import com.pelnoren.topstudent.view.promote.adapter.SpecialPromoteAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 专项提升 年级 学期 选择器
 */
public class SpecialPromoteDialog extends BottomPopupView {

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_special_promote;
    }

    /**
     * When the adapter exists, the current grade and season are reported before the popup closes. adapter
     * is only set when searchTree and gradeList were non-null in onCreate.
     */
    @OnClick(R.id.btn_ok_2)
    public void onClickView(View view) {
        // The listener is skipped when onCreate returned before creating the adapter, and the
        // sheet is dismissed either way.
        if (view.getId() == R.id.btn_ok_2) {
            if (listener != null && adapter != null) {
                listener.onSelect(adapter.getFirstSelected(), adapter.getSecondSelected());
            }
            dismiss();
        }
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * onCreate rewrites the selected flags on this tree's beans, so the caller's objects are
     * changed in place.
     */
    SearchTreeBean searchTree;
    SpecialPromoteAdapter adapter;

    Integer selectedGradeId;
    int selectedSeasonId;

    PromoteSelectListener listener;

    public interface PromoteSelectListener {
        void onSelect(SeasonListBean gradeBean, SeasonListBean seasonBean);
    }

    public SpecialPromoteDialog(Context context, SearchTreeBean bean, int selectedSeasonId, Integer selectedGradeId, PromoteSelectListener listener) {
        super(context);
        this.searchTree = bean;
        this.listener = listener;
        this.selectedGradeId = selectedGradeId;
        this.selectedSeasonId = selectedSeasonId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // Without a tree or grade list, adapter stays null and the OK button only closes the
        // sheet.
        if (searchTree == null) return;
        if (searchTree.gradeList == null) return;
        SeasonListBean itemGrade = null;
        // Every season node under every grade is reset, and only the nodes matching
        // selectedGradeId are marked. If several match, itemGrade ends up as the last one visited,
        // and it stays null if none match.
        for (GradeListBean grade : searchTree.gradeList) {
            for (SeasonListBean season : grade.childNodes) {
                if (season.nodeId == selectedGradeId) {
                    season.setSelected(true);
                    itemGrade = season;
                } else {
                    season.setSelected(false);
                }
            }
        }

        SeasonListBean itemSeason = null;
        // The same pass for seasons: itemSeason becomes the last node matching selectedSeasonId,
        // or stays null.
        for (SeasonListBean season : searchTree.seasonList) {
            if (season.nodeId == selectedSeasonId) {
                season.setSelected(true);
                itemSeason = season;
            } else {
                season.setSelected(false);
            }
        }
        // Seasons are wrapped in a GradeListBean with type 2 and put first, so the season group
        // comes before every grade group in the list.
        List<MultiItemEntity> data = new ArrayList<>();
        GradeListBean gradeListBean = new GradeListBean();
        gradeListBean.showName = "季节";
        gradeListBean.childNodes = searchTree.seasonList;
        gradeListBean.type = 2;
        data.add(gradeListBean);
        data.addAll(searchTree.gradeList);
        // itemGrade and itemSeason give the adapter its starting choices, and either may be null
        // when no id matched.
        adapter = new SpecialPromoteAdapter(getContext(), data, itemGrade, itemSeason);
        recyclerView.setAdapter(adapter);
    }

}
