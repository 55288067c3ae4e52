/*
 * Handles one page of collects from the network. It settles the screen, sets the footer from the
 * page size and clears the shared list when this is the first page. It then turns each Collect
 * into a CollectBean by parsing its JSON content by type, appends the shown ones and refreshes the
 * adapter. After the first page it clears the firstPage flag and starts SaveLocalCollectsTask, so
 * the raw page replaces the local cache that LoadLocalCollectsTask reads. A failed response or a
 * null list only moves the footer.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.content.Context;

import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.Location;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.base.collect.bean.CollectBean;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.collect.Collect;
import com.zenvolio.app.network.restful.api.request.collect.CollectGetResponse;
import com.zenvolio.app.view.common.FooterState;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CollectGetListener extends MyResponseListener {
    final FavoriteActivity activity;

    CollectGetListener(FavoriteActivity favoriteActivity, Context context) {
        super(context);
        this.activity = favoriteActivity;
    }

    public void handleCollectsResponse(CollectGetResponse response) {
        super.onResponse(response);
        this.activity.ensureEmptyView();
        this.activity.listView.onRefreshComplete();
        if (!response.isSuccess()) {
            this.activity.footer.setState(FooterState.Idle);
        } else {
            List<Collect> collects = response.getCollects();
            if (collects != null) {
                // A page of fewer than 10 items is the last one
                if (collects.size() < 10) {
                    this.activity.footer.setStateDelayed(FooterState.TheEnd, 500L);
                } else {
                    // A full page of 10 keeps the footer Idle. If the next page is then empty, its
                    // size of 0 gives TheEnd.
                    this.activity.footer.setState(FooterState.Idle);
                }
                // The first page replaces everything shown, including beans that
                // LoadLocalCollectsTask added from the cache; later pages append.
                if (this.activity.firstPage) {
                    this.activity.collects.clear();
                }
                for (Collect collect : collects) {
                    // Voice collects are left out when the list was opened from source 2
                    if (this.activity.fromSource == 2 && collect.getType() == 3) {
                        continue;
                    }
                    // Header fields are copied before the content is parsed, so a bean whose
                    // content JSON fails to parse still keeps its id, time, creator and type.
                    CollectBean collectBean = new CollectBean();
                    collectBean.setId(collect.getCollectId());
                    collectBean.setCollectTime(collect.getCollectTime());
                    collectBean.setCreatorHeadImg(collect.getCreatorHeadImg());
                    collectBean.setCreatorName(collect.getCreatorName());
                    collectBean.setType(collect.getType());
                    try {
                        // content is a JSON string whose keys depend on the type. optString and
                        // optInt return an empty string or 0 for a missing key rather than
                        // throwing.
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
                                // Location and card payloads are JSON strings nested inside
                                // content and are decoded with Gson.
                                collectBean.setLocation(JsonUtils.gson.fromJson(content.optString("location"), Location.class));
                                break;
                            case 8:
                                // An article arrives either flat in content or nested under
                                // articleString. isNull is true when the key is absent or JSON
                                // null, which selects the flat form.
                                if (content.isNull("articleString")) {
                                    collectBean.setArticle_id(content.optString("article_id"));
                                    collectBean.setArticle_thumbnail(content.optString("article_thumbnail"));
                                    collectBean.setArticle_title(content.optString("article_title"));
                                    collectBean.setArticle_desc(content.optString("article_desc"));
                                    collectBean.setIname(content.optString("interest_name"));
                                    break;
                                }
                                JSONObject article = content.getJSONObject("articleString");
                                collectBean.setArticle_id(article.optString("article_id"));
                                collectBean.setArticle_thumbnail(article.optString("article_thumbnail"));
                                collectBean.setArticle_title(article.optString("article_title"));
                                collectBean.setArticle_desc(article.optString("article_desc"));
                                collectBean.setIname(article.optString("interest_name"));
                                break;
                            case 12:
                                collectBean.setCommonCard(JsonUtils.gson.fromJson(content.optString("cardString"), CommonCard.class));
                                break;
                            default:
                                break;
                        }
                    } catch (JSONException e) {
                        // A parse failure is only logged. The bean keeps its header fields and
                        // still goes through the type check below.
                        e.printStackTrace();
                    }
                    // Only the supported collect types are shown
                    if (collectBean.getType() != 1 && collectBean.getType() != 2 && collectBean.getType() != 3 && collectBean.getType() != 4
                            && collectBean.getType() != 5 && collectBean.getType() != 8 && collectBean.getType() != 12) {
                        continue;
                    }
                    this.activity.collects.add(collectBean);
                }
                this.activity.adapter.notifyDataSetChanged();
                if (this.activity.firstPage) {
                    this.activity.firstPage = false;
                    // Cache the first page locally
                    BaseUtils.executeAsyncTask(this.activity.loadTask = new SaveLocalCollectsTask(this, collects), new Object[0]);
                }
            } else {
                // A null list is treated as the end of the data.
                this.activity.footer.setStateDelayed(FooterState.TheEnd, 500L);
            }
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleCollectsResponse((CollectGetResponse) obj);
    }
}
