/*
 * Holds shared content while an embedded contact-list fragment picks a recipient. onCreate reads
 * the "type" extra, decodes only the extras that type uses into fields, and passes the same type
 * to the fragment as its mode. Public getters expose the fields; those the type does not use stay
 * null, or 0 for videoLength.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.Bundle;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.OperateShareMsg;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.base.contacts.fragment.ContactsListFragment;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.zenvolio.app3013.R;

public class ChooseContactSendActivity extends TopBarActivity {

    private Feed feed;
    private String url;
    private String imageUrl;
    private String obj;
    private CommonCard card;
    private OperateShareMsg shareMsg;

    private String videoUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * 0 unless the type is 9 and a "video_length" extra was given.
     */
    public long getVideoLength() {
        return videoLength;
    }

    private long videoLength;


    public String getObj() {
        return obj;
    }

    public CommonCard getCard() {
        return card;
    }

    public OperateShareMsg getShareMsg() {
        return shareMsg;
    }

    public Feed getFeed() {
        return feed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_message_for_contacts);
        setTopBarTitle(getString(R.string.choose_contacts));
        // Types: 2 parses a Feed from "feed_string", 4 keeps the raw "obj" string, 5 parses an
        // OperateShareMsg from "obj", 6 reads "imageUrl", 7 reads "url", 8 parses a CommonCard
        // from "card_obj", 9 reads image, video URL and length. Any other value, including the
        // default -1, decodes nothing.
        int type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 2:
                feed = JsonUtils.gson.fromJson(getIntent().getStringExtra("feed_string"), Feed.class);
                break;
            case 4:
                obj = getIntent().getStringExtra("obj");
                break;
            case 5:
                shareMsg = JsonUtils.gson.fromJson(getIntent().getStringExtra("obj"), OperateShareMsg.class);
                break;
            case 6:
                imageUrl = getIntent().getStringExtra("imageUrl");
                break;
            case 7:
                url = getIntent().getStringExtra("url");
                break;
            case 8:
                card = JsonUtils.gson.fromJson(getIntent().getStringExtra("card_obj"), CommonCard.class);
                break;
            case 9:
                imageUrl = getIntent().getStringExtra("imageUrl");
                videoUrl = getIntent().getStringExtra("video_url");
                videoLength = getIntent().getLongExtra("video_length",0);
                break;
        }
        // The fragment comes from the layout, so this lookup only works after setContentView; it
        // receives the same type even when nothing was decoded.
        ContactsListFragment fragment = (ContactsListFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContactList);
        fragment.setMode(type);

    }

    public String getUrl() {
        return url;
    }

}
