/*
 * Dialog with a three-column grid of roles and clubs that the user can deselect. The constructor
 * inflates the views and binds a RecommendAdapter and span lookup that read this dialog's fields.
 * setData stores the lists, marks every entry selected and refreshes the grid. The adapter updates
 * selections through setRoleSelected and setClubSelected, and callers read the id lists when the
 * confirm view is tapped.
 */
package com.zenvolio.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.circle.Club;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendDialog extends Dialog {
    private RecyclerView gridView;

    /**
     * View type 1 is what RecommendSpanSizeLookup gives the full three-column width.
     */
    private final int viewTypeRole = 1;
    private final int viewTypeClub = 2;
    private float widthRatio = 0.9f;
    LayoutInflater inflater;
    Context context;
    List<UserRole> roles;
    List<Club> clubs;
    /**
     * Live lists that the getters hand out directly, so callers see later changes and can change
     * them.
     */
    List<Long> selectedRoleIds;
    List<Long> selectedClubIds;
    private View rootView;
    private TextView titleText;
    private TextView sureText;
    RecommendAdapter adapter;

    /**
     * 设置选中状态
     *
     * @param selected
     */
    void setClubSelected(Long id, boolean selected) {

        if (selected) {
            // The contains check keeps each id at most once, so selecting twice adds nothing.
            if (!selectedClubIds.contains(id)) {
                selectedClubIds.add(id);
            }
        } else {
            // Because id is a Long, this calls remove(Object) and deletes by value, not by index.
            selectedClubIds.remove(id);
        }
    }

    final void  setRoleSelected(Long id, boolean selected) {
        if (selected) {
            if (!selectedRoleIds.contains(id)) {
                selectedRoleIds.add(id);
            }
        } else {
            selectedRoleIds.remove(id);
        }
    }

    /**
     * Returns the live list; a caller that keeps it sees later toggles.
     */
    public List<Long> getSelectedClubIds() {
        return selectedClubIds;
    }

    public void setSureListener(View.OnClickListener listener) {
        sureText.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleText.setText(title);
        TextPaint tp = titleText.getPaint();
        tp.setFakeBoldText(true);
    }

    /**
     * Both lists must be non-null, since they are looped over directly.
     */
    public void setData(List<UserRole> roles, List<Club> clubs) {
        this.roles = roles;
        this.clubs = clubs;
        // Clearing first means a second setData starts from the new data only, with every new
        // entry selected.
        selectedRoleIds.clear();
        selectedClubIds.clear();
        for (UserRole role : roles) {
            setRoleSelected(role.getId(), true);
        }
        for (Club club : clubs) {
            setClubSelected(club.getId(), true);

        }
        // notifyDataSetChanged redraws the grid from the new lists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public RecommendDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        // initViews runs before the id lists exist, so the adapter must not read them while being
        // built.
        initViews(context);
        selectedRoleIds = new ArrayList<>();
        selectedClubIds = new ArrayList<>();
    }

    private void initViews(Context context) {
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.dialog_recommend_list_v2, null);

        gridView = (RecyclerView) rootView.findViewById(R.id.rem_grid);
        titleText = (TextView) rootView.findViewById(R.id.rem_title_tv);
        sureText = (TextView) rootView.findViewById(R.id.rem_sure_tv);
        // Three spans per row; RecommendSpanSizeLookup makes type 1 items fill all three.
        final GridLayoutManager manager = new GridLayoutManager(context, 3);
        gridView.setLayoutManager(manager);

        adapter = new RecommendAdapter(this);
        gridView.setAdapter(adapter);
        // The span lookup is set after the adapter, so getSpanSize can ask the adapter for view
        // types.
        manager.setSpanSizeLookup(new RecommendSpanSizeLookup(this));
        rootView.findViewById(R.id.close_iv).setOnClickListener(new CloseClickListener(this));
        setContentView(rootView);
        setCanceledOnTouchOutside(false);
    }

    public List<Long> getSelectedRoleIds() {
        return selectedRoleIds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthRatio);
        getWindow().setAttributes(lp);
    }
}
