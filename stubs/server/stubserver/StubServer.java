// Stand-in for the app's server: in-memory, for tests and the start command; not the real service.
package stubserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * HTTPS server on 127.0.0.1 that answers the app's calls from what it stores in memory.
 * Every host name is served alike: calls are routed by path only. Each endpoint is a {@link Handler}
 * registered with {@link #route}; all stored state is guarded by this object's lock.
 * On the same port, /websocket is the live link to a child device (see {@link #liveLink}).
 */
public final class StubServer {
    static final int OK = 200;
    static final int BAD_PARAMS = 400;
    static final int WRONG_PASSWORD = 202;
    static final int NOT_REGISTERED = 203;
    static final int THIRD_PARTY = 204;
    static final int SERVER_ERROR = 500;
    static final int SESSION_EXPIRED = 10001;
    static final int EMAIL_TAKEN = 88015;
    static final int BAD_CODE = 41012;
    static final int ALREADY_BOUND = 42005;
    static final String TOKEN_HEADER = "Monimaster-Token";
    static final String DEVICE_HEADER = "Monimaster-Device-Code";
    private static final Set<String> SNS_TYPES = Set.of("google", "facebook");
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());   // kept: its level holds while referenced
    @SuppressWarnings("rawtypes")
    private static final JsonAdapter<Map> JSON_MAP = new Moshi.Builder().build().adapter(Map.class);

    /** One endpoint: gets a parsed call (under the server's lock), gives the answer. */
    interface Handler {
        Reply handle(Request request);
    }

    /** A parsed call: its form fields, headers, the account its token signs in (null if none or invalid), its body as sent. */
    record Request(String path, Map<String, String> fields, Headers headers, Account account, String body) {
        /** The form field, "" when missing. */
        String field(String name) {
            return fields.getOrDefault(name, "");
        }

        String header(String name) {
            return headers.get(name);
        }
    }

    /** The answer envelope {"code", "msg", "data"}. */
    record Reply(int code, String msg, Object data) {
        static Reply ok(Object data) {
            return new Reply(OK, "success", data);
        }

        static Reply fail(int code, String msg) {
            return new Reply(code, msg, null);
        }

        /** An answer of another service, not in the envelope: this HTTP status and body. */
        static Reply raw(int status, Object body) {
            return new Reply(status, null, new Raw(body));
        }

        Map<String, Object> toJson() {
            return Json.obj("code", code, "msg", msg, "data", data);
        }
    }

    private record Raw(Object body) {}

    private record Route(boolean needsSession, Handler handler) {}

    private static StubServer instance;

    private final MockWebServer server = new MockWebServer();
    private final long startedAt = now();
    private final String privacyUrl = "https://www.parentapp.example/privacy-policy";
    private final String licenseUrl = "https://www.parentapp.example/eula";
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();   // lower-case e-mail -> account
    private final Map<String, Account> tokens = new HashMap<>();     // token -> account
    private final List<String> resetMails = new ArrayList<>();
    private int nextUserId = 1;
    private final Payments payments = new Payments();
    private final MePages mePages = new MePages();
    private final ChildData childData = new ChildData();
    private final Devices devices = new Devices();
    private final AppLimits appLimits = new AppLimits(childData);
    private final Places places = new Places(childData);
    private final Captures captures = new Captures(childData);
    private int nextDeviceId = 1;
    private final Map<String, List<String>> ruleNotices = new HashMap<>();   // device code -> notice types, oldest first

    /** Starts the server once per JVM; later calls return the same instance. Its threads are daemons. */
    public static synchronized StubServer startOnce() {
        if (instance == null) {
            try {
                instance = new StubServer(Integer.getInteger("stub.server.port", 443));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException("stub server: cannot set up TLS", e);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("stub server: cannot give it daemon threads", e);
            }
        }
        return instance;
    }

    private StubServer(int port) throws IOException, GeneralSecurityException, ReflectiveOperationException {
        SSLContext tls = sslContext();   // before binding, so that a bad keystore leaves no port taken
        SERVER_LOG.setLevel(Level.WARNING);   // not a line per call
        daemonThreads(server);
        server.useHttps(tls.getSocketFactory(), false);
        server.setProtocolNegotiationEnabled(false);   // HTTP/1.1 only, as before (and as the WebSocket upgrade needs)
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return serve(request);
            }
        });
        addRoutes();
        server.start(InetAddress.getByName("127.0.0.1"), port);
    }

    /** MockWebServer makes its threads non-daemon: give it a task runner of daemon threads, so that it never holds the JVM open. */
    private static void daemonThreads(MockWebServer server) throws ReflectiveOperationException {
        TaskRunner.RealBackend backend = new TaskRunner.RealBackend(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        set(server, "taskRunnerBackend", backend);
        set(server, "taskRunner", new TaskRunner(backend));
    }

    private static void set(Object target, String field, Object value) throws ReflectiveOperationException {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        String path = System.getProperty("stub.server.keystore");
        if (path == null) throw new IllegalStateException("stub server: set -Dstub.server.keystore to a PKCS12 keystore");
        char[] password = System.getProperty("stub.server.password", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(path))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    public int port() {
        return server.getPort();
    }

    // ---- endpoints ----

    private void addRoutes() {
        route("/user/register", false, this::register);
        route("/user/login", false, this::login);
        route("/user/get_user_info", true, r -> Reply.ok(r.account().loginBean(false)));
        route("/user/third_login", false, this::thirdLogin);
        route("/user/check_email", false, r -> find(r.field("email")) != null ? emailTaken() : Reply.ok(null));
        route("/user/forgot_password", false, this::forgotPassword);
        route("/common/get_privacy_protocol", false, r -> Reply.ok(
                Json.obj("privacy_url", privacyUrl, "license_url", licenseUrl, "protocol_up_time", startedAt)));
        payments.addRoutes(this);
        mePages.addRoutes(this);
        childData.addRoutes(this);
        devices.addRoutes(this);
        appLimits.addRoutes(this);
        places.addRoutes(this);
        new Reports(childData).addRoutes(this);
        new Filters(childData).addRoutes(this);
        captures.addRoutes(this);
        route("/parent/bind_device", true, this::bind);
        // a call without a valid token has nothing to drop
        route("/user/logout", false, r -> {
            if (r.account() != null) signOut(r.account());
            return Reply.ok(null);
        });
    }

    /** Adds (or replaces) the endpoint at this path; needsSession: answer 10001 unless the token is valid. */
    synchronized void route(String path, boolean needsSession, Handler handler) {
        routes.put(path, new Route(needsSession, handler));
    }

    private Reply register(Request r) {
        String email = r.field("email").trim();
        String password = r.field("password");
        if (email.isEmpty() || password.isEmpty()) return Reply.fail(BAD_PARAMS, "Invalid parameters");
        if (find(email) != null) return emailTaken();
        Account account = create(email, password, true, null);
        signIn(account);
        return Reply.ok(account.loginBean(true));
    }

    private Reply login(Request r) {
        Account account = find(r.field("email"));
        if (account == null) return notRegistered();
        if (!account.password.equals(r.field("password"))) return Reply.fail(WRONG_PASSWORD, "Incorrect email or password");
        signIn(account);
        return Reply.ok(account.loginBean(false));
    }

    private Reply thirdLogin(Request r) {
        String sns = r.field("sns_type").trim().toLowerCase(Locale.ROOT);
        String openId = r.field("open_id").trim();
        String email = r.field("email").trim();
        if (!SNS_TYPES.contains(sns) || openId.isEmpty()) return Reply.fail(BAD_PARAMS, "Invalid parameters");
        Account account = null;
        for (Account a : accounts.values()) {
            if (openId.equals(a.openIds.get(sns))) account = a;
        }
        boolean created = false;
        if (account == null) {
            // no e-mail: the app asks the user for one to bind, then calls again
            if (email.isEmpty()) return Reply.ok(Json.obj("token", null, "user_info", null));
            if (find(email) != null) return emailTaken();
            account = create(email, UUID.randomUUID().toString(), false, r.field("user_name").trim());
            account.openIds.put(sns, openId);
            created = true;
        }
        signIn(account);
        return Reply.ok(account.loginBean(created));
    }

    private Reply forgotPassword(Request r) {
        Account account = find(r.field("email"));
        if (account == null) return notRegistered();
        if (!account.passwordSetByUser) return Reply.fail(THIRD_PARTY, "Third-party account");
        resetMails.add(account.email);
        return Reply.ok("sent");
    }

    /** Binds the child device that shows this code (its kids app's binding code) to the account. */
    private Reply bind(Request r) {
        Map<String, Object> d = childData.deviceWithCode(r.field("random_string").trim());
        if (d == null) return Reply.fail(BAD_CODE, "Invalid binding code");
        for (Account a : accounts.values()) {
            if (a.devices.stream().anyMatch(b -> b.deviceCode.equals(d.get("device_code")))) {
                return Reply.fail(ALREADY_BOUND, "This device is already bound");
            }
        }
        Account.Device device = ChildData.toDevice(d, nextDeviceId++);
        r.account().devices.add(device);
        return Reply.ok(Json.obj("device_code", device.deviceCode));
    }

    private static Reply emailTaken() {
        return Reply.fail(EMAIL_TAKEN, "This email has been registered");
    }

    private static Reply notRegistered() {
        return Reply.fail(NOT_REGISTERED, "This email is not registered");
    }

    // ---- state ----

    private Account find(String email) {
        return accounts.get(email.trim().toLowerCase(Locale.ROOT));
    }

    private Account create(String email, String password, boolean passwordSetByUser, String nickname) {
        Account account = new Account(nextUserId++, email, password, passwordSetByUser, nickname, now());
        accounts.put(email.toLowerCase(Locale.ROOT), account);
        return account;
    }

    /** Issues a new token; the account's earlier token stops working. */
    private void signIn(Account account) {
        signOut(account);
        account.token = UUID.randomUUID().toString();
        account.lastLoginTime = now();
        tokens.put(account.token, account);
    }

    private void signOut(Account account) {
        if (account.token != null) tokens.remove(account.token);
        account.token = null;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- for tests ----

    /** Clears all stored state. */
    public synchronized void reset() {
        accounts.clear();
        tokens.clear();
        resetMails.clear();
        payments.reset();
        mePages.reset();
        devices.reset();
        appLimits.reset();
        places.reset();
        captures.reset();
        ruleNotices.clear();
        nextDeviceId = 1;
        nextUserId = 1;
    }

    /** Creates an account with a user-set password and signs it in, as /user/register does; returns the e-mail. */
    public synchronized String register(String email, String password) {
        if (find(email) != null) throw new IllegalStateException("already registered: " + email);
        signIn(create(email.trim(), password, true, null));
        return email;
    }

    /** The account's current token, or null (unknown account or no session). */
    public synchronized String tokenOf(String email) {
        Account account = find(email);
        return account == null ? null : account.token;
    }

    /** Drops the account's tokens, as if it had signed in elsewhere. */
    public synchronized void expireSessions(String email) {
        Account account = find(email);
        if (account != null) signOut(account);
    }

    /** Binds the child device of the data file to the account, as its kids app would; returns its device id. */
    public synchronized int bindDevice(String email, String deviceCode) {
        Map<String, Object> d = childData.device(deviceCode);
        if (d == null) throw new IllegalArgumentException("no such device in the data file: " + deviceCode);
        Account.Device device = ChildData.toDevice(d, nextDeviceId++);
        find(email).devices.add(device);
        return device.deviceId;
    }

    /** Gives the account a paid plan that ends in secondsLeft, as a purchase elsewhere would. */
    public synchronized void subscribe(String email, long secondsLeft, boolean autoRenewal) {
        Account.Subscription s = find(email).subscription;
        s.isVip = 1;
        s.expiredTime = now() + secondsLeft;
        s.isAutoRenewal = autoRenewal ? 1 : 0;
        s.productName = "Premium";
        s.remainingDays = (int) (secondsLeft / 86400);
    }

    /** The push token the app last sent for the account, or null. */
    public synchronized String pushTokenOf(String email) {
        return find(email).pushToken;
    }

    /** Whether the parent has locked the device's screen (and the lock has not run out). */
    public synchronized boolean screenLocked(int deviceId) {
        return devices.isLocked(deviceId);
    }

    /** Publishes a new app version (forced: the app must update). */
    public synchronized void publishVersion(String version, boolean forced) {
        mePages.publish(version, forced);
    }

    /** Sends the account a notification (appPageId: the page it opens, e.g. 3 = buy). */
    public synchronized void notify(String email, String title, String content, int appPageId) {
        mePages.notify(find(email), title, content, appPageId);
    }

    /** The feedback received ("e-mail: message"), oldest first. */
    public synchronized List<String> feedbackReceived() {
        return mePages.feedbackReceived();
    }

    /** The types of the rule notices the app sent over the device's live link, oldest first. */
    public synchronized List<String> ruleNotices(String deviceCode) {
        return List.copyOf(ruleNotices.getOrDefault(deviceCode, List.of()));
    }

    /** The e-mails that password-reset mails were sent to, oldest first. */
    public synchronized List<String> resetMailsSent() {
        return List.copyOf(resetMails);
    }

    // ---- HTTP ----

    private MockResponse serve(RecordedRequest call) {
        HttpUrl url = call.getRequestUrl();
        String path = url == null ? "" : url.encodedPath();
        String body = call.getBody().readUtf8();
        Reply reply;
        synchronized (this) {
            if (path.equals("/websocket")) return liveLink(call, url.queryParameter("device_code"));
            Route route = routes.get(path);
            if (route == null) route = routes.get(path.substring(0, path.lastIndexOf('/') + 1));   // a route ending in "/": the path's last part is the argument
            if (route == null) return new MockResponse().setResponseCode(404);
            try {
                Account account = tokens.get(call.getHeader(TOKEN_HEADER));
                Map<String, String> fields = parseForm(body);
                for (String name : url.queryParameterNames()) fields.putIfAbsent(name, url.queryParameter(name));
                Request request = new Request(path, fields, call.getHeaders(), account, body);
                reply = route.needsSession() && account == null
                        ? Reply.fail(SESSION_EXPIRED, "Login information has expired")
                        : route.handler().handle(request);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.fail(SERVER_ERROR, "Stub server error: " + e);
            }
        }
        // an image (its data the bytes) goes out as itself, not in the envelope
        if (reply.data() instanceof byte[] png) return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png));
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setResponseCode(reply.data() instanceof Raw ? reply.code() : 200)
                .setBody(Json.write(reply.data() instanceof Raw raw ? raw.body() : reply.toJson()));
    }

    // ---- live link (WebSocket) ----

    /** Upgrades to the live link if the token signs in an account that has the device bound; else refuses (403). */
    private MockResponse liveLink(RecordedRequest call, String deviceCode) {
        String token = call.getHeader(TOKEN_HEADER);
        Account account = tokens.get(token);
        boolean bound = account != null && account.devices.stream().anyMatch(d -> d.deviceCode.equals(deviceCode));
        return bound ? new MockResponse().withWebSocketUpgrade(new LiveLink(account, token, deviceCode))
                : new MockResponse().setResponseCode(403);
    }

    /** The server's end of a live link: says which app the device is using, keeps the rule notices the app sends. */
    private final class LiveLink extends WebSocketListener {
        private final Account account;
        private final String token;
        private final String deviceCode;

        LiveLink(Account account, String token, String deviceCode) {
            this.account = account;
            this.token = token;
            this.deviceCode = deviceCode;
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            Object app = childData.device(deviceCode).get("using_app");
            // data: "<seconds since the epoch>,<package name>"; the app reads the package after the comma
            if (app != null) socket.send(Json.write(Json.obj("type", "using_app", "device_code", deviceCode, "data", now() + "," + app)));
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            Object type;
            try {
                type = JSON_MAP.fromJson(text).get("type");
            } catch (IOException | RuntimeException e) {
                type = null;
            }
            synchronized (StubServer.this) {
                // the session it was opened with has ended (signed in elsewhere, or the server was reset)
                if (tokens.get(token) != account) socket.close(1008, "Login information has expired");
                else if (type instanceof String t) ruleNotices.computeIfAbsent(deviceCode, k -> new ArrayList<>()).add(t);
            }
        }
    }

    /** application/x-www-form-urlencoded, UTF-8; the first value of a repeated name wins. */
    static Map<String, String> parseForm(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            fields.putIfAbsent(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return fields;
    }
}
