package backend;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The backend stand-in: a small HTTP server on loopback in place of the company's servers. It keeps
 * its state in memory, seeded from stubs/backend/data/*.json, and answers each endpoint by computing
 * from the request and that state (see Router and the *Api classes).
 */
public class Backend {

    private static MockWebServer server;
    private static State state;

    /** Starts the server once, on the port of the app's server setting (e.g. "http://127.0.0.1:18711/"). */
    public static synchronized void start(String serverHost) {
        if (server != null) return;
        state = new State();
        server = new MockWebServer();
        server.setDispatcher(new Router());
        try {
            URI uri = URI.create(serverHost);
            server.start(InetAddress.getByName(uri.getHost()), uri.getPort());
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in can't listen on " + serverHost, e);
        }
    }

    /** Back to the seed data. */
    public static synchronized void reset() {
        state = new State();
    }

    public static State state() {
        return state;
    }
}
