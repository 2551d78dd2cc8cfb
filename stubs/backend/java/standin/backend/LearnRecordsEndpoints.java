// Stands in for the app's backend (a server that can't be had): the signed-in user's electronic
// certificates (tms_msa electroniccertificate/mycertificate) and their picture files
// (aggregate_msa fileservice/download/{attachmentId}), and the user's electronic class cards
// (tms_msa electroniccards), as the "My learning" certificate and card screens read them.
package standin.backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class LearnRecordsEndpoints {
    private final Store store;
    private final List<JsonObject> certificates, cards;

    LearnRecordsEndpoints(Store store) {
        this.store = store;
        certificates = Store.objects(store.seed, "certificates");
        cards = Store.objects(store.seed, "electronicCards");
    }

    void register(StandInBackend.Routes r) {
        r.add("GET", "/api_gateway/tms/tms_msa/v0.1/electroniccertificate/mycertificate", this::certificates);
        r.add("GET", "/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/{id}", this::certificateFile);
        r.add("GET", "/api_gateway/tms/tms_msa/v0.1/electroniccards", this::cards);
    }

    /** CerData {list, total}: the caller's certificates, one page (curPage, pageSize). */
    private Reply certificates(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        return Reply.ok(ClassEndpoints.page(req, own(certificates, s, null)));
    }

    /** MyCardData {list, total}: the caller's cards, of the query's class if named, one page. */
    private Reply cards(Req req, String[] v) {
        Store.Session s = store.session(req);
        if (s == null) {
            return Reply.fail("未登录或登录已过期");
        }
        return Reply.ok(ClassEndpoints.page(req, own(cards, s, req.query.get("classId"))));
    }

    /** The picture (PNG) of the caller's certificate whose attachmentId is in the path. */
    private Reply certificateFile(Req req, String[] v) throws IOException {
        Store.Session s = store.session(req);
        for (JsonObject c : s == null ? List.<JsonObject>of() : own(certificates, s, null)) {
            if (v[0].equals(Store.text(c, "attachmentId"))) {
                BufferedImage img = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setColor(Color.WHITE);
                g.fillRect(0, 0, 300, 200);
                g.setColor(Color.RED);
                g.drawString(Store.text(c, "certificateNumber"), 20, 100);
                g.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(img, "png", png);
                return Reply.bytes("image/png", png.toByteArray());
            }
        }
        return Reply.notFound(req.path);
    }

    private static List<JsonObject> own(List<JsonObject> all, Store.Session s, String classId) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : all) {
            if (s.account.userId.equals(Store.text(o, "userId"))
                    && (classId == null || classId.equals(Store.text(o, "classId")))) {
                hits.add(o);
            }
        }
        return hits;
    }
}
