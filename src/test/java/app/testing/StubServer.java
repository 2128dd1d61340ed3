/*
 * Runs a Python server process on a fixed local port at most once at a time, and waits until it
 * accepts TCP connections. Tests can stop it and start it again with another data file. A single
 * worker thread runs blocking calls away from the calling thread, and the caller waits for each
 * result.
 */
package app.testing;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts the local stand-in server (stubs/server) once for the test run, and runs blocking data
 * calls off the main thread, as the app does.
 */
public final class StubServer {
    public static final int PORT = 18086;
    public static final String URL = "http://127.0.0.1:" + PORT + "/";
    public static final String ENDPOINT = "127.0.0.1:" + PORT + "/";

    private static Process process;
    /**
     * Submitted calls run one at a time, in the order they were submitted.
     */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static void start() throws Exception {
        start("stubs/server/data.json");
    }

    // Serving the given data file; a server already running keeps its own.
    public static synchronized void start(String dataFile) throws Exception {
        if (process != null) {
            return;
        }
        process = new ProcessBuilder("python3", "stubs/server/server.py", "--port", String.valueOf(PORT), "--data", dataFile)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // The hook ends the process with the JVM even if stop is never called; each successful
        // start adds one more hook for its own process.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Polls up to 100 times, 100 ms apart, so it waits about ten seconds at most; the first
        // connect that succeeds closes its socket and returns.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", PORT)) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("the stub server did not start");
    }

    public static synchronized void stop() throws InterruptedException {
        if (process != null) {
            process.destroy();
            process.waitFor();
            process = null;
        }
    }

    public static <T> T off(Callable<T> call) throws Exception {
        // get blocks until the call finishes and rethrows any failure wrapped in an
        // ExecutionException.
        return worker.submit(call).get();
    }
}
