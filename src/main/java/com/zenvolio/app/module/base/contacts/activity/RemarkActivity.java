/*
 * Screen for editing a remark. It receives a type, a key and the current remark through the intent
 * that createIntent builds, and shows the remark in an edit box with a length counter and a clear
 * button. On the top bar's right action it sends the trimmed text to the role remark endpoint,
 * along with the login user id and current role id. The response listener is given the sent
 * remark, and errors go to the shared error listener.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app3013.R;

public class RemarkActivity extends TopBarActivity {
    int type;
    String key;
    private String originalRemark;

    private EditText editText;
    TextView limitText;
    private ImageView clearButton;

    /**
     * These extra keys must match the ones read in onCreate; originalRemark may be null.
     */
    public static Intent createIntent(Context context, int type, String key, String originalRemark) {
        Intent intent = new Intent(context, RemarkActivity.class);
        intent.putExtra("arg_type", type);
        intent.putExtra("arg_key", key);
        intent.putExtra("arg_current_remark", originalRemark);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_remark);
        setTitle("修改备注");
        setRightText("完成");

        Intent intent = getIntent();
        // A missing type arrives as -1 and is sent to the server as it is.
        type = intent.getIntExtra("arg_type", -1);
        key = intent.getStringExtra("arg_key");
        originalRemark = intent.getStringExtra("arg_current_remark");
        // Null becomes empty, so initViews can take its length without a null check.
        if (originalRemark == null) {
            originalRemark = "";
        }

        initViews();
        onLeftLongClick();
    }

    private void onLeftLongClick() {
        // The clear button routes into this activity's onClick, which empties the box;
        // RemarkTextWatcher is given the activity.
        clearButton.setOnClickListener(this);
        editText.addTextChangedListener(new RemarkTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        // Calls the superclass first for any view, then clears the box only for ivClear.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivClear:
                editText.setText("");
                break;
        }
    }

    @Override
    public void onRightClick() {
        saveRemark();
    }



    private void initViews() {
        editText = (EditText) findViewById(R.id.etText);
        limitText = (TextView) findViewById(R.id.tvLimit);
        clearButton = (ImageView) findViewById(R.id.ivClear);

        editText.setText(originalRemark);
        editText.setSelection(editText.getText().length());
        // The counter shows the starting length over 10, e.g. a 4-character remark reads 4/10.
        limitText.setText(originalRemark.length() + "/10");
    }

    private void saveRemark() {
        ApiParam apiParam = new ApiParam(AppApplication.getAccessToken());
        apiParam.setUrl(ApiUrls.URL_ROLE_REMARK);
        apiParam.setResponseClazz(ApiResponse.class);

        // Trimmed, so a remark made only of spaces is sent as an empty string.
        String remark = editText.getText().toString().trim();
        apiParam.putParam("uid", AppApplication.getLoginUserId().longValue());
        apiParam.putParam("rid", AppApplication.getCurrentUserRole(userId).getId());
        apiParam.putParam("type", type);
        apiParam.putParam("key", key);
        apiParam.putParam("remark", remark);

        ApiRequest apiRequest = new ApiRequest(apiParam,
                new RemarkResponseListener(this, this, remark), new MyResponseErrorListener(this));
        sendRequest(apiRequest);
    }
}
