// Stand-in for the ad settings server (an ad service): answers GET /api/space1.php on 127.0.0.1
// with the JSON reply it is given, such as the one in stubs/adsettings/space1.json.
package adsettings;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public class AdSettingsServer implements Closeable {

    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    public AdSettingsServer(String reply) throws IOException {
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/space1.php", exchange -> {
            requests.incrementAndGet();
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address to point SerVerManager.apiads at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/space1.php";
    }

    /** How many requests have reached the server. */
    public int requests() {
        return requests.get();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
