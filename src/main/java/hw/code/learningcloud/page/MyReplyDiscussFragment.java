/*
 * Shows a plain list screen with no view model: once the activity is created it takes the
 * refresh-list binding and gives its list a vertical layout manager.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.util.ViewStore;
import app.databinding2.RefreshListBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;

public class MyReplyDiscussFragment extends BaseFragment {
        public RefreshListBinding binding;

        @Override
        public ViewStore getDataBindingConfig() {
                return new ViewStore(R.layout.fragment_my_reply_discuss, null);
        }

        @Override
        public void initViewModel() {

        }

        public final void initRecycler() {
                View emptyView = View.inflate(getContext(),
                        R.layout.item_nodata_view, null);

                binding.list.setLayoutManager(new LinearLayoutManager(getContext()));

        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
                super.onActivityCreated(savedInstanceState);
                // Must be assigned before initRecycler runs, because that method reads
                // binding.list.
                binding = (RefreshListBinding) getBinding();
                initRecycler();
        }
}
