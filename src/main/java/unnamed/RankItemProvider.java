package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.ui.activity.BookDetailActivity;
import com.landalia.reader.shg.ui.recyclerview.home.HomeRankRecyclerView;

import java.util.List;

/**
 * A "list" group of a home page (row type 7): its title over a sideways pager of ranked pages
 * (bookRows), each page a column of numbered books. A tapped book opens its detail.
 */
public class RankItemProvider extends BaseItemProvider<HomeListItem, BaseViewHolder> {

    @Override
    public int getItemType() {
        // Must match the row type the home list gives its list groups.
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_rank;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeListItem data, int position) {
        helper.setText(R.id.tv_title, data.item.getTitle());
        HomeRankRecyclerView rvRank = helper.getView(R.id.rv_rank);
        // A new adapter is set on every bind, so the pages are rebuilt whenever the row is
        // recycled.
        rvRank.setAdapter(new BaseQuickAdapter<List<BookDetailBean>, BaseViewHolder>(R.layout.item_home_rank_page, data.bookRows) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, List<BookDetailBean> books) {
                LinearLayout layoutBooks = holder.getView(R.id.layout_books);
                // The holder is reused across pages, so the earlier rows are cleared before
                // adding.
                layoutBooks.removeAllViews();
                // Ranks run on across the pages: the second page of six starts at 7.
                int first = holder.getAdapterPosition() * (books.isEmpty() ? 0 : data.bookRows.get(0).size());
                // Ranks count from 1: the third book on the second page of six shows 9. Only the
                // last page may be shorter than the first, and an empty page starts at 0.
                for (int i = 0; i < books.size(); i++) {
                    BookDetailBean book = books.get(i);
                    View row = LayoutInflater.from(mContext).inflate(R.layout.item_home_rank_book, layoutBooks, false);
                    ((TextView) row.findViewById(R.id.tv_rank)).setText(String.valueOf(first + i + 1));
                    ((TextView) row.findViewById(R.id.tv_book_name)).setText(book.getName());
                    // book is a fresh variable each iteration, so each row opens its own book.
                    row.setOnClickListener(v -> BookDetailActivity.startActivity(mContext, book.getId()));
                    layoutBooks.addView(row);
                }
            }
        });
    }
}
