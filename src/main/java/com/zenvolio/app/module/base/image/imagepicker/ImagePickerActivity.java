/*
 * Screen for picking one or several images from the MediaStore, with a camera tile, folder
 * filtering, a full-screen preview and optional cropping. Images load on a background task into
 * imageItems, newest first, and are shown by ImageGridAdapter, which also holds the selection as
 * an id-to-path map. Opening the preview sends the selection to ImagePagerActivity as JSON and the
 * item list through PreferenceUtil. Its result either ends the picker or feeds the selection back,
 * after which restoreSelection re-marks the loaded items. Camera shots and crops come back through
 * onActivityResult, and the chosen paths leave through setResult.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app3013.R;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements OnItemClickListener so that one onItemClick serves both the grid and the folder list,
 * which it tells apart by the parent's id.
 */
public class ImagePickerActivity extends TopBarActivity implements
		OnItemClickListener {

	private Button doneButton;
	private TextView folderText;

	// main UI components
	GridView gridView;
	ListView listView;

	// adapters
	ImageGridAdapter imageAdapter;
	FolderAdapter folderAdapter;

	// models
	ArrayList<ImageFolder> folders;
	public ArrayList<ImageItem> imageItems;

	// other
	View touchPanel;
	/**
	 * Checked before toggling the folder list and in finish(). While it is true, those requests
	 * are ignored.
	 */
	boolean animating;

	/**
	 * Output file of the current camera shot. It is saved in onSaveInstanceState so the path
	 * survives if the activity is recreated while the camera app is in front.
	 */
	private String currentImagePath;
	private boolean isMultiple;
	private int maxSelectCount;
    private boolean isCrop;
    private int aspectRatioX;
    private int aspectRatioY;

    /**
     * Makes the first restoreSelection call a no-op, so the initial load starts with nothing
     * marked.
     */
    private boolean initialLoad = true;
    /**
     * JSON string passed to ImagePagerActivity and back. It is replaced only by a
     * RESULT_FIRST_USER preview result and is returned with the final result.
     */
    private String originalData="";
    /**
     * Holds the latest load task; onDestroy cancels it with interruption allowed.
     */
    private AsyncTask loadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_image_picker);
		setTopBarTitle("选择图片");

		isMultiple = getIntent().getBooleanExtra("extra_is_multiple",
				false);
		if (isMultiple) {
			maxSelectCount = getIntent().getIntExtra(
					"extra_multiple_select_max_count", 0);
			// Multi-select needs a positive limit, so a missing or zero extra throws during
			// onCreate.
			if (maxSelectCount <= 0) {
				throw new IllegalArgumentException(
						"Multiple select max count must be > 0.");
			}
		}
		initViews(isMultiple, maxSelectCount);
		// load all images first
		loadBucketImages(null, false);
	}

    @Override
    protected void onDestroy() {
        if(loadTask!=null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    private void initViews(boolean isMultiple, int maxSelectCount) {

        // Crop settings; both aspect ratio values default to 0 when the extras are absent.
        isCrop = getIntent().getBooleanExtra("extra_is_crop",false);
        aspectRatioX = getIntent().getIntExtra("extra_aspect_ratio_x",0);
        aspectRatioY = getIntent().getIntExtra("extra_aspect_ratio_y",0);

		doneButton = (Button) findViewById(R.id.doneBtn);
		folderText = (TextView) findViewById(R.id.folder);

		// The button and label take no clicks themselves; taps land on their parent panels and are
		// handled in onClick.
		doneButton.setClickable(false);
		folderText.setClickable(false);

		findViewById(R.id.doneBtnPanel).setOnClickListener(this);
		findViewById(R.id.folderPanel).setOnClickListener(this);

		gridView = (GridView) findViewById(R.id.gridView);

		imageItems = new ArrayList<ImageItem>();
		imageAdapter = new ImageGridAdapter(this, imageItems);
		gridView.setAdapter(imageAdapter);

		listView = (ListView) findViewById(R.id.listView);

		folders = new ArrayList<ImageFolder>();
		folderAdapter = new FolderAdapter(this, folders, layoutInflater);
		listView.setAdapter(folderAdapter);

		touchPanel = findViewById(R.id.touchPanel);
		touchPanel.setOnClickListener(this);


		// Single mode hides the done panel, because a grid tap opens the preview or crop for one
		// image. Multi mode shows the counter, e.g. 完成 (0/9), and turns on check boxes capped at
		// maxSelectCount.
		if (!isMultiple) {
			findViewById(R.id.doneBtnPanel).setVisibility(View.GONE);
		}else{
			setRightIconVisible(false);
			doneButton.setText("完成 (0/"+maxSelectCount+")");
			imageAdapter.setShowCheckBox(true);
			imageAdapter.setMaxCount(maxSelectCount);
		}

		gridView.setOnItemClickListener(this);
		listView.setOnItemClickListener(this);
	}

	// starts the background load of a bucket's images (all images when bucketId is null)
	final void loadBucketImages(String bucketId, boolean anim) {
        // Each call replaces loadTask, so onDestroy cancels only the most recent load.
        loadTask = new ImageLoadTask(this, anim, bucketId);
        BaseUtils.executeAsyncTask(loadTask, new Object[0]);
	}

    private void clearSelection(ArrayList<ImageItem> items) {
        for (ImageItem item : items) {
            item.setSelected(false);
        }
    }

    /**
    * 还原选择状态
    * */

    private void restoreSelection(ArrayList<ImageItem> items) {
        // The first call only clears the flag; an empty list also returns here, since there is
        // nothing to mark.
        if(initialLoad||items.size()==0){
            initialLoad = false;
            return;
        }
        // Marks are rebuilt from the adapter's id map, so stale flags are cleared first.
        clearSelection(items);

        if(imageAdapter.getSelectedCount()==0) return;

        // The ids are sorted ascending and then copied in reverse, e.g. {5, 9, 3} becomes [9, 5,
        // 3], to match the newest-first order of the items.
        long[] ids = imageAdapter.getSelectedIds();
        Arrays.sort(ids);
        long[] dest = new long[ids.length];
        for (int i = 0; i < ids.length; i++) {
            dest[i] = ids[ids.length-1-i];
        }

        // An item of type 1 is the camera tile (onItemClick launches the camera for it), so the
        // newest photo id is then read from index 1.
        long first;
        if(items.get(0).getType()==1){
            first = items.get(1).getId();
        }else{
            first = items.get(0).getId();
        }

        // both the selected ids and the items are walked in descending id order
        int itemIndex = 0;
        int idIndex = 0;
        // Selected ids newer than every loaded item cannot match and are skipped. For example,
        // with first 8 and dest [9, 5, 3], matching starts at 5.
        if(first<dest[0]){
            while (idIndex<dest.length && dest[idIndex]>first){
                idIndex++;
            }
        }
        boolean modified =false;
        while (idIndex<dest.length){
            // Each lookup resumes one past the previous match, or at the previous stop (a photo
            // older than the id; the camera tile never stops it), so the items are walked once.
            if(modified) {
                itemIndex++;
            }
            modified = false;
            // Trace: items [10, 9, 7, 5, 4] with dest [9, 5, 3] select 9 at index 1 and 5 at index
            // 3; the search for 3 runs off the end, so nothing more is marked.
            for(;itemIndex<items.size();itemIndex++){
                ImageItem item = items.get(itemIndex);
                if (item.getId() == dest[idIndex]) {
                    item.setSelected(true);
                    modified = true;
                    break;
                }
                // A photo older than the sought id means that id is not in this list. The loop
                // stops without advancing, so the next, smaller id starts from this same item.
                if (item.getType() == 0 && item.getId() < dest[idIndex]) {
                    break;
                }
            }
            idIndex++;
        }
    }

	@SuppressWarnings("unchecked")
	final ArrayList<ImageItem> queryImages(String bucketId) {
		ArrayList<ImageItem> allItems = new ArrayList<ImageItem>();
		Cursor cursor = null;
		// A bucket query binds the id as an argument; both queries sort by _ID ascending.
		if(bucketId!=null){
			cursor = getContentResolver().query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { Media.DATA, Media._ID, Media.BUCKET_ID },
					Media.BUCKET_ID + "=?",
					new String[]{bucketId},
					Media._ID);
		}else {
			cursor = getContentResolver().query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { Media.DATA, Media._ID },
					null,
					null,
					Media._ID);
		}

		// A null or empty cursor yields an empty list.
		if (cursor!=null&&cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				ImageItem imageItem = new ImageItem();

				int idIndex = cursor.getColumnIndex(Media._ID);
				int dataIndex = cursor.getColumnIndex(Media.DATA);

				imageItem.setId(cursor.getLong(idIndex));
				imageItem.setPath(cursor.getString(dataIndex));
				// Every queried row becomes a photo of type 0; no camera tile is added here.
				imageItem.setType(0);
				allItems.add(imageItem);
			}
		}
		if (cursor != null) {
			cursor.close();
		}

		// Reversed to newest first, the descending order that restoreSelection relies on.
		Collections.reverse(allItems);

        restoreSelection(allItems);

		return allItems;
	}

	final ArrayList<ImageFolder> queryFolders() {
		ArrayList<ImageFolder> groupedItems = new ArrayList<ImageFolder>();

		// decide which selection to use
		Object selection;
		// From API 17 up, only images wider and taller than 140 pixels count toward the all-images
		// cover and the bucket list.
		if (Build.VERSION.SDK_INT > 16) {
			selection = "width>? and height>?";
		} else {
			selection = null;
		}

		// query
		Cursor cur = getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { Media.DATA, Media._ID, Media.BUCKET_ID },
				(String) selection,
				(selection == null ? null : new String[] { "140",
						"140" }), Media._ID);

		// collect the distinct bucket ids
		if (cur != null && cur.getCount() > 0) {
			ArrayList<String> bucketIds = new ArrayList<String>();
			// Rows are ascending by _ID, so the last row is the newest image. It becomes the cover
			// of the all-images entry, which has a null count and a null bucket id and starts
			// selected.
			cur.moveToLast();

			ImageFolder allFolder = new ImageFolder();
			allFolder.setName("所有图片");
			allFolder.setCount(null);
			allFolder.setSelected(true);
			allFolder.setCoverPath(cur.getString(cur.getColumnIndex(Media.DATA)));


            groupedItems.add(allFolder);

            String bid = cur.getString(cur.getColumnIndex(Media.BUCKET_ID));
			if(!bucketIds.contains(bid)) {
                bucketIds.add(bid);
            }

			// Walking back from newest to oldest records each bucket the first time it is seen, so
			// folders are ordered by their newest image; contains is a linear scan for every row.
			while (cur.moveToPrevious()) {
				bid = cur.getString(cur.getColumnIndex(Media.BUCKET_ID));
				if(!bucketIds.contains(bid)) {
                    bucketIds.add(bid);
                }
			}
			cur.close();

            // Each bucket gets its own query, without the size filter, for its row count, display
            // name and cover, all read from that cursor's last row. A bucket whose query returns
            // no rows is left out.
            for (int i=0;i<bucketIds.size();i++) {
                Cursor cursor = getContentResolver().query(
                        Media.EXTERNAL_CONTENT_URI,
                        new String[]{Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME, Media.DATA},
                        Media.BUCKET_ID + "=" + bucketIds.get(i), null, Media.BUCKET_ID);

                if (cursor != null && cursor.getCount() > 0) {
                    ImageFolder folder = new ImageFolder();
                    folder.setCount(String.valueOf(cursor.getCount()));
                    cursor.moveToLast();
                    folder.setBucketId(cursor.getString(cursor.getColumnIndex(Media.BUCKET_ID)));
                    folder.setName(cursor.getString(cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME)));
                    folder.setCoverPath(cursor.getString(cursor.getColumnIndex(Media.DATA)));
                    groupedItems.add(folder);
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
		} else if (cur != null) {
			cur.close();
		}

		return groupedItems;
	}

	/**
	 * Called with the current selected count. Zero hides the right text; otherwise it is set to
	 * 预览. The done label becomes, e.g., 完成 (2/9).
	 */
	public void onIndexChanged(int count) {
		if(count==0){
			setRightTextVisible(false);
		}else{
			setRightText("预览");
		}
		doneButton.setText("完成 (" + count + "/" + maxSelectCount + ")");
	}

	/**
	 * Any finish request, back press included, is ignored while animating. If the folder list is
	 * open, the request closes the list instead of leaving the screen.
	 */
	@Override
	public void finish() {
		if (!animating) {
			if (listView.getVisibility() == View.VISIBLE) {
				toggleFolderList(null, false);
			} else {
				super.finish();
			}
		}
	}

	@Override
	public void onRightTextClick() {
		// Previews only the selected images. Their paths go in the intent, while the same images,
		// as id/path ImageItems, go to PreferenceUtil under a fixed key flagged by
		// extra_image_data. Request code 1 brings the outcome back to onActivityResult.
		Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putExtra("extra_is_multiple", isMultiple);
		intent.putExtra("extra_images_path", imageAdapter.getSelectedPaths());
		intent.putExtra("extra_page_index", 0);
		intent.putExtra("extra_multiple_select_max_count", maxSelectCount);
		intent.putExtra("extra_selected_image_data",
				JsonUtils.toJson(imageAdapter.getSelected()));
		intent.putExtra("extra_original_image_data", originalData);
		ArrayList<ImageItem> selectedItems = new ArrayList<ImageItem>();
		for (Map.Entry<Long, String> entry : imageAdapter.getSelected().entrySet()) {
			ImageItem item = new ImageItem();
			item.setId(entry.getKey().longValue());
			item.setPath(entry.getValue());
			selectedItems.add(item);
		}
		intent.putExtra("extra_image_data", true);
		PreferenceUtil.putString("image_picker_activity_shared_preferences_image_data",
				JsonUtils.toJson(selectedItems));
		startActivityForResult(intent, 1);
	}

	@Override
	public void onClick(View v) {
		// The superclass handles the top bar's own views first.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.touchPanel:
			if (!animating) {
				toggleFolderList(null, false);
			}
			break;
		case R.id.folderPanel:
			if (!animating) {
				// Opening: the touch panel appears, and loadBucketImages(null, true) runs if the
				// folder adapter is still empty. The list is made INVISIBLE rather than GONE, so
				// it takes part in layout before the posted runnable runs.
				if (listView.getVisibility() == View.GONE) {
					touchPanel.setVisibility(View.VISIBLE);
					if(folderAdapter.isEmpty()) loadBucketImages(null,true);
					listView.setVisibility(View.INVISIBLE);
					listView.post(new ShowBottomBarRunnable(this));
				} else {
					toggleFolderList(null, false);
				}
			}
			break;
		case R.id.doneBtnPanel:
			// An empty selection shows a toast and keeps the picker open; otherwise the selected
			// paths and originalData are returned.
			if(imageAdapter.getSelected().isEmpty()){
				Toast.makeText(this,"你还没有选择图片",Toast.LENGTH_SHORT).show();
				return;
			}
            Intent intent = new Intent().putExtra("extra_multiple_images_path",imageAdapter.getSelectedPaths());
            intent.putExtra("extra_original_image_data", originalData);
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
	}

	private void toggleFolderList(String bucketId, boolean listened) {
		// Slides the list down by its own height while fading it to half opacity over 300 ms.
		// BottomBarHideListener, attached to the set, receives the bucket id and the listened
		// flag.
		ObjectAnimator animator1 = ObjectAnimator.ofFloat(listView,
				"translationY", 0, listView.getHeight());
		ObjectAnimator animator2 = ObjectAnimator.ofFloat(listView, "alpha",
				1f, 0.5f);
		AnimatorSet set = new AnimatorSet();
		set.play(animator1).with(animator2);
		set.setDuration(300);
		set.setInterpolator(new FastOutSlowInInterpolator());
		set.addListener(new BottomBarHideListener(this,listened,bucketId));
		set.start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.listView:
			ImageFolder folder = (ImageFolder) folderAdapter.getItem(position);
            // Tapping the folder that is already selected just closes the list, with no reload.
            if(folder.isSelected()){
                toggleFolderList(null, false);
                return;
            }
			folderText.setText(folder.getName());

			// Exactly one folder stays selected. Its bucket id, null for the all-images entry,
			// goes to toggleFolderList with listened set to true.
			for (int i = 0; i < folderAdapter.getCount(); i++) {
				((ImageFolder) folderAdapter.getItem(i)).setSelected(false);
			}

			folder.setSelected(true);
            folderAdapter.notifyDataSetChanged();

            toggleFolderList(folder.getBucketId(), true);
			break;
		case R.id.gridView:
			ImageItem imageItem = imageAdapter.getImageItem(position);
			// Camera tile: the shot is written to PICTURE_DIR under a Md-Hmmss timestamp, e.g. 7
			// March 14:05:09 gives 37-140509.jpg, and returns under request code 3.
			if (imageItem.getType() == 1) {
				Intent i = new Intent();
				i.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

				currentImagePath = AppPaths.PICTURE_DIR;
				new File(currentImagePath).mkdirs();

				SimpleDateFormat sdf = new SimpleDateFormat("Md-Hmmss");
				String time = sdf.format(System.currentTimeMillis());

				currentImagePath += time + ".jpg";
				i.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(currentImagePath)));
				startActivityForResult(i, 3);
			} else {
                // In crop mode a tap crops the image at once and skips the preview.
                if(isCrop){
                    startCrop(Uri.fromFile(new File(imageItem.getPath())));
                    return;
                }
				Intent i = new Intent(this, ImagePagerActivity.class);
                i.putExtra("extra_is_multiple", isMultiple);
                // Page indexes count photos only, so with the camera tile at position 0, a tap on
                // position 3 opens page 2.
                if(imageAdapter.getImageItem(0).getType()==1){
					i.putExtra("extra_page_index", position-1);
				}else{
					i.putExtra("extra_page_index", position);
				}
                i.putExtra("extra_multiple_select_max_count", maxSelectCount);
                i.putExtra("extra_selected_image_data",
                        JsonUtils.toJson(imageAdapter.getSelected()));
                i.putExtra("extra_original_image_data",originalData);
                // The camera tile is taken out while imageItems is serialized to PreferenceUtil,
                // so the stored list lines up with the page index. It is put back before the pager
                // starts.
                ImageItem camera = null;
                if(imageAdapter.getImageItem(0).getType()==1){
                    camera = imageItems.get(0);
                    imageItems.remove(0);
                }
                i.putExtra("extra_image_data",true);
                PreferenceUtil.putString("image_picker_activity_shared_preferences_image_data",
                        JsonUtils.toJson(imageItems));
                if(camera!=null){
                    imageItems.add(0,camera);
                }
				startActivityForResult(i, 1);
			}
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 3:
			// Camera result: the new file is first scanned into the media store, then cropped or
			// returned, as a one-element array in multi mode or a single path otherwise. A
			// cancelled shot leaves the picker open.
			if (resultCode == RESULT_OK) {
				BaseUtils.scanMediaFile(this,currentImagePath);

                if (isCrop) {
                    startCrop(Uri.fromFile(new File(currentImagePath)));
                    return;
                }

                Intent intent = new Intent();
				if (isMultiple) {
                    intent.putExtra("extra_multiple_images_path", new String[]{currentImagePath});
                    setResult(RESULT_OK, intent);
                } else {
					intent.putExtra("extra_single_image_path",
                            currentImagePath);
					setResult(RESULT_OK, intent);
				}
				finish();
			}
            break;
        case 1://预览
            // RESULT_OK from the preview ends the picker. Any returned selection map replaces the
            // adapter's selection, and its paths are added to the forwarded data.
            if (resultCode == RESULT_OK) {
                String selected = data.getStringExtra(
                        "extra_single_image_path");
                if(selected!=null){
                    data.putExtra("extra_single_image_path",
                            selected);
                }

                selected = data.getStringExtra("extra_selected_image_data");
                if(selected!=null) {
                    Gson gson = new Gson();
                    Type type = new SelectedMapTypeToken(this).getType();
                    LinkedHashMap<Long, String> map = gson.fromJson(selected, type);
                    imageAdapter.setSelected(map);
                    data.putExtra("extra_multiple_images_path",imageAdapter.getSelectedPaths());
                }
                setResult(RESULT_OK, data);
                finish();
            }else if(resultCode == 2){
                String selected = data.getStringExtra("extra_selected_image_data");
                String original = data.getStringExtra("extra_original_image_data");
                Gson gson = new Gson();
                Type type = new SelectedWithOriginalTypeToken(this).getType();
                LinkedHashMap<Long, String> map = gson.fromJson(selected, type);
                imageAdapter.setSelected(map);
                data.putExtra("extra_multiple_images_path",imageAdapter.getSelectedPaths());
                data.putExtra("extra_original_image_data", original);
                setResult(RESULT_OK, data);
                finish();
            }else if(resultCode == RESULT_FIRST_USER){
                String selected = data.getStringExtra("extra_selected_image_data");
                originalData = data.getStringExtra("extra_original_image_data");
                Gson gson = new Gson();
                Type type = new RestoredSelectionTypeToken(this).getType();
                LinkedHashMap<Long, String> map = gson.fromJson(selected, type);
                imageAdapter.setSelected(map);
                restoreSelection(imageItems);
                imageAdapter.notifyDataSetChanged();
                onIndexChanged(imageAdapter.getSelectedCount());
            }
			break;
		case 2:
			// A folder chosen in another screen: its bucket is loaded without animation and its
			// display name is shown.
			if (resultCode == RESULT_OK) {
				String bucketId = data
						.getStringExtra("extra_bucket_id");
				loadBucketImages(bucketId, false);
				folderText.setText(data
						.getStringExtra("extra_bucket_display_name"));
			}
			break;
            // 69 is the request code used by uCrop's start. A successful crop returns its output
            // file path as the single image path; a crop error is only reported to EventStats, and
            // the picker stays open.
            case 69:
                if (resultCode == RESULT_OK) {
                    final Uri resultUri = UCrop.getOutput(data);
                    if(resultUri!=null) {
                        data.putExtra("extra_single_image_path",
                                resultUri.getPath());
                        setResult(RESULT_OK, data);
                        finish();
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    Throwable cropError = UCrop.getError(data);
                    if (cropError != null) {
                        EventStats.trackEvent("ImagePickerActivity","REQUEST_CROP handleCropError: " + cropError);
                    } else {
                        EventStats.trackEvent("ImagePickerActivity","REQUEST_CROP: Unexpected error");
                    }
                }
                break;
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			// Keeps the camera output path across recreation; onRestoreInstanceState reads it back
			// under the same key.
			outState.putString("img_url", currentImagePath);
		}
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		currentImagePath = savedInstanceState.getString("img_url");
	}

    private void startCrop(Uri source){
        // Writes the crop to CROP_DIR under a name made of the current milliseconds with no
        // extension, creating the directory when needed. It uses compression quality 60 and the
        // app's blue for the toolbar, status bar and active widgets.
        File dirs = new File(AppPaths.CROP_DIR);
        if (!dirs.exists() || !dirs.isDirectory())
            dirs.mkdirs();
        UCrop uCrop = UCrop.of(source,
                Uri.fromFile(new File(AppPaths.CROP_DIR, String.valueOf(System.currentTimeMillis()))));
        if (aspectRatioX >= 0 && aspectRatioY >= 0) {
            uCrop.withAspectRatio(aspectRatioX, aspectRatioY);
        }
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(60);
        options.setAllowedGestures(1, 3, 1);
        options.setToolbarColor(ContextCompat.getColor(this, R.color.blue));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.blue));
        options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.blue));
        uCrop.withOptions(options);
        uCrop.start(ImagePickerActivity.this);
    }
}
