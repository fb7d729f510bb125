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

    /** An endpoint that reads and answers the exchange itself (multipart upload, GET download). */
    interface RawRoute {
        void handle(HttpExchange ex) throws IOException;
    }

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, RawRoute> rawRoutes = new HashMap<>();
    private final Store store = new Store();
    private final Messages messages = new Messages(store);
    private final OrdersA ordersA = new OrdersA(store, messages);
    private final BillsA billsA = new BillsA(store, ordersA);
    private final UpdateA updateA = new UpdateA(this);
    private HttpServer http;
    private ExecutorService pool;

    private StandinServer() {
        new Accounts(store).addRoutes(this);
        new AddressesA(store).addRoutes(this);
        new RatesA().addRoutes(this);
        ordersA.addRoutes(this);
        billsA.addRoutes(this);
        updateA.addRoutes(this);
        messages.addRoutes(this);
        new Cities().addRoutes(this);
        new Orders(store, messages).addRoutes(this);
        new Payments(store).addRoutes(this);
        new Receipts(store, messages).addRoutes(this);
        new Bills(store).addRoutes(this);
        new Addresses(store).addRoutes(this);
        new Files(store).addRoutes(this);
        new PagesA().addRoutes(this);
    }

    /** Adds an endpoint under its full path, e.g. A + "login". */
    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Adds an endpoint that handles the exchange itself, under its full path. */
    void rawRoute(String path, RawRoute route) {
        rawRoutes.put(path, route);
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
        messages.stopBroker();
        http.stop(0);
        pool.shutdownNow();
    }

    /** The unused SMS code last sent to this mobile (register or password reset), or null. */
    public String smsCode(String mobile) {
        return store.code(mobile);
    }

    /** Tops up the wallet of the account userName by whole yuan (a "01.recharge" trade). */
    public void deposit(String userName, long yuan) {
        Store.Account a = store.account(userName);
        if (a == null) {
            throw new IllegalArgumentException("no account " + userName);
        }
        store.credit(a, Store.TRADE_RECHARGE, "", "账户充值", yuan);
    }

    /**
     * Publishes a bill message {"dataType","createTime","orderNo","messageContent"} to the MQTT
     * topic of the account userName (starting the broker if needed); it waits for bill/comm/messageconfirm.
     */
    public void publishBill(String userName, String dataType, String orderNo, String messageContent) {
        messages.publish(userName, dataType, orderNo, messageContent);
    }

    /** How many published bill messages of the account userName are not yet confirmed. */
    public int unconfirmedMessages(String userName) {
        return messages.unconfirmed(userName);
    }

    /** Whether a client of the account userName subscribes to its bill topic on the broker now. */
    public boolean mqttSubscribed(String userName) {
        return messages.subscribed(userName);
    }

    /** Sets what party/update/version answers as the newest version (default "1.0"). */
    public void setNewestVersion(String version, String descr) {
        messages.setNewestVersion(version, descr);
    }

    /**
     * Plays the carrier for a gen A order (an LTL orderNo or a car-load waybillNo): moves it one
     * step towards "04.FINISHED" (dispatch, pickup, delivery; see OrdersA.advance) and returns
     * its new status.
     */
    public String advanceOrderA(String no) {
        return ordersA.advance(no);
    }

    /**
     * Runs gen A's statement run for the company of the account userName: its unbilled orders go
     * onto a new statement; returns the statement's number (enterBillNo).
     */
    public String billCorpA(String userName) {
        return billsA.cut(store.account(userName));
    }

    /** Starts the server on the port given as the first argument (default 18080) and keeps running. */
    public static void main(String[] args) throws IOException {
        StandinServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stand-in server at " + s.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            RawRoute raw = rawRoutes.get(ex.getRequestURI().getPath());
            if (raw != null) {
                try {
                    raw.handle(ex);
                } catch (Fail f) {
                    send(ex, 200, Json.fail(f.getMessage()));
                }
                return;
            }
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

    void send(HttpExchange ex, int status, JsonObject answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
