/*
 * Shows one bnb's detail screen as a RecyclerView with three tabs: info (mode 1), rooms (mode 2)
 * and packages (mode 3). One BnbDetailAdapter draws all three, and its mode decides what it shows.
 * The bnb id comes from the "id" argument, and loadDetail fetches the detail once when the view is
 * created. Switching to tab 2 or 3 fetches page 1 of rooms or packages for the chosen dates.
 * Paging is shared state: BnbScrollListener reads roomPage, packagePage and loading to request the
 * next page, and the room and package listeners write them back once a page arrives.
 */
package com.zenvolio.app.module.base.bnb.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.bnb.adapter.BnbDetailAdapter;
import com.zenvolio.app.module.base.bnb.bean.BnbDetailBean;
import com.zenvolio.app.module.base.bnb.holder.TypeSelectListener;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.bnb.BnbDetailResponse;
import com.zenvolio.app.network.restful.api.request.bnb.BnbPackageResponse;
import com.zenvolio.app.network.restful.api.request.bnb.BnbRoomResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DividerItemDecoration;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app3013.R;

/**
 * 名宿详情页
 */

public class BnbDetailFragment extends BaseFragment implements View.OnClickListener, TypeSelectListener {

    /**
     * Read by BnbScrollListener to find the first and last visible rows.
     */
    LinearLayoutManager layoutManager;
    /**
     * Sent as "bnbId" in every request; 0 when the "id" argument is missing.
     */
    private long bnbId;
    /**
     * Epoch milliseconds: rooms are queried for the checkInTime to checkOutTime range, packages
     * for packageDate alone.
     */
    private long checkInTime;
    private long checkOutTime;
    private long packageDate;
    /**
     * BnbScrollListener shows this only once the first row has scrolled off, that is, when the
     * first visible position is at least 1.
     */
    View popRootView;

    /**
     * 1-based page counters: the last page shown. They reset to 1 whenever a tab is selected or
     * dates change, and a page's listener raises them once that page came back.
     */
    int roomPage = 1;
    int packagePage = 1;
    /**
     * True while a next-page request started by BnbScrollListener is in flight, so it is not sent
     * twice; the response and error listeners clear it, and so does switchTab.
     */
    boolean loading;

    BnbDetailAdapter adapter;
    private RecyclerView recyclerView;
    private View infoLl;
    private View houseTypeLl;
    private View matingLl;
    private View buttomTool;

    /**
     * Null until BnbDetailListener stores a successful response; the chat and call buttons do
     * nothing before then.
     */
    BnbDetailBean bnbDetail;

    public long getPackageDate() {
        return packageDate;
    }

    public long getCheckInTime() {
        return checkInTime;
    }

    public long getCheckOutTime() {
        return checkOutTime;
    }

