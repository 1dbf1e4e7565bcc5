/*
 * Collects the old, new and confirmation passwords, checks them when OK is pressed and sends a
 * change request. Three text watchers copy each box's text into a string field whenever it
 * changes. The OK handler checks those strings in a fixed order and stops at the first failure
 * with a toast. A NullObject response counts as success: the user is told to log in again, a
 * NotLoginEvent is posted and the screen closes.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.event.NotLoginEvent;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.UserRequests;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.presenter.report.ReportView;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改密码
 */
@Deprecated
public class ModifyPasswordActivity extends BaseMvpActivity<HomePresenter> implements ReportView {


    /**
     * Each stays null until its box is first edited. TextUtils.isEmpty treats null and "" alike,
     * so an untouched box fails the empty checks below.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    @BindView(R.id.etOldPassword)
    EditText etOldPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("修改密码");
        etOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only onTextChanged does any work. s is the box's whole current text, so the
                // field always matches the box, including after deletions.
                oldPassword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                newPassword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                confirmPassword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onClickedBack() {
        finish();
    }

    @OnClick(R.id.btnOk)
    public void onClickedBtnOk() {
        // Emptiness is checked first, so the length checks and equals call below never see null.
        if (TextUtils.isEmpty(oldPassword)) {
            AppUtils.showTextToast("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            AppUtils.showTextToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            AppUtils.showTextToast("请输入确认新密码");
            return;
        }
        // Only a minimum of 6 characters is checked, so a 5-character old password such as "abc12"
        // is rejected here.
        if (oldPassword.length() < 6) {
            AppUtils.showTextToast("旧密码长度小于了6位，请输入正确的旧密码");
            return;
        }
        if (newPassword.length() < 6) {
            AppUtils.showTextToast("新密码长度小于了6位，新密码需6-12位字符组成");
            return;
        }
        // equals compares the exact text, so a difference in case or an extra trailing space
        // counts as a mismatch.
        if (!confirmPassword.equals(newPassword)) {
            AppUtils.showTextToast("新密码和确认密码不一致，请检查！");
            return;
        }
        // Only the old and new passwords are sent. The confirmation is used only for the check
        // above.
        UserRequests.changePassword(this, oldPassword, newPassword);

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onSuccess(Object response) {
        // Any response other than NullObject only ends loading. finishLoad also runs after
        // finish() in the success branch.
        if (response instanceof NullObject) {
            AppUtils.showTextToast("密码更改成功，请重新登录");
            EventBus.getDefault().post(new NotLoginEvent());
            finish();
        }
        finishLoad();
    }
    @Override
    public void onLoadMore() {

    }
}
