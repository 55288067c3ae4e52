/*
 * Part of the app's backend stand-in (see AppServer): the outdoors module. Official activities
 * and the interests' tag groups are what only operators publish (outdoors.json beside this file);
 * members' simple activities, meets and travel notes, their sign-up contacts, sign-ups and
 * cancellations, and roles' tags are kept in memory from what the app sent. An item's kind is the
 * app's activityType: 2 official activity, 3 meet, 4 simple activity. Notes go online when they
 * are sent (there is no reviewer here).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import static server.AppServer.fail;
import static server.AppServer.map;
import static server.AppServer.ok;
import static server.AppServer.route;

public final class OutdoorsApi {

    /** Activities of the three kinds by id, in the JSON shape of the app's ActivityInfo/MateInfo. */
    static final Map<Long, Map<String, Object>> items = new ConcurrentSkipListMap<Long, Map<String, Object>>();
    /** Travel notes by noteId, in the shape of NoteInfo. */
    static final Map<String, Map<String, Object>> notes = new ConcurrentSkipListMap<String, Map<String, Object>>();
    /** Sign-up contacts of the users, by id (ActivityContact). */
    static final Map<Long, Map<String, Object>> contacts = new ConcurrentSkipListMap<Long, Map<String, Object>>();
    /** Sign-ups, one a person, by id (JoinActivity plus activityType and contactId). */
    static final Map<Long, Map<String, Object>> joins = new ConcurrentSkipListMap<Long, Map<String, Object>>();
    /** The tags each role chose. */
    static final Map<Long, List<String>> roleTags = new ConcurrentHashMap<Long, List<String>>();

    /** Reads whole numbers of the data files and of "infos" as longs. */
    private static final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private OutdoorsApi() {
    }

    public static void register() throws Exception {
        for (JsonElement element : JsonParser.parseString(AppServer.data("outdoors.json")).getAsJsonObject().getAsJsonArray("activities")) {
            Map<String, Object> activity = gson.fromJson(element, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
            activity.put("activityType", 2);
            items.put((Long) activity.get("id"), activity);
            CoreApi.searchables.add(map("type", 1, "id", String.valueOf(activity.get("id")), "title", activity.get("title"),
                    "desc", activity.get("shareDesc"), "img", activity.get("poster"), "iid", activity.get("iid"),
                    "iname", activity.get("iname"), "createTime", System.currentTimeMillis(),
                    "typeName", CoreApi.typeName((Long) activity.get("iid"), 1), "nickName", activity.get("leaderName")));
        }
        registerLists();
        registerPublishing();
        registerSignUps();
        registerTags();
    }

    /** The module lists and one's own activities. */
    private static void registerLists() {
        route("POST", "/v1/activity/getGfActList", call -> {
            List<Map<String, Object>> found = find(call, 2);
            return ok("activityList", page(found, call), "banners", new ArrayList<Object>(), "total_record", found.size());
        });
        route("POST", "/v1/simpleAct/getList", call -> {
            List<Map<String, Object>> found = find(call, 4);
            return ok("activityList", page(found, call), "banners", new ArrayList<Object>(), "total_record", found.size());
        });
        route("POST", "/v1/mate/getList", call -> {
            List<Map<String, Object>> found = find(call, 3);
            return paged(call, found.size(), "activityList", page(found, call), "banners", new ArrayList<Object>());
        });
        route("POST", "/v1/activity/note/list/app", call -> {
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> note : notes.values()) {
                if (note.get("iid").equals(call.longParam("iid", 0)) && (Integer) note.get("status") == 1 && matches(call, note)) {
                    found.add(decorate(note, "note_" + note.get("noteId"), call));
                }
            }
            Collections.reverse(found);
            return paged(call, found.size(), "notes", page(found, call), "banners", new ArrayList<Object>());
        });
        route("POST", "/v1/activity/notes/get/app", call -> {
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> note : notes.values()) {
                // Type 1 lists what is online, type 2 what is not (none waits for review here).
                if (note.get("rid").equals(call.longParam("rid", 0)) && ((Integer) note.get("status") == 1) == (call.longParam("type", 1) == 1)) {
                    found.add(decorate(note, "note_" + note.get("noteId"), call));
                }
            }
            Collections.reverse(found);
            return paged(call, found.size(), "notes", page(found, call), "banners", new ArrayList<Object>());
        });
        // What a role organised (meets and simple activities), newest first.
        route("POST", "/v1/activity/published", call -> {
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> item : items.values()) {
                if (item.get("leaderRid").equals(call.longParam("rid", 0))) {
                    found.add(decorate(item, call));
                }
            }
            Collections.reverse(found);
            return ok("activityList", page(found, call), "banners", new ArrayList<Object>(), "total_record", found.size());
        });
        // What a role signed up for, each activity once.
        route("POST", "/v1/activity/getMyActV2", call -> {
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> join : joins.values()) {
                Map<String, Object> item = items.get(join.get("activityId"));
                if (join.get("rid").equals(call.longParam("rid", 0)) && item != null && !found.contains(item)) {
                    found.add(item);
                }
            }
            List<Map<String, Object>> shown = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> item : found) {
                shown.add(decorate(item, call));
            }
            Collections.reverse(shown);
            return ok("activityList", page(shown, call), "banners", new ArrayList<Object>(), "total_record", shown.size());
        });
        // The pages the detail screens open: a note's or an activity's own page.
        AppServer.Handler detailPage = call -> {
            Map<String, Object> item = call.path.contains("/note/") ? notes.get(call.param("id")) : items.get(call.longParam("id", 0));
            String title = item == null ? "内容不存在" : String.valueOf(item.get("title"));
            return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                    + "</h1></body></html>";
        };
        route("GET", "/site/app/note/index.html", detailPage);
        route("GET", "/site/app/activity/index.html", detailPage);
    }

    /** Meets, simple activities and notes that members publish, edit and delete. */
    private static void registerPublishing() {
        route("POST", "/v1/mate/create", call -> saveItem(call, 3, false, 0));
        route("POST", "/v1/mate/update/app", call -> saveItem(call, 3, true, call.longParam("mateId", 0)));
        route("POST", "/v1/mate/delete", call -> deleteItem(call, call.longParam("mateId", 0)));
        route("POST", "/v1/simpleAct/add", call -> saveItem(call, 4, false, 0));
        route("POST", "/v1/simpleAct/update", call -> saveItem(call, 4, true, call.longParam("id", 0)));
        route("POST", "/v1/simpleAct/delete", call -> deleteItem(call, call.longParam("simpleActId", 0)));
        route("POST", "/v1/activity/note/add/app", call -> saveNote(call, false));
        route("POST", "/v1/activity/note/update/app", call -> saveNote(call, true));
        route("POST", "/v1/activity/note/del/app", call -> {
            Map<String, Object> note = notes.get(call.param("noteId"));
            if (note == null || !note.get("rid").equals(call.longParam("rid", 0)) || CoreApi.user(call) == null) {
                return fail("4", "not_found", "游记不存在");
            }
            notes.remove(call.param("noteId"));
            return ok("note", note);
        });
    }

    /** Contacts, sign-ups, cancellations and the organisers' lists of who signed up. */
    private static void registerSignUps() {
        route("POST", "/v1/activity/contact/list", call -> {
            CoreApi.Account account = CoreApi.user(call);
            if (account == null) {
                return CoreApi.needLogin();
            }
            List<Object> list = new ArrayList<Object>();
            for (Map<String, Object> contact : contacts.values()) {
                if (contact.get("uid").equals(String.valueOf(account.uid))) {
                    list.add(contact);
                }
            }
            return ok("contacts", list);
        });
        route("POST", "/v1/activity/contact/add", call -> {
            CoreApi.Account account = CoreApi.user(call);
            if (account == null) {
                return CoreApi.needLogin();
            }
            long id = CoreApi.ids.incrementAndGet();
            contacts.put(id, contact(call, id, account));
            return ok("ret", id);
        });
        route("POST", "/v1/activity/contact/update", call -> {
            CoreApi.Account account = CoreApi.user(call);
            Map<String, Object> old = contacts.get(call.longParam("id", 0));
            if (account == null || old == null || !old.get("uid").equals(String.valueOf(account.uid))) {
                return fail("4", "not_found", "联系人不存在");
            }
            contacts.put((Long) old.get("id"), contact(call, (Long) old.get("id"), account));
            return ok();
        });
        route("POST", "/v1/activity/join", OutdoorsApi::join);
        route("POST", "/v1/activity/joined/members", call -> joinedMembers(call, call.longParam("activityId", 0)));
        route("POST", "/v1/simpleAct/joined/members", call -> joinedMembers(call, call.longParam("simpleActId", 0)));
        route("POST", "/v1/activity/join/cancel", call -> cancel(call, call.longParam("activityId", 0)));
        route("POST", "/v1/simpleAct/join/cancel", call -> cancel(call, call.longParam("simpleActId", 0)));
        route("POST", "/v1/activity/gfAct/getJoinList", call -> joinList(call, call.longParam("activityId", 0), call.longParam("period", 0)));
        route("POST", "/v1/simpleAct/getJoinList", call -> joinList(call, call.longParam("simpleActId", 0), 0));
        route("POST", "/v1/mate/getJoinList", call -> {
            List<Object> list = new ArrayList<Object>();
            for (Map<String, Object> join : joinsOf(call.longParam("mateId", 0), 0)) {
                list.add(map("id", join.get("id"), "mateId", join.get("activityId"), "uid", join.get("uid"),
                        "rid", join.get("rid"), "iid", join.get("iid"), "name", join.get("name"), "phone", join.get("phone"),
                        "sex", join.get("sex"), "head", join.get("head"), "label", join.get("label"),
                        "agent", join.get("agent"), "remark", join.get("remark"), "joinType", 1, "source", 1));
            }
            return ok("joinActivityList", page(list, call));
        });
        // The role's sign-ups for an activity that still wait for their fee.
        route("POST", "/v1/activity/getJoinInfo", call -> {
            Map<String, Object> item = items.get(call.longParam("activityId", 0));
            if (item == null) {
                return fail("4", "not_found", "活动不存在");
            }
            List<Object> unpaid = new ArrayList<Object>();
            for (Map<String, Object> join : joinsOf((Long) item.get("id"), 0)) {
                if (join.get("rid").equals(call.longParam("rid", 0)) && ((Number) join.get("payState")).intValue() == 0) {
                    unpaid.add(join);
                }
            }
            return ok("activityInfo", decorate(item, call), "joinActivityList", unpaid);
        });
    }

    /** The interests' tag groups and the tags roles chose. */
    private static void registerTags() {
        route("POST", "/v1/interest/interest/get/tags/v2", call -> ok("data", tagGroups(), "ret1", tagsOf(call.longParam("rid", 0))));
        route("POST", "/v1/interest/interest/get/tags/with/role/v2", call -> {
            List<String> all = new ArrayList<String>();
            for (Map<String, Object> group : tagGroups()) {
                for (Object tag : (List<?>) group.get("tags")) {
                    all.add((String) tag);
                }
            }
            return ok("ret", all, "ret1", tagsOf(call.longParam("rid", 0)));
        });
        route("POST", "/v1/users/role/addtag", call -> {
            if (CoreApi.user(call) == null || !CoreApi.roles.containsKey(call.longParam("rid", 0))) {
                return CoreApi.needLogin();
            }
            List<String> tags = new ArrayList<String>();
            for (String tag : call.param("tags").split(",")) {
                if (!tag.trim().isEmpty()) {
                    tags.add(tag.trim());
                }
            }
            roleTags.put(call.longParam("rid", 0), tags);
            return ok();
        });
    }

    /** Adds or edits (the item with this id) a meet (kind 3) or simple activity (kind 4) of the calling role. */
    private static Object saveItem(AppServer.Call call, int kind, boolean edit, long editedId) throws Exception {
        CoreApi.Account account = CoreApi.user(call);
        long rid = call.longParam(kind == 4 ? "leaderRid" : "rid", 0);
        Map<String, Object> role = CoreApi.roles.get(rid);
        if (account == null || role == null || !role.get("uid").equals(account.uid)) {
            return CoreApi.needLogin();
        }
        Map<String, Object> old = edit ? items.get(editedId) : null;
        if (edit && (old == null || !old.get("leaderRid").equals(rid))) {
            return fail("4", "not_found", "活动不存在");
        }
        if (call.param("title").trim().isEmpty()) {
            return fail("4", "empty", "请输入主题");
        }
        long id = old == null ? CoreApi.ids.incrementAndGet() : (Long) old.get("id");
        Map<String, Object> item = old == null ? new LinkedHashMap<String, Object>() : old;
        item.putAll(map("id", id, "mateId", String.valueOf(id), "activityType", kind, "iid", call.longParam("iid", 0),
                "iname", role.get("interest_name"), "title", call.param("title"), "poster", call.param("poster"),
                "address", call.param("address"), "lat", call.param("lat"), "lng", call.param("lng"),
                "startTime", call.longParam("startTime", 0), "tags", call.param("tags"), "introduce", call.param("introduce"),
                "leaderName", call.param("leaderName"), "leaderPhone", call.param("leaderPhone"),
                "leaderHead", role.get("img_path"), "leaderSex", role.get("sex"), "leaderUid", account.uid,
                "leaderRid", rid, "activityStatus", 1, "dataType", (int) call.longParam("dataType", 2),
                "updateTime", System.currentTimeMillis()));
        if (kind == 3) {
            item.putAll(map("costType", (int) call.longParam("costType", 0), "mateNum", (int) call.longParam("mateNum", 0),
                    "mateType", (int) call.longParam("mateType", 0), "mateTags", call.param("tags")));
        } else {
            double cost = Double.parseDouble(call.param("cost").isEmpty() ? "0" : call.param("cost"));
            item.putAll(map("cost", cost, "cost_v2", cost > 0 ? "￥" + call.param("cost") : "免费", "payType", 0,
                    "registNotice", call.param("registNotice"), "shareDesc", call.param("title"),
                    "assembleInfo", "[]", "eventGroupInfo", "[]"));
        }
        if (old == null) {
            item.put("createTime", System.currentTimeMillis());
            items.put(id, item);
            if (kind == 3) {
                CoreApi.searchables.add(map("type", 2, "id", String.valueOf(id), "title", item.get("title"),
                        "desc", item.get("address"), "img", item.get("poster"), "iid", item.get("iid"),
                        "iname", item.get("iname"), "createTime", item.get("createTime"),
                        "typeName", CoreApi.typeName((Long) item.get("iid"), 2), "nickName", role.get("nickname")));
            }
        }
        return ok();
    }

    private static Object deleteItem(AppServer.Call call, long id) {
        Map<String, Object> item = items.get(id);
        if (item == null || CoreApi.user(call) == null || !item.get("leaderRid").equals(call.longParam("rid", 0))) {
            return fail("4", "not_found", "活动不存在");
        }
        items.remove(id);
        return ok();
    }

    /** Adds or edits (the one with the noteId sent) a note of the calling role; it goes online at once. */
    private static Object saveNote(AppServer.Call call, boolean edit) throws Exception {
        CoreApi.Account account = CoreApi.user(call);
        Map<String, Object> role = CoreApi.roles.get(call.longParam("rid", 0));
        if (account == null || role == null || !role.get("uid").equals(account.uid)) {
            return CoreApi.needLogin();
        }
        Map<String, Object> old = edit ? notes.get(call.param("noteId")) : null;
        if (edit && (old == null || !old.get("rid").equals(role.get("id")))) {
            return fail("4", "not_found", "游记不存在");
        }
        if (call.param("title").trim().isEmpty()) {
            return fail("4", "empty", "标题不能为空");
        }
        String noteId = old != null ? (String) old.get("noteId") : String.valueOf(CoreApi.ids.incrementAndGet());
        Map<String, Object> note = old == null ? new LinkedHashMap<String, Object>() : old;
        note.putAll(map("noteId", noteId, "iid", call.longParam("iid", 0), "iname", role.get("interest_name"),
                "rid", role.get("id"), "uid", account.uid, "nickname", role.get("nickname"), "img_path", role.get("img_path"),
                "sex", role.get("sex"), "level", role.get("level"), "title", call.param("title"), "desc", call.param("desc"),
                "image", call.param("image"), "tags", call.param("tags"), "tripDur", (int) call.longParam("tripDur", 0),
                "content", call.param("content"), "status", 1, "dataType", 2, "updateTime", System.currentTimeMillis()));
        if (old == null) {
            note.put("createTime", System.currentTimeMillis());
            notes.put(noteId, note);
            CoreApi.searchables.add(map("type", 3, "id", noteId, "title", note.get("title"), "desc", note.get("desc"),
                    "img", note.get("image"), "iid", note.get("iid"), "iname", note.get("iname"), "createTime", note.get("createTime"),
                    "typeName", CoreApi.typeName((Long) note.get("iid"), 3), "nickName", note.get("nickname")));
        }
        return ok();
    }

    private static Map<String, Object> contact(AppServer.Call call, long id, CoreApi.Account account) {
        return map("id", id, "uid", String.valueOf(account.uid), "identifyId", call.param("identifyId"),
                "nickName", call.param("nickName"), "sex", (int) call.longParam("sex", 0), "mobile", call.param("mobile"));
    }

    /**
     * Signs up the people in "infos" for an activity; what has a fee to pay online waits for it
     * (payState 0) and the answer says so, with the sign-ups' ids as the order's keys.
     */
    private static Object join(AppServer.Call call) {
        CoreApi.Account account = CoreApi.user(call);
        Map<String, Object> role = CoreApi.roles.get(call.longParam("rid", 0));
        if (account == null || role == null || !role.get("uid").equals(account.uid)) {
            return CoreApi.needLogin();
        }
        Map<String, Object> item = items.get(call.longParam("activityId", 0));
        if (item == null || ((Number) item.get("activityType")).intValue() != call.longParam("activityType", 0)) {
            return fail("4", "not_found", "活动不存在");
        }
        List<Map<String, Object>> people = gson.fromJson(call.param("infos").isEmpty() ? "[]" : call.param("infos"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        if (people.isEmpty()) {
            return fail("4", "no_member", "请选择参加联系人");
        }
        Number limit = (Number) item.get("number");
        if (limit != null && limit.intValue() > 0 && joinsOf((Long) item.get("id"), 0).size() + people.size() > limit.intValue()) {
            return fail("4", "full", "报名人数已满");
        }
        double cost = item.get("cost") == null ? 0 : ((Number) item.get("cost")).doubleValue();
        int payType = item.get("payType") == null ? 0 : ((Number) item.get("payType")).intValue();
        boolean needPay = cost > 0 && (payType == 1 || payType == 2);
        StringBuilder keys = new StringBuilder();
        for (Map<String, Object> person : people) {
            long id = CoreApi.ids.incrementAndGet();
            joins.put(id, map("id", id, "activityId", item.get("id"), "activityType", item.get("activityType"),
                    "type", item.get("activityType"), "uid", account.uid, "rid", role.get("id"), "iid", item.get("iid"),
                    "period", call.longParam("period", 0), "remark", call.param("remark"),
                    "contactId", person.get("contactId") == null ? 0L : person.get("contactId"),
                    "name", person.get("name"), "phone", person.get("phone"),
                    "sex", person.get("sex") == null ? 0L : person.get("sex"),
                    "idCode", person.get("identifyId"), "place", person.get("address"), "group_name", person.get("groupName"),
                    "head", role.get("img_path"), "label", "", "agent", role.get("nickname"), "joinNum", 1,
                    "payState", needPay ? 0 : 1, "payType", payType,
                    "price", needPay ? new java.math.BigDecimal(String.valueOf(cost)).stripTrailingZeros().toPlainString() : "0"));
            keys.append(keys.length() == 0 ? "" : ",").append(id);
        }
        return ok("data", map("isNeedPay", needPay, "orderType", OutdoorOrderApi.orderType(item), "keys", keys.toString(),
                "num", people.size()));
    }

    /** The caller's own sign-ups for an activity. */
    private static Object joinedMembers(AppServer.Call call, long activityId) {
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> join : joinsOf(activityId, 0)) {
            if (join.get("rid").equals(call.longParam("rid", 0))) {
                list.add(map("id", join.get("id"), "activityId", join.get("activityId"), "uid", join.get("uid"),
                        "rid", join.get("rid"), "iid", join.get("iid"), "name", join.get("name"), "sex", join.get("sex"),
                        "head", join.get("head"), "period", join.get("period")));
            }
        }
        return ok("joinActivityList", list);
    }

    /** Takes back the caller's sign-ups listed in joinIds ("5,9,"). */
    private static Object cancel(AppServer.Call call, long activityId) {
        if (CoreApi.user(call) == null) {
            return CoreApi.needLogin();
        }
        List<Long> ids = new ArrayList<Long>();
        for (String id : call.param("joinIds").split(",")) {
            Map<String, Object> join = id.trim().isEmpty() ? null : joins.get(Long.parseLong(id.trim()));
            if (join == null || !join.get("activityId").equals(activityId) || !join.get("rid").equals(call.longParam("rid", 0))) {
                return fail("4", "not_found", "报名不存在");
            }
            ids.add((Long) join.get("id"));
        }
        if (ids.isEmpty()) {
            return fail("4", "empty", "请选择取消的人员");
        }
        for (long id : ids) {
            joins.remove(id);
        }
        return ok();
    }

    /** Who signed up for an activity (of one period, when given), for its organiser. */
    private static Object joinList(AppServer.Call call, long activityId, long period) {
        Map<String, Object> item = items.get(activityId);
        if (item == null) {
            return fail("4", "not_found", "活动不存在");
        }
        return ok("activityInfo", decorate(item, call), "joinActivityList", page(new ArrayList<Object>(joinsOf(activityId, period)), call));
    }

    static List<Map<String, Object>> joinsOf(long activityId, long period) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> join : joins.values()) {
            if (join.get("activityId").equals(activityId) && (period == 0 || join.get("period").equals(period))) {
                list.add(join);
            }
        }
        return list;
    }

    /** The items of a kind in the interest asked, filtered by tag and keyword, soonest first. */
    private static List<Map<String, Object>> find(AppServer.Call call, int kind) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> item : items.values()) {
            if (((Number) item.get("activityType")).intValue() == kind && item.get("iid").equals(call.longParam("iid", 0))
                    && matches(call, item)) {
                found.add(decorate(item, call));
            }
        }
        found.sort((a, b) -> Long.compare(((Number) a.get("startTime")).longValue(), ((Number) b.get("startTime")).longValue()));
        return found;
    }

    /** Whether an item has one of the tags asked ("tag" or "multiTag" a|b) and the keyword in its title. */
    private static boolean matches(AppServer.Call call, Map<String, Object> item) {
        String wanted = call.param("multiTag").isEmpty() ? call.param("tag") : call.param("multiTag");
        List<String> tags = Arrays.asList(String.valueOf(item.get("tags")).split(","));
        boolean tagged = wanted.isEmpty();
        for (String tag : wanted.split("\\|")) {
            tagged |= tags.contains(tag);
        }
        return tagged && String.valueOf(item.get("title")).contains(call.param("queryKey"));
    }

    /** An item with its sign-up, like and comment counts as the caller sees them. */
    private static Map<String, Object> decorate(Map<String, Object> item, AppServer.Call call) {
        Map<String, Object> shown = decorate(item, (((Number) item.get("activityType")).intValue() == 3 ? "mate_" : "act_") + item.get("id"), call);
        shown.put("joinNumber", joinsOf((Long) item.get("id"), 0).size());
        return shown;
    }

    private static Map<String, Object> decorate(Map<String, Object> item, String keyPoint, AppServer.Call call) {
        Map<String, Object> shown = new LinkedHashMap<String, Object>(item);
        Map<Long, Long> likers = CoreApi.likes(keyPoint);
        List<Object> praises = new ArrayList<Object>();
        for (long rid : likers.keySet()) {
            if (CoreApi.roles.containsKey(rid)) {
                praises.add(CoreApi.roles.get(rid));
            }
        }
        shown.put("praiseNum", likers.size());
        shown.put("praises", praises);
        shown.put("isPraise", likers.containsKey(call.longParam("rid", call.longParam("baseRoleId", 0))));
        shown.put("commentNum", CommentApi.count(keyPoint));
        return shown;
    }

    private static List<Map<String, Object>> tagGroups() throws Exception {
        return gson.fromJson(JsonParser.parseString(AppServer.data("outdoors.json")).getAsJsonObject().get("tagGroups"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    private static List<String> tagsOf(long rid) {
        List<String> tags = roleTags.get(rid);
        return tags == null ? new ArrayList<String>() : tags;
    }

    /** The page asked (pageNum from 1, pageSize, 10 when not given). */
    static <T> List<T> page(List<T> list, AppServer.Call call) {
        int size = (int) call.longParam("pageSize", 10);
        int from = (int) Math.max(0, (call.longParam("pageNum", 1) - 1) * size);
        return new ArrayList<T>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    /** The success envelope of a paged answer: the payload and current_page, total_page, total_record. */
    private static Map<String, Object> paged(AppServer.Call call, int total, Object... payload) {
        int size = (int) call.longParam("pageSize", 10);
        Map<String, Object> answer = ok(payload);
        answer.put("current_page", call.longParam("pageNum", 1));
        answer.put("total_page", (total + size - 1) / size);
        answer.put("total_record", total);
        return answer;
    }
}
