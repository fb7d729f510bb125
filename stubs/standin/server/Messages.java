/*
 * Stand-in for the app's server (shipper backend): its version check (party/update/version and the
 * package download it names), the MQTT settings for bill messages (bill/comm/mq) with an embedded
 * MQTT broker (Moquette) standing in for the message broker, and the message confirmation
 * (bill/comm/messageconfirm), for gen B (ApiStores).
 */
package standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bill messages: each party (account) has its own topic "shipper/bill/{partyId}" on the broker,
 * which starts on a free port of 127.0.0.1 when first needed. A client logs in to the broker with
 * the account's userName and the MQTT password bill/comm/mq handed out, and may only subscribe
 * to its own topic; only the server publishes. The server sends one when it changes an order,
 * a receipt or a statement (see send); a test may publish any through StandinServer.publishBill.
 */
final class Messages {
    private static final String TOPIC = "shipper/bill/";
    /** The bill message types (dataType) that the stand-in's own changes send. */
    static final String SUBMIT = "bill_submit", AUDIT_PASS = "bill_audit_pass", CANCEL = "bill_cancle",
            CLOSED = "bill_closed", RECEIVE = "bill_order_receive", LADING = "bill_order_lading",
            SIGN = "bill_order_sign", RECEIPT_CONFIRM = "bill_receipt_confirm",
            CHECKBILL_FINISHED = "bill_checkbill_finished";

    private final Store store;
    private final Records records;
    private final SecureRandom random = new SecureRandom();
    /** userName -> MQTT password. */
    private final Map<String, String> mqPasswords = new ConcurrentHashMap<>();
    /** clientId -> topic filters it subscribes to now. */
    private final Map<String, List<String>> subscriptions = new ConcurrentHashMap<>();
    private StandinServer server;
    private Server broker;
    private int brokerPort;
    private volatile String newestVersion = "1.0";
    private volatile String newestDescr = "";

    Messages(Store store) {
        this.store = store;
        this.records = store.records;
    }

    void addRoutes(StandinServer s) {
        server = s;
        String b = StandinServer.B;
        s.route(b + "party/update/version", this::version);
        s.rawRoute(b + "party/update/download", this::download);
        s.route(b + "bill/comm/mq", this::mq);
        s.route(b + "bill/comm/messageconfirm", records.locked(this::confirm));
    }

    /** IsUpdateRequest {apiInfo, version} -> VersionUpdateModel {data: {version, downloadUrl, descr}}: the newest version. */
    private JsonObject version(JsonObject q) {
        JsonObject d = new JsonObject();
        d.addProperty("version", newestVersion);
        d.addProperty("downloadUrl", server.baseUrl() + StandinServer.B + "party/update/download");
        d.addProperty("descr", newestDescr);
        return Json.ok(d);
    }

