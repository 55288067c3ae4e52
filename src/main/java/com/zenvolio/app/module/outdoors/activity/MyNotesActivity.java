/*
 * Lists a role's notes in a tabbed ViewPager, opened through static helpers that put the role id,
 * an other-user flag and an optional start tab into the intent. onCreate reads these extras, then
 * onLeftLongClick sets up the pager, the tabs and the starting tab. For another user's notes the
 * tab panel is hidden; otherwise a publish icon is shown. Publishing opens NoteInfoWriteActivity,
 * and its result selects a tab after a short delay.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.view.common.PagerSlidingTabStrip;
import com.zenvolio.app3013.R;

public class MyNotesActivity extends TopBarActivity {

    boolean isOtherPeople;

    long roleId;

    BaseFragment[] fragments = new BaseFragment[3];

    ViewPager viewPager;

    private int pageIndex;

    /**
     * 当前用户：role_id, false
     * 其他用户：role_id, true
     */
    private static void launchWithPage(Activity activity, int suggestedPageIndex, long roleId, boolean isToOtherPeople) {
        Intent intent = new Intent(activity, MyNotesActivity.class);
        intent.putExtra("role_id", roleId);
        intent.putExtra("otherPeople", isToOtherPeople);
        // A negative index leaves out the extra, so onCreate falls back to tab 0; launch passes -1
        // for that.
        if (suggestedPageIndex >= 0) {
            intent.putExtra("pageIndex", suggestedPageIndex);
        }
        activity.startActivity(intent);
    }

    /**
     * 对应情况：当前用户：role_id, false 其他用户：role_id, true
     */
    public static void launch(Activity activity, long roleId, boolean isToOtherPeople) {
        launchWithPage(activity, -1, roleId, isToOtherPeople);
    }

    /**
     * 跳转到笔记页，进入后显示索引为1的页签。
     */
    public static void launchAtFirstPage(Activity activity, long roleId, boolean isToOtherPeople) {
        launchWithPage(activity, 1, roleId, isToOtherPeople);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOtherPeople = getIntent().getBooleanExtra("otherPeople", false);
        pageIndex = getIntent().getIntExtra("pageIndex", 0);
        roleId = getIntent().getLongExtra("role_id", 0);
        setContentView(R.layout.activity_my_note);
        setTitle(getString(R.string.company_note_name));
        onLeftLongClick();
    }

    private void onLeftLongClick() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setPageMargin(ScreenUtil.dpToPx(3.33f));
        // Keeps up to two pages on each side of the current one created while swiping.
        viewPager.setOffscreenPageLimit(2);
        MyNotesPagerAdapter adapter = new MyNotesPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabs.setIndicatorColorResource(R.color.blue);
        tabs.setTextColor(getResources().getColor(R.color.blue));
        tabs.setViewPager(viewPager);
        // pageIndex is not range-checked here; launchAtFirstPage passes 1.
        viewPager.setCurrentItem(pageIndex);

        if (isOtherPeople) {
            findViewById(R.id.tabPanel).setVisibility(View.GONE);
        }else {
            setRightIconResource(R.drawable.appbar_publish_selector);
        }
    }

    @Override
    public void onRightClick() {
        startActivityForResult(new Intent(this, NoteInfoWriteActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case 1:
            if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK (-1) and the custom code 101 each switch tabs 700 ms later, posted on
                // the pager. Any other result leaves the current tab.
                viewPager.postDelayed(new SelectReviewTabRunnable(this), 700);
            } else if (resultCode == 101) {
                viewPager.postDelayed(new SelectDraftTabRunnable(this), 700);
            }
            break;
        }
    }
}
