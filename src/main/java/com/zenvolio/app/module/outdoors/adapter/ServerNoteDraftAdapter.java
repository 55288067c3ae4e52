/*
 * Lists note drafts from the ArrayList of NoteInfo given to the constructor, held as passed.
 * getView fills each row's title, trip length, a time prefixed by status and a cover image. Row
 * views are reused through a NoteDraftHolder attached lazily by getHolder. Every item id is 0.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;
import com.zenvolio.app3013.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ServerNoteDraftAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private BaseActivity activity;
    /**
     * Uses the default locale and time zone, producing text shaped like yyyy-MM-dd HH:mm.
     */
    private SimpleDateFormat dateFormat;
    private ArrayList<NoteInfo> notes;

    public ServerNoteDraftAdapter(BaseActivity activity,
                             ArrayList<NoteInfo> arr) {
        this.activity = activity;
        this.notes = arr;
        inflater = LayoutInflater.from(activity);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    /**
     * A view with no tag gets a new holder attached, so later calls for the same recycled view
     * skip the lookups.
     */
    private NoteDraftHolder getHolder(View view) {
        NoteDraftHolder holder = (NoteDraftHolder) view.getTag();
        if (holder == null) {
            holder = new NoteDraftHolder(this, view);
            view.setTag(holder);
        }
        return holder;
    }

    public NoteInfo getNote(int position) {
        return notes.get(position);
    }

    public int getCount() {
        return notes.size();
    }

    public Object getItem(int position) {
        return getNote(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent, the inflater does not turn the root's layout_* attributes into
            // layout params.
            convertView = inflater.inflate(R.layout.list_item_note_drafts, null);
        }

        NoteDraftHolder holder = getHolder(convertView);

        NoteInfo note = notes.get(position);
        // With no title, the days line gets 4 dp of bottom padding. With a title the padding goes
        // back to zero, which recycled rows need.
        if (TextUtils.isEmpty(note.getTitle())) {
            holder.title.setVisibility(View.GONE);
            holder.days.setPadding(0, 0, 0, ScreenUtil.dpToPx(4.0f));
        } else {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(note.getTitle());
            holder.days.setPadding(0, 0, 0, 0);
        }
        // The trip length shows only when positive; for example, 3 becomes 3 followed by the day
        // suffix.
        if (note.getTripDur() > 0) {
            holder.days.setVisibility(View.VISIBLE);
            holder.days.setText(note.getTripDur() + "天");
        } else {
            holder.days.setVisibility(View.GONE);
        }
        // createTime is taken as milliseconds since the epoch, as java.util.Date expects.
        String time = dateFormat.format(new Date(note.getCreateTime()));
        // recycled rows may still show the status of a previous note
        holder.status.setVisibility(View.GONE);
        // Status 1 adds an online-time prefix. Status 3 adds a submitted-time prefix and the
        // pending-review label, and status 4 adds a review-time prefix and the rejected label. Any
        // other status shows the bare time with no label.
        if (note.getStatus() == 1) {
            time = "上线时间：" + time;
        } else {
            if (note.getStatus() == 3) {
                time = "提交时间：" + time;
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText("等待审核");
            } else if (note.getStatus() == 4) {
                time = "审核时间：" + time;
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText("审核不通过");
            }
        }
        holder.time.setText(time);
        // With no image, the ImageView becomes INVISIBLE, keeping its space, and the no-image
        // panel is shown in its place.
        if (note.getImage() != null) {
            holder.noImagePanel.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);

            Glide.with(activity).load(note.getImage()).placeholder(R.color.default_img).centerCrop()
                    .into(holder.image);
        } else {
            holder.image.setVisibility(View.INVISIBLE);
            holder.noImagePanel.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
