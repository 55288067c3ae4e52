/*
 * Loads an avatar bitmap off the main thread and then raises a system notification with it. The
 * caller passes the image URL as the first execute argument. doInBackground casts the varargs to
 * String[], and loadAvatar blocks on a Glide request sized to the normal avatar dimension.
 * onPostExecute then hands the result to ChatService.showSystemNotify, together with the key and
 * group id stored at construction. ChatService.instance must be set before the task runs, since it
 * supplies both the resources and the Glide context.
 */
package com.zenvolio.app.module.base.chat.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.util.concurrent.ExecutionException;

final class AvatarNotifyTask extends AsyncTask {
    final String key;
    final long groupId;

    AvatarNotifyTask(String key, long groupId) {
        this.key = key;
        this.groupId = groupId;
    }

    protected Bitmap loadAvatar(String... strings) {
        Bitmap bitmap = null;
        try {
            int size = ChatService.instance.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal);
            // A null URL is turned into an empty string, written back into the argument array,
            // before it is passed to transformImageUrlWithSize.
            if (strings[0] == null) {
                strings[0] = "";
            }

            bitmap = (Bitmap) Glide.with(ChatService.instance).load(BaseUtils.transformImageUrlWithSize(strings[0], size, size)).asBitmap().into(size, size).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    protected void showAvatar(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        // A failed or interrupted load leaves bitmap null, and the notification shows the default
        // avatar.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(ChatService.instance.getResources(), R.drawable.placeholder_avatar144);
        }
        ChatService.showSystemNotify(bitmap, key, groupId);
    }

    @Override
    protected Object doInBackground(Object[] strings) {
        return loadAvatar(((String[]) strings));
    }

    @Override
    protected void onPostExecute(Object object) {
        showAvatar((Bitmap) object);
    }
}
