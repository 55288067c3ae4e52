/*
 * Part of the app's backend stand-in (see AppServer): live video rooms. A host creates a room
 * (status 1, live), uploads its cover and TS segments (uploadIndex: their URLs and lengths make
 * the room's length, in seconds, and its HLS playlists "/m3u8/{roomNo}_index.m3u8", live, and
 * "_vod.m3u8") and ends it (status 2, replay) or deletes it (status 4). Viewers list, enter (which counts them and their action), like and poll
 * the rooms; the newest comments of a thread come from CommentApi. State is in memory.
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

/**
 * Rooms live in the rooms map, keyed by room number. Creating a room also registers two GET routes
 * for its playlists, which rebuild the text from the "_segments" list on each request, sorted by
 * index. The index playlist gets its end mark only once the status is no longer 1. view keeps
 * fields starting with "_" (segments, visitors, actions, hearts) out of what callers see, and adds
 * likes from CoreApi.likes plus the room's hearts, the visitor list and the comment count from
 * CommentApi. Entering records a visitor and an action only on a role's first visit, and
 * getLastInfo returns the actions newer than the given timestamp.
 */
public final class LiveApi {

    /** Rooms by number, in the JSON shape of the app's Video; "_segments" holds the uploads. */
    static final Map<String, Map<String, Object>> rooms = new ConcurrentHashMap<String, Map<String, Object>>();

    private LiveApi() {
    }

