/*
 * Holds one proxy server's host, port, credentials and status in public fields, so Gson can turn
 * it into JSON and back; the launcher stores one instance this way.
 */
package web.browser.network.wood.model;

/**
 * One proxy server of the launcher's list. Gson reads and writes it by its field names.
 */
public class ProxyList {
    public String host;
    public int port;
    public String username;
    public String password;
    /** Entries of the downloaded list carry 7. */
    public long status;

    public ProxyList(String host, int port, String username, String password, long status) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.status = status;
    }
}
