package com.norbelix.app.library.dialog;

/* SKELETON */
public class CommonDialog {
    public interface ButtonListener {
    }
    public interface CommonDialogListener {
    }
}
