// Stand-in for the app's config/policy server (local runs and tests): answers from stubs/server/config.json on 127.0.0.1.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The app reaches it as its HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=the port), so the
 * request line carries the absolute url; only the end of its path is matched.
 */
public final class ConfigServer {
    /** Starts on the port (0: any free one); the port is server.getAddress().getPort(). */
    public static HttpServer start(int port) throws IOException {
        JsonObject data;
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/server/config.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            String path = exchange.getRequestURI().getPath();
            JsonElement answer;
            if (path.endsWith("/api/queryConfigByKey")) answer = data.getAsJsonObject("configs").get(String.valueOf(form.get("key")));
            else if (path.endsWith("/api/getPolicyInfo")) answer = data.getAsJsonObject("policies").get(String.valueOf(form.get("umengid")));
            else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = (answer != null ? answer.toString() : "{\"code\":0,\"msg\":\"unknown\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ConfigServer on 127.0.0.1:" + server.getAddress().getPort());
    }
}
