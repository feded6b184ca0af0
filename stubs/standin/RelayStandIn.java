// Stand-in for the local relay that connects the game client to a realm; these machines lack it.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * An HTTP server on localhost:7899 answering GET /rb/krelay?host=...&server=... with the host and
 * server it was asked to connect to.
 */
public class RelayStandIn {

    public static void main(String[] args) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("localhost", 7899), 0);
        httpServer.createContext("/rb/krelay", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : (raw == null ? "" : raw).split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String response = "Connecting to " + query.get("host") + " on " + query.get("server");
            System.out.println("GET " + exchange.getRequestURI() + " -> " + response);
            byte[] body = response.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        httpServer.start();
        System.out.println("Relay stand-in listening on localhost:7899");
    }
}
