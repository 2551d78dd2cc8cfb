/*
 * Handles the server's answer to a reply-deletion request sent by DeleteReplyConfirm. On success
 * it removes the deleted reply from the adapter that showed it.
 */
package app.learning.adapter;

import android.widget.Toast;

import com.lzy.okgo.model.Response;

import hw.code.HiTrainingAcademy.R;

import org.json.JSONException;
import org.json.JSONObject;
import com.lzy.okgo.callback.StringCallback;

public class DeleteReplyCallback extends StringCallback {

    private final DeleteReplyConfirm confirm;

    public DeleteReplyCallback(DeleteReplyConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (response.body() != null) {
            try {
                JSONObject object = new JSONObject(response.body());
                int status = object.optInt("status");
                // Only status 1 counts as success. A missing status reads as 0, and then nothing
                // is shown or removed. Unparsable bodies only print a stack trace.
                if (status == 1) {
                    Toast.makeText(DiscussReplyAdapter.getAdapterContext(confirm.adapter), R.string.delete_reply_success, Toast.LENGTH_SHORT).show();
                    confirm.adapter.remove(confirm.bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
