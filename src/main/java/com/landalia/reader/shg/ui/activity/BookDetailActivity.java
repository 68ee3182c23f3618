/*
 * Displays one book, identified by the id from the launching Intent. processLogic asks the
 * presenter for the detail and the first comment page, and the presenter answers through the View
 * callbacks that fill the screen. mCollBook comes from finishRefresh, using the shelf's saved copy
 * when one exists, and is shared by the shelf toggle and both reading buttons. Adding to the shelf
 * goes through waitToBookShelf, then succeedToBookShelf or errorToBookShelf; removing updates the
 * button at once.
 */
package com.landalia.reader.shg.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.CommentContentBean;
import com.landalia.reader.shg.presenter.contract.BookDetailContract;
import com.landalia.reader.shg.ui.adapter.BookListAdapter;
import com.landalia.reader.shg.ui.adapter.CommentAdapter;
import com.landalia.reader.shg.ui.base.BaseMVPActivity;
import com.landalia.reader.shg.ui.dialog.CommentDialog;
import com.landalia.reader.shg.widget.page.BookHeaderView;

import java.util.List;

import unnamed.BookDbHelper;
import unnamed.BookDetailPresenter;
import unnamed.DateUtils;
import unnamed.ToastUtil;
import unnamed.UserSession;

/**
 * 书籍详情: the book's card, score, brief and chapters, its comments, books like it, and the
 * shelf and reading buttons.
 */
public class BookDetailActivity extends BaseMVPActivity<BookDetailPresenter> implements BookDetailContract.View {
    /**
     * initData reads this key. getStringExtra returns null when the extra is absent.
     */
    public static final String EXTRA_BOOK_ID = "extra_book_id";
    /** Opened from a link outside the app: back goes to the main screen, which is not below. */
    public static final String EXTRA_OUTSIDE = "extra_outside";

    public TextView mTvName;
    public BookHeaderView mHeaderView;
    public TextView mTvScore;
    public RatingBar mRbScore;
    public TextView mTvBrief;
    public TextView mTvChapter;
    public TextView mTvWriteComment;
    public RecyclerView mRvComment;
    public TextView mTvCommentEmpty;
    public TextView mTvChangeRecommend;
    public RecyclerView mRvRecommend;
    public TextView mTvAddShelf;
    public TextView mTvStartRead;

    public CommentAdapter mCommentAdapter;
    public BookListAdapter mRecommendAdapter;
    public String mBookId;
    public boolean mOutside;
    public CollBookBean mCollBook;

