/*
 * Walks the account screens (person centre, login, register, find or change password, profile,
 * company centre) under Robolectric, driving views by click and setText and checking toasts,
 * started intents, shared preferences and Realm. Robolectric only records screens started for a
 * result, so each step takes the recorded intent with nextForResult, builds the target with
 * TestUi.start, and afterwards hands its result back with receiveResult, in that order. Accounts
 * are created on screen or by GenAShipper helpers, each test with its own mobile. post reaches the
 * server's HTTP endpoints directly to confirm what the screens report, such as a changed password
 * or an ended session.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import static com.brilanix.customer.TestUi.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import cn.jpush.android.api.JPushInterface;
import io.realm.Realm;

import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.interfaces.ISharedPreferences_;
import com.brilanix.customer.model.realm.User;
import com.brilanix.customer.model.response.aboutMine.GetCorpBillAmountResponse;
import com.brilanix.customer.utils.TextConstant;
import com.brilanix.customer.views.activitys.webView.WebActivity_;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.StandinServer;

/** Generation A's account screens as the user drives them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Set fresh before each test: server supplies sent SMS codes and the base URL, and prefs
     * exposes the login flag, basicStr and user type that the login flow writes.
     */
    private StandinServer server;
    private Context app;
    private ISharedPreferences_ prefs;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        app = RuntimeEnvironment.getApplication();
        prefs = AppContext_.getInstance().sharedpreferences;
    }

    /**
     * Starts logged out: the centre asks for login with BUT_LOGIN_REQUEST and login asks for
     * registration with BUT_REGISTER_REQUEST, and results travel back along the same two links.
     */
    @Test
    public void registersThenLogsInAndSeesThePersonCentreFilled() throws Exception {
        String mobile = "13800000801";
        PersonCenterActivity person = start(PersonCenterActivity_.class, PersonCenterActivity_.intent(app).get());
        person.myText.performClick();
        IntentForResult toLogin = nextForResult(person);
        assertEquals(TextConstant.BUT_LOGIN_REQUEST, toLogin.requestCode);
        LoginActivity login = start(LoginActivity_.class, toLogin.intent);

        login.btnRegiste.performClick();
        IntentForResult toRegister = nextForResult(login);
        assertEquals(TextConstant.BUT_REGISTER_REQUEST, toRegister.requestCode);
        RegisterActivity register = start(RegisterActivity_.class, toRegister.intent);
        register.UserMobile.setText(mobile);
        register.btnReceiveButton.performClick();
        // The receive button is disabled at once on click, before any server reply.
        assertFalse(register.btnReceiveButton.isEnabled());
        // the code is sent and the button counts down
        TestServer.idleUntil(() -> register.btnReceiveButton.getText().toString().endsWith("秒后重新获取"));
        // The code is read from the server by mobile, in place of the SMS the user would read.
        register.VerityCode.setText(server.smsCode(mobile));
        register.PassWord.setText("pass801");
        // Ticking the agreement also starts WebActivity_ with the server's base URL plus
        // /xieyi/readme.html.
        register.ckAgree.performClick();
        Intent agreement = shadowOf(register).getNextStartedActivity();
        assertStarted(WebActivity_.class, agreement);
        assertEquals(server.baseUrl() + "/xieyi/readme.html", agreement.getStringExtra(TextConstant.WEBSITE_URL_KEY));
        register.findViewById(R.id.btnRegister).performClick();
        TestServer.idleUntil(register::isFinishing);

        // back on the login form: filled with the new account, remembered in Realm
        shadowOf(login).receiveResult(toRegister.intent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        // Registration's result intent fills the login form with the new mobile and password.
        assertEquals(mobile, login.mobileNum.getText().toString());
        assertEquals("pass801", login.passWord.getText().toString());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.btnLogin).performClick();
        // Login counts as done only when the screen finishes and IsLogin is set.
        TestServer.idleUntil(() -> login.isFinishing() && prefs.IsLogin().get());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The stored User row is matched on mobile, the basicStr now in prefs and type HPS; the
        // next query finds no row holding the typed password, since User.setPassword stores a
        // salted PBKDF2 hash instead.
        assertNotNull(Realm.getDefaultInstance().where(User.class).equalTo("userMobile", mobile)
                .equalTo("basicStr", prefs.UserBasicStr().get()).equalTo("userType", "HPS").findFirst());
        // the password is not kept as typed
        assertNull(Realm.getDefaultInstance().where(User.class).equalTo("password", "pass801").findFirst());
        // The push alias is the mobile joined to the user type, e.g. 13800000801_HPS.
        assertEquals(mobile + "_HPS", JPushInterface.getAlias());

        shadowOf(person).receiveResult(toLogin.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        // no name yet: the centre shows the mobile from /getUserInfo
        TestServer.idleUntil(() -> mobile.equals(person.myText.getText().toString()));
        // A person account has no company entry.
        assertEquals(View.GONE, person.myCompanyClick.getVisibility());
    }

    /**
     * The old password must fail with the wrong-credentials toast and keep login open before the
     * new one succeeds, so the reset has reached the server.
     */
    @Test
    public void resetsThePasswordThenLogsInWithTheNewOne() throws Exception {
        String mobile = "13800000802";
        GenAShipper.registerMember(mobile, "old802");
        LoginActivity login = start(LoginActivity_.class, LoginActivity_.intent(app).get());
        login.btnFindPassword.performClick();
        FindPasswordActivity find = start(FindPasswordActivity_.class, shadowOf(login).getNextStartedActivity());
        assertEquals("找回密码", find.tvTitle.getText().toString());
        find.UserMobile.setText(mobile);
        find.btnReceiveButton.performClick();
        TestServer.idleUntil(() -> find.btnReceiveButton.getText().toString().endsWith("秒后重新获取"));
        // The disabled state is checked after the countdown text appears, so it covers the
        // counting phase, not only the moment of the click.
        assertFalse(find.btnReceiveButton.isEnabled());
        find.VerityCode.setText(server.smsCode(mobile));
        find.PassWord.setText("new802");
        find.findViewById(R.id.btnOk).performClick();
        TestServer.idleUntil(find::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        login.mobileNum.setText(mobile);
        login.passWord.setText("old802");
        login.findViewById(R.id.btnLogin).performClick();
        TestServer.idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        login.passWord.setText("new802");
        login.findViewById(R.id.btnLogin).performClick();
        TestServer.idleUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    /**
     * Opened from the profile, FindPasswordActivity arrives with the mobile filled and asks for
     * the old password; a wrong old one is refused and the screen stays open.
     */
    @Test
    public void changesThePasswordFromTheProfile() throws Exception {
        String mobile = "13800000803";
        GenAShipper.registerMember(mobile, "old803");
        PersonCenterActivity person = loggedInCentre(mobile, "old803", false);
        MyCenterActivity my = start(MyCenterActivity_.class, openProfile(person).intent);
        my.findViewById(R.id.myChangePasswordClick).performClick();
        FindPasswordActivity change = start(FindPasswordActivity_.class, shadowOf(my).getNextStartedActivity());
        assertEquals(mobile, change.UserMobile.getText().toString());

        change.OldPassWord.setText("wrong803");
        change.PassWord.setText("new803");
        change.findViewById(R.id.btnOk).performClick();
        TestServer.idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        change.OldPassWord.setText("old803");
        change.findViewById(R.id.btnOk).performClick();
        TestServer.idleUntil(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The new password is confirmed by logging in over HTTP, outside the app.
        assertTrue(post("login", "{\"username\":\"" + mobile + "\",\"userPswd\":\"new803\"}").get("isSuccess").getAsBoolean());
    }

    /**
     * Starts with no name and sex 未设置; after leaving, both the centre and a reopened profile must
     * show the new values.
     */
    @Test
    public void savesTheProfileAndSeesItAgain() throws Exception {
        String mobile = "13800000804";
        GenAShipper.registerMember(mobile, "pw804");
        PersonCenterActivity person = loggedInCentre(mobile, "pw804", false);
        IntentForResult toProfile = openProfile(person);
        MyCenterActivity my = start(MyCenterActivity_.class, toProfile.intent);
        assertEquals(mobile, my.myCenterMobile.getText().toString());
        assertEquals("未设置", my.myCenterSex.getText().toString());

        my.myCenterName.setText("王芳");
        my.findViewById(R.id.mySexClick).performClick();
        AlertDialog sexDialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the sex dialog is chosen and confirmed with the positive button; the field
        // then reads 女士.
        shadowOf(sexDialog).clickOnItem(1);
        sexDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("女士", my.myCenterSex.getText().toString());
        // Leaving through the toolbar's navigation button is the only action after editing, and
        // the later checks show the edits were kept.
        navigationButton(my.toolbar).performClick();
        TestServer.idleUntil(my::isFinishing);

        shadowOf(person).receiveResult(toProfile.intent, Activity.RESULT_OK, shadowOf(my).getResultIntent());
        TestServer.idleUntil(() -> "王芳".equals(person.myText.getText().toString()));
        MyCenterActivity again = start(MyCenterActivity_.class, openProfile(person).intent);
        assertEquals("王芳", again.myCenterName.getText().toString());
        assertEquals("女士", again.myCenterSex.getText().toString());
    }

    @Test
    public void personLogsOutAndTheCentreShowsLoggedOut() throws Exception {
        String mobile = "13800000805";
        GenAShipper.registerMember(mobile, "pw805");
        PersonCenterActivity person = loggedInCentre(mobile, "pw805", false);
        // The basicStr is read before logout so it can be sent to getUserInfo afterwards.
        String basicStr = prefs.UserBasicStr().get();
        IntentForResult toProfile = openProfile(person);
        MyCenterActivity my = start(MyCenterActivity_.class, toProfile.intent);
        my.findViewById(R.id.btnLoginOut).performClick();
        TestServer.idleUntil(my::isFinishing);
        assertFalse(prefs.IsLogin().get());

        shadowOf(person).receiveResult(toProfile.intent, Activity.RESULT_OK, shadowOf(my).getResultIntent());
        // After logout the centre shows 点击登录 again and the messages entry sends the user to
        // LoginActivity_.
        assertEquals("点击登录", person.myText.getText().toString());
        person.findViewById(R.id.myMessageClick).performClick();
        assertStarted(LoginActivity_.class, shadowOf(person).getNextStartedActivity());
        // the session has ended on the server too
        assertEquals("登录已失效，请重新登录",
                post("getUserInfo", "{\"basicStr\":\"" + basicStr + "\"}").get("message").getAsString());
    }

    @Test
    public void companyCentreOpensItsEntriesAndLogsOut() throws Exception {
        String mobile = "13800000806";
        // registerCompany creates an account whose login stores type TMS; the centre then retitles
        // and shows its company and call entries.
        GenAShipper.registerCompany(mobile, "示例八号企业", "pw806");
        PersonCenterActivity centre = loggedInCentre(mobile, "pw806", true);
        assertEquals("TMS", prefs.UserType().get());
        assertEquals("企业中心", centre.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, centre.myCompanyClick.getVisibility());
        assertEquals(View.VISIBLE, centre.callPhone.getVisibility());

        centre.myCompanyClick.performClick();
        // The bills screen starts only after the amount request returns, so the test waits for a
        // started intent before taking it; a new company's unchecked withCost is "0".
        TestServer.idleUntil(() -> shadowOf(centre).peekNextStartedActivity() != null);
        Intent bills = shadowOf(centre).getNextStartedActivity();
        assertStarted(CorpBillAmountActivity_.class, bills);
        assertEquals("0", ((GetCorpBillAmountResponse) bills.getSerializableExtra("corpBillAmountResponse")).getUnchecked().getWithCost());
        centre.findViewById(R.id.myMessageClick).performClick();
        assertStarted(PushMessageListActivity_.class, shadowOf(centre).getNextStartedActivity());
        centre.findViewById(R.id.myOrderClick).performClick();
        assertStarted(MyOrderActivity_.class, shadowOf(centre).getNextStartedActivity());
        centre.findViewById(R.id.UserAddressClick).performClick();
        assertStarted(UserAddressActivity_.class, shadowOf(centre).getNextStartedActivity());

        // For a company the name opens CompanyCenter_ instead of MyCenterActivity_, under the same
        // request code.
        IntentForResult toCompany = openProfile(centre);
        assertStarted(CompanyCenter_.class, toCompany.intent);
        CompanyCenter company = start(CompanyCenter_.class, toCompany.intent);
        assertEquals("示例八号企业", company.companyName.getText().toString());
        company.findViewById(R.id.btnLoginOut).performClick();
        TestServer.idleUntil(company::isFinishing);
        shadowOf(centre).receiveResult(toCompany.intent, Activity.RESULT_OK, shadowOf(company).getResultIntent());
        assertEquals("点击登录", centre.myText.getText().toString());
        assertEquals(View.GONE, centre.myCompanyClick.getVisibility());
    }

    @Test
    public void loginAndRegisterRefuseWhatTheyCheck() throws Exception {
        GenAShipper.registerMember("13800000807", "pw807");
        LoginActivity login = start(LoginActivity_.class, LoginActivity_.intent(app).get());
        // Empty mobile, then empty password, are caught before any request, so each toast is read
        // without waiting.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        login.mobileNum.setText("13800000807");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        RegisterActivity register = start(RegisterActivity_.class, RegisterActivity_.intent(app).get());
        // Seven digits keep the code button disabled; eleven digits enable it.
        register.UserMobile.setText("1380000");
        assertFalse(register.btnReceiveButton.isEnabled());
        // a mobile already registered gets no code and may ask again
        register.UserMobile.setText("13800000807");
        assertTrue(register.btnReceiveButton.isEnabled());
        register.btnReceiveButton.performClick();
        TestServer.idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // When the server refuses a registered number, the button is enabled again instead of
        // counting down.
        assertTrue(register.btnReceiveButton.isEnabled());

        // fields in screen order, then the agreement, then the server's code check
        register.UserMobile.setText("13800000808");
        register.findViewById(R.id.btnRegister).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // No code was requested for 13800000808; the server rejects 000000 with the code-error
        // toast, and no Realm user is stored for that mobile.
        register.VerityCode.setText("000000");
        register.findViewById(R.id.btnRegister).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        register.PassWord.setText("pw808");
        register.findViewById(R.id.btnRegister).performClick();
        assertEquals("请先勾选我已阅读并同意《用户服务协议》", ShadowToast.getTextOfLatestToast());
        register.ckAgree.setChecked(true);
        register.findViewById(R.id.btnRegister).performClick();
        TestServer.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        assertNull(Realm.getDefaultInstance().where(User.class).equalTo("userMobile", "13800000808").findFirst());
    }

    @Test
    public void findPasswordRefusesWhatItChecks() throws Exception {
        GenAShipper.registerMember("13800000809", "pw809");
        // mobilePhoneNum("") opens the screen with an empty mobile, as a reset from login would.
        FindPasswordActivity find = start(FindPasswordActivity_.class, FindPasswordActivity_.intent(app).mobilePhoneNum("").get());
        find.UserMobile.setText("1380000");
        find.btnReceiveButton.performClick();
        // Format is checked locally: 1380000 fails before any request, so the toast is read at
        // once.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        find.UserMobile.setText("13800000810");
        find.btnReceiveButton.performClick();
        // An unknown number gets a toast and leaves the button enabled for another try.
        TestServer.idleUntil(() -> "该用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(find.btnReceiveButton.isEnabled());

        find.UserMobile.setText("13800000809");
        find.btnReceiveButton.performClick();
        TestServer.idleUntil(() -> server.smsCode("13800000809") != null);
        String code = server.smsCode("13800000809");
        // The wrong code is built to differ from the one sent: 111111 when the sent code is
        // 000000, otherwise 000000.
        find.VerityCode.setText(code.equals("000000") ? "111111" : "000000");
        find.PassWord.setText("new809");
        find.findViewById(R.id.btnOk).performClick();
        TestServer.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(find.isFinishing());
        // The old password still logs in, so the failed reset changed nothing on the server.
        assertTrue(post("login", "{\"username\":\"13800000809\",\"userPswd\":\"pw809\"}").get("isSuccess").getAsBoolean());
    }

    // ---- setup

    private static void assertStarted(Class<?> screen, Intent intent) {
        // Compares class names, as started intents carry a component rather than a class.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The person centre after logging in through its login screen. */
    private PersonCenterActivity loggedInCentre(String mobile, String password, boolean company) throws Exception {
        // Taps the avatar, not the name, to reach login; GenAShipper.logInOnScreen fills and
        // submits the form on the recorded intent.
        PersonCenterActivity person = start(PersonCenterActivity_.class, PersonCenterActivity_.intent(app).get());
        person.myImage.performClick();
        IntentForResult toLogin = nextForResult(person);
        LoginActivity login = GenAShipper.logInOnScreen(toLogin.intent, mobile, password, company);
        shadowOf(person).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // Done once myText no longer shows 点击登录, i.e. the user info has been loaded.
        TestServer.idleUntil(() -> !"点击登录".equals(person.myText.getText().toString()));
        return person;
    }

    /** Taps the name in the centre: the profile (person) or company info, for a result. */
    private static IntentForResult openProfile(PersonCenterActivity centre) {
        centre.myText.performClick();
        IntentForResult next = nextForResult(centre);
        // Both person and company profiles are asked for under BUT_MYCENTER_REQUEST.
        assertEquals(TextConstant.BUT_MYCENTER_REQUEST, next.requestCode);
        return next;
    }

    /** The screen started for a result, taken from both of the activity's started queues. */
    private static IntentForResult nextForResult(Activity activity) {
        // Robolectric records a for-result start in both queues; popping only one would leave this
        // intent to be returned by a later getNextStartedActivity call.
        IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(next.intent, shadowOf(activity).getNextStartedActivity());
        return next;
    }

    private static View navigationButton(Toolbar toolbar) {
        // The toolbar's navigation icon is an ImageButton child; the first one found is taken.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** Posts to the server as another client would: a gen A path name, or a full path. */
    private JsonObject post(String path, String json) throws Exception {
        // A bare name like login becomes /client/shipper/login; a leading slash keeps the path as
        // given.
        String full = path.startsWith("/") ? path : "/client/shipper/" + path;
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + full).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // getInputStream throws for HTTP error statuses, so the expired-session check in the
        // logout test relies on the server sending that refusal with a success status and a JSON
        // message.
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            // read blocks until at least one byte is available or returns -1 at the end, so the
            // loop stops only at the end of the body.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        return new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject();
    }
}
