/*
 * Lists the device's image folders and returns the user's choice to the caller. The list starts
 * empty when the activity is created, and loadFolders hands a FolderLoadTask to
 * BaseUtils.executeAsyncTask. buildFolderList queries the external MediaStore images. It puts an
 * "all images" entry first, then adds one entry per distinct bucket with its image count, display
 * name and cover path. When a row is tapped, the result intent carries the display name, plus the
 * bucket id for every row except the first.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片文件夹列表界面
 */
public class ImageFolderActivity extends TopBarActivity implements AdapterView.OnItemClickListener {

   
    /**
     * Backs the adapter; it starts empty in onCreate and is indexed directly by list position in
     * onItemClick.
     */
    ArrayList<ImageFolder> folders;
    FolderAdapter folderAdapter;
    /**
     * Held so onDestroy can cancel it; it is assigned in onCreate, so it is non-null by the time
     * onDestroy runs.
     */
    private AsyncTask loadTask;


    private void loadFolders() {
        loadTask = new FolderLoadTask(this);
        BaseUtils.executeAsyncTask(loadTask);
    }

    /**
     * 按 BucketId 生成图片文件夹列表，第一项为所有图片
     */
    final ArrayList<ImageFolder> buildFolderList() {
        ArrayList<ImageFolder> folderList = new ArrayList<>();
       
        String[] IMAGE_PROJECTION = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID};


        // No selection filter is applied. Rows are sorted ascending by _ID, so the last row is the
        // image with the highest _ID.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION, null, null == null ? null : new String[]{"140", "140"}, MediaStore.Images.Media._ID);


        // If the query returns null or no rows, the returned list is empty and contains no "all
        // images" entry.
        if (cursor != null && cursor.getCount() > 0) {

            List<String> BucketIdlist = new ArrayList<>();

            //第一个选项显示所有图片
            cursor.moveToLast();
            ImageFolder everythingFolder = new ImageFolder();
            everythingFolder.setName("所有图片");
            // The "all images" entry gets a null count and no bucket id; its cover is the
            // highest-_ID image.
            everythingFolder.setCount(null);
            everythingFolder.setCoverPath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
            folderList.add(everythingFolder);

            //第一个图片的BucketId
            String BucketId_first;
            BucketId_first = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
            if (!BucketIdlist.contains(BucketId_first)) {
                BucketIdlist.add(BucketId_first);
            }

            // Walking backwards from the last row records each bucket id at its highest-_ID image.
            // The folders therefore follow that order: a bucket holding _ID 90 comes before one
            // whose newest image is _ID 40.
            while (cursor.moveToPrevious()) {
                String BucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                if (!BucketIdlist.contains(BucketId)) {
                    BucketIdlist.add(BucketId);
                }
            }
            cursor.close();

            //选择每一个BucketId中的封面路径
            for (int i = 0; i < BucketIdlist.size(); i++) {
                String[] new_IMAGE_PROJECTION = {
                        MediaStore.Images.Media.BUCKET_ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.DATA};

                // Each bucket is queried again on its own; the row count of that query becomes the
                // folder's image count.
                String selection = MediaStore.Images.Media.BUCKET_ID + "=" + BucketIdlist.get(i);


                Cursor new_cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new_IMAGE_PROJECTION, selection, null, MediaStore.Images.Media.BUCKET_ID);

                // Buckets whose second query returns no rows are skipped, but the cursor is still
                // closed.
                if (new_cursor != null && new_cursor.getCount() > 0) {
                    ImageFolder folder = new ImageFolder();

                    folder.setCount(String.valueOf(new_cursor.getCount()));

                    //第一个封面
                    new_cursor.moveToLast();
                    folder.setBucketId(new_cursor.getString(new_cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)));
                    folder.setName(new_cursor.getString(new_cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
                    folder.setCoverPath(new_cursor.getString(new_cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                    folderList.add(folder);
                    new_cursor.close();
                } else if (new_cursor != null) {
                    new_cursor.close();
                }

            }
        } else if (cursor != null) {
            cursor.close();
        }
        return folderList;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_folder);
        setTitle("图片范围");
        ListView lv = (ListView) findViewById(R.id.listView);
        folders = new ArrayList<>();
        folderAdapter = new FolderAdapter(this, folders, layoutInflater);
        lv.setAdapter(folderAdapter);
        lv.setOnItemClickListener(this);
        loadFolders();
    }

    @Override
    protected void onDestroy() {
        loadTask.cancel(true);
        super.onDestroy();
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // Position 0 is the "all images" entry, which has no bucket id. Tapping it returns only
        // the name "所有图片", while position 3 returns both the bucket id and the name of folders[3].
        if(position!=0) {
            data.putExtra("extra_bucket_id", folders.get(position).getBucketId());
        }
        data.putExtra("extra_bucket_display_name",folders.get(position).getName());
        setResult(Activity.RESULT_OK, data);
        finish();	
	}
	
}
