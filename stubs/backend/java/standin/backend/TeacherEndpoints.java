// Stands in for the app's backend (a server that can't be had): a teacher's teaching tasks and the
// plans they belong to (tms_msa trainers), as the teacher tab, its task lists and the plan detail
// read them, the teacher's average satisfaction, and the link to a plan's attachment file.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TeacherEndpoints {
    private static final String TRAINERS = "/api_gateway/tms/tms_msa/v0.1/trainers";

    private final Store store;
    /** One entry per teaching task and its plan; teachingPlanStatus 1 is to be decided, then 2 accepted, 3 rejected, 5 completed. */
    private final List<JsonObject> tasks;

    TeacherEndpoints(Store store) {
        this.store = store;
        tasks = Store.objects(store.seed, "teachingTasks");
        tasks.forEach(ClassEndpoints::dated);
    }

    void register(StandInBackend.Routes r) {
        r.add("GET", TRAINERS + "/teachingPlanToDoTasks", this::toDoTasks);
        r.add("GET", TRAINERS + "/app/workplans", this::workPlans);
        r.add("GET", TRAINERS + "/app/workplans/count", this::count);
        r.add("GET", TRAINERS + "/app/workplans/{id}", this::workPlan);
        r.add("POST", "/api_gateway/tms/tms_msa/v0.4/trainers/commands/approveTeachingTask", this::approve);
        r.add("GET", "/api_gateway/tms/tms_msa/v0.1/classification/commands/search/teacherEvalution", this::evaluation);
        r.add("GET", "/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey", this::link);
    }

    /** The caller's tasks whose plan status is the one given (any status when null), each with its plan status as status. */
    private List<JsonObject> mine(Store.Session s, String status) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject t : tasks) {
            if (s.account.userId.equals(Store.text(t, "trainerId"))
                    && (status == null || status.equals(Store.text(t, "teachingPlanStatus")))) {
                JsonObject plan = t.deepCopy();
                plan.add("status", t.get("teachingPlanStatus"));
                hits.add(plan);
            }
        }
        return hits;
    }


    /** TaskPlanData: the calling teacher's tasks still to be accepted or rejected, one page. */
    private Reply toDoTasks(Req req, String[] v) {
        Store.Session s = store.session(req);
        return s == null ? Reply.fail("未登录或登录已过期") : Reply.ok(ClassEndpoints.page(req, mine(s, "1")));
    }

    /** TeachPlanData: the calling teacher's plans of the status asked, one page. */
    private Reply workPlans(Req req, String[] v) {
        Store.Session s = store.session(req);
        return s == null ? Reply.fail("未登录或登录已过期") : Reply.ok(ClassEndpoints.page(req, mine(s, req.param("status"))));
    }

    /** [{status, number}]: how many of the caller's plans stand at each status. */
    private Reply count(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        Map<Integer, Integer> numbers = new LinkedHashMap<>();
        for (JsonObject plan : mine(s, null)) {
            numbers.merge(plan.get("status").getAsInt(), 1, Integer::sum);
        }
        List<Map<String, Integer>> out = new ArrayList<>();
        numbers.forEach((status, number) -> out.add(Map.of("status", status, "number", number)));
        return Reply.ok(out);
    }

    /** TeachPlanDetailBean: one of the caller's plans. */
    private Reply workPlan(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        for (JsonObject plan : mine(s, null)) {
            if (v[0].equals(Store.text(plan, "teachingPlanId"))) {
                return Reply.ok(plan);
            }
        }
        return Reply.fail("授课安排不存在");
    }

    /** Body {taskId, teachingPlanStatus, remark}: the caller accepts (2) or rejects (3, with its reason) a task. */
    private Reply approve(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        for (JsonObject t : tasks) {
            if (s.account.userId.equals(Store.text(t, "trainerId")) && req.param("taskId", "").equals(Store.text(t, "taskId"))) {
                t.addProperty("teachingPlanStatus", req.intParam("teachingPlanStatus", 1));
                t.addProperty("remark", req.param("remark"));
                return Reply.ok(true);
            }
        }
        return Reply.fail("授课任务不存在");
    }

    /** TeacherEvalutionBean: the mean of the averages of the user's completed plans, one decimal. */
    private Reply evaluation(Req req, String[] v) {
        double sum = 0;
        int n = 0;
        for (JsonObject t : tasks) {
            if (req.param("userId", "").equals(Store.text(t, "trainerId")) && t.has("average")
                    && "5".equals(Store.text(t, "teachingPlanStatus"))) {
                sum += t.get("average").getAsDouble();
                n++;
            }
        }
        return Reply.ok(Map.of("average", String.format(java.util.Locale.ROOT, "%.1f", n == 0 ? 0 : sum / n)));
    }

    /** The download link of a stored file (the seed's files, under bucketName/objectKey). */
    private Reply link(Req req, String[] v) {
        String key = req.param("bucketName", "") + "/" + req.param("objectKey", "");
        return store.files.containsKey(key) ? Reply.ok("https://obs.training.example/" + key) : Reply.fail("文件不存在");
    }
}
