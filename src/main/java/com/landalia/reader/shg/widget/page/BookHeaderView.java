/*
 * Inflates a book header layout and fills its cover, author, word count and completion status from
 * a CollBookBean through setValue. initViews runs in the constructor, so the view references are
 * ready before setValue is called.
 */
package com.landalia.reader.shg.widget.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.CollBookBean;

import unnamed.TextUtil;
import unnamed.ToastUtil;

public class BookHeaderView extends FrameLayout {

    public View rootView;
    public ImageView coverView;
    public TextView authorView;
    public TextView wordsView;
    public TextView statusView;

    public BookHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public BookHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        // With this view as the root, the inflated layout is attached as children of this
        // FrameLayout and inflate returns this view, so rootView is the header itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_book_header, this);
        coverView = rootView.findViewById(R.id.iv_icon);
        authorView = rootView.findViewById(R.id.tv_author);
        wordsView = rootView.findViewById(R.id.tv_words);
        statusView = rootView.findViewById(R.id.tv_status);
    }

    public void setValue(CollBookBean book,Bitmap icon) {
        // A null book shows an error toast and leaves every view as it was.
        if (book == null) {
            ToastUtil.show("数据异常");
            return;
        }
        // A null icon keeps whatever cover image is already set.
        if (icon!=null){
            coverView.setImageBitmap(icon);
        }
        authorView.setText(TextUtil.ensureNotNull(book.getAuthor()));
        // The count is shown in units of ten thousand with one decimal: 123456 becomes 12.3456 and
        // prints as 12.3.
        wordsView.setText(String.format("%.1f万字", book.getWordCount() / 10000f));
        // Only the exact value "N" gets the red style; any other status, null included, gets the
        // green one.
        if ("N".equals(book.getCompleteStatus())) {
            statusView.setText("连载中");
            statusView.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.commom_red));
        } else {
            statusView.setText("已完结");
            statusView.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.commom_green));
        }
    }
}
