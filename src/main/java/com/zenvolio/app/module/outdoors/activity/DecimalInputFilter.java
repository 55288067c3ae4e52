package com.zenvolio.app.module.outdoors.activity;

import android.text.InputFilter;
import android.text.Spanned;

class DecimalInputFilter implements InputFilter {
    final PublishSimpleActActivity activity;

    DecimalInputFilter(PublishSimpleActActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence sequence = null;
        // Example: dest "12.3" gives diff 1, so a typed "4" is cut to "" and rejected. For dest
        // "12." the split yields one part, so a digit passes. The check applies only after the point.
        if (!"".equals(source.toString())) {
            String[] parts = dest.toString().split("\\.");
            if (parts.length > 1) {
                int diff = parts[1].length() + 1 - 1;//验证小数点精度，保证小数点后只能输入一位
                if (diff > 0 && dstart > dest.toString().indexOf('.')) {
                    sequence = source.subSequence(start, end - diff);
                }
            }
        }
        return sequence;
    }
}
