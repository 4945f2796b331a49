/*
 * start is guarded by the http.proxyPort property, so every later call in the same JVM returns at
 * once. await drives the main looper from the test thread while it polls.
 */
package qbno.com.dchepjkxgirs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

/**
 * Starts stubs/StandInServer.java once per test JVM and points the HTTP and HTTPS proxies at it,
 * trusting the certificates it makes; waits for work that the app does on other threads.
 */
public final class StandIn {

    public static synchronized void start() throws Exception {
        if (System.getProperty("http.proxyPort") != null) {
            return;
        }
        // Argument 0 asks the server to choose a free port; stderr is merged into the stream from
        // which the two startup lines are read.
        Process server = new ProcessBuilder("java", "stubs/StandInServer.java", "0").redirectErrorStream(true).start();
        // Ending the test JVM also ends the server process.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        // The first line must begin with the listening prefix; the rest, trimmed, is the port.
        String port = out.readLine().substring("listening on ".length()).trim();
        // The second line names the trust store file that the HTTPS connections will trust.
        System.setProperty("javax.net.ssl.trustStore", out.readLine().substring("truststore ".length()).trim());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Set last, because http.proxyPort is also the already-started marker checked above.
        System.setProperty("http.proxyPort", port);
    }

    /**
     * Runs the main looper until done holds, for at most ten seconds.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Example: a condition that becomes true after 3 rounds returns after about 60 ms; one
        // that never holds fails the assertion after 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition met on the final idle still passes.
        assertTrue(done.getAsBoolean());
    }
}
