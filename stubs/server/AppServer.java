/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on the JDK's
 * com.sun.net.httpserver, run in-process on a loopback address (the chat stand-in's) at a free
 * port, that answers the calls the app makes with state kept in memory and computed from what the
 * app sent. What only the backend's operators create (app config, interests, ...) is read from the
 * data files beside this one. It also stands in for the object storage (OSS) that uploads go to:
 * it keeps each object put to it and serves it back at its URL.
 *
 * Protocol, as the app's code shows it: POST carries a form body (token, baseRoleId and the
 * params), GET carries its values in the query; the token also comes as "Authorization: bearer".
 * Every answer is HTTP 200 with JSON in the envelope success, errorCode, subCode, msg, subMsg plus
 * the payload fields; a handler that answers a String serves it as an HTML page. A path nobody
 * registered gets 404.
 *
 * Start: AppServer.start() starts it once per JVM and sets the system property "app.server" to
 * its address, which config.ApiUrls reads when it loads; so call it before the app's classes run.
 * Modules add their calls with route(...) in a class listed in MODULES.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class AppServer {

    /** The system property that config.ApiUrls reads. */
    public static final String PROPERTY = "app.server";

    /** Classes whose static register() adds their routes. */
    private static final String[] MODULES = {
            "server.CoreApi",
            "server.HomeApi",
            "server.SocialApi",
            "server.ShopApi",
            "server.ProfileApi",
            "server.CommentApi",
            "server.OutdoorsApi",
            "server.OutdoorOrderApi",
            "server.FeedApi",
            "server.LiveApi",
            "server.NewsApi",
    };

    /** The folder of the data files. */
    static final File DATA = new File("stubs/server");

    static final Gson gson = new GsonBuilder().serializeNulls().create();

    /** One call as the server sees it. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final Map<String, Handler> routes = new ConcurrentHashMap<String, Handler>();
    /** OSS objects by path ("/{key}"). */
    static final Map<String, byte[]> objects = new ConcurrentHashMap<String, byte[]>();
    /** Held while a call is answered: the modules keep their state in plain maps and lists. */
    private static final Object STATE = new Object();
    private static HttpServer server;

    private AppServer() {
    }

    /**
     * Starts the server unless one runs in this JVM already (the property is set), and returns its
     * address, e.g. "http://127.0.0.1:40123".
     */
    public static synchronized String start() throws IOException {
        String running = System.getProperty(PROPERTY);
        if (running != null) {
            return running;
        }
        for (String module : MODULES) {
            try {
                Class.forName(module).getMethod("register").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(module, e);
            }
        }
        String host = ChatSocketServer.listen();
        server = HttpServer.create(new InetSocketAddress(host, 0), 0);
        server.createContext("/", AppServer::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        String address = "http://" + host + ":" + server.getAddress().getPort();
        System.setProperty(PROPERTY, address);
        return address;
    }

    /** Starts the server and keeps it running, for use from the command line. */
    public static void main(String[] args) throws Exception {
        System.out.println("app server at " + start());
        Thread.currentThread().join();
    }

    /** Adds the answer to "METHOD /path" (path without query). */
    public static void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** The answer registered for "METHOD /path" so far, or null; a module may wrap it. */
    static Handler routeOf(String method, String path) {
        return routes.get(method + " " + path);
    }

    /** Keeps an object in the OSS storage at its path ("/{key}"), served back as an upload is. */
    static void putObject(String path, byte[] body) {
        objects.put(path, body);
    }

    /** The success envelope with the payload given as name, value pairs. */
    public static Map<String, Object> ok(Object... payload) {
        Map<String, Object> answer = map("success", true);
        answer.putAll(map(payload));
        return answer;
    }

    /** The failure envelope. */
    public static Map<String, Object> fail(String errorCode, String subCode, String subMsg) {
        return map("success", false, "errorCode", errorCode, "subCode", subCode, "msg", subMsg, "subMsg", subMsg);
    }

    /** A JSON object from name, value pairs, in their order. */
    public static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Reads a data file of this folder. */
    public static String data(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * One of the backend's web pages as the stand-in serves it: the title, the description and the
     * image that bridge.js's getShareInfo reads, the text, and the call that the real page makes
     * of the app's bridge handler once the bridge is ready, with the item's data as a JSON string
     * (kept in the script block "bridgeData").
     */
    public static String bridgePage(String title, String desc, String image, String text, String handler, Object data) {
        return "<html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title><meta name=\"description\" content=\""
                + html(desc) + "\"></head><body><h1>" + html(title) + "</h1><img src=\"" + html(image) + "\"><p>" + html(text)
                + "</p><script id=\"bridgeData\" type=\"application/json\">" + gson.toJson(data) + "</script><script>"
                + "document.addEventListener('WebViewJavascriptBridgeReady', function () { WebViewJavascriptBridge.callHandler('"
                + handler + "', document.getElementById('bridgeData').textContent); });</script></body></html>";
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] body = read(exchange.getRequestBody());
            if ("PUT".equals(method)) {
                // An OSS upload, kept at "/{key}", the URL the app gives the object (the OSS SDK
                // puts to an IP endpoint at "//{key}", through this server as its proxy).
                String target = exchange.getRequestURI().getRawPath();
                objects.put(URLDecoder.decode(target.replaceAll("/{2,}", "/"), "UTF-8"), body);
                exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
                send(exchange, 200, "application/xml", new byte[0]);
                return;
            }
            Handler handler = routes.get(method + " " + path);
            if (handler == null) {
                byte[] object = "GET".equals(method) ? objects.get(path) : null;
                if (object != null) {
                    send(exchange, 200, "application/octet-stream", object);
                } else {
                    send(exchange, 404, "text/plain", ("no call " + method + " " + path).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Call call = new Call(method, path, exchange.getRequestHeaders().getFirst("Authorization"));
            call.parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                call.parse(new String(body, StandardCharsets.UTF_8));
            }
            Object answer;
            String text;
            // The answer may hold the state's own maps, so it is written out under the lock too.
            synchronized (STATE) {
                answer = handler.handle(call);
                text = answer instanceof String ? (String) answer : gson.toJson(answer);
            }
            send(exchange, 200, answer instanceof String ? "text/html; charset=UTF-8" : "application/json; charset=UTF-8",
                    text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The method, path, token and params (query and form body) of one call. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<String, String>();
        private final String authorization;

        Call(String method, String path, String authorization) {
            this.method = method;
            this.path = path;
            this.authorization = authorization;
        }

        void parse(String encoded) throws UnsupportedEncodingException {
            if (encoded == null) {
                return;
            }
            for (String pair : encoded.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(name, value);
            }
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public long longParam(String name, long fallback) {
            try {
                return Long.parseLong(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The token from the form body, else from "Authorization: bearer ...". */
        public String token() {
            String token = params.get("token");
            if ((token == null || token.isEmpty()) && authorization != null && authorization.startsWith("bearer ")) {
                token = authorization.substring("bearer ".length());
            }
            return token == null || token.isEmpty() || "null".equals(token) ? null : token;
        }
    }
}
