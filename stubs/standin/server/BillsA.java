/*
 * Stand-in for the app's server (shipper backend): the company bills of gen A (INetResponse
 * /client/shipper/getCorpBillAmount ...), i.e. a company's orders not yet billed and its monthly
 * statements, over the orders of OrdersA. The statement run is cut(), which StandinServer offers
 * to tests and runs.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The bills area, for company accounts only. Unbilled: the company's orders that are neither
 * closed nor on a statement. A statement run bills all of them at once; it awaits payment
 * ("10.waitPay") 15 days.
 */
final class BillsA {
    static final String WAIT_PAY = "10.waitPay";

    /** One statement. */
    private static final class Bill {
        int id;
        String no;
        Store.Corp corp;
        long createdAt, beginDate, endDate, planPayerDay;
        int amount;
        final List<OrdersA.Order> orders = new ArrayList<>();
    }

    private final Store store;
    private final OrdersA ordersA;
    /** oldest first; guarded by ordersA */
    private final List<Bill> bills = new ArrayList<>();
    private int nextId = 1;

    BillsA(Store store, OrdersA ordersA) {
        this.store = store;
        this.ordersA = ordersA;
    }

    void addRoutes(StandinServer s) {
        String a = StandinServer.A;
        s.route(a + "getCorpBillAmount", this::amounts);
        s.route(a + "getNoOutDetails", this::unbilled);
        s.route(a + "getHisCorpBill", this::history);
        s.route(a + "getContentByenterBillNo", this::lines);
        s.route(a + "getDetailsByEnterBillNo", this::detail);
    }

    /**
     * GetCorpBillAmountRequest {basicStr} -> GetCorpBillAmountResponse {unchecked: {withCost: sum
     * of the unbilled orders}, checked: [{enterBillNo, billDay, withCost}] the statements, newest
     * first}.
     */
    private JsonObject amounts(JsonObject q) {
        Store.Corp corp = corp(q);
        synchronized (ordersA) {
            int sum = 0;
            for (OrdersA.Order o : unbilled(corp)) {
                sum += o.price;
            }
            JsonObject unchecked = new JsonObject();
            unchecked.addProperty("withCost", String.valueOf(sum));
            JsonArray checked = new JsonArray();
            for (Bill b : of(corp)) {
                JsonObject e = new JsonObject();
                e.addProperty("enterBillNo", b.no);
                e.addProperty("billDay", day(b.createdAt));
                e.addProperty("withCost", String.valueOf(b.amount));
                checked.add(e);
            }
            JsonObject d = new JsonObject();
            d.add("unchecked", unchecked);
            d.add("checked", checked);
            return Json.ok(d);
        }
    }

    /**
     * MyOrderSearchRequest {basicStr, page, pageSize} -> [UnCheckBillResponse {orderNo, createdAt,
     * withCost, isOrder ("Y" LTL order, "N" waybill)}], newest first, paged.
     */
    private JsonObject unbilled(JsonObject q) {
        Store.Corp corp = corp(q);
        synchronized (ordersA) {
            List<JsonObject> rows = new ArrayList<>();
            for (OrdersA.Order o : unbilled(corp)) {
                JsonObject e = new JsonObject();
                e.addProperty("orderNo", o.no);
                e.addProperty("createdAt", o.createdAt);
                e.addProperty("withCost", o.price);
                e.addProperty("isOrder", o.ltl ? "Y" : "N");
                rows.add(e);
            }
            return Json.page(rows, q);
        }
    }

    /**
     * MyOrderSearchRequest {basicStr, page, pageSize} -> [MyHistoryBillResponse {billDay,
     * enterBillNo, enterBillStatus}], newest first, paged.
     */
    private JsonObject history(JsonObject q) {
        Store.Corp corp = corp(q);
        synchronized (ordersA) {
            List<JsonObject> rows = new ArrayList<>();
            for (Bill b : of(corp)) {
                JsonObject e = new JsonObject();
                e.addProperty("billDay", day(b.createdAt));
                e.addProperty("enterBillNo", b.no);
                e.addProperty("enterBillStatus", WAIT_PAY);
                rows.add(e);
            }
            return Json.page(rows, q);
        }
    }

    /**
     * CorpBillDetailRequest {basicStr, enterBillNo, page, pageSize} -> [CorpBillDetailResponse
     * {orderNo, createdAt, withCost, isOrderNo ("Y" LTL order, "N" waybill)}], the statement's
     * orders newest first, paged.
     */
    private JsonObject lines(JsonObject q) {
        Bill b = bill(q);
        synchronized (ordersA) {
            List<JsonObject> rows = new ArrayList<>();
            for (int i = b.orders.size() - 1; i >= 0; i--) {
                OrdersA.Order o = b.orders.get(i);
                JsonObject e = new JsonObject();
                e.addProperty("orderNo", o.no);
                e.addProperty("createdAt", o.createdAt);
                e.addProperty("withCost", o.price);
                e.addProperty("isOrderNo", o.ltl ? "Y" : "N");
                rows.add(e);
            }
            return Json.page(rows, q);
        }
    }

