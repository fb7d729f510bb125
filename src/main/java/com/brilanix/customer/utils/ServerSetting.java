package com.brilanix.customer.utils;

/**
 * The one setting that points every server address the app names at another machine: the system
 * property {@code shipper.server} (e.g. {@code http://127.0.0.1:18080}) replaces the scheme, host and
 * port of each address and keeps its path. Unset, the given addresses stay.
 */
public final class ServerSetting {
    public static final String PROPERTY = "shipper.server";

    private ServerSetting() {
    }

    public static String url(String given) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return given;
        }
        int hostStart = given.indexOf("://") + 3;
        int pathStart = given.indexOf('/', hostStart);
        String path = pathStart < 0 ? "" : given.substring(pathStart);
        // Trailing slashes are stripped so the path's leading slash is not doubled.
        return server.replaceAll("/+$", "") + path;
    }
}
