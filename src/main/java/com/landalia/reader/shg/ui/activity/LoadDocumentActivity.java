/*
 * Shows a document bundled in the app's assets inside a TbsReaderView. The asset name arrives as
 * the FILE_NAME intent extra, which startLoadDocumentActivity sets and initData reads. initWidget
 * builds the reader view and places it in the bound frame, and openFile uses that view.
 * processLogic opens the file at once if the App already reports the X5 view as ready; otherwise
 * it starts X5 initialisation and opens the file from the callback. openFile first copies the
 * asset to a local file, then passes that path and the file's extension to the reader.
 */
package com.landalia.reader.shg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.base.BaseActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.FileUtils;
import unnamed.LogUtils;

public class LoadDocumentActivity extends BaseActivity
        implements TbsReaderView.ReaderCallback {


    /**
     * Created in initWidget, so openFile and onDestroy depend on initWidget having run first.
     */
    public TbsReaderView mTbsReaderView;

    @BindView(R.id.tbsView)
    public FrameLayout mTbsView;

    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;

    /**
     * Used both as the asset name to open and as the name passed to FileUtils.getFile for the
     * local copy.
     */
    public String mFileName;
    public final static String FILE_NAME = "FileName";
    public final static String FILE_USER_AGREEMENT = "用户协议.doc";
    public final static String FILE_PRIVACY_POLICY = "隐私政策.doc";

    @Override
    public int getContentId() {
        return R.layout.activity_load_document;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFileName = getIntent().getStringExtra(FILE_NAME);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The activity passes itself as the ReaderCallback; onCallBackAction ignores every action.
        mTbsReaderView = new TbsReaderView(this, this);
        mTbsView.addView(mTbsReaderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onCallBackAction(Integer i, Object o, Object o1) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTbsReaderView.onStop();
    }

    @Override
    public void processLogic() {
        super.processLogic();

        // With no file name there is nothing to copy, so no reader is opened and no X5
        // initialisation is started.
        if(TextUtils.isEmpty(mFileName)) {
            return;
        }

        if(((App)App.getAppContext()).isX5ViewInited()) {
            openFile();
        } else {
            // The X5 core is not ready yet: initialise it again and open the file once the view is ready
            LogUtils.log("x5 首次初始化失败");
            // The progress bar stays visible until onViewInitFinished hides it.
            mProgressBar.setVisibility(View.VISIBLE);
            QbSdk.initX5Environment(App.getAppContext(), new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                    LogUtils.log("x5 core inited again");
                }

                @Override
                public void onViewInitFinished(boolean b) {
                    LogUtils.log("x5 view init again:" + b);
                    ((App)App.getAppContext()).setX5ViewInited(true);
                    mProgressBar.setVisibility(View.GONE);
                    openFile();
                }
            });

        }
    }

    /**
     * Returns the text after the last dot, or "" for an empty path or a path with no dot. For
     * example, "/x/report.doc" gives "doc", "a.tar.gz" gives "gz", and "file." gives "".
     */
    private String getFileType(String path) {

        String fileType = "";
        if (TextUtils.isEmpty(path)) {

            Log.d("print", "paramString---->null");

            return fileType;
        }

        Log.d("print", "paramString:" + path);

        int i = path.lastIndexOf('.');

        if (i <= -1) {

            Log.d("print", "i <= -1");

            return fileType;
        }

        fileType = path.substring(i + 1);

        Log.d("print", "paramString.substring(i + 1)------>" + fileType);

        return fileType;
    }


    // Copies the document from the assets to a local file and shows it in the reader view
    private void openFile() {
        // The asset is copied over this file on every open, so a stale copy is replaced.
        File file = FileUtils.getFile(mFileName);

        try {
            InputStream is = getAssets().open(mFileName);
            writeToLocal(file.getAbsolutePath(), is);
        } catch (IOException e) {
            // A missing or partial file is not handed to the reader.
            e.printStackTrace();
            return;
        }


        Bundle localBundle = new Bundle();
        // The reader gets the local copy's path; assets have no file path of their own.
        localBundle.putString("filePath", file.toString());
        localBundle.putString("tempPath",Environment.getExternalStorageDirectory().getPath() + File.separator +
                App.getAppContext().getPackageName() + File.separator + "TbsReaderTemp");
        // preOpen is given the extension from getFileType. openFile is called only when preOpen
        // returns true, so an unsupported type shows nothing.
        if (mTbsReaderView.preOpen(getFileType(file.toString()), false)) {
            mTbsReaderView.openFile(localBundle);
        }
    }

    /**
     * Overwrites destination with the whole stream in 1024-byte chunks and closes both streams,
     * also on a read or write error.
     */
    private void writeToLocal(String destination, InputStream input)
            throws IOException {
        int index;
        byte[] bytes = new byte[1024];
        try (InputStream in = input; FileOutputStream downloadFile = new FileOutputStream(destination)) {
            // read returns the number of bytes it filled, and only that many are written. A
            // 2500-byte asset is written as 1024, 1024, then 452 bytes, so stale buffer bytes from
            // the previous chunk are never written.
            while ((index = in.read(bytes)) != -1) {
                downloadFile.write(bytes, 0, index);
                downloadFile.flush();
            }
        }
    }

    /**
     * Any Context can call this; filename must name a file in the app's assets.
     */
    public static void startLoadDocumentActivity(Context context, String filename) {
        Intent intent = new Intent(context, LoadDocumentActivity.class);
        intent.putExtra(FILE_NAME, filename);
        context.startActivity(intent);
    }

}
