/*
 * Drives the company statement screens against the test server. A company account places orders of
 * pay type ORDER_PAY_TYPE[1]. The statements list then shows one statement, whose amount is the
 * sum of those orders' carriage. Clicking the statement opens the lines screen, which the test
 * pages through by scrolling. The second test closes every order behind the screens. It then
 * checks that a refresh of the lines screen is refused and keeps its rows, and that a refresh of
 * the statements list empties it. TestServer.idleUntil is what lets each reply reach the views
 * before they are read.
 */
package com.brilanix.customer.ui.activitys.mybill;

import static com.brilanix.customer.TestShipper.open;
import static com.brilanix.customer.TestShipper.recycler;
import static com.brilanix.customer.TestUi.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.TestShipper;
import com.brilanix.customer.utils.AppConstants;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Company statements: the month's statement and all pages of its lines. */
@RunWith(RobolectricTestRunner.class)
public class MyBillOutsTest {

    @Test
    public void statementWithThreePagesOfLinesShowsThemAll() throws Exception {
        TestShipper.company("示例七一公司", "13800070021", "corp721");
        Context app = RuntimeEnvironment.getApplication();
        List<String> orders = new ArrayList<>();
        long total = 0;
        // 21 orders make two full pages of ten plus one, so the third fetch should add exactly one
        // line. Each order's platCarriage is summed as a long, so carriages of 30 and 45 would
        // make the statement read "￥75".
        for (int i = 0; i < 21; i++) {
            orders.add(TestShipper.place(app, AppConstants.ORDER_PAY_TYPE[1], ""));
            total += Long.parseLong(TestShipper.orderInfo(app, orders.get(i)).getPlatCarriage());
        }

        MyBillOutsActivity outs = (MyBillOutsActivity) open(R.id.myBillClick);
        assertEquals("企业账单", text(outs, R.id.tvTitle));
        RecyclerView statements = recycler(outs);
        // The statements list fills only after its reply arrives, so the test waits until it has
        // one row (the one statement for these orders).
        TestServer.idleUntil(() -> statements.getChildCount() == 1);
        View statement = statements.getChildAt(0);
        assertEquals("￥" + total, text(statement, R.id.billAmount));
        assertEquals("示例七一公司", text(statement, R.id.name));
        // The expected createdAt is day 1 of the month after today in Asia/Shanghai.
        // withDayOfMonth(1) comes before plusMonths(1), so any day of a month gives the first of
        // the next, printed in LocalDate's ISO form.
        assertEquals(LocalDate.now(ZoneId.of("Asia/Shanghai")).withDayOfMonth(1).plusMonths(1).toString(),
                text(statement, R.id.createdAt));

        statement.performClick();
        // getNextStartedActivity removes the intent the click queued, and building the info
        // activity from it hands over whatever extras the statements list set.
        Intent toLines = shadowOf(outs).getNextStartedActivity();
        MyBillOutsInfoActivity info = Robolectric.buildActivity(MyBillOutsInfoActivity.class, toLines).setup().get();
        RecyclerView lines = recycler(info);
        // The first page holds ten lines. Each large scrollBy reaches the list's end and triggers
        // the next fetch: 10, then 20, then the final 21.
        TestServer.idleUntil(() -> lines.getAdapter().getItemCount() == 10);
        lines.scrollBy(0, 100000);
        TestServer.idleUntil(() -> lines.getAdapter().getItemCount() == 20);
        lines.scrollBy(0, 100000);
        TestServer.idleUntil(() -> lines.getAdapter().getItemCount() == 21);

        for (int i = 0; i < 21; i++) {
            // Only laid-out rows have views. Scrolling to the position and idling the main looper
            // makes findViewByPosition return the row instead of null. Lines are expected in the
            // order the orders were placed.
            lines.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View line = lines.getLayoutManager().findViewByPosition(i);
            assertEquals(orders.get(i), text(line, R.id.billSource));
            assertEquals("￥" + TestShipper.orderInfo(app, orders.get(i)).getPlatCarriage(), text(line, R.id.billAmount));
        }
    }

    @Test
    public void statementWhoseOrdersAreAllCancelledLeavesTheList() throws Exception {
        TestShipper.company("示例七二公司", "13800070022", "corp722");
        Context app = RuntimeEnvironment.getApplication();
        List<String> orders = new ArrayList<>();
        // Eleven orders spill onto a second page, so the lines screen has loaded more than one
        // fetch before they are closed.
        for (int i = 0; i < 11; i++) {
            orders.add(TestShipper.place(app, AppConstants.ORDER_PAY_TYPE[1], ""));
        }
        MyBillOutsActivity outs = (MyBillOutsActivity) open(R.id.myBillClick);
        RecyclerView statements = recycler(outs);
        TestServer.idleUntil(() -> statements.getChildCount() == 1);
        statements.getChildAt(0).performClick();
        MyBillOutsInfoActivity info = Robolectric.buildActivity(MyBillOutsInfoActivity.class,
                shadowOf(outs).getNextStartedActivity()).setup().get();
        RecyclerView lines = recycler(info);
        TestServer.idleUntil(() -> lines.getAdapter().getItemCount() == 10);
        lines.scrollBy(0, 100000);
        TestServer.idleUntil(() -> lines.getAdapter().getItemCount() == 11);

        // All its orders are cancelled: pulling the lines fails and keeps what was shown; the
        // pulled statement list comes back empty and shows nothing.
        for (String orderNo : orders) {
            TestShipper.closeOrder(app, orderNo);
        }
        info.onRefresh();
        TestServer.idleUntil(() -> "对账单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The failed refresh leaves the adapter untouched, so all eleven rows loaded before the
        // closing are still there.
        assertEquals(11, lines.getAdapter().getItemCount());
        outs.onRefresh();
        TestServer.idleUntil(() -> statements.getAdapter().getItemCount() == 0);
        // The adapter count drops before the views go. Idling lets the RecyclerView lay out again
        // so getChildCount reflects the empty list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, statements.getChildCount());
    }
}
