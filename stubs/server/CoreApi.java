/*
 * Part of the app's backend stand-in (see AppServer): accounts, guest login, verification codes,
 * roles per interest (a role made without an avatar gets a default one that the stand-in serves),
 * the app config, friends and follows, and the STS key for uploads. State is
 * in memory; the config and interests come from config.json beside this file.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static server.AppServer.fail;
import static server.AppServer.map;
import static server.AppServer.ok;
import static server.AppServer.route;

public final class CoreApi {

    /** A user: a guest or a registered login name with its password, and a role per interest. */
    static final class Account {
        long uid;
        String loginName;
        String password;
        String token;
        boolean guest;
        final List<Long> roleIds = new ArrayList<Long>();
        long lastUsedRole;
    }

    static final AtomicLong ids = new AtomicLong(1000);
    static final Map<String, Account> byName = new ConcurrentHashMap<String, Account>();
    static final Map<String, Account> byToken = new ConcurrentHashMap<String, Account>();
    static final Map<Long, Account> byUid = new ConcurrentHashMap<Long, Account>();
    /** Roles by id, in the JSON shape of the app's UserRole. */
    static final Map<Long, Map<String, Object>> roles = new ConcurrentHashMap<Long, Map<String, Object>>();
    /** Friends and followed roles of each role. */
    static final Map<Long, Set<Long>> friends = new ConcurrentHashMap<Long, Set<Long>>();
    static final Map<Long, Set<Long>> follows = new ConcurrentHashMap<Long, Set<Long>>();
    /** The last verification code sent to each phone number (the SMS outbox). */
    static final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    private static final Random random = new Random();
    /** Where the stand-in serves the avatar that the backend gives a role made without one. */
    static final String DEFAULT_AVATAR = "/avatars/default.png";

    private CoreApi() {
    }

    public static void register() throws Exception {
        // The default avatar: a plain 48x48 PNG of one colour.
        BufferedImage avatar = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                avatar.setRGB(x, y, 0x4A90D9);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(avatar, "png", png);
        AppServer.objects.put(DEFAULT_AVATAR, png.toByteArray());
        route("POST", "/v1/registerV2/login/guest", call -> login(guest()));
        route("POST", "/v1/registerV2/login", call -> {
            Account account = byName.get(call.param("loginName"));
            if (account == null) {
                return fail("4", "5", "帐号不存在");
            }
            if (!account.password.equals(password(call, "passWord"))) {
                return fail("4", "password_error", "密码错误");
            }
            return login(account);
        });
        route("POST", "/v1/registerV2/create_user", call -> createUser(call.param("loginName"), password(call, "password")));
        route("POST", "/v1/registerV2/send_code", call -> sendCode(call.param("loginName")));
        route("POST", "/v1/registerV2/create_user/code", call -> {
            if (!checkCode(call.param("loginName"), call.param("verifyCode"))) {
                return fail("4", "verify_code_error", "验证码错误");
            }
            return createUser(call.param("loginName"), password(call, "password"));
        });
        route("POST", "/v1/registerV2/create_user/three", call -> {
            Account account = byName.get(call.param("loginName"));
            if (account == null) {
                account = newAccount(call.param("loginName"), password(call, "password"), false);
            }
            return login(account);
        });
        route("POST", "/v1/forgetV2/send_code", call -> byName.containsKey(call.param("loginName"))
                ? sendCode(call.param("loginName")) : fail("4", "5", "帐号不存在"));
        route("POST", "/v1/forgetV2/reset", call -> {
            Account account = byName.get(call.param("mobile"));
            if (account == null) {
                return fail("4", "5", "帐号不存在");
            }
            if (!checkCode(call.param("mobile"), call.param("verifyCode"))) {
                return fail("4", "verify_code_error", "验证码错误");
            }
            account.password = password(call, "password");
            return ok();
        });
        route("POST", "/v1/users/bind_phone/send_code", call -> byName.containsKey(call.param("mobile"))
                ? fail("4", "login_name_not_unique", "该手机号已被绑定") : sendCode(call.param("mobile")));
        route("POST", "/v1/users/bind_phone", call -> {
            Account account = user(call);
            String phone = call.param("loginName");
            if (account == null) {
                return needLogin();
            }
            if (!checkCode(phone, call.param("verifyCode"))) {
                return fail("4", "verify_code_error", "验证码错误");
            }
            byName.remove(account.loginName);
            account.loginName = phone;
            account.password = password(call, "passWord");
            account.guest = false;
            for (long id : account.roleIds) {
                roles.get(id).put("flag", memberFlag((Long) roles.get(id).get("interest_id")));
            }
            byName.put(phone, account);
            return ok();
        });
        route("POST", "/v1/users/accounts/get", call -> {
            Account account = user(call);
            if (account == null) {
                return needLogin();
            }
            // Type 1 is a phone, 2 an e-mail; a guest's account has no login name of its own (0).
            List<Object> accounts = new ArrayList<Object>();
            accounts.add(map("id", account.uid, "uid", account.uid, "loginName", account.guest ? null : account.loginName,
                    "accountType", account.guest ? "0" : account.loginName.matches("\\d{11}") ? "1" : "2"));
            return ok("accounts", accounts);
        });
        AppServer.Handler createRole = call -> {
            Account account = user(call);
            if (account == null) {
                return needLogin();
            }
            for (String iid : call.param("interestIds").split(",")) {
                if (!iid.trim().isEmpty() && roleIn(account, Long.parseLong(iid.trim())) == null) {
                    newRole(account, Long.parseLong(iid.trim()), call.param("nickname"),
                            (int) call.longParam("sex", 0), call.param("imgPath"));
                }
            }
            return ok("roles_list", rolesOf(account), "avatars", avatars(account));
        };
        route("POST", "/v1/rolesV2/create", createRole);
        route("POST", "/v1/interest/join", createRole);
        route("GET", "/v1/config/getV2", call -> {
            JsonObject config = JsonParser.parseString(AppServer.data("config.json")).getAsJsonObject();
            long timestamp = config.get("timestamp").getAsLong();
            return ok("isUpdate", call.longParam("timestamp", 0) < timestamp, "timestamp", timestamp,
                    "confMapJsonStr", config.get("confMap").toString());
        });
        route("POST", "/v1/interest/get/id", call -> {
            JsonObject interest = interest(call.longParam("interestId", 0));
            return interest == null ? fail("4", "not_found", "社团不存在") : ok("interest", interest);
        });
        route("GET", "/v1/friends/all", call -> {
            List<Object> list = new ArrayList<Object>();
            for (long id : set(friends, call.longParam("rid", 0))) {
                list.add(map("add_time", 0L, "role", roles.get(id), "source", 0));
            }
            return ok("friends", list);
        });
        route("POST", "/v1/friendships/create", call -> {
            // The follower is the current role (baseRoleId), the followed one is rid.
            long follower = call.longParam("baseRoleId", 0);
            long target = call.longParam("rid", 0);
            set(follows, follower).add(target);
            return ok("isFriend", set(follows, target).contains(follower));
        });
        route("POST", "/v1/friendships/destroy", call -> {
            set(follows, call.longParam("baseRoleId", 0)).remove(call.longParam("rid", 0));
            return ok();
        });
        route("GET", "/v1/roles/profile", call -> {
            Map<String, Object> role = roles.get(call.longParam("rid", 0));
            // The clubs of a profile are always an empty list here.
            return role == null ? fail("4", "not_found", "用户不存在") : ok("roles", role, "clubs", new ArrayList<Object>());
        });
        route("POST", "/v1/roles/background/update", call -> {
            Map<String, Object> role = roles.get(call.longParam("rid", 0));
            if (role == null) {
                return fail("4", "not_found", "用户不存在");
            }
            role.put("background_img_path", call.param("backgroundImgPath"));
            return ok();
        });
        // Remarks always come back as an empty list, whatever the request carries.
        route("POST", "/v1/remarks/get", call -> ok("remarks", new ArrayList<Object>()));
        // No app update is ever offered here: the answer is always false and the request's
        // parameters are ignored.
        route("POST", "/v1/app/version/check", call -> ok("isUpdate", false));
        // Feedback is only checked for being non-empty and is then dropped; nothing is stored.
        route("POST", "/v1/feedback/add", call -> call.param("content").isEmpty() ? fail("4", "empty", "请输入您的意见") : ok());
        // A report names its item under the key "" (the app's form key).
        route("POST", "/v1/inform/add", call -> call.param("").isEmpty() ? fail("4", "invalid", "举报的内容不存在") : ok());
        route("POST", "/v1/users/role/scan_id", call -> {
            Map<String, Object> role = roles.get(call.longParam("rid", 0));
            if (role == null) {
                return fail("4", "not_found", "用户不存在");
            }
            Map<String, Object> info = new java.util.LinkedHashMap<String, Object>(role);
            info.remove("interest");
            info.put("friend_type", friendType(user(call), role));
            return ok("roleScanInfo", info);
        });
        // Check-in only tests that the role exists and records nothing, so repeated check-ins all
        // succeed alike.
        route("POST", "/v1/activity/checkIn", call -> roles.containsKey(call.longParam("rid", 0))
                ? ok() : fail("4", "not_found", "用户不存在"));
        // Likes: keyPoint names the liked item; the role that likes is rid (or the current role).
        route("POST", "/api/praise", call -> {
            Map<Long, Long> likers = likes(call.param("keyPoint"));
            long rid = call.longParam("rid", call.longParam("baseRoleId", 0));
            if (likers.remove(rid) == null) {
                likers.put(rid, System.currentTimeMillis());
            }
            return ok();
        });
        route("POST", "/api/praise/getList", call -> {
            Map<Long, Long> likers = likes(call.param("keyPoint"));
            List<Object> page = new ArrayList<Object>();
            int from = (int) Math.max(0, (call.longParam("pageNum", 1) - 1) * 10);
            List<Long> ids = new ArrayList<Long>(likers.keySet());
            java.util.Collections.reverse(ids);
            for (long rid : ids.subList(Math.min(from, ids.size()), Math.min(from + 10, ids.size()))) {
                Map<String, Object> role = roles.get(rid);
                page.add(map("id", rid, "name", role == null ? "" : role.get("nickname"),
                        "imgPath", role == null ? "" : role.get("img_path"), "praiseTime", likers.get(rid),
                        "iid", role == null ? 0 : role.get("interest_id"),
                        "iname", role == null ? "" : role.get("interest_name"), "sex", role == null ? 0 : role.get("sex")));
            }
            return ok("num", likers.size(), "praiseInfos", page,
                    "isPraise", likers.containsKey(call.longParam("baseRoleId", 0)));
        });
        // Favourites of the current user.
        route("POST", "/v1/collect/add", call -> {
            Account account = user(call);
            if (account == null) {
                return needLogin();
            }
            long id = ids.incrementAndGet();
            collects.put(id, map("collect_id", id, "collect_time", System.currentTimeMillis(), "uid", account.uid,
                    "content", call.param("collectContent"), "creator_id", call.longParam("collectCreatorId", 0),
                    "interest_id", call.longParam("iid", 0), "type", call.longParam("type", 0),
                    "uniqKey", call.param("uniqKey")));
            return ok("collect_id", id);
        });
        route("POST", "/v1/collect/del", call -> {
            Account account = user(call);
            Map<String, Object> collect = collects.get(call.longParam("collectId", 0));
            if (account == null || collect == null || !collect.get("uid").equals(account.uid)) {
                return fail("4", "not_found", "收藏不存在");
            }
            collects.remove(call.longParam("collectId", 0));
            return ok();
        });
        route("POST", "/v1/collect/get", call -> {
            Account account = user(call);
            if (account == null) {
                return needLogin();
            }
            long before = call.longParam("beforeThisTime", 0);
            List<Object> list = new ArrayList<Object>();
            for (Map<String, Object> collect : collects.values()) {
                if (collect.get("uid").equals(account.uid) && (before <= 0 || (Long) collect.get("collect_time") < before)) {
                    list.add(collect);
                }
            }
            java.util.Collections.reverse(list);
            return ok("collects", list);
        });
        // Search: the hot words are operators' (config.json); the items are what modules publish
        // into searchables (type, id, title, desc, img, iid, iname, createTime, typeName, nickName).
        route("POST", "/v1/search/words/hot", call -> {
            JsonArray words = JsonParser.parseString(AppServer.data("config.json")).getAsJsonObject().getAsJsonArray("hotWords");
            return ok("ret", words, "ret1", words);
        });
        route("POST", "/v1/search/activity/hot", call -> {
            List<Object> newest = new ArrayList<Object>(searchables);
            java.util.Collections.reverse(newest);
            return ok("objs", newest.subList(0, Math.min(10, newest.size())));
        });
        route("POST", "/v1/search/activity/search", call -> {
            List<Object> found = new ArrayList<Object>();
            for (Map<String, Object> item : searchables) {
                if (String.valueOf(item.get("title")).contains(call.param("queryKey"))) {
                    found.add(item);
                }
            }
            // The app shows the results grouped by type.
            found.sort(java.util.Comparator.comparingInt(item -> (Integer) ((Map<?, ?>) item).get("type")));
            return ok("objs", found);
        });
        // The web pages the app opens (help, agreement, shares): a plain page naming what it is.
        route("GET", "/app/page", call -> "<html><head><meta charset=\"utf-8\"><title>" + call.param("pid")
                + "</title></head><body><h1>" + call.param("pid") + "</h1><p>" + call.params + "</p></body></html>");
        // STS key for uploads to the OSS stand-in; this answer is plain JSON, no envelope.
        route("POST", "/cloud/key/get/app", call -> map("accessKeyId", "stand-in", "accessKeySecret",
                UUID.randomUUID().toString(), "securityToken", UUID.randomUUID().toString(),
                "expiration", "2099-01-01T00:00:00Z"));
        // The SMS outbox: the code last sent to a number, as a person would read it on the phone.
        route("GET", "/stub/sms", call -> ok("code", codes.get(call.param("mobile"))));
    }

    /** What the search finds, added by the modules that publish it. */
    public static final List<Map<String, Object>> searchables = new java.util.concurrent.CopyOnWriteArrayList<Map<String, Object>>();

    /**
     * The name that the interest gives the module of a search type, as the app labels its results:
     * search types 1 to 3 (activities, meets, notes) are module types 9 to 11.
     */
    static String typeName(long iid, int type) throws Exception {
        for (JsonElement config : JsonParser.parseString(AppServer.data("config.json")).getAsJsonObject()
                .getAsJsonObject("confMap").getAsJsonArray("3")) {
            for (JsonElement module : config.getAsJsonObject().getAsJsonArray("modules")) {
                if (config.getAsJsonObject().get("iid").getAsLong() == iid
                        && module.getAsJsonObject().get("moduleType").getAsInt() == 8 + type) {
                    return module.getAsJsonObject().get("moduleName").getAsString();
                }
            }
        }
        return "";
    }

    /** Likers (role id to time) of each liked item, by keyPoint. */
    static final Map<String, Map<Long, Long>> praises = new ConcurrentHashMap<String, Map<Long, Long>>();
    static final Map<Long, Map<String, Object>> collects = new java.util.concurrent.ConcurrentSkipListMap<Long, Map<String, Object>>();

    static Map<Long, Long> likes(String keyPoint) {
        return praises.computeIfAbsent(keyPoint, k -> java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<Long, Long>()));
    }

    /**
     * How the viewer stands to a scanned role: 2 friends already, 4 not in its interest yet (join
     * first), 1 a stranger to ask.
     */
    private static int friendType(Account viewer, Map<String, Object> role) {
        if (viewer == null || roleIn(viewer, (Long) role.get("interest_id")) == null) {
            return 4;
        }
        long mine = (Long) roleIn(viewer, (Long) role.get("interest_id")).get("id");
        return set(friends, mine).contains((Long) role.get("id")) || mine == (Long) role.get("id") ? 2 : 1;
    }

    /** The keys that the app's screens encrypt a password with. */
    private static final String[] PASSWORD_KEYS = {"YOUR_PASSWORD_KEY", "YOUR_AES_KEY_16B"};

    /**
     * The password that a form carries, read as the backend reads it: the login screens send
     * "loginName&FINGER&password" AES-encrypted (the app's util.AesUtil, under one of two keys),
     * the screens with a verification code send it as typed.
     */
    static String password(AppServer.Call call, String name) {
        String value = call.param(name);
        for (String key : PASSWORD_KEYS) {
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
                String plain = new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
                int at = plain.indexOf("&FINGER&");
                if (at >= 0) {
                    return plain.substring(at + "&FINGER&".length());
                }
            } catch (Exception e) {
                // Not encrypted under this key.
            }
        }
        return value;
    }

    static Map<String, Object> needLogin() {
        return fail("2", "need_login", "请先登录");
    }

    static Account user(AppServer.Call call) {
        String token = call.token();
        return token == null ? null : byToken.get(token);
    }

    private static Account guest() throws Exception {
        Account account = newAccount("guest" + ids.incrementAndGet(), UUID.randomUUID().toString(), true);
        newRole(account, defaultInterest(), "游客" + account.uid, 0, "");
        return account;
    }

    private static Account newAccount(String loginName, String password, boolean guest) {
        Account account = new Account();
        account.uid = ids.incrementAndGet();
        account.loginName = loginName;
        account.password = password;
        account.guest = guest;
        account.token = UUID.randomUUID().toString();
        byName.put(loginName, account);
        byToken.put(account.token, account);
        byUid.put(account.uid, account);
        return account;
    }

    private static Object createUser(String loginName, String password) {
        if (loginName.isEmpty() || password.isEmpty()) {
            return fail("4", "invalid", "请输入账号和密码");
        }
        if (byName.containsKey(loginName)) {
            return fail("4", "login_name_not_unique", "该账号已注册");
        }
        Account account = newAccount(loginName, password, false);
        return ok("token", account.token, "uid", account.uid, "login_name", loginName, "discoverType", 1);
    }

    private static Object sendCode(String phone) {
        if (!phone.matches("\\d{11}")) {
            return fail("4", "invalid_mobile", "手机号码格式有问题");
        }
        // The four-digit code (1000 to 9999) only goes into codes and to standard output. Nothing
        // is sent by SMS, so a test reads the code back through /stub/sms.
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(phone, code);
        System.out.println("[app server] SMS to " + phone + ": 验证码 " + code);
        return ok("stauts", 1, "message", "验证码已发送");
    }

    private static boolean checkCode(String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone));
    }

    /** The login answer: token, roles and avatars. */
    private static Object login(Account account) throws Exception {
        Map<String, Object> current = roles.get(account.lastUsedRole);
        long iid = current == null ? defaultInterest() : (Long) current.get("interest_id");
        JsonObject interest = interest(iid);
        return ok("access_token", account.token, "uid", account.uid, "loginName", account.loginName,
                "iid", iid, "iname", interest == null ? "" : interest.get("iname").getAsString(), "discoverType", 1,
                "last_used_role", account.lastUsedRole, "roles", rolesOf(account), "avatars", avatars(account));
    }

    private static Map<String, Object> roleIn(Account account, long iid) {
        for (long id : account.roleIds) {
            if (iid == (Long) roles.get(id).get("interest_id")) {
                return roles.get(id);
            }
        }
        return null;
    }

    private static void newRole(Account account, long iid, String nickname, int sex, String imgPath) throws Exception {
        long id = ids.incrementAndGet();
        JsonObject interest = interest(iid);
        if (imgPath.isEmpty()) {
            imgPath = System.getProperty(AppServer.PROPERTY) + DEFAULT_AVATAR;
        }
        Map<String, Object> role = map("id", id, "uid", account.uid, "nickname", nickname, "img_path", imgPath,
                "sex", sex, "type", 0, "status", 0, "level", 1, "role_public", true,
                "interest_id", iid, "interest_name", interest == null ? "" : interest.get("iname").getAsString(),
                "interest", interest, "flag", account.guest ? 0L : memberFlag(iid));
        roles.put(id, role);
        account.roleIds.add(id);
        account.lastUsedRole = id;
    }

    private static List<Object> rolesOf(Account account) {
        List<Object> list = new ArrayList<Object>();
        for (long id : account.roleIds) {
            list.add(roles.get(id));
        }
        return list;
    }

    private static List<Object> avatars(Account account) {
        List<Object> list = new ArrayList<Object>();
        for (long id : account.roleIds) {
            Map<String, Object> role = roles.get(id);
            list.add(map("id", id, "uid", account.uid, "interest_id", role.get("interest_id"),
                    "nickname", role.get("nickname"), "img_path", role.get("img_path")));
        }
        return list;
    }

    /** The interest with this id from config.json, in the JSON shape of the app's Interest. */
    static JsonObject interest(long iid) throws Exception {
        JsonArray interests = JsonParser.parseString(AppServer.data("config.json")).getAsJsonObject()
                .getAsJsonObject("confMap").getAsJsonArray("1");
        for (JsonElement element : interests) {
            JsonObject interest = element.getAsJsonObject();
            if (interest.get("id").getAsLong() == iid) {
                interest.addProperty("iid", iid);
                // The interest's modules ride along in the names a role's interest gives them.
                for (JsonElement config : JsonParser.parseString(AppServer.data("config.json")).getAsJsonObject()
                        .getAsJsonObject("confMap").getAsJsonArray("3")) {
                    if (config.getAsJsonObject().get("iid").getAsLong() == iid) {
                        JsonArray modules = new JsonArray();
                        for (JsonElement m : config.getAsJsonObject().getAsJsonArray("modules")) {
                            JsonObject module = m.getAsJsonObject().deepCopy();
                            module.add("module_id", module.remove("id"));
                            module.add("module_type", module.remove("moduleType"));
                            module.add("module_name", module.remove("moduleName"));
                            modules.add(module);
                        }
                        interest.add("modules", modules);
                    }
                }
                return interest;
            }
        }
        return null;
    }

    /**
     * The role flags (bits: 2 simple activity, 3 meet, 4 live broadcast) that the operators grant
     * a registered member's role in this interest ("memberFlags" of config.json); guests get none.
     */
    private static long memberFlag(long iid) throws Exception {
        JsonElement flag = JsonParser.parseString(AppServer.data("config.json")).getAsJsonObject()
                .getAsJsonObject("memberFlags").get(String.valueOf(iid));
        return flag == null ? 0L : flag.getAsLong();
    }

    private static long defaultInterest() throws Exception {
        return JsonParser.parseString(AppServer.data("config.json")).getAsJsonObject()
                .getAsJsonObject("confMap").getAsJsonArray("1").get(0).getAsJsonObject().get("id").getAsLong();
    }

    static Set<Long> set(Map<Long, Set<Long>> sets, long key) {
        Set<Long> set = sets.get(key);
        if (set == null) {
            set = java.util.Collections.synchronizedSet(new LinkedHashSet<Long>());
            sets.put(key, set);
        }
        return set;
    }
}
