// Stands in for the app's backend (a server that can't be had): a course's sign-up records
// (tms_msa sign_records), activation and purchase (recharge) records, the shopping cart and
// orders (mscms_msa), as the course player asks for them. Orders stay unpaid: paying is not here.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Each handler first looks up the caller's session and refuses the request without one, then works
 * on record lists taken from the store when the object is built. Lookups filter a list by the
 * caller's userId plus any query field given, then page the matches through ClassEndpoints.page.
 * Sign-up finds the plan's config and reads the strategyType of its first sale strategy (0 when
 * there is none): type 2 needs a VIP record, or a recharge record for the goods when the course is
 * priced; type 1 needs that recharge record when priced; type 3 needs an activation record; a
 * repeat sign-up is refused, and an accepted one is appended to the sign records. The cart refuses
 * goods already held by the caller, and an order copies each goods' name and price fields in,
 * failing on any unknown goodsId.
 */
final class CourseEndpoints {
    private static final String MSCMS = "/api_gateway/mscms_msa";

    private final Store store;
    private final List<JsonObject> signRecords, activationRecords, rechargeRecords, carts, orders, vipUsers, goods;

    CourseEndpoints(Store store) {
        this.store = store;
        signRecords = Store.objects(store.seed, "signRecords");
        activationRecords = store.shared("activationRecords");
        rechargeRecords = Store.objects(store.seed, "rechargeRecords");
        carts = store.shared("shoppingCarts");
        orders = store.shared("orders");
        vipUsers = store.shared("vipUsers");
        goods = store.shared("goods");
    }

    void register(StandInBackend.Routes r) {
        r.add("GET", "/api_gateway/tms/tms_msa/v0.1/sign_records", (req, v) -> mine(req, signRecords, "planId"));
        r.add("POST", "/api_gateway/tms/tms_msa/v0.4/sign_records", this::signUp);
        r.add("GET", MSCMS + "/v0.1/activationrecords", (req, v) -> mine(req, activationRecords, "planId", "activateCode"));
        r.add("GET", MSCMS + "/v0.1/rechargerecords", (req, v) -> mine(req, rechargeRecords, "content"));
        r.add("GET", MSCMS + "/v0.1/shoppingcarts", this::cart);
        r.add("POST", MSCMS + "/v1.0/shoppingcarts", this::addToCart);
        r.add("POST", MSCMS + "/v1.0/orders", this::order);
    }