    public static void register() {
        route("POST", "/online/create", call -> {
            Map<String, Object> me = FeedApi.role(call);
            if (me == null) {
                return CoreApi.needLogin();
            }
            String roomNo = call.param("roomNo");
            if (roomNo.isEmpty() || rooms.containsKey(roomNo)) {
                return fail("4", "room_exists", "直播房间创建失败");
            }
            Map<String, Object> room = map("roomNo", roomNo, "title", call.param("title"), "cover", call.param("cover"),
                    "createTime", System.currentTimeMillis(), "status", 1, "rid", me.get("id"), "iid", me.get("interest_id"),
                    "nickname", me.get("nickname"), "imgPath", me.get("img_path"), "sex", me.get("sex"), "label", "",
                    "signature", "", "area", call.param("area"), "vsize", call.param("vsize"), "live", true,
                    "indexM3u8", AppServer.start() + "/m3u8/" + roomNo + "_index.m3u8",
                    "vodM3u8", AppServer.start() + "/m3u8/" + roomNo + "_vod.m3u8", "dur", 0L, "playTimes", 0,
                    "_segments", new CopyOnWriteArrayList<Map<String, Object>>(), "_visitors", new CopyOnWriteArrayList<Long>(),
                    "_actions", new CopyOnWriteArrayList<Map<String, Object>>());
            rooms.put(roomNo, room);
            route("GET", "/m3u8/" + roomNo + "_index.m3u8", playlist -> playlist(room, (Integer) room.get("status") != 1));
            route("GET", "/m3u8/" + roomNo + "_vod.m3u8", playlist -> playlist(room, true));
            return ok("video", map("iid", me.get("interest_id"), "rid", me.get("id"), "roomNo", roomNo, "title",
                    call.param("title"), "summary", "", "cover", call.param("cover"), "imgPath", me.get("img_path"),
                    "playTimes", 0, "status", 1, "nickname", me.get("nickname"), "indexM3u8", room.get("indexM3u8"),
                    "vodM3u8", room.get("vodM3u8"), "timestamp", System.currentTimeMillis(), "token", call.token(), "live", true));
        });
        // Rooms of the interest not deleted nor waiting, newest first, 10 a page; success is a string.
        route("POST", "/online/list", call -> {
            Map<String, Object> me = FeedApi.role(call);
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> room : rooms.values()) {
                int status = (Integer) room.get("status");
                if ((status == 1 || status == 2) && room.get("iid").equals(call.longParam("iid", (Long) room.get("iid")))) {
                    list.add(room);
                }
            }
            list.sort((a, b) -> Long.compare((Long) b.get("createTime"), (Long) a.get("createTime")));
            int from = (int) Math.max(0, (call.longParam("pageNo", 1) - 1) * 10);
            List<Object> page = new ArrayList<Object>();
            for (Map<String, Object> room : list.subList(Math.min(from, list.size()), Math.min(from + 10, list.size()))) {
                page.add(view(room, me));
            }
            return map("success", "true", "videos", page, "is_follow", false);
        });
        route("POST", "/online/enter", call -> {
            Map<String, Object> me = FeedApi.role(call);
            Map<String, Object> room = rooms.get(call.param("roomNo"));
            if (room == null) {
                return fail("4", "not_found", "直播不存在");
            }
            if (me != null && !((List<Long>) room.get("_visitors")).contains((Long) me.get("id"))) {
                ((List<Long>) room.get("_visitors")).add((Long) me.get("id"));
                room.put("playTimes", (Integer) room.get("playTimes") + 1);
                ((List<Map<String, Object>>) room.get("_actions")).add(map("id", me.get("id"), "name", me.get("nickname"),
                        "action", "进入了直播间", "time", System.currentTimeMillis(), "sex", me.get("sex")));
            }
            return ok("video", view(room, me), "is_follow", me != null && follows(me, room));
        });
        route("POST", "/online/getLastInfo", call -> {
            Map<String, Object> room = rooms.get(call.param("roomNo"));
            if (room == null) {
                return fail("4", "not_found", "直播不存在");
            }
            Map<String, Object> shown = view(room, FeedApi.role(call));
            List<Object> actions = new ArrayList<Object>();
            for (Map<String, Object> action : (List<Map<String, Object>>) room.get("_actions")) {
                if ((Long) action.get("time") > call.longParam("timeStamp", 0)) {
                    actions.add(action);
                }
            }
            shown.put("actions", actions);
            return ok("video", shown);
        });
        route("POST", "/online/praise", call -> {
            Map<String, Object> me = FeedApi.role(call);
            Map<String, Object> room = rooms.get(call.param("roomNo"));
            if (me == null || room == null) {
                return me == null ? CoreApi.needLogin() : fail("4", "not_found", "直播不存在");
            }
            room.put("_hearts", (room.get("_hearts") == null ? 0 : (Integer) room.get("_hearts")) + 1);
            return ok();
        });
        // The host's changes: a cover, or the status (2 ended, 4 deleted).
        route("POST", "/online/update", call -> {
            Map<String, Object> me = FeedApi.role(call);
            Map<String, Object> room = rooms.get(call.param("roomNo"));
            if (me == null || room == null) {
                return me == null ? CoreApi.needLogin() : fail("4", "not_found", "直播不存在");
            }
            if (!room.get("rid").equals(me.get("id")) && !room.get("rid").equals(call.longParam("rid", -1))) {
                return fail("4", "not_allowed", "只能修改自己的直播");
            }
            if (!call.param("cover").isEmpty()) {
                room.put("cover", call.param("cover"));
            }
            if (!call.param("status").isEmpty()) {
                room.put("status", (int) call.longParam("status", 1));
                room.put("live", "1".equals(call.param("status")));
                if ("2".equals(call.param("status"))) {
                    room.put("finishTime", System.currentTimeMillis());
                }
            }
            return ok();
        });
        route("POST", "/online/uploadIndex", call -> {
            Map<String, Object> room = rooms.get(call.param("roomNo"));
            if (CoreApi.user(call) == null) {
                return CoreApi.needLogin();
            }
            if (room == null) {
                return fail("4", "not_found", "直播不存在");
            }
            List<Map<String, Object>> segments = (List<Map<String, Object>>) room.get("_segments");
            segments.add(map("index", call.longParam("index", segments.size()), "dur", Double.valueOf(call.param("dur")),
                    "url", call.param("url")));
            double total = 0;
            for (Map<String, Object> s : segments) {
                total += (Double) s.get("dur");
            }
            room.put("dur", Math.round(total));
            return ok();
        });
        route("GET", "/v1/component/comment/newest", call -> {
            List<Object> newer = new ArrayList<Object>();
            List<Map<String, Object>> thread = CommentApi.thread(call.param("keyPoint"), call.param("subKeyPoint"));
            for (Map<String, Object> comment : thread) {
                if ((Long) comment.get("ctime") > call.longParam("ctime", 0)) {
                    newer.add(comment);
                }
            }
            return ok("comments", newer, "num", thread.size());
        });
    }

    /**
     * The room's HLS playlist of the segments uploaded so far; a live one (not ended) has no end
     * mark, so players read it again.
     */
    private static String playlist(Map<String, Object> room, boolean ended) {
        List<Map<String, Object>> segments = new ArrayList<Map<String, Object>>((List<Map<String, Object>>) room.get("_segments"));
        segments.sort((a, b) -> Long.compare((Long) a.get("index"), (Long) b.get("index")));
        StringBuilder list = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:3\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (Map<String, Object> segment : segments) {
            list.append("#EXTINF:").append(segment.get("dur")).append(",\n").append(segment.get("url")).append("\n");
        }
        return ended ? list.append("#EXT-X-ENDLIST\n").toString() : list.toString();
    }

    /** The room as a viewer sees it: its likers and visitors, and the host's follow state. */
    private static Map<String, Object> view(Map<String, Object> room, Map<String, Object> viewer) {
        Map<String, Object> shown = new java.util.LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : room.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                shown.put(e.getKey(), e.getValue());
            }
        }
        Map<Long, Long> likers = CoreApi.likes("onlineVideo_" + room.get("roomNo"));
        List<Object> praiseRoles = new ArrayList<Object>();
        for (long rid : new ArrayList<Long>(likers.keySet())) {
            praiseRoles.add(CoreApi.roles.get(rid));
        }
        List<Object> visitRoles = new ArrayList<Object>();
        for (long rid : (List<Long>) room.get("_visitors")) {
            visitRoles.add(CoreApi.roles.get(rid));
        }
        int hearts = room.get("_hearts") == null ? 0 : (Integer) room.get("_hearts");
        shown.put("praiseNum", likers.size() + hearts);
        shown.put("praise", viewer != null && likers.containsKey((Long) viewer.get("id")));
        shown.put("praiseRoles", praiseRoles);
        shown.put("visitRoles", visitRoles);
        shown.put("liveNum", visitRoles.size());
        shown.put("commentNum", CommentApi.count("onlineVideo_" + room.get("roomNo")));
        shown.put("follow", viewer != null && follows(viewer, room));
        shown.put("actions", new ArrayList<Object>());
        return shown;
    }

    private static boolean follows(Map<String, Object> viewer, Map<String, Object> room) {
        return CoreApi.set(CoreApi.follows, (Long) viewer.get("id")).contains((Long) room.get("rid"));
    }
}
