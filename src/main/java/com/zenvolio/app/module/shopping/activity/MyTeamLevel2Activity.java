/*
 * Lists the level-2 members who come from one first-level member, ten at a time. onCreate reads
 * the interest, role and query rid ids, builds the list views, then requests page 1 with
 * MyTeam1Param carrying queryRid. showFirstPage and appendPage are package-private entry points
 * for response listeners; they fill the adapter, set the footer state and advance pageNumber.
 * loadNextPage requests page pageNumber with the same ids. Item taps do nothing at this level.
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
import com.zenvolio.app.module.shopping.adapter.TeamMemberAdapter;
import com.zenvolio.app.module.shopping.bean.BusinessUser;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.business.MyTeam1Param;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadMoreListView;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队--会员明细  2级
 *
 */
public class MyTeamLevel2Activity extends TopBarActivity implements AbsListView.OnScrollListener , AdapterView.OnItemClickListener{

    /**
     * queryRid is the rid of the first-level member whose members are listed; nickname labels the
     * header.
     */
    public static Intent buildIntent(Activity activity, long interestId, long roleId, String nickname, long queryRid){
        Intent intent = new Intent(activity, MyTeamLevel2Activity.class);
        intent.putExtra("intrest_id", interestId);
        intent.putExtra("role_id", roleId);
        intent.putExtra("name", nickname);
        intent.putExtra("query_rid",queryRid);
        return intent;
    }

    private long interestId;
    private long roleId;
    /**
     * The next page to request: 2 after the first page, then one more per appended page.
     */
    private int pageNumber;
    /**
     * Defaults to -1 when the extra is missing; onCreate does not check it and sends it as is.
     */
    private long queryRid;
    private TeamMemberAdapter teamAdapter;
    private LinearLayout hintContainer;
    TextView memberCountView;
    TextView hintMemberCountHeaderView;
    TextView totalSalesView;
    TextView emptyView;
    LoadingFooter footerView;
    View headerView;
    View headerView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的团队");
        setContentView(R.layout.actvity_business_my_team);
        interestId = getIntent().getLongExtra("intrest_id", -1);
        roleId = getIntent().getLongExtra("role_id", -1);
        queryRid = getIntent().getLongExtra("query_rid",-1);
        // Builds the list, adapter and footer before the request, so the page handlers find them
        // ready.
        onLeftLongClick();
        if(interestId != -1 && roleId != -1) {
            requestTeam(interestId, roleId);
        }else{
            BaseUtils.showToastShort(this, "数据加载失败");
        }
    }

    /**
     * Requests page 1 of 10 rows, scoped by queryRid.
     */
    private void requestTeam(long interestId, long roleId){
        MyTeam1Param param = new MyTeam1Param();
        param.setIid(String.valueOf(interestId));
        param.setRid(String.valueOf(roleId));
        param.setPageSize(10);
        param.setPageNumber(1);
        param.setQueryRid(queryRid);
        sendRequest(new ApiRequest(param, new MyTeamLevel2StatsResponseListener(this, this), new MyTeamLevel2StatsErrorListener(this, this)));
    }

    /**
     * Reveals the content and replaces the adapter data; an empty page also posts the hint
     * runnable.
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

    /**
     * Posts MyTeamLevel2HintRunnable on the main looper, so it runs after the current UI work.
     */
    private void scrollToTop() {
        Handler handler = new Handler();
        handler.post(new MyTeamLevel2HintRunnable(this));
    }

    /**
     * Fewer than 10 rows means the last page, e.g. 4 rows set TheEnd after 300 ms; a full page
     * sets Idle so loading can continue.
     */
    private void updateFooter(List<BusinessUser> source){
        if (source.size() < 10) {
            footerView.setStateDelayed(FooterState.TheEnd,300);
        } else {
            footerView.setState(FooterState.Idle);
        }
    }

    /**
     * Appends rows and advances pageNumber even for an empty page.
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
     * Wraps text in a red font tag, e.g. "8" becomes <font color="#ff5350">8</font>.
     */
    String wrapRedHtml(String string){
        StringBuilder builder = new StringBuilder();
        builder.append("<font color=\"").append("#ff5350").append("\">").append(string).append("</font>");
        return builder.toString();
    }

    /**
     * Hides the content and sets up the footer, two headers and an empty adapter, adding headers
     * and footer before setAdapter.
     */
    private void onLeftLongClick(){
        findViewById(R.id.content).setVisibility(View.GONE);

        LoadMoreListView listView = (LoadMoreListView) findViewById(R.id.list_view);
        hintContainer = (LinearLayout) findViewById(R.id.ll_hint_team_member);
        emptyView = (TextView) findViewById(R.id.empty_view);

        footerView = new LoadingFooter(this);
        footerView.setState(FooterState.TheEnd);
        listView.setOnLastItemVisibleListener(new MyTeamLevel2LoadMoreListener(this));
        listView.addFooterView(footerView.getView());

        headerView = getLayoutInflater().inflate(R.layout.list_item_me_team_head,listView,false);
        TextView teamLevelView = (TextView) headerView.findViewById(R.id.tv_team_level);
        // The header names the first-level member from the "name" extra; if that extra is missing,
        // Java string concatenation shows "null".
        String string = "我的二级成员，来自于“"+getIntent().getStringExtra("name")+"”";
        teamLevelView.setText(string);
        memberCountView = (TextView) headerView.findViewById(R.id.tv_team_member_count);
        totalSalesView = (TextView) headerView.findViewById(R.id.tv_team_total_sales);

        headerView1 = getLayoutInflater().inflate(R.layout.list_item_me_team_head1,listView,false);
        hintMemberCountHeaderView = (TextView) headerView1.findViewById(R.id.tv_hint_team_member_count);
        // Unlike level 1, the count in the second header is hidden here.
        hintMemberCountHeaderView.setVisibility(View.GONE);
        headerView1.setVisibility(View.VISIBLE);
        listView.addHeaderView(headerView);
        listView.addHeaderView(headerView1);

        List<BusinessUser> source = new ArrayList<>();
        // The adapter is given level 2.
        teamAdapter = new TeamMemberAdapter(this, source, 2);
        listView.setAdapter(teamAdapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
    }

    final void loadNextPage(){
        MyTeam1Param param = new MyTeam1Param();
        param.setIid(String.valueOf(interestId));
        param.setRid(String.valueOf(roleId));
        param.setPageSize(10);
        param.setPageNumber(pageNumber);
        param.setQueryRid(queryRid);
        sendRequest(new ApiRequest(param, new MyTeamLevel2ListResponseListener(this, this), new MyTeamLevel2ListErrorListener(this, this)));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The floating bar shows once the first header row has scrolled out of view.
        if(firstVisibleItem >= 1){
            hintContainer.setVisibility(View.VISIBLE);
        }else{
            hintContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
    /**
     * Rows are clickable, but no deeper screen is opened from this level.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
