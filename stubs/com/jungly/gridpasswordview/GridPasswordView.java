package com.jungly.gridpasswordview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Small working replacement for GridPasswordView (com.jungly.gridpasswordview), which no package
 * registry serves; written from the app's callers. A row holding a digit field of PASSWORD_LENGTH
 * places, hidden as dots until togglePasswordVisibility(), and after it an extra TextView
 * (getOtherView(), which the app makes its "send code" button). The listener hears each change,
 * and the input once all places are filled.
 */
public class GridPasswordView extends LinearLayout {

    /** Number of digits the field takes. */
    private static final int PASSWORD_LENGTH = 6;

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    private final EditText input;
    private final TextView otherView;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        input.setLetterSpacing(0.5f);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onTextChanged(s.toString());
                    if (s.length() == PASSWORD_LENGTH) {
                        listener.onInputFinish(s.toString());
                    }
                }
            }
        });
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        otherView = new TextView(context);
        otherView.setGravity(Gravity.CENTER);
        otherView.setText("发送验证码");
        addView(otherView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public String getPassWord() {
        return input.getText().toString();
    }

    public TextView getOtherView() {
        return otherView;
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    /** Shows the digits if hidden, hides them if shown. */
    public void togglePasswordVisibility() {
        input.setTransformationMethod(input.getTransformationMethod() == null
                ? PasswordTransformationMethod.getInstance() : null);
    }

    /** The row's focus is its field's: the listener hears the field gain and lose focus. */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        super.setOnFocusChangeListener(l);
        input.setOnFocusChangeListener(l);
    }
}
