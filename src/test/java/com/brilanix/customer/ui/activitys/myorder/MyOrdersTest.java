/*
 * Exercises the customer order screens against the test server: the order list, its detail, the
 * hand-off to payment, and the cancel screen. Each test sets up an account with TestShipper and
 * places orders. It opens the list from R.id.myOrderClick, then waits with TestServer.idleUntil
 * for replies before reading views. Each screen a click starts is taken from
 * getNextStartedActivity and built by Robolectric, so the test drives every activity by hand.
 * Server state is read back with TestShipper.orderInfo, and TestShipper.closeOrder changes it
 * behind the open screens to test how stale rows answer.
 */
package com.brilanix.customer.ui.activitys.myorder;

import static com.brilanix.customer.TestShipper.open;
import static com.brilanix.customer.TestShipper.recycler;
import static com.brilanix.customer.TestUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.TestShipper;
import com.brilanix.customer.mvp.viraccount.PayinfoModel;
import com.brilanix.customer.ui.activitys.orderpay.OrderPayActivity;
import com.brilanix.customer.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My orders: list, detail with log and amounts, cancel. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Test
    public void placedOrderShowsInListAndDetailAndCancelClosesIt() throws Exception {
        TestShipper.member("13800070001", "pass71");
        Context app = RuntimeEnvironment.getApplication();
        // ORDER_PAY_TYPE[0] is the pay type that the detail screen later reports with the online
        // payment label.
        String orderNo = TestShipper.place(app, AppConstants.ORDER_PAY_TYPE[0], "");

        MyOrderListActivity list = (MyOrderListActivity) open(R.id.myOrderClick);
        RecyclerView rows = recycler(list);
        TestServer.idleUntil(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals(orderNo, text(row, R.id.orderId));
        // The status cell joins two labels with a bar. For this fresh, unpaid order, both the pay
        // and cancel buttons are offered.
        assertEquals("新建|未支付", text(row, R.id.orderStatus));
        assertEquals(View.VISIBLE, row.findViewById(R.id.payOrder).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.cancelOrder).getVisibility());
        // The goods layout holds one child per item. Its name and description come from what
        // TestShipper.place submitted.
        View sku = ((ViewGroup) row.findViewById(R.id.skuInfoLayout)).getChildAt(0);
        assertEquals("家具", text(sku, R.id.name));
        assertEquals("收货人 13900000701", text(sku, R.id.descr));

        row.findViewById(R.id.orderDetail).performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class, toDetail).setup().get();
        LinearLayout log = detail.findViewById(R.id.orderLogLayout);
        LinearLayout amounts = detail.findViewById(R.id.payamountLayout);
        LinearLayout ends = detail.findViewById(R.id.endInfoLayout);
        // The detail fills these layouts only after its loads return, so the test waits until both
        // the log and the amounts have their one child before reading anything.
        TestServer.idleUntil(() -> log.getChildCount() == 1 && amounts.getChildCount() == 1);
        assertEquals("订单号：" + orderNo, text(detail, R.id.orderId));
        // The freight is read from the server rather than hard-coded. Nothing has been paid, so
        // the same figure must appear as the price, the total and the unpaid amount.
        String freight = TestShipper.orderInfo(app, orderNo).getPlatCarriage();
        assertEquals("运费金额：" + freight + "元", text(detail, R.id.orderPrice));
        assertEquals("新建", text(log.getChildAt(0), R.id.Status));
        assertEquals("订单已提交，等待支付", text(log.getChildAt(0), R.id.info));
        assertEquals("付款方式：在线付款", text(amounts, R.id.fukuanfangshi));
        assertEquals("总费用：" + freight + "元", text(amounts, R.id.allMoney));
        assertEquals("未付金额：" + freight + "元", text(amounts, R.id.nopayedMoney));
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.startInfoLayout)).getChildCount());
        assertEquals(1, ends.getChildCount());
        assertEquals("总件数：5件", text(ends, R.id.jianshu));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.payButton).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.sendAgainButton).getVisibility());

        // Cancel is started from the list row, while the detail opened earlier stays alive so its
        // reload can be checked afterwards.
        row.findViewById(R.id.cancelOrder).performClick();
        Intent toCancel = shadowOf(list).getNextStartedActivity();
        CancelOrderActivity cancel = Robolectric.buildActivity(CancelOrderActivity.class, toCancel).setup().get();
        ((EditText) cancel.findViewById(R.id.cancelReason)).setText("计划有变");
        cancel.findViewById(R.id.cancelOrderOk).performClick();
        // The cancel screen finishes only when the server accepts the cancellation, so waiting on
        // isFinishing also waits for that reply.
        TestServer.idleUntil(cancel::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());

        // MyOrderEvent reloads both the list and the open detail.
        TestServer.idleUntil(() -> "已关闭|已作废".equals(text(rows.getChildAt(0), R.id.orderStatus)));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.payOrder).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.cancelOrder).getVisibility());
        TestServer.idleUntil(() -> detail.findViewById(R.id.payButton).getVisibility() == View.GONE);
        // The reload must replace the start and end rows rather than append to them; a second copy
        // would make these counts two.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.startInfoLayout)).getChildCount());
        assertEquals(1, ends.getChildCount());

        // The server itself now records the order as closed, not just the screens.
        assertEquals("15.closed", TestShipper.orderInfo(app, orderNo).getOrderStatus());
    }

    @Test
    public void listPagesTenAtATimeNewestFirst() throws Exception {
        TestShipper.member("13800070002", "pass72");
        Context app = RuntimeEnvironment.getApplication();
        List<String> placed = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            placed.add(TestShipper.place(app, AppConstants.ORDER_PAY_TYPE[0], ""));
        }
        MyOrderListActivity list = (MyOrderListActivity) open(R.id.myOrderClick);
        RecyclerView rows = recycler(list);
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 10);
        // The list is newest first, so the last order placed (index 10) is row 0 and only ten
        // orders fit on the first page.
        assertEquals(placed.get(10), text(rows.getChildAt(0), R.id.orderId));

        rows.scrollBy(0, 100000);
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 11);
        // The eleventh row, from the second page, is the first order placed, and the row above it
        // is the second.
        rows.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(placed.get(0), text(rows.getLayoutManager().findViewByPosition(10), R.id.orderId));
        assertEquals(placed.get(1), text(rows.getLayoutManager().findViewByPosition(9), R.id.orderId));
    }

    @Test
    public void staleRowsAnswerWithTheServersStateAndUnpaidOrdersOpenPayment() throws Exception {
        TestShipper.member("13800070003", "pass73");
        Context app = RuntimeEnvironment.getApplication();
        String first = TestShipper.place(app, AppConstants.ORDER_PAY_TYPE[0], "");
        String second = TestShipper.place(app, AppConstants.ORDER_PAY_TYPE[0], "");
        MyOrderListActivity list = (MyOrderListActivity) open(R.id.myOrderClick);
        RecyclerView rows = recycler(list);
        // Two orders, newest first: child 0 is the second order and child 1 the first.
        TestServer.idleUntil(() -> rows.getChildCount() == 2);

        // An unpaid order's pay button opens the payment screen, from the list and from the detail.
        rows.getChildAt(0).findViewById(R.id.payOrder).performClick();
        // The payment screen is started only after a pay-info reply comes back. The wait polls
        // with peek so the intent is still there to be taken on the next line.
        TestServer.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals(second, toPay.getStringExtra("orderNo"));
        assertEquals("MyOrder", toPay.getStringExtra("fromType"));
        // The intent carries the order number, the "MyOrder" origin, and the PayinfoModel the
        // server answered with, whose code is checked as returned.
        assertEquals("03.order_noexist_pay", ((PayinfoModel) toPay.getSerializableExtra("PayinfoModel")).getCode());
        rows.getChildAt(0).findViewById(R.id.orderDetail).performClick();
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TestServer.idleUntil(() -> detail.findViewById(R.id.payButton).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.payButton).performClick();
        TestServer.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // The detail's pay button starts payment for the same order as the list's button does.
        assertEquals(second, shadowOf(detail).getNextStartedActivity().getStringExtra("orderNo"));

        // Both orders are closed elsewhere while the list still offers pay and cancel.
        rows.getChildAt(1).findViewById(R.id.cancelOrder).performClick();
        CancelOrderActivity cancel = Robolectric.buildActivity(CancelOrderActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TestShipper.closeOrder(app, first);
        TestShipper.closeOrder(app, second);
        cancel.findViewById(R.id.cancelOrderOk).performClick();
        TestServer.idleUntil(() -> "订单已关闭，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        // A refused cancel leaves the cancel screen open.
        assertFalse(cancel.isFinishing());

        // The pay click on row 0 now reaches the server, which refuses it as closed. The list then
        // reloads so both rows show the closed label.
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(0).findViewById(R.id.payOrder).performClick();
        TestServer.idleUntil(() -> "订单已关闭".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.idleUntil(() -> "已关闭|已作废".equals(text(rows.getChildAt(0), R.id.orderStatus))
                && "已关闭|已作废".equals(text(rows.getChildAt(1), R.id.orderStatus)));
        // Null here proves the refused pay click opened no payment screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void agreementOrderShowsNoPaymentToMake() throws Exception {
        // A company account with ORDER_PAY_TYPE[1], the pay type the detail labels as agreement
        // payment; the list title switches for company accounts.
        TestShipper.company("示例七号公司", "13800070004", "corp74");
        Context app = RuntimeEnvironment.getApplication();
        String orderNo = TestShipper.place(app, AppConstants.ORDER_PAY_TYPE[1], "");
        MyOrderListActivity list = (MyOrderListActivity) open(R.id.myOrderClick);
        assertEquals("企业订单", text(list, R.id.tvTitle));
        RecyclerView rows = recycler(list);
        TestServer.idleUntil(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("待审核", text(row, R.id.orderStatus));
        // This order's status is a single label. It offers cancel but no pay button, since nothing
        // is due from the customer.
        assertEquals(View.GONE, row.findViewById(R.id.payOrder).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.cancelOrder).getVisibility());

        row.findViewById(R.id.orderDetail).performClick();
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        LinearLayout amounts = detail.findViewById(R.id.payamountLayout);
        TestServer.idleUntil(() -> amounts.getChildCount() == 1);
        assertEquals("订单号：" + orderNo, text(detail, R.id.orderId));
        assertEquals("付款方式：协议付款", text(amounts, R.id.fukuanfangshi));
        // With agreement payment, the paid and unpaid lines are hidden and there is no pay button.
        assertEquals(View.GONE, amounts.findViewById(R.id.payedMoney).getVisibility());
        assertEquals(View.GONE, amounts.findViewById(R.id.nopayedMoney).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.payButton).getVisibility());
    }
}
