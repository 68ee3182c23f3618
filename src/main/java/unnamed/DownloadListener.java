package unnamed;

/**
 * Told by FileDownloader where a finished download was saved.
 */
public interface DownloadListener {
    /**
     * Only success is reported; this interface has no callback for a failed download.
     */
    void onDownloadComplete(String filePath);
}
