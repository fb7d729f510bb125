package com.brilanix.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brilanix.customer.ui.activitys.account.LoginActivity;
import com.brilanix.customer.ui.activitys.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The user's taps and typing on gen B's screens, and its login. */
public final class TestUi {
    private TestUi() {
    }

    /**
     * A tap: ButterKnife's click listeners ignore a second click until the main looper has run
     * (its debounce), as between a user's taps.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps and waits for the toast that tells the outcome; returns its text. */
    public static String toastAfterClick(View view) throws Exception {
        ShadowToast.reset();
        click(view);
        TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types into the EditText of that id. */
    public static void text(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in through LoginActivity as the user does; returns the intent it opens the home with. */
    public static Intent logIn(String userName, String password, boolean company) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(company ? R.id.companyButton : R.id.personButton));
        text(login, R.id.mobileNum, userName);
        text(login, R.id.passWord, password);
        ShadowToast.reset();
        click(login.findViewById(R.id.btnLogin));
        TestServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        Intent toMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        return toMain;
    }
}
