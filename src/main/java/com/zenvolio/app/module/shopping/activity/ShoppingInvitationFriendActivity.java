/*
 * Invitation screen for a shop. It reads the role id, interest id, image and shop name from its
 * intent, then requests an invitation code for that role and interest. The apply button builds a
 * share card naming the shop. A long press on the content opens a menu whose single item copies
 * through InvitationCopyClickListener.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.business.InvitationCodeGetParam;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app3013.R;

import org.json.JSONObject;

public class ShoppingInvitationFriendActivity extends TopBarActivity implements View.OnLongClickListener {
    /**
     * Web page address for invitations, built from ApiUrls.WEB_BASE_URL.
     */
    public static final String inviteUrl = ApiUrls.WEB_BASE_URL + "/app/page?pid=invite";
    private long interestId;
    private long roleId;

    private String shopName;
    private String cardImageUrl;
    TextView invitationCodeView;//邀请码

    /**
     * The extra keys, including the "intrest_id" spelling, must match the keys read in onCreate.
     * club_desc is stored but this screen does not read it.
     */
    public static Intent newIntent(Activity activity, long rid, long iid, String imageUrl, String name, String clubDesc) {
        Intent intent = new Intent(activity, ShoppingInvitationFriendActivity.class);
        intent.putExtra("role_id", rid);
        intent.putExtra("intrest_id", iid);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("name", name);
        intent.putExtra("club_desc", clubDesc);
        return intent;
    }

    /**
     * Both ids are sent as strings. InvitationCodeResponseListener gets this activity as both of
     * its constructor arguments.
     */
    private void requestInvitationCode() {
        InvitationCodeGetParam param = new InvitationCodeGetParam();
        param.setRid(String.valueOf(roleId));
        param.setIid(String.valueOf(interestId));
        this.sendRequest(new ApiRequest(param, new InvitationCodeResponseListener(this,this), new MyResponseErrorListener(this)));
    }

    @Override
    public void onClick(View v) {
        // Base click handling runs for every view before the apply button is checked.
        super.onClick(v);
        if (v.getId() == R.id.btn_apply) {
            try {
                CommonCard card = new CommonCard();
                card.setCardTitle("和我一起，轻松赚佣金！");
                // Card type 2001 marks this as an invitation card.
                card.setCardType(2001);

                card.setCardDescr("我在" + getString(R.string.app_name) + "开店啦：" + shopName+" ！有货、有指导、更有佣金+奖金！");
                // The click payload carries rid and iid as numbers, for example {"rid":5,"iid":9}.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("rid", roleId);
                jsonObject.put("iid", interestId);

                card.setCardImage(cardImageUrl);
                card.setCardClick(jsonObject.toString());
                CardShareDialog.getInstance().show(this, card);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.invite_friend));
        // The base content view is hidden before this screen's own layout is set.
        findViewById(R.id.content).setVisibility(View.GONE);
        setContentView(R.layout.activity_invitation_friend);
        invitationCodeView = (TextView) findViewById(R.id.tv_invitation_code);
        findViewById(R.id.rl_content).setOnLongClickListener(this);
        findViewById(R.id.btn_apply).setOnClickListener(this);
        // Missing ids default to -1 and are still sent in the code request.
        interestId = getIntent().getLongExtra("intrest_id", -1);
        roleId = getIntent().getLongExtra("role_id", -1);
        cardImageUrl = getIntent().getStringExtra("imageUrl");
        shopName = getIntent().getStringExtra("name");
        // Runs last, so the ids read above are already set.
        requestInvitationCode();
    }

    @Override
    public boolean onLongClick(View v) {
        ListDialog menuDialog = new ListDialog();
        // The dialog is shown first and the copy item is added afterwards.
        menuDialog.show(this);
        menuDialog.addItem(getString(R.string.copy) , new InvitationCopyClickListener(this, menuDialog));
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }

}
