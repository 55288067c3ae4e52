/*
 * Handles the response to a config request: every response goes to the base listener and is
 * logged, but only a successful one marked as updated is applied. It saves a per-user config
 * timestamp and the installed version code, then parses the config map JSON. Entries under key 1
 * (interest objects) and key 3 (module lists per interest id) are merged into one map of
 * InterestConfig keyed by interest id. The map goes to UserRoleHandler.updateUserRoleConfig.
 * onResponse only casts the result and delegates to handleConfig.
 */
package com.zenvolio.app.activity.start;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.InterestConfig;
import com.zenvolio.app.util.AppInfo;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.database.handler.UserRoleHandler;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.ArticleModule;
import com.zenvolio.app.network.restful.api.request.account.Interest;
import com.zenvolio.app.network.restful.api.request.config.ConfigGetV2Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ConfigResponseListener extends MyResponseListener {

    final StartActivity activity;

    ConfigResponseListener(StartActivity startactivity, Context context)
    {
        super(context);
        activity = startactivity;
    }

    public void handleConfig(ConfigGetV2Response response)
    {
        // The base listener is called before the null check, so it sees every response, null
        // included.
        super.onResponse(response);
        if(response == null)
            return;
        EventStats.trackEvent("StartActivity", "updateConfig, content=" + response.getConfMapJsonStr());
        // Both flags must hold; an unchanged config leaves the stored timestamp, version and role
        // config as they were.
        if(!response.isSuccess() || !response.isUpdate())
            return;
        try
        {
            // The key is "config_timestamp" followed by the login user id, for example
            // "config_timestamp42" for user 42, so each account keeps its own timestamp.
            PreferenceUtil.putLong((new StringBuilder()).append("config_timestamp").append(AppApplication.getLoginUserId()).toString(), response.getTimestamp());
            PreferenceUtil.putInt("config_version", AppInfo.getPackageInfo(AppApplication.getAppContext()).versionCode);
            JSONObject jsonobject = new JSONObject(response.getConfMapJsonStr());
            Iterator<String> iterator = jsonobject.keys();
            // One map serves both keys, so the result does not depend on which order the JSON keys
            // come in. An interest id listed under both keys ends with its interest from key 1 and
            // its modules from key 3.
            HashMap<Long, InterestConfig> hashmap = new HashMap<Long, InterestConfig>();
            while(iterator.hasNext()) 
            {
                String key = iterator.next();
                // 1: interests, 3: article modules per interest
                switch(Integer.parseInt(key))
                {
                // Numeric keys other than 1 and 3 are ignored.
                default:
                    break;

                case 1:
                    JSONArray interestArray = jsonobject.optJSONArray(key);
                    for(int j = 0; j < interestArray.length(); j++)
                    {
                        JSONObject interestJson = interestArray.getJSONObject(j);
                        Interest interest = JsonUtils.gson.fromJson(interestJson.toString(), Interest.class);
                        // The id comes from the JSON "id" field, not from the Gson mapping.
                        // optLong gives 0 when it is absent, so interests without an id all share
                        // map key 0.
                        interest.setIid(interestJson.optLong("id"));
                        InterestConfig interestconfig = hashmap.get(Long.valueOf(interest.getIid()));
                        if(interestconfig == null)
                        {
                            interestconfig = new InterestConfig();
                            hashmap.put(Long.valueOf(interest.getIid()), interestconfig);
                        }
                        // An entry that already exists keeps its modules; only its interest is set
                        // or replaced.
                        interestconfig.setIid(interest.getIid());
                        interestconfig.setInterest(interest);
                    }

                    break;

                case 3:
                    JSONArray moduleConfigArray = jsonobject.optJSONArray(key);
                    int k = 0;
                    while(k < moduleConfigArray.length()) 
                    {
                        JSONObject moduleConfigJson = moduleConfigArray.getJSONObject(k);
                        // Module lists refer to their interest through "iid", while interest
                        // objects use "id".
                        long iid = moduleConfigJson.optLong("iid");
                        List<ArticleModule> modules = new ArrayList<ArticleModule>();
                        JSONArray moduleArray = moduleConfigJson.optJSONArray("modules");
                        for(int i1 = 0; i1 < moduleArray.length(); i1++)
                        {
                            JSONObject moduleJson = moduleArray.optJSONObject(i1);
                            ArticleModule articlemodule = new ArticleModule();
                            articlemodule.setModuleId(moduleJson.optInt("id"));
                            articlemodule.setModuleName(moduleJson.optString("moduleName"));
                            articlemodule.setModuleType(moduleJson.optInt("moduleType"));
                            articlemodule.setP(moduleJson.optString("p"));
                            JSONArray tagArray = moduleJson.optJSONArray("tags");
                            // Tags are set only when the module has a "tags" array; otherwise the
                            // ArticleModule keeps its default.
                            if(tagArray != null)
                                articlemodule.setTags((List)JsonUtils.fromJson(tagArray.toString(), (new StringListTypeToken(this)).getType()));
                            modules.add(articlemodule);
                        }

                        InterestConfig interestconfig = hashmap.get(Long.valueOf(iid));
                        if(interestconfig == null)
                        {
                            interestconfig = new InterestConfig();
                            hashmap.put(Long.valueOf(iid), interestconfig);
                        }
                        interestconfig.setIid(iid);
                        // If two key-3 entries carry the same iid, the later one replaces the
                        // earlier module list.
                        interestconfig.setModules(modules);
                        k++;
                    }
                    break;
                }
            }
            // Reached only if every key parsed without an exception.
            UserRoleHandler.updateUserRoleConfig(hashmap);
        }
        catch(Exception exception)
        {
            // Exceptions are only printed. The timestamp and version written above stay saved even
            // when parsing fails.
            exception.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object result)
    {
        // The cast assumes the request was made for ConfigGetV2Response; any other result type
        // throws ClassCastException.
        handleConfig((ConfigGetV2Response)result);
    }
}
