/*
 * Base screen for entering a delivery address: name, phone, a three-part area, a detail line and a
 * default flag. Text watchers on the four fields call onLeftLongClick after each change, which
 * enables the OK button only while isFormValid holds. Pressing OK runs stricter trimmed checks and
 * hands the values to the subclass's submitAddress, which can call submitAddNewAddress or
 * submitEditAddress. Their success listeners call returnAddressResult, which packs the address
 * into the result Intent and closes without the discard prompt. Contact picking (request 1) and
 * area picking (request 2) fill fields through onActivityResult, and finish asks before dropping
 * unsaved changes.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.common.util.LogUtils;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.business.address.AddressAddParam;
import com.zenvolio.app.network.restful.api.request.business.address.AddressEditParam;
import com.zenvolio.app.network.restful.api.request.business.address.AddressListResponse;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AddressEditBaseActivity extends TopBarActivity implements TextWatcher {

    /**
     * Three names read as area[0], area[1] and area[2], sent as province, city and county. It is
     * null until an area is picked or fillForm runs, and both isFormValid and the OK checks
     * require it.
     */
    protected String[] selectedArea;

    protected EditText nameEdit;
    protected EditText phoneEdit;
    protected TextView areaTextView;
    protected EditText detailAddressEdit;
    protected CheckBox defaultCheckBox;
    protected Button okButton;

    /**
     * Baseline values that hasUnsavedChanges compares the trimmed form against. They start empty,
     * with initialArea null and initialDefault false.
     */
    protected String initialName = "";
    protected String initialPhone = "";
    protected String initialDetail = "";
    protected String[] initialArea;
    protected boolean initialDefault;

    protected long addressId;

    private void initViews() {

        LinearLayout areaPanel = (LinearLayout) findViewById(R.id.areaPanel);
        // The area row, the OK button and the contact row all send their clicks to this activity's
        // onClick.
        areaPanel.setOnClickListener(this);

        areaTextView = (TextView) areaPanel.findViewById(R.id.areaTv);
        nameEdit = (EditText) findViewById(R.id.edtName);
        phoneEdit = (EditText) findViewById(R.id.edtPhone);
        detailAddressEdit = (EditText) findViewById(R.id.detailedAddressEdt);
        defaultCheckBox = (CheckBox) findViewById(R.id.checkBox);
        okButton = (Button) findViewById(R.id.okBtn);
        okButton.setOnClickListener(this);
        findViewById(R.id.selectContactPanel).setOnClickListener(this);

        nameEdit.addTextChangedListener(this);
        phoneEdit.addTextChangedListener(this);
        detailAddressEdit.addTextChangedListener(this);
        // Watching the area TextView as well means that setting the area text in code also
        // re-checks the OK button.
        areaTextView.addTextChangedListener(this);
    }

    /**
     * Builds the JSON string stored as the address text, for example
     * {"province":p,"city":c,"county":a,"detail":d}. A JSONException is only logged, and the
     * object as filled so far is still returned.
     */
    private String addressInfosToJson(String p, String c, String a, String d){
        JSONObject object = new JSONObject();
        try {
            object.put("province",p);
            object.put("city",c);
            object.put("county",a);
            object.put("detail",d);
        } catch (JSONException e) {
            LogUtils.log("AddressEditBaseActivity", "addressInfosToJsonString JSONException");
        }
        return object.toString();
    }

    /**
     * Loose check used only to enable the OK button. The text is not trimmed, so a field holding
     * only spaces counts as filled; onClick's trimmed checks reject it later.
     */
    protected boolean isFormValid() {
        final String name = nameEdit.getText().toString();
        final String phone = phoneEdit.getText().toString();
        final String detail = detailAddressEdit.getText().toString();

        return !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(detail)
                && selectedArea != null;
    }

    /**
     * Called by the add and edit success listeners, so area must hold at least three entries. The
     * server id (0 when absent) and the submitted values are returned to the caller under the
     * extra "address".
     */
    protected void returnAddressResult(long addressId, String name, String phone, String[] area, String detail) {
        AddressListResponse.Address address = new AddressListResponse.Address();
        address.setId(addressId);
        address.setName(name);
        address.setMobile(phone);
        address.setAddress(addressInfosToJson(area[0],area[1],area[2],detail));

        Intent data = new Intent();
        data.putExtra("address",address);
        setResult(RESULT_OK, data);
        // Calls the TopBarActivity finish directly, skipping this class's override, so a form that
        // was just saved does not trigger the discard prompt.
        AddressEditBaseActivity.super.finish();
    }

    protected void submitEditAddress(long addressId, final String name, final String phone, final String[] area, final String detail, final boolean def) {

        AddressEditParam param = new AddressEditParam();
        // The user role is looked up by interestId and supplies the iid and rid fields.
        UserRole userRole = AppApplication.getCurrentUserRole(interestId);
        param.setIid(userRole.getInterestId());
        param.setRid(userRole.getId());

        param.setId(addressId);
        param.setName(name);
        param.setMobile(phone);
        param.setAddress(area[0], area[1], area[2], detail);
        param.setDefault(def);

        // The listeners keep the submitted values so that returnAddressResult can send them back
        // without reading the form again.
        ApiRequest request = new ApiRequest(
                param,
                new AddressEditListener(this, this,name,phone,area, detail),
                new AddressEditErrorListener(this, this));
        sendRequest(request);
    }

    /**
     * 点击确定且表单校验通过后，以表单内容提交地址。
     */
    protected abstract void submitAddress(String name, String phone, String[] area, String details, boolean def);

    @Override
    public void afterTextChanged(Editable s) {
        // Re-checks the whole form after every edit in a watched field.
        onLeftLongClick();
    }

    protected void fillForm(String name, String phone, String[] area, String details, boolean def) {
        // selectedArea is set before any setText call, so the watcher callbacks those calls
        // trigger already see the area. The final onLeftLongClick call re-checks the form once
        // every field, including the unwatched checkbox, has its value.
        selectedArea = area;
        nameEdit.setText(name);
        nameEdit.setSelection(nameEdit.getText().length());
        phoneEdit.setText(phone);
        // The three area names are joined with full-width spaces, the same format that
        // onActivityResult uses.
        areaTextView.setText(area[0] + "　" + area[1] + "　" + area[2]);
        detailAddressEdit.setText(details);
        defaultCheckBox.setChecked(def);
        onLeftLongClick();
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                  final int after) {
    }

    /**
     * Same as submitEditAddress but without an id. Success goes through AddressAddListener, which
     * shows a saved toast before returning the result.
     */
    protected void submitAddNewAddress(final String name, final String phone, final String[] area,
                             final String detail, final boolean def) {
        AddressAddParam param = new AddressAddParam();
        param.setIid(AppApplication.getCurrentUserRole(interestId).getInterestId());
        param.setRid(AppApplication.getCurrentUserRole(interestId).getId());
        param.setName(name);
        param.setMobile(phone);
        param.setAddress(area[0], area[1], area[2], detail);
        param.setDefault(def);

        ApiRequest request = new ApiRequest(
                param,
                new AddressAddListener(this,this,name,phone,area,detail),
                new AddressAddErrorListener(this,this));

        sendRequest(request);
    }

    protected boolean hasUnsavedChanges() {
        final String name = nameEdit.getText().toString().trim();
        final String phone = phoneEdit.getText().toString().trim();
        final String detail = detailAddressEdit.getText().toString().trim();
        final boolean def = defaultCheckBox.isChecked();
        // selectedArea is compared with initialArea by reference, so a newly picked array counts
        // as a change even if it names the same places. The text fields are compared after
        // trimming.
        return !name.equals(initialName)
                || !phone.equals(initialPhone)
                || selectedArea != initialArea
                || !detail.equals(initialDetail)
                || def != initialDefault;
    }

    /**
     * 退出时，检查是否已更改表单的信息，如已更改，提示是否放弃本次编辑。
     */
    @Override
    public void finish() {
        if (hasUnsavedChanges()) {
            // When there are changes, a dialog opens instead of closing. Its cancel button only
            // dismisses it, and its confirm button closes the screen through superFinish.
            final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
            dialog.setTitle("放弃此次编辑？");
            dialog.addButton("取消", new DiscardCancelListener(this,dialog));
            dialog.addButton("确定", new DiscardConfirmListener(this,dialog));
        } else {
            super.finish();
        }
    }

    /**
     * Skips the override above. DiscardConfirmListener uses it so that confirming the discard does
     * not open the dialog again.
     */
    void superFinish() {
        super.finish();
    }

    /**
     * Sets the OK button's enabled state from isFormValid.
     */
    protected void onLeftLongClick() {
        if (isFormValid()) {
            okButton.setEnabled(true);
        } else {
            okButton.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case 1: //选取联系人
                if (resultCode == RESULT_OK) {
                    Cursor cursor = null;
                    try {
                        Uri contactData = data.getData();
                        String[] projection = new String[]{
                                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                ContactsContract.CommonDataKinds.Phone.NUMBER
                        };
                        // Reads only the display name and number of the picked contact. The cursor
                        // is closed in finally, including when a step throws.
                        cursor = getContentResolver().query(contactData, projection,
                                null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int nameIndex = cursor.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                            int phoneNumberIndex = cursor.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER);
                            String name = cursor.getString(nameIndex);
                            String phoneNumber = cursor.getString(phoneNumberIndex);
                            if (!TextUtils.isEmpty(phoneNumber)) {
                                // Keeps digits and plus signs, then drops a leading +86. For
                                // example, "+86 123-4567-8901" becomes "+8612345678901" and then
                                // "12345678901".
                                phoneNumber = phoneNumber.replaceAll("[^0-9+]", "");
                                if (phoneNumber.startsWith("+86")) {
                                    phoneNumber = phoneNumber.substring(3);
                                }
                            }
                            nameEdit.setText(name);
                            //限制长度为100
                            InputFilter[] filters = {new InputFilter.LengthFilter(100)};
                            phoneEdit.setFilters(filters);
                            phoneEdit.setText(phoneNumber);
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                break;
            case 2: //选择区域，从一级城市开始选取
                if (resultCode == RESULT_OK) {
                    // Setting the area text below fires the watcher, so the OK button is
                    // re-checked with the new area.
                    selectedArea = CitiesActivityFirstLevel.getNames(data);
                    areaTextView.setText(selectedArea[0] + "　" + selectedArea[1] + "　" + selectedArea[2]);
                }
            default:
                break;
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.selectContactPanel:
                Cursor cursor = null;
                try {
                    //查询通讯录，无结果时提示开启读取权限
                    cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
                    if (cursor == null || !cursor.moveToFirst()) {
                        Toast.makeText(this, "请开启读取手机通讯录权限", Toast.LENGTH_SHORT).show();
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // The picker opens even when the check above found no contacts. Request code 1
                // must match the contact case in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                //确保有可处理该Intent的应用
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.areaPanel:
                // Request code 2 must match the area case in onActivityResult.
                CitiesActivityFirstLevel.start(this, 2);
                break;
            case R.id.okBtn:
                String name = nameEdit.getText().toString().trim();
                String phone = phoneEdit.getText().toString().trim();
                String details = detailAddressEdit.getText().toString().trim();
                // The checks run in order on trimmed text and stop at the first failure with a
                // toast. The name needs at least 2 characters, the phone exactly 11, an area must
                // be chosen, and the detail needs at least 5. For example, a 4-character detail is
                // rejected and a 5-character one passes.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(AddressEditBaseActivity.this, "请填写收货人", Toast.LENGTH_SHORT).show();
                    return;
                } else if (name.length() < 2) {
                    Toast.makeText(AddressEditBaseActivity.this, "收件人姓名必须大于2个字符", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(AddressEditBaseActivity.this, "请手机号码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (phone.length() != 11) {
                    Toast.makeText(AddressEditBaseActivity.this, "手机号码格式不规范", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedArea == null) {
                    Toast.makeText(AddressEditBaseActivity.this, "请选择所在区域", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(details)) {
                    Toast.makeText(AddressEditBaseActivity.this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                    return;
                } else if (details.length() < 5) {
                    Toast.makeText(AddressEditBaseActivity.this, "详细地址必须大于5个字符", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The default flag is read from the checkbox here; isFormValid does not check it.
                submitAddress(name, phone, selectedArea, details, defaultCheckBox.isChecked());
                break;
            default:
                // Any other view is handled by TopBarActivity.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_delivery_address);
        // The layout must be set before initViews looks up its views.
        initViews();
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
                              final int count) {
    }
}
