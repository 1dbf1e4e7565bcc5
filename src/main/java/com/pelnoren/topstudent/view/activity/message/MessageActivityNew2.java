/*
 * Shows the messages of one category, passed in as a serialized MessageBeanNew1, and lets the user
 * open, dismiss, delete or bulk-clear them. Each refresh asks the presenter for the category's
 * list by its type, then setData copies the result into msgList and rebuilds the adapter. Every
 * changing action goes back to the presenter and, on success, calls onRefresh, so the list is
 * reloaded instead of being edited in place. Single clears and deletes also post ScoreBean and
 * HomeMenuEvent on the default EventBus. A banner asking the user to enable notifications is shown
 * or hidden from the system setting, in initView and again on each onResume.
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
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.bean.message.MessageBeanNew1;
import com.pelnoren.topstudent.bean.message.MessageBeanNew2;
import com.pelnoren.topstudent.bean.score.ScoreBean;
import com.pelnoren.topstudent.data.student.MessagePresenter;
import com.pelnoren.topstudent.event.main.HomeMenuEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.message.MessageNew2Adapter;
import com.norbelix.app.library.view.swipe_recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageActivityNew2 extends BaseMvpActivity<MessagePresenter> implements BaseView {
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.mll_message_permission)
    MyLinearLayout mll_message_permission;

    @BindView(R.id.swipeRecycleView)
    SwipeRecyclerView swipeRecycleView;

    @BindView(R.id.xEmptyView)
    XEmptyView xEmptyView;

    /**
     * Replaced by a new instance on each setData call, and always wraps msgList.
     */
    private MessageNew2Adapter swipeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_new2;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * The list the adapter displays; setData clears and refills it, while clearRead and checkEmpty
     * read it.
     */
    private List<MessageBeanNew2> msgList = new ArrayList<>();
    /**
     * Category from the launching intent; when it is null, refresh only stops the loading
     * indicator and nothing is queried.
     */
    private MessageBeanNew1 messageBean;


    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached here, so every api call below depends on initView
        // having run first.
        mPresenter = new MessagePresenter();
        mPresenter.attachView(this);

        StatusBarKt.setBlackStatusBar(this);

        Intent intent = getIntent();
        if (intent != null) {
            // The sender must put a MessageBeanNew1 under this key, or the cast throws.
            messageBean = (MessageBeanNew1) intent.getSerializableExtra("messageBean");
        }

        if (messageBean != null) {
            tv_title.setText(messageBean.typeDesc);
        }

        // tv_right becomes the clear-read action handled in onViewClicked.
        tv_right.setText(R.string.cleanRead);
        tv_right.setVisibility(View.VISIBLE);

        //检查消息权限
        checkMsgPermission();
    }

    @Override
    public void onRefresh() {
        apiNoticeDetailDataList();
    }

    @Override
    public void onLoadMore() {

    }

    //查询消息列表
    private void apiNoticeDetailDataList() {
        // The presenter receives the category type, and its success value is cast to the message
        // list; a null value reaches setData as null, which leaves the list empty and shows the
        // empty view.
        if (messageBean != null) {
            mPresenter.updateMessageStatus(new ApiListener() {
                @Override
                public void onSuccess(Object key) {
                    List<MessageBeanNew2> msgs = null;
                    if (key != null) {
                        msgs = (List<MessageBeanNew2>) key;
                    }
                    setData(msgs);
                    finishLoad();
                }

                @Override
                public void onError(Object key) {
                    // Stops the indicator first, then lets the listener's default error handling
                    // run.
                    finishLoad();
                    super.onError(key);
                }
            }, messageBean.type);
        } else {
            finishLoad();
        }
    }

    @Override
    public void onSuccess(Object key) {

    }

    //清理已读消息
    private void clearRead() {
        // The count only decides whether a request is sent; the presenter call below receives the
        // category type, not the counted items. Example: 3 messages with 1 read gives 1, so the
        // request goes out; with 0 read, only a toast is shown.
        int isReadCount = 0;//已读个数

        for (int i = msgList.size() - 1; i >= 0; i--) {
            if (msgList.get(i).isRead) {
                isReadCount++;
            }
        }


        if (isReadCount > 0) {
            if (messageBean != null) {
                // Loading state is held for the request; both callbacks reset it with
                // setShowLoading(false).
                setShowLoading(true);
                showLoading();
                mPresenter.markRead(new ApiListener() {
                    @Override
                    public void onSuccess(Object key) {
                        finishLoad();
                        setShowLoading(false);
                        // Reloads the list so the cleared items disappear from the screen.
                        onRefresh();
                    }

                    @Override
                    public void onError(Object key) {
                        finishLoad();
                        setShowLoading(false);
                        super.onError(key);
                    }
                }, messageBean.type);
            }
        } else {
            AppUtils.showTextToast("没有已读消息哦~");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on resume, so returning from the system settings page updates the banner.
        checkMsgPermission();
    }

    private void checkMsgPermission() {
        // True when notifications are enabled, which hides the banner.
        boolean b = PermissionUtils.areNotificationsEnabled(this);
        if (mll_message_permission != null) {
            mll_message_permission.setVisibility(b ? View.GONE : View.VISIBLE);
        }
    }

    private void setData(List<MessageBeanNew2> msgs) {
        // Clears and refills the same list object, so msgList stays the single source for
        // clearRead and checkEmpty.
        msgList.clear();
        if (msgs != null) {
            msgList.addAll(msgs);
        }

        // A new layout manager and adapter are installed on every load.
        swipeRecycleView.setLayoutManager(new LinearLayoutManager(this));
        swipeAdapter = new MessageNew2Adapter(this, msgList);
        swipeAdapter.setListener(new MessageNew2Adapter.MessageNew2Listener() {
            @Override
            public void onRedPointDismiss(MessageBeanNew2 messageBeanNew2) {
                apiClearSingleRed(messageBeanNew2);
            }

            @Override
            public void onItemClick(MessageBeanNew2 messageBeanNew2) {
                //清除已读并跳转对应页面
                apiClearSingleRed(messageBeanNew2);

                // Types 2 and 6 are routed by objType through PushNotificationHandler, with the
                // bean as payload. Any other type opens MessageDetailActivity with the bean under
                // the same extra key. The clear request above is sent first, but navigation does
                // not wait for it.
                switch (messageBeanNew2.type) {
                    case 2:
                    case 6:
                        PushNotificationHandler.routeByPushType(messageBeanNew2.objType, mBaseActivity, messageBeanNew2);
                        break;
                    default:
                        startActivity(new Intent(mBaseActivity, MessageDetailActivity.class).putExtra("messageBean", messageBeanNew2));
                        break;
                }
            }

            @Override
            public void onDeleteClick(int pos, MessageBeanNew2 messageBeanNew2) {

                // Deletion is keyed by the message id inside apiDelNotice.
                apiDelNotice(messageBeanNew2);
            }
        });
        swipeRecycleView.setAdapter(swipeAdapter);

        // Runs after the adapter is set, so the empty view matches the list just loaded.
        checkEmpty();
    }

    //清除单条消息的未读状态
    private void apiClearSingleRed(MessageBeanNew2 messageBeanNew2) {
        // Sends the message id without a loading dialog. On success it reloads the list and
        // notifies any subscribers on the default bus through the two posted events.
        if (messageBeanNew2 != null) {
            mPresenter.loadUnreadCount(new ApiListener() {
                @Override
                public void onSuccess(Object key) {
                    finishLoad();
                    onRefresh();

                    EventBus.getDefault().post(new ScoreBean());
                    EventBus.getDefault().post(new HomeMenuEvent());
                }

                @Override
                public void onError(Object key) {
                    finishLoad();

                    super.onError(key);
                }
            }, messageBeanNew2.id);
        }
    }

    //删除消息
    private void apiDelNotice(MessageBeanNew2 messageBeanNew2) {
        // Same flow as apiClearSingleRed, but the request is wrapped in the loading state.
        if (messageBeanNew2 != null) {
            setShowLoading(true);
            showLoading();
            mPresenter.loadMessageDetail(new ApiListener() {
                @Override
                public void onSuccess(Object key) {
                    finishLoad();
                    setShowLoading(false);
                    onRefresh();

                    EventBus.getDefault().post(new ScoreBean());
                    EventBus.getDefault().post(new HomeMenuEvent());
                }

                @Override
                public void onError(Object key) {
                    finishLoad();
                    setShowLoading(false);
                    super.onError(key);
                }
            }, messageBeanNew2.id);
        }
    }

    private void checkEmpty() {
        // For example, after a null or empty response msgList has size 0, so the no-data state is
        // shown.
        if(msgList.size()>0){
            xEmptyView.setVisibility(View.GONE);
        }else{
            xEmptyView.setVisibility(View.VISIBLE);
            xEmptyView.setState(XEmptyView.EmptyStateEnum.NO_DATA, XEmptyView.ImageEnum.NO_DATA_GRAY, XEmptyView.FontColorEnum.NETWORK_ERROR_GRAY, "你还没有消息哦~", null);
        }
    }

    @OnClick({R.id.back, R.id.tv_message_permission,R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_message_permission://去开启
                // Opens the system notification settings; onResume rechecks the banner on return.
                PermissionUtils.openNotificationSettings(this);
                break;
            case R.id.tv_right:
                clearRead();
                break;
        }
    }

}
