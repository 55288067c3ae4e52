package com.zenvolio.app.config;

import java.net.URI;

/**
 * Every address the app talks to. All of them come from one setting, the system property
 * {@value #SERVER_PROPERTY} (scheme, host and port, no trailing slash), read once when this class
 * loads; without it the app talks to a server on this machine at {@value #DEFAULT_SERVER}.
 * The bases are that server itself; the other constants are a base plus a path, and the formats
 * take their values through String.format.
 */
public class ApiUrls {

    /** Name of the system property that gives the server, e.g. "http://127.0.0.1:8080". */
    public static final String SERVER_PROPERTY = "app.server";

    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080";

    /** The one server every base below stands for. */
    private static final String server = trimSlash(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER));

    private static String trimSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    // Bases: the requests append their paths ("/v1/...", "/shop/...", "/app/page?pid=...").
    public static final String baseUrl = server;
    public static final String BASE_URL = server;
    public static final String API_BASE_URL = server;
    public static final String VIDEO_API_BASE_URL = server;
    /** Live and recorded streams: "/m3u8/{roomNo}_index.m3u8" and "_vod.m3u8". */
    public static final String VIDEO_BASE_URL = server;
    public static final String chatBaseUrl = server;
    public static final String outdoors = server;
    public static final String SHOP_API_URL = server;
    public static final String PAY_API_URL = server;
    public static final String ORDER_BASE_URL = server;
    public static final String BNB_BASE_URL = server;
    public static final String WEB_BASE_URL = server;
    public static final String h5Host = server;
    /** Where "/down.html" offers the app for download. */
    public static final String downloadUrl = server;
    /** Endpoint of the object storage (OSS) that images, voice and video are uploaded to. */
    public static final String OSS_ENDPOINT = server;
    /** Host name of the chat socket (the port is the chat service's own). */
    public static final String socketHost = URI.create(server).getHost();

    // Account: guest login, register, login, passwords and phone binding.
    public static final String GUEST_LOGIN_URL = BASE_URL + "/v1/registerV2/login/guest";
    public static final String REGISTER_V2_LOGIN = BASE_URL + "/v1/registerV2/login";
    public static final String REGISTER_V2_CREATE_USER = BASE_URL + "/v1/registerV2/create_user";
    /** Account made from a third-party (Weibo, WeChat, QQ) login. */
    public static final String REGISTER_THIRD_PARTY_URL = BASE_URL + "/v1/registerV2/create_user/three";
    /** Registration with a verification code: send the code, then create the user with it. */
    public static final String REGISTER_SEND_CODE_URL = BASE_URL + "/v1/registerV2/send_code";
    public static final String REGISTER_CREATE_USER_URL = BASE_URL + "/v1/registerV2/create_user/code";
    public static final String FORGET_PWD_SEND_CODE_URL = BASE_URL + "/v1/forgetV2/send_code";
    public static final String FORGET_PWD_RESET_URL = BASE_URL + "/v1/forgetV2/reset";
    public static final String BIND_PHONE_SEND_CODE_URL = BASE_URL + "/v1/users/bind_phone/send_code";
    public static final String BIND_PHONE_URL = BASE_URL + "/v1/users/bind_phone";
    public static final String USERS_ACCOUNTS_GET_URL = BASE_URL + "/v1/users/accounts/get";

    // Roles, interests and check-in.
    public static final String ROLES_V2_CREATE_URL = BASE_URL + "/v1/rolesV2/create";
    public static final String USERS_ROLE_SCAN_ID_URL = BASE_URL + "/v1/users/role/scan_id";
    public static final String UPDATE_BACKGROUND_URL = BASE_URL + "/v1/roles/background/update";
    public static final String INTEREST_GET_ID_URL = baseUrl + "/v1/interest/get/id";
    public static final String INTEREST_GET_TAGS_WITH_ROLE_PROFILE = baseUrl + "/v1/interest/interest/get/tags/with/role/v2";
    public static final String JOIN_INTEREST = baseUrl + "/v1/interest/join";
    public static final String CHECK_IN_URL = baseUrl + "/v1/activity/checkIn";
    public static final String URL_RECOMMEND_USERS = baseUrl + "/v1/roles/recommend/list";
    public static final String URL_ROLE_REMARK = baseUrl + "/v1/remarks/update";
    public static final String REMARKS_GET_URL = baseUrl + "/v1/remarks/get";

    // Following: the same two calls under the names their callers use.
    public static final String FRIENDSHIPS_CREATE_URL = baseUrl + "/v1/friendships/create";
    public static final String FRIENDSHIPS_DESTROY_URL = baseUrl + "/v1/friendships/destroy";
    public static final String FRIENDSHIP_CREATE_URL = FRIENDSHIPS_CREATE_URL;
    public static final String FOLLOW_URL = FRIENDSHIPS_CREATE_URL;
    public static final String CANCEL_FOLLOW_URL = FRIENDSHIPS_DESTROY_URL;
    public static final String UNFOLLOW_URL = FRIENDSHIPS_DESTROY_URL;

    // App: version, feedback, reports, likes, search.
    public static final String APP_VERSION_CHECK_URL = BASE_URL + "/v1/app/version/check";
    public static final String FEEDBACK_URL = BASE_URL + "/v1/feedback/add";
    public static final String INFORM_URL = BASE_URL + "/v1/inform/add";
    public static final String PRAISE_LIST_URL = BASE_URL + "/api/praise/getList";
    public static final String searchUrl = baseUrl + "/v1/search/activity/search";
    public static final String searchWordsUrl = baseUrl + "/v1/search/words/hot";
    public static final String hotWordsUrl = searchWordsUrl;
    public static final String searchHotActivityUrl = baseUrl + "/v1/search/activity/hot";

    // Feed, news and clubs.
    public static final String FEED_SUBJECT_LIST = BASE_URL + "/v1/feeds/subject/list";
    public static final String FEED_SUBJECT_TIMELINE = BASE_URL + "/v1/feeds/subject_timeline";
    public static final String FEED_DELETE = BASE_URL + "/v1/feeds/destroy";
    public static final String INFORMATION_LIST_URL = baseUrl + "/v1/information/list";
    public static final String CLUBS_PROFILE_URL = baseUrl + "/v1/clubs/profile";
    public static final String RECOMMEND_CLUBS_URL = baseUrl + "/v1/clubs/recommend/list";
    public static final String quitClubUrl = baseUrl + "/v1/clubs/quit";
    public static final String setIntoTypeUrl = baseUrl + "/v1/clubs/intoType/set";
    public static final String clubsTypeGetUrl = baseUrl + "/v1/clubs/intoType/get";

    // Outdoor activities and their members.
    public static final String JOIN_ACTIVITY_URL = baseUrl + "/v1/activity/join";
    public static final String ACTIVITY_CONTACT_LIST_URL = baseUrl + "/v1/activity/contact/list";
    public static final String ADD_ACTIVITY_MEMBER_URL = baseUrl + "/v1/activity/contact/add";
    public static final String UPDATE_ACTIVITY_MEMBER_URL = baseUrl + "/v1/activity/contact/update";
    public static final String ACTIVITY_JOINED_MEMBERS = baseUrl + "/v1/activity/joined/members";
    public static final String ACTIVITY_CANCEL_JOIN = baseUrl + "/v1/activity/join/cancel";
    public static final String SIMPLE_ACTIVITY_JOINED_MEMBERS = outdoors + "/v1/simpleAct/joined/members";
    public static final String SIMPLE_ACTIVITY_CANCEL_JOIN = outdoors + "/v1/simpleAct/join/cancel";
    public static final String simpleActJoinListUrl = outdoors + "/v1/simpleAct/getJoinList";

    // Orders and payment.
    public static final String ORDER_CONFIRM_URL = ORDER_BASE_URL + "/v1/order/confirm";
    public static final String orderConfirmUrl = ORDER_CONFIRM_URL;
    public static final String PAY_ORDER_CREATE_URL = ORDER_BASE_URL + "/v1/order/create";
    public static final String payOrderCreateUrl = PAY_ORDER_CREATE_URL;
    public static final String WE_CHAT_PAY_ORDER_URL = PAY_API_URL + "/api/order.wechat.pay";
    public static final String ALI_PAY_ORDER_URL = PAY_API_URL + "/api/order.alipay.pay";
    public static final String BNB_LIST_URL = BNB_BASE_URL + "/v1/bnb/getList";

    // Shop.
    public static final String HOME_PAGE_URL = SHOP_API_URL + "/shop/homepage/get";
    public static final String HOME_GOODS_URL = SHOP_API_URL + "/shop/homepage/goods";
    public static final String ORDER_NUM_URL = SHOP_API_URL + "/shop/indent/num";
    public static final String SEARCH_GOODS_URL = SHOP_API_URL + "/shop/goods/search";
    public static final String SEARCH_GOODS_TYPE_URL = SHOP_API_URL + "/shop/goods/type/list";
    public static final String GOODS_LIST_URL = SHOP_API_URL + "/shop/goods/list";
    public static final String GOODS_HOT_KEYS_URL = SHOP_API_URL + "/shop/goods/hotKeys";
    public static final String GOODS_ADD_STORE_URL = SHOP_API_URL + "/shop/store/goods/add";
    public static final String GOODS_DEL_STORE_URL = SHOP_API_URL + "/shop/store/goods/delete";
    public static final String PANIC_BUYING_URL = SHOP_API_URL + "/shop/goods/panicBuying";
    public static final String GROUP_BUYING_URL = SHOP_API_URL + "/shop/goods/groupBuying";
    public static final String APPLY_INFO_GET_URL = SHOP_API_URL + "/shop/distributor/apply/get";
    public static final String APPLY_INFO_SUBMIT_URL = SHOP_API_URL + "/shop/distributor/apply/submit";

    // Web pages; the callers append "&name=value" parameters.
    public static final String PROHIBIT_URL = WEB_BASE_URL + "/app/page?pid=prohibit";
    public static final String HELP_URL = WEB_BASE_URL + "/app/page?pid=help";
    public static final String USER_AGREEMENT_URL = WEB_BASE_URL + "/app/page?pid=agreement";
    public static final String GROUP_BUY_SHARE_URL = WEB_BASE_URL + "/app/page?pid=groupbuy";
    public static final String feedShareUrl = WEB_BASE_URL + "/app/page?pid=feed";
    public static final String roomUrl = WEB_BASE_URL + "/app/page?pid=live";
    /** Takes the club id and the viewer's role id. */
    public static final String roleUrlFormat = WEB_BASE_URL + "/app/page?pid=role&id=%s&rid=%s";
    /** Takes the note id. */
    public static final String noteUrlFormat = baseUrl + "/site/app/note/index.html?id=%s";
    /** Takes the activity id. */
    public static final String activityUrlFormat = baseUrl + "/site/app/activity/index.html?id=%s";
    /** QR code content: takes the channel, the company interest id and the code's JSON ("info", read by the scanner). */
    public static final String QR_CODE_URL_FORMAT = WEB_BASE_URL + "/app/page?pid=qrcode&channel=%s&cid=%s&info=%s";
    public static final String QRCODE_PAGE_URL = QR_CODE_URL_FORMAT;
}
