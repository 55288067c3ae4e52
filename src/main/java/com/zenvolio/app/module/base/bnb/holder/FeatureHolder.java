/*
 * Renders the listing's rich content, a JSON array of ArticleContent, into a LinearLayout as a run
 * of TextViews and ImageViews. bind parses bundle.getContent through parseArticles and adds one
 * child for each text or image entry. It builds only while the layout has no children, so a
 * recycled holder keeps the first content it built. imagePaths collects the unmodified image paths
 * in display order, and PhotoClickListener reads it to open a gallery at the tapped image.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.bnb.bean.BnbDetailBean;
import com.zenvolio.app.module.outdoors.bean.ArticleContent;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class FeatureHolder extends RecyclerView.ViewHolder{

    private View titleLayout;
    private TextView titleView;
    private LinearLayout featureLayout;

    /**
     * Package-visible so PhotoClickListener can read it; cleared at the start of each build so
     * positions match the images added.
     */
    List<String> imagePaths = null;

    public FeatureHolder(View itemView) {
        super(itemView);
        titleLayout = itemView.findViewById(R.id.title_layout);
        titleView = (TextView) itemView.findViewById(R.id.title);
        featureLayout = (LinearLayout) itemView.findViewById(R.id.featureLL);
        imagePaths = new ArrayList<>();
    }

    public static RecyclerView.ViewHolder create(LayoutInflater inflater, ViewGroup parent){
        View view = inflater.inflate(R.layout.holder_bnb_feature, parent, false);
        return new FeatureHolder(view);
    }

    /**
     * Returns null for null or empty input, and otherwise whatever JsonUtils.fromJson gives for
     * the ArticleListToken type.
     */
    public static ArrayList<ArticleContent> parseArticles(String json){
        ArrayList<ArticleContent> contentList = null;
        if (!TextUtils.isEmpty(json)) {
            contentList = JsonUtils.fromJson(json, new ArticleListToken().getType());
        }
        return contentList;
    }

    public void bind(BnbDetailBean bundle, BaseFragment fragment){
        // The child-count check means content is built once per layout: a later bind on the same
        // holder, even with a different bean, leaves the existing views in place.
        if (featureLayout != null && featureLayout.getChildCount() == 0) {
            imagePaths.clear();
            ArrayList<ArticleContent> contents = parseArticles(bundle.getContent());
            // A null parse result means there is nothing to render, so the layout stays empty.
            if (contents == null) {
                return;
            }
            for (ArticleContent content : contents){
                // Type 1 entries produce no view, 2 is text and 3 is an image; any other type is
                // skipped.
                if (content.getType() == 1){
                } else if (content.getType() == 2){
                    //文本
                    TextView textView = new TextView(featureLayout.getContext());
                    textView.setTextColor(featureLayout.getResources().getColor(R.color.new_black));
                    // The dimension is read in pixels and converted to dp before setTextSize,
                    // which takes scaled pixels by default.
                    textView.setTextSize(ScreenUtil.pxToDp(featureLayout.getResources().getDimensionPixelSize(R.dimen.new_text_size_small)));
                    float spaceHeight = featureLayout.getResources().getDimension(R.dimen.chatting_vertical_padding);
                    textView.setLineSpacing(spaceHeight, 1);
                    textView.setText(content.getContent().getCon());
                    int padding = ScreenUtil.dpToPx(13.3f);
                    textView.setPadding(padding, 0, padding, 0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    featureLayout.addView(textView, params);
                } else if (content.getType() == 3){
                    //图片
                    ImageView imageView = new ImageView(featureLayout.getContext());
                    int width = ScreenUtil.getScreenWidth();
                    // Images span the full width with a height of 60% of the screen width; for
                    // example, 1080 px wide gives a height of 648 px.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(width * 0.6));
                    params.bottomMargin = ScreenUtil.dpToPx(13.3f);
                    featureLayout.addView(imageView, params);
                    String path = content.getContent().getCon();
                    // The resized URL is used only for loading. The unmodified path goes into
                    // imagePaths and into the listener, so both use the same key.
                    final String transPath = BaseUtils.transformImageUrlWithSize(path, width, (int)(width * 0.6));
                    imagePaths.add(path);
                    Glide.with(fragment).load(transPath).placeholder(R.color.default_img)
                            .centerCrop().into(imageView);

                    // The listener finds this path's position with indexOf, so if two images share
                    // a path, both open at the first one.
                    imageView.setOnClickListener(new PhotoClickListener(this, path, fragment));
                }
            }
        }
    }
}
