/*
 * Part of the app's backend stand-in (see AppServer): the feed. Posts (text, images, video, card,
 * repost) made by roles, the timelines that list them (square, home = followed roles and oneself,
 * user, club, subject), likes, comments, the subjects ("#...#" in the text) and deletes; and the
 * comments a role received on its component threads. State is in memory.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.AppServer.fail;
import static server.AppServer.gson;
import static server.AppServer.map;
import static server.AppServer.ok;
import static server.AppServer.route;

/**
 * Routes registered by register keep posts in the shared feeds list, newest at index 0, with each
 * post's content stored as a JSON string that text and notice parse back. Comments sit in per-post
 * lists keyed by feed id, and likes sit in CoreApi.likes under "feed_<id>". A timeline scans feeds
 * in order, keeps posts older than the cursor that pass the filter, and stops adding once the page
 * holds number entries. now() hands out strictly increasing times, so no two posts share a
 * feed_time that a cursor could skip. Likes, comments and replies notify the role concerned
 * through SocialApi unless that role is the actor. register must run before any handler, since it
 * loads the ad list that the square timeline reads.
 */
public final class FeedApi {

    /** All posts, newest first, in the JSON shape of the app's Feed. */
    static final List<Map<String, Object>> feeds = new CopyOnWriteArrayList<Map<String, Object>>();
    /** The comments of each post, oldest first. */
    static final Map<Long, List<Map<String, Object>>> comments = new ConcurrentHashMap<Long, List<Map<String, Object>>>();

    /** The operators' ad feeds (feed_ads.json): a feed's fields, its ad under "content". */
    private static List<Map<String, Object>> ads;

    private static final Pattern SUBJECT = Pattern.compile("#([^#]+)#");
    private static long lastTime;

    private FeedApi() {
    }

