/*
 * Backs the upload list of LiveUploadActivity. Each row shows a recorded room's cover, title, age,
 * location, owner nickname and avatar. Rooms not yet created on the server get delete and publish
 * controls; created rooms get an upload progress panel instead. Rows are recycled through a
 * ViewHolder stored in the view tag. Upload state is read from the activity's upload service
 * thread: the running room and queued rooms get a pause icon, and the rest get a start icon. Row
 * widgets are tagged with the room number so that progress callbacks can reach them without a full
 * refresh.
 */
package com.zenvolio.app.module.base.video.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.database.bean.LiveRoom;
import com.zenvolio.app.database.bean.LiveUploadTask;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.module.base.video.live.db.LiveUploadTaskDbUtils;
import com.zenvolio.app.module.base.video.live.upload.UploadQueuedThread;
import com.zenvolio.app.module.base.video.live.upload.UploadService;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import java.io.File;
import java.util.ArrayList;

public class LiveUploadAdapter extends BaseAdapter {

    /**
     * The list is stored by reference, not copied, so whoever changes it must call
     * notifyDataSetChanged afterwards.
     */
    ArrayList<UploadItem> items;
    LiveUploadActivity activity;
    LayoutInflater inflater;

    public LiveUploadAdapter(LiveUploadActivity activity, ArrayList<UploadItem> items) {
        super();
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }

    public UploadItem getUploadItem(int position) {
        return items.get(position);
    }

    /**
     * Creates the holder on a view's first bind and caches it in the tag, so findViewById runs
     * once per inflated row.
     */
    private ViewHolder getViewHolder(View view) {
        ViewHolder vh = (ViewHolder) view.getTag();
        if (vh == null) {
            vh = new ViewHolder(this, view);
            view.setTag(vh);
        }
        return vh;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getUploadItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the root layout params from the XML are not applied.
            // The share icon is hidden once here, and recycled rows keep it hidden.
            convertView = inflater.inflate(R.layout.list_item_live_upload, null);
            convertView.findViewById(R.id.ivShare).setVisibility(View.GONE);
        }
        ViewHolder holder = getViewHolder(convertView);

        UploadItem item = getUploadItem(position);
        LiveRoom room = item.getRoom();

        // Expects a role for every room's rid, since nickname, sex and avatar are read from it
        // with no null check.
        UserRole role = AppApplication.getRoleById(room.getRid());
        Glide.with(activity).load(new File(room.getCoverPath()))
                .placeholder(R.color.default_img)
                .centerCrop()
                .into(holder.videoImage);
        holder.titleText.setText(room.getTitle());
        holder.timeText.setText(DateUtil.formatTimeAgo(room.getCreateTime()));
        holder.locationText.setText(room.getLocation());
        holder.nameText.setText(role.getNickname());
        // Offline-mode rooms are labelled as recorded, and all others as live.
        holder.statusText.setText(room.getOfflineMode() ? "录播" : "直播");

        // Reset on every bind because a recycled row may still show another room's speed.
        holder.speedText.setText("0KB/S");

        if (room.getOfflineMode()) {
            holder.liveIcon.setVisibility(View.GONE);
            // Shows the total recorded duration stored in the room's last upload task. When no
            // task exists, the length label is hidden.
            LiveUploadTask task = LiveUploadTaskDbUtils.getLastTaskByRoomNo(room.getRoomNo());
            if (task != null) {
                holder.videoLengthText.setVisibility(View.VISIBLE);
                holder.videoLengthText.setText(DateUtil.formatDurationDhm(task.getCurrentTotalVideoDuration()));
            } else {
                holder.videoLengthText.setVisibility(View.GONE);
            }
        } else {
            holder.videoLengthText.setVisibility(View.GONE);

            holder.liveIcon.setVisibility(View.VISIBLE);
            // Live rooms get an animated GIF badge; dontTransform keeps Glide from cropping or
            // scaling it.
            Glide.with(activity)
                    .load(Integer.valueOf(R.drawable.live_list_gif))
                    .asGif()
                    .dontTransform()
                    .into(holder.liveIcon);
        }

        int sex = role.getSex();
        // Sex 1 gets the male badge; any other value gets the female one.
        holder.avatarView.setDrawableRightBottomResource(sex == 1 ? R.drawable.user_man : R.drawable.user_woman);

        // Requests the avatar at the medium avatar size in pixels, and Glide then crops it to a
        // circle.
        int size = activity.getResources().getDimensionPixelOffset(R.dimen.avatar_size_medium);
        Glide.with(activity)
                .load(BaseUtils.transformImageUrlWithSize(role.getImgPath(), size, size))
                .placeholder(R.drawable.placeholder_circle)
                .bitmapTransform(new Transformation[]{new CircleCrop(activity)})
                .into(holder.avatarView);

        // Created rooms show the progress panel. The others show the bottom panel with its delete
        // and publish buttons.
        if (room.getRoomCreated()) {
            holder.progressPanel.setVisibility(View.VISIBLE);
            holder.bottomPanel.setVisibility(View.GONE);

            // The activity's upload service must be bound by now, because uploadService is read
            // without a null check.
            UploadQueuedThread thread = activity.uploadService.getUploadThread();

            // Both the running room and a queued room get the pause icon. Only queued rooms also
            // show the waiting-for-upload label in place of a speed.
            if (UploadService.isUploading() && thread.getCurrentRoomNo().equals(room.getRoomNo())) {
                holder.uploadButton.setImageResource(R.drawable.list_live_upload_btn_pause_selector);
            } else if (thread.getPendingRooms().contains(room.getRoomNo())) {
                holder.uploadButton.setImageResource(R.drawable.list_live_upload_btn_pause_selector);
                holder.speedText.setText("等待上传");
            } else {
                holder.uploadButton.setImageResource(R.drawable.list_live_upload_btn_start_selector);
            }

            // Progress is in per mille, matching the maximum of 1000 that ViewHolder sets.
            holder.progressBar.setProgress(item.getUploadProgress());

            // The remaining MB is formatted with the activity's speedFormat and parsed back, so
            // the label shows the rounded value as a double. For instance, a one-decimal format
            // turns 12.53 into "12.5MB".
            double fileLength = Double.parseDouble(activity.speedFormat.format(item.getFileLength()));
            holder.fileLengthText.setText(fileLength + "MB");
        } else {
            holder.progressPanel.setVisibility(View.GONE);
            holder.bottomPanel.setVisibility(View.VISIBLE);
        }

        // Every click goes to the activity itself, which must therefore implement
        // View.OnClickListener.
        holder.uploadButton.setOnClickListener(activity);
        holder.deleteIcon.setOnClickListener(activity);
        holder.deleteText.setOnClickListener(activity);
        holder.publishText.setOnClickListener(activity);

        // tags let the activity find these views by room number
        holder.progressBar.setTag("progressBar" + room.getRoomNo());
        holder.fileLengthText.setTag("fileLengthTv" + room.getRoomNo());
        holder.speedText.setTag("uploadSpeedTv" + room.getRoomNo());

        return convertView;
    }
}
