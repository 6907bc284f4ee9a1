package app.blocking.hosts.fetch;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.blocking.hosts.data.Host;
import app.browser.core.logging.AllowListStore;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * A hosts list on a server: GET baseUrl + the encoded name answers hosts-file lines, a host alone
 * or after one of the addresses of getPrefix(); blank lines and # comments are skipped.
 */
public final class HostsDataSource {
    public final String charset = "UTF-8";
    public final String baseUrl;
    public final AllowListStore logger;
    public final Format source = new Format();
    public final Requests requestBuilder = new Requests();

    public HostsDataSource(String baseUrl, AllowListStore logger) {
        this.baseUrl = baseUrl;
        this.logger = logger;
    }

    public String buildUrl(String encoded, String baseUrl) {
        return baseUrl + encoded;
    }

    /** Throws on a line that is no hosts line, such as a server's error page. */
    public List<Host> parse(ResponseBody body) throws IOException {
        List<Host> hosts = new ArrayList<>();
        for (String line : body.string().split("\n")) {
            String text = line.trim();
            if (text.isEmpty() || text.startsWith("#")) {
                continue;
            }
            String[] words = text.split("\\s+");
            String name = words[words.length - 1];
            if (words.length > 1 && !(words.length == 2 && Arrays.asList(source.getPrefix()).contains(words[0])) || !name.matches("[A-Za-z0-9.-]+")) {
                throw new IOException("Not a hosts line: " + line);
            }
            hosts.add(new Host(name));
        }
        return hosts;
    }

    /** The lines' format. */
    public static final class Format {
        /** The addresses a hosts line may start with. */
        public String[] getPrefix() {
            return new String[] {"0.0.0.0", "127.0.0.1"};
        }
    }

    /** Builds the GET request for a list. */
    public static final class Requests {
        public Request build(String url, String charset) {
            return new Request.Builder().url(url).header("Accept-Charset", charset).build();
        }
    }
}
