/*
 * Stand-in for the app's server (shipper backend): the version check of gen A
 * (INetResponse /client/shipper/isUpdate) and the download of the update package it names, which
 * IUpdateDownLoad fetches by GET.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** The update area: the latest version code is 2; older apps are sent to its package. */
final class UpdateA {
    static final int LATEST = 2;
    static final String PATH = "/download/shipper-customer-" + LATEST + ".apk";

    private final StandinServer server;
    /** the package served at PATH */
    private final byte[] file = ("stand-in update package of com.brilanix.customer, version code "
            + LATEST + "\n").getBytes(StandardCharsets.UTF_8);

    UpdateA(StandinServer server) {
        this.server = server;
    }

    void addRoutes(StandinServer s) {
        s.route(StandinServer.A + "isUpdate", this::isUpdate);
        s.rawRoute(PATH, this::download);
    }

    /**
     * IsUpdateRequest {version: the installed version code} -> IsUpdateResponse {downloadUrl: the
     * package on this server} when it is below the latest; else fails "已是最新版本".
     */
    private JsonObject isUpdate(JsonObject q) {
        int version;
        try {
            version = Integer.parseInt(Json.trim(q, "version"));
        } catch (RuntimeException e) {
            throw new Fail("版本号错误");
        }
        if (version >= LATEST) {
            throw new Fail("已是最新版本");
        }
        JsonObject d = new JsonObject();
        d.addProperty("downloadUrl", server.baseUrl() + PATH);
        return Json.ok(d);
    }

    /** GET PATH: the package, as application/vnd.android.package-archive. */
    private void download(HttpExchange ex) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) {
            throw new Fail("GET only");
        }
        // These bytes are a line of UTF-8 text, not an installable Android package as a real
        // update download is.
        byte[] bytes = file;
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
