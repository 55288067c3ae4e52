/*
 * Presents a module's interest tags as a grid of three-cell rows in which tags can be toggled, and
 * returns the chosen tags to the calling activity. launch passes count, preselected tags and a
 * module id as extras. onCreate looks up the tags for the current role's interest and that module,
 * and buildTagViews marks the preselected ones. Each name cell's view tag holds a Boolean
 * selection flag. updateConfirmButton enables the confirm button when any flag is true, and
 * onRightClick returns getSelectedTags under extra_array, which parseTagsResult reads back.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.module.outdoors.util.InterestTagHelper;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Role 兴趣点设置。
 * 跟{@link TagsEditActivity}不同的是，那个是显示该role的个人信息的时候，要显示role的兴趣点。
 */
public class TagsSelectActivity extends TopBarActivity {

    private LinearLayout tagsContainer;
    /**
     * The preselected tags from the extra_array extra; null when the extra is absent.
     */
    private String[] initialTags;
    /**
     * Stays null when no tags are found for the module.
     */
    private String[] allTags;

    // 本地编辑 统计数量；
    int maxCount;

    private View.OnClickListener tagClickListener = new InterestTagToggleListener(this);

    /**
     * Stops at the first selected cell; every scanned name cell's tag must be a non-null Boolean,
     * or the unboxing throws.
     */
    final void updateConfirmButton() {
        boolean anySelected = false;
        int createCount = onLeftLongClick();
        LinearLayout rowView;
        View cellView;
        TextView textView;
        Boolean tvTagStatus;
        rowSelect:
        for (int i = 0; i < createCount; i++) {
            rowView = (LinearLayout) tagsContainer.getChildAt(i);
            for (int cell = 0; cell < 3; cell++) {
                // Index 3i+cell at or past the array length means the tags have run out: with 7
                // tags, i = 2 and cell = 1 gives 7 < 8, so both loops end.
                if (allTags.length < 3 * i + cell + 1) {
                    break rowSelect;
                }
                cellView = rowView.getChildAt(cell);
                textView = (TextView) cellView.findViewById(R.id.tvTagName);
                tvTagStatus = (Boolean) textView.getTag();
                if (tvTagStatus) {
                    anySelected = true;
                    break rowSelect;
                }
            }
        }
        setRightViewsEnabled(anySelected);
    }

    /**
     * The caller gets the result in onActivityResult under requestCode, and the preselected tags
     * travel under extra_array.
     */
    public static void launch(Activity context, int requestCode, int count, String[] selectedTags, int module) {
        Intent intent = new Intent(context, TagsSelectActivity.class);
        intent.putExtra("count", count);
        intent.putExtra("extra_array", selectedTags);
        intent.putExtra("type", module);

        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The row count comes from allTags, so the array passed in must be allTags, as onCreate does.
     */
    private void buildTagViews(String[] array) {
        int createCount = onLeftLongClick();
        for (int i = 0; i < createCount; i++) {
            LinearLayout llRow = (LinearLayout) layoutInflater.inflate(R.layout.list_item_tags_interest_line_normal, null);
            tagsContainer.addView(llRow);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llRow.getLayoutParams();
            // Every row, including the first, gets a 14dp top margin.
            params.setMargins(ScreenUtil.dpToPx(7.33f), ScreenUtil.dpToPx(14), ScreenUtil.dpToPx(7.33f), 0);
            for (int cell = 0; cell < 3; cell++) {
                if (array.length < 3 * i + cell + 1) {
                    break;   //没有更多tag，停止加载了
                }
                // 处理每一个单元格
                View childAt = llRow.getChildAt(cell);
                childAt.setVisibility(View.VISIBLE);
                TextView tvTagName = (TextView) childAt.findViewById(R.id.tvTagName);
                TextView tvFlag = (TextView) childAt.findViewById(R.id.tvFlag);
                String[] split = array[i * 3 + cell].split("#");
                if (split.length > 1) {
                    tvFlag.setVisibility(View.VISIBLE);
                    tvFlag.setText(split[1]);
                }
                tvTagName.setText(split[0]);
                // Defaults to false before the match check, so every shown name cell holds a
                // Boolean.
                tvTagName.setTag(false);
                if (initialTags != null && initialTags.length > 0) { //有已选的tag
                    for (String initialTag : initialTags) {
                        // Compares only the names before '#', so a preselected "a#x" marks a shown
                        // "a#y".
                        String tag = array[i * 3 + cell].split("#")[0];
                        String initiTag = initialTag.split("#")[0];
                        if (tag.equals(initiTag)) {
                            tvTagName.setTag(true);
                            tvTagName.setTextAppearance(this, R.style.BlueText);
                            tvTagName.setBackgroundResource(R.drawable.skin_label_tag_selected_shape);
                            break;
                        }
                    }
                }
                tvTagName.setOnClickListener(tagClickListener);
            }
        }
        // 根据已选状态更新确认按钮。
        updateConfirmButton();
    }

    /**
     * Reads the array that onRightClick stores under extra_array.
     */
    public static String[] parseTagsResult(Intent data) {
        return data.getStringArrayExtra("extra_array");
    }

    private int onLeftLongClick() {
        // Rounds the row count up: 6 tags give 2 rows, 7 give 7/3+1 = 3, and 0 give 0.
        if (allTags.length % 3 == 0) {
            return allTags.length / 3;
        } else {
            return allTags.length / 3 + 1;
        }
    }

    /**
     * 获取已选的tags 兴趣点。
     */
    final String[] getSelectedTags() {
        // Collects the full strings, flags included, in grid order, row by row.
        ArrayList<String> selectedTags = new ArrayList<>();
        int createCount = onLeftLongClick();
        LinearLayout rowView;
        View cellView;
        Boolean tvTagStatus;
        rowTagSelect:
        for (int i = 0; i < createCount; i++) {
            rowView = (LinearLayout) tagsContainer.getChildAt(i);
            for (int cell = 0; cell < 3; cell++) {
                if (allTags.length < 3 * i + cell + 1) {
                    break rowTagSelect;
                }
                cellView = rowView.getChildAt(cell);
                tvTagStatus = (Boolean) cellView.findViewById(R.id.tvTagName).getTag();
                if (tvTagStatus) {
                    selectedTags.add(allTags[i * 3 + cell]);
                }
            }
        }

        return selectedTags.toArray(new String[selectedTags.size()]);
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent();
        // The result uses the same extra_array key as the input, which parseTagsResult reads.
        intent.putExtra("extra_array", getSelectedTags());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        maxCount = getIntent().getIntExtra("count", 0);
        initialTags = getIntent().getStringArrayExtra("extra_array");
        int moduleId = getIntent().getIntExtra("type", 0);

        setContentView(R.layout.activity_tags_select);
        setTitle("选择兴趣点");
        setRightText("确认");
        // The button starts disabled; it stays disabled if no tags are found, because
        // updateConfirmButton then never runs.
        setRightViewsEnabled(false);

        tagsContainer = (LinearLayout) findViewById(R.id.tagsView);

        List<String> foundTagList = InterestTagHelper.findModuleTags(AppApplication.getCurrentUserRole(userId).getInterestId(),
                moduleId);
        // A null or empty list leaves allTags null, and no tag views are built.
        if (foundTagList != null && foundTagList.size() > 0) {
            allTags = new String[foundTagList.size()];
            foundTagList.toArray(allTags);
        }

        if (allTags != null && allTags.length >= 1) {
            buildTagViews(allTags);
        }
    }
}
