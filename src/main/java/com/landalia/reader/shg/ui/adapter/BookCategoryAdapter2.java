/*
 * Binds ranked category books with the BaseMultiItemQuickAdapter base, using a cover-style layout
 * for the top three rows and a detailed row layout for the rest. The constructor maps type 1 to
 * item_book_category_top and type 0 to item_book_category, getItemViewType chooses between them by
 * position, and convert fills whichever layout the holder carries. sortMode, set through
 * setRankType, decides which statistic formatSortValue shows in both layouts.
 */
package com.landalia.reader.shg.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.coorchice.library.SuperTextView;

import java.util.List;

import unnamed.DateUtils;
import unnamed.DimenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.load.MultiTransformation;

public class BookCategoryAdapter2 extends BaseMultiItemQuickAdapter<BookDetailBean, BaseViewHolder> {

    /**
     * Read on every bind by formatSortValue, so it affects both layouts; it starts at 0, which
     * takes the default branch.
     */
    public int sortMode = 0;

    public BookCategoryAdapter2(@Nullable List<BookDetailBean> data) {
        super(data);
        // These type numbers are the two values getItemViewType returns for non-null items.
        addItemType(0, R.layout.item_book_category);
        addItemType(1, R.layout.item_book_category_top);
    }


    @Override
    public int getItemViewType(int position) {
        BookDetailBean item = getItem(position);
        // When getItem gives null, the type the base adapter computes is used instead of 0 or 1.
        if (item == null) {
            return super.getItemViewType(position);
        } else {
            // Data positions 0 to 2 get the top layout, type 1; position 3 onward gets type 0.
            if (position < 3) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * No notify call is made here, so rows already bound keep the old statistic until they are
     * bound again.
     */
    public void setRankType(int sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BookDetailBean item) {
        // A null item leaves the recycled views as they were last bound.
        if(item==null){
            return;
        }

        // Type 1 views carry only cover, name, statistic and rank badge, so author, brief and
        // completion status are set only in the other branch.
        if (1 == holder.getItemViewType()) {
            //前三个
            Glide.with(mContext).load(item.getCover()).placeholder(R.drawable.ic_book_loading).transform(new MultiTransformation<>(new CenterCrop(),new RoundedCornersTransformation(DimenUtil.dpToPx(5),0))).into((ImageView) holder.getView(R.id.iv_book_icon));
            holder.setText(R.id.tv_book_name, DateUtils.safeText(item.getName()));
            // The statistic comes from sortMode, not from a fixed field.
            holder.setText(R.id.tv_status, formatSortValue(item));

            ImageView ivRank = holder.getView(R.id.iv_rank);
            // The badge follows the holder's adapter position, which in this branch is 0, 1 or 2,
            // and each of the three gets its own drawable; every top-row bind resets it, so
            // recycled badges are replaced.
            switch (holder.getAdapterPosition()) {
                case 0:
                    ivRank.setImageResource(R.drawable.top2);
                    break;
                case 1:
                    ivRank.setImageResource(R.drawable.top1);
                    break;
                case 2:
                    ivRank.setImageResource(R.drawable.top3);
                    break;
            }

        } else {
            //非前三
            holder.setText(R.id.tv_book_name, DateUtils.safeText(item.getName()));
            holder.setText(R.id.tv_book_brief, DateUtils.safeText(item.getBrief()));
            // This view shows the same sortMode-driven statistic as tv_status in the top layout,
            // which is not always the score.
            holder.setText(R.id.tv_book_score, formatSortValue(item));

            // Builds the author line as author text, then an optional word count, then one keyword
            // segment, each joined by a spaced bar; with a word count of 0 and empty keyword
            // fields it is the author text alone.
            StringBuilder sb = new StringBuilder(DateUtils.safeText(item.getAuthor()));

            // A zero or negative count adds no segment, so no bar is left hanging after the
            // author.
            if (item.getWordcount() > 0) {
                sb.append("  |  ");
                sb.append(DateUtils.formatWordCount(item.getWordcount()));
            }

            // The keywords field wins, cut by DateUtils.limitItems to one item; keyword1 is used
            // only when keywords is null or empty.
            if (!TextUtils.isEmpty(item.getKeywords())) {
                sb.append("  |  ");
                sb.append(DateUtils.limitItems(item.getKeywords(), ",", 1));
            } else if (!TextUtils.isEmpty(item.getKeyword1())) {
                sb.append("  |  ");
                sb.append(item.getKeyword1());
            }
            holder.setText(R.id.tv_book_author, sb);

            SuperTextView stvCompleteStatus = holder.getView(R.id.tv_complete_status);
            // Only the exact string Y counts as complete; null or any other value gets the 连载中
            // label and its orange fill.
            if ("Y".equals(item.getCompletestatus())) {
                //完结
                stvCompleteStatus.setSolid(Color.parseColor("#1ACBE5"));
                stvCompleteStatus.setText("已完结");
            } else {
                //连载中
                stvCompleteStatus.setSolid(Color.parseColor("#F6A312"));
                stvCompleteStatus.setText("连载中");
            }
            // The cover is loaded in both branches with the same center crop, corners rounded by
            // DimenUtil.dpToPx(5), and the loading placeholder.
            Glide.with(mContext).load(item.getCover()).placeholder(R.drawable.ic_book_loading).transform(new MultiTransformation<>(new CenterCrop(),new RoundedCornersTransformation(DimenUtil.dpToPx(5),0))).into((ImageView) holder.getView(R.id.iv_book_icon));
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes straight to the base adapter, which inflates the layout registered for viewType
        // in the constructor.
        return super.onCreateViewHolder(parent,viewType);
    }

    //1:评分 2:搜索量 其他:收藏量
    public final String formatSortValue(BookDetailBean bean) {
        // Only sortMode picks the branch, never the bean, so all rows show the same kind of
        // statistic at once.
        switch (sortMode) {
            case 2:
                return DateUtils.formatSearchCount(bean.getSearchcount());
            case 1:
                return DateUtils.formatScore(bean.getScore());
            default:
                return DateUtils.formatFavorCount(bean.getFavorCal());
        }
    }

}
