/*
 * Sets up what the module reads from RuntimeData, pointing it at a local AppServer, and gives
 * tests a wait that drives the main looper and a JSON parser. Tests pass relaxed JSON with
 * unquoted keys and single quotes, which this Gson call accepts.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.model.RuntimeData;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/** What the host app does before it uses the module, against the app-server stand-in. */
public final class Host {

    public static AppServer serve(Path folder) throws IOException {
        // Port 0 lets the system pick a free port, which baseUrl then reports. That URL becomes
        // the app config's server URL, alongside user id 1001 and the test application as context.
        AppServer server = new AppServer(0, folder);
        RuntimeData data = RuntimeData.getInstance();
        data.setContext(RuntimeEnvironment.getApplication());
        data.getAppConfig().setServerUrl(server.baseUrl());
        data.setUserId("1001");
        return server;
    }

    public static AppServer serve() throws IOException {
        return serve(Paths.get("stubs/appserver"));
    }

    /** Lets the main looper run until done holds; the network answers on other threads. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The wait gives up after ten seconds, checking every 10 ms, and throws so that a stuck
        // test fails instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
