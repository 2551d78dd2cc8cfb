/*
 * Shows two report tabs, course learning data first and team learning second, and can save the
 * visible tab's scroll content as an image in the photo album. The share button captures the
 * scroll view of the fragment matching the pager's current item, writes the bitmap to a file,
 * inserts that file into MediaStore, asks the media scanner to scan it and shows a success toast.
 * initTabs takes the tab titles from the view model's menu list, observing it before loadMenus is
 * called.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.learning.adapter.FragmentTabAdapter;
import app.databinding2.MyReportBindingBase;
import app.viewmodel.ReportViewModel;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.ScreenUtils;
import hw.code.learningcloud.page.CourseLearnDataFragment;
import hw.code.learningcloud.page.TeamLearnFragment;
import hw.code.learningcloud.pojo.home.HotCourseMenuBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class MyReportActivity extends BaseActivity {
    public MyReportBindingBase binding;

    public ReportViewModel viewModel;
    /**
     * Kept as fields so the share handler can reach each fragment's scroll view.
     */
    public TeamLearnFragment teamFragment=new TeamLearnFragment();
    public CourseLearnDataFragment courseFragment=new CourseLearnDataFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (MyReportBindingBase) this.getBinding();
        // The back button only closes the activity.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyReportActivity.this.finish();
            }
        });
        /*保存图片*/
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is courseFragment because initTabs adds it first, and any other index
                // uses teamFragment; if that order changes, this choice must change with it.
                Bitmap bitmap=binding.pager.getCurrentItem()==0
                        ? ScreenUtils.getScrollViewBitmap(courseFragment.getScrollView(),"")
                        : ScreenUtils.getScrollViewBitmap(teamFragment.getScrollView(),"");
                // saveBitmap returns the file path, which is used both for the MediaStore insert
                // and for the scan broadcast.
                String path=BitmapUtil.saveBitmap(bitmap);
                File file=new File(path);
                try{
                    // If the saved file is missing, only a log line is written and no success
                    // toast appears.
                    MediaStore.Images.Media.insertImage(MyReportActivity.this.getContentResolver(),file.getAbsolutePath(),file.getName(),null);
                }catch (FileNotFoundException e){
                    Log.e("exception",e.toString());
                    return;
                }
                // The scan broadcast is sent only after a successful insert, with the saved file's
                // URI.
                MyReportActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                MyReportActivity.this.showToast(getString(R.string.download_success_file_in_photo_album));

            }
        });
        initTabs();
    }

    public final void initTabs() {

        viewModel.getMenuList().observe(this, hotCourseMenuBeans -> {
            List<String> titles = new ArrayList<>();
            List<Fragment> fragments=new ArrayList<>();
            for (HotCourseMenuBean menu : hotCourseMenuBeans) {
                titles.add(menu.getName());
            }
            fragments.add(courseFragment);
            fragments.add(teamFragment);
            FragmentTabAdapter adapter1 = new FragmentTabAdapter(getSupportFragmentManager(), 1, fragments, titles);
            binding.pager.setAdapter(adapter1);
            // Two fragments give a limit of 3, so both tabs stay created whichever one is shown.
            binding.pager.setOffscreenPageLimit(fragments.size() + 1);
            binding.tabLayout.setupWithViewPager(binding.pager);
        });
        viewModel.loadMenus(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_my_report, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(ReportViewModel.class);
    }

}
