/*
 * Hosts a ModulesFragment for the module id in the intent and adapts the top bar's right actions
 * to the fragment's current module type. Type 2 opens a map picker. Types 9, 10 and 11 open filter
 * popups, and types 10 and 11 also open publish or write screens. The three filter popups share
 * one layout and are built lazily on their first toggle. The field names are crossed:
 * toggleFirstFilter uses the third* fields, toggleSecondFilter the first*, and toggleThirdFilter
 * the second*. onCreate starts ModulesLoadTask, and filterModules stores the module list.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvolio.app.activity.MapShowActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.fragment.ModulesFragment;
import com.zenvolio.app.module.outdoors.bean.OutdoorFilterItem;
import com.zenvolio.app.module.outdoors.util.OutdoorFilterFactory;
import com.zenvolio.app.module.shopping.adapter.FilterGroupAdapter;
import com.zenvolio.app.network.restful.api.request.account.ArticleModule;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class OutdoorsActivity extends TopBarActivity {

    PopupWindow firstFilterPopup;

    PopupWindow secondFilterPopup;

    PopupWindow thirdFilterPopup;

    FilterGroupAdapter firstFilterAdapter;

    FilterGroupAdapter secondFilterAdapter;

    FilterGroupAdapter thirdFilterAdapter;

    private View firstFilterView;

    private View secondFilterView;

    private View thirdFilterView;

    /**
     * Consulted on every top-bar click for the current module, and updated with the location or
     * search results returned from other screens.
     */
    ModulesFragment personalFragment;

    ArrayList<ArticleModule> modules;

    private List<OutdoorFilterItem> filterItems;

    private ArrayList<OutdoorFilterItem> secondFilterItems;

    /**
     * The id is stored as an int extra, and onCreate reads it back with getIntExtra.
     */
    public static Intent newIntent(Activity activity,int id) {
        Intent intent = new Intent(activity, OutdoorsActivity.class);
        intent.putExtra("id", id);
        return intent;
    }
    private List<OutdoorFilterItem> thirdFilterItems;

    private void loadSecondFilterItems() {
        secondFilterItems = OutdoorFilterFactory.buildFilterModule10(this);
    }

    /**
     * Shows the type-9 popup. The x offset is -(width - anchorWidth * 0.7). With width -1 and a
     * 100 px anchor this gives 1 + 70 = 71 px. The y offset of -1 dp overlaps the bar by one dp.
     */
    private void showFirstPopup(int width) {
        View titleLayout = findViewById(R.id.rightIcon);
        firstFilterPopup.setAnimationStyle(R.style.PopupAnimation);
        firstFilterPopup.showAsDropDown(titleLayout, (int) -(width - titleLayout.getWidth()*0.7),
                -ScreenUtil.dpToPx(1.0F));

        // The title switches to the filter label while the popup is open. Reacting to the close is
        // left to the dismiss listener attached next.
        setTitle("筛选");
        firstFilterPopup.setOnDismissListener(new InterestPopupDismissListener(this));
    }

    /**
     * Shows the type-11 popup held in thirdFilterPopup, with the same offset rule as the other two
     * popups.
     */
    private void showSecondPopup(int width) {
        View titleLayout = findViewById(R.id.rightIcon);
        thirdFilterPopup.setAnimationStyle(R.style.PopupAnimation);
        thirdFilterPopup.showAsDropDown(titleLayout, (int) -(width - titleLayout.getWidth()*0.7),
                -ScreenUtil.dpToPx(1.0F));
        setTitle("筛选");
        thirdFilterPopup.setOnDismissListener(new InterestFilterDismissListener(this));
    }

    /**
     * Shows the type-10 popup held in secondFilterPopup, with the same offset rule as the other
     * two popups.
     */
    private void showThirdPopup(int width) {
        View titleLayout = findViewById(R.id.rightIcon);
        secondFilterPopup.setAnimationStyle(R.style.PopupAnimation);
        secondFilterPopup.showAsDropDown(titleLayout, (int) -(width - titleLayout.getWidth()*0.7),
                -ScreenUtil.dpToPx(1.0F));
        setTitle("筛选");
        secondFilterPopup.setOnDismissListener(new InterestDismissListener(this));
    }

    private void setupFirstPopup(View root, int width, int height) {
        // Width and height arrive as -1, which PopupWindow treats as MATCH_PARENT. Passing true
        // makes the popup focusable.
        firstFilterPopup = new PopupWindow(root, width, height, true);
        // A non-null background lets a focusable PopupWindow close on outside touches and the back
        // key on older platform versions.
        firstFilterPopup.setBackgroundDrawable(new BitmapDrawable());
        root.setOnTouchListener(new TertiaryPopupTouchListener(this));
    }

    private void setupSecondPopup(View root, int width, int height) {
        thirdFilterPopup = new PopupWindow(root, width, height, true);
        thirdFilterPopup.setBackgroundDrawable(new BitmapDrawable());
        root.setOnTouchListener(new SecondaryPopupTouchListener(this));
    }

    private void setupThirdPopup(View root, int width, int height) {
        secondFilterPopup = new PopupWindow(root, width, height, true);
        secondFilterPopup.setBackgroundDrawable(new BitmapDrawable());
        root.setOnTouchListener(new PrimaryPopupTouchListener(this));
    }

    private void loadFilterItems() {
        filterItems = OutdoorFilterFactory.buildFilterWithLevelAndDays(this);
    }

    /**
     * Toggles the type-11 filter, which is built from buildFilterModule11 with the Secondary
     * listeners. After the first call the popup exists with this view as its content. Later calls
     * therefore take the dismiss branch and then still reach the show call below, reusing the same
     * view and adapter.
     */
    private void toggleFirstFilter(int width, int height) {
        if (thirdFilterPopup != null
                && thirdFilterView == thirdFilterPopup.getContentView()) {
            thirdFilterPopup.dismiss();
        } else {
            if (thirdFilterView == null) {
                thirdFilterView = layoutInflater.inflate(
                        R.layout.layout_menu_together_filter,
                        null, false);

                ListView listView = (ListView) thirdFilterView
                        .findViewById(R.id.filter_list);

                TextView clear = (TextView) thirdFilterView
                        .findViewById(R.id.clear);

                TextView ok = (TextView) thirdFilterView.findViewById(R.id.ok);
                clear.setOnClickListener(new SecondaryPopupResetClickListener(this, clear));
                ok.setOnClickListener(new SecondaryPopupApplyClickListener(this));

                thirdFilterAdapter = new FilterGroupAdapter(this, clear);
                // The items are loaded only once. The adapter then keeps working on the same list,
                // so the selections persist between openings.
                if(thirdFilterItems==null){
                    loadThirdFilterItems();
                }
                thirdFilterAdapter.setFilterItems(thirdFilterItems);
                listView.setAdapter(thirdFilterAdapter);
            }
            setupSecondPopup(thirdFilterView, width, height);
        }
        showSecondPopup(width);
    }



    /**
     * Toggles the type-9 filter, which is built from buildFilterWithLevelAndDays with the Tertiary
     * listeners, into the first* fields.
     */
    private void toggleSecondFilter(int width, int height) {
        if (firstFilterPopup != null
                && firstFilterView == firstFilterPopup.getContentView()) {
            firstFilterPopup.dismiss();
        } else {
            if (firstFilterView == null) {
                firstFilterView = layoutInflater.inflate(
                        R.layout.layout_menu_together_filter,
                        null, false);

                ListView listView = (ListView) firstFilterView
                        .findViewById(R.id.filter_list);

                TextView clear = (TextView) firstFilterView
                        .findViewById(R.id.clear);

                TextView ok = (TextView) firstFilterView.findViewById(R.id.ok);
                clear.setOnClickListener(new TertiaryPopupResetClickListener(this, clear));
                ok.setOnClickListener(new TertiaryPopupApplyClickListener(this));

                firstFilterAdapter = new FilterGroupAdapter(this, clear);
                if(filterItems ==null){
                    loadFilterItems();
                }
                firstFilterAdapter.setFilterItems(filterItems);
                listView.setAdapter(firstFilterAdapter);
            }
            setupFirstPopup(firstFilterView, width, height);
        }
        showFirstPopup(width);
    }

    /**
     * Toggles the type-10 filter, which is built from buildFilterModule10 with the Primary
     * listeners, into the second* fields. onActivityResult clears this adapter after a publish.
     */
    private void toggleThirdFilter(int width, int height) {
        if (secondFilterPopup != null
                && secondFilterView == secondFilterPopup.getContentView()) {
            secondFilterPopup.dismiss();
        } else {
            if (secondFilterView == null) {
                secondFilterView = layoutInflater.inflate(
                        R.layout.layout_menu_together_filter,
                        null, false);

                ListView listView = (ListView) secondFilterView
                        .findViewById(R.id.filter_list);

                TextView clear = (TextView) secondFilterView
                        .findViewById(R.id.clear);

                TextView ok = (TextView) secondFilterView.findViewById(R.id.ok);
                clear.setOnClickListener(new PrimaryPopupResetClickListener(this, clear));
                ok.setOnClickListener(new PrimaryPopupApplyClickListener(this));

                secondFilterAdapter = new FilterGroupAdapter(
                        this, clear);
                if(secondFilterItems ==null){
                    loadSecondFilterItems();
                }
                secondFilterAdapter.setFilterItems(secondFilterItems);
                listView.setAdapter(secondFilterAdapter);
            }

            setupThirdPopup(secondFilterView, width, height);

        }
        showThirdPopup(width);
    }

    private void loadThirdFilterItems() {
        thirdFilterItems = OutdoorFilterFactory.buildFilterModule11(this);
    }


    @Override
    public void onRightClick() {
        super.onRightClick();
        ArticleModule module = personalFragment.getCurrentModule();
        if(module != null && module.getModuleType()!= 0){
            if(module.getModuleType()== 2){
                Intent intent = new Intent(this, MapShowActivity.class);
                // The map picker is opened with type 3, and its result comes back as request 1.
                intent.putExtra("type", 3);
                startActivityForResult(intent, 1);
            } else if(module.getModuleType()== 9){
                toggleSecondFilter(-1,-1);
            } else if(module.getModuleType()== 10){
                if (!PendingAction.ensureLoggedIn(this)) {
                    Intent intent = new Intent(OutdoorsActivity.this, TogetherPublishActivity.class);
                    startActivityForResult(intent, 2);
                }
            } else if(module.getModuleType()== 11){
                if (!PendingAction.ensureLoggedIn(this)) {
                    Intent intent = new Intent(this, NoteInfoWriteActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onRightIcon2Click() {
        ArticleModule module = personalFragment.getCurrentModule();
        if(module != null && module.getModuleType()!= 0){
            if(module.getModuleType()== 10){
                toggleThirdFilter(-1,-1);
            } else if(module.getModuleType()== 11){
                toggleFirstFilter(-1,-1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // location picked on the map
                case 1:
                    String name = data.getStringExtra("location");
                    if (!TextUtils.isEmpty(name)) {
                        double lat = data.getDoubleExtra("lat", 0);
                        double lng = data.getDoubleExtra("lng", 0);
                        // A missing coordinate reads as 0, so only strictly positive latitude and
                        // longitude are accepted.
                        if (lat > 0 && lng > 0) {
                            // Preferences are keyed by the string plus the current role id. A name
                            // equal to the stored one skips the update even if its coordinates
                            // differ. The coordinates are narrowed to float when saved.
                            if(!name.equals(PreferenceUtil.getString("location" + AppApplication.
                                    getCurrentUserRole(userId).getId(),""))){
                                setRightText(name);
                                PreferenceUtil.putString("location" + AppApplication.
                                        getCurrentUserRole(userId).getId(),name);
                                PreferenceUtil.putFloat("lat" + AppApplication.
                                        getCurrentUserRole(userId).getId(),(float)lat);
                                PreferenceUtil.putFloat("lng" + AppApplication.
                                        getCurrentUserRole(userId).getId(),(float)lng);
                                personalFragment.setLocation(lat, lng);
                            }
                        }
                    }
                    break;
                // returned from publishing
                case 2:
                    // After a publish, any type-10 filter selection is cleared and the fragment
                    // searches with a null query to show fresh results.
                    if(secondFilterAdapter!=null){
                        secondFilterAdapter.clearSelection(true);
                    }
                    personalFragment.search((String)null);
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is the interest name of the current role. The fragment is told type 2 and
        // given the intent's id, or -1 if none was passed.
        setTitle(AppApplication.getCurrentUserRole(getInterestId()).getInterestName());
        setContentView(R.layout.activity_personal_page);
        personalFragment = new ModulesFragment();
        Bundle args = new Bundle();
        args.putInt("type", 2);
        args.putInt("id", getIntent().getIntExtra("id",-1));
        personalFragment.setArguments(args);
        BaseUtils.executeAsyncTask(new ModulesLoadTask(this),new Object[0]);
    }

    // Keeps module types up to 15, except type 6
    void filterModules(List<ArticleModule> modules) {
        // The field is replaced with a new list every time, so null or empty input leaves an empty
        // list rather than null. For example, types [0, 6, 11, 16] keep [0, 11].
        this.modules = new ArrayList<ArticleModule>();
        if (modules != null && modules.size() > 0) {
            for (ArticleModule module : modules) {
                if (module.getModuleType() <= 15
                        && module.getModuleType()!= 6) {
                    this.modules.add(module);
                }
            }
        }
    }


}
