/*
 * Hosts a single GoodsListFragment under a fixed title.
 */
package com.zenvolio.app.module.shopping.activity;

import android.os.Bundle;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.module.shopping.fragment.GoodsListFragment;
import com.zenvolio.app3013.R;

public class GoodsListActivity extends TopBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_list);
		setTitle("商品列表");
		// The fragment goes into R.id.content, the top bar's content frame.
		if (savedInstanceState == null) {
			// After recreation the fragment manager restores the fragment it already holds, so
			// adding another here would stack a second copy.
			getSupportFragmentManager().beginTransaction().add(R.id.content, new GoodsListFragment()).commit();
		}
	}


}
