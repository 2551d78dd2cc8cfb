/*
 * Shows each points rule as a row: its explanation, a count joined to one of three unit strings
 * chosen by behaviour code, the points awarded, and a remark.
 */
package app.learning.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.ScoreRuleBean;

public class ScoreRuleAdapter extends BaseQuickAdapter<ScoreRuleBean, BaseDataBindingHolder> {
    public ScoreRuleAdapter() {
        super(R.layout.item_score_rule);
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, ScoreRuleBean item) {
        holder.setText(R.id.tv_active_name, item.getExplain());

        // "PASS_EXAM" and "COMPLETE_COURSE" each have their own suffix, and any other code,
        // including null, uses the third. A count of 2 shows as "2" followed by the chosen string.
        if ("PASS_EXAM".equals(item.getBehaviorCode())) {
            holder.setText(R.id.tv_prize_count, item.getCount() + getContext().getString(R.string.score_rule1));
        } else if ("COMPLETE_COURSE".equals(item.getBehaviorCode())) {
            holder.setText(R.id.tv_prize_count, item.getCount() + getContext().getString(R.string.score_rule2));
        } else {
            holder.setText(R.id.tv_prize_count, item.getCount() + getContext().getString(R.string.score_rule3));
        }

        holder.setText(R.id.tv_score, "" + item.getIntegral());
        holder.setText(R.id.tv_rule_text, item.getRemark());
    }
}
