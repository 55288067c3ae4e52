/*
 * Shows the current role's saved group chats and forwards content into a chosen conversation.
 * onCreate reads the type extra, wires the list and starts LoadGroupsTask. onDestroy cancels that
 * task. requestGroupList asks the server for groups by the current role's nickname.
 * forwardConversation opens a "确定发送给：" (confirm send to) dialog whose "是" listener depends on the
 * message type. Rows reuse GroupViewHolder objects stored in each view's tag.
 */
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

public class ChatGroupListActivity extends TopBarActivity {

	private ListView groupList;
	/**
	 * From the "type" extra, default 0; it decides whether rows accept long clicks.
	 */
	int type;
	List<GroupChatListItem> groups = new ArrayList<GroupChatListItem>();
	BaseAdapter adapter = new GroupListAdapter(this);
	/**
	 * Kept only so onDestroy can cancel the running load; loadGroups assigns it.
	 */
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
		if (loadTask != null) {
			// cancel(true) also interrupts the worker thread if the task is running.
			loadTask.cancel(true);
		}
		super.onDestroy();
	}
	

	private void loadGroups() {
        BaseUtils.executeAsyncTask(loadTask = new LoadGroupsTask(this));
	}
	final void requestGroupList() {
		RoleGroupQueryParam param = new RoleGroupQueryParam(AppApplication.getAccessToken());
		// The group query is keyed by the nickname of the role found for the inherited userId.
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
	 * Does nothing for a null conversation or a msgType outside 2, 4, 5, 6, 7, 8 and 9. Each
	 * handled type shows a yes/no dialog titled with the conversation name. Only types 2 and 8
	 * pass extra content to the listener, read from the "feed_string" and "card_obj" intent
	 * extras.
	 */
	void forwardConversation(final MessageConversation conversation,int msgType){
		if(conversation==null){
			return;
		}
		switch (msgType){
			case 2:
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
                final TextButtonsDialog forwardDialog = new TextButtonsDialog().show(this);
                forwardDialog.setTitle("确定发送给：" + conversation.getName());
                forwardDialog.addButton("否",new DialogBackListener(this,forwardDialog));
                forwardDialog.addButton("是",new ForwardConfirmListener(this,forwardDialog,conversation));
				break;
			case 5:
                final TextButtonsDialog operateCardDialog = new TextButtonsDialog().show(this);
                operateCardDialog.setTitle("确定发送给：" + conversation.getName());
                operateCardDialog.addButton("否",new DialogCloseListener(this,operateCardDialog));
                operateCardDialog.addButton("是",new SendOperateCardListener(this,operateCardDialog,conversation));
						break;
			case 6:
                final TextButtonsDialog imageDialog = new TextButtonsDialog().show(this);
                imageDialog.setTitle("确定发送给：" + conversation.getName());
                imageDialog.addButton("否",new DialogHideListener(this,imageDialog));
                imageDialog.addButton("是",new SendImageListener(this,imageDialog,conversation));
				break;
			case 7:
				final TextButtonsDialog linkDialog = new TextButtonsDialog().show(this);
                linkDialog.setTitle("确定发送给：" + conversation.getName());
                linkDialog.addButton("否",new DialogDismissListener(this,linkDialog));
                linkDialog.addButton("是",new SendLinkListener(this,linkDialog,conversation));
				break;
			case 9:
				final TextButtonsDialog videoDialog = new TextButtonsDialog().show(this);
                videoDialog.setTitle("确定发送给：" + conversation.getName());
                videoDialog.addButton("否",new DialogDismissListener(this,videoDialog));
                videoDialog.addButton("是",new SendVideoListener(this,videoDialog,conversation));
				break;

		}
	}
	private void initViews() {
		groupList = (ListView) findViewById(R.id.group_list);
		groupList.setAdapter(adapter);
		// Long click is enabled only for types other than 2, 3, 4, 5 and 8, so the default 0 gets
		// it.
		if (type != 4 && type != 2
				&& type != 3&& type != 5 && type != 8) {
			groupList.setOnItemLongClickListener(new GroupChatLongClickListener(this));
		}

		groupList.setOnItemClickListener(new GroupItemClickListener(this));

	}

	/**
	 * The null check installs the empty view once; repeated calls would otherwise stack copies in
	 * the parent. It is added to the ListView's parent, which must be a ViewGroup, so ListView can
	 * switch between the two.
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
