/*
 * Dialog shell with a title, a slot for a caller-supplied layout, and up to two buttons. The
 * constructor inflates the frame and keeps references to its parts. Each setter shows only the
 * parts it fills, so a dialog with no title or buttons set shows just the content. Adding content
 * posts a CustomDialogResizer, which caps the window height at a share of the screen height.
 */
package com.zenvolio.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvolio.app3013.R;

public class CustomDialog extends Dialog {

    private Context context;
    float heightRatio;
    /**
     * Share of the screen height the dialog may fill before it stops growing, for example 0.63 ×
     * 1920 px = 1209 px.
     */
    private static float defaultHeightRatio = 0.63f;
    private TextView title;
    private Button positiveButton;
    private Button negativeButton;
    private View titleDivider;
    private View buttonDivider;
    private View divider;
    private View buttonPanel;
    private View customView;
    /**
     * Package-visible so that CustomDialogResizer can read its measured height.
     */
    View rootView;

    public CustomDialog(Context context) {
        this(context, defaultHeightRatio);
    }

    public CustomDialog(Context context, float heightRatio) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.heightRatio = heightRatio;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.dialog_custom, null);
        title = (TextView) rootView.findViewById(R.id.title);
        titleDivider = rootView.findViewById(R.id.titleDivider);
        positiveButton = (Button) rootView.findViewById(R.id.button);
        negativeButton = (Button) rootView.findViewById(R.id.button2);
        buttonDivider = rootView.findViewById(R.id.btnDivider);
        divider = rootView.findViewById(R.id.divider);
        buttonPanel = rootView.findViewById(R.id.buttonPanel);
        setContentView(rootView);
        // Both flags are false, so neither an outside touch nor the back key closes the dialog;
        // only the caller's button listeners can.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public View setCustomView(int layoutId){
        // Because a parent is passed, inflate attaches the layout and returns that parent, so the
        // value returned is the customView container, not the root of the inflated layout.
        customView = LayoutInflater.from(context).inflate(layoutId, (FrameLayout) findViewById(R.id.customView));
        // Posted to run after layout, when rootView's height reflects the new content; measured
        // any earlier, the height would not include it.
        rootView.post(new CustomDialogResizer(this));
        return customView;
    }

    /**
     * The positive button's label comes from setPositiveText; this method only wires the click and
     * reveals the button area.
     */
    public void setPositiveListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
        divider.setVisibility(View.VISIBLE);
        buttonPanel.setVisibility(View.VISIBLE);
    }

    public void setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        titleDivider.setVisibility(View.VISIBLE);
    }

    /**
     * Showing the negative button also shows the divider between the two buttons.
     */
    public void setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(View.VISIBLE);
        buttonDivider.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        buttonPanel.setVisibility(View.VISIBLE);
    }

    public void setPositiveText(String text){
        positiveButton.setText(text);
        divider.setVisibility(View.VISIBLE);
        buttonPanel.setVisibility(View.VISIBLE);
    }

    public void setNegativeText(String text){
        negativeButton.setText(text);
        negativeButton.setVisibility(View.VISIBLE);
        buttonDivider.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        buttonPanel.setVisibility(View.VISIBLE);
    }
}
