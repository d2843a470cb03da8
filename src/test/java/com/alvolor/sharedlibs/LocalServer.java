/*
 * Runs an HTTP server on the loopback address that answers every path with status 200 and the
 * current body. It records each request as method, URI and body text, so a test can point code at
 * url() and then check what was sent. Closing the server stops it without delay.
 */
package com.alvolor.sharedlibs;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CopyOnWriteArrayList;

/** Test helper: answers every request on this machine with one fixed body and keeps what it got. */
public class LocalServer implements AutoCloseable {
    public final HttpServer server;
    /**
     * The handler runs on the server's own thread while the test reads this list, so a
     * copy-on-write list lets both touch it without locking.
     */
    public final CopyOnWriteArrayList<String> requests = new CopyOnWriteArrayList<>();
    /**
     * It is volatile so that a body the test swaps in is seen by the handler thread on later
     * requests.
     */
    public volatile byte[] body;

    public LocalServer(byte[] body) throws IOException {
        this.body = body;
        // Port 0 lets the system pick a free port, and url() reads the real one back. A backlog of
        // 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream stream = exchange.getRequestBody()) {
                // The request body is read to its end before answering, so the recorded entry
                // holds the whole upload.
                stream.transferTo(in);
            }
            // Printing the ByteArrayOutputStream decodes the body with the platform's default
            // charset.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + in);
            exchange.sendResponseHeaders(200, this.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(this.body);
            }
        });
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
