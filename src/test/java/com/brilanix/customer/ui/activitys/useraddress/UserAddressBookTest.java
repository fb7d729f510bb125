/*
 * Walks the address book screens against the test server. These are a tabbed book with one
 * UserAddressFragment per address type, the add/edit form it opens from its menu and rows, and the
 * local list of saved forms. The first test adds an address to the first type, makes it default,
 * edits its contact, deletes it, and checks that the local list kept both forms. The second checks
 * the form's field checks and their order, and contact picking from TestPhoneBook. It also checks
 * a save refused because the address was deleted through the API while the form was open.
 */
package com.brilanix.customer.ui.activitys.useraddress;

import static com.brilanix.customer.TestPhoneBook.person;
import static com.brilanix.customer.TestShipper.open;
import static com.brilanix.customer.TestUi.click;
import static com.brilanix.customer.TestUi.find;
import static com.brilanix.customer.TestUi.pickCity;
import static com.brilanix.customer.TestUi.searchPlace;
import static com.brilanix.customer.TestUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brilanix.customer.R;
import com.brilanix.customer.TestPhoneBook;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.TestShipper;
import com.brilanix.customer.mvp.useraddress.UserAddressModel;
import com.brilanix.customer.parameter.UserAddressDeleteParameter;
import com.brilanix.customer.parameter.UserAddressRequest;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.AppConstants;
import com.brilanix.customer.utils.retrofit.ApiStores;
import com.brilanix.customer.utils.retrofit.AppClient;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Address book: add, make default, edit, delete; the local list of saved addresses. */
@RunWith(RobolectricTestRunner.class)
public class UserAddressBookTest {

