// Stands in for the app's backend (a server that can't be had): the enterprise single sign-on
// ("uniportal") as a plain sign-in in the same server, and the app login that trusts it.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class PortalEndpoints {
    private final Store store;

    PortalEndpoints(Store store) {
        this.store = store;
    }

    void register(StandInBackend.Routes r) {
        r.add("POST", "/uniportal/rest/token", this::signIn);
        r.add("PUT", "/uniportal/rest/token", this::tokenUser);
        r.add("POST", "/api_gateway/uams_msa/v0.1/domains/uniportal/commands/applogin", this::appLogin);
    }

    private JsonObject user(String uid) {
        for (JsonObject p : store.portalUsers) {
            if (uid != null && uid.equalsIgnoreCase(Store.text(p, "uid"))) {
                return p;
            }
        }
        return null;
    }

    private static Map<String, Object> portalReply(String token, JsonObject p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("uid", Store.text(p, "uid"));
        m.put("userName", Store.text(p, "uid"));
        m.put("displayName", Store.text(p, "displayName"));
        m.put("email", Store.text(p, "email"));
        m.put("expiresIn", 3600);
        return m;
    }

    private static Reply portalError(String msg) {
        return Reply.json(200, Map.of("errorCode", "401", "errorMessage", msg));
    }

    /** POST rest/token {userName, password, ...}: a portal token, or errorMessage. */
    private Reply signIn(Req req, String[] v) {
        JsonObject p = user(req.param("userName"));
        if (p == null || !Store.text(p, "password").equals(req.param("password"))) {
            return portalError("用户名或密码错误");
        }
        String token = store.token();
        store.portalTokens.put(token, Store.text(p, "uid"));
        return Reply.json(200, portalReply(token, p));
    }

    /** PUT rest/token with a live token anywhere in the body: that token's portal user. */
    private Reply tokenUser(Req req, String[] v) {
        for (String value : strings(req.json())) {
            String uid = store.portalTokens.get(value);
            if (uid != null) {
                return Reply.json(200, portalReply(value, user(uid)));
            }
        }
        return portalError("token无效或已过期");
    }

    /**
     * {userInfo: AES(portal user JSON, UniSecret), source}: the app account linked to that signed-in
     * portal user (made on first use) is returned as data and may sign in with login method 3.
     */
    private Reply appLogin(Req req, String[] v) {
        String plain = decrypt(req.param("userInfo", ""), store.uniportalSecret);
        if (plain == null) {
            return Reply.fail("userInfo无法解密");
        }
        // the portal user is named by its live token, or by its uid when it holds a live token
        String uid = null;
        for (String value : strings(JsonParser.parseString(plain))) {
            JsonObject p = user(value);
            if (store.portalTokens.containsKey(value)) {
                uid = store.portalTokens.get(value);
                break;
            } else if (p != null && store.portalTokens.containsValue(Store.text(p, "uid"))) {
                uid = Store.text(p, "uid");
            }
        }
        if (uid == null) {
            return Reply.fail("统一认证用户未登录");
        }
        Store.Account a = null;
        for (Store.Account each : store.accounts) {
            if (!"cancelled".equals(each.state) && uid.equalsIgnoreCase(each.portalUid)) {
                a = each;
            }
        }
        if (a == null) {
            JsonObject p = user(uid);
            a = store.newAccount(uid, Store.text(p, "displayName"));
            a.password = store.token();
            a.portalUid = uid;
            if (store.byEmail(Store.text(p, "email")) == null) {
                a.email = Store.text(p, "email");
            }
        }
        store.portalLogins.put(a.userName, System.currentTimeMillis() + 2 * 60_000L);
        return Reply.ok(a.userName);
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e.isJsonPrimitive()) {
            out.add(e.getAsString());
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.addAll(strings(x)));
        } else if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(x -> out.addAll(strings(x.getValue())));
        }
        return out;
    }

    /**
     * Reverses the app's AES of userInfo with the shared secret: Base64 or hex text; key = the
     * secret's UTF-8 bytes (16/24/32 long), or its MD5 / SHA-256; AES/ECB or AES/CBC with the first
     * 16 key bytes or zeros as IV; PKCS5 padding. Null when no reading gives JSON.
     */
    static String decrypt(String text, String secret) {
        List<byte[]> inputs = new ArrayList<>();
        try {
            inputs.add(Base64.getMimeDecoder().decode(text));
        } catch (IllegalArgumentException ignored) {
            // not Base64
        }
        if (text.matches("(?i)([0-9a-f]{2})+")) {
            inputs.add(HexFormat.of().parseHex(text));
        }
        List<byte[]> keys = new ArrayList<>();
        byte[] raw = secret.getBytes(StandardCharsets.UTF_8);
        if (raw.length == 16 || raw.length == 24 || raw.length == 32) {
            keys.add(raw);
        }
        try {
            keys.add(MessageDigest.getInstance("MD5").digest(raw));
            keys.add(MessageDigest.getInstance("SHA-256").digest(raw));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        for (byte[] input : inputs) {
            for (byte[] key : keys) {
                for (byte[] iv : new byte[][]{null, java.util.Arrays.copyOf(key, 16), new byte[16]}) {
                    try {
                        Cipher c = Cipher.getInstance(iv == null ? "AES/ECB/PKCS5Padding" : "AES/CBC/PKCS5Padding");
                        if (iv == null) {
                            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
                        } else {
                            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                        }
                        String plain = new String(c.doFinal(input), StandardCharsets.UTF_8).trim();
                        if (plain.startsWith("{")) {
                            JsonParser.parseString(plain);
                            return plain;
                        }
                    } catch (Exception ignored) {
                        // not this reading
                    }
                }
            }
        }
        return null;
    }
}
