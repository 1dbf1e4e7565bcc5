/*
 * Lists practice items, either current ones or history records depending on the isHistory extra,
 * in a refreshable and paged list, and lets the user pick some to download. The picked items go to
 * PdfDownloadPrintActivity as "practiceId-classId" strings. initView reads the intent extras,
 * builds one adapter over dataList, and subscribes to HomePresenter's four data streams. onRefresh
 * and onLoadMore call initData, and results come back through getDataSuccess, which pages items
 * into dataList. Each item's selection lives in two places, its isCheck flag and checkData keyed
 * by position, and refreshCheckCount keeps the counter and check-all box in step with both. The
 * EventBus handler onDownSuccess marks downloaded items.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.main.IntegerListBean;
import com.pelnoren.topstudent.bean.main.PracticeListBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.view.activity.ability_level.PrintConnectGuideActivity;
import com.pelnoren.topstudent.view.activity.limit_time_train.PdfDownloadPrintActivity;
import com.pelnoren.topstudent.view.papertrain.CheckablePracticeRecordAdapter;
import com.pelnoren.topstudent.view.papertrain.CheckablePracticeProgressAdapter;
import com.pelnoren.topstudent.view.custom.XEmptyView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeAfterCheckDownActivity extends BaseMvpActivity<HomePresenter> {

    /**
     * Next page to request. onRefresh resets it to 1, and getDataSuccess advances it only when the
     * response reports another page.
     */
    private int page = 1;
    /**
     * Page size used by both the current and the history request.
     */
    private int limit = 30;
    private String startTime = "";
    private String endTime = "";
    @BindView(R.id.mRv)
    RecyclerView mRv;
    /**
     * This list is shared by reference with whichever adapter is built, so edits to it appear
     * after notifyData.
     */
    ArrayList<PracticeListBean.PracticeItemBean> dataList = new ArrayList<>();
    private int subjectId;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    CheckablePracticeProgressAdapter adatpter;
    CheckablePracticeRecordAdapter adatpter2;
    private View footerView;
    private XEmptyView xEmptyView;
    XLinearLayoutManager xLinearLayoutManager;
    private String type;
    private String subjectName;
    private boolean isHistory = false;
    /**
     * Selected items, keyed by list position, with values of the form "practiceId-classId".
     * onRefresh clears it together with every item's isCheck flag.
     */
    private LinkedHashMap<Integer, String> checkData = new LinkedHashMap<>();
    @BindView(R.id.mCheckDataCount)
    TextView mCheckDataCount;
    @BindView(R.id.mCheckAll)
    CheckBox mCheckAll;

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mBack)
    TextView mBack;
    /**
     * Holds checkData's values in list order, as rebuilt by sortCheckData. It is sent as the
     * download page's "data" extra.
     */
    ArrayList<String> listData = new ArrayList<>();
    @BindView(R.id.mPrintTeach)
    TextView mPrintTeach;

    @BindView(R.id.mDown)
    MyTextView mDown;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    /**
     * Upper limit on items per download. It is checked only when the download button is pressed,
     * not when items are selected.
     */
    private int MAXCOUNT = 30;
    private String TYPE1 = "1";
    private String TYPE2 = "2";

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_after_check_down;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist before initObserver subscribes to its streams.
        mPresenter = new HomePresenter();
        subjectId = getIntent().getIntExtra("subjectId", -1);
        type = getIntent().getStringExtra("type");
        isHistory = getIntent().getBooleanExtra("isHistory", false);
        subjectName = getIntent().getStringExtra("subjectName");

        tv_tips.setText("注：完成" + WordReplaceUtils.getPracticeLabel() + "后，请将你的答案填写到APP答题界面，并如实填写你的答题时间，" + WordReplaceUtils.getChannelShortName() + "将智能完成改卷、评分、排名、" + WordReplaceUtils.getLearningAnalysisTitle() + "等工作。");

        initTitle();
        initRvView();
        // isHistory chooses the record adapter or the progress adapter. Only one is ever built, so
        // the other adapter field stays null.
        if (isHistory) {
            initRvHistory(dataList);
        } else {
            initRv(dataList);
        }

        initObserver();
        initListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownSuccess(IntegerListBean data) {
        // Single forward pass: the ids in arrayList are matched in order against dataList. For
        // example, with dataList ids [5,7,9] and arrayList [7,9], 7 flags the second item, the
        // index moves to 1, 9 flags the third item, and the loop stops at the last id.
        if (data.arrayList.size() > 0) {
            int index = 0;
            for (PracticeListBean.PracticeItemBean itemBean : dataList) {
                if (itemBean.practiceId.intValue() == data.arrayList.get(index).intValue()) {
                    itemBean.downloadPracticeFlag = true;
                    if (index == data.arrayList.size() - 1) {
                        break;
                    }
                    index++;
                }
            }
        }
        notifyData();
    }

    private void initTitle() {
        String name;
        if (isHistory) {
            // Only a type equal to "1" gives the timed title; any other value gives the special
            // title.
            name = type.equals(TYPE1) ? "限时记录" : "专项记录";
        } else {
            name = type.equals(TYPE1) ? ("限时" + WordReplaceUtils.getPracticeLabel()) : ("专项" + WordReplaceUtils.getPracticeLabel());
        }
        mTitle.setText(name + "-" + this.subjectName);
    }

    private void initObserver() {

        // All four streams are handled the same way: errors show the retry view, and data goes to
        // getDataSuccess.
        mPresenter.mHomeAfterHisToryDataBean.observeState(this, new StateDataObserver<PracticeListBean>() {
            @Override
            public boolean handleError(Throwable error) {
                initErrorView();
                return super.handleError(error);
            }

            @Override
            protected void onSuccess(PracticeListBean data) {
                getDataSuccess(data);
            }
        });

        mPresenter.mHomeAfterHisToryDataBean2.observeState(this, new StateDataObserver<PracticeListBean>() {
            @Override
            public boolean handleError(Throwable error) {
                initErrorView();
                return super.handleError(error);
            }

            @Override
            protected void onSuccess(PracticeListBean data) {
                getDataSuccess(data);
            }
        });

        mPresenter.mHomeAfterDataBean.observeState(this, new StateDataObserver<PracticeListBean>() {
            @Override
            public boolean handleError(Throwable error) {
                initErrorView();
                return super.handleError(error);
            }

            @Override
            protected void onSuccess(PracticeListBean data) {
                getDataSuccess(data);
            }
        });

        mPresenter.mHomeAfterDataBean2.observeState(this, new StateDataObserver<PracticeListBean>() {
            @Override
            public boolean handleError(Throwable error) {
                initErrorView();
                return super.handleError(error);
            }

            @Override
            protected void onSuccess(PracticeListBean data) {
                getDataSuccess(data);
            }
        });

    }

    private void initErrorView() {
        // Loading is stopped before the network error view replaces the list. Retry reloads from
        // page 1 and keeps load-more off until a response reports another page.
        finishLoad();
        PushNotificationHandler.showEmptyState(this, mRv, null,
                XEmptyView.EmptyStateEnum.NETWORK_ERROR,
                null, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, new Callback() {
                    @Override
                    public void run() {
                        onRefresh();
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                });
    }

    private void initListener() {
        mCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty list the box is unchecked again and a toast is shown, so check-all
                // never stays set over nothing.
                if (dataList.size() > 0) {
                    if (mCheckAll.isChecked()) {
                        doCheckAll();
                    } else {
                        doNotCheckAll();
                    }
                } else {
                    AppUtils.showTextToast("暂时没有" + (isHistory ? (WordReplaceUtils.getPracticeLabel() + "记录哦~") : (WordReplaceUtils.getPracticeLabel() + "哦~")));
                    mCheckAll.setChecked(false);
                }
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mPrintTeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeAfterCheckDownActivity.this, PrintConnectGuideActivity.class));
            }
        });

        mDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size limit is checked first. For example, 31 selected items show the limit
                // toast and never reach sorting or navigation.
                if (checkData.size() > MAXCOUNT) {
                    showOverMaxCount();
                    return;
                }
                if (dataList.size() > 0) {
                    if (checkData.size() > 0) {
                        sortCheckData();
                        goNextPage();
                    } else {
                        AppUtils.showTextToast("您还未选择" + WordReplaceUtils.getPracticeLabel() + "哦~");
                    }
                } else {
                    AppUtils.showTextToast("暂时没有" + (isHistory ? (WordReplaceUtils.getPracticeLabel() + "记录哦~") : (WordReplaceUtils.getPracticeLabel() + "哦~")));
                }
            }
        });
    }

    private void refreshCheckCount() {
        mCheckDataCount.setText(String.valueOf(checkData.size()));
        // The box is checked only when every loaded item is selected. For example, 3 of 3 checks
        // it, while 2 of 3 or 0 of 0 leaves it unchecked.
        if (checkData.size() == 0) {
            mCheckAll.setChecked(false);
        } else if (checkData.size() == dataList.size()) {
            mCheckAll.setChecked(true);
        } else {
            mCheckAll.setChecked(false);
        }
    }

    private void goNextPage() {
        Intent intent = new Intent(HomeAfterCheckDownActivity.this, PdfDownloadPrintActivity.class);
        intent.putExtra("data", listData);
        // type is parsed into an Integer here, so the string extra must be numeric.
        intent.putExtra("type", Integer.valueOf(type));
        intent.putExtra("isHistory", isHistory);
        startActivity(intent);
    }

    private void doCheckAll() {
        if (dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).isCheck = true;
                // put on a position already present replaces its value, so there is one entry per
                // item. With 45 items all 45 are selected, and the download click then refuses
                // because of MAXCOUNT.
                checkData.put(i, dataList.get(i).practiceId + "-" + dataList.get(i).classId);
            }
        }
        refreshCheckCount();
        notifyData();
    }

    private void doNotCheckAll() {
        if (dataList.size() > 0) {
            for (PracticeListBean.PracticeItemBean itemBean : dataList) {
                itemBean.isCheck = false;
            }
            // When the list is empty nothing happens, including no counter refresh.
            checkData.clear();
            refreshCheckCount();
            notifyData();
        }
    }

    public void showOverMaxCount() {
        String tips = "一次下载不能超过" + MAXCOUNT + "套" + WordReplaceUtils.getPracticeLabel() + "喔~";
        AppUtils.showTextToast(tips);

    }

    private void initRvView() {
        // The empty view and the footer are built once, before either adapter, so whichever
        // adapter is created can use them.
        xEmptyView = new XEmptyView(this);
        xEmptyView.setStateImageResource(R.mipmap.pic_nothing_4);
        xEmptyView.setStateText(isHistory ? ("暂时没有" + WordReplaceUtils.getPracticeLabel() + "记录哦~") : ("暂时没有" + WordReplaceUtils.getPracticeLabel() + "哦~"));
        xEmptyView.setStateTextColor(AppUtils.getColorRes(R.color.text_hint_color));
        footerView = getLayoutInflater().inflate(R.layout.footer_view_last, null);
        // The footer has a fixed height of 80dp and matches the parent's width.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(80.0F));
        footerView.setLayoutParams(layoutParams);
    }

    private void initRv(ArrayList<PracticeListBean.PracticeItemBean> dataList) {
        adatpter = new CheckablePracticeProgressAdapter(R.layout.item_home_after_progress, dataList);
        adatpter.bindToRecyclerView(mRv);

        adatpter.setEmptyView(xEmptyView);
        mRv.setAdapter(adatpter);
        xLinearLayoutManager = new XLinearLayoutManager(this);
        mRv.setLayoutManager(xLinearLayoutManager);
        // A tap toggles that position's selection, then redraws the whole list so its check state
        // shows.
        adatpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkPutData(position);
                adatpter.notifyDataSetChanged();
            }
        });
    }

    private void notifyData() {
        // The adapter is chosen the same way initView chose it. The null checks skip the redraw
        // when that adapter has not been built.
        if (isHistory) {
            if (adatpter2 != null)
                adatpter2.notifyDataSetChanged();
        } else {
            if (adatpter != null)
                adatpter.notifyDataSetChanged();
        }

    }

    private void initRvHistory(ArrayList<PracticeListBean.PracticeItemBean> dataList) {
        adatpter2 = new CheckablePracticeRecordAdapter(R.layout.item_home_after_record, dataList);
        adatpter2.bindToRecyclerView(mRv);

        adatpter2.setEmptyView(xEmptyView);
        mRv.setAdapter(adatpter2);
        xLinearLayoutManager = new XLinearLayoutManager(this);
        mRv.setLayoutManager(xLinearLayoutManager);
        adatpter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkPutData(position);
                adatpter2.notifyDataSetChanged();
            }
        });
    }

    private void checkPutData(int position) {
        PracticeListBean.PracticeItemBean itemBean = dataList.get(position);
        // Flips the item's flag and adds or removes its position key to match, keeping isCheck and
        // checkData in step.
        itemBean.isCheck = !itemBean.isCheck;
        if (itemBean.isCheck) {
            checkData.put(position, itemBean.practiceId + "-" + itemBean.classId);
        } else {
            checkData.remove(position);
        }
        refreshCheckCount();
    }

    @Override
    public void onRefresh() {
        // Page 1 makes getDataSuccess replace the list instead of appending. Selections are
        // cleared because they are keyed by position.
        page = 1;
        initData();
        for (PracticeListBean.PracticeItemBean itemBean : dataList) {
            itemBean.isCheck = false;
        }
        checkData.clear();
        refreshCheckCount();
        notifyData();
    }

    @Override
    public void onLoadMore() {
        // Requests the current page, which getDataSuccess has already advanced past the last
        // loaded one.
        initData();
    }

    @Override
    public void onSuccess(Object data) {

    }

    private void initData() {
        // The history request also passes the time range fields and uses a different presenter
        // call.
        if (isHistory) {
            mPresenter.loadHistoryPage(type, page, limit, subjectId, startTime, endTime);
        } else {
            mPresenter.loadHomeAfterData(type, page, limit, subjectId);
        }
    }

    private void getDataSuccess(PracticeListBean data) {
        // When data or its list is null, the list is left unchanged, but the redraw and finishLoad
        // below still run so loading stops.
        if (data != null && data.practiceList != null) {
            if (page == 1) {
                dataList.clear();
            }
            // The page advances only when there is more data. For example, page 1 with hasNextPage
            // true sets page to 2, so the next load-more fetches page 2 and appends it.
            if (data.hasNextPage) {
                page++;
            }
            dataList.addAll(data.practiceList);

            if (data.hasNextPage) {
                smartRefreshLayout.setEnableLoadMore(true);
            } else {
                // On the last page load-more is turned off, and a non-empty list gets the end
                // footer.
                if (dataList.size() > 0) {
                    smartRefreshLayout.setEnableLoadMore(false);
                    addFooter();
                }
            }
        }
        notifyData();
        finishLoad();
        // New items make the check-all state stale. For example, 30 of 30 selected becomes 30 of
        // 60 after loading more, so the box is unchecked.
        if (dataList.size() > checkData.size()) {
            mCheckAll.setChecked(false);
        }
    }

    /**
     * 设置尾部
     */
    private void addFooter() {
        // The footer is shown only when there are more than 3 items. The footer count check keeps
        // it from being added twice.
        if (dataList.size() > 3) {
            // A null progress adapter means history mode, so the record adapter gets the footer.
            if (adatpter != null) {
                if (adatpter.getFooterLayoutCount() == 0)
                    adatpter.addFooterView(footerView);
            } else {
                if (adatpter2.getFooterLayoutCount() == 0) {
                    adatpter2.removeFooterView(footerView);
                    adatpter2.addFooterView(footerView);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void sortCheckData() {
        listData.clear();
        ArrayList<Map.Entry<Integer, String>> list
                = new ArrayList<>(checkData.entrySet());
        // Keys are list positions, which are never negative, so the subtraction cannot overflow.
        // For example, picking positions 4 then 1 yields values ordered [1, 4].
        Collections.sort(list, new Comparator<Map.Entry<Integer, String>>() {
            @Override
            public int compare(Map.Entry<Integer, String> o1, Map.Entry<Integer, String> o2) {
                int diff = o1.getKey() -o2.getKey();
                if (diff == 0) {
                    return 0;
                } else {
                    return (diff>0)?1:-1;
                }
            }
        });
        for (Map.Entry<Integer, String> data : list) {
            listData.add(data.getValue());
        }
    }
}
