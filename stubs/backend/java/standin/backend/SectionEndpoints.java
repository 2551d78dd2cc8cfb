// Stands in for the app's backend (a server that can't be had): what the course player's sections
// ask of it beyond the file links: the live settings of a live section (tms trainingplan/{id},
// seed "livePlans") and the scenes of an exam section's plan (eams exam_plans/{id}, seed
// "examScenes", with the caller's used attempts counted from store.shared("examAttempts"), seeded from
// "examAttempts" and added to when an exam is handed in). It also adds the
// seed's "sectionLearnReports" (course learn reports with their chapter list) to the learn
// reports. The section files themselves are plain files in the seed's "files".
package standin.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SectionEndpoints {
    private final Store store;
    private final List<JsonObject> livePlans, examPlans, scenes, attempts;

    SectionEndpoints(Store store) {
        this.store = store;
        store.learnReports.addAll(Store.objects(store.seed, "sectionLearnReports", "learnReportData"));
        livePlans = Store.objects(store.seed, "livePlans");
        livePlans.forEach(ClassEndpoints::dated);
        examPlans = Store.objects(store.seed, "examPlans");
        scenes = Store.objects(store.seed, "examScenes");
        // scene times relative to the day the server starts: "{today+N}" becomes that day as yyyy-MM-dd
        for (JsonObject scene : scenes) {
            for (String field : List.of("startTime", "endTime")) {
                Matcher m = Pattern.compile("\\{today([+-]\\d+)}").matcher(Store.text(scene, field));
                scene.addProperty(field, m.replaceAll(r -> LocalDate.now().plusDays(Long.parseLong(r.group(1))).toString()));
            }
        }
        attempts = store.shared("examAttempts");
    }

    void register(StandInBackend.Routes r) {
        r.add("GET", "/api_gateway/tms/tms_msa/v0.1/trainingplan/{id}", this::livePlan);
        r.add("GET", "/api_gateway/eams_msa/v0.1/exam_plans/{id}", this::examPlan);
    }

    /** LiveBeanList {endTime, teachingMethod, liveCcConfigList} of one live plan. */
    private Reply livePlan(Req req, String[] v) {
        return Reply.found(livePlans, "id", v[0], "直播不存在");
    }

    /** ExamDetailAllBean {id, name, scenelist}: the plan's scenes, each with the caller's usedExamTimes. */
    private Reply examPlan(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        for (JsonObject plan : examPlans) {
            if (v[0].equals(Store.text(plan, "id"))) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject scene : scenes) {
                    if (v[0].equals(Store.text(scene, "examPlanId"))) {
                        JsonObject hit = scene.deepCopy();
                        hit.addProperty("usedExamTimes", String.valueOf(attempts.stream().filter(a ->
                                s.account.userId.equals(Store.text(a, "userId")) && Store.text(scene, "id").equals(Store.text(a, "sceneId"))).count()));
                        list.add(hit);
                    }
                }
                JsonObject detail = new JsonObject();
                detail.addProperty("id", v[0]);
                detail.addProperty("name", Store.text(plan, "name"));
                detail.add("scenelist", Reply.GSON.toJsonTree(list));
                return Reply.ok(detail);
            }
        }
        return Reply.fail("考试计划不存在");
    }
}
