/*
 * Binds the category card on the home list and handles clicks on it. The card is item type 8 and
 * spans 8 grid units. Cover ids and the description come from the style looked up by category
 * name, and the colour scheme comes from the item's title.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.activity.BookSortListActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.load.MultiTransformation;

public class CategoryAdapter extends ListItemProvider<HomeListItem, BaseViewHolder> {
    @Override
    public int getItemType() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_category;
    }

    @Override
    public int getSpanSize() {
        return 8;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeListItem item, int position) {
        holder.setText(R.id.tv_type, item.category.categoryName);
        CategoryItemHolder.Style style = CategoryItemHolder.getStyle(item.category.categoryName);
        // Raises the middle cover above its siblings, so it is drawn on top wherever the views
        // overlap.
        holder.getView(R.id.iv_book2).bringToFront();
        // The style must supply at least three cover ids. The two outer covers are dimmed and the
        // middle one is fully opaque.
        loadCover((ImageView) holder.getView(R.id.iv_book1), style.getCoverIds()[0], true);
        loadCover((ImageView) holder.getView(R.id.iv_book2), style.getCoverIds()[1], false);
        loadCover((ImageView) holder.getView(R.id.iv_book3), style.getCoverIds()[2], true);
        holder.setText(R.id.tv_des, style.getDescription());
        // "male" gives blue, "female" gives red, and any other title, null included, gives yellow.
        if ("male".equals(item.title)) {
            holder.setBackgroundRes(R.id.layout_top, R.drawable.shape_gradient_blue);
            holder.setBackgroundRes(R.id.layout_content, R.drawable.shape_stroke_blue);
        } else if ("female".equals(item.title)) {
            holder.setBackgroundRes(R.id.layout_top, R.drawable.shape_gradient_red);
            holder.setBackgroundRes(R.id.layout_content, R.drawable.shape_stroke_red);
        } else {
            holder.setBackgroundRes(R.id.layout_top, R.drawable.shape_gradient_yellow);
            holder.setBackgroundRes(R.id.layout_content, R.drawable.shape_stroke_yellow);
        }
    }

    public final void loadCover(ImageView image, Integer resId, boolean dark) {
        // Center-crops the image, then rounds only the top corners with a 3dp radius. Alpha 155
        // out of 255 leaves the image about 61% opaque.
        Glide.with(mContext).load(resId).placeholder(R.drawable.ic_book_loading).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DimenUtil.dpToPx(3), 0, RoundedCornersTransformation.CornerType.TOP))).into(image);
        if (dark) {
            image.setImageAlpha(155);
        } else {
            image.setImageAlpha(255);
        }
    }

    @Override
    public void onItemClick(BaseViewHolder viewHolder, HomeListItem data, int position) {
        super.onItemClick(viewHolder, data, position);
        // A gender of "female" picks the female-channel label. Any other value, null included,
        // picks the male-channel one.
        BookSortListActivity.startActivity(mContext, "female".equals(data.category.gender) ? "女频" : "男频", data.category.categoryName);
    }
}
