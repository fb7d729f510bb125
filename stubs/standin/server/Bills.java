/*
 * Stand-in for the app's server (shipper backend): gen B's (ApiStores) company statements
 * (对账单), i.e. the monthly statements of a company's agreement orders and their lines, built
 * from the shared Records.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Statements. Rules: a company account gets one statement per calendar month (Beijing time) in
 * which it placed agreement orders (settlementType 02.nopay) that are not closed; each such
 * order is one line (its freight). The cycle is the month, the statement day the 1st of the next
 * month, payment is due 15 days later; checkBillNo = accountId x 1000000 + yyyyMM. Nothing pays
 * a statement here, so payFlag is always "0" (unpaid). Members have no statements.
 */
final class Bills {
    private final Store store;
    private final Records records;

    Bills(Store store) {
        this.store = store;
        this.records = store.records;
    }

    void addRoutes(StandinServer s) {
        String b = StandinServer.B;
        s.route(b + "cost/bill/outs", records.locked(this::outs));
        s.route(b + "cost/bill/outinfo", records.locked(this::outInfo));
    }

    /**
     * BillingParameter {basicStr, page, pageSize, payFlag} -> MyBillOutsModel, newest first: {data:
     * [{checkBillNo, corpName, checkBillAmount, checkBillDay, outBillCycleStart, outBillCycleEnd,
     * expirationDay, payFlag}], dataMaxPage, ...}; payFlag, when given, filters.
     */
    private JsonObject outs(JsonObject q) {
        Store.Account acc = company(q);
        String payFlag = Json.trim(q, "payFlag");
        boolean unpaidShown = payFlag == null || payFlag.isEmpty() || "0".equals(payFlag);
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<YearMonth, List<Records.Order>> m : statements(acc).descendingMap().entrySet()) {
            if (!unpaidShown) {
                continue;
            }
            long amount = 0;
            for (Records.Order o : m.getValue()) {
                amount += o.freight;
            }
            YearMonth month = m.getKey();
            LocalDate day = month.plusMonths(1).atDay(1);
            JsonObject j = new JsonObject();
            j.addProperty("checkBillNo", billNo(acc, month));
            j.addProperty("corpName", acc.corp.corpName);
            j.addProperty("checkBillAmount", String.valueOf(amount));
            j.addProperty("checkBillDay", day.toString());
            j.addProperty("outBillCycleStart", month.atDay(1).toString());
            j.addProperty("outBillCycleEnd", month.atEndOfMonth().toString());
            j.addProperty("expirationDay", day.plusDays(15).toString());
            j.addProperty("payFlag", "0");
            rows.add(j);
        }
        return Records.page(rows, q);
    }

    /**
     * BillingDetailParameter {basicStr, page, pageSize, checkBillNo} -> BillingDetailModel, oldest
     * first: {data: [{billAmount, createdAt (ms as text), billSource (the order number)}], dataMaxPage}.
     */
    private JsonObject outInfo(JsonObject q) {
        Store.Account acc = company(q);
        String no = Json.trim(q, "checkBillNo");
        for (Map.Entry<YearMonth, List<Records.Order>> m : statements(acc).entrySet()) {
            if (String.valueOf(billNo(acc, m.getKey())).equals(no)) {
                List<JsonObject> rows = new ArrayList<>();
                for (Records.Order o : m.getValue()) {
                    JsonObject j = new JsonObject();
                    j.addProperty("billAmount", String.valueOf(o.freight));
                    j.addProperty("createdAt", String.valueOf(o.createdAt));
                    j.addProperty("billSource", o.orderNo);
                    rows.add(j);
                }
                return Records.page(rows, q);
            }
        }
        throw new Fail("对账单不存在");
    }

    private Store.Account company(JsonObject q) {
        Store.Account acc = store.session(Json.str(q, "basicStr"));
        if (acc.corp == null) {
            throw new Fail("非企业用户");
        }
        return acc;
    }

    /** The account's statements: month -> its agreement orders, oldest first. */
    private TreeMap<YearMonth, List<Records.Order>> statements(Store.Account acc) {
        TreeMap<YearMonth, List<Records.Order>> months = new TreeMap<>();
        for (Records.Order o : records.orders) {
            if (o.owner == acc && Orders.AGREEMENT.equals(o.settlementType) && !Orders.CLOSED.equals(o.orderStatus)) {
                YearMonth m = YearMonth.from(Instant.ofEpochMilli(o.createdAt).atZone(Orders.ZONE));
                months.computeIfAbsent(m, k -> new ArrayList<>()).add(o);
            }
        }
        return months;
    }

    private static long billNo(Store.Account acc, YearMonth m) {
        return acc.id * 1000000L + m.getYear() * 100L + m.getMonthValue();
    }
}
