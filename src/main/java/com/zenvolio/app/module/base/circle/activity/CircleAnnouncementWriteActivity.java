package com.zenvolio.app.module.base.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.image.compress.BitmapCompressUtils;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.circle.ClubsUpdateAnnouncementParam;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CircleAnnouncementWriteActivity extends TopBarActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private long channelId;
    private ArrayList<String> imagePaths;
    private ImageGridAdapter imageAdapter;
    EditText contentEt;

    /**
     * 返回需要上传的图片路径（去掉末尾的添加图片占位项）
     */
    private List<String> getPendingImages() {
        // Works on a copy so that dropping the placeholder leaves the grid's data alone. For
        // example, [flag_item_add_image] gives an empty list and [/sdcard/a.jpg] comes back
        // unchanged. imagePaths must not be empty, or get(size - 1) throws.
        List<String> list = new ArrayList<>();
        list.addAll(imagePaths);
        if (list.get(list.size() - 1).equals("flag_item_add_image")) {
            list.remove(list.size() - 1);
        }
        return list;
    }

    /**
     * 在后台执行公告任务
     */
    void runTask(String content, String url) {
        BaseUtils.executeAsyncTask(new CircleAnnouncementSaveTask(this, content, url));
    }


    /**
     * 将图片上传到OSS
     */
    void uploadToOss(String content, String url, String imgPath) {
        // The upload handle is passed to bindOssCallback. The listener is given the url, the text
        // and the local image path for the step that follows the upload.
        bindOssCallback(OSSManager.upload(AppApplication.getLoginUserId().longValue(), 2, imgPath, BaseUtils.generateRequestId(AppApplication.getCurrentUserRole(userId).getId()), new CircleAnnouncementOssListener(this, url, content, imgPath)));
    }

    /**
     * 显示进度并压缩图片
     */
    private void compressAndUpload(List<String> imgs, String content) {
        showProgress();
        String[] paths = new String[imgs.size()];
        imgs.toArray(paths);
        BitmapCompressUtils.compressImages(paths, new CircleAnnouncementUploadCallback(this, content));
    }

    /**
     * 向服务器请求发送公告
     */
    void updateAnnouncement(String ad, String imgUrl, String localPath) {
        ClubsUpdateAnnouncementParam param = new ClubsUpdateAnnouncementParam(AppApplication.getAccessToken());
        param.setApiCid(channelId);
        param.setApiAnnouncement(ad);
        // An empty image URL sets the clean flag, so publishing without an image asks for the
        // stored notice image to be cleared.
        if (!TextUtils.isEmpty(imgUrl)) {
            param.setApiNoticeImg(imgUrl);
        } else {
            param.setApiIsCleanNoticeImg(true);
        }
        param.setApiInterestId(AppApplication.getCurrentUserRole(userId).getInterestId());
        sendRequest(new ApiRequest(param, new CircleAnnouncementPublishListener(this, this, ad, localPath, imgUrl), new CircleAnnouncementErrorListener(this, this)));
    }

    /**
     * Sets up the screen and wires the grid's click and long-click listeners. The text watcher is
     * attached before the intent text is set, so the prefill passes through it. imagePaths starts
     * with the intent's image URL or, if there is none, the placeholder.
     */
    private void onLeftLongClick() {
        GridView gridView = (GridView) findViewById(R.id.gridView);
        gridView.setOnItemLongClickListener(this);
        gridView.setOnItemClickListener(this);
        contentEt = (EditText) findViewById(R.id.contentEdt);
        contentEt.addTextChangedListener(new CircleAnnouncementTextWatcher(this));
        String content = getIntent().getStringExtra("content");
        contentEt.setText(content);
        String imgUrl = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(imgUrl)) {
            imagePaths.add(imgUrl);
        } else {
            imagePaths.add("flag_item_add_image");
        }
        imageAdapter = new ImageGridAdapter(this, imagePaths);
        gridView.setAdapter(imageAdapter);

    }

    private void confirmExit() {
        // A back press while in delete mode only leaves delete mode. Otherwise the discard dialog
        // appears when the text is not blank or the list size is not 1. A single image with blank
        // text exits without asking, just as the lone placeholder does.
        if (imageAdapter.isDeleteMode()) {
            imageAdapter.setDeleteMode(false);
            imageAdapter.notifyDataSetChanged();
            return;
        }
        if (!contentEt.getText().toString().trim().equals("") || imagePaths.size() != 1) {
            TextButtonsDialog dialog = new TextButtonsDialog().show(this);
            dialog.setTitle("放弃此次编辑？");
            dialog.addButton("取消", new CircleAnnouncementCancelListener(this, dialog));
            dialog.addButton("确定", new CircleAnnouncementConfirmListener(this, dialog));
        } else {
            finish();
        }
    }


    @Override
    public void onLeftClick() {
        confirmExit();
    }

    @Override
    public void onRightClick() {
        BaseUtils.hideSoftInput(this);
        String content = contentEt.getText().toString().trim();
        List<String> imgs = getPendingImages();
        if (imgs.size() != 0) {
            String url = imgs.get(0);
            if (url.startsWith("http://")) {
                updateAnnouncement(content, imgs.get(0), imgs.get(0));
            } else {
                compressAndUpload(imgs, content);
            }
        } else {
            updateAnnouncement(content, null, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    String[] _imagePaths = data.getStringArrayExtra("extra_multiple_images_path");
                    // The last item, whether the placeholder or the single image, is replaced by
                    // the picked paths. An empty pick puts the placeholder back so the list never
                    // empties.
                    imagePaths.remove(imagePaths.size() - 1);
                    Collections.addAll(imagePaths, _imagePaths);
                    if (imagePaths.size() < 1) {
                        imagePaths.add("flag_item_add_image");
                    }
                    imageAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelId = getIntent().getLongExtra("channel_id", 0);
        imagePaths = new ArrayList<>();
        setContentView(R.layout.activity_circle_announcement_write);
        setTitle("编辑公告");
        setRightText("确定");
        setRightViewsEnabled(false);
        onLeftLongClick();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With a single item and no delete mode, any tap opens the picker. Tapping the lone image
        // therefore picks a replacement, which onActivityResult swaps in.
        if (imagePaths.size() == 1 && !imageAdapter.isDeleteMode()) {
            BaseUtils.startMultiImagePicker(this, 1, 1);
            imageAdapter.setDeleteMode(false);
            imageAdapter.notifyDataSetChanged();
        } else if (parent.getItemAtPosition(position).equals("flag_item_add_image")) {
            BaseUtils.startMultiImagePicker(this, 1 - (parent.getCount() - 1), 1);
            imageAdapter.setDeleteMode(false);
            imageAdapter.notifyDataSetChanged();
        } else {
            if (imageAdapter.isDeleteMode()) {
                imagePaths.remove(position);
                if (imagePaths.size() == 0 && imagePaths.size() != 0 && !imagePaths.get(imagePaths.size() - 1).equals("flag_item_add_image")) {
                    imagePaths.add("flag_item_add_image");
                }
                // Removing the last item restores the placeholder and leaves delete mode, which
                // keeps the list non-empty for getPendingImages.
                if (imagePaths.size() == 0) {
                    imagePaths.add("flag_item_add_image");
                    imageAdapter.setDeleteMode(false);
                }
                imageAdapter.notifyDataSetChanged();
            } else {
                String[] paths;
                if (imagePaths.size() == 1) {
                    paths = new String[imagePaths.size()];
                } else {
                    paths = new String[imagePaths.size() - 1];
                }
                for (int i = 0; i < paths.length; i++) {
                    paths[i] = "file://" + imagePaths.get(i);
                }
                BaseUtils.viewMultiImage(this, null, paths, position);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (!parent.getItemAtPosition(position).equals("flag_item_add_image")) {
            imageAdapter.setDeleteMode(!imageAdapter.isDeleteMode());
            imageAdapter.notifyDataSetChanged();
        }
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }
}
