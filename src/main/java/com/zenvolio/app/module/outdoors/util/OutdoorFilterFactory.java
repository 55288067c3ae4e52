/*
 * Builds the filter lists for outdoor module screens. Each builder resolves the current user's
 * interest id through the activity and asks InterestTagHelper for that interest's tags of one
 * module type. Each tag becomes a SecondFilterItem, and the tags are grouped under an
 * OutdoorFilterItem. buildFilterWithLevelAndDays adds two more groups filled from string-array
 * resources. The single-group builders return an empty list when no tags are found.
 */
package com.zenvolio.app.module.outdoors.util;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.outdoors.adapter.SecondFilterItem;
import com.zenvolio.app.module.outdoors.bean.OutdoorFilterItem;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class OutdoorFilterFactory {

    /**
     * Tag filter for module type 14. A null tag list returns an empty list, while an empty but
     * non-null list still adds a group with no items.
     */
    public static ArrayList<OutdoorFilterItem> buildFilterModule14(final BaseActivity activity) {
        ArrayList<OutdoorFilterItem> filters = new ArrayList<>();

        OutdoorFilterItem filterItem = new OutdoorFilterItem();
        filterItem.setTitle("类型");
        List<SecondFilterItem> secondFilterItems = new ArrayList<>();
        List<String> tags = InterestTagHelper.findModuleTags(
                AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId(), 14);
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                SecondFilterItem secondFilterItem = new SecondFilterItem();
                // Label and name both hold the tag text, so the shown text and the stored name are
                // identical.
                secondFilterItem.label = tags.get(i);
                secondFilterItem.name = tags.get(i);
                secondFilterItems.add(secondFilterItem);
            }
            filterItem.setItems(secondFilterItems);
            filters.add(filterItem);
        }
        return filters;
    }

    /**
     * Same as buildFilterModule14 but for module type 11, with the same null and empty handling.
     */
    public static ArrayList<OutdoorFilterItem> buildFilterModule11(final BaseActivity activity) {
        ArrayList<OutdoorFilterItem> filters = new ArrayList<>();

        OutdoorFilterItem filterItem = new OutdoorFilterItem();
        filterItem.setTitle("类型");
        List<SecondFilterItem> secondFilterItems = new ArrayList<>();
        List<String> tags = InterestTagHelper.findModuleTags(
                AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId(), 11);
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                SecondFilterItem secondFilterItem = new SecondFilterItem();
                secondFilterItem.label = tags.get(i);
                secondFilterItem.name = tags.get(i);
                secondFilterItems.add(secondFilterItem);
            }
            filterItem.setItems(secondFilterItems);
            filters.add(filterItem);
        }
        return filters;
    }

    /**
     * Same as buildFilterModule14 but for module type 13, with the same null and empty handling.
     */
    public static ArrayList<OutdoorFilterItem> buildFilterModule13(final BaseActivity activity) {
        ArrayList<OutdoorFilterItem> filters = new ArrayList<>();

        OutdoorFilterItem filterItem = new OutdoorFilterItem();
        filterItem.setTitle("类型");
        List<SecondFilterItem> secondFilterItems = new ArrayList<>();
        List<String> tags = InterestTagHelper.findModuleTags(
                AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId(), 13);
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                SecondFilterItem secondFilterItem = new SecondFilterItem();
                secondFilterItem.label = tags.get(i);
                secondFilterItem.name = tags.get(i);
                secondFilterItems.add(secondFilterItem);
            }
            filterItem.setItems(secondFilterItems);
            filters.add(filterItem);
        }
        return filters;
    }

    /**
     * Builds up to three groups in a fixed order: module 9 tags, then entries from event_level,
     * then entries from event_day. The tag group is skipped when the tags are null, but the other
     * two groups are always added.
     */
    public static ArrayList<OutdoorFilterItem> buildFilterWithLevelAndDays(
            final BaseActivity activity) {
        ArrayList<OutdoorFilterItem> filters = new ArrayList<>();

        OutdoorFilterItem eventTypeFilter = new OutdoorFilterItem();
        eventTypeFilter.setTitle("类型");
        List<SecondFilterItem> secondFilterItems = new ArrayList<>();
        List<String> tags = InterestTagHelper.findModuleTags(
                AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId(), 9);
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                SecondFilterItem secondFilterItem = new SecondFilterItem();
                secondFilterItem.label = tags.get(i);
                secondFilterItem.name = tags.get(i);
                secondFilterItems.add(secondFilterItem);
            }
            eventTypeFilter.setItems(secondFilterItems);
            filters.add(eventTypeFilter);
        }

        OutdoorFilterItem eventLevelFilter = new OutdoorFilterItem();
        eventLevelFilter.setTitle("难易程度");
        String[] eventLevel = activity.getResources().getStringArray(
                R.array.event_level);
        List<SecondFilterItem> secondFilterItems_level = new ArrayList<>();
        for (int i = 0; i < eventLevel.length; i++) {
            SecondFilterItem secondFilterItem = new SecondFilterItem();
            secondFilterItem.label = eventLevel[i];
            // Level entries are named by their 1-based position, so the third entry of event_level
            // gets the name "3".
            secondFilterItem.name = String.valueOf(i + 1);
            secondFilterItems_level.add(secondFilterItem);
        }
        eventLevelFilter.setItems(secondFilterItems_level);
        filters.add(eventLevelFilter);

        OutdoorFilterItem eventDaysFilter = new OutdoorFilterItem();
        eventDaysFilter.setTitle("行程天数");
        String[] eventDays = activity.getResources().getStringArray(
                R.array.event_day);
        List<SecondFilterItem> secondFilterItems_day = new ArrayList<>();
        for (int i = 0; i < eventDays.length; i++) {
            SecondFilterItem secondFilterItem = new SecondFilterItem();
            secondFilterItem.label = eventDays[i];
            // Day entries use the same 1-based numbering, independent of their label text.
            secondFilterItem.name = String.valueOf(i + 1);
            secondFilterItems_day.add(secondFilterItem);
        }
        eventDaysFilter.setItems(secondFilterItems_day);
        filters.add(eventDaysFilter);
        return filters;
    }

    /**
     * Module type 10 variant. Unlike the others, it also skips the group when the tag list is
     * empty, so an empty list yields no filters at all.
     */
    public static ArrayList<OutdoorFilterItem> buildFilterModule10(final BaseActivity activity) {
        ArrayList<OutdoorFilterItem> filters = new ArrayList<>();

        OutdoorFilterItem eventTypeFilter = new OutdoorFilterItem();
        eventTypeFilter.setTitle("类型");
        List<SecondFilterItem> secondFilterItems = new ArrayList<>();
        List<String> tags = InterestTagHelper.findModuleTags(
                AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId(), 10);
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                SecondFilterItem secondFilterItem = new SecondFilterItem();
                secondFilterItem.label = tags.get(i);
                secondFilterItem.name = tags.get(i);
                secondFilterItems.add(secondFilterItem);
            }
            eventTypeFilter.setItems(secondFilterItems);
            filters.add(eventTypeFilter);
        }
        return filters;
    }
}
