/*
 * TakeUntilObserver serves as downstream's Disposable, as the source's observer, and as the holder
 * of an inner OtherObserver for the other source. subscribeActual hands it downstream first, then
 * subscribes the other source before the main one, so the other source can end the sequence before
 * the source emits anything. Both sides reach downstream through HalfSerializer, which uses the
 * AtomicInteger base and the shared AtomicThrowable so only one terminal event is delivered even
 * if both sides end at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.HalfSerializer;

/**
 * Mirrors the source until the other source emits an item or completes.
 */
public final class ObservableTakeUntil<T, U> extends AbstractObservableWithUpstream<T, T> {

	public final ObservableSource<? extends U> other;

	public ObservableTakeUntil(ObservableSource<T> source, ObservableSource<? extends U> other) {
		super(source);
		this.other = other;
	}

	@Override
	public void subscribeActual(Observer<? super T> observer) {
		TakeUntilObserver<T, U> parent = new TakeUntilObserver(observer);
		observer.onSubscribe(parent);
		other.subscribe(parent.otherObserver);
		source.subscribe(parent);
	}

	public static final class TakeUntilObserver<T, U>
			extends AtomicInteger
			implements Observer<T>, Disposable {

		public final Observer<? super T> downstream;

		public final AtomicThrowable errors;

		/**
		 * Holds the source's upstream Disposable; OtherObserver keeps its own in its
		 * AtomicReference base.
		 */
		public final AtomicReference<Disposable> mainDisposable;

		public final TakeUntilObserver<T, U>.OtherObserver otherObserver;

		public TakeUntilObserver(Observer<? super T> downstream) {
			this.downstream = downstream;
			this.mainDisposable = new AtomicReference();
			this.otherObserver = new OtherObserver();
			this.errors = new AtomicThrowable();
		}

		/**
		 * Called when the other source fails: the main source is cancelled, then the error goes
		 * downstream.
		 */
		public void errorMain(Throwable e) {
			DisposableHelper.dispose(this.mainDisposable);
			HalfSerializer.onError(downstream, e, this, errors);
		}

		@Override
		public void dispose() {
			DisposableHelper.dispose(this.mainDisposable);
			DisposableHelper.dispose(this.otherObserver);
		}

		@Override
		public boolean isDisposed() {
			// Only the main upstream reference is checked; dispose sets both.
			return DisposableHelper.isDisposed(this.mainDisposable.get());
		}

		@Override
		public void onComplete() {
			// When the source ends on its own, the other source is cancelled so it can't signal
			// afterwards.
			DisposableHelper.dispose(this.otherObserver);
			HalfSerializer.onComplete(this.downstream, this, this.errors);
		}

		@Override
		public void onError(Throwable t) {
			DisposableHelper.dispose(this.otherObserver);
			HalfSerializer.onError(this.downstream, t, this, this.errors);
		}

		@Override
		public void onNext(T t) {
			// Items pass through HalfSerializer so they never overlap a terminal event sent from
			// the other source's thread.
			HalfSerializer.onNext(this.downstream, t, this, this.errors);
		}

		@Override
		public void onSubscribe(Disposable d) {
			DisposableHelper.set(this.mainDisposable, d);
		}

		/**
		 * Called when the other source emits or completes: the main source is cancelled, then
		 * downstream completes.
		 */
		public void completeMain() {
			DisposableHelper.dispose(this.mainDisposable);
			HalfSerializer.onComplete(this.downstream, this, this.errors);
		}

		public final class OtherObserver
				extends AtomicReference<Disposable>
				implements Observer<U> {

			@Override
			public void onComplete() {
				TakeUntilObserver.this.completeMain();
			}

			@Override
			public void onError(Throwable t) {
				TakeUntilObserver.this.errorMain(t);
			}

			@Override
			public void onNext(U t) {
				// One item is enough, so its own upstream is disposed; onComplete and onError skip
				// this because the other source has already terminated.
				DisposableHelper.dispose(this);
				TakeUntilObserver.this.completeMain();
			}

			@Override
			public void onSubscribe(Disposable d) {
				DisposableHelper.set(this, d);
			}
		}
	}
}
