/*
 * Static helpers that launch the app's screens through Intents with named extras, rewrite and
 * measure image URLs on two aliyuncs.com shenzhen hosts, read manifest meta-data and string
 * resources, and show toasts, keyboards and notifications. The class has no fields of its own;
 * shared state lives in the AppApplication context and in PreferenceUtil keys such as
 * "first_login_register" and "is_login_on_other_device". Several launchers are thin wrappers: the
 * image pickers and the fragment crop funnel into startImagePickerInternal, and the list and
 * favourite viewers funnel into viewMultiImageWithFavorite. The URL helpers treat everything from
 * the last "@" on as a suffix that is cut off and, for sized variants, rebuilt.
 */
package com.zenvolio.app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat.Builder;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zenvolio.app.activity.LogoutAlertActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.module.base.barcode.BarcodeCaptureActivity;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.module.base.image.imagepicker.ImagePagerActivity;
import com.zenvolio.app.module.base.image.imagepicker.ImagePickerActivity;
import com.zenvolio.app.module.base.video.activity.HttpVideoPlayActivity;
import com.zenvolio.app.module.base.video.activity.VideoPlayerActivity;
import com.zenvolio.app.module.base.video.videopicker.VideoPickerActivity;
import com.zenvolio.app.network.NetworkUtil;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.websocket.api.MetallicaApi;
import com.zenvolio.app3013.R;

