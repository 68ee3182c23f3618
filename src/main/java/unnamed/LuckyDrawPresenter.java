/*
 * Loads the data of the lucky-draw screen and hands each result to the view in mView. The three
 * lottery requests and the recommendation request go to RemoteRepository, run through
 * SchedulerTransformer and register their subscriptions with addDisposable. The read record is
 * read straight from BookDbHelper. The lottery callbacks pass none of the response on, so the view
 * learns only that a call succeeded. A failed request ends in onError.
 */
package unnamed;

import com.landalia.reader.shg.model.bean.BookCollectRecordBean;
import com.landalia.reader.shg.model.bean.BookRecordBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.packages.HomePackage;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.LuckyDrawContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The lucky draw's loads: the lottery calls of the server, the last read book of the shelf and a
 * list of recommended books from the home feed.
 */
public class LuckyDrawPresenter extends RxPresenter<LuckyDrawContract.View> implements LuckyDrawContract.Presenter {

    @Override
    public void getLotteryConfig() {
        addDisposable(RemoteRepository.getInstance().lotteryConfig()
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(list -> {
                    // The view may be null by the time the response arrives; the result is then
                    // dropped.
                    if (mView != null) {
                        mView.onLotteryConfig();
                    }
                }, this::onError));
    }

    @Override
    public void getLotteryRemain(long lottery_id) {
        addDisposable(RemoteRepository.getInstance().lotteryRemain(lottery_id)
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(pkg -> {
                    if (mView != null) {
                        mView.onLotteryRemain();
                    }
                }, this::onError));
    }

    @Override
    public void getLotteryResult(long lottery_id, boolean base_time, long roll_type) {
        addDisposable(RemoteRepository.getInstance().lotteryResult(lottery_id, base_time, roll_type)
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(bean -> {
                    if (mView != null) {
                        mView.onLotteryResult();
                    }
                }, this::onError));
    }

    @Override
    public void loadRecommendBookList() {
        // A stored sex other than "female", null included, asks for the male feed.
        String sex = PreferenceManager.getInstance().getString("sex");
        addDisposable(RemoteRepository.getInstance().getHomeMultipleItems("female".equals(sex) ? "female" : "male")
                .map(pak -> {
                    List<HomeListItem> list = new ArrayList<>();
                    if (pak.getData() != null && pak.getData().getItems() != null) {
                        // The break stops at the first item that has books, so only that section's
                        // books become rows.
                        for (HomePackage.Item item : pak.getData().getItems()) {
                            if (item.getBooks() != null && item.getBooks().size() > 0) {
                                list.addAll(HomeDataAssembler.toBookItems(HomeDataAssembler.limitList(item.getBooks(), 6), 4, item, item.getTitle()));
                                break;
                            }
                        }
                    }
                    // Empty when the package has no data, no items or no item with books.
                    return list;
                })
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(list -> {
                    // An empty list reaches no callback, so the view keeps what it already shows.
                    if (mView != null && list.size() > 0) {
                        mView.onRecommendBookList(list);
                    }
                }, this::onError));
    }

    /**
     * The shelf book read last, with the chapter its record points at.
     */
    @Override
    public void loadReadRecord() {
        List<CollBookBean> books = BookDbHelper.getInstance().getCollBooks();
        // With an empty shelf or no view, nothing is delivered and no record is read.
        if (books.isEmpty() || mView == null) {
            return;
        }
        // The first entry of the shelf list is the book reported.
        CollBookBean book = books.get(0);
        BookRecordBean record = BookDbHelper.getInstance().getBookRecord(book.getBookId());
        BookCollectRecordBean bean = new BookCollectRecordBean();
        bean.setCollBookBean(book);
        // The stored chapter counts from 0 and the label from 1: a record at chapter 4 shows 第5章,
        // and a book with no record shows 第1章.
        bean.setReadChapter("第" + ((record == null ? 0 : record.getChapter()) + 1) + "章");
        mView.onReadRecord(bean);
    }

    /**
     * Error handler of every request here: it logs the throwable, then asks the view, if it is
     * still attached, to show its error state.
     */
    public void onError(Throwable throwable) {
        LogUtils.logError(throwable);
        if (mView != null) {
            mView.showError();
        }
    }
}
