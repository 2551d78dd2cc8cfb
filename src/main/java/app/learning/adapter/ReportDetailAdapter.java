/*
 * Supplies the row layout for ReportDetailDataBean items to the list library; rows appear exactly
 * as inflated from that layout, since convert writes nothing to them.
 */
package app.learning.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.ReportDetailDataBean;

public class ReportDetailAdapter extends BaseQuickAdapter<ReportDetailDataBean, BaseDataBindingHolder> {


    public ReportDetailAdapter() {
        super(R.layout.item_report_detail);
    }

    @Override
    public void convert(BaseDataBindingHolder baseDataBindingHolder, ReportDetailDataBean reportDetailDataBean) {

    }
}