    @SuppressWarnings("unchecked")
    public static void register() throws Exception {
        route("POST", "/v1/feed_text/create", call -> create(call, 1, map("text", call.param("feedContent"))));
        route("POST", "/v1/feed_image/create", call -> create(call, 2, map("text", call.param("feedContent"),
                "images", gson.fromJson(call.param("images").isEmpty() ? "[]" : call.param("images"), List.class))));
        route("POST", "/v1/feed_video/create", call -> create(call, 3, map("text", call.param("feedContent"),
                "videoUrl", call.param("videoUrl"), "videoImage", call.param("videoImage"),
                "duration", call.longParam("duration", 0))));
        route("POST", "/v1/feed_card/create", call -> create(call, 8, map("text", call.param("feedContent"),
                "title", call.param("title"), "descr", call.param("descr"), "image", call.param("image"),
                "url", call.param("url"), "click", call.param("click"), "type", call.longParam("type", 0))));
        route("POST", "/v1/feeds/forward", call -> {
            Map<String, Object> original = feed(call.longParam("forwardFeedId", -1));
            if (original == null) {
                return fail("4", "not_found", "动态不存在");
            }
            original.put("forward_num", (Integer) original.get("forward_num") + 1);
            return create(call, 5, map("text", call.param("feedContent"), "feed", original));
        });
        ads = gson.fromJson(AppServer.data("feed_ads.json"), List.class);
        route("GET", "/v1/feeds/square_timeline", call -> {
            long iid = call.longParam("iid", 0);
            Map<String, Object> answer = timeline(call, call.longParam("afterTime", 0), 10, f -> iid == 0 || iid == (Long) f.get("_iid"));
            if (call.longParam("afterTime", 0) <= 0) {
                addAds((List<Object>) answer.get("feeds"), iid, role(call));
            }
            return answer;
        });
        route("GET", "/v1/feeds/home_timeline", call -> {
            Map<String, Object> me = role(call);
            if (me == null) {
                return CoreApi.needLogin();
            }
            Set<Long> followed = CoreApi.set(CoreApi.follows, (Long) me.get("id"));
            return timeline(call, call.longParam("queryTimestamp", 0), (int) call.longParam("number", 10),
                    f -> f.get("sender_id").equals(me.get("id")) || followed.contains((Long) f.get("sender_id")));
        });
        route("GET", "/v1/feeds/user_timeline", call -> timeline(call, call.longParam("queryTimestamp", 0),
                (int) call.longParam("number", 10), f -> f.get("sender_id").equals(call.longParam("rid", -1))));
        route("GET", "/v1/feeds/club_timeline", call -> timeline(call, call.longParam("queryTimestamp", 0),
                (int) call.longParam("number", 10), f -> Boolean.TRUE.equals(f.get("is_belong_club"))
                        && f.get("feed_belong_id").equals(call.longParam("cid", -1))));
        route("POST", "/v1/feeds/subject_timeline", call -> {
            String tag = "#" + call.param("source") + "#";
            return timeline(call, call.longParam("queryTimestamp", 0), 10, f -> text(f).contains(tag));
        });
        route("POST", "/v1/feeds/subject/list", call -> {
            Set<String> subjects = new LinkedHashSet<String>();
            for (Map<String, Object> f : feeds) {
                Matcher m = SUBJECT.matcher(text(f));
                while (m.find()) {
                    if (m.group(1).contains(call.param("subject"))) {
                        subjects.add(m.group(1));
                    }
                }
            }
            return ok("data", new ArrayList<String>(subjects));
        });
        route("GET", "/v1/feeds/profile", call -> {
            Map<String, Object> f = feed(call.longParam("fid", -1));
            return f == null ? fail("4", "not_found", "动态不存在") : ok("feed", view(f, role(call)));
        });
        route("POST", "/v1/feeds/cheer", call -> {
            Map<String, Object> me = role(call);
            Map<String, Object> f = feed(call.longParam("feedId", -1));
            if (me == null || f == null) {
                return missing(me);
            }
            Map<Long, Long> likers = CoreApi.likes("feed_" + f.get("feed_id"));
            if (likers.putIfAbsent((Long) me.get("id"), System.currentTimeMillis()) == null) {
                notice((Long) f.get("sender_id"), 4, me, f, "");
            }
            f.put("praise_num", likers.size());
            return ok("cheer_id", CoreApi.ids.incrementAndGet(), "count", likers.size());
        });
        route("GET", "/v1/feeds/cheers/list", call -> {
            List<Object> actions = new ArrayList<Object>();
            for (Map.Entry<Long, Long> like : CoreApi.likes("feed_" + call.param("feedId")).entrySet()) {
                Map<String, Object> liker = CoreApi.roles.get(like.getKey());
                if (liker != null) {
                    actions.add(map("action_id", like.getKey(), "action_time", like.getValue(), "sender_id", liker.get("id"),
                            "sender_name", liker.get("nickname"), "sender_img", liker.get("img_path"),
                            "sender_sex", liker.get("sex"), "sender_signature", "", "sender_label", "", "content", ""));
                }
            }
            return ok("actions", actions, "has_next", false);
        });
        route("POST", "/v1/feeds/comment", call -> {
            Map<String, Object> me = role(call);
            Map<String, Object> f = feed(call.longParam("feedId", -1));
            if (me == null || f == null) {
                return missing(me);
            }
            if (call.param("comment").trim().isEmpty()) {
                return fail("4", "empty", "评论内容不能为空");
            }
            Map<String, Object> reply = CoreApi.roles.get(call.longParam("replayUserId", 0));
            long id = CoreApi.ids.incrementAndGet();
            List<Map<String, Object>> list = comments(f);
            list.add(map("comment_id", id, "action_time", now(), "sender_id", me.get("id"), "sender_name", me.get("nickname"),
                    "sender_img", me.get("img_path"), "reply_id", reply == null ? 0L : reply.get("id"),
                    "reply_name", reply == null ? "" : reply.get("nickname"), "content", call.param("comment")));
            f.put("relpy_num", list.size());
            notice((Long) f.get("sender_id"), 2, me, f, call.param("comment"));
            if (reply != null && !reply.get("id").equals(f.get("sender_id"))) {
                notice((Long) reply.get("id"), 3, me, f, call.param("comment"));
            }
            return ok("comment_id", id, "count", list.size());
        });
        route("GET", "/v1/feeds/comments/list", call -> {
            Map<String, Object> f = feed(call.longParam("feedId", -1));
            if (f == null) {
                return fail("4", "not_found", "动态不存在");
            }
            List<Map<String, Object>> list = comments(f);
            int size = (int) Math.max(1, call.longParam("pageSize", 20));
            int from = (int) Math.max(0, (call.longParam("pageNo", 1) - 1) * size);
            List<Object> page = new ArrayList<Object>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
            return ok("comments", page, "has_next", from + size < list.size());
        });
        route("POST", "/v1/feeds/comments/destroy", call -> {
            Map<String, Object> me = role(call);
            Map<String, Object> f = feed(call.longParam("feedId", -1));
            if (me == null) {
                return CoreApi.needLogin();
            }
            if (f != null) {
                for (Map<String, Object> c : comments(f)) {
                    if (c.get("comment_id").equals(call.longParam("commentId", -1))) {
                        if (!c.get("sender_id").equals(me.get("id"))) {
                            return fail("4", "not_allowed", "只能删除自己的评论");
                        }
                        comments(f).remove(c);
                        f.put("relpy_num", comments(f).size());
                        return ok();
                    }
                }
            }
            return fail("4", "not_found", "评论不存在");
        });
        route("POST", "/v1/feeds/user_destroy", FeedApi::destroy);
        route("POST", "/v1/feeds/destroy", FeedApi::destroy);
        // The comments others left on the role's own threads ("<kind>_<id>" keys it made), newest
        // first, before ctime.
        route("GET", "/v1/component/comment/getbyRid", call -> {
            long rid = call.longParam("rid", -1);
            long ctime = call.longParam("ctime", 0);
            List<Map<String, Object>> received = new ArrayList<Map<String, Object>>();
            for (List<Map<String, Object>> thread : CommentApi.threads.values()) {
                for (Map<String, Object> c : thread) {
                    if (!c.get("roleId").equals(rid) && (rid == (Long) c.get("replyId") || ownerOf((String) c.get("keyPoint")) == rid)
                            && (ctime <= 0 || (Long) c.get("ctime") < ctime)) {
                        received.add(c);
                    }
                }
            }
            received.sort((a, b) -> Long.compare((Long) b.get("ctime"), (Long) a.get("ctime")));
            return ok("comments", received.subList(0, Math.min(20, received.size())), "num", received.size());
        });
    }

