/*
 * Shows a video's bookmarks as list rows and lets the user delete one. Each row shows two ext
 * fields of the bookmark and a position read from its JSON content index. Tapping the delete area
 * asks for confirmation in a common dialog, then sends a DELETE for the bookmark under the course
 * id given to the constructor. The row is removed from the adapter only when the server reply
 * carries status 1. Tapping anywhere else on the row only shows a toast.
 */
package app.learning.adapter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.learning.core.dialog.DialogCancelListener;
import app.learning.core.dialog.DialogConfirmListener;
import app.learning.core.dialog.Dialogs;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.MyTimeUtils;
import hw.code.learningcloud.pojo.videoplay.BookMarkBean;

import org.json.JSONException;
import org.json.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class BookMarkAdapter extends BaseQuickAdapter<BookMarkBean, BaseDataBindingHolder> {
    /**
     * Course id put into every delete URL. It is set once per adapter, so all rows are deleted
     * under this one course.
     */
    public String courseId;

    public BookMarkAdapter(String courseId) {
        super(R.layout.item_video_bookmark);
        this.courseId = courseId;
    }

    @Override
    public void convert(BaseDataBindingHolder holder, BookMarkBean bean) {
        holder.setText(R.id.tv_bookmark_title, bean.getExt5());
        holder.setText(R.id.tv_bookmark_content, bean.getExt8());
        String contentIndex = bean.getContentIndex();
        // The content index is JSON such as {"markType":"time","markPosition":90}. A "time" mark
        // formats the integer position with MyTimeUtils.cal, any other type shows the position
        // string as it is, and a missing markType clears the text.
        if (!TextUtils.isEmpty(contentIndex)) {
            try {
                JSONObject jsonObject = new JSONObject(contentIndex);
                if (jsonObject.has("markType")) {
                    if ("time".equals(jsonObject.getString("markType"))) {
                        holder.setText(R.id.tv_content_index, MyTimeUtils.cal(jsonObject.getInt("markPosition")));
                    } else {
                        holder.setText(R.id.tv_content_index, jsonObject.getString("markPosition"));
                    }
                } else {
                    holder.setText(R.id.tv_content_index, "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            holder.setText(R.id.tv_content_index, "");
        }
        holder.itemView.findViewById(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override//删除书签
            public void onClick(View view) {
                Dialogs.CommonDialogBuilder builder = new Dialogs.CommonDialogBuilder(getContext());
                builder.setTitle(getContext().getString(R.string.Tips));
                builder.setMessage(getContext().getString(R.string.to_delete_bookmark));
                builder.setPositiveButton(getContext().getString(R.string.OK), new DialogConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        // The dialog is dismissed before the request starts. Failed requests, and
                        // replies without status 1, leave the list unchanged and show no message.
                        OkGo.<String>delete("https://api.academy.example/api_gateway/lms_msa/v0.1/courses/" + courseId + "/bookmarks/" + bean.getId()).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.body() != null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        if (jsonObject.optInt("status") == 1) {
                                            // Removes the bean captured when this row was bound,
                                            // by object rather than by position, so the matching
                                            // entry is removed even if rows have shifted since.
                                            BookMarkAdapter.this.remove(bean);
                                            Toast.makeText(getContext(), R.string.delete_bookmark_success, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        });
                    }

                });
                builder.setNegativeButton(getContext().getString(R.string.Cancel), new DialogCancelListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getContext(), R.string.bookmark_system, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onConfirmDialog(ConfirmDialog dialog) {
    }

    public interface ConfirmDialog {
    }
}