    public BnbDetailBean getBnbDetail() {
        return bnbDetail;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_bnb_detail, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Default stay: check-in now, check-out one day (86 400 000 ms) later; packages start on
        // the same day as check-in.
        checkInTime = System.currentTimeMillis();
        packageDate = checkInTime;
        checkOutTime = checkInTime + 86400000;
        bnbId = getArguments().getLong("id", 0);

        // initViews must run first, because it assigns popRootView and the tab views used by the
        // next line and by switchTab(1).
        initViews();
        popRootView.setVisibility(View.GONE);

        loadDetail();
    }

    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.bnb_list);
        rootView.findViewById(R.id.bookBnb).setOnClickListener(this);
        rootView.findViewById(R.id.chatTo).setOnClickListener(this);
        rootView.findViewById(R.id.callPhone).setOnClickListener(this);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, R.color.transparent, ScreenUtil.dpToPx(0.33f), false, true));
        // The fragment is both the adapter's host and its TypeSelectListener, so a tab picked
        // inside the list comes back through onTypeSelected.
        adapter = new BnbDetailAdapter(this, 1, this);
        recyclerView.setOnScrollListener(new BnbScrollListener(this));
        recyclerView.setAdapter(adapter);

        popRootView = rootView.findViewById(R.id.pop_rootView);
        infoLl = rootView.findViewById(R.id.infoLl);
        infoLl.setOnClickListener(this);
        houseTypeLl = rootView.findViewById(R.id.houseTypeLl);
        houseTypeLl.setOnClickListener(this);
        matingLl = rootView.findViewById(R.id.matingLl);
        matingLl.setOnClickListener(this);
        buttomTool = rootView.findViewById(R.id.buttomTool);

        // Called last because switchTab touches infoLl, houseTypeLl, matingLl, buttomTool and the
        // adapter, all of which are set above.
        switchTab(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 102: check-in / check-out range, 103: package date
            if (requestCode == 102) {
                if (adapter != null) {
                    checkInTime = data.getLongExtra("start_time", 0);
                    checkOutTime = data.getLongExtra("end_time", 0);

                    // Only the open tab reloads; in mode 1 the new dates are kept for when a tab
                    // is opened. Example: on the rooms tab, a range from day 5 to day 8 resets
                    // roomPage to 1 and loads page 1 for those dates.
                    if (adapter.getMode() == 2) {
                        roomPage = 1;
                        loadRooms(roomPage);
                    } else if (adapter.getMode() == 3) {
                        packagePage = 1;
                        loadPackages(packagePage);
                    }
                }
            } else if (requestCode == 103) {
                if (adapter != null) {
                    packageDate = data.getLongExtra("start_time", 0);
                    // A new package date is stored in any mode but only triggers a reload while
                    // the packages tab is open.
                    if (adapter.getMode() == 3) {
                        packagePage = 1;
                        loadPackages(packagePage);
                    }
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.infoLl:
                switchTab(1);
                break;
            case R.id.houseTypeLl:
                switchTab(2);
                break;
            case R.id.matingLl:
                switchTab(3);
                break;
            // Booking opens the rooms tab, the same as tapping the room type tab.
            case R.id.bookBnb:
                switchTab(2);
                break;
            case R.id.chatTo:
                if (bnbDetail != null && bnbDetail.getCustomers() != null && bnbDetail.getCustomers().size() > 0) {
                    // Chat needs a current identity (iid above 0) and at least one customer
                    // service account in the detail.
                    if (activity.getIid() > 0) {
                        // pick a customer service account based on the current user's uid
                        int pos = (int) (AppApplication.getCurrentUserRole(activity.getIid()).getUid()
                                % bnbDetail.getCustomers().size());
                        // The uid modulo the account count spreads users over the accounts: with
                        // uid 7 and three accounts, index 1 is used, and a user keeps the same
                        // account while the list is unchanged.
                        UserRole contact = bnbDetail.getCustomers().get(pos);
                        // The chosen account is copied into a Contact, the type ChatActivity
                        // receives under the "contact" extra.
                        com.zenvolio.app.database.bean.Contact contact1 = new Contact();
                        contact1.setId(contact.getId());
                        contact1.setUserId(contact.getUid());
                        contact1.setImgPath(contact.getImgPath());
                        contact1.setNickename(contact.getNickname());
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("from", 1);
                        intent.putExtra("contact", contact1);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.callPhone:
                if (bnbDetail != null && bnbDetail.getPhoneList() != null && bnbDetail.getPhoneList().size() > 0) {
                    // A single number is dialled at once; several numbers open a ListDialog with
                    // one PhoneClickListener per number.
                    if (bnbDetail.getPhoneList().size() == 1) {
                        BaseUtils.callPhone(activity, bnbDetail.getPhoneList().get(0));
                    } else {
                        ListDialog dialog = new ListDialog();
                        dialog.show(activity);
                        dialog.setTitle("选择电话号码");
                        for (String phone : bnbDetail.getPhoneList()) {
                            dialog.addItem(phone, new PhoneClickListener(this, phone));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sets the adapter mode and the tab highlight. Modes 2 and 3 reset their page to 1 and load
     * it, and only mode 1 shows the bottom toolbar. Any other value only clears loading.
     */
    public void switchTab(int type) {
        // Clears a pending next-page guard so the new tab can page; a late reply for the old tab
        // is then dropped by the listeners' mode check.
        loading = false;
        switch (type) {
            case 1:
                resetScroll();
                infoLl.setSelected(true);
                houseTypeLl.setSelected(false);
                matingLl.setSelected(false);
                adapter.setMode(type);
                buttomTool.setVisibility(View.VISIBLE);
                break;
            case 2:
                resetScroll();
                infoLl.setSelected(false);
                houseTypeLl.setSelected(true);
                matingLl.setSelected(false);
                adapter.setMode(type);
                roomPage = 1;
                loadRooms(roomPage);
                buttomTool.setVisibility(View.GONE);
                break;
            case 3:
                resetScroll();
                infoLl.setSelected(false);
                houseTypeLl.setSelected(false);
                matingLl.setSelected(true);
                adapter.setMode(type);
                packagePage = 1;
                loadPackages(packagePage);
                buttomTool.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Jumps to the top so each newly selected tab starts at its first row.
     */
    public void resetScroll() {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * Detail request: the listener is built with showDialog false, and both the response and error
     * listeners close the progress dialog.
     */
    private void loadDetail() {
        ApiParam apiParam = new ApiParam();
        apiParam.putParam("bnbId", bnbId);
        apiParam.putParam("iid", activity.getIid());
        apiParam.putParam("rid", AppApplication.getCurrentUserRole(activity.getIid()).getId());
        apiParam.setUrl(ApiUrls.BASE_URL + "/v1/bnb/get");
        apiParam.setResponseClazz(BnbDetailResponse.class);

        request(new ApiRequest<>(apiParam, new BnbDetailListener(this, activity, false),
                        new BnbDetailErrorListener(this, activity)));
    }

    /**
     * Fetches one page of 10 rooms for the current check-in to check-out range. Page 1 is sent
     * with the progress flag and showDialog true, and later pages without them, so scrolling loads
     * quietly. The listener carries the page number so that roomPage is set only after a
     * successful reply.
     */
    final void loadRooms(int page) {
        ApiParam apiParam = new ApiParam();
        apiParam.putParam("bnbId", bnbId);
        apiParam.putParam("iid", activity.getIid());
        apiParam.putParam("rid", AppApplication.getCurrentUserRole(activity.getIid()).getId());
        apiParam.putParam("pageSize", 10);
        apiParam.putParam("pageNumber", page);
        apiParam.putParam("checkIn", checkInTime);
        apiParam.putParam("checkOut", checkOutTime);
        apiParam.setUrl(ApiUrls.BASE_URL + "/v1/room/getList");
        apiParam.setResponseClazz(BnbRoomResponse.class);
        requestWithProgress(new ApiRequest<>(apiParam,
                        new BnbRoomListener(this, activity, page == 1, page),
                        new BnbRoomErrorListener(this, activity)),
                page == 1
        );
    }

    /**
     * Works like loadRooms but for packages; only packageDate is sent, as checkIn, and no
     * check-out is sent.
     */
    final void loadPackages(int page) {
        ApiParam apiParam = new ApiParam();
        apiParam.putParam("bnbId", bnbId);
        apiParam.putParam("iid", activity.getIid());
        apiParam.putParam("rid", AppApplication.getCurrentUserRole(activity.getIid()).getId());
        apiParam.putParam("pageSize", 10);
        apiParam.putParam("pageNumber", page);
        apiParam.putParam("checkIn", packageDate);
        apiParam.setUrl(ApiUrls.BASE_URL + "/v1/package/getList");
        apiParam.setResponseClazz(BnbPackageResponse.class);
        requestWithProgress(new ApiRequest<>(apiParam,
                        new BnbPackageListener(this, activity, page == 1, page),
                        new BnbPackageErrorListener(this, activity)),
                page == 1
        );
    }

    @Override
    public void onTypeSelected(int pos) {
        switchTab(pos);
    }
}
