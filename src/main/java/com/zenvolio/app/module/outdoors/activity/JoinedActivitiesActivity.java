/*
 * Lists a user's outdoor activities in a ViewPager. createIntent packs the ids, the sex and an
 * is-other-person flag under fixed keys that onCreate reads back. For the user's own profile, two
 * tabs show joined and published lists. For another person only the joined list is shown and the
 * tab strip is hidden. The fragments list and the tabTitles map are package-visible fields.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.module.outdoors.activitylist.ActivityListFragment;
import com.zenvolio.app.module.outdoors.activitylist.BaseActivityListFragment;
import com.zenvolio.app.module.outdoors.activitylist.MyActivityListFragment;
import com.zenvolio.app.view.common.PagerSlidingTabStrip;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.HashMap;

public class JoinedActivitiesActivity extends TopBarActivity {
    /**
     * Tab labels by page index; stays null when viewing another person.
     */
    HashMap<Integer,String> tabTitles;
    ArrayList<BaseActivityListFragment> fragments;

    public static Intent createIntent(Activity activity, long interestId, long roleId, long targetUserId, int targetUserSex, boolean isOtherPerson) {
        Intent intent = new Intent(activity, JoinedActivitiesActivity.class);
        // The key "intrest_id" is spelled this way in both writer and reader, so the two must
        // change together.
        intent.putExtra("intrest_id", interestId);
        intent.putExtra("role_id", roleId);
        intent.putExtra("user_id", targetUserId);
        intent.putExtra("is_other_people", isOtherPerson);
        intent.putExtra("user_sex",targetUserSex);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joined_activities);
        setTitle(getString(R.string.company_event_name));
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        // A missing flag counts as another person, which gives the single-list layout. Missing ids
        // default to 0 and the sex to 1.
        boolean isOtherPerson = getIntent().getBooleanExtra("is_other_people", true);
        long interestId = getIntent().getLongExtra("intrest_id", 0);
        long targetRoleId = getIntent().getLongExtra("role_id", 0);
        long targetUserId = getIntent().getLongExtra("user_id",0);
        int targetUserSex = getIntent().getIntExtra("user_sex",1);
        fragments = new ArrayList<>();
        // The adapter receives this activity, and setAdapter runs only after the fragments list is
        // filled for the chosen layout.
        JoinedActivitiesPagerAdapter pageAdapter = new JoinedActivitiesPagerAdapter(this, getSupportFragmentManager());
        if (!isOtherPerson) {
            tabTitles = new HashMap<>();
            // Titles 0 and 1 match the order in which the two fragments are added.
            tabTitles.put(0,"参加的");
            tabTitles.put(1,"发布的");
            fragments.add(MyActivityListFragment.newInstance(interestId, targetRoleId, targetUserId,targetUserSex));
            fragments.add(ActivityListFragment.newInstance(interestId, targetRoleId, targetUserId));
            viewPager.setAdapter(pageAdapter);
            tabs.setVisibility(View.VISIBLE);
            tabs.setIndicatorColorResource(R.color.blue);
            tabs.setTextColor(getResources().getColor(R.color.blue));
            tabs.setViewPager(viewPager);
        } else {
            tabs.setVisibility(View.GONE);
            fragments.add(MyActivityListFragment.newInstance(interestId, targetRoleId, targetUserId,targetUserSex));
            viewPager.setAdapter(pageAdapter);
        }
    }

}
