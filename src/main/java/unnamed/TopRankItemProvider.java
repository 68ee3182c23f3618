/*
 * Binds one ranked book row of the home list, view type 10. It loads the cover, colours and
 * numbers the rank badge, shows a favourite count when it applies, and opens the book's detail
 * page on tap.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.activity.BookDetailActivity;
import com.coorchice.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.load.MultiTransformation;

public class TopRankItemProvider extends BaseItemProvider<HomeListItem, BaseViewHolder> {

    @Override
    public int getItemType() {
        return 10;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_book_top_rank;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeListItem data, int position) {
        ImageView ivBookIcon = helper.getView(R.id.iv_book_icon);
        // The cover is center-cropped and then its corners are rounded by 3 dp; the loading
        // drawable shows until the image arrives.
        Glide.with(mContext).load(data.book.getCover())
                .placeholder(R.drawable.ic_book_loading)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DimenUtil.dpToPx(3), 0))).into(ivBookIcon);
        SuperTextView tvRankOrder = helper.getView(R.id.tv_rank);
        // Ranks 1 to 3 each get their own colour, and every other rank is grey.
        if (data.rank == 1) {
            tvRankOrder.setSolid(Color.parseColor("#FF6400"));
        } else if (data.rank == 2) {
            tvRankOrder.setSolid(Color.parseColor("#FFA117"));
        } else if (data.rank == 3) {
            tvRankOrder.setSolid(Color.parseColor("#FFCC00"));
        } else {
            tvRankOrder.setSolid(Color.parseColor("#CCCCCC"));
        }
        tvRankOrder.setText(String.valueOf(data.rank));

        TextView tvStatus = helper.getView(R.id.tv_status);
        final TextView tvBookName = helper.getView(R.id.tv_book_name);

        // The count shows only when the item exists, is marked favoured and the count is above 0;
        // for example, a count of 0 hides it. Setting GONE also clears a count left over from an
        // earlier bind of this row.
        if (data.item != null && data.item.isFavor() && data.book.getFavorCal() > 0) {
            tvStatus.setText(DateUtils.formatFavorCount(data.book.getFavorCal()));
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setVisibility(View.GONE);
        }
        tvBookName.setText(data.book.getName());

    }

    @Override
    public void onItemClick(BaseViewHolder helper, HomeListItem data, int position) {
        // Runs the base click handling before opening the detail page for the book's id.
        super.onItemClick(helper, data, position);
        BookDetailActivity.startActivity(mContext, data.book.getId());
    }
}
