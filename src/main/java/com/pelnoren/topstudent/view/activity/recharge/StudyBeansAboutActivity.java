/*
 * Shows the rule text for beans as a question-and-answer list. initView sets up the navigation
 * bar, a footer built from WordReplaceUtils channel names, and the RecyclerView with a QaAdapter
 * over ruleList, then turns on the loading indicator and calls onRefresh. onRefresh requests rule
 * text of type 8 through StudentRequests, with this activity receiving the result in onSuccess. A
 * non-empty list of GetRuleTextByTypeBean ends loading and goes to setRuleData, which refills
 * ruleList, marks each entry as a title or a content row, and refreshes the adapter.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.presenter.recharge.PayPresenter;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.ability_level.GetRuleTextByTypeBean;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.view.qa.QaAdapter;
import com.pelnoren.topstudent.view.qa.QaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于学豆
 */
public class StudyBeansAboutActivity extends BaseMvpActivity<PayPresenter> implements BaseView {

    @BindView(R.id.fl_navigation_bar)
    FrameLayout fl_navigation_bar;
    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rv_about_content)
    RecyclerView rv_about_content;
    @BindView(R.id.tv_about_des)
    TextView tv_about_des;

    /**
     * Created in initView; setRuleData relies on it existing when it calls notifyDataSetChanged.
     */
    private QaAdapter aboutStudyBeansAdapter;
    /**
     * This same list instance is handed to QaAdapter in initView; setRuleData clears and refills
     * it and never assigns a new list.
     */
    private List<QaItem> ruleList = new ArrayList<>();
    /**
     * Rule category sent with every request from onRefresh.
     */
    private int ruleType = 8;

    @Override
    public void onRefresh() {
        // This activity is passed in, so the result comes back through its onSuccess.
        StudentRequests.getRuleTextByType(this,ruleType);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object object) {
        // Only element 0 is type-checked. Non-list results and empty lists leave the current items
        // and the loading state unchanged.
        if (object instanceof List<?>) {
            List<?> list = (List<?>) object;
            if (!CollectionUtils.isEmpty(list) && list.get(0) instanceof GetRuleTextByTypeBean) {
                finishLoad();
                setRuleData((List<GetRuleTextByTypeBean>) object);
            }
        }
    }


    private void setRuleData(List<GetRuleTextByTypeBean> object) {
        // Clearing first makes each response replace the whole list, so a repeated refresh does
        // not duplicate items.
        ruleList.clear();

        for (GetRuleTextByTypeBean tb : object){
            QaItem item = new QaItem();
            item.setRuleText(tb);
            // 以“Q：”开头的为问题，其余为回答内容
            if (!TextUtils.isEmpty(tb.content)  && (tb.content.startsWith("Q："
            ) || tb.content.startsWith("<p>Q："))){
                // The prefixes use the full-width colon "：". "Q:" with an ASCII colon, and null or
                // empty content, become ITEM_CONTENT.
                item.setItemType(QaItem.ITEM_TITLE);
            }else {
                item.setItemType(QaItem.ITEM_CONTENT);
            }
            // Items keep the response order, so each title row is followed by its content rows up
            // to the next title.
            ruleList.add(item);
        }
        // A full refresh is needed because every row may have changed.
        aboutStudyBeansAdapter.notifyDataSetChanged();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // This page has no pull-to-refresh layout.
        return null;
    }


    @Override
    public int getLayoutId() {
        StatusBarKt.setBlackStatusBar(this);
        return R.layout.activity_studybeans_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        // The presenter is attached to this view before the first request is made below.
        mPresenter = new PayPresenter();
        mPresenter.attachView(this);
        fl_navigation_bar.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        tvTitle.setText("关于学豆");
        tvTitle.setTextColor(ContextCompat.getColor(this,R.color.black));
        iv_back.setImageResource(R.mipmap.fanhui_black);

        // Two lines joined by "\n": the channel name goes into the first, and the company name
        // ends the second.
        tv_about_des.setText("如有疑问请电话咨询"+ WordReplaceUtils.getChannelName()+"客服" + "\n"+"最终解释权归"+ WordReplaceUtils.getChannelCompanyName());


        rv_about_content.setLayoutManager(new XLinearLayoutManager(this, RecyclerView.VERTICAL,false));
        // 10 dp converted to pixels for the current screen density.
        rv_about_content.addItemDecoration(new ListSpacingDecoration(DensityUtils.dpToPx(10)));
        aboutStudyBeansAdapter = new QaAdapter(this, ruleList);
        rv_about_content.setAdapter(aboutStudyBeansAdapter);

        // Loading is shown before the first request; finishLoad in onSuccess ends it.
        setShowLoading(true);
        onRefresh();
    }


    @OnClick({R.id.iv_back,R.id.view_32})
    public void onClickView(View v){
        // Both bound ids reach this handler; only iv_back has an action, which closes the page.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.view_32:
                break;
        }
    }
}
