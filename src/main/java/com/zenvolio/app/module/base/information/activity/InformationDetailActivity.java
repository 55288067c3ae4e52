/*
 * Shows one news article in a bridge-enabled web view, with a comment bar and an emoji panel below
 * it. onCreate reads the article id from the intent, loads the page and registers bridge handlers;
 * the page's getH5Info call fills the information field, which sharing, collecting and the
 * comment's extra text all need. Sending posts a comment request whose success listener clears the
 * input and pushes the comment back into the page. Click and touch handlers toggle the emoji panel
 * against the soft keyboard and close both when the page is dragged far enough.
 */
package com.zenvolio.app.module.base.information.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.information.bean.Information;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.livevideo.ComponentCommentAddParam;
import com.zenvolio.app.third.jsbridge.MyBridgeWebView;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.emojis.Emojicon;
import com.zenvolio.emojilibrary.fragment.EmojiconBackspaceListener;
import com.zenvolio.emojilibrary.fragment.EmojiconGridListener;
import com.zenvolio.emojilibrary.fragment.EmojiconsFragment;

import org.json.JSONObject;

public class InformationDetailActivity extends TopBarActivity
        implements View.OnTouchListener, EmojiconGridListener, EmojiconBackspaceListener {

    /**
     * Base page address; onCreate appends the article, company, app name and version parameters
     * after the pid query.
     */
    public static final String URL = ApiUrls.BASE_URL + "/app/page?pid" +
            "=news";
    private MyBridgeWebView
            webView;

    private ImageView emotionButton;
    /**
     * Package-private so ShowEmojiContainerRunnable can reveal it after the delay.
     */
    View emojiContainer;
    /**
     * Y of the last ACTION_DOWN on the web view, reset to 0 on ACTION_UP; onTouch measures move
     * events against it.
     */
    private float touchY;
    private String informationId;
    /**
     * Package-private so CommentSuccessListener can clear it after a successful post.
     */
    EditText commentInput;
    /**
     * Null until the page answers getH5Info through H5InfoHandler; sharing, collecting and the
     * comment's ext field depend on it.
     */
    Information information;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        setTitle("资讯详情");
        Intent intent = getIntent();
        informationId = intent.getStringExtra("information_id");
        // For an id of 42 the query gains &aid=42, then the company id, the URL-encoded app name
        // and ver=4; a missing extra makes the string concatenation write aid=null.
        String url = URL + "&aid=" + informationId + "&cid=" +
                AppApplication.getAppContext().getString(R.string.company_interest_id)
                + "&cname=" + BaseUtils.urlEncode(AppApplication.getAppContext().getString(R.string.app_name)) +
                "&ver=4";
        setRightIconResource(R.drawable.ic_information_share);
        // Puts a fresh emoji fragment into the emojicons container before the views are looked up.
        showEmojiFragment(false);
        emojiContainer = findViewById(R.id.emojicons);
        emotionButton = (ImageView) findViewById(R.id.ivEmotion);
        emotionButton.setOnClickListener(this);
        commentInput = (EditText) findViewById(R.id.etComment);
        commentInput.setOnTouchListener(this);
        findViewById(R.id.btnSend).setOnClickListener(this);

        webView = (MyBridgeWebView) findViewById(R.id.webView);
        webView.loadUrl(url);
        // Lets onTouch watch drags on the page; it never consumes them.
        webView.setOnTouchListener(this);
        onLeftLongClick();
    }

    // Registers the handlers the H5 page calls through the JS bridge
    private void onLeftLongClick() {
        webView.registerPreviewImagesHandler(this);
        registerInfoBridge();
        registerCollectBridge();
        registerCancelCollectBridge();
    }

    private void registerCollectBridge() {
        webView.registerHandler("h5Collect", new H5CollectHandler(this));
    }

    private void registerCancelCollectBridge() {
        webView.registerHandler("h5CancelCollect", new H5CancelCollectHandler(this));
    }

    private void registerInfoBridge() {
        webView.registerHandler("getH5Info", new H5InfoHandler(this));
    }

    /**
     * Sends the just-posted comment to the page's h5Comment handler as JSON holding the text, the
     * current time in milliseconds and the poster's nickname, avatar path and role id. An
     * exception while filling the object is swallowed, so the page still receives whatever keys
     * were added before it; no reply callback is passed.
     */
    void notifyH5Comment(String comment) {
        JSONObject json = new JSONObject();
        try {
            UserRole role = AppApplication.getCurrentUserRole(userId);
            json.put("comment", comment);
            json.put("ctime", System.currentTimeMillis());
            json.put("nickName", role.getNickname());
            json.put("imgPath", role.getImgPath());
            json.put("roleId", role.getId());
        } catch (Exception e) {
        }
        webView.callHandler("h5Comment", json.toString(), null);
    }

    /**
     * Builds and sends the add-comment request; the key point is the article id with a news_
     * prefix, e.g. news_42 for id 42. The raw text goes to the success listener so it can be
     * echoed to the page.
     */
    private void sendComment(String comment) {
        ComponentCommentAddParam param = new ComponentCommentAddParam(AppApplication
                .getAccessToken());
        param.setApiKeyPoint("news_" + informationId);
        param.setApiIid(userId);
        param.setApiComment(comment);
        param.setApiRoleId(AppApplication.getCurrentUserRole(userId).getId());
        // The title is attached only once the page has supplied its info and the title is not
        // null.
        if (information != null && information.getTitle() != null) {
            param.setApiExt(information.getTitle());
        }
        sendRequest(new ApiRequest(param, new CommentSuccessListener(this, this, comment),
                new CommentErrorListener(this, this)));
    }

    /**
     * onCreate calls this with false; replace swaps out any fragment already in the container.
     */
    private void showEmojiFragment(boolean hide) {
        getSupportFragmentManager().beginTransaction().replace(R.id.emojicons, EmojiconsFragment
                .newInstance(hide)).commit();
    }

    /**
     * Returns null until information is set, and every caller in this document then skips sharing
     * or collecting. The p value is the parameter object serialized to a string, e.g.
     * {"aid":37,"con":title,"p":"{\"id\":\"42\"}"}, not a nested object; a JSON exception leaves
     * only the keys put before it.
     */
    final CommonCard buildShareCard() {
        CommonCard card = null;
        if (information != null) {
            card = new CommonCard();
            card.setCardType(0);
            card.setCardTitle(information.getTitle());
            card.setCardDescr(information.getDesc());
            card.setCardImage(information.getImage());

            JSONObject clickJson = new JSONObject();
            JSONObject paramJson = new JSONObject();
            try {
                paramJson.put("id", informationId);
                clickJson.put("aid", 37);
                clickJson.put("con", information.getTitle());
                clickJson.put("p", paramJson.toString());
            } catch (Exception e) {
            }
            card.setCardClick(clickJson.toString());
        }
        return card;
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(commentInput, emojicon);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The share dialog opens only when a card could be built.
        CommonCard card = buildShareCard();
        if (card != null) {
            CardShareDialog.getInstance().show(this, card);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivEmotion:
                // Both checks read the visibility before it changes: an open panel restores the
                // emotion icon, brings the keyboard back and is hidden, while a closed panel gets
                // the keyboard icon and the keyboard is hidden first.
                if (emojiContainer.getVisibility() == View.VISIBLE) {
                    emotionButton.setImageResource(R.drawable.ic_emotion_selector);
                    BaseUtils.showSoftInput(InformationDetailActivity.this);
                } else {
                    emotionButton.setImageResource(R.drawable.ic_keyboard_selector);
                }
                if (emojiContainer.getVisibility() == View.VISIBLE) {
                    emojiContainer.setVisibility(View.GONE);
                } else {
                    BaseUtils.hideSoftInput(this);
                    // The panel becomes visible 200 ms after the keyboard hide request, not in the
                    // same call.
                    new Handler().postDelayed(new ShowEmojiContainerRunnable(this), 200);
                }
                break;
            case R.id.btnSend:
                // Empty text only shows a toast; the input is cleared by the success listener, not
                // here, so a failed post keeps the text.
                if (TextUtils.isEmpty(commentInput.getText().toString())) {
                    BaseUtils.showToastShort(this, "评论不能为空");
                } else {
                    sendComment(commentInput.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(commentInput);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.webView:
                // Scrolling the page far enough hides the keyboard and the emoji panel
                int touchSlop = ScreenUtil.getScreenHeight() / 10;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        touchY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The slop is a tenth of screen height, e.g. 192 px on a 1920 px screen: a
                        // drag of 200 px from the DOWN point hides the keyboard and any open
                        // panel, one of 150 px does nothing.
                        if (Math.abs(touchY - event.getY()) > touchSlop) {
                            BaseUtils.hideSoftInput(this);
                            if (emojiContainer.getVisibility() == View.VISIBLE) {
                                emotionButton.setImageResource(R.drawable.ic_emotion_selector);
                                emojiContainer.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
                break;
            case R.id.etComment:
                // Tapping the input closes the emoji panel and restores its icon; the keyboard
                // itself is left to the EditText.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (emojiContainer.getVisibility() == View.VISIBLE) {
                        emotionButton.setImageResource(R.drawable.ic_emotion_selector);
                        emojiContainer.setVisibility(View.GONE);
                    }
                }
                break;
        }
        // Returning false lets the web view scroll and the field take focus as usual.
        return false;
    }
}
