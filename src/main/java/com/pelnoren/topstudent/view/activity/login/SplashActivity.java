package com.pelnoren.topstudent.view.activity.login;

import android.os.Bundle;

import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.LaunchStatus;
import com.pelnoren.topstudent.R;

/**
 * Launcher. Hosts the SplashFragment, which holds the splash logic (headers, countdown, version
 * check, where to go next); the start button over it leaves the splash the same way.
 */
public class SplashActivity extends BaseMvpActivity {

    private SplashFragment splashFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A launch through the splash is a normal start (screens restored after the process was
        // killed set STATUS_FORCE_KILLED and come back here).
        LaunchStatus.getInstance().setStatus(LaunchStatus.STATUS_NORMAL);
        splashFragment = new SplashFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_splash, splashFragment).commit();
    }

    @OnClick(R.id.mTvStart)
    public void onClickStart() {
        splashFragment.onClickStart();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object data) {

    }
}
