// Stands in for the app's backend (a server that can't be had): online exams (eams exam_plans): the
// self-assessment plan search, starting an exam scene (seed "examScenes", its paper from seed
// "examPapers"), the exam behaviour records (each answer sent, the hand-in scored from the answers
// held, the caller's records, the graded answers of a session) and the attempt count (the shared
// "examAttempts"). The paper and question files are plain files in the seed's "files", linked by
// getlinkbykey (TeacherEndpoints).
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ExamEndpoints {
    private static final String PLANS = "/api_gateway/eams_msa/v0.1/exam_plans";
    private static final String PAPERS = "gtsls-lcms-bjprod/";

    private final Store store;
    private final List<JsonObject> plans, scenes, papers;
    /** Handed-in sittings {userId, sceneId, examPlanId, score, examStatus}, shared with SectionEndpoints. */
    private final List<JsonObject> attempts;
    /** Started sittings by session id: {id, userId, sceneId, examPlanId, paperId, startTime, answers, handedIn}. */
    private final Map<String, JsonObject> sessions = new HashMap<>();

    ExamEndpoints(Store store) {
        this.store = store;
        plans = Store.objects(store.seed, "examPlans");
        scenes = Store.objects(store.seed, "examScenes");
        for (JsonObject scene : scenes) {
            for (String field : List.of("startTime", "endTime")) {
                Matcher m = Pattern.compile("\\{today([+-]\\d+)}").matcher(Store.text(scene, field));
                scene.addProperty(field, m.replaceAll(r -> LocalDate.now().plusDays(Long.parseLong(r.group(1))).toString()));
            }
        }
        papers = Store.objects(store.seed, "examPapers");
        attempts = store.shared("examAttempts");
    }

    void register(StandInBackend.Routes r) {
        r.add("GET", PLANS + "/commands/search_product", this::search);
        r.add("POST", PLANS + "/{scene}/students/{uid}/commands/start_exam", this::start);
        r.add("POST", PLANS + "/{plan}/exam_behaviour_records", this::record);
        r.add("GET", PLANS + "/exam_behaviour_records/{uid}", this::mine);
        r.add("GET", PLANS + "/exam_scene/exam_behaviour_records/commands/view_answer", this::viewAnswer);
    }

    /** PageInfo {list, total}: the plans whose ext0, ext1 and ext2 are the ones asked (any when empty); needs a login. */
    private Reply search(Req req, String[] v) {
        if (store.session(req) == null) {
            return Reply.fail("未登录或登录已过期");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject plan : plans) {
            boolean keep = true;
            for (String field : List.of("ext0", "ext1", "ext2")) {
                String asked = req.param(field, "");
                keep &= asked.isEmpty() || asked.equals(Store.text(plan, field));
            }
            if (keep) {
                hits.add(plan);
            }
        }
        return Reply.ok(ClassEndpoints.page(req, hits));
    }

    private JsonObject byId(List<JsonObject> list, String field, String id) {
        for (JsonObject o : list) {
            if (id != null && id.equals(Store.text(o, field))) {
                return o;
            }
        }
        return null;
    }

    private long used(String userId, String sceneId) {
        return attempts.stream().filter(a -> userId.equals(Store.text(a, "userId"))
                && sceneId.equals(Store.text(a, "sceneId"))).count();
    }

    private static boolean ended(JsonObject scene) {
        String end = Store.text(scene, "endTime");
        return end != null && LocalDateTime.parse(end.length() == 16 ? end + ":00" : end,
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).isBefore(LocalDateTime.now());
    }

    /** ExamInfoBeanNew: a new sitting of the scene for the caller, refused past its end or with no attempts left. */
    private synchronized Reply start(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null || !s.account.userId.equals(v[1])) {
            return Reply.fail("未登录或登录已过期");
        }
        JsonObject scene = byId(scenes, "id", v[0]);
        JsonObject paper = scene == null ? null : byId(papers, "examPlanId", Store.text(scene, "examPlanId"));
        if (paper == null) {
            return Reply.fail("考试不存在");
        }
        if (ended(scene)) {
            return Reply.fail("考试已结束!");
        }
        long used = used(s.account.userId, v[0]);
        JsonObject rule = scene.has("examRule4BaseVO") ? scene.getAsJsonObject("examRule4BaseVO") : new JsonObject();
        int allowed = rule.has("studentExamTimes") ? rule.get("studentExamTimes").getAsInt() : 0;
        if (allowed > 0 && used >= allowed) {
            return Reply.fail("考试次数已用完");
        }
        JsonObject session = new JsonObject();
        session.addProperty("id", UUID.randomUUID().toString());
        session.addProperty("userId", s.account.userId);
        session.addProperty("sceneId", v[0]);
        session.addProperty("examPlanId", Store.text(scene, "examPlanId"));
        session.addProperty("paperId", Store.text(paper, "id"));
        session.addProperty("startTime", System.currentTimeMillis());
        session.add("answers", new JsonObject());
        sessions.put(Store.text(session, "id"), session);

        JsonObject examRule = new JsonObject();
        examRule.addProperty("studentExamTimes", allowed);
        examRule.add("resultDetailSet", paper.get("resultDetailSet"));
        examRule.add("resultProgress", paper.get("resultProgress"));
        JsonObject info = new JsonObject();
        info.addProperty("name", Store.text(scene, "name"));
        info.add("durationTime", scene.get("durationTime"));
        info.addProperty("usedExamTimes", used);
        info.addProperty("examPaperId", Store.text(paper, "id"));
        JsonObject vo = new JsonObject();
        vo.add("id", session.get("id"));
        vo.add("startTime", session.get("startTime"));
        info.add("examSession4CreateVO", vo);
        info.add("examRule", examRule);
        return Reply.ok(info);
    }

    /** The paper file's groups, as the app fetches it. */
    private JsonObject paperFile(String paperId) {
        return JsonParser.parseString(new String(store.files.get(PAPERS + paperId + "examination"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * ExamResult: keeps the answers of the description (the paper's groups, each question's userAnswer). Type 3 (one
     * answer) echoes them; type 0 hands in: scores each answer against the paper's, counts the attempt and gives the
     * score, the time used and examStatus (0 passed, 1 failed against the scene's passLine percent).
     */
    private synchronized Reply record(Req req, String[] v) {
        Store.Session s = store.session(req);
        JsonObject session = sessions.get(req.param("sessionId", ""));
        if (s == null || session == null || !s.account.userId.equals(Store.text(session, "userId"))) {
            return Reply.fail("未登录或登录已过期");
        }
        JsonObject scene = byId(scenes, "id", Store.text(session, "sceneId"));
        if (ended(scene) || session.has("handedIn")) {
            return Reply.fail("考试已结束!");
        }
        JsonObject answers = session.getAsJsonObject("answers");
        for (JsonElement group : JsonParser.parseString(req.param("description", "[]")).getAsJsonArray()) {
            for (JsonElement q : group.getAsJsonObject().getAsJsonArray("questionListMoudel")) {
                answers.addProperty(Store.text(q.getAsJsonObject(), "quesReferencedId"), Store.text(q.getAsJsonObject(), "userAnswer"));
            }
        }
        String type = req.param("behaviourTypeId", "3");
        JsonObject result = new JsonObject();
        result.addProperty("behaviourTypeId", type);
        result.addProperty("currentQuestionId", req.param("currentQuestionId"));
        result.addProperty("description", req.param("description"));
        if ("0".equals(type)) {
            session.addProperty("handedIn", true);
            int score = 0;
            for (JsonObject graded : graded(session)) {
                score += graded.get("userScore").getAsInt();
            }
            int total = scene.get("score").getAsInt();
            int status = score * 100 >= scene.get("passLine").getAsInt() * total ? 0 : 1;
            JsonObject attempt = new JsonObject();
            attempt.addProperty("userId", s.account.userId);
            attempt.addProperty("sceneId", Store.text(session, "sceneId"));
            attempt.addProperty("examPlanId", Store.text(session, "examPlanId"));
            attempt.addProperty("score", score);
            attempt.addProperty("examStatus", status);
            attempts.add(attempt);
            JsonObject record = new JsonObject();
            record.addProperty("examScore", score);
            record.addProperty("durationTime", System.currentTimeMillis() - session.get("startTime").getAsLong());
            record.addProperty("examStatus", status);
            result.add("onlineRecordVO", record);
            result.addProperty("usedExamTimes", used(s.account.userId, Store.text(session, "sceneId")));
        }
        return Reply.ok(result);
    }

    /** Each question of the session's paper with its answer, the user's answer, the score it earned and its analysis. */
    private List<JsonObject> graded(JsonObject session) {
        JsonObject paper = byId(papers, "id", Store.text(session, "paperId"));
        JsonObject answers = session.getAsJsonObject("answers");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement group : paperFile(Store.text(paper, "id")).getAsJsonArray("examinationDetail")) {
            int score = group.getAsJsonObject().get("score").getAsInt();
            for (JsonElement q : group.getAsJsonObject().getAsJsonArray("examinationQuestions")) {
                String id = Store.text(q.getAsJsonObject(), "quesReferencedId");
                JsonObject key = paper.getAsJsonObject("answers").getAsJsonObject(id);
                String mine = answers.has(id) && !answers.get(id).isJsonNull() ? answers.get(id).getAsString() : "";
                JsonObject g = new JsonObject();
                g.addProperty("questionCode", id);
                g.addProperty("answer", Store.text(key, "answer"));
                g.addProperty("userAnswer", mine);
                g.addProperty("userScore", mine.replaceAll("[\\[\\]\", ]", "").equals(Store.text(key, "answer").replace(",", "")) ? score : 0);
                g.addProperty("resolves", Store.text(key, "resolves"));
                out.add(g);
            }
        }
        return out;
    }

    /** TotalAnswerBean: the graded answers of one of the caller's handed-in sessions. */
    private synchronized Reply viewAnswer(Req req, String[] v) {
        Store.Session s = store.session(req);
        JsonObject session = sessions.get(req.param("sessionId", ""));
        if (s == null || session == null || !s.account.userId.equals(Store.text(session, "userId"))) {
            return Reply.fail("未登录或登录已过期");
        }
        if (!session.has("handedIn")) {
            return Reply.fail("考试未交卷");
        }
        return Reply.ok(Map.of("bigAnswerList", List.of(Map.of("smallAnswerList", graded(session)))));
    }

    /** MyExamData {list, total}: one row per plan the caller sat, with its scenes and the scores of the sittings. */
    private synchronized Reply mine(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null || !s.account.userId.equals(v[0])) {
            return Reply.fail("未登录或登录已过期");
        }
        Map<String, List<Map<String, Object>>> scores = new LinkedHashMap<>();
        for (JsonObject a : attempts) {
            if (v[0].equals(Store.text(a, "userId")) && a.has("score")) {
                scores.computeIfAbsent(Store.text(a, "examPlanId"), k -> new ArrayList<>()).add(Map.of("score", a.get("score").getAsDouble()));
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        scores.forEach((planId, list) -> {
            JsonObject plan = byId(plans, "id", planId);
            List<JsonObject> planScenes = new ArrayList<>();
            for (JsonObject scene : scenes) {
                if (planId.equals(Store.text(scene, "examPlanId"))) {
                    planScenes.add(scene);
                }
            }
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("picture", plan == null ? null : Store.text(plan, "picture"));
            vo.put("scenelist", planScenes);
            rows.add(Map.of("examPlan4SearchVO", vo, "scores", list));
        });
        return Reply.ok(ClassEndpoints.page(req, rows));
    }
}
