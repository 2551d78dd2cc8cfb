/*
 * Downloads the invoice PDF named by objectKey and renders it in a PDFView while a loading dialog
 * is shown. The save row downloads the same file again and copies it into an HWPDF folder on
 * external storage under a name built from invoiceName. Both downloads run only when external
 * storage is mounted. The fragment is the PDF view's page-change, load-complete and page-error
 * listener, and all three callbacks are empty. Unlike the other dialogs, it takes the full width
 * and a tap outside cancels it.
 */
package hw.code.learningcloud.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import app.learning.core.widget.LoadingDialog;

import hw.code.HiTrainingAcademy.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import com.lzy.okgo.OkGo;

public class InvoicePdfDialogFragment extends DialogFragment implements OnPageChangeListener,
        OnLoadCompleteListener, OnPageErrorListener {
    public PDFView pdfView;
    public Context context;
    public String objectKey,invoiceName;
    /**
     * Created and shown in onCreateView, then dismissed in onFinish of either download. The save
     * download does not show it again, so its onFinish only closes it if it is still open.
     */
    public LoadingDialog progressDialog;

    public InvoicePdfDialogFragment() {
        super();
    }

    /**
     * context must be an Activity, because the download callbacks cast it to one to check
     * isDestroyed.
     */
    public InvoicePdfDialogFragment(Context context, String objectKey, String invoiceName) {
        this.context = context;
        this.objectKey = objectKey;
        this.invoiceName = invoiceName;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog re-created by the system has lost its listener, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager wm = this.getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Full display width rather than the 80% used by the other dialogs.
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_invoice_pdf,container);

        this.pdfView = view.findViewById(R.id.pdfView_invoice);
        LinearLayout ll_save = view.findViewById(R.id.ll_save);

        //判断SD是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            String filePath1 = Environment.getExternalStorageDirectory() + "/HWPDF/";
            File destDir1 = new File(filePath1);
            //创建目录
            if (!destDir1.exists()) {
                // mkdirs also creates any missing parent directories.
                destDir1.mkdirs();
            }
            String fileName = objectKey+".pdf";
            File mFile1 = new File(filePath1,fileName);
            // objectKey is appended to the query string as it is.
            String downLoadUrl= "https://api.training.example/api_gateway/aggregate/aggregate_msa/v0.1/invoice/download?objectKey="+objectKey; //下载地址
            progressDialog = new LoadingDialog(context,getString(R.string.pdf_downloading),true,null); //加载对话框
            // A loading dialog is shown only while the host activity is alive, because showing a
            // window for a destroyed activity fails.
            if (!((Activity)context).isDestroyed()){
                if (progressDialog!=null && !progressDialog.isShowing()){
                    progressDialog.show();
                }
            }

            // These overrides toast response.message() in onError(response), render
            // response.body() in onSuccess(response), and close the loading dialog in onFinish().
            OkGo.get(downLoadUrl).execute(new FileCallback() {
                 @Override
                 public void onError(Response<File> response) {
                     try {
                         Toast.makeText(getActivity(),response.message().toString(),Toast.LENGTH_SHORT).show();
                     }catch (Exception e){
                         Log.e("exception", e.toString());
                     }
                 }
                 @Override
                 public void onSuccess(Response<File> response) {
                     try {
                         // 显示下载的发票
                         PDFView.Configurator configurator = pdfView.fromFile(response.body()); //加载pdf文件
                         configurator.defaultPage(0);
                         configurator.onPageChange((OnPageChangeListener) InvoicePdfDialogFragment.this);
                         configurator.enableAnnotationRendering(true);
                         configurator.onLoad((OnLoadCompleteListener) InvoicePdfDialogFragment.this);
                         configurator.scrollHandle(new DefaultScrollHandle(getContext())); //滚动条句柄
                         configurator.spacing(10);
                         configurator.onPageError((OnPageErrorListener) InvoicePdfDialogFragment.this);
                         configurator.load();
                     }catch (Exception e){
                         Log.e("exception", e.toString());
                     }
                 }
                 @Override
                 public void onFinish() {
                     super.onFinish();
                     if (!((Activity)context).isDestroyed()){
                         if (progressDialog!=null && progressDialog.isShowing()){
                             progressDialog.dismiss();
                         }
                     }
                 }
            });
        }

        // Starts a second, independent download instead of reusing the file from the first one.
        ll_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                    String filePath1 = Environment.getExternalStorageDirectory() + "/HWPDF/";
                    File destDir1 = new File(filePath1);
                    //创建目录
                    if (!destDir1.exists()) {
                        destDir1.mkdirs();
                    }

                    // The same invoiceName always gives the same path, and FileOutputStream
                    // truncates an existing file, so saving again overwrites the earlier copy.
                    String fileName = invoiceName+"-示例培训发票.pdf";
                    File mFile1 = new File(filePath1,fileName);
                    String downLoadUrl= "https://api.training.example/api_gateway/aggregate/aggregate_msa/v0.1/invoice/download?objectKey="+objectKey; //下载地址
                    OkGo.get(downLoadUrl).execute(new FileCallback() {
                        @Override
                        public void onError(Response<File> response) {
                            try {
                                Toast.makeText(getActivity(),response.message().toString(),Toast.LENGTH_SHORT).show();
                            }catch (Exception e){
                                Log.e("exception", e.toString());
                            }
                        }
                        @Override
                        public void onSuccess(Response<File> response) {
                            InputStream is = null;
                            OutputStream os = null;
                            try {
                                is = new FileInputStream(response.body());
                                os = new FileOutputStream(mFile1);
                                // Copies in 1024-byte chunks until read returns -1. Only len bytes
                                // are written each time, so a short last chunk, e.g. 300 bytes,
                                // adds no stale bytes from the earlier read.
                                byte[] buffer = new byte[1024];
                                int len = 0;
                                while ((len = is.read(buffer)) != -1) {
                                    os.write(buffer, 0, len);
                                }
                                // This toast appears only after the whole copy finishes; any
                                // failure is logged without a message to the user.
                                Toast.makeText(getActivity(),"发票下载成功，发票路径在SD卡/HWPDF文件中",Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Log.e("exception", e.toString());
                            } finally {
                                // Runs after both success and failure, closing whichever streams
                                // were opened.
                                try {
                                    if (is != null) {
                                        is.close();
                                    }
                                    if (os != null) {
                                        os.close();
                                    }
                                } catch (IOException e) {
                                    Log.e("exception", e.toString());
                                }
                            }
                        }
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            if (!((Activity)context).isDestroyed()){
                                if (progressDialog!=null && progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    });
                }
            }
        });

        return view;
    }

    /**
     * The three listener methods have empty bodies, so page loads, page changes and page errors
     * cause no action.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

}
