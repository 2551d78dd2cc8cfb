/*
 * Shows the about screen: a title bar, a version row and five rows that each open another screen
 * on click. Rows four and five share one target screen, as do rows one and two; within each pair
 * only the "type" extra (0 or 1) and the "title" string differ.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding2.RelativeRowBinding;
import app.ui.util.ViewStore;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.TitleData;

public class AboutActivity extends BaseActivity {
    public PlaceholderViewModel viewModel;
    public RelativeRowBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast relies on the layout named in getDataBindingConfig; a layout with another
        // binding class throws ClassCastException here.
        binding= (RelativeRowBinding) getBinding();
        binding.setTitle(new TitleData(getString(R.string.About),view -> finish()));
        // No separator is added, so a version name of 2.3.0 appears as the label followed directly
        // by V2.3.0.
        binding.rowText.setText(getString(R.string.current_version)+"V"+PubilcUitls.getVersionName(this));

        binding.rowThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent anIntent = new Intent(AboutActivity.this,VersionRecordActivity.class);
                startActivity(anIntent);
            }
        });

        binding.rowFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "type" value, 0 here and 1 for row five, is what distinguishes the two
                // documents opened by the same screen.
                Intent anIntent = new Intent(AboutActivity.this,XieYiWebActivity.class);
                anIntent.putExtra("title",getString(R.string.huawei_yhxy));
                anIntent.putExtra("type",0);
                startActivity(anIntent);
            }
        });

        binding.rowFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent anIntent = new Intent(AboutActivity.this,XieYiWebActivity.class);
                anIntent.putExtra("title",getString(R.string.huawei_ysxy));
                anIntent.putExtra("type",1);
                startActivity(anIntent);
            }
        });

        binding.rowTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pairing for OnlyXieYiWebActivity: row two sends type 0, row one type 1.
                Intent anIntent = new Intent(AboutActivity.this,OnlyXieYiWebActivity.class);
                anIntent.putExtra("title",getString(R.string.huawei_gxxxqd));
                anIntent.putExtra("type",0);
                startActivity(anIntent);
            }
        });

        binding.rowOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent anIntent = new Intent(AboutActivity.this,OnlyXieYiWebActivity.class);
                anIntent.putExtra("title",getString(R.string.huawei_sjgrxxqd));
                anIntent.putExtra("type",1);
                startActivity(anIntent);
            }
        });

    }

    @Override
    public ViewStore getDataBindingConfig() {
        // Supplies the layout whose binding onCreate casts, together with the view model field.
        return new ViewStore(R.layout.activity_about, viewModel);
    }

    @Override
    public void initViewModel() {
        // The placeholder view model is only fetched; nothing on this screen reads from it.
        viewModel = getViewModel(PlaceholderViewModel.class);
    }
}
