/*
 * Lists the clubs of the role whose id arrives in the "id" extra and doubles as a picker for
 * sending content into a chat. When that id is the current user's role, clubs come from a local
 * load task and a create button may show. Otherwise they are fetched from the server and the list
 * is flagged as not the user's own. Creating a club first goes through a server verification
 * request. showSendConfirm builds a yes/no dialog whose yes listener depends on the send type. The
 * clubs list is handed to LocalClubAdapter when the views are built.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.module.base.chat.activity.SendCardTextListener;
import com.zenvolio.app.module.base.chat.activity.SendFeedListener;
import com.zenvolio.app.module.base.chat.activity.SendImageListener;
import com.zenvolio.app.module.base.chat.activity.SendLinkListener;
import com.zenvolio.app.module.base.chat.activity.SendOperateCardListener;
import com.zenvolio.app.module.base.chat.activity.SendVideoListener;
import com.zenvolio.app.module.base.circle.adapter.LocalClubAdapter;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.circle.RolesClubListParam;
import com.zenvolio.app.network.restful.api.request.circle.UsersCreateClubVerifyParam;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @ModuleName: 圈子列表
 */
public class CircleListActivity extends TopBarActivity {
    /**
     * Read from the "type" extra; on the user's own list, values 1 to 4 hide the create button.
     */
    int type;
    private long id;
    int clubSendType;
    private AsyncTask task;
    LocalClubAdapter adapter;
    //是否是自己的圈子列表
    boolean isOwnList = true;