    /** GET: the newest package (stand-in bytes naming the version). */
    private void download(HttpExchange ex) throws IOException {
        byte[] bytes = ("stand-in package, version " + newestVersion).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * BasicStrParameter {basicStr} -> MqttModel {data: {serverUri, topic, clientId, userName,
     * password}}: where and as whom the logged-in party receives its bill messages.
     */
    private JsonObject mq(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        int port = brokerPort();
        JsonObject d = new JsonObject();
        d.addProperty("serverUri", "tcp://127.0.0.1:" + port);
        d.addProperty("topic", TOPIC + acc.id);
        d.addProperty("clientId", "shipper-" + acc.id);
        d.addProperty("userName", acc.userName);
        d.addProperty("password", mqPasswords.computeIfAbsent(acc.userName, k -> token()));
        return Json.ok(d);
    }

    /**
     * MessageConfirmParameter {basicStr, messageType}: confirms the oldest unconfirmed bill message
     * of that type (dataType) sent to the party; fails when there is none.
     */
    private JsonObject confirm(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        String type = Json.need(q, "messageType", "消息类型为空");
        for (Records.Message m : messagesOf(acc)) {
            if (!m.confirmed && type.equals(m.dataType)) {
                m.confirmed = true;
                return Json.ok();
            }
        }
        throw new Fail("没有待确认的消息");
    }

    // ---- sending, and the test hooks (through StandinServer)

    void publish(String userName, String dataType, String orderNo, String content) {
        Store.Account acc = store.account(userName);
        if (acc == null) {
            throw new IllegalArgumentException("no account " + userName);
        }
        send(acc, dataType, orderNo, content);
    }

    /** Publishes a bill message to the party's topic; it waits for bill/comm/messageconfirm. */
    void send(Store.Account acc, String dataType, String orderNo, String content) {
        Records.Message m = new Records.Message();
        m.dataType = dataType;
        m.orderNo = orderNo;
        m.content = content;
        m.createTime = Records.now();
        synchronized (records) {
            messagesOf(acc).add(m);
        }
        JsonObject o = new JsonObject();
        o.addProperty("dataType", m.dataType);
        o.addProperty("createTime", m.createTime);
        o.addProperty("orderNo", m.orderNo);
        o.addProperty("messageContent", m.content);
        byte[] payload = o.toString().getBytes(StandardCharsets.UTF_8);
        brokerPort();
        broker.internalPublish(MqttMessageBuilders.publish()
                .topicName(TOPIC + acc.id)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .retained(false)
                .payload(Unpooled.wrappedBuffer(payload))
                .build(), "standin-server");
    }

    int unconfirmed(String userName) {
        Store.Account acc = store.account(userName);
        int n = 0;
        synchronized (records) {
            for (Records.Message m : acc == null ? Collections.<Records.Message>emptyList() : messagesOf(acc)) {
                n += m.confirmed ? 0 : 1;
            }
        }
        return n;
    }

    boolean subscribed(String userName) {
        Store.Account acc = store.account(userName);
        if (acc == null) {
            return false;
        }
        Topic topic = new Topic(TOPIC + acc.id);
        for (List<String> filters : subscriptions.values()) {
            synchronized (filters) {
                for (String f : filters) {
                    if (topic.match(new Topic(f))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    void setNewestVersion(String version, String descr) {
        newestVersion = version;
        newestDescr = descr == null ? "" : descr;
    }

    synchronized void stopBroker() {
        if (broker != null) {
            broker.stopServer();
            broker = null;
        }
    }

    // ---- the broker

    private List<Records.Message> messagesOf(Store.Account acc) {
        return records.messages.computeIfAbsent(acc.id, k -> new ArrayList<>());
    }

    /** The broker's port, starting it on a free port of 127.0.0.1 first if it is not running. */
    private synchronized int brokerPort() {
        if (broker != null) {
            return brokerPort;
        }
        try {
            int port;
            try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = probe.getLocalPort();
            }
            Properties p = new Properties();
            p.setProperty("host", "127.0.0.1");
            p.setProperty("port", String.valueOf(port));
            p.setProperty("websocket_port", "disabled");
            p.setProperty("persistence_enabled", "false");
            p.setProperty("telemetry_enabled", "false");
            p.setProperty("allow_anonymous", "false");
            p.setProperty("netty.epoll", "false");
            Server s = new Server();
            s.startServer(new MemoryConfig(p), Collections.singletonList(new Subscriptions()), null,
                    new Passwords(), new OwnTopicOnly());
            broker = s;
            brokerPort = port;
            return port;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the MQTT broker", e);
        }
    }

    /** A client logs in with an account's userName and the MQTT password bill/comm/mq gave it. */
    private final class Passwords implements IAuthenticator {
        @Override
        public boolean checkValid(String clientId, String userName, byte[] password) {
            String expected = userName == null ? null : mqPasswords.get(userName);
            return expected != null && password != null
                    && expected.equals(new String(password, StandardCharsets.UTF_8));
        }
    }

    /** Clients read only their own account's topic and publish nothing. */
    private final class OwnTopicOnly implements IAuthorizatorPolicy {
        @Override
        public boolean canWrite(Topic topic, String user, String client) {
            return false;
        }

        @Override
        public boolean canRead(Topic topic, String user, String client) {
            Store.Account acc = store.account(user);
            return acc != null && topic.equals(new Topic(TOPIC + acc.id));
        }
    }

    /** Keeps which topic filters each connected client subscribes to (for mqttSubscribed). */
    private final class Subscriptions extends AbstractInterceptHandler {
        @Override
        public String getID() {
            return "standin-subscriptions";
        }

        @Override
        public void onSubscribe(InterceptSubscribeMessage msg) {
            List<String> filters = subscriptions.computeIfAbsent(msg.getClientID(),
                    k -> Collections.synchronizedList(new ArrayList<>()));
            filters.add(msg.getTopicFilter());
        }

        @Override
        public void onUnsubscribe(InterceptUnsubscribeMessage msg) {
            List<String> filters = subscriptions.get(msg.getClientID());
            if (filters != null) {
                filters.remove(msg.getTopicFilter());
            }
        }

        @Override
        public void onDisconnect(InterceptDisconnectMessage msg) {
            subscriptions.remove(msg.getClientID());
        }

        @Override
        public void onConnectionLost(InterceptConnectionLostMessage msg) {
            subscriptions.remove(msg.getClientID());
        }

        @Override
        public void onSessionLoopError(Throwable error) {
            error.printStackTrace();
        }
    }

    private String token() {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xff));
        }
        return s.toString();
    }
}
