/*
 * Shows a full-width, centered dialog that downloads a file from a URL to a given path with the
 * Aria library and then hands it to DeviceUtils.installApk. The dialog registers itself as an Aria
 * listener, so the progress, failure and completion callbacks update the same content text and
 * button label that the OK button set when the download began. The state field decides what the OK
 * button does: from STATE_START it creates the Aria task and moves to STATE_DOWNLONG, and
 * showRetryState puts it back to STATE_START after a failure. If the file already exists once
 * permission is granted, OK installs it without downloading.
 */
package com.norbelix.app.library.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.Manifest;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.norbelix.app.library.R;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DeviceUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.view.MyTextView;

import java.io.File;

public class DownloadDialog extends AppCompatDialog implements View.OnClickListener, DownloadTaskListener {
    /**
     * Values for the state field; onClick compares against them to pick the OK action, and the
     * cancel button calls Aria only in STATE_DOWNLONG.
     */
    public final static int STATE_START = 1;
    public final static int STATE_DOWNLONG = 2;
    public final static int STATE_FINISH = 3;
    public final static int STATE_ERROR = 4;
    public final static int STATE_CANCEL = 5;
    private TextView titleView;
    private TextView contentView;
    private MyTextView cancelButton;
    private NestedScrollView scrollView;
    private MyTextView okButton;
    private DownloadDialogListener listener;
    private View divider;
    /**
     * Starts at STATE_START so the first OK press begins a download.
     */
    private int state = STATE_START;
    /**
     * Id returned by Aria's create(); -1 means no task was created here, and cancel then skips the
     * Aria call.
     */
    private long taskId = -1;
    /**
     * The url is also the key that the task callbacks compare with task.getKey(), so events for
     * other downloads are ignored.
     */
    private String url;
    private String filePath;
    private FragmentActivity activity;

    /**
     * The activity is kept because the permission request and the installer both need it.
     */
    public DownloadDialog(FragmentActivity activity, String url, String filePath) {
        super(activity, R.style.DialogMainFullScreen);
        this.url = url;
        this.filePath = filePath;
        initViews(activity);
    }

    /**
     * A width or height of 0 leaves that window dimension unchanged, so one side can be set alone;
     * initViews passes the screen width and 0.
     */
    private void setWindowSize(int width, int height) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (width != 0) {
            layoutParams.width = width;
        }
        if (height != 0) {
            layoutParams.height = height;
        }

        window.setAttributes(layoutParams);
    }

    private void initViews(FragmentActivity activity) {
        this.activity = activity;
        // Registers the dialog with Aria so its DownloadTaskListener methods get task events;
        // onStart registers again and onStop unregisters.
        Aria.download(this).register();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_download, null);
        setContentView(view, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        setWindowSize(activity.getResources().getDisplayMetrics().widthPixels, 0);
        setGravity(Gravity.CENTER);
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        cancelButton = view.findViewById(R.id.btn_cancel);
        scrollView = view.findViewById(R.id.scrollView);
        okButton = view.findViewById(R.id.btn_ok);
        divider = view.findViewById(R.id.v_line);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    /**
     * 恢复重试状态
     */
    public void showRetryState() {
        // Going back to STATE_START lets the next OK press create a new Aria task for the same url
        // and path.
        state = STATE_START;
        setContentText("下载失败，请重试");
        setOkButtonText("重试");
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = gravity;
        window.setAttributes(layoutParams);
    }

    public void setTitleText(String title) {
        setTitleWithIcon(title, 0);
    }

    public void setTitleWithIcon(String title, int drawable) {
        // A positive drawable id is drawn above the title; 0 or a negative value clears any
        // drawable, which is what setTitleText relies on by passing 0.
        if (drawable > 0) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
        } else if (drawable <= 0) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            // An Aria task is cancelled only when one was created and the dialog is downloading;
            // in any other state the dialog just closes.
            if (state == STATE_DOWNLONG && taskId != -1) {
                Aria.download(this).load(taskId).cancel();
            }
            dismiss();
            if (listener != null) {
                listener.onDownloadCancel();
            }
        } else if (id == R.id.btn_ok) {
            // Both storage permissions are requested before the file system is touched; if
            // refused, only a toast is shown.
            PermissionUtils.requestPermissionsWithRationale(activity, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    File file = new File(filePath);
                    // A file already at filePath is installed at once, whatever the state, and no
                    // download starts.
                    if (file.exists()) {
                        DeviceUtils.installApk(activity, filePath);
                    } else {
                        String filefolderPath = new File(filePath).getParent();
                        // Missing parent folders are created so the download can write its file; a
                        // path with no parent skips this.
                        if (!TextUtils.isEmpty(filefolderPath) && !new File(filefolderPath).exists()) {
                            //文件夹不存在，创建
                            new File(filefolderPath).mkdirs();
                        }

                        if (state == STATE_FINISH) {
                        } else if (state == STATE_START) {
                            // The state changes before the task is created, so another OK press
                            // during the download falls into the STATE_DOWNLONG branch and starts
                            // nothing.
                            state = STATE_DOWNLONG;
                            if (listener != null) {
                                listener.onDownloadStart();
                            }

                            setOkButtonText("下载中");
                            setContentText("准备下载中，请稍后...");

                            //开始下载
                            taskId = Aria.download(DownloadDialog.this).load(url).setFilePath(filePath, true).ignoreCheckPermissions().create();

                        } else if (state == STATE_DOWNLONG) {

                        } else if (state == STATE_ERROR) {

                        }
                    }
                }

                @Override
                public void onDenied() {
                    AppUtils.showTextToast("请授权存储权限后再次尝试");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        }
    }

    @Override
    public void onPre(DownloadTask task) {

    }

    @Override
    public void onTaskPre(DownloadTask task) {

    }

    @Override
    public void onTaskResume(DownloadTask task) {

    }

    @Override
    public void onTaskStart(DownloadTask task) {

    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        // Shows the percent Aria reports for this dialog's url, e.g. a task at 42 shows 42%.
        if (task.getKey().equals(url)) {
            setContentText("已下载：" + task.getPercent() + "%");
        }
    }

    @Override
    public void onTaskStop(DownloadTask task) {

    }

    @Override
    public void onTaskCancel(DownloadTask task) {

    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        // A failed task for this url resets the dialog to the retry texts and STATE_START.
        if (task.getKey().equals(url)) {
            showRetryState();
        }
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        // On completion the text is forced to 100% and the installer opens; state stays
        // STATE_DOWNLONG, so a later OK press finds the file and installs it again.
        if (task.getKey().equals(url)) {
            AppUtils.showTextToast("下载完成，请安装！");
            setContentText("已下载：100%");
            DeviceUtils.installApk(activity, filePath);
        }
    }

    @Override
    public void onWait(DownloadTask task) {

    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {

    }

    /**
     * Hides the cancel button and its divider and gives the OK button an 8 dip bottom-left corner
     * radius.
     */
    public void showSingleButtonMode() {
        cancelButton.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        okButton.setLefeBottomRaduisDip(8);
    }

    public void setOkButtonText(String text) {
        okButton.setText(text);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration follows the dialog's lifecycle, and onStop unregisters, so callbacks stop
        // once the dialog is stopped.
        Aria.download(this).register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Aria.download(this).unRegister();
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    /**
     * Told when OK starts a download and after the cancel button dismisses the dialog.
     */
    public interface DownloadDialogListener {
        void onDownloadStart();

        void onDownloadCancel();
    }
}
