/*
 * Message center screen: it lists messages, shows a banner when notifications are off, and shows
 * an empty view when there are no messages. Loading goes from onRefresh to apiNoticeDataList,
 * whose success callback passes the list to setData. setData refills msgList, rebuilds the adapter
 * and updates the empty view. A tapped item opens MessageActivityNew2. Dismissing an item's red
 * dot sends deleteMessage with the item's type, reloads on success and posts HomeMenuEvent. A
 * ScoreBean event also triggers a reload.
 */
package com.pelnoren.topstudent.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.bean.message.MessageBeanNew1;
import com.pelnoren.topstudent.bean.score.ScoreBean;
import com.pelnoren.topstudent.data.student.MessagePresenter;
import com.pelnoren.topstudent.event.main.HomeMenuEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.message.MessageNew1Adapter;
import com.norbelix.app.library.view.swipe_recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe: 消息中心 展示消息
 */
public class MessageActivityNew1 extends BaseMvpActivity<MessagePresenter> implements BaseView {
    /**
     * A new adapter is created on every setData call; this field always holds the latest one.
     */
    private MessageNew1Adapter messageNewAdapter;

    @BindView(R.id.smart_refresh_layout_3)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.x_empty_view)
    XEmptyView xEmptyView;
    @BindView(R.id.mll_message_permission)
    MyLinearLayout mll_message_permission;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.swipe_recycle_view)
    SwipeRecyclerView swipeRecycleView;
    /**
     * This is the single list handed to each adapter; it is cleared and refilled, never replaced.
     */
    private List<MessageBeanNew1> msgList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_new1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be created and attached before any request, because apiNoticeDataList
        // and apiClearRed both call mPresenter.
        mPresenter = new MessagePresenter();
        mPresenter.attachView(this);
        StatusBarKt.setBlackStatusBar(this);
        tv_title.setText(R.string.str_message_notice);
        checkMsgPermission();

    }


    @OnClick({R.id.iv_back, R.id.view_25})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both bound views share this handler; dispatch is by view id. view_25 opens the system
        // notification settings, and onResume re-checks the banner when the user returns.
        if(id==R.id.iv_back)
            onBackPressed();
        else if (id == R.id.view_25) {
            PermissionUtils.openNotificationSettings(this);
        }
    }

    @Override
    public void onRefresh() {
        apiNoticeDataList();
    }


    /**
     * A null item is ignored. The delete request is keyed by the message's type, and a successful
     * response reloads the whole list.
     */
    private void apiClearRed(MessageBeanNew1 messageBeanNew1){
        if(messageBeanNew1 == null)
            return;
        mPresenter.deleteMessage(new ApiListener(){
            @Override
            public void onError(Object obj) {
                MessageActivityNew1.this.finishLoad();
                // Loading is ended before the base error handling runs.
                super.onError(obj);
            }

            @Override
            public void onSuccess(Object o) {
                MessageActivityNew1.this.finishLoad();
                MessageActivityNew1.this.onRefresh();
            }
        },messageBeanNew1.type);
    }

    /**
     * The ScoreBean payload is not read; any such event delivered on the main thread only reloads
     * the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageNewEvent1(ScoreBean scoreBean) {
        onRefresh();
    }

    /**
     * 获取消息中心数据
     */
    private void apiNoticeDataList() {
        // The message list arrives through the success callback of mPresenter.clearMessages. On
        // error, msgList keeps its previous contents and checkEmpty bases the empty view on them.
        mPresenter.clearMessages(new ApiListener() {

            @Override
            public void onError(Object obj) {
                MessageActivityNew1.this.finishLoad();
                checkEmpty();
                super.onError(obj);
            }

            @Override
            public void onSuccess(Object obj) {
                // A null result becomes an empty list in setData, which clears msgList and
                // therefore shows the empty view.
                List<MessageBeanNew1> listNotice = null;
                if(obj!=null){
                    listNotice = (List<MessageBeanNew1>) obj;
                }
                setData(listNotice);
                MessageActivityNew1.this.finishLoad();
            }
        });
    }

    private void checkEmpty() {
        // 展示缺省页面
        if (msgList.size() > 0) {
            xEmptyView.setVisibility(View.GONE);
        } else {
            xEmptyView.setVisibility(View.VISIBLE);
            xEmptyView.setState(XEmptyView.EmptyStateEnum.NO_DATA, XEmptyView.ImageEnum.NO_DATA_GRAY, XEmptyView.FontColorEnum.NETWORK_ERROR_GRAY, "你还没有消息哦~", null);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The check is repeated on every resume because the user may change the setting in system
        // settings and then come back.
        checkMsgPermission();
    }

    /**
     * 检查消息权限
     **/
    private void checkMsgPermission() {
        boolean isNotification = PermissionUtils.areNotificationsEnabled(this);
        // This guard skips the update when the binding has been cleared and the field is null.
        if (mll_message_permission != null) {
            mll_message_permission.setVisibility(isNotification ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    public void onLoadMore() {

    }

    /**
     * Results from this screen's requests come through their own ApiListeners, so this presenter
     * callback does nothing.
     */
    @Override
    public void onSuccess(Object obj) {

    }

    private void setData(List<MessageBeanNew1> dataList){
        msgList.clear();
        if(dataList!=null)
            msgList.addAll(dataList);
        // The layout manager and adapter are replaced on each load rather than notified of
        // changes.
        swipeRecycleView.setLayoutManager(new LinearLayoutManager(this));
        messageNewAdapter = new MessageNew1Adapter(this,msgList);
        messageNewAdapter.setListener(new MessageNew1Adapter.MessageNew1Listener() {
            @Override
            public void onItemClick(MessageBeanNew1 messageBeanNew1) {
                startActivity(new Intent(mBaseActivity, MessageActivityNew2.class).putExtra("messageBean",messageBeanNew1));
            }

            @Override
            public void onRedPointDismiss(MessageBeanNew1 messageBeanNew1) {
                apiClearRed(messageBeanNew1);
                // The home menu event is posted as soon as the delete request is sent, without
                // waiting for its result.
                EventBus.getDefault().post(new HomeMenuEvent());
            }
        });
        swipeRecycleView.setAdapter(messageNewAdapter);
        checkEmpty();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
}
