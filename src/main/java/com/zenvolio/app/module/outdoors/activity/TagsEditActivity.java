/*
 * Shows a role's liked tags, offers candidate tags as clickable cells, and uploads a selected tag
 * list. onCreate binds the tag containers, then requests the role's tags with response and error
 * listener objects built around this activity. showMyTags and showCandidateTags lay a list out in
 * rows of three cells, and refreshCandidateTags derives candidates as allTags minus myTags.
 * saveTags sends selectedTags as a comma-joined list. Each tag string is a name with an optional
 * flag after '#', and the full string is kept as the view tag of its name cell.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.outdoors.InterestInterestGetTagsWithRoleProfileParam;
import com.zenvolio.app.network.restful.api.request.outdoors.UsersRoleAddtagParam;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示该role的个人信息的时候，要显示role的兴趣点。
 */
public class TagsEditActivity extends TopBarActivity{

    /**
     * Tag strings of the form name or name#flag: selectedTags is what saveTags uploads, and myTags
     * and allTags feed refreshCandidateTags, which fills candidateTags.
     */
    List<String> selectedTags = new ArrayList<>();
    List<String> candidateTags = new ArrayList<>();
    List<String> myTags = new ArrayList<>();
    List<String> allTags = new ArrayList<>();
    private long roleId;
    boolean isOtherRole;
    LinearLayout myTagsLayout, candidateLayout;
    TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tags_edit);
        setTitle("兴趣点");
        // role_id defaults to 0 when absent, which then counts as another role unless the current
        // role's id is also 0.
        roleId = getIntent().getLongExtra("role_id", 0);
        // isOtherRole decides the label text below and whether showMyTags attaches the long-press
        // listener.
        isOtherRole = AppApplication.getCurrentUserRole(userId).getId() != roleId;
        // Binds myTagsLayout, candidateLayout and emptyView before the tag request is sent.
        onLeftLongClick();

        loadRoleTags();

        if (isOtherRole) {
            // role_sex defaults to 0, so only exactly 1 picks the first label and every other
            // value picks the second.
            int sex = getIntent().getIntExtra("role_sex", 0);
            String iLike = (sex == 1) ? "他喜欢的" : "她喜欢的";
            ((TextView)findViewById(R.id.tvILike)).setText(iLike);
        }
    }

    private View.OnLongClickListener myTagLongClickListener = new TagLongClickListener(this);

    /**
     * 保存修改的兴趣点。
     */
    final void saveTags() {
        // The request uses the access token, and iid and rid come from the current user's role
        // rather than from roleId.
        UsersRoleAddtagParam param = new UsersRoleAddtagParam(AppApplication.getAccessToken());
        UserRole userRole = AppApplication.getCurrentUserRole(userId);
        param.setApiIid(userRole.getInterestId());
        param.setApiRid(userRole.getId());

        // Joins the names with commas between entries only: ["a#x", "b"] gives "a,b", and an empty
        // selectedTags gives "".
        String tagsIds = "";
        for (int i = 0; i < selectedTags.size(); i++) {
            // Only the part before '#' is sent, so flags are dropped.
            String tagName = selectedTags.get(i).split("#")[0];
            tagsIds += tagName;
            if (i != selectedTags.size() - 1) {
                tagsIds += ",";
            }
        }

        param.setApiTags(tagsIds);
        ApiRequest request = new ApiRequest(param,
                new TagsEditSaveResponseListener(this, this),
                new TagsEditSaveErrorListener(this, this));

        sendRequest(request, false);
    }

    private void loadRoleTags() {
        // Unlike saveTags, rid here is the roleId from the intent, while iid still comes from the
        // current user's role.
        InterestInterestGetTagsWithRoleProfileParam accountTagsProfileParam = new InterestInterestGetTagsWithRoleProfileParam();
        accountTagsProfileParam.setRid(roleId);
        accountTagsProfileParam.setIid(AppApplication.getCurrentUserRole(userId).getInterestId());
        ApiRequest accoutTagsRequest = new ApiRequest(accountTagsProfileParam,
                new TagsProfileResponseListener(this, this),
                new TagsProfileErrorListener(this, this));

        sendRequest(accoutTagsRequest);
    }

    /**
     * 显示我选择的兴趣点。
     */
    void showMyTags(List<String> myTags, LinearLayout llMyTags) {
        // The label is made visible whenever this runs, even for an empty list.
        findViewById(R.id.tvILike).setVisibility(View.VISIBLE);
        // Clearing first makes repeated calls replace the rows rather than append to them.
        llMyTags.removeAllViews();
        LinearLayout lineLayout = null;
        TextView tvTagName, tvFlag;
        for (int i = 0; i < myTags.size(); i++) {
            // A new row starts every third tag: with 7 tags rows are created at i = 0, 3 and 6,
            // and the last row has only line1 made visible by this loop.
            if (i % 3 == 0) {
                lineLayout = (LinearLayout) layoutInflater.inflate(R.layout.list_item_tags_interest_line, null);
                llMyTags.addView(lineLayout);
                // The row was inflated with a null parent, so it gets default LinearLayout params
                // only from addView; reading them before addView would give null.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineLayout.getLayoutParams();
                // A child count above 1 means this is not the first row, so only later rows get
                // the 5.33dp top gap.
                if (llMyTags.getChildCount() > 1) {
                    params.setMargins(ScreenUtil.dpToPx(7.33f), ScreenUtil.dpToPx(5.33f), ScreenUtil.dpToPx(7.33f), 0);
                } else {
                    params.setMargins(ScreenUtil.dpToPx(7.33f), 0, ScreenUtil.dpToPx(7.33f), 0);
                }

            }

            View childAt = null;
            // i % 3 picks the column; lineLayout is never null here because i = 0 always creates
            // the first row.
            switch (i % 3) {
                case 0:
                    childAt = lineLayout.findViewById(R.id.line1);
                    break;
                case 1:
                    childAt = lineLayout.findViewById(R.id.line2);
                    break;
                case 2:
                    childAt = lineLayout.findViewById(R.id.line3);
                    break;
            }

            childAt.setVisibility(View.VISIBLE);
            tvTagName = (TextView) childAt.findViewById(R.id.tvTagName);
            tvFlag = (TextView) childAt.findViewById(R.id.tvFlag);
            String s = myTags.get(i);
            // "name#flag" shows the flag, while a plain "name" leaves tvFlag as inflated.
            String[] split = s.split("#");
            if (split.length > 1) {
                tvFlag.setVisibility(View.VISIBLE);
                tvFlag.setText(split[1]);
            }

            // The view tag keeps the full string, flag included, while only the name is displayed.
            tvTagName.setTag(s);
            tvTagName.setText(split[0]);
            if (!isOtherRole) {
                //是本人才可以长按。
                childAt.setOnLongClickListener(myTagLongClickListener);
            }
        }
    }

    private View.OnClickListener candidateClickListener = new TagsEditAddClickListener(this);

    /**
     * 显示可选的tag.
     */
    final void showCandidateTags(List<String> candidateTags, LinearLayout llCanChooseTags) {
        findViewById(R.id.tvCanChoose).setVisibility(View.VISIBLE);
        TextView tvTagName, tvFlag;
        llCanChooseTags.removeAllViews();
        LinearLayout lineLayout = null;
        for (int i = 0; i < candidateTags.size(); i++) {
            if (i % 3 == 0) {
                lineLayout = (LinearLayout) layoutInflater.inflate(R.layout.list_item_tags_interest_line_normal, null);
                llCanChooseTags.addView(lineLayout);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineLayout.getLayoutParams();
                if (llCanChooseTags.getChildCount() > 1) {
                    params.setMargins(ScreenUtil.dpToPx(7.33f), ScreenUtil.dpToPx(5.33f), ScreenUtil.dpToPx(7.33f), 0);
                } else {
                    params.setMargins(ScreenUtil.dpToPx(7.33f), 0, ScreenUtil.dpToPx(7.33f), 0);
                }
            }
            View childAt = null;
            switch (i % 3) {
                case 0:
                    childAt = lineLayout.findViewById(R.id.line1);
                    break;
                case 1:
                    childAt = lineLayout.findViewById(R.id.line2);
                    break;
                case 2:
                    childAt = lineLayout.findViewById(R.id.line3);
                    break;
            }

            childAt.setVisibility(View.VISIBLE);
            tvTagName = (TextView) childAt.findViewById(R.id.tvTagName);
            tvFlag = (TextView) childAt.findViewById(R.id.tvFlag);
            String s = candidateTags.get(i);
            String[] split = s.split("#");
            if (split.length > 1) {
                tvFlag.setVisibility(View.VISIBLE);
                tvFlag.setText(split[1]);
            }
            tvTagName.setTag(s); //完整版本放到TAG里面
            tvTagName.setText(split[0]);
            // The click listener goes on the name text view, whereas showMyTags puts its
            // long-press listener on the whole cell.
            tvTagName.setOnClickListener(candidateClickListener);
        }
    }

    private void onLeftLongClick() {
        myTagsLayout = (LinearLayout) findViewById(R.id.llMyTags); //"我喜欢的" TAG
        candidateLayout = (LinearLayout) findViewById(R.id.llCanChooseTags); //"可选的" TAG
        emptyView = (TextView) findViewById(R.id.emptyView);
    }

    /**
     * 刷新可选tags 列表.
     */
    final void refreshCandidateTags() {
        // Rebuilds only when candidateTags is empty; otherwise the call does nothing and the
        // current candidates stay.
        if (candidateTags.size() <= 0) {
            candidateTags.addAll(allTags);
            // Matching compares full strings, flag included, and remove(Object) drops the first
            // equal entry: allTags [a, b, c] with myTags [b] gives [a, c].
            for (String all : allTags) {
                for (String my : myTags) {
                    if (all.equals(my)) {
                        candidateTags.remove(all);
                        break;
                    }
                }
            }

            showCandidateTags(candidateTags, candidateLayout);
        }
    }
}
