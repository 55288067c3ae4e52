/*
 * Lets the user choose an existing conversation to send shared content to, or start a new one
 * through the contact chooser. The "type" extra decides which send listener the confirmation
 * dialog's confirm button gets, so each content kind is sent differently. Conversations are loaded
 * by LoadConversationsTask through BaseUtils.executeAsyncTask, and the task is cancelled in
 * onDestroy. A RESULT_OK from the contact chooser is passed on to this screen's caller and the
 * screen closes.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class ConversationChooseActivity extends TopBarActivity implements AdapterView.OnItemClickListener {

    ListView listView;
    /**
     * Header layout whose new-conversation text opens the contact chooser.
     */
    View headerView;

    /**
     * Same content codes as ChooseContactSendActivity (2, 4, 5, 6, 7, 8, 9); -1 when the extra is
     * absent.
     */
    private int type;
    /**
     * Kept so onDestroy can cancel a load that is still running.
     */
    private AsyncTask loadTask;

    List<MessageConversation> conversations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        type = getIntent().getIntExtra("type", -1);
        listView = (ListView) findViewById(R.id.list);
        headerView = getLayoutInflater().inflate(R.layout.header_choose_conversation, null);
        listView.setOnItemClickListener(this);
        headerView.findViewById(R.id.tvNewConversation).setOnClickListener(this);
        loadConversations();
    }

    /**
     * Reuses the holder cached in the row's tag and creates and caches one only the first time a
     * row view is seen.
     */
    ConversationViewHolder getHolder(View convertView) {
        ConversationViewHolder holder = (ConversationViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ConversationViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    /**
     * A null conversation or an unlisted type does nothing. Every listed type shows a confirmation
     * dialog titled with the conversation name, where the first button only dismisses and the
     * second sends; types 2 and 8 read their JSON extras here and give the raw strings to the
     * listener, type 7 goes through confirmSend, and the rest pass only the conversation.
     */
    private void onConversationSelected(MessageConversation conversation, int type) {
        if (conversation != null) {
            switch (type) {
                case 2:
                    final String feedString = getIntent().getStringExtra("feed_string");
                    TextButtonsDialog confirmFeedDialog = new TextButtonsDialog().show(this);
                    confirmFeedDialog.setTitle("确定发送给：" + conversation.getName());
                    confirmFeedDialog.addButton("否", new ConversationDismissClickListener(this, confirmFeedDialog));
                    confirmFeedDialog.addButton("是", new SendFeedClickListener(this, confirmFeedDialog, feedString, conversation));
                    break;
                case 4:
                    TextButtonsDialog confirmResultDialog = new TextButtonsDialog().show(this);
                    confirmResultDialog.setTitle("确定发送给：" + conversation.getName());
                    confirmResultDialog.addButton("否", new ConversationDismissClickListener(this, confirmResultDialog));
                    confirmResultDialog.addButton("是", new SendConversationResultClickListener(this, confirmResultDialog, conversation));
                    break;
                case 5:
                    TextButtonsDialog confirmShareMsgDailog = new TextButtonsDialog().show(this);
                    confirmShareMsgDailog.setTitle("确定发送给：" + conversation.getName());
                    confirmShareMsgDailog.addButton("否", new ConversationDismissClickListener(this, confirmShareMsgDailog));
                    confirmShareMsgDailog.addButton("是", new SendOperateShareClickListener(this, confirmShareMsgDailog, conversation));
                    break;
                case 6:
                    TextButtonsDialog confirmImageDialog = new TextButtonsDialog().show(this);
                    confirmImageDialog.setTitle("确定发送给：" + conversation.getName());
                    confirmImageDialog.addButton("否", new ConversationDismissClickListener(this, confirmImageDialog));
                    confirmImageDialog.addButton("是", new SendImageClickListener(this, confirmImageDialog, conversation));
                    break;
                case 7:
                    confirmSend(conversation);
                    break;
                case 8:
                    final String cardstring = getIntent().getStringExtra("card_obj");
                    TextButtonsDialog confirmCardDialog = new TextButtonsDialog().show(this);
                    confirmCardDialog.setTitle("确定发送给：" + conversation.getName());
                    confirmCardDialog.addButton("否", new ConversationDismissClickListener(this, confirmCardDialog));
                    confirmCardDialog.addButton("是", new SendCardClickListener(this, confirmCardDialog, cardstring, conversation));
                    break;
                case 9:
                    TextButtonsDialog confirmVideoDialog = new TextButtonsDialog().show(this);
                    confirmVideoDialog.setTitle("确定发送给：" + conversation.getName());
                    confirmVideoDialog.addButton("否", new ConversationDismissClickListener(this, confirmVideoDialog));
                    confirmVideoDialog.addButton("是", new SendVideoClickListener(this, confirmVideoDialog, conversation));
                    break;
            }
        }
    }

    /**
     * Builds the confirmation dialog for type 7, whose confirm button sends through
     * SendTextClickListener.
     */
    public void confirmSend(MessageConversation conversation) {
        TextButtonsDialog confirmUrlDialog = new TextButtonsDialog().show(this);
        confirmUrlDialog.setTitle("确定发送给：" + conversation.getName());
        confirmUrlDialog.addButton("否", new ConversationDismissClickListener(this, confirmUrlDialog));
        confirmUrlDialog.addButton("是", new SendTextClickListener(this, confirmUrlDialog, conversation));
    }

    private void loadConversations() {
        loadTask = new LoadConversationsTask(this);
        // Starts the task with no parameters; the reference was stored first so it can be
        // cancelled later.
        BaseUtils.executeAsyncTask(loadTask, new Object[0]);
    }

    private void openContactChooser() {
        Intent intent = new Intent(this, ChooseContactSendActivity.class);
        // Copies every extra, including type and content, so the chooser decodes the same payload
        // this screen received.
        intent.putExtras(getIntent().getExtras());
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        } else if (resultCode == 101) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvNewConversation:
                openContactChooser();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            // Cancelling means AsyncTask calls onCancelled instead of onPostExecute, so results
            // are not delivered to a destroyed activity.
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reading through parent.getAdapter() keeps positions mapped correctly when header rows
        // are present; a null item there is ignored by onConversationSelected.
        onConversationSelected((MessageConversation) parent.getAdapter().getItem(position), type);
    }
}
