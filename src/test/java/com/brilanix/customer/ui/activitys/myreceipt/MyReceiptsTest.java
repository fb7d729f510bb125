/*
 * Drives the receipt screens under Robolectric: each test creates a member, places orders through
 * TestShipper, opens the receipt list from R.id.myReceiptLayer, and follows a row into
 * MyReceiptDetailActivity. Outcomes are checked twice: on screen, and on the server through info,
 * which calls receiptInfo with the current basicStr. pickResult and popupList drive the pass/fail
 * menu by finding the newest window's ListView through WindowManagerGlobal, not through the
 * activity's own views. Each test uses its own mobile number, so their orders and receipts do not
 * mix.
 */
package com.brilanix.customer.ui.activitys.myreceipt;

import static com.brilanix.customer.TestShipper.open;
import static com.brilanix.customer.TestShipper.recycler;
import static com.brilanix.customer.TestUi.find;
import static com.brilanix.customer.TestUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.TestShipper;
import com.brilanix.customer.TestUi;
import com.brilanix.customer.model.request.aboutMine.LoginOutRequest;
import com.brilanix.customer.mvp.model.ReceiptInfoModel;
import com.brilanix.customer.parameter.ReceiptInfoParameter;
import com.brilanix.customer.ui.activitys.aboutmine.PhotoViewActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.AppConstants;
import com.brilanix.customer.utils.retrofit.ApiStores;
import com.brilanix.customer.utils.retrofit.AppClient;
import com.brilanix.customer.views.activitys.aboutMine.GenAShipper;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Receipts: list, detail with the goods pictures, sign pass or fail. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiptsTest {

    /**
     * One order is placed with one uploaded picture and "2" as its last argument, and the detail
     * screen is expected to show exactly one image and a requirement line of 2张.
     */
    @Test
    public void receiptIsShownSignedPassedAndLeavesThePendingRows() throws Exception {
        TestShipper.member("13800070011", "pass711");
        Context app = RuntimeEnvironment.getApplication();
        String imageId = TestShipper.uploadPicture(app);
        TestShipper.place(app, AppConstants.ORDER_PAY_TYPE[0], "2", imageId);

        MyReceiptListActivity list = (MyReceiptListActivity) open(R.id.myReceiptLayer);
        assertEquals("我的回单", text(list, R.id.tvTitle));
        RecyclerView rows = recycler(list);
        // Rows are bound only after the list request returns, so row 0 is read once exactly one
        // child is laid out.
        TestServer.idleUntil(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        String receiptNo = text(row, R.id.receiptNo);
        assertEquals("待确认", text(row, R.id.receiptStatus));
        assertEquals("家具", text(row, R.id.descr));
        // A pending receipt shows its sure button; after confirmation the same button is expected
        // to be GONE.
        assertEquals(View.VISIBLE, row.findViewById(R.id.sure).getVisibility());

        row.findViewById(R.id.sure).performClick();
        // Robolectric records the started intent instead of launching it, so the detail activity
        // is built here from that intent, which carries the row's number as the receiptNo extra.
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(receiptNo, toDetail.getStringExtra("receiptNo"));
        MyReceiptDetailActivity detail = Robolectric.buildActivity(MyReceiptDetailActivity.class, toDetail).setup().get();
        RecyclerView images = detail.findViewById(R.id.recyclerView);
        // One child is expected because exactly one picture was uploaded for this order.
        TestServer.idleUntil(() -> images.getChildCount() == 1);
        assertEquals("收货人：收货人", text(detail, R.id.destContact));
        assertEquals("货物名称：家具", text(detail, R.id.name));
        assertEquals("件数：5件", text(detail, R.id.receiptNum));
        assertEquals("回单要求：2张 签字", text(detail, R.id.receiptAsk));
        images.getChildAt(0).performClick();
        Intent toPhoto = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), toPhoto.getComponent().getClassName());
        // Tapping a picture hands PhotoViewActivity the list of image ids, here only the id
        // returned by uploadPicture.
        assertEquals(Collections.singletonList(imageId), toPhoto.getSerializableExtra("imageIdList"));

        pickResult(detail, "通过");
        assertEquals("确认结果：通过", text(detail, R.id.resultText));
        detail.findViewById(R.id.btnOk).performClick();
        // The screen finishes only after the server accepts the result, so the toast is read after
        // that.
        TestServer.idleUntil(detail::isFinishing);
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());

        // MyReceiptListEvent reloads the list: the receipt no longer waits for confirmation.
        TestServer.idleUntil(() -> "已通过".equals(text(rows.getChildAt(0), R.id.receiptStatus)));
        // The row and the server's own record must agree: the sure button is GONE and receiptInfo
        // reports 已通过.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.sure).getVisibility());
        assertEquals("已通过", info(app, receiptNo).getReceiptStatus());
    }

    /**
     * Two detail screens are opened on the same pending receipt before either confirms, so the
     * second holds a state the server changes underneath it.
     */
    @Test
    public void refusalNeedsRemarksAndASignedReceiptIsNotSignedAgain() throws Exception {
        TestShipper.member("13800070012", "pass712");
        Context app = RuntimeEnvironment.getApplication();
        TestShipper.place(app, AppConstants.ORDER_PAY_TYPE[0], "1");
        MyReceiptListActivity list = (MyReceiptListActivity) open(R.id.myReceiptLayer);
        RecyclerView rows = recycler(list);
        TestServer.idleUntil(() -> rows.getChildCount() == 1);
        String receiptNo = text(rows.getChildAt(0), R.id.receiptNo);
        MyReceiptDetailActivity refusing = openDetail(list, rows);
        MyReceiptDetailActivity stale = openDetail(list, rows);

        pickResult(refusing, "不通过");
        refusing.findViewById(R.id.btnOk).performClick();
        // A refusal with empty remarks is rejected with a toast and the screen stays open, so
        // remarks can be typed and the same button pressed again.
        TestServer.idleUntil(() -> "请填写不通过的原因".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refusing.isFinishing());
        ((EditText) refusing.findViewById(R.id.remarks)).setText("缺少签字");
        // Pending main-thread work from setText runs before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        refusing.findViewById(R.id.btnOk).performClick();
        TestServer.idleUntil(refusing::isFinishing);
        TestServer.idleUntil(() -> "未通过".equals(text(rows.getChildAt(0), R.id.receiptStatus)));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.sure).getVisibility());

        // The other screen still offers the receipt; its pass is refused.
        shadowOf(Looper.getMainLooper()).idle();
        // The server answers the already-confirmed toast; the stored record below keeps the
        // refusal and its remarks rather than taking this pass.
        stale.findViewById(R.id.btnOk).performClick();
        TestServer.idleUntil(() -> "该回单已确认".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());
        ReceiptInfoModel.DataBean held = info(app, receiptNo);
        assertEquals("未通过", held.getReceiptStatus());
        assertEquals("缺少签字", held.getRemarks());
    }

    /**
     * Eleven orders fill the first page with 10 rows and leave one row for page 2.
     */
    @Test
    public void aLoadMoreTheServerRefusesAsksForThatPageAgain() throws Exception {
        TestShipper.member("13800070013", "pass713");
        Context app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 11; i++) {
            TestShipper.place(app, AppConstants.ORDER_PAY_TYPE[0], "1");
        }
        MyReceiptListActivity list = (MyReceiptListActivity) open(R.id.myReceiptLayer);
        RecyclerView.Adapter<?> rows = recycler(list).getAdapter();
        TestServer.idleUntil(() -> rows.getItemCount() == 10);

        // The session ends on the server: page 2 is refused, and asked for again after a new login.
        LoginOutRequest out = new LoginOutRequest();
        // Logging out through the network API ends the server session while the app still holds
        // the old basicStr, so the next page request is refused.
        out.setBasicStr(AndroidUtils.getBasicStr(app));
        GenAShipper.net().userLoginOut(out);
        // onLoadMore is called directly, as a scroll to the end would.
        list.onLoadMore();
        TestServer.idleUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After a fresh login a second onLoadMore must ask for page 2 again: the count reaches 11
        // only if the refused page is not skipped.
        TestUi.logIn("13800070013", "pass713", false);
        list.onLoadMore();
        TestServer.idleUntil(() -> rows.getItemCount() == 11);
    }

    /**
     * Idles first so any rebound row is in place before its sure button is clicked, then waits
     * until receiptNum starts with 件数：, a sign the detail request has been answered.
     */
    private static MyReceiptDetailActivity openDetail(MyReceiptListActivity list, RecyclerView rows) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(0).findViewById(R.id.sure).performClick();
        MyReceiptDetailActivity detail = Robolectric.buildActivity(MyReceiptDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TestServer.idleUntil(() -> text(detail, R.id.receiptNum).startsWith("件数："));
        return detail;
    }

    /** Opens the result menu and taps the item with this title. */
    private static void pickResult(MyReceiptDetailActivity detail, String title) {
        // The click opens the popup; idling lets the window be added before popupList looks for
        // it.
        detail.findViewById(R.id.resultLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = popupList();
        for (int i = 0; i < items.getCount(); i++) {
            // Items are matched by toString, so title must equal the menu text exactly;
            // performItemClick fires the list's item listener as a tap would.
            if (title.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(items.getChildAt(i), i, items.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when the menu has no item with this title.
        throw new AssertionError("no item " + title);
    }

    /** The list of the popup window shown last. */
    private static ListView popupList() {
        // WindowManagerGlobal's mViews holds the root view of each added window; scanning from the
        // end prefers windows added later, so the popup just shown is found before the activity's
        // own window.
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(MyReceiptsTest.class.getClassLoader(), "android.view.WindowManagerGlobal"),
                "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        for (int i = views.size() - 1; i >= 0; i--) {
            ListView list = find(views.get(i), ListView.class);
            if (list != null) {
                return list;
            }
        }
        throw new AssertionError("no popup shown");
    }

    /**
     * Asks the server directly with the session's basicStr, bypassing the screens;
     * toBlocking().first() waits for the reply so assertions see the stored state.
     */
    private static ReceiptInfoModel.DataBean info(Context c, String receiptNo) {
        ReceiptInfoParameter p = new ReceiptInfoParameter();
        p.setBasicStr(AndroidUtils.getBasicStr(c));
        p.setReceiptNo(receiptNo);
        return AppClient.retrofit().create(ApiStores.class).receiptInfo(p).toBlocking().first().getData();
    }
}
