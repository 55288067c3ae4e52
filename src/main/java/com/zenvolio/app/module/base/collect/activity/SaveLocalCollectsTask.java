/*
 * Replaces the cached first page on a background thread. Each Collect from the network page
 * becomes a LocalCollect holding its id, the current role id and the whole Collect as Gson JSON.
 * The role's old rows are deleted before the new ones are saved, so the cache holds only the
 * latest page. Filtering by type or source is left to LoadLocalCollectsTask when it reads the rows
 * back.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.LocalCollect;
import com.zenvolio.app.database.handler.CollectHandler;
import com.zenvolio.app.network.restful.api.request.collect.Collect;

import java.util.ArrayList;
import java.util.List;

class SaveLocalCollectsTask extends AsyncTask {
    final CollectGetListener owner;
    final List collects;

    SaveLocalCollectsTask(CollectGetListener collectGetListener, List list) {
        this.owner = collectGetListener;
        this.collects = list;
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        ArrayList arrayList = new ArrayList();
        for (Collect collect : (List<Collect>) this.collects) {
            LocalCollect localCollect = new LocalCollect();
            localCollect.setId(collect.getCollectId());
            localCollect.setRid(AppApplication.getCurrentUserRole(this.owner.activity.getInterestId()).getId());
            localCollect.setCollect(JsonUtils.gson.toJson(collect));
            arrayList.add(localCollect);
        }
        CollectHandler.deleteAll(AppApplication.getCurrentUserRole(this.owner.activity.getInterestId()).getId());
        CollectHandler.saveAll(arrayList);
        return null;
    }
}
