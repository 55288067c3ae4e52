/*
 * Handles the network response for the home page. On success it filters and stores the sections,
 * marks the fragment as loaded, shows them and starts goods loading for a type-9 last section. On
 * failure it shows the error page only when nothing is listed.
 */
package com.zenvolio.app.module.base.homepage.goods;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.HomePageHandler;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.homepage.HomePageResponse;

import java.util.ArrayList;
import java.util.List;

class HomePageResponseListener extends MyResponseListener{
    final HomePageFragment fragment;
    HomePageResponseListener(HomePageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }
    public void handleHomePage(HomePageResponse homepageresponse){
        // The base listener's handling runs first, before the result is inspected.
        super.onResponse(homepageresponse);
        if(homepageresponse.isSuccess()){
            List<HomeTypeContent> list = homepageresponse.getPage_show();
            if(list != null && list.size() > 0){
                // drop entries whose type is above 22
                List<HomeTypeContent> list1 = new ArrayList<HomeTypeContent>();
                // Removal happens after the loop through a second list, because removing from list
                // inside this for-each loop would break the iteration.
                for(HomeTypeContent herotypedata : list){
                    if(herotypedata.getType() > 22){
                        list1.add(herotypedata);
                    }
                }
                list.removeAll(list1);
            }

            // Stored under the current role's ID, its interest ID and fragment.homeType;
            // HomeDataLoadTask reads sections back by interest ID and homeType.
            HomePageHandler.saveHomePageContents(list, AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(), AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getInterestId(), fragment.homeType);
            // Set before showing, so a HomeDataLoadTask that finishes later leaves these sections
            // alone.
            fragment.dataLoaded = true;
            fragment.showTypeContents(list);
            // Only the first item's sortColumn is loaded here, so 4 gives key "4"; false is passed
            // where tab clicks pass true.
            if(list != null && list.size() > 0 && list.get(list.size() - 1).getType() == 9 && ((HomeTypeContent)list.get(list.size() - 1)).getContent() != null && ((HomeTypeContent)list.get(list.size() - 1)).getContent().size() > 0){
                int i = ((HomeItemContent)((HomeTypeContent)list.get(list.size() - 1)).getContent().get(0)).getSortColumn();
                fragment.loadGoods(String.valueOf(i), false);
            }
            fragment.errorPage.setVisibility(View.GONE);
        } else
        if(fragment.adapter == null || fragment.adapter.getItemCount() <= 0)
            fragment.errorPage.setVisibility(View.VISIBLE);
    }
    @Override
    public void onResponse(Object response) {
        handleHomePage((HomePageResponse)response);
    }
}
