/*
 * Compound search box inflated from layout_search, made up of a hint text, an auto-complete input
 * and a clear icon. Clicking the input puts it into edit mode: the clear icon is shown, the hint
 * is hidden and the soft keyboard opens. Clicking the clear icon empties the input. A touch
 * listener and a text watcher, each given this view, are attached to the input. The SearchListener
 * is stored through setSearchListener.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvolio.app3013.R;

public class SearchView extends RelativeLayout implements View.OnClickListener {

    TextView searchHintView;
    AutoCompleteTextView searchInput;
    ImageView clearButton;

    SearchListener searchListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the inflated views become children of this
        // RelativeLayout, which is why the findViewById calls below find them.
        mInflater.inflate(R.layout.layout_search, this, true);

        searchInput = (AutoCompleteTextView)findViewById(R.id.club_search_at);
        searchHintView = (TextView)findViewById(R.id.club_search_tv);
        clearButton = (ImageView)findViewById(R.id.clear_iv);

        // The input and the clear icon share this view as their click handler; onClick tells them
        // apart by view id.
        searchInput.setOnClickListener(this);
        searchInput.setOnTouchListener(new SearchTouchListener(this));
        clearButton.setOnClickListener(this);

        searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    public void setSearchHint(String hint){
        searchHintView.setText(hint);
    }

    public void setSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.club_search_at:
            case R.id.club_search_tv:
                {
                    // The input is made focusable and focused before showSoftInput is called, so
                    // the keyboard opens for this input.
                    clearButton.setVisibility(VISIBLE);
                    searchHintView.setVisibility(GONE);
                    searchInput.setCursorVisible(true);
                    searchInput.setFocusable(true);
                    searchInput.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager)searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(searchInput,0);
                }
                break;
            case R.id.clear_iv:
                // Clearing with an empty string also triggers the registered text watcher, as any
                // text change does.
                searchInput.setText("");
                break;
        }
    }
}
