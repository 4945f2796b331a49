package qbno.com.dchepjkxgirs;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Starts stubs/StandInServer.java once per test JVM and points the HTTP proxy at it.
 */
public final class StandIn {

    public static synchronized void start() throws Exception {
        if (System.getProperty("http.proxyPort") != null) {
            return;
        }
        Process server = new ProcessBuilder("java", "stubs/StandInServer.java", "0").redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", line.substring("listening on ".length()).trim());
    }
}
