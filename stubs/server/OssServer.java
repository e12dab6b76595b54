// A stand-in for Aliyun OSS over a local folder, path style: GET /<bucket>/?prefix= answers a
// ListBucketResult of the files under FOLDER/<bucket>/<prefix>, and
// GET /<bucket>/<key> serves FOLDER/<bucket>/<key>. JDK only.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class OssServer {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final AtomicLong requests = new AtomicLong();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("OssServer on port " + server.getAddress().getPort() + " serving " + args[1]);
    }

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> handle(exchange, data));
        server.start();
        return server;
    }

    /**
     * Every method is served as a read, so PUT, POST or DELETE never change the folder, and a
     * Range header is ignored, giving the whole file with 200. Real OSS uploads and deletes, and
     * it answers a range with 206 and only that part.
     */
    static void handle(HttpExchange exchange, Path data) throws IOException {
        String requestId = String.format("%024X", requests.incrementAndGet());
        exchange.getResponseHeaders().set("x-oss-request-id", requestId);
        String path = exchange.getRequestURI().getPath().substring(1); // percent-decoded, UTF-8
        int slash = path.indexOf('/');
        String bucket = slash < 0 ? path : path.substring(0, slash);
        String key = slash < 0 ? "" : path.substring(slash + 1);
        Path bucketDir = data.resolve(bucket);
        if (bucket.isEmpty() || !Files.isDirectory(bucketDir)) {
            error(exchange, requestId, "NoSuchBucket", "The specified bucket does not exist.");
        } else if (key.isEmpty()) {
            list(exchange, bucket, bucketDir, parseQuery(exchange.getRequestURI().getRawQuery()));
        } else if (Files.isRegularFile(bucketDir.resolve(key))) {
            Path file = bucketDir.resolve(key);
            exchange.getResponseHeaders().set("Content-Type", key.endsWith(".mp4") ? "video/mp4" : "application/octet-stream");
            exchange.getResponseHeaders().set("ETag", etag(file));
            send(exchange, 200, Files.readAllBytes(file));
        } else {
            error(exchange, requestId, "NoSuchKey", "The specified key does not exist.");
        }
    }

    static void list(HttpExchange exchange, String bucket, Path bucketDir, Map<String, String> query) throws IOException {
        // Only prefix is read. Marker, max-keys and delimiter are ignored, so every match comes
        // back in one page with IsTruncated false and no CommonPrefixes. OSS instead pages at
        // max-keys and groups keys by delimiter.
        String prefix = query.getOrDefault("prefix", "");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(bucketDir)) {
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        StringBuilder contents = new StringBuilder();
        for (Path file : files) {
            String key = bucketDir.relativize(file).toString().replace(File.separatorChar, '/');
            if (!key.startsWith(prefix)) {
                continue;
            }
            contents.append("<Contents><Key>").append(xml(key)).append("</Key>")
                    .append("<LastModified>").append(ISO.format(Files.getLastModifiedTime(file).toInstant())).append("</LastModified>")
                    .append("<ETag>").append(xml(etag(file))).append("</ETag>")
                    .append("<Type>Normal</Type><Size>").append(Files.size(file)).append("</Size>")
                    .append("<StorageClass>Standard</StorageClass>")
                    .append("<Owner><ID>1</ID><DisplayName>1</DisplayName></Owner></Contents>");
        }
        String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult>"
                + "<Name>" + xml(bucket) + "</Name><Prefix>" + xml(prefix) + "</Prefix>"
                + "<Marker></Marker><MaxKeys>1000</MaxKeys><Delimiter></Delimiter><IsTruncated>false</IsTruncated>"
                + contents + "</ListBucketResult>";
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        send(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
    }

    static void error(HttpExchange exchange, String requestId, String code, String message) throws IOException {
        String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>localhost</HostId></Error>";
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        send(exchange, 404, body.getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /** Quoted upper-case MD5 of the file, as OSS gives for simple uploads. */
    static String etag(Path file) throws IOException {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file));
            return "\"" + String.format("%032X", new BigInteger(1, md5)) + "\"";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
