/*
 * Robolectric tests of the user centre for a person account and a company account. Each test first
 * registers and logs in through TestShipper, then openCentre reaches UserCenterActivity as a user
 * does, from MainActivity's user-centre button. The test then checks the title, name, logo and row
 * labels the centre shows for that kind of account. The helper opens taps one row, takes the
 * intent that tap started, and sets up that screen to compare its class and its tvTitle text. The
 * login must run before openCentre, because the name the centre shows is checked against the
 * account just logged in.
 */
package com.brilanix.customer.ui.activitys.aboutmine;

import static com.brilanix.customer.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.TestShipper;
import com.brilanix.customer.ui.activitys.account.MyAccountActivity;
import com.brilanix.customer.ui.activitys.main.MainActivity;
import com.brilanix.customer.ui.activitys.messagecenter.MessageCenterActivity;
import com.brilanix.customer.ui.activitys.mybill.MyBillOutsActivity;
import com.brilanix.customer.ui.activitys.myorder.MyOrderListActivity;
import com.brilanix.customer.ui.activitys.myreceipt.MyReceiptListActivity;
import com.brilanix.customer.ui.activitys.useraddress.UserAddressActivity;
import com.brilanix.customer.views.activitys.aboutMine.AboutHuaxunda_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** User centre: each row opens its screen; person and company users see their name and logo. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    @Test
    public void personCentreRowsOpenTheirScreens() throws Exception {
        String mobile = "13800050701";
        // The intent to the home that login returns is not used; openCentre builds a fresh
        // MainActivity of its own.
        TestShipper.member(mobile, "pass571");
        UserCenterActivity centre = openCentre();
        assertEquals("个人中心", title(centre));
        assertEquals(mobile, ((TextView) centre.findViewById(R.id.nameText)).getText().toString());
        // The logo is identified by the drawable resource its background was created from, not by
        // the pixels it draws.
        assertEquals(R.mipmap.personlogo, shadowOf(centre.findViewById(R.id.logoImage).getBackground()).getCreatedFromResId());
        // For a person the statements row is hidden; the company test below taps that same row.
        assertEquals(View.GONE, centre.findViewById(R.id.myBillClick).getVisibility());

        // each row opens the screen its label names
        opens(centre, R.id.myAccount, MyAccountActivity.class, "我的钱包");
        opens(centre, R.id.myOrderClick, MyOrderListActivity.class, "我的订单");
        opens(centre, R.id.myReceiptLayer, MyReceiptListActivity.class, "我的回单");
        opens(centre, R.id.myAddressClick, UserAddressActivity.class, "常用地址");
        opens(centre, R.id.myInfoClick, MessageCenterActivity.class, "消息中心");
        opens(centre, R.id.aboutClick, AboutHuaxunda_.class, "关于示例物流");
    }

    @Test
    public void companyCentreShowsTheCompanyAndItsStatements() throws Exception {
        // The company account gets its password through the SMS reset flow before it logs in.
        TestShipper.company("七一物流有限公司", "13800050702", "corp572");
        UserCenterActivity centre = openCentre();
        assertEquals("企业中心", title(centre));
        assertEquals("七一物流有限公司", ((TextView) centre.findViewById(R.id.nameText)).getText().toString());
        assertEquals(R.mipmap.corplogo, shadowOf(centre.findViewById(R.id.logoImage).getBackground()).getCreatedFromResId());
        assertEquals("企业账户", ((TextView) centre.findViewById(R.id.myAccountText)).getText().toString());
        assertEquals("企业对账单", ((TextView) centre.findViewById(R.id.myBillText)).getText().toString());
        opens(centre, R.id.myBillClick, MyBillOutsActivity.class, "企业账单");
        opens(centre, R.id.myAccount, MyAccountActivity.class, "企业账户");
    }

    /** The home (where login leads), then its user-centre button. */
    private static UserCenterActivity openCentre() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        click(home.get().findViewById(R.id.userCenterClick));
        // The intent is read from the home's shadow before the home is destroyed.
        Intent toCentre = shadowOf(home.get()).getNextStartedActivity();
        home.destroy();
        assertEquals(UserCenterActivity.class.getName(), toCentre.getComponent().getClassName());
        return Robolectric.buildActivity(UserCenterActivity.class, toCentre).setup().get();
    }

    /** Taps the row and starts the screen it opens; checks which screen and its title. */
    private static void opens(Activity from, int row, Class<? extends Activity> screen, String title) {
        click(from.findViewById(row));
        // getNextStartedActivity removes the intent it returns, so each call to opens sees only
        // the intent started by its own tap.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is fully set up before its title is read, because the title text is only
        // filled in while the screen is being set up.
        assertEquals(title, title(Robolectric.buildActivity(screen, intent).setup().get()));
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tvTitle)).getText().toString();
    }
}
