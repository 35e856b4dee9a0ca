package ir.vallerix;

import com.sun.net.httpserver.HttpsServer;

import java.nio.file.Path;

import stubs.StandInSites;

/**
 * Test helper: starts the stand-in sites in this JVM. Its key store is the trust store that the
 * test JVM is given, so its folder is found from that setting.
 */
public class StandIn {
    public static HttpsServer start() throws Exception {
        return StandInSites.start(Path.of(System.getProperty("javax.net.ssl.trustStore")).getParent());
    }
}
