/*
 * Runs the app's launcher activity under Robolectric and prints a text outline of its first
 * screen: the server's base URL, the activity class and an indented tree of visible views, built
 * by describe with text from content and idName.
 */
package com.brilanix.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandinServer;

/**
 * The start command (README "Start"): {@code mvn -q test -Dtest=StartApp}. Starts the stand-in
 * server, launches the app's launcher activity as the manifest names it (MAIN/LAUNCHER) and prints
 * what its first screen shows. Not a test: its name is outside the test run's class names, so only
 * -Dtest=StartApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandinServer server = TestServer.get();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent names the MAIN/LAUNCHER activity; its class is loaded by name and
        // asSubclass throws if it is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through creation, start, resume and becoming visible; idling
        // the main looper then runs tasks those steps posted, so their effects appear in the
        // outline.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder out = new StringBuilder();
        out.append("stand-in server: ").append(server.baseUrl()).append('\n');
        out.append("launcher: ").append(launcher.getName()).append('\n');
        out.append("screen: ").append(launcher.getSimpleName()).append('\n');
        // The outline starts at the views the activity set as its content.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            describe(content.getChildAt(i), "  ", out);
        }
        System.out.println(out);
    }

    /** Each shown view that has an id or content, indented by depth; a pager shows its current page. */
    private static void describe(View view, String indent, StringBuilder out) {
        // A hidden or gone view is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = content(view);
        String id = idName(view);
        // Views with neither an id nor content are not printed, and the indent deepens only under
        // a printed view, so plain wrapper layouts add no levels.
        if (id != null || line != null) {
            out.append(indent).append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (line != null) {
                out.append(": ").append(line);
            }
            out.append('\n');
            indent += "  ";
        }
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            for (int i = 0; i < pager.getChildCount(); i++) {
                // Only the page whose left edge equals the pager's scroll position, the one in
                // view, is walked.
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    describe(pager.getChildAt(i), indent, out);
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent, out);
            }
        }
    }

    private static String content(View view) {
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            // Shown from 1, e.g. current item 0 of 3 pages prints page 1 of 3.
            return "page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount();
        }
        // EditText is tested before TextView because it is a TextView too and would otherwise lose
        // its hint.
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            return "\"" + edit.getText() + "\" (hint \"" + edit.getHint() + "\")";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? null : "\"" + text + "\"";
        }
        if (view instanceof ImageView) {
            if (((ImageView) view).getDrawable() == null) {
                return "(no picture)";
            }
            // Robolectric's shadow records the resource a drawable was loaded from; zero or less
            // prints just (picture).
            int resId = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            return resId <= 0 ? "(picture)" : view.getResources().getResourceEntryName(resId);
        }
        return null;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            Resources resources = view.getResources();
            // Ids from the android package are left unnamed; an id with no resource entry throws
            // NotFoundException and also yields null.
            return resources.getResourcePackageName(view.getId()).equals("android")
                    ? null : resources.getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
