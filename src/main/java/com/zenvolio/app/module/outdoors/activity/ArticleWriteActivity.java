/*
 * Edits an ordered list of article blocks (titles, text, images and videos) in a RecyclerView and
 * returns the edited list to the caller. onCreate reads the list from the intent, drops image and
 * video items whose local files are gone, and fills three path-keyed caches with remote URLs and
 * addresses already known. It then appends a trailing kind 4 item. Each add or edit action stores
 * currentIndex and starts another screen, and onActivityResult applies the result at that index.
 * The right button runs uploadAll, which handles pending images, then videos, then calls
 * publishContent. buildContent and parseItems convert between the item list and a JSON list of
 * ArticleContent.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.zenvolio.app.activity.MapShowActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.image.compress.BitmapCompressUtils;
import com.zenvolio.app.module.base.video.thumbnail.VideoThumbnails;
import com.zenvolio.app.module.outdoors.adapter.ArticleWriteAdapter;
import com.zenvolio.app.module.outdoors.adapter.PlaceInfo;
import com.zenvolio.app.module.outdoors.bean.ArticleContent;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description 文章编辑页
 */
public class ArticleWriteActivity extends TopBarActivity {

    /**
     * Wraps the same list instance as items, so changing items and then calling
     * notifyDataSetChanged is enough to refresh the screen. getContentItems is what gets
     * serialized, compared and returned.
     */
    protected ArticleWriteAdapter adapter;
    /**
     * After onCreate the last element is a kind 4 item. Insert paths remove the element at
     * currentIndex only when it is not the adapter's last position, so that trailing item stays.
     */
    private ArrayList<PlaceInfo> items;
    /**
     * Set by uploadAll and cleared by resetUploadState. While it is true, back presses open the
     * exit dialog instead of leaving.
     */
    protected boolean uploading;//是否正在上传

