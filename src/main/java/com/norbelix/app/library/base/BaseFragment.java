package com.norbelix.app.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbelix.app.library.common.AppConstants;
import com.norbelix.app.library.event.ToastEvent;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.LogUtils;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment that inflates its layout once, binds ButterKnife and an EventBus subscription per
 * view, and adapts size by screen width.
 */
public abstract class BaseFragment extends Fragment implements CustomAdapt {
    protected abstract int getLayoutId();
    public View rootView;
    private Unbinder unbinder;
    protected abstract void initView2(Bundle savedInstanceState, View v);

    public FragmentActivity fragmentActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view is kept across view re-creation, so the layout is inflated only once per
        // fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        //注册订阅事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws when the same subscriber is registered twice, hence the check.
            EventBus.getDefault().register(this);
        }

        // Bound on every view creation and unbound in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToast(ToastEvent toast) {
        LogUtils.error("onEventToast");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解注册
        EventBus.getDefault().unregister(this);
        try {
            // Unbind errors are ignored, so teardown never fails here.
            unbinder.unbind();
        } catch (Exception e) {
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        // Tablets use the shared pad width, and the specific device uses 575 dp. 0 leaves AutoSize
        // on its global design size.
        if(AppUtils.isPad(getActivity())){
            return AppConstants.mPadWidthSize;
        }else if (AppUtils.isSpecificDevice()) {
            return 575.0F;
        }
        return 0;
    }
}
