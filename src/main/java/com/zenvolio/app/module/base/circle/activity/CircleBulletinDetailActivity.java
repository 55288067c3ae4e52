/*
 * Shows one announcement's text and optional image from the intent, with a placeholder message
 * when both are empty. Tapping the image opens it through BaseUtils.playVideoWithFavorite.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

public class CircleBulletinDetailActivity extends TopBarActivity {

    private String url;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView:
                // The resized 328 by 164 URL matches the one loaded into the view, and the
                // original url is passed as well.
                BaseUtils.playVideoWithFavorite(this, BaseUtils.transformImageUrl(url, 328.0F, 164.0F), url, true);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_announcement);
        setTitle("公告详情");
        url = getIntent().getStringExtra("url");
        String content = getIntent().getStringExtra("content");
        TextView textView = (TextView) findViewById(R.id.textView);
        ImageView imageView = (ImageView) findViewById(R.id.imageView);
        imageView.setOnClickListener(this);
        // The placeholder message replaces the text only when both text and image are empty. With
        // only an image, the text view gets the content as given.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(url)) {
            textView.setText("圈子还没有发布公告");
        } else {
            textView.setText(content);
        }
        // Without a url the image is hidden, so its click listener cannot fire with a null url.
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(BaseUtils.transformImageUrl(url, 328.0F, 164.0F))
                    .placeholder(R.color.default_img)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

        }
    }
}
