/*
 * Walks the app's first launch from the guide pages through login to the home screen, and checks
 * that the login form refuses empty fields without sending anything. Each test builds real
 * activities under Robolectric and hands each started Intent to the next activity by hand. It
 * reads results from the shadows of the activities, the main looper's toasts and the stored
 * session. The login itself runs against the test server, so the test waits on it with
 * TestServer.idleUntil instead of a single idle.
 */
package com.brilanix.customer.ui.activitys.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.TestShipper;
import com.brilanix.customer.ui.activitys.main.MainActivity;
import com.brilanix.customer.ui.activitys.other.GuideActivity;
import com.brilanix.customer.utils.AndroidUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Generation B start: guide -> login -> home, and the login form's empty-field check. */
@RunWith(RobolectricTestRunner.class)
public class GuideAndLoginTest {

    @Test
    public void lastGuidePageOpensLoginAndMemberLandsOnMain() throws Exception {
        // The account is registered before the guide opens, so the login at the end of this test
        // can succeed.
        String mobile = "13800000011";
        TestShipper.registerMember(mobile, "pass11");

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.mViewPager);
        // A click on the first page must start nothing; only the last page leads on, and the
        // assertNull below checks that.
        currentPage(pager).performClick();
        assertNull(shadowOf(guide).getNextStartedActivity());
        // Jumping without smooth scrolling puts the pager straight on the last page; the idle that
        // follows lets the layout settle so that currentPage finds the child at the new scroll
        // offset.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        currentPage(pager).performClick();
        Intent toLogin = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // Only create() is called here. A guide built after the first pass goes straight to login
        // and finishes before it shows any page.
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).create().get();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());

        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.mobileNum)).setText(mobile);
        ((EditText) login.findViewById(R.id.passWord)).setText("pass11");
        // The login answer arrives asynchronously. peekNextStartedActivity leaves the Intent
        // queued, so getNextStartedActivity on the next line still returns it.
        login.findViewById(R.id.btnLogin).performClick();
        TestServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent toMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // A successful login stores a non-empty session string and the user info, and the info
        // holds the mobile that logged in.
        assertFalse(AndroidUtils.getBasicStr(login).isEmpty());
        assertEquals(mobile, AndroidUtils.getUserInfo(login).getData().getContactMobile());

        Activity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // The whole-vehicle order entry is visible once the home screen is set up from the Intent
        // that the login started.
        assertEquals(View.VISIBLE, main.findViewById(R.id.carAllTakeClick).getVisibility());
    }

    @Test
    public void emptyFieldShowsItsHintAndSendsNothing() {
        // The form is left empty, so the first click fails on the mobile field.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobileNum = login.findViewById(R.id.mobileNum);
        EditText passWord = login.findViewById(R.id.passWord);

        login.findViewById(R.id.btnLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast text must equal the field's own hint. The mobile is checked first, and the
        // password is checked only once a mobile is filled in.
        assertEquals(mobileNum.getHint().toString(), ShadowToast.getTextOfLatestToast());

        mobileNum.setText("13800000012");
        login.findViewById(R.id.btnLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(passWord.getHint().toString(), ShadowToast.getTextOfLatestToast());

        // A request would first show the login presenter's progress dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // No screen was started either, so neither click got past the form's checks.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** The page the pager shows: the child laid out where the pager has scrolled to. */
    private static View currentPage(ViewPager pager) {
        // Finds the page by where the pager has scrolled. For pager width W, page n is laid out at
        // left n·W and the pager sits at scrollX n·W, so the matching child is the shown page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        // Reached when no child lines up with scrollX, for example before the first layout.
        throw new AssertionError("no page shown");
    }
}
