/*
 * Gives network work a cached pool, which starts threads on demand and reuses idle ones. View work
 * gets an executor that posts each task to the main looper in order.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads for network work, and the main thread for what touches views.
 */
public class AppExecutors {
    private static final AppExecutors INSTANCE = new AppExecutors();

    private final ExecutorService networkIO = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "app-network");
        // Daemon threads, so open requests never keep the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    });
    private final Executor mainThread = runnable -> new Handler(Looper.getMainLooper()).post(runnable);

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
