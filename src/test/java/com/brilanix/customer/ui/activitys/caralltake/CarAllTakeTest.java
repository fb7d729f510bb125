/*
 * Places whole-vehicle orders from the home screen and checks the order the server stores,
 * including how form choices become fields such as send type, receipt flags and collection codes.
 * Each test steps through the order form and its pickup and delivery address screens. The opened
 * screen's results are handed back through the TestUi helpers open and back. The car-type menu and
 * the price wait until the pickup's channel is loaded, so the steps wait on channelNo before those
 * actions. Fetching the stored order by the number the payment Intent carries lets the tests
 * compare the server's data with what the form showed.
 */
package com.brilanix.customer.ui.activitys.caralltake;

import static com.brilanix.customer.TestPhoneBook.person;
import static com.brilanix.customer.TestShipper.company;
import static com.brilanix.customer.TestShipper.home;
import static com.brilanix.customer.TestShipper.member;
import static com.brilanix.customer.TestShipper.orderInfo;
import static com.brilanix.customer.TestUi.assertToast;
import static com.brilanix.customer.TestUi.back;
import static com.brilanix.customer.TestUi.chooseTomorrow;
import static com.brilanix.customer.TestUi.click;
import static com.brilanix.customer.TestUi.clickItem;
import static com.brilanix.customer.TestUi.choosePopupMenu;
import static com.brilanix.customer.TestUi.find;
import static com.brilanix.customer.TestUi.goods;
import static com.brilanix.customer.TestUi.idleUntilSet;
import static com.brilanix.customer.TestUi.layOut;
import static com.brilanix.customer.TestUi.open;
import static com.brilanix.customer.TestUi.pickCity;
import static com.brilanix.customer.TestUi.refuses;
import static com.brilanix.customer.TestUi.searchPlace;
import static com.brilanix.customer.TestUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.TestPhoneBook;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.mvp.myorderdetail.MyOrderDetailModel;
import com.brilanix.customer.parameter.MyOrderSearchRequest;
import com.brilanix.customer.parameter.UserAddressAddEditParameter;
import com.brilanix.customer.ui.activitys.aboutmine.PhotoViewActivity;
import com.brilanix.customer.ui.activitys.main.MainActivity;
import com.brilanix.customer.ui.activitys.myorder.MyOrderListActivity;
import com.brilanix.customer.ui.activitys.orderpay.OrderPayActivity;
import com.brilanix.customer.ui.activitys.useraddress.AddressSearchActivity;
import com.brilanix.customer.ui.activitys.useraddress.SelectAddressActivity;
import com.brilanix.customer.ui.activitys.useraddress.ShowAddressActivity;
import com.brilanix.customer.ui.activitys.useraddress.UserAddressSelectActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.retrofit.ApiStores;
import com.brilanix.customer.utils.retrofit.AppClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Whole-vehicle order (整车发货) from the home screen, and the rules its forms rest on. The steps
 * the LTL order and payment tests take too (log in, open a started screen, hand its result back,
 * pick a city or place) are in TestShipper and TestUi.
 */
@RunWith(RobolectricTestRunner.class)
public class CarAllTakeTest {

