package com.brilanix.customer.ui.activitys.account;

import static com.brilanix.customer.TestUi.click;
import static com.brilanix.customer.TestUi.text;
import static com.brilanix.customer.TestUi.toastAfterClick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.TestShipper;
import com.brilanix.customer.TestUi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandinServer;

/** Reset password: from the login screen by SMS code; the new password logs in, the old one no longer. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {

    @Test
    public void resetPasswordLogsInAndTheOldOneIsRefused() throws Exception {
        // The server is kept so the test can read the SMS code it holds for the mobile.
        StandinServer server = TestServer.get();
        String mobile = "13800050101";
        TestShipper.member(mobile, "old511");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.btnFindPassword));
        Intent toReset = shadowOf(login).getNextStartedActivity();
        assertEquals(FindPasswordActivity.class.getName(), toReset.getComponent().getClassName());
        FindPasswordActivity reset = Robolectric.buildActivity(FindPasswordActivity.class, toReset).setup().get();
        text(reset, R.id.account, mobile);
        click(reset.findViewById(R.id.btnReceiveButton));
        // Waits for both conditions: the code reaching the server and the button being disabled by
        // its countdown.
        TestServer.idleUntil(() -> server.smsCode(mobile) != null
                && !reset.findViewById(R.id.btnReceiveButton).isEnabled());
        text(reset, R.id.verityCode, server.smsCode(mobile));
        text(reset, R.id.newPassWord, "new512");
        assertEquals("修改成功", toastAfterClick(reset.findViewById(R.id.btnOk)));

        // logIn asserts that the new password reaches the home.
        TestUi.logIn(mobile, "new512", false);
        assertEquals("用户名或密码错误", loginRefused(mobile, "old511", false));
    }

    @Test
    public void emptyFieldsAndRefusedCodesAreShownAndNothingChanges() throws Exception {
        StandinServer server = TestServer.get();
        String mobile = "13800050102";
        TestShipper.member(mobile, "pass513");
        FindPasswordActivity reset = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        EditText account = reset.findViewById(R.id.account);
        EditText code = reset.findViewById(R.id.verityCode);
        EditText password = reset.findViewById(R.id.newPassWord);

        // each empty field is named by its hint, and nothing is sent (a request shows the progress dialog)
        ShadowDialog.reset();
        // The fields are filled one at a time, and each tap names the first field that is still
        // empty.
        assertEquals(account.getHint().toString(), toastAfterClick(reset.findViewById(R.id.btnOk)));
        account.setText(mobile);
        assertEquals(code.getHint().toString(), toastAfterClick(reset.findViewById(R.id.btnOk)));
        // Any non-empty code will do here.
        code.setText("123456");
        assertEquals(password.getHint().toString(), toastAfterClick(reset.findViewById(R.id.btnOk)));
        assertNull(ShadowDialog.getLatestDialog());

        // a code for an account nobody has is refused, as is one never sent to this mobile
        account.setText("13800050109");
        // No test registers this mobile.
        assertEquals("该用户不存在", toastAfterClick(reset.findViewById(R.id.btnReceiveButton)));
        // A refused request leaves the button enabled, because no countdown starts.
        assertTrue(reset.findViewById(R.id.btnReceiveButton).isEnabled());
        account.setText(mobile);
        // a person's mobile is not a company account: the company choice does not reach it
        click(reset.findViewById(R.id.companyButton));
        assertEquals("该用户不存在", toastAfterClick(reset.findViewById(R.id.btnReceiveButton)));
        click(reset.findViewById(R.id.personButton));
        password.setText("other514");
        // No code has been sent to this mobile as a person yet, so even a fully filled form is
        // refused.
        assertEquals("验证码错误", toastAfterClick(reset.findViewById(R.id.btnOk)));

        // a wrong code (one was sent) leaves the password as it was
        click(reset.findViewById(R.id.btnReceiveButton));
        TestServer.idleUntil(() -> server.smsCode(mobile) != null);
        // Picks a six-digit code that is certain to differ from the one sent.
        code.setText(server.smsCode(mobile).equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastAfterClick(reset.findViewById(R.id.btnOk)));
        // The attempted password still fails, which shows the stored password did not change.
        assertEquals("用户名或密码错误", loginRefused(mobile, "other514", false));

    }

    /** Logs in through LoginActivity expecting a refusal; returns its toast. */
    static String loginRefused(String userName, String password, boolean company) throws Exception {
        LoginActivity login = TestUi.loginForm(userName, password, company);
        String toast = toastAfterClick(login.findViewById(R.id.btnLogin));
        // A refusal keeps the login screen open and starts no other screen.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        return toast;
    }
}
