/*
 * Edit form for an existing address. start packs the current values into the intent, and onCreate
 * reads them back and fills the form. The save button stays enabled only while the form is valid
 * and differs from what was loaded. Saving goes through submitEditAddress with the stored
 * addressId.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

public class AddressEditActivity extends AddressEditBaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * The extra keys written here must match those read in onCreate, for example "phone" carries
     * the mobile argument.
     */
    public static void start(Activity activity, int requestCode, long id, String name, String mobile, String[] areaNames, String address, boolean isDefault) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("phone", mobile);
        intent.putExtra("areaNames", areaNames);
        intent.putExtra("detailed", address);
        intent.putExtra("isDefault", isDefault);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void submitAddress(String name, String phone, String[] areaNames, String address,
                                 boolean wasDefaultAddress) {
        submitEditAddress(addressId, name, phone, areaNames, address, wasDefaultAddress);
    }

    /**
     * Enables okButton only when isFormValid and hasUnsavedChanges both hold. For example, a valid
     * form with no edits leaves the button disabled.
     */
    @Override
    protected void onLeftLongClick() {
        if (isFormValid() && hasUnsavedChanges()) {
            okButton.setEnabled(true);
        } else {
            okButton.setEnabled(false);
        }
    }

    /**
     * Toggling the default check box re-runs the same button check, so changing only that box can
     * enable or disable saving.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        onLeftLongClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("编辑地址");
        // A missing id extra yields -1, and a missing isDefault extra yields false.
        addressId = getIntent().getLongExtra("id", -1);
        String name = getIntent().getStringExtra("name");
        String phone = getIntent().getStringExtra("phone");
        String[] areaNames = getIntent().getStringArrayExtra("areaNames");
        String detailed = getIntent().getStringExtra("detailed");
        boolean isDefault = getIntent().getBooleanExtra("isDefault", false);
        // The listener is set before fillForm, so any check-state change made while filling also
        // runs the button check.
        defaultCheckBox.setOnCheckedChangeListener(this);
        fillForm(name, phone, areaNames, detailed, isDefault);
    }
}
