/*
 * Loads a sender avatar in the background and then shows a chat notification with it. The URL
 * comes in as the first execute argument, resized by transformImageUrlWithSize. loadAvatar blocks
 * on a Glide request sized to the normal avatar dimension and returns null if the wait is
 * interrupted or the load fails. On the main thread, onPostExecute passes the bitmap to
 * ChatService.showChatNotification with the stored message, mention flag and conversation.
 * ChatService.instance supplies both the resources and the Glide context.
 */
package com.zenvolio.app.module.base.chat.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app3013.R;

import java.util.concurrent.ExecutionException;

final class ConversationAvatarTask extends AsyncTask {
    final MessageObj message;
    final boolean mentioned;
    final MessageConversation conversation;

    ConversationAvatarTask(MessageObj message, boolean mentioned, MessageConversation conversation) {
        this.message = message;
        this.mentioned = mentioned;
        this.conversation = conversation;
    }

    protected Bitmap loadAvatar(String... strings) {
        Bitmap bitmap = null;
        try {
            int size = ChatService.instance.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal);
            // Unlike the system-notification task, a null URL is passed on as is.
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

        // If the load failed or was interrupted, the chat notification shows the default avatar.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(ChatService.instance.getResources(), R.drawable.placeholder_avatar144);
        }
        ChatService.showChatNotification(bitmap, message, mentioned, conversation);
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
