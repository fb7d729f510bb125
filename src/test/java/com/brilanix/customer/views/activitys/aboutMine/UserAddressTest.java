/*
 * Drives the address book screen under Robolectric against the test server. Each test opens the
 * book on one tab, works its views and the intents it starts, then checks both the rendered rows
 * and what the server holds for that shipper. Child screens are never launched by the framework:
 * each is started by hand from the captured intent, it must finish, and only then is its result
 * handed back with receiveResult. The helpers add, pick, saved and row are shared by the tests;
 * saved reads the server directly and so does not depend on what the list shows.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import static com.brilanix.customer.TestUi.start;
import static com.brilanix.customer.TestUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.model.request.aboutMine.AddUserAddressRequest;
import com.brilanix.customer.model.request.aboutMine.UserAddressRequest;
import com.brilanix.customer.model.response.aboutMine.UserAddressResponse;
import com.brilanix.customer.views.activitys.aboutOrder.AddressSearchActivity;
import com.brilanix.customer.views.activitys.aboutOrder.AddressSearchActivity_;
import com.brilanix.customer.views.activitys.aboutOrder.CarLoadSendFromActivity;
import com.brilanix.customer.views.activitys.aboutOrder.CarLoadSendFromActivity_;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The address book's sender and receiver tabs: add, make default, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class UserAddressTest {

    @Test
    public void addressIsAddedMadeDefaultEditedAndDeleted() throws Exception {
        // Each test uses a different mobile, so the addresses it counts are that shipper's own and
        // not another test's.
        GenAShipper shipper = GenAShipper.member("13910000201");
        // Type "0" opens the book on the sender tab; the receiver test passes "1" and checks that
        // the pager lands on item 1.
        UserAddressActivity book = start(UserAddressActivity_.class,
                UserAddressActivity_.intent(RuntimeEnvironment.getApplication()).type("0").get());
        UserAddressListFrag senders = book.userAddressListFragFrom;

        add(book, "蠡园", "张一", "13911110001");
        // The count is awaited after each add so the second form starts only once the first row
        // exists, which keeps the row order checked below fixed.
        TestServer.idleUntil(() -> senders.adapter.getCount() == 1);
        add(book, "江南大学", "张二", "13911110002");
        TestServer.idleUntil(() -> senders.adapter.getCount() == 2);
        View first = row(senders, 0);
        View second = row(senders, 1);
        // Row views come from row(), which builds them fresh from the adapter, so they reflect the
        // adapter's data even before the list has laid them out.
        assertEquals("张一13911110001", text(first, R.id.tvNameAndMobile)); // the first added is the default
        assertEquals(View.VISIBLE, first.findViewById(R.id.showMoRen).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.shemoren).getVisibility());
        // The city cell joins the area name, the place title and its street detail as the picked
        // search result supplied them.
        assertEquals("滨湖区江南大学蠡湖大道1800号", text(second, R.id.tvCityName));

        // Making the second row the default moves it to the top, because the list puts the default
        // first; the wait therefore checks row 0's text and not only the count.
        second.findViewById(R.id.shemoren).performClick();
        TestServer.idleUntil(() -> senders.adapter.getCount() == 2
                && "张二13911110002".equals(text(row(senders, 0), R.id.tvNameAndMobile)));
        assertEquals(View.VISIBLE, row(senders, 0).findViewById(R.id.showMoRen).getVisibility());

        // edit the old default: the form opens filled, the change keeps its id
        int id = senders.adapter.getItem(1).getId();
        // The id is read before editing; after the edit the old default sits at row 1, and the
        // server record at index 1 must still carry that id, which shows the form updated the
        // address rather than adding one.
        row(senders, 1).findViewById(R.id.bianji).performClick();
        // The click only records the intent on the shadow; the form is started from it by hand.
        Intent toForm = shadowOf(book).getNextStartedActivity();
        CarLoadSendFromActivity form = start(CarLoadSendFromActivity_.class, toForm);
        assertEquals("蠡园", text(form, R.id.addressName));
        // In edit mode the form hides its saved-address shortcut.
        assertEquals(View.GONE, form.findViewById(R.id.UserAddressClick).getVisibility());
        ((TextView) form.findViewById(R.id.sendFromName)).setText("张一改");
        form.findViewById(R.id.btnOk).performClick();
        TestServer.idleUntil(form::isFinishing);
        // The form's result goes back to the book by hand, and the list refresh that follows is
        // what the next wait checks.
        shadowOf(book).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        TestServer.idleUntil(() -> senders.adapter.getCount() == 2
                && "张一改13911110001".equals(text(row(senders, 1), R.id.tvNameAndMobile)));
        // The server lists defaults first, like the screen, so index 1 is the edited address, now
        // flagged "N" because it lost the default.
        List<UserAddressResponse> saved = saved(shipper, "01.INIT_ADDR");
        assertEquals(2, saved.size());
        assertEquals(id, saved.get(1).getId());
        assertEquals("张一改", saved.get(1).getContact());
        assertEquals("N", saved.get(1).getDefaultAddress());

        // Deleting the non-default row leaves only the new default, both in the list and on the
        // server.
        row(senders, 1).findViewById(R.id.shanchu).performClick();
        TestServer.idleUntil(() -> senders.adapter.getCount() == 1);
        assertEquals(1, saved(shipper, "01.INIT_ADDR").size());
        assertEquals("张二", saved(shipper, "01.INIT_ADDR").get(0).getContact());
    }

    @Test
    public void receiverTabKeepsItsOwnAddressesAndTheFormRefusesIncompleteInput() throws Exception {
        GenAShipper shipper = GenAShipper.member("13910000202");
        UserAddressActivity book = start(UserAddressActivity_.class,
                UserAddressActivity_.intent(RuntimeEnvironment.getApplication()).type("1").get());
        // Type "1" selects the pager's second page, the receiver tab.
        assertEquals(1, book.pager.getCurrentItem());
        UserAddressListFrag receivers = book.userAddressListFragTo;

        // Draining the main looper first lets the work posted while the book started run before
        // the add action is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        book.toolbar.findViewById(R.id.action_add).performClick();
        Intent toForm = shadowOf(book).getNextStartedActivity();
        CarLoadSendFromActivity form = start(CarLoadSendFromActivity_.class, toForm);
        assertEquals("收货信息", text(form, R.id.tvTitle));
        ((TextView) form.findViewById(R.id.sendFromName)).setText("李收");
        ((TextView) form.findViewById(R.id.SendFromMobile)).setText("1391111");
        // With no place chosen, the form refuses on the address before it looks at the seven-digit
        // mobile.
        form.findViewById(R.id.btnOk).performClick();
        assertEquals("请选择发货地址", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.selectCity).performClick();
        // The city picker is a support AlertDialog; list row 1 is picked, and the next check
        // expects Suzhou there.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("苏州市", text(form, R.id.CityName));
        form.findViewById(R.id.addressName).performClick();
        // The keyword is searched within the chosen city, and the first result fills the address.
        pick(shadowOf(form).getNextStartedActivity(), form, "苏州站");
        form.findViewById(R.id.btnOk).performClick();
        // Seven digits fail the mobile check: the form stays open and nothing is stored under the
        // receiver type.
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(saved(shipper, "02.DEST_ADDR").isEmpty());

        ((TextView) form.findViewById(R.id.SendFromMobile)).setText("13911110003");
        form.findViewById(R.id.btnOk).performClick();
        TestServer.idleUntil(form::isFinishing);
        shadowOf(book).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        TestServer.idleUntil(() -> receivers.adapter.getCount() == 1);
        // The city cell shows the area, the title and the street of the picked station.
        assertEquals("姑苏区苏州站苏站路27号", text(row(receivers, 0), R.id.tvCityName));
        UserAddressResponse stored = saved(shipper, "02.DEST_ADDR").get(0);
        assertEquals("320500", stored.getCityCode());
        // As on the sender tab, the first address added under a type becomes its default.
        assertEquals("Y", stored.getDefaultAddress());
        // The sender tab and the sender type stay empty, so the two tabs keep separate address
        // lists.
        assertEquals(0, book.userAddressListFragFrom.adapter.getCount());
        assertTrue(saved(shipper, "01.INIT_ADDR").isEmpty());
    }

    @Test
    public void listPagesByFive() throws Exception {
        GenAShipper shipper = GenAShipper.member("13910000203");
        // Six sender addresses are added straight through the REST client, one more than a page
        // holds, all sent with default flag "N".
        for (int i = 1; i <= 6; i++) {
            AddUserAddressRequest q = new AddUserAddressRequest();
            q.setBasicStr(shipper.basicStr);
            q.setId("");
            q.setType("01.INIT_ADDR");
            q.setDefaultFlag("N");
            q.setCityCode("320200");
            q.setCityName("无锡市");
            q.setAreaCode("320211");
            q.setAreaName("滨湖区");
            q.setAddress("地址" + i);
            q.setDetailedAddress("");
            q.setPoiId("");
            q.setContact("联系人" + i);
            // The phone number ends in the loop index, so each row is distinct.
            q.setTel("1391111000" + i);
            q.setLng("120.26");
            q.setLat("31.54");
            GenAShipper.ok(GenAShipper.net().addUserAddress(q));
        }
        UserAddressActivity book = start(UserAddressActivity_.class,
                UserAddressActivity_.intent(RuntimeEnvironment.getApplication()).type("0").get());
        UserAddressListFrag senders = book.userAddressListFragFrom;
        TestServer.idleUntil(() -> senders.adapter.getCount() == 5);
        // Worked order for page one: the default 地址1, then the newest first, 地址6 down to 地址3; 地址2
        // falls to page two.
        assertEquals("地址1", senders.adapter.getItem(0).getAddress()); // the default, then the newest
        assertEquals("地址6", senders.adapter.getItem(1).getAddress());
        // The pull with false loads the next page, which appends the one remaining address at
        // index 5.
        GenAShipper.pull(senders.mPullRefreshListView, false);
        TestServer.idleUntil(() -> senders.adapter.getCount() == 6);
        assertEquals("地址2", senders.adapter.getItem(5).getAddress());
    }

    /** The toolbar's add action, the form in edit mode, an address searched and picked, name and mobile. */
    static void add(UserAddressActivity book, String place, String name, String mobile) throws Exception {
        // The main looper is drained so the previous add's result has been handled before this add
        // action is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        book.toolbar.findViewById(R.id.action_add).performClick();
        Intent toForm = shadowOf(book).getNextStartedActivity();
        CarLoadSendFromActivity form = start(CarLoadSendFromActivity_.class, toForm);
        form.findViewById(R.id.addressName).performClick();
        pick(shadowOf(form).getNextStartedActivity(), form, place);
        ((TextView) form.findViewById(R.id.sendFromName)).setText(name);
        ((TextView) form.findViewById(R.id.SendFromMobile)).setText(mobile);
        form.findViewById(R.id.btnOk).performClick();
        // The form finishes itself once its save is done; its result code and intent are read only
        // after that.
        TestServer.idleUntil(form::isFinishing);
        shadowOf(book).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /** In the address search the form opened: the first place found for the keyword, back to the form. */
    static void pick(Intent toSearch, Activity form, String keyword) throws Exception {
        AddressSearchActivity search = start(AddressSearchActivity_.class, toSearch);
        GenAShipper.typeAndTapRow(search, keyword, 0);
        // The search result goes to the form, which started the search, and not to the address
        // book.
        shadowOf(form).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /**
     * Reads one type's saved addresses from the server, page 1 with 50 per page, which covers
     * every address these tests create; wrapping the result in a new ArrayList gives callers a
     * list they can index.
     */
    static List<UserAddressResponse> saved(GenAShipper shipper, String type) {
        UserAddressRequest q = new UserAddressRequest();
        q.setBasicStr(shipper.basicStr);
        q.setAddressType(type);
        q.setPage("1");
        q.setPageSize("50");
        return new ArrayList<>(GenAShipper.ok(GenAShipper.net().getUserAddress(q)));
    }

    static View row(UserAddressListFrag list, int position) {
        // Passing no recycled view makes the adapter inflate a new row bound to its current item
        // at that position.
        return list.adapter.getView(position, null, list.mPullRefreshListView);
    }
}
