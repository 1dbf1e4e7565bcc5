/*
 * Runs a timed network check. It asks the server for a test download address, downloads that file
 * through Aria for seven one-second ticks while summing the reported speeds, then shows an ok or
 * error layout with the average speed and three status labels. Control passes from initView to
 * checkVersion, whose success asks for storage permission and creates the download. Aria's
 * onTaskStart then starts the Handler ticks. endCheck is reached on the seventh tick, on a server
 * error or on a download failure. checkSpeed, checkTime and the three flags are shared by these
 * callbacks and reset by the restart buttons.
 */
package com.pelnoren.topstudent.view.activity.my;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.NetworkUtil;
import com.norbelix.app.library.util.PermissionUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api.VersionApi;
import com.pelnoren.topstudent.bean.NetCheckBean;

import java.io.File;

import zlc.season.rxdownload4.RxDownloadKt;

public class NetCheckActivity extends BaseMvpActivity implements DownloadTaskListener {


    @BindView(R.id.cl_net_checking)
    ConstraintLayout mClNetChecking;
    @BindView(R.id.cl_net_ok)
    ConstraintLayout mClNetOk;
    @BindView(R.id.cl_net_error)
    ConstraintLayout mClNetError;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    @BindView(R.id.tv_text3)
    TextView tvText3;
    @BindView(R.id.tv_net_permission)
    TextView tv_net_permission;
    @BindView(R.id.tv_net_link)
    TextView tv_net_link;
    @BindView(R.id.tv_service_link)
    TextView tv_service_link;
    private int checkState = 1;//1 正在检测中 2监测完成正常 3监测完成异常
    /**
     * Sum of every speed sample from onTaskRunning during one check, not a byte count; endCheck
     * divides it by CHECK_TIME to get the average.
     */
    private long checkSpeed = 0;
    /**
     * Number of one-second ticks elapsed in the current check; the Handler ends the check when it
     * reaches CHECK_TIME.
     */
    public int checkTime = 0;
    /**
     * Length of the measurement in ticks, and also the divisor for the average speed, even when
     * the check ends early.
     */
    private final int CHECK_TIME = 7;
    private String netSpeed;
    /**
     * Download started by Aria, kept so the last tick can cancel it.
     */
    private DownloadTask currentTask;
    /**
     * Besides a non-zero speed sum, endCheck needs all three of these to be true before it shows
     * the ok result.
     */
    private boolean granted, netConnectState, netServiceState;
    /**
     * Text colours for the status labels: okColor for a passing condition, errorColor for a
     * failing one.
     */
    int okColor = Color.parseColor("#FF44D7B6");
    int errorColor = Color.parseColor("#FFC456");


    @Override
    public int getLayoutId() {
        return R.layout.activity_netcheck;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    private void checkPermissionsAndApi() {
        // Registers this activity as Aria's download listener; endCheck unregisters it, so a
        // restart must register again.
        Aria.download(this).register();
        // checkVersion runs asynchronously, so the two flags below are set before its server
        // result arrives.
        checkVersion();
        // granted covers only the network permissions listed here; storage permission is requested
        // separately inside checkVersion.
        granted = PermissionUtils.arePermissionsGranted(mBaseActivity, Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        netConnectState = NetworkUtil.isNetworkConnected(mBaseActivity);
    }

    /**
     * 根据当前状态设置隐藏和显示哪个布局
     */
    private void setViewByState() {
        // All three layouts are hidden first so that only the one for checkState is visible
        // afterwards; a checkState outside 1 to 3 would leave all three hidden.
        mClNetChecking.setVisibility(View.GONE);
        mClNetOk.setVisibility(View.GONE);
        mClNetError.setVisibility(View.GONE);
        if (checkState == 1) {
            mClNetChecking.setVisibility(View.VISIBLE);
        } else if (checkState == 2) {
            mClNetOk.setVisibility(View.VISIBLE);
        } else if (checkState == 3) {
            mClNetError.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fetches the test download URL. Success marks the server reachable and starts the download;
     * an error marks it unreachable and ends the check at once.
     */
    public void checkVersion() {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VersionApi.class).getNetworkDownloadUrl(), new ApiListener() {

            @Override
            public void onSuccess(Object data) {
                netServiceState = true;
                final NetCheckBean netCheckBean = (NetCheckBean) data;
                // Posts the permission request and download setup to the UI thread; runOnUiThread
                // runs them at once if the callback is already on it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PermissionUtils.requestPermissionsWithRationale(mBaseActivity, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // Creates the save folder if needed and removes any earlier test
                                // file, so each check writes a fresh file.
                                String filePath = RxDownloadKt.getDEFAULT_SAVE_PATH() + File.separator;
                                if (!new File(filePath).exists()) {
                                    new File(filePath).mkdirs();
                                }

                                String downloadPath = filePath + "downloadTest.apk";
                                if (new File(downloadPath).exists()) {
                                    new File(downloadPath).delete();
                                }

                                // Creating the task starts the download; Aria's onTaskStart then
                                // begins the timed measurement.
                                Aria.download(NetCheckActivity.this)
                                        .load(netCheckBean.netWorkUrl)
                                        .setFilePath(downloadPath, true)
                                        .ignoreCheckPermissions()
                                        .create();
                            }

                            @Override
                            public void onDenied() {
                                // Storage permission denied: no download is created, so the
                                // activity shows a toast and closes rather than waiting on a check
                                // that would never start.
                                AppUtils.showTextToast("请授权存储权限后再次尝试");
                                finish();
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                });
            }


            @Override
            public void onError(Object error) {
                // Server unreachable: the check ends at once before any download began, so with
                // checkSpeed at zero the error layout shows the failure text.
                netServiceState = false;
                endCheck();
                super.onError(error);
            }
        });
    }


