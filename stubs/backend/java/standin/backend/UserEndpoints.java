// Stands in for the app's backend (a server that can't be had): the signed-in user's profile,
// password, privacy authorization, behaviour records and file service.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserEndpoints {
    private static final String UAMS = "/api_gateway/uams_msa";
    private static final String FILES = "/api_gateway/aggregate/aggregate_msa";

    private final Store store;

    UserEndpoints(Store store) {
        this.store = store;
    }

    void register(StandInBackend.Routes r) {
        r.add("GET", UAMS + "/v0.1/accounts/commands/loadinguser", this::loadingUser);
        r.add("GET", UAMS + "/v0.1/users/{id}", this::userDetail);
        r.add("GET", UAMS + "/v0.2/users/{id}", this::userMapping);
        r.add("PUT", UAMS + "/v1.0/users/{id}", this::updateUser);
        r.add("PUT", UAMS + "/v1.0/users/{id}/commands/authorizedaccess", this::authorize);
        r.add("POST", UAMS + "/v1.0/accounts/commands/changepassword", this::changePassword);
        r.add("POST", "/api_gateway/lms_msa/v0.1/behaviors", this::behavior);
        r.add("POST", FILES + "/v1.0/fileservice/upload", this::upload);
        r.add("GET", FILES + "/v0.1/fileservice/{id}/command/getLink", this::link);
    }

    private static Reply signedOut() {
        return Reply.fail("未登录或登录已过期");
    }

    /** The signed-in user (UserData: userId, userName, nickname, email, mobile, portraitUrl, roleNames, authorizeStatus). */
    private Reply loadingUser(Req req, String[] v) {
        Store.Session s = store.session(req);
        return s == null ? signedOut() : Reply.ok(store.profile(s.account));
    }

    /** UserDetailData of a user, for a signed-in caller. */
    private Reply userDetail(Req req, String[] v) {
        if (store.session(req) == null) {
            return signedOut();
        }
        Store.Account a = store.byId(v[0]);
        return a == null ? Reply.fail("用户不存在") : Reply.ok(store.profile(a));
    }

    /** MappingData (creationDate, registerTime) of the signed-in user: the learning journey's days since joining. */
    private Reply userMapping(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return signedOut();
        }
        if (!s.account.userId.equals(v[0])) {
            return Reply.fail("无权查看其他用户");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", s.account.userId);
        m.put("creationDate", s.account.creationDate);
        m.put("registerTime", s.account.creationDate);
        return Reply.ok(m);
    }

    /** UpdateBean: the fields present (nickname, email, mobile, portraitUrl) replace the user's own; a new email or mobile needs its code. */
    private Reply updateUser(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return signedOut();
        }
        Store.Account a = s.account;
        if (!a.userId.equals(v[0])) {
            return Reply.fail("无权修改其他用户");
        }
        String nickname = req.param("nickname");
        String email = req.param("email");
        String mobile = req.param("mobile");
        if (nickname != null && (nickname.isBlank() || nickname.length() > 30)) {
            return Reply.fail("昵称需为1-30个字符");
        }
        if (email != null) {
            Store.Account holder = store.byEmail(email);
            if (!email.trim().matches(AccountEndpoints.EMAIL_RULE)) {
                return Reply.fail("邮箱格式不正确");
            }
            if (holder != null && holder != a) {
                return Reply.fail("该邮箱已被其他账号绑定");
            }
        }
        if (mobile != null) {
            Store.Account holder = store.byMobile(mobile);
            if (!mobile.trim().matches(AccountEndpoints.MOBILE_RULE)) {
                return Reply.fail("手机号格式不正确");
            }
            if (holder != null && holder != a) {
                return Reply.fail("该手机号已被其他账号绑定");
            }
        }
        // a new e-mail or mobile is bound only with the code last sent to it (smsCode)
        if (email != null && !email.trim().equalsIgnoreCase(String.valueOf(a.email))
                && !store.checkCode(email, req.param("smsCode"), true)
                || mobile != null && !mobile.trim().equals(a.mobile) && !store.checkCode(mobile, req.param("smsCode"), true)) {
            return Reply.fail("验证码错误或已失效");
        }
        if (nickname != null) {
            a.nickname = nickname.trim();
        }
        if (email != null) {
            a.email = email.trim();
        }
        if (mobile != null) {
            a.mobile = mobile.trim();
        }
        if (req.param("portraitUrl") != null) {
            a.portraitUrl = req.param("portraitUrl");
        }
        return Reply.ok(a.userId);
    }

    /** The privacy choice (MyYinSiBean JSON) is kept as the user's authorizeStatus text. */
    private Reply authorize(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return signedOut();
        }
        if (!s.account.userId.equals(v[0])) {
            return Reply.fail("无权修改其他用户");
        }
        JsonObject body = req.json();
        if (!body.has("globalCheckValue")) {
            return Reply.fail("缺少globalCheckValue");
        }
        s.account.authorizeStatus = body.toString();
        return Reply.ok();
    }

    private Reply changePassword(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return signedOut();
        }
        if (!s.account.password.equals(req.param("oldPassword"))) {
            return Reply.fail("原密码错误");
        }
        String rule = AccountEndpoints.passwordRule(req.param("newPassword"), req.param("confirmPassword"));
        if (rule != null) {
            return Reply.fail(rule);
        }
        if (s.account.password.equals(req.param("newPassword"))) {
            return Reply.fail("新密码不能与原密码相同");
        }
        s.account.password = req.param("newPassword");
        return Reply.ok();
    }

    /** Behaviour records (privacy agree / disagree) are kept in order. */
    private Reply behavior(Req req, String[] v) {
        JsonObject body = req.json();
        if (!body.has("verb")) {
            return Reply.fail("缺少verb");
        }
        body.addProperty("receivedAt", Store.now());
        store.behaviors.add(body);
        return Reply.ok();
    }

    /** multipart "file": stored and served under /files/<attachmentid>; data = [{attachmentid, fileName}]. */
    private Reply upload(Req req, String[] v) {
        if (store.session(req) == null) {
            return signedOut();
        }
        Req.Part file = req.parts().get("file");
        if (file == null || file.data().length == 0) {
            return Reply.fail("没有文件");
        }
        String id = store.token();
        store.putFile("files/" + id, file.data(), file.contentType() == null ? "application/octet-stream" : file.contentType());
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("attachmentid", id);
        item.put("fileName", file.fileName());
        item.put("size", file.data().length);
        return Reply.ok(List.of(item));
    }

    /** data = a link the file can be read from. */
    private Reply link(Req req, String[] v) {
        if (!store.files.containsKey("files/" + v[0])) {
            return Reply.fail("文件不存在");
        }
        return Reply.ok(store.baseUrl + "/files/" + v[0]);
    }
}
