/*
 * Hosts the timed-practice screen: a title, a back button and a sliding tab bar over a ViewPager
 * with two list fragments, pending first and finished second. initView looks up each fragment by
 * the tag AppUtils.getFragmentTag gives for the pager id and position, creates a new one when none
 * is found, sets its type argument, and hands both to the tab layout with their tab titles.
 * Tapping the title three or more times opens a dialog that prints the timing record held in
 * ParentConfigCache. The back button finishes the activity.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.dialog.CommonDialog;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.pelnoren.topstudent.contract.view.LimitTimeTrainView;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.LimitPracticeBean;
import com.pelnoren.topstudent.presenter.limit_time_train.LimitTimePresenter;

import java.util.ArrayList;

//限时训练列表
public class LimitTimeTrainActivity extends BaseMvpActivity<LimitTimePresenter> implements LimitTimeTrainView {

    /**
     * Replaced by a new dialog on each qualifying title tap; the button listener dismisses
     * whichever dialog this field holds when it fires.
     */
    CommonDialog commonDialog;

    @BindView(R.id.tv_title)
    TextView titleName;

    @BindView(R.id.stl_trend)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.view_page)
    ViewPager viewPager;

    /**
     * Counts title taps for the life of this activity and is never reset, so once it reaches 3
     * every later tap builds the dialog again.
     */
    private int count=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_limit_time_train;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // No refresh layout at this level; each tab fragment supplies its own through
        // createRefreshLayout.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleName.setText("限时练习");
        ArrayList<Fragment> fragments = new ArrayList<>();

        // Position 0 is the pending list; an existing fragment under the pager tag is reused,
        // otherwise a new one is made.
        LimitTimeTrainFragment fragmentA = (LimitTimeTrainFragment) getSupportFragmentManager().findFragmentByTag(AppUtils.getFragmentTag(R.id.view_page, 0));
        if (fragmentA == null) {
            fragmentA = new LimitTimeTrainFragment();
        }
        // The type argument is what the fragment reads to choose its request and its click target;
        // it is set on reused and new fragments alike.
        Bundle bundleA = new Bundle();
        bundleA.putInt("type", LimitTimeTrainFragment.TYPE_UNFINISHED);
        fragmentA.setArguments(bundleA);

        LimitTimeTrainFragment fragmentB = (LimitTimeTrainFragment) getSupportFragmentManager().findFragmentByTag(AppUtils.getFragmentTag(R.id.view_page, 1));
        if (fragmentB == null) {
            fragmentB = new LimitTimeTrainFragment();
        }
        Bundle bundleB = new Bundle();
        bundleB.putInt("type", LimitTimeTrainFragment.TYPE_FINISHED);
        fragmentB.setArguments(bundleB);

        fragments.add(fragmentA);
        fragments.add(fragmentB);

        // Only when no indicator width is set does each tab get an equal share of the screen
        // width, e.g. 1080 / 2 = 540 for the two tabs.
        if (slidingTabLayout.getIndicatorWidth() == 0) {
            slidingTabLayout.setIndicatorWidth(DensityUtils.getScreenWidth() / fragments.size());
        }
        // The title order must match the fragments list: 待完成 labels the pending fragment, 已完成 the
        // finished one.
        slidingTabLayout.setViewPager(viewPager, new String[]{"待完成", "已完成"}, this, fragments);

    }

    @OnClick({R.id.ll_back, R.id.tv_title})
    public void onClickeView(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_title:
                // 连续点击标题三次后显示限时练习的调试信息
                count++;

                if(count>=3){
                    LimitPracticeBean limitPracticeBean= ParentConfigCache.getInstance().getLimitPracticeBean();

                    // Without a cached record, or with a limitId of 0, there is nothing to show,
                    // so the tap is counted but no dialog opens.
                    if(limitPracticeBean==null||limitPracticeBean.limitId==0)return;

                    commonDialog=new CommonDialog(this);
                    commonDialog.initDialog();
                    String apiSartAnswerTimeResponse="限时id:"+limitPracticeBean.limitId+",请求次数:"+ limitPracticeBean.apiSartAnswerTimeCount+",显示弹窗"+limitPracticeBean.showDialog;

                    // Each remaining time is formatted as a duration and followed by a comma, so
                    // the last entry also ends with one.
                    apiSartAnswerTimeResponse+="\n剩余时间：";

                    for(Long item:limitPracticeBean.apiSartAnswerTimeResponseList){
                        apiSartAnswerTimeResponse+=TimeUtils.formatDuration(item)+",";
                    }

                    // The submit line appears only for a positive submit time; the value is
                    // multiplied by 1000 before formatting, e.g. 3600 becomes 3600000.
                    if(limitPracticeBean.submitAllTime>0){
                        apiSartAnswerTimeResponse+="\n提交时间：";
                        apiSartAnswerTimeResponse+=TimeUtils.formatDate(limitPracticeBean.submitAllTime*1000,"H:m:ss");
                    }


                    apiSartAnswerTimeResponse+="\n请求时间：";

                    // Request times use the same ×1000 scaling and H:m:ss pattern as the submit
                    // time.
                    for(Long item:limitPracticeBean.apiSartAnswerTimeRequestList){
                        apiSartAnswerTimeResponse+=TimeUtils.formatDate(item*1000,"H:m:ss")+",";
                    }

                    commonDialog.setContent(apiSartAnswerTimeResponse);

                    // Both buttons do the same thing: they only close the dialog.
                    commonDialog.setButtonListener(new CommonDialog.ButtonListener() {
                        @Override
                        public void onConfirm() {
                            commonDialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            commonDialog.dismiss();
                        }
                    });

                    commonDialog.show();

                }

                break;
        }
    }

    /**
     * The activity issues no requests of its own, so these view and paging callbacks have nothing
     * to do.
     */
    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
