/*
 * Tests for the home screen: the new-version offer, and bill messages pushed over MQTT that the
 * app confirms to the server and stores in Realm. Each test registers its own member, builds
 * MainActivity, and uses the test server to set the newest version, wait for the subscription,
 * publish bills and count unconfirmed messages. rowsOf counts the stored MessageCenterRealm rows
 * of a party. The first test sets the version back to "1.0" in finally, because the second test
 * expects no offer while running that version.
 */
package com.brilanix.customer.ui.activitys.main;

import static com.brilanix.customer.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.TestShipper;
import com.brilanix.customer.realm.MessageCenterRealm;
import com.brilanix.customer.ui.activitys.aboutmine.UserCenterActivity;
import com.brilanix.customer.ui.activitys.messagecenter.MessageCenterActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import standin.server.StandinServer;

/** Home: the version check, and bill messages over MQTT into the message centre, each confirmed. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeOffersTheNewVersionAndStoresConfirmedBillMessages() throws Exception {
        StandinServer server = TestServer.get();
        String mobile = "13800050401";
        TestShipper.member(mobile, "pass541");
        server.setNewestVersion("1.1", "修复若干问题");
        // setup() runs the activity through create, start and resume. This sets off the version
        // check, whose dialog appears later.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity main = home.get();
            TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("发现新版本 1.1", ((TextView) offer.findViewById(R.id.alertTitle)).getText().toString());
            assertEquals("修复若干问题", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
            // The positive button starts an ACTION_VIEW intent for the download path under the
            // server's base URL.
            click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
            Intent download = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(server.baseUrl() + "/client/party/update/download", download.getDataString());

            // Waits for the subscription so that the app is listening before the placed order
            // makes the server send its message.
            TestServer.idleUntil(() -> server.mqttSubscribed(mobile));
            // the server's own change sends the message: an order placed from another device
            String orderNo = TestShipper.place(main, AppConstants.ORDER_PAY_TYPE[0], "");
            // A count of zero means the app has confirmed the message back to the server.
            TestServer.idleUntil(() -> server.unconfirmedMessages(mobile) == 0);

            // Robolectric only records started intents. Each screen on the path from home to user
            // centre to message centre is therefore built from the intent the previous one
            // started.
            click(main.findViewById(R.id.userCenterClick));
            Activity centre = Robolectric.buildActivity(UserCenterActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            click(centre.findViewById(R.id.myInfoClick));
            Activity messages = Robolectric.buildActivity(MessageCenterActivity.class,
                    shadowOf(centre).getNextStartedActivity()).setup().get();
            RecyclerView list = messages.findViewById(R.id.recyclerView);
            TestServer.idleUntil(() -> list.getChildCount() == 1);
            // The one stored row shows the order message with its type label and its content,
            // which includes the orderNo.
            assertEquals("代客下单", ((TextView) list.getChildAt(0).findViewById(R.id.dataType)).getText().toString());
            assertEquals("订单" + orderNo + "：订单已提交，等待支付",
                    ((TextView) list.getChildAt(0).findViewById(R.id.messageContent)).getText().toString());
        } finally {
            // Restores the running version and closes the home screen even when an assertion
            // fails.
            server.setNewestVersion("1.0", "");
            home.destroy();
        }
    }

    @Test
    public void runningVersionShowsNoOfferAndAClosedHomeStopsReceiving() throws Exception {
        StandinServer server = TestServer.get();
        String mobile = "13800050402";
        TestShipper.member(mobile, "pass542");
        // Clears dialogs from earlier tests, so the null check below sees only this run.
        ShadowDialog.reset();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.idleUntil(() -> server.mqttSubscribed(mobile));
        // by the time the broker has the subscription the version answer ("1.0", the running one) is in: no offer
        Thread.sleep(200);
        // The short sleep and the looper idle let any late version reply run before the test
        // checks that no dialog appeared.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        // two messages: two rows of this party, both confirmed
        server.publishBill(mobile, "bill_order_receive", "SO5402", "订单SO5402已派车");
        server.publishBill(mobile, "bill_order_lading", "SO5402", "订单SO5402已提货");
        TestServer.idleUntil(() -> server.unconfirmedMessages(mobile) == 0);
        // The partyId is turned into a string to match how the rows are keyed. Each of the two
        // bills adds one row.
        assertEquals(2, rowsOf(AndroidUtils.getUserInfo(home.get()).getData().getPartyId() + ""));

        home.destroy();
        // Destroying the home screen ends the subscription. The third bill therefore stays
        // unconfirmed and adds no row, so the count stays at 2.
        TestServer.idleUntil(() -> !server.mqttSubscribed(mobile));
        server.publishBill(mobile, "bill_order_sign", "SO5402", "订单SO5402已签收");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.unconfirmedMessages(mobile));
        assertEquals(2, rowsOf(AndroidUtils.getUserInfo(home.get()).getData().getPartyId() + ""));
    }

    /**
     * Opens the default Realm only for this count and closes it in finally, even if the query
     * throws.
     */
    private static long rowsOf(String partyId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(MessageCenterRealm.class).equalTo("partyId", partyId).findAll().size();
        } finally {
            realm.close();
        }
    }
}
