/*
 * Stand-in for the app's chat server, which cannot be had: a small WebSocket server
 * (Java-WebSocket) on a loopback address that speaks the frames of the app's
 * network.websocket.protocol.MetallicaMessage, one JSON text frame each. It keeps channels, their
 * members and each user's unread messages in memory, signs users in with the tokens that the HTTP
 * stand-in (CoreApi) gave them, relays a chat message to the other members of its channel, tells
 * the members of a group of its changes with system messages (flag 2, syscodes 10001 invite,
 * 10002 quit, 10003 rename, 10004 kick), and answers each request with the code that the app
 * handles, computed from what was sent: 200 done; 403 unknown token or not signed in; 3005 no
 * such channel; 3007 not a member; 3009 a one-to-one message between roles that are not friends.
 * A user who signs in again elsewhere kicks the older connection ("onKick", then close).
 *
 * Channels: "CHANNEL_P2P_<rid>-<rid>_<uid>_<uid>" and "CHANNEL_CLUB_<cid>" open on first use
 * (club membership is kept by the HTTP side, so whoever uses a club channel joins it); groups
 * are made by createGroupChannel and get the ids "CHANNEL_GROUP_<n>".
 *
 * Start: ChatSocketServer.listen() listens on 3014, the port the app's ChatService names, at the
 * first loopback address (127.0.0.1, 127.0.0.2, ...) where that port is free, so that other runs on
 * this machine keep theirs; with none free, at a free port of 127.0.0.1. It returns the address,
 * for the HTTP stand-in to serve from (the app takes the chat host from its server's), and leaves
 * the port in the system property "app.chat.port" for tests, whose classes Robolectric loads apart.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ChatSocketServer extends WebSocketServer {

    /** The port the app connects to (ChatService). */
    public static final int PORT = 3014;

    private static ChatSocketServer running;

    /** A channel and its members, each {uid, rid, nick_name, avatar, addTime}. */
    private static final class Channel {
        final String id;
        long iid;
        String name = "";
        String logo = "";
        long master;
        final List<JsonObject> members = new ArrayList<JsonObject>();

        Channel(String id) {
            this.id = id;
        }
    }

    private final Map<String, Channel> channels = new HashMap<String, Channel>();
    /** The signed-in connection of each user id. */
    private final Map<Long, WebSocket> online = new HashMap<Long, WebSocket>();
    /** Messages kept for each user id until read (updateReadFlag), by message id. */
    private final Map<Long, Map<Long, JsonObject>> unread = new HashMap<Long, Map<Long, JsonObject>>();
    private long messageIds;
    private int groupIds;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile boolean failed;

    private ChatSocketServer(String host, int port) {
        super(new InetSocketAddress(host, port));
        setReuseAddr(true);
        setDaemon(true);
    }

    /** Starts the server once per JVM and returns its loopback address. */
    public static synchronized String listen() {
        for (int i = 1; running == null && i <= 32; i++) {
            running = bind("127.0.0." + i, PORT);
        }
        if (running == null) {
            running = bind("127.0.0.1", 0);
        }
        System.setProperty("app.chat.port", String.valueOf(running.getPort()));
        return running.getAddress().getHostString();
    }

    private static ChatSocketServer bind(String host, int port) {
        ChatSocketServer server = new ChatSocketServer(host, port);
        server.start();
        try {
            return server.started.await(10, TimeUnit.SECONDS) && !server.failed ? server : null;
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            // The server itself failed, e.g. the port is taken.
            failed = true;
            started.countDown();
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Long uid = conn.getAttachment();
        if (uid != null && online.get(uid) == conn) {
            online.remove(uid);
        }
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String text) {
        JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
        JsonObject body = frame.get("body").isJsonObject() ? frame.getAsJsonObject("body") : new JsonObject();
        String route = frame.get("route").getAsString();
        Long uid = conn.getAttachment();
        JsonObject answer;
        if ("connect".equals(route)) {
            answer = connect(conn, body);
        } else if (uid == null) {
            answer = code(403);
        } else {
            answer = handle(route, uid, body);
        }
        JsonObject reply = new JsonObject();
        reply.add("id", frame.get("id"));
        reply.add("body", answer);
        conn.send(reply.toString());
    }

    private JsonObject connect(WebSocket conn, JsonObject body) {
        long uid = body.get("uid").getAsLong();
        CoreApi.Account account = CoreApi.byToken.get(body.get("token").getAsString());
        if (account == null || account.uid != uid) {
            return code(403);
        }
        WebSocket older = online.put(uid, conn);
        if (older != null && older != conn) {
            push(older, "onKick", new JsonObject());
            older.close();
        }
        conn.setAttachment(uid);
        JsonArray kept = new JsonArray();
        for (JsonObject message : unread(uid).values()) {
            kept.add(message);
        }
        JsonObject answer = code(200);
        answer.add("unReadMsg", kept);
        return answer;
    }

    private JsonObject handle(String route, long uid, JsonObject body) {
        if ("updateReadFlag".equals(route)) {
            for (JsonElement id : body.getAsJsonArray("msgids")) {
                unread(uid).remove(id.getAsLong());
            }
            return code(200);
        }
        if ("createGroupChannel".equals(route)) {
            return createGroup(uid, body);
        }
        boolean send = "sendMessage".equals(route);
        JsonObject content = send ? body.getAsJsonObject("content") : body;
        Channel channel = find(content.get("cid").getAsString());
        if (channel == null) {
            return code(3005);
        }
        if ("getChannelInfo".equals(route)) {
            return info(channel);
        }
        if (send && channel.id.startsWith("CHANNEL_CLUB_") && member(channel, uid) == null) {
            JsonObject joined = new JsonObject();
            joined.addProperty("uid", uid);
            joined.add("rid", content.getAsJsonObject("sender").get("roleID"));
            channel.members.add(joined);
        }
        JsonObject self = member(channel, uid);
        if (self == null) {
            return code(3007);
        }
        if (send) {
            return send(channel, uid, body);
        }
        if ("kickChannel".equals(route)) {
            JsonObject removed = member(channel, body.get("uid").getAsLong());
            if (removed == null) {
                return code(3007);
            }
            JsonObject arguments = new JsonObject();
            if (removed == self) {
                arguments.add("user", removed);
            } else {
                arguments.add("fromUser", self);
                arguments.add("toUser", removed);
            }
            tellMembers(channel, removed == self ? 10002 : 10004, arguments);
            channel.members.remove(removed);
            return code(200);
        }
        if ("updateChannelInfo".equals(route)) {
            channel.name = body.getAsJsonObject("upsert").get("channel_name").getAsString();
            JsonObject arguments = new JsonObject();
            arguments.add("fromUser", self);
            arguments.addProperty("name", channel.name);
            tellMembers(channel, 10003, arguments);
            return code(200);
        }
        if ("addMembersToChannel".equals(route)) {
            JsonArray appended = new JsonArray();
            for (JsonElement element : body.getAsJsonArray("members")) {
                if (member(channel, element.getAsJsonObject().get("uid").getAsLong()) == null) {
                    appended.add(addMember(channel, element.getAsJsonObject()));
                }
            }
            invite(channel, self, appended);
            JsonObject answer = code(200);
            answer.addProperty("cid", channel.id);
            answer.add("append_members", appended);
            answer.addProperty("logo", channel.logo);
            return answer;
        }
        return code(404);
    }

    /** The creator becomes master; the group's logo is the creator's avatar. */
    private JsonObject createGroup(long uid, JsonObject body) {
        Channel channel = new Channel("CHANNEL_GROUP_" + ++groupIds);
        channel.iid = body.get("iid").getAsLong();
        channel.master = uid;
        JsonArray others = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("members")) {
            JsonObject member = addMember(channel, element.getAsJsonObject());
            if (member.get("uid").getAsLong() != uid) {
                others.add(member);
            }
        }
        JsonObject self = member(channel, uid);
        if (self != null && self.has("avatar")) {
            channel.logo = self.get("avatar").getAsString();
        }
        channels.put(channel.id, channel);
        invite(channel, self, others);
        return info(channel);
    }

    /** Code 200 with the channel's id, channel_name, logo, master and members. */
    private static JsonObject info(Channel channel) {
        JsonObject answer = code(200);
        answer.addProperty("id", channel.id);
        answer.addProperty("channel_name", channel.name);
        answer.addProperty("logo", channel.logo);
        answer.addProperty("master", channel.master);
        JsonArray members = new JsonArray();
        for (JsonObject member : channel.members) {
            members.add(member);
        }
        answer.add("members", members);
        return answer;
    }

    /**
     * Keeps the message, with the server's id and date, for every other member and pushes it to
     * those online. A one-to-one message needs the sender's role among the other role's friends.
     */
    private JsonObject send(Channel channel, long uid, JsonObject message) {
        if (channel.id.startsWith("CHANNEL_P2P_")) {
            long rid = message.getAsJsonObject("content").getAsJsonObject("sender").get("roleID").getAsLong();
            String[] rids = channel.id.substring("CHANNEL_P2P_".length()).split("_")[0].split("-");
            long first = Long.parseLong(rids[0]);
            long second = Long.parseLong(rids[1]);
            if (rid != first && rid != second) {
                return code(3007);
            }
            if (!CoreApi.set(CoreApi.friends, rid == first ? second : first).contains(rid)) {
                return code(3009);
            }
        }
        JsonObject kept = message.deepCopy();
        kept.addProperty("flag", 1);
        deliver(channel, uid, kept);
        JsonObject answer = code(200);
        answer.add("id", kept.get("id"));
        answer.add("date", kept.get("date"));
        return answer;
    }

    private void invite(Channel channel, JsonObject from, JsonArray invited) {
        JsonObject arguments = new JsonObject();
        arguments.add("fromUser", from);
        arguments.add("toUsers", invited);
        tellMembers(channel, 10001, arguments);
    }

    /** A system message (flag 2) about the group to all its members. */
    private void tellMembers(Channel channel, int syscode, JsonObject arguments) {
        arguments.addProperty("cid", channel.id);
        arguments.addProperty("iid", channel.iid);
        arguments.addProperty("logo", channel.logo);
        JsonObject content = new JsonObject();
        content.addProperty("syscode", syscode);
        content.add("arguments", arguments);
        JsonObject message = new JsonObject();
        message.addProperty("flag", 2);
        message.add("content", content);
        deliver(channel, 0, message);
    }

    /** Gives the message its id and date, keeps it for each member but sender and pushes it. */
    private void deliver(Channel channel, long sender, JsonObject message) {
        long id = ++messageIds;
        message.addProperty("id", id);
        message.addProperty("date", System.currentTimeMillis());
        for (JsonObject member : channel.members) {
            long uid = member.get("uid").getAsLong();
            if (uid != sender) {
                unread(uid).put(id, message);
                WebSocket conn = online.get(uid);
                if (conn != null && conn.isOpen()) {
                    push(conn, "onData", message);
                }
            }
        }
    }

    /** The channel of this id, opening a one-to-one or club channel on first use; null if none. */
    private Channel find(String cid) {
        Channel channel = channels.get(cid);
        if (channel == null && (cid.startsWith("CHANNEL_P2P_") || cid.startsWith("CHANNEL_CLUB_"))) {
            channel = new Channel(cid);
            if (cid.startsWith("CHANNEL_P2P_")) {
                if (!cid.matches("CHANNEL_P2P_\\d+-\\d+_\\d+_\\d+")) {
                    return null;
                }
                String[] parts = cid.substring("CHANNEL_P2P_".length()).split("_");
                for (int i = 1; i < 3; i++) {
                    JsonObject member = new JsonObject();
                    member.addProperty("uid", Long.parseLong(parts[i]));
                    channel.members.add(member);
                }
            }
            channels.put(cid, channel);
        }
        return channel;
    }

    private static JsonObject member(Channel channel, long uid) {
        for (JsonObject member : channel.members) {
            if (member.get("uid").getAsLong() == uid) {
                return member;
            }
        }
        return null;
    }

    private static JsonObject addMember(Channel channel, JsonObject sent) {
        JsonObject member = sent.deepCopy();
        member.addProperty("addTime", System.currentTimeMillis());
        channel.members.add(member);
        return member;
    }

    private Map<Long, JsonObject> unread(long uid) {
        Map<Long, JsonObject> kept = unread.get(uid);
        if (kept == null) {
            kept = new LinkedHashMap<Long, JsonObject>();
            unread.put(uid, kept);
        }
        return kept;
    }

    private static void push(WebSocket conn, String route, JsonObject body) {
        JsonObject frame = new JsonObject();
        frame.addProperty("id", 0);
        frame.addProperty("route", route);
        frame.add("body", body);
        conn.send(frame.toString());
    }

    /**
     * A system message (flag 2) of this syscode and arguments to one user, kept unread until read
     * and pushed when the user is online (for the HTTP stand-in's friend and circle notices).
     */
    static void tell(long uid, int syscode, JsonObject arguments) {
        ChatSocketServer server = running;
        if (server == null) {
            return;
        }
        synchronized (server) {
            JsonObject content = new JsonObject();
            content.addProperty("syscode", syscode);
            content.add("arguments", arguments);
            JsonObject message = new JsonObject();
            message.addProperty("flag", 2);
            message.add("content", content);
            long id = ++server.messageIds;
            message.addProperty("id", id);
            message.addProperty("date", System.currentTimeMillis());
            server.unread(uid).put(id, message);
            WebSocket conn = server.online.get(uid);
            if (conn != null && conn.isOpen()) {
                push(conn, "onData", message);
            }
        }
    }

    /**
     * The name of a group channel, or "" when there is none (for the HTTP stand-in's saved group
     * chats).
     */
    static String channelName(String cid) {
        ChatSocketServer server = running;
        if (server == null) {
            return "";
        }
        synchronized (server) {
            Channel channel = server.channels.get(cid);
            return channel == null ? "" : channel.name;
        }
    }

    private static JsonObject code(int code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        return answer;
    }
}
