/*
 * Builds a list dialog on demand. show() creates and displays the Dialog and inflates the list
 * root, then setTitle and addItem fill it in a chain. Because root and inflater are only set in
 * show(), those calls must come after it. dismiss() clears the reference, so a later show() builds
 * a new dialog.
 */
package com.zenvolio.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

/**
 * 一个简单的列表弹出框，可以自定义标题，不可以直接增加HeaderView或FooterView<br>
 */
public class ListDialog {

    private LayoutInflater inflater;
    private Dialog dialog;
    private ViewGroup root;

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Window width is fixed at 80% of the screen width, for example 864 px on a 1080 px screen,
     * and the height wraps the items.
     */
    public ListDialog show(Activity context) {
        inflater = context.getLayoutInflater();
        dialog = new Dialog(context, R.style.MyDialog);

        root = (ViewGroup) inflater.inflate(R.layout.dialog_common_list, null);
        dialog.setContentView(root);

        Window dialogWindow = dialog.getWindow();
        DisplayMetrics m = BaseUtils.getDisplayMetrics(context);
        dialogWindow.setLayout((int) (m.widthPixels * 0.8), RelativeLayout.LayoutParams.WRAP_CONTENT);

        dialog.setCanceledOnTouchOutside(true);

        // The listener takes no action, so a dismissal by outside touch or back leaves the dialog
        // field set; only dismiss() clears it.
        dialog.setOnDismissListener(new ListDialogDismissListener(this));
        dialog.show();
        return this;
    }

    /**
     * Passing null hides the title view rather than showing empty text.
     */
    public ListDialog setTitle(String title) {
        TextView tv = (TextView) root.findViewById(R.id.tvTitle);
        if (title != null) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(title);
        }else{
            tv.setVisibility(View.GONE);
        }
        return this;
    }

    public ListDialog addItem(String text, View.OnClickListener listener) {
        View v = inflater.inflate(R.layout.dialog_common_list_item, null);
        // When the title is hidden and root still has its single initial child, this item is the
        // first visible row and its divider is hidden.
        if (root.findViewById(R.id.tvTitle).getVisibility() == View.GONE &&
                root.getChildCount() == 1){
            v.findViewById(R.id.divider).setVisibility(View.GONE);
        }
        TextView tv = (TextView) v.findViewById(R.id.tvText);
        tv.setText(text);
        v.setOnClickListener(listener);
        root.addView(v);
        return this;
    }

    /**
     * Safe to call twice, because the null check makes the second call do nothing.
     */
    public void dismiss(){
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

}
