/*
 * Edits a club's description: onCreate reads the club id and the current text from intent extras,
 * preloads the text and selects all of it. Confirming sends an update request for that club. When
 * the field is empty, the request also sets the flag that clears the description.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.circle.ClubsUpdateDescParam;
import com.zenvolio.app3013.R;

public class CircleDescEditActivity extends TopBarActivity {

    /**
     * Set to -1 if the intent has no "apiCid" extra; it is sent unchanged either way.
     */
    private long clubId;
    EditText descEdit;

    private void onLeftLongClick() {
        String descStr = descEdit.getText().toString();
        ClubsUpdateDescParam param = new ClubsUpdateDescParam(AppApplication.getAccessToken());
        // An empty text clears the description
        if (TextUtils.isEmpty(descStr)) {
            param.setApiIsCleanClubDesc(true);
            // Sends an explicit empty string together with the clear flag.
            descStr = "";
        }
        param.setApiCid(clubId);
        param.setApiClubDesc(descStr);
        sendRequest(new ApiRequest(param, new CircleDescEditResponseListener(this, this),
                new CircleDescEditErrorListener(this, this)));
    }

    @Override
    public void onRightClick() {
        onLeftLongClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_club_desc);
        setTitle(getString(R.string.edit_club_desc));
        setRightText("确定");
        clubId = getIntent().getLongExtra("apiCid", -1);
        descEdit = (EditText) findViewById(R.id.desc_et);
        descEdit.setText(getIntent().getStringExtra("club_desc"));
        // Because all the text is selected, the first keystroke replaces the old description
        // instead of adding to it.
        descEdit.selectAll();
        descEdit.addTextChangedListener(new CircleDescTextWatcher(this));
    }
}
