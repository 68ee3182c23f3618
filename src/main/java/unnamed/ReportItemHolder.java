/*
 * Binds one report reason to a bordered text row that toggles its selection on tap. The row shows
 * one color when selected and another when not.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.ReportItemBean;
import com.coorchice.library.SuperTextView;

public class ReportItemHolder extends BaseItemHolder<ReportItemBean> {

    public SuperTextView textView;
    /**
     * Both colors are looked up once per holder, from the application context, when the holder is
     * built.
     */
    public int selectedColor = ContextCompat.getColor(App.getAppContext(),R.color.commom_red);
    public int unselectedColor = ContextCompat.getColor(App.getAppContext(),R.color.color_666);

    @Override
    public void initView() {
        textView = findViewById(R.id.text_view);
    }
    @Override
    public void onBind(ReportItemBean value, int position) {
        textView.setText(value.getData());
        updateColors(value.isSelected());
        // A tap flips the flag on the bound bean itself, so the selection survives rebinding and
        // can be read back from the data.
        textView.setOnClickListener(v -> {
            value.setSelected(!value.isSelected());
            updateColors(value.isSelected());
        });
    }
    public final void updateColors(boolean isSelected) {
        int color = isSelected ? selectedColor : unselectedColor;
        textView.setTextColor(color);
        textView.setStrokeColor(color);
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_report;
    }


}
