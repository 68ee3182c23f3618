/*
 * Fills one book list row from a BookDetailBean. onBind sets the text fields, loads the cover with
 * Glide, and builds two coloured labels. buildRankText picks a statistic by rankName, formatText
 * formats it, and buildColoredText wraps it in a background span.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.BookDetailBean;

import java.text.DecimalFormat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * 每个书籍的Holder
 */
public class BookItemHolder extends BaseItemHolder<BookDetailBean> {

    public ImageView iconView;
    public TextView nameView;
    public TextView briefView;
    public TextView authorView;
    public TextView keywordsView;
    public TextView dataView;

    public String rankName;


    public BookItemHolder(String rankName) {
        this.rankName = rankName;
    }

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
        dataView = findViewById(R.id.tv_book_data);
    }

    @Override
    public void onBind(BookDetailBean bookDetailBean, int pos) {
        // The tag on the item view replaces the rankName given to the constructor on every bind. A
        // tag that is not a String throws ClassCastException, and a null tag makes buildRankText
        // return null.
        rankName =(String)getItemView().getTag();

        nameView.setText(bookDetailBean.getName());
        briefView.setText(bookDetailBean.getBrief());
        authorView.setText(bookDetailBean.getAuthor());
        // The keyword label and the rank label differ only in their background colour resource.
        keywordsView.setText(buildColoredText(bookDetailBean.getKeyword1(), R.color.color_999));
        dataView.setText(buildColoredText(buildRankText(bookDetailBean), R.color.commom_red));

        Glide.with(getContext())
                .load(bookDetailBean.getCover())
                .placeholder(R.drawable.ic_book_loading)
                .apply(new RequestOptions().transform(new CenterCrop(),
                        new RoundedCornersTransformation(DimenUtil.dpToPx(5), 0)))
                .into(iconView);
    }

    /**
     * 拼接描述文字。
     */
    public final String buildRankText(BookDetailBean book) {
        // An empty rank name, or any label not listed below, gives null, and buildColoredText
        // turns that into empty text.
        if (TextUtils.isEmpty(rankName)) return null;
        switch (rankName) {
            case "人气榜": // 人气值。
                // Counts above 9999 are shown in units of ten thousand to one decimal. For
                // example, 12345 / 10000f = 1.2345, which prints as "1.2". A count of 9999 prints
                // whole.
                if (book.getReadcount() > 9999) {
                    return formatText("%.1f万人在读", book.getReadcount() / 10000f);
                }
                return formatText("%d人在读", book.getReadcount());
            case "留存榜": // 留存率
                // The "0%" pattern multiplies by 100 and rounds, so a remain value of 0.456 is
                // shown as "46%".
                return formatText("%s留存", new DecimalFormat("0%").format(book.getRemain()));
            case "完结榜": // 总字数
            // Both of these labels fall through to the same word-count text.
            case "新书榜":
                if (book.getWordcount() > 9999) {
                    return formatText("%.1f万字", book.getWordcount() / 10000f);
                }
                return formatText("%d字", book.getWordcount());
            case "热搜榜": // 搜索量
                if (book.getSearchcount() > 9999) {
                    return formatText("%.1f万次搜索", book.getSearchcount() / 10000f);
                }
                return formatText("%d次搜索", book.getSearchcount());

        }
        return null;
    }

    /**
     * 格式化 String 文字。
     */
    public final String formatText(String format, Object... param) {
        // String.format uses the default locale, which affects the decimal separator in "%.1f".
        return String.format(format, param);
    }

    /**
     * 构建一个背景色 Span。
     */
    public final SpannableStringBuilder buildColoredText(String text, int colorResId) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // For empty or null text the builder comes back empty, with no span and no trailing space.
        if (TextUtils.isEmpty(text)) return spannableStringBuilder;

        int radius = DimenUtil.dpToPx(2);
        int startPos = spannableStringBuilder.length();
        spannableStringBuilder.append(text);
        int endPos = spannableStringBuilder.length();
        // The span covers the text only. The corner radius is 2 dp converted to pixels, and the
        // colour is resolved through the application context.
        spannableStringBuilder.setSpan(
                new PaddedBackgroundSpan(ContextCompat.getColor(App.getAppContext(), colorResId), radius),
                startPos,
                endPos,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // This space is appended after the span, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it outside the
        // coloured background.
        spannableStringBuilder.append(" ");
        return spannableStringBuilder;
    }
}
