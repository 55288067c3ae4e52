/*
 * Shows one emoticon decoded from a JSON extra, preferring its local file and falling back to a
 * built remote URL, sized for the screen density.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.bean.Emoticon;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.util.EmoticonFileUtils;

public class EmoticonDetailActivity extends TopBarActivity {

    private Emoticon emoticon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoticon_detail);
        String emoticonJson = getIntent().getStringExtra("extra_emoticon");
        // Without the extra, emoticon stays null and the image view is left empty.
        if(emoticonJson != null){
            emoticon = JsonUtils.gson.fromJson(emoticonJson, Emoticon.class);
        }
        ImageView emoticonView = (ImageView) findViewById(R.id.ivEmoticon);
        if(emoticon != null){
            String filepath = EmoticonFileUtils.getEmoticonPath(this, emoticon.getPkgid(), emoticon.getId(), emoticon.getType());
            String url = TextUtils.isEmpty(filepath) ? EmoticonFileUtils.buildImageUrl(emoticon.getPkgid(), emoticon.getId(), emoticon.getType())
                    : filepath;
            // Stored sizes are scaled by density divided by 3 and rounded: width 240 on a 2.0
            // screen gives 240 × 0.667 + 0.5 ≈ 160.5, truncated to 160, and a 3.0 screen leaves it
            // at 240.
            float densityRate = ScreenUtil.getDisplayMetrics().density / 3.0f;

            int width = (int)(emoticon.getWidth() * densityRate + 0.5f);
            int height = (int)(emoticon.getHeight() * densityRate + 0.5f);

            EmoticonFileUtils.loadImageUrl(url, emoticonView, width, height, emoticon.getType(), this);
        }
    }
}
