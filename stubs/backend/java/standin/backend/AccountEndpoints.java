// Stands in for the app's backend (a server that can't be had): sign-in and account endpoints
// (uams_msa accounts/verifications/tenants and the slide captcha).
package standin.backend;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class AccountEndpoints {
    private static final String UAMS = "/api_gateway/uams_msa";
    private static final String SLIDE = "/api_gateway/aggregate/aggregate_msa/v0.1/slideverifycode/commands";
    /** How far (in picture pixels) the slide may land from the hole; the seek bar moves about 3 px a step. */
    static final int SLIDE_TOLERANCE = 6;
    static final String EMAIL_RULE = "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
    static final String MOBILE_RULE = "^1[3-9]\\d{9}$|^\\+\\d{6,15}$";

    private final Store store;
    private final Random pictures = new Random();

    AccountEndpoints(Store store) {
        this.store = store;
    }

    void register(StandInBackend.Routes r) {
        r.add("GET", UAMS + "/v0.1/tenants/commands/loadingbykey", this::tenant);
        r.add("GET", UAMS + "/v0.1/verifications/commands/loadingimagecode", this::imageCode);
        r.add("POST", SLIDE + "/send", this::slideSend);
        r.add("GET", SLIDE + "/verify", this::slideVerify);
        r.add("GET", UAMS + "/v0.1/accounts/commands/checklockstate", this::lockState);
        r.add("POST", UAMS + "/v1.0/accounts/commands/login", this::login);
        r.add("GET", UAMS + "/v0.1/accounts/commands/refreshtoken", this::refreshToken);
        r.add("GET", UAMS + "/v1.0/accounts/commands/refreshpermissions", this::refreshPermissions);
        r.add("POST", UAMS + "/v0.2/accounts/commands/check", this::check);
        r.add("POST", UAMS + "/v1.0/accounts/commands/register", this::registerAccount);
        r.add("POST", UAMS + "/v0.1/verifications/commands/sendemail", this::sendEmail);
        r.add("POST", UAMS + "/v0.1/verifications/commands/sendsmscode", this::sendSms);
        r.add("GET", UAMS + "/v0.1/accounts/commands/activate", this::activate);
        r.add("POST", UAMS + "/v0.1/accounts/commands/activate", this::activate);
        r.add("POST", UAMS + "/v1.0/accounts/commands/resetpassword", this::resetPassword);
        r.add("POST", UAMS + "/v0.1/verifications/commands/sendCode", this::sendOwnCode);
        r.add("POST", UAMS + "/v0.2/accounts/commands/checkCode", this::checkOwnCode);
        r.add("GET", UAMS + "/v0.2/accounts/commands/cancel", this::cancel);
        r.add("POST", UAMS + "/v0.1/accounts/commands/bind", this::bindThirdParty);
        r.add("POST", UAMS + "/v0.1/accounts/commands/wechatlogin", this::weChatLogin);
    }

    // ---- tenant and captchas --------------------------------------------------------------

    /** The tenant's login/register strategies (StrategiesData.getStrategies). */
    private Reply tenant(Req req, String[] v) {
        String key = req.param("tenantKey", "");
        for (JsonObject t : store.tenants) {
            if (key.equals(Store.text(t, "tenantKey"))) {
                return Reply.ok(t);
            }
        }
        return Reply.fail("租户不存在: " + key);
    }

    /** A picture of a 4-digit code (VerPicData: imageKey, imageCode = Base64 PNG). */
    private Reply imageCode(Req req, String[] v) {
        String key = store.token();
        String code = store.digits(4);
        store.imageCodes.put(key, code);
        store.record("image", code, "picture code " + key + " reads " + code);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("imageKey", key);
        data.put("imageCode", Captcha.digitsImage(code, pictures));
        return Reply.ok(data);
    }

    /** A new slide captcha (HuaKuaiCheckBean: imageCodeKey, shadowIm, cutImage, pointY); its x is kept here. */
    private Reply slideSend(Req req, String[] v) {
        Captcha.Slide slide = Captcha.slide(pictures);
        String key = store.token();
        store.slides.put(key, new Store.Slide(slide.x(), System.currentTimeMillis() + Store.CODE_TTL_MS));
        store.record("slide", String.valueOf(slide.x()), "slide captcha " + key + " has its hole at x=" + slide.x());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("imageCodeKey", key);
        data.put("shadowIm", slide.shadowIm());
        data.put("cutImage", slide.cutImage());
        data.put("pointY", slide.y());
        data.put("width", Captcha.WIDTH);
        data.put("height", Captcha.HEIGHT);
        return Reply.ok(data);
    }

    /** data "true" when moveLength lands on the hole; one try per picture. */
    private Reply slideVerify(Req req, String[] v) {
        Store.Slide slide = store.slides.get(req.param("imageCodeKey", ""));
        if (slide == null || slide.expires < System.currentTimeMillis() || slide.verified || slide.spent) {
            return Reply.fail("验证码已失效，请刷新");
        }
        int move = req.intParam("moveLength", Integer.MIN_VALUE);
        boolean hit = Math.abs(move - slide.x) <= SLIDE_TOLERANCE;
        slide.verified = hit;
        slide.spent = !hit;
        return Reply.ok(String.valueOf(hit));
    }

    /**
     * The captcha a code request or registration names: a verified slide (verificationCodeType 2)
     * or the digits of a picture code. A verified slide stays good until it expires, so a resend
     * from the same screen passes too.
     */
    private boolean captchaPassed(Req req) {
        String key = req.param("imageCodeKey", "");
        Store.Slide slide = store.slides.get(key);
        if (slide != null) {
            return slide.verified && !slide.spent && slide.expires >= System.currentTimeMillis();
        }
        String digits = store.imageCodes.remove(key);
        return digits != null && digits.equals(req.param("imageCode", "").trim());
    }

    // ---- password lock and login ----------------------------------------------------------

    /** LockHuaKuaiBean for the typed account name: passErrorNum > 0 makes the app show the slide first. */
    private Reply lockState(Req req, String[] v) {
        String account = req.param("account", "");
        Store.Lock lock = store.lock(account);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("account", account);
        data.put("createTime", lock.createTime);
        data.put("passErrorNum", lock.errors);
        data.put("lockState", lock.lockedAt == null ? 0 : 1);
        data.put("lockPeriod", Store.LOCK_MINUTES);
        data.put("lockTime", lock.lockedAt == null ? null : lock.lockedAt.format(Store.TIME));
        data.put("unlockCountdown", unlockSeconds(lock));
        return Reply.ok(data);
    }

    private static long unlockSeconds(Store.Lock lock) {
        return lock.lockedAt == null ? 0
                : Math.max(0, Duration.between(LocalDateTime.now(), lock.lockedAt.plusMinutes(Store.LOCK_MINUTES)).getSeconds());
    }

    /** method 1 = account + password, 2 = mobile + SMS code, 3 = uniportal (after applogin). Replies LoginData. */
    private Reply login(Req req, String[] v) {
        String accountId = req.param("accountId", "").trim();
        switch (req.param("method", "1")) {
            case "1": {
                Store.Lock lock = store.lock(accountId);
                if (lock.lockedAt != null) {
                    return Reply.fail("账号已锁定，请" + Math.max(1, unlockSeconds(lock) / 60) + "分钟后重试");
                }
                if (lock.errors > 0) {
                    Store.Slide slide = store.slides.get(req.param("imageCodeKey", ""));
                    if (slide == null || !slide.verified || slide.spent || slide.expires < System.currentTimeMillis()) {
                        return Reply.fail("请先完成滑块验证");
                    }
                    slide.spent = true;
                }
                Store.Account a = store.findLogin(accountId);
                if (a == null || !a.password.equals(req.param("password"))) {
                    lock.errors++;
                    if (lock.errors >= Store.MAX_PASSWORD_ERRORS) {
                        lock.lockedAt = LocalDateTime.now();
                        return Reply.fail("密码错误次数过多，账号已锁定" + Store.LOCK_MINUTES + "分钟");
                    }
                    return Reply.fail("账号或密码错误，还可尝试" + (Store.MAX_PASSWORD_ERRORS - lock.errors) + "次");
                }
                if ("inactive".equals(a.state)) {
                    return Reply.fail("邮箱未激活");
                }
                store.clearLocks(a);
                return Reply.ok(Store.loginData(store.openSession(a)));
            }
            case "2": {
                if (!store.checkCode(accountId, req.param("smsCode"), true)) {
                    return Reply.fail("验证码错误或已失效");
                }
                Store.Account a = store.byMobile(accountId);
                if (a == null) {
                    return Reply.fail("账号不存在，请先注册");
                }
                return Reply.ok(Store.loginData(store.openSession(a)));
            }
            case "3": {
                Long until = store.portalLogins.remove(accountId);
                Store.Account a = store.findLogin(accountId);
                if (until == null || until < System.currentTimeMillis() || a == null || a.portalUid == null) {
                    return Reply.fail("统一认证未通过，请重新登录");
                }
                return Reply.ok(Store.loginData(store.openSession(a)));
            }
            default:
                return Reply.fail("不支持的登录方式");
        }
    }

    /** "Authorization: Basic <refresh>" gives a new access and refresh token; the old pair ends. */
    private Reply refreshToken(Req req, String[] v) {
        String auth = req.header("Authorization");
        String refresh = auth == null ? "" : auth.replaceFirst("(?i)^basic\\s+", "").trim();
        Store.Session old = store.byRefresh.get(refresh);
        if (old == null || "cancelled".equals(old.account.state)) {
            return Reply.fail("登录已过期，请重新登录");
        }
        store.closeSession(old);
        return Reply.ok(Store.loginData(store.openSession(old.account)));
    }

    /** The signed-in user's permissions, from the roles in seed.json. */
    private Reply refreshPermissions(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        Set<String> permissions = new LinkedHashSet<>();
        for (String role : s.account.roles) {
            JsonObject r = store.roles.get(role);
            if (r != null && r.has("permissions")) {
                r.getAsJsonArray("permissions").forEach(p -> permissions.add(p.getAsString()));
            }
        }
        return Reply.ok(new ArrayList<>(permissions));
    }

    // ---- registration and codes -----------------------------------------------------------

    /** data true when no account holds the mobile / e-mail yet (the app then takes the new user through the terms). */
    private Reply check(Req req, String[] v) {
        String account = req.param("account", "").trim();
        String type = req.param("accountType", "");
        Store.Account a = "mobile".equals(type) ? store.byMobile(account)
                : "email".equals(type) ? store.byEmail(account) : store.findLogin(account);
        return Reply.ok(a == null);
    }

    /** method 1: e-mail + password after the slide, account waits for activation; method 2: mobile + SMS code, active at once. */
    private Reply registerAccount(Req req, String[] v) {
        String authorize = req.param("authorizeStatus");
        if ("2".equals(req.param("method"))) {
            String mobile = req.param("mobile", "").trim();
            if (!mobile.matches(MOBILE_RULE)) {
                return Reply.fail("手机号格式不正确");
            }
            if (store.byMobile(mobile) != null) {
                return Reply.fail("手机号已注册");
            }
            // the same code then signs the new user in (login method 2), so it is not spent here
            if (!store.checkCode(mobile, req.param("smsCode"), false)) {
                return Reply.fail("验证码错误或已失效");
            }
            Store.Account a = store.newAccount(mobile, "用户" + mobile.substring(mobile.length() - 4));
            a.mobile = mobile;
            a.password = store.token();
            a.authorizeStatus = authorize;
            return Reply.ok(a.userId);
        }
        String email = req.param("email", "").trim();
        String password = req.param("password", "");
        if (!email.matches(EMAIL_RULE)) {
            return Reply.fail("邮箱格式不正确");
        }
        String rule = passwordRule(password, req.param("confirmPassword"));
        if (rule != null) {
            return Reply.fail(rule);
        }
        if (!captchaPassed(req)) {
            return Reply.fail("请先完成滑块验证");
        }
        Store.Account existing = store.byEmail(email);
        if (existing != null) {
            return Reply.fail("inactive".equals(existing.state) ? "邮箱未激活" : "邮箱已注册");
        }
        Store.Account a = store.newAccount(email, req.param("nickname", email.substring(0, email.indexOf('@'))));
        a.email = email;
        a.password = password;
        a.state = "inactive";
        a.authorizeStatus = authorize;
        return Reply.ok(a.userId);
    }

    /** The server's own password rule: 8-20 characters with letters and digits, both entries equal. */
    static String passwordRule(String password, String confirm) {
        if (password == null || password.length() < 8 || password.length() > 20) {
            return "密码长度需为8-20位";
        }
        if (!password.matches(".*[a-zA-Z].*") || !password.matches(".*\\d.*")) {
            return "密码需同时包含字母和数字";
        }
        if (confirm != null && !confirm.equals(password)) {
            return "两次输入的密码不一致";
        }
        return null;
    }

    /**
     * emailType activateEmail: the activation mail (its code is what the link carries); other types
     * (resetPassword, code, ...) need the captcha and send a 6-digit code.
     */
    private Reply sendEmail(Req req, String[] v) {
        String email = req.param("email", "").trim();
        if (!email.matches(EMAIL_RULE)) {
            return Reply.fail("邮箱格式不正确");
        }
        String type = req.param("emailType", "code");
        if ("activateEmail".equals(type)) {
            Store.Account a = store.byEmail(email);
            if (a == null) {
                return Reply.fail("邮箱未注册");
            }
            if (!"inactive".equals(a.state)) {
                return Reply.fail("邮箱已激活");
            }
            String code = store.token();
            store.activations.put(code, email);
            store.record(email, code, "activation mail: " + req.param("url", "") + code + "  (activate: GET "
                    + store.baseUrl + UAMS + "/v0.1/accounts/commands/activate?code=" + code + ")");
            return Reply.ok();
        }
        if (!captchaPassed(req)) {
            return Reply.fail("请先完成图形验证");
        }
        if ("resetPassword".equals(type) && store.byEmail(email) == null) {
            return Reply.fail("该邮箱未注册");
        }
        store.sendCode(email, "e-mail (" + type + ")");
        return Reply.ok();
    }

    private Reply sendSms(Req req, String[] v) {
        String mobile = req.param("mobile", "").trim();
        if (!mobile.matches(MOBILE_RULE)) {
            return Reply.fail("手机号格式不正确");
        }
        if (!captchaPassed(req)) {
            return Reply.fail("请先完成图形验证");
        }
        store.sendCode(mobile, "SMS");
        return Reply.ok();
    }

    /** The activation link's target: activates the account the code was mailed to. */
    private Reply activate(Req req, String[] v) {
        String email = store.activations.remove(req.param("code", ""));
        Store.Account a = email == null ? null : store.byEmail(email);
        if (a == null) {
            return Reply.fail("激活链接无效或已使用");
        }
        a.state = "active";
        return Reply.ok(a.userId);
    }

    /** accountId (e-mail or mobile, per method), the code sent to it, newPassword + confirmPassword. */
    private Reply resetPassword(Req req, String[] v) {
        String accountId = req.param("accountId", "").trim();
        Store.Account a = "email".equals(req.param("method")) ? store.byEmail(accountId) : store.byMobile(accountId);
        if (a == null) {
            return Reply.fail("账号不存在");
        }
        String rule = passwordRule(req.param("newPassword"), req.param("confirmPassword"));
        if (rule != null) {
            return Reply.fail(rule);
        }
        if (!store.checkCode(accountId, req.param("smsCode"), true)) {
            return Reply.fail("验证码错误或已失效");
        }
        a.password = req.param("newPassword");
        store.clearLocks(a);
        return Reply.ok();
    }

    // ---- cancellation ---------------------------------------------------------------------

    /** The signed-in user's own phone or e-mail named by the request, or null. */
    private static String ownTarget(Req req, Store.Session s) {
        String mobile = req.param("mobile");
        String email = req.param("email");
        if (mobile != null && mobile.trim().equals(s.account.mobile)) {
            return s.account.mobile;
        }
        if (email != null && email.trim().equalsIgnoreCase(s.account.email)) {
            return s.account.email;
        }
        return null;
    }

    /** A code to the signed-in user's own phone or e-mail (the cancellation step). */
    private Reply sendOwnCode(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        String target = ownTarget(req, s);
        if (target == null) {
            return Reply.fail("手机号或邮箱与当前账号不一致");
        }
        store.sendCode(target, "cancellation");
        return Reply.ok("验证码已发送");
    }

    private Reply checkOwnCode(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        String target = ownTarget(req, s);
        if (target == null || !store.checkCode(target, req.param("code"), true)) {
            return Reply.fail("验证码错误或已失效");
        }
        s.cancelCodeChecked = true;
        return Reply.ok(true);
    }

    /** After checkCode: the account is cancelled, its sessions end, and it can no longer sign in. */
    private Reply cancel(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        if (!s.cancelCodeChecked) {
            return Reply.fail("请先完成验证码校验");
        }
        s.account.state = "cancelled";
        s.account.cancelReason = req.param("cancelledRn");
        store.closeAllSessions(s.account);
        System.out.println("[stand-in backend] account " + s.account.userName + " cancelled (" + s.account.cancelReason + ")");
        return Reply.ok(true);
    }

    // ---- third-party binding --------------------------------------------------------------

    /** WeChat sign-in by the code WeChat gave the app (one use): WeChatLoginBean, with tokenVo once the WeChat account is bound. */
    private Reply weChatLogin(Req req, String[] v) {
        String thirdId = store.weChatCodes.remove(req.param("code", ""));
        if (thirdId == null) {
            return Reply.fail("微信授权已失效，请重试");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("account3ThdId", thirdId);
        for (Store.Account a : store.accounts) {
            if (!"cancelled".equals(a.state) && thirdId.equals(a.account3ThdId)) {
                data.put("tokenVo", Store.loginData(store.openSession(a)));
            }
        }
        return Reply.ok(data);
    }

    /** A WeChat sign-in (account3ThdId) bound to the account of a phone proven by its SMS code; new phones get an account. */
    private Reply bindThirdParty(Req req, String[] v) {
        String mobile = req.param("accountId", "").trim();
        String thirdId = req.param("account3ThdId", "");
        if (thirdId.isEmpty() || "null".equals(thirdId)) {
            return Reply.fail("缺少第三方账号");
        }
        if (!store.checkCode(mobile, req.param("smsCode"), true)) {
            return Reply.fail("验证码错误或已失效");
        }
        Store.Account a = store.byMobile(mobile);
        if (a == null) {
            a = store.newAccount(mobile, "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
            a.mobile = mobile;
            a.password = store.token();
        }
        a.account3ThdId = thirdId;
        return Reply.ok(Store.loginData(store.openSession(a)));
    }
}
