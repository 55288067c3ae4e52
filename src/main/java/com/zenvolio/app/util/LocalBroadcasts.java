/*
 * Sends in-process broadcasts through LocalBroadcastManager; receivers must listen for the same
 * action strings and read the same extra keys. Three senders share the local-feed update action
 * and are told apart by "is_success". Object payloads are passed as JSON strings built by
 * JsonUtils.
 */
package com.zenvolio.app.util;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.feed.bean.MyFeed;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

import java.util.ArrayList;

public class LocalBroadcasts {

    public static void sendProfileDataUpdate() {
        LocalBroadcastManager.getInstance(AppApplication.getAppContext())
                .sendBroadcast(new Intent("com.zenvolio.app.ProfileFragment.DATA.UPDATE"));
    }

    /**
     * A failure carries only the feed id, with no new id or media URLs.
     */
    public static void sendLocalFeedFailed(long feedId) {
        Intent i = new Intent("com.zenvolio.app.FeedListFragment.update.LocalFeed");
        i.putExtra("is_success", false);
        i.putExtra("id", feedId);
        LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(i);
    }

    /**
     * "id" identifies the feed the receiver already holds, and "new_id" is the replacement id
     * passed by the caller.
     */
    public static void sendLocalVideoFeedSuccess(long id, long newId, String
            videoUrl, String videoThumbUrl) {
        Intent i = new Intent("com.zenvolio.app.FeedListFragment.update.LocalFeed");
        i.putExtra("is_success", true);
        i.putExtra("id", id);
        i.putExtra("new_id", newId);
        i.putExtra("video_url", videoUrl);
        i.putExtra("video_thumb_url",
                videoThumbUrl);
        LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(i);
    }

    /**
     * The image URL list is added only when non-null, so receivers must expect the extra to be
     * missing.
     */
    public static void sendLocalImageFeedSuccess(long id, long newId, ArrayList<String> imgUrls) {
        Intent i = new Intent("com.zenvolio.app.FeedListFragment.update.LocalFeed");
        i.putExtra("is_success", true);
        i.putExtra("id", id);
        i.putExtra("new_id", newId);
        if (imgUrls != null) {
            i.putStringArrayListExtra("extra_image_url", imgUrls);
        }
        LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(i);
    }

    /**
     * Copies every entry of the bundle into the intent's extras under the general feed-list update
     * action.
     */
    public static void sendFeedListUpdate(Bundle bundle) {
        Intent i = new Intent("com.zenvolio.app.FeedListFragment.UPDATE");
        i.putExtras(bundle);
        LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(i);
    }

    /**
     * The feed travels as a JSON string; a null feed gives a null extra.
     */
    public static void sendLocalFeedAdded(MyFeed myFeed) {
        Intent i = new Intent("com.zenvolio.app.FeedListFragment.add.LocalFeed");
        i.putExtra("feed_string", JsonUtils.toJson(myFeed));
        LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(i);
    }

    /**
     * The role is sent as JSON under the key "obj".
     */
    public static void sendRoleChanged(UserRole userRole) {
        Intent intent = new Intent("com.zenvolio.app.LeftMenuFragment.CHANGE_ROLE");
        intent.putExtra("obj", JsonUtils.toJson(userRole));
        LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(intent);
    }

    public static void sendLeftMenuUpdate() {
        LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(new Intent("com.zenvolio.app.LeftMenuFragment.UPDATE"));
    }

    public static void sendJoinWorld() {
        Intent i = new Intent("com.zenvolio.app.LeftMenuFragment.JOIN_WORLD");
        LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(i);
    }
}
