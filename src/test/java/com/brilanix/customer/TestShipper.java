package com.brilanix.customer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brilanix.customer.mvp.caralltake.CarAllTakeModel;
import com.brilanix.customer.mvp.myorderdetail.MyOrderDetailModel;
import com.brilanix.customer.parameter.CancelOrderRequest;
import com.brilanix.customer.parameter.CarAllTakeParameter;
import com.brilanix.customer.parameter.CompanyRegister;
import com.brilanix.customer.parameter.FindPasswordParameter;
import com.brilanix.customer.parameter.MyOrderDetailParameter;
import com.brilanix.customer.parameter.MemberRegister;
import com.brilanix.customer.parameter.VerifyCodeParameter;
import com.brilanix.customer.ui.activitys.aboutmine.UserCenterActivity;
import com.brilanix.customer.ui.activitys.main.MainActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.AppConstants;
import com.brilanix.customer.utils.retrofit.ApiStores;
import com.brilanix.customer.utils.retrofit.AppClient;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.Collections;

import org.robolectric.Robolectric;

/**
 * Test setup for the shipper's own areas: a logged-in account, the user centre's screens, and
 * whole-vehicle orders of the logged-in account, placed through bill/order/save as
 * CarAllTakeActivity sends them (one pickup in Suzhou 姑苏区, one delivery in Suzhou 吴中区 carrying
 * the goods, car type 1, pickup tomorrow).
 */
public final class TestShipper {
    private TestShipper() {
    }

    /** A member account, registered through the server (not logged in). */
    public static void registerMember(String mobile, String password) throws Exception {
        ApiStores api = api();
        // Asks for the code first so the server holds one for this mobile; smsCode below reads it
        // back.
        assertTrue(api.verifyCode(code(mobile, null, AppConstants.SMS_REGISTER, AppConstants.USER_MEMBER))
                .toBlocking().first().isIsSuccess());
        MemberRegister register = new MemberRegister();
        register.setUserType(AppConstants.USER_MEMBER);
        register.setVerifyCode(TestServer.get().smsCode(mobile));
        MemberRegister.UserInfoBean user = new MemberRegister.UserInfoBean();
        user.setUserName(mobile);
        user.setUserPswd(password);
        register.setUserInfo(user);
        assertTrue(api.memberRegister(register).toBlocking().first().isIsSuccess());
    }

    /** A member account, registered and logged in through LoginActivity; returns the intent to the home. */
    public static Intent member(String mobile, String password) throws Exception {
        registerMember(mobile, password);
        return TestUi.logIn(mobile, password, false);
    }

    /** A company account applied for through the server (party/apply/register): it has no password yet. */
    public static void registerCompany(String corpName, String contactMobile) throws Exception {
        CompanyRegister register = new CompanyRegister();
        register.setUserType(AppConstants.USER_CORP);
        CompanyRegister.UserInfoBean corp = new CompanyRegister.UserInfoBean();
        corp.setCorpName(corpName);
        // These are the same city and district codes that place sends with 苏州市 and 姑苏区.
        corp.setProvince("320000");
        corp.setCity("320500");
        corp.setArea("320508");
        corp.setContactName("联系人");
        corp.setContactMobile(contactMobile);
        register.setUserInfo(corp);
        assertTrue(api().companyRegister(register).toBlocking().first().isIsSuccess());
    }

    /**
     * A company account (password set through the reset flow), logged in through LoginActivity;
     * returns the intent to the home.
     */
    public static Intent company(String corpName, String contactMobile, String password) throws Exception {
        registerCompany(corpName, contactMobile);
        ApiStores api = api();
        // The company is named by userName, not mobile, and as USER_CORPMEMBER, not the USER_CORP
        // it applied as. The code is then read back under the contact mobile.
        assertTrue(api.verifyCode(code(null, contactMobile, AppConstants.SMS_MODIFPSWD, AppConstants.USER_CORPMEMBER))
                .toBlocking().first().isIsSuccess());
        FindPasswordParameter reset = new FindPasswordParameter();
        reset.setUserType(AppConstants.USER_CORPMEMBER);
        reset.setUserName(contactMobile);
        reset.setUserPswd(password);
        reset.setVerifyCode(TestServer.get().smsCode(contactMobile));
        // The reset is what gives the applied company a password; the login below depends on it.
        assertTrue(api.findPassword(reset).toBlocking().first().isIsSuccess());
        // true picks the company button on the login screen.
        return TestUi.logIn(contactMobile, password, true);
    }

    /** The home a login opened, started as the user sees it next. */
    public static MainActivity home(Intent toMain) {
        return TestUi.start(MainActivity.class, toMain);
    }

