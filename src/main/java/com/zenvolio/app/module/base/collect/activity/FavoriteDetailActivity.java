/*
 * Shows the detail screen for one favorite passed in as JSON in the "collect_bean" extra. onCreate
 * parses the bean, fills in the creator name, collect time and circle-cropped avatar, then sends
 * message 0 to its DetailMessageHandler, which is built with the activity. The package-private
 * fields and helpers (contentLayout2, collect, parseImageSize, playVoiceOrDownload) are reachable
 * from that handler and from this package's download and completion callbacks. Voice is played
 * from a local copy, or downloaded first when none exists.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;
import com.zenvolio.app.module.base.collect.bean.CollectBean;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.transfer.FileDownloader;
import com.zenvolio.app.view.common.VoiceImageView;
import com.zenvolio.app3013.R;

import java.io.File;
import java.io.IOException;

public class FavoriteDetailActivity extends TopBarActivity {
    VoiceImageView voiceView;
    LinearLayout contentLayout2;
    MediaPlayer player;
    CollectBean collect;
    private Handler handler = new DetailMessageHandler(this);

    private int[] calcImageSize(int iW, int iH) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Content width is the screen width minus a 13.33dp margin on each side; if the margin
        // converts to 40px, a 1080px screen gives 1000px.
        int contentWidth = metrics.widthPixels - ScreenUtil.dpToPx(13.33f) * 2;
        int width = contentWidth;
        // Keeps the aspect ratio: an 800x600 image at 1000px width gets 1000*600/800=750px, and
        // multiplying before dividing keeps the integer result exact.
        int height = contentWidth * iH / iW;
        return new int[]{width, height};
    }

    int[] parseImageSize(String url) {
        // -1 is MATCH_PARENT, so a URL without a size gives full width and wrap-content height.
        int[] size = new int[]{-1, ViewGroup.LayoutParams.WRAP_CONTENT};
        // The size is read from the last dot-separated part as WxH, e.g. "a.jpg.800x600" gives 800
        // and 600, while "a.jpg" ends in "jpg" and keeps the default.
        String[] sp = url.split("\\.");
        try {
            if (sp.length > 1) {
                String info = sp[sp.length - 1];
                String[] infoSp = info.split("x");
                if (infoSp.length > 1) {
                    int w = Integer.parseInt(infoSp[0]);
                    int h = Integer.parseInt(infoSp[1]);
                    size = calcImageSize(w, h);
                }
            }
        } catch (Exception ex) {
            // ignore this exception
        }
        // Non-numeric parts or a zero width raise an exception that is caught above, so the
        // default size is returned.
        return size;
    }

    private void downloadVoice(String voiceUrl) {
        // The local file is named after the current time, and DetailVoiceDownloadCallback receives
        // the URL.
        bindXUtilsCallback(FileDownloader.download(voiceUrl, AppPaths.downloadPath + DateUtil.getNow(), new DetailVoiceDownloadCallback(this, voiceUrl)));
    }

    void playVoiceOrDownload(String voiceUrl) {
        // Unlike the list screen, the URL is always looked up as a server URL, and a missing or
        // deleted local copy leads to a download.
        String path = ServerUrlLocalPathHandler.getLocalPathByServerUrl(voiceUrl);
        if (path != null && new File(path).exists()) {
            player = new MediaPlayer();
            try {
                player.setDataSource(new File(path).getAbsolutePath());
                player.prepare();
                player.start();
                // voiceView has to be set before this point, or startAnimation throws.
                voiceView.startAnimation();
                player.setOnCompletionListener(new VoiceCompletionListener(this));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            downloadVoice(voiceUrl);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_detail);
        setTitle("详情");
        String beanString = getIntent().getStringExtra("collect_bean");
        // Parsed with the same Gson that CollectItemClickListener used to write it.
        collect = JsonUtils.gson.fromJson(beanString, CollectBean.class);
        contentLayout2 = (LinearLayout) findViewById(R.id.collect_content_v);
        ImageView avatar = (ImageView) findViewById(R.id.collect_avatar);
        TextView creatTime = (TextView) findViewById(R.id.collect_time);
        TextView creatName = (TextView)findViewById(R.id.collect_name);
        creatName.setText(collect.getCreatorName());
        creatTime.setText("收藏于" + DateUtil.formatDayLabel(collect.getCollectTime()));
        Glide.with(this)
                .load(collect.getCreatorHeadImg())
                .placeholder(R.drawable.placeholder_avatar144)
                .bitmapTransform(new Transformation[]{new CircleCrop(this)})
                .into(avatar);
        // Sent only after collect and the header views are filled, so the handler can rely on
        // them.
        handler.sendEmptyMessage(0);
    }
}
