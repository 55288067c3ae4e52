/*
 * Part of the app's backend stand-in (see AppServer): a role's profile page as the viewer sees it.
 * The follow and friend flags come from the viewer's own role in that interest, and the counts
 * (fans, follows, favourites, posts, circles, received comments) from what the other calls recorded.
 */
package server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.AppServer.fail;
import static server.AppServer.map;
import static server.AppServer.ok;
import static server.AppServer.route;

public final class ProfileApi {

    private ProfileApi() {
    }

    public static void register() {
        route("GET", "/v1/roles/profile", call -> {
            Map<String, Object> role = find(call.longParam("rid", 0), call.param("nickname"), call.longParam("interestId", 0));
            if (role == null) {
                return fail("4", "not_found", "用户不存在");
            }
            long id = (Long) role.get("id");
            long mine = viewerRole(CoreApi.user(call), (Long) role.get("interest_id"));
            Map<String, Object> shown = new LinkedHashMap<String, Object>(role);
            shown.put("is_follow", CoreApi.set(CoreApi.follows, mine).contains(id));
            shown.put("is_follower", CoreApi.set(CoreApi.follows, id).contains(mine));
            shown.put("is_friend", CoreApi.set(CoreApi.friends, mine).contains(id));
            int fans = 0;
            for (Set<Long> followed : CoreApi.follows.values()) {
                fans += followed.contains(id) ? 1 : 0;
            }
            int favorites = 0;
            for (Map<String, Object> collect : CoreApi.collects.values()) {
                favorites += collect.get("uid").equals(role.get("uid")) ? 1 : 0;
            }
            int feeds = 0;
            for (Map<String, Object> feed : FeedApi.feeds) {
                feeds += feed.get("sender_id").equals(id) ? 1 : 0;
            }
            List<?> clubs = (List<?>) answer("/v1/roles/club/list", call, id).get("rolesClubs");
            return ok("roles", shown, "clubs", clubs, "dynamic", map("fans_num", fans,
                    "follow_num", CoreApi.set(CoreApi.follows, id).size(), "favorite_num", favorites,
                    "role_club_Num", clubs.size(), "feed_num", feeds,
                    "comment_num", answer("/v1/component/comment/getbyRid", call, id).get("num")));
        });
    }

    /**
     * What the stand-in answers a GET of this path for the role: the list that a row of the profile
     * opens (its circles, the comments it received).
     */
    private static Map<?, ?> answer(String path, AppServer.Call call, long rid) throws Exception {
        call.params.put("rid", String.valueOf(rid));
        return (Map<?, ?>) AppServer.routeOf("GET", path).handle(call);
    }

    /** By id; with none, by nickname within the interest (a page opened by name only). */
    private static Map<String, Object> find(long rid, String nickname, long interestId) {
        if (rid > 0) {
            return CoreApi.roles.get(rid);
        }
        for (Map<String, Object> role : CoreApi.roles.values()) {
            if (role.get("nickname").equals(nickname) && (Long) role.get("interest_id") == interestId) {
                return role;
            }
        }
        return null;
    }

    /** The viewer's role in the interest, 0 for none. */
    private static long viewerRole(CoreApi.Account viewer, long interestId) {
        if (viewer != null) {
            for (long id : viewer.roleIds) {
                if ((Long) CoreApi.roles.get(id).get("interest_id") == interestId) {
                    return id;
                }
            }
        }
        return 0;
    }
}