    @Test
    public void onePickupTwoDeliveriesReachTheServerAsOneOrderThenPay() throws Exception {
        // home logs the new member in and returns the home screen. Opening the form shows a dialog
        // that chooses between one pickup and several, and chooseMode answers it.
        MainActivity main = home(member("13800000601", "pass6"));
        click(main, R.id.carAllTakeClick);
        CarAllTakeActivity form = open(main, CarAllTakeActivity.class);
        chooseMode(0);
        // A member's form has no payment choice; the company test below finds it shown.
        assertEquals(View.GONE, form.findViewById(R.id.payGroup).getVisibility());

        addPickup(form, "王发货", "13900006011");
        addDelivery(form, R.id.endAddressItem, "拙政园", "李收货", "13900006012");
        // With one pickup, the add row appends a second delivery, while endAddressItem filled the
        // first.
        addDelivery(form, R.id.addEndAddresslayout, "观前街", "赵收货", "13900006013");

        chooseCarType(form, "4.2米");
        assertTrue(((TextView) form.findViewById(R.id.carTypeText)).getText().toString().startsWith("厢式4.2米"));
        chooseTomorrow(form);
        assertTrue(((TextView) form.findViewById(R.id.orderTime)).getText().toString().startsWith("明天 "));
        // the time, chosen last, completes what the price needs
        TextView price = form.findViewById(R.id.orderPriceText);
        // The price appears once pickup, deliveries, car type and time are all set, and it ends in
        // the yuan sign.
        TestServer.idleUntil(() -> price.getText().toString().endsWith("元"));

        click(form, R.id.submitOrder);
        TestServer.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(form).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), toPay.getComponent().getClassName());
        // A member's order goes on to payment, and the form closes itself.
        assertTrue(form.isFinishing());

        MyOrderDetailModel.DataBean order = orderInfo(form, toPay.getStringExtra("orderNo"));
        // Mode 0 with two deliveries is stored as a carload order taken in one pickup.
        assertEquals("01.carload", order.getDeliveryType());
        assertEquals("01.onetake", order.getSendType());
        assertEquals(1, order.getInits().size());
        assertEquals("王发货", order.getInits().get(0).getInitContact());
        // the searched place keeps the full city and district names and brings its street as detail
        assertEquals("无锡市 梁溪区 无锡火车站 兴源北路", order.getInits().get(0).getInitCity() + " "
                + order.getInits().get(0).getInitDistrict() + " " + order.getInits().get(0).getInitAddr() + " "
                + order.getInits().get(0).getInitAddrEx());
        assertEquals(2, order.getDests().size());
        assertEquals("李收货", order.getDests().get(0).getDestContact());
        assertEquals("赵收货", order.getDests().get(1).getDestContact());
        assertEquals("01.sign", order.getDests().get(0).getSignWay());
        // The shown total is exactly the carriage the server stored for the order.
        assertEquals("合计：" + order.getPlatCarriage() + "元", price.getText().toString());
    }

    /** Moving the pickup to another city asks its channel and the price again. */
    @Test
    public void editingThePickupPricesTheOrderAgain() throws Exception {
        MainActivity main = home(member("13800000604", "pass6"));
        click(main, R.id.carAllTakeClick);
        CarAllTakeActivity form = open(main, CarAllTakeActivity.class);
        chooseMode(0);
        addPickup(form, "吴发货", "13900006041");
        addDelivery(form, R.id.endAddressItem, "拙政园", "郑收货", "13900006042");
        chooseCarType(form, "4.2米");
        chooseTomorrow(form);
        TextView price = form.findViewById(R.id.orderPriceText);
        TestServer.idleUntil(() -> price.getText().toString().endsWith("元"));
        // Records the Wuxi price, so the wait below can detect the new quote after the pickup
        // moves.
        String fromWuxi = price.getText().toString();

        // The first child of the pickup list is the existing pickup row, and tapping it reopens
        // that pickup for editing.
        click(((ViewGroup) form.findViewById(R.id.startAddressLayout)).getChildAt(0));
        AddStartAddressActivity edit = open(form, AddStartAddressActivity.class);
        pickCity(edit, "苏州市", "姑苏区");
        searchPlace(edit, "博物馆", "苏州博物馆");
        click(edit, R.id.btnOk);
        back(form, edit);
        // Moving the pickup to Suzhou fetches the channel and the price again, so the total
        // changes.
        TestServer.idleUntil(() -> !price.getText().toString().equals(fromWuxi));

        click(form, R.id.submitOrder);
        TestServer.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        MyOrderDetailModel.DataBean order = orderInfo(form, shadowOf(form).getNextStartedActivity().getStringExtra("orderNo"));
        // The stored pickup is the edited place and not the railway station.
        assertEquals("苏州博物馆", order.getInits().get(0).getInitAddr());
        assertEquals("合计：" + order.getPlatCarriage() + "元", price.getText().toString());
    }

    /**
     * Several pickups, one delivery: the goods, receipt and collection go on the pickups (as
     * codes); a place confirmed on the map list, a picked contact, a saved address and a goods
     * photo (camera, upload, viewer) fill the forms; later pickups stay in the first one's city.
     */
    @Test
    public void manyPickupsOneDeliveryCarryTheirGoodsPhotoAndCodes() throws Exception {
        MainActivity main = home(member("13800000602", "pass6"));
        // The saved address is stored through the API before the form opens, so the saved-address
        // list offers it later.
        saveAddress(main, "01.init", "320206", "惠山区", "惠山万达广场", "孙仓库", "13900006023");
        // The contact's number is stored with spaces, and the form strips them, as the assert on
        // the mobile field shows.
        TestPhoneBook.install(person("7", "周联系", "139 0000 6021"));
        click(main, R.id.carAllTakeClick);
        CarAllTakeActivity form = open(main, CarAllTakeActivity.class);
        chooseMode(1);
        // In multi-pickup mode the add row adds pickups, and its label says so.
        assertEquals(form.getString(R.string.addStartAddressText),
                ((TextView) form.findViewById(R.id.addAddressText)).getText().toString());

        click(form, R.id.startAddressItem);
        AddStartAddressActivity first = open(form, AddStartAddressActivity.class);
        pickCity(first, "无锡市", "梁溪区");
        click(first, R.id.addressNameLayout);
        AddressSearchActivity search = open(first, AddressSearchActivity.class);
        // a place confirmed on the map must lie in the cities this screen loads from the server
        TestServer.idleUntil(() -> !((List<?>) ReflectionHelpers.getField(search, "cityList")).isEmpty());
        ((EditText) search.findViewById(R.id.searchEditText)).setText("火车站");
        RecyclerView hits = search.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> hits.getAdapter() != null && hits.getAdapter().getItemCount() > 0);
        layOut(hits);
        // The showAddress button on the first hit opens the map with its nearby places.
        hits.getChildAt(0).findViewById(R.id.showAddress).performClick();
        ShowAddressActivity map = open(search, ShowAddressActivity.class);
        ListView nearby = map.findViewById(R.id.dataList);
        TestServer.idleUntil(() -> nearby.getAdapter() != null);
        clickRow(nearby, "三阳广场");
        // Each back returns the screen's result to the one that opened it, so the place reaches
        // the pickup form.
        back(search, map);
        back(first, search);
        assertEquals("三阳广场", ((TextView) first.findViewById(R.id.addressName)).getText().toString());

        click(first, R.id.selectPhonePeople);
        Intent pick = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the contact picker with contact id 7, the one installed above.
        shadowOf(first).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("周联系", ((EditText) first.findViewById(R.id.sendFromName)).getText().toString());
        assertEquals("13900006021", ((EditText) first.findViewById(R.id.sendFromMobile)).getText().toString());

        // goods chooses the receipt and collection options by their menu titles; the counts typed
        // next go with them.
        goods(first, "纸质盖章回单", "代收货款");
        text(first, R.id.sendToSignforNum, "2");
        text(first, R.id.agentAmountforNum, "500");
        takePhoto(first);
        RecyclerView photos = first.findViewById(R.id.recyclerView);
        layOut(photos);
        // Child 0 is the upload tile and child 1 is the photo just taken; tapping the photo opens
        // the viewer.
        photos.getChildAt(1).performClick();
        Intent toViewer = shadowOf(first).getNextStartedActivity();
        List<?> imageIds = (List<?>) toViewer.getSerializableExtra("imageIdList");
        // The viewer receives the one uploaded image id, and the order must store that same id on
        // the first pickup.
        assertEquals(1, imageIds.size());
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, toViewer).setup().get();
        ViewPager pages = viewer.findViewById(R.id.mViewPager);
        layOut(pages);
        ImageView photo = pages.getChildAt(0).findViewById(R.id.photoView);
        // the viewer shows the picture loaded from base/file/downloadpic
        TestServer.idleUntil(() -> photo.getDrawable() != null
                && photo.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        click(first, R.id.btnOk);
        back(form, first);

        // The second pickup may be added only after the first pickup's channel has arrived.
        idleUntilSet(form, "channelNo");
        click(form, R.id.addEndAddresslayout);
        AddStartAddressActivity second = open(form, AddStartAddressActivity.class);
        click(second, R.id.cityNameLayout);
        SelectAddressActivity cities = open(second, SelectAddressActivity.class);
        ListView offered = cities.findViewById(R.id.cityListView);
        TestServer.idleUntil(() -> offered.getAdapter() != null);
        // The city list offers only the first pickup's city, so later pickups stay in it.
        assertEquals(1, offered.getAdapter().getCount());
        assertEquals("无锡市", offered.getAdapter().getItem(0));
        clickItem(cities.findViewById(R.id.areaListView), "惠山区");
        back(second, cities);
        click(second, R.id.userAddressClick);
        UserAddressSelectActivity saved = open(second, UserAddressSelectActivity.class);
        RecyclerView savedList = find(saved.findViewById(R.id.pullLoadMoreRecyclerView), RecyclerView.class);
        TestServer.idleUntil(() -> savedList.getAdapter().getItemCount() > 0);
        layOut(savedList);
        // The only saved address is the one stored at the start, so row 0 fills this pickup.
        savedList.getChildAt(0).performClick();
        back(second, saved);
        goods(second, "无需回单", "无需代收款");
        click(second, R.id.btnOk);
        back(form, second);

        click(form, R.id.endAddressItem);
        AddEndAddressActivity end = open(form, AddEndAddressActivity.class);
        // With several pickups the goods fields sit on the pickups, so the delivery form hides
        // them.
        assertEquals(View.GONE, end.findViewById(R.id.multipleView).getVisibility());
        pickCity(end, "上海市", "黄浦区");
        searchPlace(end, "外滩", "外滩");
        text(end, R.id.sendToName, "钱收货");
        text(end, R.id.sendToMobile, "13900006024");
        click(end, R.id.btnOk);
        back(form, end);
        chooseCarType(form, "9.6米");
        chooseTomorrow(form);

        click(form, R.id.submitOrder);
        TestServer.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        MyOrderDetailModel.DataBean order = orderInfo(form,
                shadowOf(form).getNextStartedActivity().getStringExtra("orderNo"));
        // Mode 1 is stored as a multi-pickup order. The pickups keep the order in which they were
        // added.
        assertEquals("02.multitake", order.getSendType());
        assertEquals(2, order.getInits().size());
        assertEquals(1, order.getDests().size());
        MyOrderDetailModel.DataBean.InitsBean goods = order.getInits().get(0);
        assertEquals("三阳广场", goods.getInitAddr());
        assertEquals("周联系", goods.getInitContact());
        // The stamped paper receipt becomes flag Y, sign way 02.stamp and 2 copies, and the
        // collection becomes goods-payment code 01 with 500 as text.
        assertEquals("Y", goods.getReceiptFlag());
        assertEquals("02.stamp", goods.getSignWay());
        assertEquals(2, goods.getReceiptNum());
        assertEquals("01.goodspayment", goods.getAgentFeeType());
        assertEquals("500", goods.getAgentAmount());
        assertEquals(imageIds, goods.getImageIds());
        assertEquals("惠山万达广场", order.getInits().get(1).getInitAddr());
        assertEquals("孙仓库", order.getInits().get(1).getInitContact());
        // The pickup chosen with no receipt has flag N.
        assertEquals("N", order.getInits().get(1).getReceiptFlag());
    }

    /**
     * What the order form and its address forms refuse, each before it asks for a price or
     * submits; a company on credit may settle by agreement, and its order goes to my orders.
     */
    @Test
    public void formsRefuseWhatIsMissingAndAgreementOrdersGoToMyOrders() throws Exception {
        // A company account is used here: its form offers the agreement settlement that members do
        // not get.
        MainActivity main = home(company("六号物流13800000603", "13800000603", "pass6"));
        // The contact has only a landline number, so picking it for the delivery is refused.
        TestPhoneBook.install(person("7", "周联系", "0510 8888 6666"));
        click(main, R.id.carAllTakeClick);
        CarAllTakeActivity form = open(main, CarAllTakeActivity.class);
        chooseMode(0);
        // The car type, time and delivery rows all refuse to open before a pickup exists.
        for (int row : new int[]{R.id.carTypeLayout, R.id.orderTimeLayout, R.id.endAddressItem}) {
            click(form, row);
            assertToast("请先填写发货信息");
        }
        click(form, R.id.submitOrder);
        assertToast("请填写发货信息");
        // The failed submit started nothing.
        assertNull(shadowOf(form).peekNextStartedActivity());

        click(form, R.id.startAddressItem);
        AddStartAddressActivity start = open(form, AddStartAddressActivity.class);
        click(start, R.id.addressNameLayout);
        assertToast("请先选择城市");
        // Each refuses call expects that message until the field it names is filled, so these
        // lines trace the form's checking order.
        refuses(start, "请先选择城市");
        pickCity(start, "无锡市", "滨湖区");
        refuses(start, "请选择发货地址");
        searchPlace(start, "江南大学", "江南大学");
        refuses(start, "请填写发货人姓名");
        text(start, R.id.sendFromName, "吴发货");
        refuses(start, "请填写发货人手机号码");
        // A landline-style number is refused as a mobile.
        text(start, R.id.sendFromMobile, "0510-8888666");
        refuses(start, "请填写正确的手机号码");
        text(start, R.id.sendFromMobile, "13900006031");
        click(start, R.id.btnOk);
        back(form, start);

        // The submit checks below must not run before the pickup's channel is known.
        idleUntilSet(form, "channelNo");
        click(form, R.id.submitOrder);
        assertToast("请选择车型");
        chooseCarType(form, "2.7米");
        click(form, R.id.submitOrder);
        assertToast("请选择发货时间");
        chooseTomorrow(form);
        click(form, R.id.submitOrder);
        assertToast("请添加一个收货方");
        // Without a delivery the price shows only the placeholder.
        assertEquals("合计：--", ((TextView) form.findViewById(R.id.orderPriceText)).getText().toString());

        click(form, R.id.endAddressItem);
        AddEndAddressActivity end = open(form, AddEndAddressActivity.class);
        pickCity(end, "无锡市", "新吴区");
        searchPlace(end, "机场", "苏南硕放国际机场");
        click(end, R.id.selectPhonePeople);
        shadowOf(end).receiveResult(shadowOf(end).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // A contact with no valid mobile is refused with the selectValidPhone text and fills in
        // nothing.
        assertToast(end.getString(R.string.selectValidPhone));
        refuses(end, "请填写收货人姓名");
        text(end, R.id.sendToName, "郑收货");
        text(end, R.id.sendToMobile, "13900006032");
        refuses(end, "请填写物品描述");
        text(end, R.id.sendToDec, "纸箱");
        refuses(end, "请填写物品数量");
        text(end, R.id.sendToNum, "12");
        refuses(end, "请填写物品回单/收条");
        click(end, R.id.sendToSignforwayLayout);
        choosePopupMenu("纸质签字盖章回单");
        // A paper receipt needs a count. Switching to no receipt skips the count, and the next
        // check is collection.
        refuses(end, "请填写物品回单数量");
        click(end, R.id.sendToSignforwayLayout);
        choosePopupMenu("无需回单");
        refuses(end, "请填写代收款");
        click(end, R.id.agentFlagLayerLayout);
        choosePopupMenu("代收运费");
        // Collecting freight needs an amount.
        refuses(end, "请填写代收款金额");
        text(end, R.id.agentAmountforNum, "80");
        click(end, R.id.btnOk);
        back(form, end);
        TextView price = form.findViewById(R.id.orderPriceText);
        TestServer.idleUntil(() -> price.getText().toString().endsWith("元"));

        // The company's form shows the payment group, and choosing the agreement option settles
        // the order without payment.
        assertEquals(View.VISIBLE, form.findViewById(R.id.payGroup).getVisibility());
        click(form, R.id.radioProtocol);
        click(form, R.id.submitOrder);
        TestServer.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertToast("下单成功");
        // An agreement order goes to my orders instead of the payment screen.
        assertEquals(MyOrderListActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        MyOrderDetailModel.DataBean order = newestOrder(form);
        // The agreement settles as 02.nopay. The freight collection is stored as 02.carriage with
        // 80 as a number.
        assertEquals("02.nopay", order.getSettlementType());
        MyOrderDetailModel.DataBean.DestsBean dest = order.getDests().get(0);
        assertEquals("N", dest.getReceiptFlag());
        assertEquals("02.carriage", dest.getAgentFeeType());
        assertEquals(80, dest.getAgentAmount());
    }

    // ---- steps a user takes

    /** A pickup at Wuxi railway station. */
    private static void addPickup(CarAllTakeActivity form, String name, String mobile) throws Exception {
        // Every pickup made here is the same Wuxi station place, with only the contact changing.
        click(form, R.id.startAddressItem);
        AddStartAddressActivity start = open(form, AddStartAddressActivity.class);
        pickCity(start, "无锡市", "梁溪区");
        searchPlace(start, "火车站", "无锡火车站");
        text(start, R.id.sendFromName, name);
        text(start, R.id.sendFromMobile, mobile);
        click(start, R.id.btnOk);
        back(form, start);
    }

    /**
     * The row chooses whether this fills the first delivery or adds one. Each delivery gets a
     * signed paper receipt with 1 copy and no collection.
     */
    private static void addDelivery(CarAllTakeActivity form, int row, String place, String name, String mobile) throws Exception {
        click(form, row);
        AddEndAddressActivity end = open(form, AddEndAddressActivity.class);
        pickCity(end, "苏州市", "姑苏区");
        searchPlace(end, place, place);
        text(end, R.id.sendToName, name);
        text(end, R.id.sendToMobile, mobile);
        goods(end, "纸质签字回单", "无需代收款");
        text(end, R.id.sendToSignforNum, "1");
        click(end, R.id.btnOk);
        back(form, end);
    }

    /** Takes a goods photo with the camera app; the form uploads it and shows it after the upload tile. */
    private static void takePhoto(Activity form) throws Exception {
        RecyclerView photos = form.findViewById(R.id.recyclerView);
        layOut(photos);
        // Child 0 is the upload tile, and tapping it starts the camera app with an output Uri.
        photos.getChildAt(0).performClick();
        Intent camera = shadowOf(form).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the test image to cache/images under the Uri's last segment, the file the form
        // expects the camera to have filled.
        Files.write(new File(new File(form.getCacheDir(), "images"), output.getLastPathSegment()).toPath(), PNG);
        // No data Intent is returned, because the picture is already in the output file.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        // Two items means the upload tile plus the uploaded photo.
        TestServer.idleUntil(() -> photos.getAdapter().getItemCount() == 2);
    }

    /** The car type whose menu title holds that text; the menu opens once the pickup's channel is known. */
    private static void chooseCarType(CarAllTakeActivity form, String title) throws Exception {
        idleUntilSet(form, "channelNo");
        // Keeps the current popup, so the wait below ends only when a new menu has opened.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(form, R.id.carTypeLayout);
        TestServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        chooseInPopupWindow(title);
    }

    private static void saveAddress(Activity a, String type, String areaCode, String areaName, String addr,
                                    String contact, String mobile) {
        // Saves an address straight through the API, with the session taken from the stored login.
        UserAddressAddEditParameter p = new UserAddressAddEditParameter();
        p.setBasicStr(AndroidUtils.getBasicStr(a));
        p.setId("");
        p.setAddrType(type);
        // The city code is the area code's first four digits plus 00, for example 320206 becomes
        // 320200.
        p.setCityCode(areaCode.substring(0, 4) + "00");
        // The city name is always Wuxi, so only areas in that city fit here.
        p.setCityName("无锡市");
        p.setAreaCode(areaCode);
        p.setAreaName(areaName);
        p.setAddr(addr);
        p.setDetailedAddr("");
        p.setContact(contact);
        p.setMobile(mobile);
        p.setLat("31.6816");
        p.setLng("120.2907");
        p.setDefaultAddr("N");
        // toBlocking().first() waits for the single response and asserts that the server accepted
        // the save.
        assertTrue(AppClient.retrofit().create(ApiStores.class).userAddressEdit(p).toBlocking().first().isIsSuccess());
    }

    // ---- helpers

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /** Taps the row of a SimpleAdapter list whose tvCityName is that text. */
    private static void clickRow(ListView list, String text) {
        // SimpleAdapter items are maps, and the row whose tvCityName equals the text is tapped
        // with a freshly built view.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(((Map<?, ?>) list.getAdapter().getItem(i)).get("tvCityName"))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        // Fails the test when no row has that name.
        throw new AssertionError(text + " not listed");
    }

    private static void chooseMode(int which) {
        // The latest dialog is the mode chooser shown when the form opens, and the position chosen
        // is passed without a view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
    }

    private static void chooseInPopupWindow(String part) {
        ListView list = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The first item whose text contains the part is chosen, so part must be unique within
            // the menu.
            if (list.getAdapter().getItem(i).toString().contains(part)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(part + " not offered");
    }

    /** The party's newest order, as the server holds it. */
    private static MyOrderDetailModel.DataBean newestOrder(Activity a) throws Exception {
        // Asks for page 1 of the order list, 10 per page, and takes its first row as the newest
        // order; orderInfo then loads its details.
        MyOrderSearchRequest list = new MyOrderSearchRequest();
        list.setBasicStr(AndroidUtils.getBasicStr(a));
        list.setPage("1");
        list.setPageSize("10");
        return orderInfo(a, AppClient.retrofit().create(ApiStores.class).myOrderList(list).toBlocking().first()
                .getData().get(0).getOrderNo());
    }
}
