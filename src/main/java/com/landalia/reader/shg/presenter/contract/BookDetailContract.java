package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.CommentContentBean;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;

/**
 * Contract for the book detail screen, covering details, scoring, comments, downloading, shelf
 * membership and express ads.
 */
public interface BookDetailContract {
    interface Presenter extends BasePresenter<View> {
        void refreshBookDetail(String bookId);
        void addBookScore(String bookId, float score);

        /**
         * The parameter named filter is an int whose values this contract does not define.
         */
        void loadCommentList(String bookId, int filter);

        void commitComment(String bookId, String content);

        void createDownloadTask(CollBookBean collBookBean);

        void addToBookShelf(CollBookBean bookShelfBook);
        void removeToBookShelf(CollBookBean collBookBean);

        void loadExpressAd(String tag);
    }

    interface View extends BaseView {
        void finishRefresh(BookDetailBean bookDetailBean);
        void finishRecommendBookList(List<CollBookBean> books);
        /**
         * Total is passed beside the list, so it can exceed the size of data when comments are
         * paged.
         */
        void onCommentList(List<CommentContentBean> data, int total);
        void onCommentListError(String message);
        void onCommitComment();
        void onError(String message);
        void succeedToBookShelf();
        /**
         * Shelf changes report through three callbacks, and waitToBookShelf comes before success
         * or error.
         */
        void waitToBookShelf();
        void errorToBookShelf();
    }
}
