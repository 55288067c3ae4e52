/*
 * Builds a dialog from a head, a title and a row of equal-width buttons. show() must be called
 * first: it creates the Dialog, inflates the root and finds the button row. The chained setters
 * and addButton calls then fill it while it is already showing. Buttons after the first are
 * separated by thin dividers, and dismiss() clears the dialog so isShowing() reports false.
 */
package com.zenvolio.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

/**
 * <br>
 * <b>功能描述：</b>包含一个标题和几个按钮的对话框<br>
 */
public class TextButtonsDialog {

    private LayoutInflater inflater;
    private Dialog dialog;
    private ViewGroup root;
    // 底部按钮容器
    private LinearLayout buttonsLayout;

    /**
     * 给buttonsLayout容器添加按钮，并设置相关属性
     *
     * @param btn
     * @param text
     * @param listener
     */
    private void addButtonView(TextView btn, String text,
                               View.OnClickListener listener) {
        // A null text leaves the label from the item layout in place.
        btn.setOnClickListener(listener);
        if (text != null) {
            btn.setText(text);
        }
        // 如果按钮容器里面没有元素，则直接添加按钮，否则添加分隔线、按钮
        if (buttonsLayout.getChildCount() == 0) {
            buttonsLayout.addView(btn);
        } else {
            // Dividers go only between buttons, so three buttons give button, divider, button,
            // divider, button.
            View divider = inflater.inflate(R.layout.dialog_text_with_btns_divider, null);
            buttonsLayout.addView(divider);
            // The params are read after addView, because the view was inflated without a parent
            // and gets LinearLayout params only when added.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) divider
                    .getLayoutParams();
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            // One pixel wide and as tall as the row, this divider forms a vertical rule between
            // the buttons.
            params.width = 1;
            divider.setLayoutParams(params);

            buttonsLayout.addView(btn);
        }
        LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) btn
                .getLayoutParams();
        // Weight 1 with width 0 shares the row equally; with three buttons and two 1 px dividers
        // on a 601 px row, each button gets 233 px.
        parms.weight = 1;
        parms.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        parms.width = 0;
        btn.setLayoutParams(parms);
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * The window is 80% of the screen width and wraps its height; an outside touch closes it
     * unless setCanceledOnTouchOutside(false) is called later.
     */
    public TextButtonsDialog show(Activity context) {
        dialog = new Dialog(context, R.style.MyDialog);

        inflater = context.getLayoutInflater();
        root = (ViewGroup) inflater.inflate(R.layout.dialog_text_with_btns, null);
        buttonsLayout = (LinearLayout) root.findViewById(R.id.llButtons);

        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        DisplayMetrics m = BaseUtils.getDisplayMetrics(context);
        dialogWindow.setLayout((int) (m.widthPixels * 0.8), RelativeLayout.LayoutParams.WRAP_CONTENT);

        dialog.setCanceledOnTouchOutside(true);

        dialog.setOnDismissListener(new TextButtonsDismissListener(this));
        dialog.show();
        return this;
    }

    /**
     * Like the other setters, this needs show() to have run, or dialog is null.
     */
    public TextButtonsDialog setOnKeyListener(DialogInterface.OnKeyListener listener) {
        dialog.setOnKeyListener(listener);
        return this;
    }

    public TextButtonsDialog setTitle(String title) {
        TextView tv = (TextView) root.findViewById(R.id.tvTitle);
        tv.setVisibility(View.VISIBLE);
        tv.setText(title);
        return this;
    }

    public TextButtonsDialog addButton(String text,
                                       View.OnClickListener listener) {
        TextView tvBtn = (TextView) inflater.inflate(R.layout.dialog_text_with_btns_item, null);
        addButtonView(tvBtn, text, listener);
        return this;
    }

    public TextButtonsDialog addColoredButton(String text,
                                              View.OnClickListener listener, int color) {
        TextView tvBtn = (TextView) inflater.inflate(R.layout.dialog_text_with_btns_item, null);
        tvBtn.setTextColor(color);
        addButtonView(tvBtn, text, listener);
        return this;
    }

    public TextButtonsDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public TextButtonsDialog setHead(String head) {
        TextView tvHead = (TextView) root.findViewById(R.id.tvHead);
        tvHead.setVisibility(View.VISIBLE);
        tvHead.setText(head);
        return this;
    }

    public TextButtonsDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * Nulling the field makes a second call do nothing and makes isShowing() false afterwards.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Checks for null first, so it is false both before show() and after dismiss().
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

}
