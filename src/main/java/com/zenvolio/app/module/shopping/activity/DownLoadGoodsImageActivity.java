/*
 * Shows a grid of one goods item's images, lets the user pick some and saves the picked ones to
 * the device. onCreate reads the role, interest and goods ids from the intent and sends the
 * image-list request at once, with the adapter starting empty. The right top-bar button selects or
 * clears every item, and the download button starts one save per selected item. Each save shares
 * one pending list that local items remove themselves from directly, while remote items hand it to
 * DownLoadGoodsImageCallback; the save-path dialog appears once that list is empty. Started HTTP
 * handlers are kept so onDestroy can cancel them.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.business.DownLoadImagesParam;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownLoadGoodsImageActivity extends TopBarActivity implements AdapterView.OnItemClickListener {

    TextButtonsDialog alertDialog;

    HttpHandler<File> downloadRequest;

    /**
     * Every handler started by downloadImage is added here, so onDestroy can cancel all of them
     * and not only the last one held in downloadRequest.
     */
    List<HttpHandler> downloadRequests = new ArrayList<>();

    private long interestId;
    private long roleId;
    long goodsId;
    DownLoadGoodsImageAdapter adapter;
    private ProgressDialog progressDialog;

    /**
     * The three ids go into extras under the keys onCreate reads back; note the parameter order
     * rid, iid, gid.
     */
    public static Intent newIntent(Activity activity, long rid, long iid, long gid) {
        Intent intent = new Intent(activity, DownLoadGoodsImageActivity.class);
        intent.putExtra("good_id", gid);
        intent.putExtra("role_id", rid);
        intent.putExtra("intrest_id", iid);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.goods_img_title));
        setContentView(R.layout.activity_down_load_goods_image);
        // A missing extra becomes -1, and that value is passed unchanged into the request built in
        // onLeftLongClick.
        interestId = getIntent().getLongExtra("intrest_id", -1);
        roleId = getIntent().getLongExtra("role_id",-1);
        goodsId = getIntent().getLongExtra("good_id",-1);
        GridView gridView = (GridView) findViewById(R.id.gridView);
        findViewById(R.id.content).setVisibility(View.GONE);
        // The activity is the click listener, and onClick reacts only when the view id is
        // btn_down.
        findViewById(R.id.btn_down).setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.download_alert));
        adapter = new DownLoadGoodsImageAdapter(this,this, new ArrayList<DownLoadGoodsImageItem>());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        onLeftLongClick();
    }

    /**
     * Builds the image-list request from the three ids read in onCreate; the activity is passed to
     * DownLoadImagesListener twice, once as context and once as owner.
     */
    private void onLeftLongClick() {
        DownLoadImagesParam param = new DownLoadImagesParam();
        param.setIid(interestId);
        param.setRid(roleId);
        param.setGoodsId(goodsId);
        sendRequest(new ApiRequest(param, new DownLoadImagesListener(this,this), new MyResponseErrorListener
                (this)));
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The current state is read from the right label text, not from a flag, so
        // refreshSelectAllLabel must keep that text in step after any change to a single item.
        if ("全选".equals(getRightText())) {
            for (DownLoadGoodsImageItem item : adapter.getItems()) {
                item.selected = true;
            }
            setRightText("取消全选");
        } else {
            for (DownLoadGoodsImageItem item : adapter.getItems()) {
                item.selected = false;
            }
            setRightText("全选");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_down) {
            List<DownLoadGoodsImageItem> images = getSelectedImages();
            List<DownLoadGoodsImageItem> downloadImages = new ArrayList<>();
            // This copy is the shared pending list that shrinks as saves finish, while images
            // stays unchanged so the loop below is not disturbed by those removals.
            downloadImages.addAll(images);
            if (images.size() > 0) {
                progressDialog.show();
                for (int i=0;i<images.size();i++) {
                    DownLoadGoodsImageItem item = images.get(i);
                    // Items are numbered from 1 in selection order; with three selected they get
                    // 1, 2 and 3.
                    item.index = i + 1;
                    downloadImage(item, downloadImages);
                }
            } else {
                BaseUtils.showToastShort(this, getString(R.string.none_sel_img));
            }
        }
    }

    /**
     * Returns the selected items in adapter order; the result is empty when nothing is selected.
     */
    private List<DownLoadGoodsImageItem> getSelectedImages() {
        List<DownLoadGoodsImageItem> images = adapter.getItems();
        List<DownLoadGoodsImageItem> selectImages = new ArrayList<>();
        for (DownLoadGoodsImageItem item : images) {
            if (item.selected) {
                selectImages.add(item);
            }
        }
        return selectImages;
    }

    private void downloadImage(final DownLoadGoodsImageItem item, final List<DownLoadGoodsImageItem> images) {
        // A local image is already on disk, so it is only handed to the media scanner and counted
        // off the pending list.
        if (item.local) {
            BaseUtils.scanMediaFile(this,item.path);
            images.remove(item);
            // With two local items, the first leaves a size of 1 and the second a size of 0, which
            // shows the dialog.
            if (images.size() == 0) {
                showSavePathDialog();
            }
            EventStats.trackEventValue("onSuccess",images.size()+"");
            return;
        }
        String path = AppPaths.storageRoot + "goods/" + goodsId + "/" + item.path.replace("http://","").replace("/","_").replace(".","")+ ".png";
        HttpUtils httpUtils = new HttpUtils();
        // A new HttpUtils is made per image; the callback receives the shared pending list, the
        // item and the target path.
        downloadRequest = httpUtils.download(item.path, path, new DownLoadGoodsImageCallback(this,images,item,path));
        downloadRequests.add(downloadRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (HttpHandler request : downloadRequests) {
            request.cancel();
        }
    }




    /**
     * The folder named in the title is built from the same base as the target path in
     * downloadImage.
     */
    final void showSavePathDialog() {
        progressDialog.dismiss();
        alertDialog = new TextButtonsDialog().show(this);
        alertDialog.setTitle(getString(R.string.img_save_phone_alert) + AppPaths.storageRoot + "goods/" + goodsId + getString(R.string.folder));
        alertDialog.addButton(getString(R.string.sure), new DownLoadGoodsCloseListener(this));
    }

    /**
     * Shows the clear-all text only when every item is selected; an empty adapter also counts as
     * all selected.
     */
    final void refreshSelectAllLabel() {
        boolean flag = true;
        for (DownLoadGoodsImageItem item : adapter.getItems()) {
            if (!item.selected) {
                flag = false;
                break;
            }
        }
        if (flag) {
            setRightText("取消全选");
        } else {
            setRightText("全选");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both arrays run parallel to the adapter items, so the clicked position indexes the same
        // image in each.
        String[] path = new String[adapter.getItems().size()];
        String[] large_path = new String[adapter.getItems().size()];
        for (int i=0;i<adapter.getItems().size();i++) {
            path[i] = adapter.getItems().get(i).path;
            large_path[i] = BaseUtils.transformImageUrl(adapter.getItems().get(i).path, 91.64f,91.64f);
        }
        BaseUtils.viewMultiImage(DownLoadGoodsImageActivity.this,  large_path,path, position);
    }
}
