// Stands in for the app's backend (a server that can't be had): what the live page
// (LiveHomeActivity) asks of it: the tenant's space configuration (pams spaces/codes, seed
// "tenantSpaces", whose entry with url "live" names the category of the live banners, seed
// "liveBanners", added to the static contents), the live activities of a training plan (tms
// trainingplan, seed "liveActivities", each named by the id of its live plan in "livePlans"), and
// the live lessons, seed "liveTrainingPlans", added to the training plans that classtrainingplan
// searches ("{today+N}" in their times becomes that day). The banner page and the lessons'
// descriptions are plain files, seed "liveFiles".
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LiveEndpoints {
    private final List<JsonObject> spaces, activities;

    LiveEndpoints(Store store) {
        spaces = Store.objects(store.seed, "tenantSpaces");
        activities = Store.objects(store.seed, "liveActivities");
        store.staticContents.addAll(Store.objects(store.seed, "liveBanners"));
        List<JsonObject> lessons = Store.objects(store.seed, "liveTrainingPlans");
        lessons.forEach(ClassEndpoints::dated);
        store.trainingPlans.addAll(lessons);
        for (Map.Entry<String, JsonElement> e : store.seed.getAsJsonObject("liveFiles").entrySet()) {
            store.putFile(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
        }
    }

    void register(StandInBackend.Routes r) {
        r.add("GET", "/api_gateway/pams_msa/v0.1/spaces/codes/{code}", this::space);
        r.add("GET", "/api_gateway/tms/tms_msa/v0.1/trainingplan", this::activities);
    }

    /** ConfigData of one tenant space: its id and its entries {id, url}. */
    private Reply space(Req req, String[] v) {
        return Reply.found(spaces, "code", v[0], "空间不存在");
    }

    /** TrainPlanData {total, list}: the activities of plan trainPlanId of type activityType (when asked), page curPage of pageSize. */
    private Reply activities(Req req, String[] v) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject a : activities) {
            boolean keep = true;
            for (String field : List.of("trainPlanId", "activityType")) {
                String asked = req.param(field, "");
                keep &= asked.isEmpty() || asked.equals(Store.text(a, field));
            }
            if (keep) {
                hits.add(a);
            }
        }
        return Reply.ok(ClassEndpoints.page(req, hits));
    }
}
