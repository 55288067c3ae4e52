/*
 * A tag picker for the current role, built on TopBarActivity. loadTags asks the server for the
 * interest's tags, and TagsLoadResponseListener is given this activity. renderTags lays each group
 * out as a heading followed by rows of three, and every tag shares tagClickListener. The open
 * button submits selectedTags as one comma-joined string, but only if at least one tag is chosen.
 * exitToIndex finishes the screen, and first opens IndexActivity unless the intent carries a
 * "from" extra.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.InterestTagBean;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.outdoors.InterestInterestGetTagsWithRoleParam;
import com.zenvolio.app.network.restful.api.request.outdoors.UsersRoleAddtagParam;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class TagsChooseActivity extends TopBarActivity {

    private LinearLayout interestPanel;
    TextView openButton;

    /**
     * Read by onClick and submitTags, and changed outside this class's shown methods.
     */
    List<String> selectedTags = new ArrayList<>();

    private void loadTags(){
        InterestInterestGetTagsWithRoleParam param = new InterestInterestGetTagsWithRoleParam();
        param.setRid(AppApplication.getCurrentUserRole(userId).getId());
        // The iid is filled from the userId field while rid comes from the current role, so both
        // must be set before the request is sent.
        param.setIid(userId);

        ApiRequest apiRequest = new ApiRequest(param,
                new TagsLoadResponseListener(this, this), new TagsLoadErrorListener(this, this));
        sendRequest(apiRequest);
    }

    private void submitTags() {
        UsersRoleAddtagParam param = new UsersRoleAddtagParam(AppApplication.getAccessToken());
        param.setApiIid(AppApplication.getCurrentUserRole(userId).getInterestId());
        param.setApiRid(AppApplication.getCurrentUserRole(userId).getId());
        // Joins with no trailing comma. For example, {"a","b","c"} becomes "a,b,c".
        String tags = "";
        for (int i = 0; i < selectedTags.size(); i++) {
            tags += selectedTags.get(i);
            if(i != selectedTags.size() - 1)
                tags += ",";
        }
        param.setApiTags(tags);
        ApiRequest apiRequest = new ApiRequest(param,
                new TagsAddResponseListener(this, this), new TagsAddErrorListener(this, this));
        sendRequest(apiRequest);
    }

    /**
     * Adds a heading with the group name, then one inflated row per three tags, showing only the
     * slots that hold a tag.
     */
    void renderTags(InterestTagBean tagBean){
        List<String> tags = tagBean.getTags();
        TextView textView = new TextView(this);
        textView.setText(tagBean.getName());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.new_text_size_micro_plus));
        textView.setTextColor(getResources().getColor(R.color.comment_role_name));
        textView.setPadding(ScreenUtil.dpToPx(18.63f), ScreenUtil.dpToPx(14f), 0, 0);
        interestPanel.addView(textView);
        LinearLayout lineLayout = null;
        for (int i = 0; i < tags.size(); i++) {
            // Every third tag starts a new row. For example, 5 tags make two rows, using 3 slots
            // and then 2.
            if(i % 3 == 0){
                lineLayout = (LinearLayout) layoutInflater.inflate(R.layout.list_item_tags_interest_line_normal, null);
                interestPanel.addView(lineLayout);
                // A view inflated with a null root has no layout params until addView assigns
                // defaults, so this cast works only after the addView above.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineLayout.getLayoutParams();
                if(interestPanel.getChildCount() > 1) {
                    layoutParams.setMargins(ScreenUtil.dpToPx(7.33f), ScreenUtil.dpToPx(5.33f), ScreenUtil.dpToPx(7.33f), 0);
                }else {
                    layoutParams.setMargins(ScreenUtil.dpToPx(7.33f), 0, ScreenUtil.dpToPx(7.33f), 0);
                }
            }
            View view = null;
            switch (i % 3){
                case 0:
                    view = lineLayout.findViewById(R.id.line1);
                    break;
                case 1:
                    view = lineLayout.findViewById(R.id.line2);
                    break;
                case 2:
                    view = lineLayout.findViewById(R.id.line3);
                    break;
            }
            view.setVisibility(View.VISIBLE);
            TextView tvTag = (TextView) view.findViewById(R.id.tvTagName);
            TextView flag = (TextView) view.findViewById(R.id.tvFlag);
            // Example: "hiking#hot" shows "hiking" with the flag "hot". A tag with no "#" leaves
            // the flag view as the layout has it.
            String[] nameAndFlag = tags.get(i).split("#");
            if(nameAndFlag.length > 1){
                flag.setVisibility(View.VISIBLE);
                flag.setText(nameAndFlag[1]);
            }
            tvTag.setText(nameAndFlag[0]);
            tvTag.setOnClickListener(tagClickListener);
        }
    }

    private View.OnClickListener tagClickListener = new TagToggleClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags_choose);
        setLeftIconVisible(false);
        setTitle(AppApplication.getCurrentUserRole(userId).getInterestName());
        onLeftLongClick();
        bindListeners();
        loadTags();
    }

    /**
     * The empty body ignores Back, so the user can only leave through the listeners.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tvOpen:
                if(selectedTags.size() > 0) {
                    submitTags();
                }else{
                    BaseUtils.showToastShort(this, "请选择至少一个标签");
                }
                break;
        }
    }

    /**
     * Binds the panel and the open button, and puts the role's interest name into the button
     * label.
     */
    private void onLeftLongClick() {
        interestPanel = (LinearLayout) findViewById(R.id.interestPanel);
        openButton = (TextView) findViewById(R.id.tvOpen);
        openButton.setText("开启您的" + AppApplication.getCurrentUserRole(userId).getInterest().getIname() + "之旅");
    }

    private void bindListeners() {
        openButton.setOnClickListener(this);
    }

    final void exitToIndex(){
        // When the intent has a "from" key the screen only finishes and returns to its caller;
        // otherwise IndexActivity is started first.
        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("from")){
        }else{
            Intent intent = new Intent(this,IndexActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
