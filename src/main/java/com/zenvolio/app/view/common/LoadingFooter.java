/*
 * Footer whose appearance follows a FooterState. Loading shows the content with a spinner, Idle
 * shows it without the spinner, and TheEnd hides the content. The view is inflated once in the
 * constructor and exposed through getView. setStateDelayed posts a StateChangeTask on that view,
 * so the change is applied later on the view's thread.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvolio.app3013.R;

public class LoadingFooter {
	protected FooterState state = FooterState.Idle;
	protected TextView textView;
	protected View view;
	private ProgressBar progressBar;
	private View contentView;


	public LoadingFooter(Context con) {
		view = LayoutInflater.from(con).inflate(
				R.layout.layout_loading_footer, null);
		contentView = view.findViewById(R.id.content);
		view.setOnClickListener(new FooterClickListener(this));
		progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
		textView = (TextView) contentView.findViewById(R.id.textView);
		// state already starts as Idle, so this call returns immediately and leaves the inflated
		// layout's default visibilities in place.
		setState(FooterState.Idle);
	}

	public View getView() {
		return view;
	}

	public void setState(FooterState status) {
		// Setting the current state again does nothing, so the views are touched only on a real
		// change.
		if (this.state == status) {
			return;
		}
		this.state = status;
		switch (status) {
			case TheEnd:
				contentView.setVisibility(View.GONE);
				break;
			case Loading:
				contentView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.VISIBLE);
				break;

			case Idle:
				contentView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.INVISIBLE);
				break;
		}
	}

	public void setStateDelayed(final FooterState status, long delay) {
		view.postDelayed(new StateChangeTask(this, status), delay);
	}

	public FooterState getState() {
		return state;
	}
}
