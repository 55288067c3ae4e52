/*
 * Screen for entering a new delivery address, reusing the form from AddressEditBaseActivity.
 * Callers open it through start, which passes the title and the confirm-button label, and read the
 * created address from the returned intent with getAddress.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenvolio.app.network.restful.api.request.business.address.AddressListResponse;

public class AddressAddActivity extends AddressEditBaseActivity {
    public static void start(Activity activity, int id, String title, String text) {
        Intent intent = new Intent(activity, AddressAddActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("text", text);
        activity.startActivityForResult(intent, id);
    }

    /**
     * Reads the "address" parcelable from the result intent, giving null if the extra is absent; a
     * null intent throws NullPointerException.
     */
    public static AddressListResponse.Address getAddress(Intent data) {
        return data.getParcelableExtra("address");
    }

    @Override
    protected void submitAddress(String name, String phone, String[] values, String address,
                                 boolean wasDefaultAddress) {
        submitAddNewAddress(name, phone, values, address, wasDefaultAddress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate, which this class relies on to have set up okButton before
        // its text is replaced.
        setTitle(getIntent().getStringExtra("extra_title"));
        okButton.setText(getIntent().getStringExtra("text"));
    }
}
