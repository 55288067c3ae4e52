/*
 * RecyclerView row that turns a package's content JSON into a vertical stack of views built in
 * code. bind parses the content string through parseContents into ArticleContent entries. For each
 * entry type it appends a text paragraph, a full-width image or a tappable action link to
 * featureContainer. Image URLs are collected in imageUrls in display order and shared with each
 * ImageClickListener, so a tap can open the whole set, while action links pass their JSON to
 * ActionClickListener.
 */
package com.zenvolio.app.module.outdoors.holder;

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
import com.zenvolio.app.module.base.bnb.bean.BnbPackageDetailBean;
import com.zenvolio.app.module.outdoors.bean.ArticleContent;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class BnbFeatureHolder extends RecyclerView.ViewHolder {

    private View titleLayout;
    private TextView titleView;
    private LinearLayout featureContainer;

    /**
     * Unsized image URLs, in the order their images were added; ImageClickListener reads this list
     * at click time to open the gallery at the tapped image.
     */
    List<String> imageUrls;

    public BnbFeatureHolder(View itemView) {
        super(itemView);
        titleLayout = itemView.findViewById(R.id.title_layout);
        titleView = (TextView) itemView.findViewById(R.id.title);
        featureContainer = (LinearLayout) itemView.findViewById(R.id.featureLL);
        imageUrls = new ArrayList<>();
    }

    /**
     * Inflates holder_bnb_feature without attaching it, leaving attachment to the RecyclerView.
     */
    public static RecyclerView.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.holder_bnb_feature, parent, false);
        return new BnbFeatureHolder(itemView);
    }

    public void bind(BnbPackageDetailBean value, BaseFragment fragment) {
        // Children are added only while the container is empty, so later binds of the same holder
        // leave the existing views and imageUrls as they are; a missing featureContainer skips
        // everything.
        if (featureContainer != null && featureContainer.getChildCount() == 0) {
            imageUrls.clear();
            // parseContents returns null for a null or empty string, in which case no views are
            // added.
            ArrayList<ArticleContent> list = parseContents(value.getContent());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    ArticleContent ac = list.get(i);
                    if (ac.getType() == 1) {
                        // not rendered
                    } else if (ac.getType() == 2) {
                        TextView textView = new TextView(featureContainer
                                .getContext());
                        textView.setTextColor(featureContainer.getResources()
                                .getColor(R.color.new_black));
                        // The pixel dimension is converted to dp and passed to setTextSize, which
                        // reads a bare float as sp.
                        textView.setTextSize(ScreenUtil
                                .pxToDp(featureContainer.getResources()
                                        .getDimensionPixelSize(R.dimen.new_text_size_small)));
                        // Adds the dimension as extra space between lines while keeping the
                        // line-height multiplier at 1.
                        textView.setLineSpacing(
                                featureContainer
                                        .getResources()
                                        .getDimension(
                                                R.dimen.chatting_vertical_padding),
                                1f);

                        textView.setText(ac.getContent().getCon());
                        // The 13.3dp value is applied to the left and right sides only; top and
                        // bottom padding stay 0.
                        int vPadding = ScreenUtil
                                .dpToPx(13.3f);
                        textView.setPadding(vPadding, 0, vPadding, 0);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        featureContainer.addView(textView, params);
                    } else if (ac.getType() == 3) {
                        ImageView imageView = new ImageView(featureContainer.getContext());
                        // Image height is 60% of screen width, so a 1080px-wide screen gives a
                        // 648px-tall image, and the same size is requested from the image URL
                        // transform.
                        int screenWidth = ScreenUtil.getScreenWidth();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenWidth * 0.6));
                        params.bottomMargin = ScreenUtil.dpToPx(13.3f);
                        featureContainer.addView(imageView, params);
                        String url = ac.getContent().getCon();
                        final String imageUrl = BaseUtils.transformImageUrlWithSize(url, screenWidth, (int) (screenWidth * 0.6));
                        // The raw URL, not the sized one, is stored so that ImageClickListener can
                        // find it again with indexOf.
                        imageUrls.add(url);
                        // Glide.with(fragment) ties the request to the fragment's lifecycle; the
                        // placeholder color shows until the image loads, and centerCrop fills the
                        // fixed box.
                        Glide.with(fragment)
                                .load(imageUrl)
                                .placeholder(R.color.default_img).centerCrop().into(imageView);
                        imageView.setOnClickListener(new ImageClickListener(this, url, fragment));
                    } else if (ac.getType() == 4) {
                        // not rendered
                    } else if (ac.getType() == 5) {
                        TextView actionTv = new TextView(featureContainer
                                .getContext());
                        actionTv.setTextColor(featureContainer.getResources()
                                .getColor(R.color.blue_link_color));
                        actionTv.setTextSize(ScreenUtil
                                .pxToDp(featureContainer.getResources()
                                        .getDimensionPixelSize(R.dimen.new_text_size_small)));
                        actionTv.setLineSpacing(
                                featureContainer
                                        .getResources()
                                        .getDimension(
                                                R.dimen.chatting_vertical_padding),
                                1f);
                        // For action entries the visible label comes from the extension's name,
                        // while con holds the action JSON handed to the listener.
                        actionTv.setText(ac.getContent().getExt().getName());

                        int vPadding = ScreenUtil
                                .dpToPx(13.3f);
                        actionTv.setPadding(vPadding, 0, vPadding, 0);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        String action = ac.getContent().getCon();
                        actionTv.setOnClickListener(new ActionClickListener(this, fragment, action));
                        featureContainer.addView(actionTv, params);
                    }
                }
            }
        }
    }

    /**
     * Deserializes the content JSON through the ArticleContentListType token and yields null when
     * con is null or empty.
     */
    public static ArrayList<ArticleContent> parseContents(String con) {
        ArrayList<ArticleContent> acs = null;
        if (!TextUtils.isEmpty(con))
            acs = (ArrayList<ArticleContent>) JsonUtils.fromJson(con,
                    new ArticleContentListType().getType());
        return acs;
    }
}
