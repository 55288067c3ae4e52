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

/**
 * Shows the current role's cached collects right away, then starts the network load. Parsing runs
 * in doInBackground, and the list is changed on the main thread.
 */
class LoadLocalCollectsTask extends AsyncTask {
    final FavoriteActivity activity;

    LoadLocalCollectsTask(FavoriteActivity favoriteActivity) {
        this.activity = favoriteActivity;
    }

    protected ArrayList<CollectBean> loadCollects(Object[] objArr) {
        // Rows are keyed by the current role's id. A null or empty result gives an empty list.
        List<LocalCollect> collects2 = CollectHandler.getCollects2(AppApplication.getCurrentUserRole(this.activity.getInterestId()).getId());
        ArrayList arrayList = new ArrayList();
        ArrayList<CollectBean> arrayList2 = new ArrayList<>();
        if (collects2 != null && collects2.size() > 0) {
            for (LocalCollect localCollect : collects2) {
                // Each row holds one whole Collect that SaveLocalCollectsTask stored as JSON.
                arrayList.add(JsonUtils.gson.fromJson(localCollect.getCollect(), Collect.class));
            }
        }
        Iterator it = arrayList.iterator();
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
                // If the content string is malformed, the error is logged and the bean keeps only
                // its common fields. It is still shown if its type is supported.
                try {
                    JSONObject jSONObject = new JSONObject(collect.getContent());
                    switch (collect.getType()) {
                        case 1:
                            collectBean.setText(jSONObject.optString("text"));
                            break;
                        case 2:
                            collectBean.setImageUrl(jSONObject.optString("imageUrl"));
                            break;
                        case 3:
                            collectBean.setVoiceUrl(jSONObject.optString("voiceUrl"));
                            collectBean.setVoiceLength(jSONObject.optInt("voiceLength"));
                            break;
                        case 4:
                            collectBean.setVideoImageUrl(jSONObject.optString("videoImageUrl"));
                            collectBean.setVideoLength(jSONObject.optInt("videoLength"));
                            collectBean.setVideoUrl(jSONObject.optString("videoUrl"));
                            break;
                        case 5:
                            collectBean.setLocation(JsonUtils.gson.fromJson(jSONObject.optString("location"), Location.class));
                            break;
                        case 8:
                            // Articles arrive either nested under "articleString" or as flat
                            // fields. Both forms fill the same bean fields.
                            if (!jSONObject.isNull("articleString")) {
                                JSONObject jSONObject2 = jSONObject.getJSONObject("articleString");
                                collectBean.setArticle_id(jSONObject2.optString("article_id"));
                                collectBean.setArticle_thumbnail(jSONObject2.optString("article_thumbnail"));
                                collectBean.setArticle_title(jSONObject2.optString("article_title"));
                                collectBean.setIname(jSONObject2.optString("interest_name"));
                                break;
                            } else {
                                collectBean.setArticle_id(jSONObject.optString("article_id"));
                                collectBean.setArticle_thumbnail(jSONObject.optString("article_thumbnail"));
                                collectBean.setArticle_title(jSONObject.optString("article_title"));
                                collectBean.setIname(jSONObject.optString("interest_name"));
                                break;
                            }
                        case 12:
                            collectBean.setCommonCard(JsonUtils.gson.fromJson(jSONObject.optString("cardString"), CommonCard.class));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only the supported collect types are shown
                if (collectBean.getType() == 1 || collectBean.getType() == 2 || collectBean.getType() == 3 || collectBean.getType() == 4 || collectBean.getType() == 5 || collectBean.getType() == 8 || collectBean.getType() == 12) {
                    arrayList2.add(collectBean);
                }
            }
        }
        return arrayList2;
    }

    /**
     * Cached items are appended to whatever collects already holds, not swapped in.
     */
    protected void appendCollects(ArrayList<CollectBean> arrayList) {
        super.onPostExecute(arrayList);
        this.activity.collects.addAll(arrayList);
        this.activity.adapter.notifyDataSetChanged();
        // Long.MAX_VALUE asks for the newest page. While firstPage is set, the network result
        // clears these cached rows and replaces them.
        this.activity.loadCollectsBefore(Long.MAX_VALUE);
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        return loadCollects(objArr);
    }

    @Override
    protected void onPostExecute(Object obj) {
        appendCollects((ArrayList) obj);
    }
}
