// Stands in for the app's backend (a server that can't be had): the signed-in user's trips for a
// class (tms_msa trips: tripType 1 pickup, 2 drop-off, 4 hotel), as the booking screens and the
// home card read, create and update them.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TripEndpoints {
    private final Store store;
    private final List<JsonObject> trips;
    private int nextId = 1;

    TripEndpoints(Store store) {
        this.store = store;
        this.trips = Store.objects(store.seed, "trips", "pickupVehicle", "itineraryInformation");
    }

    void register(StandInBackend.Routes r) {
        r.add("GET", "/api_gateway/tms/tms_msa/v0.1/trips", this::list);
        r.add("POST", "/api_gateway/tms/tms_msa/v0.1/trips/commands/trainee", this::create);
        r.add("PUT", "/api_gateway/tms/tms_msa/v0.1/trips", this::update);
    }

    /** TripData {total, list}: the caller's trips, of the query's class if named, one page (curPage, pageSize). */
    private synchronized Reply list(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        String classId = req.query.get("classId");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject t : trips) {
            if (s.account.userId.equals(Store.text(t, "userId"))
                    && (classId == null || classId.equals(Store.text(t, "classId")))) {
                hits.add(t);
            }
        }
        return Reply.ok(ClassEndpoints.page(req, hits));
    }

    /** A new trip of the caller (the trainee) in a class, from the JSON body. */
    private synchronized Reply create(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        JsonObject trip = req.json().deepCopy();
        if (Store.text(trip, "classId") == null || Store.text(trip, "tripType") == null) {
            return Reply.fail("classId and tripType are required");
        }
        trip.addProperty("id", "t" + nextId++);
        trip.addProperty("userId", s.account.userId);
        trip.addProperty("creationDate", Store.now());
        trips.add(trip);
        return Reply.ok(trip);
    }

    /** Updates the caller's trips named by id in the JSON array body with the fields given. */
    private synchronized Reply update(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        JsonArray changes;
        try {
            changes = JsonParser.parseString(req.text()).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail("a JSON array of trips is expected");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : changes) {
            JsonObject trip = find(Store.text(e.getAsJsonObject(), "id"), s.account.userId);
            if (trip == null) {
                return Reply.fail("行程不存在");
            }
            found.add(trip);
        }
        for (int i = 0; i < found.size(); i++) {
            for (Map.Entry<String, JsonElement> f : changes.get(i).getAsJsonObject().entrySet()) {
                if (!"userId".equals(f.getKey())) {
                    found.get(i).add(f.getKey(), f.getValue());
                }
            }
        }
        return Reply.ok(true);
    }

    private JsonObject find(String id, String userId) {
        for (JsonObject t : trips) {
            if (id != null && id.equals(Store.text(t, "id")) && userId.equals(Store.text(t, "userId"))) {
                return t;
            }
        }
        return null;
    }
}
