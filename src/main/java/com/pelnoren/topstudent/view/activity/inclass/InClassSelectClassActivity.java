/*
 * Lets the user pick one class from a list and then opens InClassChangeClassActivity with that
 * class's courseId. Each refresh loads the list through AllApiViewModel.fetchAll, replaces the
 * rows, forgets any earlier choice and disables the next button. Tapping a row marks it as the
 * only selected row, stores it in selBean and enables the button. The title and the tip text are
 * built from WordReplaceUtils labels, so their wording follows whatever labels it returns.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.inclass.InClassChangeClassBean;
import com.pelnoren.topstudent.presenter.AllApiViewModel;

import java.util.ArrayList;
import java.util.List;

public class InClassSelectClassActivity extends BaseMvpActivity<AllApiViewModel> implements BaseView {
    @BindView(R.id.smart_refresh_layout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cftv_title)
    CustomFontTextView cftv_title;
    @BindView(R.id.mtv_next)
    MyTextView mtv_next;
    @BindView(R.id.rv_class)
    RecyclerView rv_class;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    private BaseQuickAdapter baseQuickAdapter;
    private List<InClassChangeClassBean> classList = new ArrayList<>();
    /**
     * Tag background colours, picked by row position in a repeating cycle of three.
     */
    private int[] colors = new int[]{R.color.tab_tint_color3, R.color.exit_color, R.color.score_color};
    /**
     * The chosen row; it stays null until a tap and is reset to null by every showList call.
     */
    private InClassChangeClassBean selBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_class_select_class;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new AllApiViewModel();
        mPresenter.attachView(this);
        getIntent().getExtras();
        cftv_title.setText("选择"+ WordReplaceUtils.getClassLabel());
        tv_tips.setText("说明：有进行中"+WordReplaceUtils.getLessonSessionLabel()+"的"+WordReplaceUtils.getClassLabel()+"不支持更换，且同一"+WordReplaceUtils.getClassLabel()+"更换次数上限为1次");
        initRecyclerView();
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the whole list; load-more is empty because every row arrives at once.
        apiBookedCourse();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onSuccess(Object data) {
    }

    private void finishLoad2() {
        finishLoad();
    }

    private void initRecyclerView() {
        rv_class.setLayoutManager(new XLinearLayoutManager(mBaseActivity));
        baseQuickAdapter = new BaseQuickAdapter<InClassChangeClassBean, BaseViewHolder>(R.layout.item_class, classList) {
            @Override
            protected void convert(BaseViewHolder helper, InClassChangeClassBean item) {
                // Position modulo 3 indexes colors, so position 4 gives 4 % 3 = 1 and its tag uses
                // exit_color.
                int adapterPosition = helper.getAdapterPosition();
                helper.setBackgroundColor(R.id.tv_type, AppUtils.getColorRes(colors[adapterPosition%3]));
                helper.setText(R.id.tv_type, item.classTypeName);
                helper.setText(R.id.tv_name, item.className);

                helper.setText(R.id.tv_label1, WordReplaceUtils.getSubjectLabel());
                helper.setText(R.id.tv_label3, WordReplaceUtils.getMentorLabel());

                helper.setText(R.id.tv_subject, item.subjectName);
                helper.setText(R.id.tv_mentor, item.classTeacherName);
                // Selection is stored on the bean itself, so the icon is redrawn correctly
                // whenever the row is rebound.
                helper.setImageResource(R.id.iv_sel, item.isSelected?R.mipmap.rb_selected:R.mipmap.rb_normal);
                // The whole row is registered as a child click target; this is what makes the
                // OnItemChildClickListener below fire.
                helper.addOnClickListener(R.id.cl_class_item);
            }
        };
        rv_class.setAdapter(baseQuickAdapter);

        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // selBean is taken from the adapter's data at the tapped position before the view
                // id is checked.
                selBean = (InClassChangeClassBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.cl_class_item:
                        // Every flag is cleared before the chosen one is set, so at most one row
                        // is marked; the full notifyDataSetChanged then redraws every icon.
                        for(int i=0;i<adapter.getData().size();i++){
                            ((InClassChangeClassBean)adapter.getData().get(i)).isSelected = false;
                        }
                        selBean.isSelected = true;
                        adapter.notifyDataSetChanged();
                        // The button is enabled once a row is chosen. A later refresh replaces the
                        // rows and clears selBean and this state.
                        setCommitEnable(true);
                        break;
                }
            }
        });

    }

    private void apiBookedCourse() {
        mPresenter.fetchAll(new ApiListener() {

            @Override
            public void onSuccess(Object data) {
                // A NullObject response means there is no data; it is passed on as null, and
                // showList turns that into an empty list.
                List<InClassChangeClassBean> showList = null;
                if (!(data instanceof NullObject)) {
                    showList = (List<InClassChangeClassBean>) data;
                }
                showList(showList);
                finishLoad2();
            }

            @Override
            public void onError(Object error) {
                finishLoad2();
                super.onError(error);
            }
        });
    }

    private void showList(List<InClassChangeClassBean> showList) {
        // The choice is dropped and the button disabled before the new rows are added, so a stale
        // bean from the old list can never be sent.
        classList.clear();
        selBean = null;
        setCommitEnable(false);
        if(showList!=null && showList.size()>0) {
            classList.addAll(showList);
        }
        baseQuickAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.bivc_back, R.id.mtv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bivc_back:
                onBackPressed();
                break;
            case R.id.mtv_next:
                // The null check keeps the next button from doing anything until a row has been
                // picked, even if a click gets through while nothing is selected.
                if(selBean!=null) {
                    Bundle bundle = new Bundle();
                    // Only the courseId of the chosen class is passed on, under the "courseId"
                    // key.
                    bundle.putLong("courseId", selBean.courseId);
                    Intent intent = new Intent(mBaseActivity, InClassChangeClassActivity.class).putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * When enabled, the button has white text on page_color; when disabled, it has page_color text
     * on secondary_text_color.
     */
    public void setCommitEnable(boolean enable) {
        mtv_next.setEnabled(enable);
        mtv_next.setTextColor(AppUtils.getColorRes(enable ? R.color.white : R.color.page_color));
        mtv_next.setBackgroundColor(AppUtils.getColorRes(!enable ? R.color.secondary_text_color : R.color.page_color));
    }
}
