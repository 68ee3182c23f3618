/*
 * Builds a share card for one book and shares a picture of it. bindPresenter reads the book from
 * the intent, and the presenter is built with it even when it is null. processLogic asks for the
 * card data, and finishRefresh fills in the name, header, covers and link, then turns the share
 * button on. A tap draws the card into a PNG in the cache folder and passes that file's path to
 * ShareHelper.
 */
package com.landalia.reader.shg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.presenter.contract.BookShareContract;
import com.landalia.reader.shg.ui.base.BaseMVPActivity;
import com.landalia.reader.shg.widget.page.BookHeaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.BookSharePresenter;
import unnamed.ItemInfo;
import unnamed.LogUtils;
import unnamed.ShareHelper;
import unnamed.ToastUtil;

/**
 * Sharing a book: a card with the book, three more covers and the app's link to it; the
 * card is shared as a picture to WeChat, Moments or QQ, and a finished share counts for the share
 * mission (ShareHelper posts it).
 */
public class BookShareActivity extends BaseMVPActivity<BookSharePresenter> implements BookShareContract.View {
    /**
     * Key of the parcelable book that startActivity puts in the intent and bindPresenter reads.
     */
    public static final String EXTRA_COLL_BOOK = "extra_coll_book";

    public View mLayoutCard;
    public TextView mTvName;
    public BookHeaderView mHeaderView;
    /**
     * Matched by index to fileName2, fileName3 and fileName4 in finishRefresh; the header holds
     * the first cover.
     */
    public ImageView[] mIvCovers;
    public TextView mTvLink;
    public TextView mTvShare;

    /** The book to share; opened from the task center there is none, and the card's first is used. */
    public CollBookBean mCollBook;
    public ShareHelper mShareHelper = new ShareHelper();

    public static void startActivity(Context context, CollBookBean book) {
        Intent intent = new Intent(context, BookShareActivity.class);
        intent.putExtra(EXTRA_COLL_BOOK, book);
        context.startActivity(intent);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_book_share;
    }

    @Override
    public BookSharePresenter bindPresenter() {
        // BaseMVPActivity calls bindPresenter before super.onCreate, so this runs ahead of
        // initData. It is the point where the book must be known for the presenter to receive it.
        mCollBook = getIntent().getParcelableExtra(EXTRA_COLL_BOOK);
        return new BookSharePresenter(mCollBook);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitle.setText("分享本书");
        mLayoutCard = findViewById(R.id.layout_card);
        mTvName = findViewById(R.id.tv_name);
        mHeaderView = findViewById(R.id.book_header);
        mIvCovers = new ImageView[]{findViewById(R.id.iv_cover2), findViewById(R.id.iv_cover3),
                findViewById(R.id.iv_cover4)};
        mTvLink = findViewById(R.id.tv_link);
        mTvShare = findViewById(R.id.tv_share);
        // Stays off until finishRefresh has filled the card, so an empty card cannot be drawn and
        // shared.
        mTvShare.setEnabled(false);
    }

    @Override
    public void initClick() {
        super.initClick();
        mTvShare.setOnClickListener(v -> {
            // saveCard returns null when writing fails, after it has already shown a toast, so
            // nothing is shared.
            File card = saveCard();
            if (card != null) {
                mShareHelper.showAd(this, new ItemInfo.Builder().setSubtitle(card.getPath()).build());
            }
        });
    }

    @Override
    public void processLogic() {
        mPresenter.getBook();
    }

    @Override
    public void finishRefresh(String fileName1, String fileName2, String fileName3, String fileName4,
                              int code, String sharelink) {
        // Code 0 means there is nothing to show. The card is left empty and the share button stays
        // off.
        if (code == 0) {
            ToastUtil.show("暂无可分享的书籍");
            return;
        }
        // Runs only when no book came in the intent. The presenter's first book is taken and kept,
        // so later refreshes use the same book.
        if (mCollBook == null) {
            mCollBook = mPresenter.books.get(0);
        }
        mTvName.setText(mCollBook.getName());
        mHeaderView.setValue(mCollBook, null);
        Glide.with(this).load(fileName1).placeholder(R.drawable.ic_book_loading).into(mHeaderView.coverView);
        String[] others = {fileName2, fileName3, fileName4};
        for (int i = 0; i < others.length; i++) {
            // A null name hides that cover. For example, with only two books, fileName3 and
            // fileName4 are null and the last two image views are gone.
            mIvCovers[i].setVisibility(others[i] != null ? View.VISIBLE : View.GONE);
            Glide.with(this).load(others[i]).placeholder(R.drawable.ic_book_loading).into(mIvCovers[i]);
        }
        mTvLink.setText(sharelink);
        mTvShare.setEnabled(true);
    }

    /**
     * Draws the card into a picture in the cache folder, the file the share sends.
     */
    public final File saveCard() {
        // createBitmap throws on a zero width or height, for example before the card has been laid
        // out, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, mLayoutCard.getWidth()),
                Math.max(1, mLayoutCard.getHeight()), Bitmap.Config.ARGB_8888);
        mLayoutCard.draw(new Canvas(bitmap));
        // The same name is used every time, so each share overwrites the previous card.
        File file = new File(getCacheDir(), "share_card.png");
        // try-with-resources closes the stream on success and on failure. The quality value of 100
        // has no effect for PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            // On a write failure the error is logged and a toast shown, and the null return stops
            // the share.
            LogUtils.e(e);
            ToastUtil.show("分享图片生成失败");
            return null;
        }
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }
}
