/*
 * Opens the about screen against the shared test server and, for each of its three entries in
 * turn, clicks it, follows the started intent into a freshly built web screen, and checks that
 * screen's title and the address its WebView last loaded. That address is then fetched over plain
 * HTTP, and must answer 200 with a page whose title tag matches the title on screen. The check
 * therefore covers both the address the app builds and the page the server returns for it.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.views.activitys.webView.WebActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import standin.server.StandinServer;

/** The about screen opens its three pages in the web screen, each loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class AboutHuaxundaTest {

    @Test
    public void aboutPagesLoadTheirAddressesWithTheirTitles() throws Exception {
        StandinServer server = TestServer.get();
        AboutHuaxunda about = Robolectric.buildActivity(AboutHuaxunda_.class,
                AboutHuaxunda_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        // The three arrays are read by the same index, so an entry, its path and its title must
        // stay in the same order; a new entry needs a value in all three.
        int[] entries = {R.id.CompanyIntrodution, R.id.CompanyAgreement, R.id.CompanyHelp};
        String[] paths = {"/page/intro.html", "/page/protocol.html", "/page/help.html"};
        String[] titles = {"示例物流公司介绍", "示例物流服务协议", "示例物流帮助中心"};
        for (int i = 0; i < entries.length; i++) {
            about.findViewById(entries[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass reads only the
            // intent started by its own click.
            Intent toWeb = shadowOf(about).getNextStartedActivity();
            assertEquals(WebActivity_.class.getName(), toWeb.getComponent().getClassName());
            Activity web = Robolectric.buildActivity(WebActivity_.class, toWeb).setup().get();
            assertEquals(titles[i], ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
            String loaded = shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl();
            // Equality holds only when the address the web screen loads starts from the same base
            // the server reports, followed by the page path, for example the base followed by
            // /page/help.html for the third entry.
            assertEquals(server.baseUrl() + paths[i], loaded);
            // what the web view would show: the server's page of that title
            HttpURLConnection page = (HttpURLConnection) new URL(loaded).openConnection();
            assertEquals(200, page.getResponseCode());
            try (InputStream in = page.getInputStream(); Scanner text = new Scanner(in, StandardCharsets.UTF_8.name())) {
                // The \A delimiter matches only at the start of the input, so next() returns the
                // whole body as one token for the title search.
                assertTrue(text.useDelimiter("\\A").next().contains("<title>" + titles[i] + "</title>"));
            }
        }
    }
}
