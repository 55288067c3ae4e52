/*
 * Browses goods by category, with categories in a left list and the goods for the selected
 * category in a right list. Categories load in a background task. The first goods request, for
 * type 0, is sent and position 0 marked selected before the categories arrive. Tapping a category
 * selects it, loads its content in a background task and requests its goods for the current role.
 * The search field and button open SearchGoodsActivity.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.SearchGoodsTypeBean;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.homepage.SearchGoodsTypeParam;
import com.zenvolio.app3013.R;

import java.util.List;

public class SortGoodsActivity extends TopBarActivity implements AdapterView.OnItemClickListener {
    CategoryAdapter categoryAdapter;
    List<SearchGoodsTypeBean> typeBeans;
    /**
     * Width left for the content list: the screen width minus 100dp.
     */
    int contentWidth;
    SortGoodsAdapter contentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopBarVisible(false);
        setContentView(R.layout.activity_sort_goods);
        initSortViews();
        loadCategories();
    }

    private void initSortViews() {
        ListView categoryList = (ListView) findViewById(R.id.sort_list);
        categoryAdapter = new CategoryAdapter(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.start_search).setOnClickListener(this);
        findViewById(R.id.tv_search_edit).setOnClickListener(this);
        categoryList.setAdapter(categoryAdapter);
        categoryList.setOnItemClickListener(this);

        ListView contentList = (ListView) findViewById(R.id.sort_content);
        contentAdapter = new SortGoodsAdapter(this);
        contentList.setAdapter(contentAdapter);
        // Type 0 is requested here, before loadCategories runs, so the first goods request does
        // not wait for the category list.
        requestGoodsByType(0);
        if (categoryAdapter != null) {
            categoryAdapter.setSelectedPosition(0);
        }
        // For example, a 1080 px wide screen where dpToPx(100) gives 300 px leaves 780 px.
        contentWidth = getResources().getDisplayMetrics().widthPixels - ScreenUtil.dpToPx(100.0f);
    }

    private void loadCategories() {
        // Runs after initSortViews, so both adapters exist when the task is created.
        BaseUtils.executeAsyncTask(new CategoryLoadTask(this), new Object[0]);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item makes the tap do nothing, with no selection change and no request.
        SearchGoodsTypeBean typeBean = (SearchGoodsTypeBean) parent.getItemAtPosition(position);
        if (categoryAdapter != null && typeBean != null) {
            categoryAdapter.setSelectedPosition(position);
            // The background content load and the network request use the same type id.
            loadCategoryContent(typeBean.getType_id());
            requestGoodsByType(typeBean.getType_id());
        }
    }

    private void loadCategoryContent(long categoryId) {
        BaseUtils.executeAsyncTask(new TypeContentLoadTask(this, categoryId), new Object[0]);
    }

    /**
     * The ids come from the current user role and are sent as strings. For example, role 12 in
     * interest 3 asking for type 5 sends "3", "12" and "5".
     */
    void requestGoodsByType(long typeId) {
        SearchGoodsTypeParam param = new SearchGoodsTypeParam();
        UserRole userRole = AppApplication.getCurrentUserRole(userId);
        param.setIid(String.valueOf(userRole.getInterestId()));
        param.setRid(String.valueOf(userRole.getId()));
        param.setTypeId(String.valueOf(typeId));
        // The listener also gets typeId, and errors go to GoodsTypeErrorListener.
        ApiRequest request = new ApiRequest(param, new GoodsTypeListener(this,this, typeId),
                new GoodsTypeErrorListener(this, this));
        sendRequest(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the search button and the search field open the separate search screen instead
            // of searching here.
            case R.id.start_search:
            case R.id.tv_search_edit:
                startActivity(new Intent(this, SearchGoodsActivity.class));
                break;
            case R.id.back_btn:
                finish();
                break;
            default:
                super.onClick(v);
        }
    }

}
