/*
 * Shows a list of MyRecommendBean records in a pull-to-refresh RecyclerView. initView builds an
 * adapter that formats each record into labelled lines, with a fallback text for blank values. A
 * refresh calls UserRequests.getMyRecommend with this activity as the view, and the list comes
 * back through onSuccess. onSuccess replaces the adapter data and then calls finishLoad. Loading
 * more pages is not supported, because onLoadMore is empty.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.api2.UserRequests;
import com.pelnoren.topstudent.bean.main.MyRecommendBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.report.ReportView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 我的邀请
 */
public class MyRecommendActivity extends BaseMvpActivity<HomePresenter> implements ReportView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initView and used by onSuccess, which needs initView to have run first.
     */
    private BaseQuickAdapter baseQuickAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_recommend;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        tvTitle.setText("我的邀请");
        // Each field falls back to the no-value text when it is null or empty.
        baseQuickAdapter = new BaseQuickAdapter<MyRecommendBean, BaseViewHolder>(R.layout.adapter_my_recommend_item,new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, MyRecommendBean item) {
                helper.setText(R.id.tv_name, "姓名：" + (!TextUtils.isEmpty(item.name) ? item.name : "无"));
                helper.setText(R.id.tv_sex, "性别：" + (!TextUtils.isEmpty(item.sex) ? item.sex : "无"));
                helper.setText(R.id.tv_class_name, WordReplaceUtils.getClassLabel() + "：" + (!TextUtils.isEmpty(item.className) ? item.className : "无"));
                helper.setText(R.id.tv_register_time, "注册时间：" + (!TextUtils.isEmpty(item.registerTime) ? item.registerTime : "无"));
                // A phone number counts only when it is non-empty and not "-1". The mother's
                // number wins when present. For example, motherPhone "-1" with fatherPhone "123"
                // shows "123", and both missing shows the fallback.
                boolean hasMotherPhone = !TextUtils.isEmpty(item.motherPhone) && !"-1".equalsIgnoreCase(item.motherPhone);
                boolean hasFatherPhone = !TextUtils.isEmpty(item.fatherPhone) && !"-1".equalsIgnoreCase(item.fatherPhone);
                String motherFatherPhone = "电话：" + (hasMotherPhone ? item.motherPhone : (hasFatherPhone ? item.fatherPhone : "无"));
                helper.setText(R.id.tv_phone, motherFatherPhone);

                // City and area are joined with no separator, and a blank part adds nothing. So
                // city "A" with a blank area shows "A", and both blank falls back to the no-value
                // text.
                String city = !TextUtils.isEmpty(item.city) ? item.city : "";
                String area = !TextUtils.isEmpty(item.area) ? item.area : "";
                String cityText = city + area;
                helper.setText(R.id.tv_city, "城市：" + (!TextUtils.isEmpty(cityText) ? cityText : "无"));
            }
        };
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        recyclerView.setAdapter(baseQuickAdapter);
        // Binds the adapter to recyclerView before setEmptyView(int), which inflates the empty
        // layout into the bound RecyclerView.
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        baseQuickAdapter.setEmptyView(R.layout.layout_empty_normal);
    }


    /**
     * 返回
     */
    @OnClick(R.id.back)
    public void onClickedBack() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Passes this activity as the callback; the result is handled in onSuccess.
        UserRequests.getMyRecommend(this);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object object) {
        // Only the first element is checked, so an empty list or one starting with a
        // MyRecommendBean replaces the data. A non-empty list of another type leaves the current
        // rows unchanged. Any non-List result clears the list, so the empty view is shown.
        if (object instanceof List) {
            List list = (List) object;
            Object o = list.isEmpty() ? null : list.get(0);
            if (list.isEmpty() || o instanceof MyRecommendBean) {
                //获取我的邀请列表成功
                List<MyRecommendBean> data = (List<MyRecommendBean>) object;
                baseQuickAdapter.setNewData(data);
            }
        } else {
            baseQuickAdapter.setNewData(new ArrayList());
        }
        // Reached on every path, including ignored results, so the loading state is always ended.
        finishLoad();
    }
}
