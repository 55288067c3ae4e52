/*
 * Runs Volley's BasicNetwork over OkHttpStack against a local HttpServer, which is started before
 * each test and stopped after it. The server's handler records the method, the Device-Info and
 * Content-Type headers and the body of the last request into seen, then answers with a fixed JSON
 * body, sleeping first when the path is /slow. send builds a request carrying that header, the
 * given form params and a single-attempt timeout, so each test makes one call and then reads seen.
 */
package com.zenvolio.app.network.restful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.BasicNetwork;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/** Volley requests go out over OkHttp with their method, headers, form body and timeout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OkHttpStackTest {

    private HttpServer server;
    /**
     * Every request overwrites these entries, and tests read them only after their single send has
     * returned.
     */
    private final Map<String, String> seen = new HashMap<String, String>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which send reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.put("method", exchange.getRequestMethod());
            seen.put("device", exchange.getRequestHeaders().getFirst("Device-Info"));
            seen.put("type", exchange.getRequestHeaders().getFirst("Content-Type"));
            seen.put("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (exchange.getRequestURI().getPath().equals("/slow")) {
                try {
                    // 1.5 s is well beyond the 300 ms timeout used by the slow test.
                    Thread.sleep(1500);
                } catch (InterruptedException ignored) {
                }
            }
            byte[] answer = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);
            // The content length is sent up front so the client reads exactly this body.
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private NetworkResponse send(int method, String path, Map<String, String> params, int timeoutMs) throws Exception {
        Request<String> request = new Request<String>(method, "http://127.0.0.1:" + server.getAddress().getPort() + path, null) {
            @Override
            public Map<String, String> getHeaders() {
                return Collections.singletonMap("Device-Info", "model=test");
            }

            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // performRequest returns the raw NetworkResponse without parsing or delivering it,
                // so these two overrides are left empty.
                return null;
            }

            @Override
            protected void deliverResponse(String response) {
            }
        };
        // No retries and a backoff multiplier of 1 give exactly one attempt within the given
        // timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1));
        return new BasicNetwork(new OkHttpStack(new OkHttpClient())).performRequest(request);
    }

    @Test
    public void postCarriesHeadersAndTheFormBody() throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        params.put("loginName", "13800000000");
        NetworkResponse response = send(Request.Method.POST, "/v1/registerV2/login", params, 5000);
        assertEquals(200, response.statusCode);
        assertEquals("{\"success\":true}", new String(response.data, StandardCharsets.UTF_8));
        assertEquals("POST", seen.get("method"));
        assertEquals("model=test", seen.get("device"));
        assertEquals("application/x-www-form-urlencoded; charset=UTF-8", seen.get("type"));
        // Volley writes each param as key=value followed by &, so a single param ends with a
        // trailing &.
        assertEquals("loginName=13800000000&", seen.get("body"));
    }

    @Test
    public void getSendsNoBody() throws Exception {
        // Volley builds a body only for methods that carry one, so for GET the token param is
        // dropped and no Content-Type is sent.
        send(Request.Method.GET, "/v1/friends/all?rid=5&", Collections.singletonMap("token", "t"), 5000);
        assertEquals("GET", seen.get("method"));
        assertEquals("", seen.get("body"));
        assertNull(seen.get("type"));
    }

    @Test
    public void aSlowAnswerEndsInATimeout() throws Exception {
        try {
            // Null params give an empty body, and with no retry the socket timeout reaches the
            // caller as Volley's TimeoutError.
            send(Request.Method.POST, "/slow", null, 300);
            fail("no timeout");
        } catch (TimeoutError expected) {
        }
    }
}
