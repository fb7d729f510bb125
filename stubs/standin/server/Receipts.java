/*
 * Stand-in for the app's server (shipper backend): gen B's (ApiStores) receipt tasks, i.e. the
 * signed receipts (回单) that come back for order points with a receipt requirement, listed for
 * the shipper, shown and confirmed (passed or not) by it, over the shared Records.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Receipt tasks. Rules: a task is created (待确认) for each order point with receiptFlag "Y" when
 * the order is placed (the stand-in has no drivers, so the receipt counts as brought back at once
 * and carries the point's goods pictures); cancelling the order removes its tasks. Signing with
 * isPassed "0" passes it (已通过), "1" refuses it (未通过, remarks required); a task is signed once.
 */
final class Receipts {
    static final String PENDING = "待确认", PASSED = "已通过", REFUSED = "未通过";

    private final Store store;
    private final Records records;
    private final Messages messages;

    Receipts(Store store, Messages messages) {
        this.store = store;
        this.records = store.records;
        this.messages = messages;
    }

    void addRoutes(StandinServer s) {
        String b = StandinServer.B;
        s.route(b + "bill/receipt/list", records.locked(this::list));
        s.route(b + "bill/receipt/info", records.locked(this::info));
        s.route(b + "bill/receipt/sign", records.locked(this::sign));
    }

    /**
     * ReceiptTasksParameter {basicStr, page, pageSize} -> ReceiptTasksModel, newest first: {data:
     * [{receiptNo, receiptStatus, descr, driverName, driverMobile, createdAt}], dataMaxPage}.
     */
    private JsonObject list(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        List<JsonObject> rows = new ArrayList<>();
        for (Records.Receipt r : records.receipts.values()) {
            if (r.order.owner != acc) {
                continue;
            }
            JsonObject j = new JsonObject();
            j.addProperty("receiptNo", r.receiptNo);
            j.addProperty("receiptStatus", r.status);
            j.addProperty("descr", Orders.goods(r.entry));
            j.addProperty("driverName", "");
            j.addProperty("driverMobile", "");
            j.addProperty("createdAt", r.createdAt);
            rows.add(j);
        }
        Collections.reverse(rows);
        return Records.page(rows, q);
    }

    /**
     * ReceiptInfoParameter {basicStr, receiptNo} -> ReceiptInfoModel {data: {taskNo, receiptStatus,
     * remarks, deliveryType, vehicleType, takeTime, agingAsk, init* and dest* contact and address,
     * name, descr, cubic, weight, qty, receiptNum, signWay, receiptAsk, agentFlag, agentFeeType,
     * agentAmount, imageIds}}.
     */
    private JsonObject info(JsonObject q) {
        Records.Receipt r = own(q);
        Records.Order o = r.order;
        Records.Entry e = r.entry;
        boolean atPickup = o.inits.contains(e);
        Records.Entry from = atPickup ? e : o.inits.get(0);
        Records.Entry to = atPickup ? o.dests.get(0) : e;
        JsonObject d = new JsonObject();
        d.addProperty("taskNo", r.receiptNo);
        d.addProperty("receiptStatus", r.status);
        d.addProperty("remarks", r.remarks);
        d.addProperty("deliveryType", o.deliveryType);
        d.addProperty("vehicleType", Orders.vehicleName(o.vehicleId));
        d.addProperty("takeTime", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .format(Instant.ofEpochMilli(o.takeTime).atZone(Orders.ZONE)));
        d.addProperty("agingAsk", o.agingAsk);
        d.addProperty("initContact", from.contact);
        d.addProperty("initMobile", from.mobile);
        d.addProperty("initTelArea", from.telArea);
        d.addProperty("initTel", from.tel);
        d.addProperty("initAddr", from.addr);
        d.addProperty("initAddrEx", from.addrEx);
        d.addProperty("destContact", to.contact);
        d.addProperty("destMobile", to.mobile);
        d.addProperty("destTelArea", to.telArea);
        d.addProperty("destTel", to.tel);
        d.addProperty("destAddr", to.addr);
        d.addProperty("destAddrEx", to.addrEx);
        d.addProperty("name", e.name);
        d.addProperty("descr", e.descr);
        d.addProperty("cubic", Orders.num(e.cubic));
        d.addProperty("weight", Orders.num(e.weight));
        d.addProperty("qty", String.valueOf(e.qty));
        d.addProperty("receiptNum", String.valueOf(e.receiptNum));
        d.addProperty("signWay", e.signWay);
        d.addProperty("receiptAsk", Orders.receiptAsk(e));
        d.addProperty("agentFlag", e.agentFlag);
        d.addProperty("agentFeeType", e.agentFeeType);
        d.addProperty("agentAmount", "Y".equals(e.agentFlag) ? String.valueOf(e.agentAmount) : "");
        JsonArray images = new JsonArray();
        for (String id : e.imageIds) {
            images.add(id);
        }
        d.add("imageIds", images);
        return Json.ok(d);
    }

    /** ReceiptSignParameter {basicStr, receiptNo, isPassed "0" pass / "1" refuse, remarks}. */
    private JsonObject sign(JsonObject q) {
        Records.Receipt r = own(q);
        String passed = Json.str(q, "isPassed");
        String remarks = Orders.text(Json.str(q, "remarks"));
        if (!PENDING.equals(r.status)) {
            throw new Fail("该回单已确认");
        }
        if ("0".equals(passed)) {
            r.status = PASSED;
        } else if ("1".equals(passed)) {
            if (remarks.isEmpty()) {
                throw new Fail("请填写不通过的原因");
            }
            r.status = REFUSED;
        } else {
            throw new Fail("请选择确认结果");
        }
        r.remarks = remarks;
        String content = "回单" + r.receiptNo + r.status + (remarks.isEmpty() ? "" : "：" + remarks);
        r.order.log.add(new Records.Log(Orders.STATUS.get(r.order.orderStatus), content));
        messages.send(r.order.owner, Messages.RECEIPT_CONFIRM, r.order.orderNo, content);
        return Json.ok();
    }

    /** The receipt task named by the request, if it is of the session's party; else fails. */
    private Records.Receipt own(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        Records.Receipt r = records.receipts.get(Json.trim(q, "receiptNo"));
        if (r == null || r.order.owner != acc) {
            throw new Fail("回单不存在");
        }
        return r;
    }
}
