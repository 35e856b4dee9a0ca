/*
 * Creates jsoup connections, adding the stored proxy host and port only when useProxy is true, and
 * returns responses as trimmed strings. get parses the page and reserializes its HTML, while post
 * reads the raw body.
 */
package ir.vallerix;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class NetworkConnection {

    public boolean useProxy = false;

    public String proxyHost;

    public int proxyPort = 0;

    public NetworkConnection(boolean useProxy, String proxyHost, int proxyPort) {

        this.useProxy = useProxy;

        this.proxyHost = proxyHost;

        this.proxyPort = proxyPort;

    }

    public NetworkConnection() {

        this(false, null, 0);

    }

    public Connection getConnection(String url) {

        Connection connection = Jsoup.connect(url);

        if (useProxy) {

            connection.proxy(proxyHost, proxyPort);

        }

        return connection;

    }

    public String get(String url) throws Exception {

        Connection connection = getConnection(url);

        return connection.get().html().trim();
    }

    public String post(String url) throws Exception {

        Connection connection = getConnection(url);

        // ignoreContentType keeps jsoup from rejecting non-HTML responses such as JSON.
        return connection.ignoreContentType(true).execute().body().trim();

    }

}
