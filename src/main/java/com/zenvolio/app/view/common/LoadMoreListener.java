/*
 * Single-method callback used to request that more items be loaded.
 */
package com.zenvolio.app.view.common;

public interface LoadMoreListener {
	public void loadMore();
}