    /**
     * 跳转文章编辑页面
     * @param activity 起始activity
     * @param requestCode 请求码
     * @param navigationLeftText 顶部左侧文字
     * @param navigationTitle 顶部标题
     * @param navigationRightText 顶部右侧文字
     * @param items 资源
     */
    public static void start(Activity activity, int requestCode, String navigationLeftText, String navigationTitle
            , String navigationRightText, ArrayList<PlaceInfo> items) {
        Intent intent = new Intent(activity, ArticleWriteActivity.class);
        // The extra keys written here must match the ones onCreate reads. The "list" key is also
        // the one the result intent uses.
        putExtras(intent, navigationLeftText, navigationTitle, navigationRightText, items);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * putExtras
     * @param intent intent
     * @param navigationLeftText navigationLeftText
     * @param navigationTitle navigationTitle
     * @param navigationRightText navigationRightText
     * @param items items
     */
    protected static void putExtras(Intent intent, String navigationLeftText, String navigationTitle
            , String navigationRightText, ArrayList<PlaceInfo> items) {
        intent.putExtra("navigationLeftText", navigationLeftText);
        intent.putExtra("navigationTitle", navigationTitle);
        intent.putExtra("navigationRightText", navigationRightText);
        intent.putParcelableArrayListExtra("list", items);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_write);
        // A missing extra yields null for each of these texts.
        setTitle(getIntent().getStringExtra("navigationTitle"));
        setLeftText(getIntent().getStringExtra("navigationLeftText"));
        setRightText(getIntent().getStringExtra("navigationRightText"));
        // Stays disabled until refreshRightButton finds content in the adapter.
        setRightViewsEnabled(false);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        items = new ArrayList<>();
        // Must be created before the caches and the loop below, because reverseGeocode and
        // notifyDataSetChanged can be reached from that loop.
        adapter = new ArticleWriteAdapter(this, items);

        recyclerView.setAdapter(adapter);

        // uploadedUrls maps a local media path to its remote URL, placeAddresses maps an image
        // path to "address,lat,lng", and uploadedFilePaths maps a video cover path to its remote
        // cover URL.
        uploadedUrls = new HashMap<>();
        uploadedFilePaths = new HashMap<>();
        placeAddresses = new HashMap<>();

        ArrayList<PlaceInfo> list = getIntent().getParcelableArrayListExtra("list");
        if (list != null && list.size() > 0) {
            boolean notExistFile = false;
            for (PlaceInfo t: list) {
                // item types 2 and 3 are image and video
                if (t.getKind() == 2 || t.getKind() == 3) {
                    boolean currentFileNotExist = false;
                    if (!TextUtils.isEmpty(t.getTag()) && !t.getTag().startsWith("http://")) {
                        File f = new File(t.getTag());
                        if (!f.exists() || f.isDirectory()) {
                            currentFileNotExist = true;
                        } else if (t.getKind() == 3) {
                            f = new File(t.getAddress());
                            if (!f.exists() || f.isDirectory()) {
                                currentFileNotExist = true;
                            }
                        }
                    }
                    // A missing item is left out of items but still raises the flag, so one toast
                    // covers every dropped item.
                    if (currentFileNotExist) {
                        notExistFile = true;
                    } else {
                        // The city field carries the remote URL. Caching it here makes
                        // getItemsOfType treat the item as already uploaded. For example, tag
                        // "/sdcard/a.jpg" with a city URL becomes uploadedUrls["/sdcard/a.jpg"] =
                        // that URL.
                        if ((t.getKind() == 2 || t.getKind() == 3) && !TextUtils.isEmpty(t.getCity()) && !TextUtils.isEmpty(t.getTag())) {
                            uploadedUrls.put(t.getTag(), t.getCity());
                        }
                        if (t.getKind() == 2 && !TextUtils.isEmpty(t.getDistrict()) && !TextUtils.isEmpty(t.getTag())) {
                            // The format is district, latitude and longitude joined by commas. For
                            // example, district "Park" at 30.5, 114.3 gives "Park,30.5,114.3",
                            // which applyImages later splits back apart.
                            placeAddresses.put(t.getTag(), t.getDistrict() + "," + t.getLatitude() + "," + t.getLongitude());
                        }
                        if (t.getKind() == 3 && !TextUtils.isEmpty(t.getUid()) && !TextUtils.isEmpty(t.getAddress())) {
                            // For a video, the uid holds the remote cover URL, keyed by the local
                            // cover path stored in the address field.
                            uploadedFilePaths.put(t.getAddress(), t.getUid());
                        }
                        items.add(t);
                    }
                    // An image that has coordinates but no address text is marked selected and
                    // gets a reverse geocode request to fill in its district.
                    if (t.getKind() == 2 && TextUtils.isEmpty(t.getDistrict())
                            && (t.getLatitude() != 0 || t.getLongitude() != 0)) {
                        t.setSelected(true);
                        adapter.notifyDataSetChanged();
                        reverseGeocode(t);
                    }
                } else {
                    items.add(t);
                }
            }
            // Runs only when an incoming list was present. With no list, the button stays disabled
            // from the earlier call.
            refreshRightButton();
            if (notExistFile) {
                Toast.makeText(this, "部分图片/视频资源失效，已为你移除相应内容", Toast.LENGTH_LONG).show();
            }
        }
        // trailing placeholder item (type 4)
        PlaceInfo t = new PlaceInfo();
        // buildContent skips kind 4, so this item never reaches the JSON or the change check.
        t.setKind(4);
        items.add(t);
        adapter.notifyDataSetChanged();
        // Snapshot for hasChanges. With useImg false, media entries compare by remote URL,
        // address, coordinates, cover URL and duration rather than by local path.
        originalContent = buildContent(adapter.getContentItems(), false);
    }

    /**
     * 取出编辑结果
     * @param intent intent
     * @return 编辑结果
     */
    public static ArrayList<PlaceInfo> getItemsFromIntent(Intent intent) {
        // Returns null when the result intent carries no "list" extra.
        return intent.getParcelableArrayListExtra("list");
    }

    /**
     * Collects items of the given kind that have a tag not yet cached in uploadedUrls. Callers
     * pass 2 or 3, so titles, text and the trailing item never match.
     */
    private ArrayList<PlaceInfo> getItemsOfType(int type) {
        ArrayList<PlaceInfo> rst = new ArrayList<>();
        for (PlaceInfo t: items) {
            if (t.getTag() == null || t.getKind() != type || uploadedUrls.containsKey(t.getTag())) {
                continue;
            }
            rst.add(t);
        }
        return rst;
    }

