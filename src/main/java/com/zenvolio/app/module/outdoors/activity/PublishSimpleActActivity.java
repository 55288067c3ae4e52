/*
 * A form screen for creating an event, or editing one passed in as JSON, built on TopBarActivity.
 * The form gathers a title, cost, time, place, tags, detail blocks and a cover image. Child
 * screens return those values through onActivityResult, matched on request codes 100, 3, 103 and
 * 2. The top bar's right button runs onRightClick, which checks the fields in order and copies
 * them into fields that submitActivity later reads. So onRightClick must run before any submit. A
 * newly picked cover is compressed and uploaded first, while an edit with no new cover reuses the
 * existing poster.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.MapShowActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.CalendarUtil;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PhoneUtil;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.module.base.image.compress.BitmapCompressUtils;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.module.outdoors.adapter.PlaceInfo;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.outdoors.SimpleActvityCreateParam;
import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app.view.dialog.DateTimePickerDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.view.EmojiconEditText;
import com.zenvolio.emojilibrary.view.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

public class PublishSimpleActActivity extends TopBarActivity {

    private    ImageView              posterView;
    private    EmojiconEditText       eventNameInput;
    private    EmojiconEditText       costInput;
    private    TextView               eventTimeView;
    private    EmojiconEditText       locationInput;
    private    EmojiconTextView       detailsView;
    private    EmojiconTextView       loaderNameView;
    private    EditText               loaderPhoneInput;
    private    CircleImageView        loaderAvatar;
    private    EmojiconEditText       notesInput;
    private    LinearLayout           tagsPanel;
    private    TextView               tagsHintView;

    /**
     * Non-null only when the screen was opened with the again_edit extra. It switches
     * submitActivity into edit mode and gives the fallback poster in onRightClick.
     */
    private ActivityInfo              editingActivity;

    /**
     * Detail blocks from ArticleWriteActivity (request 3), or parsed from the edited event's
     * introduce text. A non-empty list is required before the form can be published.
     */
    private ArrayList<PlaceInfo>      introduceItems;
    /**
     * Each entry is either a plain tag or a "name#flag" pair. Set from TagsSelectActivity (request
     * 2) or split from the edited event's comma-separated tags.
     */
    private String[]                  tags;

    /**
     * Holds the one cropped image path from request 100. When non-empty, onRightClick uploads a
     * new cover instead of reusing the old poster.
     */
    private List<String>              imagePaths;

    TextButtonsDialog                 confirmDialog;

    /**
     * Filled in by onRightClick as each check passes, then read by submitActivity.
     */
    private String                    title;
    private float                     cost;
    /**
     * Stays 0 unless the map screen returns a result. submitActivity treats 0 as no coordinates.
     */
    private double                    latitude;
    private double                    longitude;
    private String                    address;
    private long                      startTime;

    /**
     * Set before uploadImages so that repeated taps on the right button don't start a second
     * upload while it stays set.
     */
    boolean                           uploadingImages;

    /**
     * Binds the views and fills the leader's avatar and name from the current role. The stored
     * login name is used as the phone only if it passes the mobile-number check. In edit mode it
     * parses the "obj" extra and prefills the form.
     */
    private void initViews() {
        setTitle(String.format("发布%s", getString(R.string.company_event_name)));
        setRightText("发布");
        setLeftTextWithDrawables("取消", 0, 0);
        posterView = (ImageView) findViewById(R.id.image_show);
        eventNameInput = (EmojiconEditText) findViewById(R.id.input_event_name);
        costInput = (EmojiconEditText) findViewById(R.id.input_event_cost);
        eventTimeView = (TextView) findViewById(R.id.event_time);
        locationInput = (EmojiconEditText) findViewById(R.id.event_location);
        detailsView = (EmojiconTextView) findViewById(R.id.event_details);
        loaderNameView = (EmojiconTextView) findViewById(R.id.event_loder_name);
        loaderPhoneInput = (EditText) findViewById(R.id.event_loder_phone);
        loaderAvatar = (CircleImageView) findViewById(R.id.event_loder_avatar);
        notesInput = (EmojiconEditText) findViewById(R.id.notes);
        tagsPanel =(LinearLayout) findViewById(R.id.tagsPanel);
        tagsHintView = (TextView) findViewById(R.id.selectTagsHintTv);
        tagsPanel.setOnClickListener(this);
        costInput.setFilters(new InputFilter[]{costFilter});
        posterView.setOnClickListener(this);
        detailsView.setOnClickListener(this);
        loaderAvatar.setOnClickListener(this);
        findViewById(R.id.click_event_time).setOnClickListener(this);
        findViewById(R.id.click_event_location).setOnClickListener(this);
        // The avatar URL is requested at 60x60 and drawn through a circular crop, with a
        // placeholder shown until it loads.
        Glide.with(this).load(BaseUtils.transformImageUrl
                (AppApplication.getCurrentUserRole(userId).getImgPath(),
                        60.0f, 60.0f)).placeholder(R.drawable.placeholder_me_avatar).centerCrop()
                .bitmapTransform(new Transformation[]{new CircleCrop(this)}).into(loaderAvatar);
        loaderNameView.setText(AppApplication.getCurrentUserRole(userId).getNickname());
        String phoneNumber = PreferenceUtil.getString("login_username", null);
        if (PhoneUtil.isMobileNumber(phoneNumber)){
            loaderPhoneInput.setText(phoneNumber);
        }
        boolean againEdit = getIntent().getBooleanExtra("again_edit",false);
        if(againEdit){
            setTitle(String.format("编辑%s", getString(R.string.company_event_name)));
            editingActivity = JsonUtils.fromJson(getIntent().getStringExtra("obj"),ActivityInfo.class);
            // This must come after editingActivity is assigned, because onLeftLongClick does
            // nothing while that field is null.
            onLeftLongClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, since every findViewById there depends on it.
        setContentView(R.layout.activity_activity_pubilsh);
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_show:
                pickCoverImage();
                break;
            case R.id.click_event_time:
                BaseUtils.hideSoftInput(this);
                // A time already shown in the field becomes the picker's starting value.
                String preSetTime = eventTimeView.getText().toString();
                // Example for the default: at 10:37 the integer division truncates to 10:00, and
                // adding 48 hours gives 10:00 two days later.
                if (TextUtils.isEmpty(preSetTime)) {
                    // default: current time rounded down to the hour, plus two days
                    preSetTime = CalendarUtil.formatDateTime
                            (System.currentTimeMillis() / (60 * 60 * 1000) * (60 * 60 * 1000) + 48 * (60 * 60 * 1000));
                }
                // eventTimeView is handed to the dialog, and onRightClick later parses this view's
                // text as the start time.
                new DateTimePickerDialog(this, preSetTime, System.currentTimeMillis()).createDialog(eventTimeView);
                break;
            case R.id.click_event_location:
                // Request code 103 is matched in onActivityResult, which reads the "lat", "lng"
                // and "location" extras.
                startActivityForResult(new Intent(this, MapShowActivity.class), 103);
                break;
            case R.id.event_details:
                // Request code 3 brings the edited blocks back. The current introduceItems is
                // passed so that earlier edits carry over.
                ArticleWriteActivity.start(this,3,"返回",String.format("编辑%s",getString(R.string.company_event_name)),"确认",introduceItems);
                break;
            case R.id.tagsPanel:
                // Request code 2 is matched in onActivityResult, where the returned array replaces
                // tags.
                TagsSelectActivity.launch(this, 2, 3, tags, 13);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void pickCoverImage(){
        // Request code 100 is matched in onActivityResult, which reads the cropped image path.
        BaseUtils.startImageCrop(this, 5, 3, 100);
    }

    /**
     * Copies editingActivity into the form and does nothing when it is null. When introduce is
     * empty the details label shows the "add" wording and introduceItems is left as it is.
     * Otherwise the text is parsed back into blocks.
     */
    public void onLeftLongClick() {
        if(editingActivity != null){
            eventNameInput.setText(editingActivity.getTitle());
            eventNameInput.setSelection(eventNameInput.getText().length());
            eventTimeView.setText(CalendarUtil.formatDateTime(editingActivity.getStartTime()));
            locationInput.setText(editingActivity.getAddress());
            costInput.setText(String.valueOf(editingActivity.getCost()));
            if(TextUtils.isEmpty(editingActivity.getIntroduce())){
                detailsView.setText(String.format("添加%s详情",getString(R.string.company_event_name)));
            }else{
                detailsView.setText(String.format("编辑%s详情",getString(R.string.company_event_name)));
                introduceItems = ArticleWriteActivity.parseItems(editingActivity.getIntroduce(), false);
            }
            Glide.with(this).load(editingActivity.getPoster()).centerCrop().into(posterView);
            // The stored tags are one comma-separated string, and each piece may still carry a
            // "#flag" suffix that showTags handles.
            tags = editingActivity.getTags().split(",");
            if(tags.length > 0){
                showTags(tags);
            }
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        title = eventNameInput.getText().toString();
        if (TextUtils.isEmpty(title)) {
            BaseUtils.showToastShort(this, "请输入活动主题");
            return;
        }
        String tempString = costInput.getText().toString();
        if (TextUtils.isEmpty(tempString)) {
            BaseUtils.showToastShort(this, "请输入活动费用");
            return;
        }
        // The text has passed costFilter on entry, and the float is kept for submitActivity.
        cost = Float.valueOf(tempString);
        tempString = eventTimeView.getText().toString();
        if (TextUtils.isEmpty(tempString)) {
            BaseUtils.showToastShort(this, "请设置活动时间");
            return;
        }
        // Reverses the formatDateTime format used to display the time.
        startTime = CalendarUtil.parseDateTime(tempString);
        address = locationInput.getText().toString();
        if (TextUtils.isEmpty(address)) {
            BaseUtils.showToastShort(this, "请输入活动地点");
            return;
        }
        if (tags == null || tags.length < 1) {
            BaseUtils.showToastCenter(this,"请选择兴趣点");
            return;
        }
        if(introduceItems == null || introduceItems.size() == 0){
            BaseUtils.showToastShort(this, "请添加活动详情");
            return;
        }
        // An empty notice is replaced with the default text, so submitActivity always sends a
        // non-empty notice.
        if(TextUtils.isEmpty(notesInput.getText().toString())){
            notesInput.setText("报名后，若无法参加活动，请提前与发起人联系");
        }
        if (imagePaths != null && imagePaths.size() > 0) {
            if (!uploadingImages) {
                uploadingImages = true;
                uploadImages(imagePaths);
            }
        } else if (editingActivity != null) {
            submitActivity(editingActivity.getPoster());
        } else {
            BaseUtils.showToastShort(this, "请选择主题图片");
            return;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes through the discard check instead of closing straight away.
        confirmDiscard();
    }

    /**
     * Closes at once only when name, time, location, tags, details and cost are all empty; notes,
     * phone and cover are not checked. Otherwise it asks first, and only the second button
     * finishes the screen.
     */
    private void confirmDiscard() {
        if (eventNameInput.getText().toString().trim().equals("") &&
                eventTimeView.getText().toString().trim().equals("") &&
                locationInput.getText().toString().trim().equals("") &&
                (tags == null || tags.length <= 0) &&
                (introduceItems == null || introduceItems.size() <= 0) &&
                costInput.getText().toString().trim().equals("")) {
            finish();
            return;
        }
        confirmDialog=new TextButtonsDialog().show(this);
        confirmDialog.setTitle("放弃此次编辑？");
        confirmDialog.addButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        confirmDialog.addButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if(resultCode == RESULT_OK) {
                    String imagePath = data.getStringExtra("extra_single_image_path");
                    // The list is rebuilt on each result, so only the latest pick is uploaded.
                    imagePaths = new ArrayList<>();
                    imagePaths.add(imagePath);
                    if(!TextUtils.isEmpty(imagePath)) {
                        if (!imagePath.startsWith("file")) {
                            imagePath = "file://" + imagePath;
                        }
                        Glide.with(this).load(imagePath).centerCrop().into(posterView);
                    }
                }
                break;
            case 3:
                if(resultCode == RESULT_OK){
                    // The details label switches between the "edit" and "add" wording depending on
                    // whether blocks came back.
                    introduceItems = ArticleWriteActivity.getItemsFromIntent(data);
                    if(introduceItems != null && introduceItems.size() > 0) {
                        detailsView.setText(String.format("编辑%s详情", getString(R.string.company_event_name)));
                    }else{
                        detailsView.setText(String.format("添加%s详情",getString(R.string.company_event_name)));
                    }
                }
                break;
            case 103:
                if (resultCode == RESULT_OK) {
                    // Missing extras default to 0, which submitActivity reads as no coordinates.
                    latitude = data.getDoubleExtra("lat", 0);
                    longitude = data.getDoubleExtra("lng", 0);
                    String city = data.getStringExtra("location");
                    // The coordinates are stored before this check, so they stay set even when the
                    // place name is empty.
                    if(TextUtils.isEmpty(city)){
                        BaseUtils.showToastShort(getApplicationContext(), getString(R.string.get_location_failed));
                        return;
                    }
                    locationInput.setText(city);
                    locationInput.setSelection(city.length());
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    String[] tags = TagsSelectActivity.parseTagsResult(data);
                    this.tags = tags;
                    showTags(this.tags);
                }
                break;
        }
    }

    /**
     * Hides every child of the panel, then reveals one preset child per tag. Tags beyond the
     * panel's child count are not shown. Each child is a LinearLayout holding a text view at index
     * 0 and a flag view at index 1.
     */
    private void showTags(String[] tags) {
        for (int i = 0; i < tagsPanel.getChildCount(); i++) {
            tagsPanel.getChildAt(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < tags.length; i++) {
            if (tagsPanel.getChildCount() > i) {
                View item = tagsPanel.getChildAt(i);
                LinearLayout subLayout = (LinearLayout) item;
                TextView textView = (TextView) subLayout.getChildAt(0);
                TextView flagView = (TextView) subLayout.getChildAt(1);
                if(tags[i].contains("#")){
                    // Example: "a#b" puts "a" in the flag view and a bold "b" in the text view. A
                    // plain "a" hides the text view and shows "#a".
                    String[] nameAndFlag = tags[i].split("#");
                    flagView.setText(nameAndFlag[0]);
                    if(nameAndFlag.length > 1){
                        textView.setVisibility(View.VISIBLE);
                        textView.getPaint().setFakeBoldText(true);
                        textView.setText(nameAndFlag[1]);
                    }
                }
                else{
                    textView.setVisibility(View.GONE);
                    flagView.setText("#"+tags[i]);
                }

                subLayout.setVisibility(View.VISIBLE);
            }
        }
        // The hint is hidden whenever this runs, even for an empty array.
        this.tagsHintView.setVisibility(View.GONE);
    }

    private void uploadImages(List<String> imageBaseUrls) {
        // Progress is shown here. The compressed result goes to PublishImageCompressListener,
        // which gets this activity.
        showProgress();
        String[] src = new String[imageBaseUrls.size()];
        imageBaseUrls.toArray(src);
        BitmapCompressUtils.compressImages(src, new PublishImageCompressListener(this));
    }

    /**
     * Uploads a compressed file under the login user id, with type 2, peId and a request id made
     * from the current role's id. ImageUploadCallback receives the path and peId, and
     * bindOssCallback ties the upload to this screen.
     */
    final void uploadToOss(String compressPath, final String peId) {
        bindOssCallback(OSSManager.upload(AppApplication.getLoginUserId().longValue(), 2, peId,
                BaseUtils.generateRequestId(AppApplication.getCurrentUserRole(userId).getId()),
                new ImageUploadCallback(this, compressPath, peId)));
    }

    /**
     * Returns early if the screen is finishing. The constructor flag and the id are set only in
     * edit mode. The poster comes from the caller, and the remaining fields come from what
     * onRightClick stored.
     */
    void submitActivity(String appImagePath) {
        if (isFinishing())
            return;
        SimpleActvityCreateParam param = new SimpleActvityCreateParam(AppApplication.getAccessToken(), editingActivity != null);
        if (editingActivity != null) {
            param.setApiId(editingActivity.getId());
        }
        param.setApiDataType(2);
        param.setApiTitle(title);
        param.setApiAddress(address);
        param.setApiIid(AppApplication.getCurrentUserRole(userId).getInterestId());
        param.setApiRid(AppApplication.getCurrentUserRole(userId).getId());
        param.setApiLeaderName(AppApplication.getCurrentUserRole(userId).getNickname());
        param.setApiCost(cost);
        param.setApiLeaderPhone(loaderPhoneInput.getText().toString());
        param.setApiStartTime(startTime);
        param.setApiPoster(appImagePath);
        param.setApiRegistNotice(notesInput.getText().toString());
        if (tags != null && tags.length > 0) {
            // Only the name part of each tag is sent. Example: {"a#b","c"} becomes "a,c".
            // setLength drops the trailing comma, which exists because the guard ensures at least
            // one append.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < tags.length; i++) {
                if(tags[i].contains("#")){
                    sb.append(tags[i].split("#")[0]).append(",");
                }else{
                    sb.append(tags[i]).append(",");
                }
            }
            sb.setLength(sb.length() - 1);
            param.setApiTags(sb.toString());
        }
        if (introduceItems != null && introduceItems.size() > 0) {
            // The blocks are turned back into one content string, the reverse of parseItems in
            // onLeftLongClick.
            param.setApiIntroduce(ArticleWriteActivity.buildContent(introduceItems,false));
        }
        // A latitude of 0 means no map result, so both coordinates are left off the request.
        if (latitude != 0) {
            param.setApiLat(String.valueOf(latitude));
            param.setApiLng(String.valueOf(longitude));
        }
        ApiRequest apiRequest = new ApiRequest(param,
                new PublishCreateListener(this, this), new PublishSimpleErrorListener(this, this));
        sendRequest(apiRequest);
    }

    /**
     * Field initializers run before onCreate, so the filter already exists when initViews installs
     * it on costInput.
     */
    InputFilter costFilter = new DecimalInputFilter(this);

    /**
     * Runs SaveDraftTask off the main thread with the directory and id, and passes the task no
     * arguments.
     */
    void uploadAndPublish(String directory,final String id){
        BaseUtils.executeAsyncTask(new SaveDraftTask(this,directory,id), new Object[0]);
    }
}
