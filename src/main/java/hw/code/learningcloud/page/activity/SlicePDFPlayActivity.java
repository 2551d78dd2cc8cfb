/*
 * Shows the page-slice images passed in through the intent as a vertical list, with a page
 * counter, previous/next buttons, an exit button and a rotate button. The counter text is the
 * shared page state: scroll-idle callbacks write it from the visible positions, and the buttons
 * parse it, step it, rewrite it, report the new page and then scroll by scrollStep. The layout
 * manager supplies scrollStep through onChildHeightMeasured. Each button turn becomes a behavior
 * record, serialized with Gson and posted with OkGo, and the reply's status is only logged.
 */
package hw.code.learningcloud.page.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.lzy.okgo.callback.StringCallback;

import app.learning.adapter.PdfSliceAdapter;
import app.databinding2.SlicePdfPlayBinding;
import app.ui.util.ViewStore;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.videoplay.BehaveActivity;
import hw.code.learningcloud.pojo.videoplay.BehaveBean;
import hw.code.learningcloud.pojo.videoplay.BehaveContext;
import hw.code.learningcloud.pojo.videoplay.BehaveExtension;
import hw.code.learningcloud.pojo.videoplay.BehaveObj;
import hw.code.learningcloud.pojo.videoplay.BehaveResult;
import hw.code.learningcloud.pojo.videoplay.BehaveVerb;
import hw.code.learningcloud.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/*
    PDF切片图片的播放页面
 */

public class SlicePDFPlayActivity extends BaseActivity implements MyLinearLayoutManager.OnChildHeightListener {
    //用于记录是否横屏
    public boolean landscape;
    //数据
    public List<String> pageList = new ArrayList<>();
    //页面逻辑
    public PlaceholderViewModel viewModel;
    //视图绑定
    public SlicePdfPlayBinding binding;
    //适配器
    public PdfSliceAdapter adapter;
    //每次滚动的距离
    public int scrollStep;
    //课件id与课程id
    public String pdfId,courseId;


