/*
 * Drives the library's views and utility classes through Robolectric, asserting what a caller can
 * observe: view text, visibility and child counts, click callbacks, countdown text as the main
 * looper's clock advances, dialog messages, stored rows and formatted strings. Each test builds
 * its own controls or utility objects. Only the activity from setUp is shared, and JUnit creates
 * it again before every test, so a test that finishes it leaves the others unaffected.
 */
package com.rennetix.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennetix.library.core.common.util.AuthUtil;
import com.rennetix.library.core.common.util.CountDownTimerUtils;
import com.rennetix.library.core.common.util.DialogUtils;
import com.rennetix.library.core.common.util.SqliteUtils;
import com.rennetix.library.core.common.util.TimeUtils;
import com.rennetix.library.core.common.util.VerifierUtils;
import com.rennetix.library.view.ExpandView;
import com.rennetix.library.view.ExpandViewV2;
import com.rennetix.library.view.GeneralTitleView;
import com.rennetix.library.view.HandleTitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The maker's library used as a caller would: its controls in an activity, its utilities directly. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Recreated before every test, so the title test finishing it changes nothing for later tests.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so views and dialogs built
        // on it behave as in a visible activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void titleViewsShowTitleAndBackAndTakeRightHandActions() {
        GeneralTitleView title = new GeneralTitleView(activity, null);
        title.setCenterTitle("我的订单");
        // Hiding back first lets the test check that false makes it visible again, and that hidden
        // means GONE rather than INVISIBLE.
        title.setBackDisable(true);
        assertEquals("我的订单", ((TextView) title.findViewById(R.id.tvTitleName)).getText().toString());
        View back = title.findViewById(R.id.ivBack);
        assertEquals(View.GONE, back.getVisibility());
        title.setBackDisable(false);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick(); // no listener: the back button finishes the activity
        assertTrue(activity.isFinishing());

        HandleTitleView handle = new HandleTitleView(activity, null);
        final List<String> clicks = new ArrayList<>();
        handle.setOnBackOnClickListener(v -> clicks.add("back"));
        handle.setOnSearchOnClickListener(v -> clicks.add("search"));
        handle.setOnSortOnClickListener(v -> clicks.add("sort"));
        // The order of the recorded names shows that each listener fires once, for its own view
        // only.
        handle.findViewById(R.id.ivBack).performClick();
        handle.getSearchImageView().performClick();
        handle.getSortImageView().performClick();
        assertEquals("[back, search, sort]", clicks.toString());

        handle.addChildHandleImageView(new ImageView(activity));
        handle.visibilityGeneralImageView();
        // The count of 3 is the built-in search and sort images plus the added one. Hiding the
        // general images leaves search INVISIBLE, so it keeps its place in the row.
        assertEquals(3, ((LinearLayout) handle.findViewById(R.id.llRightContainer)).getChildCount());
        assertEquals(View.INVISIBLE, handle.getSearchImageView().getVisibility());
    }

    @Test
    public void expandViewsOpenAndCloseTheirBody() {
        ExpandView expand = new ExpandView(activity);
        TextView body = new TextView(activity);
        expand.setTitle("货物信息");
        expand.setChildView(body);
        // The child starts collapsed, and each click on the title row toggles it, so the second
        // click returns it to GONE.
        assertEquals(View.GONE, body.getVisibility());
        View row = expand.findViewById(R.id.rlTitleContainer);
        row.performClick();
        assertEquals(View.VISIBLE, body.getVisibility());
        row.performClick();
        assertEquals(View.GONE, body.getVisibility());

        ExpandViewV2 card = new ExpandViewV2(activity);
        TextView cardBody = new TextView(activity);
        card.addBodyView(cardBody);
        assertEquals(View.GONE, cardBody.getVisibility());
        row = card.findViewById(R.id.rlTitleContainer);
        row.performClick();
        assertEquals(View.VISIBLE, cardBody.getVisibility());
        // In the V2 card the top divider follows the body and shows only while it is expanded.
        assertEquals(View.VISIBLE, card.findViewById(R.id.topLine).getVisibility());
        row.performClick();
        assertEquals(View.GONE, cardBody.getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.topLine).getVisibility());
    }

    @Test
    public void countDownCountsAButtonDownAndMarksItEnded() {
        Button button = new Button(activity);
        final boolean[] finished = {false};
        // 5000 ms in total, ticking every 1000 ms, with the button as the display.
        CountDownTimerUtils timer = new CountDownTimerUtils(5000, 1000, button);
        timer.setmCountDownTimerFinish(() -> finished[0] = true);
        timer.start();
        // idle() runs the first tick at once, so with 5000 ms left the text shows two-digit
        // seconds, 05.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05秒", button.getText().toString());
        // Advancing the paused clock 2 s leaves 3000 ms, shown as 03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("03秒", button.getText().toString());

        // Five more seconds runs past the end, which fires the finish callback and sets the ended
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(finished[0]);
        assertEquals("已结束", button.getText().toString());
        assertEquals("0", button.getError().toString());
        // Once finished, the remaining time reads 0.
        assertEquals(0, timer.getCurrentMillisUntilFinished());
        button.setTag("还剩%s"); // the last second of 500 ms ticks
        // The expected text shows the tag used as a pattern, with %s replaced by the padded
        // seconds. Here 500 ms is 0 whole seconds, giving 00.
        timer.onTick(500);
        assertEquals("还剩00秒", button.getText().toString());
    }

    @Test
    public void progressDialogShowsItsMessageOrTheDefault() {
        ProgressDialog dialog = DialogUtils.getInstance().createProgressDialog(activity, "提交中");
        // The dialog comes back already showing.
        assertTrue(dialog.isShowing());
        assertEquals("提交中", shadowOf(dialog).getMessage().toString());
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty message falls back to the default text. The dialog's context wraps this second
        // activity rather than the first.
        dialog = DialogUtils.getInstance().createProgressDialog(other, "", true);
        assertEquals("加载中...", shadowOf(dialog).getMessage().toString());
        assertSame(other, ((ContextWrapper) dialog.getContext()).getBaseContext());
    }

    @Test
    public void sqliteStoresAUserAndFindsItAgain() {
        SqliteUtils db = new SqliteUtils(activity);
        // A fresh database for the activity holds no user row.
        assertFalse(db.existsUser());
        ContentValues user = new ContentValues();
        user.put("username", "13800000001");
        user.put("password", "secret");
        user.put("autologon", 1);
        db.insert(user);
        // The lookup matches the stored username exactly, so a different number is not found.
        assertTrue(db.existsUser("13800000001"));
        assertFalse(db.existsUser("13800000002"));
        assertEquals("secret", db.getUserPassword());
        // Even with surrounding spaces the username still matches, and the stored password is
        // cleared to an empty string.
        db.updatePassword(" 13800000001 ");
        assertEquals("", db.getUserPassword());
    }

    @Test
    public void verifierTimeAndAuthGiveTheirResultsAndRefuseEmptyInput() {
        VerifierUtils verifier = VerifierUtils.getInstance();
        // The label is put before a non-null value. Null gives an empty string with no label.
        assertEquals("单号A1", verifier.verifierString("A1", "单号"));
        assertEquals("", verifier.verifierString(null, "单号"));
        assertEquals(Long.valueOf(7), verifier.verifierLong(7L));
        // A null Long becomes 0.
        assertEquals(Long.valueOf(0), verifier.verifierLong(null));

        Date date = TimeUtils.stringToDataTime("2016-05-01 08:30:15");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Parsing and the calendar both use the default time zone, so the hour of day is the one
        // written.
        assertEquals(8, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals("2016年05月01日 08时30分15秒", TimeUtils.dateTimeToString(date));
        // Text not in the expected pattern yields null instead of throwing.
        assertNull(TimeUtils.stringToDataTime("5月1日"));
        assertEquals("", TimeUtils.dateTimeToString(null));

        // The id and token are combined into a Basic authorization header value. An empty token
        // yields null instead.
        String header = AuthUtil.encodeAuthInfo(7L, "tok");
        assertEquals("Basic Nzp0b2s=", header);
        assertNull(AuthUtil.encodeAuthInfo(7L, ""));
    }
}
