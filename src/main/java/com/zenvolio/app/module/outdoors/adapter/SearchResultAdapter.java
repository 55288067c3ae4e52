/*
 * Shows global search results grouped by type in a ListView and highlights the keyword in each
 * title. A header appears wherever a row's type differs from the previous row's, and a "more"
 * footer appears wherever it differs from the next row's. Results of one type must therefore sit
 * next to each other to show as a single group. setData must run before rows are drawn, because
 * getView reads both items and keyword.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.fragment.SearchFragment;
import com.zenvolio.app.network.restful.api.request.outdoors.SearchObj;
import com.zenvolio.app3013.R;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

	private final int typeOne = 9;
	private final int typeTwo = 10;
	private final int typeThree = 11;
	private LayoutInflater inflater;

	private List<SearchObj> items;

	/**
	 * keyword and fragment are package-visible because SearchMoreClickListener reads them to build
	 * its intent.
	 */
	String keyword;
	SearchFragment fragment;
	public SearchResultAdapter( LayoutInflater inflater, SearchFragment fragment) {
		this.inflater = inflater;
		this.fragment = fragment;
	}

	public void setData(List<SearchObj> items, String keyword) {
		this.items = items;
		this.keyword = keyword;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// With no data set yet, the list shows no rows instead of failing.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		// Recycled views keep no holder, so every child view is looked up again on each bind.
		if (view == null) {
			view = inflater.inflate(R.layout.list_item_global_search, viewGroup, false);
		}
		ImageView imgView = (ImageView) view.findViewById(R.id.search_img);
		TextView titleTv = (TextView) view.findViewById(R.id.title);
		TextView moreTv = (TextView) view.findViewById(R.id.more_tv);
		TextView themeTv = (TextView) view.findViewById(R.id.search_theme);
		TextView descTv = (TextView) view.findViewById(R.id.search_desc);
		TextView moreText = (TextView) view.findViewById(R.id.search_more);
		View moreView = view.findViewById(R.id.more_view);
		View moreList = view.findViewById(R.id.more_list);

		SearchObj searchObj = items.get(position);

		// Example: types [1,1,2] show the header on row 0 and row 2 only.
		if (position == 0) {
			titleTv.setVisibility(View.VISIBLE);
			titleTv.setText(searchObj.getTypeName());
		} else {
			SearchObj searchQuesObj = items.get(position - 1);
			if (searchObj.getType() == searchQuesObj.getType()) {
				titleTv.setVisibility(View.GONE);
			} else {
				titleTv.setText(searchObj.getTypeName());
				titleTv.setVisibility(View.VISIBLE);
			}
		}

		// Example: for types [1,1,2], row 0 hides the footer while rows 1 and 2 show it. The last
		// row always shows the footer.
		if (position + 1 < getCount()) {
			SearchObj otherObj = items.get(position + 1);
			if (searchObj.getType() == otherObj.getType()) {
				moreView.setVisibility(View.GONE);
			}else{
				moreView.setVisibility(View.VISIBLE);
				moreTv.setText(String.format("查看更多%s",searchObj.getTypeName()));
			}
		}else {
			moreView.setVisibility(View.VISIBLE);
			moreTv.setText(String.format("查看更多%s",searchObj.getTypeName()));
		}

		// A new listener is set on every bind so that a recycled row opens the category of the
		// item it now shows.
		moreList.setOnClickListener(new SearchMoreClickListener(this,searchObj));

		String theme = searchObj.getTitle();
		// Only the first match is wrapped in a font tag. Example: title "abcd" with keyword "bc"
		// becomes "a<font color=#199FE4>bc</font>d" before Html.fromHtml renders it.
		if (theme != null && theme.contains(keyword)) {
			int i = theme.indexOf(keyword);
			int keywordLength = keyword.length();
			String highlighted = theme.substring(0, i) + "<font color=#199FE4>" + theme.substring(i, i + keywordLength) + "</font>";
			String html = highlighted + theme.substring(i + keywordLength, theme.length());
			themeTv.setText(Html.fromHtml(html));
		} else {
			themeTv.setText(theme);
		}

		moreText.setText(searchObj.getDesc());

		descTv.setText(searchObj.getDesc2());

		// The image is requested at 90dp square through transformImageUrl, and the placeholder
		// colour shows until it loads.
		Glide.with(fragment)
				.load(BaseUtils.transformImageUrl(
								searchObj.getImg(),
								ScreenUtil.dpToPx(90.0F), ScreenUtil.dpToPx(90.0F)))
				.placeholder(R.color.default_img).centerCrop().into(imgView);

		return view;
	}

}
