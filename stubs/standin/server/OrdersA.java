/*
 * Stand-in for the app's server (shipper backend): the orders of gen A (INetResponse under
 * /client/shipper/), i.e. LTL orders (deliverSaveOrder ...) and car-load waybills
 * (vehicleSaveOrder ...), their lists, details, status logs, drivers, ratings, cancelling and the
 * payment deadline, held in memory. The carrier's side (dispatch, pickup, delivery) is played by
 * advance(), which StandinServer offers to tests and runs.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The orders area. Rules: prices are computed again on saving (RatesA) and a differing quoted
 * price is refused; a member's order still new and unpaid 30 minutes after it was placed is
 * closed; an order can be cancelled while unpaid and not yet in transport; a finished order can
 * be rated once (1 to 5 stars for service and cooperation), which sets its driver's score.
 */
final class OrdersA {
    static final String NEW = "00.NEW";
    static final String AUDITED = "01.AUDITED";
    static final String ISSEND = "01.ISSEND";
    static final String WAIT = "02.WAIT";
    static final String DELIVERING = "03.DELIVERING";
    static final String FINISHED = "04.FINISHED";
    static final String CLOSED = "100.CLOSED";

    static final String WAIT_PAY = "10.waitPay";
    static final String PAY_CLOSED = "50.close";

    /** Minutes a member has to pay a new order. */
    static final int PAY_MINUTES = 30;

    /** Cancel causes {code, name}. */
    static final String[][] CAUSES = {
            {"01.PlanChanged", "发货计划有变"},
            {"02.WrongInfo", "订单信息填写错误"},
            {"03.NoShipper", "暂不发货"},
            {"04.PriceHigh", "运费太高"},
            {"99.Other", "其他原因"},
    };

    /** Drivers {name, driverNo, carNo, mobile}, given to orders in turn. */
    private static final String[][] DRIVERS = {
            {"张建国", "D0001", "苏B·3K521", "13951000001"},
            {"李卫东", "D0002", "苏E·7M208", "13951000002"},
            {"王海峰", "D0003", "沪A·6F913", "13951000003"},
    };

    /** One destination (an LTL order has one, a car-load waybill one to five), or the sender. */
    static final class Stop {
        String orderNo, city, cityName, district, districtName, addr, addrEx, contact, tel, poiId;
        String descr, totalQty, signForWay;
        double lng, lat, km;
        /** when the receiver signed for the goods (ms), 0 until delivered */
        long signedAt;
    }

    /** One order: an LTL order (no = orderNo) or a car-load waybill (no = waybillNo). */
    static final class Order {
        boolean ltl;
        String no, sNo;
        Store.Account owner;
        long createdAt = System.currentTimeMillis();
        String status = NEW;
        String payStatus = WAIT_PAY;
        /** the sender, read as a Stop */
        Stop init;
        final List<Stop> stops = new ArrayList<>();
        String totalCubic = "", totalWeight = "", totalQty = "", descr = "", vehicleLength = "";
        String deliveryDate, agingAsk;
        int price;
        double km;
        /** {status label, time ms, operator, text}, newest first */
        final List<Object[]> logs = new ArrayList<>();
        final List<double[]> path = new ArrayList<>();
        int driver = -1;
        /** serviceAttitude, cooperation; null until rated */
        int[] rating;
        String ratingRemarks;
        /** the company statement holding it, or null */
        String billNo;
    }

    private final Store store;
    final Messages messages;
    /** oldest first */
    final List<Order> orders = new ArrayList<>();
    /** per driver: the sum and count of rating scores */
    private final double[] driverScore = new double[DRIVERS.length];
    private final int[] driverRatings = new int[DRIVERS.length];
    private int nextNo = 1;
    private int nextDriver;

    OrdersA(Store store, Messages messages) {
        this.store = store;
        this.messages = messages;
    }

