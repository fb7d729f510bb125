/*
 * Tests the member and company order screens against the test server. Accounts and orders are
 * created through GenAShipper's REST calls, and order states are moved on with advanceOrderA
 * before the screens are opened with TestUi.start and driven by clicks. Requests complete
 * asynchronously, so each check after an action waits with TestServer.idleUntil on something
 * visible. Changes a screen sends to the server, such as a rating or a cancellation, are confirmed
 * by asking the server again through the app's own INetResponse. The fragment helper finds a tab
 * or detail pane among an activity's support fragments by its type.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import static com.brilanix.customer.TestUi.start;
import static com.brilanix.customer.TestUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.model.Marker;
import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.model.OrderPayInfo;
import com.brilanix.customer.model.OrderSendFromInfo;
import com.brilanix.customer.model.OrderSendToInfo;
import com.brilanix.customer.model.request.aboutMine.MyCarOrderDetailRequest;
import com.brilanix.customer.model.request.aboutMine.MyScatteredOrderDetailRequest;
import com.brilanix.customer.model.request.aboutOrder.GetIsDiscusedRequest;
import com.brilanix.customer.model.response.aboutMine.MyCarOrderDetailResponse;
import com.brilanix.customer.model.response.aboutOrder.GetIsDiscusedResponse;
import com.brilanix.customer.views.activitys.aboutOrder.CarLoadMainActivity_;
import com.brilanix.customer.views.activitys.aboutOrder.OrderPayMainActivity_;
import com.brilanix.customer.views.activitys.aboutOrder.PingjiaActivity;
import com.brilanix.customer.views.activitys.aboutOrder.PingjiaActivity_;
import com.brilanix.customer.views.activitys.aboutOrder.ScatteredLoadMainActivity;
import com.brilanix.customer.views.activitys.aboutOrder.ScatteredLoadMainActivity_;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandinServer;

/** My orders (two tabs), an order's detail and route, rating, cancelling and paying. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    @Test
    public void orderIsListedOpenedRatedAndAnotherCancelledWithTheListsRefreshed() throws Exception {
        StandinServer server = TestServer.get();
        GenAShipper shipper = GenAShipper.member("13910000101");
        String done = shipper.placeLtl("李收货", "日用品");
        String open = shipper.placeLtl("赵收货", "服装");
        // Three advances bring this order to the state shown as 已完成, which the rating button and
        // the signing-time line depend on; the second order stays new.
        server.advanceOrderA(done);
        server.advanceOrderA(done);
        server.advanceOrderA(done);

        MyOrderActivity orders = start(MyOrderActivity_.class,
                MyOrderActivity_.intent(RuntimeEnvironment.getApplication()).type("0").get());
        MyScatteredOrderListFrag ltl = fragment(orders, MyScatteredOrderListFrag.class);
        TestServer.idleUntil(() -> ltl.adapter.getCount() == 2);
        // The order placed second is expected at row 0, so the list runs newest first.
        View openRow = ltl.adapter.getView(0, null, ltl.mPullRefreshListView);
        View doneRow = ltl.adapter.getView(1, null, ltl.mPullRefreshListView);
        assertEquals(open, text(openRow, R.id.orderId));
        // The status text joins the order state and the payment state with " | ".
        assertEquals("新建 | 待支付", text(openRow, R.id.orderStatus));
        assertEquals("已完成 | 待支付", text(doneRow, R.id.orderStatus));

        doneRow.findViewById(R.id.itemInfo).performClick();
        Intent toDetail = shadowOf(orders).getNextStartedActivity();
        MyOrderDetailActivity detail = start(MyOrderDetailActivity_.class, toDetail);
        TestServer.idleUntil(() -> fragment(detail, MyOrderDetailFrag.class) != null);
        MyOrderDetailFrag info = fragment(detail, MyOrderDetailFrag.class);
        assertEquals("订单号：" + done, info.orderId.getText().toString());
        assertEquals(View.VISIBLE, info.pingjiaButton.getVisibility());
        assertEquals(4 + 1 + 1, info.infoList.getChildCount()); // four log rows, sender, receiver
        // Child 5 is the last one, the receiver, after the four log rows and the sender.
        View receiver = info.infoList.getChildAt(5);
        assertEquals("李收货 13700000000", text(receiver, R.id.nameAndMobile));
        // The signing time is checked only for its shape, a date and a time to the second, since
        // the server sets its value.
        assertTrue(text(receiver, R.id.qianshoushijian).matches("签收时间：\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        // the route: pickup, destination and the two track points, the driver, and the device location
        MyOrderMapRouteFrag route = fragment(detail, MyOrderMapRouteFrag.class);
        TestServer.idleUntil(() -> route.phoneNum.getText().length() > 0);
        assertEquals(4, route.map.getMap().getMapScreenMarkers().size());
        assertEquals(5f, route.ratingBar.getRating(), 0f); // a driver not yet rated scores 100
        route.getView().findViewById(R.id.callPhone).performClick();
        assertEquals("tel:" + route.phoneNum.getText(), shadowOf(detail).getNextStartedActivity().getDataString());
        LocationManagerProxy.pushLocation(new AMapLocation("lbs"));
        // After a location is pushed, the map must report a my-location value, so the route pane
        // must pass location fixes on to its map.
        assertNotNull(route.map.getMap().getMyLocation());

        info.pingjiaButton.performClick();
        Intent toRate = shadowOf(detail).getNextStartedActivity();
        assertEquals(PingjiaActivity_.class.getName(), toRate.getComponent().getClassName());
        PingjiaActivity rate = start(PingjiaActivity_.class, toRate);
        ((RatingBar) rate.findViewById(R.id.serviceAttitude)).setRating(4);
        ((RatingBar) rate.findViewById(R.id.cooperation)).setRating(5);
        rate.findViewById(R.id.btnSubmit).performClick();
        TestServer.idleUntil(rate::isFinishing);
        GetIsDiscusedRequest asked = new GetIsDiscusedRequest();
        asked.setBasicStr(shipper.basicStr);
        asked.setOrderNo(done);
        // The rating is read back from the server, not from the screen, so this proves the submit
        // carried both star values to the server.
        GetIsDiscusedResponse rating = GenAShipper.ok(GenAShipper.net().getDiscussOrder(asked));
        assertEquals("Y", rating.getStatus());
        assertEquals(4, rating.getServiceAttitude());
        assertEquals(5, rating.getCooperation());

        // openRow was built before the rating, and its pay and cancel buttons still act on the
        // open order at row 0.
        openRow.findViewById(R.id.payOrder).performClick();
        Intent toPay = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderPayMainActivity_.class.getName(), toPay.getComponent().getClassName());
        OrderPayInfo pay = (OrderPayInfo) toPay.getSerializableExtra("orderPayInfo");
        // The pay screen's trade id and price must be the row's sNo and platform carriage as the
        // adapter holds them.
        assertEquals(ltl.adapter.getItem(0).getsNo(), pay.getTradeId());
        assertEquals(ltl.adapter.getItem(0).getPlatCarriage(), pay.getPrice());

        openRow.findViewById(R.id.cancelOrder).performClick();
        Intent toCancel = shadowOf(orders).getNextStartedActivity();
        CancelOrderActivity cancel = start(CancelOrderActivity_.class, toCancel);
        TestServer.idleUntil(() -> !cancel.closedCauseList.isEmpty());
        cancel.cancelCause.performClick();
        PopupMenu causes = ShadowPopupMenu.getLatestPopupMenu();
        // The server supplies five cancel causes; item 0 is the one chosen.
        assertEquals(5, causes.getMenu().size());
        MenuItem planChanged = causes.getMenu().getItem(0);
        // Calling the popup's listener with the item does what a tap on that item would.
        shadowOf(causes).getOnMenuItemClickListener().onMenuItemClick(planChanged);
        assertEquals("发货计划有变", cancel.cancelCause.getText().toString());
        cancel.reason.setText("改期");
        cancel.findViewById(R.id.btnOk).performClick();
        TestServer.idleUntil(cancel::isFinishing);
        // The list activity is handed the cancel screen's result by hand, since activities built
        // this way do not pass results to each other; the list refresh checked next depends on it.
        shadowOf(orders).receiveResult(toCancel, shadowOf(cancel).getResultCode(), shadowOf(cancel).getResultIntent());
        // The count stays at 2 and row 0 now reads 已关闭 | 关闭, which shows the list was reloaded in
        // place rather than the row removed.
        TestServer.idleUntil(() -> ltl.adapter.getCount() == 2
                && "已关闭 | 关闭".equals(text(ltl.adapter.getView(0, null, ltl.mPullRefreshListView), R.id.orderStatus)));
        MyScatteredOrderDetailRequest closed = new MyScatteredOrderDetailRequest();
        closed.setBasicStr(shipper.basicStr);
        closed.setOrderNo(open);
        // The newest log entry, index 0, must hold the chosen cause and the typed reason joined by
        // a full-width comma.
        assertEquals("订单已取消：发货计划有变，改期",
                GenAShipper.ok(GenAShipper.net().getMyScatteredOrderDetail(closed)).getLogs().get(0).getLogInfo());
    }

    @Test
    public void carLoadTabShowsEachStopAndBothKindsSendAgainPrefilled() throws Exception {
        GenAShipper shipper = GenAShipper.member("13910000102");
        String waybill = shipper.placeCar("钱一", "孙二");
        String ltlNo = shipper.placeLtl("周三", "书籍");

        MyOrderActivity orders = start(MyOrderActivity_.class,
                MyOrderActivity_.intent(RuntimeEnvironment.getApplication()).type("1").get());
        // Type "1" opens the activity on its second page, the car-load tab.
        assertEquals(1, orders.pager.getCurrentItem());
        MyCarOrderListFrag car = fragment(orders, MyCarOrderListFrag.class);
        TestServer.idleUntil(() -> car.adapter.getCount() == 1);
        View row = car.adapter.getView(0, null, car.mPullRefreshListView);
        assertEquals(waybill, text(row, R.id.orderId));
        assertEquals(2 + 1 + 2, ((ViewGroup) row.findViewById(R.id.destList)).getChildCount()); // per stop: goods, contact; a line between
        row.findViewById(R.id.orderDetail).performClick();

        MyOrderDetailActivity detail = start(MyOrderDetailActivity_.class, shadowOf(orders).getNextStartedActivity());
        TestServer.idleUntil(() -> fragment(detail, MyOrderDetailFrag.class) != null);
        MyOrderDetailFrag info = fragment(detail, MyOrderDetailFrag.class);
        assertEquals("订单号：" + waybill, info.orderId.getText().toString());
        assertEquals(1 + 1 + 2, info.infoList.getChildCount()); // one log row, sender, two receivers
        assertEquals(View.GONE, info.pingjiaButton.getVisibility());
        MyOrderMapRouteFrag route = fragment(detail, MyOrderMapRouteFrag.class);
        List<Marker> markers = route.map.getMap().getMapScreenMarkers();
        assertEquals(3, markers.size()); // pickup, the stop on the way, the last stop
        // Marker 2 is the last stop; placeCar numbers each address from 1, so the second
        // receiver's address ends in 2号.
        assertEquals("苏州科技城2号", markers.get(2).getTitle());
        TestServer.idleUntil(() -> route.driverInfo.getVisibility() == View.GONE); // no driver sent yet

        detail.findViewById(R.id.sendAgainButton).performClick();
        Intent again = shadowOf(detail).getNextStartedActivity();
        assertEquals(CarLoadMainActivity_.class.getName(), again.getComponent().getClassName());
        // sendToInfos maps each stop's position, counted from 0, to its receiver, so key 1 holds
        // the second one.
        Map<?, ?> stops = (Map<?, ?>) again.getSerializableExtra("sendToInfos");
        assertEquals("孙二", ((OrderSendToInfo) stops.get(1)).getSendToName());
        // The 4.2 vehicle length given when placing the waybill must come back as the prefilled
        // car type.
        assertEquals("4.2", ((OrderSendFromInfo) again.getSerializableExtra("orderSendFromInfo_extra")).getCarType());

        // The LTL detail is opened from an intent built directly with mType 0 and the order
        // number, not from a list row.
        Intent toLtl = MyOrderDetailActivity_.intent(RuntimeEnvironment.getApplication()).mType(0).id(ltlNo).get();
        MyOrderDetailActivity ltlDetail = start(MyOrderDetailActivity_.class, toLtl);
        TestServer.idleUntil(() -> fragment(ltlDetail, MyOrderDetailFrag.class) != null);
        MyOrderDetailFrag ltlInfo = fragment(ltlDetail, MyOrderDetailFrag.class);
        ltlDetail.findViewById(R.id.sendAgainButton).performClick();
        ScatteredLoadMainActivity ltlAgain = start(ScatteredLoadMainActivity_.class, shadowOf(ltlDetail).getNextStartedActivity());
        assertEquals("周三 13700000000", text(ltlAgain, R.id.SendToNameAndMobile));
        // The order form works its price out again by request, so the wait is needed before the
        // two prices are compared.
        TestServer.idleUntil(() -> text(ltlAgain, R.id.orderPriceText).length() > 0);
        // Both prices must be the same, the texts differing only in their label prefix.
        assertEquals(ltlInfo.orderPrice.getText().toString().replace("费用合计：", "合计："),
                text(ltlAgain, R.id.orderPriceText));
    }

    @Test
    public void ltlListPagesByThreeAndPullingDownStartsAgain() throws Exception {
        GenAShipper shipper = GenAShipper.member("13910000103");
        for (int i = 1; i <= 4; i++) {
            shipper.placeLtl("收货" + i, "货物" + i);
        }
        MyOrderActivity orders = start(MyOrderActivity_.class,
                MyOrderActivity_.intent(RuntimeEnvironment.getApplication()).type("0").get());
        MyScatteredOrderListFrag ltl = fragment(orders, MyScatteredOrderListFrag.class);
        // A first page of three rows shows a page size of three, so four orders fill one page of
        // three and one of a single row.
        TestServer.idleUntil(() -> ltl.adapter.getCount() == 3);
        // Each description carries the number of its order, so 货物4 at row 0 confirms newest first.
        assertEquals("货物4", ltl.adapter.getItem(0).getDescr());

        GenAShipper.pull(ltl.mPullRefreshListView, false);
        TestServer.idleUntil(() -> ltl.adapter.getCount() == 4);
        assertEquals("货物1", ltl.adapter.getItem(3).getDescr());
        // Once the short page arrives the footer must be hidden, so no further page is offered.
        assertFalse(ltl.mPullRefreshListView.isFooterShown());

        shipper.placeLtl("收货5", "货物5");
        // Pulling down must reload from page one, so the list drops back to three rows headed by
        // the new order instead of growing to five.
        GenAShipper.pull(ltl.mPullRefreshListView, true);
        TestServer.idleUntil(() -> ltl.adapter.getCount() == 3 && "货物5".equals(ltl.adapter.getItem(0).getDescr()));
    }

    @Test
    public void cancellingAndRatingFollowTheServersRules() throws Exception {
        StandinServer server = TestServer.get();
        GenAShipper shipper = GenAShipper.member("13910000104");
        String moving = shipper.placeLtl("吴四", "家具");
        // Two advances put this order into transport, the state the server refuses to cancel.
        server.advanceOrderA(moving);
        server.advanceOrderA(moving);
        String waybill = shipper.placeCar("郑五");
        Context app = RuntimeEnvironment.getApplication();

        // in transport: the server refuses, the screen stays with its reason
        CancelOrderActivity refused = start(CancelOrderActivity_.class,
                CancelOrderActivity_.intent(app).type(0).orderId(moving).get());
        refused.findViewById(R.id.btnOk).performClick();
        TestServer.idleUntil(() -> "订单运输中或已完成，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen must stay open.
        assertFalse(refused.isFinishing());

        // a waybill with the default cause (none picked) goes through /cancelWaybill
        CancelOrderActivity cancel = start(CancelOrderActivity_.class,
                CancelOrderActivity_.intent(app).type(1).orderId(waybill).get());
        // No cause is picked, so the default one is sent; the log checked below must contain 暂不发货.
        cancel.findViewById(R.id.btnOk).performClick();
        TestServer.idleUntil(cancel::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        MyCarOrderDetailRequest asked = new MyCarOrderDetailRequest();
        asked.setBasicStr(shipper.basicStr);
        asked.setWayBillNo(waybill);
        MyCarOrderDetailResponse closed = GenAShipper.ok(GenAShipper.net().getMyCarOrderDetail(asked));
        // A cancelled waybill must carry the 100.CLOSED status the server stores.
        assertEquals("100.CLOSED", closed.getWaybillStatus());
        assertTrue(closed.getLogs().get(0).getLogInfo().contains("暂不发货"));

        // rating: no stars sends nothing; once rated the screen shows the rating read-only
        server.advanceOrderA(moving);
        PingjiaActivity rate = start(PingjiaActivity_.class, PingjiaActivity_.intent(app).orderNo(moving).isOrder("Y").get());
        rate.findViewById(R.id.btnSubmit).performClick();
        // Both bars start at zero, so the first submit must only show this hint and leave the
        // screen open.
        assertEquals("请为服务态度和配合程度评分", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isFinishing());
        RatingBar service = rate.findViewById(R.id.serviceAttitude);
        RatingBar cooperation = rate.findViewById(R.id.cooperation);
        service.setRating(3);
        cooperation.setRating(2);
        ((TextView) rate.findViewById(R.id.remarks)).setText("准时");
        rate.findViewById(R.id.btnSubmit).performClick();
        TestServer.idleUntil(rate::isFinishing);
        PingjiaActivity again = start(PingjiaActivity_.class, PingjiaActivity_.intent(app).orderNo(moving).isOrder("Y").get());
        // A disabled submit button on the reopened screen is the sign that the stored rating has
        // been fetched and shown.
        TestServer.idleUntil(() -> !again.findViewById(R.id.btnSubmit).isEnabled());
        assertEquals("已评价", text(again, R.id.btnSubmit));
        // The service rating of 3 and the remark must come back as stored; the cooperation bar is
        // not checked.
        assertEquals(3f, ((RatingBar) again.findViewById(R.id.serviceAttitude)).getRating(), 0f);
        assertEquals("准时", text(again, R.id.remarks));
    }

    @Test
    public void companyAccountSeesOrderStatesWithoutPayOrCancel() throws Exception {
        GenAShipper corp = GenAShipper.company("13910000105");
        corp.placeLtl("冯六", "样品");
        MyOrderActivity orders = start(MyOrderActivity_.class,
                MyOrderActivity_.intent(RuntimeEnvironment.getApplication()).type("0").get());
        MyScatteredOrderListFrag ltl = fragment(orders, MyScatteredOrderListFrag.class);
        TestServer.idleUntil(() -> ltl.adapter.getCount() == 1);
        View row = ltl.adapter.getView(0, null, ltl.mPullRefreshListView);
        // A company's row shows only the order state, without the payment part a member's row
        // adds.
        assertEquals("新建", text(row, R.id.orderStatus));
        // For a TMS account both the pay and the cancel buttons must be hidden.
        assertEquals(View.GONE, row.findViewById(R.id.payOrder).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.cancelOrder).getVisibility());
    }

    /**
     * Returns the first attached fragment of the given type, or null when none is attached yet,
     * which is why callers poll it with idleUntil.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