    public static void startActivity(Context context, String bookId) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        context.startActivity(intent);
    }

    /**
     * From the splash link: the detail takes the splash's place.
     */
    public static void startActivityOutside(Activity activity, String bookId) {
        // Sets EXTRA_OUTSIDE so that onBackPressed opens the main screen.
        Intent intent = new Intent(activity, BookDetailActivity.class);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        intent.putExtra(EXTRA_OUTSIDE, true);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_book_detail;
    }

    @Override
    public BookDetailPresenter bindPresenter() {
        return new BookDetailPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // processLogic reads mBookId and onBackPressed reads mOutside.
        mBookId = getIntent().getStringExtra(EXTRA_BOOK_ID);
        mOutside = getIntent().getBooleanExtra(EXTRA_OUTSIDE, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // A fixed title shown until finishRefresh replaces it with the book's name.
        mTvTitle.setText("书籍详情");
        mTvName = findViewById(R.id.tv_book_name);
        mHeaderView = findViewById(R.id.book_header);
        mTvScore = findViewById(R.id.tv_score);
        mRbScore = findViewById(R.id.rb_score);
        mTvBrief = findViewById(R.id.tv_brief);
        mTvChapter = findViewById(R.id.tv_chapter);
        mTvWriteComment = findViewById(R.id.tv_write_comment);
        mRvComment = findViewById(R.id.rv_comment);
        mTvCommentEmpty = findViewById(R.id.tv_comment_empty);
        mTvChangeRecommend = findViewById(R.id.tv_change_recommend);
        mRvRecommend = findViewById(R.id.rv_recommend);
        mTvAddShelf = findViewById(R.id.tv_add_shelf);
        mTvStartRead = findViewById(R.id.tv_start_read);

        mCommentAdapter = new CommentAdapter();
        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, a drag over the list is not kept by the list and moves the
        // surrounding page instead.
        mRvComment.setNestedScrollingEnabled(false);
        mRvComment.setAdapter(mCommentAdapter);
        mRecommendAdapter = new BookListAdapter();
        mRvRecommend.setLayoutManager(new LinearLayoutManager(this));
        mRvRecommend.setNestedScrollingEnabled(false);
        mRvRecommend.setAdapter(mRecommendAdapter);
    }

    @Override
    public void initClick() {
        super.initClick();
        mTvAddShelf.setOnClickListener(v -> {
            // mCollBook stays null until finishRefresh succeeds, so taps before then do nothing.
            if (mCollBook == null) {
                return;
            }
            // Removal flips the flag and updates the label right away. Adding instead waits for
            // the presenter's shelf callbacks.
            if (mCollBook.isCollected()) {
                mCollBook.setIsCollected(false);
                mPresenter.removeToBookShelf(mCollBook);
                showShelfState();
                ToastUtil.show("已移出书架");
            } else {
                // The flag is set before the request. errorToBookShelf clears it again if the add
                // fails.
                mCollBook.setIsCollected(true);
                mPresenter.addToBookShelf(mCollBook);
            }
        });
        // Both the read button and the chapter line open the reader with whatever mCollBook holds
        // at the time of the tap.
        mTvStartRead.setOnClickListener(v -> UiHelper.startReadActivity(this, mCollBook));
        mTvChapter.setOnClickListener(v -> UiHelper.startReadActivity(this, mCollBook));
        // Scoring and commenting are a signed-in user's: others go to the login screen.
        mRbScore.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // fromUser is false when code changes the rating, such as the reset to 0 below, so
            // that reset does not run this handler again.
            if (!fromUser || mCollBook == null) {
                return;
            }
            if (!UserSession.isLoggedIn()) {
                // Clears the stars so that a score that was never sent is not left on screen.
                ratingBar.setRating(0);
                UiHelper.startLoginActivity(this);
                return;
            }
            // Five stars give the server's score of ten.
            mPresenter.addBookScore(mBookId, rating * 2);
            // For example, 3.5 stars is sent as 7.0. The toast appears immediately, without
            // waiting for addBookScore to answer.
            ToastUtil.show("评分成功");
        });
        mTvWriteComment.setOnClickListener(v -> {
            if (!UserSession.isLoggedIn()) {
                UiHelper.startLoginActivity(this);
                return;
            }
            // The dialog hands the typed text to commitComment. On success, onCommitComment
            // reloads the comments.
            new CommentDialog(this, content -> mPresenter.commitComment(mBookId, content)).show();
        });
        // finishRecommendBookList replaces the whole list with the new batch.
        mTvChangeRecommend.setOnClickListener(v -> mPresenter.loadRecommendBooks());
        // Opens another detail screen on top of this one. That screen has mOutside false, so going
        // back from it returns here.
        mRecommendAdapter.setOnItemClickListener((view, pos) ->
                BookDetailActivity.startActivity(this, mRecommendAdapter.getItem(pos).getBookId()));
    }

    @Override
    public void processLogic() {
        super.processLogic();
        // The detail and the first comment page (page 0) are requested together, and each arrives
        // through its own callback.
        mPresenter.refreshBookDetail(mBookId);
        mPresenter.loadCommentList(mBookId, 0);
    }

    @Override
    public void onBackPressed() {
        // Replaces the normal back action so that leaving this screen lands on the main screen.
        if (mOutside) {
            UiHelper.startMainActivity(this);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finishRefresh(BookDetailBean bookDetailBean) {
        // A failed detail comes back as an empty bean.
        if (TextUtils.isEmpty(bookDetailBean.getBookid())) {
            // An empty book id means the detail did not load, so no fields are filled and
            // mCollBook stays null.
            showError();
            return;
        }
        // A book on the shelf keeps its saved state and chapters.
        CollBookBean saved = BookDbHelper.getInstance().getCollBook(bookDetailBean.getBookid());
        // The shelf copy is preferred so that its collected flag survives. Otherwise the bean is
        // built from the detail.
        mCollBook = saved != null ? saved : bookDetailBean.getCollBookBean();
        mTvTitle.setText(DateUtils.safeText(bookDetailBean.getName()));
        mTvName.setText(DateUtils.safeText(bookDetailBean.getName()));
        mHeaderView.setValue(mCollBook, null);
        // The placeholder shows until Glide finishes loading the cover into the header.
        Glide.with(this).load(bookDetailBean.getCover()).placeholder(R.drawable.ic_book_loading).into(mHeaderView.coverView);
        mTvScore.setText(DateUtils.formatScore(bookDetailBean.getScore()));
        mTvBrief.setText(DateUtils.safeText(bookDetailBean.getBrief()));
        Integer count = bookDetailBean.getChaptercount();
        // A null count shows as 0. For example, 120 gives "目录  共120章".
        mTvChapter.setText(String.format("目录  共%d章", count == null ? 0 : count));
        showShelfState();
    }

    public void showShelfState() {
        // Re-enables the button that waitToBookShelf disabled. The label follows the collected
        // flag, and a null mCollBook shows the add text.
        mTvAddShelf.setEnabled(true);
        mTvAddShelf.setText(mCollBook != null && mCollBook.isCollected() ? "移出书架" : "加入书架");
    }

    @Override
    public void finishRecommendBookList(List<CollBookBean> books) {
        mRecommendAdapter.refreshItems(books);
    }

    /**
     * The presenter passes the page the comments belong to beside them.
     */
    @Override
    public void onCommentList(List<CommentContentBean> data, int page) {
        // Page 0 replaces the list and later pages append. The empty text depends on the adapter's
        // whole list, so an empty later page keeps it hidden.
        if (page == 0) {
            mCommentAdapter.setNewData(data);
        } else {
            mCommentAdapter.addData(data);
        }
        mTvCommentEmpty.setVisibility(mCommentAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCommentListError(String message) {
        // On failure the comments already loaded stay. The empty text shows only if none are
        // loaded.
        mTvCommentEmpty.setVisibility(mCommentAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCommitComment() {
        ToastUtil.show("评论成功");
        // Reloading page 0 replaces the list so that the new comment appears.
        mPresenter.loadCommentList(mBookId, 0);
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void succeedToBookShelf() {
        showShelfState();
        ToastUtil.show("已加入书架");
    }

    @Override
    public void waitToBookShelf() {
        // Disabled while waiting so that a second tap cannot send a second add request.
        mTvAddShelf.setEnabled(false);
        mTvAddShelf.setText("正在加入…");
    }

    @Override
    public void errorToBookShelf() {
        // Undoes the flag the click handler set before the request.
        mCollBook.setIsCollected(false);
        showShelfState();
        ToastUtil.show("加入书架失败");
    }

    @Override
    public void showError() {
        ToastUtil.show("书籍加载失败");
    }

    /**
     * No work is needed when the presenter signals completion.
     */
    @Override
    public void complete() {
    }
}
