/*
 * Heartbeat-style throttle. checkReport sends a report tagged with a round number only when its
 * flag is true and more than one interval has passed since the last report. It then advances the
 * static round counter, which all instances share.
 */
package com.norbelix.app.library.service;

import android.content.Context;

/**
 * Description : 上报管理者
 */

public class ReportManager {
	public static int CHECK_REPORT_INTERVAL = 10 * 1000;
	public static int FIRST_CHECK_REPORT_INTERVAL = 10 * 1000;

	private final Context context;

	//上一次report的时间点
	private long lastReportTime = System.currentTimeMillis();

	private static int reportRound = 1; // 当前该发送第几轮，轮回计数，循环会置为初始值，24轮为一次循环

	public ReportManager(final Context context) {
		this.context = context;
	}

	/**
	 * 类似心跳机制，检查是否需要上报
	 *
	 * @param reported
	 */
	public void checkReport(boolean reported) {
		// 检查是否需要上报
		final long currentTime = System.currentTimeMillis();

		long firstInstallTimeOffset = Math.abs(currentTime - lastReportTime);
		if (firstInstallTimeOffset > (reportRound == 1 ? FIRST_CHECK_REPORT_INTERVAL : CHECK_REPORT_INTERVAL)) {
			// When reports are not permitted, lastReportTime is left unchanged, so the next
			// permitted call reports at once.
			if (!reported) {
				return;
			}
			sendReport(reportRound);
			// 按经过的间隔数推进轮次
			reportRound += (firstInstallTimeOffset / CHECK_REPORT_INTERVAL);
			// For example, at round 20 with 45 s elapsed, 4 whole intervals are added, giving 24,
			// which wraps back to 1.
			if (reportRound >= 24) {
				reportRound = 1; //重置开始循环
			}
			lastReportTime = currentTime;
		}
	}

	private void sendReport(int speicalRound) {
	}

	public void release() {
	}


}
