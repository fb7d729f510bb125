/*
 * Drives a company account's bill screens against the test server. Orders are placed and billed
 * through GenAShipper and the server's helpers before any screen opens. The person center then
 * leads to the amounts screen, and from there the unbilled list, the history and a bill's detail
 * are reached by taking each started intent and starting its activity. Every request finishes
 * asynchronously, so each check after a click waits with TestServer.idleUntil on something
 * visible, such as an adapter count or a filled text. The first test covers unbilled paging,
 * totals and a two-line bill; the second covers a bill whose lines run past twenty.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import static com.brilanix.customer.TestUi.start;
import static com.brilanix.customer.TestUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandinServer;

/** A company's bills: the amounts, the unbilled orders, the history and a bill down to its lines. */
@RunWith(RobolectricTestRunner.class)
public class CorpBillTest {

    @Test
    public void billIsOpenedDownToItsLinesAndUnbilledRowsComeAcrossPages() throws Exception {
        StandinServer server = TestServer.get();
        // The bill made below covers only the two orders placed before it; the eleven placed after
        // stay unbilled, which gives one page of ten rows and a second page of one.
        GenAShipper corp = GenAShipper.company("13910000301");
        String billedLtl = corp.placeLtl("甲", "纸箱");
        String billedCar = corp.placeCar("乙");
        String billNo = server.billCorpA(corp.mobile);
        for (int i = 1; i <= 11; i++) {
            corp.placeLtl("丙" + i, "配件" + i);
        }
        Context app = RuntimeEnvironment.getApplication();

        PersonCenterActivity person = start(PersonCenterActivity_.class, PersonCenterActivity_.intent(app).get());
        assertEquals(View.VISIBLE, person.myCompanyClick.getVisibility());
        person.myCompanyClick.performClick();
        TestServer.idleUntil(() -> shadowOf(person).peekNextStartedActivity() != null);
        CorpBillAmountActivity amounts = start(CorpBillAmountActivity_.class, shadowOf(person).getNextStartedActivity());
        // One row in checkedList and a hidden no-bill text match the single billCorpA call above.
        assertEquals(1, amounts.checkedList.getChildCount());
        assertEquals(View.GONE, amounts.noCheckedBill.getVisibility());
        // The displayed total is kept as text and later compared with String.valueOf of an int
        // sum, so it must be shown as a plain integer with no decimals.
        String unbilled = amounts.unCheckedAmount.getText().toString();

        // unbilled: ten a page, the eleventh after a pull up; the amounts add up; a row opens its order
        amounts.findViewById(R.id.unCheckBillClick).performClick();
        UnCheckBillActivity rows = start(UnCheckBillActivity_.class, shadowOf(amounts).getNextStartedActivity());
        TestServer.idleUntil(() -> rows.adapter.getCount() == 10);
        // A pull up (false) scrolls to the last row and drags upward; the count growing from 10 to
        // 11, not falling to 1, shows the second page was appended to the first.
        GenAShipper.pull(rows.mPullRefreshListView, false);
        TestServer.idleUntil(() -> rows.adapter.getCount() == 11);
        int sum = 0;
        for (int i = 0; i < 11; i++) {
            sum += rows.adapter.getItem(i).getWithCost();
        }
        assertEquals(unbilled, String.valueOf(sum));
        // Index 10 is the one row on the second page; getView with a null convertView builds a
        // fresh row whose click can be fired directly.
        View oldest = rows.adapter.getView(10, null, rows.mPullRefreshListView);
        // The name text must begin with the order number followed by a line break.
        assertTrue(text(oldest, R.id.name).startsWith(rows.adapter.getItem(10).getOrderNo() + "\n"));
        oldest.findViewById(R.id.item).performClick();
        Intent toOrder = shadowOf(rows).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity_.class.getName(), toOrder.getComponent().getClassName());
        MyOrderDetailActivity order = start(MyOrderDetailActivity_.class, toOrder);
        // fragment returns null until the detail pane is attached, so the wait polls for it before
        // its order number is read.
        TestServer.idleUntil(() -> MyOrderTest.fragment(order, MyOrderDetailFrag.class) != null);
        assertEquals("订单号：" + rows.adapter.getItem(10).getOrderNo(),
                MyOrderTest.fragment(order, MyOrderDetailFrag.class).orderId.getText().toString());

