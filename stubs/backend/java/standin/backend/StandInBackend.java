// Stands in for the app's backend (a server that can't be had): an in-process HTTP server on
// 127.0.0.1 that routes by path only (the app's URLs name many placeholder hosts) and answers in
// the app's envelope {"status":1,"msg":"...","data":...}, from in-memory state seeded by seed.json.
package standin.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@link #start(int)}; the app is pointed at {@link #baseUrl()}. SMS and e-mail codes it
 * "sends" are printed to stdout and kept for {@link #sentCodes()} / {@link #lastCode(String)}.
 */
public final class StandInBackend {
    interface Handler {
        Reply handle(Req req, String[] vars) throws Exception;
    }

    private record Route(String method, Pattern pattern, Handler handler) {}

    /** Collects the routes of the endpoint groups; "{name}" in a path matches one path segment. */
    static final class Routes {
        private final List<Route> list = new ArrayList<>();

        void add(String method, String path, Handler handler) {
            list.add(new Route(method, Pattern.compile(path.replaceAll("\\{[a-zA-Z]+}", "([^/]+)")), handler));
        }
    }

    private final Store store;
    private final Routes routes = new Routes();
    private final HttpServer server;
    private final ExecutorService executor;
    private final ContentEndpoints content;

    private StandInBackend(int port, UnaryOperator<JsonObject> seed) throws IOException {
        store = Store.load(seed);
        new AccountEndpoints(store).register(routes);
        new PortalEndpoints(store).register(routes);
        new UserEndpoints(store).register(routes);
        new LearningEndpoints(store).register(routes);
        new CourseEndpoints(store).register(routes);
        new HomeEndpoints(store).register(routes);
        new ClassEndpoints(store).register(routes);
        new TeacherEndpoints(store).register(routes);
        new PageEndpoints(store).register(routes);
        new TripEndpoints(store).register(routes);
        new SectionEndpoints(store).register(routes);
        new MyLearningEndpoints(store).register(routes);
        new MeEndpoints(store).register(routes);
        new SocialEndpoints(store).register(routes);
        new LearnRecordsEndpoints(store).register(routes);
        new ExamEndpoints(store).register(routes);
        new ShopEndpoints(store).register(routes);
        new LiveEndpoints(store).register(routes);
        content = new ContentEndpoints(store);
        content.register(routes);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        store.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        System.out.println("[stand-in backend] listening on " + store.baseUrl);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static StandInBackend start(int port) {
        return start(port, seed -> seed);
    }

    /** Starts the server with the seed data as edited by seed (a test's own starting state). */
    public static StandInBackend start(int port, UnaryOperator<JsonObject> seed) {
        try {
            return new StandInBackend(port, seed);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend could not start on port " + port, e);
        }
    }

    /** "http://127.0.0.1:PORT" */
    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * The WeChat app's part of a sign-in, which can't be had here: a one-use code for the WeChat
     * account openId, as WeChat hands it to the app in its SendAuth answer.
     */
    public String weChatCode(String openId) {
        synchronized (store) {
            String code = store.token();
            store.weChatCodes.put(code, openId);
            return code;
        }
    }

    /** Every code "sent", in order: key = phone or e-mail (or "slide" / "image"), value = the code. */
    public List<Map.Entry<String, String>> sentCodes() {
        synchronized (store) {
            return Collections.unmodifiableList(new ArrayList<>(store.sent));
        }
    }

    /**
     * The last code sent to a phone number or e-mail (for an activation mail, the activation code);
     * "slide" gives the x of the last slide captcha, "image" the digits of the last picture code.
     * Null when none was sent.
     */
    public String lastCode(String phoneOrEmail) {
        synchronized (store) {
            for (int i = store.sent.size() - 1; i >= 0; i--) {
                if (store.sent.get(i).getKey().equalsIgnoreCase(phoneOrEmail.trim())) {
                    return store.sent.get(i).getValue();
                }
            }
            return null;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try (InputStream in = ex.getRequestBody()) {
            reply = dispatch(new Req(ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), in.readAllBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, Map.of("status", 0, "msg", "stand-in backend error: " + e));
        }
        reply.headers().forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().set("Content-Type", reply.contentType());
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.code(), head || reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(reply.body());
            }
        }
    }

    private Reply dispatch(Req req) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes.list) {
            Matcher m = route.pattern().matcher(req.path);
            if (m.matches()) {
                pathKnown = true;
                if (route.method().equals(req.method)) {
                    String[] vars = new String[m.groupCount()];
                    for (int i = 0; i < vars.length; i++) {
                        vars[i] = m.group(i + 1);
                    }
                    synchronized (store) {
                        return route.handler().handle(req, vars);
                    }
                }
            }
        }
        if (pathKnown) {
            return Reply.json(405, Map.of("status", 0, "msg", req.method + " not allowed on " + req.path));
        }
        if (req.method.equals("GET") || req.method.equals("HEAD")) {
            synchronized (store) {
                return content.file(req);
            }
        }
        return Reply.notFound(req.path);
    }
}
