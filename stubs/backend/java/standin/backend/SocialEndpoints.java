// Stands in for the app's backend (a server that can't be had): a course's notes (lms_msa notes),
// bookmarks (lms_msa courses/{id}/bookmarks) and discussion: communications, the course's article
// scope, articles and their replies (lms_msa), as the course player asks for them.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

final class SocialEndpoints {
    private static final String LMS = "/api_gateway/lms_msa/v0.1";
    private static final Set<String> PAGING = Set.of("pageNum", "pageSize", "curPage");

    private final Store store;
    final List<JsonObject> notes, bookmarks, communications, articleScopes, articles, replies;
    /** Notes collected (favorites, resourceType 4) by their createdBy: Me → My Notes (NotesTest). */
    private final List<JsonObject> favorites;

    SocialEndpoints(Store store) {
        this.store = store;
        notes = Store.objects(store.seed, "notes");
        bookmarks = Store.objects(store.seed, "bookmarks");
        communications = Store.objects(store.seed, "communications");
        articleScopes = Store.objects(store.seed, "articleScopes");
        articles = Store.objects(store.seed, "articles");
        replies = Store.objects(store.seed, "articleReplies");
        favorites = Store.objects(store.seed, "noteFavorites");
    }

    void register(StandInBackend.Routes r) {
        r.add("GET", LMS + "/notes", this::notes);
        r.add("DELETE", LMS + "/notes/{id}", (req, v) -> delete(req, notes, v[0]));
        r.add("POST", LMS + "/favorites", this::collect);
        r.add("DELETE", LMS + "/favorites/{id}", (req, v) -> delete(req, favorites, v[0]));
        r.add("GET", LMS + "/courses/{id}/bookmarks", (req, v) -> own(req, bookmarks, "courseId", v[0]));
        r.add("POST", LMS + "/courses/{id}/bookmarks", (req, v) -> create(req, bookmarks, "courseId", v[0]));
        r.add("DELETE", LMS + "/courses/{id}/bookmarks/{bid}", (req, v) -> delete(req, bookmarks, v[1]));
        r.add("GET", LMS + "/communications", (req, v) -> Reply.ok(communications));
        r.add("GET", LMS + "/article_scopes/commands/get_course_scope", this::courseScope);
        r.add("GET", LMS + "/articles", (req, v) -> list(req, articles, null));
        r.add("POST", LMS + "/articles", (req, v) -> create(req, articles, null, null));
        r.add("DELETE", LMS + "/articles/{id}", (req, v) -> delete(req, articles, v[0]));
        r.add("GET", LMS + "/articles/{id}/replys", (req, v) -> list(req, replies, v[0]));
        r.add("POST", LMS + "/articles/{id}/replys", (req, v) -> create(req, replies, "articleId", v[0]));
        r.add("DELETE", LMS + "/articles/{id}/replys/{rid}", (req, v) -> delete(req, replies, v[1]));
    }

    /** The entries whose fields equal the query's (paging aside), newest first. */
    private static List<JsonObject> matching(Req req, List<JsonObject> all) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : all) {
            boolean keep = true;
            for (var q : req.query.entrySet()) {
                keep &= PAGING.contains(q.getKey()) || !o.has(q.getKey()) || q.getValue().equals(Store.text(o, q.getKey()));
            }
            if (keep) {
                hits.add(o);
            }
        }
        hits.sort(Comparator.comparing((JsonObject o) -> Store.text(o, "creationDate")).reversed());
        return hits;
    }

    /** A course's notes (query courseId): the caller's own and the public ones of others, one page. */
    private Reply notes(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        // queryType (Me → My Notes): 0 the caller's own notes, 1 those the caller collected, with favoriteId
        String type = req.param("queryType");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : matching(req, notes)) {
            String favorite = null;
            for (JsonObject f : favorites) {
                if (s.account.userId.equals(Store.text(f, "createdBy")) && Store.text(o, "id").equals(Store.text(f, "resourceId"))) {
                    favorite = Store.text(f, "id");
                }
            }
            boolean own = s.account.userId.equals(Store.text(o, "createdBy"));
            if ("1".equals(type) ? favorite != null : own || !"0".equals(type) && "1".equals(Store.text(o, "isPublic"))) {
                JsonObject hit = o.deepCopy();
                hit.addProperty("favoriteId", favorite);
                hits.add(hit);
            }
        }
        return Reply.ok(ClassEndpoints.page(req, hits));
    }

    /** The caller collects a note ({resourceId, resourceType}); data = the favorite, whose id uncollects it. */
    private Reply collect(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        JsonObject favorite = req.json().deepCopy();
        favorite.addProperty("id", "fav-" + UUID.randomUUID());
        favorite.addProperty("createdBy", s.account.userId);
        favorite.addProperty("creationDate", Store.now());
        favorites.add(favorite);
        return Reply.ok(favorite);
    }

    /** The caller's own entries of the path's course, one page. */
    private Reply own(Req req, List<JsonObject> all, String field, String value) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : matching(req, all)) {
            if (s.account.userId.equals(Store.text(o, "createdBy")) && value.equals(Store.text(o, field))) {
                hits.add(o);
            }
        }
        return Reply.ok(ClassEndpoints.page(req, hits));
    }

    /** Articles (of the query's scope) or one article's replies, anyone's, one page. */
    private Reply list(Req req, List<JsonObject> all, String articleId) {
        if (store.session(req) == null) {
            return Reply.fail("未登录或登录已过期");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : matching(req, all)) {
            if (articleId == null || articleId.equals(Store.text(o, "articleId"))) {
                hits.add(o);
            }
        }
        return Reply.ok(ClassEndpoints.page(req, hits));
    }

    /** The article scope of the query's course in the query's communication; made on first ask. */
    private Reply courseScope(Req req, String[] v) {
        String communication = req.param("communicationId");
        String plan = req.param("trainingPlanId");
        for (JsonObject o : articleScopes) {
            if (plan != null && plan.equals(Store.text(o, "trainingPlanId")) && communication.equals(Store.text(o, "communicationId"))) {
                return Reply.ok(o);
            }
        }
        JsonObject scope = new JsonObject();
        scope.addProperty("id", "as-" + UUID.randomUUID());
        scope.addProperty("communicationId", communication);
        scope.addProperty("trainingPlanId", plan);
        articleScopes.add(scope);
        return Reply.ok(scope);
    }

    /** Stores the JSON body as the caller's new entry (field = value from the path, if any). */
    private Reply create(Req req, List<JsonObject> all, String field, String value) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        JsonObject o = req.json().deepCopy();
        o.addProperty("id", UUID.randomUUID().toString());
        if (field != null) {
            o.addProperty(field, value);
        }
        o.addProperty("createdBy", s.account.userId);
        o.addProperty("authorNickname", s.account.nickname);
        o.addProperty("creationDate", Store.now());
        o.addProperty("isFirstImg", 0);
        all.add(o);
        return Reply.ok(o);
    }

    /** Deletes an entry by id; only its author may. */
    private Reply delete(Req req, List<JsonObject> all, String id) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        for (JsonObject o : all) {
            if (id.equals(Store.text(o, "id"))) {
                if (!s.account.userId.equals(Store.text(o, "createdBy"))) {
                    return Reply.fail("只能删除自己发布的内容");
                }
                all.remove(o);
                return Reply.ok();
            }
        }
        return Reply.fail("不存在");
    }
}
