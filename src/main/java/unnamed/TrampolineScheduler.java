/*
 * Runs work on the calling thread instead of a pool. scheduleDirect runs a task at once, or sleeps
 * the caller for the delay first. Each worker keeps a priority queue ordered by execution time and
 * then by sequence number; the first enqueue on an idle worker drains the queue in a loop, while
 * nested or concurrent enqueues only add to it and bump wip, so a task scheduled from inside a
 * running task runs after it rather than recursively. Delayed worker tasks are wrapped in
 * ScheduledRunnable, which sleeps on the draining thread until its time.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.ObjectHelper;

public final class TrampolineScheduler
		extends Scheduler {

	/**
	 * Shared singleton; per-use state lives in the workers, so the scheduler itself holds none.
	 */
	public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

	public static TrampolineScheduler getInstance() {
		return INSTANCE;
	}

	@Override
	public Worker createWorker() {
		return new TrampolineScheduler.TrampolineWorker();
	}

	@Override
	public Disposable scheduleDirect(Runnable run) {
		run = RxJavaPlugins.onSchedule(run);
		run.run();
		// The task has already finished, so there is nothing left to cancel.
		return EmptyDisposable.INSTANCE;
	}

	@Override
	public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
		try {
			// Blocks the caller for the whole delay. If interrupted, the flag is restored, the
			// error is reported to RxJavaPlugins and the task never runs.
			unit.sleep(delay);
			run = RxJavaPlugins.onSchedule(run);
			run.run();
		} catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
			RxJavaPlugins.onError(ex);
		}
		return EmptyDisposable.INSTANCE;
	}

	public static final class TrampolineWorker
			extends Worker
			implements Disposable {

		/**
		 * Pending tasks ordered by TimedRunnable.compareTo: earliest execTime first, then lowest
		 * sequence number.
		 */
		public final PriorityBlockingQueue<TrampolineScheduler.TimedRunnable> queue;

		/**
		 * Counts enqueues the drain loop hasn't yet accounted for; nonzero means a drain is in
		 * progress.
		 */
		public final AtomicInteger wip;
		public volatile boolean disposed;

		/**
		 * Sequence source that breaks ties between equal execution times in insertion order.
		 */
		public final AtomicInteger counter;

		public TrampolineWorker() {
			this.queue = new PriorityBlockingQueue();
			this.wip = new AtomicInteger();
			this.counter = new AtomicInteger();
		}

		@Override
		public Disposable schedule(Runnable run) {
			// Immediate tasks are stamped with the current time, so they run ahead of delayed
			// tasks due later.
			return enqueue(run, now(TimeUnit.MILLISECONDS));
		}

		@Override
		public void dispose() {
			// Disposal only sets the flag; the drain loop clears the queue when it next checks,
			// and ScheduledRunnable checks before and after sleeping.
			this.disposed = true;
		}

		@Override
		public boolean isDisposed() {
			return this.disposed;
		}

		@Override
		public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
			long execTime = this.now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);

			// Queue position only orders tasks; ScheduledRunnable's sleep enforces the delay.
			return enqueue(new TrampolineScheduler.ScheduledRunnable(run, this, execTime), execTime);
		}

		public Disposable enqueue(Runnable run, long execTime) {
			if (this.disposed) {
				return EmptyDisposable.INSTANCE;
			} else {
				TrampolineScheduler.TimedRunnable request = new TrampolineScheduler.TimedRunnable(run, execTime, this.counter.incrementAndGet());
				this.queue.add(request);
				// A nonzero previous wip means another call is draining; the task is left for that
				// loop, and the returned Disposable can cancel it.
				if (this.wip.getAndIncrement() != 0) {
					return Disposables.fromRunnable(new TrampolineWorker.RemoveTask(request));
				} else {
					// the first caller drains the queue on the current thread
					int missed = 1;

					// Each pass runs one task; when the queue is empty, the enqueues counted so
					// far are subtracted from wip and the loop repeats if more arrived. Example:
					// wip goes 0 to 1 on entry, the first task enqueues two more making it 3, both
					// run, the next poll is empty and addAndGet(-1) gives 2, so the loop
					// continues, polls empty again, and addAndGet(-2) gives 0 and returns.
					do {
						if (this.disposed) {
							// A disposed worker drops every remaining task.
							this.queue.clear();

							return EmptyDisposable.INSTANCE;
						}
						TrampolineScheduler.TimedRunnable polled = this.queue.poll();
						if (polled == null) {
							missed = this.wip.addAndGet(-missed);
							if (missed != 0) {
								continue;
							}
							return EmptyDisposable.INSTANCE;
						}
						// Tasks marked by RemoveTask are skipped.
						if (!polled.disposed) {
							polled.runnable.run();
						}
					} while (true);
				}
			}
		}

		public final class RemoveTask
				implements Runnable {

			public final TrampolineScheduler.TimedRunnable timedRunnable;

			public RemoveTask(TrampolineScheduler.TimedRunnable timedRunnable) {
				this.timedRunnable = timedRunnable;
			}

			@Override
			public void run() {
				// The task is marked before removal, so a drain loop that has already polled it
				// still skips it.
				this.timedRunnable.disposed = true;
				TrampolineScheduler.TrampolineWorker.this.queue.remove(this.timedRunnable);
			}
		}
	}

	public static final class TimedRunnable
			implements Comparable<TrampolineScheduler.TimedRunnable> {

		public final Runnable runnable;

		public final long execTime;

		public final int count;
		public volatile boolean disposed;

		public TimedRunnable(Runnable runnable, Long execTime, int count) {
			this.runnable = runnable;
			this.execTime = execTime;
			this.count = count;
		}

		/**
		 * Orders by execTime, falling back to count so tasks due at the same millisecond run in
		 * enqueue order.
		 */
		@Override
		public int compareTo(TrampolineScheduler.TimedRunnable o) {
			int result = ObjectHelper.compare(this.execTime, o.execTime);
			if (result == 0) {

				return ObjectHelper.compare(this.count, o.count);
			}
			return result;
		}
	}

	public static final class ScheduledRunnable
			implements Runnable {
		public final Runnable runnable;
		public final TrampolineWorker worker;
		public final long execTime;

		public ScheduledRunnable(Runnable runnable, TrampolineWorker worker, long execTime) {
			this.runnable = runnable;
			this.worker = worker;
			this.execTime = execTime;
		}

		@Override
		public void run() {
			// Returns without running if the worker is disposed; the check repeats after the sleep
			// because disposal can happen during it.
			if (this.worker.disposed) {
				return;
			}

			long timeSlot = worker.now(TimeUnit.MILLISECONDS);
			if (this.execTime > timeSlot) {
				try {
					// Sleeps on the draining thread, holding up every task queued behind this one.
					Thread.sleep(this.execTime - timeSlot);
				} catch (InterruptedException ex) {
					Thread.currentThread().interrupt();
					RxJavaPlugins.onError(ex);
					return;
				}
			}

			if (!this.worker.disposed) {
				this.runnable.run();
			}
		}
	}
}
