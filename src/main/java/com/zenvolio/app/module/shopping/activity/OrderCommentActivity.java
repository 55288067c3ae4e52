/*
 * Lets the user review each not-yet-reviewed item of an order with text and photos. onCreate reads
 * the interest, role and order ids from the intent and requests the order detail.
 * initGoodsComments builds one expandable row per unreviewed item. uploadImagesAndComment reuses
 * keys of images uploaded before, compresses and uploads the rest, and submitComment posts the
 * text with the image keys. removeGoodsItem drops a reviewed row, and finish always hands the
 * possibly updated order back as the result.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.JsonValueUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.module.base.image.compress.BitmapCompressUtils;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;
import com.zenvolio.app.module.shopping.bean.GoodsCommentContent;
import com.zenvolio.app.module.shopping.bean.GoodsSerial;
import com.zenvolio.app.module.shopping.bean.Order;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.business.IndentCommentParam;
import com.zenvolio.app.network.restful.api.request.business.IndentDetailParam;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 描述: 评价晒单
 */
public class OrderCommentActivity extends TopBarActivity {


    /**
     * Holds one row view per entry in commentItems, in the same order.
     */
    LinearLayout goodsListLayout;
    private long interestId;
    private long roleId;
    private long indentId;
    /**
     * Must be set before initGoodsComments runs; its item statuses and order status are changed in
     * place here and the object is returned as the activity result.
     */
    Order order;
    /**
     * Maps a local image path to the key it was uploaded under; uploadImagesAndComment reads it so
     * an image is uploaded only once across retries.
     */
    HashMap<String, String> commentTexts;
    /**
     * One entry per item whose status was 0 when the rows were built; removeGoodsItem removes
     * entries as items get reviewed.
     */
    private List<CommentItem> commentItems;
    private int imageSize;
    /**
     * onActivityResult adds picked images to this adapter, so it must be non-null by the time a
     * picker result with request code 100 arrives.
     */
    ImageAdapter goodsAdapter;
    /**
     * One rounded-corner transformation shared by every row thumbnail.
     */
    private RoundedCornersTransformation imageLoader;


