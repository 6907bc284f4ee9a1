/*
 * An immutable holder of three strings; AllowListResponseCallback reads url to name the server in
 * its error message.
 */
package app.allowlist.request;

/**
 * Where the remote allow list is fetched from, and the account that may read it.
 */
public final class AllowListConfig {
    public final String url;
    public final String username;
    public final String password;

    public AllowListConfig(String url, String username, String password) {
        this.url = url;
        this.username = username;
        this.password = password;
    }
}
