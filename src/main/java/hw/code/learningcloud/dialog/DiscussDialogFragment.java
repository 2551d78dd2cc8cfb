/*
 * Shows one discussion article above its paged replies, in a window anchored to the bottom of the
 * screen, and lets the user post a reply or delete their own article. The caller must set discuss,
 * along with the paging fields and the ids used for deletion, before the view is created.
 * onCreateView finds the input widgets. onViewCreated builds the header from discuss, starts the
 * first reply load and wires refresh, send, close and delete. Each reply load replaces or extends
 * the adapter list according to loadMode. replyUser is shared state that the adapter callback, a
 * tap on the header and a send all set or reset.
 */
package hw.code.learningcloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.learning.adapter.DiscussReplyAdapter;
import app.storage.ExtraKeys;
import app.learning.core.dialog.DialogCancelListener;
import app.learning.core.dialog.DialogConfirmListener;
import app.learning.core.dialog.Dialogs;
import app.net.callback.JsonCallback;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.ScreenUtils;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.pojo.discuss.DiscussItemBean;
import hw.code.learningcloud.pojo.discuss.ReplyBean;
import hw.code.learningcloud.pojo.discuss.ReplyItemBean;
import hw.code.learningcloud.pojo.discuss.ReplyListBean;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.pojo.sso.UserData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import org.greenrobot.eventbus.EventBus;

public class DiscussDialogFragment extends DialogFragment implements DiscussReplyAdapter.OnReplySelectedListener {

    public TextView sendView;         //发送
    public TextView titleView;         //标题
    public TextView contentView;       //内容
    public TextView timeView;         //时间
    public TextView likeCountView;     //显示回复总数
    public ImageView closeButton;
    public RecyclerView replyList;
    public SmartRefreshLayout refreshView;
    public List<ReplyItemBean> replies = new ArrayList<>();         //回复列表
    public String articleScopeId;
    public String communicationId;
    public DiscussReplyAdapter replyAdapter;
    public RefreshLayout refreshLayout;
    /**
     * Holds the reply count from the last successful load. Load-more compares page * pageSize
     * against it to decide whether another page exists.
     */
    public int total;      //总共的评论数
    public int page;      //第几页
    public int pageSize;       //每页数量
    /**
     * Read only in the loadReplies callbacks. Values 1 and 2 replace the list and any other value
     * appends to it. On error, only 3 rolls page back.
     */
    public int loadMode;       //2表示下拉刷新，3表示加载更多
    public EditText inputEdit;         //输入框
    public DiscussItemBean discuss;    //标题内容

    public LinearLayout discussLayout;     //标题部分可点击作为整体
    public ImageView deleteImage;      //删除按钮
    public TextView deleteText;        //删除按钮

    /**
     * An empty or null value means the reply goes to the article author. Send fills it in that
     * case and clears it after a successful post.
     */
    public String replyUser;       //被回复者
    public TextView replyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 全屏样式
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //加载layout布局
        View view = inflater.inflate(R.layout.dialog_discuss_fragment,container);

        //找控件
        closeButton = view.findViewById(R.id.iv_discuss_frg_close);
        sendView = view.findViewById(R.id.tv_send_content);
        replyList=view.findViewById(R.id.rv_discuss_huifu);
        refreshView = view.findViewById(R.id.srl_discuss_huifu);
        inputEdit = view.findViewById(R.id.et_discuss);
        replyButton = view.findViewById(R.id.tv_huifu);

        //获取输入框焦点
        inputEdit.requestFocus();
        // getDialog() is already available here because DialogFragment creates the dialog before
        // onCreateView. Resize mode shrinks the window when the soft keyboard opens, so the input
        // row stays visible.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initHeader must run first. It creates replyAdapter and finds discussLayout, deleteImage,
        // deleteText and likeCountView, and the delete check, the click handlers and the load
        // callback all use them.
        super.onViewCreated(view, savedInstanceState);

        // 加载头部信息
        initHeader();

        // 获取回复数据
        loadReplies();

        // 加载刷新组件
        initRefresh();

