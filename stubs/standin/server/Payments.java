/*
 * Stand-in for the app's server (shipper backend): gen B's (ApiStores) wallet and order payment
 * endpoints, i.e. the balance and its trade log, an order's amounts and payment state, and paying
 * with the balance; Alipay and WeChat payments get an order string to hand to the payment SDK
 * (whose stand-ins answer unpaid, so such a payment never completes here).
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Payments. Rules: cost/pay/info hands out one payment number per order; cost/pay/balancePay with
 * 04.virbalance takes the amount due from the wallet (refused when short) and marks the order
 * 02.paid / 02.pending; with 01.alipay or 02.wechatpay it only records the started payment (the
 * order stays 01.unpaid and cost/pay/info then answers 04.order_exist_unpay with that channel).
 * Closed orders and agreement orders cannot be paid.
 */
final class Payments {
    static final String BALANCE = "04.virbalance", ALIPAY = "01.alipay", WECHAT = "02.wechatpay";

    private final Store store;
    private final Records records;

    Payments(Store store) {
        this.store = store;
        this.records = store.records;
    }

    void addRoutes(StandinServer s) {
        String b = StandinServer.B;
        s.route(b + "cost/pay/viraccount", this::virAccount);
        s.route(b + "cost/trade/log", this::tradeLog);
        s.route(b + "cost/pay/info", records.locked(this::payInfo));
        s.route(b + "cost/pay/balancePay", records.locked(this::pay));
        s.route(b + "cost/pay/payamount", records.locked(this::payAmount));
    }

    /** BasicStrParameter {basicStr} -> VirAccountModel {data: {usableAmount}} (whole yuan, as text). */
    private JsonObject virAccount(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        JsonObject d = new JsonObject();
        d.addProperty("usableAmount", String.valueOf(store.balance(acc)));
        return Json.ok(d);
    }

    /**
     * TradeLogParameter {basicStr, page, pageSize} -> TradeLogModel, newest first: {data:
     * [{createdAt, sourceNo, summary, tradeAmount, tradeStatus, tradeType}], dataMaxPage, ...};
     * tradeType 01.recharge, 02.pay or 03.refund, tradeAmount whole yuan (> 0).
     */
    private JsonObject tradeLog(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Trade t : store.trades(acc)) {
            JsonObject j = new JsonObject();
            j.addProperty("createdAt", t.createdAt);
            j.addProperty("sourceNo", t.sourceNo);
            j.addProperty("summary", t.summary);
            j.addProperty("tradeAmount", t.amount);
            j.addProperty("tradeStatus", "01.success");
            j.addProperty("tradeType", t.tradeType);
            rows.add(j);
        }
        return Records.page(rows, q);
    }

    /**
     * PayinfoParameter {basicStr, orderNo, version} -> PayinfoModel {code, data: {payAmount,
     * payNo, payChannel}}; code 01.order_close (closed), 05.order_exist_pay (paid),
     * 04.order_exist_unpay (an online payment was started: payChannel), else 03.order_noexist_pay.
     */
    private JsonObject payInfo(JsonObject q) {
        Records.Order o = Orders.own(store, records, q);
        String code;
        if (Orders.CLOSED.equals(o.orderStatus)) {
            code = "01.order_close";
        } else if (o.payStatus == null) {
            throw new Fail("协议结算订单无需在线支付");
        } else if (Orders.PAID.equals(o.payStatus)) {
            code = "05.order_exist_pay";
        } else if (o.payChannel != null) {
            code = "04.order_exist_unpay";
        } else {
            code = "03.order_noexist_pay";
        }
        if (o.payNo == null && code.startsWith("03")) {
            o.payNo = "P" + o.orderNo.substring(1) + String.format("%03d", records.nextPay++ % 1000);
        }
        JsonObject d = new JsonObject();
        d.addProperty("payAmount", String.valueOf(o.freight - o.paid));
        d.addProperty("payNo", o.payNo == null ? "" : o.payNo);
        d.addProperty("payChannel", o.payChannel == null ? "" : o.payChannel);
        JsonObject a = Json.ok(d);
        a.addProperty("code", code);
        return a;
    }

    /**
     * PayParameter {basicStr, orderNo, payNo, payChannel} -> PayModel {data}: "" for the balance;
     * for 01.alipay an Alipay order string, for 02.wechatpay a JSON text {appid, partnerid,
     * prepayid, noncestr, timestamp, package, sign}.
     */
    private JsonObject pay(JsonObject q) {
        Records.Order o = Orders.own(store, records, q);
        if (Orders.CLOSED.equals(o.orderStatus)) {
            throw new Fail("订单已关闭，不能支付");
        }
        if (o.payStatus == null) {
            throw new Fail("协议结算订单无需在线支付");
        }
        if (Orders.PAID.equals(o.payStatus)) {
            throw new Fail("订单已支付");
        }
        String payNo = Json.trim(q, "payNo");
        if (o.payNo == null || !o.payNo.equals(payNo)) {
            throw new Fail("支付单号错误");
        }
        long due = o.freight - o.paid;
        String channel = Json.str(q, "payChannel");
        if (BALANCE.equals(channel)) {
            store.charge(o.owner, o.orderNo, "订单支付", due);
            o.paid += due;
            o.payStatus = Orders.PAID;
            o.payChannel = BALANCE;
            if (Orders.NEW.equals(o.orderStatus)) {
                o.orderStatus = Orders.PENDING;
            }
            o.log.add(new Records.Log(Orders.STATUS.get(o.orderStatus), "余额支付" + due + "元，等待审核"));
            return Json.ok(new JsonPrimitive(""));
        }
        String data;
        if (ALIPAY.equals(channel)) {
            // The sign is the fixed text "standin", whereas a real Alipay order string carries an
            // RSA signature over its other fields.
            data = "partner=\"standin\"&seller_id=\"standin\"&out_trade_no=\"" + o.payNo
                    + "\"&subject=\"运费\"&body=\"订单" + o.orderNo + "\"&total_fee=\"" + due
                    + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\""
                    + "&it_b_pay=\"30m\"&sign=\"standin\"&sign_type=\"RSA\"";
        } else if (WECHAT.equals(channel)) {
            // A real WeChat Pay app request gets its prepayid from WeChat's unified order and
            // signs these fields with the merchant key. Here prepayid is built from payNo and sign
            // is fixed.
            JsonObject w = new JsonObject();
            w.addProperty("appid", "standin");
            w.addProperty("partnerid", "standin");
            w.addProperty("prepayid", "wx" + o.payNo);
            w.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            w.addProperty("timestamp", String.valueOf(Records.now() / 1000));
            w.addProperty("package", "Sign=WXPay");
            w.addProperty("sign", "standin");
            data = w.toString();
        } else {
            throw new Fail("支付方式错误");
        }
        o.payChannel = channel;
        return Json.ok(new JsonPrimitive(data));
    }

    /** MyScatteredOrderDetailRequest {orderNo, basicStr} -> PayAmountModel {data: {freight, paidAmount, payAmount}}. */
    private JsonObject payAmount(JsonObject q) {
        Records.Order o = Orders.own(store, records, q);
        JsonObject d = new JsonObject();
        d.addProperty("freight", String.valueOf(o.freight));
        d.addProperty("paidAmount", String.valueOf(o.paid));
        d.addProperty("payAmount", String.valueOf(Orders.CLOSED.equals(o.orderStatus) ? 0 : o.freight - o.paid));
        return Json.ok(d);
    }
}
