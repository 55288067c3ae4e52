package com.zenvolio.app.network.websocket.protocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chat socket's frames, one JSON text frame each:
 * <ul>
 * <li>a request, client to server: {"id": 7, "route": "sendMessage", "body": {...}};</li>
 * <li>its reply, with the same id: {"id": 7, "body": {"code": 200, ...}};</li>
 * <li>a push, server to client, with id 0: {"id": 0, "route": "onData", "body": {...}}.</li>
 * </ul>
 * Every reply body carries "code": 200 for done, 403 for a token the server refuses (or no sign-in
 * yet), 3005 for a channel that does not exist, 3007 for a user who is not (or no longer) a member
 * of the channel, 3009 for a one-to-one chat between roles that are not friends.
 */
public class MetallicaMessage {

    /** Signs in after the socket opens: {"uid", "token"}; the reply goes to OnConnectedHandler. */
    public static final String ROUTE_CONNECT = "connect";
    public static final String ROUTE_SEND_MESSAGE = "sendMessage";
    public static final String ROUTE_UPDATE_READ_FLAG = "updateReadFlag";
    public static final String ROUTE_KICK_CHANNEL = "kickChannel";
    public static final String ROUTE_UPDATE_CHANNEL_INFO = "updateChannelInfo";
    public static final String ROUTE_GET_CHANNEL_INFO = "getChannelInfo";
    public static final String ROUTE_ADD_MEMBERS = "addMembersToChannel";
    public static final String ROUTE_CREATE_GROUP = "createGroupChannel";
    /** Push of a chat (flag 1) or system (flag 2) message. */
    public static final String PUSH_DATA = "onData";
    /** Push telling that the same user connected elsewhere; the server then closes this socket. */
    public static final String PUSH_KICK = "onKick";

    /**
     * One frame: a request, a reply or a push.
     */
    public static class Message {
        /** Matches a reply to its request; 0 for a push. */
        private final int id;
        /** What a request asks or a push tells; null in a reply. */
        private final String route;
        private final JSONObject body;

        public Message(int id, String route, JSONObject body) {
            this.id = id;
            this.route = route;
            this.body = body;
        }

        /**
         * Reads a frame as the server sent it; a frame without a body gets an empty one.
         */
        public static Message decode(String text) throws JSONException {
            JSONObject frame = new JSONObject(text);
            JSONObject body = frame.optJSONObject("body");
            return new Message(frame.optInt("id"), frame.optString("route", null),
                    body == null ? new JSONObject() : body);
        }

        public String encode() {
            try {
                return new JSONObject().put("id", id).put("route", route).put("body", body).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        public int getId() {
            return id;
        }

        public String getRoute() {
            return route;
        }

        public JSONObject getBodyJson() {
            return body;
        }
    }
}
