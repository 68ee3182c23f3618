/*
 * Setters return the Downloader so calls can be chained; the other methods start, stop and pause
 * it, feed it progress, and report flags, running state and elapsed time.
 */
package unnamed;

import android.content.Context;

public interface Downloader {
    Downloader setContext(Context context);

    Downloader setCompleteListener(AdCallback listener);

    Downloader setErrorListener(EventCallback listener);

    Downloader setProgressListener(EventData listener);

    Downloader setStateListener(int state, AdRequest listener);

    boolean hasFlag(int flag);

    boolean isRunning();

    void setProgress(long elapsedTime, int speed);

    void setPaused(boolean paused);

    void start();

    void stop();

    long getElapsedTime();
}
