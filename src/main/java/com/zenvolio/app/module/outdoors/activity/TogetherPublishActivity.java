/*
 * Form screen for publishing or editing a meetup. The user picks mate count, mate type and cost
 * type from three single-choice icon groups, and enters name, time and place. Tags, a detail
 * article, a poster and a map point come back from child screens through onActivityResult. On
 * publish, onRightClick validates the form. A newly picked poster is then compressed and uploaded
 * through helper callbacks, while an edit with no new poster goes straight to updateMate with the
 * stored poster URL. The collected state (tags, introArticles, lat/lng, startTime and the selected
 * icons' integer tags) is read when MateCreateParam or MateUpdateAppParam is built.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.outdoors.MateCreateParam;
import com.zenvolio.app.network.restful.api.request.outdoors.MateInfo;
import com.zenvolio.app.network.restful.api.request.outdoors.MateUpdateAppParam;
import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app.view.dialog.DateTimePickerDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.view.EmojiconEditText;
import com.zenvolio.emojilibrary.view.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

public class TogetherPublishActivity extends TopBarActivity {


    /**
     * Choice icons; each gets an Integer tag in initViews, and that tag is the value sent to the
     * server.
     */
    private TextView twoIcon;
    private TextView peopleIcon;
    private TextView manIcon;
    private TextView womanIcon;
    private TextView allIcon;
    private TextView aaIcon;
    private TextView iIcon;
    private TextView hisIcon;
    private EditText eventNameInput;
    private TextView eventTimeView;
    private EmojiconEditText eventLocationInput;
    private EmojiconTextView eventDetailsView;
    private CircleImageView loaderAvatar;
    private EmojiconTextView loaderNameView;
    private EditText loaderPhoneInput;

    /**
     * Currently selected icon of each single-choice group, or null before the first pick; the
     * request builders cast their tags to int.
     */
    private View costTypeView;
    private View mateTypeView;
    private View mateNumView;

    private ImageView posterImage;
    private LinearLayout tagsPanel;
    private TextView selectTagsHint;
    /**
     * Chosen tags, where an entry may carry a suffix after '#'; null until tags are picked or an
     * edited mate is loaded.
     */
    private String[] tags;
    /**
     * Mate being edited, parsed from the "obj" extra; when it is null, onRightClick refuses to
     * save without a new poster.
     */
    MateInfo mateInfo;

    private LinearLayout eventTimeLayout;

    /**
     * Detail article blocks from ArticleWriteActivity or parsed from an edited mate; sent only
     * when non-empty.
     */
    private ArrayList<PlaceInfo> introArticles;

    /**
     * Name and place copied in onRightClick after validation and read when the request is built.
     */
    private String title;
    private String address;

    /**
     * Point picked on the map; stays 0 until one is picked.
     */
    private double lat;
    private double lng;

    /**
     * Parsed from eventTimeView's text in onRightClick.
     */
    private long startTime;

    /**
     * Holds the latest cropped image path; a non-empty list means a new poster must be uploaded
     * before saving.
     */
    private List<String> posterPaths;
    TextButtonsDialog dialog;

    /**
     * Set once an upload starts, so further publish taps don't start another.
     */
    boolean submitting;

    /**
     * Must run after initViews, because it dereferences the views found there; onClick dispatches
     * by view id.
     */
    private void setClickListeners() {
        twoIcon.setOnClickListener(this);
        peopleIcon.setOnClickListener(this);
        manIcon.setOnClickListener(this);
        womanIcon.setOnClickListener(this);
        allIcon.setOnClickListener(this);
        aaIcon.setOnClickListener(this);
        iIcon.setOnClickListener(this);
        hisIcon.setOnClickListener(this);
        eventTimeLayout.setOnClickListener(this);
        eventLocationIcon.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_togerther_publish);
        // initViews before setClickListeners, since the latter uses the views the former looks up.
        initViews();
        setClickListeners();
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Whitespace-only text counts as blank. If name, time and place are all blank, the screen
     * closes at once; otherwise a confirmation dialog is shown.
     */
    private void confirmExit() {
        if (eventNameInput.getText().toString().trim().equals("") && eventTimeView.getText().toString().trim().equals("") && eventLocationInput.getText().toString().trim().equals("")) {
            this.finish();
        } else {
            dialog = new TextButtonsDialog().show(this);
            dialog.setTitle("放弃此次编辑？");
            dialog.addButton("取消", new TogetherPublishBackListener(this));
            dialog.addButton("确定", new TogetherPublishFinishListener(this));
        }
    }

    private ImageView eventLocationIcon;

    private void initViews() {
        twoIcon = (TextView) findViewById(R.id.publish_icon_two);
        // Mate count values: two is 1, people is 2.
        twoIcon.setTag(1);
        peopleIcon = (TextView) findViewById(R.id.publish_icon_people);
        peopleIcon.setTag(2);
        // Defaults before any edit data: two, man and aa are selected.
        selectMateNum(twoIcon);
        manIcon = (TextView) findViewById(R.id.publish_icon_man);
        // Mate type values: man is 2, woman is 3, all is 1.
        manIcon.setTag(2);
        womanIcon = (TextView) findViewById(R.id.publish_icon_woman);
        womanIcon.setTag(3);
        allIcon = (TextView) findViewById(R.id.publish_icon_all);
        allIcon.setTag(1);
        selectMateType(manIcon);
        // Cost type values: aa is 2, i is 3, his is 4.
        aaIcon = (TextView) findViewById(R.id.publish_icon_aa);
        aaIcon.setTag(2);
        iIcon = (TextView) findViewById(R.id.publish_icon_i);
        iIcon.setTag(3);
        hisIcon = (TextView) findViewById(R.id.publish_icon_his);
        hisIcon.setTag(4);
        selectCostType(aaIcon);

        eventNameInput = (EditText) findViewById(R.id.input_event_name);
        eventTimeView = (TextView) findViewById(R.id.event_time);
        eventTimeLayout = (LinearLayout) findViewById(R.id.click_event_time);
        eventLocationInput = (EmojiconEditText) findViewById(R.id.event_location);
        eventLocationIcon = (ImageView) findViewById(R.id.click_event_location);
        eventDetailsView = (EmojiconTextView) findViewById(R.id.event_details);
        loaderAvatar = (CircleImageView) findViewById(R.id.event_loder_avatar);
        loaderNameView = (EmojiconTextView) findViewById(R.id.event_loder_name);
        loaderPhoneInput = (EditText) findViewById(R.id.event_loder_phone);
        eventDetailsView.setOnClickListener(this);
        posterImage = (ImageView) findViewById(R.id.iamge_show);
        posterImage.setOnClickListener(this);

        // Leader avatar: the current role's image URL resized to 60×60 by transformImageUrl, with
        // a placeholder and a circle crop.
        Glide.with(this).load(BaseUtils.transformImageUrl(AppApplication.getCurrentUserRole(userId).getImgPath(),
                60.0f, 60.0f)).placeholder(R.drawable.placeholder_me_avatar).centerCrop().bitmapTransform(new CircleCrop(this)).into(loaderAvatar);
        loaderNameView.setText(AppApplication.getCurrentUserRole(userId).getNickname());

        // The saved login username prefills the leader phone only when PhoneUtil accepts it as a
        // mobile number.
        String username = PreferenceUtil.getString(
                "login_username", null);
        if (PhoneUtil.isMobileNumber(username)) {
            loaderPhoneInput.setText(username);
        }

        setLeftIconVisible(false);
        setLeftTextWithDrawables("取消", 0, 0);
        setTitle(String.format("发起%s", getString(R.string.company_meet_name)));
        setRightViewsEnabled(true);
        setRightText("发布");
        tagsPanel = (LinearLayout) findViewById(R.id.tagsPanel);
        selectTagsHint = (TextView) findViewById(R.id.selectTagsHintTv);
        tagsPanel.setOnClickListener(this);


        // An "again_edit" launch switches to edit mode: the title changes, the mate arrives as
        // JSON, and onLeftLongClick then overwrites the defaults chosen above.
        boolean againPublish = getIntent().getBooleanExtra("again_edit", false);
        if (againPublish) {
            setTitle(String.format("编辑%s", getString(R.string.company_meet_name)));
            mateInfo = JsonUtils.fromJson(getIntent().getStringExtra("obj"),
                    MateInfo.class);
            onLeftLongClick();
        }

    }

    @Override
    public void onLeftClick() {
        confirmExit();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Checks run in this order and stop at the first failure with a toast: tags, name, time,
        // place.
        if (tags == null || tags.length < 1) {
            BaseUtils.showToastTop(this, "请选择兴趣点");
            return;
        }
        title = eventNameInput.getText().toString();
        if (TextUtils.isEmpty(title)) {
            BaseUtils.showToastShort(this, "请输入约伴主题");
            return;
        }
        String time = eventTimeView.getText().toString();
        if (TextUtils.isEmpty(time)) {
            BaseUtils.showToastShort(this, "请设置约伴时间");
            return;
        } else {
            startTime = CalendarUtil.parseDateTime(time);
        }
        address = eventLocationInput.getText().toString();
        if (TextUtils.isEmpty(address)) {
            BaseUtils.showToastShort(this, "请输入约伴地点");
            return;
        }

        // Three outcomes: a new poster goes through upload, an edit without one reuses the stored
        // poster, and a new mate without a poster is refused.
        if (posterPaths != null && posterPaths.size() > 0) {
            // Blocks a second compress-and-upload on repeated taps.
            if (!submitting) {
                submitting = true;
                uploadPosterImages(posterPaths);
            }
        } else if (mateInfo != null) {
            updateMate(mateInfo.getPoster());
        } else {
            BaseUtils.showToastShort(this, "请选择主题图片");
        }
    }

    /**
     * Fills the form from the mate being edited.
     */
    public void onLeftLongClick() {
        if (mateInfo != null) {
            // Read once; it decides below whether the details stay editable.
            int dataType = mateInfo.getDataType();
            // Mate count 1 selects two and enables his; any other value selects people and
            // disables his, matching onClick.
            if (BaseUtils.nonNullNumber(mateInfo.getMateNum()).intValue() == 1) {
                selectMateNum(twoIcon);
                findViewById(R.id.publish_icon_his).setEnabled(true);
            }else {
                selectMateNum(peopleIcon);
                findViewById(R.id.publish_icon_his).setEnabled(false);
                if (findViewById(R.id.publish_icon_his).isSelected()) {
                    findViewById(R.id.publish_icon_his).setSelected(false);
                    // Forgets the his selection just cleared on screen, so the cost step below
                    // starts from no choice.
                    costTypeView = null;
                }
            }
            // Mate type 1 selects all, 2 selects man, and any other value selects woman.
            if (BaseUtils.nonNullNumber(mateInfo.getMateType()).intValue() == 1) {
                selectMateType(allIcon);
            } else if (BaseUtils.nonNullNumber(mateInfo.getMateType()).intValue() == 2) {
                selectMateType(manIcon);
            } else {
                selectMateType(womanIcon);
            }

            // Only cost type 2, 3 or 4 changes the selection; any other value keeps the one
            // already set.
            if (BaseUtils.nonNullNumber(mateInfo.getCostType()).intValue() == 2)
                selectCostType(aaIcon);
            else if (BaseUtils.nonNullNumber(mateInfo.getCostType()).intValue() == 3)
                selectCostType(iIcon);
            else if (BaseUtils.nonNullNumber(mateInfo.getCostType()).intValue() == 4)
                selectCostType(hisIcon);

            eventNameInput.setText(mateInfo.getTitle());
            eventTimeView.setText(CalendarUtil.formatDateTime(mateInfo.getStartTime()));
            eventLocationInput.setText(mateInfo.getAddress());
            // Type 1 details show as fixed text with the icon removed and the view disabled, so
            // the editor can't open. For type 2, existing text is parsed into introArticles, so
            // the editor opens prefilled and updateMate resends it.
            if (dataType == 1) {
                eventDetailsView.setText(mateInfo.getIntroduce());
                eventDetailsView.setCompoundDrawables(null, null, null, null);
                eventDetailsView.setEnabled(false);
            } else if (dataType == 2) {
                if (TextUtils.isEmpty(mateInfo.getIntroduce())) {
                    eventDetailsView.setText(String.format("添加%s详情", getString(R.string.company_meet_name)));
                } else {
                    eventDetailsView.setText(String.format("编辑%s详情", getString(R.string.company_meet_name)));
                    Log.e("hello", mateInfo.getIntroduce());
                    introArticles = ArticleWriteActivity.parseItems(mateInfo.getIntroduce(), false);
                }
            }
            loaderPhoneInput.setText(mateInfo.getLeaderPhone());

            Glide.with(this).load(mateInfo.getPoster()).centerCrop().into(posterImage);
            // Stored tags are comma-separated, so "a,b" becomes two entries for showTags and later
            // requests.
            tags = mateInfo.getTags().split(",");
            showTags(tags);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the launches here: 2 is tags, 3 is details, 100 is the cropped
        // poster, 103 is the map.
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    tags = TagsSelectActivity.parseTagsResult(data);
                    showTags(tags);
                }
                break;

            case 3:
                if (resultCode == RESULT_OK) {
                    introArticles = ArticleWriteActivity.getItemsFromIntent(data);
                    if (introArticles != null && introArticles.size() > 0) {
                        // The label uses edit wording when blocks came back and add wording when
                        // none did.
                        eventDetailsView.setText(String.format("编辑%s详情", getString(R.string.company_meet_name)));
                    } else {
                        eventDetailsView.setText(String.format("添加%s详情", getString(R.string.company_meet_name)));
                    }
                    Log.e("hello", ArticleWriteActivity.buildContent(introArticles, false));
                }
                break;
            case 100:
                if (resultCode == RESULT_OK) {
                    String imagePath = data.getStringExtra("extra_single_image_path");
                    // The list is rebuilt with just this path, so only the latest pick is
                    // uploaded.
                    posterPaths = new ArrayList<>();
                    posterPaths.add(imagePath);
                    if (!TextUtils.isEmpty(imagePath)) {
                        if (!imagePath.startsWith("file")) {
                            imagePath = "file://" + imagePath;
                        }
                        Glide.with(this).load(imagePath).centerCrop().into(posterImage);
                    }
                }
                break;
            case 103:
                if (resultCode == RESULT_OK) {
                    // Missing extras default to 0, which the request builders read as no point
                    // picked.
                    lat = data.getDoubleExtra("lat", 0);
                    lng = data.getDoubleExtra("lng", 0);
                    String location = data.getStringExtra("location");
                    // An empty location ends with a toast, although lat and lng have already been
                    // stored.
                    if (TextUtils.isEmpty(location)) {
                        BaseUtils.showToastShort(getApplicationContext(), getString(R.string.get_location_failed));
                        return;
                    } else {
                        eventLocationInput.setText(location);
                        // Puts the cursor after the inserted text.
                        eventLocationInput.setSelection(location.length());
                    }
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_icon_two:
                selectMateNum(v);
                // Choosing two makes his available again.
                findViewById(R.id.publish_icon_his).setEnabled(true);
                break;

            case R.id.publish_icon_people:
                selectMateNum(v);
                // People disables his; if his was selected, cost falls back to aa, so the cost
                // group never rests on a disabled icon.
                findViewById(R.id.publish_icon_his).setEnabled(false);
                if (findViewById(R.id.publish_icon_his).isSelected()) {
                    findViewById(R.id.publish_icon_his).setSelected(false);
                    selectCostType(aaIcon);
                }
                break;

            case R.id.publish_icon_aa:
                selectCostType(v);
                break;

            case R.id.publish_icon_i:
                selectCostType(v);
                break;

            case R.id.publish_icon_his:
                selectCostType(v);
                break;

            case R.id.publish_icon_man:
                selectMateType(v);
                break;

            case R.id.publish_icon_woman:
                selectMateType(v);
                break;

            case R.id.publish_icon_all:
                selectMateType(v);
                break;

            case R.id.iamge_show:
                openImagePicker();
                break;

            case R.id.event_details:
                // Opens the article editor with request code 3, passing the current blocks for
                // editing.
                ArticleWriteActivity.start(this, 3, "返回", String.format("编辑%s", getString(R.string.company_meet_name)), "确认", introArticles);
                break;

            case R.id.click_event_time:
                BaseUtils.hideSoftInput(this);
                String date = eventTimeView.getText().toString();
                // Example: at 14:25 the default becomes 14:00 two days later; the cut is on epoch
                // milliseconds, so it lands on a whole UTC hour.
                if (TextUtils.isEmpty(date)) {
                    // default: current time cut to the whole hour, plus two days
                    date = CalendarUtil.formatDateTime((((System.currentTimeMillis() / 3600000L) * 3600000L) + 172800000L));
                }
                // The picker is handed eventTimeView to show the choice, and onRightClick later
                // parses that text.
                new DateTimePickerDialog(this, date, System.currentTimeMillis()).createDialog(eventTimeView);
                break;

            case R.id.click_event_location:
                Intent goMap = new Intent(this, MapShowActivity.class);
                // Request code 103 returns lat, lng and location.
                startActivityForResult(goMap, 103);
                break;
            case R.id.tagsPanel:
                // Request code 2; the current tags are passed in so earlier picks show as
                // selected.
                TagsSelectActivity.launch(this, 2, 2, tags, 10);
                break;
            default:
                super.onClick(v);
        }

    }

    /**
     * Reuses the fixed children of tagsPanel. All are hidden, then one child per tag is filled and
     * shown, so tags beyond the child count are not displayed. Each child has a count view at
     * index 0 and a name view at index 1. "Hiking#12" shows "Hiking" with a bold "12", while
     * "Hiking" shows "#Hiking" with the count hidden.
     */
    private void showTags(String[] tags) {
        for (int i = 0; i < tagsPanel.getChildCount(); i++) {
            tagsPanel.getChildAt(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < tags.length; i++) {
            if (tagsPanel.getChildCount() > i) {
                LinearLayout tagView = (LinearLayout) tagsPanel.getChildAt(i);
                TextView tagNumView = (TextView) tagView.getChildAt(0);
                TextView tagNameView = (TextView) tagView.getChildAt(1);
                if (tags[i].contains("#")) {
                    String[] data = tags[i].split("#");
                    tagNameView.setText(data[0]);
                    if (data.length > 1) {
                        tagNumView.setVisibility(View.VISIBLE);
                        tagNumView.getPaint().setFakeBoldText(true);
                        tagNumView.setText(data[1]);
                    }
                } else {
                    tagNumView.setVisibility(View.GONE);
                    tagNameView.setText("#" + tags[i]);
                }
                tagView.setVisibility(View.VISIBLE);
            }
        }
        // The placeholder hint is hidden once showTags has run, whatever the tag count.
        selectTagsHint.setVisibility(View.GONE);
    }

    private void openImagePicker() {
        // Request code 100 brings the cropped image path back to onActivityResult.
        BaseUtils.startImageCrop(this, 2, 1, 100);
    }


    /**
     * Single-choice toggle: deselects the previous view, selects v and remembers it; tapping the
     * current one does nothing.
     */
    private void selectCostType(View v) {
        if (!v.equals(costTypeView)) {
            if (costTypeView != null)
                costTypeView.setSelected(false);
            costTypeView = v;
            costTypeView.setSelected(true);
        }
    }

    /**
     * Same toggle pattern for the mate type group.
     */
    private void selectMateType(View v) {
        if (!v.equals(mateTypeView)) {
            if (mateTypeView != null)
                mateTypeView.setSelected(false);
            mateTypeView = v;
            mateTypeView.setSelected(true);
        }
    }

    /**
     * Same toggle pattern for the mate count group.
     */
    private void selectMateNum(View v) {
        if (!v.equals(mateNumView)) {
            if (mateNumView != null)
                mateNumView.setSelected(false);
            mateNumView = v;
            mateNumView.setSelected(true);
        }
    }

    /**
     * Compression runs first. PosterCompressCallback continues with the upload.
     */
    private void uploadPosterImages(List<String> paths) {
        // Progress is shown before compression starts.
        showProgress();
        String[] array = new String[paths.size()];
        paths.toArray(array);
        BitmapCompressUtils.compressImages(array, new PosterCompressCallback(this));
    }

    /**
     * Uploads one file through OSSManager with a request id derived from the current role id. The
     * returned handle goes to bindOssCallback, and PosterUploadCallback receives the key and path
     * to carry on.
     */
    final void uploadPosterToOss(String key, String filePath) {
        bindOssCallback(OSSManager.upload(AppApplication.getLoginUserId(), 2, filePath,
                BaseUtils.generateRequestId(AppApplication.getCurrentUserRole(userId).getId()),
                new PosterUploadCallback(this, key, filePath)));
    }

    /**
     * Runs SavePosterPathTask through executeAsyncTask with the same key and path.
     */
    void uploadPosterAsync(String key, String filePath) {
        BaseUtils.executeAsyncTask(new SavePosterPathTask(this, key, filePath));
    }

    /**
     * Builds the edit request from the values checked in onRightClick plus the given poster URL.
     * Replies go to TogetherCreateSuccessListener or TogetherCreateFailListener.
     */
    void updateMate(String filePath) {

        MateUpdateAppParam request = new MateUpdateAppParam(AppApplication.getAccessToken());
        request.setApiMateId(mateInfo.getId());
        request.setApiTitle(title);
        request.setApiAddress(address);
        request.setApiIid(AppApplication.getCurrentUserRole(userId).getInterestId());
        request.setApiRid(AppApplication.getCurrentUserRole(userId).getId());
        request.setApiLeaderName(AppApplication.getCurrentUserRole(userId).getNickname());
        request.setApiLeaderPhone(loaderPhoneInput.getText().toString());
        request.setApiStartTime(startTime);
        request.setApiPoster(filePath);

        // Each group must have a selected icon here, because its tag is cast to int.
        request.setApiCostType((int) costTypeView.getTag());
        request.setApiMateType((int) mateTypeView.getTag());
        request.setApiMateNum((int) mateNumView.getTag());
        StringBuffer sb = new StringBuffer();

        // Only the part before '#' is sent: {"Hiking#12","Camping"} becomes "Hiking,Camping," and
        // the trailing comma is cut below, which relies on at least one tag as onRightClick
        // requires.
        for (int i = 0; i < tags.length; i++) {
            if (tags[i].contains("#")) {
                sb.append(tags[i].split("#")[0]).append(",");
            } else {
                sb.append(tags[i]).append(",");
            }
        }

        sb.setLength(sb.length() - 1);
        request.setApiTags(sb.toString());
        // Introduction text is sent only when blocks exist, built by ArticleWriteActivity.
        if (introArticles != null && introArticles.size() > 0) {
            request.setApiIntroduce(ArticleWriteActivity.buildContent(introArticles, false));
        }

        // A latitude of 0 counts as no new point picked, so the event's stored
        // coordinates are sent again.
        if (lat != 0) {
            request.setApiLat(String.valueOf(lat));
            request.setApiLng(String.valueOf(lng));
        } else {
            request.setApiLat(mateInfo.getLat());
            request.setApiLng(mateInfo.getLng());
        }
        sendRequest(new ApiRequest(request, new TogetherCreateSuccessListener(this, this),
                new TogetherCreateFailListener(this, this)));
    }

    /**
     * Builds a new mate request with dataType 2 and no mate id; nothing is sent if the activity is
     * finishing. Coordinates are sent only when a point was picked. Replies go to
     * TogetherCreateResponseListener or TogetherCreateErrorListener.
     */
    void createMate(String filePath) {
        if (!isFinishing()) {
            MateCreateParam request = new MateCreateParam(AppApplication.getAccessToken());
            request.setApiDataType(2);
            request.setApiTitle(title);
            request.setApiAddress(address);
            request.setApiIid(AppApplication.getCurrentUserRole(userId).getInterestId());
            request.setApiRid(AppApplication.getCurrentUserRole(userId).getId());
            request.setApiLeaderName(AppApplication.getCurrentUserRole(userId).getNickname());
            request.setApiLeaderPhone(loaderPhoneInput.getText().toString());
            request.setApiStartTime(startTime);
            request.setApiPoster(filePath);

            request.setApiCostType((int) costTypeView.getTag());
            request.setApiMateType((int) mateTypeView.getTag());
            request.setApiMateNum((int) mateNumView.getTag());
            StringBuffer sb = new StringBuffer();

            // Same tag joining as in updateMate: suffixes after '#' are dropped and the last comma
            // is removed.
            for (int i = 0; i < tags.length; i++) {
                if (tags[i].contains("#")) {
                    sb.append(tags[i].split("#")[0]).append(",");
                } else {
                    sb.append(tags[i]).append(",");
                }
            }

            sb.setLength(sb.length() - 1);
            request.setApiTags(sb.toString());
            if (introArticles != null && introArticles.size() > 0) {
                request.setApiIntroduce(ArticleWriteActivity.buildContent(introArticles, false));
            }

            if (lat != 0) {
                request.setApiLat(String.valueOf(lat));
                request.setApiLng(String.valueOf(lng));
            }
            sendRequest(new ApiRequest(request, new TogetherCreateResponseListener(this, this),
                    new TogetherCreateErrorListener(this, this)));
        }
    }
}
