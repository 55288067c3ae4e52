/*
 * Fills the collect list from the local cache before the network is asked. In the background it
 * reads the cached rows for the current user role in the activity's interest and decodes each
 * stored JSON back into a Collect. Each Collect becomes a CollectBean the same way
 * CollectGetListener builds them, dropping voice items for source 2 and unsupported types. On the
 * main thread it appends the beans, refreshes the adapter and only then starts the network load,
 * so that request is made even when the cache is empty.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.Location;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.LocalCollect;
import com.zenvolio.app.database.handler.CollectHandler;
import com.zenvolio.app.module.base.collect.bean.CollectBean;
import com.zenvolio.app.network.restful.api.request.collect.Collect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class LoadLocalCollectsTask extends AsyncTask {
    final FavoriteActivity activity;

    LoadLocalCollectsTask(FavoriteActivity favoriteActivity) {
        this.activity = favoriteActivity;
    }

    protected ArrayList<CollectBean> loadCollects(Object[] params) {
        // Rows are keyed by the role id, the same id that SaveLocalCollectsTask writes them under.
        List<LocalCollect> localCollects = CollectHandler.getCollects(AppApplication.getCurrentUserRole(this.activity.getInterestId()).getId());
        ArrayList collects = new ArrayList();
        ArrayList<CollectBean> beans = new ArrayList<>();
        // A null or empty result leaves both lists empty, and an empty list is returned.
        if (localCollects != null && localCollects.size() > 0) {
            for (LocalCollect localCollect : localCollects) {
                collects.add(JsonUtils.gson.fromJson(localCollect.getCollect(), Collect.class));
            }
        }
        Iterator it = collects.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Collect collect = (Collect) it.next();
            // Voice collects are left out when the list was opened from source 2
            if (this.activity.fromSource != 2 || collect.getType() != 3) {
                CollectBean collectBean = new CollectBean();
                collectBean.setId(collect.getCollectId());
                collectBean.setCollectTime(collect.getCollectTime());
                collectBean.setCreatorHeadImg(collect.getCreatorHeadImg());
                collectBean.setCreatorName(collect.getCreatorName());
                collectBean.setType(collect.getType());
                try {
                    JSONObject content = new JSONObject(collect.getContent());
                    switch (collect.getType()) {
                        case 1:
                            collectBean.setText(content.optString("text"));
                            break;
                        case 2:
                            collectBean.setImageUrl(content.optString("imageUrl"));
                            break;
                        case 3:
                            collectBean.setVoiceUrl(content.optString("voiceUrl"));
                            collectBean.setVoiceLength(content.optInt("voiceLength"));
                            break;
                        case 4:
                            collectBean.setVideoImageUrl(content.optString("videoImageUrl"));
                            collectBean.setVideoLength(content.optInt("videoLength"));
                            collectBean.setVideoUrl(content.optString("videoUrl"));
                            break;
                        case 5:
                            collectBean.setLocation(JsonUtils.gson.fromJson(content.optString("location"), Location.class));
                            break;
                        case 8:
                            // Article data is either nested under articleString or flat in
                            // content. isNull selects the flat form when the key is absent or JSON
                            // null.
                            if (!content.isNull("articleString")) {
                                JSONObject article = content.getJSONObject("articleString");
                                collectBean.setArticle_id(article.optString("article_id"));
                                collectBean.setArticle_thumbnail(article.optString("article_thumbnail"));
                                collectBean.setArticle_title(article.optString("article_title"));
                                collectBean.setIname(article.optString("interest_name"));
                                break;
                            } else {
                                collectBean.setArticle_id(content.optString("article_id"));
                                collectBean.setArticle_thumbnail(content.optString("article_thumbnail"));
                                collectBean.setArticle_title(content.optString("article_title"));
                                collectBean.setIname(content.optString("interest_name"));
                                break;
                            }
                        case 12:
                            collectBean.setCommonCard(JsonUtils.gson.fromJson(content.optString("cardString"), CommonCard.class));
                            break;
                    }
                } catch (JSONException e) {
                    // A bad content string is only logged. The bean is still added if its type is
                    // one of the shown ones.
                    e.printStackTrace();
                }
                // Only the supported collect types are shown
                if (collectBean.getType() == 1 || collectBean.getType() == 2 || collectBean.getType() == 3 || collectBean.getType() == 4 || collectBean.getType() == 5 || collectBean.getType() == 8 || collectBean.getType() == 12) {
                    beans.add(collectBean);
                }
            }
        }
        return beans;
    }

    protected void appendCollects(ArrayList<CollectBean> beans) {
        // This runs on the main thread, so the shared list and the adapter are changed only there.
        super.onPostExecute(beans);
        this.activity.collects.addAll(beans);
        this.activity.adapter.notifyDataSetChanged();
        // The network load is started with Long.MAX_VALUE as its argument. If firstPage is still
        // set when that page arrives, CollectGetListener clears these cached beans and shows the
        // fresh page instead.
        this.activity.loadCollectsBefore(Long.MAX_VALUE);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // doInBackground and onPostExecute only forward to the typed methods above; the raw
        // AsyncTask types make the casts necessary.
        return loadCollects(params);
    }

    @Override
    protected void onPostExecute(Object obj) {
        appendCollects((ArrayList) obj);
    }
}