    /** Who owns the thread of a key point: the host of a live room, the writer of a note or a meet, else nobody known. */
    private static long ownerOf(String keyPoint) {
        String id = keyPoint.substring(keyPoint.indexOf('_') + 1);
        if (keyPoint.startsWith("mate_")) {
            Map<String, Object> mate = id.matches("\\d+") ? OutdoorsApi.items.get(Long.valueOf(id)) : null;
            return mate == null ? -1 : (Long) mate.get("leaderRid");
        }
        Map<String, Object> owned = keyPoint.startsWith("onlineVideo_") ? LiveApi.rooms.get(id)
                : keyPoint.startsWith("note_") ? OutdoorsApi.notes.get(id) : null;
        return owned == null ? -1 : (Long) owned.get("rid");
    }

    /**
     * The feed notice (syscode 40002) to a role other than the sender, over the chat stand-in: type
     * 2 a comment on its post, 3 a reply to it, 4 a like; the post's first image, video cover or
     * text goes with it.
     */
    private static void notice(long toRid, int type, Map<String, Object> me, Map<String, Object> f, String content) {
        if (toRid == (Long) me.get("id")) {
            return;
        }
        Map<?, ?> body = gson.fromJson((String) f.get("feed_content"), Map.class);
        Object desc = body.get("images") instanceof List && !((List<?>) body.get("images")).isEmpty()
                ? ((List<?>) body.get("images")).get(0) : body.get("videoImage") != null ? body.get("videoImage") : text(f);
        SocialApi.tell(toRid, 40002, "feedNotify", gson.toJsonTree(map("type", type, "content", content, "senderId", me.get("id"),
                "senderName", me.get("nickname"), "senderImg", me.get("img_path"), "toRid", toRid, "feedId", f.get("feed_id"),
                "feedType", f.get("feed_type"), "notifyDesc", desc)).getAsJsonObject());
    }

    /** The answer when the caller is not signed in, or else the post is gone. */
    private static Object missing(Map<String, Object> me) {
        return me == null ? CoreApi.needLogin() : fail("4", "not_found", "动态不存在");
    }

    private static Object destroy(AppServer.Call call) {
        Map<String, Object> me = role(call);
        Map<String, Object> f = feed(call.longParam("feedId", -1));
        if (me == null || f == null) {
            return missing(me);
        }
        if (!f.get("sender_id").equals(me.get("id"))) {
            return fail("4", "not_allowed", "只能删除自己的动态");
        }
        feeds.remove(f);
        return ok();
    }

    private static Object create(AppServer.Call call, int type, Map<String, Object> content) {
        Map<String, Object> me = role(call);
        if (me == null) {
            return CoreApi.needLogin();
        }
        if (type == 1 && call.param("feedContent").trim().isEmpty()) {
            return fail("4", "empty", "动态不能为空");
        }
        long id = CoreApi.ids.incrementAndGet();
        boolean club = "true".equals(call.param("isBelongClub"));
        String location = "";
        if (!call.param("lat").isEmpty() && !call.param("lng").isEmpty()) {
            location = gson.toJson(map("latitude", Double.valueOf(call.param("lat")), "longitude",
                    Double.valueOf(call.param("lng")), "address", call.param("loc")));
        }
        Map<String, Object> f = map("feed_id", id, "feed_belong_id", club ? call.longParam("belongId", 0) : me.get("id"),
                "sender_id", me.get("id"), "feed_type", type, "is_belong_club", club, "feed_time", now(),
                "forward_num", 0, "relpy_num", 0, "praise_num", 0, "sender_img", me.get("img_path"),
                "sender_name", me.get("nickname"), "sender_sex", me.get("sex"), "sender_label", "",
                "sender_level", me.get("level"), "feed_content", gson.toJson(content), "location", location, "ext", "",
                "source", call.param("source"), "phone_type", call.param("phoneType"), "_iid", me.get("interest_id"));
        feeds.add(0, f);
        return ok("feed_id", id);
    }

