/*
 * Displays a fixed HTML snippet, an inline image followed by one line of text, in a single text
 * view. One second later it pops up a full-size window anchored to the bottom of the screen. The
 * delayed task posted on the text view drives the popup: showFailedPopWindow builds it through
 * PopupWindowHelper, initFailedPopWindow fills its center label, and only then is it shown. Back
 * presses go straight to the default activity behaviour.
 */
package com.pelnoren.topstudent.view.activity.common;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.zhouwei.library.CustomPopWindow;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.PopupWindowHelper;

public class FillScreenVideoPlayActivity extends BaseMvpActivity implements BaseView {

    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_screen_video_play;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AppUtils.setHtmlTextPlain(tv_content,"<p><img src=\"http://cdn.example/photos/2020/06/21/8d291f0f-5005-4fe8-b6c1-944130404917.png\" title=\"ic_rule_1.png\" alt=\"ic_rule_1.png\" width=\"39\" height=\"35\"/>&nbsp;&nbsp;&nbsp;&nbsp;每个知识点的题只有达到90%或100%才能获得一个知识果；</p>\n",false);
        // Posting on the view delays the popup by 1000 ms and runs it on the UI thread, after
        // initView has returned and the layout is in place.
        tv_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFailedPopWindow();
            }
        },1000);
    }

    private void initFailedPopWindow(View customView, final CustomPopWindow popWindow) {
        TextView tvCancle = (TextView) customView.findViewById(cn.lanvelin.googboys.parent.R.id.mCancle);
        TextView tvRight = (TextView) customView.findViewById(cn.lanvelin.googboys.parent.R.id.mRightTxt);
        TextView mCenterTxt = (TextView) customView.findViewById(cn.lanvelin.googboys.parent.R.id.mCenterTxt);
        // Only the center label gets content, the fixed text 100%; the other two looked-up labels
        // are left as the popup layout defines them.
        mCenterTxt.setText("100%");
    }

    private void showFailedPopWindow() {
        // Width and height are both MATCH_PARENT, so the popup covers the whole screen area; its
        // content is filled in before showAtLocation runs on the next line.
        PopupWindowHelper popupWindowHelper = PopupWindowHelper.create2(this,
                R.layout.popup_window_challenge_success, R.style.select_round_activity_style, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        initFailedPopWindow(popupWindowHelper.getContentView(), popupWindowHelper.getPopWindow());
        // With Gravity.BOTTOM and zero x and y offsets, the popup sits flush against the bottom
        // edge of the screen.
        popupWindowHelper.getPopWindow().showAtLocation(popupWindowHelper.getContentView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    public void onBackClicked() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        onBackClicked();
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Returning null reports that this screen has no pull-to-refresh layout, which matches the
        // empty onRefresh and onLoadMore.
        return null;
    }

    @Override
    public void onSuccess(Object bean) {


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
