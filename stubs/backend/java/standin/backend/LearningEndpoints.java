// Stands in for the app's backend (a server that can't be had): the signed-in user's learning
// reports (lms_msa learn_reports) and the class training plans they name (tms_msa), which the
// learning journey shows.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LearningEndpoints {
    private static final Set<String> PAGING = Set.of("pageNum", "pageSize");

    private final Store store;

    LearningEndpoints(Store store) {
        this.store = store;
    }

    void register(StandInBackend.Routes r) {
        r.add("GET", "/api_gateway/lms_msa/v0.1/learn_reports", this::learnReports);
        r.add("GET", "/api_gateway/tms/tms_msa/v0.2/classtrainingplan/{id}", this::trainingPlan);
    }

    /**
     * MylearningData {total, list}: the caller's own reports that match every query field they
     * have (reportType, targetType, status...), newest first, one page; a course's reports
     * (contextId) only those of that course.
     */
    private Reply learnReports(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : store.learnReports) {
            boolean keep = s.account.userId.equals(Store.text(o, "targetId"));
            for (Map.Entry<String, String> q : req.query.entrySet()) {
                if (!PAGING.contains(q.getKey()) && (o.has(q.getKey()) || q.getKey().equals("contextId"))
                        && !q.getValue().equals(Store.text(o, q.getKey()))) {
                    keep = false;
                }
            }
            if (keep) {
                hits.add(o);
            }
        }
        hits.sort(Comparator.comparing((JsonObject o) -> Store.text(o, "lastUpdateDate")).reversed());
        int pageNum = Math.max(1, req.intParam("pageNum", 1));
        int pageSize = Math.max(1, req.intParam("pageSize", 10));
        int from = Math.min(hits.size(), (pageNum - 1) * pageSize);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", hits.subList(from, Math.min(hits.size(), from + pageSize)));
        m.put("total", hits.size());
        return Reply.ok(m);
    }

    /** ClassAndTrainBean of one plan (trainingPlanConfig.planName...). */
    private Reply trainingPlan(Req req, String[] v) {
        for (JsonObject o : store.trainingPlans) {
            if (v[0].equals(Store.text(o, "id"))) {
                JsonObject plan = o.deepCopy();
                plan.getAsJsonObject("trainingPlanConfig").addProperty("id", v[0]);
                return Reply.ok(plan);
            }
        }
        return Reply.fail("培训计划不存在");
    }
}
