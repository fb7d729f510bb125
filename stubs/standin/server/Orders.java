/*
 * Stand-in for the app's server (shipper backend): gen B's (ApiStores) ordering endpoints, i.e.
 * car types, pickup time slots, LTL capacity, the price quote, placing an order, and the party's
 * order list, detail, status log and cancel, over the shared Records.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders. Rules:
 * <ul>
 * <li>Price (whole yuan, rounded up), over the route km = the great-circle distances between
 * consecutive points, pickups in order then deliveries in order: whole vehicle = the car type's
 * base fare + its per-km rate x km + 30 per point beyond the second; LTL = 30 + 0.8 x km x
 * tonnes, tonnes = max(weight kg, volume m3 x 250) / 1000.</li>
 * <li>Whole-vehicle goods with a weight or volume must fit the car type; an LTL order carries at
 * most 3000 kg and 15 m3 (every channel).</li>
 * <li>A new order paid online (settlementType 01.paid) is 01.new / 01.unpaid until paid, then
 * 02.pending; an agreement order (02.nopay, only for accounts with credit, i.e. companies) is
 * 02.pending at once and has no pay status. Cancel closes an order in 01.new, 02.pending or
 * 04.loading (15.closed; an unpaid pay status becomes 05.canceled, a paid one is refunded to the
 * wallet).</li>
 * <li>Each point with receiptFlag "Y" gets a receipt task (待确认) when the order is placed;
 * cancelling the order removes its tasks.</li>
 * </ul>
 */
final class Orders {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final String NEW = "01.new", PENDING = "02.pending", LOADING = "04.loading", CLOSED = "15.closed";
    static final String UNPAID = "01.unpaid", PAID = "02.paid", CANCELED = "05.canceled";
    static final String ONLINE = "01.paid", AGREEMENT = "02.nopay";
    static final String CARLOAD = "01.carload", LTL = "02.ltl_rate";
    static final String ONETAKE = "01.onetake", MULTITAKE = "02.multitake";
    static final long LTL_MAX_LOAD = 3000, LTL_MAX_VOLUME = 15;
    private static final String NO_POINT = "地址缺少经纬度，请重新选择地址";

    /** Order status codes and what the app shows for them. */
    static final Map<String, String> STATUS = new LinkedHashMap<>();

    static {
        String[] s = {"01.new", "新建", "02.pending", "待审核", "03.repending", "待重审", "04.loading", "待配载",
            "05.loaded", "已配载", "06.sent", "已派车", "07.somearrived", "部分到车", "08.arrived", "已到车",
            "09.somepicked", "部分提货", "10.picked", "已提货", "11.somesigned", "部分签收", "12.signed", "已签收",
            "13.finished", "已完成", "14.canceled", "已取消", "15.closed", "已关闭"};
        for (int i = 0; i < s.length; i += 2) {
            STATUS.put(s[i], s[i + 1]);
        }
    }

    /** A car type: {id, vanType, vehicleLength m, loadMax kg, cubicMax m3, base fare, per km} (yuan). */
    private static final String[][] CAR_TYPES = {
        {"1", "厢式", "2.7", "1000", "5", "80", "3", "小型厢式货车"},
        {"2", "厢式", "4.2", "2000", "16", "200", "5", "中型厢式货车"},
        {"3", "高栏", "6.8", "8000", "40", "400", "8", "高栏货车"},
        {"4", "厢式", "9.6", "15000", "60", "700", "11", "大型厢式货车"},
    };

    /** Pickup slots of a day. */
    private static final String[] SLOTS = {"08:00-10:00", "10:00-12:00", "12:00-14:00", "14:00-16:00", "16:00-18:00"};
    private static final String[] SIGN_WAYS = {"01.sign", "02.stamp", "30.all"};
    private static final String[] SIGN_WAY_NAMES = {"签字", "盖章", "签字并盖章"};
    private static final String[] AGENT_FEE_TYPES = {"01.goodspayment", "02.carriage"};

    private final Store store;
    private final Records records;
    private final Messages messages;

    Orders(Store store, Messages messages) {
        this.store = store;
        this.records = store.records;
        this.messages = messages;
    }

