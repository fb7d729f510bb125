package com.brilanix.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brilanix.customer.ui.activitys.account.LoginActivity;
import com.brilanix.customer.ui.activitys.caralltake.SelectTimeActivity;
import com.brilanix.customer.ui.activitys.main.MainActivity;
import com.brilanix.customer.ui.activitys.useraddress.AddressSearchActivity;
import com.brilanix.customer.ui.activitys.useraddress.SelectAddressActivity;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The user's taps and typing on the app's screens and what the screens show; gen B's login, and the
 * steps of gen B's order and address forms (a city, a place, the goods, the pickup time).
 */
public final class TestUi {
    private TestUi() {
    }

    /**
     * A tap: ButterKnife's click listeners ignore a second click until the main looper has run
     * (its debounce), as between a user's taps.
     */
    public static void click(View view) {
        view.performClick();
        // Also runs whatever the tap posted to the main looper before the caller looks at the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the view of that id. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps and waits for the toast that tells the outcome; returns its text. */
    public static String toastAfterClick(View view) throws Exception {
        // Cleared so that a toast from an earlier step cannot end the wait at once.
        ShadowToast.reset();
        click(view);
        TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    public static void assertToast(String text) {
        // Compares without waiting, so it only works for toasts already shown.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Types into the EditText of that id. */
    public static void text(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of the TextView id on the screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the TextView id inside the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Starts the screen with that intent, as far as it is shown. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume, so the screen is in its shown state when returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the last started intent opens; it must be of that class. */
    public static <T extends Activity> T open(Activity from, Class<T> cls) {
        // This consumes the intent: a second call sees the next started one, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Hands the finished child's result back to the screen that started it. */
    public static void back(Activity from, Activity child) {
        // The child must have called finish. Its own starting intent is what ties the result to
        // the parent's request.
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The first view of that class in the tree of v (v itself included). */
    public static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        // Searches depth first with children in order, and returns the first match or null when
        // there is none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lays the view out on a 480 x 1600 screen, so that a list has its rows. */
    public static void layOut(View v) {
        // A RecyclerView only creates its child rows during layout, and rows beyond 1600 px are
        // not created.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 1600);
    }

    /** Taps the row of the list whose item is that text. */
    public static void clickItem(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                // Items are compared with equals, so they must be the shown strings. The row is
                // clicked with a null view and i as both position and id.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    /** Taps the item with that title in the popup menu shown last. */
    public static void choosePopupMenu(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (title.equals(popup.getMenu().getItem(i).getTitle().toString())) {
                // Calls the menu's listener directly, which is what a tap on the item would do.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                return;
            }
        }
        throw new AssertionError(title + " not offered");
    }

    /** Waits for an answer the screen keeps without showing it. */
    public static void idleUntilSet(Object screen, String name) throws Exception {
        // An empty string counts as not yet set.
        TestServer.idleUntil(() -> field(screen, name) != null && !"".equals(field(screen, name)));
    }

    private static Object field(Object screen, String name) throws Exception {
        // getDeclaredField looks only at the screen's own class; a field declared in a superclass
        // throws NoSuchFieldException.
        Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(screen);
    }

    /** LoginActivity filled in as the user does, up to the login tap. */
    public static LoginActivity loginForm(String userName, String password, boolean company) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Person or company is chosen before the fields are filled in.
        click(login, company ? R.id.companyButton : R.id.personButton);
        text(login, R.id.mobileNum, userName);
        text(login, R.id.passWord, password);
        return login;
    }

    /** Logs in through LoginActivity as the user does; returns the intent it opens the home with. */
    public static Intent logIn(String userName, String password, boolean company) throws Exception {
        final LoginActivity login = loginForm(userName, password, company);
        ShadowToast.reset();
        click(login, R.id.btnLogin);
        // Either outcome ends the wait: a started screen on success, or a toast on refusal.
        TestServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        // On a refusal this assertion fails and reports the toast's text.
        assertNull(ShadowToast.getTextOfLatestToast());
        // peek above left the intent in place; this call takes it.
        Intent toMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        return toMain;
    }

    // ---- steps of gen B's order and address forms

    /** Taps the form's city row, then the city and district on the picker, and hands the pick back. */
    public static void pickCity(Activity form, String city, String district) throws Exception {
        click(form, R.id.cityNameLayout);
        SelectAddressActivity picker = open(form, SelectAddressActivity.class);
        ListView cities = picker.findViewById(R.id.cityListView);
        // The city list is filled from the server; the area list is read right after the city tap,
        // without a wait.
        TestServer.idleUntil(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 0);
        clickItem(cities, city);
        clickItem(picker.findViewById(R.id.areaListView), district);
        back(form, picker);
    }

    /** Taps the form's address row, searches the keyword and picks the place of that name among the hits. */
    public static void searchPlace(Activity form, String keyword, String place) throws Exception {
        click(form, R.id.addressNameLayout);
        AddressSearchActivity search = open(form, AddressSearchActivity.class);
        text(search, R.id.searchEditText, keyword);
        RecyclerView hits = search.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> hits.getAdapter() != null && hits.getAdapter().getItemCount() > 0);
        // Only rows that fit in 1600 px are created, and only those rows are searched.
        layOut(hits);
        for (int i = 0; i < hits.getChildCount(); i++) {
            View row = hits.getChildAt(i);
            if (place.equals(text(row, R.id.tvCityName))) {
                // The tap goes to the row's clickAddress view, not to the row itself.
                row.findViewById(R.id.clickAddress).performClick();
                back(form, search);
                return;
            }
        }
        throw new AssertionError(place + " not found");
    }

    /** The goods lines of a form: description, count, and the receipt and collection choices. */
    public static void goods(Activity form, String receipt, String collection) {
        // Description and count are fixed; only the receipt and collection choices vary.
        text(form, R.id.sendToDec, "机器配件");
        text(form, R.id.sendToNum, "4");
        click(form, R.id.sendToSignforwayLayout);
        choosePopupMenu(receipt);
        click(form, R.id.agentFlagLayerLayout);
        choosePopupMenu(collection);
    }

    /** The form stays open with that message. */
    public static void refuses(Activity form, String message) {
        // There is no wait after the tap, so this only works for refusals the form shows without
        // sending a request.
        click(form, R.id.btnOk);
        assertToast(message);
        assertFalse(form.isFinishing());
    }

    /** Tomorrow's first pickup slot. */
    public static void chooseTomorrow(Activity form) throws Exception {
        click(form, R.id.orderTimeLayout);
        SelectTimeActivity time = open(form, SelectTimeActivity.class);
        click(time, R.id.pickupTomorrow);
        ListView slots = time.findViewById(R.id.pickupTimeListView);
        // The slots arrive from the server after the tomorrow tap; the first one (position 0) is
        // taken.
        TestServer.idleUntil(() -> slots.getAdapter() != null && slots.getAdapter().getCount() > 0);
        slots.performItemClick(null, 0, 0);
        back(form, time);
    }
}
