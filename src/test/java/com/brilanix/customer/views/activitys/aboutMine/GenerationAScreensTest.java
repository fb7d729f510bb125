/*
 * Sends JPush broadcasts straight to the application while changing the saved mobile number, then
 * reads back the Realm PushMessage records that the app stores, each tagged with the mobile saved
 * when it arrived. Two messages go to one number a minute apart, and a notification-received
 * broadcast goes to a second number. The list screen is then opened under the first number and
 * must show only that number's two messages, newest first. The older row's title comes from the
 * handleTitle field in its extras JSON.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import static com.brilanix.customer.TestUi.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import io.realm.Realm;

import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.interfaces.ISharedPreferences_;
import com.brilanix.customer.model.realm.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Generation A's push messages: each JPush broadcast is stored for the mobile logged in, and listed. */
@RunWith(RobolectricTestRunner.class)
public class GenerationAScreensTest {

    @Test
    public void pushMessageBroadcastIsListedForTheLoggedInMobile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ISharedPreferences_ prefs = AppContext_.getInstance().sharedpreferences;
        prefs.UserMobileNum().put("13700000001");
        app.sendBroadcast(push(app, "您的订单已送达", "{\"handleTitle\":\"订单通知\"}"));
        // The queries in the waits below run on this instance and poll until the receiver's
        // records appear.
        final Realm realm = Realm.getDefaultInstance();
        TestServer.idleUntil(() -> realm.where(PushMessage.class).equalTo("mobile", "13700000001").findAll().size() == 1);
        // a minute later another message; then one while another user of the phone is logged in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        app.sendBroadcast(push(app, "您的账单已生成", null));
        TestServer.idleUntil(() -> realm.where(PushMessage.class).equalTo("mobile", "13700000001").findAll().size() == 2);
        prefs.UserMobileNum().put("13700000002");
        // This broadcast's action is changed to notification-received and it carries alert and
        // notification-title extras, so its stored title must come from the notification title, as
        // the next check shows.
        app.sendBroadcast(push(app, "另一用户的消息", null).setAction(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_ALERT, "另一用户的消息").putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "账单通知"));
        TestServer.idleUntil(() -> realm.where(PushMessage.class).equalTo("mobile", "13700000002").findAll().size() == 1);
        assertEquals("账单通知", realm.where(PushMessage.class).equalTo("mobile", "13700000002").findFirst().getTitle());
        // The first number is saved again before the list opens; the list shows only that number's
        // records, hence a count of 2 and not 3.
        prefs.UserMobileNum().put("13700000001");

        PushMessageListActivity list = start(PushMessageListActivity_.class, PushMessageListActivity_.intent(app).get());
        TestServer.idleUntil(() -> list.adapter.getCount() == 2);
        View newest = list.adapter.getView(0, null, list.mPullRefreshListView);
        assertEquals("您的账单已生成", ((TextView) newest.findViewById(R.id.tvMessage)).getText().toString());
        View row = list.adapter.getView(1, null, list.mPullRefreshListView);
        assertEquals("您的订单已送达", ((TextView) row.findViewById(R.id.tvMessage)).getText().toString());
        // Only the older message carried a handleTitle in its extras, so its row is the one whose
        // title is checked.
        assertEquals("订单通知", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
    }

    /**
     * Builds a custom-message broadcast aimed by category at this app's package; extras may be
     * null, as the second and third messages pass.
     */
    private static Intent push(Context app, String message, String extras) {
        return new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras);
    }
}
