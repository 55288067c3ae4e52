/*
 * Searches circles by name and lists the matches. onCreate sets the layout, binds the views
 * through onLeftLongClick, marks initialized, and then sends a search with an empty name. Each
 * search request goes through searchClubs and is skipped while canSearch is false. The text
 * watcher, the click listeners, the response listeners and the adapter are each constructed with
 * this activity.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.circle.Club;
import com.zenvolio.app.network.restful.api.request.circle.ClubNameSearchParam;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class CircleSearchActivity extends TopBarActivity {

    ImageView clearButton;
    TextView searchTextView;
    EditText searchEdit;

    /**
     * The adapter is created with the activity at field initialization, before onCreate runs, and
     * is attached to the list in onLeftLongClick.
     */
    BaseAdapter adapter = new SearchResultAdapter(this);
    List<Club> clubs = new ArrayList<>();
    Handler handler = new Handler();

    String keyword;
    /**
     * canSearch starts true, and initialized stays false until onCreate has bound every view.
     */
    boolean canSearch = true, initialized;

    /**
     * The holder is cached in the row view's tag, so a recycled row reuses it instead of building
     * a new one.
     */
    ClubItemHolder getViewHolder(View convertView) {
        ClubItemHolder holder = (ClubItemHolder) convertView.getTag();
        if (holder == null) {
            holder = new ClubItemHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    void searchClubs(String clubName) {
        if (canSearch) {
            ClubNameSearchParam param = new ClubNameSearchParam(AppApplication.getAccessToken());
            // Requests page 0 with up to 60 results, filtered by the interest id of the current
            // user's role.
            param.setApiPageNo(0);
            param.setApiPageSize(60);
            param.setApiClubName(clubName);
            param.setApiInterestId(AppApplication.getCurrentUserRole(userId).getInterestId());
            sendRequest(new ApiRequest(param,
                    new SearchResponseListener(this, this),
                    new SearchErrorListener(this, this)));
        }
    }

    private void onLeftLongClick() {
        // Needs setContentView to have run first, because every view here comes from findViewById
        // on the activity layout.
        searchTextView = (TextView) findViewById(R.id.insert_search_tv);
        clearButton = (ImageView) findViewById(R.id.clear_iv);
        clearButton.setOnClickListener(this);
        searchEdit = (EditText) findViewById(R.id.insert_search_et);
        searchEdit.setOnClickListener(new SearchCancelClickListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        ListView clubList = (ListView) findViewById(R.id.club_list);
        clubList.setAdapter(adapter);
        clubList.setOnItemClickListener(new SearchItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.clear_iv:
                searchEdit.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searh_circle);
        setTitle("加入圈子");
        onLeftLongClick();
        // Set only after the views are bound, just before the first search.
        initialized = true;
        searchClubs("");
    }
}