    /**
     * Requires order to be loaded. Every entry gets the order id, not a goods id, as its id.
     */
    final void initGoodsComments() {
        commentItems = new ArrayList<>();
        for(GoodsSerial goodsSerial : order.getProperty()){
            if(goodsSerial.getStatus() == 0) {//0 未评价  1 已评价
                CommentItem item = new CommentItem(this);
                item.id = order.getId();
                item.goodsSerial = goodsSerial;
                commentItems.add(item);
            }
        }

        // Must be created before the rows below, because createItemView passes it to Glide for
        // each thumbnail.
        imageLoader = new RoundedCornersTransformation(Glide.get(this).getBitmapPool(),(int) getResources().getDimension(R.dimen.good_ru_16px));

        goodsListLayout = (LinearLayout) findViewById(R.id.ll_good_comment);
        for(int x = 0 ; x < commentItems.size();x ++){
            goodsListLayout.addView(createItemView(commentItems.get(x)));
        }

        // The hint shows when no item awaits review, for example when every item already has
        // status 1.
        if(commentItems==null||commentItems.size()==0){
            findViewById(R.id.hint).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.hint).setVisibility(View.GONE);
        }

    }

    /**
     * The extra keys, including the spelling "intrest_id", must match the ones onCreate reads.
     */
    public static Intent createIntent(Activity activity, long interestId, long roleId, long indentId) {
        Intent intent = new Intent(activity, OrderCommentActivity.class);
        intent.putExtra("intrest_id", interestId);
        intent.putExtra("role_id", roleId);
        intent.putExtra("indent_id", indentId);
        return intent;
    }

    /**
     * Removes only the first row whose goods id matches. Setting status 1 on the shared
     * GoodsSerial makes the returned order show that item as reviewed.
     */
    final void removeGoodsItem(long goodId){
        Iterator<CommentItem> iterator = commentItems.iterator();
        while (iterator.hasNext()){
            CommentItem item = iterator.next();
            if(item.goodsSerial.getGoodsId() == goodId){
                goodsListLayout.removeView(item.view);
                item.goodsSerial.setStatus(1);
                iterator.remove();
                break;
            }
        }

        // When the last row goes, the order status becomes 7, and finish returns the order with
        // that status.
        if(commentItems==null||commentItems.size()==0){
            findViewById(R.id.hint).setVisibility(View.VISIBLE);
            order.setStatus(7);
        }else {
            findViewById(R.id.hint).setVisibility(View.GONE);
        }
    }

    /**
     * Works on a copy, so the caller's list is left unchanged. Example: three images, one already
     * in commentTexts, gives one reused key and two paths to compress and upload.
     */
    final void uploadImagesAndComment(final long indentId, final long goodsId, final String property, final int isShow, final int isSync, List<String> imageList, String comment) {
        showProgress();
        EventStats.trackEvent("OrderCommentActivity","uploadImage");

        final ArrayList<String> images = new ArrayList<>(imageList);
        final ArrayList<String> imageKeys = new ArrayList<>();
        Iterator<String> iterator = images.iterator();
        String key;
        // 已上传过的图片直接复用上传结果
        while (iterator.hasNext()) {
            String image = iterator.next();
            key = commentTexts.get(image);
            if (key != null) {
                imageKeys.add(key);
                iterator.remove();
            }
        }

        // If every image was uploaded before, or there are none, the comment is submitted at once
        // with the reused keys.
        if (images.size() == 0) {
            submitComment(indentId, goodsId, comment, imageKeys, property, isShow, isSync);
        } else {
            String[] imagePaths = new String[images.size()];
            images.toArray(imagePaths);
            // Compression goes on in CompressCallback, which carries the keys gathered so far and
            // every argument needed to submit later.
            BitmapCompressUtils.compressImages(imagePaths, new CompressCallback(this,imageKeys,indentId,goodsId,property,isShow,isSync,comment));
        }
    }


    /**
     * Identity fields come from the current role. The request's isShow field is always 1; the
     * isShow argument is sent as the type.
     */
    final void submitComment(long indentId, long goodsId, String comment, List<String> imageKeys, String s, int isShow, int isSync) {
        IndentCommentParam param = new IndentCommentParam();
        UserRole userRole = AppApplication.getCurrentUserRole(userId);
        param.setIid(String.valueOf(userRole.getInterestId()));
        param.setRid(String.valueOf(userRole.getId()));
        param.setImgPath(userRole.getImgPath());
        param.setName(userRole.getNickname());
        param.setIndentId(indentId);
        param.setGoodsId(goodsId);
        param.setProperty(s);
        param.setIsShow(1);
        param.setType(isShow);
        param.setIsSync(isSync);
        GoodsCommentContent content = new GoodsCommentContent();
        content.setText(comment);
        // With null keys the content carries only the text.
        if(imageKeys != null)
            content.setImage(imageKeys);
        String json = JsonUtils.toJson(content);
        param.setContent(json);

        // The reply goes to CommentSubmitListener, which is given the goods id of the submitted
        // item.
        ApiRequest request = new ApiRequest(param, new CommentSubmitListener(this,this,goodsId),new MyResponseErrorListener(this));
        sendRequest(request);

    }

    final void showPanel(View view) {
        view.setVisibility(View.VISIBLE);
    }

    final void saveData(String key, String value) {
        BaseUtils.executeAsyncTask(new SaveDataTask(this,key,value));
    }


    /**
     * Uploads the file at mArray2[index]; the callback receives the index, both arrays and every
     * submit argument. The local userId is the login id used for the upload, and this.userId is
     * used only to look up the role whose id names the object.
     */
    final void uploadOssImage(final String[] mArray, final String[] mArray2, final int index, final ArrayList<String> images, final long indentId, final long goodsId, final String comment, final int isShow, final int isSync, final String property) {
        String filePath = mArray2[index];
        int type = 2;
        long userId = AppApplication.getLoginUserId();
        long currentRoleId = AppApplication.getCurrentUserRole(this.userId).getId();
        String objectName = BaseUtils.generateRequestId(currentRoleId);
        // The upload handle is passed to bindOssCallback.
        bindOssCallback(OSSManager.upload(userId, type, filePath,objectName,new OssUploadCallback(this,mArray,index,images,mArray2,indentId,goodsId,comment,isShow,isSync,property)));
    }




    final void hidePanel(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Uses the ids read from the intent, which are -1 when an extra is missing.
     */
    private void loadIndentDetail() {
        IndentDetailParam param = new IndentDetailParam();
        param.setIid(String.valueOf(interestId));
        param.setRid(String.valueOf(roleId));
        param.setId(String.valueOf(indentId));
        ApiRequest request = new ApiRequest(param,new OrderCommentDetailListener(this,this),new MyResponseErrorListener(this));
        sendRequest(request);
    }





    /**
     * The comment panel starts collapsed. The image adapter is stored on the item, so a view
     * rebuilt for the same item keeps its picked images. Storing the view on the item is what lets
     * removeGoodsItem take the row out later.
     */
    public View createItemView(CommentItem item){
        View view = getLayoutInflater().inflate(R.layout.list_item_order_comment,null);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView expand = (TextView) view.findViewById(R.id.tv_comment);
        LinearLayout commentLayout = (LinearLayout) view.findViewById(R.id.ll_comment);
        GridView gridView = (GridView) view.findViewById(R.id.gridview);
        EditText commentText = (EditText) view.findViewById(R.id.et_comment);
        Button btn = (Button) view.findViewById(R.id.btn_comment);
        TextView property = (TextView) view.findViewById(R.id.tv_property);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_good);
        TextView sync = (TextView) view.findViewById(R.id.tv_is_sync);
        TextView textCount = (TextView) view.findViewById(R.id.tv_comment_count);
        title.setText(item.goodsSerial.getGoodsName());
        // The item's property values are shown joined by two spaces.
        property.setText(JsonValueUtils.join(item.goodsSerial.getProperty(),"  "));
        Glide.with(this).load(BaseUtils.transformImageUrlWithSize(item.goodsSerial.getImage(),imageSize,imageSize)).placeholder(R.drawable.placeholder_rounded_corners_16px).bitmapTransform(new Transformation[]{imageLoader}).into(iv);
        setExpandState(expand,false);
        if(item.adapter == null){
            item.adapter = new ImageAdapter(this,this,new ArrayList<String>());
        }
        gridView.setAdapter(item.adapter);

        sync.setOnClickListener(new SyncClickListener(this));

        view.findViewById(R.id.ll_item).setOnClickListener(new GoodsDetailClickListener(this,item));
        commentText.addTextChangedListener(new CommentCountWatcher(this, textCount));

        expand.setOnClickListener(new CommentToggleClickListener(this, commentLayout, expand));


        btn.setOnClickListener(new SubmitCommentClickListener(this, item, commentText, sync));
        item.view = view;
        return view;
    }

    /**
     * Bounds must be set on the drawable, because setCompoundDrawables draws it with its existing
     * bounds, unlike the WithIntrinsicBounds variant.
     */
    public void setExpandState(TextView view , boolean expanded){
        if(expanded){
            view.setText("收起");
            Drawable  up = getResources().getDrawable(R.drawable.shopping_order_up);
            up.setBounds(0, 0, up.getIntrinsicWidth(), up.getIntrinsicHeight());
            view.setCompoundDrawablePadding(ScreenUtil.dpToPx(8));
            view.setCompoundDrawables(null,null,up,null);
        }else{
            view.setText("评价");
            Drawable  down = getResources().getDrawable(R.drawable.shopping_order_down);
            down.setBounds(0, 0, down.getIntrinsicWidth(), down.getIntrinsicHeight());
            view.setCompoundDrawablePadding(ScreenUtil.dpToPx(8));
            view.setCompoundDrawables(null,null,down,null);
        }

    }

    /**
     * The result is set before super.finish, so any close that goes through finish returns the
     * current order.
     */
    @Override
    public void finish() {
        setOrderResult();
        super.finish();
    }

    public void setOrderResult() {
        Intent intent = new Intent();
        intent.putExtra("indent",order);
        setResult(RESULT_OK,intent);
    }

    /**
     * Only a result for request code 100 that is OK and has data adds the picked image paths.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if(requestCode == 100 && resultCode == RESULT_OK  && data != null){
            String[] result = data.getStringArrayExtra("extra_multiple_images_path");
            goodsAdapter.addItems(Arrays.asList(result));
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * commentTexts is created before any upload can read it. The content view is hidden here, and
     * this method never shows it again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentTexts = new HashMap<>();
        setTitleText("评价晒单");
        setContentView(R.layout.activity_shopping_order_comment);
        findViewById(R.id.content).setVisibility(View.GONE);
        interestId = getIntent().getLongExtra("intrest_id",-1);
        roleId = getIntent().getLongExtra("role_id",-1);
        indentId = getIntent().getLongExtra("indent_id",-1);
        imageSize = (int) getResources().getDimension(R.dimen.good_image);
        loadIndentDetail();
    }
}
