/*
 * Comment entry bar for one video: the user types into an emoji-capable field and sends either a
 * new comment or a reply, which is posted as an API request keyed by the video key. Three
 * collaborators share the send button through its package-private fields. CommentTextWatcher
 * enables it when there is non-space text, a click disables it while the request runs, and
 * CommentSendListener or CommentSendErrorListener handle the reply. The video key and title come
 * from the arguments or from saved state. Unsent text is kept in preferences as a per-video draft
 * across pause and view creation.
 */
package com.zenvolio.app.module.base.video.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.feed.Comment;
import com.zenvolio.app.network.restful.api.request.livevideo.ComponentCommentAddParam;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.view.EmojiconEditText;

public class CommentInputFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Created in onViewCreated; methods that use it without a null check need the view to exist.
     */
    EmojiconEditText commentInput;
    /**
     * Comment being replied to, or null for a top-level comment; CommentSendListener clears it
     * after a successful post.
     */
    Comment replyTarget;
    Button sendButton;

    /**
     * Identifies the video in the request key point and in the draft preference key; it stays
     * empty until onViewCreated reads it.
     */
    private String videoKey = "";

    private String videoTitle = "";

    public static CommentInputFragment newInstance(String videoKey, String videoTitle) {

        Bundle bundle = new Bundle();
        bundle.putString("id", videoKey);
        bundle.putString("titleStr", videoTitle);
        CommentInputFragment fragment = new CommentInputFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the add-comment request from the current user role for the activity's role id. The
     * key point is "onlineVideo_" plus the video key, so key "12" gives "onlineVideo_12". The sent
     * values are also passed to the response listener, so the local comment matches what was
     * posted.
     */
    private void sendComment(String comment, String replyName, long replyId, long replyCommentId) {
        ComponentCommentAddParam param = new ComponentCommentAddParam(AppApplication.getAccessToken());
        param.setApiKeyPoint("onlineVideo_" + videoKey);
        param.setApiIid(AppApplication.getCurrentUserRole(activity.getRoleId()).getInterestId());
        param.setApiComment(comment);
        param.setApiRoleId(AppApplication.getCurrentUserRole(activity.getRoleId()).getId());
        param.setApiExt(videoTitle);
        // Reply fields are sent only for a reply; a top-level send passes an empty name and zeros,
        // and these are left out.
        if (!TextUtils.isEmpty(replyName)) {
            param.setApiReplyname(replyName);
            param.setApiReplyroleid(replyId);
            param.setApiReplyCommentId(replyCommentId);
        }
        requestWithProgress(new ApiRequest(param,
                new CommentSendListener(this, getActivity(), comment, replyName, replyId),
                new CommentSendErrorListener(this, getActivity())
        ), false);
    }

    public String getInputText() {
        // Returns an empty string before the view exists, so onPause always has a draft value to
        // store.
        return commentInput != null? commentInput.getText().toString() : "";
    }

    public void setInputText(String text) {
        if (commentInput != null) {
            commentInput.setText(text);
            // Moves the cursor to the end of the newly set text.
            commentInput.setSelection(commentInput.getText().length());
        }
    }

    /**
     * Assumes the view has been created, since commentInput is used here without a null check.
     */
    public void focusInput() {
        commentInput.requestFocus();
        BaseUtils.showSoftInput(getActivity());
    }

    public String getCommentContent() {
        return commentInput.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivEmotion:
                commentInput.requestFocus();
                break;

            case R.id.btnSend:
                String content = commentInput.getText().toString();

                // The button stays disabled until the request finishes. The error listener
                // re-enables it, and on success clearing the text makes the watcher keep it
                // disabled.
                v.setEnabled(false);

                // With no reply target the comment is top-level; otherwise the target's nickname,
                // role id and comment id are sent.
                if (replyTarget == null) {
                    sendComment(content, "", 0, 0);
                } else {
                    sendComment(content, replyTarget.getNickName(), replyTarget.getRoleId(), replyTarget.getId());
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = this.inflater.inflate(R.layout.layout_edit_emoji_video, null, false);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the current text, possibly empty, under a key that includes the video key, so
        // each video keeps its own draft.
        PreferenceUtil.putString("video_comment_draft" + videoKey,
                getInputText());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the key and title so that a recreated fragment reads them from saved state
        // instead of from the arguments.
        outState.putString("id", videoKey);
        outState.putString("titleStr", videoTitle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Key and title must be set before the draft is read below, because the draft key includes
        // the video key.
        if (savedInstanceState == null) {
            videoKey = getArguments().getString("id");
            videoTitle = getArguments().getString("titleStr");
        } else {
            videoKey = savedInstanceState.getString("id");
            videoTitle = savedInstanceState.getString("titleStr");
        }
        sendButton = (Button) view.findViewById(R.id.btnSend);
        // Starts disabled; only the text watcher enables it.
        sendButton.setEnabled(false);
        commentInput = (EmojiconEditText) view.findViewById(R.id.etComment);
        commentInput.setOnClickListener(new CommentEditFocusListener(this));
        sendButton.setOnClickListener(this);
        // The watcher is added before the draft is restored, so a non-empty draft passes through
        // it and enables the send button.
        commentInput.addTextChangedListener(new CommentTextWatcher(this));
        setInputText(PreferenceUtil.getString("video_comment_draft" + videoKey, ""));
    }
}
