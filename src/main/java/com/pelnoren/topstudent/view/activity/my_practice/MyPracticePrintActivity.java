/*
 * Lets the user pick practice entries from one subject and send them on for PDF download. initView
 * reads the history flag, title and subject id from the launching intent, then places a single
 * MyPracticeFragment in fl_content. The fragment holds the entry list and the selection map, and
 * this activity reads and updates them. The select-all checkbox marks or clears every entry,
 * refreshCheckCount keeps the counter and checkbox in line with the map, and the download button
 * checks the selection size against MAXCOUNT before starting MyPracticePdfDownloadActivity with
 * the selected titles.
 */
package com.pelnoren.topstudent.view.activity.my_practice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.bean.my_practice.MyPracticeBean;
import com.pelnoren.topstudent.exercise.ExerciseListApi;
import com.pelnoren.topstudent.view.activity.ability_level.PrintConnectGuideActivity;
import com.pelnoren.topstudent.view.fragment.my_practice.MyPracticeFragment;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class MyPracticePrintActivity extends BaseMvpActivity<ExerciseListApi> implements BaseView {

    @BindView(R.id.m_check_all)
    CheckBox mCheckAll;
    @BindView(R.id.m_check_data_count)
    TextView mCheckDataCount;

    @BindView(R.id.cftv_title)
    CustomFontTextView cftv_title;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    private MyPracticeFragment myPracticeFragment;
    private String title;
    private long subjectId;

    /**
     * Set from isHistory in initView and passed to the fragment as its "showType" argument.
     */
    private int showType = 0;//0:练习页面   1:历史练习

    /**
     * Upper limit on entries per download: a selection of 30 passes, and 31 shows the over-limit
     * toast.
     */
    private int MAXCOUNT = 30;//最大数
    private boolean isHistory;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_practice_print;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new ExerciseListApi();
        mPresenter.attachView(this);
        // Without extras, isHistory stays false, title stays null and subjectId stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //当前是否历史页面
            isHistory = getIntent().getBooleanExtra("isHistory",false);
            title = bundle.getString("title");
            subjectId = bundle.getLong("subjectId");
            cftv_title.setText(title);
        }

        if(isHistory){
            showType = 1;
        }else{
            showType = 0;
        }
        // Must run after title and showType are set, because the fragment arguments are built from
        // them.
        initFragment();

        mCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list the tap is undone: a toast is shown and the checkbox is
                // forced back to unchecked.
                if (myPracticeFragment.getPracticeList().size() > 0) {
                    if (mCheckAll.isChecked()) {
                        doCheckAll();
                    } else {
                        doNotCheckAll();
                    }
                } else {
                    AppUtils.showTextToast(isHistory ? ("暂时没有" + WordReplaceUtils.getPracticeLabel() + "记录哦~") : ("暂时没有" + WordReplaceUtils.getPracticeLabel() + "哦~"));
                    mCheckAll.setChecked(false);
                }
            }
        });

    }

    /**
     * 重新加载fragment
     */
    private void initFragment(){
        myPracticeFragment = new MyPracticeFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("index", 0);
        // Expects the title to contain a dash and passes on the segment after the first one, so
        // "Label-Math" gives "Math". MyPracticeRecordActivity.getNextTitle builds titles in this
        // form.
        mBundle.putString("title", title.split("-")[1]);
        mBundle.putInt("showType", showType);
        // This screen asks for data type 2, while the tabs in MyPracticeRecordActivity use 1.
        mBundle.putInt("dataType", 2);
        mBundle.putLong("subjectId", subjectId);
        myPracticeFragment.setArguments(mBundle);
        // replace removes any fragment already in fl_content before adding the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, myPracticeFragment).commit();
    }

    private void notifyData() {
        myPracticeFragment.refreshAdapter();
    }

    @OnClick({R.id.view_12, R.id.view_18, R.id.m_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_12:
                onBackPressed();
                break;
            case R.id.view_18:
                startActivity(new Intent(mBaseActivity, PrintConnectGuideActivity.class));
                break;
            case R.id.m_down:
                // The limit check comes first. Only a selection of at most MAXCOUNT reaches the
                // empty-list and empty-selection checks below.
                if (myPracticeFragment.getSelectedPositions().size() > MAXCOUNT) {
                    showOverMaxCount();
                } else {
                    if (myPracticeFragment.getPracticeList().size() > 0) {
                        if (myPracticeFragment.getSelectedPositions().size() > 0) {
                            // Runs before goNextPage reads getSelectedTitles.
                            myPracticeFragment.sortSelectedTitles();
                            goNextPage();
                        } else {
                            AppUtils.showTextToast("您还未选择" + (WordReplaceUtils.getPracticeLabel() + "哦~"));
                        }
                    } else {
                        AppUtils.showTextToast(isHistory ? ("暂时没有" + WordReplaceUtils.getPracticeLabel() + "记录哦~") : ("暂时没有" + WordReplaceUtils.getPracticeLabel() + "哦~"));
                    }

                }
                break;
        }
    }

    private void goNextPage() {
        Intent intent = new Intent(this, MyPracticePdfDownloadActivity.class);
        // The cast requires getSelectedTitles to return a Serializable object; any other object
        // throws ClassCastException here.
        intent.putExtra("data", (Serializable) myPracticeFragment.getSelectedTitles());
        intent.putExtra("isHistory", isHistory);
        startActivity(intent);
    }

    /**
     * Marks every entry selected and stores each one in the selection map, keyed by list index,
     * with the value "<answer id>_<practice name>". put replaces an existing key, so running this
     * twice still leaves one entry per index.
     */
    private void doCheckAll() {
        List<MyPracticeBean> practiceList = myPracticeFragment.getPracticeList();
        LinkedHashMap<Integer, String> selectedPositions = myPracticeFragment.getSelectedPositions();
        if (practiceList.size() > 0) {

            for (int i = 0; i < practiceList.size(); i++) {
                practiceList.get(i).isSelected = true;
                selectedPositions.put(i, practiceList.get(i).onlineClassCoursePracticeStudentAnswerId + "_" + practiceList.get(i).practiceName);
            }
        }
        refreshCheckCount();
        notifyData();
    }

    /**
     * Unselects every entry and empties the selection map. With an empty list it does nothing, not
     * even the counter refresh.
     */
    private void doNotCheckAll() {
        List<MyPracticeBean> practiceList = myPracticeFragment.getPracticeList();
        if (practiceList.size() > 0) {
            for (int i = 0; i < practiceList.size(); i++) {
                practiceList.get(i).isSelected = false;
            }
            myPracticeFragment.getSelectedPositions().clear();
            refreshCheckCount();
            notifyData();
        }
    }

    /**
     * Shows the selection count and ticks select-all only when the count equals the list size and
     * is not zero. For example, 5 of 5 ticks it, while 3 of 5 or 0 of 0 leaves it unticked.
     */
    public void refreshCheckCount() {
        LinkedHashMap<Integer, String> selectedPositionMap = myPracticeFragment.getSelectedPositions();
        mCheckDataCount.setText(String.valueOf(selectedPositionMap.size()));
        if (selectedPositionMap.size() == 0) {
            mCheckAll.setChecked(false);
        } else if (selectedPositionMap.size() == myPracticeFragment.getPracticeList().size()) {
            mCheckAll.setChecked(true);
        } else {
            mCheckAll.setChecked(false);
        }
    }

    /**
     * The toast text includes MAXCOUNT, so changing that field also changes the message.
     */
    public void showOverMaxCount() {
        AppUtils.showTextToast("一次下载不能超过" + MAXCOUNT + "套" + WordReplaceUtils.getPracticeLabel() + "喔~");
    }

    /**
     * Required by BaseView; this screen does not handle presenter results here.
     */
    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // This screen has no pull-to-refresh layout.
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
