package com.pelnoren.topstudent.view.dialog;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Only subclasses can construct it; the context passed up is null.
 */
public class BaseDialog extends AppCompatDialog {

    protected BaseDialog() {
        super(null);
    }
}
