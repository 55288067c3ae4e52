package com.v7lin.android.env.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for CompatEditText of the android-env skin library (com.v7lin.android.env), which no
 * package registry serves: a plain EditText, since no skin package is ever loaded (EnvResManager).
 */
public class CompatEditText extends EditText {

    public CompatEditText(Context context) {
        super(context);
    }

    public CompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
