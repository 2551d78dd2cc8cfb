// Stands in for the app's backend (a server that can't be had): what the Me tab's points, order,
// cart, pay and membership screens ask of it: the points rules (mscms integralrules), the user's
// orders (myorder, detail, pay channel), the payment channels and the payment request (aggregate
// payment: it hands back the provider's order info; the order stays unpaid), invoice records and
// the invoice PDF, removing cart items, goods, member codes (vipusers) and course activation codes
// (activationrecords). Orders, carts, goods, members and activation records are the live lists
// CourseEndpoints and HomeEndpoints read too (Store.shared).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class ShopEndpoints {
    private static final String MSCMS = "/api_gateway/mscms_msa";

    private final Store store;
    private final List<JsonObject> rules, orders, carts, goods, vipUsers, vipCodes, activations, invoices, channels;

    ShopEndpoints(Store store) {
        this.store = store;
        rules = Store.objects(store.seed, "integralRules");
        orders = store.shared("orders");
        carts = store.shared("shoppingCarts");
        goods = store.shared("goods");
        vipUsers = store.shared("vipUsers");
        vipCodes = Store.objects(store.seed, "vipCodes");
        activations = store.shared("activationRecords");
        invoices = Store.objects(store.seed, "invoiceRecords");
        channels = Store.objects(store.seed, "paymentChannels");
    }

    void register(StandInBackend.Routes r) {
        r.add("GET", MSCMS + "/v0.1/integralrules", (req, v) -> Reply.ok(ClassEndpoints.page(req, matching(req, rules, "publishFlag", "disableFlag"))));
        r.add("GET", MSCMS + "/v0.1/orders/myorder", this::myOrders);
        r.add("GET", MSCMS + "/v0.1/orders/{id}", (req, v) -> {
            JsonObject order = order(req, v[0]);
            return order == null ? Reply.fail("订单不存在") : Reply.ok(order);
        });
        r.add("PUT", MSCMS + "/v1.0/orders/{id}/paymentchannel", this::channel);
        r.add("GET", MSCMS + "/v0.1/paymentchannels", (req, v) -> Reply.ok(ClassEndpoints.page(req, matching(req, channels, "type", "delFlag"))));
        r.add("POST", "/api_gateway/aggregate/aggregate_msa/v1.0/payment", this::pay);
        r.add("GET", MSCMS + "/v0.1/invoicerevords", this::invoices);
        r.add("POST", MSCMS + "/v1.0/invoicerevords", this::applyInvoice);
        r.add("GET", "/api_gateway/aggregate/aggregate_msa/v0.1/invoice/download", this::invoicePdf);
        r.add("DELETE", MSCMS + "/v0.1/shoppingcarts/delete", this::deleteFromCart);
        r.add("GET", MSCMS + "/v0.1/goods", (req, v) -> Reply.ok(ClassEndpoints.page(req, matching(req, goods, "source"))));
        r.add("POST", MSCMS + "/v1.0/vipusers", this::activateVip);
        r.add("POST", MSCMS + "/v1.0/activationrecords", this::activateCourses);
    }

    /** The entries whose named fields equal the query's, where asked. */
    private static List<JsonObject> matching(Req req, List<JsonObject> list, String... fields) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : list) {
            boolean keep = true;
            for (String f : fields) {
                keep &= req.query.get(f) == null || req.query.get(f).equals(Store.text(o, f));
            }
            if (keep) {
                hits.add(o);
            }
        }
        return hits;
    }

    /** The caller's own order of that id; null without a login. */
    private JsonObject order(Req req, String id) {
        Store.Session s = store.session(req);
        for (JsonObject o : orders) {
            if (s != null && s.account.userId.equals(Store.text(o, "userId")) && id.equals(Store.text(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    /** {list, total}: the caller's orders, newest first, of the status and goods source asked. */
    private Reply myOrders(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : matching(req, orders, "status")) {
            JsonArray vos = o.getAsJsonArray("orderGoodsVos");
            String source = vos == null || vos.size() == 0 ? null : Store.text(vos.get(0).getAsJsonObject(), "source");
            if (s.account.userId.equals(Store.text(o, "userId"))
                    && (req.query.get("source") == null || req.query.get("source").equals(source))) {
                hits.add(o);
            }
        }
        hits.sort(Comparator.comparing((JsonObject o) -> Store.text(o, "creationDate")).reversed());
        return Reply.ok(ClassEndpoints.page(req, hits));
    }

    private JsonObject channel(String id) {
        for (JsonObject c : channels) {
            if (Store.text(c, "id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** Puts ?channelId on the caller's order and gives the order back, whatever its status. */
    private Reply channel(Req req, String[] v) {
        JsonObject order = order(req, v[0]);
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (channel(req.query.get("channelId")) == null) {
            return Reply.fail("支付渠道不存在");
        }
        order.addProperty("channelId", req.query.get("channelId"));
        return Reply.ok(order);
    }

    /**
     * {body}: the order info the provider's SDK takes for ?channel=<tag>2 (an order string for
     * tag 1, the prepay fields as JSON for tag 2), for an unpaid order of the caller at its price.
     * Nothing is paid here: the order keeps its status.
     */
    private Reply pay(Req req, String[] v) {
        JsonObject order = order(req, req.param("orderId", ""));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        int status = order.get("status").getAsInt();
        if (status != 1 && status != 5) {
            return Reply.fail("订单状态不可支付");
        }
        if (Double.parseDouble(req.param("orderMoney", "-1")) != order.get("payPrice").getAsDouble()) {
            return Reply.fail("支付金额与订单不符");
        }
        String channel = req.query.getOrDefault("channel", "");
        String orderNo = Store.text(order, "orderNo");
        JsonObject info = new JsonObject();
        if (channel.equals("12")) {
            info.addProperty("out_trade_no", orderNo);
            info.addProperty("total_amount", Store.text(order, "payPrice"));
            info.addProperty("subject", req.param("orderTitle", ""));
            return Reply.ok(java.util.Map.of("body", "app_id=standin&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + URLEncoder.encode(info.toString(), StandardCharsets.UTF_8) + "&sign_type=RSA2&sign=unsigned"));
        }
        if (channel.equals("22")) {
            info.addProperty("appid", "wxstandin");
            info.addProperty("partnerid", "standin");
            info.addProperty("prepayid", "prepay-" + orderNo);
            info.addProperty("package", "Sign=WXPay");
            info.addProperty("noncestr", store.token());
            info.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.addProperty("sign", "unsigned");
            return Reply.ok(java.util.Map.of("body", info.toString()));
        }
        return Reply.fail("不支持的支付渠道");
    }

    /** {list, total}: the caller's invoice records of ?orderNo, newest first. */
    private Reply invoices(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : matching(req, invoices, "orderNo")) {
            if (s.account.userId.equals(Store.text(o, "userId"))) {
                hits.add(0, o);
            }
        }
        return Reply.ok(ClassEndpoints.page(req, hits));
    }

    /**
     * Stores an invoice request (status 1, in progress) for a paid order of the caller: a name and
     * a valid e-mail; an enterprise one (invoiceObject other than 1) also its tax number, bank,
     * account, address and phone. An order with a live request is refused.
     */
    private Reply applyInvoice(Req req, String[] v) {
        JsonObject order = order(req, req.param("orderId", ""));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (order.get("status").getAsInt() != 2) {
            return Reply.fail("订单未支付，不能开票");
        }
        for (JsonObject o : invoices) {
            if (Store.text(o, "orderId").equals(Store.text(order, "id")) && !"3".equals(Store.text(o, "status"))) {
                return Reply.fail("该订单已申请发票");
            }
        }
        if (req.param("customeName", "").isBlank() || !req.param("email", "").matches("[^@\\s]+@[^@\\s]+\\.[a-zA-Z]+")) {
            return Reply.fail("抬头或邮箱不正确");
        }
        List<String> fields = new ArrayList<>(List.of("customeName", "email", "invoiceObject", "invoiceType"));
        if (!"1".equals(req.param("invoiceObject"))) {
            if (!req.param("taxRegistrationNo", "").matches("[0-9A-Z]{15,20}")) {
                return Reply.fail("税号不正确");
            }
            fields.addAll(List.of("taxRegistrationNo", "depositBank", "bankAcount", "address", "phone"));
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", "inv-" + UUID.randomUUID());
        record.addProperty("userId", Store.text(order, "userId"));
        record.addProperty("orderId", Store.text(order, "id"));
        record.addProperty("orderNo", Store.text(order, "orderNo"));
        record.add("payPrice", order.get("payPrice"));
        record.addProperty("status", 1);
        record.addProperty("creationDate", Store.now());
        for (String f : fields) {
            record.addProperty(f, req.param(f));
        }
        invoices.add(record);
        return Reply.ok(record);
    }

    /** The invoice PDF of ?objectKey (the invoiceUrl of one of the caller's records), from the seed's files. */
    private Reply invoicePdf(Req req, String[] v) {
        Store.Session s = store.session(req);
        String key = req.query.getOrDefault("objectKey", "");
        for (JsonObject o : invoices) {
            if (s != null && s.account.userId.equals(Store.text(o, "userId")) && key.equals(Store.text(o, "invoiceUrl"))
                    && store.files.containsKey(key)) {
                return Reply.bytes("application/pdf", store.files.get(key));
            }
        }
        return Reply.notFound(key);
    }

    /** Body: a JSON array of cart item ids; removes those of the caller's cart. */
    private Reply deleteFromCart(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement id : JsonParser.parseString(req.text()).getAsJsonArray()) {
            ids.add(id.getAsString());
        }
        boolean removed = carts.removeIf(o -> ids.contains(Store.text(o, "id")) && s.account.userId.equals(Store.text(o, "userId")));
        return removed ? Reply.ok() : Reply.fail("购物车中没有这些商品");
    }

    /**
     * Activates or extends the caller's membership with {vipCode}: an unused code of the seed's
     * vipCodes gives its days from today or from the current expiry, whichever is later.
     */
    private Reply activateVip(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        String code = req.param("vipCode", "").trim();
        JsonObject found = null;
        for (JsonObject c : vipCodes) {
            if (code.equals(Store.text(c, "code")) && !c.has("usedBy")) {
                found = c;
            }
        }
        if (found == null) {
            return Reply.fail(code.isEmpty() ? "会员激活码不能为空" : "会员激活码无效");
        }
        JsonObject member = null;
        for (JsonObject o : vipUsers) {
            if (s.account.userId.equals(Store.text(o, "userId"))) {
                member = o;
            }
        }
        LocalDateTime from = LocalDateTime.now();
        if (member == null) {
            member = new JsonObject();
            member.addProperty("id", "vip-" + UUID.randomUUID());
            member.addProperty("userId", s.account.userId);
            member.addProperty("userName", s.account.userName);
            member.addProperty("vipLevel", 1);
            vipUsers.add(member);
        } else if (LocalDateTime.parse(Store.text(member, "vipExpireDate"), Store.TIME).isAfter(from)) {
            from = LocalDateTime.parse(Store.text(member, "vipExpireDate"), Store.TIME);
        }
        found.addProperty("usedBy", s.account.userId);
        member.addProperty("vipCode", code);
        member.addProperty("vipLastActiveDate", Store.now());
        member.addProperty("vipExpireDate", from.plusDays(found.get("days").getAsLong()).format(Store.TIME));
        return Reply.ok(member);
    }

    /**
     * Activates with {activateCode, planId: [...]} the plans whose enrollCode is the code, for the
     * caller, as one activation record; plans the code does not unlock, or none left, are refused.
     */
    private Reply activateCourses(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        String code = req.param("activateCode", "");
        List<String> unlocked = new ArrayList<>();
        for (JsonObject plan : store.trainingPlans) {
            if (code.equals(Store.text(plan.getAsJsonObject("trainingPlanConfig"), "enrollCode"))) {
                unlocked.add(Store.text(plan, "id"));
            }
        }
        JsonArray asked = req.json().getAsJsonArray("planId");
        if (unlocked.isEmpty() || asked == null || asked.size() == 0) {
            return Reply.fail("激活码无效");
        }
        for (JsonElement id : asked) {
            if (!unlocked.contains(id.getAsString())) {
                return Reply.fail("激活码无效");
            }
            for (JsonObject o : activations) {
                String held = Store.text(o, "planId");
                if (s.account.userId.equals(Store.text(o, "userId")) && held != null && held.contains("\"" + id.getAsString() + "\"")) {
                    return Reply.fail("课程已激活");
                }
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", "ar-" + UUID.randomUUID());
        record.addProperty("userId", s.account.userId);
        record.addProperty("activateCode", code);
        record.addProperty("planId", asked.toString());
        record.addProperty("creationDate", Store.now());
        activations.add(record);
        return Reply.ok(record);
    }
}
