/*
 * Drives registration from the login screen for both account kinds, member and company, and then
 * logs in with each new account. SMS codes are read straight from the test server's store, so no
 * real message is needed. The form tests check the exact order in which each field is refused. The
 * pick helper works through the province, city and area popup menus, and it retries until the
 * server-loaded province list has arrived. Results are checked on the server and in the user info
 * stored after login.
 */
package com.brilanix.customer.ui.activitys.account;

import static com.brilanix.customer.TestUi.click;
import static com.brilanix.customer.TestUi.find;
import static com.brilanix.customer.TestUi.text;
import static com.brilanix.customer.TestUi.toastAfterClick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.TestShipper;
import com.brilanix.customer.TestUi;
import com.brilanix.customer.mvp.userinfo.UserInfoModel;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.views.activitys.webView.WebActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandinServer;

/** Register: member and company, from the login screen, then log in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void memberRegistersAfterReadingTheAgreementAndLogsIn() throws Exception {
        // smsCode reads the code the server holds for a mobile, and it returns null when no code
        // is pending.
        StandinServer server = TestServer.get();
        String mobile = "13800050001";
        final RegisterActivity register = openRegister();

        text(register, R.id.userMobile, mobile);
        click(register.findViewById(R.id.btnReceiveButton));
        // Waits until the server has issued a code and the button has gone disabled; the button is
        // turned off once the code is requested.
        TestServer.idleUntil(() -> server.smsCode(mobile) != null
                && !register.findViewById(R.id.btnReceiveButton).isEnabled());
        text(register, R.id.verityCode, server.smsCode(mobile));
        text(register, R.id.passWord, "pass51");

        // Tapping the agreement row opens the agreement page. The later register succeeds without
        // any other tick, so this tap also counts as agreeing.
        click(register.findViewById(R.id.agreeLayout));
        Intent toAgreement = shadowOf(register).getNextStartedActivity();
        WebActivity_ agreement = Robolectric.buildActivity(WebActivity_.class, toAgreement).setup().get();
        assertEquals("服务协议", ((TextView) agreement.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(server.baseUrl() + "/page/protocol.html",
                shadowOf((WebView) agreement.findViewById(R.id.mWebView)).getLastLoadedUrl());

        assertEquals("注册成功", toastAfterClick(register.findViewById(R.id.btnRegister)));
        assertTrue(register.isFinishing());
        // A successful registration uses up the SMS code, so the server holds none for this mobile
        // afterwards.
        assertNull(server.smsCode(mobile));

        // The last argument is false for member logins and true for company logins in this class.
        TestUi.logIn(mobile, "pass51", false);
        assertEquals(mobile, AndroidUtils.getUserInfo(RuntimeEnvironment.getApplication()).getData().getContactMobile());
    }

    @Test
    public void companyRegistersWithPickedAreaAndLogsInAfterSettingItsPassword() throws Exception {
        StandinServer server = TestServer.get();
        String mobile = "13800050002";
        final RegisterActivity register = openRegister();
        // The company button switches the form: the member fields hide and the company fields
        // show, as the next two asserts check.
        click(register.findViewById(R.id.companyButton));
        assertEquals(View.GONE, register.findViewById(R.id.memberLayer).getVisibility());
        assertEquals(View.VISIBLE, register.findViewById(R.id.corpLayer).getVisibility());

        text(register, R.id.corpName, "苏州五五物流");
        // The city menu needs a province first and the area menu needs a city, so these picks must
        // run in this order.
        pick(register, R.id.province, "江苏省");
        pick(register, R.id.city, "苏州市");
        pick(register, R.id.area, "姑苏区");
        text(register, R.id.contactName, "王五");
        text(register, R.id.contactMobile, mobile);
        click(register.findViewById(R.id.agreeLayout));
        assertEquals(WebActivity_.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // The company form has no password field, so registering does not log the company in.
        assertEquals("企业注册提交成功", toastAfterClick(register.findViewById(R.id.btnRegister)));
        assertTrue(register.isFinishing());

        // the company account has no password yet: the reset flow sets it, then it logs in
        FindPasswordActivity reset = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        // The reset screen has its own company switch, and the account field takes the company's
        // contact mobile.
        click(reset.findViewById(R.id.companyButton));
        text(reset, R.id.account, mobile);
        click(reset.findViewById(R.id.btnReceiveButton));
        TestServer.idleUntil(() -> server.smsCode(mobile) != null);
        text(reset, R.id.verityCode, server.smsCode(mobile));
        text(reset, R.id.newPassWord, "corp52");
        assertEquals("修改成功", toastAfterClick(reset.findViewById(R.id.btnOk)));

        TestUi.logIn(mobile, "corp52", true);
        UserInfoModel.DataBean user = AndroidUtils.getUserInfo(RuntimeEnvironment.getApplication()).getData();
        assertEquals("苏州五五物流", user.getCorpName());
        // The server stores the picked city and area as codes, not as the names shown in the
        // menus.
        assertEquals("320500", user.getCity());
        assertEquals("320508", user.getArea());
    }

    @Test
    public void formChecksNameTheMissingFieldAndSendNothing() throws Exception {
        RegisterActivity register = openRegister();
        // Clears dialogs left from earlier setup, so the assertNull at the end covers only this
        // test's clicks.
        ShadowDialog.reset();
        View send = register.findViewById(R.id.btnRegister);

        // member: the SMS code needs a well-formed mobile; each empty field is named by its hint
        assertEquals("请输入手机号码", toastAfterClick(register.findViewById(R.id.btnReceiveButton)));
        // A mobile that is too short is refused as badly formed before any code is requested.
        text(register, R.id.userMobile, "1380005");
        assertEquals("输入手机号码不正确", toastAfterClick(register.findViewById(R.id.btnReceiveButton)));
        text(register, R.id.userMobile, "");
        // The register button checks the fields in order: mobile, code, password, and then the
        // agreement. Each toast names the first gap left.
        assertEquals("手机号码不能为空", toastAfterClick(send));
        text(register, R.id.userMobile, "13800050201");
        assertEquals("验证码不能为空", toastAfterClick(send));
        text(register, R.id.verityCode, "123456");
        assertEquals("登录密码不能为空", toastAfterClick(send));
        text(register, R.id.passWord, "pass521");
        // The agreement row is never tapped in this test, so the member form stops at the
        // agreement check.
        assertEquals("请先阅读并同意服务协议", toastAfterClick(send));

        // company: a city is picked after its province; a contact mobile must be well-formed
        click(register.findViewById(R.id.companyButton));
        // After switching to company, the company name is checked first, and the member fields
        // filled in above no longer count.
        assertEquals("企业名称不能为空", toastAfterClick(send));
        text(register, R.id.corpName, "五二物流");
        // Tapping the city before any province is picked gives a prompt to pick a province first,
        // and no menu opens.
        assertEquals("请选择省份", toastAfterClick(register.findViewById(R.id.city)));
        assertEquals("省份不能为空", toastAfterClick(send));
        pick(register, R.id.province, "浙江省");
        assertEquals("请选择城市", toastAfterClick(register.findViewById(R.id.area)));
        pick(register, R.id.city, "杭州市");
        assertEquals("区县不能为空", toastAfterClick(send));
        pick(register, R.id.area, "西湖区");
        // a new province takes back the city and area picked under the old one
        pick(register, R.id.province, "广东省");
        // Both fields are cleared when the province changes, so the old city and area cannot be
        // submitted under the new province.
        assertEquals("", ((TextView) register.findViewById(R.id.city)).getText().toString());
        assertEquals("", ((TextView) register.findViewById(R.id.area)).getText().toString());
        pick(register, R.id.city, "深圳市");
        pick(register, R.id.area, "南山区");
        assertEquals("联系人不能为空", toastAfterClick(send));
        text(register, R.id.contactName, "赵六");
        assertEquals("联系人手机不能为空", toastAfterClick(send));
        // A contact mobile that is not well formed is refused on submit, with the same message the
        // SMS button gave.
        text(register, R.id.contactMobile, "2380005020");
        assertEquals("输入手机号码不正确", toastAfterClick(send));
        text(register, R.id.contactMobile, "13800050202");
        assertEquals("请先阅读并同意服务协议", toastAfterClick(send));

        // No progress dialog was shown, so no request went out. No code is stored for the member
        // mobile, and the form is still open.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(TestServer.get().smsCode("13800050201"));
        assertFalse(register.isFinishing());
    }

    @Test
    public void serverRefusalsAreShownAndTheFormStaysOpen() throws Exception {
        StandinServer server = TestServer.get();
        String taken = "13800050301";
        // This mobile is registered already, so the server refuses it for both the code and the
        // company contact.
        TestShipper.member(taken, "pass531");
        RegisterActivity register = openRegister();
        // The agreement is accepted up front, and its started page is taken off the queue, so
        // later refusals come from the server and not from the agreement check.
        click(register.findViewById(R.id.agreeLayout));
        shadowOf(register).getNextStartedActivity();

        // a registered mobile gets no code, and the button stays usable
        text(register, R.id.userMobile, taken);
        // The server refuses to send a code. The button stays enabled, so the countdown starts
        // only when a code has been sent.
        assertEquals("该手机号已注册", toastAfterClick(register.findViewById(R.id.btnReceiveButton)));
        assertTrue(register.findViewById(R.id.btnReceiveButton).isEnabled());

        // a wrong code is refused with the server's message
        String mobile = "13800050302";
        text(register, R.id.userMobile, mobile);
        click(register.findViewById(R.id.btnReceiveButton));
        TestServer.idleUntil(() -> server.smsCode(mobile) != null);
        // Chooses a code that is sure to differ from the real one: 111111 if the real code is
        // 000000, and 000000 otherwise.
        text(register, R.id.verityCode, server.smsCode(mobile).equals("000000") ? "111111" : "000000");
        text(register, R.id.passWord, "pass532");
        assertEquals("验证码错误", toastAfterClick(register.findViewById(R.id.btnRegister)));
        assertFalse(register.isFinishing());
        // A refused registration creates no account, so logging in with that mobile fails as a
        // wrong name or password.
        assertEquals("用户名或密码错误", FindPasswordTest.loginRefused(mobile, "pass532", false));

        // a company whose contact mobile is taken is refused; a new one cannot log in before its password is set
        click(register.findViewById(R.id.companyButton));
        text(register, R.id.corpName, "五三物流");
        pick(register, R.id.province, "北京市");
        pick(register, R.id.city, "北京市");
        pick(register, R.id.area, "海淀区");
        text(register, R.id.contactName, "孙七");
        text(register, R.id.contactMobile, taken);
        assertEquals("该手机号已注册", toastAfterClick(register.findViewById(R.id.btnRegister)));
        assertFalse(register.isFinishing());
        text(register, R.id.contactMobile, "13800050303");
        assertEquals("企业注册提交成功", toastAfterClick(register.findViewById(R.id.btnRegister)));
        // A new company account exists but has no password, so login tells the user to set one
        // through password recovery.
        assertEquals("账户尚未设置密码，请通过找回密码设置", FindPasswordTest.loginRefused("13800050303", "any533", true));
    }

    /**
     * Opens registration the way a user does, through the login screen's register button, and
     * checks that the Intent targets RegisterActivity.
     */
    private static RegisterActivity openRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.btnRegiste));
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
    }

    /**
     * Opens the popup menu of that field and taps the item with that title (the province menu is
     * empty until party/prop/opencitys has answered: it is closed and opened again until the item shows).
     */
    private static void pick(Activity a, int field, String title) throws Exception {
        // A one-slot array lets the lambda hand back the menu it found, because a lambda can only
        // capture effectively final locals.
        ListView[] menu = new ListView[1];
        TestServer.idleUntil(() -> {
            click(a.findViewById(field));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            menu[0] = find(popup.getContentView(), ListView.class);
            // Keeps the popup open once the title is listed; otherwise it dismisses the popup so
            // the next try opens a fresh one.
            if (menu[0] != null && position(menu[0], title) >= 0) {
                return true;
            }
            popup.dismiss();
            return false;
        });
        int i = position(menu[0], title);
        // The tap passes the child view at index i along with the adapter position and id.
        menu[0].performItemClick(menu[0].getChildAt(i), i, menu[0].getAdapter().getItemId(i));
        shadowOf(Looper.getMainLooper()).idle();
        // The picked title must now show in the field itself.
        assertEquals(title, ((TextView) a.findViewById(field)).getText().toString());
    }

    private static int position(ListView list, String title) {
        // Matches by the toString of each adapter item and returns the first position that
        // matches, or -1 if none does.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i).toString())) {
                return i;
            }
        }
        return -1;
    }
}