    /**
     * The operators' ad feeds (type 9) of the interest, put third on the square's first page, as
     * the viewer sees them: liked by it or not (the likes of "ad_<feed id>"); each takes the time
     * of the post before it, so that paging by time goes on from the posts.
     */
    @SuppressWarnings("unchecked")
    private static void addAds(List<Object> page, long iid, Map<String, Object> viewer) {
        for (Map<String, Object> ad : ads) {
            if (iid != 0 && iid != ((Number) ad.get("iid")).longValue()) {
                continue;
            }
            int at = Math.min(2, page.size());
            long feedId = ((Number) ad.get("feed_id")).longValue();
            Map<Long, Long> likers = CoreApi.likes("ad_" + feedId);
            Map<String, Object> content = new java.util.LinkedHashMap<String, Object>((Map<String, Object>) ad.get("content"));
            content.put("img", ShopApi.url((String) content.get("img")));
            content.put("praiseNum", likers.size());
            content.put("isPraise", viewer != null && likers.containsKey((Long) viewer.get("id")));
            Map<String, Object> shown = new java.util.LinkedHashMap<String, Object>(ad);
            shown.remove("content");
            shown.remove("iid");
            shown.putAll(map("feed_id", feedId, "feed_type", 9, "feed_belong_id", 0L, "is_belong_club", false,
                    "feed_time", at > 0 ? ((Map<String, Object>) page.get(at - 1)).get("feed_time") : now(),
                    "forward_num", 0, "relpy_num", 0, "praise_num", likers.size(), "is_praise_by_me", false,
                    "roles", new ArrayList<Object>(), "feed_content", gson.toJson(content)));
            page.add(at, shown);
        }
    }

    /** A page of the posts that match, newest first, older than before (0: the newest). */
    private static Map<String, Object> timeline(AppServer.Call call, long before, int number,
                                   java.util.function.Predicate<Map<String, Object>> filter) {
        Map<String, Object> me = role(call);
        List<Object> page = new ArrayList<Object>();
        for (Map<String, Object> f : feeds) {
            if (page.size() < Math.max(number, 1) && (before <= 0 || (Long) f.get("feed_time") < before) && filter.test(f)) {
                page.add(view(f, me));
            }
        }
        return ok("feeds", page);
    }

    /** The post as the viewer sees it: whether the viewer liked it, and its likers. */
    private static Map<String, Object> view(Map<String, Object> f, Map<String, Object> viewer) {
        Map<String, Object> shown = new java.util.LinkedHashMap<String, Object>(f);
        shown.remove("_iid");
        Map<Long, Long> likers = CoreApi.likes("feed_" + f.get("feed_id"));
        shown.put("is_praise_by_me", viewer != null && likers.containsKey((Long) viewer.get("id")));
        List<Object> roles = new ArrayList<Object>();
        for (long rid : new ArrayList<Long>(likers.keySet())) {
            if (CoreApi.roles.containsKey(rid)) {
                roles.add(CoreApi.roles.get(rid));
            }
        }
        shown.put("roles", roles);
        return shown;
    }

    private static String text(Map<String, Object> f) {
        Object text = gson.fromJson((String) f.get("feed_content"), Map.class).get("text");
        return text == null ? "" : text.toString();
    }

    static Map<String, Object> feed(long id) {
        for (Map<String, Object> f : feeds) {
            if (f.get("feed_id").equals(id)) {
                return f;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> comments(Map<String, Object> f) {
        return comments.computeIfAbsent((Long) f.get("feed_id"), k -> new CopyOnWriteArrayList<Map<String, Object>>());
    }

    /** The caller's current role: baseRoleId if it is one of the caller's, else the last used. */
    static Map<String, Object> role(AppServer.Call call) {
        CoreApi.Account account = CoreApi.user(call);
        if (account == null) {
            return null;
        }
        long rid = call.longParam("baseRoleId", 0);
        return CoreApi.roles.get(account.roleIds.contains(rid) ? rid : account.lastUsedRole);
    }

    private static synchronized long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }
}
