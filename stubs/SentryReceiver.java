/*
 * Stand-in for the Sentry server, which is not part of this project: a local receiver for the
 * envelopes that the Sentry SDK posts. It reads them with the SDK's own serializer (undoing gzip
 * where sent) and prints each event's message, level, fingerprint and exception.
 * Usage: java -cp <sentry and gson jars> stubs/SentryReceiver.java <port>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.sentry.GsonSerializer;
import io.sentry.SentryEnvelope;
import io.sentry.SentryEnvelopeItem;
import io.sentry.SentryEvent;
import io.sentry.SentryItemType;
import io.sentry.SentryOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.zip.GZIPInputStream;

public class SentryReceiver {
    private static final GsonSerializer serializer = new GsonSerializer(new SentryOptions());

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", SentryReceiver::receive);
        server.start();
        System.out.println("Sentry receiver on http://localhost:" + port + "/, DSN http://key@localhost:" + port + "/1");
    }

    private static void receive(HttpExchange exchange) throws IOException {
        try (InputStream body = "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))
                ? new GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody()) {
            SentryEnvelope envelope = serializer.deserializeEnvelope(body);
            if (envelope != null) {
                for (SentryEnvelopeItem item : envelope.getItems()) {
                    if (item.getHeader().getType() == SentryItemType.Event) print(item.getEvent(serializer));
                }
            }
            exchange.sendResponseHeaders(200, -1);
        } catch (Exception e) {
            System.out.println("unreadable post: " + e);
            exchange.sendResponseHeaders(400, -1);
        }
        exchange.close();
    }

    private static void print(SentryEvent event) {
        System.out.println("event " + event.getEventId()
                + " message=" + (event.getMessage() == null ? null : event.getMessage().getMessage())
                + " level=" + event.getLevel()
                + " fingerprint=" + event.getFingerprints()
                + " exception=" + (event.getExceptions() == null ? null
                        : event.getExceptions().get(0).getType() + ": " + event.getExceptions().get(0).getValue()));
        System.out.flush();
    }
}
