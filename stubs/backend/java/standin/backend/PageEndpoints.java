// Stands in for the app's backend (a server that can't be had): training locations (tms_msa
// TrainLocations, whose staticContentId names the park page's static content), the consultation
// form's cooperation requests (mscms_msa), and the learning behaviours the live page reports.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PageEndpoints {
    private static final String REQUESTS = "/api_gateway/mscms_msa/v1.0/cooperation_requests";

    private final Store store;
    private final List<JsonObject> locations, requests;
    private int nextId = 1;

    PageEndpoints(Store store) {
        this.store = store;
        locations = Store.objects(store.seed, "trainLocations");
        requests = Store.objects(store.seed, "cooperationRequests");
    }

    void register(StandInBackend.Routes r) {
        r.add("GET", "/api_gateway/tms/tms_msa/v0.1/TrainLocations/{id}", this::location);
        r.add("POST", REQUESTS, this::submit);
        r.add("GET", REQUESTS, this::submitted);
        r.add("GET", "/api_gateway/lms_msa/v0.1/behaviors", this::behaviors);
    }

    /** ParkBean: names, notes and staticContentId of one location. */
    private Reply location(Req req, String[] v) {
        return Reply.found(locations, "id", v[0], "培训地点不存在");
    }

    /** The consultation form's JSON: departmentName and a phone or e-mail are required; the token, if any, names the user. */
    private Reply submit(Req req, String[] v) {
        JsonObject body = req.json();
        // type 5 is the app suggestion form (SuggestFeedbackActivity): no department; type 6 the
        // training feedback (MianShouFeedBackActivity): its text and class, no department or contact
        boolean feedback = "6".equals(Store.text(body, "type"));
        if (!"5".equals(Store.text(body, "type")) && !feedback && blank(body, "departmentName")) {
            return Reply.fail("部门名称不能为空");
        }
        if (!feedback && blank(body, "phone") && blank(body, "email")) {
            return Reply.fail("手机号码和邮箱至少填写一项");
        }
        JsonObject stored = body.deepCopy();
        stored.addProperty("id", "cr-" + nextId++);
        Store.Session s = store.session(req);
        if (s != null) {
            stored.addProperty("userId", s.account.userId);
        }
        stored.addProperty("creationDate", Store.now());
        requests.add(stored);
        return Reply.ok();
    }

    /** The stored requests whose fields equal every query parameter naming one (phone, userId...). */
    private Reply submitted(Req req, String[] v) {
        return Reply.ok(matching(requests, req.query));
    }

    /** The reported behaviours, with verb.id equal to the query's verbId when given. */
    private Reply behaviors(Req req, String[] v) {
        List<JsonElement> hits = new ArrayList<>();
        String verb = req.query.get("verbId");
        for (JsonElement b : store.behaviors) {
            JsonObject o = b.getAsJsonObject();
            if (verb == null || o.has("verb") && verb.equals(Store.text(o.getAsJsonObject("verb"), "id"))) {
                hits.add(b);
            }
        }
        return Reply.ok(hits);
    }

    private static List<JsonObject> matching(List<JsonObject> all, Map<String, String> query) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : all) {
            boolean keep = true;
            for (Map.Entry<String, String> q : query.entrySet()) {
                keep &= q.getValue().equals(Store.text(o, q.getKey()));
            }
            if (keep) {
                hits.add(o);
            }
        }
        return hits;
    }

    private static boolean blank(JsonObject o, String field) {
        String value = Store.text(o, field);
        return value == null || value.trim().isEmpty();
    }
}
