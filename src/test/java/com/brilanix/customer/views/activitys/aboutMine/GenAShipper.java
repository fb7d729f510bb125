package com.brilanix.customer.views.activitys.aboutMine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.TestShipper;
import com.brilanix.customer.TestUi;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.interfaces.INetResponse;
import com.brilanix.customer.model.request.aboutMine.LoginRequest;
import com.brilanix.customer.model.request.aboutMine.MyOrderSearchRequest;
import com.brilanix.customer.model.request.aboutMine.RegisterAndFindPasswordRequest;
import com.brilanix.customer.model.request.aboutMine.VerifyMobileEntity;
import com.brilanix.customer.model.request.aboutOrder.SendCarLoadOrderRequest;
import com.brilanix.customer.model.request.aboutOrder.SendScatteredLoadOrderRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.views.activitys.aboutOrder.AddressSearchActivity;
import com.rennetix.library.view.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.util.ReflectionHelpers;

/**
 * Test setup for generation A: a shipper registered and logged in through the app's REST client,
 * with the preferences LoginActivity leaves (or logged in on the login screen), placing orders as
 * the order screens' presenters do; and the pull gesture of the screens' lists and the place search.
 */
public final class GenAShipper {
    /**
     * The mobile number doubles as the login name; the password is always "pw" plus it.
     */
    final String mobile;
    /**
     * basicStr comes from the login response and is set on every request this shipper sends.
     */
    final String basicStr;

    private GenAShipper(String mobile, String basicStr) {
        this.mobile = mobile;
        this.basicStr = basicStr;
    }

    /**
     * The app's own REST client, so test setup goes through the same requests the screens send.
     */
    public static INetResponse net() {
        return AppContext_.getInstance().getmNetResponse();
    }

    /** A member (person) account registered through the app's REST client (not logged in). */
    public static void registerMember(String mobile, String password) throws Exception {
        // The returned server is not kept; the call only has to come before the first request.
        TestServer.get();
        ok(net().getMobileVerifyCode(new VerifyMobileEntity(mobile)));
        // The code is read back from the server after it was requested; the order of these steps
        // matters.
        String code = TestServer.get().smsCode(mobile);
        ok(net().userRegister(new RegisterAndFindPasswordRequest(mobile, password, code)));
    }

    /** A member (person) account, logged in: user type "HPS". */
    static GenAShipper member(String mobile) throws Exception {
        // The password must be "pw" plus the mobile, because login() assumes it.
        registerMember(mobile, "pw" + mobile);
        return login(mobile, "HPS");
    }

    /**
     * A company's account, registered as generation B does, its password set by generation A's reset
     * (not logged in).
     */
    static void registerCompany(String mobile, String corpName, String password) throws Exception {
        // Generation B registers the company; the password reset here gives it the "pw" plus
        // mobile password that login() expects.
        TestShipper.registerCompany(corpName, mobile);
        ok(net().getFindPasswordVerifyCode(new VerifyMobileEntity(mobile)));
        String code = TestServer.get().smsCode(mobile);
        ok(net().userResetPassword(new RegisterAndFindPasswordRequest(mobile, password, code)));
    }

    /** A company's account, logged in: "TMS". */
    static GenAShipper company(String mobile) throws Exception {
        registerCompany(mobile, "测试企业" + mobile, "pw" + mobile);
        return login(mobile, "TMS");
    }

    /**
     * Sets the four preferences the screens read for a logged-in user; it only works for accounts
     * made by member() or company().
     */
    private static GenAShipper login(String mobile, String userType) {
        String basicStr = ok(net().userLogin(new LoginRequest(mobile, "pw" + mobile))).getBasicStr();
        AppContext app = AppContext_.getInstance();
        app.sharedpreferences.IsLogin().put(true);
        app.sharedpreferences.UserBasicStr().put(basicStr);
        app.sharedpreferences.UserMobileNum().put(mobile);
        app.sharedpreferences.UserType().put(userType);
        return new GenAShipper(mobile, basicStr);
    }

    /**
     * Logs in on the login screen the intent opens, as a person or a company, as the user does;
     * returns the screen once it has finished and the presenter, which saves the login's preferences
     * after handing the user to the screen, has hidden its progress.
     */
    public static LoginActivity logInOnScreen(Intent toLogin, String mobile, String password, boolean company)
            throws Exception {
        LoginActivity login = TestUi.start(LoginActivity_.class, toLogin);
        if (company) {
            login.CompanyButton.performClick();
        }
        login.mobileNum.setText(mobile);
        login.passWord.setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        // Taken after the click, when the login has created it; the wait needs it to see the
        // progress hidden.
        Dialog progress = ReflectionHelpers.getField(login, "mProgressDialog");
        // Finishing alone is not enough: the presenter saves the preferences after handing the
        // user to the screen, so IsLogin is also awaited.
        TestServer.idleUntil(() -> login.isFinishing() && !progress.isShowing()
                && AppContext_.getInstance().sharedpreferences.IsLogin().get());
        return login;
    }

