package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.SortBookBean;

/**
 * One book row of a sub-category list: cover, name, brief, author and keywords.
 */
public class SortBookHolder extends BaseItemHolder<SortBookBean> {
    public ImageView iconView;
    public TextView nameView;
    public TextView briefView;
    public TextView authorView;
    public TextView keywordsView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_book_item;
    }

    @Override
    public void initView() {
        iconView = findViewById(R.id.iv_book_icon);
        nameView = findViewById(R.id.tv_book_name);
        briefView = findViewById(R.id.tv_book_brief);
        authorView = findViewById(R.id.tv_book_author);
        keywordsView = findViewById(R.id.tv_book_keywords);
    }

    @Override
    public void onBind(SortBookBean book, int pos) {
        // Every field is set on each bind, so a recycled row keeps nothing from its last book.
        nameView.setText(book.name);
        briefView.setText(book.brief);
        authorView.setText(book.author);
        keywordsView.setText(book.keywords);
        // The placeholder shows while the cover loads, covering the recycled row's old image.
        Glide.with(getContext()).load(book.cover).placeholder(R.drawable.ic_book_loading).into(iconView);
    }
}
