/*
 * Shows a scrolling comment list for one video and feeds it by polling. Five seconds after the
 * view is created, a PollHandler message requests comments using the last entry's ctime; the
 * response or error listener then posts the next poll, so the requests form a chain. New comments
 * are appended to the shared comments list that CommentAdapter reads; addComments and
 * addOnlineActions also cap it at 200 entries, and all three add methods scroll to the end. The
 * video id and live flag come from the arguments set in newInstance.
 */
package com.zenvolio.app.module.base.video.detail;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.video.bean.Video.OnlineAction;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.feed.Comment;
import com.zenvolio.app.network.restful.api.request.livevideo.ComponentCommentNewestParam;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseFragment {
    private ListView listView;
    /**
     * Shared with CommentAdapter and PollHandler. Entries are kept in arrival order, so the last
     * one carries the ctime used for the next poll.
     */
    List<Comment> comments = new ArrayList<>();
    private BaseAdapter adapter = new CommentAdapter(this);
    /**
     * The response and error listeners also post the next poll through this handler.
     */
    Handler handler = new PollHandler(this);
    private String videoId;
    private boolean isLive;


    public CommentFragment () {
    }


    /**
     * onViewCreated reads these back under the keys "id" and "is_live".
     */
    public static CommentFragment newInstance(String id, boolean isLive) {
        CommentFragment f = new CommentFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putBoolean("is_live", isLive);
        f.setArguments(args);
        return f;
    }

    /**
     * For live videos no request is sent and nothing posts another poll, so the chain ends at the
     * first tick.
     */
    void pollComments(long ctime) {
        if (isLive) return;
        requestNewest(ctime);
    }

    /**
     * Builds the newest-comments request keyed by "onlineVideo_" plus the video id. It passes
     * sTime as the ctime and the interest id of the current user's role. The response and error
     * listeners go back to this fragment.
     */
    private void requestNewest(long sTime) {
        ComponentCommentNewestParam param = new ComponentCommentNewestParam(AppApplication.getAccessToken());
        param.setApiIid(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId());
        param.setApiCtime(sTime);
        param.setApiKeyPoint("onlineVideo_" + videoId);
        ApiRequest request = new ApiRequest(param,new CommentsResponseListener(this,getActivity()),new CommentsErrorListener(this,getActivity()));
        requestWithProgress(request,false);
    }

    private void initList(Bundle savedInstanceState) {
        listView = (ListView) getView().findViewById(R.id.lvComment);
        listView.setAdapter(adapter);
    }

    /**
     * Removes from the front until at most 200 remain, so the oldest entries go first. For
     * example, 205 entries lose their first five.
     */
    private void trimComments(List<Comment> comments) {
        while (comments.size() > 200) {
            comments.remove(0);
        }
    }

    /**
     * Returns 0 for an empty list, the same value PollHandler sends in that case.
     */
    public long lastCtime() {
        if (comments == null || comments.size() <= 0) return 0;

        return comments.get(comments.size() - 1).getCtime();
    }

    /**
     * Unlike the batch methods, this does not trim to 200 and expects listView to exist already.
     */
    public void addComment(Comment comment){
        comments.add(comment);
        adapter.notifyDataSetChanged();
        listView.smoothScrollToPosition(comments.size() - 1);
    }

    public void addOnlineActions(List<OnlineAction> onlineActions) {
        if (onlineActions == null) return;
        if (onlineActions.size() == 0) {
            return;
        }

        // Each online action becomes a Comment. The contains check, which relies on
        // Comment.equals, decides whether an entry already in the list is skipped.
        for (OnlineAction action : onlineActions) {
            Comment comment = new Comment();
            comment.setId(action.getId());
            comment.setNickName(action.getName());
            comment.setComment(action.getAction());
            comment.setCtime(action.getTime());
            comment.setSex(action.getSex());
            if(comments.contains(comment)){
                continue;
            }
            comments.add(comment);
        }
        // The list is trimmed even before the view exists. The guards only skip the redraw and
        // scroll while listView is still null.
        trimComments(comments);
        if (adapter != null && listView != null) {
            adapter.notifyDataSetChanged();
            listView.smoothScrollToPosition(comments.size() - 1);
        }
    }

    /**
     * The parameter shadows the field, so this.comments is the shared list; the batch is appended
     * in the order given.
     */
    public void addComments(List<Comment> comments) {
        if (comments == null) return;
        if (comments.size() == 0) {
            return;
        }

        this.comments.addAll(comments);
        trimComments(this.comments);
        adapter.notifyDataSetChanged();
        listView.smoothScrollToPosition(this.comments.size() - 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates with the inflater field from BaseFragment and stores the result in rootView.
        rootView = this.inflater.inflate(R.layout.fragment_video_comment, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending poll message once the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList(savedInstanceState);
        // The arguments are read before the first poll is posted, so videoId and isLive are set by
        // the time the 5000 ms message fires.
        videoId = getArguments().getString("id");
        isLive = getArguments().getBoolean("is_live");
        handler.sendEmptyMessageDelayed(PollHandler.POLL_COMMENT, 5000);
    }

}
