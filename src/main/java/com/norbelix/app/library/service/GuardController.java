/*
 * Service-side half of a Messenger link. getBinder exposes a Messenger whose handler stores the
 * replyTo of a MESSAGE_FROM_CLIENT message. notifyReport later sends that client a
 * MESSAGE_FROM_SERVICE message carrying the flag under "isOtherApp". It also owns a ReportManager,
 * which exists only after createReportManager and is asked by both notifyReport and reportCheck
 * whether a report is due. release drops the client and releases the manager.
 */
package com.norbelix.app.library.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.norbelix.app.library.common.AppConstants;

/**
 * Description : 业务层面Guard
 */

final class GuardController {
	private final Context appContext;
	private ReportManager reportManager;
	private Messenger clientMessenger = null;

	/**
	 * The Handler is built with the default constructor, so it binds to the Looper of the thread
	 * that constructs the controller, and client messages are handled there.
	 */
	private final Messenger serviceMessenger = new Messenger(new GuardMessageHandler());

	GuardController(final Context appContext) {
		// Keeps the application context, so holding it does not keep the passed-in service alive.
		this.appContext = appContext.getApplicationContext();
	}

	void notifyReport(boolean thisAppInForeground) {
		if (reportManager != null) {
			reportManager.checkReport(thisAppInForeground);
		}
		if (clientMessenger != null) {
			final Message msg = Message.obtain(null, AppConstants.MESSAGE_FROM_SERVICE);
			final Bundle bundle = new Bundle();
			bundle.putBoolean("isOtherApp", thisAppInForeground);
			msg.setData(bundle);
			try {
				clientMessenger.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 进程之间通信
	 */
	private class GuardMessageHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == AppConstants.MESSAGE_FROM_CLIENT) {
				clientMessenger = msg.replyTo;
			} else {
				super.handleMessage(msg);
			}
		}
	}

	final IBinder getBinder(final Intent intent) {
		return serviceMessenger.getBinder();
	}


	/**
	 * 初始化上报管理者
	 */
	final void createReportManager() {
		reportManager = new ReportManager(appContext);
	}


	/**
	 * 释放
	 */
	final void release() {
		clientMessenger = null;
		if (reportManager != null) {
			reportManager.release();
		}
	}


	/**
	 * 检查是否需要上报
	 */
	void reportCheck(boolean thisAppInForeground) {
		if (reportManager != null) {
			reportManager.checkReport(thisAppInForeground);
		}
	}
}
