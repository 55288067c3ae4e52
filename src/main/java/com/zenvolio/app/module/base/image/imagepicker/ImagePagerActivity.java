/*
 * Shows images in a swipeable pager, either as a plain preview or as a picker step. Preview mode
 * applies when no selected-image JSON is passed; in that mode the top bar is hidden and a
 * page-index label fades in. In picker mode, selectedImages and originalImages map image ids to
 * paths and are kept in step with the current page by onIndexChanged. Every change is written back
 * into the intent as JSON with RESULT_FIRST_USER, and the done button finishes with RESULT_OK.
 * readIntentExtras must run before super.onCreate, because the preview flag decides the theme.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;
import com.zenvolio.app3013.R;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImagePagerActivity extends TopBarActivity {
    ArrayList<ImageItem> imageItems;
    /**
     * showCount counts how many times the index label has been scheduled to appear; a value of 1
     * delays the first appearance.
     */
    int pageIndex, showCount, maxSelectCount;
    String[] imagesPath, smallImagesPath;
    boolean autoHide = true;
    TextView indexView;
    private TextView selectCheckBox;
    /**
     * Maps image id to path; it stays null in preview mode, because no selection JSON is passed
     * then.
     */
    LinkedHashMap<Long, String> selectedImages;
    private LinkedHashMap<Long,String> originalImages;
    boolean isPreviewMode, isFromOtherChatWorld;


    HackyViewPager viewPager;

    boolean canAddToFavorites;
    ImagePagerAdapter pagerAdapter;
    private Button doneButton;

	public boolean noEvent;

    private void readIntentExtras(){
        maxSelectCount = getIntent().getIntExtra("extra_multiple_select_max_count", 0);
        smallImagesPath = getIntent().getStringArrayExtra("extra_small_images_path");
        imagesPath = getIntent().getStringArrayExtra("extra_images_path");
        noEvent = getIntent().getBooleanExtra("extra_no_event", false);

        pageIndex = getIntent().getIntExtra("extra_page_index", 0);
        canAddToFavorites = getIntent().getBooleanExtra("extra_can_add_to_favorites", false);

        // The flag is overwritten only when the key is present; otherwise it keeps its default of
        // false.
        if(getIntent().getExtras().containsKey("extra_is_from_other_chat_world")){
            isFromOtherChatWorld = getIntent().getBooleanExtra("extra_is_from_other_chat_world", false);
        }

        String data = getIntent().getStringExtra("extra_selected_image_data");
        String data1 = getIntent().getStringExtra("extra_original_image_data");
        // A missing selection extra is what switches the activity into preview mode.
        if (data != null) {
            selectedImages = new com.google.gson.Gson().fromJson(data, new PagerSelectedMapTypeToken(this).getType());
        } else {
            isPreviewMode = true;
        }

        // An empty or missing extra yields an empty map, so originalImages is never null after
        // this method.
        if (!TextUtils.isEmpty(data1)) {
            originalImages = new com.google.gson.Gson().fromJson(data1, new OriginalImagesTypeToken(this).getType());
        }else {
        	originalImages =new LinkedHashMap<Long,String>();
        }
        
        // The image list is read from preferences JSON rather than from the intent. If that JSON
        // is empty, imageItems stays null and the title falls back to the length of imagesPath.
        if (getIntent().getBooleanExtra("extra_image_data", false)) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            Type type = new ImageItemListTypeToken(this).getType();
            String json = PreferenceUtil.getString("image_picker_activity_shared_preferences_image_data", "");
            if (!TextUtils.isEmpty(json)) {
                imageItems = gson.fromJson(json, type);
            }
        }
    }

    final void showIndexDelayed() {
        if (indexView == null || indexView.getVisibility() == View.VISIBLE) {
            return;
        }
        // The first appearance waits 600 ms and later ones post immediately; the method returns
        // early if the label is missing or already visible.
        long delayMillis = showCount == 1 ? 600L : 0L;
        indexView.postDelayed(new ShowViewAlphaRunnable(this), delayMillis);
    }

    final void hideIndexAnimated() {
        if (indexView == null || indexView.getVisibility() == View.GONE) {
            return;
        }
        // Fades the label's alpha from 1 to 0 over 300 ms; it returns early if the label is
        // missing or already gone.
        ObjectAnimator animator = ObjectAnimator.ofFloat(indexView, "alpha", new float[]{1.0F, 0.0F});
        animator.setDuration(300L);
        animator.addListener(new ViewHideListener(this));
        animator.start();
    }

    final void updateDoneButton() {
    	// With 2 images selected and a maximum of 9, the button reads "完成 (2/9)".
    	doneButton.setText("完成 (" + selectedImages.size() + "/" + maxSelectCount +")");
    	String json = JsonUtils.toJson(selectedImages);
    	String json1 = JsonUtils.toJson(originalImages);
        // Writing into the activity's own intent keeps both maps in its extras, and
        // RESULT_FIRST_USER hands the current state back even when the user leaves without
        // pressing done.
        Intent data = getIntent().putExtra("extra_selected_image_data", json);
        data.putExtra("extra_original_image_data", json1);
        setResult(RESULT_FIRST_USER, data);
    }

    /**
     * Values below 1000 KB are shown in K, larger ones in M, cut to one decimal. For example, 2048
     * bytes gives "2.0K", while 1,536,000 bytes is 1500 KB, so it becomes 1.46 MB and is shown as
     * "1.4M".
     */
    public static String formatSize(long size) {
        float kiloByte = size / 1024f;
        if (kiloByte < 1000) {
            return formatOneDecimal(kiloByte) + "K";
        }

        float megaByte = kiloByte / 1024;
        return formatOneDecimal(megaByte) + "M";
    }

	/**
	 * Syncs the right icon and the original-image box with whether the page's image id is in each
	 * map; it does nothing in preview mode or when there is no selection.
	 */
	final void onIndexChanged(int newIndex) {
        if (isPreviewMode || null == selectedImages) {
            return;
        }

      //判断是否选中图片
        boolean findItem = false;
        for (Map.Entry<Long, String> entry : selectedImages.entrySet()) {
            if ((imageItems.get(newIndex).getId()==entry.getKey())) {
                findItem = true;
                getRightIcon().setSelected(true);
                break;
            }
        }
        if (!findItem) {
            getRightIcon().setSelected(false);
        }
        
      //判断是否选中原图
        boolean findItem2 = false;
        for (Map.Entry<Long, String> entry : originalImages.entrySet()) {
            if ((imageItems.get(newIndex).getId()==entry.getKey())) {
                findItem2 = true;
                selectCheckBox.setSelected(true);
                break;
            }
        }
        if (!findItem2) {
            selectCheckBox.setSelected(false);
        }        
        // The size is taken from viewPager's current item rather than newIndex, so viewPager must
        // already be assigned before this is called.
        long mFileSize = new File(imageItems.get(viewPager.getCurrentItem()).getPath()).length();
        selectCheckBox.setText("原图（ " + ImagePagerActivity.formatSize(mFileSize) + "）");
    }

    /**
     * Truncates rather than rounds: "1.4648438" has its dot at index 1, so it is cut to "1.4". A
     * string with no dot or at most one decimal digit is returned unchanged.
     */
    private static String formatOneDecimal(float input) {
        String inputStr = String.valueOf(input);
        int length = inputStr.length();
        return (!inputStr.contains(".") || length <= inputStr.indexOf(".")
                + 2) ? inputStr : inputStr.substring(0,
                inputStr.indexOf(".") + 2);
    }

	public void setTitleText(String text) {
		TextView view = (TextView) findViewById(R.id.tv);
		view.setText(text);
		// Clearing the listener stops a plain title from acting as the "查看原图" button.
		view.setOnClickListener(null);
	}
	
	public void updateViewOriginalButton(boolean visibility) {
		TextView view = (TextView) findViewById(R.id.tv);
		String imageUrl = "";
		// Looks for a local copy first under the original-size form of the URL, then under the URL
		// as given; an empty result means no local file was found.
		if (viewPager != null && imagesPath != null) {
			imageUrl = ServerUrlLocalPathHandler.getLocalPathByServerUrl(
							BaseUtils.transformImageUrlToOriginal(imagesPath[viewPager.getCurrentItem()]));
			if (TextUtils.isEmpty(imageUrl)) {
				imageUrl = ServerUrlLocalPathHandler.getLocalPathByServerUrl(imagesPath[viewPager.getCurrentItem()]);
			}
		}
		
		// "查看原图" appears only in preview mode, only when it is requested and only when no local
		// copy exists. Before viewPager is assigned, imageUrl stays empty, so the button shows.
		if (visibility && isPreviewMode && TextUtils.isEmpty(imageUrl)) {
			view.setText("查看原图");
			view.setVisibility(View.VISIBLE);
			view.setOnClickListener(new ImageOptionsClickListener(this));
		} else {
			view.setVisibility(View.GONE);
		}
	}

    /**
     * Only single-select picking finishes here, returning the current image's path with RESULT_OK.
     */
    @Override
    public void onRightClick() {
        if(isPreviewMode){
            return;
        }
        if (getIntent().getBooleanExtra("extra_is_multiple", false)) {
            return;
        }
        String singleImagePath = imageItems.get(viewPager.getCurrentItem()).getPath();
        setResult(Activity.RESULT_OK,getIntent().putExtra("extra_single_image_path", singleImagePath));
        finish();
    }


    public ArrayList<ImageItem> getImageItems() {
        return imageItems;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.doneBtn:
                // An empty selection is refused with a toast, and the activity stays open.
                if (selectedImages.size() == 0) {
                    Toast.makeText(this, "你还没有选择图片", Toast.LENGTH_SHORT).show();
                } else {
                    String json = JsonUtils.toJson(selectedImages);
                    Intent data = getIntent().putExtra("extra_selected_image_data", json);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
                break;
            case R.id.selectCheckBox:
                //选择原图
            	v.setSelected((v.isSelected() ? false : true));
                ImageItem imageItem = imageItems.get(viewPager.getCurrentItem());
                if(v.isSelected()){
                	originalImages.put(imageItem.getId(), imageItem.getPath());
                }else{
                	originalImages.remove(imageItem.getId());
                }
                updateDoneButton();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read first, because isPreviewMode must be known before setTheme and
        // super.onCreate run.
        readIntentExtras();
        if(isPreviewMode) {
            setLeftIconVisible(false);
            setTheme(R.style.FullscreenTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view_pager);

        selectCheckBox = (TextView)findViewById(R.id.selectCheckBox);
        if (isPreviewMode) {
        	setRootFitsSystemWindows(false);
            setTopBarVisible(false);
            updateViewOriginalButton(true);
        }

        // Single-select hides the bottom bar and shows a "确定" text button; multi-select uses a
        // check-box icon instead.
        if (!getIntent().getBooleanExtra("extra_is_multiple", false)) {
            if(!isPreviewMode) {
                setRightText("确定");
            }
            findViewById(R.id.bottomBar).setVisibility(View.GONE);
        } else {
            if(!isPreviewMode) {
                setRightIconResource(R.drawable.skin_check_box_selector3);
            }
        }

        if(null != imageItems) {
            // The title is 1-based, so pageIndex 2 of 5 items reads "3/5".
            setTitle(pageIndex + 1 + "/" + this.imageItems.size());
        }else{
            setTitle(pageIndex + 1 + "/" + this.imagesPath.length);
        }

        if (!isPreviewMode) {
            getRightIcon().setOnClickListener(new PagerSelectClickListener(this));
            selectCheckBox.setOnClickListener(this);
            doneButton = (Button) findViewById(R.id.doneBtn);
            doneButton.setOnClickListener(this);
            updateDoneButton();
        }

        if (isPreviewMode) {
            indexView = (TextView) findViewById(R.id.index);
       		// When a multi-image preview opens on the first page, the label shows "1/n" and
       		// showCount becomes 1, so it appears after 600 ms.
       		if (pageIndex == 0 && this.imagesPath.length != 1) {
       			indexView.setText(pageIndex + 1 + "/" + this.imagesPath.length);
       			showCount++;
       			showIndexDelayed();
       		}
       		// The current showCount is passed by value to a runnable posted 2 s later.
       		int showTemp = showCount;
       		indexView.postDelayed(new PageIndexCheckRunnable(this, showTemp), 2000L);
        }

        // page
        viewPager = (HackyViewPager) findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPageMargin(ScreenUtil.dpToPx(16.0F));
        pagerAdapter = new ImagePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new PagerPageChangeListener(this));
        viewPager.setCurrentItem(pageIndex);
        // Syncs the selection states for the starting page; in preview mode this returns
        // immediately.
        onIndexChanged(pageIndex);

        // Now that viewPager exists, the button is re-evaluated for the first page. It is offered
        // only for paths containing "http", and any exception hides it.
        if (pageIndex == 0 && isPreviewMode) {
            try {
				if (this.imagesPath != null
						&& !TextUtils.isEmpty(this.imagesPath[0])) {
					if (this.imagesPath[0].contains("http")) {
						updateViewOriginalButton(true);
					} else {
						updateViewOriginalButton(false);
					}
				} else {
					updateViewOriginalButton(false);
				}
            } catch (Exception e) {
            	updateViewOriginalButton(false);
            }
        }
        
    }

    @Override
	protected void onResume() {
		super.onResume();
		if (isPreviewMode) {
			// Preview mode reapplies immersive mode on every resume.
			setImmersiveMode();
		}
	}

    // should after setContentView called
    public HackyViewPager getViewPager() {
        return viewPager;
    }
}
