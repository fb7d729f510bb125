/*
 * Tests the message centre screen against MessageCenterRealm rows. store writes rows straight into
 * Realm, each in its own transaction. The list must show only the logged-in party's rows, newest
 * createTime first, and a long press must ask before deleting a row from both the list and the
 * store. textOf reads one view from a visible row. The second test registers no member, and the
 * screen then opens login and finishes.
 */
package com.brilanix.customer.ui.activitys.messagecenter;

import static com.brilanix.customer.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.TestShipper;
import com.brilanix.customer.realm.MessageCenterRealm;
import com.brilanix.customer.ui.activitys.account.LoginActivity;
import com.brilanix.customer.utils.AndroidUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

/** Message centre: the logged-in party's stored messages, newest first; long press deletes one. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @Test
    public void listsOwnMessagesNewestFirstAndLongPressDeletesOne() throws Exception {
        TestShipper.member("13800050501", "pass551");
        // The partyId as a string, the same key that store writes and the screen filters on.
        String me = AndroidUtils.getUserInfo(RuntimeEnvironment.getApplication()).getData().getPartyId() + "";
        // Three rows. The middle one belongs to another party and must not be listed. The third
        // has the largest createTime, so it is expected in row 0 and the first row in row 1.
        store(me, "bill_order_receive", 1500000000000L, "订单已派车");
        store("other-party", "bill_order_ready", 1500000100000L, "别人的消息");
        store(me, "bill_receipt_finished", 1500000200000L, "订单已完成");

        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> list.getChildCount() == 2);
        // The screen shows a label for each dataType: bill_receipt_finished as 订单完成, and
        // bill_order_receive as 订单派车 below.
        assertEquals("订单完成", textOf(list, 0, R.id.dataType));
        assertEquals("订单已完成", textOf(list, 0, R.id.messageContent));
        // createTime is shown as a year-month-day date.
        assertEquals("2017-07-14", textOf(list, 0, R.id.createdTime));
        assertEquals("订单派车", textOf(list, 1, R.id.dataType));

        // long press asks first: cancel keeps the row, confirm deletes it here and in the store
        list.getChildAt(0).performLongClick();
        // Cancelling the dialog keeps both rows.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).performLongClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        TestServer.idleUntil(() -> list.getChildCount() == 1);
        // Only the older row of this party remains.
        assertEquals("订单已派车", textOf(list, 0, R.id.messageContent));
        Realm realm = Realm.getDefaultInstance();
        try {
            // The store lost just the deleted row. The other party's row is untouched.
            assertEquals(1, realm.where(MessageCenterRealm.class).equalTo("partyId", me).findAll().size());
            assertEquals(1, realm.where(MessageCenterRealm.class).equalTo("partyId", "other-party").findAll().size());
        } finally {
            realm.close();
        }
    }

    @Test
    public void withoutStoredUserItOpensLogin() {
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // With no stored user, the screen starts login instead of listing messages and finishes
        // itself.
        Intent toLogin = shadowOf(centre).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(centre.isFinishing());
    }

    /**
     * Each call commits one row in its own transaction and closes the Realm instance it opened.
     */
    private static void store(String partyId, String dataType, long createTime, String content) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> {
                MessageCenterRealm m = r.createObject(MessageCenterRealm.class);
                m.setPartyId(partyId);
                m.setDataType(dataType);
                m.setCreateTime(createTime);
                m.setMessageContent(content);
            });
        } finally {
            realm.close();
        }
    }

    /**
     * row is the index among the RecyclerView's current child views, not an adapter position.
     */
    private static String textOf(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
