/*
 * Lists the user's certificates ten per page with pull-to-refresh and load-more, and lets each
 * card be shared to WeChat or saved to the photo gallery. Paging state lives in pageNum: the
 * refresh listeners set it, loadCerList sends it, and the certificates observer checks it again to
 * decide between replacing and appending the list. Both card buttons start the same download;
 * shareType, set by the pressed button, tells the downloadedFiles observer whether to open the
 * share dialog with the file or insert it into MediaStore. EventBus registration spans
 * onViewCreated to onDestroyView, and a LoginSuccess event triggers a reload.
 */
package hw.code.learningcloud.page.mylearning;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.CertificateCardAdapter;
import app.ui.util.ViewStore;
import app.databinding2.FragmentCourseChildBinding;
import app.viewmodel.MyLearningViewModel;
import app.learning.core.widget.LoadingDialog;
import app.wechat.WeChatHelper;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.dialog.ShareDialogFragment;
import hw.code.learningcloud.pojo.CerList;
import hw.code.learningcloud.pojo.EventBusData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.greenrobot.eventbus.ThreadMode;

public class MyCerFragment extends BaseFragment {

    public MyLearningViewModel viewModel;
    /**
     * 1-based page index; when a result arrives, 1 means it replaces the list and any higher value
     * means it is appended.
     */
    public int pageNum = 1;
    public FragmentCourseChildBinding binding;
    public LoadingDialog loadingDialog;
    /**
     * 0 until a card button is pressed, then 1 for share or 2 for download; the file observer
     * treats every value other than 1 as a save to the gallery.
     */
    public int shareType = 0;
    /**
     * The last downloaded file meant for sharing; the share listeners open it at click time, so
     * they use whatever file was stored most recently.
     */
    public File certFile;

    /**
     * Read once from preferences in onViewCreated; the LoginSuccess handler reloads on its own and
     * leaves this flag as it was.
     */
    public boolean isLoggedIn;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_course_child, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MyLearningViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen restarts at page 1 for a logged-in user; otherwise no request
        // is sent.
        if (isLoggedIn) {
            pageNum = 1;
            loadCerList();
        }
    }

    public final void dismissLoading() {
        // Does nothing if the dialog was never created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void loadCerList() {
        // The result does not come back here: it arrives through viewModel.certificates, whose
        // observer reads pageNum again to choose between replacing and appending.
        HttpParams params = new HttpParams();
        params.put("pageSize", 10);
        params.put("curPage", pageNum);
        viewModel.loadCertificates(params);
    }


    public final void showLoading() {
        // Built on the first call and reused for every later loading phase.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), getString(R.string.Loading), true, null);
        }
        loadingDialog.show();
    }

    public ShareDialogFragment shareDialog;

    public final void showShareDialog() {
        //分享去
        if (shareDialog == null) {
            // The dialog and its listener are created only once; later calls just show it again,
            // and the listener reads certFile afresh on each click.
            shareDialog = new ShareDialogFragment(getActivity(), false, 0);
            shareDialog.setListener(new ShareDialogFragment.ShareListener() {
                @Override
                public void onWechatClick() {
                    // Decodes the stored file into a Bitmap and passes 0 to shareImage; the moment
                    // handler below is identical but passes 1. The dialog closes only after the
                    // share call returns, while an IOException is logged and leaves it open.
                    try (FileInputStream fis = new FileInputStream(certFile)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(fis);
                        WeChatHelper.shareImage(getContext(), bitmap, 0);
                        shareDialog.dismiss();
                    } catch (IOException e) {
                        Log.e("exception", e.toString());
                    }

                }

                @Override
                public void onMomentClick() {
                    try (FileInputStream fis = new FileInputStream(certFile)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(fis);
                        WeChatHelper.shareImage(getContext(), bitmap, 1);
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
        shareDialog.show(getActivity().getSupportFragmentManager(), "ShareDialogFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onViewCreated, so each created view holds one
        // subscription and a destroyed view receives no events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        if (eventBusData.getKey().equals("LoginSuccess")) {
            // Reloads with pageNum as it currently stands, without resetting it to 1 first.
            loadCerList();//登录成功--刷新数据
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isLoggedIn = PreferenceUtil.getBoolean("is_login", false);
        // Registered before the binding is read, so the early return below still leaves a
        // subscription that onDestroyView removes.
        EventBus.getDefault().register(this);
        binding = (FragmentCourseChildBinding) getBinding();
        if (binding == null) return;

        // Refresh starts over at page 1, while load more moves on one page: after page 1, a pull
        // up requests curPage 2, then 3.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            loadCerList();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum += 1;
            loadCerList();
        });

        CertificateCardAdapter certAdapter = new CertificateCardAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(certAdapter);

        // Only these two child views report clicks; both start a download of the card's
        // attachment, and the pressed button only decides what happens to the file afterwards.
        certAdapter.addChildClickViewIds(new int[]{R.id.cer_share, R.id.cer_download});
        certAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            CerList certificate = (CerList) adapter.getItem(position);
            viewModel.downloadFile(certificate.getAttachmentId(), getActivity());
            switch (view1.getId()) {
                case R.id.cer_share:
                    shareType = 1;
                    break;
                case R.id.cer_download:
                    shareType = 2;
                    break;
            }
        });

        // Takes four callbacks: the first handles the downloaded file, the second shows the
        // loading dialog, the third ignores its string argument, and the fourth dismisses the
        // dialog.
        viewModel.downloadedFiles.observeAll(getViewLifecycleOwner(), file -> {
            if (shareType == 1) {
                certFile = file;
                showShareDialog();
            } else {
                try {
                    // Copies the image into the gallery; if the file is not found, the callback
                    // returns here without the scanner broadcast or the success toast.
                    MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return null;
                }
                // 最后通知图库更新
                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                showToast(getString(R.string.download_success_file_in_photo_album));
            }
            return null;
        }, () -> {
            showLoading();
            return null;
        }, s -> null, () -> {
            dismissLoading();
            return null;
        });

        viewModel.certificates.observe(getViewLifecycleOwner(), certificateResponse -> {
            // On page 1, the list is either replaced or the empty state is shown: for example, a
            // refresh returning 7 items calls setList and showSuccess, and one returning none
            // shows MsgNotFoundContent.
            if (pageNum == 1) {
                if (certificateResponse.getList() != null && certificateResponse.getList().size() > 0) {
                    certAdapter.setList(certificateResponse.getList());
                    binding.stateLayout.showSuccess();
                } else {
                    binding.stateLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                }
                binding.refreshLayout.finishRefresh();
                return null;
            }
            // Later pages append; a null or empty page ends paging with
            // finishLoadMoreWithNoMoreData, for example page 4 returning no items after three full
            // pages.
            if (certificateResponse.getList() != null && certificateResponse.getList().size() > 0) {
                certAdapter.addData(certificateResponse.getList());
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return null;
        }, s -> {
            // A failed later page is asked for again by the next load more.
            if (pageNum > 1) {
                pageNum--;
            }
            // Both indicators are stopped because the failed request may have come from either a
            // refresh or a load more.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            return null;
        });
    }
}
