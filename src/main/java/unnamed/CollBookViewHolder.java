/*
 * Binds a collected-book bean to an item view. A placeholder entry identified by a fixed name gets
 * a local icon and no checkbox or tag. Real books load their cover with rounded corners and show
 * either a recommend tag or a selection checkbox. The checkbox writes the selection back into the
 * bean and posts a refresh event, so the bean holds the selection state across rebinds.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.load.MultiTransformation;

public class CollBookViewHolder extends BaseItemHolder<CollBookBean> {

    public ImageView coverView;
    public TextView nameView;
    public CheckBox checkBox;
    public TextView tagView;

    /**
     * Computed once when the holder is created, from 5 dp converted to pixels, and used as the
     * cover's rounded-corner radius.
     */
    public int cornerRadius = DimenUtil.dpToPx(5);

    @Override
    public int getLayoutId() {
        return R.layout.item_read_book;
    }

    @Override
    public void initView() {
        // Views are looked up once here and must exist before onBind(bean, index) runs.
        coverView = findViewById(R.id.read_book_iv_cover);
        nameView = findViewById(R.id.read_book_tv_name);
        checkBox = findViewById(R.id.read_book_cb_selected);
        tagView = findViewById(R.id.tv_tag);
    }

    @Override
    public void onBind(CollBookBean collBookBean, int index) {
        // An entry named exactly this is the add-book item: it shows a centered local drawable
        // inside a border instead of a loaded cover, and hides both the checkbox and the tag.
        if ("添加新书".equals(collBookBean.getName())) {
            coverView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.add_book));
            coverView.setScaleType(ImageView.ScaleType.CENTER);
            coverView.setBackgroundResource(R.drawable.bg_border_stroke);

            nameView.setText(collBookBean.getName());

            checkBox.setVisibility(View.GONE);
            tagView.setVisibility(View.GONE);
        } else {

            // The cover path is appended to the image base URL. CenterCrop runs before rounding,
            // so the corners are cut from the cropped image, and the loading drawable shows until
            // the image arrives.
            Glide.with(getContext()).load(AppCache.IMG_BASE_URL + collBookBean.getCover())
                    .placeholder(R.drawable.ic_book_loading)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(cornerRadius, 0)))
                    .into(coverView);


            nameView.setText(collBookBean.getName());

            // The last item's listener must not see the state set for this one.
            checkBox.setOnCheckedChangeListener(null);
            // Recommended books show the tag instead of the checkbox, and the checkbox is also
            // unchecked so a reused view keeps no checked state from a previous book.
            if (collBookBean.getIsRecommend()) {
                checkBox.setVisibility(View.GONE);
                checkBox.setChecked(false);
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(ResourceUtils.getRecommendTag());
            } else {
                // Visibility and checked state both come from the bean, so a book's selection
                // survives scrolling and rebinding.
                checkBox.setVisibility(collBookBean.showCheckBox? View.VISIBLE: View.GONE);
                checkBox.setChecked(collBookBean.isSeleted);
                tagView.setVisibility(View.GONE);
            }

            // This listener is attached only after setChecked has run, so setting the state above
            // does not fire it. User toggles update the bean and post a refresh event.
            checkBox.setOnCheckedChangeListener((view, isChecked) -> {
                collBookBean.isSeleted = isChecked;
                EventBus.getDefault().post(new RefreshCollectEvent());
            });
        }
    }
}
