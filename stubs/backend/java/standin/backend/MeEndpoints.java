// Stands in for the app's backend (a server that can't be had): the file service's upload links
// (aggregate_msa fileservice/upload/getLink, a link the app PUTs an object to, as the suggestion
// form does with its text), kept as files under bucketName/key, where getlinkbykey finds them; and
// the stored files of a note (lcms_msa fileDirectories/{noteId}/fileDirecStructures: the storage
// key of its content, uploaded through fileservice/upload), as My Notes reads and writes them.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class MeEndpoints {
    private static final String LCMS = "/api_gateway/lcms_msa/v0.1";

    private final Store store;
    private final List<JsonObject> noteFiles;

    MeEndpoints(Store store) {
        this.store = store;
        noteFiles = Store.objects(store.seed, "noteFiles");
    }

    void register(StandInBackend.Routes r) {
        r.add("GET", "/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/upload/getLink", this::uploadLink);
        r.add("PUT", "/objects/{bucket}/{key}", this::putObject);
        r.add("GET", LCMS + "/fileDirectories/{id}/fileDirecStructures", this::noteFiles);
        r.add("POST", LCMS + "/fileDirecStructures", this::addNoteFile);
        r.add("DELETE", LCMS + "/myresources", this::deleteNoteFiles);
    }

    /** {list}: the files of a note, newest first (the app reads the first with ext0 "note"). */
    private Reply noteFiles(Req req, String[] v) {
        if (store.session(req) == null) {
            return Reply.fail("未登录或登录已过期");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : noteFiles) {
            if (v[0].equals(Store.text(o, "fileDirectoryId"))) {
                hits.add(0, o);
            }
        }
        return Reply.ok(Map.of("list", hits));
    }

    /** Stores {fileDirectoryId, storageKey, ext0, name, fileType} for an uploaded file; data = it, with its id. */
    private Reply addNoteFile(Req req, String[] v) {
        if (store.session(req) == null) {
            return Reply.fail("未登录或登录已过期");
        }
        JsonObject file = req.json().deepCopy();
        if (Store.text(file, "fileDirectoryId") == null || !store.files.containsKey("files/" + Store.text(file, "storageKey"))) {
            return Reply.fail("文件不存在");
        }
        file.addProperty("id", "nfd-" + UUID.randomUUID());
        file.addProperty("creationDate", Store.now());
        noteFiles.add(file);
        return Reply.ok(file);
    }

    /** Body {list: [noteId]}: removes the files of those notes. */
    private Reply deleteNoteFiles(Req req, String[] v) {
        if (store.session(req) == null) {
            return Reply.fail("未登录或登录已过期");
        }
        if (!req.json().has("list")) {
            return Reply.fail("list 不能为空");
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement id : req.json().getAsJsonArray("list")) {
            ids.add(id.getAsString());
        }
        noteFiles.removeIf(o -> ids.contains(Store.text(o, "fileDirectoryId")));
        return Reply.ok(true);
    }

    /** data = the link to PUT the object key of bucketName to; contentType is kept for when it is served. */
    private Reply uploadLink(Req req, String[] v) {
        String key = req.param("key", "").trim();
        String bucket = req.param("bucketName", "").trim();
        if (key.isEmpty() || bucket.isEmpty() || key.contains("/") || bucket.contains("/")) {
            return Reply.fail("key 和 bucketName 不能为空");
        }
        store.fileTypes.put("pending/" + bucket + "/" + key, req.param("contentType", "application/octet-stream"));
        return Reply.ok(store.baseUrl + "/objects/" + bucket + "/" + key);
    }

    /** Stores the body as the object a getLink reply named; an object no link was given for is refused. */
    private Reply putObject(Req req, String[] v) {
        String type = store.fileTypes.remove("pending/" + v[0] + "/" + v[1]);
        if (type == null) {
            return Reply.json(403, java.util.Map.of("status", 0, "msg", "no upload link for " + v[0] + "/" + v[1]));
        }
        store.putFile(v[0] + "/" + v[1], req.body, type);
        return Reply.bytes("text/plain", new byte[0]);
    }
}