    @Override
    public void onSuccess(Object data) {

    }


    /**
     * Turns the speed sum into a readable average and decides the result. For example, samples
     * summing to 14,680,064 give 14,680,064 / 7 = 2,097,152 B/s. That is above 1,048,576, so the
     * text uses 2,097,152 / 1024 / 1024 = 2 in MB/s. A sum of 14,336 gives 2,048, which lands in
     * the KB/s branch as 2.
     */
    public void endCheck() {
        //计算平均速度
        float avgSpeed = checkSpeed * 1f / CHECK_TIME;
        if (avgSpeed > 1024 * 1024f) {
            netSpeed = "平均网速" + FormatUtils.formatOneDecimal(avgSpeed / 1024 / 1024) + "MB/s";
        } else if (avgSpeed > 1024f) {
            netSpeed = "平均网速" + FormatUtils.formatOneDecimal(avgSpeed / 1024) + "KB/s";
        } else {
            netSpeed = "平均网速" + FormatUtils.formatOneDecimal(avgSpeed) + "B/s";
        }

        // The ok state needs all four: some speed measured, a connection, a reachable server and
        // the network permissions. Any failure gives state 3, and a zero speed replaces the
        // average with a failure message.
        if (!(checkSpeed > 0 && netConnectState && netServiceState && granted)) {
            checkState = 3;
            if (checkSpeed == 0) {
                netSpeed = "网络出了点小问题";
            }
        } else {
            checkState = 2;
        }

        // The bound views are null after unbinding, so labels and layouts are updated only while
        // the views are still bound.
        if (tvText2 != null && tvText3 != null) {
            tvText2.setText(netSpeed);
            tvText3.setText(netSpeed);
            tv_net_permission.setText(granted ? "正常" : "异常");
            tv_net_permission.setTextColor(granted ? okColor : errorColor);
            tv_net_link.setText(netConnectState ? "正常" : "异常");
            tv_net_link.setTextColor(netConnectState ? okColor : errorColor);
            tv_service_link.setText(netServiceState ? "正常" : "异常");
            tv_service_link.setTextColor(netServiceState ? okColor : errorColor);
            setViewByState();
        }
        // Unregisters the download listener at the end of every check, whichever path reached
        // endCheck.
        if (mBaseActivity != null) {
            Aria.download(mBaseActivity).unRegister();
        }
    }

    /**
     * Runs on the looper of the thread that creates the activity; each message whose what is 1
     * counts as one tick.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // On the seventh tick the download is cancelled and the result shown; returning
                // without posting stops the tick chain.
                checkTime++;
                if (checkTime >= CHECK_TIME) {
                    if (currentTask != null) {
                        currentTask.cancel();
                    }
                    endCheck();
                    return false;
                }
                // Otherwise the next tick is scheduled a second later.
                handlerPost();
            }
            return false;
        }
    });


    /**
     * Schedules one tick: after 1000 ms a message with what 1 reaches the handler above.
     */
    public void handlerPost() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }, 1000);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Turns off Aria's speed text conversion; the check reads only the numeric value from
        // getSpeed.
        Aria.download(this).register();
        Aria.get(this).getDownloadConfig().setConvertSpeed(false);
        checkPermissionsAndApi();
    }


    @Override
    public void onDestroy() {
        // Drops pending ticks so none reaches the handler after the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    @OnClick({R.id.back, R.id.tv_restart, R.id.tv_restart2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_restart:
            case R.id.tv_restart2:
                // Pending ticks are removed first so an old chain cannot end the new check early;
                // speed, time and state are reset before the checks run again.
                handler.removeCallbacksAndMessages(null);
                checkState = 1;
                checkSpeed = 0;
                checkTime = 0;
                setViewByState();
                checkPermissionsAndApi();
                break;
        }
    }

    public void startCheckNetwork() {
        // Called from onTaskStart. It resets the tick count, shows the checking layout and posts
        // the first tick; checkSpeed is reset only by the restart buttons.
        checkState = 1;
        checkTime = 0;
        setViewByState();
        handlerPost();
    }


    @Override
    public void onWait(DownloadTask task) {

    }

    @Override
    public void onPre(DownloadTask task) {

    }

    @Override
    public void onTaskStart(DownloadTask task) {
        // Keeps the task for cancellation and starts the seven-tick timer only once the download
        // has begun.
        currentTask = task;
        startCheckNetwork();
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        if (task != null) {
            // Each progress callback adds the current speed, so the sum depends on how often Aria
            // reports; a report arriving after the last tick cancels the task.
            long curSpeed = task.getSpeed();
            checkSpeed += curSpeed;
            if (checkTime >= CHECK_TIME) {
                task.cancel();
            }
        }
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {
        // Shows the callback name as a toast; the check itself carries on.
        AppUtils.showTextToast("onNoSupportBreakPoint");
    }

    @Override
    public void onTaskComplete(DownloadTask task) {

    }

    @Override
    public void onTaskResume(DownloadTask task) {

    }

    @Override
    public void onTaskStop(DownloadTask task) {

    }

    @Override
    public void onTaskCancel(DownloadTask task) {

    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        // A failed download ends the check at once, averaging whatever speed was summed over the
        // full CHECK_TIME.
        endCheck();
    }

    @Override
    public void onTaskPre(DownloadTask task) {

    }
}