        // history: the bill, then its summary and its two orders
        amounts.findViewById(R.id.historyBillClick).performClick();
        HistoryBillActivity history = start(HistoryBillActivity_.class, shadowOf(amounts).getNextStartedActivity());
        TestServer.idleUntil(() -> history.adapter.getCount() == 1);
        View bill = history.adapter.getView(0, null, history.mPullRefreshListView);
        // Nothing in this test pays the bill, so its only history row must read 未支付.
        assertEquals("未支付", text(bill, R.id.price));
        bill.findViewById(R.id.item).performClick();
        TestServer.idleUntil(() -> shadowOf(history).peekNextStartedActivity() != null);
        CorpBillDetailActivity detail = start(CorpBillDetailActivity_.class, shadowOf(history).getNextStartedActivity());
        // Both conditions are awaited because the lines and the amount arrive by separate requests
        // that may finish in either order.
        TestServer.idleUntil(() -> detail.lines.size() == 2 && detail.billAmount.getText().length() > 0);
        assertTrue(detail.billInfo.getText().toString().contains("账单编号：" + billNo));
        assertTrue(detail.billInfo.getText().toString().contains("订单数量：2"));
        assertEquals(billedCar, detail.lines.get(0).getOrderNo());
        assertEquals(billedLtl, detail.lines.get(1).getOrderNo());
        assertEquals(detail.billAmount.getText().toString(),
                String.valueOf(detail.lines.get(0).getWithCost() + detail.lines.get(1).getWithCost()));
        detail.dataList.getAdapter().getView(0, null, detail.dataList).findViewById(R.id.item).performClick();
        Intent toWaybill = shadowOf(detail).getNextStartedActivity();
        // Tapping the car waybill's line opens it with mType 1, while MyOrderTest opens an LTL
        // order with mType 0.
        assertEquals(1, toWaybill.getIntExtra("mType", -1));
        assertEquals(billedCar, toWaybill.getStringExtra("id"));
    }

    @Test
    public void checkedBillRowOpensItsBillWhoseLinesPageByTwenty() throws Exception {
        StandinServer server = TestServer.get();
        GenAShipper corp = GenAShipper.company("13910000302");
        for (int i = 1; i <= 21; i++) {
            corp.placeLtl("丁" + i, "零件" + i);
        }
        // All 21 orders are placed before the bill is made, so nothing is left unbilled and the
        // amounts screen must show "0".
        String billNo = server.billCorpA(corp.mobile);
        Context app = RuntimeEnvironment.getApplication();

        PersonCenterActivity person = start(PersonCenterActivity_.class, PersonCenterActivity_.intent(app).get());
        person.myCompanyClick.performClick();
        TestServer.idleUntil(() -> shadowOf(person).peekNextStartedActivity() != null);
        CorpBillAmountActivity amounts = start(CorpBillAmountActivity_.class, shadowOf(person).getNextStartedActivity());
        assertEquals("0", amounts.unCheckedAmount.getText().toString());
        View checked = amounts.checkedList.getChildAt(0);
        assertTrue(text(checked, R.id.name).endsWith(" 账单"));
        checked.findViewById(R.id.item).performClick();
        Intent toBill = shadowOf(amounts).getNextStartedActivity();
        // The bill row passes its number in the enterBillNo extra, and the detail screen is
        // started from that same intent.
        assertEquals(billNo, toBill.getStringExtra("enterBillNo"));

        CorpBillDetailActivity detail = start(CorpBillDetailActivity_.class, toBill);
        // the summary and the lines come from two requests
        TestServer.idleUntil(() -> detail.lines.size() == 20 && detail.billAmount.getText().length() > 0);
        // The amount on the bill row and the amount in the detail must match as text.
        assertEquals(text(checked, R.id.price), detail.billAmount.getText().toString());
        // Selecting position 19, the last of the first twenty lines, takes the list to its end;
        // the wait below relies on that to load the 21st line.
        detail.dataList.setSelection(19);
        TestServer.idleUntil(() -> detail.lines.size() == 21);
        // Only the two-letter prefix is compared, because the rest of the number is assigned by
        // the server.
        assertEquals("LD", detail.lines.get(20).getOrderNo().substring(0, 2));
        assertEquals(21, detail.dataList.getAdapter().getCount());
    }
}