    /** {list, total}: the caller's own records that match the query's named fields, one page. */
    private Reply mine(Req req, List<JsonObject> records, String... fields) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : records) {
            boolean keep = s.account.userId.equals(Store.text(o, "userId"));
            for (String f : fields) {
                String asked = req.query.get(f);
                keep &= asked == null || asked.equals(Store.text(o, f));
            }
            if (keep) {
                hits.add(o);
            }
        }
        return Reply.ok(ClassEndpoints.page(req, hits));
    }

    private JsonObject plan(String id) {
        for (JsonObject o : store.trainingPlans) {
            if (id != null && id.equals(Store.text(o, "id"))) {
                return o.getAsJsonObject("trainingPlanConfig");
            }
        }
        return null;
    }

    private static int strategy(JsonObject config) {
        JsonArray list = config.getAsJsonArray("saleStrategyList");
        return list == null || list.size() == 0 ? 0 : list.get(0).getAsJsonObject().get("strategyType").getAsInt();
    }

    private boolean has(List<JsonObject> records, String userId, String field, String value) {
        for (JsonObject o : records) {
            String held = Store.text(o, field);
            // an activation by code holds its plans as a JSON list text
            if (userId.equals(Store.text(o, "userId")) && value != null && held != null
                    && (value.equals(held) || held.contains("\"" + value + "\""))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Signs the caller up for {planId, enrollCode, signDate}: a member course needs VIP (or a bought
     * copy), a priced one a purchase, an activation course an activation record.
     */
    private Reply signUp(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        String planId = req.param("planId");
        JsonObject config = plan(planId);
        if (config == null) {
            return Reply.fail("培训计划不存在");
        }
        String user = s.account.userId;
        String goods = Store.text(config, "goodsId");
        int type = strategy(config);
        boolean priced = Double.parseDouble(String.valueOf(Store.text(config, "showPrice")).replace("null", "0")) != 0;
        if (type == 2 && !has(vipUsers, user, "userId", user) && !(priced && has(rechargeRecords, user, "content", goods))) {
            return Reply.fail("非会员不能报名该课程");
        }
        if (type == 1 && priced && !has(rechargeRecords, user, "content", goods)) {
            return Reply.fail("请先购买课程");
        }
        if (type == 3 && !has(activationRecords, user, "planId", planId)) {
            return Reply.fail("请先激活课程");
        }
        if (has(signRecords, user, "planId", planId)) {
            return Reply.fail("已报名");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", "sr-" + UUID.randomUUID());
        record.addProperty("userId", user);
        record.addProperty("planId", planId);
        record.addProperty("enrollCode", req.param("enrollCode"));
        record.addProperty("signDate", req.param("signDate", Store.now()));
        record.addProperty("disableFlag", 0);
        signRecords.add(record);
        return Reply.ok(record);
    }

    /** Adds {cartsGoods: [{goodsId}], userId} to the caller's cart; goods already there are refused. */
    private Reply addToCart(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        JsonArray goods = req.json().getAsJsonArray("cartsGoods");
        if (goods == null || goods.size() == 0) {
            return Reply.fail("商品不能为空");
        }
        for (JsonElement g : goods) {
            if (has(carts, s.account.userId, "goodsId", Store.text(g.getAsJsonObject(), "goodsId"))) {
                return Reply.fail("该商品已在购物车中");
            }
        }
        for (JsonElement g : goods) {
            JsonObject item = new JsonObject();
            item.addProperty("id", "cart-" + UUID.randomUUID());
            item.addProperty("userId", s.account.userId);
            item.addProperty("goodsId", Store.text(g.getAsJsonObject(), "goodsId"));
            carts.add(item);
        }
        return Reply.ok();
    }

    JsonObject goods(String id) {
        for (JsonObject g : goods) {
            if (Store.text(g, "id").equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** {list, total}: the caller's cart, each item with its goods as cartGoodsVO. */
    private Reply cart(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : carts) {
            if (s.account.userId.equals(Store.text(o, "userId"))) {
                JsonObject item = o.deepCopy();
                item.add("cartGoodsVO", goods(Store.text(o, "goodsId")));
                items.add(item);
            }
        }
        return Reply.ok(ClassEndpoints.page(req, items));
    }

    /** Creates an unpaid order of {goodsInfor: [{goodsId, goodsNum}], payPrice} for the caller. */
    private Reply order(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        JsonArray goods = req.json().getAsJsonArray("goodsInfor");
        if (goods == null || goods.size() == 0) {
            return Reply.fail("商品不能为空");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", "ord-" + UUID.randomUUID());
        order.addProperty("orderNo", String.valueOf(System.currentTimeMillis()));
        order.addProperty("userId", s.account.userId);
        order.addProperty("status", 1);
        order.addProperty("payPrice", Double.parseDouble(req.param("payPrice", "0")));
        order.addProperty("creationDate", Store.now());
        JsonArray vos = new JsonArray();
        for (JsonElement g : goods) {
            JsonObject known = goods(Store.text(g.getAsJsonObject(), "goodsId"));
            if (known == null) {
                return Reply.fail("商品不存在");
            }
            JsonObject vo = g.getAsJsonObject().deepCopy();
            vo.addProperty("goodsName", Store.text(known, "name"));
            for (String f : List.of("showPrice", "goodsUrl", "source", "sourceId")) {
                vo.add(f, known.get(f));
            }
            vos.add(vo);
        }
        order.add("orderGoodsVos", vos);
        orders.add(order);
        return Reply.ok(order);
    }
}
