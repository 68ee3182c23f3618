package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.landalia.reader.shg.model.bean.AppUpdateBean;
import com.landalia.reader.shg.ui.dialog.UpdateDialog;

import java.io.File;

/**
 * Offers the update the server reports: the update dialog, then the download of the new apk
 * (FileDownloader) and the system installer once it is saved.
 */
public class UpdateManager {

    public Activity activity;
    public UpdateDialog dialog;
    public FileDownloader downloader;

    public UpdateManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is shown when the server reports no update (updatable false) or the screen is
     * closing.
     */
    public void showUpdate(AppUpdateBean.DataBean data) {
        if (data == null || !data.isUpdatable() || activity.isFinishing()) {
            return;
        }
        // Confirming the dialog starts the download of data's url.
        dialog = new UpdateDialog(activity, data.getRemarks(), false, () -> download(data.getUrl()));
        dialog.show();
    }

    public void download(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // install receives the path of the saved apk.
        downloader = new FileDownloader(activity, url, this::install);
        downloader.start();
    }

    public void install(String filePath) {
        // The authority must be the FileProvider declared as package name + ".fileprovider", and
        // the file must lie under one of its paths. Otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Without the read grant, the installer cannot open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Closes the dialog and stops listening for a download that has not finished.
     */
    public void destroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (downloader != null) {
            try {
                activity.unregisterReceiver(downloader.downloadReceiver);
            } catch (IllegalArgumentException e) {
                // already unregistered when the download ended
            }
        }
    }
}
