/*
 * Binds one ledger entry to its row. initView looks up the four text views once, and onBind then
 * fills them for each entry.
 */
package unnamed;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.FlowAccountBean;

/**
 * One line of the gold ledger: what it was for, when, the change (green when gained) and the
 * balance after it.
 */
public class GoldDetailHolder extends BaseItemHolder<FlowAccountBean.DataBean> {
    public TextView mTvRemarks;
    public TextView mTvTime;
    public TextView mTvDelta;
    public TextView mTvTotal;

    @Override
    public int getLayoutId() {
        return R.layout.item_gold_detail;
    }

    @Override
    public void initView() {
        mTvRemarks = findViewById(R.id.tv_remarks);
        mTvTime = findViewById(R.id.tv_time);
        mTvDelta = findViewById(R.id.tv_delta);
        mTvTotal = findViewById(R.id.tv_total);
    }

    @Override
    public void onBind(FlowAccountBean.DataBean data, int pos) {
        // Remarks or a time that is null show as empty text.
        mTvRemarks.setText(DateUtils.safeText(data.getRemarks()));
        mTvTime.setText(DateUtils.safeText(data.getWhen()));
        // Only a positive change gets a plus sign and green. For example, 5 shows as "+5" in
        // green, while 0 shows as "0" and -3 as "-3", both in red.
        mTvDelta.setText(data.getDelta() > 0 ? "+" + data.getDelta() : String.valueOf(data.getDelta()));
        mTvDelta.setTextColor(ContextCompat.getColor(getContext(),
                data.getDelta() > 0 ? R.color.commom_green : R.color.commom_red));
        // The balance is shown as it is, after the label 余额：.
        mTvTotal.setText("余额：" + data.getTotal());
    }
}
