/*
 * Shows the locally saved note drafts in a RecyclerView. onViewCreated starts loadDrafts, which
 * shows progress and runs LoadDraftsTask. That task fills the drafts list the adapter was built
 * with and shows or removes the empty view. Results from the write screen with request code 100
 * either remove the draft's row after a 500 ms delay or reload that draft from the database in
 * place.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DividerItemDecoration;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.database.bean.NoteDraft;
import com.zenvolio.app.database.handler.NoteDraftHandler;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.outdoors.activity.NoteInfoWriteActivity;
import com.zenvolio.app.module.outdoors.adapter.NoteDraftAdapter;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

public class NoteDraftsFragment extends BaseFragment {

    NoteDraftAdapter adapter;

    /**
     * Handed to the adapter and changed in place by LoadDraftsTask and DraftRemoveRunnable, which
     * notify the adapter afterwards.
     */
    ArrayList<NoteDraft> drafts;

    private View emptyView;

    // falls back to the first position when the draft is not in the list
    private int indexOfDraft(long id) {
        for (int i = 0; i < drafts.size(); i++) {
            if (drafts.get(i).getId() == id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * rootView must be a FrameLayout, as the casts here and in showEmptyView assume.
     */
    public void removeEmptyView() {
        if (emptyView != null) {
            ((FrameLayout) rootView).removeView(emptyView);
        }
    }

    public void loadDrafts() {
        activity.showProgress();
        BaseUtils.executeAsyncTask(new LoadDraftsTask(this), new Object[0]);
    }

    public void showEmptyView() {
        // An empty view that is still attached is removed and replaced by a new one, and a
        // detached one is reused. The reason is that addView throws for a view that already has a
        // parent.
        if (emptyView == null || emptyView.getParent() != null) {
            if (emptyView != null && emptyView.getParent() != null) {
                removeEmptyView();
            }
            emptyView = EmptyViewFactory.createEmptyViewWithText(inflater, "没有草稿");
        }
        ((FrameLayout) rootView).addView(emptyView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100: {
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK the draft's row is removed 500 ms later through
                    // DraftRemoveRunnable, which first checks that the fragment is still attached.
                    long draft_id = NoteInfoWriteActivity.getDraftId(data);
                    int index = indexOfDraft(draft_id);
                    new Handler().postDelayed(new DraftRemoveRunnable(this, index), 500);
                } else if (resultCode == 101) {
                    long draft_id = NoteInfoWriteActivity.getDraftId(data);
                    int index = indexOfDraft(draft_id);
                    drafts.set(index, NoteDraftHandler.getNoteDraftById(draft_id));
                    adapter.notifyItemChanged(index);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout becomes rootView, which the empty-view methods cast to FrameLayout.
        rootView = this.inflater.inflate(R.layout.fragment_note_of_drafts, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                R.color.transparent, ScreenUtil.dpToPx(8.0f), false, true));

        drafts = new ArrayList<>();
        adapter = new NoteDraftAdapter(activity, this, drafts);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        loadDrafts();
    }
}
