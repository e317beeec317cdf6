/*
 * Stand-in for the app's config server (stubs/): a small HTTP server on this machine. It takes the
 * app's form POST to the base URL, decodes its "data" field with the app's own encoding (AppEncDec)
 * and answers the config kept in a JSON data file, encoded the same way. A request that doesn't
 * decode, or carries no device id, gets returnCode 0; a path below the base URL gets 404.
 * Settings: config.base.url (where it listens; the app's getBaseUrl reads the same setting) and
 * config.data.file (the config it answers; stubs/config.json ships with it).
 */
package stubs;

import com.fenrivio.airconditional.remotelloyd.Admob.Ads.AppEncDec;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

public final class ConfigServer {
    public static final String REFUSED = "{\"returnCode\":0}";

    private static HttpServer server;

    private ConfigServer() {
    }

    /**
     * Starts listening on config.base.url's host and port; a second call leaves it running.
     */
    public static synchronized void start() throws IOException {
        if (server == null) {
            URI base = URI.create(System.getProperty("config.base.url"));
            server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
            server.createContext(base.getPath(), ConfigServer::handle);
            server.start();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals(exchange.getHttpContext().getPath())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] body = AppEncDec.setParm(answer(form)).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The JSON text that answers a form body.
     */
    public static String answer(String form) {
        try {
            JSONObject detail = new JSONObject(AppEncDec.getRes(formField(form, "data")));
            if (detail.optString("deviceId").isEmpty()) {
                return REFUSED;
            }
            return new String(Files.readAllBytes(Paths.get(System.getProperty("config.data.file"))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return REFUSED;
        }
    }

    private static String formField(String form, String name) {
        for (String pair : form.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
