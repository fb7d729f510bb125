/*
 * Stand-in for the app's server (shipper backend): the web pages that gen A opens in its
 * WebActivity, i.e. the about pages of AboutHuaxunda (/page/intro.html, /page/protocol.html,
 * /page/help.html) and the service agreement of RegisterActivity (/xieyi/readme.html), each a
 * small HTML page served by GET.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** The pages area: one small page per path, titled as the app titles it. */
final class PagesA {

    void addRoutes(StandinServer s) {
        page(s, "/page/intro.html", "示例物流公司介绍");
        page(s, "/page/protocol.html", "示例物流服务协议");
        page(s, "/page/help.html", "示例物流帮助中心");
        page(s, "/xieyi/readme.html", "示例物流服务协议");
    }

    private static void page(StandinServer s, String path, String title) {
        byte[] html = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        s.rawRoute(path, ex -> send(ex, html));
    }

    /** GET only: the page as text/html. */
    private static void send(HttpExchange ex, byte[] html) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) {
            throw new Fail("GET only");
        }
        ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        ex.sendResponseHeaders(200, html.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(html);
        }
    }
}
