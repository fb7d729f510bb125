/*
 * Drives the pay screen against the test server for member orders of the first pay type. It covers
 * paying from a deposited wallet balance, and the Alipay and WeChat paths, which here answer with
 * a cancelled result. It also covers the checks the screen makes before sending any request.
 * openPay builds the screen the way the order forms do and waits for the amount due and the
 * balance. balance reads the wallet straight from the API with the same session string the app
 * sends. Each test compares the server's pay status before and after, to tell whether money moved.
 */
package com.brilanix.customer.ui.activitys.orderpay;

import static com.brilanix.customer.TestShipper.home;
import static com.brilanix.customer.TestShipper.member;
import static com.brilanix.customer.TestShipper.orderInfo;
import static com.brilanix.customer.TestShipper.recycler;
import static com.brilanix.customer.TestUi.assertToast;
import static com.brilanix.customer.TestUi.click;
import static com.brilanix.customer.TestUi.layOut;
import static com.brilanix.customer.TestUi.open;
import static com.brilanix.customer.TestUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.TestShipper;
import com.brilanix.customer.parameter.BasicStrParameter;
import com.brilanix.customer.ui.activitys.myorder.MyOrderListActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.AppConstants;
import com.brilanix.customer.utils.retrofit.ApiStores;
import com.brilanix.customer.utils.retrofit.AppClient;
import com.brilanix.customer.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Paying an order (OrderPayActivity): from the wallet balance, or through Alipay and WeChat, which answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    @Test
    public void balancePayLowersTheBalanceAndMarksTheOrderPaid() throws Exception {
        Activity main = home(member("13800000621", "pass6"));
        String orderNo = TestShipper.place(main, AppConstants.ORDER_PAY_TYPE[0], "");
        // The deposit is made before openPay, so the screen's balance reply already includes it.
        TestServer.get().deposit("13800000621", 1000);
        OrderPayActivity pay = openPay(main, orderNo);
        // The due amount is parsed as a whole number; if it is 35, the balance afterwards must
        // read 965.
        long due = Long.parseLong(text(pay, R.id.orderPrice));
        assertEquals("1000", text(pay, R.id.balance));

        click(pay, R.id.payClick);
        // A successful balance payment starts the order list and finishes the pay screen; waiting
        // for the started intent also waits for the server's reply.
        TestServer.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(MyOrderListActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pay.isFinishing());
        assertEquals("02.paid", orderInfo(main, orderNo).getPayStatus());
        assertEquals(String.valueOf(1000 - due), balance(main));
    }

    @Test
    public void alipayAndWechatUnpaidAnswersLeaveTheOrderUnpaid() throws Exception {
        Activity main = home(member("13800000622", "pass6"));
        String orderNo = TestShipper.place(main, AppConstants.ORDER_PAY_TYPE[0], "");
        OrderPayActivity pay = openPay(main, orderNo);

        click(pay, R.id.zhifubaoLayout);
        click(pay, R.id.payClick);
        // The Alipay answer arrives as a toast. The screen stays open, starts nothing, and the
        // order stays unpaid.
        TestServer.idleUntil(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).peekNextStartedActivity());
        assertEquals("01.unpaid", orderInfo(main, orderNo).getPayStatus());

        // The WeChat path runs only when the app reports WeChat installed. The flag is reset in
        // finally so later tests again see it missing, as the refusal test expects.
        WXAPIFactory.setWXAppInstalled(true);
        try {
            click(pay, R.id.weixinLayout);
            click(pay, R.id.payClick);
            TestServer.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
            // open builds the started WeChat answer screen; a cancelled answer leaves it open
            // showing its tip.
            WXPayEntryActivity answer = open(pay, WXPayEntryActivity.class);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("您取消了支付", text(answer, R.id.pay_result_tip));
            assertFalse(answer.isFinishing());
        } finally {
            WXAPIFactory.setWXAppInstalled(false);
        }
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).peekNextStartedActivity());
        assertEquals("01.unpaid", orderInfo(main, orderNo).getPayStatus());
    }

    /**
     * What the pay screen refuses before it asks the server (a short balance, no WeChat), and, when
     * opened from my orders after a started Alipay payment, only that way is offered.
     */
    @Test
    public void refusesShortBalanceOrNoWechatAndKeepsAStartedPaymentsWay() throws Exception {
        Activity main = home(member("13800000623", "pass6"));
        String orderNo = TestShipper.place(main, AppConstants.ORDER_PAY_TYPE[0], "");
        // Ten is below the amount due, so balance payment is refused on the screen. assertToast
        // runs with no idling, showing no server round trip was needed, and the balance stays
        // untouched.
        TestServer.get().deposit("13800000623", 10);
        OrderPayActivity pay = openPay(main, orderNo);
        click(pay, R.id.payClick);
        assertToast("余额不足");
        click(pay, R.id.weixinLayout);
        click(pay, R.id.payClick);
        assertToast("支付需要安装微信客户端");
        assertEquals("10", balance(main));
        click(pay, R.id.zhifubaoLayout);
        click(pay, R.id.payClick);
        TestServer.idleUntil(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));

        // The list is built directly. layOut is needed because the RecyclerView creates no child
        // views until it is laid out.
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        RecyclerView rows = recycler(orders);
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() > 0);
        layOut(rows);
        rows.getChildAt(0).findViewById(R.id.payOrder).performClick();
        TestServer.idleUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        OrderPayActivity again = open(orders, OrderPayActivity.class);
        // Reopened after an Alipay payment was started, the screen warns, disables the balance and
        // WeChat choices, and pays through Alipay only, which again answers cancelled.
        assertToast("只能选择上次支付方式支付");
        assertFalse(again.findViewById(R.id.balanceLayout).isEnabled());
        assertFalse(again.findViewById(R.id.weixinLayout).isEnabled());
        click(again, R.id.payClick);
        TestServer.idleUntil(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isFinishing());
        assertEquals("01.unpaid", orderInfo(main, orderNo).getPayStatus());
    }

    /** The pay screen as the order forms open it, once it shows the amount due and the balance. */
    private static OrderPayActivity openPay(Activity from, String orderNo) throws Exception {
        // Only the order number goes in the intent, as the order forms send it.
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class,
                new Intent(from, OrderPayActivity.class).putExtra("orderNo", orderNo)).setup().get();
        // Both fields fill from server replies, so callers can parse orderPrice right after this
        // returns.
        TestServer.idleUntil(() -> !text(pay, R.id.orderPrice).isEmpty() && !text(pay, R.id.balance).isEmpty());
        return pay;
    }

    private static String balance(Activity a) {
        BasicStrParameter p = new BasicStrParameter();
        p.setBasicStr(AndroidUtils.getBasicStr(a));
        // toBlocking().first() waits for the first value the RxJava call emits. The usable amount
        // comes back as a string and is compared with String.valueOf.
        return AppClient.retrofit().create(ApiStores.class).virAccount(p).toBlocking().first().getData().getUsableAmount();
    }
}
