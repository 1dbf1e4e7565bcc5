/*
 * Shows one message passed in as a serialized MessageBeanNew2: a fixed title, an icon picked from
 * the message type by PushNotificationHandler.getRankIcon, and the message text. No request is
 * made here; the presenter is attached, but the refresh, load-more and success callbacks are
 * empty.
 */
package com.pelnoren.topstudent.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.pelnoren.topstudent.bean.message.MessageBeanNew2;
import com.pelnoren.topstudent.data.student.MessagePresenter;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.other.inject.StatusBarKt;

public class MessageDetailActivity extends BaseMvpActivity<MessagePresenter> implements BaseView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_message_icon)
    ImageView iv_message_icon;
    @BindView(R.id.tv_message_content)
    TextView tv_message_content;


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Returns null, so the base class gets no refresh layout for this screen.
        return null;
    }

    private MessageBeanNew2 messageBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new MessagePresenter();
        mPresenter.attachView(this);
        StatusBarKt.setBlackStatusBar(this);

        tv_title.setText(R.string.messageDetail);

        Intent intent = getIntent();
        if (intent != null) {
            // MessageActivityNew2 puts a MessageBeanNew2 under this key for the message types it
            // does not route elsewhere.
            messageBean = (MessageBeanNew2) intent.getSerializableExtra("messageBean");
        }

        // Without the extra, the icon and content keep their layout defaults.
        if (messageBean != null) {
            iv_message_icon.setImageResource(PushNotificationHandler.getRankIcon(messageBean.type));

            tv_message_content.setText(messageBean.content);
        }
    }


    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSuccess(Object key) {

    }

}