        //如果是自己发布的讨论，显示删除按钮
        if(PreferenceUtil.getString("user_id", "").equals(discuss.getCreatedBy())){
            // The delete controls are shown only when the stored user id equals the article's
            // creator. Both controls open the same confirmation.
            deleteImage.setVisibility(View.VISIBLE);
            deleteText.setVisibility(View.VISIBLE);
            deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteConfirm();
                }
            });
            deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteConfirm();
                }
            });
        }
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a non-empty input, the body is built from the article id, the cached
                // nickname, the converted content, the parent fields and the reply target, and
                // then posted as JSON.
                String inputText = inputEdit.getText().toString();

                if (TextUtils.isEmpty(inputText.trim())) {
                    Toast.makeText(getActivity(), R.string.please_input_reply_content, Toast.LENGTH_SHORT).show();
                }
                else {
                    // 设置主体消息参数
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("articleId", discuss.getId());
                    ACache aCache = ACache.get(getContext());
                    if (aCache != null) {
                        // author is added only when a cached UserInfo object exists. Otherwise the
                        // request body has no author key.
                        UserData userData = (UserData) aCache.getAsObject("UserInfo");
                        if (userData != null) {
                            paramsMap.put("author", userData.getNickname());
                        }
                    }


                    // Html.toHtml wraps the text in a <p dir="ltr"> paragraph and escapes it. Only
                    // that wrapper and &nbsp; entities are stripped; other escapes stay in the
                    // content.
                    String contentStr = Html.toHtml(new SpannableString(inputText));
                    String newContentStr = contentStr.replace("<p dir=\"ltr\">","").replace("</p>", "").
                            replace("&nbsp;", "");
                    paramsMap.put("content",StrContentUtil.convertToChinese(newContentStr));
                    paramsMap.put("parentId", discuss.getId());
                    paramsMap.put("parentType",0);

                    // When no reply was picked from the list and the header was not tapped, the
                    // reply targets the article's author.
                    if(TextUtils.isEmpty(replyUser))
                    {
                        replyUser = discuss.getAuthorNickname();
                    }

                    paramsMap.put("replyUser",replyUser);
                    String postStr = new Gson().toJson(paramsMap);

                    OkGo.post("https://api.learning.example/api_gateway/lms_msa/v0.1/articles/"
                            + discuss.getId() + "/replys")
                            .upJson(postStr)
                            .execute(new JsonCallback<ReplyBean>(ReplyBean.class) {

                                @Override
                                public void onError(Response<ReplyBean> response) {
                                    super.onError(response);
                                }

                                @Override
                                public void onSuccess(Response<ReplyBean> response) {
                                    // Only a non-null body counts as success. onError only defers
                                    // to the base callback, so a failed post leaves the typed text
                                    // and the reply target in place.
                                    if (response != null) {
                                        if (response.body() != null) {
                                            // The fragment may be detached while the request runs.
                                            // Without this check, getActivity() would be null when
                                            // the keyboard service is fetched below.
                                            if (DiscussDialogFragment.this.getActivity() == null) {
                                                return;
                                            }
                                            Toast.makeText(DiscussDialogFragment.this.getContext(), R.string.send_reply_success, Toast.LENGTH_SHORT).show();

                                            // 隐藏键盘
                                            InputMethodManager imm = (InputMethodManager) DiscussDialogFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0); //强制隐藏键盘

                                            // 回复框清空
                                            replyUser = "";
                                            replyButton.setText(R.string.reply);
                                            inputEdit.setText("");

                                            // 刷新数据
                                            loadMode = 2;
                                            // Resetting to page 1 in replace mode reloads the list
                                            // from the start, so the new reply appears together
                                            // with the updated total.
                                            page = 1;
                                            loadReplies();

                                            if (refreshLayout != null) {
                                                refreshLayout.finishRefresh();
                                            }
                                        }
                                    }
                                }
                            });
                }
            }        });

        // 关闭监听
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 点击标题部分时回复作者
        discussLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the header sets the reply target back to the author, replacing any
                // target picked from the reply list.
                replyUser = discuss.getAuthorNickname();
                replyButton.setText(getString(R.string.reply));
            }
        });
    }

    /**
     * Pull-to-refresh reloads page 1 in replace mode. Load-more advances only while the pages
     * loaded so far have not covered total. Both finish the indicator at once, before the request
     * returns.
     */
    public final void initRefresh() {
        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = 2;
                page = 1;
                loadReplies();

                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 3;
                // With pageSize 10 and total 25, page 2 gives 20 < 25, so page 3 is fetched. At
                // page 3, 30 < 25 fails and nothing is requested. The long cast keeps the product
                // from overflowing int.
                if((long) page * pageSize < total){
                    page++;
                    loadReplies();
                }

                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Creates the reply adapter and installs the article header as its header view, so the header
     * widgets exist only after this runs. The title and content are rendered from HTML, and the
     * creation date goes through TimeUtils.getTimeFormatText.
     */
    public final void initHeader() {

        View emptyView = View.inflate(getContext(), R.layout.item_nodata_view, null);
        //初始化列表
        replyList.setLayoutManager(new LinearLayoutManager(getContext()));
        replyAdapter = new DiscussReplyAdapter(getActivity(),replyButton,discuss.getId());
        replyAdapter.setReplyListener(this);
        replyList.setAdapter(replyAdapter);

        // 设置标题为头部布局
        View discussHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.item_discuss_detail_head, null);
        discussLayout = discussHeadView.findViewById(R.id.ll_discuss);
        titleView = discussHeadView.findViewById(R.id.tv_discuss_title);
        contentView = discussHeadView.findViewById(R.id.tv_content);
        deleteImage = discussHeadView.findViewById(R.id.iv_delete_discuss);
        deleteText = discussHeadView.findViewById(R.id.tv_delete_discuss);
        timeView = discussHeadView.findViewById(R.id.tv_time_before);
        likeCountView = discussHeadView.findViewById(R.id.tv_zan_count);



        titleView.setText(Html.fromHtml(discuss.getTitle()));
        contentView.setText(Html.fromHtml(discuss.getContent()));
        timeView.setText(TimeUtils.getTimeFormatText(discuss.getCreationDate()));

        replyAdapter.addHeaderView(discussHeadView);

    }

    /**
     * Requests page number page with pageSize rows. The callback decides from loadMode whether to
     * replace or append, and it updates total and the count label either way.
     */
    public final void loadReplies() {

        HttpParams params = new HttpParams();
        params.put("pageNum",page);
        params.put("pageSize", pageSize);

        OkGo.get("https://api.learning.example/api_gateway/lms_msa/v0.1/articles/"
                + discuss.getId() + "/replys").params(params)
                .execute(new JsonCallback<ReplyListBean>(ReplyListBean.class) {

                    @Override
                    public void onError(Response<ReplyListBean> response) {
                        super.onError(response);
                        // A failed load-more undoes the page++ made in onLoadMore, so the next
                        // attempt asks for the same page again.
                        if (loadMode == 3) {
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(Response<ReplyListBean> response) {
                        if (response != null) {
                            if (response.body() != null) {
                                // Modes 1 and 2 replace the list; every other mode appends the
                                // page. In replace mode the new page, even an empty one, is
                                // handed to the adapter and replaces its rows.
                                if(loadMode == 1 || loadMode == 2){
                                    replies.clear();
                                    replies = response.body().getList();
                                    total = response.body().getTotal();
                                    likeCountView.setText(total+"");
                                    // When the body carries no list, replies becomes null and the
                                    // adapter keeps its old rows, even though total and the count
                                    // label have already been updated.
                                    if(replies != null){
                                        replyAdapter.setNewInstance(replies);
                                        // 重新加载数据
                                        replyAdapter.notifyDataSetChanged();
                                    }
                                }else {
                                    // Append mode passes the page to addData and does not compare
                                    // it with rows already shown, so the same page fetched twice
                                    // would show its rows twice.
                                    List<ReplyItemBean> replys = response.body().getList();
                                    replyAdapter.addData(replys);
                                    // 重新加载数据
                                    replyAdapter.notifyDataSetChanged();
                                    total = response.body().getTotal();
                                    likeCountView.setText(total+"");
                                }
                            }
                        }
                    }
                });
    }



    @Override
    public void onStart() {
        super.onStart();

        WindowManager windowManager = getActivity().getWindowManager();
        //创建一个DisplayMetrics对象
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //拿到DisplayMetrics
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        //拿到手机屏幕宽度、高度
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // 按16:9比例计算顶部区域高度
        int topHeight = (int) (width * 1.0 / 16.0 * 9.0);
        int statusHeight = ScreenUtils.getStatusHeight(getActivity());
        Log.e("hhsbarheight",statusHeight+"");
        if(statusHeight == 0){
            statusHeight = 20;      //取不到状态栏高度时使用默认值
        }

        //背景设为白色
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        //宽度为屏幕宽度，高度为屏幕高度减去顶部区域和状态栏高度
        getDialog().getWindow().setLayout(width, height - topHeight - statusHeight);
        // With a height of 2340, a topHeight of 607 and a statusHeight of 72, the window is 2340 -
        // 607 - 72 = 1661 px tall at full width. The gravity pins it to the bottom edge.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);

        //触摸弹框外不消失
        getDialog().setCanceledOnTouchOutside(false);
    }


    @Override
    public void onReplySelected(String user) {
        // The adapter calls this when a reply is chosen, so the next send targets that user until
        // a successful post clears the target or a tap on the header resets it.
        replyUser = user;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Restores the reply label before the dialog closes. replyButton is assigned in
        // onCreateView, so this relies on the view having been created.
        replyButton.setText(getString(R.string.reply));
        super.onDismiss(dialog);
    }


    /**
     * Builds a two-button confirmation. OK closes it and sends a DELETE for the article with
     * articleScopeId and communicationId as query parameters, which the caller must have set.
     * Cancel only closes the confirmation.
     */
    public final void showDeleteConfirm() {
        Dialogs.CommonDialogBuilder builder = new Dialogs.CommonDialogBuilder(getContext());
        builder.setTitle(getString(R.string.Tips));
        builder.setMessage(getString(R.string.to_delete_discuss));
        builder.setPositiveButton(getString(R.string.OK), new DialogConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                final String url = "https://api.learning.example/api_gateway/lms_msa/v0.1/articles/" + discuss.getId() + "?articleScopeId=" + articleScopeId + "&communicationId=" + communicationId;
                OkGo.delete(url).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a JSON body with status 1 counts as success. Only then is the event
                        // posted and dismiss() called. Any other status gives no feedback, and a parse
                        // failure is only printed.
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                int status = jsonObject.optInt("status");
                                if (status == 1) {
                                    Toast.makeText(DiscussDialogFragment.this.getContext(), R.string.delete_discuss_success, Toast.LENGTH_SHORT).show();
                                    EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, ExtraKeys.IntentKeys.getEventKey(), ""));
                                    DiscussDialogFragment.this.dismiss();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
        builder.setNegativeButton(getString(R.string.Cancel), new DialogCancelListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

}
