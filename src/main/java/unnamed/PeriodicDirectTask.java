/*
 * Repeats a Runnable back to back on an ExecutorService. Each call runs the task and, unless
 * disposed, submits this object again, storing the new Future so dispose can cancel the pending
 * run. A throw from the task goes to RxJavaPlugins and ends the repetition.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Runs a task again on its executor as soon as each run ends, until disposed.
 */
public final class PeriodicDirectTask implements Callable<Void>, Disposable {
    public final Runnable task;
    public final ExecutorService executor;
    public volatile Future<?> future;
    public volatile boolean disposed;

    public PeriodicDirectTask(Runnable task, ExecutorService executor) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public Void call() {
        try {
            task.run();
            if (!disposed) {
                setFuture(executor.submit(this));
            }
        } catch (Throwable ex) {
            RxJavaPlugins.onError(ex);
        }
        return null;
    }

    public void setFuture(Future<?> f) {
        future = f;
        // Covers a dispose that lands between submit and this store: dispose only saw the old
        // future, so the new one is cancelled here.
        if (disposed) {
            f.cancel(false);
        }
    }

    @Override
    public void dispose() {
        disposed = true;
        Future<?> f = future;
        if (f != null) {
            f.cancel(false);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
