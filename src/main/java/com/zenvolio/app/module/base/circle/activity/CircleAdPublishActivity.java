/*
 * Lets the user edit a club's announcement text and submit it. onCreate reads the club id and the
 * current announcement from the intent and prefills the field. The top bar's right button runs
 * onLeftLongClick, which sends an update request only when the text differs from what was loaded.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.circle.ClubsUpdateAnnouncementParam;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

public class CircleAdPublishActivity extends TopBarActivity {

    private String announcement;
    EditText announcementEt;

    private long clubId;

    /**
     * Comparing against the loaded text avoids sending a request when nothing changed. An emptied
     * field also sets the clean flag. If the intent carried no announcement, equals against null
     * is false, so even an empty field is sent.
     */
    private void onLeftLongClick() {
        String ad = announcementEt.getText().toString();
        if(ad.equals(announcement)){
            BaseUtils.showToastShort(getApplicationContext(),"没有任何修改");
        }else{
            ClubsUpdateAnnouncementParam param = new ClubsUpdateAnnouncementParam(AppApplication.getAccessToken());
            if(TextUtils.isEmpty(ad)){
                param.setApiIsCleanCement(true);
            }
            param.setApiCid(clubId);
            param.setApiAnnouncement(ad);
            sendRequest(new ApiRequest(param, new AdPublishSuccessListener(this,this), new AdPublishErrorListener(this, this)));
        }
    }

    @Override
    public void onRightClick() {
        onLeftLongClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_circle);
        setTitle("公告");
        setRightText("确定");
        clubId = getIntent().getLongExtra("apiCid", -1);
        announcement = getIntent().getStringExtra("club_ANN");
        announcementEt = (EditText) findViewById(R.id.anncouncement_et);
        if (!TextUtils.isEmpty(announcement)) {
            announcementEt.setText(announcement);
            announcementEt.setSelection(announcement.length());
        }
        // The watcher is attached after the prefill, so setting the loaded text does not reach it.
        announcementEt.addTextChangedListener(new CircleAdPublishTextWatcher(this));
    }
}
