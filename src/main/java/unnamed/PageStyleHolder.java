/*
 * Fills one swatch item from a Drawable. initView finds the item's two views, which onBind and
 * markSelected both need first; onBind sets the background and hides the check mark.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.landalia.reader.shg.R;

/**
 * One background swatch of the reader's style picker.
 */
public class PageStyleHolder extends BaseItemHolder<Drawable> {
    public View bgView;
    public ImageView checkedView;

    @Override
    public int getLayoutId() {
        return R.layout.item_read_bg;
    }

    @Override
    public void initView() {
        bgView = findViewById(R.id.read_bg_view);
        checkedView = findViewById(R.id.read_bg_iv_checked);
    }

    @Override
    public void onBind(Drawable drawable, int index) {
        bgView.setBackground(drawable);
        // Cleared on each bind, so only a later markSelected shows the mark.
        checkedView.setVisibility(View.GONE);
    }

    public void markSelected() {
        checkedView.setVisibility(View.VISIBLE);
    }
}