    @Test
    public void addressIsAddedMadeDefaultEditedDeletedAndKeptLocally() throws Exception {
        TestShipper.member("13800070031", "pass731");
        UserAddressActivity book = (UserAddressActivity) open(R.id.myAddressClick);
        // The tab's list is taken before adding, so the test already holds the view that the add
        // event reloads.
        RecyclerView rows = tab(book, AppConstants.ADDR_TYPE[0]);

        shadowOf(book).clickMenuItem(R.id.action_add_address);
        Intent toAdd = shadowOf(book).getNextStartedActivity();
        // The add menu passes the current tab's address type to the form.
        assertEquals(AppConstants.ADDR_TYPE[0], toAdd.getStringExtra("AddressType"));
        UserAddressAddEditActivity add = Robolectric.buildActivity(UserAddressAddEditActivity.class, toAdd).setup().get();
        // pickCity sets city and district. The place picked by searchPlace fills both the place
        // name and the detail address.
        pickCity(add, "苏州市", "姑苏区");
        assertEquals("苏州市 姑苏区", text(add, R.id.cityName));
        searchPlace(add, "拙政园", "拙政园");
        assertEquals("拙政园", text(add, R.id.addressName));
        assertEquals("东北街178号", text(add, R.id.detailAddressName));
        text(add, R.id.sendFromName, "张三");
        text(add, R.id.sendFromMobile, "13800070032");
        click(add, R.id.btnOk);
        TestServer.idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The add event reloads the tab.
        TestServer.idleUntil(() -> rows.getChildCount() == 1);
        // The row joins district, place name and detail address with no separator. A new address
        // is not the default, so its default marker is hidden.
        assertEquals("姑苏区拙政园东北街178号", text(rows.getChildAt(0), R.id.tvCityName));
        assertEquals("张三 13800070032", text(rows.getChildAt(0), R.id.tvNameAndMobile));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.showMoRen).getVisibility());

        // Setting the default swaps the row's views: showMoRen appears and the shemoren button is
        // hidden.
        click(rows.getChildAt(0).findViewById(R.id.shemoren));
        TestServer.idleUntil(() -> rows.getChildAt(0).findViewById(R.id.showMoRen).getVisibility() == View.VISIBLE);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.shemoren).getVisibility());

        click(rows.getChildAt(0).findViewById(R.id.bianji));
        UserAddressAddEditActivity edit = Robolectric.buildActivity(UserAddressAddEditActivity.class,
                shadowOf(book).getNextStartedActivity()).setup().get();
        // The edit form opens with the saved city and contact already filled in.
        assertEquals("地址修改", text(edit, R.id.tvTitle));
        assertEquals("苏州市 姑苏区", text(edit, R.id.cityName));
        assertEquals("张三", text(edit, R.id.sendFromName));
        text(edit, R.id.sendFromName, "李四");
        click(edit, R.id.btnOk);
        TestServer.idleUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        TestServer.idleUntil(() -> text(rows.getChildAt(0), R.id.tvNameAndMobile).equals("李四 13800070032"));
        // Editing keeps the default flag. The API copy confirms it, together with the area code
        // stored for the picked district.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.showMoRen).getVisibility());
        UserAddressModel.DataBean held = saved(book, AppConstants.ADDR_TYPE[0]).get(0);
        assertEquals("Y", held.getDefaultAddr());
        assertEquals("320508", held.getAreaCode());

        click(rows.getChildAt(0).findViewById(R.id.shanchu));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows.getChildCount());
        // The server copy is gone too, not only the row.
        assertTrue(saved(book, AppConstants.ADDR_TYPE[0]).isEmpty());

        // Each saved form went to the local list too.
        UserAddressLocalListActivity local = Robolectric.buildActivity(UserAddressLocalListActivity.class).setup().get();
        // There is one local row per save, so the edit appended a second entry rather than
        // replacing the first. The address text joins city, district and place with spaces.
        RecyclerView localRows = local.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> localRows.getChildCount() == 2);
        assertEquals("苏州市 姑苏区 拙政园", text(localRows.getChildAt(0), R.id.addressMsg));
        assertEquals("张三 13800070032", text(localRows.getChildAt(0), R.id.contactMsg));
        assertEquals("李四 13800070032", text(localRows.getChildAt(1), R.id.contactMsg));
    }

    @Test
    public void formChecksItsFieldsTakesAContactAndReportsAnAddressGoneMeanwhile() throws Exception {
        // Three contacts: a mobile written with spaces, a number too short to be a mobile, and one
        // with no number.
        TestPhoneBook.install(person("1", "王五", "138 0007 0034"), person("2", "赵六", "12345"), person("3", "钱七"));
        TestShipper.member("13800070033", "pass733");
        UserAddressActivity book = (UserAddressActivity) open(R.id.myAddressClick);
        RecyclerView rows = tab(book, AppConstants.ADDR_TYPE[1]);
        // The tab's list is found before the destination tab is clicked, so the menu add then
        // carries the second address type.
        click(book, R.id.destAddressTab);
        shadowOf(book).clickMenuItem(R.id.action_add_address);
        Intent toAdd = shadowOf(book).getNextStartedActivity();
        assertEquals(AppConstants.ADDR_TYPE[1], toAdd.getStringExtra("AddressType"));
        UserAddressAddEditActivity add = Robolectric.buildActivity(UserAddressAddEditActivity.class, toAdd).setup().get();

        // Choosing a place before a city is refused with a toast, and nothing is started.
        click(add, R.id.addressNameLayout);
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());
        pickCity(add, "苏州市", "吴中区");
        click(add, R.id.userAddressClick);
        // The saved-address picker is opened with the form's own address type.
        assertEquals(AppConstants.ADDR_TYPE[1], shadowOf(add).getNextStartedActivity().getStringExtra("AddressType"));
        // Saving checks the place first and the contact name after, so the messages arrive in that
        // order.
        click(add, R.id.btnOk);
        assertEquals("请选择发货地址", ShadowToast.getTextOfLatestToast());
        searchPlace(add, "石湖", "石湖景区");
        click(add, R.id.btnOk);
        assertEquals("请填写发货人姓名", ShadowToast.getTextOfLatestToast());

        // A contact with no number, or whose number is no mobile, is refused; one written with
        // spaces is taken.
        pickContact(add, 3);
        assertEquals(add.getString(R.string.selectValidPhone), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        pickContact(add, 2);
        assertEquals(add.getString(R.string.selectValidPhone), ShadowToast.getTextOfLatestToast());
        // A refused contact fills nothing into the form.
        assertEquals("", text(add, R.id.sendFromName));
        pickContact(add, 1);
        assertEquals("王五", text(add, R.id.sendFromName));
        // The accepted contact's number is stored with its spaces removed.
        assertEquals("13800070034", text(add, R.id.sendFromMobile));
        text(add, R.id.sendFromMobile, "1380007");
        click(add, R.id.btnOk);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        text(add, R.id.sendFromMobile, "13800070034");
        click(add, R.id.btnOk);
        TestServer.idleUntil(add::isFinishing);
        TestServer.idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("王五 13800070034", text(rows.getChildAt(0), R.id.tvNameAndMobile));
        // The address was saved only under the second type; the first type's list on the server
        // stays empty.
        assertTrue(saved(book, AppConstants.ADDR_TYPE[0]).isEmpty());

        // Deleted elsewhere while its form is open: saving it is refused and the form stays.
        click(rows.getChildAt(0).findViewById(R.id.bianji));
        UserAddressAddEditActivity edit = Robolectric.buildActivity(UserAddressAddEditActivity.class,
                shadowOf(book).getNextStartedActivity()).setup().get();
        // The delete goes straight through the API with the book's session string and the id read
        // back from the server, leaving the open form stale.
        UserAddressDeleteParameter delete = new UserAddressDeleteParameter();
        delete.setBasicStr(AndroidUtils.getBasicStr(book));
        delete.setAddrId("" + saved(book, AppConstants.ADDR_TYPE[1]).get(0).getId());
        assertTrue(AppClient.retrofit().create(ApiStores.class).userAddressDelete(delete).toBlocking().first().isIsSuccess());
        click(edit, R.id.btnOk);
        TestServer.idleUntil(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        // Pulling the tab then shows it empty.
        fragment(book, AppConstants.ADDR_TYPE[1]).onRefresh();
        // onRefresh reloads the tab from the server, which no longer has the address.
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows.getChildCount());
    }

    /** Picks the contact of this id from the phone book as the contacts app hands it back. */
    private static void pickContact(Activity form, int id) {
        click(form, R.id.selectPhonePeople);
        // The test checks that the form asks for a contact with ACTION_PICK on the contacts URI.
        // It then hands back that URI with the id appended, as the contacts app would.
        Intent pick = shadowOf(form).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "" + id)));
        // Idling runs the form's result handling, so its toast or filled fields are in place when
        // the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the book's tab of this address type. */
    private static RecyclerView tab(UserAddressActivity book, String addressType) {
        // find searches the fragment's view tree for its RecyclerView.
        return find(fragment(book, addressType).getView(), RecyclerView.class);
    }

    private static UserAddressFragment fragment(UserAddressActivity book, String addressType) {
        // Idling first lets pending fragment transactions finish, so each tab's fragment is in the
        // manager.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : book.getSupportFragmentManager().getFragments()) {
            // A tab is matched by the address type in its arguments. No match fails the test with
            // AssertionError.
            if (addressType.equals(f.getArguments().getString(AppConstants.ADDRESS_TYPE))) {
                return (UserAddressFragment) f;
            }
        }
        throw new AssertionError("no tab " + addressType);
    }

    private static List<UserAddressModel.DataBean> saved(Activity a, String addressType) {
        UserAddressRequest p = new UserAddressRequest();
        p.setBasicStr(AndroidUtils.getBasicStr(a));
        p.setAddrType(addressType);
        // Only the first page of ten addresses is fetched, which is enough for the one address
        // these tests ever save.
        p.setPage("1");
        p.setPageSize("10");
        return AppClient.retrofit().create(ApiStores.class).userAddress(p).toBlocking().first().getData();
    }
}
