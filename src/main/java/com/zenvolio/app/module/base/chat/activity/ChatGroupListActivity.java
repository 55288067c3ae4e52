package com.zenvolio.app.module.base.chat.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.chat.RoleGroupQueryParam;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists group chats. The type extra defaults to 0, decides whether long press is offered, and with
 * a message type can forward content to a chosen conversation.
 */
public class ChatGroupListActivity extends TopBarActivity {

	private ListView groupList;
	int type;
	List<GroupChatListItem> groups = new ArrayList<GroupChatListItem>();
	BaseAdapter adapter = new GroupListAdapter(this);
	private AsyncTask loadTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_chat_list);
		setTitle(getString(R.string.group_chat));
		type = getIntent().getIntExtra("type", 0);
		initViews();
		loadGroups();
	}

	@Override
	protected void onDestroy() {
		// Cancels the load task, allowing interruption, so it does not keep working against a
		// destroyed activity.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		super.onDestroy();
	}
	

	private void loadGroups() {
        BaseUtils.executeAsyncTask(loadTask = new LoadGroupsTask(this));
	}
	final void requestGroupList() {
		RoleGroupQueryParam param = new RoleGroupQueryParam(AppApplication.getAccessToken());
		// The group query is keyed by the nickname of the current role for userId.
		param.setApiRoleName(AppApplication.getCurrentUserRole(userId).getNickname());
		ApiRequest request = new ApiRequest(param,
				new GroupQueryListener(this, this), new GroupQueryErrorListener(
				this, this));
		sendRequest(request, false);
	}

	GroupViewHolder findHolder(View view) {
		GroupViewHolder holder = (GroupViewHolder) view.getTag();
		if (holder == null) {
			holder = new GroupViewHolder(view);
			view.setTag(holder);
		}
		return holder;
	}
	/**
	 * Each message type asks for confirmation, naming the conversation, before sending: "否"
	 * cancels and "是" sends. A null conversation or an unlisted type does nothing.
	 */
	void forwardConversation(final MessageConversation conversation,int msgType){
		if(conversation==null){
			return;
		}
		switch (msgType){
			case 2:
				// Types 2 and 8 read their payload from the feed_string or card_obj extra. The
				// other types hand only the conversation to their listener.
				final String text = getIntent().getStringExtra("feed_string");
                final TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(this);
                textButtonsDialog.setTitle("确定发送给：" + conversation.getName());
                textButtonsDialog.addButton("否",new DialogNoListener(this, textButtonsDialog));
                textButtonsDialog.addButton("是", new SendFeedListener(this, textButtonsDialog,text,conversation));
				break;
			case 8:
				final String obj = getIntent().getStringExtra("card_obj");
                final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                dialog.setTitle("确定发送给：" + conversation.getName());
                dialog.addButton("否",new DialogCancelListener(this,dialog));
                dialog.addButton("是",new SendCardTextListener(this,dialog,obj,conversation));
				break;
			case 4:
                final TextButtonsDialog textButtonsDialog1 = new TextButtonsDialog().show(this);
                textButtonsDialog1.setTitle("确定发送给：" + conversation.getName());
                textButtonsDialog1.addButton("否",new DialogBackListener(this,textButtonsDialog1));
                textButtonsDialog1.addButton("是",new ForwardConfirmListener(this,textButtonsDialog1,conversation));
				break;
			case 5:
                final TextButtonsDialog textButtonsDialog2 = new TextButtonsDialog().show(this);
                textButtonsDialog2.setTitle("确定发送给：" + conversation.getName());
                textButtonsDialog2.addButton("否",new DialogCloseListener(this,textButtonsDialog2));
                textButtonsDialog2.addButton("是",new SendOperateCardListener(this,textButtonsDialog2,conversation));
						break;
			case 6:
                final TextButtonsDialog textButtonsDialog3 = new TextButtonsDialog().show(this);
                textButtonsDialog3.setTitle("确定发送给：" + conversation.getName());
                textButtonsDialog3.addButton("否",new DialogHideListener(this,textButtonsDialog3));
                textButtonsDialog3.addButton("是",new SendImageListener(this,textButtonsDialog3,conversation));
				break;
			case 7:
				final TextButtonsDialog dialog1 = new TextButtonsDialog().show(this);
                dialog1.setTitle("确定发送给：" + conversation.getName());
                dialog1.addButton("否",new DialogDismissListener(this,dialog1));
                dialog1.addButton("是",new SendLinkListener(this,dialog1,conversation));
				break;
			case 9:
				final TextButtonsDialog textButtonsDialog4 = new TextButtonsDialog().show(this);
                textButtonsDialog4.setTitle("确定发送给：" + conversation.getName());
                textButtonsDialog4.addButton("否",new DialogDismissListener(this,textButtonsDialog4));
                textButtonsDialog4.addButton("是",new SendVideoListener(this,textButtonsDialog4,conversation));
				break;

		}
	}
	private void initViews() {
		groupList = (ListView) findViewById(R.id.group_list);
		groupList.setAdapter(adapter);
		// Long press is offered only for types other than 2, 3, 4, 5 and 8.
		if (type != 4 && type != 2
				&& type != 3&& type != 5 && type != 8) {
			groupList.setOnItemLongClickListener(new GroupChatLongClickListener(this));
		}

		groupList.setOnItemClickListener(new GroupItemClickListener(this));

	}

	/**
	 * The empty view is created only once. Later calls find it already set and add nothing, so
	 * views do not pile up in the parent.
	 */
	final void updateEmptyView() {
		if(groupList.getEmptyView()==null)
		{
			final View view = EmptyViewFactory.createEmptyViewWithText(layoutInflater, "你可以通过群聊中的“保存到通讯录”选项，将其保存到这里");
			((ViewGroup) groupList.getParent()).addView(view);
			groupList.setEmptyView(view);
		}
	}
}
