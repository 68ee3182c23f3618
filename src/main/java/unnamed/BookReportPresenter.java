/*
 * Gives the report screen its form and sends the filled report. build turns a title, a tip and the
 * items to tick into each of the two fixed forms, a complaint and a chapter correction, which
 * reach the view at once with no request. sendReport wraps one report in a single-item list for
 * memberReport. It then shows the server's message and completes, or logs the error and shows it.
 */
package unnamed;

import com.landalia.reader.shg.model.bean.BookReportBean;
import com.landalia.reader.shg.model.bean.ReportItemBean;
import com.landalia.reader.shg.model.remote.BookApi;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.BookReportContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The report screen's presenter: the items a reader can tick for a chapter error or a complaint,
 * and sending the report to the server.
 */
public class BookReportPresenter extends RxPresenter<BookReportContract.View>
        implements BookReportContract.Presenter {

    @Override
    public void getComplaintReportData() {
        mView.onDataObtained(build("投诉举报", "请在下方选择您要举报的原因，我们会尽快处理",
                "色情低俗", "政治敏感", "血腥暴力", "抄袭侵权", "广告引流", "其他"));
    }

    @Override
    public void getChapterErrorData() {
        mView.onDataObtained(build("章节纠错", "请在下方选择本章的问题，我们会尽快修正",
                "章节内容错误", "章节顺序错乱", "章节内容缺失", "章节重复", "错别字多", "其他"));
    }

    /**
     * Each item string becomes one ReportItemBean, in the given order; with no items the list is
     * empty.
     */
    public final BookReportBean build(String title, String tip, String... items) {
        BookReportBean bean = new BookReportBean();
        bean.setTitle(title);
        bean.setTip(tip);
        List<ReportItemBean> list = new ArrayList<>();
        for (String item : items) {
            list.add(new ReportItemBean(item));
        }
        bean.setReportItemBeans(list);
        return bean;
    }

    /**
     * One report of the book: key is the report's title, content the ticked items ("a,c").
     */
    public void sendReport(String bookId, String key, String content, String remarks) {
        BookApi.UserReport report = new BookApi.UserReport();
        // Long.valueOf throws NumberFormatException for a bookId that is not a number, before any
        // request is made.
        report.setBookId(Long.valueOf(bookId));
        report.setKey(key);
        report.setContent(content);
        report.setRemarks(remarks);
        addDisposable(RemoteRepository.getInstance()
                .memberReport(Collections.singletonList(report))
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(message -> {
                    ToastUtil.show(message);
                    mView.complete();
                }, throwable -> {
                    LogUtils.e(throwable);
                    mView.showError();
                }));
    }
}
