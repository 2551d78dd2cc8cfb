/*
 * Shows the user's certificates in a pull-to-refresh list, ten per page; each card can be shared
 * as an image or saved to the photo album. Both buttons first ask the view model to download the
 * certificate attachment. actionType, set by the tapped button, then decides whether the delivered
 * file goes to the share dialog or into the media store. The list reloads on resume if the user
 * was logged in at creation, and whenever a "LoginSuccess" event arrives. The event bus
 * registration made in onCreate is removed in onDestroy.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.CertificateCardAdapter;
import app.databinding2.RefreshListBinding2;
import app.viewmodel.MyLearningViewModel;
import app.learning.core.widget.LoadingDialog;
import app.wechat.WeChatHelper;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.dialog.ShareDialogFragment;
import hw.code.learningcloud.pojo.CerList;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.util.ViewStore;

/**
 * 我的证书
 */
public class MyCerActivity extends BaseActivity {
  public RefreshListBinding2 binding;

  public MyLearningViewModel viewModel;

  /**
   * Read once in onCreate; a later login is picked up through the event, not through this flag.
   */
  public boolean isLogin;//是否已登录
  /**
   * Current page: refresh resets it to 1, load more raises it, and a failed request lowers it
   * back.
   */
  public int pageNum = 1;
  public LoadingDialog loadingDialog;
  public ShareDialogFragment shareDialog;
  /**
   * 0 until a button is tapped, then 1 for share and 2 for download; any value other than 1 makes
   * a delivered file be saved to the album.
   */
  public int actionType = 0;
  /**
   * The file last delivered for sharing; the share handlers read it when a target is picked.
   */
  public File shareFile;
  @Override
  public ViewStore getDataBindingConfig() {
    return new ViewStore(R.layout.activity_certificate, viewModel);
  }


