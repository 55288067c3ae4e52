/*
 * The social part of the backend stand-in (see AppServer): friends, remarks, people search and
 * nearby people, follows as lists, saved group chats, and circles (clubs) with their members,
 * announcements, join permission and mutes. State is kept in memory and every answer is computed
 * from what the app sent; the roles, friends and follows are CoreApi's.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static server.AppServer.fail;
import static server.AppServer.map;
import static server.AppServer.ok;
import static server.AppServer.route;

public final class SocialApi {

    /** Circles by id, in the JSON shape of the app's Club. */
    static final Map<Long, Map<String, Object>> clubs = new ConcurrentHashMap<Long, Map<String, Object>>();
    /** Members of each circle: role id to {club_role, add_time}; 1 creator, 2 manager, 3 member. */
    static final Map<Long, Map<Long, Map<String, Object>>> members = new ConcurrentHashMap<Long, Map<Long, Map<String, Object>>>();
    /** Mutes of each circle: role id (0 for everyone) to {open_time, wait_time}. */
    static final Map<Long, Map<Long, long[]>> silences = new ConcurrentHashMap<Long, Map<Long, long[]>>();
    /** Remarks each role gave, by "type/key". */
    static final Map<Long, Map<String, Map<String, Object>>> remarks = new ConcurrentHashMap<Long, Map<String, Map<String, Object>>>();
    /** Group chats each role saved to its contacts, by channel id. */
    static final Map<Long, Map<String, Map<String, Object>>> savedGroups = new ConcurrentHashMap<Long, Map<String, Map<String, Object>>>();
    /** The last position each role gave (lat, lng). */
    static final Map<Long, double[]> positions = new ConcurrentHashMap<Long, double[]>();
    /** The phone book each device uploaded: mobile to name. */
    static final Map<String, Map<String, String>> phoneBooks = new ConcurrentHashMap<String, Map<String, String>>();
    /** When a follow was first seen ("follower-followed"), for paging. */
    static final Map<String, Long> followTimes = new ConcurrentHashMap<String, Long>();
    static final AtomicLong ids = new AtomicLong(5000);

    private SocialApi() {
    }

    public static void register() {
        // friends and remarks
        route("GET", "/v1/friends/apply", call -> {
            // The app sends the target role as applyId and its interest as worldRid.
            long me = roleIn(call, call.longParam("worldRid", 0));
            long to = call.longParam("applyId", 0);
            Map<String, Object> target = CoreApi.roles.get(to);
            if (!CoreApi.roles.containsKey(me) || target == null) {
                return fail("4", "not_found", "用户不存在");
            }
            // A role that already follows the applicant is befriended at once; anyone else is
            // asked (syscode 30001) and answers with friends/accept.
            if (CoreApi.set(CoreApi.follows, to).contains(me)) {
                befriend(me, to);
                return ok("isFriend", true, "roleFriend", map("add_time", System.currentTimeMillis(), "role", target, "source", 0));
            }
            JsonObject apply = person(me);
            apply.addProperty("toRid", to);
            apply.addProperty("message", call.param("message"));
            apply.addProperty("verifyCode", me + "-" + to);
            tell(to, 30001, "applyFriend", apply);
            return ok("isFriend", false);
        });
        route("POST", "/v1/friends/accept", call -> {
            long me = role(call);
            long applicant = call.longParam("friendsId", 0);
            if (!CoreApi.roles.containsKey(applicant)) {
                return fail("4", "not_found", "用户不存在");
            }
            befriend(me, applicant);
            JsonObject accepted = person(me);
            accepted.addProperty("toRid", applicant);
            accepted.addProperty("isSucceed", 1);
            tell(applicant, 30003, "acceptFriendApply", accepted);
            return ok("isFriend", true, "roleFriend", map("add_time", System.currentTimeMillis(),
                    "role", CoreApi.roles.get(applicant), "source", 0));
        });
        route("POST", "/v1/friends/destroy", call -> {
            long me = role(call);
            long other = call.longParam("friendsId", 0);
            CoreApi.set(CoreApi.friends, me).remove(other);
            CoreApi.set(CoreApi.friends, other).remove(me);
            return ok();
        });
        route("POST", "/v1/remarks/update", call -> {
            long rid = call.longParam("rid", 0);
            Map<String, Object> remark = map("key", call.param("key"), "remark", call.param("remark"),
                    "rid", rid, "uid", call.longParam("uid", 0), "time", System.currentTimeMillis(),
                    "type", (int) call.longParam("type", 0));
            remarksOf(rid).put(call.param("type") + "/" + call.param("key"), remark);
            return ok();
        });
        route("POST", "/v1/remarks/get", call -> ok("remarks", new ArrayList<Object>(remarksOf(call.longParam("rid", 0)).values())));

        // people
        route("GET", "/v1/roles_nickname/search", call -> {
            String nickname = call.param("nickname");
            long iid = call.longParam("interestId", 0);
            List<Object> found = new ArrayList<Object>();
            for (Map<String, Object> role : CoreApi.roles.values()) {
                if (!nickname.isEmpty() && String.valueOf(role.get("nickname")).contains(nickname)
                        && (iid == 0 || iid == (Long) role.get("interest_id"))) {
                    found.add(role);
                }
            }
            return ok("roles", page(found, call.longParam("pageNo", 0), call.longParam("pageSize", 60)));
        });
        route("POST", "/v1/roles/recommend/list", call -> {
            long me = call.longParam("rid", role(call));
            List<Object> found = new ArrayList<Object>();
            for (Map<String, Object> role : sameInterest(me)) {
                if (!CoreApi.set(CoreApi.friends, me).contains((Long) role.get("id"))) {
                    found.add(role);
                }
            }
            return ok("data", page(found, call.longParam("pageNumber", 1) - 1, call.longParam("pageSize", 10)));
        });
        route("POST", "/v1/roles/info/update", call -> {
            Map<String, Object> role = CoreApi.roles.get(call.longParam("rid", role(call)));
            if (role == null) {
                return fail("4", "not_found", "用户不存在");
            }
            for (String[] field : new String[][]{{"nickname", "nickname"}, {"imgPath", "img_path"},
                    {"signature", "signature"}, {"backgroundImgPath", "background_img_path"}}) {
                if (!call.param(field[0]).isEmpty()) {
                    role.put(field[1], call.param(field[0]));
                }
            }
            if (!call.param("sex").isEmpty()) {
                role.put("sex", (int) call.longParam("sex", 0));
            }
            if ("true".equals(call.param("isClearSignature"))) {
                role.put("signature", "");
            }
            return ok();
        });
        route("GET", "/v1/friendships/followers/list", call -> {
            long rid = call.longParam("rid", 0);
            List<Object> list = new ArrayList<Object>();
            for (Map.Entry<Long, Set<Long>> follows : CoreApi.follows.entrySet()) {
                if (follows.getValue().contains(rid)) {
                    list.add(follower(follows.getKey(), rid, follows.getKey()));
                }
            }
            return ok("followers", before(list, call));
        });
        route("GET", "/v1/friendships/follow/list", call -> {
            long rid = call.longParam("rid", role(call));
            String nickname = call.param("nickname");
            List<Object> list = new ArrayList<Object>();
            if (!nickname.isEmpty()) {
                // A search runs over the follows of the asking role.
                rid = role(call);
            }
            for (long followed : CoreApi.set(CoreApi.follows, rid)) {
                Map<String, Object> role = CoreApi.roles.get(followed);
                if (role != null && String.valueOf(role.get("nickname")).contains(nickname)) {
                    list.add(follower(rid, followed, followed));
                }
            }
            return ok("follows", before(list, call));
        });
        route("POST", "/v1/users/contacts/upload", call -> {
            String[] mobiles = call.param("mobiles").split(",");
            String[] names = call.param("contactsNames").split(",");
            Map<String, String> book = new LinkedHashMap<String, String>();
            for (int i = 0; i < mobiles.length; i++) {
                if (!mobiles[i].isEmpty()) {
                    book.put(mobiles[i], i < names.length ? names[i] : "");
                }
            }
            phoneBooks.put(call.param("imei"), book);
            return ok("have_new", !registered(call, book).isEmpty());
        });
        route("POST", "/v1/users/contacts/list", call -> {
            Map<String, String> book = phoneBooks.get(call.param("imei"));
            return ok("contacts", book == null ? new ArrayList<Object>() : registered(call, book));
        });
        route("POST", "/v1/roles/mobile_invite", call -> call.param("mobiles").isEmpty()
                ? fail("4", "empty", "请输入手机号") : ok());
        route("GET", "/v1/lbs/radar_users/list", call -> ok("locations", nearby(call, 0)));
        route("GET", "/v1/lbs/nearby_users/list", call -> {
            List<Object> list = nearby(call, call.longParam("sex", 0));
            long size = call.longParam("pageSize", 20);
            List<Object> page = page(list, call.longParam("pageNo", 0), size);
            return ok("locations", page, "has_next", list.size() > (call.longParam("pageNo", 0) + 1) * size);
        });
        route("POST", "/v1/lbs/nearby_users/destroy", call -> {
            positions.remove(role(call));
            return ok();
        });

        // saved group chats
        route("POST", "/v1/role/group/create", call -> {
            String cid = call.param("cid");
            long rid = role(call);
            groupsOf(rid).put(cid, map("cid", cid, "groupName", ChatSocketServer.channelName(cid),
                    "groupDefaultName", ChatSocketServer.channelName(cid), "groupImgPath", "",
                    "id", ids.incrementAndGet(), "rid", rid));
            return ok();
        });
        route("POST", "/v1/role/group/destroy", call -> {
            groupsOf(role(call)).remove(call.param("cid"));
            return ok();
        });
        route("GET", "/v1/role/group/select", call -> ok("group", groupsOf(role(call)).get(call.param("cid"))));
        route("GET", "/v1/role/group/query", call -> ok("groups", new ArrayList<Object>(groupsOf(role(call)).values())));

        // circles
        route("GET", "/v1/roles/club/list", call -> {
            long rid = call.longParam("rid", role(call));
            List<Object> list = new ArrayList<Object>();
            for (Map.Entry<Long, Map<Long, Map<String, Object>>> club : members.entrySet()) {
                Map<String, Object> member = club.getValue().get(rid);
                if (member != null) {
                    list.add(map("add_time", member.get("add_time"), "club", clubFor(club.getKey(), rid),
                            "club_role", member.get("club_role")));
                }
            }
            return ok("rolesClubs", list, "create_club_message", "");
        });
        route("POST", "/v1/users/create/club/verify", call -> ok("flag", true, "role", CoreApi.roles.get(role(call))));
        route("POST", "/v1/clubs/create", call -> {
            long rid = role(call);
            if (call.param("clubName").isEmpty()) {
                return fail("4", "empty", "请输入圈子名称");
            }
            long cid = ids.incrementAndGet();
            clubs.put(cid, map("id", cid, "club_name", call.param("clubName"), "img_path", call.param("imgPath"),
                    "club_desc", call.param("clubDesc"), "announcement", call.param("announcement"),
                    "loc", call.param("loc"), "latitude", number(call, "lat"), "longitude", number(call, "lng"),
                    "interest_id", call.longParam("interestId", 0), "create_date", System.currentTimeMillis(),
                    "into_type", 2, "notice_time", 0L, "notice_img", "", "type", 0, "status", 0));
            join(cid, rid, 1);
            return ok();
        });
        route("GET", "/v1/lbs/nearby_clubs/list", call -> {
            double lat = number(call, "lat");
            double lng = number(call, "lng");
            List<Object> list = new ArrayList<Object>();
            for (Map<String, Object> club : clubsOf(call.longParam("interestId", 0))) {
                double distance = distance(lat, lng, ((Number) club.get("latitude")).doubleValue(),
                        ((Number) club.get("longitude")).doubleValue());
                list.add(map("club", clubFor((Long) club.get("id"), role(call)), "distance", distance,
                        "latitude", club.get("latitude"), "longitude", club.get("longitude"), "city", "",
                        "last_update_time", club.get("create_date")));
            }
            Collections.sort(list, Comparator.comparingDouble(o -> (Double) ((Map<?, ?>) o).get("distance")));
            return ok("locations", page(list, call.longParam("pageNo", 0), call.longParam("pageSize", 20)));
        });
        route("POST", "/v1/clubs/recommend/list", call -> {
            List<Object> list = new ArrayList<Object>();
            for (Map<String, Object> club : clubsOf(call.longParam("iid", 0))) {
                list.add(clubFor((Long) club.get("id"), call.longParam("rid", role(call))));
            }
            return ok("clubs", page(list, call.longParam("pageNumber", 1) - 1, call.longParam("pageSize", 10)));
        });
        route("GET", "/v1/club_name/search", call -> {
            List<Object> list = new ArrayList<Object>();
            for (Map<String, Object> club : clubsOf(call.longParam("interestId", 0))) {
                if (String.valueOf(club.get("club_name")).contains(call.param("clubName"))) {
                    list.add(clubFor((Long) club.get("id"), role(call)));
                }
            }
            return ok("clubs", page(list, call.longParam("pageNo", 0), call.longParam("pageSize", 60)));
        });
        route("POST", "/v1/clubs/profile", call -> {
            long cid = call.longParam("cid", 0);
            if (!clubs.containsKey(cid)) {
                return fail("4", "not_found", "圈子不存在");
            }
            List<Object> list = memberList(cid, 0, "");
            List<Object> memberIds = new ArrayList<Object>(membersOf(cid).keySet());
            return ok("club", clubFor(cid, role(call)), "members", list, "member_ids", memberIds,
                    "feeds", new ArrayList<Object>());
        });
        route("POST", "/v1/clubs/members/apply", call -> {
            long cid = call.longParam("cid", 0);
            Map<String, Object> club = clubs.get(cid);
            if (club == null) {
                return fail("4", "not_found", "圈子不存在");
            }
            int intoType = (Integer) club.get("into_type");
            if (intoType == 3) {
                return fail("4", "not_allowed", "此圈子不允许任何人加入");
            }
            long me = role(call);
            if (intoType == 1) {
                join(cid, me, 3);
            } else {
                for (Map.Entry<Long, Map<String, Object>> member : membersOf(cid).entrySet()) {
                    if ((Integer) member.getValue().get("club_role") <= 2) {
                        JsonObject apply = person(me);
                        apply.addProperty("cid", cid);
                        apply.addProperty("clubName", String.valueOf(club.get("club_name")));
                        apply.addProperty("toRid", member.getKey());
                        apply.addProperty("verifyCode", me + "-" + cid);
                        tell(member.getKey(), 30002, "applyJoinClub", apply);
                    }
                }
            }
            return ok();
        });
        route("POST", "/v1/clubs/members/accept", call -> {
            long cid = call.longParam("cid", 0);
            if (!clubs.containsKey(cid) || clubRole(cid, role(call)) > 2) {
                return fail("4", "not_allowed", "你没有权限");
            }
            join(cid, call.longParam("rid", 0), 3);
            return ok();
        });
        route("POST", "/v1/clubMemberInvite", call -> {
            long cid = call.longParam("cid", 0);
            if (!clubs.containsKey(cid)) {
                return fail("4", "not_found", "圈子不存在");
            }
            long me = call.longParam("rid", role(call));
            for (String to : call.param("toRidString").split(",")) {
                if (!to.trim().isEmpty()) {
                    JsonObject invite = person(me);
                    invite.addProperty("cid", cid);
                    invite.addProperty("toRid", Long.parseLong(to.trim()));
                    invite.addProperty("message", "邀请你加入圈子" + clubs.get(cid).get("club_name"));
                    invite.addProperty("verifyCode", me + "-" + cid);
                    tell(Long.parseLong(to.trim()), 30009, "inviteClub", invite);
                }
            }
            return ok();
        });
        route("POST", "/v1/clubMemberAgreeInvite", call -> {
            long cid = call.longParam("cid", 0);
            if (!clubs.containsKey(cid)) {
                return fail("4", "not_found", "圈子不存在");
            }
            join(cid, call.longParam("toRid", role(call)), 3);
            return ok();
        });
        for (String[] field : new String[][]{{"update_name", "clubName", "club_name"}, {"update_img", "imgPath", "img_path"},
                {"update_desc", "clubDesc", "club_desc"}}) {
            route("POST", "/v1/clubs/" + field[0], call -> {
                Map<String, Object> club = managed(call);
                if (club == null) {
                    return fail("4", "not_allowed", "你没有权限");
                }
                club.put(field[2], "true".equals(call.param("isCleanClubDesc")) ? "" : call.param(field[1]));
                return ok();
            });
        }
        route("POST", "/v1/clubs/update_location", call -> {
            Map<String, Object> club = managed(call);
            if (club == null) {
                return fail("4", "not_allowed", "你没有权限");
            }
            club.put("loc", call.param("loc"));
            club.put("latitude", number(call, "lat"));
            club.put("longitude", number(call, "lng"));
            return ok();
        });
        route("POST", "/v1/clubs/update_announcement", call -> {
            Map<String, Object> club = managed(call);
            if (club == null) {
                return fail("4", "not_allowed", "你没有权限");
            }
            club.put("announcement", "true".equals(call.param("isCleanCement")) ? "" : call.param("announcement"));
            if ("true".equals(call.param("isCleanNoticeImg"))) {
                club.put("notice_img", "");
            } else if (!call.param("noticeImg").isEmpty()) {
                club.put("notice_img", call.param("noticeImg"));
            }
            club.put("notice_time", System.currentTimeMillis());
            return ok();
        });
        route("POST", "/v1/clubs/notice/get", call -> {
            Map<String, Object> club = clubs.get(call.longParam("cid", 0));
            if (club == null) {
                return fail("4", "not_found", "圈子不存在");
            }
            long time = (Long) club.get("notice_time");
            // Only a notice newer than the app's copy is sent; otherwise the time is 0.
            return time > call.longParam("noticeTime", 0)
                    ? ok("announcement", club.get("announcement"), "notice_img", club.get("notice_img"), "notice_time", time)
                    : ok("notice_time", 0L);
        });
        route("GET", "/v1/clubs/members", call -> {
            long cid = call.longParam("cid", 0);
            List<Object> list = memberList(cid, call.longParam("clubRole", 0), call.param("roleNickname"));
            List<Object> older = new ArrayList<Object>();
            long from = call.longParam("queryTimestamp", 0);
            for (Object member : list) {
                if (from == 0 || (Long) ((Map<?, ?>) member).get("add_time") < from) {
                    older.add(member);
                }
            }
            return ok("members", page(older, 0, call.longParam("number", 20)));
        });
        route("POST", "/v1/clubs/members/remove", call -> {
            long cid = call.longParam("cid", 0);
            long removed = call.longParam("removeRid", 0);
            if (clubRole(cid, role(call)) >= clubRole(cid, removed)) {
                return fail("4", "not_allowed", "你没有权限");
            }
            membersOf(cid).remove(removed);
            count(cid);
            return ok();
        });
        route("POST", "/v1/club/members/update", call -> {
            long cid = call.longParam("cid", 0);
            Map<String, Object> member = membersOf(cid).get(call.longParam("modifyRid", 0));
            if (member == null || clubRole(cid, role(call)) != 1) {
                return fail("4", "not_allowed", "你没有权限");
            }
            member.put("club_role", (int) call.longParam("clubRole", 3));
            return ok();
        });
        route("POST", "/v1/clubs/intoType/get", call -> {
            Map<String, Object> club = clubs.get(call.longParam("cid", 0));
            return club == null ? fail("4", "not_found", "圈子不存在") : ok("data", club.get("into_type"));
        });
        route("POST", "/v1/clubs/intoType/set", call -> {
            Map<String, Object> club = managed(call);
            if (club == null) {
                return fail("4", "not_allowed", "你没有权限");
            }
            club.put("into_type", (int) call.longParam("intoType", 2));
            return ok();
        });
        route("POST", "/v1/clubs/quit", call -> {
            long cid = call.longParam("cid", 0);
            if (clubRole(cid, role(call)) == 1 || clubRole(cid, role(call)) == 4) {
                return fail("4", "not_allowed", "退出失败");
            }
            membersOf(cid).remove(role(call));
            count(cid);
            return ok();
        });
        route("POST", "/v1/silence/add", call -> {
            long cid = call.longParam("cid", 0);
            long target = call.longParam("modifyRid", 0);
            if (clubRole(cid, role(call)) > 2 || (target != 0 && clubRole(cid, target) <= clubRole(cid, role(call)))) {
                return fail("4", "not_allowed", "你没有权限");
            }
            silencesOf(cid).put(target, new long[]{System.currentTimeMillis(), call.longParam("waitTime", 0)});
            return ok();
        });
        route("POST", "/v1/silence/delete", call -> {
            long cid = call.longParam("cid", 0);
            if (clubRole(cid, role(call)) > 2) {
                return fail("4", "not_allowed", "你没有权限");
            }
            silencesOf(cid).remove(call.longParam("modifyRid", 0));
            return ok();
        });
        route("POST", "/v1/silence/get", call -> {
            long cid = call.longParam("cid", 0);
            long target = call.longParam("modifyRid", -1);
            List<Object> list = new ArrayList<Object>();
            long now = System.currentTimeMillis();
            for (Map.Entry<Long, long[]> silence : silencesOf(cid).entrySet()) {
                long rid = silence.getKey();
                long remain = silence.getValue()[0] + silence.getValue()[1] - now;
                // An all-members mute (rid 0) lasts until lifted; a member's ends with its time.
                if ((rid == 0 || remain > 0) && (target == -1 || rid == 0 || rid == target)) {
                    list.add(map("rid", rid, "role", CoreApi.roles.get(rid), "club_role", clubRole(cid, rid),
                            "open_time", silence.getValue()[0], "wait_time", silence.getValue()[1],
                            "remain_time", Math.max(remain, 0), "validity_time", silence.getValue()[0] + silence.getValue()[1]));
                }
            }
            return ok("list", list, "club_role", clubRole(cid, target == -1 ? role(call) : target));
        });
    }

    /** The asking role: the form's baseRoleId, else the last role of the token's account. */
    static long role(AppServer.Call call) {
        long rid = call.longParam("baseRoleId", 0);
        if (rid == 0) {
            CoreApi.Account account = CoreApi.user(call);
            rid = account == null ? 0 : account.lastUsedRole;
        }
        return rid;
    }

    /** The asking account's role in interest iid, else its current role. */
    static long roleIn(AppServer.Call call, long iid) {
        CoreApi.Account account = CoreApi.user(call);
        if (account == null) {
            return 0;
        }
        for (long id : account.roleIds) {
            if (CoreApi.roles.get(id).get("interest_id").equals(iid)) {
                return id;
            }
        }
        return account.lastUsedRole;
    }

    static void befriend(long a, long b) {
        CoreApi.set(CoreApi.friends, a).add(b);
        CoreApi.set(CoreApi.friends, b).add(a);
    }

    /** Adds a member (or changes nothing if already one) and keeps the member count. */
    static void join(long cid, long rid, int clubRole) {
        if (!membersOf(cid).containsKey(rid)) {
            membersOf(cid).put(rid, map("club_role", clubRole, "add_time", System.currentTimeMillis()));
            count(cid);
            // The joiner is told, the creator too: the notice puts the circle in its local list.
            Map<String, Object> club = clubs.get(cid);
            JsonObject joined = person(rid);
            joined.addProperty("imgPath", joined.get("headImg").getAsString());
            joined.addProperty("cid", cid);
            joined.addProperty("clubName", String.valueOf(club.get("club_name")));
            joined.addProperty("headImg", String.valueOf(club.get("img_path")));
            joined.addProperty("memberNum", (Integer) club.get("member_num"));
            joined.addProperty("clubLoc", String.valueOf(club.get("loc")));
            joined.addProperty("iid", (Long) club.get("interest_id"));
            tell(rid, 30004, "acceptJoinClub", joined);
        }
        count(cid);
    }

    /** The uid, rid, nickname, headImg, sex and iid of a role, for a notice about it. */
    private static JsonObject person(long rid) {
        Map<String, Object> role = CoreApi.roles.get(rid);
        JsonObject person = new JsonObject();
        person.addProperty("uid", (Long) role.get("uid"));
        person.addProperty("rid", rid);
        person.addProperty("nickname", String.valueOf(role.get("nickname")));
        person.addProperty("headImg", String.valueOf(role.get("img_path")));
        person.addProperty("sex", ((Number) role.get("sex")).intValue());
        person.addProperty("iid", (Long) role.get("interest_id"));
        return person;
    }

    /** A system notice of this syscode to the user of role rid, its payload under key. */
    static void tell(long rid, int syscode, String key, JsonObject payload) {
        Map<String, Object> role = CoreApi.roles.get(rid);
        if (role != null) {
            JsonObject arguments = new JsonObject();
            arguments.add(key, payload);
            ChatSocketServer.tell((Long) role.get("uid"), syscode, arguments);
        }
    }

    /** 1 creator, 2 manager, 3 member, 4 not a member. */
    static int clubRole(long cid, long rid) {
        Map<String, Object> member = membersOf(cid).get(rid);
        return member == null ? 4 : (Integer) member.get("club_role");
    }

    /** The circle as the asking role sees it (its own club role included). */
    static Map<String, Object> clubFor(long cid, long rid) {
        Map<String, Object> club = new LinkedHashMap<String, Object>(clubs.get(cid));
        club.put("use_role_club_role", clubRole(cid, rid));
        return club;
    }

    /** The circle named by cid when the asking role is its creator or a manager, else null. */
    private static Map<String, Object> managed(AppServer.Call call) {
        long cid = call.longParam("cid", 0);
        return clubs.containsKey(cid) && clubRole(cid, role(call)) <= 2 ? clubs.get(cid) : null;
    }

    private static void count(long cid) {
        clubs.get(cid).put("member_num", membersOf(cid).size());
    }

    /** Members as ClubMember JSON, creator first, then managers, then members, oldest first. */
    private static List<Object> memberList(long cid, long clubRole, String nickname) {
        List<Object> list = new ArrayList<Object>();
        for (Map.Entry<Long, Map<String, Object>> member : membersOf(cid).entrySet()) {
            Map<String, Object> role = CoreApi.roles.get(member.getKey());
            int memberRole = (Integer) member.getValue().get("club_role");
            if (role != null && (clubRole == 0 || clubRole == memberRole)
                    && String.valueOf(role.get("nickname")).contains(nickname)) {
                list.add(map("role", role, "club_role", memberRole, "add_time", member.getValue().get("add_time")));
            }
        }
        Collections.sort(list, Comparator.comparingInt(o -> (Integer) ((Map<?, ?>) o).get("club_role")));
        return list;
    }

    private static List<Map<String, Object>> clubsOf(long iid) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> club : clubs.values()) {
            if (iid == 0 || iid == (Long) club.get("interest_id")) {
                list.add(club);
            }
        }
        // the newest first
        list.sort(Comparator.comparing(club -> -(Long) club.get("id")));
        return list;
    }

    /** Roles of the same interest as rid, rid itself left out. */
    private static List<Map<String, Object>> sameInterest(long rid) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Map<String, Object> me = CoreApi.roles.get(rid);
        for (Map<String, Object> role : CoreApi.roles.values()) {
            if (me != null && !role.get("id").equals(rid) && role.get("interest_id").equals(me.get("interest_id"))) {
                list.add(role);
            }
        }
        return list;
    }

    /**
     * Keeps the asking role's position and lists the others of its interest that gave one, with
     * their distance in metres, nearest first, and whether each is its friend; sex 0 takes both.
     */
    private static List<Object> nearby(AppServer.Call call, long sex) {
        long me = role(call);
        double lat = number(call, "lat");
        double lng = number(call, "lng");
        positions.put(me, new double[]{lat, lng});
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> role : sameInterest(me)) {
            double[] at = positions.get((Long) role.get("id"));
            if (at != null && (sex == 0 || sex == ((Number) role.get("sex")).longValue())) {
                Map<String, Object> shown = new LinkedHashMap<String, Object>(role);
                shown.put("is_friend", CoreApi.set(CoreApi.friends, me).contains((Long) role.get("id")));
                list.add(map("roles", shown, "distance", distance(lat, lng, at[0], at[1]), "latitude", at[0],
                        "longitude", at[1], "city", "", "last_update_time", System.currentTimeMillis()));
            }
        }
        Collections.sort(list, Comparator.comparingDouble(o -> (Double) ((Map<?, ?>) o).get("distance")));
        return list;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** The phone-book entries that are registered accounts, as the app's UserContacts. */
    private static List<Object> registered(AppServer.Call call, Map<String, String> book) {
        long me = role(call);
        List<Object> list = new ArrayList<Object>();
        for (Map.Entry<String, String> entry : book.entrySet()) {
            CoreApi.Account account = CoreApi.byName.get(entry.getKey());
            Map<String, Object> current = account == null ? null : CoreApi.roles.get(account.lastUsedRole);
            if (current != null && !current.get("id").equals(me)) {
                long rid = (Long) current.get("id");
                list.add(map("mobile", entry.getKey(), "login_mobile", entry.getKey(), "contacts_name", entry.getValue(),
                        "nickname", current.get("nickname"), "head_img", current.get("img_path"), "rid", rid,
                        "uid", account.uid, "imei", call.param("imei"), "isFriend", CoreApi.set(CoreApi.friends, me).contains(rid),
                        "is_follower", CoreApi.set(CoreApi.follows, rid).contains(me)));
            }
        }
        return list;
    }

    /** A RolesFollower of role shown, for the follow of follower to followed. */
    private static Map<String, Object> follower(long follower, long followed, long shown) {
        Long time = followTimes.get(follower + "-" + followed);
        if (time == null) {
            time = System.currentTimeMillis();
            followTimes.put(follower + "-" + followed, time);
        }
        return map("role", CoreApi.roles.get(shown), "add_time", time,
                "is_bilateral_follow", CoreApi.set(CoreApi.follows, followed).contains(follower));
    }

    /** The entries added before queryTimestamp (all for 0), newest first, at most number. */
    private static List<Object> before(List<Object> list, AppServer.Call call) {
        long from = call.longParam("queryTimestamp", 0);
        List<Object> older = new ArrayList<Object>();
        for (Object entry : list) {
            if (from == 0 || (Long) ((Map<?, ?>) entry).get("add_time") < from) {
                older.add(entry);
            }
        }
        Collections.sort(older, Comparator.comparingLong(o -> -(Long) ((Map<?, ?>) o).get("add_time")));
        return page(older, 0, call.longParam("number", 20));
    }

    /** Page pageNo (from 0) of size entries. */
    static List<Object> page(List<Object> list, long pageNo, long size) {
        int from = (int) Math.min(list.size(), Math.max(pageNo, 0) * size);
        return new ArrayList<Object>(list.subList(from, (int) Math.min(list.size(), from + size)));
    }

    private static double number(AppServer.Call call, String name) {
        try {
            return Double.parseDouble(call.param(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<Long, Map<String, Object>> membersOf(long cid) {
        return members.computeIfAbsent(cid, k -> Collections.synchronizedMap(new LinkedHashMap<Long, Map<String, Object>>()));
    }

    private static Map<Long, long[]> silencesOf(long cid) {
        return silences.computeIfAbsent(cid, k -> new ConcurrentHashMap<Long, long[]>());
    }

    private static Map<String, Map<String, Object>> remarksOf(long rid) {
        return remarks.computeIfAbsent(rid, k -> new ConcurrentHashMap<String, Map<String, Object>>());
    }

    private static Map<String, Map<String, Object>> groupsOf(long rid) {
        return savedGroups.computeIfAbsent(rid, k -> new ConcurrentHashMap<String, Map<String, Object>>());
    }
}
