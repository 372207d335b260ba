package com.sylario;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * The backend stand-in, started once on a free port before the app reads its base URL.
 */
public final class TestBackend {

    public static final BackendServer server = start();

    private static BackendServer start() {
        try {
            BackendServer server = BackendServer.start(0);
            System.setProperty("sylario.base_url", "http://127.0.0.1:" + server.port() + "/");
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The address of the server's file of this name: what a data file link "files/<name>" is served as. */
    public static String file(String name) {
        return "http://127.0.0.1:" + server.port() + "/files/" + name;
    }

    /**
     * Runs the main looper until done holds, for a minute at most: on a loaded machine the image
     * loader's two threads may still be fetching the posters of the screens that earlier tests
     * opened.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private TestBackend() {}
}
