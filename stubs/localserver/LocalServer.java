// Stand-in for the app's remote servers (proxy list, remote ad config, search suggestions): a small HTTP server on
// this machine that answers each request with the data file in stubs/localserver/data whose name
// (without .json) is the longest prefix of the request path, and 404 when none is. The file names
// are the tokens the app asks for, so e.g. a config path followed by a timestamp finds its file.
package localserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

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

    /** The server's URL, ending in "/", for AppConfig.baseUrl. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
