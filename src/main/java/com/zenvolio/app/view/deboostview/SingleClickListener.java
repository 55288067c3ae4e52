/*
 * Callback PullLayout fires on a release at scroll 0 that moved under 10 px in each axis.
 */
package com.zenvolio.app.view.deboostview;

public interface SingleClickListener {
	public void onSingleClick();
}
