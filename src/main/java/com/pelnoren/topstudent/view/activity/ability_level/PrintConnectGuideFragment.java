/*
 * Lists the steps of one printer connection mode as a vertical timeline. initView2 reads
 * connectType from the arguments and builds a fixed list of step texts with optional images. It
 * feeds that list to an inline RecyclerView adapter, whose view type tells each row's TimelineView
 * where the row sits in the line. Rows without an image hide the ImageView. A presenter is
 * attached, but the MainView callbacks are empty, so the list does not come from it.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.vipulasri.timelineview.TimelineView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.contract.MainView;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PrintConnectGuideFragment extends BaseLazyFragment<AbilityLevelGuidePresenter> implements MainView {

    /**
     * Values passed under the "connectType" argument key; any value other than the auto one
     * produces the manual steps.
     */
    public static final int CONNECT_TYPE_AUTO_CONNECT = 0;   //自动连接
    public static final int CONNECT_TYPE_MANUAL_CONNECT = 1;  //手动打印

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays auto when the fragment has no arguments.
     */
    int connectType = CONNECT_TYPE_AUTO_CONNECT;

    RecyclerView.Adapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.print_connect_guide_fragment;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View v) {
        presenter = new AbilityLevelGuidePresenter();
        presenter.attachView(this);
        Bundle arguments = getArguments();
        if (null != arguments) {
            // getInt returns 0, the auto value, when the key is missing from a non-null bundle.
            connectType = arguments.getInt("connectType");
        }
        final List<ConnectStep> steps = new ArrayList<>();
        if (connectType == CONNECT_TYPE_AUTO_CONNECT) {
            //自动连接
            steps.add(new ConnectStep("进入手机WLAN界面，开启“WLAN”", R.drawable.guide_step1));
            // An image id of 0 marks a step with no picture; onBindViewHolder hides the image for
            // it.
            steps.add(new ConnectStep("同时在打印机主菜单中开启WLAN功能 并确保与手机连接到同一局域网下", 0));
            steps.add(new ConnectStep("开启打印服务自动搜寻打印设备", R.drawable.guide_step3));
            steps.add(new ConnectStep("连接成功", R.drawable.guide_step4));
            steps.add(new ConnectStep("前往相册或文件保存中心进行打印", 0));

        } else {
            //手动打印
            steps.add(new ConnectStep("点击\"更多\"图标添加打印机", R.drawable.guide_step5));
            steps.add(new ConnectStep("填写主机名或IP地址", R.drawable.guide_step6));
            steps.add(new ConnectStep("连接成功", R.drawable.guide_step7));
            steps.add(new ConnectStep("前往相册或文件保存中心进行打印", 0));
        }


        adapter = new RecyclerView.Adapter<StepViewHolder>() {
            @Override
            public void onBindViewHolder(StepViewHolder viewHolder, int position) {
                ConnectStep connectStep = steps.get(position);
                viewHolder.tvTitle.setText(connectStep.title);
                if (connectStep.imageId != 0) {
                    //有配图
                    viewHolder.ivImage.setImageResource(connectStep.imageId);
                    // Visibility is set in both branches because a recycled holder keeps the
                    // previous row's state.
                    viewHolder.ivImage.setVisibility(View.VISIBLE);
                } else {
                    //没有配图
                    viewHolder.ivImage.setVisibility(View.GONE);
                }

            }

            @Override
            public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflating with a null parent means the item root's layout_* attributes are not
                // applied against the RecyclerView.
                View view = View.inflate(parent.getContext(), R.layout.print_connect_guide_step_item, null);
                // viewType is handed to the holder so it can draw the line ends for that row's
                // position.
                StepViewHolder viewHolder = new StepViewHolder(view, viewType);
                return viewHolder;
            }

            @Override
            public int getItemCount() {
                return steps != null ? steps.size() : 0;
            }


            @Override
            public int getItemViewType(int position) {
                // TimelineView derives the line type from position and count. For the four manual
                // steps, position 0 gets the start type, 3 the end type and 1 and 2 the middle
                // type.
                return TimelineView.getTimeLineViewType(position, getItemCount());
            }
        };


        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void refreshData2() {

    }

    /**
     * A step's text and drawable id, where 0 means no image.
     */
    private class ConnectStep {
        public String title;
        public int imageId;

        public ConnectStep(String title, int imageId) {
            this.title = title;
            this.imageId = imageId;
        }
    }

    public class StepViewHolder extends RecyclerView.ViewHolder {
        public TimelineView mTimelineView;
        public TextView tvTitle;
        public ImageView ivImage;


        /**
         * The line type is fixed here from viewType. Because RecyclerView pools holders per view
         * type, a holder is only rebound to rows of the same type.
         */
        public StepViewHolder(View itemView, int viewType) {
            super(itemView);
            mTimelineView = itemView.findViewById(R.id.time_marker);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivImage = itemView.findViewById(R.id.iv_image);
            mTimelineView.initLine(viewType);
            initMarker();
        }

        public void initMarker() {
            // Every row gets the same dot marker, loaded through the application context.
            mTimelineView.setMarker(AppUtils.getDrawableFromRes(BaseApplication.getAppContext(), R.drawable.time_line_dot));
        }

    }
}
