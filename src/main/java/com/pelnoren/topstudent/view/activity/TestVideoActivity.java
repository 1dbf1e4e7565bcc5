/*
 * Shows the layout activity_test_video_0 with one bound image view. Every lifecycle and refresh
 * callback here is empty, so the screen loads no data and reacts to nothing beyond what the base
 * activity does.
 */
package com.pelnoren.topstudent.view.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.common.CountDownTimer2;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.presenter.report.ReportView;

public class  TestVideoActivity  extends BaseMvpActivity<HomePresenter> implements ReportView{


    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Not assigned anywhere in this class.
     */
    private CountDownTimer2 countDown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_video_0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // No refresh layout is provided, so onRefresh and onLoadMore have no layout of their own
        // to drive them.
        return null;
    }

    @Override
    public void onSuccess(Object any) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