    void addRoutes(StandinServer s) {
        String a = StandinServer.A;
        s.route(a + "deliverSaveOrder", this::saveLtl);
        s.route(a + "vehicleSaveOrder", this::saveCar);
        s.route(a + "deliverOrderSearch", q -> search(q, true));
        s.route(a + "vehicleOrderSearch", q -> search(q, false));
        s.route(a + "getorderdetails", this::ltlDetail);
        s.route(a + "getwaybilldetails", this::carDetail);
        s.route(a + "getDriverInfoByorderNo", this::driverInfo);
        s.route(a + "isDiscused", this::ratingOf);
        s.route(a + "discuss", this::rate);
        s.route(a + "getOrderClosedCause", this::causes);
        s.route(a + "cancelOrder", q -> cancel(q, true, "orderNo"));
        s.route(a + "cancelWaybill", q -> cancel(q, false, "waybillNo"));
        s.route(a + "payOvertime", this::payTime);
        s.route(a + "getVirUserAmount", this::balance);
    }

    // ---- placing orders

    /**
     * SendScatteredLoadOrderRequest {basicStr, initCity, initDistrict, initArea, initAddr,
     * initAddrEx, initLng, initLat, initContact, initMobile, initPoiId, destCity, destDistrict,
     * destArea, destAddr, destAddrEx, destLng, destLat, destContact, destMobile, destPoiId, descr,
     * totalCubic, totalWeight, totalQty, signForWay, deliveryDate, agingAsk, platCarriage}
     * -> SendScatteredLoadOrderResponse {sNo}.
     */
    private synchronized JsonObject saveLtl(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        Order o = new Order();
        o.ltl = true;
        o.init = stop(q, "init", "initMobile", "initArea");
        Stop s = stop(q, "dest", "destMobile", "destArea");
        double[] to = {s.lng, s.lat};
        double cubic = RatesA.amount(q, "totalCubic", "请填写货物体积");
        double weight = RatesA.amount(q, "totalWeight", "请填写货物重量");
        when(o, q);
        s.km = RatesA.roadKm(new double[] {o.init.lng, o.init.lat}, to);
        o.stops.add(s);
        o.km = s.km;
        o.price = RatesA.ltlCost(cubic, weight, s.km);
        samePrice(q, o.price);
        o.totalCubic = Json.trim(q, "totalCubic");
        o.totalWeight = Json.trim(q, "totalWeight");
        o.totalQty = s.totalQty;
        o.descr = s.descr;
        place(o, acc, "LD");
        JsonObject d = new JsonObject();
        d.addProperty("sNo", o.sNo);
        return Json.ok(d);
    }

    /**
     * The sender (fields "init...") or a receiver ("dest...") read from a request; the LTL and
     * car-load requests name the phone and district name apart.
     */
    private static Stop stop(JsonObject d, String prefix, String telKey, String districtNameKey) {
        boolean sender = "init".equals(prefix);
        Stop s = new Stop();
        double[] p = RatesA.point(d, prefix + "Lng", prefix + "Lat", sender ? "请选择发货地址" : "请选择收货地址");
        s.lng = p[0];
        s.lat = p[1];
        s.contact = Json.need(d, prefix + "Contact", sender ? "请填写发货人信息" : "请填写收货人信息").trim();
        s.tel = Json.need(d, telKey, sender ? "请填写发货人信息" : "请填写收货人信息").trim();
        s.city = text(d, prefix + "City");
        s.cityName = RatesA.cityName(s.city);
        s.district = text(d, prefix + "District");
        s.districtName = text(d, districtNameKey);
        s.addr = text(d, prefix + "Addr");
        s.addrEx = text(d, prefix + "AddrEx");
        s.poiId = text(d, prefix + "PoiId");
        s.descr = text(d, "descr");
        s.totalQty = text(d, "totalQty");
        s.signForWay = text(d, "signForWay");
        return s;
    }

