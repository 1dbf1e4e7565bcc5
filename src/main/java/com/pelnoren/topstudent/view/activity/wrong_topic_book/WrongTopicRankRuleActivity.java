package com.pelnoren.topstudent.view.activity.wrong_topic_book;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.bean.ability_level.GetRuleTextByTypeBean;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.wrong_topic_book.WrongTopicBookPresenter;
import com.pelnoren.topstudent.view.qa.QaAdapter;
import com.pelnoren.topstudent.view.qa.QaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题排行榜规则: the rank rules from the server's rule texts, shown as question and answer rows.
 */
public class WrongTopicRankRuleActivity extends BaseMvpActivity<WrongTopicBookPresenter> {
    /**
     * Rule-text type of the wrong-question rank rules (the other rule screens ask for types 1 to 9).
     */
    private static final int RULE_TYPE = 10;
    private final List<QaItem> ruleList = new ArrayList<>();
    private QaAdapter ruleAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wrong_topic_rank_rule;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rv_rule_content = findViewById(R.id.rv_rule_content);
        rv_rule_content.setLayoutManager(new XLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ruleAdapter = new QaAdapter(this, ruleList);
        rv_rule_content.setAdapter(ruleAdapter);
        setShowLoading(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        StudentRequests.getRuleTextByType(this, RULE_TYPE);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * A text starting with "Q：" is a question row, any other an answer row.
     */
    @Override
    public void onSuccess(Object data) {
        finishLoad();
        if (data instanceof List && !CollectionUtils.isEmpty((List<?>) data) && ((List<?>) data).get(0) instanceof GetRuleTextByTypeBean) {
            ruleList.clear();
            for (Object o : (List<?>) data) {
                GetRuleTextByTypeBean rule = (GetRuleTextByTypeBean) o;
                QaItem item = new QaItem();
                item.setRuleText(rule);
                boolean question = !TextUtils.isEmpty(rule.content) && (rule.content.startsWith("Q：") || rule.content.startsWith("<p>Q："));
                item.setItemType(question ? QaItem.ITEM_TITLE : QaItem.ITEM_CONTENT);
                ruleList.add(item);
            }
            ruleAdapter.notifyDataSetChanged();
        }
    }
}
