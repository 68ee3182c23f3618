/*
 * Binds a BookChapterBean to a chapter list row: it picks a left icon from whether the chapter has
 * a book id and is cached, resets the row to its unselected look, and sets the title.
 * highlightSelected then marks the current row.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.BookChapterBean;

public class ChapterHolder extends BaseItemHolder<BookChapterBean> {

    public TextView titleView;

    /**
     * onBind clears the selection and color, so this must be called after onBind for the
     * highlight to stay.
     */
    public void highlightSelected() {
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.light_red));
        titleView.setSelected(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_category;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.category_tv_chapter);
    }

    @Override
    public void onBind(BookChapterBean bookChapterBean, int index) {

        Drawable drawable;

        // A chapter without a book id gets the same loaded icon as a cached one;
        // ChapterCacheChecker is asked only when a book id exists.
        if (bookChapterBean.getBookId() == null) {
            //不存在BookId时使用selector_category_load图标
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.selector_category_load);

        }else if(bookChapterBean.getBookId() != null &&
                ChapterCacheChecker.isCached(bookChapterBean.getBookId(), bookChapterBean.getTitle())){
            //已缓存
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.selector_category_load);

        }else{
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.selector_category_unload);
        }


        //item变为未选中状态。
        titleView.setSelected(false);
        // Color is reset together with selection on every bind, because a reused holder may still
        // carry the highlight from another row.
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.nb_text_default));
        // Puts the icon on the left of the text at its intrinsic size and clears the other three
        // sides.
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        titleView.setText(bookChapterBean.getTitle());
    }

}
