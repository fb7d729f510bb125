/*
 * Stand-in for the app's server (shipper backend): the records behind gen B's (ApiStores) order,
 * payment, receipt, statement, address book, image and message endpoints, held in memory. The
 * handlers (Orders, Payments, Receipts, Bills, Addresses, Files, Messages) share this one object
 * and hold its lock while they read or change it.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Gen B's records. Handlers lock this object (see locked) around every route. */
final class Records {

    /** One pickup (init) or delivery (dest) point of an order with its goods and receipt wishes. */
    static final class Entry {
        String cityCode, city, districtCode, district, addr, addrEx, lat, lng, poiId;
        String contact, mobile, telArea = "", tel = "";
        String name = "", descr = "", packMode = "";
        double cubic, weight;
        int qty;
        /** "Y" when a signed receipt is to come back; then receiptNum and signWay are set. */
        String receiptFlag = "N", signWay = "", receiptAsk = "";
        int receiptNum;
        /** "Y" when the driver collects money (agentAmount yuan) for the shipper. */
        String agentFlag = "N", agentFeeType = "", agentRemark = "";
        long agentAmount;
        List<String> imageIds = new ArrayList<>();
        /** the receipt task of this point, or null. */
        Receipt receipt;
    }

    /** One status change of an order. */
    static final class Log {
        final String orderStatus;
        final long txAt = now();
        final String content;

        Log(String orderStatus, String content) {
            this.orderStatus = orderStatus;
            this.content = content;
        }
    }

    static final class Order {
        String orderNo;
        Store.Account owner;
        long createdAt;
        String channelNo, deliveryType, sendType, settlementType, orderType, orderSource, vehicleId;
        long takeTime;
        String agingAsk;
        final List<Entry> inits = new ArrayList<>();
        final List<Entry> dests = new ArrayList<>();
        /** the freight and what is paid of it, whole yuan. */
        long freight, paid;
        String orderStatus;
        /** null for agreement (monthly statement) orders. */
        String payStatus;
        String refundFlag = "N";
        /** the payment number handed out by cost/pay/info, and the channel of a started online payment. */
        String payNo, payChannel;
        String closedType, closedReason;
        final List<Log> log = new ArrayList<>();
    }

    /** A receipt task: the signed receipt of one point of an order, for the shipper to confirm. */
    static final class Receipt {
        String receiptNo;
        Order order;
        Entry entry;
        long createdAt;
        String status;
        String remarks;
    }

    /** A saved address of the address book. */
    static final class Address {
        long id;
        Store.Account owner;
        String addrType, cityName, cityCode, areaName, areaCode, addr, detailedAddr, contact, mobile, poiId, lng, lat;
        boolean def;
    }

    /** An uploaded picture. */
    static final class Image {
        final byte[] bytes;
        final String contentType;

        Image(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** A bill message published to a party's MQTT topic, until the app confirms it. */
    static final class Message {
        String dataType, orderNo, content;
        long createTime;
        boolean confirmed;
    }

    /** all orders, oldest first. */
    final List<Order> orders = new ArrayList<>();
    final Map<String, Order> orderByNo = new HashMap<>();
    /** receipt tasks by number, oldest first. */
    final Map<String, Receipt> receipts = new LinkedHashMap<>();
    /** saved addresses, oldest first. */
    final List<Address> addresses = new ArrayList<>();
    final Map<String, Image> images = new HashMap<>();
    /** published bill messages by account id, oldest first. */
    final Map<Long, List<Message>> messages = new HashMap<>();
    long nextOrder = 1, nextReceipt = 1, nextAddress = 1, nextImage = 1, nextPay = 1;

    /**
     * The wall-clock time in ms. Read through java.time, which a test sandbox (Robolectric) does
     * not redirect to its fake clock as it does System.currentTimeMillis.
     */
    static long now() {
        return Instant.now().toEpochMilli();
    }

    /** The route run while holding this object's lock. */
    StandinServer.Route locked(StandinServer.Route route) {
        return q -> {
            synchronized (this) {
                return route.answer(q);
            }
        };
    }

    /**
     * One page of rows as gen B's paged answers carry it: {"data":[...], "curPage", "pageCount",
     * "dataMaxCount", "dataMaxPage"}. The request's "page" counts from 1 (default 1) and
     * "pageSize" defaults to 10; a page past the last is empty.
     */
    static JsonObject page(List<? extends JsonElement> rows, JsonObject q) {
        int page = number(Json.str(q, "page"), 1);
        int size = number(Json.str(q, "pageSize"), 10);
        if (page < 1 || size < 1) {
            throw new Fail("分页参数错误");
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            data.add(rows.get(i));
        }
        JsonObject o = Json.ok(data);
        o.addProperty("curPage", page);
        o.addProperty("pageCount", size);
        o.addProperty("dataMaxCount", rows.size());
        o.addProperty("dataMaxPage", (rows.size() + size - 1) / size);
        return o;
    }

    private static int number(String s, int absent) {
        if (s == null || s.trim().isEmpty()) {
            return absent;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail("分页参数错误");
        }
    }
}
