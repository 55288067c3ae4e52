/*
 * Part of the stand-in for the app's backend (see AppServer): the calls of the home screen —
 * people to follow, following several at once, and the articles of a community's article module
 * (what only the operators publish, from articles.json).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.AppServer.ok;
import static server.AppServer.route;
import static server.CoreApi.follows;
import static server.CoreApi.roles;
import static server.CoreApi.set;

final class HomeApi {

    private HomeApi() {
    }

    public static void register() {
        route("POST", "/v1/roles/recommend/home", call -> recommended(call.longParam("rid", 0), call.longParam("iid", 0)));
        route("POST", "/v1/friendships/batch/create", call -> {
            Set<Long> followed = set(follows, call.longParam("rid", 0));
            for (String id : call.param("roleIds").split(",")) {
                if (!id.isEmpty() && roles.containsKey(Long.valueOf(id))) {
                    followed.add(Long.valueOf(id));
                }
            }
            return ok("isFriend", false);
        });
        route("POST", "/v1/article/list", call -> articles(call.longParam("moduleId", 0), call.param("tag")));
    }

    /** The roles of the interest that rid follows not yet, guests left out; no clubs. */
    private static Object recommended(long rid, long iid) {
        List<Object> list = new ArrayList<Object>();
        Set<Long> followed = set(follows, rid);
        for (Map<String, Object> role : roles.values()) {
            long id = (Long) role.get("id");
            CoreApi.Account owner = CoreApi.byUid.get((Long) role.get("uid"));
            if (id != rid && (Long) role.get("interest_id") == iid && !followed.contains(id) && owner != null && !owner.guest) {
                list.add(role);
            }
        }
        return ok("roles", list, "clubs", new ArrayList<Object>());
    }

    /** The module's articles, those with the tag alone when one is given ("a|b": any of them). */
    private static Object articles(long moduleId, String tag) throws Exception {
        List<Object> feeds = new ArrayList<Object>();
        List<String> tags = Arrays.asList(tag.split("\\|"));
        for (JsonElement element : JsonParser.parseString(AppServer.data("articles.json")).getAsJsonArray()) {
            JsonObject article = element.getAsJsonObject();
            boolean tagged = tag.isEmpty() || tags.contains(article.get("tag").getAsString());
            if (article.get("moduleId").getAsLong() == moduleId && tagged) {
                feeds.add(AppServer.gson.fromJson(article, Map.class));
            }
        }
        return ok("feeds", feeds);
    }
}
