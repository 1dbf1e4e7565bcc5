/*
 * Client side of the guard link. init creates one instance and posts it to DaemonHandler, whose
 * thread runs bindGuardService to bind GuardHelperService. On connection, the client sends a
 * MESSAGE_FROM_CLIENT message whose replyTo is its own Messenger, so the service can later push
 * MESSAGE_FROM_SERVICE updates to ExamStateHandler. That handler flips the exam's foreground flag
 * in the settings bean and posts a sticky ActivityChangeEvent. startGuardService must also be
 * called, because only a started service builds the controller that answers.
 */
package com.norbelix.app.library.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.norbelix.app.library.monitor.DaemonHandler;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.bean.BaseSettingBean;
import com.norbelix.app.library.bean.ExamBean;
import com.norbelix.app.library.common.AppConstants;
import com.norbelix.app.library.common.BaseSettingConfig;
import com.norbelix.app.library.event.ActivityChangeEvent;
import com.norbelix.app.library.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : guard服务启动
 */

public class GuardServiceLauncher implements Runnable {
	private static GuardServiceLauncher instance;
	/**
	 * Guards the check-and-create in init, so concurrent callers make only one instance and post
	 * it only once.
	 */
	private static Object lock = new Object();

	private Messenger serviceMessenger;
	//ipc注册器，真正服务是在对方处理的，我们注册代理，接收数据。

	private Messenger replyMessenger = new Messenger(new ExamStateHandler());


	/**
	 * 应用切换监听
	 */
	private static class ExamStateHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == AppConstants.MESSAGE_FROM_SERVICE) {
				boolean isOtherApp = msg.getData().getBoolean("isOtherApp");
				BaseSettingBean bean = BaseSettingConfig.getInstance().getBaseSetting();
				ExamBean examBean = bean.examBean;
				if (examBean != null) {
					if (isOtherApp) {
						if (examBean.isExaming && examBean.isRunningForeground) {
							long now = System.currentTimeMillis();
							// Ignores a change that comes within two seconds of the last one. For
							// example, with modityTime 10000, a message at 11500 is dropped and
							// one at 12001 passes.
							if (now > examBean.modityTime + 2000) {
								examBean.isRunningForeground = false;
								examBean.modityTime = System.currentTimeMillis();
								BaseSettingConfig.getInstance().saveBaseSetting(bean);
								EventBus.getDefault().postSticky(new ActivityChangeEvent(false));
							}
						}
					} else {
						// This branch changes the bean in memory only; saveBaseSetting is not
						// called here.
						if (examBean.isExaming && !examBean.isRunningForeground) {
							long now = System.currentTimeMillis();
							if (now > examBean.modityTime + 2000) {
								examBean.isRunningForeground = true;
								examBean.modityTime = System.currentTimeMillis();
								EventBus.getDefault().postSticky(new ActivityChangeEvent(true));
							}
						}
					}
				}
			} else {
				super.handleMessage(msg);
			}

		}
	}

	ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			LogUtils.error("ServiceConnection--time->" + System.currentTimeMillis());
			serviceMessenger = new Messenger(service);
			Message msg = Message.obtain(null, AppConstants.MESSAGE_FROM_CLIENT);
			Bundle bundle = new Bundle();
			bundle.putString("msg", "hello service,this is client");
			msg.setData(bundle);
			msg.replyTo = replyMessenger;
			try {
				serviceMessenger.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	private final void bindGuardService() {
		final Context context = BaseApplication.getAppContext();
		final Intent intent = new Intent(context, GuardHelperService.class);
		context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
		LogUtils.error("bindPersistService");
	}

	public static final void init() {
		synchronized (lock) {
			if (instance != null) {
				return;
			}
			instance = new GuardServiceLauncher();
			// Binding runs on the DaemonHandler thread, not on the caller's thread.
			DaemonHandler.postToThread(instance);
		}
	}

	/**
	 * 开启核心service
	 */
	public static final void startGuardService() {
		final Context context = BaseApplication.getAppContext();
		final Intent intent = new Intent(context, GuardHelperService.class);
		intent.putExtra(GuardHelperService.EXTRA_KEY_CONTROLLER, 1);
		context.startService(intent);
	}

	@Override
	public void run() {
		instance.bindGuardService();
	}
}
