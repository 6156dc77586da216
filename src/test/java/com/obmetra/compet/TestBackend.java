package com.obmetra.compet;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.backend.BackendServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Tests' access to the backend replacement: {@link #start()} runs it on a free loopback port with a
 * fresh store and points the app's setting at it (call it before the Application starts, e.g. in
 * a static initialiser or @BeforeClass); {@link #waitUntil} lets the main looper run the answers
 * that arrive from the network threads.
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static int start() {
        try {
            int port = BackendServer.start(0);
            System.setProperty(ApiConstants.HOST_PROPERTY, "http://127.0.0.1:" + port + "/");
            return port;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            TestUi.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
