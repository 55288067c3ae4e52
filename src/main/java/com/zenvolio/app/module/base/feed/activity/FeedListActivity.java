/*
 * Hosts a FeedListFragment and configures it from the intent's "type" extra: 1 lists one user's
 * feeds, 2 one club's and 4 one subject's. onCreate reads the mode and calls initByType, which
 * sets the title and right icon for that mode and attaches or reuses the fragment. The right icon
 * toggles the publish view in modes 2 and 4 and opens the notify center in mode 1. Publishing goes
 * through the image or video pickers and then FeedPublishActivity, with results returned through
 * request codes 100 to 102. In mode 2 the result intent carries the publish count minus the
 * fragment's deleted count.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.zenvolio.app.activity.AppBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.base.feed.bean.MyFeed;
import com.zenvolio.app.module.base.feed.callback.FeedListFragment;
import com.zenvolio.app.module.base.feed.view.FeedPublishView;
import com.zenvolio.app.module.base.feed.view.FeedPublishItemListener;
import com.zenvolio.app.module.base.video.thumbnail.VideoThumbnails;
import com.zenvolio.app3013.R;

public class FeedListActivity extends AppBarActivity implements FeedPublishItemListener {

    /**
     * Found in R.id.container when present, otherwise created and added in initByType.
     */
    private FeedListFragment fragment;
    /**
     * Assigned only in modes 2 and 4; in mode 1 it stays null.
     */
    private FeedPublishView publishView;

    /**
     * Value of the "type" extra, defaulting to 0. For 0, initByType sets no title or icon and only
     * attaches the fragment.
     */
    private int mode;
    private long clubId, id; // 部落id
    private String subject;
    private String clubLogo;
    /**
     * Starts at 0 and grows by one on each successful publish result; finishWithCount subtracts
     * the fragment's deleted count from it.
     */
    private int commentCount;
    /**
     * Defaults to 4. Role 4 hides the publish icon in mode 2, and role 1 in mode 2 makes the
     * fragment show only the user's own feeds.
     */
    private int clubRole;

    private Handler handler = new Handler();

    /**
     * Set by the first top-view tap; a tap while it is still true refreshes the fragment.
     */
    boolean refreshPending;

    private void initByType() {
        switch (mode) {
            case 1: // feeds of one user
                id = getIntent().getLongExtra("id", 0);
                String title = getIntent().getStringExtra("extra_title");
                setTitle(title);

                // The message icon appears only when the listed user id equals the current role's
                // id.
                if (id == AppApplication.getCurrentUserRole(userId).getId()) {
                    setRightIconResource(R.drawable.appbar_message_selector);
                }

                break;
            case 2: // feeds of one club
                clubId = getIntent().getLongExtra("club_id", 0);
                clubLogo = getIntent().getStringExtra("club_logo");
                clubRole = getIntent().getIntExtra("club_role", 4);

                setTitle("动态");
                if (clubRole != 4) {
                    setRightIconResource(R.drawable.appbar_publish_selector);
                }

                publishView = (FeedPublishView) findViewById(R.id.cv_feed);
                publishView.setOnItemClick(this);
                break;
            case 4: // feeds of one subject
                subject = getIntent().getStringExtra("subject");
                setTitle("#" + subject + "#");
                clubId = getIntent().getLongExtra("club_id", 0);
                clubLogo = getIntent().getStringExtra("club_logo");
                clubRole = getIntent().getIntExtra("club_role", 4);

                // In subject mode the publish icon shows when no club is given (club_id 0) or the
                // role is not 4. For example, club 0 with role 4 still shows it.
                if (clubId == 0 || clubRole != 4) {
                    setRightIconResource(R.drawable.appbar_publish_selector);
                }

                publishView = (FeedPublishView) findViewById(R.id.cv_feed);
                publishView.setOnItemClick(this);
                break;
        }

        fragment = (FeedListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        // Reusing the fragment found by id avoids adding a second copy when the activity is
        // recreated from saved state.
        if (fragment == null) {
            fragment = new FeedListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
        // setType is applied to both a new and a reused fragment, so the mode is set again on
        // every creation.
        fragment.setType(mode);
        if (mode == 2 && clubRole == 1) {
            fragment.setOnlyMine(true);
        }
    }

    /**
     * Only sets the result and does not finish. For example, 3 publishes and 1 deletion give count
     * 2.
     */
    private void finishWithCount() {
        Intent intent = new Intent();
        intent.putExtra("count", commentCount - fragment.getDeletedCount());
        setResult(RESULT_OK, intent);
    }

    public int getClubRole() {
        return clubRole;
    }

    public long getClubId() {
        return clubId;
    }

    @Override
    public void onTextClick() {
        Intent intent = new Intent(FeedListActivity.this, FeedPublishActivity.class);
        intent.putExtra("from", "from_main_activity");
        intent.putExtra("club_id", clubId);
        intent.putExtra("club_logo", clubLogo);
        intent.putExtra("extra_subject", subject);
        // Request code 100 brings the publish result back to onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onImageClick() {
        // Passes 6 and request code 101; the picked paths come back to onActivityResult.
        BaseUtils.startMultiImagePicker(this, 6, 101);
    }

    @Override
    public void onVideoClick() {
        BaseUtils.startVideoPicker(this, false, 102);
    }

    @Override
    public void onRightClick() {
        if (mode == 4) {
            if (publishView.isShown()) {
                publishView.hide();
            } else {
                publishView.show();
            }
        } else if (mode == 2) {
            // In club mode the result count is set again on every right-icon tap, before the
            // publish view toggles.
            finishWithCount();
            if (publishView.isShown()) {
                publishView.hide();
            } else {
                publishView.show();
            }
        } else if (mode == 1) {
            // From a user list, the notify center opens with from=2. There, the screen loads all
            // messages rather than unread ones first.
            LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(new Intent("com.zenvolio.app.FeedListFragment.read"));
            Intent intent = new Intent(FeedListActivity.this, FeedNotifyCenterActivity.class);
            intent.putExtra("from", 2);
            startActivity(intent);
        }
    }

    @Override
    public void onTopViewClick() {
        // The first tap only arms refreshPending and posts a runnable for 500 ms later; a second
        // tap while the flag is set refreshes the fragment.
        if (refreshPending) {
            fragment.refresh();
        } else {
            refreshPending = true;
            handler.postDelayed(new FeedListResetLoadingRunnable(this), 500);
        }
    }

    public String onLeftLongClick() {
        return subject;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String[] paths;
        Intent intent;
        switch (requestCode) {
            case 100: // publish
                if (resultCode == RESULT_OK) {
                    // The count rises before the extras are checked, so every successful publish
                    // adds one whether it reloads or inserts.
                    commentCount++;
                    // Without a feed_string extra the whole list reloads. Otherwise the returned
                    // JSON is parsed into a MyFeed and inserted locally with no reload.
                    if (data == null || data.getExtras() == null || !data.getExtras().containsKey("feed_string")) {
                        fragment.reload();
                    } else {
                        String feedString = data.getStringExtra("feed_string");
                        MyFeed myFeed = JsonUtils.gson.fromJson(feedString, MyFeed.class);
                        fragment.addLocalFeed(myFeed);
                    }
                }
                break;
            case 101: // images picked
                if (resultCode == RESULT_OK) {
                    // The picked image paths go to the publisher, whose result again arrives under
                    // code 100.
                    paths = data.getStringArrayExtra("extra_multiple_images_path");
                    intent = new Intent(FeedListActivity.this, FeedPublishActivity.class);
                    intent.putExtra("paths", paths);
                    intent.putExtra("from", "from_photo_choose");
                    intent.putExtra("club_id", clubId);
                    intent.putExtra("club_logo", clubLogo);
                    intent.putExtra("extra_subject", subject);
                    startActivityForResult(intent, 100);
                }
                break;
            case 102: // video picked
                if (resultCode == RESULT_OK) {
                    String path = data.getStringExtra("extra_video_path");
                    int time = data.getIntExtra("extra_video_time", 0);

                    // Builds a 640x480 thumbnail and saves it under the current time as its name.
                    // The bitmap is recycled after saving, and a null bitmap skips recycling.
                    Bitmap thumbBitmap = VideoThumbnails.createScaledThumbnail(path, 640, 480, 1);

                    String imagePath = BitmapUtils.saveBitmap("" + DateUtil.getNow(), thumbBitmap);
                    if (thumbBitmap != null) {
                        thumbBitmap.recycle();
                    }

                    String url = path;
                    intent = new Intent(FeedListActivity.this, FeedPublishActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("imageUrl", imagePath);
                    // The duration defaults to 0 when the picker sends none.
                    intent.putExtra("时长", time);
                    intent.putExtra("from", "from_video_choose");
                    intent.putExtra("club_id", clubId);
                    intent.putExtra("club_logo", clubLogo);
                    intent.putExtra("extra_subject", subject);
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_list);
        mode = getIntent().getIntExtra("type", 0);
        initByType();
    }

    @Override
    public void finish() {
        // In club mode the count is set as the result on every finish, back press included.
        if (mode == 2) {
            finishWithCount();
        }
        super.finish();
    }


    public long getId() {
        return id;
    }

    public String getClubLogo() {
        return clubLogo;
    }
}
