/*
 * Feeds a ListView of filter options, drawing each with its selected state and an optional bold
 * hot tag parsed from its label. setItems replaces the list and redraws it. A null list shows no
 * rows.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvolio.app3013.R;

import java.util.List;

public class SecondFilterAdapter extends BaseAdapter {
	private List<SecondFilterItem> items;
	private LayoutInflater inflater;

	public SecondFilterAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public SecondFilterItem getEntry(int position) {
		return items.get(position);
	}

	public void setItems(List<SecondFilterItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items!=null && items.size()>0 ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		SecondFilterViewHolder holder;
		// SecondFilterViewHolder stores itself as the view's tag in its constructor, so a recycled
		// view hands back its holder here.
		if(view==null){
			view = inflater.inflate(R.layout.list_item_second_filter,viewGroup,false);
			holder = new SecondFilterViewHolder(this,view);
		}else{
			holder = (SecondFilterViewHolder) view.getTag();
		}
		SecondFilterItem item = items.get(position);
		holder.nameTv.setSelected(item.selected);
		// Example: label "Hiking#Hot" splits into two parts, giving the name "Hiking" and a
		// visible tag "Hot". The label "Hiking" gives one part, so it shows "#Hiking" with the tag
		// hidden. Three or more parts also take the second branch.
		String[] split = item.label.split("#");
		if(split.length == 2){
			holder.hotTagTv.setVisibility(View.VISIBLE);
			holder.hotTagTv.getPaint().setFakeBoldText(true);
			holder.hotTagTv.setText(split[1]);
			holder.nameTv.setText(split[0]);
		}else {
			holder.hotTagTv.setVisibility(View.GONE);
			holder.nameTv.setText("#"+item.label);
		}
		return view;
	}
}
