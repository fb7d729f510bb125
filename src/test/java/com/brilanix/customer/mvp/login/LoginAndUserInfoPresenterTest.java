package com.brilanix.customer.mvp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brilanix.customer.TestServer;
import com.brilanix.customer.TestShipper;
import com.brilanix.customer.mvp.userinfo.UserInfoModel;
import com.brilanix.customer.mvp.userinfo.UserInfoPresenter;
import com.brilanix.customer.mvp.userinfo.UserInfoView;
import com.brilanix.customer.parameter.BasicStrParameter;
import com.brilanix.customer.parameter.LoginParameter;
import com.brilanix.customer.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Generation B: a member registers over ApiStores, logs in through LoginPresenter, reads UserInfoPresenter. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndUserInfoPresenterTest {

    static class View implements LoginView, UserInfoView {
        LoginModel login;
        UserInfoModel info;
        String fail;
        boolean hidden;

        @Override public void userLoginSuccess(LoginModel model) { login = model; }
        @Override public void userLoginFail(String msg) { fail = msg; }
        @Override public void getUserInfoSuccess(UserInfoModel model) { info = model; }
        @Override public void getUserInfoFail(String msg) { fail = msg; }
        @Override public void showLoading() { hidden = false; }
        @Override public void hideLoading() { hidden = true; }
    }

    @Test
    public void memberRegistersLogsInAndGetsUserInfo() throws Exception {
        TestShipper.registerMember("13800000001", "pass01");

        final View view = new View();
        LoginParameter parameter = new LoginParameter();
        parameter.setUserType(AppConstants.USER_MEMBER);
        parameter.setUserName("13800000001");
        parameter.setUserPswd("wrong");
        new LoginPresenter(view).login(parameter);
        TestServer.idleUntil(() -> view.hidden);
        assertEquals("用户名或密码错误", view.fail);
        assertNull(view.login);

        parameter.setUserPswd("pass01");
        view.fail = null;
        new LoginPresenter(view).login(parameter);
        TestServer.idleUntil(() -> view.hidden);
        String basicStr = view.login.getData().getBasicStr();

        BasicStrParameter basic = new BasicStrParameter();
        basic.setBasicStr(basicStr);
        view.hidden = false;
        new UserInfoPresenter(view).getUserInfo(basic);
        TestServer.idleUntil(() -> view.hidden);
        assertNull(view.fail);
        assertEquals("13800000001", view.info.getData().getContactMobile());
    }
}
