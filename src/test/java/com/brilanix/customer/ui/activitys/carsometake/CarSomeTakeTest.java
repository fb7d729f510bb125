/*
 * Robolectric tests drive the LTL order form opened from the home screen through its pickup, time
 * and delivery sub-forms, using the TestUi helpers and the test server. openForm logs a member in
 * and opens the form. addPickup fills a pickup and waits for the form's channelNo field to be set.
 * openDelivery waits for the delivery form's maxVolume, so the capacity checks run against known
 * limits. The steps must go in that order: before a pickup exists, the time and delivery rows only
 * answer with a toast. One test refuses too much volume and then places the order; the other walks
 * the form's refusals in the order the form checks them.
 */
package com.brilanix.customer.ui.activitys.carsometake;

import static com.brilanix.customer.TestShipper.home;
import static com.brilanix.customer.TestShipper.member;
import static com.brilanix.customer.TestShipper.orderInfo;
import static com.brilanix.customer.TestUi.assertToast;
import static com.brilanix.customer.TestUi.back;
import static com.brilanix.customer.TestUi.chooseTomorrow;
import static com.brilanix.customer.TestUi.click;
import static com.brilanix.customer.TestUi.clickItem;
import static com.brilanix.customer.TestUi.goods;
import static com.brilanix.customer.TestUi.idleUntilSet;
import static com.brilanix.customer.TestUi.open;
import static com.brilanix.customer.TestUi.pickCity;
import static com.brilanix.customer.TestUi.refuses;
import static com.brilanix.customer.TestUi.searchPlace;
import static com.brilanix.customer.TestUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.mvp.myorderdetail.MyOrderDetailModel;
import com.brilanix.customer.ui.activitys.caralltake.AddEndAddressActivity;
import com.brilanix.customer.ui.activitys.caralltake.AddStartAddressActivity;
import com.brilanix.customer.ui.activitys.main.MainActivity;
import com.brilanix.customer.ui.activitys.orderpay.OrderPayActivity;
import com.brilanix.customer.ui.activitys.useraddress.SelectAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** LTL order (零担发货) from the home screen: the delivery's goods must fit the channel's capacity. */
@RunWith(RobolectricTestRunner.class)
public class CarSomeTakeTest {

