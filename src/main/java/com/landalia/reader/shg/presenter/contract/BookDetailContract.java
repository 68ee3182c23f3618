/*
 * Declares the book detail screen's contract: the presenter fetches details, scores and comments,
 * posts a comment, starts a download and changes shelf membership, all returning void. The view
 * gets details, recommended books, comment pages and shelf progress through separate callbacks,
 * with one error callback for comments and a general one for the rest.
 */
package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.CommentContentBean;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface BookDetailContract {
    interface Presenter extends BasePresenter<View> {
        void refreshBookDetail(String bookId);
        void addBookScore(String bookId, float score);

        void loadCommentList(String bookId, int page);

        void commitComment(String bookId, String content);

        void createDownloadTask(CollBookBean collBookBean);

        void addToBookShelf(CollBookBean bookShelfBook);
        /**
         * Takes the same CollBookBean as addToBookShelf rather than a bare book id.
         */
        void removeToBookShelf(CollBookBean collBookBean);

        void loadExpressAd(String tag);
    }

    interface View extends BaseView {
        void finishRefresh(BookDetailBean bookDetailBean);
        void finishRecommendBookList(List<CollBookBean> books);
        /**
         * page is the one given to loadCommentList; page 0 starts the list again.
         */
        void onCommentList(List<CommentContentBean> data, int page);
        void onCommentListError(String message);
        void onCommitComment();
        /**
         * General failure message, separate from onCommentListError.
         */
        void onError(String message);
        /**
         * These three callbacks let a shelf change be shown as succeeded, pending or failed.
         */
        void succeedToBookShelf();
        void waitToBookShelf();
        void errorToBookShelf();
    }
}
