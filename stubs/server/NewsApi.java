/*
 * Part of the app's backend stand-in (see AppServer): the news modules (module type 14). The news
 * are what only the operators publish, read from news.json; the list pages them by module, key
 * word and tag, with the comments ("news_<id>" threads) and likes counted, and the article page
 * (/app/page?pid=news&aid=<id>) counts a view and hands the article to the app's bridge
 * (getH5Info), as the backend's page does.
 */
package server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.AppServer.gson;
import static server.AppServer.ok;
import static server.AppServer.route;

final class NewsApi {

    /** The operators' news, in the JSON shape of the app's Information plus their moduleId. */
    private static List<Map<String, Object>> news;

    private NewsApi() {
    }

    public static void register() throws Exception {
        news = gson.fromJson(AppServer.data("news.json"), new TypeToken<List<LinkedHashMap<String, Object>>>() { }.getType());
        route("POST", "/v1/information/list", call -> {
            List<Object> found = new ArrayList<Object>();
            for (Map<String, Object> item : news) {
                if (((Number) item.get("moduleId")).longValue() == call.longParam("moduleId", 0)
                        && String.valueOf(item.get("title")).contains(call.param("queryKey"))
                        && (call.param("tag").isEmpty() || call.param("tag").equals(item.get("label")))) {
                    found.add(shown(item, call.longParam("rid", 0)));
                }
            }
            int size = (int) Math.max(1, call.longParam("pageSize", 10));
            int from = (int) Math.max(0, (call.longParam("pageNumber", 1) - 1) * size);
            return ok("news", found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())),
                    "banners", new ArrayList<Object>());
        });
        AppServer.Handler page = AppServer.routeOf("GET", "/app/page");
        route("GET", "/app/page", call -> {
            Map<String, Object> item = "news".equals(call.param("pid")) ? find(call.param("aid")) : null;
            if (item == null) {
                return page.handle(call);
            }
            synchronized (item) {
                item.put("browseNum", ((Number) item.get("browseNum")).intValue() + 1);
            }
            Map<String, Object> shown = shown(item, call.longParam("rid", 0));
            return AppServer.bridgePage((String) shown.get("title"), (String) shown.get("desc"), (String) shown.get("image"),
                    (String) shown.get("content"), "getH5Info", shown);
        });
    }

    private static Map<String, Object> find(String newsId) {
        for (Map<String, Object> item : news) {
            if (item.get("newsId").equals(newsId)) {
                return item;
            }
        }
        return null;
    }

    /** The item as a reader sees it: its media where the stand-in is, its comments and likes counted. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> shown(Map<String, Object> item, long rid) {
        Map<String, Object> shown = new LinkedHashMap<String, Object>(item);
        String key = "news_" + item.get("newsId");
        shown.put("image", ShopApi.url((String) item.get("image")));
        List<Object> media = new ArrayList<Object>();
        for (Object one : (List<?>) item.get("jsonData")) {
            Map<String, Object> copy = new LinkedHashMap<String, Object>((Map<String, Object>) one);
            copy.put("url", ShopApi.url((String) copy.get("url")));
            copy.put("thumbnail", ShopApi.url((String) copy.get("thumbnail")));
            media.add(copy);
        }
        shown.put("jsonData", media);
        shown.put("commentNum", CommentApi.count(key));
        shown.put("praiseNum", CoreApi.likes(key).size());
        shown.put("isPraise", CoreApi.likes(key).containsKey(rid));
        return shown;
    }
}
