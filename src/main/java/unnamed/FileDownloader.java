/*
 * Downloads one URL into the app's external Downloads folder through the system DownloadManager
 * and hands the saved path to a listener. The constructor stores the context, URL and listener and
 * takes the file name from BatteryUtils.getAppName, so that name is both the notification title
 * and the saved file's name. start() builds and enqueues the request, records its id and path,
 * then registers downloadReceiver for completion broadcasts. The receiver looks that id up and
 * unregisters itself once the download has ended or its row is gone.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.landalia.reader.shg.App;

import java.io.File;

/**
 * 文件下载器
 */
public class FileDownloader {

    // 下载管理器
    public DownloadManager downloadManager;

    // 下载ID
    public long downloadId;

    // 要保存的文件名
    public String fileName;

    // 当前的上下文
    public Context context;

    // 下载的地址
    public String url;

    // 下载监听
    public DownloadListener listener;


    public FileDownloader(Context context, String url, DownloadListener listener) {
        this.context = context;
        this.url = url;
        // The saved name comes from the app name, not from the URL, so it is the same whatever is
        // being downloaded.
        this.fileName = BatteryUtils.getAppName(App.getAppContext());
        this.listener = listener;
    }

    /**
     * 开启下载
     */
    public void start(){
        // 创建下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        // 设置在漫游下的可用性
        request.setAllowedOverRoaming(false);

        // 设置显示在通知栏显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        // 设置显示的标题
        request.setTitle(fileName);

        // 设置内容
        request.setDescription("文件正在下载中...");

        // 设置是否显示在下载ui中
        request.setVisibleInDownloadsUi(true);

        // 设置保存地址
        File destinationFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        request.setDestinationUri(Uri.fromFile(destinationFile));
        // The path is recorded before enqueueing because the receiver passes exactly this string
        // to onDownloadComplete.
        filePath = destinationFile.getAbsolutePath();

        // The manager is looked up once and kept, so a second start() on the same instance reuses
        // it and overwrites downloadId with the new enqueue.
        if(downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        if(downloadManager != null) {
            // 开始下载
            downloadId = downloadManager.enqueue(request);
        }
        // 注册广播监听下载结果
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    // 文件保存路径
    public String filePath;

    // 下载结果监听
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            DownloadManager.Query query = new DownloadManager.Query();
            // The intent's own extras are not read; filtering by the stored downloadId means only
            // this download's row decides what happens.
            query.setFilterById(downloadId);

            Cursor c = downloadManager.query(query);
            if(c.moveToFirst()){
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                // Success and failure unregister the receiver (as a gone row does); any other
                // status keeps it registered for a later broadcast. The cursor is closed on every path.
                switch (c.getInt(columnIndex)){
                    // Only a successful download reaches the listener, with the path computed in
                    // start().
                    case DownloadManager.STATUS_SUCCESSFUL: //执行成功
                        if(listener != null) {
                            listener.onDownloadComplete(filePath);
                        }
                        c.close();
                        // 取消广播注册
                        context.unregisterReceiver(downloadReceiver);
                        break;

                    // A failed download is not reported to the listener; the receiver is only
                    // removed.
                    case DownloadManager.STATUS_FAILED: // 执行失败
                        c.close();
                        // 取消广播注册
                        context.unregisterReceiver(downloadReceiver);
                        break;

                    default:
                        c.close();
                        break;
                }
            } else {
                // The row is gone (the download was cancelled), so no later broadcast is for it.
                c.close();
                context.unregisterReceiver(downloadReceiver);
            }

        }
    };

}
