/*
 * Maps a name to an index label: a leading Latin letter gives that letter in upper case, a leading
 * "1" gives 热门, and anything else, including empty or null input, gives 定位.
 */
package com.zenvolio.app.module.base.city.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class CityIndexUtil {

    public static String getIndexLetter(String indexName) {
        if (TextUtils.isEmpty(indexName)) {
            return "定位";
        } else {
            String letter = indexName.substring(0, 1);
            // The pattern is compiled on each call and tested only against the first character, so
            // "shanghai" yields "S" and "2nd" yields 定位.
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(letter).matches()) {
                return letter.toUpperCase();
            } else {
                if("0".equals(letter)){
                    return "定位";
                }else if("1".equals(letter)){
                    return "热门";
                }else {
                    return "定位";
                }
            }
        }
    }
}