    private ArrayList<PlaceInfo> getPendingImages() {
        return getItemsOfType(2);
    }

    private ArrayList<PlaceInfo> getPendingVideos() {
        return getItemsOfType(3);
    }

    private boolean hasPendingImages() {
        return getPendingImages().size() > 0;
    }

    private boolean hasPendingVideos() {
        return getPendingVideos().size() > 0;
    }

    /**
     * Reverses the progress display and keep-screen-on flag that uploadAll sets.
     */
    protected void resetUploadState() {
        uploading = false;
        hideProgress();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    protected void onRetryFailed() {
        Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
    }

    protected void onSaveFailed() {
        Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Enables the right button only when the adapter reports content.
     */
    public void refreshRightButton() {
        if (adapter.hasContent()) {
            setRightViewsEnabled(true);
        } else {
            setRightViewsEnabled(false);
        }
    }

    private String originalContent;

    /**
     * TextUtils.equals also treats two nulls as equal, so an article that started empty and is
     * still empty counts as unchanged.
     */
    private boolean hasChanges() {
        String curContent = buildContent(adapter.getContentItems(), false);
        return !TextUtils.equals(curContent, originalContent);
    }

    /**
     * Each call starts at most one stage, in this order: the isImageMissing hook, pending images,
     * pending videos, publish. For example, with two pending images and one pending video, the
     * image stage runs first. When uploadImages finds its list finished, it calls uploadAll again.
     * By then the images are cached in uploadedUrls, so the video stage runs next.
     */
    protected void uploadAll() {
        uploading = true;
        showProgress();
        // Keeps the display on for the whole upload. resetUploadState and onDestroy clear the
        // flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (isImageMissing()) {
            uploadImage();
        } else if (hasPendingImages()) {
            uploadImages(getPendingImages());
        } else if (hasPendingVideos()) {
            uploadVideos(getPendingVideos());
        } else {
            publishContent(adapter.getContentItems());
        }
    }

    /**
     * Returns false here, so the first branch of uploadAll never runs unless a subclass overrides
     * this.
     */
    protected boolean isImageMissing() {
        return false;
    }

    protected void uploadImage() {

    }

    protected void finishWithResult() {
        Intent intent = new Intent();
        // Uses the same "list" key that getItemsFromIntent reads.
        intent.putParcelableArrayListExtra("list", adapter.getContentItems());
        setResult(RESULT_OK, intent);
        finish();
    }

    protected void onImageUploaded(String key, String value) {
        // Passes the key and value to DatabaseSaveTask through BaseUtils.executeAsyncTask instead
        // of running it inline.
        BaseUtils.executeAsyncTask(new DatabaseSaveTask(this, key, value), new Object[0]);
    }

    /**
     * Here publishing only returns the current content items as the result. The argument is not
     * used in this class.
     */
    protected void publishContent(ArrayList<PlaceInfo> items) {
        finishWithResult();
    }

    public void addWords(int position) {
        // Request code 2 inserts a text item at this position when the editor returns.
        currentIndex = position;
        NoteWordsWriteActivity.startEditor(this, 2, ""
                , 0, 6, 600, "输入文字内容", null);
    }

    public void editTitle(int position, String content) {
        // Request code 5 replaces the title text of the item at this position.
        currentIndex = position;
        NoteWordsWriteActivity.startEditor(this, 5, ""
                , 1, 0, 15, null, content);
    }

    /**
     * Shared between the method that starts a screen and onActivityResult, so only one request can
     * be pending at a time.
     */
    private int currentIndex;

    public void addTitle(int position) {
        // Request code 1 inserts a title at this position.
        currentIndex = position;
        NoteWordsWriteActivity.startEditor(this, 1, ""
                , 1, 0, 15, "", null);
    }

    public void editWords(int position, String content) {
        // Request code 6 replaces the text of the item at this position.
        currentIndex = position;
        NoteWordsWriteActivity.startEditor(this, 6, ""
                , 0, 6, 600, null, content);
    }

    public void editImage(int position) {
        currentIndex = position;
        // Request code 7 replaces the image at this position with a single picked image.
        BaseUtils.startImagePicker(this, 7);
    }

    public void onLocationClick(int position) {
        currentIndex = position;
        Intent intent = new Intent(this, MapShowActivity.class);
        // Asks the map screen for coordinates in bd09. Request code 9 writes the chosen place onto
        // the item at this position.
        intent.putExtra("extra_take_bd09", true);
        startActivityForResult(intent, 9);
    }

    public void addImage(int position) {
        currentIndex = position;
        // The limit passed is 100 minus the images already present. For example, with 37 images
        // the picker receives 63. Request code 3 inserts the picks.
        BaseUtils.startMultiImagePicker(this, 100 - adapter.countImages(), 3);
    }

    public void addVideo(int position) {
        currentIndex = position;
        // Request code 4 inserts a video. editVideo uses request code 8 to replace one.
        BaseUtils.startVideoPickerWithMax(this, false, 20, 4);
    }

    public void editVideo(int position) {
        currentIndex = position;
        BaseUtils.startVideoPickerWithMax(this, false, 20, 8);
    }

    /**
     * Filled in onCreate, and read when items are reused or uploaded. They are package-private, so
     * code in the same package can reach them.
     */
    HashMap<String, String> uploadedUrls;
    HashMap<String, String> placeAddresses;
    HashMap<String, String> uploadedFilePaths;

    // Request codes: 1/5 title, 2/6 text, 3/7 images, 4/8 video, 9 location;
    // 5, 6, 7 and 8 replace the item at currentIndex.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
            case 5:
                if (resultCode == RESULT_OK) {
                    String result = NoteWordsWriteActivity.getTextResult(data);
                    if (requestCode == 5) {
                        PlaceInfo placeInfo = items.get(currentIndex);
                        placeInfo.setName(result);
                        adapter.notifyDataSetChanged();
                    } else {
                        // For an insert, the item at currentIndex is removed first unless it is
                        // the adapter's last position, so the new title takes its place.
                        if (currentIndex != adapter.getItemCount() - 1) {
                            items.remove(currentIndex);
                        }
                        adapter.insertTitle(currentIndex, result);
                    }
                    // Runs after every accepted edit. saveDraft does nothing in this class.
                    saveDraft(adapter.getContentItems());
                }
                break;
            case 2:
            case 6:
                if (resultCode == RESULT_OK) {
                    String result = NoteWordsWriteActivity.getTextResult(data);
                    if (requestCode == 6) {
                        PlaceInfo placeInfo = items.get(currentIndex);
                        placeInfo.setName(result);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (currentIndex != adapter.getItemCount() - 1) {
                            items.remove(currentIndex);
                        }
                        adapter.insertWords(currentIndex, result);
                    }
                    saveDraft(adapter.getContentItems());
                }
                break;
            case 3:
            case 7:
                if (resultCode == RESULT_OK) {
                    String[] uris;
                    if (requestCode == 3) {
                        // Multi-pick returns an array of paths. Single-pick is wrapped in a
                        // one-element array so applyImages handles both cases the same way.
                        uris = data.getStringArrayExtra("extra_multiple_images_path");
                    } else {
                        uris = new String[] {data.getStringExtra("extra_single_image_path")};
                    }
                    applyImages(uris, requestCode == 7);
                    saveDraft(adapter.getContentItems());
                }
                break;
            case 4:
            case 8:
                if (resultCode == RESULT_OK) {
                    String path = data.getStringExtra("extra_video_path");
                    // If the picker omits the duration, it defaults to 0.
                    int duition = data.getIntExtra("extra_video_time", 0);
                    applyVideo(path, duition, requestCode == 8);
                    saveDraft(adapter.getContentItems());
                }
                break;

            case 9:
                if (resultCode == RESULT_OK) {
                    String location = data.getStringExtra("location");
                    double lat = data.getDoubleExtra("lat", 0);
                    double lng = data.getDoubleExtra("lng", 0);
                    PlaceInfo placeInfo = items.get(currentIndex);
                    placeInfo.setDistrict(location);
                    // Updates the cache as well, so picking the same image path again restores
                    // this place without a new lookup.
                    placeAddresses.put(placeInfo.getTag(), location + "," + lat + "," + lng);
                    placeInfo.setLatitude(lat);
                    placeInfo.setLongitude(lng);
                    // Clears the selected flag that marked the image as waiting for an address.
                    placeInfo.setSelected(false);
                    adapter.notifyDataSetChanged();
                    saveDraft(adapter.getContentItems());
                }
                break;
            default:
                break;
        }
    }

    /**
     * In replace mode, picking the file already shown does nothing. In insert mode, the item at
     * currentIndex is removed unless it is the last position, matching the title and text paths.
     */
    private void applyVideo(String path, int duition, boolean useCurrentPosition) {
        if (useCurrentPosition) {
            String currentPath = items.get(currentIndex).getTag();
            if (currentPath.equals(path)) {
                return;
            }
        } else {
            if (currentIndex != adapter.getItemCount() - 1) {
                items.remove(currentIndex);
            }
        }
        // Creates a 640x480 mini thumbnail and saves it under the current millisecond time as the
        // cover. The bitmap is recycled once it has been written.
        Bitmap bitmap = VideoThumbnails.createScaledThumbnail(path, 640, 480, MediaStore.Images.Thumbnails.MINI_KIND);
        String cover = BitmapUtils.saveBitmap(String.valueOf(System.currentTimeMillis()), bitmap);
        if (bitmap != null) {
            bitmap.recycle();
        }
        if (useCurrentPosition) {
            PlaceInfo placeInfo = items.get(currentIndex);
            placeInfo.setTag(path);
            // If this path was uploaded earlier, its remote URL is reused. Otherwise the city
            // stays null and the video counts as pending.
            placeInfo.setCity(uploadedUrls.get(path));
            placeInfo.setUid(uploadedFilePaths.get(cover));
            placeInfo.setDistrict(null);
            placeInfo.setAddress(cover);
            // The distance field holds the video duration. buildContent writes it as playTime.
            placeInfo.setDistance(duition);
            adapter.notifyDataSetChanged();
        } else {
            adapter.insertVideo(currentIndex, path, cover, duition);
        }

    }

    /**
     * currentIndex advances once per uri, so a multi-pick fills consecutive positions. For
     * example, starting at 2 with three uris uses positions 2, 3 and 4, and leaves currentIndex at
     * 5.
     */
    private void applyImages(String[] uris, boolean useCurrentPosition) {
        for (String uri: uris) {
            String location = placeAddresses.get(uri);
            double latitude = 0;
            double longitude = 0;
            boolean requestLocation = false;
            float[] points = new float[2];
            if (!TextUtils.isEmpty(location)) {
                // stored as "address,lat,lng"
                String[] ss = location.split(",");
                // "Park,30.5,114.3" gives location "Park", latitude 30.5 and longitude 114.3. An
                // empty first part becomes a null location.
                location = TextUtils.isEmpty(ss[0])? null : ss[0];
                latitude = Double.valueOf(ss[1]);
                longitude = Double.valueOf(ss[2]);
                // A cached entry with a non-empty address skips the later lookup, because that
                // lookup also requires an empty location.
                requestLocation = true;
            } else {
                try {
                    // If the file has no GPS tags, getLatLong leaves the array at zero. An
                    // unreadable file is logged and treated the same way.
                    ExifInterface exif = new ExifInterface(uri);
                    exif.getLatLong(points);
                    EventStats.trackEvent("ArticleWriteActivity", "selected image's latitude " + points[0] + " longitude "+ points[1]);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Both EXIF coordinates must be non-zero to ask for an address.
                requestLocation = points[0] != 0 && points[1] != 0;
            }
            if (useCurrentPosition) {
                PlaceInfo placeInfo = items.get(currentIndex);
                // Re-picking the image already at this position leaves the item untouched and only
                // moves to the next index.
                if (placeInfo.getTag().equals(uri)) {
                    currentIndex++;
                    continue;
                }
                // Cancels any lookup and timer still attached to the replaced image, and removes
                // them from the lists that onDestroy cleans up.
                if (placeInfo.getGeoCoder() != null) {
                    placeInfo.getGeoCoder().destroy();
                    geoCoderPlaces.remove(placeInfo.getGeoCoder());
                    placeInfo.setGeoCoder(null);
                }
                if (placeInfo.getHandler() != null) {
                    placeInfo.getHandler().removeCallbacksAndMessages(null);
                    handlerMap.remove(placeInfo.getHandler());
                    placeInfo.setHandler(null);
                }
                placeInfo.setTag(uri);
                placeInfo.setCity(uploadedUrls.get(uri));
                placeInfo.setDistrict(location);
                placeInfo.setLatitude(latitude);
                placeInfo.setLongitude(longitude);
                // Selected marks an image that is still waiting for its address.
                placeInfo.setSelected(TextUtils.isEmpty(location) && requestLocation);
                adapter.notifyDataSetChanged();
            } else {
                // The item is removed before inserting only when it is a kind 4 item that is not
                // in the last position.
                if (currentIndex != adapter.getItemCount() - 1 && items.get(currentIndex).getKind() == 4) {
                    items.remove(currentIndex);
                }
                adapter.insertImage(currentIndex, uri, location, latitude, longitude
                        , TextUtils.isEmpty(location) && requestLocation);
            }
            // Converts raw GPS coordinates to the map SDK's coordinate system and overwrites the
            // item's latitude and longitude before the reverse lookup.
            if (TextUtils.isEmpty(location) && requestLocation) {
                CoordinateConverter converter = new CoordinateConverter();
                converter.from(CoordinateConverter.CoordType.GPS);
                converter.coord(new LatLng(points[0], points[1]));
                LatLng desLatLng = converter.convert();
                PlaceInfo placeInfo = items.get(currentIndex);
                placeInfo.setLatitude(desLatLng.latitude);
                placeInfo.setLongitude(desLatLng.longitude);
                reverseGeocode(placeInfo);
                currentIndex++;
            }else {
                currentIndex++;
            }
        }
    }

    // Content types are item types + 1: 1 title, 2 text, 3 image, 4 video.
    public static String buildContent(ArrayList<PlaceInfo> items, boolean useImg) {
        // Kind 4 items are skipped. useImg true writes local paths (tag and cover address), and
        // false writes remote values (city and uid). A title "Hi" becomes type 1 with con "Hi". An
        // uploaded image becomes type 3 with its URL and an ext holding the address, latitude and
        // longitude. The method returns null for a null or empty list, and also when only kind 4
        // items remain.
        if (items != null && items.size() >= 1) {
            ArrayList<ArticleContent> list = new ArrayList<>();
            for (PlaceInfo placeInfo : items) {
                if (placeInfo.getKind() == 4) {
                    continue;
                }
                ArticleContent content = new ArticleContent();
                // Kind 0 to 3 becomes type 1 to 4.
                content.setType(placeInfo.getKind() + 1);
                ArticleContent.Content articleContent = new ArticleContent.Content();
                String con = placeInfo.getName();
                switch (content.getType()) {
                    case 3:
                    case 4:
                        if (useImg) {
                            con = placeInfo.getTag();
                        } else {
                            con = placeInfo.getCity();
                        }
                        break;
                }
                articleContent.setCon(con);
                if (content.getType() == 3 || content.getType() == 4) {
                    ArticleContent.Content.Ext ext = new ArticleContent.Content.Ext();
                    if (content.getType() == 3) {
                        ext.setAddress(placeInfo.getDistrict());
                        ext.setLat(placeInfo.getLatitude());
                        ext.setLng(placeInfo.getLongitude());
                    } else {
                        // For video, ext carries the duration and the cover, which is the local
                        // cover path or the remote cover URL depending on useImg.
                        ext.setPlayTime(placeInfo.getDistance());
                        if (useImg) {
                            ext.setImg(placeInfo.getAddress());
                        } else {
                            ext.setImg(placeInfo.getUid());
                        }
                    }
                    articleContent.setExt(ext);
                }
                content.setContent(articleContent);
                list.add(content);
            }
            if (list.size() == 0) {
                return null;
            }
            return JsonUtils.toJson(list);
        }
        return null;
    }

    public static ArrayList<PlaceInfo> parseItems(String content, boolean useImg) {
        // Null or empty input returns null instead of an empty list.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        EventStats.trackEvent("ArticleWriteActivity", "getItemsFromContent, fromDrafts=" + useImg + " content=" + content);
        ArrayList<PlaceInfo> list = new ArrayList<>();
        // ArticleContentListToken supplies the generic list type the JSON is read into.
        ArrayList<ArticleContent> ts = (ArrayList<ArticleContent>) JsonUtils.fromJson(content, new ArticleContentListToken().getType());
        for (ArticleContent articleContent : ts) {
            PlaceInfo placeInfo = new PlaceInfo();
            // Reverses the +1 mapping from buildContent. No kind 4 item is added here; onCreate
            // appends one.
            placeInfo.setKind(articleContent.getType() - 1);
            if (articleContent.getType() == 1 || articleContent.getType() == 2) {
                placeInfo.setName(articleContent.getContent().getCon());
            } else if (articleContent.getType() == 3 || articleContent.getType() == 4) {
                // Mirrors buildContent: useImg true treats con as a local path in tag, and false
                // treats it as a remote URL in city.
                if (useImg) {
                    placeInfo.setTag(articleContent.getContent().getCon());
                } else {
                    placeInfo.setCity(articleContent.getContent().getCon());
                }
                if (articleContent.getType() == 3) {
                    // Media entries are expected to carry an ext object.
                    placeInfo.setDistrict(articleContent.getContent().getExt().getAddress());
                    placeInfo.setLatitude(articleContent.getContent().getExt().getLat());
                    placeInfo.setLongitude(articleContent.getContent().getExt().getLng());
                } else {
                    if (useImg) {
                        placeInfo.setAddress(articleContent.getContent().getExt().getImg());
                    } else {
                        placeInfo.setUid(articleContent.getContent().getExt().getImg());
                    }
                    placeInfo.setDistance(articleContent.getContent().getExt().getPlayTime());
                }
            }
            list.add(placeInfo);
        }
        return list;
    }
    /**
     * Called after every change in onActivityResult. This class does nothing with it.
     */
    protected void saveDraft(ArrayList<PlaceInfo> items) {
        
    }

    /**
     * Both are created lazily by reverseGeocode and walked in onDestroy. applyImages removes
     * entries when an image is replaced.
     */
    ArrayList<Handler> handlerMap;
    HashMap<GeoCoder, PlaceInfo> geoCoderPlaces;
    /**
     * Starts an asynchronous reverse lookup whose callback holds this activity, the GeoCoder, the
     * start time and the point. It also posts GeoCoderCleanupRunnable for this item after 6000 ms.
     * The GeoCoder and Handler are stored on the item so a replacement can cancel them.
     */
    private void reverseGeocode(PlaceInfo placeInfo) {
        long time = System.currentTimeMillis();
        LatLng destLatLng = new LatLng(placeInfo.getLatitude(), placeInfo.getLongitude());
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new ReverseGeoCodeCallback(this, geoCoder, time, destLatLng));
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(destLatLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        placeInfo.setGeoCoder(geoCoder);
        Handler handler = new Handler();
        handler.postDelayed(new GeoCoderCleanupRunnable(this, handler, placeInfo), 6000L);
        placeInfo.setHandler(handler);
        if (handlerMap == null) {
            handlerMap = new ArrayList<>();
        }
        handlerMap.add(handler);
        if (geoCoderPlaces == null) {
            geoCoderPlaces = new HashMap<>();
        }
        geoCoderPlaces.put(geoCoder, placeInfo);
    }

    @Override
    public void onBackPressed() {
        // During an upload the dialog always appears. Otherwise it appears only when confirmation
        // is enabled and the content differs from the snapshot. If neither applies, the current
        // list is returned with RESULT_CANCELED.
        if (uploading) {
            showExitDialog();
        } else if (shouldConfirmDiscard() && hasChanges()) {
            showExitDialog();
        } else {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("list", adapter.getContentItems());
            setResult(RESULT_CANCELED, intent);
            super.onBackPressed();
        }
    }

    @Override
    public void onRightClick() {
        uploadAll();
    }

    /**
     * Returning false lets back leave without the dialog even when the content has changed.
     */
    protected boolean shouldConfirmDiscard() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Destroys every GeoCoder and drops pending Handler posts so no lookup or cleanup runs
        // after the activity is gone.
        if (geoCoderPlaces != null) {
            for (Map.Entry<GeoCoder, PlaceInfo> entry: geoCoderPlaces.entrySet()) {
                entry.getKey().destroy();
            }
        }
        if (handlerMap != null) {
            for (Handler handler: handlerMap) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    protected void showExitDialog() {
        // Both buttons get listeners bound to this activity and dialog.
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitle("是否放弃本次编辑？");
        dialog.addButton("", new ArticleWriteDismissClickListener(this,dialog));
        dialog.addButton("", new ArticleWriteFinishClickListener(this,dialog));
    }

    /**
     * Expects a non-empty list and handles its head only. If both the video and its cover are
     * cached, it copies the two URLs onto the item, drops it, then moves to the next video or back
     * to uploadAll. Otherwise it uploads the cover with type 2, the same type image uploads use,
     * and passes the video path and remaining list to OssUploadProgressCallback.
     */
    void uploadVideos(ArrayList<PlaceInfo> placeInfos) {
        String path  = placeInfos.get(0).getTag();
        String preview = placeInfos.get(0).getAddress();
        if (uploadedUrls.containsKey(path) && uploadedFilePaths.containsKey(preview)) {
            String remoteUrl = uploadedUrls.get(path);
            String coverUrl = uploadedFilePaths.get(preview);
            placeInfos.get(0).setCity(remoteUrl);
            placeInfos.get(0).setUid(coverUrl);
            placeInfos.remove(0);
            if (placeInfos.size() > 0) {
                uploadVideos(placeInfos);
            } else {
                uploadAll();
            }
        } else {
            bindOssCallback(OSSManager.upload(AppApplication.getLoginUserId(), 2
                    , preview
                    , BaseUtils.generateRequestId(AppApplication.getCurrentUserRole(interestId).getId())
                    , new OssUploadProgressCallback(this, path, placeInfos)));
        }
    }

    /**
     * Expects a non-empty list and handles its head the same way. A cached image gets its URL and
     * is dropped. An uncached one is compressed first, and ImageCompressCallback receives the
     * remaining list.
     */
    void uploadImages(ArrayList<PlaceInfo> placeInfos) {
        String uri = placeInfos.get(0).getTag();
        if (uploadedUrls.containsKey(uri)) {
            String remoteUrl = uploadedUrls.get(uri);
            placeInfos.get(0).setCity(remoteUrl);
            placeInfos.remove(0);
            if (placeInfos.size() > 0) {
                uploadImages(placeInfos);
            } else {
                uploadAll();
            }
        } else {
            EventStats.trackEvent("ArticleWriteActivity", "uploadImages path=" + uri);
            BitmapCompressUtils.compressImages(new String[]{uri}, new ImageCompressCallback(this,placeInfos));
        }
    }

    /**
     * Uploads a single file with type 2. OssUploadCallback receives the original uri and the
     * uploaded path so it can match the result to the item.
     */
    void uploadImage(ArrayList<PlaceInfo> placeInfos, String uri, String path) {
        bindOssCallback(OSSManager.upload(AppApplication.getLoginUserId(), 2
                , path
                , BaseUtils.generateRequestId(AppApplication.getCurrentUserRole(interestId).getId())
                ,new OssUploadCallback(this,uri,placeInfos,path)));
    }

    /**
     * Uploads the video file itself with type 3. OssSingleUploadCallback receives the uri, the
     * cover preview and the remaining list.
     */
    void uploadVideo(String path, String uri, String preview, ArrayList<PlaceInfo> placeInfos) {
        bindOssCallback(OSSManager.upload(AppApplication.getLoginUserId(), 3
                , path
                , BaseUtils.generateRequestId(AppApplication.getCurrentUserRole(interestId).getId())
                ,new OssSingleUploadCallback(this,uri,preview,placeInfos)));

    }

}
