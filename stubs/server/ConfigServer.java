// A stand-in for the app's config server: POST /api/queryConfigByKey with the form field "key"
// (also taken from the query string) answers the reply stored under that key in a JSON data file
// ({"key": {reply}, ...}), read again on every request. JDK only.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ConfigServer {
    static final String UNKNOWN_KEY = "{\"code\":404,\"obj\":null,\"closeAd\":1,\"vacation\":0}";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("ConfigServer on port " + server.getAddress().getPort() + " serving " + args[1]);
    }

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> handle(exchange, data));
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange, Path data) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith("/api/queryConfigByKey")) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found");
            return;
        }
        Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
        form.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String key = form.get("key");
        String reply = key == null ? null : lookup(new String(Files.readAllBytes(data), StandardCharsets.UTF_8), key);
        send(exchange, 200, "application/json; charset=utf-8", reply == null ? UNKNOWN_KEY : reply);
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    /** The raw JSON text of the value under key in the top-level object json, or null. */
    static String lookup(String json, String key) {
        int i = skipSpace(json, json.indexOf('{') + 1);
        while (i < json.length() && json.charAt(i) == '"') {
            int keyEnd = endOfString(json, i);
            String name = json.substring(i + 1, keyEnd - 1);
            int valueStart = skipSpace(json, json.indexOf(':', keyEnd) + 1);
            int valueEnd = endOfValue(json, valueStart);
            if (name.equals(key)) {
                return json.substring(valueStart, valueEnd).trim();
            }
            i = skipSpace(json, valueEnd);
            if (i < json.length() && json.charAt(i) == ',') {
                i = skipSpace(json, i + 1);
            }
        }
        return null;
    }

    static int skipSpace(String s, int i) {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
            i++;
        }
        return i;
    }

    /** s.charAt(i) is the opening quote; returns the index after the closing quote. */
    static int endOfString(String s, int i) {
        for (i++; s.charAt(i) != '"'; i++) {
            if (s.charAt(i) == '\\') {
                i++;
            }
        }
        return i + 1;
    }

    /** Index just after the value (object, array, string or scalar) starting at i. */
    static int endOfValue(String s, int i) {
        if (s.charAt(i) == '"') {
            return endOfString(s, i);
        }
        int depth = 0;
        for (; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"') {
                i = endOfString(s, i) - 1;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                if (depth == 0) {
                    return i;
                }
                if (--depth == 0) {
                    return i + 1;
                }
            } else if (c == ',' && depth == 0) {
                return i;
            }
        }
        return i;
    }

    static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
