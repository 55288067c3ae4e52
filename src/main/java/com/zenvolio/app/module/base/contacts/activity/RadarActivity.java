/*
 * Shows a radar screen of nearby users and lets the user send them friend requests. onCreate
 * starts location updates and a timer that runs RadarLocationTimerTask right away and then every
 * 3000 ms. onLeftLongClick sends the stored latitude and longitude to the server. Nearby users are
 * placed on ten dot views through random free slots tracked in usedSlots and idToSlot.
 * Friend-request and contact change events arrive through two singleton handlers. Only events
 * whose id is in pendingIds are posted to the main-thread handler, and onDestroy unregisters from
 * both handlers and stops location, sound and timer.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocationHelper;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.handler.ApplyFriendHandler;
import com.zenvolio.app.database.handler.ApplyFriendListener;
import com.zenvolio.app.database.handler.ContactChangeListener;
import com.zenvolio.app.database.handler.ContactHandler;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.FriendsApplyParam;
import com.zenvolio.app.network.restful.api.request.account.LbsRadarUsersListParam;
import com.zenvolio.app.network.restful.api.request.account.LocationRoles;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

public class RadarActivity extends TopBarActivity implements ApplyFriendListener, ContactChangeListener {

    TextView nameText;

    TextView messageText;

    Button addButton;

    LinearLayout friendLayout;

    View infoView;

    ImageView avatarView;

    ImageView searchIcon;

    private Timer scanTimer;

    /**
     * User whose details are shown in the info panel; the add button sends the request to this
     * user's id.
     */
    UserRole selectedUser;

    int radarSoundId;

    int radarSound2Id;

    /**
     * Set in onPause so onResume resumes sound only after a real pause; the first onResume after
     * onCreate skips it.
     */
    private boolean paused;

    /**
     * Latitude and longitude are sent with each radar query and stay 0.0 until they are assigned.
     */
    double latitude;

    double longitude;

    LocationHelper locator;

    SoundPool soundPool;


    /**
     * Only change events whose id is in this list are turned into UI updates.
     */
    ArrayList<Long> pendingIds = new ArrayList<>();

    /**
     * Slot n refers to the nth view added in onCreate, so that order fixes where each slot
     * appears.
     */
    ArrayList<View> radarDots = new ArrayList<>(10);

    /**
     * Maps a user id to the slot index of its dot.
     */
    Map<Long,Integer> idToSlot = new HashMap<>();

    private ArrayList<Integer> usedSlots = new ArrayList<Integer>();

    ArrayList<LocationRoles> nearbyRoles = new ArrayList<>();

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main thread.
     */
    private Handler handler = new Handler();

    /**
     * Results are delivered to RadarLocationListener, which receives this activity.
     */
    private void startLocating() {
        locator.startLocation(new RadarLocationListener(this));
    }

    /**
     * Sends a friend request with an empty message. The response listener receives the rid so it
     * can update that user's entry.
     */
    private void sendFriendApply(long rid) {
        FriendsApplyParam param = new FriendsApplyParam(AppApplication.getAccessToken());
        param.setApiMessage("");
        param.setApiApplyId(rid);
        ApiRequest request = new ApiRequest(param,new RadarApplyResponseListener(this,this,rid),
                new RadarApplyErrorListener(this, this));
        sendRequest(request);
    }

    /**
     * Requests the nearby users for the stored longitude and latitude.
     */
    final void onLeftLongClick() {
        LbsRadarUsersListParam param = new LbsRadarUsersListParam(AppApplication.getAccessToken());
        param.setApiLng(longitude);
        param.setApiLat(latitude);
        ApiRequest request = new ApiRequest(param,new RadarUsersResponseListener(this,this),
                new RadarErrorListener(this,this));
        sendRequest(request,false);
    }

    /**
     * Picks random indices in 0 to 9 until it finds one not in usedSlots, then records it. A
     * caller must have fewer than ten slots in use, because with all ten taken the loop never
     * exits.
     */
    final int nextFreeSlot() {
        Random random = new Random();
        int index = 0;
        boolean exist = true;
        while (exist) {
            index = random.nextInt(10);
            if (!usedSlots.contains(index)) {
                usedSlots.add(index);
                exist = false;
            }
        }
        return index;
    }


    /**
     * Reacts only to type 0 events for pending ids. The icon update is posted to the handler so
     * the view change runs on the main thread.
     */
    @Override
    public void onContactChanged(int type, Contact contact) {
        if(type==0)  {
            if(pendingIds.contains(contact.getId()))  {
                handler.post(new RadarFriendIconUpdater(this,contact));
            }
        }
    }

    /**
     * Ignores null events. Only applies with syscode 30001 for a pending rid lead to a mark update
     * posted to the main thread.
     */
    @Override
    public void onApplyFriendChanged(ApplyFriend apply) {
        if(apply==null)  {
            return;
        }
        if(pendingIds.contains(apply.getRid()))  {
            if(apply.getSyscode()==30001)  {
                handler.post(new RadarMarkUpdater(this,apply));
            }
        }
    }

    /**
     * Back first closes an open info panel; only when it is hidden does the screen close.
     */
    @Override
    public void onBackPressed() {
        if (infoView.getVisibility() == View.VISIBLE) {
            infoView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leida_back_btn:
                finish();
                break;
            case R.id.avatar_info_v:
                infoView.setVisibility(View.GONE);
                break;
            case R.id.btnAdd:
                sendFriendApply(selectedUser.getId());
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * The singleton listeners registered here must be removed in onDestroy. The timer starts with
     * no delay and then runs every 3000 ms, and the SoundPool plays up to three streams at a time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar);
        setTopBarVisible(false);
        locator = new LocationHelper();
        radarDots.add(findViewById(R.id.one));
        radarDots.add(findViewById(R.id.two));
        radarDots.add(findViewById(R.id.three));
        radarDots.add(findViewById(R.id.four));
        radarDots.add(findViewById(R.id.five));
        radarDots.add(findViewById(R.id.sex));
        radarDots.add(findViewById(R.id.seven));
        radarDots.add(findViewById(R.id.eight));
        radarDots.add(findViewById(R.id.nine));
        radarDots.add(findViewById(R.id.ten));
        addButton = (Button) findViewById(R.id.btnAdd);
        nameText = (TextView) findViewById(R.id.tvName);
        messageText = (TextView) findViewById(R.id.tvMessage);
        infoView = findViewById(R.id.avatar_info_v);
        avatarView = (ImageView) findViewById(R.id.ivAvatar);
        searchIcon = (ImageView) findViewById(R.id.leida_search_iv);
        friendLayout = (LinearLayout) findViewById(R.id.all_friend_layout);
        findViewById(R.id.leida_back_btn).setOnClickListener(this);
        addButton.setOnClickListener(this);
        infoView.setOnClickListener(this);
        ApplyFriendHandler.getInstance().addListener(this);
        ContactHandler.getInstance().addListener(this);

        ImageView iconPersonal = (ImageView) findViewById(R.id.leida_user_icon);
        String personAvatarUrl = AppApplication.getCurrentUserRole(userId).getImgPath();
        // Loads the user's own avatar at 67.33 by 67.33, shows a placeholder meanwhile and crops
        // it to a circle.
        Glide.with(this).load(BaseUtils.transformImageUrl
                (personAvatarUrl, 67.33F, 67.33F)).placeholder
                (R.drawable.placeholder_avatar210).bitmapTransform(new Transformation[]{new CircleCrop(this)}).into(iconPersonal);


        Animation animation = AnimationUtils.loadAnimation(this, R.anim.radar_search);
        handler.post(new RadarAnimationRunnable(this,animation));
        startLocating();
        scanTimer = new Timer();
        scanTimer.schedule(new RadarLocationTimerTask(this), 0L, 3000L);
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        radarSoundId = soundPool.load(this, R.raw.radar, 1);
        radarSound2Id = soundPool.load(this, R.raw.radar2, 1);
        soundPool.setOnLoadCompleteListener(new RadarSoundLoadListener(this));

    }

    /**
     * Stops location and releases the SoundPool. It also removes both singleton listeners, which
     * would otherwise keep calling this destroyed activity, and cancels the timer so its task
     * stops.
     */
    @Override
    protected void onDestroy() {
        locator.stopLocation();
        soundPool.stop(radarSoundId);
        soundPool.release();
        searchIcon.clearAnimation();
        ApplyFriendHandler.getInstance().removeListener(this);
        ContactHandler.getInstance().removeListener(this);
        if(scanTimer!=null)  {
            scanTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * autoPause pauses every playing stream of the pool so no sound plays while the screen is
     * hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        this.paused = true;
        soundPool.autoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
            // Resumes the streams paused in onPause, including the endless radar loop.
            soundPool.autoResume();
        }
    }
}
