/*
 * Shows a vertical list of prize images fetched from the server. initView attaches a
 * SignInPresenter and calls onRefresh, which shows the loading indicator and asks the presenter
 * for rewards. On success, each GiftIntroBean gets an image view that is added to the list at once
 * and filled later by its own ImageLoadThread, which downloads the image and posts a
 * BitmapUiRunnable back to this activity. The back button leaves the screen, and the share button
 * opens RecommendAppActivity2.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.ClickThrottle;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.sign_in.GiftIntroBean;
import com.pelnoren.topstudent.presenter.sign_in.SignInPresenter;
import com.pelnoren.topstudent.view.activity.main.RecommendAppActivity2;

import java.util.List;

/**
 * 功能描述：奖品介绍
 */
public class GiftIntroduceActivity extends BaseMvpActivity<SignInPresenter> implements BaseView {
    @Override
    public void onSuccess(Object data) {

    }

    @BindView(R.id.ll_gift_img_list)
    LinearLayout ll_gift_img_list;
    /**
     * Both callbacks end the loading indicator first; errors then go to ApiListener's default
     * handling.
     */
    private void findInviteRuleImageUrl() {
        setShowLoading(true);
        showLoading();
        mPresenter.refreshRewards(new ApiListener() {
            @Override
            public void onError(Object data) {
                finishLoad2();
                super.onError(data);
            }

            @Override
            public void onSuccess(Object data) {
                finishLoad2();
                // The cast assumes the presenter delivers a List of GiftIntroBean; any other type
                // throws ClassCastException here.
                List<GiftIntroBean> models = (List<GiftIntroBean>)data;
                initViewByList(models);
            }
        });
    }
    private void finishLoad2() {
        finishLoad();
    }
    private void initViewByList(List<GiftIntroBean> models) {
        // A null or empty result returns early, so images from an earlier load stay on screen.
        if (models != null && models.size() > 0) {
            // Clears earlier images so a repeated refresh replaces the list instead of adding to
            // it.
            ll_gift_img_list.removeAllViews();
            for (GiftIntroBean model : models) {
                final AppCompatImageView imageView = new AppCompatImageView(mBaseActivity);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                //bitmap二次缩放
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // One thread per image. Because the view is added right away, screen order follows
                // list order whatever order the downloads finish in. The params are applied later
                // by BitmapUiRunnable.
                new ImageLoadThread(this,model,params,imageView).start();

                ll_gift_img_list.addView(imageView);
            }
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_intro;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be attached before onRefresh, because findInviteRuleImageUrl calls
        // mPresenter at once.
        mPresenter = new SignInPresenter();
        mPresenter.attachView(this);

        onRefresh();
    }

    @Override
    public void onRefresh() {
        findInviteRuleImageUrl();
    }

    @Override
    public void onLoadMore() {

    }

    @OnClick({R.id.gift_intro_back,R.id.gift_intro_share})
    public void onclick(View v) {
        switch (v.getId()){
            case R.id.gift_intro_back:
                onBackPressed();
                break;
            case R.id.gift_intro_share:
                // Returns without opening anything when ClickThrottle reports a fast repeat tap.
                if(ClickThrottle.isFastClick()){
                    return;
                }
                Intent intent = new Intent(mBaseActivity, RecommendAppActivity2.class);
                intent.putExtra("isShowShare", true);
                startActivity(intent);
                break;
        }
    }
}
