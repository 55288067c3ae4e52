/*
 * Shows one page of the image pager: a small preview plus a large image, or a local file from the
 * activity's image items. The arguments supply the position, the large and small path arrays, and
 * several flags. onCreateView wires up the views and tap handlers, and onViewCreated calls
 * loadImageOnce for the current page, on Wi-Fi, or outside just-show mode. For just-show pages,
 * LoadLargeImageRunnable picks a size and calls showImage, which uses Glide on the PhotoView or
 * the subsampling view depending on pixel count. loadImage shows the original image and downloads
 * it when no local copy is recorded; the listener classes reach back into the package-private
 * fields.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.config.ShareAvailability;
import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.chat.activity.ConversationChooseActivity;
import com.zenvolio.app.module.base.image.subscaleview.ImageSource;
import com.zenvolio.app.module.base.image.subscaleview.SubsamplingScaleImageView;
import com.zenvolio.app.network.NetworkUtil;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.CollectAddParam;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app3013.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

/**
 * Fragment to display an image.
 */
public class ImagePagerFragment extends BaseFragment {

    /**
     * Starts true, and the image listeners clear it once a load finishes or fails.
     */
    boolean loading = true;
    private Handler handler;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    PhotoView photoView;
    private PhotoView smallPhotoView;
    ProgressBar progressBar;
    Bitmap bitmap;
    private HttpHandler<File> downloadHandler;
    /**
     * Taken from the just_show argument. When true, the page shows the given paths with
     * tap-to-close and long-press listeners; when false, it shows the activity's picker image
     * items.
     */
    private boolean justShow;
    private boolean canAddToFavorites;
    View smallImageContainer;
    private boolean noLongClick;

    /**
     * Lets loadImageOnce process the arguments at most once per fragment instance.
     */
    private boolean needsLoad = true;
    private boolean isFromOtherChatWorld;
    /**
     * Whether the pager screen's bottom bar was showing when this page was created; a just-show
     * page hides it 500 ms after its load starts.
     */
    boolean bottomBarShown;

    /**
     * Runs after a delay, when the activity may already be gone; a null activity or a missing bar
     * only clears the flag.
     */
    final void hideBottomBar() {
        View bottomBar = getActivity() == null ? null : getActivity().findViewById(R.id.bottomBar);
        if (bottomBar != null) {
            bottomBar.setVisibility(View.GONE);
        }
        bottomBarShown = false;
    }

    /**
     * Static bridges that let the listener classes in this package reach the menu and favorites
     * methods.
     */
    static void callShowOptionsDialog(ImagePagerFragment fragment, String path) {
        fragment.showImageMenu(path);
    }

    static void callAddToFavorites(ImagePagerFragment fragment, String url, long creatorId) {
        fragment.addToFavorites(url, creatorId);
    }

    /**
     * Builds the long-press option list; items are added after the dialog has been shown.
     */
    final void showImageMenu(String path) {
        ListDialog listDialog = new ListDialog()
                .show(getActivity());
        if (path.startsWith("http://")) {
            listDialog.addItem("发送给朋友", new DownloadImageClick(this, path, listDialog));
        }
        if (!isFromOtherChatWorld) {
            // The share item appears only when isShareable returns false for the activity's
            // interest id and the image is not from another chat world.
            if (!ShareAvailability.isShareable(activity
                    .getInterestId())) {
                listDialog.addItem("分享到动态", new ShareImageClick(this, path, listDialog));
            }
        }
        listDialog.addItem("保存到手机", new SaveImageClick(this, path, listDialog));
        if (!isFromOtherChatWorld && canAddToFavorites && path.startsWith("http://")) {
            listDialog.addItem("收藏", new ConfirmClickListener(this, path, listDialog));
        }
        listDialog.getDialog().setOnCancelListener(new CancelListener(this));
    }

    private void loadWithGlide(String path, int w, int h, boolean displayDirectly) {
        DiskCacheStrategy strategy = path.startsWith("file://") ? DiskCacheStrategy.NONE
                : DiskCacheStrategy.ALL;
        Glide.with(this).load(path).asBitmap().diskCacheStrategy(strategy).override(w, h)
                .into(new ImageLoadTarget(this, w, h, displayDirectly));
    }

    /**
     * Sends a collect request of api type 2. Its content is the JSON object {"imageUrl": url}, and
     * the url itself is the unique key.
     */
    private void addToFavorites(String url, long creatorId) {
        CollectAddParam param = new CollectAddParam(AppApplication.getAccessToken());
        param.setApiType(2);
        Map map = new HashMap<>();
        map.put("imageUrl", url);
        param.setApiCollectContent(new JSONObject(map).toString());
        param.setApiCollectCreatorId(creatorId);
        param.setApiUniqKey(url);
        request(new ApiRequest(param, new CollectResponseListener(this, getActivity()),
                new CollectErrorListener(this, getActivity())));
    }