    /**
     * Builds the binding config from whatever viewModel holds at the moment it is called.
     */
    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_slicepdf_play, viewModel);
    }

    @Override
    public void initViewModel() {
        // Resolves the view model through the base class helper; getDataBindingConfig passes this
        // reference on.
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    //获取屏幕旋转，当屏幕旋转的时候，这个方法就会被调用
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every orientation other than landscape, including undefined, is treated as portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
        }else {
            landscape = false;
        }
    }

    /*
        发送行为事件到服务器
     */
    public final void sendBehavior(String json){
        Log.e("behave","执行了"+json);
        // The post runs asynchronously with the JSON string as the body, and only the success
        // callback is overridden here.
        OkGo.post("https://api.learning.example/api_gateway/lms_msa/v0.1/behaviors")
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jb=new JSONObject(response.body());
                            // optInt gives 0 when status is missing or not numeric, so such
                            // replies are logged as failed; unparseable bodies end in the
                            // JSONException branch.
                            if (jb.optInt("status")==1){
                                Log.e("behavior","success");
                            }else{
                                Log.e("behavior","failed");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class inflates the layout; the cast only holds if that layout produces this
        // binding type.
        binding = (SlicePdfPlayBinding) getBinding();//动态加载布局
        //获取传递来的数据
        pageList= (ArrayList)getIntent().getSerializableExtra("slicePdfList");
        pdfId=getIntent().getStringExtra("nowId");
        courseId=getIntent().getStringExtra("courseId");
        // Registering this activity as the listener is what lets the manager report item height
        // into scrollStep, which the buttons depend on.
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        //设置线性管理器
        layoutManager.setListener(this);
        binding.pageRecyclerView.setLayoutManager(layoutManager);
        //绑定适配器
         adapter=new PdfSliceAdapter();
         binding.pageRecyclerView.setAdapter(adapter);
         //更新视图
         adapter.setNewInstance(pageList);
         // Refreshes the whole list once after the initial data is handed to the adapter.
         adapter.notifyDataSetChanged();
         // For 12 slices the label reads "of 12".
         binding.totalPageText.setText("of "+ pageList.size());
         //回调接口,判断第几页的逻辑
        binding.pageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The counter is only updated when the manager is a LinearLayoutManager.
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) manager;
                    //获取最后一个完全显示的ItemPosition
                    int lastCompletelyVisibleItemPosition = linearManager.findLastCompletelyVisibleItemPosition();
                    //可见范围的最后一个 位置
                    linearManager.findLastVisibleItemPosition();
                    //第一个完全显示的Item
                    int firstCompletelyVisibleItemPosition=linearManager.findFirstCompletelyVisibleItemPosition();
                    //可见范围里面的第一个
                    int firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
                    //横屏按第一个可见项计页，竖屏按第一个完全可见项计页，滑到底时显示总页数
                    if (isLandscape(SlicePDFPlayActivity.this)){
                        // Positions are 0-based, so index 4 shows "05" and index 11 shows "12". If
                        // nothing is visible, the finder returns -1 (NO_POSITION), which becomes 0
                        // and shows "00".
                        firstVisibleItemPosition+=1;
                        if(firstVisibleItemPosition<10){
                            getBinding(SlicePDFPlayActivity.this).currentPageText.setText("0"+firstVisibleItemPosition);
                        }else {
                            getBinding(SlicePDFPlayActivity.this).currentPageText.setText(""+firstVisibleItemPosition);
                        }
                    }else {
                        // When the last slice is fully on screen, the counter jumps to the total
                        // even if earlier slices are also fully visible. With 12 slices and index
                        // 11 fully shown, it reads "12"; with 5 slices it reads "05".
                        if (lastCompletelyVisibleItemPosition==pageList.size()-1){
                            if(pageList.size()<10){
                                getBinding(SlicePDFPlayActivity.this).currentPageText.setText("0"+pageList.size());
                            }
                            else {
                                getBinding(SlicePDFPlayActivity.this).currentPageText.setText(""+pageList.size());
                            }
                        }else {
                            // The first fully visible index 2 becomes page 3 and is shown as "03".
                            firstCompletelyVisibleItemPosition+=1;
                            if(firstCompletelyVisibleItemPosition<10){
                                getBinding(SlicePDFPlayActivity.this).currentPageText.setText("0"+firstCompletelyVisibleItemPosition);
                            }else {
                                getBinding(SlicePDFPlayActivity.this).currentPageText.setText(""+firstCompletelyVisibleItemPosition);
                            }
                        }
                        }
                    }
            }
        });
        //设置当前屏幕关系
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            landscape = false;
        } else {
            landscape = true;
        }
        //上一页
        binding.previousPageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed counter is the only record of the current page. Integer.parseInt
                // accepts the leading zero, so "07" parses to 7.
                String temp=getBinding(SlicePDFPlayActivity.this).currentPageText.getText().toString();
                try{
                    int pages=Integer.parseInt(temp);
                    pages-=1;
                    // Stepping back from "02" or "01" both end at "01" and report page 1, so the
                    // counter never goes below 1.
                    if (pages<=1){
                        getBinding(SlicePDFPlayActivity.this).currentPageText.setText("01");
                        reportPageTurn(SlicePDFPlayActivity.this, 1, getPageList(SlicePDFPlayActivity.this).size());
                    }else {
                        if (pages<10){
                            getBinding(SlicePDFPlayActivity.this).currentPageText.setText("0"+pages);
                        }else {
                            getBinding(SlicePDFPlayActivity.this).currentPageText.setText(""+pages);
                        }
                        reportPageTurn(SlicePDFPlayActivity.this, pages, getPageList(SlicePDFPlayActivity.this).size());
                    }
                }catch (Exception e){
                    // Non-numeric counter text lands here. The counter is left as it was and no
                    // event is sent.
                    Log.e("exception",e.toString());
                }
                // The scroll runs after the try block whether or not parsing succeeded. It moves
                // up by one reported item height, which is 0 until the first height arrives.
                getBinding(SlicePDFPlayActivity.this).pageRecyclerView.scrollBy(0,-getScrollStep(SlicePDFPlayActivity.this));
            }
        });
        //下一页
        binding.nextPageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通过文本控制页数
                String temp=getBinding(SlicePDFPlayActivity.this).currentPageText.getText().toString();
                try{
                    // With the counter at "04", pages becomes 5.
                    int pages=Integer.parseInt(temp);
                    pages+=1;
                    //"+"加到最大值，停止
                    if (pages>=getPageList(SlicePDFPlayActivity.this).size()){
                        reportPageTurn(SlicePDFPlayActivity.this, getPageList(SlicePDFPlayActivity.this).size(), getPageList(SlicePDFPlayActivity.this).size());
                        getBinding(SlicePDFPlayActivity.this).currentPageText.setText(getPageList(SlicePDFPlayActivity.this).size()+"");
                    }else {
                        // The event is sent before the text is rewritten, using the stepped page
                        // number and the total.
                        reportPageTurn(SlicePDFPlayActivity.this, pages, getPageList(SlicePDFPlayActivity.this).size());
                        if(pages<10){
                            getBinding(SlicePDFPlayActivity.this).currentPageText.setText("0"+pages);
                        }else{
                            getBinding(SlicePDFPlayActivity.this).currentPageText.setText(""+pages);
                        }
                    }
                }catch (Exception e){
                    Log.e("exception",e.toString());
                }
                // Scrolls down by one reported item height, using the same unconditional order as
                // the previous button.
                getBinding(SlicePDFPlayActivity.this).pageRecyclerView.scrollBy(0,getScrollStep(SlicePDFPlayActivity.this));
            }
        });
        binding.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this page; nothing else is saved or reported on exit.
                finish();
            }
        });
        binding.rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换横竖屏
                setRequestedOrientation(isLandscape(SlicePDFPlayActivity.this) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
    }

    /**
     * Static forwarder used by the anonymous listeners; i is the 1-based page number and size is
     * the slice count.
     */
    public static void reportPageTurn(SlicePDFPlayActivity activity, int i, int size) {
        activity.sendPageTurnEvent(i,size);
    }

    //重置每次滚动距离
    @Override
    public void onChildHeightMeasured(int height) {
        // The last measured child height becomes the distance one button press scrolls.
        this.scrollStep = height;
    }

    public final void sendPageTurnEvent(int i,int size) {
        // Assembles the nested record: the context names the course and the Android platform, the
        // object names the pdf, and the verb identifies a page turn.
        BehaveBean behaveBean=new BehaveBean();
        BehaveActivity behaveActivity=new BehaveActivity();
        // courseId and pdfId come from the intent extras read in onCreate, so this must run after
        // onCreate.
        behaveActivity.setId(courseId);
        behaveActivity.setObjectType("course");
        BehaveContext behaveContext=new BehaveContext();
        behaveContext.setContextActivities(behaveActivity);
        behaveContext.setPlatform("Android");
        behaveBean.setContext(behaveContext);
        BehaveObj behaveObj=new BehaveObj();
        behaveObj.setId(pdfId);
        behaveObj.setObjectType("pdf");
        behaveBean.setObject(behaveObj);
        BehaveVerb behaveVerb=new BehaveVerb();
        behaveVerb.setDisplay("pdf翻页");
        behaveVerb.setId("CW_TURNING_PAGE_COURSEWARE");
        behaveBean.setVerb(behaveVerb);
        BehaveResult behaveResult=new BehaveResult();
        BehaveExtension behaveExtension=new BehaveExtension();
        // multipleValue is always 1; currentPosition and maxPosition carry the 1-based page and
        // the total, for example 3 and 12.
        behaveExtension.setMultipleValue(1);
        behaveExtension.setCurrentPosition(i);
        behaveExtension.setMaxPosition(size);
        behaveResult.setExtensions(behaveExtension);
        behaveBean.setResult(behaveResult);
        // Gson serializes these beans by field name and leaves out null fields by default, so a
        // missing intent id drops out of the JSON.
        String json=new Gson().toJson(behaveBean);
        sendBehavior(json);
    }

    /**
     * These static accessors let the anonymous listeners read the activity's current fields at
     * call time rather than values captured when the listeners were made.
     */
    public static boolean isLandscape(SlicePDFPlayActivity activity) {
        return activity.landscape;
    }

    public static SlicePdfPlayBinding getBinding(SlicePDFPlayActivity activity) {
        return activity.binding;
    }

    public static List getPageList(SlicePDFPlayActivity activity) {
        return activity.pageList;
    }

    public static int getScrollStep(SlicePDFPlayActivity activity) {
        return activity.scrollStep;
    }

}
