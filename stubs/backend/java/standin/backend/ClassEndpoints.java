// Stands in for the app's backend (a server that can't be had): the signed-in user's face-to-face
// classes (tms_msa classes/forMyself, outnetclasses, the training plans of a class), the class
// invitation and its to-do state, the user's notices, current to-dos and questionnaires, as the home
// page's class card reads them (a teacher's teaching tasks: TeacherEndpoints).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ClassEndpoints {
    private static final Set<String> PAGING = Set.of("pageNum", "pageSize", "curPage", "userId");
    /** An invitation task's taskStatus n is the (n-1)th step; approveInvitation moves it to the status sent. */
    private static final String[] STEPS = {"invitation_unread", "invitation_read", "reserved_pickup", "pickup_arranged",
            "class_started", "reserve_drop_off", "reserved_drop_off", "drop_off_arranged", "evaluation_course"};

    private final Store store;
    private final List<JsonObject> classes, invitations, notices, todos, questionnaires;

    ClassEndpoints(Store store) {
        this.store = store;
        classes = Store.objects(store.seed, "classes");
        invitations = Store.objects(store.seed, "invitations");
        notices = Store.objects(store.seed, "notices");
        notices.addAll(Store.objects(store.seed, "messageNotices")); // the Me tab's messages (MessagesTest)
        todos = Store.objects(store.seed, "todos");
        questionnaires = Store.objects(store.seed, "questionnaires");
        classes.forEach(ClassEndpoints::dated);
    }

    /** Seed times are relative to the day the server starts: "{today+N}" / "{today-N}" becomes that day as yyyy/MM/dd. */
    static void dated(JsonObject o) {
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            JsonElement e = f.getValue();
            if (e.isJsonObject()) {
                dated(e.getAsJsonObject());
            } else if (e.isJsonArray()) {
                e.getAsJsonArray().forEach(x -> { if (x.isJsonObject()) dated(x.getAsJsonObject()); });
            } else if (e.isJsonPrimitive() && e.getAsString().contains("{today")) {
                Matcher m = Pattern.compile("\\{today([+-]\\d+)}").matcher(e.getAsString());
                f.setValue(new JsonPrimitive(m.replaceAll(r -> LocalDate.now().plusDays(Long.parseLong(r.group(1)))
                        .format(DateTimeFormatter.ofPattern("yyyy/MM/dd")))));
            }
        }
    }

    void register(StandInBackend.Routes r) {
        r.add("GET", "/api_gateway/tms/tms_msa/v0.1/classes/forMyself", this::myClasses);
        r.add("GET", "/api_gateway/tms/tms_msa/v0.1/outnetclasses/{id}", this::outerClass);
        r.add("GET", "/api_gateway/tms/tms_msa/v0.2/classtrainingplan/commands/getbyclassid/{id}", this::classPlans);
        r.add("GET", "/api_gateway/tms/tms_msa/v0.1/invitations/commands/queryInvitationToDoTasks", this::invitationTasks);
        r.add("PUT", "/api_gateway/tms/tms_msa/v0.1/invitations/commands/approveInvitation", this::approve);
        r.add("GET", "/api_gateway/aggregate/aggregate_msa/v0.1/users/{uid}/todolist/commands/getcurrent", this::currentTodos);
        r.add("GET", "/api_gateway/aggregate/aggregate_msa/v0.1/notices/users/{uid}", this::userNotices);
        r.add("PUT", "/api_gateway/aggregate/aggregate_msa/v1.0/notices/{id}/user/{uid}/commands/readed", this::readNotice);
        r.add("POST", "/api_gateway/eams_msa/v0.1/questionnaire/commands/menu_search", this::questionnaires);
    }

    /** {list, total}: one page (curPage or pageNum, pageSize) of hits. */
    static Map<String, Object> page(Req req, List<?> hits) {
        int pageNum = Math.max(1, req.intParam("curPage", req.intParam("pageNum", 1)));
        int pageSize = Math.max(1, req.intParam("pageSize", 10));
        int from = Math.min(hits.size(), (pageNum - 1) * pageSize);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", hits.subList(from, Math.min(hits.size(), from + pageSize)));
        m.put("total", hits.size());
        return m;
    }

    private JsonObject classById(String classId) {
        for (JsonObject c : classes) {
            if (classId.equals(Store.text(c.getAsJsonObject("classInfoVO"), "classId"))) {
                return c;
            }
        }
        return null;
    }

    private JsonObject invitationOf(String classId) {
        for (JsonObject i : invitations) {
            if (classId.equals(Store.text(i, "classId"))) {
                return i;
            }
        }
        return null;
    }

    /** ClassItemListBean: the caller's classes matching each query field they carry (source, classClassification, classStatus "2,3": any of). */
    private Reply myClasses(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : classes) {
            boolean keep = c.getAsJsonArray("trainees").contains(new JsonPrimitive(s.account.userId));
            JsonObject info = c.getAsJsonObject("classInfoVO");
            for (Map.Entry<String, String> q : req.query.entrySet()) {
                String have = c.has(q.getKey()) ? Store.text(c, q.getKey()) : Store.text(info, q.getKey());
                if (!PAGING.contains(q.getKey()) && have != null && !List.of(q.getValue().split(",")).contains(have)) {
                    keep = false;
                }
            }
            if (keep) {
                JsonObject item = c.deepCopy();
                item.remove("trainees");
                hits.add(item);
            }
        }
        return Reply.ok(page(req, hits));
    }

    /** OuterClassInfoBean: the class with its invitation (invitationInfor). */
    private Reply outerClass(Req req, String[] v) {
        JsonObject c = classById(v[0]);
        if (c == null) {
            return Reply.fail("班级不存在");
        }
        JsonObject info = c.getAsJsonObject("classInfoVO");
        JsonObject out = new JsonObject();
        for (String f : new String[]{"classId", "classCode", "className", "classroomCode", "trainStartTime", "trainEndTime"}) {
            out.add(f, info.get(f));
        }
        out.addProperty("trainLocationName", Store.text(info, "locationNameCn"));
        JsonObject invitation = invitationOf(v[0]);
        if (invitation != null) {
            JsonObject inv = invitation.deepCopy();
            inv.remove("tasks");
            out.add("invitationInfor", inv);
        }
        return Reply.ok(out);
    }

    /** TrainPlanConfigData: the training plans (seed trainingPlans) whose ids the class lists, one page. */
    private Reply classPlans(Req req, String[] v) {
        JsonObject c = classById(v[0]);
        if (c == null) {
            return Reply.fail("班级不存在");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement id : c.getAsJsonArray("trainPlanConfigIdList")) {
            for (JsonObject plan : store.trainingPlans) {
                if (id.getAsString().equals(Store.text(plan, "id"))) {
                    JsonObject config = plan.getAsJsonObject("trainingPlanConfig").deepCopy();
                    config.addProperty("id", id.getAsString());
                    hits.add(config);
                }
            }
        }
        return Reply.ok(page(req, hits));
    }

    /** The user's invitation tasks of a class: taskDefinitionKey names the step its taskStatus stands at. */
    private Reply invitationTasks(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        List<Map<String, Object>> tasks = new ArrayList<>();
        JsonObject invitation = invitationOf(req.param("classId", ""));
        if (invitation != null) {
            for (JsonElement e : invitation.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                int status = t.get("taskStatus").getAsInt();
                if (s.account.userId.equals(Store.text(t, "userId")) && status >= 1 && status <= STEPS.length) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("invitationId", Store.text(invitation, "invitationId"));
                    m.put("classId", Store.text(invitation, "classId"));
                    m.put("userId", s.account.userId);
                    m.put("taskStatus", status);
                    m.put("taskDefinitionKey", STEPS[status - 1]);
                    tasks.add(m);
                }
            }
        }
        return Reply.ok(tasks);
    }

    /** Body: [{userId, classId, taskStatus}]; each named user's task of the class moves to taskStatus. */
    private Reply approve(Req req, String[] v) {
        if (store.session(req) == null) {
            return Reply.fail("未登录或登录已过期");
        }
        JsonArray items = JsonParser.parseString(req.text()).getAsJsonArray();
        boolean done = false;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject invitation = invitationOf(Store.text(item, "classId"));
            if (invitation == null) {
                continue;
            }
            for (JsonElement t : invitation.getAsJsonArray("tasks")) {
                if (Store.text(t.getAsJsonObject(), "userId").equals(Store.text(item, "userId"))) {
                    t.getAsJsonObject().add("taskStatus", item.get("taskStatus"));
                    done = true;
                }
            }
        }
        return done ? Reply.ok(true) : Reply.fail("邀请函任务不存在");
    }

    /** The user's current to-dos (ToDoBean list). */
    private Reply currentTodos(Req req, String[] v) {
        if (store.session(req) == null) {
            return Reply.fail("未登录或登录已过期");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject t : todos) {
            if (v[0].equals(Store.text(t, "userId"))) {
                hits.add(t);
            }
        }
        return Reply.ok(hits);
    }

    /** MessageListBean {result, total}: the user's notices of the classification asked, newest first, one page. */
    private Reply userNotices(Req req, String[] v) {
        if (store.session(req) == null) {
            return Reply.fail("未登录或登录已过期");
        }
        String classification = req.param("classification");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject n : notices) {
            if (v[0].equals(Store.text(n, "receiverId"))
                    && (classification == null || classification.equals(Store.text(n, "classification")))) {
                hits.add(n);
            }
        }
        hits.sort(Comparator.comparing((JsonObject n) -> Store.text(n, "receivedTime")).reversed());
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> page = page(req, hits);
        m.put("result", page.get("list"));
        m.put("total", page.get("total"));
        return Reply.ok(m);
    }

    /** Marks the user's notice read (isreaded 0; 1 is unread). */
    private Reply readNotice(Req req, String[] v) {
        if (store.session(req) == null) {
            return Reply.fail("未登录或登录已过期");
        }
        for (JsonObject n : notices) {
            if (v[0].equals(Store.text(n, "id")) && v[1].equals(Store.text(n, "receiverId"))) {
                n.addProperty("isreaded", 0);
                return Reply.ok(true);
            }
        }
        return Reply.fail("消息不存在");
    }

    /** WenJuanDataBean: questionnaires whose name contains the body's keyWord, one page. */
    private Reply questionnaires(Req req, String[] v) {
        String keyWord = req.param("keyWord", "");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject q : questionnaires) {
            if (Store.text(q, "name").contains(keyWord)) {
                hits.add(q);
            }
        }
        return Reply.ok(page(req, hits));
    }
}
