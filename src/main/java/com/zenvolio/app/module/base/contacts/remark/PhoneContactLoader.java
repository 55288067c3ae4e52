/*
 * Reads the phone's contact rows through the Contacts provider and returns those with a usable
 * mobile number. Names and numbers are normalised, numbers outside the accepted shapes are
 * dropped, and any exception ends the scan with the rows collected so far.
 */
package com.zenvolio.app.module.base.contacts.remark;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.zenvolio.app.database.bean.PhoneContact;

import java.util.ArrayList;

/**
 * 获取手机联系人
 */

public class PhoneContactLoader {

    /**
     * Only columns 0 (display name) and 1 (number) are read below; photo id and contact id are
     * fetched but unused.
     */
    private static final String[] PHONE_PROJECTION = {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.DATA1,
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
    };

    public static ArrayList<PhoneContact> loadPhoneContacts(Context context) {
        Cursor cursor = null;
        ArrayList<PhoneContact> list = new ArrayList<>();

        try {
            // No selection, arguments or sort order are given, so every phone row is returned in
            // the provider's default order.
            cursor = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    PHONE_PROJECTION,
                    null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    PhoneContact entity = new PhoneContact();
                    String name = cursor.getString(0);
                    String s = cursor.getString(1);
                    // A row without a name or a number is skipped; the readers need both.
                    if (name == null || s == null) continue;
                    // When the name is just the number, the name becomes the digits after the
                    // seventh; for example "138 1234 5678" gives digits "13812345678" and name
                    // "5678". Numbers of seven digits or fewer keep the name unchanged.
                    if (name.equals(s)) {
                        String digits = s.replace("-", "").replace(" ", "").trim();
                        if (digits.length() > 7) name = digits.substring(7);
                    }
                    // Dashes and spaces are removed so the prefix and length checks below see bare
                    // digits.
                    s = s.replaceAll("-", "").replace(" ", "").trim();
                    // A number made only of dashes or spaces becomes empty here and is skipped.
                    if(TextUtils.isEmpty(s))continue;

                    //过滤不合法手机号
                    entity.setName(name);
                    // Numbers starting with +86 are accepted with that prefix removed and no
                    // length check, so "+8613812345678" is stored as "13812345678".
                    if (s.startsWith("+86")) {
                        entity.setPhoneNum(s.replace("+86", ""));
                        list.add(entity);
                        continue;
                    }

                    // Any other number must start with 1 and be 11 or 13 characters long;
                    // "13812345678" passes, "02112345678" does not.
                    if(!s.startsWith("1"))continue;
                    if (s.length() == 11 || s.length() == 13) {
                        entity.setPhoneNum(s);
                        list.add(entity);
                    }
                }
            }
        }catch(Exception e){

        }finally {
            // The cursor is closed on every exit path, including after an exception swallowed
            // above.
            if (cursor != null) cursor.close();
        }
        return list;
    }
}