    void addRoutes(StandinServer s) {
        String b = StandinServer.B;
        s.route(b + "party/prop/cartype", this::carTypes);
        s.route(b + "bill/comm/picktime", this::pickTimes);
        s.route(b + "bill/order/capacity", this::capacity);
        s.route(b + "bill/order/prices", this::price);
        s.route(b + "bill/order/save", records.locked(this::save));
        s.route(b + "bill/order/list", records.locked(this::list));
        s.route(b + "bill/order/info", records.locked(this::info));
        s.route(b + "bill/order/log", records.locked(this::log));
        s.route(b + "bill/order/close", records.locked(this::close));
    }

    /**
     * CarTypeParameter {apiInfo, channelNo} -> CarTypeModel {data: [{id, vanType, vehicleLength,
     * vehicleTypeName, loadMax, loadMix, cubicMax, cubicMix}]} (kg, m3, as text).
     */
    private JsonObject carTypes(JsonObject q) {
        channel(Json.trim(q, "channelNo"));
        JsonArray data = new JsonArray();
        for (int i = 0; i < CAR_TYPES.length; i++) {
            String[] t = CAR_TYPES[i];
            JsonObject o = new JsonObject();
            o.addProperty("id", t[0]);
            o.addProperty("vanType", t[1]);
            o.addProperty("vehicleLength", t[2]);
            o.addProperty("vehicleTypeName", t[7]);
            o.addProperty("loadMax", t[3]);
            o.addProperty("cubicMax", t[4]);
            o.addProperty("loadMix", i == 0 ? "0" : CAR_TYPES[i - 1][3]);
            o.addProperty("cubicMix", i == 0 ? "0" : CAR_TYPES[i - 1][4]);
            data.add(o);
        }
        return Json.ok(data);
    }