    /**
     * CorpBillDetailTwoRequest {basicStr, enterBillNo} -> CorpBillDetailTwoResponse: amounts
     * (enterBillAmount = rawAmount = the orders' sum, incAmount = subAmount = 0), orderCount,
     * period (beginDate: first order, endDate: the run), billDay, planPayerDay (15 days later).
     */
    private JsonObject detail(JsonObject q) {
        Bill b = bill(q);
        synchronized (ordersA) {
            JsonObject d = new JsonObject();
            d.addProperty("id", b.id);
            d.addProperty("enterBillNo", b.no);
            d.addProperty("corpId", b.corp.id);
            d.addProperty("createdBy", "系统");
            d.addProperty("createdAt", b.createdAt);
            d.addProperty("enterBillType", "月结");
            d.addProperty("enterBillStatus", WAIT_PAY);
            d.addProperty("enterBillAmount", String.valueOf(b.amount));
            d.addProperty("rawAmount", b.amount);
            d.addProperty("incAmount", 0);
            d.addProperty("subAmount", 0);
            d.addProperty("orderCount", b.orders.size());
            d.addProperty("beginDate", b.beginDate);
            d.addProperty("endDate", b.endDate);
            d.addProperty("billDay", b.createdAt);
            d.addProperty("planPayerDay", b.planPayerDay);
            return Json.ok(d);
        }
    }

    /**
     * The statement run for the company of this account: bills all its unbilled orders into a
     * new statement and returns its number (enterBillNo).
     */
    String cut(Store.Account acc) {
        if (acc == null || acc.corp == null) {
            throw new IllegalArgumentException("not a company account");
        }
        synchronized (ordersA) {
            List<OrdersA.Order> list = unbilled(acc.corp);
            if (list.isEmpty()) {
                throw new IllegalStateException("nothing to bill");
            }
            Bill b = new Bill();
            b.corp = acc.corp;
            b.createdAt = System.currentTimeMillis();
            b.id = nextId++;
            b.no = "ZD" + new SimpleDateFormat("yyyyMMdd").format(new Date(b.createdAt))
                    + String.format("%03d", b.id);
            b.beginDate = b.createdAt;
            for (int i = list.size() - 1; i >= 0; i--) {
                OrdersA.Order o = list.get(i);
                o.billNo = b.no;
                b.orders.add(o);
                b.amount += o.price;
                b.beginDate = Math.min(b.beginDate, o.createdAt);
            }
            b.endDate = b.createdAt;
            b.planPayerDay = b.createdAt + 15 * 24 * 3600 * 1000L;
            bills.add(b);
            ordersA.messages.send(acc, Messages.CHECKBILL_FINISHED, b.no,
                    "对账单" + b.no + "已生成：" + b.orders.size() + "单，共" + b.amount + "元");
            return b.no;
        }
    }

    // ---- shared

    /** The company of the session; a member fails. */
    private Store.Corp corp(JsonObject q) {
        Store.Corp c = store.session(Json.str(q, "basicStr")).corp;
        if (c == null) {
            throw new Fail("非企业用户");
        }
        return c;
    }

    /** The company's orders neither closed nor billed, newest first. */
    private List<OrdersA.Order> unbilled(Store.Corp corp) {
        List<OrdersA.Order> list = new ArrayList<>();
        for (int i = ordersA.orders.size() - 1; i >= 0; i--) {
            OrdersA.Order o = ordersA.orders.get(i);
            if (o.owner.corp == corp && o.billNo == null && !OrdersA.CLOSED.equals(o.status)) {
                list.add(o);
            }
        }
        return list;
    }

    /** The company's statements, newest first. */
    private List<Bill> of(Store.Corp corp) {
        List<Bill> list = new ArrayList<>();
        for (int i = bills.size() - 1; i >= 0; i--) {
            if (bills.get(i).corp == corp) {
                list.add(bills.get(i));
            }
        }
        return list;
    }

    /** The session company's statement named by enterBillNo. */
    private Bill bill(JsonObject q) {
        Store.Corp corp = corp(q);
        String no = Json.trim(q, "enterBillNo");
        synchronized (ordersA) {
            for (Bill b : bills) {
                if (b.corp == corp && b.no.equals(no)) {
                    return b;
                }
            }
        }
        throw new Fail("账单不存在");
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }
}
