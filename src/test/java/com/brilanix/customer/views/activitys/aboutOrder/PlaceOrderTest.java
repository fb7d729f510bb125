/*
 * Exercises the order screens end to end under Robolectric against the test server: the price
 * inquiry, the supplement form, the car-load and LTL order screens with their receiver forms, and
 * the pay screen. Each test starts its screens from captured intents, passes results back with
 * receiveResult, and then checks toasts, views and intent extras; several also check what the
 * server or the local Realm history stored. Login state is kept in the app's shared preferences,
 * so once a test has logged in, direct REST calls read the user's basic string from there. The
 * static helpers build the fixed Wuxi and Suzhou places, drive the dialogs, popups and time
 * wheels, and save addresses or place orders without the UI.
 */
package com.brilanix.customer.views.activitys.aboutOrder;

import static com.brilanix.customer.TestPhoneBook.person;
import static com.brilanix.customer.TestUi.start;
import static com.brilanix.customer.views.activitys.aboutMine.GenAShipper.logInOnScreen;
import static com.brilanix.customer.views.activitys.aboutMine.GenAShipper.net;
import static com.brilanix.customer.views.activitys.aboutMine.GenAShipper.registerMember;
import static com.brilanix.customer.views.activitys.aboutMine.GenAShipper.typeAndTapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.TestPhoneBook;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.model.AddressSearchModel;
import com.brilanix.customer.model.OrderPayInfo;
import com.brilanix.customer.model.OrderSendFromInfo;
import com.brilanix.customer.model.OrderSendToInfo;
import com.brilanix.customer.model.realm.OrderAddressInfo;
import com.brilanix.customer.model.request.aboutMine.AddUserAddressRequest;
import com.brilanix.customer.model.request.aboutMine.CancelMyScatteredOrderRequest;
import com.brilanix.customer.model.request.aboutMine.MyOrderSearchRequest;
import com.brilanix.customer.model.request.aboutOrder.SendScatteredLoadOrderRequest;
import com.brilanix.customer.model.response.aboutMine.MyCarOrderSearchResponse;
import com.brilanix.customer.model.response.aboutMine.MyScatteredOrderSearchResponse;
import com.brilanix.customer.views.activitys.aboutMine.LoginActivity_;
import com.brilanix.customer.views.activitys.aboutMine.MyOrderActivity_;
import com.rennetix.library.view.wheelview.WheelView;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Generation A orders: price inquiry, car-load order, LTL order and the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    @Test
    public void priceInquiryShowsBothPricesForTwoAddressesThenContinues() throws Exception {
        // The inquiry runs logged out; only the test server is fetched.
        TestServer.get();
        Context app = RuntimeEnvironment.getApplication();
        AskOrderPriceMainActivity ask = start(AskOrderPriceMainActivity_.class, AskOrderPriceMainActivity_.intent(app).get());

        // sender: Wuxi, searched by keyword, picked from the result list
        ask.findViewById(R.id.selectFromCity).performClick();
        // Row 0 of the city dialog is Wuxi, as the next check shows; pickFromDialog waits, because
        // the dialog opens after the click.
        pickFromDialog(0);
        assertEquals("无锡市", ask.fromCityName.getText().toString());
        ask.fromAddressName.performClick();
        Intent toSearch = shadowOf(ask).getNextStartedActivity();
        AddressSearchActivity search = start(AddressSearchActivity_.class, toSearch);
        typeAndTapRow(search, "火车站", 0);
        // The search hands its pick back in its result intent, and RESULT_OK is passed directly.
        shadowOf(ask).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("无锡火车站", ask.fromAddressName.getText().toString());

        // receiver: Suzhou, a search result opened on the map and a nearby place taken from its list
        ask.findViewById(R.id.selectToCity).performClick();
        pickFromDialog(1);
        ask.toAddressName.performClick();
        toSearch = shadowOf(ask).getNextStartedActivity();
        search = start(AddressSearchActivity_.class, toSearch);
        // Here the row argument is -1 and the search starts the map screen instead of finishing,
        // as the next started intent shows.
        typeAndTapRow(search, "拙政园", -1);
        Intent toMap = shadowOf(search).getNextStartedActivity();
        ShowAddressActivity map = start(ShowAddressActivity_.class, toMap);
        // The map's list of nearby places fills later, so the adapter is awaited before row 1 is
        // tapped.
        TestServer.idleUntil(() -> map.dataList.getAdapter() != null);
        map.dataList.performItemClick(map.dataList.getAdapter().getView(1, null, map.dataList), 1, 1);
        // Results go back up the chain one step at a time: from the map to the search, then from
        // the search to the inquiry, each time with the intent that started the child.
        shadowOf(search).receiveResult(toMap, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        shadowOf(ask).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("苏州市", ask.toCityName.getText().toString());
        assertEquals("苏州博物馆", ask.toAddressName.getText().toString());

        type(ask.SendToSize, "2");
        type(ask.SendToWeight, "500");
        ask.findViewById(R.id.AskOrderPrice).performClick();
        // Both quotes arrive together, so seeing the car price shown is enough to read both
        // prices.
        TestServer.idleUntil(() -> ask.carOrderPriceText.getVisibility() == View.VISIBLE);
        // about 55.7 road km: LTL 20 + 500 kg x (0.2 + 0.002 x km); the 2.7 m van 100 + 3 x (km - 10)
        assertEquals("176元", ask.scatteredOrderPriceText.getText().toString());
        assertEquals("2.7米小货车", ask.CarLoadType.getText().toString());
        assertEquals("237元", ask.carOrderPriceText.getText().toString());

        // Checking the car box clears the LTL box, so only one kind of order goes on.
        ask.checkBox_car.performClick();
        assertFalse(ask.checkBox_scattered.isChecked());
        ask.findViewById(R.id.SendToClick).performClick();
        // With the car box checked, the supplement screen receives both places and the van as
        // serialized extras, with isCarSend true.
        Intent next = shadowOf(ask).getNextStartedActivity();
        assertEquals(SendOrder_InfoSupplementActivity_.class.getName(), next.getComponent().getClassName());
        OrderSendFromInfo from = (OrderSendFromInfo) next.getSerializableExtra("orderSendFromInfo");
        OrderSendToInfo to = (OrderSendToInfo) next.getSerializableExtra("orderSendToInfo");
        // The uid of the place picked in the search is carried through unchanged, and the van size
        // is kept as its bare number.
        assertEquals("WX01", from.getPoiUid());
        assertEquals("2.7", from.getCarType());
        assertEquals("苏州博物馆", to.getAreaAddress());
        assertEquals("500", to.getGoodWeight());
        assertTrue(next.getBooleanExtra("isCarSend", false));
    }

    @Test
    public void carLoadOrderWithTwoReceiversIsSavedAfterLoginAndOpensThePayScreen() throws Exception {
        String mobile = "13909000021";
        // The member is registered but not logged in, so the first submit below leads to the login
        // screen.
        registerMember(mobile, "pw" + mobile);
        Context app = RuntimeEnvironment.getApplication();
        // The supplement screen is opened directly with the fixed places and a 2.7 van, skipping
        // the inquiry.
        SendOrder_InfoSupplementActivity info = start(SendOrder_InfoSupplementActivity_.class,
                SendOrder_InfoSupplementActivity_.intent(app).orderSendFromInfo(wuxiStation("2.7"))
                        .orderSendToInfo(suzhouStation()).isCarSend(true).get());
        type(info.sendFromName, "王发货");
        type(info.SendFromMobile, mobile);
        type(info.sendToName, "李收货");
        type(info.SendToMobile, "13909000022");
        type(info.SendToDec, "家具");
        type(info.SendToNum, "3");
        info.SendToSignforway.performClick();
        // The sign-for popup opens on the click; its row 1 item is sent to the popup's listener.
        pickFromPopup(1);
        info.findViewById(R.id.btnOk).performClick();

        // btnOk starts the car-load screen, which is taken from the supplement's next started
        // intent.
        CarLoadMainActivity car = start(CarLoadMainActivity_.class, shadowOf(info).getNextStartedActivity());
        // The price tag is treated as "0" while no quote is in; the wait makes sure the van shown
        // is the one that was priced.
        TestServer.idleUntil(() -> !"0".equals(car.orderPriceText.getTag()));
        assertEquals("2.7米小货车", car.carTypeText.getText().toString());

        // a second receiver through the receiver form and the place search
        car.addSend.performClick();
        // Each receiver form is its own activity, and its result carries the filled receiver back
        // to the car screen.
        Intent toReceiver = shadowOf(car).getNextStartedActivity();
        CarLoadSendToActivity receiver = start(CarLoadSendToActivity_.class, toReceiver);
        receiver.addressName.performClick();
        Intent toSearch = shadowOf(receiver).getNextStartedActivity();
        AddressSearchActivity search = start(AddressSearchActivity_.class, toSearch);
        typeAndTapRow(search, "江南大学", 0);
        shadowOf(receiver).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        type(receiver.sendToName, "赵二收");
        type(receiver.SendToMobile, "13909000023");
        type(receiver.SendToDec, "灯具");
        type(receiver.SendToNum, "2");
        receiver.SendToSignforway.performClick();
        pickFromPopup(0);
        receiver.findViewById(R.id.btnOk).performClick();
        // Handing back the receiver form's result adds the second receiver to the car order.
        shadowOf(car).receiveResult(toReceiver, Activity.RESULT_OK, shadowOf(receiver).getResultIntent());

        // the bigger van, then tomorrow's first window
        car.selectCarType.performClick();
        // Popup row 1 of the car types is the 4.2 m van.
        pickFromPopup(1);
        assertEquals("4.2米厢式货车", car.carTypeText.getText().toString());
        // The date part depends on the day of the run, so only the window at the end is checked.
        pickTomorrowsFirstWindow(car.selectTime);
        assertTrue(car.getOrderTime.getText().toString().endsWith("08:00-10:00"));
        // Changing the van or the time prices the order again, so the tag is awaited once more
        // before it is read.
        TestServer.idleUntil(() -> !"0".equals(car.orderPriceText.getTag()));
        // The tag holds the bare amount and the text wraps it; the bare value is what is later
        // compared with the server and the pay screen.
        String price = car.orderPriceText.getTag().toString();
        assertEquals("合计：" + price + "元", car.orderPriceText.getText().toString());

        // logged out: submitting asks for the login first
        car.findViewById(R.id.SubmitOrder).performClick();
        // Logged out, submitting starts the login screen and saves nothing yet.
        Intent toLogin = shadowOf(car).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), toLogin.getComponent().getClassName());
        // logIn returns the finished login screen; its result intent is handed back so the car
        // screen learns of the login.
        Activity login = logIn(toLogin, mobile);
        shadowOf(car).receiveResult(toLogin, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        car.findViewById(R.id.SubmitOrder).performClick();
        // The pay screen starts only after the server answers, so peek waits without consuming the
        // intent that get takes next.
        TestServer.idleUntil(() -> shadowOf(car).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(car).getNextStartedActivity();
        assertEquals(OrderPayMainActivity_.class.getName(), toPay.getComponent().getClassName());

        // Read with the login now stored, the car order list holds one order: its carriage equals
        // the quote, and its sub-orders keep the receivers in the order they were added.
        List<MyCarOrderSearchResponse> held = new ArrayList<>(net().getMyCarOrderList(page()).getData());
        assertEquals(1, held.size());
        assertEquals(price, held.get(0).getPlatCarriage());
        assertEquals("李收货", held.get(0).getOrders().get(0).getDestContact());
        assertEquals("赵二收", held.get(0).getOrders().get(1).getDestContact());

        // the addresses are kept as the user's history: both receivers are offered in the next search
        Realm realm = Realm.getDefaultInstance();
        // The sender is recorded once in the user's Realm history, with IsSendInfo true.
        assertEquals(1, realm.where(OrderAddressInfo.class).equalTo("userUid", mobile).equalTo("IsSendInfo", true).findAll().size());
        AddressSearchActivity history = start(AddressSearchActivity_.class,
                AddressSearchActivity_.intent(app).cityName("320200").IsSendAddress(false).get());
        assertEquals(2, history.searchText.getAdapter().getCount());

        // The pay screen shows the price it was given straight away, while the balance and the
        // time left arrive later.
        OrderPayMainActivity pay = start(OrderPayMainActivity_.class, toPay);
        assertEquals(price, pay.payPrice.getText().toString());
        TestServer.idleUntil(() -> pay.virUserAmount.getText().length() > 0 && pay.payTime.getText().length() > 0);
        // A new member has no balance, which is shown as ¥0.
        assertEquals("¥0", pay.virUserAmount.getText().toString());
        assertTrue(pay.payTime.getText().toString().startsWith("剩余支付时间："));
    }

    @Test
    public void ltlOrderFromSavedAddressesRefusesTooHeavyGoodsThenIsSaved() throws Exception {
        String mobile = "13909000031";
        registerMember(mobile, "pw" + mobile);
        // The login happens up front through the login screen, so saveAddress finds the user's
        // basic string stored.
        logIn(LoginActivity_.intent(RuntimeEnvironment.getApplication()).get(), mobile);
        // saveAddress derives the city code: 320211 becomes 320200.
        saveAddress("01.INIT_ADDR", "孙发货", mobile, "蠡园", "环湖路", "WX11", "320211", "滨湖区", "120.2630", "31.5465");
        saveAddress("02.DEST_ADDR", "周收货", "13909000032", "观前街", "观前街", "SZ04", "320508", "姑苏区", "120.6243", "31.3112");

        // the default sender comes from the server
        ScatteredLoadMainActivity ltl = start(ScatteredLoadMainActivity_.class,
                ScatteredLoadMainActivity_.intent(RuntimeEnvironment.getApplication()).get());
        // The default sender is fetched after the screen starts and becomes visible once it
        // arrives; the receiver side still shows its empty layer.
        TestServer.idleUntil(() -> ltl.SendFromNameAndMobile.getVisibility() == View.VISIBLE);
        assertEquals("孙发货 " + mobile, ltl.SendFromNameAndMobile.getText().toString());
        assertEquals(View.VISIBLE, ltl.SendToNoInfoLayer.getVisibility());

        // the receiver from the saved addresses, with the goods
        ltl.findViewById(R.id.EditOrderWhereTo).performClick();
        Intent toReceiver = shadowOf(ltl).getNextStartedActivity();
        ScatteredLoadSendToActivity receiver = start(ScatteredLoadSendToActivity_.class, toReceiver);
        receiver.findViewById(R.id.UserAddressClick).performClick();
        Intent toSaved = shadowOf(receiver).getNextStartedActivity();
        // For a receiver the saved list offers only the one receiver address, not the sender.
        SelectUserAddressActivity saved = start(SelectUserAddressActivity_.class, toSaved);
        TestServer.idleUntil(() -> saved.dataList.getAdapter() != null);
        assertEquals(1, saved.dataList.getAdapter().getCount());
        saved.dataList.performItemClick(saved.dataList.getAdapter().getView(0, null, saved.dataList), 0, 0);
        shadowOf(receiver).receiveResult(toSaved, Activity.RESULT_OK, shadowOf(saved).getResultIntent());
        assertEquals("周收货", receiver.sendToName.getText().toString());
        type(receiver.SendToDec, "服装");
        type(receiver.SendToNum, "5");
        type(receiver.SendToSize, "3");
        // 20000 kg is over the weight limit, so the form shows a toast and stays open.
        type(receiver.SendToWeight, "20000");
        receiver.SendToSignforway.performClick();
        pickFromPopup(2);
        receiver.findViewById(R.id.btnOk).performClick();
        assertEquals("总重量不能超过10000.0kg", ShadowToast.getTextOfLatestToast());
        assertFalse(receiver.isFinishing());
        type(receiver.SendToWeight, "800");
        receiver.findViewById(R.id.btnOk).performClick();
        // 800 kg passes, and the filled receiver goes back to the LTL screen.
        shadowOf(ltl).receiveResult(toReceiver, Activity.RESULT_OK, shadowOf(receiver).getResultIntent());
        assertEquals("周收货 13909000032", ltl.SendToNameAndMobile.getText().toString());
        // Setting the receiver prices the order, and the bare amount is kept from the tag.
        TestServer.idleUntil(() -> !"0".equals(ltl.orderPriceText.getTag()));
        String price = ltl.orderPriceText.getTag().toString();

        // The time picker is reached here by id; the wheels helper works with any view that opens
        // them.
        pickTomorrowsFirstWindow(ltl.findViewById(R.id.selectTime));
        ltl.findViewById(R.id.SubmitOrder).performClick();
        // Logged in from the start, the submit goes straight to saving and then to the pay screen.
        TestServer.idleUntil(() -> shadowOf(ltl).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(ltl).getNextStartedActivity();
        assertEquals(OrderPayMainActivity_.class.getName(), toPay.getComponent().getClassName());
        // The pay info extra carries the subject, the price and a trade id, which must equal the
        // stored order's sNo.
        OrderPayInfo pay = (OrderPayInfo) toPay.getSerializableExtra("orderPayInfo");
        assertEquals("零担发货", pay.getSubject());
        assertEquals(price, pay.getPrice());

        List<MyScatteredOrderSearchResponse> held = new ArrayList<>(net().getMyScatteredOrderList(page()).getData());
        assertEquals(1, held.size());
        assertEquals(pay.getTradeId(), held.get(0).getsNo());
        assertEquals(price, held.get(0).getPlatCarriage());
        assertEquals("周收货", held.get(0).getDestContact());
    }

    @Test
    public void payScreenCountsDownTheTimeLeftAndShowsTheBalance() throws Exception {
        String mobile = "13909000041";
        registerMember(mobile, "pw" + mobile);
        logIn(LoginActivity_.intent(RuntimeEnvironment.getApplication()).get(), mobile);
        // The deposit of 500 becomes the ¥500 balance checked below.
        TestServer.get().deposit(mobile, 500);
        // The order is placed through the REST client, not through the screens.
        OrderPayInfo order = placeLtlOrder(mobile);

        OrderPayMainActivity pay = start(OrderPayMainActivity_.class,
                OrderPayMainActivity_.intent(RuntimeEnvironment.getApplication()).orderPayInfo(order).get());
        assertEquals(order.getPrice(), pay.payPrice.getText().toString());
        TestServer.idleUntil(() -> pay.virUserAmount.getText().length() > 0 && pay.payTime.getText().length() > 0);
        assertEquals("¥500", pay.virUserAmount.getText().toString());
        // the server gives 30 whole minutes; the screen counts them down by the second
        assertTrue(pay.payTime.getText().toString().matches("剩余支付时间：(30分00|29分59)秒"));
        // Advancing the looper clock five seconds leaves 29:54 or 29:55, the same one-second slack
        // as above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(pay.payTime.getText().toString().matches("剩余支付时间：29分5[45]秒"));

        // a cancelled order has no time left to pay: the server's refusal is shown instead
        CancelMyScatteredOrderRequest cancel = new CancelMyScatteredOrderRequest();
        // The cancel request uses the stored login and the order number of the single order
        // listed.
        cancel.setBasicStr(AppContext_.getInstance().sharedpreferences.UserBasicStr().get());
        cancel.setOrderNo(new ArrayList<>(net().getMyScatteredOrderList(page()).getData()).get(0).getOrderNo());
        cancel.setClosedType("01.PlanChanged");
        assertTrue(net().cancelMyScatteredOrder(cancel).getIsSuccess());
        // A new pay screen for the cancelled order gets the server's refusal as a toast, and its
        // time stays empty.
        OrderPayMainActivity closed = start(OrderPayMainActivity_.class,
                OrderPayMainActivity_.intent(RuntimeEnvironment.getApplication()).orderPayInfo(order).get());
        TestServer.idleUntil(() -> "订单已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", closed.payTime.getText().toString());
    }

    @Test
    public void ltlReceiverFormTidiesTypedAmountsAndHoldsTheLimits() throws Exception {
        // Only the test server is fetched; this form checks its input locally.
        TestServer.get();
        // opened again on a filled receiver: amounts show with their units, the bare values kept aside
        ScatteredLoadSendToActivity form = start(ScatteredLoadSendToActivity_.class,
                ScatteredLoadSendToActivity_.intent(RuntimeEnvironment.getApplication()).orderSendToInfo(suzhouStation()).get());
        // Opened on suzhouStation's size of 1.5, the field shows the value with its unit.
        assertEquals("1.5 m³", form.SendToSize.getText().toString());
        // A lone dot becomes "0.", a third decimal is cut back to two ("1.239" gives "1.23"), and
        // "05" leaves only "0".
        type(form.SendToSize, ".");
        assertEquals("0.", form.SendToSize.getText().toString());
        type(form.SendToSize, "1.239");
        assertEquals("1.23", form.SendToSize.getText().toString());
        type(form.SendToSize, "05");
        assertEquals("0", form.SendToSize.getText().toString());
        type(form.SendToWeight, ".");
        assertEquals("0.", form.SendToWeight.getText().toString());
        // For the count a leading zero is dropped, so "07" becomes "7".
        type(form.SendToNum, "07");
        assertEquals("7", form.SendToNum.getText().toString());

        // the checks in screen order, then the volume limit held in the preferences (31 m³ by default)
        type(form.sendToName, "李收货");
        // Ten digits fail the mobile check, which comes before the volume check.
        type(form.SendToMobile, "1390900005");
        type(form.SendToDec, "家具");
        form.findViewById(R.id.btnOk).performClick();
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(form.SendToMobile, "13909000051");
        type(form.SendToSize, "32");
        type(form.SendToWeight, "300");
        // The unit is added once focus moves to the weight field; while focused, the size shows
        // bare digits as above.
        assertEquals("32 m³", form.SendToSize.getText().toString());
        form.findViewById(R.id.btnOk).performClick();
        // 32 is over the 31.0 limit; 31 passes, so the limit itself is allowed.
        assertEquals("总体积不能超过31.0m³", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        type(form.SendToSize, "31");
        form.findViewById(R.id.btnOk).performClick();
        assertTrue(form.isFinishing());
        // The returned receiver holds bare values without units, and it keeps the count typed
        // earlier.
        OrderSendToInfo saved = (OrderSendToInfo) shadowOf(form).getResultIntent().getSerializableExtra("SendToInfo");
        assertEquals("31", saved.getGoodSize());
        assertEquals("300", saved.getGoodWeight());
        assertEquals("7", saved.getGoodNum());
    }

    @Test
    public void companyReorderKeepsTwentyReceiversInHistoryAndOpensItsOrders() throws Exception {
        String mobile = "13909000061";
        registerMember(mobile, "pw" + mobile);
        // The last argument is true here, unlike the logins made through logIn.
        logInOnScreen(LoginActivity_.intent(RuntimeEnvironment.getApplication()).get(), mobile, "pw" + mobile, true);
        Realm realm = Realm.getDefaultInstance();
        // Twenty history rows with creation times 1 to 20 fill the history before the order; OLD0
        // is the oldest, and with IsSendInfo left unset they count among the receivers.
        realm.executeTransaction(r -> {
            for (int i = 0; i < 20; i++) {
                OrderAddressInfo old = r.createObject(OrderAddressInfo.class);
                old.setUserUid(mobile);
                old.setPoiUid("OLD" + i);
                old.setCreatTime(i + 1);
            }
        });

        // sent again: the sender and two receivers as the order detail passes them
        OrderSendFromInfo from = wuxiStation("2.7");
        from.setAreaAddress("惠山古镇");
        from.setPoiUid("WX06");
        from.setLng("120.2628");
        from.setLat("31.5878");
        from.setSendFromName("王发货");
        from.setSendFromMobile(mobile);
        // The receivers are passed keyed by row index, 0 and 1, which is how the car screen takes
        // them.
        HashMap<Integer, OrderSendToInfo> receivers = new HashMap<>();
        OrderSendToInfo first = suzhouStation();
        first.setAreaAddress("苏州北站");
        first.setPoiUid("SZ08");
        first.setLng("120.6408");
        first.setLat("31.4200");
        receivers.put(0, receiver(first, "李收货"));
        OrderSendToInfo second = suzhouStation();
        second.setAreaAddress("苏州乐园");
        second.setPoiUid("SZ10");
        second.setLng("120.5522");
        second.setLat("31.3005");
        receivers.put(1, receiver(second, "赵二收"));
        CarLoadMainActivity car = start(CarLoadMainActivity_.class, CarLoadMainActivity_.intent(RuntimeEnvironment.getApplication())
                .orderSendFromInfo_extra(from).sendToInfos(receivers).get());
        // Opened with both ends given, the screen prices at once.
        TestServer.idleUntil(() -> !"0".equals(car.orderPriceText.getTag()));
        // Picking the time prices the order again, so the tag is awaited before submitting.
        pickTomorrowsFirstWindow(car.selectTime);
        TestServer.idleUntil(() -> !"0".equals(car.orderPriceText.getTag()));
        car.findViewById(R.id.SubmitOrder).performClick();
        TestServer.idleUntil(() -> shadowOf(car).peekNextStartedActivity() != null);
        Intent next = shadowOf(car).getNextStartedActivity();
        // With this login, submitting opens the order list with type "1" instead of the pay
        // screen.
        assertEquals(MyOrderActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));

        // the history holds 20 receivers at most: the two oldest made way for this order's
        List<String> kept = new ArrayList<>();
        for (OrderAddressInfo each : realm.where(OrderAddressInfo.class).equalTo("userUid", mobile).equalTo("IsSendInfo", false).findAll()) {
            kept.add(each.getPoiUid());
        }
        // Worked: 20 old rows plus 2 new ones make 22; the two with the lowest creation times,
        // OLD0 and OLD1, are dropped, so OLD2 is now the oldest kept.
        assertEquals(20, kept.size());
        assertTrue(kept.containsAll(java.util.Arrays.asList("SZ08", "SZ10", "OLD2", "OLD19")));
        assertFalse(kept.contains("OLD0") || kept.contains("OLD1"));
    }

    @Test
    public void carLoadScreenTakesTheDefaultSenderAndOneToFiveReceiversAndChecksBeforeSubmitting() throws Exception {
        String mobile = "13909000071";
        registerMember(mobile, "pw" + mobile);
        logIn(LoginActivity_.intent(RuntimeEnvironment.getApplication()).get(), mobile);
        // Only a sender address is saved, so the receiver row starts empty.
        saveAddress("01.INIT_ADDR", "钱发货", mobile, "南禅寺", "南禅寺步行街", "WX04", "320213", "梁溪区", "120.3095", "31.5690");

        CarLoadMainActivity car = start(CarLoadMainActivity_.class, CarLoadMainActivity_.intent(RuntimeEnvironment.getApplication()).get());
        TextView sender = car.EditOrderWhereFrom.findViewById(R.id.sendFromNameAndMobile);
        // The wait covers both server answers: the default sender and the list of car types.
        TestServer.idleUntil(() -> sender.getVisibility() == View.VISIBLE && !car.catTypes.isEmpty());
        assertEquals("钱发货 " + mobile, sender.getText().toString());
        // The sender line joins city, area, title and detail with single spaces.
        assertEquals("无锡市 梁溪区 南禅寺 南禅寺步行街",
                ((TextView) car.EditOrderWhereFrom.findViewById(R.id.addressName)).getText().toString());

        // submitting checks the car type, the time and a receiver, in that order
        car.findViewById(R.id.SubmitOrder).performClick();
        // Each submit stops at the first missing item, so fixing them one at a time walks through
        // the three toasts in order.
        assertEquals("亲，车子类型没有选择哦~~", ShadowToast.getTextOfLatestToast());
        car.selectCarType.performClick();
        pickFromPopup(0);
        car.findViewById(R.id.SubmitOrder).performClick();
        assertEquals("亲，请选择发货时间哦~~", ShadowToast.getTextOfLatestToast());
        pickTomorrowsFirstWindow(car.selectTime);
        car.findViewById(R.id.SubmitOrder).performClick();
        assertEquals("亲，请至少填写一个收货人信息哦~~", ShadowToast.getTextOfLatestToast());

        // one receiver row at least, five at most
        car.ViewList.findViewById(R.id.delete_button).performClick();
        // The screen starts with one receiver row, and deleting that row is refused.
        assertEquals("亲，至少需要一个收货方哦", ShadowToast.getTextOfLatestToast());
        // Adds 2 to 5 each start the receiver form; each intent is consumed, so every check sees
        // the next one.
        for (int i = 2; i <= 5; i++) {
            car.addSend.performClick();
            assertEquals(CarLoadSendToActivity_.class.getName(), shadowOf(car).getNextStartedActivity().getComponent().getClassName());
        }
        // A sixth add is refused: a toast appears, no form starts, and the hint is shown.
        car.addSend.performClick();
        assertEquals("亲，只能加5个收货方哦~~！~", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(car).getNextStartedActivity());
        assertEquals(View.VISIBLE, car.tishiText.getVisibility());
        assertEquals(5, car.ViewList.indexOfChild(car.tishiText)); // the rows sit above the hint
    }

    @Test
    public void supplementTakesAContactChecksTheFormAndOpensTheLtlOrder() throws Exception {
        TestServer.get();
        // A contact with id 7 and two numbers is put into the test phone book.
        TestPhoneBook.install(person("7", "陈联系", "0510 8000 0000", "139 0900 0081"));
        SendOrder_InfoSupplementActivity info = start(SendOrder_InfoSupplementActivity_.class,
                SendOrder_InfoSupplementActivity_.intent(RuntimeEnvironment.getApplication()).orderSendFromInfo(wuxiStation(""))
                        .orderSendToInfo(suzhouStation()).isCarSend(false).get());

        // the sender from the phone's contacts: its last number, without spaces
        info.findViewById(R.id.selectPhonePeopleFrom).performClick();
        Intent toContacts = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, toContacts.getAction());
        // The returned data is the contacts URI for id 7, which matches the installed person.
        shadowOf(info).receiveResult(toContacts, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("陈联系", info.sendFromName.getText().toString());
        assertEquals("13909000081", info.SendFromMobile.getText().toString());

        info.findViewById(R.id.btnOk).performClick();
        // The sender is now filled, so the first refusal is for the receiver's name.
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        type(info.sendToName, "李收货");
        // An 11-digit number that starts with 2 still fails the mobile check.
        type(info.SendToMobile, "23909000082");
        info.findViewById(R.id.btnOk).performClick();
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(info.SendToMobile, "13909000082");
        type(info.SendToDec, "家具");
        type(info.SendToNum, "12");
        type(info.sendFromName, "陈联系");
        // The count shows with its unit once focus has moved on to the sender name field.
        assertEquals("12 件", info.SendToNum.getText().toString());
        info.findViewById(R.id.btnOk).performClick();
        assertEquals("请填写物品回单/收条", ShadowToast.getTextOfLatestToast());
        info.SendToSignforway.performClick();
        // Popup row 3 maps to the sign-for code "30.all", which is checked in the extra below.
        pickFromPopup(3);
        info.findViewById(R.id.btnOk).performClick();

        // With isCarSend false, btnOk opens the LTL screen instead of the car-load one.
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(ScatteredLoadMainActivity_.class.getName(), next.getComponent().getClassName());
        OrderSendToInfo to = (OrderSendToInfo) next.getSerializableExtra("orderSendToInfo");
        // The count reaches the next screen as its bare number.
        assertEquals("12", to.getGoodNum());
        assertEquals("30.all", to.getSignForWay());
        assertEquals("13909000081", ((OrderSendFromInfo) next.getSerializableExtra("orderSendFromInfo")).getSendFromMobile());
    }

    @Test
    public void priceInquiryAsksForCityAndAddressesFirstAndHoldsTheVolumeLimit() throws Exception {
        TestServer.get();
        AskOrderPriceMainActivity ask = start(AskOrderPriceMainActivity_.class,
                AskOrderPriceMainActivity_.intent(RuntimeEnvironment.getApplication()).get());
        // Before a city is chosen, the address field refuses with a toast and starts nothing.
        ask.fromAddressName.performClick();
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(ask).getNextStartedActivity());
        ask.findViewById(R.id.AskOrderPrice).performClick();
        assertEquals("请填写发货人地址", ShadowToast.getTextOfLatestToast());

        // saved addresses need a login: logged out, the login screen opens instead
        ask.findViewById(R.id.UserAddressClick_SendFrom).performClick();
        // Logged out, the saved-address shortcut opens the login screen.
        assertEquals(LoginActivity_.class.getName(), shadowOf(ask).getNextStartedActivity().getComponent().getClassName());

        ask.findViewById(R.id.selectFromCity).performClick();
        pickFromDialog(0);
        ask.fromAddressName.performClick();
        // The search is skipped by answering the started intent with a place built by place().
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("AddressSearchModel", place("无锡火车站", "无锡市", "320213", "120.3024", "31.5887")));
        ask.findViewById(R.id.AskOrderPrice).performClick();
        assertEquals("请填写收货人地址", ShadowToast.getTextOfLatestToast());
        ask.findViewById(R.id.selectToCity).performClick();
        // Row 2 of the city dialog is Shanghai, as the check below shows.
        pickFromDialog(2);
        ask.toAddressName.performClick();
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("AddressSearchModel", place("外滩", "上海市", "310101", "121.4905", "31.2401")));
        assertEquals("上海市", ask.toCityName.getText().toString());
        type(ask.SendToSize, "40");
        type(ask.SendToWeight, "500");
        ask.findViewById(R.id.AskOrderPrice).performClick();
        // 40 m³ is over the 31.0 limit; the looper is drained to show that no price arrives
        // afterwards.
        assertEquals("总体积不能超过31.0m³", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, ask.scatteredOrderPriceText.getVisibility());
    }

    @Test
    public void ltlOrderSentAgainIsPricedButAsksForLoginAndTimeBeforeSaving() throws Exception {
        // The member is registered but not logged in.
        registerMember("13909000091", "pw13909000091");
        OrderSendFromInfo from = wuxiStation("");
        from.setSendFromName("王发货");
        from.setSendFromMobile("13909000091");
        // Opened with both ends given, as for a reorder, the screen prices at once.
        ScatteredLoadMainActivity ltl = start(ScatteredLoadMainActivity_.class, ScatteredLoadMainActivity_.intent(RuntimeEnvironment.getApplication())
                .orderSendFromInfo(from).orderSendToInfo(receiver(suzhouStation(), "李收货")).get());
        TestServer.idleUntil(() -> !"0".equals(ltl.orderPriceText.getTag()));
        // 300 kg over about 53.3 road km: 20 + 300 x (0.2 + 0.002 x km), rounded up
        assertEquals("合计：112元", ltl.orderPriceText.getText().toString());
        ltl.findViewById(R.id.SubmitOrder).performClick();
        Intent toLogin = shadowOf(ltl).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), toLogin.getComponent().getClassName());
        shadowOf(ltl).receiveResult(toLogin, Activity.RESULT_OK, shadowOf(logIn(toLogin, "13909000091")).getResultIntent());

        // After login the submit checks the time, which was never picked, and starts nothing.
        ltl.findViewById(R.id.SubmitOrder).performClick();
        assertEquals("亲，请选择发货时间哦~~", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(ltl).getNextStartedActivity());
    }

    /** Logs in on the login screen as a person; returns the finished screen. */
    static Activity logIn(Intent toLogin, String mobile) throws Exception {
        // The password matches the "pw" plus mobile used in every registerMember call here.
        return logInOnScreen(toLogin, mobile, "pw" + mobile, false);
    }

    /** Wuxi station as the price inquiry passes it on (no contact yet). */
    static OrderSendFromInfo wuxiStation(String carType) {
        // Each call builds a new object, so callers may set fields on it without affecting other
        // tests.
        OrderSendFromInfo from = new OrderSendFromInfo();
        from.setCityName("无锡市");
        from.setCityCode("320200");
        from.setAreaAddress("无锡火车站");
        from.setAreaCode("320213");
        from.setAreaName("梁溪区");
        from.setDetailAddress("兴源北路");
        from.setPoiUid("WX01");
        from.setLng("120.3024");
        from.setLat("31.5887");
        // The LTL flows pass an empty car type.
        from.setCarType(carType);
        return from;
    }

    /** Suzhou station as the price inquiry passes it on, 1.5 m³ and 300 kg. */
    static OrderSendToInfo suzhouStation() {
        OrderSendToInfo to = new OrderSendToInfo();
        to.setCityName("苏州市");
        to.setCityCode("320500");
        to.setAreaAddress("苏州站");
        to.setAreaCode("320508");
        to.setAreaName("姑苏区");
        to.setDetailAddress("苏站路27号");
        to.setPoiUid("SZ01");
        to.setLng("120.6104");
        to.setLat("31.3303");
        // These are the 1.5 m³ and 300 kg that the LTL form shows and that the reorder test
        // prices.
        to.setGoodSize("1.5");
        to.setGoodWeight("300");
        return to;
    }

    /** The first page of the logged-in user's orders. */
    static MyOrderSearchRequest page() {
        MyOrderSearchRequest query = new MyOrderSearchRequest();
        // The user's basic string is read from the preferences, so call this only after a login; a
        // page of 10 holds the single order each test places.
        query.setBasicStr(AppContext_.getInstance().sharedpreferences.UserBasicStr().get());
        query.setPage("1");
        query.setPageSize("10");
        return query;
    }

    /** Saves an address of the logged-in user in the address book, as the address editor does. */
    static void saveAddress(String type, String contact, String tel, String title, String detail, String poiId,
                            String areaCode, String areaName, String lng, String lat) {
        AddUserAddressRequest request = new AddUserAddressRequest();
        request.setBasicStr(AppContext_.getInstance().sharedpreferences.UserBasicStr().get());
        request.setId("");
        request.setType(type);
        // The city code is the area code's first four digits plus "00": 320211 becomes 320200.
        request.setCityCode(areaCode.substring(0, 4) + "00");
        request.setAreaCode(areaCode);
        request.setAreaName(areaName);
        request.setAddress(title);
        request.setDetailedAddress(detail);
        request.setPoiId(poiId);
        request.setContact(contact);
        request.setTel(tel);
        request.setLng(lng);
        request.setLat(lat);
        // A refusal from the server fails the test at once.
        assertTrue(net().addUserAddress(request).getIsSuccess());
    }

    /**
     * Places an LTL order of the logged-in user from Wuxi to Suzhou station through the REST client, at the
     * quoted price; returns it as the order screens pass it to the pay screen.
     */
    static OrderPayInfo placeLtlOrder(String mobile) {
        SendScatteredLoadOrderRequest order = new SendScatteredLoadOrderRequest();
        order.setBasicStr(AppContext_.getInstance().sharedpreferences.UserBasicStr().get());
        order.setInitLng("120.3024");
        order.setInitLat("31.5887");
        order.setInitContact("王发货");
        order.setInitMobile(mobile);
        order.setDestLng("120.6104");
        order.setDestLat("31.3303");
        order.setDestContact("李收货");
        order.setDestMobile("13909000099");
        order.setTotalCubic("1");
        order.setTotalWeight("100");
        order.setDeliveryDate("2030-01-01");
        order.setAgingAsk("0810");
        OrderPayInfo info = new OrderPayInfo();
        info.setSubject("零担发货");
        // The trade id is the sNo the server returns, and the price is read back from the order
        // list, which is the server's quote for this order.
        info.setTradeId(net().sendScatteredLoadOrder(order).getData().getsNo());
        info.setPrice(new ArrayList<>(net().getMyScatteredOrderList(page()).getData()).get(0).getPlatCarriage());
        return info;
    }

    /** Opens the pickup time wheels with that view and confirms tomorrow's first window. */
    static void pickTomorrowsFirstWindow(View selectTime) throws Exception {
        selectTime.performClick();
        // The wheel dialog is a framework AlertDialog, unlike the support dialog the city picker
        // uses, so it is found through ShadowAlertDialog.
        TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.app.AlertDialog wheels = ShadowAlertDialog.getLatestAlertDialog();
        ((WheelView) wheels.findViewById(R.id.leftWheel)).setCurrentItem(1);
        ((WheelView) wheels.findViewById(R.id.rightWheel)).setCurrentItem(0);
        wheels.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the looper lets the confirm's work, such as a new price request, get started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picked place as the address search returns it. */
    static AddressSearchModel place(String title, String city, String adCode, String lng, String lat) {
        AddressSearchModel model = new AddressSearchModel();
        model.setTitleName(title);
        model.setCityName(city);
        model.setAdCode(adCode);
        // Same rule as in saveAddress: 320213 becomes 320200.
        model.setCityCode(adCode.substring(0, 4) + "00");
        model.setLongitude(lng);
        model.setLatitude(lat);
        return model;
    }

    /** The receiver with a contact and goods filled in. */
    static OrderSendToInfo receiver(OrderSendToInfo to, String name) {
        to.setSendToName(name);
        to.setSendToMobile("13909000098");
        to.setGoodDec("家具");
        to.setGoodNum("1");
        // An empty sign-for way is left for the screen or the test to set.
        to.setSignForWay("");
        return to;
    }

    /** Focuses the field and types the text, as a user does. */
    static void type(EditText field, String text) {
        // Focusing first makes the previously focused field lose focus and show its unit, which
        // the form tests rely on.
        field.requestFocus();
        field.setText(text);
    }

    /** Waits for the city dialog and taps the city at that row. */
    static void pickFromDialog(int row) throws Exception {
        // The dialog appears after the city click, so it is awaited; the row is clicked through
        // the list view with position and id both equal to row.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item at that row of the popup menu just shown. */
    static void pickFromPopup(int row) {
        // Only the most recent popup can be reached, so call this right after the click that
        // opened it.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the menu item, then the looper is drained so its
        // effects settle.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(row));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