import org.hashids.Hashids;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseUtils {
    /**
     * On API 11 and later the task goes to AsyncTask.THREAD_POOL_EXECUTOR so it can run alongside
     * other tasks instead of queueing behind them on the default serial executor; older platforms
     * only offer execute(). Either way the task passed in is returned, so callers can keep it to
     * cancel later.
     */
    public static <Params, Progress, Result> AsyncTask executeAsyncTask(AsyncTask<Params, Progress, Result> task, Params... params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            return task.execute(params);
        }
    }

    /**
     * Lets callers unbox an optional Boolean without their own null check: null becomes FALSE,
     * while TRUE and FALSE pass through unchanged.
     */
    public static Boolean nullToFalse(Boolean value) {
        if (value == null) {
            return Boolean.FALSE;
        }
        return value;
    }

    /**
     * Substitutes a ZeroNumber for null so callers such as shouldShowInterest can call intValue()
     * on the result without a null check of their own.
     */
    public static Number nonNullNumber(Number value) {
        if (value == null) {
            return new ZeroNumber();
        }
        return value;
    }

    public static String getRegisterParams() {
        // Account type 0 makes buildRegisterParams leave out the regAccountType entry, so the JSON
        // holds only network type, OS version and device model.
        return buildRegisterParams(0);
    }

    /**
     * Converts metres to a kilometre string with one decimal place by truncation, not rounding,
     * and reports anything below 100 m as "0.1". Example: 1999 gives "1.999", the dot sits at
     * index 1, and substring(0, 3) keeps "1.9".
     */
    public static String formatKilometers(double length) {
        String kilometers = "0.1";
        if (length < 100) {
            return kilometers;
        }
        kilometers = String.valueOf(length / 1000);
        try {
            // The cut ends one character past the dot; if substring throws, the unshortened
            // quotient is returned because kilometers already holds it.
            int index = kilometers.indexOf(".");
            kilometers = kilometers.substring(0, index + 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return kilometers;
    }

    /**
     * Collects device details for registration into a map that JsonUtils.toJson serializes:
     * regNetType maps NetworkUtil.getNetworkType codes 1 to "WIFI", 2 to "2G", 3 to "3G", 4 to
     * "4G" and anything else to an empty string; regOsVersion is "Android" followed directly by
     * the release string; regDeviceName is Build.MODEL.
     */
    public static String buildRegisterParams(int accountType) {
        Map<String, String> params = new HashMap<>();

        int netType = NetworkUtil.getNetworkType();
        String networkType;
        switch (netType) {
            case 1:
                networkType = "WIFI";
                break;
            case 2:
                networkType = "2G";
                break;
            case 3:
                networkType = "3G";
                break;
            case 4:
                networkType = "4G";
                break;
            default:
                networkType = "";
                break;
        }
        params.put("regNetType", networkType);

        params.put("regOsVersion", "Android" + Build.VERSION.RELEASE);

        params.put("regDeviceName", Build.MODEL);

        // The account label reuses the networkType variable; regNetType was already put into the
        // map, so reassigning it does not change that entry. Type 1 gives "mobile", 2 "weibo", 3
        // "qq", and any other non-zero value an empty string.
        if (accountType != 0) {
            switch (accountType) {
                case 1:
                    networkType = "mobile";
                    break;

                case 2:
                    networkType = "weibo";
                    break;

                case 3:
                    networkType = "qq";
                    break;

                default:
                    networkType = "";
                    break;
            }
            params.put("regAccountType", networkType);
        }

        return JsonUtils.toJson(params);
    }

    /**
     * Encodes the user id together with the current time in milliseconds using a Hashids encoder
     * with a fixed salt, so calls for the same user in different milliseconds produce different
     * ids.
     */
    public static String generateRequestId(long userId) {
        Hashids idGenerator = new Hashids("finder-android");
        String id = idGenerator.encode(userId, System.currentTimeMillis());
        if (TextUtils.isEmpty(id)) {
            // Fallback when Hashids returns an empty string: the bytes of the decimal user id
            // concatenated with a fresh timestamp are passed to GoodsImage.encode.
            id = GoodsImage.encode((String.valueOf(userId) + String.valueOf(System.currentTimeMillis())).getBytes());
        }
        return id;
    }

    /**
     * 获取应用程序名称
     */
    public static String getAppName(Context context) {
        // Reads the label of this app's own package through PackageManager.getApplicationLabel on
        // its ApplicationInfo.
        String appName = "";
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appName = (String) packageManager.getApplicationLabel(applicationInfo);
        return appName;
    }

    /**
     * Takes sizes in dp and converts both with ScreenUtil.dpToPx before delegating, so one dp
     * request yields more pixels on denser screens; a null URL stays null.
     */
    public static String transformImageUrl(String oldUrl, float width, float height) {
        if (oldUrl == null) {
            return null;
        }
        return transformImageUrlWithSize(oldUrl, ScreenUtil.dpToPx(width), ScreenUtil.dpToPx(height));
    }

    public static String transformImageUrlWithSize(String oldUrl, int width, int height) {
        if (oldUrl == null) {
            return null;
        }
        if (!isFingerOssUrl(oldUrl)) {
            EventStats.trackEvent("transformImageUrl", "not finger url " + oldUrl);
            return oldUrl;
        }
        EventStats.trackEvent("transformImageUrl before", oldUrl);
        String prefix = oldUrl;
        if (oldUrl.contains("@")) {
            // lastIndexOf cuts only at the final "@", so any earlier "@" in the path is kept.
            prefix = oldUrl.substring(0, prefix.lastIndexOf("@"));
        }
        // replaceFirst takes a regex, hence the escaped dot; a URL already on an img-cn host has
        // no match and keeps its host.
        prefix = prefix.replaceFirst("\\.oss-cn", ".img-cn");
        String suffix = "@" + width + "w_" + height + "h_1e_1c_1l_2o_1wh_90Q.jpg";

        String newUrl = prefix + suffix;
        EventStats.trackEvent("transformImageUrl after", newUrl);
        return newUrl;
    }

    /**
     * 把字符串数组拼接起来，加逗号分隔
     *
     * @param array 字符串数组
     * @return 拼接后的字符串
     */
    public static String joinWithComma(String[] array) {
        // Starts as null rather than "" so a null or empty array returns null and the first
        // element gets no leading comma. Elements are joined by string concatenation, so a null
        // element appears as the text "null": {"a", null} gives "a,null".
        String joined = null;
        if (array != null) {
            for (String x : array) {
                if (joined == null) {
                    joined = "" + x;
                } else {
                    joined = joined + "," + x;
                }
            }
        }
        return joined;
    }

    public static void startBarcodeScan(Activity activity) {
        Intent intent = new Intent(activity, BarcodeCaptureActivity.class);

        // When BarcodeCaptureActivity.supportedFormats is null the "SCAN_FORMATS" extra is left
        // out entirely.
        Collection<String> formats = BarcodeCaptureActivity.supportedFormats;
        if (formats != null) {
            StringBuilder sb = new StringBuilder();
            for (String format : formats) {
                // A comma goes before every element except the first, so formats {"A", "B"} become
                // "A,B".
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(format);
            }
            intent.putExtra("SCAN_FORMATS", sb.toString());
        }

        activity.startActivity(intent);
    }

    /**
     * 启动单图片Picker
     *
     * @param activity 当前Activity
     */
    public static void startImagePicker(Activity activity, int requestCode) {
        // Single pick: no multiple selection, no crop, and no count or aspect extras.
        startImagePickerInternal(activity, null, false, false, 0, 0, 0, requestCode);
    }

    /**
     * 启动多图片Picker
     *
     * @param activity 当前Activity
     */
    public static void startMultiImagePicker(Activity activity, int maxSelect, int requestCode) {
        // maxSelect is forwarded only when above 0; otherwise the count extra is left out.
        startImagePickerInternal(activity, null, true, false, maxSelect, 0, 0, requestCode);
    }

    /**
     * 启动单图片裁剪选择器
     *
     * @param activity 当前Activity
     */
    public static void startImageCrop(Activity activity, int aspectX, int aspectY, int requestCode) {
        // Both aspect values must be above 0 for the ratio extras to be sent; with either at 0 the
        // crop picker gets no ratio extras.
        startImagePickerInternal(activity, null, false, true, 0, aspectX, aspectY, requestCode);
    }

    /**
     * 启动指定用户的个人简况页面
     *
     * @param requestCode 请求CODE
     */
    public static void startPersonalProfileForResult(Activity activity, long userId, int requestCode) {
        // The user id goes under "extra_role_id", the same key startPersonalProfile uses, and the
        // result returns to this activity's onActivityResult with requestCode.
        Intent intent = new Intent(activity, PersonalProfileActivity.class);
        intent.putExtra("extra_role_id", userId);
        activity.startActivityForResult(intent, requestCode);
    }

    private static void startImagePickerInternal(Activity activity, Fragment fragment, boolean isMultiImage,
                                                 boolean isCrop, int multiSelectMaxCount, int aspectX, int aspectY, int requestCode) {
        // One of activity and fragment is expected to be non-null: with activity null the
        // fragment's host activity serves as the Intent context. Passing null for both makes
        // fragment.getActivity() throw NullPointerException.
        Intent intent = new Intent(activity == null ? fragment.getActivity() : activity, ImagePickerActivity.class);
        intent.putExtra("extra_is_multiple", isMultiImage);
        intent.putExtra("extra_is_crop", isCrop);
        // Count and aspect extras are added only for positive values, so the picker receives no
        // such key at all rather than a zero.
        if (multiSelectMaxCount > 0) {
            intent.putExtra("extra_multiple_select_max_count", multiSelectMaxCount);
        }
        if (aspectX > 0  && aspectY > 0 ) {
            intent.putExtra("extra_aspect_ratio_x", aspectX);
            intent.putExtra("extra_aspect_ratio_y", aspectY);
        }
        // Whichever caller supplied the context starts the picker, so the result arrives in that
        // activity's or that fragment's onActivityResult.
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public static void playLocalVideo(Activity activity, File videoFile) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        // Only the file's path is passed, so videoFile must be non-null.
        intent.putExtra("extra_local_path", videoFile.getPath());
        activity.startActivity(intent);
    }

    public static void playLocalVideoNoClick(Activity activity, File videoFile, boolean isNoClick) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("extra_local_path", videoFile.getPath());
        // Same launch as playLocalVideo plus the "extra_no_click" flag.
        intent.putExtra("extra_no_click", isNoClick);
        activity.startActivity(intent);
    }

    public static void playVideoWithLength(Activity activity, String url, String thumbUrl, long length, boolean isHiddenShare) {
        // Any URL not starting with "http" (https counts as remote) is treated as a local file
        // path and played through playLocalVideo, which drops the thumbnail, length and share
        // flag; remote URLs carry all three to HttpVideoPlayActivity.
        if (!url.startsWith("http")) playLocalVideo(activity, new File(url));
        else {
            Intent intent = new Intent(activity, HttpVideoPlayActivity.class);
            intent.putExtra("path", url);
            intent.putExtra("thumbUrl", thumbUrl);
            intent.putExtra("video_length", length);
            intent.putExtra("is_hidden_share", isHiddenShare);
            activity.startActivity(intent);
        }
    }

    public static void playVideoWithFavorite(Activity activity, String url, String thumbUrl, boolean canAddToFavorites) {
        // Opens the video through the image pager instead of a player: the video URL is the only
        // small path, the thumbnail the only large path, and the index is 0.
        BaseUtils.viewMultiImageWithFavorite(activity, new String[]{url}, new String[]{thumbUrl}, 0, canAddToFavorites);
    }

    public static void playVideoWithOptions(Activity activity, String url, String thumbUrl, boolean canAddToFavorites, boolean isNoClick) {
        if (!url.startsWith("http")) {
            BaseUtils.playLocalVideo(activity, new File(url));
        } else {
            // Local paths skip this check. For remote URLs a thumbnail is required whenever
            // favourites are allowed, and the exception is thrown before any screen starts.
            if (canAddToFavorites && thumbUrl == null) {
                throw new IllegalArgumentException("when canAddToFavorites is true, thumbUrl must not be null.");
            }
            Intent intent = new Intent(activity, VideoPlayerActivity.class);
            intent.putExtra("extra_url", url);
            intent.putExtra("extra_thumb_url", thumbUrl);
            intent.putExtra("extra_can_collect", canAddToFavorites);
            intent.putExtra("extra_no_click",isNoClick);
            // Only a ChatActivity in a club chat adds the other-chat-world flag; every other
            // caller sends nothing for it.
            if (activity instanceof ChatActivity) {
                ChatActivity chatActivity = (ChatActivity) activity;
                if (chatActivity.isClubChat()) {
                    intent.putExtra("extra_is_from_other_chat_world", true);
                }
            }
            activity.startActivity(intent);
        }

    }

    public static void viewMultiImageFromLists(Activity activity, List<String> smallPaths, List<String> largePaths, int position, boolean canAddToFavorites) {
        // Both lists must be non-null; they are copied into arrays of their own size and handed to
        // viewMultiImageWithFavorite.
        viewMultiImageWithFavorite(activity, smallPaths.toArray(new String[smallPaths.size()]), largePaths.toArray(new String[largePaths.size()]), position, canAddToFavorites);
    }

    public static void startVideoPicker(Activity activity, boolean longDuration, int requestCode) {
        // A size of 0 is still written to "extra_max_pick_size", because startVideoPickerWithMax
        // always puts that extra.
        startVideoPickerWithMax(activity, longDuration, 0, requestCode);
    }

    public static void startVideoPickerWithMax(Activity activity, boolean longDuration, int maxSize, int requestCode) {

        Intent intent = new Intent(activity, VideoPickerActivity.class);
        intent.putExtra("extra_capture_long_duration", longDuration);
        intent.putExtra("extra_max_pick_size", maxSize);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 查看多图
     *
     * @param activity   调用的Activity
     * @param smallPaths 显示的图片路径数组
     * @param largePaths 大图路径
     * @param position   图片的索引坐标
     */
    public static void viewMultiImage(Activity activity, String[] smallPaths, String[] largePaths, int position) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        // smallPaths may be null and is stored as given; the check below runs only when it is
        // present.
        intent.putExtra("extra_small_images_path", smallPaths);
        if (largePaths != null) {
            if (smallPaths != null) {
                for (int i = 0; i < smallPaths.length; i++) {
                    if (smallPaths[i] != null) {
                        if (!smallPaths[i].startsWith("http://")) {
                            EventStats.trackEvent("viewMultiImage", "smallUrls not network url: (position " + i + ") " + smallPaths[i]);
                        }
                    } else {
                        EventStats.trackEvent("viewMultiImage", "smallUrls is null: (position " + i + ") ");
                    }
                }
            }

            intent.putExtra("extra_images_path", largePaths);
            intent.putExtra("extra_page_index", position);
            // This launcher sets "extra_no_event" and sends no favourites flag, unlike
            // viewMultiImageWithFavorite.
            intent.putExtra("extra_no_event", true);
        } else {
            // The throw comes after the Intent is built but before startActivity, so a null
            // largePaths starts nothing.
            throw new IllegalArgumentException("largePaths must not be null.");
        }

        if (activity instanceof ChatActivity) {
            ChatActivity chatActivity = (ChatActivity) activity;
            if (chatActivity.isClubChat()) {
                intent.putExtra("extra_is_from_other_chat_world", true);
            }
        }
        activity.startActivity(intent);
    }

    /**
     * 查看多图，并指定是否可收藏
     *
     * @param activity   调用的Activity
     * @param smallPaths 显示的图片路径数组
     * @param largePaths 大图路径
     * @param position   图片的索引坐标
     */
    public static void viewMultiImageWithFavorite(Activity activity, String[] smallPaths, String[] largePaths, int position, boolean canAddToFavorites) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("extra_small_images_path", smallPaths);
        if (largePaths != null) {
            if (smallPaths != null) {
                for (int i = 0; i < smallPaths.length; i++) {
                    if (smallPaths[i] != null) {
                        if (!smallPaths[i].startsWith("http://")) {
                            EventStats.trackEvent("viewMultiImage", "smallUrls not network url: (position " + i + ") " + smallPaths[i]);
                        }
                    } else {
                        EventStats.trackEvent("viewMultiImage", "smallUrls is null: (position " + i + ") ");
                    }
                }
            }

            intent.putExtra("extra_images_path", largePaths);
            intent.putExtra("extra_page_index", position);
            // The favourites flag takes the place of the "extra_no_event" extra set by
            // viewMultiImage.
            intent.putExtra("extra_can_add_to_favorites", canAddToFavorites);

        } else {
            throw new IllegalArgumentException("largePaths must not be null.");
        }

        if (activity instanceof ChatActivity) {
            ChatActivity chatActivity = (ChatActivity) activity;
            if (chatActivity.isClubChat()) {
                intent.putExtra("extra_is_from_other_chat_world", true);
            }
        }
        activity.startActivity(intent);
    }

    /**
     * 启动指定用户的个人简况页面
     */
    public static void startPersonalProfile(Context context, long uid) {
        // Takes any Context, unlike startPersonalProfileForResult, and expects no result back.
        Intent intent = new Intent(context, PersonalProfileActivity.class);
        intent.putExtra("extra_role_id", uid);
        context.startActivity(intent);
    }

    /**
     * 通过广播方式通知系统扫描文件
     *
     * @param path    文件路径
     */
    public static void scanMediaFile(Context context, String path) {
        // The file URI is built by prefixing the raw path, so the path should be absolute; it is
        // not encoded.
        Uri uri = Uri.parse("file://" + path);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        context.sendBroadcast(intent);
    }

    public static void showToast(Context context, String msg, int duration) {
        // duration goes straight to Toast.makeText, so it should be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        Toast.makeText(context, msg, duration).show();
    }

    /**
     * 启动单图裁剪选择器
     */
    public static void startImageCropFromFragment(Fragment fragment, int aspectX, int aspectY, int requestCode) {
        // Activity is null here, so startImagePickerInternal takes the fragment path and the crop
        // result goes to the fragment.
        startImagePickerInternal(null, fragment, false, true, 0, aspectX, aspectY, requestCode);
    }

    public static void copyToClipboard(String value, String successMsg) {
        // Uses the application context so it works without an Activity; the confirmation goes
        // through showToastShort, which prints and swallows errors.
        ClipboardManager clipboard = (ClipboardManager) AppApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(value);
        BaseUtils.showToastShort(AppApplication.getAppContext(), successMsg);
    }

    public static void showSendResultNotification(boolean isSuccess) {
        NotificationManager notificationManager = (NotificationManager) AppApplication.getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The title is set only as the ticker text; the notification is posted and then cancelled
        // straight away under the same id, -1.
        String notifyTitle = isSuccess ? "发送成功" : "发送失败";
        Builder mBuilder =
                new Builder(AppApplication.getAppContext());
        mBuilder.setSmallIcon(R.drawable.ic_notify).setTicker(notifyTitle);
        Notification notification = mBuilder.build();
        notification.defaults = 16;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(-1, notification);
        notificationManager.cancel(-1);
    }

    public static boolean isFlagSet(long rights, int flag) {
        // Tests bit number flag using the mask 2^flag. Example: flag 3 gives mask 8; rights 10
        // (binary 1010) gives 8 & 10 = 8, so true, while rights 5 (binary 0101) gives 0, so false.
        return ((int) Math.pow(2, flag) & rights) > 0;
    }

    public static boolean isTimeoutExceeded(long now, long lastTime) {
        // The limit is 180,000 ms, three minutes, and the test is strict: a gap of exactly 180,000
        // ms is not exceeded, 180,001 ms is.
        final long HEART_INTERVAL = 180 * 1000;
        if (now - lastTime > HEART_INTERVAL) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 合并用户自身权限与兴趣角色的默认权限，判断第flag位是否设置
     */
    public static boolean hasRoleFlag(UserRole role, int flag) {
        // role and its interest must both be non-null. Example: flag 1 gives mask 2; a role flag
        // of 0 with an interest default of 2 combines to 2, so the result is true.
        return ((int) Math.pow(2, flag) & (role.getFlag() | role.getInterest().getRoleDefaultFlag())) > 0;
    }

    public static boolean isCompressedImageFile(String filePath) {
        // Null is false; otherwise the path must contain AppPaths.compressedImageDir anywhere and
        // end with "_temp". Every outcome is logged to EventStats.
        if (filePath == null) {
            EventStats.trackEvent("BaseUtils", "isCompressedImageFile path=null");
            return false;
        } else if (filePath.contains(AppPaths.compressedImageDir) && filePath.endsWith("_temp")) {
            EventStats.trackEvent("BaseUtils", "isCompressedImageFile path=" + filePath + ", isCompressedImageFile=true");
            return true;
        } else {
            EventStats.trackEvent("BaseUtils", "isCompressedImageFile path=" + filePath + ", isCompressedImageFile=false");
            return false;
        }
    }

    public static String getUserAgent() {
        PackageInfo info = AppInfo.getPackageInfo(AppApplication.getAppContext());
        // Produces "android/<versionName>/<versionCode>/<company_identifier>/<company interest
        // id>/<channel>", six fields with no trailing slash. A missing interest id shows as 0; the
        // channel part is empty when its lookup fails, or "null" when the key is absent.
        StringBuilder sb = new StringBuilder();
        sb.append("android").append("/");
        sb.append(info.versionName).append("/");
        sb.append(info.versionCode).append("/");
        sb.append(AppApplication.getAppContext().getString(R.string.company_identifier)).append("/");
        sb.append(getCompanyInterestId(AppApplication.getAppContext())).append("/");
        sb.append(getUmengChannel(AppApplication.getAppContext()));
        return sb.toString();
    }

    /**
     * Same rewriting as transformImageUrlWithSize, but with pixel sizes taken directly and a
     * shorter fixed remainder after "@<dstWidth>w_<dstHeight>h_"; URLs that are not on the OSS
     * hosts come back unchanged.
     */
    public static String transformImageUrlWithCenterInside(String oldUrl, int dstWidth, int dstHeight) {
        if (oldUrl == null) {
            return null;
        }
        if (!isFingerOssUrl(oldUrl)) {
            EventStats.trackEvent("transformImageUrlWithCenterInside", "not finger url " + oldUrl);
            return oldUrl;
        }
        EventStats.trackEvent("transformImageUrlWithCenterInside before", oldUrl);
        String prefix = oldUrl;
        if (oldUrl.contains("@")) {
            prefix = oldUrl.substring(0, prefix.lastIndexOf("@"));
        }
        prefix = prefix.replaceFirst("\\.oss-cn", ".img-cn");
        String suffix = "@" + dstWidth + "w_" + dstHeight + "h_1l_2o_1wh_90Q.jpg";

        String newUrl = prefix + suffix;
        EventStats.trackEvent("transformImageUrlWithCenterInside after", newUrl);
        return newUrl;
    }

    /**
     * 隐藏软件盘
     */
    public static void hideSoftInput(Activity activity) {
        // Any exception from the service lookup or the hide call is printed and ignored.
        try {
            final InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                View rootView = activity.getCurrentFocus();

                // Hides only when a view has focus and the input method is active for it.
                // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
                if (rootView != null && imm.isActive(rootView)) {
                    imm.hideSoftInputFromWindow(rootView.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void playVideoByFormat(Activity activity, String url, String thumbUrl, long videoLength, boolean canAddToFavorites) {


        // Same local-path rule as the other play methods: without an "http" prefix the string is
        // treated as a file path.
        if (!url.startsWith("http")) BaseUtils.playLocalVideo(activity, new File(url));
        else {
            // Checked before the format branch, so it covers every remote URL, m3u8 included.
            if (canAddToFavorites && thumbUrl == null) {
                throw new IllegalArgumentException("when canAddToFavorites is true, thumbUrl must not be null.");
            }
            // URLs ending in "m3u8" go to HttpVideoPlayActivity with path, thumbnail and length;
            // all other remote URLs go to VideoPlayerActivity with the favourites flag and the
            // club-chat marker.
            if (url.endsWith("m3u8")) {
                Intent intent = new Intent(activity, HttpVideoPlayActivity.class);
                intent.putExtra("path", url);
                intent.putExtra("thumbUrl", thumbUrl);
                intent.putExtra("video_length", videoLength);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                intent.putExtra("extra_url", url);
                // Both players receive the length under "video_length".
                intent.putExtra("video_length", videoLength);
                intent.putExtra("extra_thumb_url", thumbUrl);
                intent.putExtra("extra_can_collect", canAddToFavorites);
                if (activity instanceof ChatActivity) {
                    ChatActivity chatActivity = (ChatActivity) activity;
                    if (chatActivity.isClubChat()) {
                        intent.putExtra("extra_is_from_other_chat_world", true);
                    }
                }
                activity.startActivity(intent);
            }
        }
    }

    public static boolean hasCompanyIdentifier(Context context) {
        try {
            // True only when the manifest meta-data holds a non-empty "Company_Identifier"; any
            // exception, including one from a missing meta-data bundle, is printed and yields
            // false.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null) {
                String companyIdentifier = info.metaData.getString("Company_Identifier");
                if (!TextUtils.isEmpty(companyIdentifier)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void showToastShort(Context context, String msg) {
        try {
            // Errors from creating or showing the toast are printed, not rethrown, so callers need
            // no guard.
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isFingerOssUrl(String url) {
        // String.matches must cover the whole string, so each pattern is wrapped in ".*" to find
        // the host anywhere; the escaped dots make only the literal hosts qualify. url must be
        // non-null, which is why the transform methods test for null first.
        return url.matches(".*\\.oss-cn-shenzhen\\.aliyuncs\\.com.*") || url.matches(".*\\.img-cn-shenzhen\\.aliyuncs\\.com.*");
    }

    public static boolean shouldShowInterest(long interestId) {
        // When the manifest's company interest id is 1000 and the user holds more than one role,
        // the answer is false whatever the interest.
        if(BaseUtils.getCompanyInterestId(AppApplication.getAppContext()) == 1000 && AppApplication.getRoles().size() >1){
            return false;
        }
        // Otherwise true only when the interest's show type is 0; nonNullNumber keeps a null show
        // type from failing on intValue. getCurrentUserRole must return a role for interestId.
        if (0 == BaseUtils.nonNullNumber(AppApplication.getCurrentUserRole(interestId).getInterest().getShowType()).intValue()) {
            return true;
        }
        return false;
    }

    public static String getUmengChannel(Context context) {
        // Starts as "" so a failed lookup returns an empty string; an absent key returns the null
        // that Bundle.getString gives instead.
        String umengChannel = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            umengChannel = info.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return umengChannel;
    }

    public static void saveFirstLoginTime(long currentTime) {
        // 仅在尚未记录时保存首次登录时间
        if(PreferenceUtil.getLong("first_login_register",0)==0){
            PreferenceUtil.putLong("first_login_register", currentTime);
        }
    }

    /**
     * 显示软件盘
     */
    public static void showSoftInput(Activity activity) {
        try {
            final InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                View rootView = activity.getCurrentFocus();
                // Needs a focused view; with none, nothing is shown.
                if (rootView != null) {
                    // showSoftInput only shows, so calling this while the keyboard is already up
                    // leaves it up.
                    imm.showSoftInputFromInputMethod(rootView.getWindowToken(), 0);
                    imm.showSoftInput(rootView, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToastTop(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Placed 150 dp below the top, converted with ScreenUtil.dpToPx so the gap has the same
        // physical size on every density.
        toast.setGravity(Gravity.TOP, 0, ScreenUtil.dpToPx(150.0F));
        toast.show();
    }

    public static boolean isExternalStorageMounted() {
        // Only the fully mounted state counts; states such as read-only mounted return false.
        return Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState());
    }

    public static int[] getWidthHeightFromPath(String path) {
        // Three sources: an empty path gives null, an http URL is read from its OSS suffix or
        // name, and anything else is measured as a local file.
        if (TextUtils.isEmpty(path)) {
            EventStats.trackEvent("BaseUtils", "getWidthHeightFromPath path is empty, return null");
            return null;
        } else {
            int[] widthHeight = new int[2];
            if (path.startsWith("http")) {
                // Remote URLs that are not on the OSS hosts return null.
                if (!isFingerOssUrl(path)) {
                    EventStats.trackEvent("BaseUtils", "getWidthHeightFromPath is not finger ufl, return null");
                    return null;
                } else {
                    if (path.contains("@")) {
                        // Only the text after the last "@" is searched.
                        String query = path.substring(path.lastIndexOf("@") + 1);
                        String widthString = null;
                        Pattern patt = Pattern.compile("[0-9]+w");
                        Matcher matcher = patt.matcher(query);
                        // The loop keeps the last match, not the first: a query of "200w_300h.jpg"
                        // gives "200w" here and "300h" below.
                        while (matcher.find()) {
                            widthString = matcher.group();
                        }

                        if (widthString == null) {
                            EventStats.trackEvent("BaseUtils", "getWidthHeightFromPath width not found, return null");
                            return null;
                        }

                        // After the letter is stripped only digits remain; a digit run too long
                        // for int throws NumberFormatException.
                        widthHeight[0] = Integer.valueOf(widthString.replace("w", ""));

                        String heightString = null;
                        patt = Pattern.compile("[0-9]+h");
                        matcher = patt.matcher(query);
                        while (matcher.find()) {
                            heightString = matcher.group();
                        }

                        if (heightString == null) {
                            EventStats.trackEvent("BaseUtils", "getWidthHeightFromPath height not found, return null");
                            return null;
                        }

                        widthHeight[1] = Integer.valueOf(heightString.replace("h", ""));
                    } else {
                        // Without "@", the size must sit at the very end as ".<width>x<height>": a
                        // path ending ".640x480" splits into ".640" and "480", and dropping the
                        // dot gives 640 and 480.
                        Pattern patt = Pattern.compile("\\.[0-9]+x[0-9]+$");
                        Matcher matcher = patt.matcher(path);
                        if (matcher.find()) {
                            String tmp = matcher.group(0);
                            String[] ary = tmp.split("x");
                            widthHeight[0] = Integer.valueOf(ary[0].substring(1));
                            widthHeight[1] = Integer.valueOf(ary[1]);
                        } else {
                            EventStats.trackEvent("BaseUtils", "getWidthHeightFromPath width/height not found, return null");
                            return null;
                        }
                    }

                    EventStats.trackEvent("BaseUtils", "getWidthHeightFromPath, from finger service, width=" + widthHeight[0] + ", height=" + widthHeight[1]);
                    return widthHeight;
                }
            } else {
                File file = new File(path);
                if (file.exists()) {


                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inJustDecodeBounds makes decodeFile read only the header and fill outWidth
                    // and outHeight without allocating pixels; if decoding fails both are set to
                    // -1.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    int width = options.outWidth;
                    int height = options.outHeight;

                    int degree = ImageRotationUtils.getRotation(Uri.fromFile(file));
                    // A 90 or 270 degree rotation swaps the pair, so a 4000x3000 file rotated by
                    // 90 reports width 3000 and height 4000.
                    if (degree == 90 || degree == 270) {
                        widthHeight[0] = height;
                        widthHeight[1] = width;
                    } else {
                        widthHeight[0] = width;
                        widthHeight[1] = height;
                        EventStats.trackEvent("BaseUtils", "getWidthHeightFromPath, from local file, width=" + widthHeight[0] + ", height=" + widthHeight[1]);
                    }
                    return widthHeight;
                } else {
                    // A local path that does not exist gives null without a log entry.
                    return null;
                }
            }
        }
    }

    public static int getCompanyType(Context context) {
        String companyTypeString = context.getString(R.string.company_type);
        // An empty resource gives 0; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(companyTypeString)) {
            return 0;
        } else {
            return Integer.parseInt(companyTypeString);
        }
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills a fresh DisplayMetrics from the activity's default display.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static String transformImageUrlToOriginal(String oldUrl) {
        if (oldUrl == null) {
            return null;
        }
        if (!isFingerOssUrl(oldUrl)) {
            EventStats.trackEvent("transformImageUrlToOriginal", "not finger url " + oldUrl);
            return oldUrl;
        }

        EventStats.trackEvent("transformImageUrlToOriginal before", oldUrl);

        String prefix = oldUrl;
        // Only the final "@" suffix is removed; the host is not switched back, so an img-cn URL
        // stays on img-cn.
        if (oldUrl.contains("@")) {
            prefix = oldUrl.substring(0, prefix.lastIndexOf("@"));
        }

        String newUrl = prefix;
        EventStats.trackEvent("transformImageUrlToOriginal after", newUrl);
        return newUrl;
    }

    public static void checkLoginOnOtherDevice() {

        // In the background only a preference flag is stored; in the foreground the flag is
        // cleared and the logout alert starts at once.
        if (isAppInBackground(AppApplication.getAppContext())) {
            PreferenceUtil.putBoolean("is_login_on_other_device", true);
        } else {
            PreferenceUtil.putBoolean("is_login_on_other_device", false);
            // FLAG_ACTIVITY_NEW_TASK is required because the application context, not an Activity,
            // starts the screen.
            AppApplication.getAppContext().startActivity(new Intent(AppApplication.getAppContext(), LogoutAlertActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void showToastCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static long getCompanyInterestId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null) {
                // The manifest's number comes as an Integer, which getString would read as null.
                Object companyId = info.metaData.get("Company_InterestId");
                String companyIdString = companyId == null ? null : String.valueOf(companyId);
                if (!TextUtils.isEmpty(companyIdString)) {
                    // A value that is not a valid long throws here, gets caught below, and the
                    // method returns 0, as it does for missing meta-data.
                    return Long.parseLong(companyIdString);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String urlEncode(String str) {
        try {
            // URLEncoder turns a space into "+" and reserved characters into %XX: "a b&c" becomes
            // "a+b%26c". Java always supports UTF-8, so the unencoded fallback is not expected;
            // str must be non-null.
            str = URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return str;
    }

    public static void closeAllConnections() {
        // Closes every client held by MetallicaApi first, then starts the login or guide flow for
        // the role tied to the cached interest id.
        MetallicaApi.Instance().closeAllClient();
        AppApplication.startLoginOrGuide(AppApplication.getAppContext(), AppApplication.getCurrentUserRole(AppApplication.getCachedInterestId()), false);
    }

    public static void callPhone(Context context, String phoneNumber) {
        // ACTION_CALL places the call directly, without a dialer step, and needs the CALL_PHONE
        // permission; the number is appended to "tel:" unencoded.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    public static String getWeiboAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null) {
                // Returns the "Weibo_Appkey" meta-data value; null when the key is absent or the
                // lookup throws.
                return info.metaData.getString("Weibo_Appkey");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void deleteCompressedImageFile(String filePath) {
        // Refuses any path isCompressedImageFile rejects, so only "_temp" files under the
        // compressed image directory can be deleted.
        if (!BaseUtils.isCompressedImageFile(filePath)) {
            EventStats.trackEvent("BaseUtils", "deleteFileIfIsCompressedImageFile failure, cause file is not a compressed image file");
        } else {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();

                EventStats.trackEvent("BaseUtils", "deleteFileIfIsCompressedImageFile success path=" + filePath);
            } else {
                EventStats.trackEvent("BaseUtils", "deleteFileIfIsCompressedImageFile failure, cause file not exists, path=" + filePath);
            }
        }
    }

    public static String getWeixinAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null) {
                // Same lookup as getWeiboAppKey, for the "Weixin_Appkey" key.
                return info.metaData.getString("Weixin_Appkey");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isSingleLetter(String str){
        // matches needs the whole string, so exactly one ASCII letter passes: "a" is true, "ab"
        // and "1" are false, and null throws.
        return str.matches("[a-zA-Z]");
    }



    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's "status_bar_height" dimen by name and returns 0 when the id is
        // not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static boolean isAppInForeground(Context context) {
        // Plain negation, so a process that is not found counts as foreground.
        return !isAppInBackground(context);
    }

    public static boolean isAppInBackground(Context context) {
        // Finds this app's process by package name. Only IMPORTANCE_BACKGROUND counts as
        // background, so levels such as visible or service count as foreground, and if no process
        // matches the result is false.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                return appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
            }
        }
        return false;
    }

}
