/*
 * Stand-in for the app's server (shipper backend): both REST APIs the app calls, gen A's
 * INetResponse under /client/shipper/ and gen B's ApiStores under /client/, served over HTTP on
 * 127.0.0.1 with in-memory state. The app reaches it through the system property
 * shipper.server=http://127.0.0.1:PORT (see ServerSetting). Started by the start command (main)
 * and by tests (start).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The server: a route table by full path, one handler class per area registering its routes. */
public final class StandinServer {

    /** Path prefix of gen A (INetResponse rootUrl .../client/shipper). */
    static final String A = "/client/shipper/";
    /** Path prefix of gen B (ApiStores.API_SERVER_URL .../client/). */
    static final String B = "/client/";

    /** One endpoint: the parsed JSON request body in, the JSON answer out (or a thrown Fail). */
    interface Route {
        JsonObject answer(JsonObject body);
    }

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Store store = new Store();
    private HttpServer http;
    private ExecutorService pool;

    private StandinServer() {
        new Accounts(store).addRoutes(this);
    }

    /** Adds an endpoint under its full path, e.g. A + "login". */
    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static StandinServer start(int port) throws IOException {
        StandinServer s = new StandinServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The unused SMS code last sent to this mobile (register or password reset), or null. */
    public String smsCode(String mobile) {
        return store.code(mobile);
    }

    /** Starts the server on the port given as the first argument (default 18080) and keeps running. */
    public static void main(String[] args) throws IOException {
        StandinServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stand-in server at " + s.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Route route = routes.get(ex.getRequestURI().getPath());
            if (route == null) {
                send(ex, 404, Json.fail("no such path"));
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, Json.fail("POST only"));
                return;
            }
            JsonObject body = parse(read(ex.getRequestBody()));
            JsonObject answer;
            if (body == null) {
                answer = Json.fail("请求数据格式错误");
            } else {
                try {
                    answer = route.answer(body);
                } catch (Fail f) {
                    answer = Json.fail(f.getMessage());
                }
            }
            send(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, Json.fail("server error"));
        } finally {
            ex.close();
        }
    }

    private static JsonObject parse(String text) {
        try {
            JsonElement e = new JsonParser().parse(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private void send(HttpExchange ex, int status, JsonObject answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