  @Override
  public void initViewModel() {
    viewModel = getViewModel(MyLearningViewModel.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isLogin = PreferenceUtil.getBoolean("is_login",false); //获取当前登录状态
    EventBus.getDefault().register(this);
    TitleData titleData = new TitleData(getString(R.string.my_certificate), v -> finish());
    binding = (RefreshListBinding2) getBinding();
    binding.setTitleData(titleData);
    if(binding==null){
      return;
    }
    binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
      pageNum = 1;
      loadCertificates();
    });
    binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
      pageNum++;
      loadCertificates();
    });
    CertificateCardAdapter cardCerAdapter = new CertificateCardAdapter();
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setAdapter(cardCerAdapter);
    cardCerAdapter.addChildClickViewIds(R.id.cer_share, R.id.cer_download);
    cardCerAdapter.setOnItemChildClickListener((adapter, view, position) -> {//分享与下载事件
      CerList cerList = (CerList) adapter.getItem(position);
      // The row's attachment is requested whichever button was pressed; only actionType differs.
      viewModel.downloadFile(cerList.getAttachmentId(),this);
      switch (view.getId()) {
        case R.id.cer_share:
          actionType=1;
          break;
        case R.id.cer_download:
          actionType=2;
          break;
        default:
          break;
      }
    });
    // observeAll takes four callbacks in order: file delivered, loading started, error (ignored
    // here) and loading finished, which closes the dialog.
    viewModel.downloadedFiles.observeAll(this,file->{
      if(actionType==1){//分享
        shareFile=file;
        showShareDialog();
      }else{
        //保存到相册
        try{
          // A missing file is logged here, and no scan broadcast or success toast follows.
          MediaStore.Images.Media.insertImage(getContentResolver(),file.getAbsolutePath(),file.getName(),null);

        }catch (FileNotFoundException e){
          e.printStackTrace();
          return null;
        }
        // After the insert, a scan broadcast for the file's URI is sent so media apps see it, and
        // then a success toast is shown.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        showToast(getString(R.string.download_success_file_in_photo_album));
      }
      return null;
    },()->{//载入中。。。
      showLoading();
      return null;
    },errorMsg->{
      return null;
    },()->{//载入结束，关闭对话框。
      dismissLoading();
      return null;
    });
    viewModel.certificates.observe(this, certificateBean -> {
      // Page 1 replaces the rows or shows the empty state; later pages append, and an empty later
      // page marks the list as having no more data.
      if (pageNum == 1) {
        if (certificateBean.getList() != null && certificateBean.getList().size() > 0) {
          cardCerAdapter.setList(certificateBean.getList());
          binding.emptyLayout.showSuccess();
        } else {
          binding.emptyLayout.showEmpty(getString(R.string.MsgNotFoundContent));
        }
        binding.refreshLayout.finishRefresh();
      } else {
        if (certificateBean.getList() != null && certificateBean.getList().size() > 0) {
          cardCerAdapter.addData(certificateBean.getList());
          binding.refreshLayout.finishLoadMore();
        } else {
          binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
      }
      return null;
    }, errorData -> {
      // On error the page counter steps back so the next load more repeats that page, and both
      // indicators are closed.
      if (pageNum > 1) {
        pageNum--;
      }
      binding.refreshLayout.finishRefresh();
      binding.refreshLayout.finishLoadMore();
      return null;
    });
  }
  /**
   * Builds the dialog once and reuses it for later downloads.
   */
  public final void showLoading(){
    if(loadingDialog==null){
      loadingDialog=new LoadingDialog(this,getString(R.string.Loading),true,null);
    }
    loadingDialog.show();
  }
  public final void dismissLoading(){
    if(loadingDialog!=null){
      loadingDialog.dismiss();
    }
  }
  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(EventBusData event) {
    if (event.getKey().equals("LoginSuccess")) {
      // Reloads with the current pageNum instead of resetting it to 1.
      loadCertificates();
    }
  }
  @Override
  public void onResume() {
    super.onResume();
    // Each return to the foreground reloads from the first page, but only if the user was logged
    // in when the screen was created.
    if (isLogin) {
      pageNum = 1;
      loadCertificates();
    }
  }


  public final void loadCertificates() {
    HttpParams params = new HttpParams();
    params.put("pageSize", 10, new boolean[0]);
    params.put("curPage", pageNum, new boolean[0]);
    viewModel.loadCertificates(params);
  }


  public final void showShareDialog(){
    if(shareDialog==null){
      // The dialog and its listener are built once; later calls only show the dialog again.
      shareDialog=new ShareDialogFragment(this,false,0);
      shareDialog.setListener(new ShareDialogFragment.ShareListener() {
        @Override
        public void onMomentClick() {
          FileInputStream fis = null;
          try {
            fis = new FileInputStream(shareFile);
            Bitmap bitmap = BitmapFactory.decodeStream(fis);
            // The file is decoded to a bitmap on each tap; this handler passes 1 to
            // WeChatHelper.shareImage and onWechatClick passes 0.
            WeChatHelper.shareImage(MyCerActivity.this,bitmap, 1);
            shareDialog.dismiss();
          } catch (FileNotFoundException e) {
            Log.e("exception", e.toString());
          }finally {
            if(fis!=null){
              try {
                fis.close();
              } catch (IOException e) {
                Log.e("exception", e.toString());
              }
            }
          }

        }

        @Override
        public void onWechatClick() {
          // Try-with-resources closes the stream, and the caught IOException also covers a missing
          // file.
          try (FileInputStream fis = new FileInputStream(shareFile)) {
            Bitmap bitmap = BitmapFactory.decodeStream(fis);
            WeChatHelper.shareImage(MyCerActivity.this,bitmap, 0);
            shareDialog.dismiss();
          } catch (IOException e) {
            Log.e("exception", e.toString());
          }
        }

        @Override
        public void onCopyLinkClick() {

        }
      });
    }
    shareDialog.show(getSupportFragmentManager(), "ShareDialogFragment");
  }
}
