/*
 * Loads a list of report items for one book, lets the reader tick them in a two-column grid, and
 * sends the ticked items together with an optional remark. The type read in initData picks which
 * list processLogic asks the presenter for. onDataObtained fills the title, tip and grid, and
 * keeps the title, which the send passes back along with the book id. The commit button stays off
 * while a send is pending: showError turns it back on, and complete closes the screen.
 */
package com.landalia.reader.shg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.BookReportBean;
import com.landalia.reader.shg.presenter.contract.BookReportContract;
import com.landalia.reader.shg.ui.adapter.BookReportAdapter;
import com.landalia.reader.shg.ui.base.BaseMVPActivity;

import unnamed.BookReportPresenter;
import unnamed.ToastUtil;

/**
 * Reporting a book: type 1 a chapter error, 2 a complaint. The reader ticks items, may add
 * a remark, and sends them.
 */
public class BookReportActivity extends BaseMVPActivity<BookReportPresenter> implements BookReportContract.View {
    /**
     * Intent extra keys. startActivity writes them and initData reads them back, so both sides
     * must use these constants.
     */
    public static final String EXTRA_BOOK_ID = "extra_book_id";
    public static final String EXTRA_TYPE = "extra_type";

    public TextView mTvTip;
    public RecyclerView mRvReport;
    public EditText mEtRemark;
    public TextView mTvCommit;

    public BookReportAdapter mAdapter;
    public String mBookId;
    public int mType;
    public String mTitle;

    public static void startActivity(Context context, String bookId, int type) {
        Intent intent = new Intent(context, BookReportActivity.class);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_book_report;
    }

    @Override
    public BookReportPresenter bindPresenter() {
        return new BookReportPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBookId = getIntent().getStringExtra(EXTRA_BOOK_ID);
        // Defaults to 1, so a missing extra, or any value other than 2, gets the chapter error
        // list in processLogic.
        mType = getIntent().getIntExtra(EXTRA_TYPE, 1);
    }

    @Override
    public void initWidget() {
        // The base call finds mTvTitle in the title bar, which onDataObtained writes to later.
        super.initWidget();
        mTvTip = findViewById(R.id.tv_tip);
        mRvReport = findViewById(R.id.rv_report);
        mEtRemark = findViewById(R.id.et_remark);
        mTvCommit = findViewById(R.id.tv_commit);
        mAdapter = new BookReportAdapter();
        mRvReport.setLayoutManager(new GridLayoutManager(this, 2));
        mRvReport.setAdapter(mAdapter);
    }

    @Override
    public void initClick() {
        super.initClick();
        mTvCommit.setOnClickListener(v -> {
            // TextUtils.isEmpty is true for both null and an empty string, so in either case the
            // toast shows and nothing is sent.
            String content = mAdapter.getSelectedData();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show("请选择举报内容");
                return;
            }
            // Turned off so a second tap cannot send the same report again. Only showError turns
            // it back on; on success complete closes the screen.
            mTvCommit.setEnabled(false);
            // mTitle is whatever onDataObtained last stored, and the remark may be an empty
            // string.
            mPresenter.sendReport(mBookId, mTitle, content, mEtRemark.getText().toString());
        });
    }

    @Override
    public void processLogic() {
        // Only 2 asks for the complaint items; every other type asks for the chapter error items.
        if (mType == 2) {
            mPresenter.getComplaintReportData();
        } else {
            mPresenter.getChapterErrorData();
        }
    }

    @Override
    public void onDataObtained(BookReportBean bookReportBean) {
        // Kept for the commit click, which sends it with the report.
        mTitle = bookReportBean.getTitle();
        mTvTitle.setText(mTitle);
        mTvTip.setText(bookReportBean.getTip());
        mAdapter.refreshItems(bookReportBean.getReportItemBeans());
    }

    @Override
    public void showError() {
        ToastUtil.show("提交失败，请稍后再试");
        // Turns the button back on so the reader can send the same selection again.
        mTvCommit.setEnabled(true);
    }

    /**
     * The report reached the server: the screen closes.
     */
    @Override
    public void complete() {
        finish();
    }
}
