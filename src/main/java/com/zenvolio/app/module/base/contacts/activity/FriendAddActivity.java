/*
 * Screen for finding new friends: a nickname search box, plus entries that open the radar,
 * phone-contact adding, contact invite and invite-by-phone screens. onCreate reads "new_friend"
 * and calls onLeftLongClick, which looks up the views and wires the listeners and the adapter.
 * searchByNickname sends a 60-result search limited to the current role's interest, skipping the
 * request when the same keyword is resent while its results are showing. When nextView is hidden,
 * back restores it and hides the results instead of closing.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.RolesNicknameSearchParam;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 加好友的界面
 *
 */
public class FriendAddActivity extends TopBarActivity {

    View nextView;
    ImageView clearButton;
    TextView insertSearchText;
    LinearLayout listContainer;
    TextView searchResultText;
    AutoCompleteTextView searchInput;
    String keyword;
    /** 是否添加了新朋友 */
    private boolean newFriend;
    /**
     * The last keyword sent. While results are visible, the same keyword is not sent again.
     */
    private String lastKeyword = "";
    boolean searching;
    boolean isSearchVisible = true;
    List<UserRole> searchUsers = new ArrayList<>();
    Handler handler = new Handler();
    /**
     * The adapter holds this activity and is bound to the friends list in onLeftLongClick.
     */
    BaseAdapter friendsAdapter = new FriendAddAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_friend);
        setTitle("添加朋友");
        newFriend = getIntent().getBooleanExtra("new_friend", false);
        onLeftLongClick();
    }

    /**
     * Only sets the result and leaves the screen open; the caller receives "new_friend" when this
     * activity finishes.
     */
    private void returnNewFriendResult() {
        Intent intent = new Intent();
        intent.putExtra("new_friend", newFriend);
        setResult(RESULT_OK, intent);
    }

    /**传入一个View得到用来封装的holder*/
    ContactViewHolder getViewHolder(View view) {
        // Reuses the holder stored in the view's tag and creates and stores one on first use, so
        // each row view is wrapped only once.
        ContactViewHolder holder = (ContactViewHolder) view.getTag();
        if (holder == null) {
            holder = new ContactViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

	/*
     * 初始化列表
	 */

    private void onLeftLongClick() {
        // Must run after setContentView, since it looks up views from activity_find_friend.
        nextView = findViewById(R.id.next_view);
        clearButton = (ImageView) findViewById(R.id.clear_iv);
        listContainer = (LinearLayout) findViewById(R.id.list_v);
        insertSearchText = (TextView) findViewById(R.id.insert_search_tv);
        searchResultText = (TextView) findViewById(R.id.search_result_tv);
        searchInput = (AutoCompleteTextView) findViewById(R.id.insert_search_at);
        clearButton.setOnClickListener(this);
        searchResultText.setOnClickListener(this);
        findViewById(R.id.phone_invite_v).setOnClickListener(this);
        findViewById(R.id.leida_add_friend).setOnClickListener(this);
        findViewById(R.id.contacts_invite_v).setOnClickListener(this);
        findViewById(R.id.add_phone_contacts).setOnClickListener(this);
        ListView friendsListView = (ListView) findViewById(R.id.friends_list);
        friendsListView.setOnItemClickListener(new FriendAddItemClickListener(this));

        searchInput.setOnClickListener(new FriendAddClickListener(this));

        searchInput.addTextChangedListener(new FriendAddSearchWatcher(this));

        friendsListView.setAdapter(friendsAdapter);
    }

    /**
     * Resets newFriend to false and records it as the result before opening the phone contacts
     * screen.
     */
    private void openPhoneContactsAdd() {
        newFriend = false;
        returnNewFriendResult();
        startActivity(new Intent(this, PhoneContactsAddActivity.class));
    }

    public void searchByNickname(String rawKeyword) {
        // Skips only when the keyword matches and the results container is visible, e.g. "ab"
        // typed again while its results are shown. If the container is hidden, the same keyword is
        // searched again.
        if (rawKeyword.equals(lastKeyword) && listContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        lastKeyword = rawKeyword;
        RolesNicknameSearchParam requestParam = new RolesNicknameSearchParam(AppApplication.getAccessToken());
        // Requests the first page of up to 60 results, limited to the current role's interest id.
        requestParam.setApiPageNo(0);
        requestParam.setApiPageSize(60);
        requestParam.setApiNickname(rawKeyword);
        requestParam.setApiInterestId(AppApplication.getCurrentUserRole(userId).getInterestId());
        ApiRequest request = new ApiRequest(requestParam, new FriendAddSearchListener(this, this),
                new FriendAddErrorListener(this, this));
        sendRequest(request);
    }

    @Override
    public void onBackPressed() {
        // When nextView is hidden, back shows it again, hides the results and clears the input
        // instead of closing.
        if (nextView.getVisibility() == View.GONE) {
            nextView.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.GONE);
            searchInput.setText("");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_iv:
                searchInput.setText("");
                break;
            case R.id.leida_add_friend:
                startActivity(new Intent(this, RadarActivity.class));
                break;
            case R.id.add_phone_contacts:
                openPhoneContactsAdd();
                break;
            case R.id.contacts_invite_v:
                startActivity(new Intent(this, PhoneContactInviteActivity.class));
                break;
            case R.id.phone_invite_v:
                startActivity(new Intent(this, InvitingByPhoneActivity.class));
                break;
            // Ids not handled here fall through to the base class.
            default:
                super.onClick(v);
        }
    }
}
