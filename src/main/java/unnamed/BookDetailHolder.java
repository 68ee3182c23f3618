/*
 * Fills one book row from a BookDetailBean: it shows the name and brief, a score shown only when
 * positive, a combined author line, a colored status label, and a cover image loaded by Glide.
 * initView must run before onBind because onBind writes straight into the views that initView
 * looks up.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.coorchice.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.load.MultiTransformation;

public class BookDetailHolder extends BaseItemHolder<BookDetailBean> {

    public ImageView coverView;

    public TextView nameView;

    public TextView briefView;

    public TextView scoreView;

    public TextView authorView;

    public SuperTextView statusView;

    @Override
    public int getLayoutId() {
        return R.layout.item_book_category;
    }

    @Override
    public void initView() {
        // 获取控件实例
        coverView = findViewById(R.id.iv_book_icon);
        authorView = findViewById(R.id.tv_book_author);
        nameView = findViewById(R.id.tv_book_name);
        briefView = findViewById(R.id.tv_book_brief);
        scoreView = findViewById(R.id.tv_book_score);
        statusView = findViewById(R.id.tv_complete_status);
    }

    @Override
    public void onBind(BookDetailBean bookDetailBean, int index) {
        // null处理
        if (bookDetailBean == null) {
            // A null bean returns before any view is touched, so the row keeps whatever it showed
            // before.
            return;
        }

        // 绑定数据
        nameView.setText(DateUtils.safeText(bookDetailBean.getName()));
        briefView.setText(DateUtils.safeText(bookDetailBean.getBrief()));
        if (bookDetailBean.getScore() > 0) {
            // The stored score is ten times the shown value: a score of 85 becomes 8.5 and is
            // shown as "8.5分". A score of zero or less hides the view.
            scoreView.setText(String.format("%.1f分", 0.1d * bookDetailBean.getScore()));
            scoreView.setVisibility(View.VISIBLE);
        } else {
            scoreView.setVisibility(View.GONE);
        }
        // The author comes first, and each later part is preceded by "  |  ". keywords wins over
        // keyword1, and keyword1 is used only when keywords is empty. With a word count of 0 and
        // no keywords, the line holds only the author.
        StringBuilder bookInfo = new StringBuilder(DateUtils.safeText(bookDetailBean.getAuthor()));
        if (bookDetailBean.getWordcount() > 0) {
            bookInfo.append("  |  ");
            bookInfo.append(DateUtils.formatWordCount(bookDetailBean.getWordcount()));
        }
        if (!TextUtils.isEmpty(bookDetailBean.getKeywords())) {
            bookInfo.append("  |  ");
            bookInfo.append(DateUtils.limitItems(bookDetailBean.getKeywords(), ",", 1));
        } else if (!TextUtils.isEmpty(bookDetailBean.getKeyword1())) {
            bookInfo.append("  |  ");
            bookInfo.append(bookDetailBean.getKeyword1());
        }
        authorView.setText(bookInfo.toString());
        // Only the exact string "Y" counts as finished; null or any other value takes the ongoing
        // branch.
        if ("Y".equals(bookDetailBean.getCompletestatus())) {
            statusView.setSolid(Color.parseColor("#1ACBE5"));
            statusView.setText("已完结");
        } else {
            statusView.setSolid(Color.parseColor("#F6A312"));
            statusView.setText("连载中");
        }
        // The placeholder shows while loading. CenterCrop runs before the 5 dp rounded corners, so
        // the corners are cut from the cropped image.
        Glide.with(getContext()).load(bookDetailBean.getCover()).placeholder(R.drawable.ic_book_loading).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DimenUtil.dpToPx(5),0))).into(coverView);
    }
}
