/*
 * Stand-in for the app's server (shipper backend): gen B's (ApiStores) picture store, i.e. the
 * multipart upload base/file/uploadpic and the download base/file/downloadpic?imageId= that
 * ApiStores.API_IMAGE_URL names, over the shared Records.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Pictures: an upload keeps the bytes of the part named "file" and answers their imageId. */
final class Files {
    private final Records records;
    private StandinServer server;

    Files(Store store) {
        this.records = store.records;
    }

    void addRoutes(StandinServer s) {
        server = s;
        String b = StandinServer.B;
        s.rawRoute(b + "base/file/uploadpic", this::upload);
        s.rawRoute(b + "base/file/downloadpic", this::download);
    }

    /** POST multipart/form-data with a part "file" -> UploadPictureModel {data: {imageId}}. */
    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (!"POST".equals(ex.getRequestMethod()) || at < 0 || !type.startsWith("multipart/form-data")) {
            throw new Fail("请以multipart/form-data上传图片");
        }
        String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
        Records.Image image = filePart(readAll(ex.getRequestBody()), boundary);
        if (image == null) {
            throw new Fail("未找到图片（表单项 file）");
        }
        if (image.bytes.length == 0) {
            throw new Fail("图片为空");
        }
        String id;
        synchronized (records) {
            id = String.format("IMG%06d", records.nextImage++);
            records.images.put(id, image);
        }
        JsonObject d = new JsonObject();
        d.addProperty("imageId", id);
        server.send(ex, 200, Json.ok(d));
    }

    /** GET ?imageId= -> the uploaded bytes with their content type; 404 for an unknown id. */
    private void download(HttpExchange ex) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) {
            server.send(ex, 405, Json.fail("GET only"));
            return;
        }
        String id = null;
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("imageId=")) {
                id = URLDecoder.decode(pair.substring(8), "UTF-8");
            }
        }
        Records.Image image;
        synchronized (records) {
            image = id == null ? null : records.images.get(id);
        }
        if (image == null) {
            server.send(ex, 404, Json.fail("图片不存在"));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", image.contentType);
        ex.sendResponseHeaders(200, image.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(image.bytes);
        }
    }

    /** The part whose Content-Disposition names "file", or null. */
    private static Records.Image filePart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headers = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headers);
            int blank = indexOf(body, headEnd, headers);
            if (next < 0 || blank < 0 || blank > next) {
                return null;
            }
            String head = new String(body, headers, blank - headers, StandardCharsets.UTF_8);
            if (head.matches("(?is).*content-disposition:[^\r\n]*\\bname=\"?file\"?(;|\r|\n|$).*")) {
                String contentType = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        contentType = line.substring(13).trim();
                    }
                }
                // the content ends with the CRLF before the next delimiter
                return new Records.Image(Arrays.copyOfRange(body, blank + 4, next - 2), contentType);
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
