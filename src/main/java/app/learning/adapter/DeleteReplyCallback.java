package app.learning.adapter;

import android.widget.Toast;

import d.o.a.h.a_2;

import hw.code.HiTrainingAcademy.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to a delete request sent by DeleteReplyConfirm.
 */
public class DeleteReplyCallback extends d.o.a.d.d_2 {

    private final DeleteReplyConfirm confirm;

    public DeleteReplyCallback(DeleteReplyConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void b(a_2<String> response) {
        if (response.a() != null) {
            try {
                JSONObject object = new JSONObject(response.a());
                int status = object.optInt("status");
                // Only status 1 counts as success, which shows the toast and passes the reply to
                // adapter.b. A missing status (optInt gives 0), any other status, or an unparsable
                // body shows nothing.
                if (status == 1) {
                    Toast.makeText(DiscussReplyAdapter.getAdapterContext(confirm.adapter), R.string.delete_reply_success, Toast.LENGTH_SHORT).show();
                    confirm.adapter.b(confirm.bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
