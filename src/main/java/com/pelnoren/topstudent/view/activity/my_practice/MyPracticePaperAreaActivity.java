/*
 * Lets the user tick topics in a tree of knowledge points and hands the ticks back to the caller.
 * The tree is fetched by subject and grade through the presenter and shown in a RecyclerView.
 * Every tick lives in the static checkData map, keyed by knowledgeId with an "id-name" value, and
 * the tree's check flags are rebuilt from that map. The header box ticks or clears the whole tree,
 * and adapter events push a node's state down to its children. On leaving, the ticked entries are
 * sorted by id and joined into comma-separated id and name strings, which go back as the result.
 */
package com.pelnoren.topstudent.view.activity.my_practice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.exercise.ExerciseStatusApi;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.my_practice.ComposePaperAreaBean;
import com.pelnoren.topstudent.event.my_practice.ComposePaperEvent;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.practice.ComposePaperAreaAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPracticePaperAreaActivity extends BaseMvpActivity<ExerciseStatusApi> implements BaseView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xEmptyView)
    XEmptyView xEmptyView;
    @BindView(R.id.cftv_title)
    CustomFontTextView cftv_title;
    @BindView(R.id.mCheckAll)
    CheckBox mCheckAll;
    @BindView(R.id.mCheckDataCount)
    TextView mCheckDataCount;
    private ComposePaperAreaAdapter paperAreaMultiAdapter;
    /**
     * The adapter is built on this same list instance, so showList changes it in place and then
     * notifies the adapter; it is never replaced.
     */
    private List<ComposePaperAreaBean> dataList = new ArrayList<>();
    /**
     * Holds the "id-name" values of checkData in ascending id order. sortCheckData fills it, and
     * getKnowledgeIds and getKnowledgeNames read it.
     */
    ArrayList<String> listData = new ArrayList<>();
    private Integer gradeId, subjectId;
    /**
     * Static, so the selection outlives this activity and a later instance starts with it. A node
     * counts as checked when its knowledgeId maps to a non-empty value here.
     */
    public static LinkedHashMap<Long, String> checkData = new LinkedHashMap<>();
    /**
     * Counts every node visited by showList and checkChildren, at the top level and below.
     * refreshCheckCount compares the checked nodes of the current tree against it.
     */
    private int allCount = 0;//树下级总数
    /**
     * The presenter is attached before onRefresh issues its request. initRecyclerView runs before
     * onRefresh because showList notifies the adapter it creates.
     */
    @Override
    public void initView(Bundle bundle) {
        mPresenter = new ExerciseStatusApi();
        mPresenter.attachView(this);
        Bundle extras = getIntent().getExtras();
        // Without extras, subjectId and gradeId stay null and are passed to getKnowledge as
        // null.
        if (extras != null) {
            // Bundle.getInt returns 0 for an absent key, so extras without these keys send 0
            // rather than null.
            subjectId = extras.getInt("subjectId");
            gradeId = extras.getInt("gradeId");
        }

        cftv_title.setText(String.format("%s范围",WordReplaceUtils.getExamPaperLabel()));

        mCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so isChecked is the new state. Unchecking
                // clears the whole map, including ids that are not in the current tree.
                if (mCheckAll.isChecked()) {
                    checkAll(dataList);
                } else {
                    notCheckAll(dataList);
                    checkData.clear();
                }
                paperAreaMultiAdapter.notifyDataSetChanged();
                refreshCheckCount();
            }
        });

        initRecyclerView();
        onRefresh();
    }

    private void initRecyclerView() {
        // The adapter gets dataList itself, which is why showList fills that list in place.
        paperAreaMultiAdapter = new ComposePaperAreaAdapter(mBaseActivity, R.layout.item_of_paper_area_multi, dataList);
        recyclerView.setLayoutManager(new XLinearLayoutManager(mBaseActivity));
        recyclerView.setAdapter(paperAreaMultiAdapter);
        paperAreaMultiAdapter.bindToRecyclerView(recyclerView);
        xEmptyView.setStateImageResource(R.mipmap.img_no_data);
        xEmptyView.setStateText(String.format("暂未找到当前%s%s的%s范围~",WordReplaceUtils.getGradeLabel(),WordReplaceUtils.getSubjectLabel(),WordReplaceUtils.getExamPaperLabel()));
        xEmptyView.setStateTextColor(AppUtils.getColorRes(R.color.color_white_alpha_50));
        // dataList is still empty here, so the empty view shows until the first load returns.
        checkEmpty();
    }

    private void checkEmpty() {
        if (dataList.size() > 0) {
            xEmptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            xEmptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_practice_paper_area;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onLoadMore() {}

    /**
     * Both callbacks end the loading state first. On success the result is cast to a list of beans
     * and handed to showList. On error the ApiListener default handling runs.
     */
    private void getKnowledge() {
        setShowLoading(true);
        showLoading();
        mPresenter.getKnowledge(new ApiListener() {
            @Override
            public void onError(Object data) {
                finishLoad2();
                super.onError(data);
            }

            @Override
            public void onSuccess(Object data) {
                finishLoad2();
                showList((List<ComposePaperAreaBean>) data);
            }
        }, subjectId, gradeId);
    }

    @Override
    public void onRefresh() {
        getKnowledge();
    }

    @Override
    public void onBackPressed() {
        // Must run before the two getters, which read listData. The result is always RESULT_OK; an
        // empty selection returns two empty strings.
        sortCheckData();
        Intent intent = new Intent();
        intent.putExtra("knowledgeNames", getKnowledgeNames());
        intent.putExtra("knowledgeIds", getKnowledgeIds());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.iv_left_button, R.id.view_26})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_button:
                onBackPressed();
                break;
            case R.id.view_26: {
                // The confirm button is ignored while nothing is checked; otherwise it takes the
                // same path as back.
                if (checkData.size() == 0) {
                    return;
                }
                onBackPressed();
            }
            break;
        }
    }

    /**
     * Null or empty data leaves the list empty and shows the empty view. Because each check flag
     * is rebuilt from checkData, a reload keeps earlier selections.
     */
    private void showList(List<ComposePaperAreaBean> data) {
        dataList.clear();

        if (data != null && data.size() > 0) {
            dataList.addAll(data);
        }

        if (dataList != null && dataList.size() > 0) {
            for (ComposePaperAreaBean bean : dataList) {
                allCount++;
                if (!TextUtils.isEmpty(checkData.get(bean.knowledgeId))) {
                    bean.check = true;

                } else {
                    bean.check = false;
                }

                //检查子类
                checkChildren(bean);
            }
        }

        paperAreaMultiAdapter.notifyDataSetChanged();

        checkEmpty();

        refreshCheckCount();
    }

    /**
     * 递归检查子类选中状态
     */
    private void checkChildren(ComposePaperAreaBean parent) {
        // Goes depth-first over the whole subtree, so grandchildren at any depth get the same
        // treatment as top-level nodes.
        if (parent.children != null && parent.children.size() > 0) {
            for (ComposePaperAreaBean bean2 : parent.children) {
                allCount++;
                if (!TextUtils.isEmpty(checkData.get(bean2.knowledgeId))) {
                    bean2.check = true;

                } else {
                    bean2.check = false;
                }

                checkChildren(bean2);
            }
        }
    }

    private void finishLoad2() {
        finishLoad();
    }

    /**
     * Marks the nodes and their whole subtree depth-first. For example, id 5 named "x" is stored
     * as 5 → "5-x". A repeated id overwrites its entry, so checking twice adds nothing.
     */
    private void checkAll(List<ComposePaperAreaBean> parents) {
        if (parents != null && parents.size() > 0) {
            for (ComposePaperAreaBean bean : parents) {
                bean.check = true;
                checkData.put(bean.knowledgeId, bean.knowledgeId + "-" + bean.name);
                checkAll(bean.children);
            }
        }
    }

    /**
     * Unmarks the nodes and their subtree and drops their ids. Ids from outside these nodes stay
     * in checkData.
     */
    private void notCheckAll(List<ComposePaperAreaBean> parents) {
        if (parents != null && parents.size() > 0) {
            for (ComposePaperAreaBean bean : parents) {
                bean.check = false;
                checkData.remove(bean.knowledgeId);
                notCheckAll(bean.children);
            }
        }
    }

    /**
     * Takes the text before the first "-" of each entry, so ["2-a", "7-b"] gives "2,7". An empty
     * list gives "".
     */
    public String getKnowledgeIds() {
        StringBuilder knowledgeIds = new StringBuilder();
        if (listData.size() > 0) {
            for (int i = 0; i < listData.size(); i++) {
                String knowledgeId = listData.get(i).split("-")[0];
                if (i == 0) {
                    knowledgeIds.append(knowledgeId);
                } else {
                    knowledgeIds.append(",").append(knowledgeId);
                }
            }
        }
        return knowledgeIds.toString();
    }

    /**
     * With ["2-a", "7-b"] this gives "a,b", in the same order as getKnowledgeIds.
     */
    public String getKnowledgeNames() {
        StringBuilder knowledgeName = new StringBuilder();
        if (listData.size() > 0) {
            for (int i = 0; i < listData.size(); i++) {
                // Everything after the first "-" is kept, so "5-a-b" yields "a-b".
                String name = listData.get(i).split("-", 2)[1];
                if (i == 0) {
                    knowledgeName.append(name);
                } else {
                    knowledgeName.append(",").append(name);
                }
            }
        }
        return knowledgeName.toString();
    }

    @Override
    public void onSuccess(Object data) {}

    /**
     * 刷新全选按钮状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPaperAreaEvent(ComposePaperEvent event) {
        // Only the children follow the bean's flag. The bean and its own checkData entry are left
        // as they are here. The handler is delivered on the main thread because it touches views.
        ComposePaperAreaBean bean = event.bean;
        if (bean != null) {
            if (bean.check) {
                checkAll(bean.children);
            } else {
                notCheckAll(bean.children);
            }
            paperAreaMultiAdapter.notifyDataSetChanged();

            refreshCheckCount();
        }
    }

    /*
     * 选中数量
     * */
    public void refreshCheckCount() {
        // The count is the map size, so it can include ids that are not in the tree now shown.
        mCheckDataCount.setText(String.valueOf(checkData.size()));
        if (checkData.size() == 0) {
            mCheckAll.setChecked(false);
        } else {
            // The header box shows checked only once the checked nodes of the current tree reach allCount.
            if (allCount > 0 && countChecked(dataList) >= allCount) {
                mCheckAll.setChecked(true);
            } else {
                mCheckAll.setChecked(false);
            }
        }

    }

    /**
     * Counts nodes of this tree whose id is in checkData. For root 1 with children 2 and 3 and
     * checkData {1, 2}, it returns 2. Against an allCount of 3, the header box stays unchecked.
     */
    private int countChecked(List<ComposePaperAreaBean> nodes) {
        int count = 0;
        if (nodes != null) {
            for (ComposePaperAreaBean bean : nodes) {
                if (checkData.containsKey(bean.knowledgeId)) {
                    count++;
                }
                count += countChecked(bean.children);
            }
        }
        return count;
    }

    /**
     * 排序之后，将选中数据存入集合
     */
    public void sortCheckData() {
        // Cleared first, so calling this more than once does not duplicate entries.
        listData.clear();
        List<Map.Entry<Long, String>> list = new ArrayList<>(checkData.entrySet());
        Collections.sort(list,
                new Comparator<Map.Entry<Long, String>>() {
                    public int compare(Map.Entry<Long, String> o1,
                                       Map.Entry<Long, String> o2) {
                        // Sorts by the sign of the key difference, so ids ascend. Keys inserted as
                        // 7, 2, 5 come out as 2, 5, 7, replacing the map's insertion order.
                        return (o1.getKey() - o2.getKey() == 0)
                                ? 0
                                : (o1.getKey() - o2.getKey() > 0 ? 1 : -1);
                    }
                });

        for (Map.Entry<Long, String> mapping : list) {
            listData.add(mapping.getValue());
        }
    }
}
