/*
 * Shows the user's favorites in a pull-to-refresh list whose items can be opened, played, deleted
 * or, when launched with from=2, picked for a chat. onCreate reads the from and type extras, wires
 * the list and starts LoadLocalCollectsTask. Pull-to-refresh requests from Long.MAX_VALUE, and
 * reaching the last item pages by the oldest loaded collect time, with the footer state allowing
 * one page request at a time. collects, player, voiceView and listView are package-private so this
 * package's listener classes can read and change them.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;
import com.zenvolio.app.module.base.collect.bean.CollectBean;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.collect.CollectDelParam;
import com.zenvolio.app.network.restful.api.request.collect.CollectGetParam;
import com.zenvolio.app.network.transfer.FileDownloader;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app.view.common.VoiceImageView;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 */

public class FavoriteActivity extends TopBarActivity implements PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {
    PullToRefreshListView listView;
    LoadingFooter footer;
    VoiceImageView voiceView;
    MediaPlayer player;
    /**
     * Kept so onDestroy can cancel the local load.
     */
    AsyncTask loadTask;
    /**
     * Running total sent back to the caller as the "count" extra.
     */
    private int count;
    private Intent resultIntent;
    List<CollectBean> collects = new ArrayList<>();
    int fromSource = 1;//from 1 收藏  2 私信选取收藏内容
    boolean firstPage = true;
    private int contentType = 0;

    // 更新回调result界面传输参数
    final void updateResultCount(){
        // The intent is created once and reused, so each call overwrites "count" with the new
        // total, e.g. 3 after three calls, and sets RESULT_OK again.
        if(resultIntent == null) resultIntent = new Intent();
        count++;
        resultIntent.putExtra("count",count);
        setResult(RESULT_OK,resultIntent);
    }

    private void startLoading() {
        loadTask = new LoadLocalCollectsTask(this);
        BaseUtils.executeAsyncTask(loadTask);
    }

    /**
     * 确保列表设置了空视图
     */
    final void ensureEmptyView(){
        ListView lv = listView.getRefreshableView();
        // Adds the empty view only once, to the list's parent, which has to be a ViewGroup; later
        // calls find it already set.
        if(lv.getEmptyView() == null){
            View emptyView = EmptyViewFactory.createEmptyViewWithIcon(layoutInflater, R.drawable.empty_ic_collect, "收藏还是有必要的┗(•̀へ •́ ╮ )");
            ((ViewGroup)listView.getParent()).addView(emptyView);
            listView.setEmptyView(emptyView);
        }
    }

    private void downloadVoice(CollectBean collect) {
        // The local file is named after the current time, and VoiceDownloadCallback receives the
        // bean.
        bindXUtilsCallback(FileDownloader.download(collect.getVoiceUrl(), AppPaths.downloadPath + DateUtil.getNow(), new VoiceDownloadCallback(this, collect)));
    }

    void playVoice(CollectBean collect) {
        String path = collect.getVoiceUrl();
        // Only http URLs are mapped to a local copy; any other value is used as a file path
        // directly, and a null voice URL throws here.
        if (path.startsWith("http")) {
            path = ServerUrlLocalPathHandler.getLocalPathByServerUrl(collect.getVoiceUrl());
            if (path == null || !new File(path).exists()) {
                downloadVoice(collect);
                return;
            }
        }
        // A new player is created on every play and the previous one is released. The item click
        // uses this field to stop the latest one.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(new File(path).getAbsolutePath());
            // prepare() blocks until the file is ready. On an IOException the player is released
            // and the field cleared.
            player.prepare();
            player.start();
            // voiceView has to point at the tapped row's icon already, as CollectItemClickListener
            // sets it just before calling.
            voiceView.startAnimation();
            player.setOnCompletionListener(new PlaybackCompletionListener(this));
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
            BaseUtils.showToastShort(this, "语音播放失败");
        }
    }

    void deleteCollect(CollectBean collect) {
        CollectDelParam param = new CollectDelParam(AppApplication.getAccessToken());
        param.setApiCollectId(collect.getId());
        // The bean goes to CollectDeleteListener together with the activity.
        ApiRequest request = new ApiRequest(param, new CollectDeleteListener(this, this, collect),
                new CollectDeleteErrorListener(this, this));
        sendRequest(request);
    }

    BaseAdapter adapter = new CollectAdapter(this);
    private AdapterView.OnItemClickListener itemClickListener = new CollectItemClickListener(this);

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.collect_list);
        listView.setOnItemClickListener(itemClickListener);

        footer = new LoadingFooter(this);
        // The footer is a list row, so it takes an adapter position after the items.
        listView.getRefreshableView().addFooterView(footer.getView());
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setAdapter(adapter);

        // Long-press delete is offered only outside picking mode.
        if (fromSource != 2) {
            listView.getRefreshableView().setOnItemLongClickListener(new CollectLongClickListener(this));
        }
    }

    public void loadCollectsBefore(long time) {
        CollectGetParam param = new CollectGetParam();
        param.setApiBeforeThisTime(time);
        param.setIid(userId);
        // contentType 0 leaves the filter unset, so every type is requested.
        if(contentType != 0)param.setContentType(contentType);
        ApiRequest request = new ApiRequest(param, new CollectGetListener(this, this), new CollectGetErrorListener(this, this));
        sendRequest(request, false);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        firstPage = true;
        // Long.MAX_VALUE as the before-time asks for the newest page.
        loadCollectsBefore(Long.MAX_VALUE);
    }

    @Override
    public void onLastItemVisible() {
        // Skips when a page is already loading, when the end is reached, or when nothing is
        // loaded; setting Loading before the request blocks repeat requests until the state
        // changes.
        if (footer.getState() != FooterState.Loading
                && footer.getState() != FooterState.TheEnd && !collects.isEmpty()) {
            footer.setState(FooterState.Loading);
            // The oldest loaded item's time is the cursor; with nothing loaded there is none.
            loadCollectsBefore(collects.get(collects.size() - 1).getCollectTime());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        setTitle("收藏");
        // Extras are read before initViews, which checks fromSource to decide on long-press.
        fromSource = getIntent().getIntExtra("from", 1);
        contentType = getIntent().getIntExtra("type", 0);
        initViews();
        startLoading();
    }

    @Override
    protected void onDestroy() {
        // true lets AsyncTask interrupt the background work if it is running.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        // Releasing stops playback so it does not outlive the screen.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

}
