/*
 * Shows each ScoreList as a score row through the row's generated binding. The score text is set
 * directly from a formatted string resource, and the item is also handed to the binding for the
 * layout's other expressions.
 */
package app.learning.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding2.ItemScoreItemBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.score.ScoreList;

public class ScoreAdapter extends BaseQuickAdapter<ScoreList, BaseDataBindingHolder> {

    public ScoreAdapter() {
        super(R.layout.item_score_item);
    }

    @Override
    public void convert(BaseDataBindingHolder baseDataBindingHolder, ScoreList scoreList) {
        if (scoreList == null)
            return;
        ItemScoreItemBinding binding = (ItemScoreItemBinding) baseDataBindingHolder.getDataBinding();
        if (binding != null) {
            // The integral is turned into a string and substituted into the Score resource's
            // format, so a value of 15 fills its placeholder with 15; the format's argument must
            // accept a string.
            binding.textScore.setText(String.format(getContext().getString(R.string.Score), "" + scoreList.getIntegral()));
            binding.setScoreList(scoreList);
            // Applies the bound values now, so the recycled row is laid out with this item's
            // values.
            binding.executePendingBindings();
        }
    }
}
