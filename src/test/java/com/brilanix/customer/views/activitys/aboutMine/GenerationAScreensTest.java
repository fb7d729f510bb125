package com.brilanix.customer.views.activitys.aboutMine;

import static com.brilanix.customer.TestUi.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.brilanix.customer.views.activitys.aboutOrder.AskOrderPriceMainActivity_;
import com.brilanix.customer.utils.TextConstant;
import com.brilanix.customer.views.activitys.webView.WebActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Generation A has no home: its screens start by intent, with their AA-bound views and clicks. */
@RunWith(RobolectricTestRunner.class)
public class GenerationAScreensTest {

    @Test
    public void screensStartByIntentWithTheirViewsBound() {
        Context app = RuntimeEnvironment.getApplication();

        LoginActivity login = start(LoginActivity_.class, LoginActivity_.intent(app).get());
        assertEquals("登录", login.tvTitle.getText().toString());
        assertSame(login.findViewById(R.id.mobileNum), login.mobileNum);
        assertEquals("手机号", login.mobileNum.getHint().toString());
        login.CompanyButton.performClick();
        assertEquals("账号", login.mobileNum.getHint().toString());
        assertEquals(View.VISIBLE, login.btnCallCustomer.getVisibility());

        // logged out (every launch): the avatar text is the hint and the company entries are hidden
        PersonCenterActivity person = start(PersonCenterActivity_.class, PersonCenterActivity_.intent(app).get());
        assertEquals("我的云帆", person.tvTitle.getText().toString());
        assertEquals(person.myText.getHint().toString(), person.myText.getText().toString());
        assertEquals(View.GONE, person.myCompanyClick.getVisibility());
        person.findViewById(R.id.aboutClick).performClick();
        Intent toAbout = shadowOf(person).getNextStartedActivity();
        assertEquals(AboutHuaxunda_.class.getName(), toAbout.getComponent().getClassName());

        AboutHuaxunda about = start(AboutHuaxunda_.class, toAbout);
        assertEquals("关于示例物流", about.tvTitle.getText().toString());
        about.findViewById(R.id.CompanyIntrodution).performClick();
        Intent toWeb = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity_.class.getName(), toWeb.getComponent().getClassName());
        assertEquals("示例物流公司介绍", toWeb.getStringExtra(TextConstant.TITLE_NAME));

        // opened from the profile with the user's mobile: change the password with the old one
        FindPasswordActivity change = start(FindPasswordActivity_.class,
                FindPasswordActivity_.intent(app).mobilePhoneNum("13800000000").get());
        assertEquals("修改密码", change.tvTitle.getText().toString());
        assertEquals("13800000000", change.UserMobile.getText().toString());
        assertEquals(View.GONE, change.codeLayout.getVisibility());
        assertEquals(View.VISIBLE, change.oldPasswordLayout.getVisibility());

        Activity ask = start(AskOrderPriceMainActivity_.class, AskOrderPriceMainActivity_.intent(app).get());
        assertEquals("询价", ((TextView) ask.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("", ((TextView) ask.findViewById(R.id.fromAddressName)).getText().toString());
    }

    @Test
    public void pushMessageBroadcastIsListedForTheLoggedInMobile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ISharedPreferences_ prefs = AppContext_.getInstance().sharedpreferences;
        prefs.UserMobileNum().put("13700000001");
        app.sendBroadcast(push(app, "您的订单已送达", "{\"handleTitle\":\"订单通知\"}"));
        final Realm realm = Realm.getDefaultInstance();
        TestServer.idleUntil(() -> realm.where(PushMessage.class).equalTo("mobile", "13700000001").findAll().size() == 1);
        // a minute later another message; then one while another user of the phone is logged in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        app.sendBroadcast(push(app, "您的账单已生成", null));
        TestServer.idleUntil(() -> realm.where(PushMessage.class).equalTo("mobile", "13700000001").findAll().size() == 2);
        prefs.UserMobileNum().put("13700000002");
        app.sendBroadcast(push(app, "另一用户的消息", null));
        TestServer.idleUntil(() -> realm.where(PushMessage.class).equalTo("mobile", "13700000002").findAll().size() == 1);
        prefs.UserMobileNum().put("13700000001");

        PushMessageListActivity list = start(PushMessageListActivity_.class, PushMessageListActivity_.intent(app).get());
        TestServer.idleUntil(() -> list.adapter.getCount() == 2);
        View newest = list.adapter.getView(0, null, list.mPullRefreshListView);
        assertEquals("您的账单已生成", ((TextView) newest.findViewById(R.id.tvMessage)).getText().toString());
        View row = list.adapter.getView(1, null, list.mPullRefreshListView);
        assertEquals("您的订单已送达", ((TextView) row.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals("订单通知", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
    }

    private static Intent push(Context app, String message, String extras) {
        return new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras);
    }
}
