/*
 * Shows one full-page guide image and reports taps to a GuideListener supplied by the host.
 * initView2 reads the position and image resource id from the fragment arguments, draws the image,
 * and sends image taps to onClick(position). The close button is bound by ButterKnife and reaches
 * onClose through onViewClicked. Both taps do nothing when no listener was passed in.
 */
package com.pelnoren.topstudent.view.fragment.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.pelnoren.topstudent.R;

public class BigVipGuideFragment extends BaseLazyFragment {

    @BindView(R.id.iv_guide_img)
    ImageView iv_guide_img;
    private int position;
    private int imageResId;
    /**
     * Only the one-argument constructor sets this; an instance made through the empty constructor
     * keeps it null.
     */
    private GuideListener listener;

    public BigVipGuideFragment() {
    }

    public BigVipGuideFragment(GuideListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_vip_guide_item;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        // Missing arguments or missing keys leave position and imageResId at their default of 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("pos");
            imageResId = arguments.getInt("imgResId");
        }
        iv_guide_img.setImageResource(imageResId);
        iv_guide_img.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public void refreshData2() {

    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (listener != null) {
                    listener.onClose();
                }
                break;
        }
    }

    public interface GuideListener {
        /**
         * pos is the value read from the "pos" argument in initView2.
         */
        void onClick(int pos);

        void onClose();
    }
}
