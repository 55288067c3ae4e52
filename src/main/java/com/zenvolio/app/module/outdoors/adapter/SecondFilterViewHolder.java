/*
 * Caches the name and hot-tag text views of one filter row and attaches itself as the row's tag,
 * which SecondFilterAdapter reads back when the row is recycled.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app3013.R;

public class SecondFilterViewHolder {
	public final View rootView;
	public final TextView nameTv,hotTagTv;
	final SecondFilterAdapter adapter;

	public SecondFilterViewHolder(SecondFilterAdapter adapter, View rootView) {
		this.adapter = adapter;
		this.nameTv = (TextView) rootView.findViewById(R.id.one_item);
		this.hotTagTv = (TextView) rootView.findViewById(R.id.tv_hot_tag);
		this.rootView = rootView;
		rootView.setTag(this);
	}

}
