/*
 * Base activity that, on creation, registers with EventBus, inflates and binds the subclass
 * layout, applies the immersion bar and resize-on-keyboard mode, and clears the request type held
 * by RetrofitClient. onDestroy undoes the registration, the binding and the bar. It also tells the
 * screen-adaptation library to scale by width with a per-device design size.
 */
package com.norbelix.app.library.base;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.norbelix.app.library.R;
import com.norbelix.app.library.common.AppConstants;
import com.norbelix.app.library.event.ToastEvent;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.LogUtils;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements CustomAdapt {

    //用于处理顶部状态栏适配
    public ImmersionBar mImmersionBar;

    private Unbinder unbinder;

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {

        // The brand/model check comes first, so that one device gets 0 (the default design width)
        // even if it would also match a later check; pads use AppConstants.mPadWidthSize, and
        // devices matched by isSpecificDevice use 575 dp.
        if("vivo".equalsIgnoreCase(Build.BRAND)&&"V1990A".equalsIgnoreCase(Build.MODEL)){
            return 0;
        } else if (AppUtils.isPad(this)) {
            return AppConstants.mPadWidthSize;
        }else if(AppUtils.isSpecificDevice()){
            return 575.0F;
        }
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guard avoids EventBus's error when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        //界面layout布局
        if (getLayoutId() != 0) {
            // A layout id of 0 skips inflation and binding, which leaves unbinder null.
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }

        mImmersionBar = ImmersionBar.with(this).navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .navigationBarAlpha(0.1f);

        mImmersionBar.init();
        //软键盘弹出时调整界面大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        RetrofitClient.getInstance().deleteRequestType();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        // Cleanup errors are swallowed so that super.onDestroy is still reached.
        try {
            // Unbind view
            if (unbinder != null) {
                unbinder.unbind();
            }
            // Destroy immersion bar
            if (mImmersionBar != null) {
                mImmersionBar.destroy();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToast(ToastEvent event) {
        LogUtils.error( "onEventToast");

    }



    /**
     * 获取layout布局ID
     */
    public abstract int getLayoutId();

    /**
     * 界面初始设置
     */
    public abstract void initView(Bundle savedInstanceState);


}
