/*
 * Binds the locally saved note drafts to a RecyclerView, with one DraftViewHolder per row. The
 * drafts list is shared by reference with the row listeners: DraftClickListener reads it to open
 * the editor, and DeleteConfirmListener removes entries and calls notifyItemRemoved. Changes made
 * there therefore show here without a reload. The presenter fragment receives the empty-view call
 * and starts the editor.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.database.bean.NoteDraft;
import com.zenvolio.app.module.outdoors.activitylist.NoteDraftsFragment;
import com.zenvolio.app3013.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NoteDraftAdapter extends RecyclerView.Adapter<DraftViewHolder>{
    BaseActivity activity;
    /**
     * Assigned by reference in the constructor, so the caller's list is the one the listeners
     * edit.
     */
    ArrayList<NoteDraft> drafts;
    private LayoutInflater inflater;
    /**
     * Draft times show as year-month-day followed by 24-hour hours and minutes.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    NoteDraftsFragment presenter;

    public NoteDraftAdapter(BaseActivity activity, NoteDraftsFragment presenter, ArrayList<NoteDraft> drafts){
        this.activity=activity;
        this.drafts = drafts;
        inflater=LayoutInflater.from(activity);
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return drafts.size();
    }

    @Override
    public DraftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDraftHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(DraftViewHolder holder, int position) {
        bindDraft(holder, position);
    }



    public void bindDraft(DraftViewHolder holder, int position){
        NoteDraft note = drafts.get(position);
        // With no title, the days line gets 4dp of bottom padding in place of the title. With a
        // title, the padding is reset to 0, because recycled holders keep the padding from their
        // previous draft.
        if (TextUtils.isEmpty(note.getTitle())) {
            holder.titleView.setVisibility(View.GONE);
            holder.daysView.setPadding(0, 0, 0, ScreenUtil.dpToPx(4));
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(note.getTitle());
            holder.daysView.setPadding(0, 0, 0, 0);
        }
        // Days above 0 show as a count with a day suffix, so 5 gives "5天"; 0 or less hides the
        // line.
        if (note.getDays() > 0) {
            holder.daysView.setVisibility(View.VISIBLE);
            holder.daysView.setText(note.getDays() + "天");
        } else {
            holder.daysView.setVisibility(View.GONE);
        }
        // getTime is taken as epoch milliseconds for Date.
        holder.timeView.setText(dateFormat.format(new Date(note.getTime())));
        // Only null counts as having no image. The cover is made INVISIBLE rather than GONE, so it
        // keeps its space while the placeholder panel shows.
        if(note.getImage()!=null){
            holder.noImageView.setVisibility(View.GONE);
            holder.coverImage.setVisibility(View.VISIBLE);
            Glide.with(activity).load(note.getImage()).placeholder(R.color.default_img).centerCrop().into(holder.coverImage);
        }else{
            holder.coverImage.setVisibility(View.INVISIBLE);
            holder.noImageView.setVisibility(View.VISIBLE);
        }
    }

    public DraftViewHolder createDraftHolder(ViewGroup container, int viewType){
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = inflater.inflate(R.layout.list_item_note_drafts, container, false);
        DraftViewHolder holder= new DraftViewHolder(this, view);
        return holder;
    }
}
