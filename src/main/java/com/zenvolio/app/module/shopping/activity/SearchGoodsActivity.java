/*
 * Hosts a goods search screen: a search field with clear, search and back controls sits above a
 * GoodsListFragment that runs the query. A search starts from the search action, either tapped or
 * fired by setKeyword. Each non-empty query is also saved to history under the current user role.
 */
package com.zenvolio.app.module.shopping.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.handler.HistoryHomePageHandler;
import com.zenvolio.app.module.shopping.fragment.GoodsListFragment;
import com.zenvolio.app3013.R;

public class SearchGoodsActivity extends TopBarActivity  {
    EditText searchEditText;
    ImageView clearImage;
    TextView searchActionView;
    GoodsListFragment goodsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopBarVisible(false);
        setContentView(R.layout.activity_search_goods);
        // Reusing a fragment the manager restored after recreation avoids stacking a second list
        // on R.id.content.
        goodsFragment = (GoodsListFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (goodsFragment == null) {
            goodsFragment = new GoodsListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content,goodsFragment).commit();
        }
        // Must run after the fragment is set, because the click handlers call into goodsFragment.
        initSearchViews();
    }

    private void initSearchViews() {
        searchEditText = (EditText) findViewById(R.id.tv_search_edit);
        searchActionView = (TextView) findViewById(R.id.tv_search_action);
        clearImage = (ImageView) findViewById(R.id.usernameClearImg);
        clearImage.setOnClickListener(this);
        searchActionView.setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        searchEditText.addTextChangedListener(new SearchGoodsTextWatcher(this));
    }

    /**
     * Only has an effect once onCreate has bound the views; before that the call is ignored.
     */
    public void setKeyword(String keyword) {
        if (searchEditText != null) {
            searchEditText.setText(keyword);
            if (!TextUtils.isEmpty(keyword)) {
                searchEditText.setSelection(keyword.length());
            }
            // Goes through the search action, so an empty keyword only fills the field and
            // searches nothing.
            onClick(findViewById(R.id.tv_search_action));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.usernameClearImg:
                searchEditText.getText().clear();
                // A null query resets the list along with the cleared text.
                goodsFragment.search(null);
                BaseUtils.hideSoftInput(this);
                break;
            case R.id.back_btn:
                BaseUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_search_action:
                String goodsSerch = searchEditText.getText().toString();
                if (!TextUtils.isEmpty(goodsSerch)) {
                    goodsFragment.search(goodsSerch);
                    // History is saved under the current role's id and interest id, with 0L as the
                    // last argument. The role is looked up twice.
                    HistoryHomePageHandler.saveHistoryHomePage(goodsSerch, AppApplication.getCurrentUserRole(userId).getId(), AppApplication.getCurrentUserRole(userId).getInterestId(), 0L);
                    BaseUtils.hideSoftInput(this);
                    goodsFragment.loadBrandImage();
                }
                break;
            default:
                super.onClick(v);
        }
    }
}
