// Stand-in for the speed-test server (not served here): GET /download?bytes=N and POST /upload on 127.0.0.1, optionally throttled.
package speedtest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public class SpeedTestServer {
    private static final int CHUNK = 16 * 1024;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, args.length > 1 ? Long.parseLong(args[1]) : 0);
        System.out.println("listening on " + port);
    }

    /** Starts the server on 127.0.0.1:port; bytesPerSecond above 0 limits sending and reading to that rate. */
    public static HttpServer start(int port, final long bytesPerSecond) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/download", ex -> {
            String q = ex.getRequestURI().getQuery();
            long n = q != null && q.startsWith("bytes=") ? Long.parseLong(q.substring(6)) : 0;
            ex.sendResponseHeaders(200, n > 0 ? n : -1);
            try (OutputStream out = ex.getResponseBody()) {
                byte[] buf = new byte[CHUNK];
                long start = System.nanoTime();
                for (long sent = 0; sent < n; ) {
                    int len = (int) Math.min(buf.length, n - sent);
                    out.write(buf, 0, len);
                    sent += len;
                    throttle(start, sent, bytesPerSecond);
                }
            }
        });
        server.createContext("/upload", ex -> {
            long read = 0, start = System.nanoTime();
            try (InputStream in = ex.getRequestBody()) {
                byte[] buf = new byte[CHUNK];
                for (int len; (len = in.read(buf)) != -1; ) {
                    read += len;
                    throttle(start, read, bytesPerSecond);
                }
            }
            reply(ex, String.valueOf(read));
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "speedtest");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    /** Sleeps until bytes at bytesPerSecond would have taken the time since start. */
    private static void throttle(long start, long bytes, long bytesPerSecond) {
        if (bytesPerSecond <= 0) return;
        long waitMs = bytes * 1000 / bytesPerSecond - (System.nanoTime() - start) / 1_000_000;
        if (waitMs > 0) {
            try {
                Thread.sleep(waitMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void reply(HttpExchange ex, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
