/*
 * Renders the fragment's comment list as single-line text rows. Each row shows the nickname and
 * the comment text, each wrapped in an HTML font tag whose colours depend on the comment's role
 * and sex, then parsed with Html.fromHtml. The adapter keeps no data of its own: it reads the list
 * and the inflater from CommentFragment on every call, so the fragment must call
 * notifyDataSetChanged after changing that list.
 */
package com.zenvolio.app.module.base.video.detail;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.request.feed.Comment;
import com.zenvolio.app3013.R;

class CommentAdapter extends BaseAdapter {
    final CommentFragment fragment;

    CommentAdapter(CommentFragment commentFragment) {
        fragment = commentFragment;
    }

    /**
     * Wraps text in a font tag of the given colour. For example, text "a<b" with "#ffffff" gives
     * <font color="#ffffff">a&lt;b</font>. The colour is inserted unescaped, and the shown callers
     * pass only fixed literals.
     */
    private String buildFontTag(String text, String color) {
        StringBuilder sb = new StringBuilder();
        sb.append("<font color=\"");
        sb.append(color);
        sb.append("\">");
        // user text is escaped so it is shown as plain text
        sb.append(text == null ? null : TextUtils.htmlEncode(text));
        sb.append("</font>");
        return sb.toString();
    }

    @Override
    public int getCount() {
        return fragment.comments.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Comment comment = fragment.comments.get(position);
        CommentViewHolder holder;
        // Only new rows inflate the layout and look up the TextView. Recycled rows reuse the
        // holder stored in the view's tag.
        if (convertView == null) {
            convertView = fragment.inflater.inflate(R.layout.list_item_comment_video, null);
            holder = new CommentViewHolder();
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        // These defaults remain when the role does not match and the sex is neither 1 nor 2.
        String nameColor = "#83a5ef";
        String commentColor = "#ffffff";
        // A comment whose role id equals the current user's role id for the activity's interest
        // gets one shared highlight colour for both name and text. This check is tested before the
        // sex checks, so it wins over them.
        if (comment.getRoleId() == AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId()) {
            nameColor = "#ffc000";
            commentColor = "#ffc000";
        } else if (comment.getSex() == 1) {
            nameColor = "#83a5ef";
            commentColor = "#ffffff";
        } else if (comment.getSex() == 2) {
            nameColor = "#fea07e";
            commentColor = "#ffffff";
        }

        holder.content.setText(Html.fromHtml(buildFontTag(comment.getNickName() + " : ", nameColor) + buildFontTag(comment.getComment(), commentColor)));
        return convertView;
    }
}
