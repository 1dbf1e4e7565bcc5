package com.pelnoren.topstudent.view.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Only subclasses can construct it, passing their context up.
 */
public class BaseDialog extends AppCompatDialog {

    protected BaseDialog(Context context) {
        super(context);
    }
}