    /**
     * SendCarLoadOrderRequest {basicStr, vehicleLength, initCity, initDistrict, initDistrictName,
     * initAddr, initAddrEx, initContact, initMobile, initLng, initLat, initPoiId, deliveryDate,
     * agingAsk, platCarriage, dests: [{destCity, destDistrict, destDistrictName, destAddr,
     * destAddrEx, destContact, destTel, destLng, destLat, destPoiId, descr, totalQty,
     * signForWay}]} -> SendCarLoadOrderResponse {sNo, waybillNo}.
     */
    private synchronized JsonObject saveCar(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        String[] vehicle = RatesA.vehicle(Json.trim(q, "vehicleLength"));
        Order o = new Order();
        o.vehicleLength = vehicle[0];
        o.init = stop(q, "init", "initMobile", "initDistrictName");
        JsonArray dests = q.has("dests") && q.get("dests").isJsonArray() ? q.getAsJsonArray("dests") : new JsonArray();
        if (dests.size() == 0) {
            throw new Fail("请至少填写一个收货人信息");
        }
        if (dests.size() > 5) {
            throw new Fail("最多5个收货地址");
        }
        List<double[]> points = new ArrayList<>();
        points.add(new double[] {o.init.lng, o.init.lat});
        for (JsonElement e : dests) {
            JsonObject d = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            Stop s = stop(d, "dest", "destTel", "destDistrictName");
            double[] p = {s.lng, s.lat};
            s.km = RatesA.roadKm(points.get(points.size() - 1), p);
            points.add(p);
            o.stops.add(s);
        }
        when(o, q);
        JsonObject quote = RatesA.carQuote(vehicle, points);
        o.price = Integer.parseInt(quote.get("costCount").getAsString());
        o.km = quote.get("mileCount").getAsDouble();
        samePrice(q, o.price);
        place(o, acc, "ZC");
        for (int i = 0; i < o.stops.size(); i++) {
            o.stops.get(i).orderNo = o.no + "-" + (i + 1);
        }
        JsonObject d = new JsonObject();
        d.addProperty("sNo", o.sNo);
        d.addProperty("waybillNo", o.no);
        return Json.ok(d);
    }

    /** deliveryDate "yyyy-MM-dd" and agingAsk (the window, e.g. "0810") must be given. */
    private static void when(Order o, JsonObject q) {
        o.deliveryDate = Json.need(q, "deliveryDate", "请选择发货时间").trim();
        o.agingAsk = Json.need(q, "agingAsk", "请选择发货时间").trim();
    }

    /** A price the client quoted (platCarriage) must be the one computed now. */
    private static void samePrice(JsonObject q, int price) {
        String quoted = Json.trim(q, "platCarriage");
        if (quoted != null && !quoted.isEmpty()) {
            try {
                if (Double.parseDouble(quoted) == price) {
                    return;
                }
            } catch (NumberFormatException e) {
                // a malformed price is a different price
            }
            throw new Fail("运费已变化，请重新计价");
        }
    }

    private void place(Order o, Store.Account acc, String prefix) {
        String day = new SimpleDateFormat("yyMMdd").format(new Date(o.createdAt));
        int n = nextNo++;
        o.owner = acc;
        o.no = prefix + day + String.format("%04d", n);
        o.sNo = "SN" + day + String.format("%04d", n);
        log(o, "订单已提交" + (acc.corp == null ? "，请在" + PAY_MINUTES + "分钟内完成支付" : "，月结"), "货主");
        orders.add(o);
        tell(o, Messages.SUBMIT);
    }

    // ---- lists and details

