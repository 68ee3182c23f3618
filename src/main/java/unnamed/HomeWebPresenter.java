/*
 * Loads the home page by zipping the home item request with the book category request, and passes
 * the merged package to the view. Also loads, adds, removes and refreshes the user's collected
 * books. Loading collected books and refreshing a book detail both mark the books as collected,
 * save them, and hand them to updateCategory. updateCategory then fetches each book's chapters one
 * request after another and saves each book again with its chapters. Results and errors go to
 * mView on the thread chosen by each chain's schedulers.
 */
package unnamed;

import android.text.TextUtils;

import com.landalia.reader.shg.model.bean.BookChapterBean;
import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.model.bean.BookSortBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.StoreTabTopBean;
import com.landalia.reader.shg.model.bean.packages.BookSortPackage;
import com.landalia.reader.shg.model.bean.packages.HomeDataPackage;
import com.landalia.reader.shg.model.bean.packages.HomePackage;
import com.landalia.reader.shg.model.bean.packages.ItemChangeBean;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.HomeWebContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleObserver;

/**
 * Presenter for the home page. Every request is registered with addDisposable, and every
 * result is reported through the contract view.
 */
public class HomeWebPresenter extends RxPresenter<HomeWebContract.View>
    implements HomeWebContract.Presenter {


  @Override
  public void loadBookList(String sex, final int position, final StoreTabTopBean topBean, final boolean firstLoad) {
    Single<HomePackage> homeCall = RemoteRepository.getInstance().getHomeMultipleItems(sex);
    Single<BookSortPackage> sortCall = RemoteRepository.getInstance().getBookSortPackage();
    // zip emits only after both requests succeed; if either one fails, the whole Single fails and
    // only the throwable handler runs.
    Single<HomeDataPackage> observable = Single.zip(homeCall, sortCall, (homePackage, bookSortPackage) -> {
        if (homePackage != null && homePackage.getData() != null) {
          // Popups are refreshed only for the tab at position 0; firstLoad is passed through so
          // the repository can tell a first load from a reload.
          if (position == 0) {
            PopRepository.getInstance().updatePops(homePackage.getData().getPops(), firstLoad);
          }
          // Without category data the home package is still built, only without the male and
          // female tag lists.
          if (bookSortPackage != null && bookSortPackage.getData() != null) {
            ItemChangeBean bean = new ItemChangeBean();
            // Categories are matched by exact name: the first named one fills bean.male and the
            // second bean.female. Any other category is ignored, and a repeated category appends
            // its tags again.
            for (BookSortBean bookSortBean : bookSortPackage.getData()) {
              if ("男频".equals(bookSortBean.getName())) {
                for (String tag : bookSortBean.getSubs()) {
                  if (!TextUtils.isEmpty(tag)) {
                    bean.male.add(tag);
                  }
                }
              } else if ("女频".equals(bookSortBean.getName())) {
                for (String tag : bookSortBean.getSubs()) {
                  if (!TextUtils.isEmpty(tag)) {
                    bean.female.add(tag);
                  }
                }
              }
            }
            homePackage.getData().setChanges(bean);
            return HomeDataAssembler.buildHomeData(homePackage, topBean);
          } else {
            return HomeDataAssembler.buildHomeData(homePackage, topBean);
          }
        }
        return null;
    });
    addDisposable(observable.compose(SchedulerTransformer::applySchedulers).
        subscribe(homeDataPackage -> {
            if (homeDataPackage != null) {
              mView.finishLoadBookList(homeDataPackage);
            } else {
              mView.showErrorTip("加载失败");
            }
        }, throwable -> {
            mView.showErrorTip(throwable.toString());
            LogUtils.logException(throwable);
        }));
  }

  @Override
  public void loadCollectBooks() {
    // The side effects run in doOnSuccess, before the subscriber sees the list. Each book is
    // flagged as collected, chapter updates start, and the list is saved. An empty list skips
    // these steps but is still passed to finishRefresh.
    Disposable disposable = RemoteRepository.getInstance().getCollectBooks().doOnSuccess(beans -> {
        if (beans.size() == 0) return;
        for (CollBookBean bean : beans) {
          bean.setIsCollected(true);
        }
        //更新目录
        updateCategory(beans);
        BookDbHelper.getInstance().saveCollBooksAsync(beans);
    }).compose(SchedulerTransformer::applySchedulers)
        .subscribe(beans -> {
            // get(0) is reached only for a non-empty list; the isEmpty check guards it.
            LogUtils.debug("loadCollectBooks  beans2 " + beans.size() + "  " + (beans.isEmpty() ? "" : beans.get
                (0).isCollected()));
            mView.finishRefresh(beans);
            mView.complete();
        }, throwable -> {
            LogUtils.logException(throwable);
            mView.showErrorTip(throwable.getMessage());
            mView.complete();
        });
    addDisposable(disposable);
  }

  @Override
  public void addCollectBook(final String bookId) {
    Disposable disposable = RemoteRepository.getInstance().addCollectBook(bookId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(bean -> {
            LogUtils.debug("addCollectBook ==  " + bean);
            // The error path also calls complete, so the view leaves its loading state whether the
            // add succeeds or fails.
            mView.complete();
            mView.finishAddCollectBook();
        }, throwable -> {
            LogUtils.logException(throwable);
            mView.showErrorTip(throwable.getMessage());
            mView.complete();
        });
    addDisposable(disposable);
  }

  @Override
  public void removeCollectBook(final String bookId) {
    Disposable disposable = RemoteRepository.getInstance().removeCollectBook(bookId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(bean -> {
            LogUtils.debug("removeCollectBook  " + bean);
            // Unlike addCollectBook, this path calls the success callback before complete.
            mView.finishRemove();
            mView.complete();
        }, throwable -> {
            LogUtils.logException(throwable);
            mView.showErrorTip(throwable.getMessage());
            mView.complete();
        });
    addDisposable(disposable);
  }

  @Override
  public void refreshBookDetail(String bookId) {
    RemoteRepository.getInstance().getBookDetail(bookId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<BookDetailBean>() {
          @Override
          public void onError(Throwable e) {
            mView.showError();
          }

          @Override
          public void onSubscribe(Disposable d) {
            // The disposable is registered in onSubscribe because subscribe(SingleObserver)
            // returns nothing to pass to addDisposable.
            addDisposable(d);
          }

          @Override
          public void onSuccess(BookDetailBean bookDetailBean) {
            List<CollBookBean> collBookBeans = new ArrayList<>();
            // The detail is turned into a one-element list so the same chapter update, save and
            // finishRefresh path used for collected books can be reused.
            CollBookBean collBookBean = bookDetailBean.createCollBookBean();
            collBookBean.setIsCollected(true);
            collBookBeans.add(collBookBean);
            //更新目录
            updateCategory(collBookBeans);
            //存储数据库
            BookDbHelper.getInstance().saveCollBooksAsync(collBookBeans);
            mView.finishRefresh(collBookBeans);
            mView.complete();
          }
        });
  }

  /**
   * Fetches each book's chapter list and stores it on that book, stamping lastRead with the
   * current time, and saves the book with its chapters.
   */
  public final void updateCategory(List<CollBookBean> newCollBooks) {
    LogUtils.log("updateCategory ");
    // Each request is created in list order, so the nth Single belongs to the nth book.
    List<Single<List<BookChapterBean>>> observables = new ArrayList<>(newCollBooks.size());
    /**
     * 获取订阅书籍的目录
     */
    for (CollBookBean collBook : newCollBooks) {
      LogUtils.debug("更新目录 " + collBook.getName() + "  " + collBook.getBookId());
      observables.add(RemoteRepository.getInstance().getBookChapters(collBook.getBookId()));
    }
    final Iterator<CollBookBean> itNewCollBooks = newCollBooks.iterator();
    try {
      // concat subscribes to the requests one at a time and emits in list order. That lets each
      // emission take the next book from the iterator. If one request fails, concat stops, later
      // books get no chapters, and the error is only logged. An empty list emits nothing.
      Disposable disposable = Single.concat(observables)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(bookChapterBeans -> {
              CollBookBean collBook = itNewCollBooks.next();
              // lastRead is overwritten with the time the chapters arrived, formatted as text.
              collBook.setLastRead(DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
              LogUtils.debug("更新目录 " + bookChapterBeans.size());
              collBook.setBookChapters(bookChapterBeans);
              BookDbHelper.getInstance().saveCollBookAsync(collBook);
          }, LogUtils::logException);
      addDisposable(disposable);
    } catch (Exception e) {
      LogUtils.error("Exception e " + e.toString());
    } catch (Error error) {
      LogUtils.error("Exception error " + error.toString());
    } catch (Throwable throwable) {
      LogUtils.error("Exception throwable " + throwable.toString());
    }
  }
}
