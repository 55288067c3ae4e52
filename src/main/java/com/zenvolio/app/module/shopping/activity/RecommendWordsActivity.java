/*
 * Shows the recommendation texts for one goods item as a paged list, with a ViewPager header of
 * titles, dot indicators, and an automatic page switch every 5 s. onCreate reads the goods id,
 * builds the views and posts the first refresh 500 ms later. A pull loads page 1, and reaching the
 * last row loads pageNumber unless the footer is loading or at its end. Auto-switching runs on a
 * single-thread scheduler; it stops on pause and while the pager is pressed, and restarts on
 * release and on resume. Praising marks an entry as praised on screen before the request is sent.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.module.shopping.adapter.RecommendWordsAdapter;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.business.PraiseParam;
import com.zenvolio.app.network.restful.api.request.business.RecommendWordsParam;
import com.zenvolio.app.network.restful.api.request.business.RecommendWordsResponse;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RecommendWordsActivity extends TopBarActivity implements View.OnTouchListener,
		PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

	PullToRefreshListView listView;
	LoadingFooter footerLoader;
	ViewPager viewPager;
	RecommendWordsPagerAdapter pagerAdapter;
	int currentPosition;
	private LinearLayout pointerPanel;
	RecommendWordsAdapter adapter;
	ArrayList<RecommendWordsResponse.Recommends> recommends;
	private long goodsId;
	/**
	 * Shared with the pager adapter and returned by getTitles. selectPointer walks it and expects
	 * one dot per title.
	 */
	ArrayList<String> titles;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_recommend_words);

		// Defaults to 0 when no id extra is given.
		goodsId = getIntent().getLongExtra("id",0);
		setTitleText("推荐语");
		initViews();
		listView.postDelayed(new RecommendWordsRefreshTask(this), 500);
	}

	private void initViews(){
		footerLoader = new LoadingFooter(this);

		listView = (PullToRefreshListView) findViewById(R.id.listView);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		listView.getRefreshableView().addFooterView(footerLoader.getView());

		View header = layoutInflater.inflate(R.layout.header_recomm_word, null);
		viewPager = (ViewPager) header.findViewById(R.id.viewPager);
		pointerPanel = (LinearLayout) header.findViewById(R.id.pointerPanel);
		titles = new ArrayList<>();
		pagerAdapter = new RecommendWordsPagerAdapter(this, getSupportFragmentManager(), titles);
		listView.getRefreshableView().addHeaderView(header);

		viewPager.addOnPageChangeListener(new RecommendWordsPageChangeListener(this));
		viewPager.setOnTouchListener(this);
		// 通过反射替换 ViewPager 内部的 Scroller
		Field mScroller = null;
		// Sets the pager's private mScroller field to a custom scroller. If the field cannot be
		// found or set, the error is printed and the default scroller stays.
		try {
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			RecommendWordsScroller scroller = new RecommendWordsScroller(this,viewPager.getContext(), new LinearOutSlowInInterpolator());
			mScroller.set(viewPager, scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
		recommends = new ArrayList<>();
		adapter = new RecommendWordsAdapter(this,recommends);
		listView.setAdapter(adapter);
	}

	final void clearPointers() {
		pointerPanel.removeAllViews();
	}

	/**
	 * A new executor is made only when none exists or the old one is shut down, so repeated touch
	 * releases never stack schedules. The first switch comes after 5 s, then every 5 s, on a
	 * background thread.
	 */
	final void startAutoScroll() {
		if(scheduler == null || scheduler.isShutdown()){
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleAtFixedRate(new RecommendWordsAutoSwitchTask(this),5,5, TimeUnit.SECONDS);
		}
	}

	/**
	 * A shut-down executor cannot be reused, which is why startAutoScroll and onResume create a
	 * new one.
	 */
	final void stopAutoScroll(){
		if(scheduler != null && !scheduler.isShutdown())
			scheduler.shutdown();
	}
	/**
	 * Brings the number of dots to count by adding new ones at the end or removing from the front.
	 * Example: 2 dots and count 5 adds 3; 2 dots and count 1 removes the first. Each new dot is 8
	 * dp with 3.33 dp side margins.
	 */
	final void addPointers(int count) {
		if(count == pointerPanel.getChildCount()){
			return;
		}
		if(count<0){
			return;
		}
		int pointerCount = pointerPanel.getChildCount();
		if (count > pointerCount) {
			int size = ScreenUtil.dpToPx(8);
			int margin = ScreenUtil.dpToPx(3.33f);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(margin, 0, margin, 0);
			for (int i = 0; i < count - pointerCount; i++) {
				ImageView pointer = new ImageView(this);
				pointer.setLayoutParams(params);
				pointer.setBackgroundResource(R.drawable.recommend_words_header_pointer_selector);
				pointerPanel.addView(pointer);
			}
		} else {
			for (int i = 0; i < pointerCount - count; i++) {
				pointerPanel.removeViewAt(0);
			}
		}
	}

	public static void launch(Activity activity, long gid){
		Intent intent = new Intent(activity,RecommendWordsActivity.class);
		intent.putExtra("id",gid);
		activity.startActivity(intent);
	}



	/**
	 * Stays null until startAutoScroll first runs.
	 */
	private ScheduledExecutorService scheduler;


	/**
	 * Positions outside the current dots are ignored; otherwise only the dot at newPosition is
	 * selected.
	 */
	void selectPointer(int newPosition) {
		if(pointerPanel.getChildCount()<=newPosition || newPosition < 0){
			return;
		}
		for(int x = 0 ; x < titles.size() ; x++){
			if(x == newPosition){
				pointerPanel.getChildAt(x).setSelected(true);
			}else {
				pointerPanel.getChildAt(x).setSelected(false);
			}
		}
	}


	/**
	 * Page asked for on load-more; a refresh always asks for page 1.
	 */
	int pageNumber;
	private void loadRecommends(boolean refresh){
		RecommendWordsParam param = new RecommendWordsParam();
		UserRole userRole = AppApplication.getCurrentUserRole(userId);
		param.setIid(userRole.getInterestId());
		param.setRid(userRole.getId());
		param.setGoodsId(goodsId);
		param.setPageSize(20);
		param.setPageNumber(refresh?1:pageNumber);
		ApiRequest request = new ApiRequest(param,new RecommendWordsResponseListener(this,this,refresh),new RecommendWordsErrorListener(this,this));
		sendRequest(request,false);

	}

	/**
	 * The entry is marked praised and redrawn before the request is sent; both listeners get the
	 * same entry object.
	 */
	public void praiseRecommend(RecommendWordsResponse.Recommends recommend) {
		recommend.setIsPraise(true);
		adapter.notifyDataSetChanged();

		PraiseParam param = new PraiseParam();

		UserRole role = AppApplication.getCurrentUserRole(userId);
		param.setIid(role.getInterestId());
		param.setRid(role.getId());
		param.setType("2");
		param.setKey(String.valueOf(recommend.getId()));
		ApiRequest request = new ApiRequest(param,new RecommendPraiseResponseListener(this,this,recommend),new RecommendPraiseErrorListener(this,this,recommend));
		sendRequest(request);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loadRecommends(true);
	}

	@Override
	public void onLastItemVisible() {
		// Skips the load while one is running or after the end is reached, so repeated last-row
		// events send no duplicate requests.
		if (footerLoader.getState() == FooterState.Loading
				|| footerLoader.getState() == FooterState.TheEnd) {
			return;
		}
		footerLoader.setState(FooterState.Loading);
		loadRecommends(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		stopAutoScroll();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts only if a scheduler was made before, so auto-switching never begins here before
		// startAutoScroll has run once.
		if(scheduler!=null && scheduler.isShutdown()){
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleAtFixedRate(new RecommendWordsAutoSwitchTask(this),5,5, TimeUnit.SECONDS);
		}

	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				this.stopAutoScroll();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				this.startAutoScroll();
				break;

		}
		// Returns false so the pager still receives the gesture and can be swiped by hand.
		return false;
	}


	public ArrayList<String> getTitles(){
		return titles;
	}
}