    /**
     * In the place search: types the keyword once the city codes are in, waits for the results and
     * taps a row (or its map link when row < 0).
     */
    public static void typeAndTapRow(AddressSearchActivity search, String keyword, int row) throws Exception {
        // Typing before the city codes are loaded would search without them, so the wait comes
        // first.
        TestServer.idleUntil(() -> !((List<?>) ReflectionHelpers.getField(search, "codeList")).isEmpty());
        AutoCompleteTextView searchText = search.findViewById(R.id.searchText);
        searchText.setText(keyword);
        // The completion hint turns to "搜索结果" once results are in; the adapter is read only after
        // that.
        TestServer.idleUntil(() -> "搜索结果".equals(String.valueOf(searchText.getCompletionHint())));
        // A negative row means the first row's map link: row -1 reads row 0 and taps showAddress.
        View view = searchText.getAdapter().getView(Math.max(row, 0), null, null);
        view.findViewById(row < 0 ? R.id.showAddress : R.id.ClickAddress).performClick();
        // Runs what the click posted to the main looper before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Places an LTL order from Wuxi to Suzhou (as /deliverSaveOrder takes it); returns its orderNo. */
    String placeLtl(String receiver, String descr) {
        SendScatteredLoadOrderRequest q = new SendScatteredLoadOrderRequest();
        q.setBasicStr(basicStr);
        q.setInitCity("320200");
        q.setInitDistrict("320211");
        q.setInitArea("滨湖区");
        q.setInitAddr("蠡园开发区");
        q.setInitAddrEx("A栋1号");
        q.setInitLng("120.2680");
        q.setInitLat("31.5280");
        q.setInitContact("张发货");
        q.setInitMobile(mobile);
        q.setDestCity("320500");
        q.setDestDistrict("320505");
        q.setDestArea("虎丘区");
        q.setDestAddr("苏州科技城");
        q.setDestAddrEx("2号门");
        q.setDestLng("120.4330");
        q.setDestLat("31.3270");
        q.setDestContact(receiver);
        q.setDestMobile("13700000000");
        q.setDescr(descr);
        q.setTotalCubic("2");
        q.setTotalWeight("300");
        q.setTotalQty("5");
        q.setSignForWay("01.paper");
        q.setDeliveryDate("2030-01-02");
        q.setAgingAsk("0810");
        ok(net().sendScatteredLoadOrder(q));
        // Page 1 with page size 1 returns a single order; taking it as the one just placed relies
        // on the server listing the newest first.
        MyOrderSearchRequest list = new MyOrderSearchRequest();
        list.setBasicStr(basicStr);
        list.setPage("1");
        list.setPageSize("1");
        return ok(net().getMyScatteredOrderList(list)).iterator().next().getOrderNo();
    }

    /** Places a 4.2 m car-load waybill from Wuxi to each receiver in turn; returns its waybillNo. */
    String placeCar(String... receivers) {
        SendCarLoadOrderRequest q = new SendCarLoadOrderRequest();
        q.setBasicStr(basicStr);
        q.setVehicleLength("4.2");
        q.setInitCity("320200");
        q.setInitDistrict("320211");
        q.setInitDistrictName("滨湖区");
        q.setInitAddr("蠡园开发区");
        q.setInitAddrEx("A栋1号");
        q.setInitLng("120.2680");
        q.setInitLat("31.5280");
        q.setInitContact("张发货");
        q.setInitMobile(mobile);
        q.setDeliveryDate("2030-01-02");
        q.setAgingAsk("0810");
        List<SendCarLoadOrderRequest.DestsEntity> dests = new ArrayList<>();
        for (int i = 0; i < receivers.length; i++) {
            SendCarLoadOrderRequest.DestsEntity d = new SendCarLoadOrderRequest.DestsEntity();
            d.setDestCity("320500");
            d.setDestDistrict("320505");
            d.setDestDistrictName("虎丘区");
            // Each stop gets its own number, tel and longitude: the second receiver gets "苏州科技城2号"
            // and tel 13700000001. The tel stays eleven digits only for up to ten receivers.
            d.setDestAddr("苏州科技城" + (i + 1) + "号");
            d.setDestAddrEx("");
            d.setDestContact(receivers[i]);
            d.setDestTel("1370000000" + i);
            d.setDestLng(String.valueOf(120.4330 + i * 0.01));
            d.setDestLat("31.3270");
            d.setDescr("电器" + (i + 1));
            d.setTotalQty("3");
            dests.add(d);
        }
        q.setDests(dests);
        return ok(net().sendCarLoadOrder(q)).getWaybillNo();
    }

    /** Scrolls the list to its top or end and drags it down or up far enough, and lets go. */
    static void pull(PullToRefreshListView list, boolean down) {
        // The inner ListView is taken as the pull view's second child.
        ListView rows = (ListView) list.getChildAt(1);
        // The list is moved to the edge the pull starts from, top for down and last row for up,
        // and idled so the move takes effect.
        rows.setSelection(down ? 0 : rows.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // Both drags cover 600 px: down goes from 200 to 800, up from 200 to -400. The first 40 px
        // move starts the drag before the long jump.
        float y = 200, step = down ? 40 : -40, end = down ? 800 : -400;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, y + step, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, end, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, end, 0));
    }

    /**
     * Fails with the server's message when the call did not succeed; otherwise returns its data as
     * is.
     */
    static <T> T ok(BaseResponse<T> response) {
        assertTrue(response.getMessage(), response.getIsSuccess());
        return response.getData();
    }
}
