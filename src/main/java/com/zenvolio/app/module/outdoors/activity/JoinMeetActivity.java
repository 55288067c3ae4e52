/*
 * Collects a name, sex and phone number for joining an outdoor event. onCreate parses a MateInfo
 * from the "obj" extra for the title and ids, wires the submit button and prefills the form from
 * the current user role. On submit the input is validated and sex is mapped to 1 for man and 2 for
 * woman. The values then go to addContact, together with ids from MateInfo and from the role
 * matched to its iid.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.outdoors.bean.ActivityContactInfo;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.outdoors.MateInfo;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

public class JoinMeetActivity extends TopBarActivity {

    private EditText nameEdit;
    private EditText phoneEdit;
    private RadioButton manRadio;
    private RadioButton womanRadio;

    private MateInfo mateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_meet);
        // The "obj" extra must parse into a MateInfo, because setTitle reads from it right away.
        mateInfo = JsonUtils.fromJson(getIntent().getStringExtra("obj"), MateInfo.class);
        setTitle(mateInfo.getTitle());
        nameEdit = (EditText) findViewById(R.id.et_name);
        phoneEdit = (EditText) findViewById(R.id.et_phone_num);
        Button btnSubmit = (Button) findViewById(R.id.btn_submit);
        manRadio = (RadioButton) findViewById(R.id.manRdt);
        womanRadio = (RadioButton) findViewById(R.id.womanRdt);
        btnSubmit.setOnClickListener(this);
        fillUserInfo();
    }

    /**
     * Wraps the form values in a single ActivityContactInfo that holds name, phone and sex.
     */
    private void addContact(long myid, long iid, long uid, long rid
            , String name, String phoneNumber, String portraitURL, int sex) {
        final ArrayList<ActivityContactInfo> contactInfoArrayList = new ArrayList<>();
        ActivityContactInfo activityContactInfo = new ActivityContactInfo();
        activityContactInfo.setName(name);
        activityContactInfo.setPhone(phoneNumber);
        activityContactInfo.setSex(sex);
        contactInfoArrayList.add(activityContactInfo);
    }


    /**
     * Prefills the form from the role of getInterestId(). Sex 1 checks the man button and any
     * other value the woman button, so one of them is checked whenever a role exists; with no role
     * the fields keep their layout defaults.
     */
    private void fillUserInfo() {
        UserRole userRole = AppApplication.getCurrentUserRole(getInterestId());
        if (userRole != null) {
            nameEdit.setText(userRole.getNickname());
            if (userRole.getSex() == 1) {
                manRadio.setChecked(true);
                womanRadio.setChecked(false);
            } else {
                womanRadio.setChecked(true);
                manRadio.setChecked(false);
            }
        }
    }

    /**
     * Checks name, then sex, then phone, showing a toast for the first problem only and returning
     * false. The result is true only when all three are present; the phone format is not checked.
     */
    private boolean validateInput() {
        boolean result = false;
        if (TextUtils.isEmpty(nameEdit.getText())) {
            BaseUtils.showToastShort(this, "姓名不能为空");
        } else if (!manRadio.isChecked() && !womanRadio.isChecked()) {
            BaseUtils.showToastShort(this, "请选择性别");
        } else if (TextUtils.isEmpty(phoneEdit.getText())) {
            BaseUtils.showToastShort(this, "手机号码不能为空");
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first for every view, and only the submit button is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_submit:
                if (validateInput()) {
                    int sex = manRadio.isChecked() ? 1 : 2;
                    // The role is looked up by the MateInfo's iid, not by getInterestId() as in
                    // fillUserInfo, and it may be null here.
                    UserRole userRole = AppApplication.getCurrentUserRole(mateInfo.getIid());
                    // Without a role, uid and rid are passed as 0 and the portrait as null.
                    addContact(mateInfo.getId(), mateInfo.getIid(), userRole != null ? userRole.getUid() : 0, userRole != null ? userRole.getId() : 0, nameEdit.getText().toString(), phoneEdit.getText().toString(), userRole != null ? userRole.getBackgroundImgPath() : null, sex);
                }
                break;
        }
    }
}