    @Test
    public void goodsAboveCapacityAreRefusedAndWithinItTheOrderIsPlaced() throws Exception {
        // The pickup comes before the time, because the other test shows that the time row is
        // refused until a pickup is filled.
        CarSomeTakeActivity form = openForm("13800000611");
        addPickup(form);
        chooseTomorrow(form);

        AddEndAddressActivity end = openDelivery(form);
        pickCity(end, "无锡市", "梁溪区");
        searchPlace(end, "博物院", "无锡博物院");
        text(end, R.id.sendToName, "冯收货");
        text(end, R.id.sendToMobile, "13900006112");
        // A volume of 20 is above the limit of 15 and is refused. The form then accepts 10 with a
        // weight of 800, which is below the 3000 limit met in the other test.
        text(end, R.id.cubic, "20");
        text(end, R.id.weight, "800");
        goods(end, "无需回单", "无需代收款");
        refuses(end, "总体积不得超过15");
        text(end, R.id.cubic, "10");
        click(end, R.id.btnOk);
        back(form, end);
        TextView price = form.findViewById(R.id.orderPriceText);
        // The price line ends in 元 once the form has shown a price for this delivery, so the total
        // checked at the end is a real one.
        TestServer.idleUntil(() -> price.getText().toString().endsWith("元"));

        click(form, R.id.submitOrder);
        // Submitting works asynchronously. peek waits without taking the started intent, and get
        // then takes it.
        TestServer.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(form).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), toPay.getComponent().getClassName());
        // The order is read back from the server by the orderNo passed to the pay screen. It must
        // hold the accepted volume of 10, not the refused 20.
        MyOrderDetailModel.DataBean order = orderInfo(form, toPay.getStringExtra("orderNo"));
        assertEquals("02.ltl_rate", order.getDeliveryType());
        assertEquals(1, order.getDests().size());
        assertEquals(10, order.getDests().get(0).getCubic());
        assertEquals(800, order.getDests().get(0).getWeight());
        // The total shown on the form must match the platform carriage stored for the order.
        assertEquals("合计：" + order.getPlatCarriage() + "元", price.getText().toString());
    }

    /** The LTL form's order of checks, the delivery cities of the pickup's province, the weight limit. */
    @Test
    public void refusesMissingStepsOtherProvincesAndOverweightGoods() throws Exception {
        CarSomeTakeActivity form = openForm("13800000612");
        // Both rows give the same toast while no pickup exists.
        for (int row : new int[]{R.id.orderTimeLayout, R.id.endAddressLayout}) {
            click(form, row);
            assertToast("请先填写发货信息");
        }
        // Each submit reports only the first missing piece, in this order: pickup, then time, then
        // delivery.
        click(form, R.id.submitOrder);
        assertToast("请填写发货信息");
        addPickup(form);
        click(form, R.id.submitOrder);
        assertToast("请选择发货时间");
        chooseTomorrow(form);
        click(form, R.id.submitOrder);
        assertToast("请填写收货信息");

        AddEndAddressActivity end = openDelivery(form);
        click(end, R.id.cityNameLayout);
        SelectAddressActivity cities = open(end, SelectAddressActivity.class);
        ListView offered = cities.findViewById(R.id.cityListView);
        TestServer.idleUntil(() -> offered.getAdapter() != null);
        // Only these three delivery cities are offered, in this order, for a pickup in 苏州市. The
        // adapter is set asynchronously, which is why the test waits for it above.
        assertEquals("[南京市, 无锡市, 苏州市]", names(offered.getAdapter()).toString());
        clickItem(offered, "无锡市");
        clickItem(cities.findViewById(R.id.areaListView), "滨湖区");
        back(end, cities);
        searchPlace(end, "蠡园", "蠡园");
        text(end, R.id.sendToName, "陈收货");
        text(end, R.id.sendToMobile, "13900006122");
        // The delivery form checks in this order: volume missing, volume not a number ("."),
        // weight missing, then weight over 3000.
        refuses(end, "请填写总体积");
        text(end, R.id.cubic, ".");
        refuses(end, "请填写正确的总体积和总重量");
        text(end, R.id.cubic, "2");
        refuses(end, "请填写总重量");
        text(end, R.id.weight, "3500");
        refuses(end, "总重量不得超过3000");
        // No activity was started, so none of the refused steps led anywhere.
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    /**
     * Logs in a member with the given mobile number and a fixed password. It then taps the home
     * screen's LTL entry and returns the form that opens.
     */
    private static CarSomeTakeActivity openForm(String mobile) throws Exception {
        MainActivity main = home(member(mobile, "pass6"));
        click(main, R.id.carSomeTakeClick);
        return open(main, CarSomeTakeActivity.class);
    }

    /** A pickup in Suzhou; the form then asks for its channel. */
    private static void addPickup(CarSomeTakeActivity form) throws Exception {
        // The multipleView row must stay hidden on this pickup form. The pickup is filled and
        // confirmed, and then the form is resumed.
        click(form, R.id.startAddressLayout);
        AddStartAddressActivity start = open(form, AddStartAddressActivity.class);
        assertEquals(View.GONE, start.findViewById(R.id.multipleView).getVisibility());
        pickCity(start, "苏州市", "姑苏区");
        searchPlace(start, "博物馆", "苏州博物馆");
        text(start, R.id.sendFromName, "褚发货");
        text(start, R.id.sendFromMobile, "13900006111");
        click(start, R.id.btnOk);
        back(form, start);
        // Later steps need the pickup's channel, so the test waits until the form has stored it.
        idleUntilSet(form, "channelNo");
    }

    /** The delivery form with its volume and weight rows, once the channel's capacity is known. */
    private static AddEndAddressActivity openDelivery(CarSomeTakeActivity form) throws Exception {
        click(form, R.id.endAddressLayout);
        AddEndAddressActivity end = open(form, AddEndAddressActivity.class);
        // The volume row is visible on the LTL delivery form. The test then waits for the
        // channel's maximum volume so the refusals can compare against it.
        assertEquals(View.VISIBLE, end.findViewById(R.id.cubicLayout).getVisibility());
        idleUntilSet(end, "maxVolume");
        return end;
    }

    /**
     * Copies the adapter's items in order. The list's toString then gives the "[a, b, c]" form
     * that the city assertion compares.
     */
    private static List<Object> names(ListAdapter adapter) {
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getItem(i));
        }
        return names;
    }
}
