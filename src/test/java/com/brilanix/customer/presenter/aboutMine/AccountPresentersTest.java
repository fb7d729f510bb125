package com.brilanix.customer.presenter.aboutMine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brilanix.customer.TestServer;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.model.request.aboutMine.LoginRequest;
import com.brilanix.customer.model.request.aboutMine.RegisterAndFindPasswordRequest;
import com.brilanix.customer.model.request.aboutMine.VerifyMobileEntity;
import com.brilanix.customer.model.response.aboutMine.LoginResponse;
import com.brilanix.customer.views.iviews.aboutMine.ILoginView;
import com.brilanix.customer.views.iviews.aboutMine.IRegisterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.server.StandinServer;

/** Generation A: register with an SMS code and log in through the AA presenters and REST client. */
@RunWith(RobolectricTestRunner.class)
public class AccountPresentersTest {

    /** Records what a presenter tells its view; each call ends with hideProgress. */
    static class View implements ILoginView, IRegisterView {
        CountDownLatch done = new CountDownLatch(1);
        LoginResponse user;
        String error;
        Integer notice;

        void await() throws InterruptedException {
            assertTrue(done.await(10, TimeUnit.SECONDS));
            done = new CountDownLatch(1);
        }

        @Override public void onReturnUserInfo(LoginResponse loginResponse) { user = loginResponse; }
        @Override public void showNetError(String msg) { error = msg; }
        @Override public void initView() { }
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void showProgress() { }
        @Override public void hideProgress() { done.countDown(); }
        @Override public void setError(String message) { error = message; }
        @Override public void netNoticeSuccess(int netStatus) { notice = netStatus; }
    }

    @Test
    public void registersWithSmsCodeThenLogsIn() throws Exception {
        StandinServer server = TestServer.get();
        Context context = RuntimeEnvironment.getApplication();
        View view = new View();
        RegisterPresenter_ register = RegisterPresenter_.getInstance_(context);
        register.init(view);

        register.getMobileVerifyCode(new VerifyMobileEntity("13900000001"));
        view.await();
        assertEquals(Integer.valueOf(0), view.notice);
        String code = server.smsCode("13900000001");
        assertNotNull(code);

        register.userRegister(new RegisterAndFindPasswordRequest("13900000001", "secret1", code));
        view.await();
        assertEquals(Integer.valueOf(1), view.notice);

        LoginPresenter_ login = LoginPresenter_.getInstance_(context);
        login.init(view);
        login.login(new LoginRequest("13900000001", "secret1"));
        view.await();
        assertNull(view.error);
        AppContext app = AppContext_.getInstance();
        assertEquals(view.user.getBasicStr(), app.sharedpreferences.UserBasicStr().get());
        assertTrue(app.sharedpreferences.IsLogin().get());
    }

    @Test
    public void refusesWrongCodeAndWrongPasswordWithTheServersMessage() throws Exception {
        StandinServer server = TestServer.get();
        Context context = RuntimeEnvironment.getApplication();
        View view = new View();
        RegisterPresenter_ register = RegisterPresenter_.getInstance_(context);
        register.init(view);
        register.getMobileVerifyCode(new VerifyMobileEntity("13900000002"));
        view.await();
        String code = server.smsCode("13900000002");
        view.notice = null;
        register.userRegister(new RegisterAndFindPasswordRequest("13900000002", "secret2", code.equals("000000") ? "111111" : "000000"));
        view.await();
        assertNotNull(view.error);
        assertNull(view.notice);

        register.userRegister(new RegisterAndFindPasswordRequest("13900000002", "secret2", code));
        view.await();
        view.error = null;
        LoginPresenter_ login = LoginPresenter_.getInstance_(context);
        login.init(view);
        login.login(new LoginRequest("13900000002", "wrong"));
        view.await();
        assertNull(view.user);
        assertEquals("用户名或密码错误", view.error);
    }
}
