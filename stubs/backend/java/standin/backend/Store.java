// Stands in for the app's backend (a server that can't be had): its in-memory state, seeded from
// seed.json on the class path at start.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long CODE_TTL_MS = 5 * 60_000L;
    static final int MAX_PASSWORD_ERRORS = 5;
    static final int LOCK_MINUTES = 10;

    /** One account; seeded ones come from seed.json "accounts". state: active, inactive (e-mail not activated), cancelled. */
    static final class Account {
        String userId, userName, password, nickname, email, mobile, portraitUrl;
        List<String> roles = new ArrayList<>();
        String authorizeStatus;
        String state = "active";
        String creationDate;
        String portalUid, account3ThdId, cancelReason;
    }

    static final class Session {
        final Account account;
        final String access, refresh;
        boolean cancelCodeChecked;

        Session(Account account, String access, String refresh) {
            this.account = account;
            this.access = access;
            this.refresh = refresh;
        }
    }

    record Code(String code, long expires) {}

    /** A slide captcha: x of its hole; verified once a move landed on it, spent once used or missed. */
    static final class Slide {
        final int x;
        final long expires;
        boolean verified, spent;

        Slide(int x, long expires) {
            this.x = x;
            this.expires = expires;
        }
    }

    /** Failed passwords per account name as typed (lower case). */
    static final class Lock {
        int errors;
        LocalDateTime lockedAt;
        String createTime = now();
    }

    final SecureRandom random = new SecureRandom();
    String baseUrl = "";
    final String uniportalSecret;
    final List<Account> accounts = new ArrayList<>();
    final Map<String, JsonObject> roles = new HashMap<>();
    final List<JsonObject> tenants, basedatas, staticContents, apps, bulletins, portalUsers;
    /** Learning reports (learnReportData as JSON text) and class training plans, for the learning journey. */
    final List<JsonObject> learnReports, trainingPlans;
    /** Served files by path without the leading '/': seeded texts and uploads. */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    final Map<String, Session> byAccess = new HashMap<>();
    final Map<String, Session> byRefresh = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final List<Map.Entry<String, String>> sent = new ArrayList<>();
    final Map<String, String> activations = new HashMap<>();
    final Map<String, Slide> slides = new HashMap<>();
    final Map<String, String> imageCodes = new HashMap<>();
    final Map<String, Lock> locks = new HashMap<>();
    final Map<String, String> portalTokens = new HashMap<>();
    final Map<String, Long> portalLogins = new HashMap<>();
    /** WeChat sign-in codes not yet used: code -> the WeChat account (account3ThdId) it was issued for. */
    final Map<String, String> weChatCodes = new HashMap<>();
    final List<JsonElement> behaviors = new ArrayList<>();
    private int nextUser = 1;
    /** The whole seed, for endpoint groups that keep their own lists (objects(seed, key)). */
    final JsonObject seed;
    private final Map<String, List<JsonObject>> sharedLists = new HashMap<>();

    /** One live copy of a seed list for the endpoint groups that share it (orders, carts, members). */
    List<JsonObject> shared(String key) {
        return sharedLists.computeIfAbsent(key, k -> objects(seed, k));
    }

    Store(JsonObject seed) {
        this.seed = seed;
        uniportalSecret = seed.get("uniportalSecret").getAsString();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("roles").entrySet()) {
            JsonObject role = e.getValue().getAsJsonObject().deepCopy();
            asText(role, List.of("name"));
            roles.put(e.getKey(), role);
        }
        for (JsonObject e : objects(seed, "accounts", "authorizeStatus")) {
            Account a = Reply.GSON.fromJson(e, Account.class);
            accounts.add(a);
            nextUser = Math.max(nextUser, Integer.parseInt(a.userId.replaceAll("\\D", "")) + 1);
        }
        tenants = objects(seed, "tenants", "strategyContent");
        basedatas = objects(seed, "basedatas", "jsonData");
        staticContents = objects(seed, "staticcontents");
        apps = objects(seed, "apps");
        bulletins = objects(seed, "bulletins");
        portalUsers = objects(seed, "portalUsers");
        learnReports = objects(seed, "learnReports", "learnReportData");
        trainingPlans = objects(seed, "trainingPlans");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("files").entrySet()) {
            JsonElement v = e.getValue();
            String text = v.isJsonPrimitive() ? v.getAsString() : v.toString();
            putFile(e.getKey(), text.getBytes(StandardCharsets.UTF_8),
                    e.getKey().endsWith(".json") ? "application/json;charset=utf-8" : "text/html;charset=utf-8");
        }
    }

    static Store load(UnaryOperator<JsonObject> edit) {
        try (InputStream in = Store.class.getResourceAsStream("/standin/backend/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("standin/backend/seed.json is not on the class path");
            }
            return new Store(edit.apply(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The seed's list under key; fields named in asText (at any depth) that hold JSON become JSON text, as the app reads them. */
    static List<JsonObject> objects(JsonObject seed, String key, String... asText) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            asText(o, List.of(asText));
            list.add(o);
        }
        return list;
    }

    private static void asText(JsonElement e, List<String> fields) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(inner -> asText(inner, fields));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (fields.contains(f.getKey()) && !f.getValue().isJsonPrimitive()) {
                    f.setValue(new com.google.gson.JsonPrimitive(f.getValue().toString()));
                } else {
                    asText(f.getValue(), fields);
                }
            }
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    void putFile(String path, byte[] data, String type) {
        String key = path.startsWith("/") ? path.substring(1) : path;
        files.put(key, data);
        fileTypes.put(key, type);
    }

    // ---- accounts -------------------------------------------------------------------------

    /** A live (not cancelled) account whose user name, e-mail or mobile is the given name. */
    Account findLogin(String name) {
        if (name == null) {
            return null;
        }
        String n = name.trim();
        for (Account a : accounts) {
            if (!"cancelled".equals(a.state) && (n.equalsIgnoreCase(a.userName) || n.equalsIgnoreCase(a.email) || n.equals(a.mobile))) {
                return a;
            }
        }
        return null;
    }

    Account byEmail(String email) {
        for (Account a : accounts) {
            if (!"cancelled".equals(a.state) && email != null && email.trim().equalsIgnoreCase(a.email)) {
                return a;
            }
        }
        return null;
    }

    Account byMobile(String mobile) {
        for (Account a : accounts) {
            if (!"cancelled".equals(a.state) && mobile != null && mobile.trim().equals(a.mobile)) {
                return a;
            }
        }
        return null;
    }

    Account byId(String userId) {
        for (Account a : accounts) {
            if (!"cancelled".equals(a.state) && a.userId.equals(userId)) {
                return a;
            }
        }
        return null;
    }

    Account newAccount(String userName, String nickname) {
        Account a = new Account();
        a.userId = "u" + nextUser++;
        a.userName = userName;
        a.nickname = nickname;
        a.roles.add("student");
        a.creationDate = now();
        accounts.add(a);
        return a;
    }

    List<String> roleNames(Account a) {
        List<String> names = new ArrayList<>();
        for (String role : a.roles) {
            JsonObject r = roles.get(role);
            names.add(r == null ? role : text(r, "name"));
        }
        return names;
    }

    /** The profile as the app's UserData / UserDetailData read it. */
    Map<String, Object> profile(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", a.userId);
        m.put("userName", a.userName);
        m.put("nickname", a.nickname);
        m.put("email", a.email);
        m.put("mobile", a.mobile);
        m.put("portraitUrl", a.portraitUrl);
        m.put("roleNames", roleNames(a));
        m.put("authorizeStatus", a.authorizeStatus);
        m.put("creationDate", a.creationDate);
        return m;
    }

    // ---- sessions -------------------------------------------------------------------------

    Session openSession(Account a) {
        Session s = new Session(a, token(), token());
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        return s;
    }

    void closeSession(Session s) {
        byAccess.remove(s.access);
        byRefresh.remove(s.refresh);
    }

    void closeAllSessions(Account a) {
        for (Session s : new ArrayList<>(byAccess.values())) {
            if (s.account == a) {
                closeSession(s);
            }
        }
    }

    /** The app's LoginData: getAccessToken / getRefresh. */
    static Map<String, Object> loginData(Session s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accessToken", s.access);
        m.put("refresh", s.refresh);
        m.put("tokenType", "Bearer");
        m.put("expiresIn", 7200);
        m.put("userId", s.account.userId);
        return m;
    }

    /** The session named by "Authorization: Bearer <access>" (the bare token is taken too). */
    Session session(Req req) {
        String auth = req.header("Authorization");
        if (auth == null) {
            return null;
        }
        String token = auth.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = token.substring(7).trim();
        }
        Session s = byAccess.get(token);
        return s != null && !"cancelled".equals(s.account.state) ? s : null;
    }

    // ---- codes ----------------------------------------------------------------------------

    /** Records a code "sent" to a phone or e-mail, logs it, and keeps it for checking. */
    String sendCode(String target, String what) {
        String code = digits(6);
        codes.put(key(target), new Code(code, System.currentTimeMillis() + CODE_TTL_MS));
        record(target, code, what + " code " + code);
        return code;
    }

    void record(String target, String code, String logLine) {
        sent.add(new AbstractMap.SimpleImmutableEntry<>(target, code));
        System.out.println("[stand-in backend] to " + target + ": " + logLine);
    }

    /** True when code is the live one last sent to target; consume spends it. */
    boolean checkCode(String target, String code, boolean consume) {
        Code c = target == null ? null : codes.get(key(target));
        if (c == null || code == null || c.expires() < System.currentTimeMillis() || !c.code().equals(code.trim())) {
            return false;
        }
        if (consume) {
            codes.remove(key(target));
        }
        return true;
    }

    private static String key(String target) {
        return target.trim().toLowerCase();
    }

    Lock lock(String account) {
        String k = account == null ? "" : account.trim().toLowerCase();
        Lock lock = locks.computeIfAbsent(k, x -> new Lock());
        if (lock.lockedAt != null && lock.lockedAt.plusMinutes(LOCK_MINUTES).isBefore(LocalDateTime.now())) {
            lock.lockedAt = null;
            lock.errors = 0;
        }
        return lock;
    }

    void clearLocks(Account a) {
        for (String name : new String[]{a.userName, a.email, a.mobile}) {
            if (name != null) {
                locks.remove(name.trim().toLowerCase());
            }
        }
    }
}
