package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.BookDetailBean;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * One of the first three books of a category ranking: cover with its rank mark, name and score.
 */
public class TopBookHolder extends BaseItemHolder<BookDetailBean> {
    public ImageView coverView;
    public ImageView rankView;
    public TextView nameView;
    public TextView statusView;

    @Override
    public int getLayoutId() {
        return R.layout.item_book_category_top;
    }

    @Override
    public void initView() {
        coverView = findViewById(R.id.iv_book_icon);
        rankView = findViewById(R.id.iv_rank);
        nameView = findViewById(R.id.tv_book_name);
        statusView = findViewById(R.id.tv_status);
    }

    @Override
    public void onBind(BookDetailBean book, int index) {
        // A null book leaves the reused row showing the previous book.
        if (book == null) {
            return;
        }
        nameView.setText(DateUtils.safeText(book.getName()));
        statusView.setText(DateUtils.formatScore(book.getScore()));
        // The first three rows are the only ones made with this holder.
        int[] ranks = {R.drawable.top1, R.drawable.top2, R.drawable.top3};
        // From index 3 on, rankView keeps the image it already had.
        if (index < ranks.length) {
            rankView.setImageResource(ranks[index]);
        }
        // CenterCrop runs before the rounding, so the 5 dp corners are cut on the cropped cover.
        Glide.with(getContext()).load(book.getCover()).placeholder(R.drawable.ic_book_loading).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DimenUtil.dpToPx(5), 0))).into(coverView);
    }
}
