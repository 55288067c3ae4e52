package com.zenvolio.app.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Plain message dialogs.
 */
public class DialogUtil {

    /** Shows msg with one "确定" button that runs onOk. */
    public static void showDialogMsgWithOk(Context context, String msg, DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", onOk)
                .show();
    }
}