    /**
     * Places the order and returns its number. settlementType: AppConstants.ORDER_PAY_TYPE[0]
     * online, [1] agreement; receiptNum "" for no receipt; imageIds of uploaded goods pictures.
     */
    public static String place(Context context, String settlementType, String receiptNum, String... imageIds) throws Exception {
        CarAllTakeParameter p = new CarAllTakeParameter();
        p.setBasicStr(AndroidUtils.getBasicStr(context));
        // orderInfo sends the same version string.
        p.setVersion("v2.0.2");
        p.setSettlementType(settlementType);
        p.setOrderSource("02.app");
        p.setDeliveryType("01.carload");
        // Tomorrow's date in yyyy-MM-dd form, counted from the test machine's clock.
        p.setTakeTime(LocalDate.now().plusDays(1).toString());
        p.setAgingAsk("08:00-10:00");
        p.setSendType("01.onetake");
        p.setVehicleId("1");
        CarAllTakeParameter.SkuDetailListBean.FhfBean from = new CarAllTakeParameter.SkuDetailListBean.FhfBean();
        from.setInitCityCode("320500");
        from.setInitCity("苏州市");
        from.setInitDistrictCode("320508");
        from.setInitDistrict("姑苏区");
        from.setInitAddr("观前街");
        from.setInitAddrEx("1号");
        from.setInitLat("31.311");
        from.setInitLng("120.622");
        from.setInitContact("发货人");
        from.setInitMobile("13900000700");
        CarAllTakeParameter.SkuDetailListBean.ShfBean to = new CarAllTakeParameter.SkuDetailListBean.ShfBean();
        to.setDestCityCode("320500");
        to.setDestCity("苏州市");
        to.setDestDistrictCode("320506");
        to.setDestDistrict("吴中区");
        to.setDestAddr("东吴北路");
        to.setDestAddrEx("2号");
        to.setDestLat("31.270");
        to.setDestLng("120.630");
        to.setDestContact("收货人");
        to.setDestMobile("13900000701");
        to.setName("家具");
        to.setDescr("家具");
        to.setQty("5");
        // Cubic and weight are sent empty, so the goods are given by count alone (qty 5).
        to.setCubic("");
        to.setWeight("");
        to.setImageIDs(imageIds);
        // An empty receiptNum means no receipt, and then neither a receipt number nor a sign way
        // is sent.
        if (receiptNum.isEmpty()) {
            to.setReceiptFlag("N");
        } else {
            to.setReceiptFlag("Y");
            to.setReceiptNum(receiptNum);
            to.setSignWay("01.sign");
        }
        to.setAgentFlag("N");
        CarAllTakeParameter.SkuDetailListBean sku = new CarAllTakeParameter.SkuDetailListBean();
        // One pickup and one delivery, each sent as a one-element list.
        sku.setFhf(Collections.singletonList(from));
        sku.setShf(Collections.singletonList(to));
        p.setSkuDetailList(sku);
        CarAllTakeModel model = api().carAllTake(p).toBlocking().first();
        // The server's message becomes the failure text if the order is refused.
        assertTrue(model.getMessage(), model.isIsSuccess());
        return model.getData().getOrderNo();
    }

    /** Cancels the order through bill/order/close, as another device of the account would. */
    public static void closeOrder(Context context, String orderNo) throws Exception {
        CancelOrderRequest p = new CancelOrderRequest();
        p.setBasicStr(AndroidUtils.getBasicStr(context));
        p.setOrderNo(orderNo);
        p.setClosedType("03.NoShipper");
        assertTrue(api().cancelOrder(p).toBlocking().first().isIsSuccess());
    }

    /** The order as the server holds it now (bill/order/info). */
    public static MyOrderDetailModel.DataBean orderInfo(Context context, String orderNo) throws Exception {
        MyOrderDetailParameter p = new MyOrderDetailParameter();
        p.setBasicStr(AndroidUtils.getBasicStr(context));
        p.setOrderNo(orderNo);
        p.setVersion("v2.0.2");
        // Unlike place, this does not assert the success flag; callers check the returned data
        // themselves.
        return api().myOrderDetail(p).toBlocking().first().getData();
    }

    /** Uploads a small picture as the order screens do (base/file/uploadpic) and returns its imageId. */
    public static String uploadPicture(Context context) throws Exception {
        // Every call uses the same file name, so each upload overwrites the file of the one
        // before.
        File file = new File(context.getCacheDir(), "goods.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds only these four fixed bytes. The stream is closed before the upload
            // reads the path.
            out.write(new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        }
        return api().uploadPicture(AndroidUtils.getPictureBody(file.getPath())).toBlocking().first().getData().getImageId();
    }

    /** Opens the user centre and taps its row, as the user reaches the screens of these areas. */
    public static Activity open(int rowId) {
        // A fresh centre is built each call, so the intent taken below is the one this tap
        // started.
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        center.findViewById(rowId).performClick();
        Intent intent = shadowOf(center).getNextStartedActivity();
        // The intent names its target only as a class name; activityClass loads that class.
        return TestUi.start(activityClass(intent), intent);
    }

    /** The list inside a screen's PullLoadMoreRecyclerView (R.id.recyclerView). */
    public static RecyclerView recycler(Activity activity) {
        // The list sits inside the wrapper view, so find searches the wrapper's tree for it.
        return TestUi.find(activity.findViewById(R.id.recyclerView), RecyclerView.class);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // A missing class fails the test as an AssertionError instead of a checked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Members pass a mobile and a null userName; companies pass the reverse.
     */
    private static VerifyCodeParameter code(String mobile, String userName, String smsType, String userType) {
        VerifyCodeParameter p = new VerifyCodeParameter();
        p.setMobile(mobile);
        p.setUserName(userName);
        p.setSmsType(smsType);
        p.setUserType(userType);
        return p;
    }

    private static ApiStores api() throws Exception {
        // Ensures the server is running before the first request; the app's addresses point at its
        // port.
        TestServer.get();
        return AppClient.retrofit().create(ApiStores.class);
    }

}
