package com.zenvolio.app.network.websocket.socket;

import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One connection to the chat server. Once open it signs in with the user id and access token,
 * then sends requests and hands each reply to the handler given with its request (by message
 * id), and each push to the data or kick handler. Every handler runs on the socket's thread. A
 * closed client stays closed: connecting again takes a new one.
 */
public class ConnectorClient extends WebSocketClient {
    private final AtomicInteger ids = new AtomicInteger();
    /** Reply handlers of the requests sent and not yet answered, by message id. */
    private final Map<Integer, OnDataHandler> callbacks = new ConcurrentHashMap<Integer, OnDataHandler>();
    private final String uid;
    private final String token;
    private final OnConnectedHandler connectedHandler;
    private final OnDataHandler dataHandler;
    private final OnKickHandler kickHandler;
    private final OnCloseHandler closeHandler;
    private final OnErrorHandler errorHandler;
    /** Message id of the sign-in request, whose reply goes to connectedHandler. */
    private volatile int connectId;

    public ConnectorClient(URI uri, String uid, String token, OnConnectedHandler connectedHandler,
                           OnDataHandler dataHandler, OnKickHandler kickHandler,
                           OnCloseHandler closeHandler, OnErrorHandler errorHandler) {
        super(uri);
        this.uid = uid;
        this.token = token;
        this.connectedHandler = connectedHandler;
        this.dataHandler = dataHandler;
        this.kickHandler = kickHandler;
        this.closeHandler = closeHandler;
        this.errorHandler = errorHandler;
        // Like ChatService's timer, the socket's thread never keeps the process alive by itself.
        setDaemon(true);
    }

    public boolean isConnected() {
        return isOpen();
    }

    /**
     * True from connect() until the socket opens or fails.
     */
    public boolean isConnecting() {
        return getReadyState() == ReadyState.NOT_YET_CONNECTED;
    }

    /**
     * Sends a request; handler, when not null, gets its reply. On a closed socket nothing is sent,
     * the error handler is told and the handler is never called.
     */
    public int request(String route, JSONObject body, OnDataHandler handler) {
        int id = ids.incrementAndGet();
        if (handler != null) {
            callbacks.put(id, handler);
        }
        try {
            send(new MetallicaMessage.Message(id, route, body).encode());
        } catch (WebsocketNotConnectedException e) {
            callbacks.remove(id);
            onError(e);
        }
        return id;
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        try {
            connectId = request(MetallicaMessage.ROUTE_CONNECT,
                    new JSONObject().put("uid", uid).put("token", token), null);
        } catch (JSONException e) {
            onError(e);
        }
    }

    @Override
    public void onMessage(String text) {
        MetallicaMessage.Message message;
        try {
            message = MetallicaMessage.Message.decode(text);
        } catch (JSONException e) {
            onError(e);
            return;
        }
        if (message.getId() == 0) {
            if (MetallicaMessage.PUSH_KICK.equals(message.getRoute())) {
                kickHandler.onKick();
            } else {
                dataHandler.onData(message);
            }
        } else if (message.getId() == connectId) {
            connectedHandler.connected(message);
        } else {
            OnDataHandler handler = callbacks.remove(message.getId());
            if (handler != null) {
                handler.onData(message);
            }
        }
    }

    /**
     * Requests still waiting are dropped: their handlers are never called.
     */
    @Override
    public void onClose(int code, String reason, boolean remote) {
        callbacks.clear();
        closeHandler.onClose(code, reason, remote);
    }

    @Override
    public void onError(Exception ex) {
        errorHandler.onError(ex);
    }
}
