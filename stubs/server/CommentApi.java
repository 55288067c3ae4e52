/*
 * Part of the app's backend stand-in (see AppServer): the comment threads that hang off a key
 * point ("note_<id>", "mate_<id>", "onlineVideo_<id>", "article_<id>", "news_<id>" ...), and
 * within it an optional sub key point (an image): add, reply, delete one's own, page through and
 * count. State is in memory.
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static server.AppServer.fail;
import static server.AppServer.map;
import static server.AppServer.ok;
import static server.AppServer.route;

public final class CommentApi {

    /** The comments of each thread ("keyPoint|subKeyPoint"), oldest first. */
    static final Map<String, List<Map<String, Object>>> threads = new ConcurrentHashMap<String, List<Map<String, Object>>>();

    /** A page holds this many comments. */
    static final int PAGE = 20;

    private CommentApi() {
    }

    public static void register() {
        route("GET", "/v1/component/comment/add", call -> {
            Map<String, Object> role = CoreApi.roles.get(call.longParam("roleId", 0));
            if (CoreApi.user(call) == null || role == null) {
                return CoreApi.needLogin();
            }
            if (call.param("comment").trim().isEmpty()) {
                return fail("4", "empty", "评论内容不能为空");
            }
            long id = CoreApi.ids.incrementAndGet();
            // Times stay apart, so that paging by time never skips a comment.
            long time = Math.max(System.currentTimeMillis(), lastTime + 1);
            lastTime = time;
            Map<String, Object> reply = CoreApi.roles.get(call.longParam("replyroleid", 0));
            thread(call.param("keyPoint"), call.param("subKeyPoint")).add(map("id", id, "comment", call.param("comment"),
                    "imgPath", role.get("img_path"), "ext", call.param("ext"), "ctime", time, "iid", role.get("interest_id"),
                    "iname", role.get("interest_name"), "keyPoint", call.param("keyPoint"),
                    "replyId", reply == null ? 0L : reply.get("id"), "replyname", reply == null ? "" : call.param("replyname"),
                    "roleId", role.get("id"), "nickName", role.get("nickname"), "sex", role.get("sex"), "label", ""));
            return ok("id", id, "timestamp", time);
        });
        // isLt "true": the page before ctime, newest first; else the page after it, oldest first.
        route("GET", "/v1/component/comment/get", call -> {
            List<Map<String, Object>> thread = thread(call.param("keyPoint"), call.param("subKeyPoint"));
            long ctime = call.longParam("ctime", 0);
            boolean before = "true".equals(call.param("isLt"));
            List<Object> page = new ArrayList<Object>();
            for (int i = 0; i < thread.size() && page.size() < PAGE; i++) {
                Map<String, Object> comment = thread.get(before ? thread.size() - 1 - i : i);
                long time = (Long) comment.get("ctime");
                if (before ? ctime <= 0 || time < ctime : time > ctime) {
                    page.add(comment);
                }
            }
            return ok("comments", page, "num", thread.size());
        });
        route("GET", "/v1/component/comment/del", call -> {
            for (Map.Entry<String, List<Map<String, Object>>> thread : threads.entrySet()) {
                if (!thread.getKey().startsWith(call.param("keyPoint") + "|")) {
                    continue;
                }
                for (Map<String, Object> comment : thread.getValue()) {
                    if (comment.get("id").equals(call.longParam("id", -1))) {
                        if (CoreApi.user(call) == null || !comment.get("roleId").equals(call.longParam("roleId", -1))) {
                            return fail("4", "not_allowed", "只能删除自己的评论");
                        }
                        thread.getValue().remove(comment);
                        return ok();
                    }
                }
            }
            return fail("4", "not_found", "评论不存在");
        });
        route("GET", "/v1/component/comment/count/bykey", call -> ok("data", count(call.param("key"))));
    }

    private static long lastTime;

    static List<Map<String, Object>> thread(String keyPoint, String subKeyPoint) {
        return threads.computeIfAbsent(keyPoint + "|" + subKeyPoint, k -> new CopyOnWriteArrayList<Map<String, Object>>());
    }

    /** The comments on a key point, with those on its images. */
    static int count(String keyPoint) {
        int count = 0;
        for (Map.Entry<String, List<Map<String, Object>>> thread : threads.entrySet()) {
            if (thread.getKey().startsWith(keyPoint + "|")) {
                count += thread.getValue().size();
            }
        }
        return count;
    }
}