    private void showWithSubsampling(String path, final String sourcePath) {
        String realPath = path.replace("file://", "");
        SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView) rootView
                .findViewById(R.id.sub_image_view);
        subsamplingScaleImageView.setDoubleTapZoomScale(1f);
        subsamplingScaleImageView.setQuickScaleEnabled(true);
        subsamplingScaleImageView.setOnImageEventListener(
                new SubsampleEventListener(this)
        );
        if (justShow) {
            subsamplingScaleImageView.setOnClickListener(new CloseOnClickListener(this));
            if (!noLongClick) {
                subsamplingScaleImageView.setOnLongClickListener(new ImageLongClickListener(this, subsamplingScaleImageView, sourcePath));
            }
        }
        subsamplingScaleImageView.setVisibility(View.VISIBLE);
        subsamplingScaleImageView.setImage(ImageSource.fromPath(realPath));
    }

    /**
     * @param displayDirectly 为 false 时，若进度条已隐藏则淡入显示图片
     */
    final void showImage(String path, String sourcePath, int w, int h, boolean displayDirectly) {
        // Images that fit go to Glide on the PhotoView with the w/h override. Larger local files
        // go to the subsampling view, which ignores w, h and displayDirectly.
        boolean usePhotoView = shouldLoadWithPhotoView(path);
        if (usePhotoView) {
            loadWithGlide(path, w, h, displayDirectly);
        } else {
            showWithSubsampling(path, sourcePath);
        }

    }

    /**
     * Opens the conversation chooser with type 6 and the image path as imageUrl.
     */
    final void openChooser(String path) {
        Intent intent = new Intent(getActivity(), ConversationChooseActivity.class);
        intent.putExtra("type", 6);
        intent.putExtra("imageUrl", path);
        activity.startActivity(intent);
    }

    private boolean shouldLoadWithPhotoView(String path) {
        EventStats.trackEvent("ImagePagerActivity",
                "shouldLoadWithPhotoView path=" + path);
        // Only local images are measured; bounds-only decoding reads the size without allocating
        // pixels. The PhotoView is used when the pixel count is at most 1.5 times the screen's.
        // For example, a 1080x1920 screen (2,073,600 px) gives a limit of 3,110,400, so a
        // 2000x1500 image uses the PhotoView and a 4000x3000 image does not. Remote paths return
        // true.
        if (path.startsWith("file://") || (new File(path).exists())) {
            String realPath = path.replace("file://", "");
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(realPath, options);
            DisplayMetrics displayMetrics = BaseUtils.getDisplayMetrics(getActivity());
            float rate = 1.5f;
            return options.outHeight * options.outWidth <= displayMetrics.widthPixels * displayMetrics.heightPixels * rate;
        }
        return true;
    }

    /**
     * Reads the position and both path arrays from the arguments and logs each to EventStats
     * before loading.
     */
    final void loadImageOnce() {
        if (!needsLoad)
            return;
        needsLoad = false;

        Bundle bundle = getArguments();
        int position = bundle.getInt("position");
        String[] large = bundle.getStringArray("images_path");
        String[] small = bundle.getStringArray("small_images_path");

        if (large == null) {
            EventStats.trackEvent("ImagePagerActivity", "large = null");
        }
        // A null large entry ends the load. A null large array is only logged: just-show pages
        // then load nothing, while picker pages still load their image item.
        if (large != null && large[position] == null) {
            EventStats.trackEvent("ImagePagerActivity", "large[" + position + "] = null");
            return;
        }

        if (small != null) {
            if (small[position] != null) {
                EventStats.trackEvent("ImagePagerActivity", "small = " + small[position]);
            } else {
                EventStats.trackEvent("ImagePagerActivity", "small[" + position + "] = null");
            }
        } else {
            EventStats.trackEvent("ImagePagerActivity", "small = null");
        }
        if (large != null && large[position] != null) {
            EventStats.trackEvent("ImagePagerActivity", "large = " + large[position]);
        } else {
            EventStats.trackEvent("ImagePagerActivity", "large[" + position + "] = null");

        }
        // When the small and large paths are equal, the small entry is set to null so no duplicate
        // preview loads.
        if (small != null && small[position] != null && large != null && large[position] != null) {
            if (small[position].equals(large[position])) {
                small[position] = null;
                EventStats.trackEvent("ImagePagerActivity", "传递的小图和大图地址相同，自动设置小图地址为null，不加载小图");
            }
        }

        if (justShow) {
            if (large != null) {

                // The small preview shows first; ImageLoadTarget or SubsampleEventListener hides
                // its container when the large image arrives.
                if (small != null && small[position] != null) {
                    smallImageContainer.setVisibility(View.VISIBLE);
                    Glide.with(this).load(
                            small[position]
                    ).diskCacheStrategy(DiskCacheStrategy.ALL).into(smallPhotoView);
                }

                View rootView = getView();
                if (rootView != null) {
                    // Posting defers the large load to a later message on the UI thread, where
                    // LoadLargeImageRunnable reads the view sizes.
                    rootView.post(new LoadLargeImageRunnable(this, large, position));
                }

                handler.postDelayed(new DelayedToolbarHide(this), 500);

            }
        } else {
            // Picker mode loads the item's file at this position straight into the PhotoView, with
            // no disk caching.
            ArrayList<ImageItem> imageItemList = ((ImagePagerActivity) getActivity())
                    .getImageItems();
            Glide
                    .with(this)
                    .load(new File(imageItemList.get(position).getPath()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(photoView);
        }
    }


    /**
     * Fades in only when the bar isn't already visible, so repeated calls don't restart the
     * animation.
     */
    public void showProgress() {
        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.startAnimation(fadeInAnimation);
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Starts the fade only when the bar isn't GONE; FadeOutListener sets it to GONE when the
     * animation ends.
     */
    public void hideProgress() {
        if (progressBar.getVisibility() != View.GONE) {
            progressBar.startAnimation(fadeOutAnimation);
            fadeOutAnimation.setAnimationListener(fadeOutListener);
        }
    }

    private Animation.AnimationListener fadeOutListener = new FadeOutListener(this);

    /**
     * Maps the url to its original form. An http: url uses a recorded local copy if one exists and
     * updates the view-original button, otherwise it downloads the file; any other path is shown
     * directly.
     */
    public void loadImage() {
        Bundle bundle = getArguments();
        int position = bundle.getInt("position");
        String[] large = bundle.getStringArray("images_path");
        String sourcePath = large[position];
        final String path = BaseUtils.transformImageUrlToOriginal(sourcePath);
        if (path.startsWith("http:")) {
            //判断是否有它对应的本地文件，如果有就直接显示，如果没有就下载原图
            String localPath = ServerUrlLocalPathHandler.getLocalPathByServerUrl(path);
            if (localPath != null) {
                showImage(localPath, sourcePath, Integer.MIN_VALUE, Integer.MIN_VALUE, true);
                if (getActivity() instanceof ImagePagerActivity) {
                    ((ImagePagerActivity) getActivity()).updateViewOriginalButton(false);
                }
            } else {
                final String saveLocalDir = AppPaths.cacheDir + path.replace("http://", "")
                        .replace("/", "_")
                        .replace(".", "_") + ".ori";

                // A download starts only when none is running, so repeated calls don't start
                // parallel downloads. The two flags are xUtils's autoResume and autoRename.
                if (downloadHandler == null || downloadHandler.isFinished()) {
                    downloadHandler = new HttpUtils().download(path, saveLocalDir, true, false,
                            new ImageDownloadCallback(this, path, sourcePath));
                }
            }
        } else {
            showImage(path, sourcePath, Integer.MIN_VALUE, Integer.MIN_VALUE, true);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with no parent view. sourcePath becomes empty when no large array is given.
        rootView = layoutInflater.inflate(R.layout.fragment_image_pager_display, null);
        handler = new Handler();

        photoView = (PhotoView) rootView.findViewById(R.id.photoView);
        smallPhotoView = (PhotoView) rootView.findViewById(R.id.photoViewSmall);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        smallImageContainer = rootView.findViewById(R.id.rl_small_image);
        initAnimation();


        Bundle bundle = getArguments();
        int position = bundle.getInt("position");
        canAddToFavorites = bundle.getBoolean("can_add_to_favorites");
        noLongClick = bundle.getBoolean("no_long_click");
        isFromOtherChatWorld = bundle.getBoolean("is_from_other_chat_world");
        String[] large = bundle.getStringArray("images_path");
        String sourcePath = large == null ? "" : large[position];

        justShow = bundle.getBoolean("just_show");
        View bottomBar = getActivity().findViewById(R.id.bottomBar);
        bottomBarShown = bottomBar != null && bottomBar.getVisibility() == View.VISIBLE;
        // Just-show pages close on a tap of either PhotoView and, unless no_long_click is set, get
        // long-press listeners for sourcePath.
        if (justShow) {
            photoView.setOnViewTapListener(new PhotoTapFinisher(this));
            smallPhotoView
                    .setOnViewTapListener(new ViewTapFinisher(this));
            if (!noLongClick) {
                smallPhotoView.setOnLongClickListener(new ImageSaveLongClickListener(this, sourcePath));
                photoView.setOnLongClickListener(new ImageSaveLongClickHandler(this, sourcePath));
            }
        }
        return rootView;
    }

    private void initAnimation() {
        fadeInAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.progress_fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.progress_fade_out);
    }

    /**
     * Cancels any pending original-image download when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadHandler != null) {
            downloadHandler.cancel();
        }
    }

    /**
     * Clearing the animation hides the progress bar at once instead of after a fade.
     */
    @Override
    public void onStop() {
        super.onStop();
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        int position = bundle.getInt("position");

        // Loads now for the current page, on Wi-Fi, in picker mode, or when long press is
        // disabled; other just-show pages don't load here.
        if (((ImagePagerActivity) getActivity()).getViewPager().getCurrentItem() == position
                || NetworkUtil.isWifi() || !justShow || noLongClick) {
            loadImageOnce();
        }
    }
}
