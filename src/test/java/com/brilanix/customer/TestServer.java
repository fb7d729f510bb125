package com.brilanix.customer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Callable;

import standin.server.StandinServer;

/** The stand-in server on the port the build reserved (the app's addresses point there), started once. */
public final class TestServer {
    private static StandinServer server;

    private TestServer() {
    }

    public static synchronized StandinServer get() throws IOException {
        if (server == null) {
            // Started on first use and then kept for the whole run. The port comes from the
            // standin.port property, and parseInt throws if that property is unset.
            server = StandinServer.start(Integer.parseInt(System.getProperty("standin.port")));
        }
        return server;
    }

    /** Runs the main looper until the condition holds: network answers arrive from other threads. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Gives up after 10 s (10000 ms), checking the condition about every 10 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs what other threads posted to the main looper, so their callbacks reach the
            // screens before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
