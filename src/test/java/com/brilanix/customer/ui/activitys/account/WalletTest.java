/*
 * Checks the wallet screen's balance and the paged trade log against deposits made on the test
 * server. Each test seeds a fresh member with a run of deposits, then waits on the UI until the
 * expected counts and texts appear. Pages hold 10 rows, so the number of deposits decides how many
 * pages exist. The second test also covers refresh and a session string the server does not
 * accept.
 */
package com.brilanix.customer.ui.activitys.account;

import static com.brilanix.customer.TestShipper.open;
import static com.brilanix.customer.TestShipper.recycler;
import static com.brilanix.customer.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.TestShipper;
import com.brilanix.customer.utils.AppConstants;
import com.wuxiaolong.androidutils.library.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandinServer;

/** Wallet: the balance from cost/pay/viraccount and the trade log of cost/trade/log, page by page. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void walletShowsBalanceAndTheTradeLogLoadsItsSecondPage() throws Exception {
        StandinServer server = TestServer.get();
        String mobile = "13800050601";
        TestShipper.member(mobile, "pass561");
        // Deposits of 1 to 11 yuan sum to 66, which is the balance the next idleUntil waits for.
        for (int yuan = 1; yuan <= 11; yuan++) {
            server.deposit(mobile, yuan);
        }

        // open comes from TestShipper and is cast to the wallet type, so the view it opens must be
        // the account screen.
        MyAccountActivity wallet = (MyAccountActivity) open(R.id.myAccount);
        TextView balance = wallet.findViewById(R.id.usableAmount);
        TestServer.idleUntil(() -> "66".equals(balance.getText().toString()));

        click(wallet.findViewById(R.id.tradeDetailClick));
        Intent toLog = shadowOf(wallet).getNextStartedActivity();
        MyTradeDetailActivity log = Robolectric.buildActivity(MyTradeDetailActivity.class, toLog).setup().get();
        RecyclerView rows = recycler(log);
        // The first page holds 10 rows, newest first, so row 0 is the 11-yuan deposit.
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("￥11", amountAt(rows, 0));
        assertEquals("账户充值", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.summary)).getText().toString());

        // Scrolling well past the end triggers the next page. With 11 trades, page 2 adds the
        // single remaining row.
        rows.scrollBy(0, 100000);
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 11);
        // Row 10 is bound only once it is scrolled into view; until then amountAt would find no
        // view holder.
        rows.scrollToPosition(10);
        TestServer.idleUntil(() -> rows.findViewHolderForAdapterPosition(10) != null);
        assertEquals("￥1", amountAt(rows, 10));
    }

    @Test
    public void pagingEndsWithoutRepeatsRefreshStartsOverAndAnEndedSessionIsShown() throws Exception {
        StandinServer server = TestServer.get();
        String mobile = "13800050602";
        TestShipper.member(mobile, "pass562");
        for (int yuan = 1; yuan <= 12; yuan++) {
            server.deposit(mobile, yuan);
        }
        MyTradeDetailActivity log = Robolectric.buildActivity(MyTradeDetailActivity.class).setup().get();
        RecyclerView rows = recycler(log);
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 10);

        // scrolling on past the last page fetches nothing twice
        for (int i = 0; i < 3; i++) {
            rows.scrollBy(0, 100000);
            // The pause gives any extra page request time to come back before the count is read.
            Thread.sleep(200);
            TestServer.idleUntil(() -> rows.getAdapter().getItemCount() >= 12);
        }
        assertEquals(12, rows.getAdapter().getItemCount());

        // pulling down reloads page 1: the newest trade on top, the rest again page by page
        server.deposit(mobile, 13);
        // The list sits directly in the pull-to-refresh layout. onRefresh is called by hand, so
        // the spinner is set first, the way a pull would set it.
        SwipeRefreshLayout pull = (SwipeRefreshLayout) rows.getParent();
        pull.setRefreshing(true);
        log.onRefresh();
        // The refresh drops the loaded rows and returns to page 1 with 10 rows. It also turns the
        // spinner off.
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 10 && !pull.isRefreshing());
        rows.scrollToPosition(0);
        TestServer.idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null
                && "￥13".equals(amountAt(rows, 0)));

        // an ended session: the wallet says so
        SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), AppConstants.BASIC_STR, "ended");
        // Clears earlier toasts, so the wait below can only be met by the wallet's own toast.
        ShadowToast.reset();
        Robolectric.buildActivity(MyAccountActivity.class).setup();
        TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    private static String amountAt(RecyclerView rows, int position) {
        // The position must already be bound, because findViewHolderForAdapterPosition returns
        // null for rows not laid out.
        View item = rows.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.tradeAmount)).getText().toString();
    }
}
