/*
 * Lists the user's team members ten at a time, with header rows showing the team count and total
 * sales. onCreate builds the list views and adapter, then requests page 1 if both ids are present.
 * showFirstPage and appendPage are package-private so response listeners in this package can pass
 * pages to them; each updates the adapter and the footer and advances pageNumber. loadNextPage,
 * run from MyTeamLevel1LoadMoreListener, requests page pageNumber. Scrolling past the first header
 * shows a floating count bar, and tapping a member opens that member's level-2 list.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.module.shopping.adapter.TeamMemberAdapter;
import com.zenvolio.app.module.shopping.bean.BusinessUser;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.business.MyTeamParam;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadMoreListView;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队--会员明细
 *
 */
public class MyTeamLevel1Activity extends TopBarActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener{

    /**
     * Extra keys must match those read in onCreate; "intrest_id" is spelled that way on both
     * sides.
     */
    public static Intent buildIntent(Activity activity, long interestId, long roleId){
        Intent intent = new Intent(activity, MyTeamLevel1Activity.class);
        intent.putExtra("intrest_id", interestId);
        intent.putExtra("role_id", roleId);
        return intent;
    }

    private long interestId;
    private long roleId;
    /**
     * The next page to request: showFirstPage sets it to 2 and each appendPage adds 1.
     */
    private int pageNumber;
    private LinearLayout hintContainer; //悬浮条
    TextView memberCountView;
    TextView hintMemberCountView;  //浮层中的人数
    TextView hintMemberCountHeaderView;  //头部中的人数
    TextView totalSalesView;
    TextView emptyView;
    LoadingFooter footerView;
    private TeamMemberAdapter teamAdapter;
    View headerView;
    View headerView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的团队");
        setContentView(R.layout.actvity_business_my_team);
        interestId = getIntent().getLongExtra("intrest_id", -1);
        roleId = getIntent().getLongExtra("role_id", -1);
        // Must run before any response arrives, because showFirstPage and appendPage use the
        // teamAdapter and footerView it creates.
        onLeftLongClick();
        if(interestId != -1 && roleId != -1) {
            requestTeam(interestId, roleId);
        }else{
            BaseUtils.showToastShort(this, "数据加载失败");
        }
    }

    private void requestTeam(long interestId, long roleId){
        MyTeamParam param = new MyTeamParam();
        param.setIid(String.valueOf(interestId));
        param.setRid(String.valueOf(roleId));
        // The page size of 10 is the same number updateFooter uses to detect the last page.
        param.setPageSize(10);
        param.setPageNumber(1);
        sendRequest(new ApiRequest(param, new MyTeamLevel1StatsResponseListener(this, this), new MyResponseErrorListener(this)));
    }

    /**
     * Replaces the adapter data and reveals the content hidden during setup. An empty first page
     * still shows the screen and posts the hint runnable.
     */
    void showFirstPage(List<BusinessUser> source) {
        findViewById(R.id.content).setVisibility(View.VISIBLE);
        if(source.size()==0){
            scrollToTop();
        }
        teamAdapter.setData(source);
        teamAdapter.notifyDataSetChanged();
        updateFooter(source);
        pageNumber = 2;
    }

    private void scrollToTop() {
        // A Handler created on the main thread posts the runnable to the main looper, so it runs
        // after the current UI work finishes.
        Handler handler = new Handler();
        handler.post(new MyTeamLevel1HintRunnable(this));
    }


    /**
     * Adds a later page after the existing rows; pageNumber moves on even when the page is empty.
     */
    void appendPage(List<BusinessUser> source) {
        if(source.size()==0){
            scrollToTop();
        }
        teamAdapter.addData(source);
        teamAdapter.notifyDataSetChanged();
        updateFooter(source);
        pageNumber++;
    }

    /**
     * A short page marks the end. For example, 7 rows set TheEnd after a 300 ms delay, while
     * exactly 10 rows set Idle, so reaching the last row can trigger another load; if that load is
     * empty, it sets TheEnd.
     */
    private void updateFooter(List<BusinessUser> source){
        if (source.size() < 10) {
            footerView.setStateDelayed(FooterState.TheEnd,300);
        } else {
            footerView.setState(FooterState.Idle);
        }
    }

    /**
     * Wraps text in a red font tag, so "12" becomes <font color="#ff5350">12</font>.
     */
    String wrapRedHtml(String string){
        StringBuilder builder = new StringBuilder();
        builder.append("<font color=\"").append("#ff5350").append("\">").append(string).append("</font>");
        return builder.toString();
    }

    /**
     * Despite its name, this builds the list: it hides the content, adds the footer and two
     * headers, and attaches an empty adapter. Headers and footer are added before setAdapter,
     * which older ListView versions require.
     */
    private void onLeftLongClick(){
       findViewById(R.id.content).setVisibility(View.GONE);

        LoadMoreListView listView = (LoadMoreListView) findViewById(R.id.list_view);
        emptyView = (TextView) findViewById(R.id.empty_view);
        hintMemberCountView = (TextView) findViewById(R.id.tv_hint_team_member_count);
        hintContainer = (LinearLayout) findViewById(R.id.ll_hint_team_member);

        footerView = new LoadingFooter(this);
        // The footer starts at TheEnd, so nothing triggers a page load before the first page
        // arrives.
        footerView.setState(FooterState.TheEnd);
        listView.setOnLastItemVisibleListener(new MyTeamLevel1LoadMoreListener(this));
        listView.addFooterView(footerView.getView());

        headerView = getLayoutInflater().inflate(R.layout.list_item_me_team_head,listView,false);
        TextView teamLevelView = (TextView) headerView.findViewById(R.id.tv_team_level);
        // The header label includes today's date, formatted by DateUtil at the time the screen is
        // built.
        String string = "截止至" + DateUtil.formatChineseDate(System.currentTimeMillis())+"团队总人数";
        teamLevelView.setText(string);
        memberCountView = (TextView) headerView.findViewById(R.id.tv_team_member_count);
        totalSalesView = (TextView) headerView.findViewById(R.id.tv_team_total_sales);

        headerView1 = getLayoutInflater().inflate(R.layout.list_item_me_team_head1,listView,false);
        hintMemberCountHeaderView = (TextView) headerView1.findViewById(R.id.tv_hint_team_member_count);
        headerView1.setVisibility(View.VISIBLE);

        listView.addHeaderView(headerView);
        listView.addHeaderView(headerView1);

        List<BusinessUser> source = new ArrayList<>();
        // The adapter starts with an empty list and is given level 1.
        teamAdapter = new TeamMemberAdapter(this, source,1);
        listView.setAdapter(teamAdapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
    }

    final void loadNextPage(){
        MyTeamParam param = new MyTeamParam();
        param.setIid(String.valueOf(interestId));
        param.setRid(String.valueOf(roleId));
        param.setPageSize(10);
        param.setPageNumber(pageNumber);
        sendRequest(new ApiRequest(param, new MyTeamLevel1ListResponseListener(this, this), new MyTeamLevel1ListErrorListener(this, this)), false);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // firstVisibleItem counts header rows, so the floating bar appears once the first header
        // has scrolled off and hides again at the top.
        if(firstVisibleItem >= 1){
            hintContainer.setVisibility(View.VISIBLE);
        }else{
            hintContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The ListView wraps the adapter with its headers and footer. Those rows were added
        // without data objects, so they yield null and their taps are ignored.
        Object object = parent.getAdapter().getItem(position);
        if(object != null){
            BusinessUser record = (BusinessUser)object;
            // Opens level 2 for the tapped member: the member's iid and nickname, this user's
            // roleId, and the member's rid passed as query_rid.
            startActivity(MyTeamLevel2Activity.buildIntent(this, record.getIid(), roleId, record.getNickname(),record.getRid()));
        }
    }
}
