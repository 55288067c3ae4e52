/*
 * Groups second-level filter options under a title and answers two queries over them: whether any
 * option is selected, and what key the first selected option carries. Both walk items, so setItems
 * needs a non-null list first.
 */
package com.zenvolio.app.module.outdoors.bean;

import com.zenvolio.app.module.outdoors.adapter.SecondFilterItem;

import java.util.List;

public class OutdoorFilterItem {
    private String title;

    private List<SecondFilterItem> items;

    /**
     * 返回第一个选中项名称中“#”之前的部分，无选中项时返回空串
     */
    public String getFilter(){
        // Only the first selected option counts; e.g. a selected Hiking#3 yields Hiking, while a
        // selected #3 yields an empty string, just as no selection does.
        for (int i=0; i< items.size(); i++){
            if (items.get(i).selected){
                return items.get(i).name.split("#")[0];
            }
        }
        return "";
    }

    public List<SecondFilterItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasItemSelect() {
        boolean hasItemSelect =false;
        for (int i=0; i< items.size(); i++){
            if (items.get(i).selected){
                hasItemSelect = true;
                break;
            }
        }
        return hasItemSelect;
    }

    public void setItems(List<SecondFilterItem> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
