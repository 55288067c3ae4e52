/*
 * Username input filter that rejects each character found in a given string before applying the
 * base class's generic username rules; applyFilter installs it on an EditText.
 */
package com.zenvolio.app.util;

import android.text.InputFilter;
import android.text.LoginFilter;
import android.widget.EditText;

public class UsernameInputFilter extends LoginFilter.UsernameFilterGeneric {
    private String disallowedChars;

    public UsernameInputFilter(String disallowedChars) {
        this.disallowedChars = disallowedChars;
    }

    @Override
    public boolean isAllowed(char c) {
        return (disallowedChars.indexOf(c) != -1) ? false : super.isAllowed(c);
    }

    public static void applyFilter(EditText editText, String disallowedChars) {
        UsernameInputFilter inputFilter = new UsernameInputFilter(disallowedChars);
        InputFilter[] inputFilters = new InputFilter[]{inputFilter};
        // This replaces any filters already on the field, such as a length limit.
        editText.setFilters(inputFilters);
    }
}
