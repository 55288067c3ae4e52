/*
 * Lists the user's notes from the server in a pull-to-refresh list with a loading footer. The lazy
 * first load and successful returns from launched screens go through loadWhenReady.
 * Pull-to-refresh requests page 1, and reaching the last row requests the next page. Tapping a
 * note opens its detail or republish screen depending on its status, and in type 1 lists a long
 * press offers deletion.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.fragment.LazyLoadFragment;
import com.zenvolio.app.module.outdoors.activity.NoteInfoWriteActivity;
import com.zenvolio.app.module.outdoors.activity.OutdoorsDetailActivity;
import com.zenvolio.app.module.outdoors.adapter.ServerNoteDraftAdapter;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityNoteDelAppParam;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityNotesGetAppParam;
import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 游记列表
 */
public class ServerNotesFragment extends LazyLoadFragment implements
        AdapterView.OnItemClickListener,
        PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    ServerNoteDraftAdapter adapter;

    LoadingFooter footer;

    ArrayList<NoteInfo> notes;

    PullToRefreshListView listView;

    /**
     * Page number sent for load-more requests; refreshes always ask for page 1 instead.
     */
    int page;

    private long roleId;

    private int type;

    /**
     * Builds a notes query for the fragment's type, the activity's interest and roleId at 20 per
     * page. refresh picks the page number and is also passed on to NotesResponseListener.
     */
    private void requestNotes(boolean refresh) {
        ActivityNotesGetAppParam param = new ActivityNotesGetAppParam(AppApplication.getAccessToken());
        param.setApiType(type);
        param.setApiIid(activity.getInterestId());
        param.setApiRid(roleId);
        param.setApiPageNum(refresh ? 1 : page);
        param.setApiPageSize(20);
        requestWithProgress(new ApiRequest(param, new NotesResponseListener(this, activity,
                refresh), new NotesErrorListener(this, activity)), false);
    }

    final void showEmptyView() {
        // The empty view is built only once; later calls keep the existing one, whose top padding
        // was raised by 8 dp.
        if (listView.getRefreshableView().getEmptyView() == null) {
            View empty = EmptyViewFactory.createEmptyViewWithText(inflater,
                    "空空如也o(╯□╰)o");
            empty.setPadding(empty.getPaddingLeft(), empty.getPaddingTop()
                    + ScreenUtil.dpToPx(8.0f), empty.getPaddingRight(),
                    empty.getPaddingBottom());
            listView.setEmptyView(empty);
        }
    }

    @Override
    protected void onLazyLoad() {
        loadWhenReady();
    }

    /**
     * Sends the delete through the given activity's sendRequest with the current role's interest
     * and role ids. NoteDeleteListener and NoteDeleteErrorListener receive the outcome.
     */
    public void deleteNote(final NoteInfo note, BaseActivity context) {
        ActivityNoteDelAppParam param = new ActivityNoteDelAppParam(AppApplication.getAccessToken());
        param.setApiIid(AppApplication.getCurrentUserRole(context.getInterestId()).getInterestId());
        param.setApiRid(AppApplication.getCurrentUserRole(context.getInterestId()).getId());
        param.setApiNoteId(note.getNoteId());

        context.sendRequest(new ApiRequest(param, new NoteDeleteListener(this, context,
                context, note), new NoteDeleteErrorListener(this, context)));
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        requestNotes(true);
    }

    public void loadWhenReady() {
        // Waits 500 ms on the list's message queue before NoteRefreshTask runs.
        listView.postDelayed(new NoteRefreshTask(this), 500);
    }

    @Override
    public void onLastItemVisible() {
        // Skipped while a page is loading or after the end was reached, so scrolling does not
        // start overlapping load-more requests.
        if (footer.getState() != FooterState.Loading &&
                footer.getState() != FooterState.TheEnd) {
            footer.setState(FooterState.Loading);
            requestNotes(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 and 2 are handled alike: any RESULT_OK return reloads the list.
        switch (requestCode) {
            case 1: {
                if (resultCode == Activity.RESULT_OK)
                    loadWhenReady();
                break;
            }
            case 2: {
                if (resultCode == Activity.RESULT_OK)
                    loadWhenReady();
                break;
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Expects type and role_id arguments; Bundle returns 0 for a missing key.
        type = arguments.getInt("type");
        roleId = getArguments().getLong("role_id");
        rootView = this.inflater.inflate(R.layout.fragment_note_of_server, container, false);

        footer = new LoadingFooter(activity);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        // The footer is added before the adapter is set, which ListView requires on older Android
        // versions.
        listView.getRefreshableView().addFooterView(footer.getView());
        listView.getRefreshableView().setOnItemClickListener(this);
        // Only type 1 lists allow deleting notes by long press.
        if (type == 1)
            listView.getRefreshableView().setOnItemLongClickListener(new NoteLongClickListener(this));
        notes = new ArrayList<>();
        adapter = new ServerNoteDraftAdapter(activity, notes);
        listView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Uses the same header offset as NoteLongClickListener; taps on the footer land past the
        // end and are ignored.
        int pos = position - listView.getRefreshableView().getHeaderViewsCount();
        if (pos < 0 || pos >= notes.size()) return;
        NoteInfo noteInfo = notes.get(pos);
        // Status 1 and 3 open the detail screen with that status as the second argument, status 4
        // reopens the editor to republish, and other statuses do nothing.
        if (noteInfo.getStatus() == 1) {
            OutdoorsDetailActivity.startFromFragment(this, 1, noteInfo.getNoteId(), noteInfo.getTitle(), 2);
        } else if (noteInfo.getStatus() == 3) {
            OutdoorsDetailActivity.startFromFragment(this, 3, noteInfo.getNoteId(), noteInfo.getTitle(), 2);
        } else if (noteInfo.getStatus() == 4) {
            String[] tags=null;
            // Tags arrive as one comma-separated string, so "a,b" becomes two entries; an empty or
            // null string passes null.
            if(!TextUtils.isEmpty(noteInfo.getTags())){
                tags=noteInfo.getTags().split(",");
            }
            NoteInfoWriteActivity.startRePublish(this, 1, noteInfo.getImage(), tags, noteInfo.getTitle(), noteInfo.getTripDur(), noteInfo.getDesc(), noteInfo.getContent(), noteInfo.getNoteId());
        }
    }
}
