// Stands in for the app's backend (a server that can't be had): what the home page's discovery
// parts ask of it: the course search (tms classtrainingplan, seed "trainingPlans"), assessment
// implementation plans and exam plans (eams), and the member record (mscms vipusers). The home
// page's static JSON files are plain files in the seed's "files".
package standin.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class HomeEndpoints {
    private final Store store;
    private final List<JsonObject> implementsPlans, examPlans, vipUsers;

    HomeEndpoints(Store store) {
        this.store = store;
        implementsPlans = Store.objects(store.seed, "implementsPlans");
        // seed times relative to the day the server starts: "{today+N}" becomes that day as yyyy-MM-dd
        for (JsonObject plan : implementsPlans) {
            for (String field : List.of("startTime", "endTime")) {
                Matcher m = Pattern.compile("\\{today([+-]\\d+)}").matcher(Store.text(plan, field));
                plan.addProperty(field, m.replaceAll(r -> LocalDate.now().plusDays(Long.parseLong(r.group(1))).toString()));
            }
        }
        examPlans = Store.objects(store.seed, "examPlans");
        vipUsers = store.shared("vipUsers");
    }

    void register(StandInBackend.Routes r) {
        r.add("GET", "/api_gateway/tms/tms_msa/v0.2/classtrainingplan", this::searchPlans);
        r.add("GET", "/api_gateway/eams_msa/v0.2/implements_plans/{id}", (req, v) -> byId(implementsPlans, v[0], "实施计划不存在"));
        r.add("GET", "/api_gateway/eams_msa/v0.1/exam_plans/{id}/commands/detail", (req, v) -> byId(examPlans, v[0], "考试计划不存在"));
        r.add("GET", "/api_gateway/mscms_msa/v0.1/vipusers/{uid}", this::vipUser);
    }

    /**
     * ClassDataBean {total, list}: the plans whose trainingPlanConfig matches trainType,
     * deliveryMode, enrollCode and activityType (when asked; a comma-separated value, any of them),
     * whose id is the id asked, whose name or plan code holds keywords, and whose
     * trainClassify is one of the comma-separated ids asked; page curPage (or pageNum) of pageSize.
     */
    private Reply searchPlans(Req req, String[] v) {
        String keywords = req.param("keywords", "").trim().toLowerCase();
        Set<String> classify = new java.util.HashSet<>(Arrays.asList(req.param("trainClassify", "").split(",")));
        classify.remove("");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject plan : store.trainingPlans) {
            JsonObject config = plan.getAsJsonObject("trainingPlanConfig");
            boolean keep = true;
            for (String field : List.of("trainType", "deliveryMode", "enrollCode", "activityType")) {
                String asked = req.param(field, "");
                keep &= asked.isEmpty() || Arrays.asList(asked.split(",")).contains(Store.text(config, field));
            }
            String name = Store.text(config, "planName");
            keep &= keywords.isEmpty() || (name != null && name.toLowerCase().contains(keywords))
                    || keywords.equalsIgnoreCase(Store.text(config, "planCode"));
            keep &= classify.isEmpty() || classify.contains(Store.text(config, "trainClassify"));
            // the live page's lists: plans ending from the time asked on / before it (yyyy/MM/dd HH:mm:ss)
            String end = String.valueOf(Store.text(config, "trainEndTime")).replace('-', '/');
            keep &= req.param("trainEndTimeStart", "").isEmpty() || config.has("trainEndTime") && end.compareTo(req.param("trainEndTimeStart").replace('-', '/')) >= 0;
            keep &= req.param("trainEndTimeEnd", "").isEmpty() || config.has("trainEndTime") && end.compareTo(req.param("trainEndTimeEnd").replace('-', '/')) < 0;
            keep &= req.param("id", "").isEmpty() || req.param("id", "").equals(Store.text(plan, "id"));
            if (keep) {
                JsonObject hit = plan.deepCopy();
                if (!config.has("id")) {
                    hit.getAsJsonObject("trainingPlanConfig").addProperty("id", Store.text(plan, "id"));
                }
                hits.add(hit);
            }
        }
        return Reply.ok(ClassEndpoints.page(req, hits));
    }

    private static Reply byId(List<JsonObject> list, String id, String missing) {
        for (JsonObject o : list) {
            if (id.equals(Store.text(o, "id"))) {
                return Reply.ok(o);
            }
        }
        return Reply.fail(missing);
    }

    /** The signed-in user's own member record; no data when the user is no member. */
    private Reply vipUser(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null || !s.account.userId.equals(v[0])) {
            return Reply.fail("未登录或登录已过期");
        }
        for (JsonObject o : vipUsers) {
            if (v[0].equals(Store.text(o, "userId"))) {
                return Reply.ok(o);
            }
        }
        return Reply.ok();
    }
}