    String feedString ="";
    private ListView listView;
    List<LocalClub> clubs = new ArrayList<>();
    /**
     * Starts empty; when it holds text, tapping createClub only toasts that text instead of
     * starting verification.
     */
    String createClubUrl = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_clubs);
        setTitle(getIntent().getStringExtra("extra_title"));
        type = getIntent().getIntExtra("type",0);
        id = getIntent().getLongExtra("id",0);
        feedString = getIntent().getStringExtra("feed_string");
        clubSendType = getIntent().getIntExtra("club_send_type",0);
        initViews();
    }

    private void initViews() {
        listView = (ListView)findViewById(R.id.listView);
        adapter = new LocalClubAdapter(clubs,this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CircleListItemClickListener(this));

        findViewById(R.id.createClub).setOnClickListener(this);
        // Comparing the requested id with the current user's role id decides the mode: another
        // role's clubs are fetched from the server with refresh on and cannot be created, while
        // the user's own go through the local task.
        if(id!= AppApplication.getCurrentUserRole(userId).getId()){
            isOwnList = false;
            loadClubs(true);
            findViewById(R.id.createClub).setVisibility(View.GONE);
        }else{
            // Any other type, including the default 0, shows the create button.
            if(type==1 || type==2 || type==3 || type==4){
                findViewById(R.id.createClub).setVisibility(View.GONE);
            }else{
                findViewById(R.id.createClub).setVisibility(View.VISIBLE);
            }
            executeTask();
        }

    }

    private void executeTask() {
        task = new CircleListLoadTask(this);
        // Kept in a field so onDestroy can cancel it.
        BaseUtils.executeAsyncTask(task, new Object[0]);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.createClub:
                // A non-empty createClubUrl blocks the verify request and is shown as a toast
                // instead.
                if(!TextUtils.isEmpty(createClubUrl)){
                    BaseUtils.showToastShort(getApplicationContext(),createClubUrl);
                    return;
                }
                onLeftLongClick();
                break;
            default:
                // Every other id goes to the base class handler.
                super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Results under 100 and 101 reload from the server without refresh, and only for the
            // user's own list; another role's list or a failed result changes nothing.
            case 100:
            case 101:
                if(resultCode==RESULT_OK && isOwnList){
                    loadClubs(false);
                }
                break;
        }
    }

    public void showSendCard(final LocalClub club){
        final TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(this);
        textButtonsDialog.setTitle("确定发送"+club.getClubName()+"的名片到当前聊天？");
        textButtonsDialog.addButton("否", new CircleListCancelClickListener(this,textButtonsDialog));
        textButtonsDialog.addButton("是", new CircleListSendCardConfirmListener(this,textButtonsDialog, club));
    }

    final void ensureEmptyView(){
        // Returns once an empty view is attached and always for another role's list, so the view
        // is built at most once and only for the own list.
        if(listView.getEmptyView()!=null || !isOwnList){
            return;
        }
        View emptyView = EmptyViewFactory.createEmptyViewWithIcon(
                layoutInflater,
                R.drawable.empty_ic_club,"你还没有加入圈子（▼へ▼メ)");
        ((ViewGroup)listView.getParent()).addView(emptyView);
        // The empty view joins the list's parent and its layout params are cast to
        // RelativeLayout's, so the list must sit directly inside a RelativeLayout.
        listView.setEmptyView(emptyView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) emptyView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        emptyView.setLayoutParams(lp);
    }

    /**
     * A null conversation or a send type other than 2, 4, 5, 6, 7, 8 or 9 shows nothing; every
     * shown case pairs a "否" button that cancels with a "是" listener chosen by type.
     */
    void showSendConfirm(MessageConversation conversation,int sendType){
        if(conversation != null) {
            TextButtonsDialog textButtonsDialog;
            switch (sendType){
                case 2:
                    // Read again from the intent rather than from feedString, though both come
                    // from the "feed_string" extra.
                    String share = getIntent().getStringExtra("feed_string");
                    textButtonsDialog = new TextButtonsDialog().show(this);
                    textButtonsDialog.setTitle("确定发送给："+conversation.getName());
                    textButtonsDialog.addButton("否", new CircleListCancelClickListener(this,textButtonsDialog));
                    textButtonsDialog.addButton("是", new SendFeedListener(this,textButtonsDialog,share,conversation));
                    break;
                case 5:
                    textButtonsDialog = new TextButtonsDialog().show(this);
                    textButtonsDialog.setTitle("确定发送给："+conversation.getName());
                    textButtonsDialog.addButton("否", new CircleListCancelClickListener(this,textButtonsDialog));
                    textButtonsDialog.addButton("是", new SendOperateCardListener(this,textButtonsDialog,conversation));
                    break;
                case 6:
                    textButtonsDialog = new TextButtonsDialog().show(this);
                    textButtonsDialog.setTitle("确定发送给：" + conversation.getName());
                    textButtonsDialog.addButton("否", new CircleListCancelClickListener(this, textButtonsDialog));
                    textButtonsDialog.addButton("是", new SendImageListener(this, textButtonsDialog, conversation));
                    break;
                case 7:
                    textButtonsDialog = new TextButtonsDialog().show(this);
                    textButtonsDialog.setTitle("确定发送给：" + conversation.getName());
                    textButtonsDialog.addButton("否", new CircleListCancelClickListener(this, textButtonsDialog));
                    textButtonsDialog.addButton("是", new SendLinkListener(this, textButtonsDialog, conversation));
                    break;
                // Type 8 also reads the "card_obj" extra and passes it unparsed to
                // SendCardTextListener.
                case 8:
                    //发送名片
                    String cardInfo = getIntent().getStringExtra("card_obj");
                    textButtonsDialog = new TextButtonsDialog().show(this);
                    textButtonsDialog.setTitle("确定发送给："+conversation.getName());
                    textButtonsDialog.addButton("否", new CircleListCancelClickListener(this,textButtonsDialog));
                    textButtonsDialog.addButton("是", new SendCardTextListener(this, textButtonsDialog, cardInfo, conversation));
                    break;
                case 9:
                    textButtonsDialog = new TextButtonsDialog().show(this);
                    textButtonsDialog.setTitle("确定发送给："+conversation.getName());
                    textButtonsDialog.addButton("否", new CircleListCancelClickListener(this, textButtonsDialog));
                    textButtonsDialog.addButton("是", new SendVideoListener(this,textButtonsDialog,conversation));
                    break;
                // The only case whose yes listener comes from this package rather than the chat
                // module.
                case 4:
                    textButtonsDialog = new TextButtonsDialog().show(this);
                    textButtonsDialog.setTitle("确定发送给："+conversation.getName());
                    textButtonsDialog.addButton("否", new CircleListCancelClickListener(this, textButtonsDialog));
                    textButtonsDialog.addButton("是", new CircleListSelectClickListener(this,textButtonsDialog,conversation));
                    break;
            }
        }
    }

    private void loadClubs(boolean refresh) {
        // Asks for up to 100 clubs of id with query timestamp 0 and the home-page flag set;
        // refresh is passed through to sendRequest.
        RolesClubListParam rolesClubListParam = new RolesClubListParam(AppApplication.getAccessToken());
        rolesClubListParam.setApiRid(id);
        rolesClubListParam.setApiNumber(100);
        rolesClubListParam.setApiIsHomePage(true);
        rolesClubListParam.setApiQueryTimestamp(0l);
        sendRequest(new ApiRequest(rolesClubListParam,new CircleListResponseListener(this,this),new CircleListErrorListener(this,this)),refresh);
    }

    //创建圈子的监听以及验证
    public void onLeftLongClick(){
        // Sends only the verification; the success and error listeners get this activity to act on
        // the outcome.
        UsersCreateClubVerifyParam usersCreateClubVerifyParam = new UsersCreateClubVerifyParam(AppApplication.getAccessToken());
        sendRequest(new ApiRequest(usersCreateClubVerifyParam,new CircleListVerifySuccessListener(this,this),new CircleListVerifyErrorListener(this,this)));
    }

    @Override
    protected void onDestroy() {
        // The null check covers another role's list, where no task is started; cancel(true) also
        // interrupts the task's thread if it is running.
        if(task!=null){
            task.cancel(true);
        }
        super.onDestroy();
    }
}
