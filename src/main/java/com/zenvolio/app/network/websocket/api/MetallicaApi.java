package com.zenvolio.app.network.websocket.api;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.ConnectorClient;
import com.zenvolio.app.network.websocket.socket.OnCloseHandler;
import com.zenvolio.app.network.websocket.socket.OnConnectedHandler;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.network.websocket.socket.OnErrorHandler;
import com.zenvolio.app.network.websocket.socket.OnKickHandler;

import org.json.JSONObject;

import java.net.URI;

/**
 * The app's one chat connection. It does not reconnect by itself: the callers call connect again
 * (ChatService every 15 s and on a network change, ChatHelper.isConnected when it finds the
 * socket down), and connect does nothing while a connection is open or opening. Each request
 * below sends its JSON body and hands the server's reply, whose body carries "code", to its
 * handler; on a socket that is not open it sends nothing and the handler is never called.
 */
public class MetallicaApi {
    private static final MetallicaApi instance = new MetallicaApi();
    /** Null until the first connect; kept after a close so callers can see it is down. */
    private volatile ConnectorClient connectorClient;

    public static MetallicaApi Instance() {
        return instance;
    }

    public ConnectorClient getConnectorClient() {
        return connectorClient;
    }

    /**
     * Opens ws://host:port/ (wss:// when the app's server is reached over https) and signs in as uid
     * with the access token; the sign-in reply goes to connectedHandler, pushed messages to
     * dataHandler, a kick to kickHandler.
     */
    public synchronized void connect(String host, int port, String uid, String token,
                                     OnConnectedHandler connectedHandler, OnDataHandler dataHandler,
                                     OnKickHandler kickHandler, OnCloseHandler closeHandler,
                                     OnErrorHandler errorHandler) {
        if (connectorClient != null && (connectorClient.isConnected() || connectorClient.isConnecting())) {
            return;
        }
        String scheme = ApiUrls.chatBaseUrl.startsWith("https:") ? "wss://" : "ws://";
        connectorClient = new ConnectorClient(URI.create(scheme + host + ":" + port + "/"), uid, token,
                connectedHandler, dataHandler, kickHandler, closeHandler, errorHandler);
        connectorClient.connect();
    }

    public synchronized void closeAllClient() {
        if (connectorClient != null) {
            connectorClient.close();
        }
    }

    private void request(String route, JSONObject body, OnDataHandler handler) {
        ConnectorClient client = connectorClient;
        if (client != null && client.isConnected()) {
            client.request(route, body, handler);
        }
    }

    /**
     * Body: a chat message (MessageObj as JSON). Reply: "id" and "date" given by the server.
     */
    public void sendMessage(JSONObject message, OnDataHandler handler) {
        request(MetallicaMessage.ROUTE_SEND_MESSAGE, message, handler);
    }

    /**
     * Body: {"msgids": [...]}, the messages read; the server stops keeping them for this user.
     */
    public void updateReadFlag(JSONObject body, OnDataHandler handler) {
        request(MetallicaMessage.ROUTE_UPDATE_READ_FLAG, body, handler);
    }

    /**
     * Body: {"cid", "iid", "uid", "rid"}: removes that member from a group; the user's own ids
     * mean leaving it.
     */
    public void kickChannel(JSONObject body, OnDataHandler handler) {
        request(MetallicaMessage.ROUTE_KICK_CHANNEL, body, handler);
    }

    /**
     * Body: {"cid", "upsert": {"channel_name"}}.
     */
    public void updateChannelInfo(JSONObject body, OnDataHandler handler) {
        request(MetallicaMessage.ROUTE_UPDATE_CHANNEL_INFO, body, handler);
    }

    /**
     * Body: {"cid"}. Reply: "id", "channel_name", "logo", and for a group "master" and "members".
     */
    public void getChannleInfo(JSONObject body, OnDataHandler handler) {
        request(MetallicaMessage.ROUTE_GET_CHANNEL_INFO, body, handler);
    }

    /**
     * Body: {"cid", "members": [{"uid", "rid", "nick_name", "avatar"}], "iid", "uid", "rid"}.
     * Reply: "cid", "append_members" (those not in the group before), "logo".
     */
    public void addMembersToChannel(JSONObject body, OnDataHandler handler) {
        request(MetallicaMessage.ROUTE_ADD_MEMBERS, body, handler);
    }

    /**
     * Body: {"members": [...], "iid", "uid", "rid"}, the creator among the members. Reply: the new
     * group's "id", "channel_name", "logo", "master", "members".
     */
    public void createGroupChannel(JSONObject body, OnDataHandler handler) {
        request(MetallicaMessage.ROUTE_CREATE_GROUP, body, handler);
    }
}
