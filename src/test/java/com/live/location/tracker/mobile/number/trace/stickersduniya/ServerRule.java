package com.live.location.tracker.mobile.number.trace.stickersduniya;

import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AppAdListDataRes;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server on a free local port and points the app's "server.url" setting at it.
 */
public class ServerRule extends ExternalResource {

    private HttpServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start(0);
        System.setProperty("server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @Override
    protected void after() {
        server.stop(0);
        System.clearProperty("server.url");
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, at most 15 s. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The configuration as the stand-in server answers it, its image addresses under server, read by the app's model. */
    public static AppAdListDataRes configuration(String server) throws Exception {
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/config.json")), StandardCharsets.UTF_8);
        return new Gson().fromJson(JsonParser.parseString(text.replace("{{SERVER}}", server))
                .getAsJsonObject().get("response"), AppAdListDataRes.class);
    }
}
