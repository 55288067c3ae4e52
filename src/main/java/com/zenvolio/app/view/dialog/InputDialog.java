/*
 * Single-line input dialog with title, hint, optional character counter and two buttons. Callers
 * configure it through setters before show(). onCreate then sizes the window, raises the keyboard
 * and selects any preset text. When the counter is visible, the dialog listens to its own text
 * changes and shows the characters left against maxLength, in orange once that count goes below
 * zero.
 */
package com.zenvolio.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.view.EmojiconEditText;

// 输入对话框
public class InputDialog extends Dialog implements TextWatcher {
    private TextView title;
    private EditText input;
    private TextView counter;
    private Button positiveButton;
    Button negativeButton;
    private View buttonDivider;
    private View contentView;
    /**
     * Stays 0 until setMaxLength is called, and the counter always shows maxLength minus the
     * current length.
     */
    private int maxLength;
    private float widthRatio = 0.8f;

    public InputDialog(Context context) {
        super(context, R.style.MyDialog);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.dialog_input, null);
        title = (TextView) contentView.findViewById(R.id.title);
        // The layout's input view must be an EmojiconEditText or this cast throws.
        input = (EmojiconEditText) contentView.findViewById(R.id.input);
        counter = (TextView) contentView.findViewById(R.id.count);
        positiveButton = (Button) contentView.findViewById(R.id.button);
        negativeButton = (Button) contentView.findViewById(R.id.button2);
        buttonDivider = contentView.findViewById(R.id.btnDivider);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Registers this dialog as the text watcher; onCreate also registers it when the counter is
     * visible.
     */
    public void addInputWatcher(){
        input.addTextChangedListener(this);
    }

    public void setInputType(int type){
        input.setInputType(type);
    }

    public void setPositiveListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setCountVisible(boolean visible){
        if (visible){
            counter.setVisibility(View.VISIBLE);
        }else{
            counter.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public String getText(){
        return input.getText().toString();
    }

    /**
     * Also shows the counter, so onCreate will wire the watcher and seed the count.
     */
    public void setMaxLength(int length){
        maxLength = length;
        // setFilters replaces any filters already on the field, so only this length limit applies
        // afterwards.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        counter.setVisibility(View.VISIBLE);
    }

    public void setNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(View.VISIBLE);
        buttonDivider.setVisibility(View.VISIBLE);
    }

    public void setHint(String hint){
        input.setHint(hint);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public EditText getEditText(){
        return input;
    }

    public void setText(String text){
        input.setText(text);
    }

    /**
     * Runs when the dialog is first shown, so setters called before show() are already applied
     * here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp  = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int)(getContext().getResources().getDisplayMetrics().widthPixels * widthRatio);
        getWindow().setAttributes(lp);
        // Asks for the soft keyboard as soon as the dialog appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Selects preset text so the first keystroke replaces it.
        input.selectAll();
        if (counter.getVisibility() == View.VISIBLE){
            input.addTextChangedListener(this);
            // Seeds the counter before any edit; for example maxLength 20 with 5 preset characters
            // shows 15.
            counter.setText(maxLength - input.length() + "");
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With maxLength 10 and 12 characters the count is -2, which turns the counter orange; at
        // 10 or fewer characters it returns to light gray.
        if (maxLength - input.getText().length() < 0){
            counter.setTextColor(getContext().getResources().getColor(R.color.orange));
        }else{
            counter.setTextColor(getContext().getResources().getColor(R.color.gray_light));
        }
        counter.setText(String.valueOf(maxLength - input.getText().length()));
    }
}
