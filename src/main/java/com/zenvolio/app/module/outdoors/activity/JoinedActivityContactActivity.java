/*
 * Lists the members who joined an outdoor activity and lets the user select some of them and
 * cancel their sign-ups. onCreate reads the ActivityInfo and a type flag from the intent, builds
 * the list, and requests the members using the role AppApplication returns for the activity's iid.
 * Tapping a row flips that member's select flag, and the submit button gathers the selected
 * members into one cancel request. The type flag picks simple-activity or regular endpoints for
 * both requests.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.module.outdoors.bean.ActivityJoinedMember;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.outdoors.JoinedActivityMemberResponse;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class JoinedActivityContactActivity extends TopBarActivity implements AdapterView
        .OnItemClickListener{

    /**
     * Set on the ListView in onCreate, refreshed on each tap and scanned before cancelling.
     */
    JoinedMemberAdapter adapter;
    private ActivityInfo activityInfo;
    private int type;// 1 selects the simple-activity endpoints
    private ListView listView;

    /**
     * Only "obj" is put, so an activity started from this intent reads type 0 and uses the regular
     * endpoints.
     */
    public static Intent createIntent(Activity context, ActivityInfo activityInfo){
        Intent intent = new Intent(context, JoinedActivityContactActivity.class);
        intent.putExtra("obj", activityInfo);
        return intent;
    }

    /**
     * With type 1 the id goes out as simpleActId together with userId as iid; otherwise it goes
     * out as activityId. The reply is parsed as JoinedActivityMemberResponse.
     */
    private void requestMembers(final long rid, long activityId) {
        ApiParam apiParam = new ApiParam();
        if(type ==1){
            apiParam.setUrl(ApiUrls.SIMPLE_ACTIVITY_JOINED_MEMBERS);
            apiParam.putParam("simpleActId", activityId);
            apiParam.putParam("iid", userId);
        }else{
            apiParam.setUrl(ApiUrls.ACTIVITY_JOINED_MEMBERS);

            apiParam.putParam("activityId", activityId);
        }
        apiParam.setResponseClazz(JoinedActivityMemberResponse.class);
        apiParam.putParam("rid",rid);
        sendRequest(new ApiRequest(apiParam, new JoinedMemberResponseListener(this, this),
                new MyResponseErrorListener(this)));
    }

    /**
     * Uses the same endpoint choice as requestMembers but always sends iid and uid. The list is
     * handed to CancelJoinResponseListener along with the request.
     */
    private void submitCancellation(long rid, long activityId, long iid, long uid, final List<ActivityJoinedMember> list){
        ApiParam apiParam = new ApiParam();
        if(type ==1){
            apiParam.setUrl(ApiUrls.SIMPLE_ACTIVITY_CANCEL_JOIN);
            apiParam.putParam("simpleActId", activityId);
        }else{
            apiParam.setUrl(ApiUrls.ACTIVITY_CANCEL_JOIN);
            apiParam.putParam("activityId",activityId);
        }
        apiParam.setResponseClazz(ApiResponse.class);
        apiParam.putParam("rid",rid);
        apiParam.putParam("iid", iid);
        apiParam.putParam("uid", uid);
        // Each id is followed by a comma, so ids 5 and 9 become "5,9,"; onClick never calls this
        // with an empty list.
        StringBuilder sb = new StringBuilder("");
        for (ActivityJoinedMember member : list) {
            sb.append(member.getId()).append(",");
        }
        apiParam.putParam("joinIds", sb.toString());
        sendRequest(new ApiRequest(apiParam, new CancelJoinResponseListener(this, this, list),
                new MyResponseErrorListener(this)));
    }

    // Collects the members currently selected in the list
    private List<ActivityJoinedMember> onLeftLongClick() {
        // Returns an empty list, never null, so onClick can test size directly.
        List<ActivityJoinedMember> choose = new ArrayList<ActivityJoinedMember>();
        if (adapter.getItems() != null) {
            for (ActivityJoinedMember m : adapter.getItems()) {
                if (m.isSelect()) {
                    choose.add(m);
                }
            }
        }
        return choose;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                final List<ActivityJoinedMember> list = onLeftLongClick();
                if (list.size() == 0) {
                    BaseUtils.showToastShort(this, "请选择取消的人员");
                    return;
                }

                // The role is looked up again at click time; its id becomes rid and its uid
                // becomes uid.
                UserRole userRole = AppApplication.getCurrentUserRole(activityInfo.getIid());
                submitCancellation(userRole.getId(), activityInfo.getId(), activityInfo.getIid(),userRole.getUid(), list);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_joined_members);
        // Both extras must be read before requestMembers runs, since it branches on type and reads
        // activityInfo.
        activityInfo = (ActivityInfo) getIntent().getSerializableExtra("obj");
        type=getIntent().getIntExtra("type",0);
        setTitle(activityInfo.getTitle());
        listView = (ListView) findViewById(R.id.lv_members);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // Inflated against the list without attaching it, so addHeaderView can add it at position
        // 0.
        View header = getLayoutInflater().inflate(R.layout.header_join_activities_members, listView, false);
        TextView txt_title = (TextView) header.findViewById(R.id.tv_title);
        txt_title.setText("选择取消报名");
        listView.addHeaderView(header);
        adapter = new JoinedMemberAdapter(this, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The content area starts hidden, and this class never shows it again.
        findViewById(R.id.content).setVisibility(View.GONE);
        UserRole userRole = AppApplication.getCurrentUserRole(activityInfo.getIid());
        requestMembers(userRole.getId(), activityInfo.getId());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With a header added, parent's adapter counts the header row, and that row's item is
        // null, so taps on the header are ignored.
        ActivityJoinedMember joinedMember = (ActivityJoinedMember) parent.getAdapter().getItem(position);
        if (joinedMember == null) {
            return;
        }
        // A second tap on the same row deselects it, and notifyDataSetChanged redraws the rows to
        // show the change.
        boolean isCheck = !joinedMember.isSelect();
        joinedMember.setSelect(isCheck);
        adapter.notifyDataSetChanged();
    }
}
