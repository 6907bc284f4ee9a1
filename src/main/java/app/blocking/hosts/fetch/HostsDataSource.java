/*
 * Builds suggestion request URLs and GET requests, and turns the server's JSON-array answer into
 * BookmarkEntry phrases in the array's order. Format only sizes an empty array from slotCount, and
 * Requests adds an Accept-Charset header that callers fill from the charset field.
 */
package app.blocking.hosts.fetch;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.browser.core.logging.AllowListStore;
import app.browser.core.suggestions.BookmarkEntry;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * The suggestion server: GET baseUrl + urlFormat with the encoded query (%s) answers a JSON array of
 * phrases.
 */
public final class HostsDataSource {
    public final String charset = "UTF-8";
    public final String baseUrl;
    private final String urlFormat;
    public final AllowListStore logger;
    public final Format format;
    public final Requests requestBuilder = new Requests();

    public HostsDataSource(String baseUrl, String urlFormat, int slotCount, AllowListStore logger) {
        this.baseUrl = baseUrl;
        this.urlFormat = urlFormat;
        this.format = new Format(slotCount);
        this.logger = logger;
    }

    /**
     * Uses the baseUrl argument, not the field; urlFormat holds one %s, so base B, format /q?t=%s
     * and encoded cat give B/q?t=cat.
     */
    public String buildUrl(String encoded, String baseUrl) {
        return baseUrl + String.format(urlFormat, encoded);
    }

    /** Throws on an answer that is no JSON array, such as a server's error page. */
    public List<BookmarkEntry> parse(ResponseBody body) throws IOException, JSONException {
        // The whole body is read into one string; an empty array gives an empty list.
        JSONArray phrases = new JSONArray(body.string());
        List<BookmarkEntry> entries = new ArrayList<>();
        for (int i = 0; i < phrases.length(); i++) {
            entries.add(new BookmarkEntry(phrases.getString(i)));
        }
        return entries;
    }

    /** The suggestion list's shape. */
    public static final class Format {
        private final int slotCount;

        Format(int slotCount) {
            this.slotCount = slotCount;
        }

        /**
         * One place per slot of the list (ConfigProvider's slotCount), so that a fetch keeps
         * getPrefix().length + 3 phrases, as many as the list shows.
         */
        public String[] getPrefix() {
            // A new array of slotCount nulls on each call; only its length carries meaning, and a
            // negative slotCount throws NegativeArraySizeException.
            return new String[slotCount];
        }
    }

    /** Builds the GET request for a query. */
    public static final class Requests {
        public Request build(String url, String charset) {
            return new Request.Builder().url(url).header("Accept-Charset", charset).build();
        }
    }
}
