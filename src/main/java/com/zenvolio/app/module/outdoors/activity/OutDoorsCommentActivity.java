/*
 * Shows, posts and deletes comments on one target given by the launching intent's "id" and
 * "load_type" extras, with an optional "img_path" image shown as a list header. Every request
 * builds the same key from a prefix picked by loadType plus the target id, and hands its result to
 * listener objects built with this activity. Typing goes through an emoji-capable input whose
 * panel is swapped with the soft keyboard. Unsent text is kept in preferences on pause and
 * restored only for the same target. Closing always returns commentCount to the caller as the
 * "num" extra.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.feed.Comment;
import com.zenvolio.app.network.restful.api.request.livevideo.ComponentCommentAddParam;
import com.zenvolio.app.network.restful.api.request.livevideo.ComponentCommentDelParam;
import com.zenvolio.app.network.restful.api.request.livevideo.ComponentCommentGetParam;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.emojis.Emojicon;
import com.zenvolio.emojilibrary.fragment.EmojiconBackspaceListener;
import com.zenvolio.emojilibrary.fragment.EmojiconGridListener;
import com.zenvolio.emojilibrary.fragment.EmojiconsFragment;
import com.zenvolio.emojilibrary.view.EmojiconEditText;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class OutDoorsCommentActivity extends TopBarActivity implements View.OnClickListener, EmojiconGridListener, EmojiconBackspaceListener {
    PullToRefreshListView commentList;
    View emojiContainer;
    Button sendButton;
    ImageView emotionButton;
    EmojiconEditText commentInput;

    long commentDate;
    /**
     * Sent back to the caller as the "num" result extra in finish.
     */
    int commentCount;
    private String targetId;
    private String title;

    /**
     * Any value other than 1, 2 or 3, including the default -1 when the extra is missing, falls
     * through to the "article_" key prefix in every request.
     */
    private int loadType = -1;// 1为游记 2为结伴 3为在线看

    LoadingFooter commentFooter;

    /**
     * When set, the send button posts a reply that carries this comment's nickname, role id and
     * id, and focusCommentInput reads its nickname, so it must be non-null there.
     */
    Comment replyTarget;
    /**
     * A missing extra leaves this null, which TextUtils.isEmpty treats as empty; draftTarget then
     * writes it as the text "null".
     */
    String imagePath = "";
    boolean enabled = true;
    List<Comment> comments = new ArrayList<>();
    /**
     * Receives the delayed message 0 posted when the emoji panel is opened from onClick.
     */
    private Handler handler = new EmotionPanelHandler(this);
    BaseAdapter adapter = new CommentListAdapter(this);

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_out_door_comment);
        loadType = getIntent().getIntExtra("load_type", -1);
        imagePath = getIntent().getStringExtra("img_path");
        targetId = getIntent().getStringExtra("id");
        commentDate = getIntent().getLongExtra("comment_date", 0);
        // title has no initializer, so on a new instance it is still null here and the extra is
        // always read.
        if (TextUtils.isEmpty(title))
            title = getIntent().getStringExtra("extra_title");
        initViews();
        getCommentText();
    }

    /**
     * Checking for an existing empty view first means repeated calls never add a second
     * placeholder to the list's parent, which must be a ViewGroup for the cast.
     */
    final void addEmptyView() {
        if (commentList.getRefreshableView()
                .getEmptyView() == null) {
            View view = EmptyViewFactory.createEmptyViewWithIcon(
                    layoutInflater, R.drawable.empty_ic_comment,
                    "暂无评论");
            ((ViewGroup) commentList.getParent()).addView(view);
            commentList.setEmptyView(view);
        }
    }

    /**
     * Closes the emoji panel and resets its icon before focusing and opening the keyboard, so the
     * panel and keyboard are not shown together.
     */
    final void focusCommentInput() {
        commentInput.setHint("回复" + replyTarget.getNickName() + ":");

        if (emojiContainer.getVisibility() == View.VISIBLE) {
            emotionButton.setImageResource(R.drawable.ic_emotion_selector);
            emojiContainer.setVisibility(View.GONE);
        }
        commentInput.requestFocus();
        BaseUtils.showSoftInput(this);

    }

    /**
     * The server identifies the comment by its key point, id and ctime together with the current
     * role, and the deleted item is handed to the success listener.
     */
    void deleteComment(Comment item) {
        ComponentCommentDelParam param = new ComponentCommentDelParam(AppApplication.getAccessToken());
        if (loadType == 1) {
            param.setApiKeyPoint("note_" + targetId);
        } else if (loadType == 2) {
            param.setApiKeyPoint("mate_" + targetId);
        } else if (loadType == 3) {
            param.setApiKeyPoint("onlineVideo_" + targetId);
        } else {
            param.setApiKeyPoint("article_" + targetId);
        }
        param.setApiId(item.getId());
        UserRole role = AppApplication.getCurrentUserRole(userId);
        param.setApiIid(role.getInterestId());
        param.setApiRoleId(role.getId());
        param.setApiCtime(item.getCtime());
        sendRequest(new ApiRequest(param,
                new CommentDeleteListener(this, OutDoorsCommentActivity.this, item),
                new CommentErrorLogListener(this, OutDoorsCommentActivity.this)));
    }

    /**
     * Reply fields are added only when replyName is non-empty; onClick passes "", 0 and 0 for a
     * top-level comment. Example: loadType 2 and targetId "42" give the key point "mate_42".
     */
    private void sendComment(String comment, String replyName, long replyRoleId,
                             long replyCommentId) {
        ComponentCommentAddParam param = new ComponentCommentAddParam(AppApplication.getAccessToken());
        if (loadType == 1) {
            param.setApiKeyPoint("note_" + targetId);
        } else if (loadType == 2) {
            param.setApiKeyPoint("mate_" + targetId);
        } else if (loadType == 3) {
            param.setApiKeyPoint("onlineVideo_" + targetId);
        } else {
            param.setApiKeyPoint("article_" + targetId);
        }
        // The image path acts as a sub key, so comments on an image are kept apart from comments
        // on the bare target; loadComments sends the same sub key.
        if (!TextUtils.isEmpty(imagePath)) {
            param.setApiSubKeyPoint(imagePath);
        }
        UserRole role = AppApplication.getCurrentUserRole(userId);
        param.setApiIid(role.getInterestId());
        param.setApiComment(comment);
        param.setApiRoleId(role.getId());
        param.setApiExt(title);// 游记的标题或者是结伴的标题
        if (!TextUtils.isEmpty(replyName)) {
            param.setApiReplyname(replyName);
            param.setApiReplyroleid(replyRoleId);
            param.setApiReplyCommentId(replyCommentId);
        }
        sendRequest(new ApiRequest(param,
                new AddCommentListener(this, OutDoorsCommentActivity.this, comment, replyName,
                        replyRoleId),
                new CommentErrorListener(this, OutDoorsCommentActivity.this)));
    }

    /**
     * Replaces whatever sits in the emojicons container; false asks the panel not to show its own
     * send button, since this screen has one.
     */
    private void showEmojiFragment(boolean isShowSendButton) {
        getSupportFragmentManager().beginTransaction().replace(R.id.emojicons, EmojiconsFragment.newInstance(isShowSendButton)).commit();
    }

    private void initViews() {
        showEmojiFragment(false);
        emojiContainer = findViewById(R.id.emojicons);
        setTitle("评论");
        commentList = (PullToRefreshListView) findViewById(R.id.lvComment);
        // Footer and optional header are added before setAdapter below, which older ListView
        // versions require.
        commentFooter = new LoadingFooter(this);
        commentList.getRefreshableView()
                .addFooterView(commentFooter.getView());

        if (!TextUtils.isEmpty(imagePath)) {
            View headerView = layoutInflater.inflate(R.layout.header_good_brand_image, null, false);
            ImageView headerImageView = (ImageView) headerView.findViewById(R.id.brand_img);
            commentList.getRefreshableView().addHeaderView(headerView);
            Glide.with(OutDoorsCommentActivity
                    .this).load(imagePath)
                    .placeholder(R.color.default_img).into(headerImageView);
        }
        findViewById(R.id.llCommentBottom).setVisibility(
                View.VISIBLE);
        sendButton = (Button) findViewById(R.id.btnSend);
        // Starts disabled; setDraft enables it when it restores non-empty text.
        sendButton.setEnabled(false);
        emotionButton = (ImageView) findViewById(R.id.ivEmotion);
        commentInput = (EmojiconEditText) findViewById(R.id.etComment);
        commentInput.setHint("吐槽");
        commentInput.setOnClickListener(new EmotionToggleListener(
                this));
        sendButton.setOnClickListener(this);
        commentInput.addTextChangedListener(new CommentInputWatcher(this));
        emotionButton.setOnClickListener(this);
        commentList.setAdapter(adapter);
        commentList.setOnScrollListener(new CommentScrollListener(this));
        commentList.setOnRefreshListener(new CommentRefreshListener(this));
        commentList.setOnLastItemVisibleListener(new CommentLoadMoreListener(this));
        commentList.setOnItemClickListener(new CommentItemClickListener(this));
        commentList.getRefreshableView().setOnItemLongClickListener(new CommentItemLongClickListener(this));

        // The draft key is shared by every target, so the draft is restored only when it was saved
        // on this same target.
        if (draftTarget().equals(PreferenceUtil.getString("comment_draft_target", "")))
            setDraft(PreferenceUtil.getString(
                    "comment_draft", ""));
        // Enters the refreshing state only when no comments are held, which is always so on a
        // fresh create because the list starts empty.
        commentList.setRefreshing(comments.size() == 0);
    }

    /**
     * ctime is passed to the request unchanged, and the key point and sub key follow the same
     * scheme as sendComment so the query matches what was posted.
     */
    public void loadComments(long ctime) {
        ComponentCommentGetParam param = new ComponentCommentGetParam(AppApplication.getAccessToken());
        param.setApiIid(AppApplication.getCurrentUserRole(userId).getInterestId());
        param.setApiCtime(ctime);
        if (loadType == 1) {
            param.setApiKeyPoint("note_" + targetId);
        } else if (loadType == 2) {
            param.setApiKeyPoint("mate_" + targetId);
        } else if (loadType == 3) {
            param.setApiKeyPoint("onlineVideo_" + targetId);
        } else {
            param.setApiKeyPoint("article_" + targetId);
        }
        if (!TextUtils.isEmpty(imagePath)) {
            param.setApiSubKeyPoint(imagePath);
        }
        param.setLt(false);
        sendRequest(new ApiRequest(param,
                new CommentListListener(this,
                        OutDoorsCommentActivity.this),
                new CommentListErrorListener(
                        this,
                        OutDoorsCommentActivity.this)),
                false);
    }


    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(commentInput, emojicon);
    }

    /**
     * Null views are ignored because this may run before initViews binds them, and an empty draft
     * is ignored so it never enables send; the cursor is then moved to the end of the restored
     * text.
     */
    public void setDraft(String draft) {
        if (commentInput != null && !TextUtils.isEmpty(draft)) {
            commentInput.setText(draft);
            if (sendButton != null)
                sendButton.setEnabled(true);
            commentInput.setSelection(commentInput.getText().length());
        }
    }

    /**
     * RESULT_OK is set on every exit, including the back icon handled in onClick, so the caller
     * always gets the current count.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("num", commentCount);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * Returns an empty string until initViews has bound the input.
     */
    public String getCommentText() {
        return commentInput != null ? commentInput.getText().toString() : "";
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(commentInput);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSend:
                String comment = commentInput.getText().toString();
                if (replyTarget == null) {
                    sendComment(comment, "", 0, 0);
                } else {
                    sendComment(comment, replyTarget.getNickName(), replyTarget.getRoleId(), replyTarget.getId());
                    // The default hint is restored after a reply is sent.
                    commentInput.setHint("吐槽");
                }
                break;
            case R.id.ivEmotion:
                commentInput.requestFocus();
                // A visible panel means the keyboard is hidden, so the panel is closed and the
                // keyboard reopened.
                if (emojiContainer.getVisibility() == View.VISIBLE) {
                    emotionButton
                            .setImageResource(R.drawable.ic_emotion_selector);
                    emojiContainer.setVisibility(View.GONE);
                    BaseUtils.showSoftInput(this);
                } else {
                    // 先收起软键盘，稍后再显示表情面板
                    BaseUtils.hideSoftInput(this);
                    // The 300 ms delay gives the keyboard time to close before the handler reacts
                    // to message 0; the icon switches to the keyboard image at once.
                    handler.sendEmptyMessageDelayed(0, 300);
                    emotionButton
                            .setImageResource(R.drawable.ic_keyboard_selector);
                }
                break;
            case R.id.leftIcon:
            case R.id.leftTextView:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        // Text and target are saved together under shared keys, so the most recently paused screen
        // overwrites any earlier draft.
        PreferenceUtil.putString(
                "comment_draft",
                commentInput.getText().toString());
        PreferenceUtil.putString("comment_draft_target", draftTarget());
        super.onPause();
    }

    /**
     * Example: loadType 1, targetId "7" and an empty imagePath give "1_7_".
     */
    private String draftTarget() {
        return loadType + "_" + targetId + "_" + imagePath;
    }

}
