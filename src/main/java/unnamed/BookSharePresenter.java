package unnamed;

import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.StoreTabBean;
import com.landalia.reader.shg.model.bean.StoreTabItemBean;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.BookShareContract;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * The share card's books: the book the screen was opened with, then the books of the local
 * database, the user's shelf and the main store list, up to four. The card shows their covers
 * and the app's link to the first one.
 */
public class BookSharePresenter extends RxPresenter<BookShareContract.View>
        implements BookShareContract.Presenter {

    public static final int MAX_BOOKS = 4;
    /** The app's VIEW link of a book (see LinkRouter and the manifest). */
    public static final String BOOK_LINK = "landalia://book" + LinkRouter.BOOK_PATH;

    public final CollBookBean book;
    public final List<CollBookBean> books = new ArrayList<>();

    public BookSharePresenter(CollBookBean book) {
        this.book = book;
    }

    @Override
    public void getBook() {
        // Cleared so that a second getBook starts again from the opening book instead of adding to
        // the last card.
        books.clear();
        if (book != null) {
            books.add(book);
        }
        getBooksFromDB();
    }

    @Override
    public void getBooksFromDB() {
        // Each source passes the next one to addBooks, so the order is database, shelf, then
        // store. Each is asked only after the one before has answered.
        addDisposable(Single.fromCallable(() -> BookDbHelper.getInstance().getCollBooks())
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(list -> addBooks(list, this::getBooksFromCollect), this::onError));
    }

    /**
     * The shelf on the server is the logged-in user's only.
     */
    @Override
    public void getBooksFromCollect() {
        if (!UserSession.isLoggedIn()) {
            getBooksFromMain();
            return;
        }
        addDisposable(RemoteRepository.getInstance().getCollectBooks()
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(list -> addBooks(list, this::getBooksFromMain), this::onError));
    }

    @Override
    public void getBooksFromMain() {
        addDisposable(RemoteRepository.getInstance().getStoreTabs()
                .map(tabs -> {
                    List<CollBookBean> list = new ArrayList<>();
                    for (StoreTabBean tab : tabs) {
                        if (tab.getTop() != null && tab.getTop().getItems() != null) {
                            for (StoreTabItemBean item : tab.getTop().getItems()) {
                                if (item.getBook() != null) {
                                    list.add(item.getBook().getCollBookBean());
                                }
                            }
                        }
                    }
                    return list;
                })
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(list -> addBooks(list, this::finish), this::onError));
    }

    /**
     * Adds the books not yet on the card; the next source is asked only while places are left.
     */
    public final void addBooks(List<CollBookBean> list, Runnable next) {
        for (CollBookBean collBook : list) {
            // Stops once four books are held; the rest of the list is not looked at.
            if (books.size() >= MAX_BOOKS) {
                break;
            }
            boolean known = false;
            for (CollBookBean b : books) {
                // Books match by id, so the opening book found again in the database is not added
                // twice.
                known |= b.getBookId().equals(collBook.getBookId());
            }
            if (!known) {
                books.add(collBook);
            }
        }
        // Four books end the chain at once; fewer ask the next source. The store step's next
        // source is finish.
        if (books.size() >= MAX_BOOKS) {
            finish();
        } else {
            next.run();
        }
    }

    /**
     * A source that fails leaves the card with the books found so far.
     */
    public final void onError(Throwable throwable) {
        LogUtils.e(throwable);
        // An error goes straight to finish, not to the next source. A failing database read
        // therefore also skips the shelf and the store.
        finish();
    }

    /**
     * Gives the covers (null where no book is left), the number of books and the link.
     */
    public final void finish() {
        // There are always four slots. With two books, covers[2] and covers[3] stay null.
        String[] covers = new String[MAX_BOOKS];
        for (int i = 0; i < books.size(); i++) {
            covers[i] = books.get(i).getCover();
        }
        String link = books.isEmpty() ? "" : BOOK_LINK + books.get(0).getBookId();
        mView.finishRefresh(covers[0], covers[1], covers[2], covers[3], books.size(), link);
        mView.complete();
    }
}
