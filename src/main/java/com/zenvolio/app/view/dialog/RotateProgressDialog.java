/*
 * Spinner dialog that uses the MyDialog style. Tapping outside or pressing back does not close it,
 * so callers must call dismiss themselves.
 */
package com.zenvolio.app.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.zenvolio.app3013.R;

/**
 * 转圈圈的菊花Dialog
 */
public class RotateProgressDialog extends Dialog {
    public RotateProgressDialog(Context context) {
        super(context, R.style.MyDialog);
        setupWindow();
    }

    private void setupWindow() {
        setContentView(R.layout.dialog_rotate_progress);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
