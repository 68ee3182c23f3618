/*
 * RxJava Scheduler backed by a single executor built by SchedulerPoolFactory from a thread factory
 * and held in executorRef. Workers from createWorker share that executor, but each tracks its own
 * tasks in a CompositeDisposable, so disposing one worker cancels only its tasks. scheduleDirect
 * and schedulePeriodicallyDirect submit straight to the executor without such tracking. Each path
 * passes the runnable through RxJavaPlugins.onSchedule and turns a RejectedExecutionException into
 * an RxJavaPlugins error plus an empty disposable.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.internal.schedulers.ScheduledDirectPeriodicTask;

public final class SingleScheduler extends Scheduler  {
    public static final ScheduledExecutorService shutdownPool = Executors.newScheduledThreadPool(0);

    static {
        shutdownPool.shutdown();
    }
    /**
     * Set once in the constructor and only read afterwards.
     */
    public final AtomicReference<ScheduledExecutorService> executorRef = new AtomicReference<ScheduledExecutorService>();

    public static final class SingleWorker extends Worker {
        public final ScheduledExecutorService executor;

        public final CompositeDisposable tasks;

        /**
         * Volatile so schedule on any thread sees a dispose made on another.
         */
        public volatile boolean disposed;

        public SingleWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new CompositeDisposable();
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // A disposed worker accepts no work and hands back a disposable that does nothing.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            run = RxJavaPlugins.onSchedule(run);

            ScheduledRunnable pw = new ScheduledRunnable(run, tasks);
            // Registered before submission so disposing the worker also cancels a task that is
            // still queued.
            tasks.add(pw);

            try {
                Future<?> f;
                // A zero or negative delay means run as soon as possible, without a timed
                // schedule.
                if (delay <= 0L) {
                    f = executor.submit((Callable<Object>)pw);
                } else {
                    f = executor.schedule((Callable<Object>)pw, delay, unit);
                }
                pw.setFuture(f);
                return pw;
            } catch (RejectedExecutionException ex) {
                // On rejection the worker disposes itself, cancelling its pending tasks, so every
                // later schedule call returns EmptyDisposable.
                dispose();
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }

        @Override
        public void dispose() {
            // Idempotent: only the first call disposes the tasks.
            if (!disposed) {
                disposed = true;
                tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }


    public static final RxThreadFactory singleThreadFactory;

    static {
        // Reads rx2.single-priority, defaulting to normal priority, and clamps it into 1..10; for
        // example 20 becomes 10 and 0 becomes 1. The factory's threads are daemon threads.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY)));
        singleThreadFactory = new RxThreadFactory("RxSingleScheduler", priority, true);
    }

    public static ScheduledExecutorService createExecutor(ThreadFactory factory) {
       return SchedulerPoolFactory.create(factory);
    }

    public SingleScheduler() {
        this(singleThreadFactory);
    }

    public SingleScheduler(ThreadFactory threadFactory) {
        executorRef.lazySet(createExecutor(threadFactory));
    }

    @Override
    public Worker createWorker() {
        // Every worker gets the same executor, so work from all workers shares its thread.
        return new SingleWorker(executorRef.get());
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        // Not added to any composite; only the returned task can cancel it.
        ScheduledDirectTask task = new ScheduledDirectTask(RxJavaPlugins.onSchedule(run));
        try {
            Future<?> f;
            if (delay <= 0L) {
                f = executorRef.get().submit(task);
            } else {
                f = executorRef.get().schedule(task, delay, unit);
            }
            task.setFuture(f);
            return task;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        run = RxJavaPlugins.onSchedule(run);
        // ScheduledExecutorService.scheduleAtFixedRate rejects a non-positive period, so this case
        // hands the run and executor to PeriodicDirectTask, which is submitted once after
        // initialDelay.
        if (period <= 0L) {
            ScheduledExecutorService exec = executorRef.get();
            PeriodicDirectTask periodicTask = new PeriodicDirectTask(run, exec);
            Future<?> f;
            try {
                if (initialDelay <= 0L) {
                    f = exec.submit(periodicTask);
                } else {
                    f = exec.schedule(periodicTask, initialDelay, unit);
                }
                periodicTask.setFuture(f);
                return periodicTask;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }

        ScheduledDirectPeriodicTask periodicTask = new ScheduledDirectPeriodicTask(run);
        try {
            // Fixed rate: with initialDelay 0 and period 100 ms, runs start near 0, 100, 200 ms
            // and so on.
            Future<?> f = executorRef.get().scheduleAtFixedRate(
                    periodicTask, initialDelay, period, unit);
            periodicTask.setFuture(f);
            return periodicTask;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }
}
