// Stand-in for the app's remote servers (proxy list, remote ad config, search suggestions): a small HTTP server on
// this machine that answers each request with the data file in stubs/localserver/data whose name
// (without .json) is the longest prefix of the request path, and 404 when none is. The file names
// are the tokens the app asks for, so e.g. a config path followed by a timestamp finds its file.
// The suggestion path answers only the phrases of its file that contain the query (q) it was sent.
package localserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocalServer {
    private static final File DATA = new File("stubs/localserver/data");

    private final HttpServer server;

    private LocalServer(HttpServer server) {
        this.server = server;
    }

    /** Serves DATA on the host of baseUrl (AppConfig.baseUrl) and the given port (0: any free port). */
    public static LocalServer start(String baseUrl, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(URI.create(baseUrl).getHost(), port), 0);
        server.createContext("/", exchange -> {
            File file = find(exchange.getRequestURI().getPath().substring(1));
            byte[] body = file == null ? new byte[0] : Files.readAllBytes(file.toPath());
            String query = exchange.getRequestURI().getRawQuery();
            if (file != null && file.getName().equals("suggestions.json") && query != null && query.startsWith("q=")) {
                body = suggestions(new String(body, StandardCharsets.UTF_8), URLDecoder.decode(query.substring(2), "UTF-8"));
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new LocalServer(server);
    }

    private static File find(String path) {
        File found = null;
        int longest = -1;
        File[] files = DATA.listFiles();
        for (File file : files == null ? new File[0] : files) {
            String name = file.getName().replaceFirst("\\.json$", "");
            if (path.startsWith(name) && name.length() > longest) {
                found = file;
                longest = name.length();
            }
        }
        return found;
    }

    /** The phrases of the JSON array that contain the query, whatever their case, as a JSON array. */
    private static byte[] suggestions(String phrases, String query) {
        List<String> found = new ArrayList<>();
        for (String phrase : new Gson().fromJson(phrases, String[].class)) {
            if (phrase.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                found.add(phrase);
            }
        }
        return new Gson().toJson(found).getBytes(StandardCharsets.UTF_8);
    }

    /** The server's URL, ending in "/", for AppConfig.baseUrl. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