    /**
     * SelectTimeRequest {basicStr, channelNo, pickupDate} -> SelectTimeModel {data: {date, times}}:
     * 01.tdy today, 02.twm tomorrow, 03.stat the day after; today only the slots not yet begun.
     */
    private JsonObject pickTimes(JsonObject q) {
        store.session(Json.str(q, "basicStr"));
        channel(Json.trim(q, "channelNo"));
        String[] days = {"01.tdy", "02.twm", "03.stat"};
        int day = -1;
        for (int i = 0; i < days.length; i++) {
            if (days[i].equals(Json.str(q, "pickupDate"))) {
                day = i;
            }
        }
        if (day < 0) {
            throw new Fail("提货日期错误");
        }
        LocalDateTime now = LocalDateTime.now(ZONE);
        JsonArray times = new JsonArray();
        for (String slot : SLOTS) {
            if (day > 0 || LocalTime.parse(slot.substring(0, 5)).isAfter(now.toLocalTime())) {
                times.add(slot);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("date", now.toLocalDate().plusDays(day).toString());
        d.add("times", times);
        return Json.ok(d);
    }

    /** OrderCapacityParameter {basicStr, channelNo} -> OrderCapacityModel {data: {maxLoad, maxVolume}} (kg, m3). */
    private JsonObject capacity(JsonObject q) {
        store.session(Json.str(q, "basicStr"));
        channel(Json.trim(q, "channelNo"));
        JsonObject d = new JsonObject();
        d.addProperty("maxLoad", String.valueOf(LTL_MAX_LOAD));
        d.addProperty("maxVolume", String.valueOf(LTL_MAX_VOLUME));
        return Json.ok(d);
    }

    /**
     * OrderPriceParameter {apiInfo, basicStr, channelNo, vehicleLcl, sendType, takeTime,
     * vehicleTypeId, cubic, weight, inits: [{initLat, initLng}], dests: [{destLat, destLng}]} ->
     * OrderPriceModel {data: {cost}}.
     */
    private JsonObject price(JsonObject q) {
        store.session(Json.str(q, "basicStr"));
        channel(Json.trim(q, "channelNo"));
        String type = Json.str(q, "vehicleLcl");
        List<double[]> points = new ArrayList<>();
        for (JsonObject o : list(q, "inits")) {
            points.add(RatesA.point(Json.str(o, "initLng"), Json.str(o, "initLat"), NO_POINT));
        }
        for (JsonObject o : list(q, "dests")) {
            points.add(RatesA.point(Json.str(o, "destLng"), Json.str(o, "destLat"), NO_POINT));
        }
        if (points.size() < 2) {
            throw new Fail("请填写发货地址和收货地址");
        }
        double weight = number(Json.str(q, "weight"), "货物重量格式错误");
        double cubic = number(Json.str(q, "cubic"), "货物体积格式错误");
        JsonObject d = new JsonObject();
        d.addProperty("cost", String.valueOf(freight(type, Json.trim(q, "vehicleTypeId"), points, weight, cubic)));
        return Json.ok(d);
    }

    /**
     * CarAllTakeParameter {basicStr, version, settlementType, orderSource, deliveryType, takeTime,
     * agingAsk, sendType, extnOrderNo, vehicleId, skuDetailList: {fhf: [pickup...], shf:
     * [delivery...]}} (fhf/shf may also be single objects, as CarSomeTakeParameter has them) ->
     * CarAllTakeModel {data: {orderNo}}.
     */
    private JsonObject save(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        Records.Order o = new Records.Order();
        o.owner = acc;
        o.deliveryType = Json.str(q, "deliveryType");
        if (!CARLOAD.equals(o.deliveryType) && !LTL.equals(o.deliveryType)) {
            throw new Fail("运输方式错误");
        }
        o.sendType = Json.str(q, "sendType");
        if (!ONETAKE.equals(o.sendType) && !MULTITAKE.equals(o.sendType)) {
            throw new Fail("送货方式错误");
        }
        o.settlementType = Json.str(q, "settlementType");
        if (AGREEMENT.equals(o.settlementType)) {
            if (acc.corp == null) {
                throw new Fail("个人用户只能在线支付");
            }
        } else if (!ONLINE.equals(o.settlementType)) {
            throw new Fail("结算方式错误");
        }
        String takeTime = Json.trim(q, "takeTime");
        if (takeTime == null || takeTime.isEmpty()) {
            throw new Fail("请选择发货时间");
        }
        o.takeTime = takeTime(takeTime);
        o.agingAsk = text(Json.str(q, "agingAsk"));
        o.orderType = LocalDate.now(ZONE).equals(Instant.ofEpochMilli(o.takeTime).atZone(ZONE).toLocalDate())
                ? "01.instant" : "02.reserved";
        o.orderSource = text(Json.str(q, "orderSource"));
        JsonObject sku = Json.obj(q, "skuDetailList");
        for (JsonObject e : list(sku, "fhf")) {
            o.inits.add(entry(e, "init"));
        }
        for (JsonObject e : list(sku, "shf")) {
            o.dests.add(entry(e, "dest"));
        }
        if (o.inits.isEmpty()) {
            throw new Fail("请填写发货信息");
        }
        if (o.dests.isEmpty()) {
            throw new Fail("请添加一个收货方");
        }
        if (LTL.equals(o.deliveryType) && (o.inits.size() > 1 || o.dests.size() > 1)) {
            throw new Fail("零担订单只能有一个发货方和一个收货方");
        }
        if (ONETAKE.equals(o.sendType) && o.inits.size() > 1) {
            throw new Fail("一车多送只能有一个发货方");
        }
        if (MULTITAKE.equals(o.sendType) && o.dests.size() > 1) {
            throw new Fail("多点提货只能有一个收货方");
        }
        Cities.Place from = Cities.city(o.inits.get(0).cityCode);
        for (Records.Entry d : o.dests) {
            for (Records.Entry i : o.inits) {
                if (!Cities.served(o.deliveryType, Cities.city(i.cityCode), Cities.city(d.cityCode))) {
                    throw new Fail("该线路暂未开通零担服务");
                }
            }
        }
        o.channelNo = Cities.channelOf(from);
        List<double[]> points = new ArrayList<>();
        double weight = 0;
        double cubic = 0;
        for (Records.Entry e : all(o)) {
            points.add(RatesA.point(e.lng, e.lat, NO_POINT));
            weight += e.weight;
            cubic += e.cubic;
        }
        if (CARLOAD.equals(o.deliveryType)) {
            o.vehicleId = Json.trim(q, "vehicleId");
        }
        o.freight = freight(o.deliveryType, o.vehicleId, points, weight, cubic);

        o.orderNo = "D" + LocalDate.now(ZONE).format(DateTimeFormatter.ofPattern("yyMMdd"))
                + String.format("%05d", records.nextOrder++);
        o.createdAt = Records.now();
        if (ONLINE.equals(o.settlementType)) {
            o.orderStatus = NEW;
            o.payStatus = UNPAID;
            o.log.add(new Records.Log(STATUS.get(NEW), "订单已提交，等待支付"));
        } else {
            o.orderStatus = PENDING;
            o.log.add(new Records.Log(STATUS.get(PENDING), "订单已提交（协议结算），等待审核"));
        }
        for (Records.Entry e : all(o)) {
            if ("Y".equals(e.receiptFlag)) {
                Records.Receipt r = new Records.Receipt();
                r.receiptNo = "R" + o.orderNo.substring(1, 7) + String.format("%05d", records.nextReceipt++);
                r.order = o;
                r.entry = e;
                r.createdAt = o.createdAt;
                r.status = Receipts.PENDING;
                e.receipt = r;
                records.receipts.put(r.receiptNo, r);
            }
        }
        records.orders.add(o);
        records.orderByNo.put(o.orderNo, o);
        messages.send(o.owner, Messages.SUBMIT, o.orderNo, "订单" + o.orderNo + "：" + o.log.get(0).content);
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        return Json.ok(d);
    }

    /**
     * MyOrderSearchRequest {basicStr, page, pageSize} -> MyOrderListModel, newest first: {data:
     * [{orderNo, createdAt, orderStatus, payStatus, skuInfo: [{descr, destContact, destMobile}]}],
     * dataMaxPage}; one skuInfo per goods line (per delivery; per pickup for 02.multitake).
     */
    private JsonObject list(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        List<JsonObject> rows = new ArrayList<>();
        for (Records.Order o : records.orders) {
            if (o.owner != acc) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("orderNo", o.orderNo);
            r.addProperty("createdAt", o.createdAt);
            r.addProperty("orderStatus", o.orderStatus);
            r.addProperty("payStatus", o.payStatus);
            JsonArray skus = new JsonArray();
            boolean byPickup = MULTITAKE.equals(o.sendType);
            for (Records.Entry e : byPickup ? o.inits : o.dests) {
                Records.Entry to = byPickup ? o.dests.get(0) : e;
                JsonObject k = new JsonObject();
                k.addProperty("descr", goods(e));
                k.addProperty("destContact", to.contact);
                k.addProperty("destMobile", to.mobile);
                skus.add(k);
            }
            r.add("skuInfo", skus);
            rows.add(r);
        }
        Collections.reverse(rows);
        return Records.page(rows, q);
    }

    /**
     * MyOrderDetailParameter {basicStr, orderNo, version} -> MyOrderDetailModel {data: {orderNo,
     * orderStatus, payStatus, orderType, deliveryType, sendType, settlementType, channelNo,
     * createdAt, takeTime, agingAsk, platCarriage, refundFlag, inits: [...], dests: [...]}}.
     */
    private JsonObject info(JsonObject q) {
        Records.Order o = own(store, records, q);
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("orderStatus", o.orderStatus);
        d.addProperty("payStatus", o.payStatus);
        d.addProperty("orderType", o.orderType);
        d.addProperty("deliveryType", o.deliveryType);
        d.addProperty("sendType", o.sendType);
        d.addProperty("settlementType", o.settlementType);
        d.addProperty("channelNo", o.channelNo);
        d.addProperty("createdAt", o.createdAt);
        d.addProperty("takeTime", o.takeTime);
        d.addProperty("agingAsk", o.agingAsk);
        d.addProperty("platCarriage", String.valueOf(o.freight));
        d.addProperty("refundFlag", o.refundFlag);
        JsonArray inits = new JsonArray();
        for (Records.Entry e : o.inits) {
            JsonObject j = point(o, e, "init");
            j.addProperty("agentAmount", String.valueOf(e.agentAmount));
            inits.add(j);
        }
        JsonArray dests = new JsonArray();
        for (Records.Entry e : o.dests) {
            JsonObject j = point(o, e, "dest");
            j.addProperty("agentAmount", e.agentAmount);
            j.addProperty("cubic", Math.round(e.cubic));
            j.addProperty("weight", Math.round(e.weight));
            dests.add(j);
        }
        d.add("inits", inits);
        d.add("dests", dests);
        return Json.ok(d);
    }

    /** MyScatteredOrderDetailRequest {orderNo, basicStr} -> MyOrderLogModel {data: [{orderStatus (shown text), txAt, content}]}, oldest first. */
    private JsonObject log(JsonObject q) {
        Records.Order o = own(store, records, q);
        JsonArray data = new JsonArray();
        for (Records.Log l : o.log) {
            JsonObject j = new JsonObject();
            j.addProperty("orderStatus", l.orderStatus);
            j.addProperty("txAt", l.txAt);
            j.addProperty("content", l.content);
            data.add(j);
        }
        return Json.ok(data);
    }

    /** CancelOrderRequest {basicStr, orderNo, closedType, closedReason}: closes the order (see the rules). */
    private JsonObject close(JsonObject q) {
        Records.Order o = own(store, records, q);
        String type = Json.need(q, "closedType", "请选择取消原因");
        if (!NEW.equals(o.orderStatus) && !PENDING.equals(o.orderStatus) && !LOADING.equals(o.orderStatus)) {
            throw new Fail("订单" + STATUS.get(o.orderStatus) + "，不能取消");
        }
        o.closedType = type;
        o.closedReason = text(Json.str(q, "closedReason"));
        o.orderStatus = CLOSED;
        String content = "订单已取消" + (o.closedReason.isEmpty() ? "" : "：" + o.closedReason);
        if (o.paid > 0) {
            store.credit(o.owner, Store.TRADE_REFUND, o.orderNo, "订单取消退款", o.paid);
            o.refundFlag = "Y";
            content += "，已退款" + o.paid + "元到账户余额";
        }
        if (o.payStatus != null) {
            o.payStatus = CANCELED;
        }
        o.log.add(new Records.Log(STATUS.get(CLOSED), content));
        messages.send(o.owner, Messages.CANCEL, o.orderNo, "订单" + o.orderNo + "：" + content);
        for (Records.Entry e : all(o)) {
            if (e.receipt != null) {
                records.receipts.remove(e.receipt.receiptNo);
                e.receipt = null;
            }
        }
        return Json.ok();
    }

    // ---- shared with the other gen B areas

    /** The order named by the request's orderNo, if it is the session's party's; else fails. */
    static Records.Order own(Store store, Records records, JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        Records.Order o = records.orderByNo.get(Json.trim(q, "orderNo"));
        if (o == null || o.owner != acc) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /** The pickups then the deliveries. */
    static List<Records.Entry> all(Records.Order o) {
        List<Records.Entry> l = new ArrayList<>(o.inits);
        l.addAll(o.dests);
        return l;
    }

    /** The car type's name as receipts show it, e.g. "4.2米车". */
    static String vehicleName(String vehicleId) {
        String[] t = carType(vehicleId);
        return t == null ? "" : t[2] + "米车";
    }

    /** The receipt wish as shown, e.g. "2张 签字". */
    static String receiptAsk(Records.Entry e) {
        if (!e.receiptAsk.isEmpty()) {
            return e.receiptAsk;
        }
        for (int i = 0; i < SIGN_WAYS.length; i++) {
            if (SIGN_WAYS[i].equals(e.signWay)) {
                return e.receiptNum + "张 " + SIGN_WAY_NAMES[i];
            }
        }
        return "";
    }

    /** What the goods line is called: its description, else its name. */
    static String goods(Records.Entry e) {
        return e.descr.isEmpty() ? e.name : e.descr;
    }

    // ---- parts

    private JsonObject point(Records.Order o, Records.Entry e, String p) {
        JsonObject j = new JsonObject();
        j.addProperty(p + "City", e.city);
        j.addProperty(p + "District", e.district);
        j.addProperty(p + "Addr", e.addr);
        j.addProperty(p + "AddrEx", e.addrEx);
        j.addProperty(p + "Contact", e.contact);
        j.addProperty(p + "Mobile", e.mobile);
        j.addProperty(p + "TelArea", e.telArea);
        j.addProperty(p + "Tel", e.tel);
        j.addProperty("name", e.name);
        j.addProperty("descr", e.descr);
        j.addProperty("qty", e.qty);
        j.addProperty("takeTime", o.takeTime);
        j.addProperty("agingAsk", o.agingAsk);
        j.addProperty("receiptFlag", e.receiptFlag);
        j.addProperty("receiptNum", e.receiptNum);
        j.addProperty("signWay", e.signWay);
        j.addProperty("receiptStatus", e.receipt == null ? "" : e.receipt.status);
        j.addProperty("agentFlag", e.agentFlag);
        j.addProperty("agentFeeType", e.agentFeeType);
        JsonArray images = new JsonArray();
        for (String id : e.imageIds) {
            images.add(id);
        }
        j.add("imageIds", images);
        return j;
    }

    /** One pickup ("init") or delivery ("dest") of the save request. */
    private Records.Entry entry(JsonObject j, String p) {
        boolean init = "init".equals(p);
        Records.Entry e = new Records.Entry();
        e.cityCode = Json.trim(j, p + "CityCode");
        e.districtCode = Json.trim(j, p + "DistrictCode");
        Cities.Place district = Cities.district(e.cityCode, e.districtCode);
        e.city = orElse(Json.str(j, p + "City"), district.parent.name);
        e.district = orElse(Json.str(j, p + "District"), district.name);
        e.addr = Json.need(j, p + "Addr", init ? "请填写发货地址" : "请填写收货地址");
        e.addrEx = text(Json.str(j, p + "AddrEx"));
        e.lat = Json.trim(j, p + "Lat");
        e.lng = Json.trim(j, p + "Lng");
        RatesA.point(e.lng, e.lat, NO_POINT);
        e.poiId = text(Json.str(j, p + "PoiId"));
        e.contact = Json.need(j, p + "Contact", init ? "请填写发货人" : "请填写收货人");
        e.mobile = Json.need(j, p + "Mobile", init ? "请填写发货人电话" : "请填写收货人电话");
        e.telArea = text(Json.str(j, p + "TelArea"));
        e.tel = text(Json.str(j, p + "Tel"));
        e.name = text(Json.str(j, "name"));
        e.descr = text(Json.str(j, "descr"));
        e.packMode = text(Json.str(j, "packMode"));
        e.cubic = number(Json.str(j, "cubic"), "货物体积格式错误");
        e.weight = number(Json.str(j, "weight"), "货物重量格式错误");
        e.qty = (int) number(Json.str(j, "qty"), "货物件数格式错误");
        if ("Y".equals(Json.str(j, "receiptFlag"))) {
            e.receiptFlag = "Y";
            e.receiptNum = (int) number(Json.str(j, "receiptNum"), "回单数量格式错误");
            if (e.receiptNum < 1) {
                throw new Fail("请填写回单数量");
            }
            e.signWay = oneOf(Json.str(j, "signWay"), SIGN_WAYS, "回单方式错误");
            e.receiptAsk = text(Json.str(j, "receiptAsk"));
        }
        if ("Y".equals(Json.str(j, "agentFlag"))) {
            e.agentFlag = "Y";
            e.agentAmount = (long) Math.ceil(number(Json.str(j, "agentAmount"), "代收金额格式错误"));
            if (e.agentAmount <= 0) {
                throw new Fail("请填写代收金额");
            }
            e.agentFeeType = oneOf(Json.str(j, "agentFeeType"), AGENT_FEE_TYPES, "代收类型错误");
            e.agentRemark = text(Json.str(j, "agentRemark"));
        }
        JsonElement ids = j.get("imageIDs");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                String s = id.isJsonNull() ? null : id.getAsString();
                if (s == null || !records.images.containsKey(s)) {
                    throw new Fail("货物图片不存在，请重新上传");
                }
                e.imageIds.add(s);
            }
        }
        return e;
    }

    /** The price in whole yuan (see the class rules). */
    private static long freight(String deliveryType, String vehicleId, List<double[]> points, double weight, double cubic) {
        double km = 0;
        for (int i = 1; i < points.size(); i++) {
            km += RatesA.km(points.get(i - 1), points.get(i));
        }
        if (LTL.equals(deliveryType)) {
            if (weight <= 0 && cubic <= 0) {
                throw new Fail("请填写货物重量或体积");
            }
            if (weight > LTL_MAX_LOAD) {
                throw new Fail("总重量不得超过" + LTL_MAX_LOAD);
            }
            if (cubic > LTL_MAX_VOLUME) {
                throw new Fail("总体积不得超过" + LTL_MAX_VOLUME);
            }
            double tonnes = Math.max(weight, cubic * 250) / 1000;
            return (long) Math.ceil(30 + 0.8 * km * tonnes);
        }
        if (!CARLOAD.equals(deliveryType)) {
            throw new Fail("运输方式错误");
        }
        String[] t = carType(vehicleId);
        if (t == null) {
            throw new Fail("请选择车型");
        }
        if (weight > Double.parseDouble(t[3]) || cubic > Double.parseDouble(t[4])) {
            throw new Fail("货物超出所选车型的载重或容积");
        }
        return (long) Math.ceil(Double.parseDouble(t[5]) + Double.parseDouble(t[6]) * km
                + 30 * Math.max(0, points.size() - 2));
    }

    private static String[] carType(String id) {
        for (String[] t : CAR_TYPES) {
            if (t[0].equals(id)) {
                return t;
            }
        }
        return null;
    }

    private static void channel(String channelNo) {
        if (Cities.cityOfChannel(channelNo) == null) {
            throw new Fail("渠道号错误");
        }
    }

    /**
     * The pickup time: "yyyy-MM-dd", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss" (Beijing time) or
     * epoch milliseconds; a day before today fails.
     */
    private static long takeTime(String s) {
        LocalDateTime t = null;
        if (s.matches("\\d{10,}")) {
            t = Instant.ofEpochMilli(Long.parseLong(s)).atZone(ZONE).toLocalDateTime();
        } else {
            String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"};
            for (String p : patterns) {
                try {
                    t = LocalDateTime.parse(s, DateTimeFormatter.ofPattern(p));
                    break;
                } catch (DateTimeParseException e) {
                    // next
                }
            }
            if (t == null) {
                try {
                    t = LocalDate.parse(s).atStartOfDay();
                } catch (DateTimeParseException e) {
                    throw new Fail("发货时间格式错误");
                }
            }
        }
        if (t.toLocalDate().isBefore(LocalDate.now(ZONE))) {
            throw new Fail("发货时间不能早于今天");
        }
        return t.atZone(ZONE).toInstant().toEpochMilli();
    }

    /** The objects of a field that holds an array of objects or a single object. */
    private static List<JsonObject> list(JsonObject o, String name) {
        List<JsonObject> l = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(name);
        if (e != null && e.isJsonObject()) {
            l.add(e.getAsJsonObject());
        } else if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonObject()) {
                    l.add(x.getAsJsonObject());
                }
            }
        }
        return l;
    }

    /** A number given as text; blank is 0; negative or not a number fails. */
    static double number(String s, String message) {
        if (s == null || s.trim().isEmpty()) {
            return 0;
        }
        try {
            double d = Double.parseDouble(s.trim());
            if (d >= 0 && !Double.isInfinite(d) && !Double.isNaN(d)) {
                return d;
            }
        } catch (NumberFormatException e) {
            // below
        }
        throw new Fail(message);
    }

    private static String oneOf(String s, String[] allowed, String message) {
        for (String a : allowed) {
            if (a.equals(s)) {
                return s;
            }
        }
        throw new Fail(message);
    }

    private static String orElse(String s, String absent) {
        return s == null || s.trim().isEmpty() ? absent : s.trim();
    }

    /** A number as text: "3" for 3.0, "2.5" for 2.5. */
    static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    static String text(String s) {
        return s == null ? "" : s.trim();
    }
}
