/*
 * Exercises the socket chat client end to end. Each test signs in guests over HTTP, then connects
 * through MetallicaApi's shared client or through a separate ConnectorClient acting as a second
 * device. What the socket delivers is read from a Recorder queue. The tests cover a message passed
 * between two befriended users, a second sign-in that kicks and closes the first connection, and a
 * refused token followed by a fresh socket. MetallicaApi.Instance() is shared between tests, so
 * close() calls closeAllClient after each one.
 */
package com.zenvolio.app.network.websocket.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.ConnectorClient;
import com.zenvolio.app.network.websocket.socket.OnCloseHandler;
import com.zenvolio.app.network.websocket.socket.OnConnectedHandler;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.network.websocket.socket.OnErrorHandler;
import com.zenvolio.app.network.websocket.socket.OnKickHandler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The chat client against the chat server stand-in on 127.0.0.1, signed in as guests of the HTTP stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MetallicaApiTest {

    /**
     * The port comes from the system property app.chat.port; Integer.getInteger falls back to 3014
     * when the property is absent or not a number.
     */
    private static final int PORT = Integer.getInteger("app.chat.port", 3014);

    /** Records what the socket tells, in order: messages, "kick" and "close". */
    private static class Recorder extends LinkedBlockingQueue<Object> implements OnConnectedHandler,
            OnDataHandler, OnKickHandler, OnCloseHandler, OnErrorHandler {
        /**
         * The connect answer and all later data land in the same queue as kick and close, so a
         * test reads them strictly in the order they arrived.
         */
        public void connected(MetallicaMessage.Message message) {
            add(message);
        }

        public void onData(MetallicaMessage.Message message) {
            add(message);
        }

        public void onKick() {
            add("kick");
        }

        public void onClose(int code, String reason, boolean remote) {
            add("close");
        }

        /**
         * Errors are not recorded, so a test waiting for a message after an error fails through
         * the timeout in next.
         */
        public void onError(Exception ex) {
        }

        Object next() throws InterruptedException {
            // Waits up to 10 seconds per item. A null from poll means the wait ran out, and it
            // becomes an AssertionError so the failure says why.
            Object next = poll(10, TimeUnit.SECONDS);
            if (next == null) {
                throw new AssertionError("nothing came from the socket");
            }
            return next;
        }

        int nextCode() throws InterruptedException {
            // The cast throws if the next item is "kick" or "close" rather than a message. optInt
            // gives 0 when the body has no code.
            return ((MetallicaMessage.Message) next()).getBodyJson().optInt("code");
        }
    }

    /**
     * Returns the whole response body as JSON. The "\\A" delimiter makes Scanner read everything
     * to the end of the stream as one token.
     */
    private static JSONObject http(String method, String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if ("POST".equals(method)) {
            // For POST, an empty body is opened and closed at once, so the request is sent with no
            // content.
            connection.setDoOutput(true);
            connection.getOutputStream().close();
        }
        return new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /**
     * Connects the shared client with the user's uid and access_token, passing the one recorder as
     * all five handlers.
     */
    private static void connect(JSONObject user, Recorder recorder) throws Exception {
        MetallicaApi.Instance().connect(ApiUrls.socketHost, PORT, user.getString("uid"),
                user.getString("access_token"), recorder, recorder, recorder, recorder, recorder);
    }

    /**
     * Opens an independent connection, as another device would, without going through
     * MetallicaApi. The caller must close it, since closeAllClient in close() is not relied on for
     * it.
     */
    private static ConnectorClient otherDevice(JSONObject user, Recorder recorder) throws Exception {
        ConnectorClient client = new ConnectorClient(URI.create("ws://" + ApiUrls.socketHost + ":" + PORT + "/"),
                user.getString("uid"), user.getString("access_token"), recorder, recorder, recorder, recorder, recorder);
        client.connect();
        return client;
    }

    private static long rid(JSONObject user) throws Exception {
        // The role id is the id of the first element of the login answer's roles array.
        return user.getJSONArray("roles").getJSONObject(0).getLong("id");
    }

    @After
    public void close() {
        MetallicaApi.Instance().closeAllClient();
    }

    @Test
    public void aMessageSentInAChannelReachesTheOtherMember() throws Exception {
        JSONObject me = http("POST", ApiUrls.GUEST_LOGIN_URL);
        JSONObject friend = http("POST", ApiUrls.GUEST_LOGIN_URL);
        SocialTesting.befriend(me.getString("access_token"), rid(me), friend);
        Recorder mine = new Recorder();
        Recorder theirs = new Recorder();
        connect(me, mine);
        ConnectorClient friendsPhone = otherDevice(friend, theirs);
        assertEquals(200, mine.nextCode());
        assertEquals(200, theirs.nextCode());

        // The channel id joins both role ids and both uids, sender first. For role ids 11 and 12
        // and uids 1 and 2 it reads CHANNEL_P2P_11-12_1_2.
        String cid = "CHANNEL_P2P_" + rid(me) + "-" + rid(friend) + "_" + me.getLong("uid") + "_" + friend.getLong("uid");
        JSONObject message = new JSONObject("{scope: 1, content: {cid: '" + cid + "', tempID: 5, sender: {uid: "
                + me.getLong("uid") + ", roleID: " + rid(me) + "}, body: {type: 1, text: '出发了吗'}}}");
        BlockingQueue<MetallicaMessage.Message> replies = new LinkedBlockingQueue<MetallicaMessage.Message>();
        // The server's reply to the sender arrives through the callback given to sendMessage, not
        // through the recorder, so it gets a queue of its own.
        MetallicaApi.Instance().sendMessage(message, replies::add);

        JSONObject reply = replies.poll(10, TimeUnit.SECONDS).getBodyJson();
        assertEquals(200, reply.getInt("code"));
        JSONObject received = ((MetallicaMessage.Message) theirs.next()).getBodyJson();
        assertEquals(1, received.getInt("flag"));
        // The recipient's copy carries the same id and date that the server returned to the
        // sender.
        assertEquals(reply.getLong("id"), received.getLong("id"));
        assertEquals(reply.getLong("date"), received.getLong("date"));
        assertEquals("出发了吗", received.getJSONObject("content").getJSONObject("body").getString("text"));
        friendsPhone.close();
    }

    @Test
    public void signingInOnAnotherDeviceKicksAndClosesThisOne() throws Exception {
        JSONObject me = http("POST", ApiUrls.GUEST_LOGIN_URL);
        Recorder here = new Recorder();
        connect(me, here);
        assertEquals(200, here.nextCode());
        ConnectorClient client = MetallicaApi.Instance().getConnectorClient();
        // ChatService's timer connects every 15 s: an open connection stays the one in use.
        connect(me, here);
        // assertSame checks that it is the very same object, not just an equal one.
        assertSame(client, MetallicaApi.Instance().getConnectorClient());

        Recorder there = new Recorder();
        ConnectorClient elsewhere = otherDevice(me, there);
        // The other device is admitted first. Only then does the original connection receive
        // "kick" followed by "close", in that order.
        assertEquals(200, there.nextCode());
        assertEquals("kick", here.next());
        assertEquals("close", here.next());
        assertFalse(client.isConnected() || client.isConnecting());
        elsewhere.close();
    }

    @Test
    public void aRefusedTokenGets403AndTheNextConnectOpensANewSocket() throws Exception {
        JSONObject me = http("POST", ApiUrls.GUEST_LOGIN_URL);
        // A copy of the login answer with only access_token replaced, so uid and roles stay valid
        // and only the token itself is refused.
        JSONObject stale = new JSONObject(me.toString()).put("access_token", "expired");
        Recorder recorder = new Recorder();
        connect(stale, recorder);
        assertEquals(403, recorder.nextCode());
        // Kept so the test can check below that it ends closed and that the next connect builds a
        // different client.
        ConnectorClient refused = MetallicaApi.Instance().getConnectorClient();
        // What ConnectedHandler does on 403 (BaseUtils.closeAllConnections).
        MetallicaApi.Instance().closeAllClient();
        assertEquals("close", recorder.next());
        assertFalse(refused.isConnected() || refused.isConnecting());

        connect(me, recorder);
        // assertNotSame shows that connect replaced the closed client instead of reusing it.
        assertNotSame(refused, MetallicaApi.Instance().getConnectorClient());
        assertEquals(200, recorder.nextCode());
        assertTrue(MetallicaApi.Instance().getConnectorClient().isConnected());
    }
}
