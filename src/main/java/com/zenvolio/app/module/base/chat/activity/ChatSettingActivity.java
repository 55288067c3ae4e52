/*
 * Settings screen for a single-contact chat, showing the contact's avatar and name (the remark
 * when one exists), switches for pinning and new-message notification, and actions to add people,
 * search or clear history and open the profile. onCreate reads the channel id and Contact from the
 * intent, loads the stored conversation or uses a blank one, then onLeftLongClick binds the views.
 * Leaving by back or the left icon returns RESULT_OK with the clear flag and the name currently
 * shown. A static callback list is shared by all instances.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.VoidCallback;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.module.base.contacts.activity.ContactsChooseActivity;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class ChatSettingActivity extends TopBarActivity {

    String channelId;
    /**
     * Reported to the caller as extra_is_clear_msg by finishWithResult; starts false.
     */
    boolean isClearMsg;
    /**
     * Never null after onCreate, so onLeftLongClick and onClick can read its getters without
     * checks.
     */
    MessageConversation conversation;
    /**
     * Static, so it is shared by every instance and outlives any single activity.
     */
    static List<VoidCallback> listeners = new ArrayList<>();

    private SwitchButton topSwitch;
    private SwitchButton notifySwitch;
    /**
     * Taken from the "obj" extra; updateName, the avatar load and several click cases dereference
     * it.
     */
    private Contact contact;

    private TextView nameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_setting);
        setTopBarTitle("详情");
        channelId = getIntent().getStringExtra("channel_id");
        contact = (Contact) getIntent().getSerializableExtra("obj");
        conversation = ConversationHandler.getConversationByChannelId(
                AppApplication.getCurrentUserRole(userId).getId(), channelId);
        if (conversation == null) {
            conversation = new MessageConversation();
        }
        onLeftLongClick();
    }

    /**
     * Looks up the remark for this contact under the current role with type 1; a null or empty
     * remark falls back to the contact's nickname.
     */
    private void updateName(){
        String remark = RemarksHandler.getRemark(AppApplication.getCurrentUserRole(userId).getId(), 1, contact.getId() + "");
        if(TextUtils.isEmpty(remark)){
            nameView.setText(contact.getNickename());
        }else{
            nameView.setText(remark);
        }
    }

    /**
     * Sends back the name as displayed, so the caller sees a remark that was changed on the
     * profile screen.
     */
    private void finishWithResult(){
        Intent intent = new Intent();
        intent.putExtra("extra_is_clear_msg", isClearMsg);
        intent.putExtra("showName", nameView.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The contains check keeps one entry per callback, so adding the same callback twice registers
     * it once.
     */
    public static void addListener(VoidCallback callback){
        if(!listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    /**
     * Null callbacks and callbacks that are not registered are ignored.
     */
    public static void removeListener(VoidCallback callback){
        if(callback != null){
            if(listeners != null && listeners.contains(callback)) {
                listeners.remove(callback);
            }
        }
    }

    /**
     * Must run after setContentView and once conversation is non-null. Each switch gets its
     * initial state before its listener is attached, so setting that state does not reach
     * TopOrderChangeListener or NotifyChangeListener; pinning shows as on when topOrder is above
     * 0.
     */
    protected void onLeftLongClick() {
        topSwitch = (SwitchButton) findViewById(R.id.setTopSwitchButton);
        topSwitch.setCheckedImmediately(conversation.getTopOrder() > 0);
        topSwitch.setOnCheckedChangeListener(new TopOrderChangeListener(this));

        notifySwitch = (SwitchButton) findViewById(R.id.notifyNewMsgSwitchButton);
        if (conversation.getIsNotify()) {
            notifySwitch.setCheckedImmediately(true);
        } else {
            notifySwitch.setCheckedImmediately(false);
        }
        notifySwitch.setOnCheckedChangeListener(new NotifyChangeListener(this));
        nameView = (TextView) findViewById(R.id.tvName);
        updateName();
        ImageView avatarView = (ImageView) findViewById(R.id.ivAvatar);
        // Requests the avatar at 62 by 62, circle-cropped, with a circular placeholder while it
        // loads.
        Glide.with(this)
                .load(BaseUtils.transformImageUrl(contact.getImgPath(), 62.0F, 62.0F))
                .placeholder(R.drawable.placeholder_circle)
                .bitmapTransform(new Transformation[]{new CircleCrop(this)})
                .into(avatarView);
        findViewById(R.id.ivPlus).setOnClickListener(this);
        findViewById(R.id.ivAvatar).setOnClickListener(this);
        findViewById(R.id.tvClearMsg).setOnClickListener(this);
        findViewById(R.id.tvSearchMsg).setOnClickListener(this);
        findViewById(R.id.setTopPanel).setOnClickListener(this);
        findViewById(R.id.notifyMsgPanel).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the profile opened from the avatar; the name is refreshed whatever the
        // result code, since a remark may have changed.
        if(100 == requestCode){
            updateName();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishWithResult, so the caller always receives RESULT_OK and the
        // extras.
        finishWithResult();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPlus:
                Intent intent = new Intent(this, ContactsChooseActivity.class);
                // Passes mode 1 and the current contact; started without waiting for a result.
                intent.putExtra("from", 1);
                intent.putExtra("obj", contact);
                startActivity(intent);
                break;
            case R.id.setTopPanel:
                topSwitch.toggle();
                break;
            case R.id.notifyMsgPanel:
                notifySwitch.toggle();
                break;
            case R.id.tvSearchMsg:
                Intent data = new Intent(this, ChatHistorySearchActivity.class);
                data.putExtra("channel_id", channelId);
                // Uses the conversation's role id, falling back to the current user's role when it
                // is 0, as it is for the blank conversation made in onCreate.
                data.putExtra("role_id",
                        conversation.getRoleId() != 0 ? conversation.getRoleId() : AppApplication.getCurrentUserRole(userId).getId());
                startActivity(data);
                break;
            case R.id.tvClearMsg:
                // Clearing happens only through the confirm button's ClearHistoryClickListener;
                // the other button just dismisses the dialog.
                TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                dialog.setTitle("确定清空当前聊天记录？");
                dialog.addButton("否", new ChatSettingDismissClickListener(this, dialog));
                dialog.addButton("是", new ClearHistoryClickListener(this, dialog));
                break;
            case R.id.leftIcon:
                finishWithResult();
                break;
            case R.id.ivAvatar:
                BaseUtils.startPersonalProfileForResult(this, contact.getId(), 100);
                break;
        }
    }
}
