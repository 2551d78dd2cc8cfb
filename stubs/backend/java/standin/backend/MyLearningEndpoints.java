// Stands in for the app's backend (a server that can't be had): what the "My learning" tab and its
// face-to-face, online-course and evaluation-report pages read that no other group serves: the
// user's points change records (mscms_msa integrals), deleting learning reports (lms_msa
// learn_reports, listed by LearningEndpoints) and a class's timetable (tms_msa timetables).
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MyLearningEndpoints {
    private final Store store;
    private final List<JsonObject> integrals, timetables;

    MyLearningEndpoints(Store store) {
        this.store = store;
        integrals = Store.objects(store.seed, "integralChangeRecords");
        timetables = Store.objects(store.seed, "timetables");
        timetables.forEach(ClassEndpoints::dated);
        // this tab's reports (courses by status, evaluation reports) join the learning reports
        store.learnReports.addAll(Store.objects(store.seed, "myLearningReports", "learnReportData",
                "classSatisfactoryReportData", "targetDetail", "reportData"));
    }

    void register(StandInBackend.Routes r) {
        r.add("GET", "/api_gateway/mscms_msa/v0.1/integrals/{uid}/changerecords", this::integrals);
        r.add("DELETE", "/api_gateway/lms_msa/v0.1/learn_reports", this::deleteReports);
        r.add("GET", "/api_gateway/tms/tms_msa/v0.2/timetables", this::timetables);
    }

    /** ScoreData {list, isLastPage}: the user's own points changes, newest first (sourceTotal: the balance after each). */
    private Reply integrals(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null || !s.account.userId.equals(v[0])) {
            return Reply.fail("未登录或登录已过期");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : integrals) {
            if (v[0].equals(Store.text(o, "userId"))) {
                hits.add(o);
            }
        }
        hits.sort(Comparator.comparing((JsonObject o) -> Store.text(o, "creationDate")).reversed());
        Map<String, Object> page = ClassEndpoints.page(req, hits);
        int pageNum = Math.max(1, req.intParam("pageNum", 1));
        page.put("isLastPage", pageNum * Math.max(1, req.intParam("pageSize", 10)) >= hits.size());
        return Reply.ok(page);
    }

    /** Body {list: [reportId...]}: removes the caller's own reports of those ids. */
    private Reply deleteReports(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        List<String> ids = new ArrayList<>();
        JsonElement list = req.json().get("list");
        if (list != null && list.isJsonArray()) {
            list.getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
        }
        boolean removed = store.learnReports.removeIf(o -> ids.contains(Store.text(o, "id"))
                && s.account.userId.equals(Store.text(o, "targetId")));
        return removed ? Reply.ok(true) : Reply.fail("报告不存在");
    }

    /** TmsTimetableEntityData {list, total}: the timetable entries of the class named by sourceId, one page. */
    private Reply timetables(Req req, String[] v) {
        if (store.session(req) == null) {
            return Reply.fail("未登录或登录已过期");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : timetables) {
            if (Store.text(o, "sourceId").equals(req.param("sourceId"))) {
                hits.add(o);
            }
        }
        return Reply.ok(ClassEndpoints.page(req, hits));
    }
}
