// Stands in for the app's backend (a server that can't be had): look-up data, static contents
// (terms and privacy), app versions and their packages, bulletins, and plain files.
package standin.backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

final class ContentEndpoints {
    private static final String AGGREGATE = "/api_gateway/aggregate/aggregate_msa";
    private static final String CMS = "/api_gateway/mscms_msa/v0.1/staticcontents";
    private static final Set<String> PAGING = Set.of("pageNum", "pageSize");

    private final Store store;
    private final Map<String, byte[]> packages = new HashMap<>();

    ContentEndpoints(Store store) {
        this.store = store;
    }

    void register(StandInBackend.Routes r) {
        r.add("GET", AGGREGATE + "/v0.1/basedatas", this::basedatas);
        r.add("GET", CMS, this::staticContents);
        r.add("GET", CMS + "/{id}", this::staticContent);
        r.add("GET", AGGREGATE + "/v0.1/apps", this::apps);
        r.add("GET", AGGREGATE + "/v1.0/notices/commands/getBulletins", this::bulletins);
    }

    /** One page of a filtered list: {list, total, pageNum, pageSize} (pageNum from 1). */
    private static Map<String, Object> page(Req req, List<JsonObject> all, Predicate<JsonObject> keep) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : all) {
            if (keep.test(o)) {
                hits.add(o);
            }
        }
        int pageNum = Math.max(1, req.intParam("pageNum", 1));
        int pageSize = Math.max(1, req.intParam("pageSize", 10));
        int from = Math.min(hits.size(), (pageNum - 1) * pageSize);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", hits.subList(from, Math.min(hits.size(), from + pageSize)));
        m.put("total", hits.size());
        m.put("pageNum", pageNum);
        m.put("pageSize", pageSize);
        return m;
    }

    /** Each query parameter with a value that names a field of the items must equal that field (an empty one asks nothing). */
    private static Predicate<JsonObject> matchesQuery(Req req) {
        return o -> {
            for (Map.Entry<String, String> q : req.query.entrySet()) {
                if (!PAGING.contains(q.getKey()) && !q.getValue().isEmpty() && o.has(q.getKey()) && !q.getValue().equals(Store.text(o, q.getKey()))) {
                    return false;
                }
            }
            return true;
        };
    }

    /** LookUpData: entries of a look-up type (course categories: tms_lookup_trainplan_type_ctgmgmt), jsonData as text. */
    private Reply basedatas(Req req, String[] v) {
        return Reply.ok(page(req, store.basedatas, matchesQuery(req)));
    }

    /** YinSiResourceBean: contents filtered by type / scope / status (5 = user agreement, 6 = privacy; status 4 = published). */
    private Reply staticContents(Req req, String[] v) {
        return Reply.ok(page(req, store.staticContents, matchesQuery(req)));
    }

    private Reply staticContent(Req req, String[] v) {
        return Reply.found(store.staticContents, "id", v[0], "内容不存在");
    }

    /** AppInfoData: released versions of an app (appName, releaseStatus), each naming its package by attachmentId. */
    private Reply apps(Req req, String[] v) {
        return Reply.ok(page(req, store.apps, matchesQuery(req)));
    }

    /** Bulletins whose startTime..endTime holds now, newest first; data is the array MainActivity reads. */
    private Reply bulletins(Req req, String[] v) {
        String now = LocalDateTime.now().format(Store.TIME);
        List<JsonObject> live = new ArrayList<>();
        for (JsonObject b : store.bulletins) {
            if (Store.text(b, "startTime").compareTo(now) <= 0 && Store.text(b, "endTime").compareTo(now) >= 0) {
                live.add(b);
            }
        }
        live.sort(Comparator.comparing((JsonObject b) -> Store.text(b, "startTime")).reversed());
        return Reply.ok(live);
    }

    /**
     * Plain GETs: seeded texts (terms, privacy, notices), uploaded files under files/, and each app
     * version's package at its attachmentId (bytes of its targetSize; "Range: bytes=N-" resumes).
     */
    Reply file(Req req) {
        String path = req.path.startsWith("/") ? req.path.substring(1) : req.path;
        if (store.files.containsKey(path)) {
            return Reply.bytes(store.fileTypes.get(path), store.files.get(path));
        }
        for (JsonObject app : store.apps) {
            if (path.equals(Store.text(app, "attachmentId"))) {
                byte[] data = packages.computeIfAbsent(path, p -> {
                    byte[] bytes = new byte[app.get("targetSize").getAsInt()];
                    new Random(p.hashCode()).nextBytes(bytes);
                    bytes[0] = 'P';
                    bytes[1] = 'K';
                    return bytes;
                });
                return ranged(req, data);
            }
        }
        return Reply.notFound(req.path);
    }

    private static Reply ranged(Req req, byte[] data) {
        String type = "application/vnd.android.package-archive";
        String range = req.header("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] ends = range.substring(6).split("-", -1);
            int from = Integer.parseInt(ends[0]);
            int to = ends[1].isEmpty() ? data.length - 1 : Math.min(data.length - 1, Integer.parseInt(ends[1]));
            if (from < data.length && from <= to) {
                byte[] part = java.util.Arrays.copyOfRange(data, from, to + 1);
                return new Reply(206, type, part, Map.of("Content-Range", "bytes " + from + "-" + to + "/" + data.length,
                        "Accept-Ranges", "bytes"));
            }
            return new Reply(416, type, new byte[0], Map.of("Content-Range", "bytes */" + data.length));
        }
        return new Reply(200, type, data, Map.of("Accept-Ranges", "bytes"));
    }
}