    /** MyOrderSearchRequest {basicStr, page, pageSize} -> the account's orders, newest first, paged. */
    private synchronized JsonObject search(JsonObject q, boolean ltl) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = expire(orders.get(i));
            if (o.owner == acc && o.ltl == ltl) {
                rows.add(ltl ? ltlRow(o) : carRow(o));
            }
        }
        return Json.page(rows, q);
    }

    /** MyScatteredOrderSearchResponse. */
    private static JsonObject ltlRow(Order o) {
        Stop s = o.stops.get(0);
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", o.no);
        r.addProperty("sNo", o.sNo);
        r.addProperty("orderStatus", o.status);
        r.addProperty("payStatus", o.payStatus);
        r.addProperty("platCarriage", String.valueOf(o.price));
        r.addProperty("descr", o.descr);
        r.addProperty("destContact", s.contact);
        r.addProperty("destMobile", s.tel);
        r.addProperty("createDate", String.valueOf(o.createdAt));
        return r;
    }

    /** MyCarOrderSearchResponse with orders: [{orderNo, descr, destContact, destMobile}]. */
    private static JsonObject carRow(Order o) {
        JsonObject r = new JsonObject();
        r.addProperty("waybillNo", o.no);
        r.addProperty("sNo", o.sNo);
        r.addProperty("waybillStatus", o.status);
        r.addProperty("payStatus", o.payStatus);
        r.addProperty("platCarriage", String.valueOf(o.price));
        r.addProperty("createDate", String.valueOf(o.createdAt));
        JsonArray list = new JsonArray();
        for (Stop s : o.stops) {
            JsonObject d = new JsonObject();
            d.addProperty("orderNo", s.orderNo);
            d.addProperty("descr", s.descr);
            d.addProperty("destContact", s.contact);
            d.addProperty("destMobile", s.tel);
            list.add(d);
        }
        r.add("orders", list);
        return r;
    }

    /** MyScatteredOrderDetailRequest {basicStr, orderNo} -> MyScatteredOrderDetailResponse. */
    private synchronized JsonObject ltlDetail(JsonObject q) {
        Order o = mine(q, "orderNo", Boolean.TRUE);
        Stop s = o.stops.get(0);
        JsonObject d = common(o);
        d.addProperty("orderNo", o.no);
        d.addProperty("orderStatus", o.status);
        d.addProperty("platCarriage", String.valueOf(o.price));
        d.addProperty("distance", String.valueOf(o.km));
        d.addProperty("totalCubic", o.totalCubic);
        d.addProperty("totalWeight", o.totalWeight);
        d.addProperty("totalQty", o.totalQty);
        d.addProperty("descr", o.descr);
        receiver(d, s);
        d.add("logs", logs(o, "orderStatus"));
        return Json.ok(d);
    }

    /** MyCarOrderDetailRequest {basicStr, wayBillNo} -> MyCarOrderDetailResponse. */
    private synchronized JsonObject carDetail(JsonObject q) {
        Order o = mine(q, "wayBillNo", Boolean.FALSE);
        JsonObject d = common(o);
        d.addProperty("waybillNo", o.no);
        d.addProperty("waybillStatus", o.status);
        d.addProperty("platCarriage", o.price);
        d.addProperty("distance", String.valueOf(o.km));
        d.addProperty("vehicleLength", o.vehicleLength);
        JsonArray dests = new JsonArray();
        for (Stop s : o.stops) {
            JsonObject e = new JsonObject();
            receiver(e, s);
            e.addProperty("distance", s.km);
            e.addProperty("descr", s.descr);
            e.addProperty("totalQty", s.totalQty);
            dests.add(e);
        }
        d.add("dests", dests);
        d.add("logs", logs(o, "waybillStatus"));
        return Json.ok(d);
    }

    /** A receiver's fields, as both details write them. */
    private static void receiver(JsonObject d, Stop s) {
        d.addProperty("destAddr", s.addr);
        d.addProperty("destAddrEx", s.addrEx);
        d.addProperty("destContact", s.contact);
        d.addProperty("destTel", s.tel);
        d.addProperty("destCity", code(s.city));
        d.addProperty("destCityName", s.cityName);
        d.addProperty("destDistrict", code(s.district));
        d.addProperty("destDistrictName", s.districtName);
        d.addProperty("destLng", s.lng);
        d.addProperty("destLat", s.lat);
        d.addProperty("destPoiId", s.poiId);
        d.addProperty("signForWay", s.signForWay);
        d.addProperty("receiptTime", s.signedAt > 0 ? String.valueOf(s.signedAt) : "");
        d.addProperty("exprcessCorp", "");
        d.addProperty("exprcessNo", "");
    }

    /** The fields both details share: sender, sNo, payStatus, createDate, path. */
    private static JsonObject common(Order o) {
        JsonObject d = new JsonObject();
        d.addProperty("sNo", o.sNo);
        d.addProperty("payStatus", o.payStatus);
        d.addProperty("createDate", o.createdAt);
        d.addProperty("initAddr", o.init.addr);
        d.addProperty("initAddrEx", o.init.addrEx);
        d.addProperty("initContact", o.init.contact);
        d.addProperty("initTel", o.init.tel);
        d.addProperty("initCity", code(o.init.city));
        d.addProperty("initCityName", o.init.cityName);
        d.addProperty("initDistrict", code(o.init.district));
        d.addProperty("initDistrictName", o.init.districtName);
        d.addProperty("initLng", o.init.lng);
        d.addProperty("initLat", o.init.lat);
        d.addProperty("initPoiId", o.init.poiId);
        JsonArray path = new JsonArray();
        for (double[] p : o.path) {
            JsonObject e = new JsonObject();
            e.addProperty("lon", p[0]);
            e.addProperty("lat", p[1]);
            path.add(e);
        }
        d.add("path", path);
        return d;
    }

    /** The status log, newest first: {statusField: label, logTime, operater, logInfo}. */
    private static JsonArray logs(Order o, String statusField) {
        JsonArray list = new JsonArray();
        for (Object[] l : o.logs) {
            JsonObject e = new JsonObject();
            e.addProperty(statusField, (String) l[0]);
            e.addProperty("logTime", (Long) l[1]);
            e.addProperty("operater", (String) l[2]);
            e.addProperty("logInfo", (String) l[3]);
            list.add(e);
        }
        return list;
    }

    // ---- driver and rating

    /**
     * GetIsDiscusedRequest {basicStr, orderNo (an LTL orderNo or a waybillNo)} ->
     * GetDriverInfoByOrderNoResponse {driverName, driverNo, carNo, mobile, crating (0-100)}, or
     * no data while no driver has been sent.
     */
    private synchronized JsonObject driverInfo(JsonObject q) {
        Order o = mine(q, "orderNo", null);
        if (o.driver < 0) {
            return Json.ok(JsonNull.INSTANCE);
        }
        String[] d = DRIVERS[o.driver];
        JsonObject r = new JsonObject();
        r.addProperty("driverName", d[0]);
        r.addProperty("driverNo", d[1]);
        r.addProperty("carNo", d[2]);
        r.addProperty("mobile", d[3]);
        // the mean rating score (stars x 20); 100 before the first rating
        int n = driverRatings[o.driver];
        r.addProperty("crating", String.valueOf(n == 0 ? 100 : Math.round(driverScore[o.driver] / n)));
        return Json.ok(r);
    }

    /**
     * GetIsDiscusedRequest {basicStr, orderNo} -> GetIsDiscusedResponse {docNo, status "Y" (rated)
     * or "N", serviceAttitude, cooperation, remarks}.
     */
    private synchronized JsonObject ratingOf(JsonObject q) {
        Order o = mine(q, "orderNo", null);
        JsonObject r = new JsonObject();
        r.addProperty("docNo", o.no);
        r.addProperty("status", o.rating != null ? "Y" : "N");
        r.addProperty("serviceAttitude", o.rating != null ? o.rating[0] : 0);
        r.addProperty("cooperation", o.rating != null ? o.rating[1] : 0);
        r.addProperty("remarks", o.rating != null ? o.ratingRemarks : "");
        return Json.ok(r);
    }

    /**
     * DiscussRequest {basicStr, orderNo, isOrder ("Y" LTL, else car-load), serviceAttitude,
     * cooperation, remarks}: rates a finished order once; the driver's score is the mean of
     * (serviceAttitude + cooperation) / 2 x 20 over their ratings.
     */
    private synchronized JsonObject rate(JsonObject q) {
        Order o = mine(q, "orderNo", "Y".equals(Json.trim(q, "isOrder")));
        if (!FINISHED.equals(o.status)) {
            throw new Fail("订单完成后才能评价");
        }
        if (o.rating != null) {
            throw new Fail("该订单已评价");
        }
        int service = stars(Json.trim(q, "serviceAttitude"));
        int cooperation = stars(Json.trim(q, "cooperation"));
        o.rating = new int[] {service, cooperation};
        String remarks = Json.trim(q, "remarks");
        o.ratingRemarks = remarks == null ? "" : remarks;
        if (o.driver >= 0) {
            driverScore[o.driver] += (service + cooperation) * 10.0;
            driverRatings[o.driver]++;
        }
        return Json.ok();
    }

    private static int stars(String s) {
        try {
            int n = Integer.parseInt(s);
            if (n >= 1 && n <= 5) {
                return n;
            }
        } catch (RuntimeException e) {
            // falls through to the failure
        }
        throw new Fail("请为服务态度和配合程度打分（1-5星）");
    }

    // ---- cancelling and paying

    /** BasicStrRequest {basicStr} -> [GetOrderClosedCauseResponse {code, name}]. */
    private JsonObject causes(JsonObject q) {
        store.session(Json.str(q, "basicStr"));
        JsonArray list = new JsonArray();
        for (String[] c : CAUSES) {
            JsonObject o = new JsonObject();
            o.addProperty("code", c[0]);
            o.addProperty("name", c[1]);
            list.add(o);
        }
        return Json.ok(list);
    }

    /**
     * CancelMyScatteredOrderRequest {basicStr, orderNo, closedType, closedReason} or
     * CancelMyCarOrderRequset {basicStr, waybillNo, closedType, closedReason}: closes an unpaid
     * order not yet in transport and not yet on a company statement.
     */
    private synchronized JsonObject cancel(JsonObject q, boolean ltl, String noField) {
        Order o = mine(q, noField, ltl);
        String cause = null;
        for (String[] c : CAUSES) {
            if (c[0].equals(Json.trim(q, "closedType"))) {
                cause = c[1];
            }
        }
        if (cause == null) {
            throw new Fail("请选择取消原因");
        }
        if (CLOSED.equals(o.status)) {
            throw new Fail("订单已关闭");
        }
        if (DELIVERING.equals(o.status) || FINISHED.equals(o.status)) {
            throw new Fail("订单运输中或已完成，不能取消");
        }
        if (!WAIT_PAY.equals(o.payStatus)) {
            throw new Fail("已支付的订单请联系客服取消");
        }
        if (o.billNo != null) {
            throw new Fail("订单已出账，不能取消");
        }
        String reason = Json.trim(q, "closedReason");
        close(o, Messages.CANCEL, "订单已取消：" + cause + (reason == null || reason.isEmpty() ? "" : "，" + reason), "货主");
        return Json.ok();
    }

    /**
     * GetPayOvertimeRequest {basicStr, sNo} -> MyScatteredOrderPayTimeResponse {min}: the whole
     * minutes (rounded up) left of the 30 a member has to pay an order.
     */
    private synchronized JsonObject payTime(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        String sNo = Json.trim(q, "sNo");
        for (Order o : orders) {
            if (o.owner == acc && o.sNo.equals(sNo)) {
                expire(o);
                if (CLOSED.equals(o.status)) {
                    throw new Fail("订单已关闭");
                }
                if (!WAIT_PAY.equals(o.payStatus)) {
                    throw new Fail("订单已支付");
                }
                if (acc.corp != null) {
                    throw new Fail("月结订单无需在线支付");
                }
                long left = o.createdAt + PAY_MINUTES * 60000L - System.currentTimeMillis();
                JsonObject d = new JsonObject();
                d.addProperty("min", (int) Math.max(0, (left + 59999) / 60000));
                return Json.ok(d);
            }
        }
        throw new Fail("订单不存在");
    }

    /** BasicStrRequest {basicStr} -> GetVirUserAmountResponse {usableAmount, virStatus}: the wallet. */
    private JsonObject balance(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        JsonObject d = new JsonObject();
        d.addProperty("usableAmount", (int) store.balance(acc));
        d.addProperty("virStatus", "01.normal");
        return Json.ok(d);
    }

    // ---- the carrier's side

    /**
     * Moves an order one step as the carrier does and returns its new status. LTL: 00.NEW ->
     * 01.AUDITED -> 03.DELIVERING (driver sent, goods picked up) -> 04.FINISHED; car-load:
     * 00.NEW -> 01.ISSEND -> 02.WAIT (driver sent) -> 03.DELIVERING -> 04.FINISHED.
     */
    synchronized String advance(String no) {
        Order o = null;
        for (Order each : orders) {
            if (each.no.equals(no)) {
                o = expire(each);
            }
        }
        if (o == null) {
            throw new IllegalArgumentException("no order " + no);
        }
        if (CLOSED.equals(o.status) || FINISHED.equals(o.status)) {
            throw new IllegalStateException("order " + no + " is " + o.status);
        }
        if (NEW.equals(o.status)) {
            o.status = o.ltl ? AUDITED : ISSEND;
            log(o, o.ltl ? "订单已审核，等待配载" : "订单已受理，正在派车", "系统");
            tell(o, Messages.AUDIT_PASS);
        } else if (AUDITED.equals(o.status) || ISSEND.equals(o.status)) {
            o.driver = nextDriver++ % DRIVERS.length;
            String[] d = DRIVERS[o.driver];
            o.status = o.ltl ? DELIVERING : WAIT;
            if (o.ltl) {
                o.path.add(new double[] {o.init.lng, o.init.lat});
            }
            log(o, "已派车：司机" + d[0] + "（" + d[2] + "，" + d[3] + "）"
                    + (o.ltl ? "，已提货，运输中" : "，等待装货"), "承运商");
            tell(o, Messages.RECEIVE);
        } else if (WAIT.equals(o.status)) {
            o.status = DELIVERING;
            o.path.add(new double[] {o.init.lng, o.init.lat});
            log(o, "已装货，运输中", "承运商");
            tell(o, Messages.LADING);
        } else {
            o.status = FINISHED;
            for (Stop s : o.stops) {
                o.path.add(new double[] {s.lng, s.lat});
                s.signedAt = System.currentTimeMillis();
            }
            log(o, "货物已送达，收货人已签收", "承运商");
            tell(o, Messages.SIGN);
        }
        return o.status;
    }

    // ---- shared

    /**
     * The session's order whose number is the given field: an LTL order (ltl TRUE), a waybill
     * (FALSE) or either (null).
     */
    private Order mine(JsonObject q, String noField, Boolean ltl) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        String no = Json.trim(q, noField);
        for (Order o : orders) {
            if (o.owner == acc && o.no.equals(no) && (ltl == null || o.ltl == ltl)) {
                return expire(o);
            }
        }
        throw new Fail("订单不存在");
    }

    /** Closes a member's order still new and unpaid 30 minutes after it was placed. */
    private Order expire(Order o) {
        if (o.owner.corp == null && NEW.equals(o.status) && WAIT_PAY.equals(o.payStatus)
                && System.currentTimeMillis() - o.createdAt >= PAY_MINUTES * 60000L) {
            close(o, Messages.CLOSED, "超时未支付，订单已关闭", "系统");
        }
        return o;
    }

    private void close(Order o, String dataType, String text, String operator) {
        o.status = CLOSED;
        o.payStatus = PAY_CLOSED;
        log(o, text, operator);
        tell(o, dataType);
    }

    /** Sends the order's newest log entry to its party as a bill message of this type. */
    private void tell(Order o, String dataType) {
        messages.send(o.owner, dataType, o.no, "订单" + o.no + "：" + o.logs.get(0)[3]);
    }

    private static void log(Order o, String text, String operator) {
        o.logs.add(0, new Object[] {label(o), System.currentTimeMillis(), operator, text});
    }

    /** The status as the app shows it. */
    static String label(Order o) {
        switch (o.status) {
            case NEW:
                return "新建";
            case AUDITED:
                return "待配载";
            case ISSEND:
                return "派车中";
            case WAIT:
                return "待运输";
            case DELIVERING:
                return "运输中";
            case FINISHED:
                return "已完成";
            default:
                return "已关闭";
        }
    }

    /** A city or district code as the detail's int (0 when not numeric). */
    private static int code(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String text(JsonObject q, String name) {
        String s = Json.trim(q, name);
        return s == null ? "" : s;
    }
}
