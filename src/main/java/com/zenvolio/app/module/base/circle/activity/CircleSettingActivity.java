/*
 * Settings screen for one circle chat. It holds the notify and pin switches, message search and
 * clearing, the user's own remark, the manager and mute entries, a bottom dialog for the join
 * permission, and quitting. onCreate reads the club id, channel id and club role from the intent,
 * and then onLeftLongClick builds everything. The club role decides what is shown: only roles
 * other than 1 see the quit button, role 2 loses the set-manager entry, and role 3 loses the
 * manager block and skips the join-permission setup. Leaving through back or the top-left button
 * returns the clearMessages and exitGroup flags to the caller.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.ConversationListener;
import com.zenvolio.app.chat.callback.ConversationListenerRegistry;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.module.base.chat.activity.ChatHistorySearchActivity;
import com.zenvolio.app.module.base.contacts.activity.RemarkActivity;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.request.circle.ClubsTypeGetResponse;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

public class CircleSettingActivity extends TopBarActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Maps join types 1 to 3 to their labels. It is built only when clubRole is not 3 and stays
     * null otherwise.
     */
    private HashMap<Integer, String> authTypeLabels;

    private SwitchButton setTopSwitch, notifySwitch;
    private TextView authTypeText, remarkText;
    /**
     * Holds the one check icon shown in the permission dialog, so the next update can hide it.
     */
    private View currentIndicator;
    private ImageView noAuthIcon, needAuthIcon, noAllAddIcon;
    Dialog permissionDialog;

    /**
     * clubId comes from the "apiCid" extra and defaults to 0. channelId may be null when that
     * extra is absent.
     */
    long clubId;
    String channelId;
    private String remark;

    /**
     * Both flags are reported to the caller by finishWithResult.
     */
    boolean clearMessages, exitGroup;
    MessageConversation conversation;

    /**
     * Replaced in onCreate by the "club_role" extra, with the same default of 1.
     */
    private int clubRole = 1;

    private void hideManagerEntries() {
        // Role 1 keeps both entries. Role 2 loses only the set-manager row, and role 3 loses the
        // whole manager block.
        if (this.clubRole == 2) {
            this.findViewById(R.id.ll_set_manager).setVisibility(View.GONE);
        }
        if (this.clubRole == 3) {
            this.findViewById(R.id.ll_manager).setVisibility(View.GONE);
        }
    }

    final void finishWithResult() {
        Intent intent = new Intent();
        // Both flags go back under fixed keys, together with RESULT_OK.
        intent.putExtra("extra_is_clear_msg", clearMessages);
        intent.putExtra("extra_is_exit_group", exitGroup);
        setResult(RESULT_OK, intent);
        finish();
    }

    final void quitClub() {
        // Builds a generic ApiParam that sends only the club id and parses into a plain
        // ApiResponse.
        ApiParam apiParam = new ApiParam();
        apiParam.setResponseClazz(ApiResponse.class);
        apiParam.setUrl(ApiUrls.quitClubUrl);
        apiParam.putParam("cid", clubId);

        sendRequest(new ApiRequest(apiParam, new ExitCircleListener(this, this),
                new ExitCircleErrorListener(this, this)));
    }

    /**
     * Hides the previous indicator before showing the new one, so at most one is visible. Any
     * value outside 1 to 3 counts as 2, as the circle page passes an intoType of 0 on as 2. Needs
     * authTypeLabels to be non-null.
     */
    void updateAuthPermission(int cid) {
        if (currentIndicator != null) {
            currentIndicator.setVisibility(View.INVISIBLE);
        }
        if (cid == 1) {
            this.currentIndicator = noAuthIcon;
        } else if (cid == 2) {
            this.currentIndicator = needAuthIcon;
        } else if (cid == 3) {
            this.currentIndicator = noAllAddIcon;
        } else {
            // For example, an incoming 0 is turned into 2 here, so the label lookup below finds an
            // entry.
            cid = 2;
            this.currentIndicator = needAuthIcon;
        }
        this.authTypeText.setText(authTypeLabels.get(cid));
        // Shown after the label is set. The previous icon was already hidden at the top of the
        // method.
        this.currentIndicator.setVisibility(View.VISIBLE);
    }

    private void setIntoType(final int intoType) {
        ApiParam apiParam = new ApiParam();
        apiParam.setUrl(ApiUrls.setIntoTypeUrl);
        apiParam.setResponseClazz(ApiResponse.class);
        apiParam.putParam("cid", clubId);
        // The chosen type is also handed to ForbidStatusListener, along with this activity.
        apiParam.putParam("intoType", intoType);

        sendRequest(new ApiRequest(apiParam,
                new ForbidStatusListener(this, this, intoType),
                new CircleSettingErrorListener(this, this)));
    }

    private void onLeftLongClick() {
        // The conversation is looked up by the current user's role id and the channel id.
        conversation = ConversationHandler.getConversationByChannelId(
                AppApplication.getCurrentUserRole(userId).getId(), channelId);
        boolean noticeMsg = false, setTop = false;
        if (conversation == null) {
            // An id of -1 marks a conversation that is not stored. onCheckedChanged does not
            // notify ConversationListeners about it, and both switches start off.
            conversation = new MessageConversation();
            conversation.setId(-1L);// 不存储
        } else {
            noticeMsg = conversation.getIsNotify();
            // The chat counts as pinned only when topOrder is above 0. For example, 0 leaves the
            // pin switch off.
            setTop = (conversation.getTopOrder() > 0);
        }
        // Role 1 never sees the quit button. Every other role gets it, with clicks routed to
        // onClick.
        if (clubRole != 1) {
            findViewById(R.id.quit_club_btn).setVisibility(View.VISIBLE);
            findViewById(R.id.quit_club_btn).setOnClickListener(this);
        }
        notifySwitch = (SwitchButton) findViewById(R.id.notifyMsgSwitchButton);
        setTopSwitch = (SwitchButton) findViewById(R.id.setTopSwitchButton);
        remarkText = (TextView) findViewById(R.id.tvRemark);
        // Remark type 3 is keyed by the club id as a string. An empty or null result falls back to
        // the current role's nickname.
        String channelRemark = RemarksHandler.getRemark(AppApplication.getCurrentUserRole(userId).getId(),
                3, "" + clubId);
        if (TextUtils.isEmpty(channelRemark)) {
            remark = AppApplication.getCurrentUserRole(userId).getNickname();
        } else {
            remark = channelRemark;
        }

        remarkText.setText(remark);
        // Each switch gets its initial state before its listener is attached, so restoring the
        // state does not reach onCheckedChanged.
        notifySwitch.setCheckedImmediately(noticeMsg);
        notifySwitch.setOnCheckedChangeListener(this);
        setTopSwitch.setCheckedImmediately(setTop);
        setTopSwitch.setOnCheckedChangeListener(this);
        findViewById(R.id.tvSearchMsg).setOnClickListener(this);
        findViewById(R.id.tvClearMsg).setOnClickListener(this);
        findViewById(R.id.notifyMsgPanel).setOnClickListener(this);
        findViewById(R.id.setTopPanel).setOnClickListener(this);
        findViewById(R.id.ll_set_manager).setOnClickListener(this);
        findViewById(R.id.ll_set_forbid).setOnClickListener(this);
        findViewById(R.id.ll_set_add_limit).setOnClickListener(this);
        findViewById(R.id.rlRemark).setOnClickListener(this);

        // The dialog content is inflated without a parent. The tags 1 to 3 on the options equal
        // the join types that onClick passes to setIntoType.
        View contentView = getLayoutInflater().inflate(R.layout.dialog_circle_add_permission, null);
        View llNoAuthentication = contentView.findViewById(R.id.ll_no_authentication);
        View llNeedAuthentication = contentView.findViewById(R.id.ll_need_authentication);
        View llNoAllAdd = contentView.findViewById(R.id.ll_no_all_add);
        llNoAuthentication.setTag(1);
        llNeedAuthentication.setTag(2);
        llNoAllAdd.setTag(3);

        contentView.findViewById(R.id.cancel).setOnClickListener(this);
        llNoAuthentication.setOnClickListener(this);
        llNeedAuthentication.setOnClickListener(this);
        llNoAllAdd.setOnClickListener(this);

        noAuthIcon = (ImageView) contentView.findViewById(R.id.img_no_authentication);
        needAuthIcon = (ImageView) contentView.findViewById(R.id.img_need_authentication);
        noAllAddIcon = (ImageView) contentView.findViewById(R.id.img_no_all_add);

        permissionDialog = new Dialog(this, R.style.MyDialog);
        permissionDialog.setContentView(contentView);
        // The dialog sits at the bottom of the window and slides in and out.
        permissionDialog.getWindow().setGravity(Gravity.BOTTOM);
        permissionDialog.getWindow().setWindowAnimations(R.style.SlideInUpSlideOutDownAnimation);
        // authTypeText must be bound before updateAuthPermission, which writes the label into it.
        authTypeText = (TextView) findViewById(R.id.tv_au_type);
        hideManagerEntries();
        // Role 3 skips the whole block, so authTypeLabels stays null and updateAuthPermission is
        // never called on this path.
        if (this.clubRole != 3) {
            authTypeLabels = new HashMap<>();
            authTypeLabels.put(1, "加入免身份验证    ");
            authTypeLabels.put(2, "加入需要身份验证");
            authTypeLabels.put(3, "不允许任何人加入");
            // Shows the type passed in the "club_into_type" extra, which defaults to 2, before
            // loadIntoType asks the server for the current value.
            updateAuthPermission(getIntent().getIntExtra("club_into_type", 2));
            loadIntoType();
        }
    }

    private void loadIntoType() {
        // Asks for the club's join type, with the result parsed as a ClubsTypeGetResponse.
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.clubsTypeGetUrl);
        param.setResponseClazz(ClubsTypeGetResponse.class);
        param.putParam("cid", clubId);
        sendRequest(new ApiRequest(param,
                new ClubsTypeListener(this, this),
                new CircleSettingAltErrorListener(this, this)));
    }


    @Override
    public void onLeftClick() {
        // The top-left button and back both end through finishWithResult, so either way the caller
        // receives RESULT_OK with the two flags.
        finishWithResult();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 100 is the remark request started from rlRemark. The new text is shown only on
            // RESULT_OK.
            case 100:// 修改我的昵称
                if (resultCode == RESULT_OK) {
                    remark = data.getStringExtra("result_new_remark");
                    remarkText.setText(remark);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The notify switch updates the in-memory conversation and the database, but listeners
        // hear of it only for a stored conversation, whose id is not -1.
        if (buttonView == notifySwitch) {
            conversation.setIsNotify(isChecked);
            ConversationHandler.updateConversationNotify(
                    AppApplication.getCurrentUserRole(userId).getId(), channelId, isChecked);
            if (conversation.getId() != -1) {
                for (ConversationListener listener : ConversationListenerRegistry.getInstance()
                        .getListeners()) {
                    listener.onConversationChanged(conversation);
                }
            }
        } else if (buttonView == setTopSwitch) {
            // For a stored conversation, the pin change is written to the database and the
            // conversation is read back, so that listeners get the new top order.
            ConversationHandler.setTopConversationFlag(AppApplication.getCurrentUserRole(userId).getId(),
                    channelId, isChecked);
            if (conversation.getId() != -1) {
                conversation = ConversationHandler.getConversationByChannelId(
                        AppApplication.getCurrentUserRole(userId).getId(), channelId);
                for (ConversationListener listener : ConversationListenerRegistry.getInstance()
                        .getListeners()) {
                    listener.onConversationChanged(conversation);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setTopPanel:
                // Clicking a panel toggles its switch, which goes on through onCheckedChanged just
                // like a direct flip.
                setTopSwitch.toggle();
                break;
            case R.id.notifyMsgPanel:
                notifySwitch.toggle();
                break;
            case R.id.tvSearchMsg:
                Intent intent = new Intent(this, ChatHistorySearchActivity.class);
                intent.putExtra("channel_id", channelId);
                // Falls back to the current user's role id when the conversation's role id is 0.
                long roleId = conversation.getRoleId() != 0 ? conversation.getRoleId() : AppApplication
                        .getCurrentUserRole(userId).getId();
                intent.putExtra("role_id", roleId);
                startActivity(intent);
                break;
            case R.id.tvClearMsg:
                TextButtonsDialog tbd = new TextButtonsDialog().show(this);
                tbd.setTitle("确定清空当前聊天记录？");
                tbd.addButton("否", new DismissDialogClickListener(this,tbd));
                tbd.addButton("是", new ClearChatClickListener(this,tbd));
                break;
            case R.id.ll_set_manager:
                startActivity(CircleSettingManagerActivity.newIntent(this, clubId));
                break;

            case R.id.ll_set_forbid:
                // clubId is passed as the channelId parameter, which CircleSettingForbidActivity
                // reads back under "channel_id" as its club id.
                startActivity(CircleSettingForbidActivity.createIntent(this, clubId, clubRole));
                break;

            case R.id.ll_set_add_limit:
                // The permission dialog was built once in onLeftLongClick and is reused on every
                // show.
                permissionDialog.show();
                break;

            case R.id.rlRemark:
                // Type 3 and the id string must match the getRemark lookup. The result comes back
                // with code 100.
                startActivityForResult(RemarkActivity.createIntent(this,
                                3, "" + clubId, remark),
                        100);
                break;

            case R.id.quit_club_btn:
                TextButtonsDialog tb = new TextButtonsDialog().show(this);
                tb.setTitle("如果退出，本地聊天记录将会被删除？");
                tb.addButton("取消", new CancelDialogClickListener(this,tb));
                tb.addButton("确定", new ExitCircleClickListener(this,tb));
                break;
            case R.id.cancel:
                permissionDialog.dismiss();
                break;
            case R.id.ll_no_authentication:
                // Each option sends its own join type: 1, 2 or 3.
                setIntoType(1);
                break;
            case R.id.ll_need_authentication:
                setIntoType(2);
                break;
            case R.id.ll_no_all_add:
                setIntoType(3);
                break;

            default:
                // Ids not listed here, such as the top-bar buttons, go to the parent's handler.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_setting);
        setTitle("设置");
        // The extras must be read before onLeftLongClick, which uses clubId, channelId and
        // clubRole.
        clubId = getIntent().getLongExtra("apiCid", 0);
        channelId = getIntent().getStringExtra("channel_id");
        clubRole = getIntent().getIntExtra("club_role",1);
        onLeftLongClick();
    }
}
