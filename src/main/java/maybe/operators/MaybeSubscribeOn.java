/*
 * Moves the subscription to a Maybe source onto a Scheduler. subscribeActual gives downstream its
 * Disposable at once on the calling thread, then schedules SubscribeTask. That task subscribes the
 * source to the same observer on a scheduler thread, and signals then pass straight through.
 * Disposing cancels both the scheduled task and, once it is set, the source's Disposable.
 */
package maybe.operators;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeSubscribeOn<T> extends MaybeUpstream<T, T> {
	final Scheduler scheduler;

	public MaybeSubscribeOn(MaybeSource<T> source, Scheduler scheduler) {
		super(source);
		this.scheduler = scheduler;
	}

	@Override
	protected void subscribeActual(MaybeObserver<? super T> observer) {
		final SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer);
		// Downstream is subscribed before scheduling, so it can dispose before the source is ever
		// subscribed.
		observer.onSubscribe(parent);

		// If downstream already disposed, replace disposes the new task at once, cancelling the
		// scheduled subscription.
		parent.sequentialTask.replace(scheduler.scheduleDirect(new SubscribeTask<>(parent, source)));
	}

	static final class SubscribeTask<T> implements Runnable {

		final MaybeObserver<? super T> downstream;

		final MaybeSource<T> source;

		SubscribeTask(MaybeObserver<? super T> downstream, MaybeSource<T> source) {
			this.downstream = downstream;
			this.source = source;
		}

		@Override
		public void run() {
			source.subscribe(downstream);
		}
	}

	static final class SubscribeOnObserver<T> extends AtomicReference<Disposable>
		implements MaybeObserver<T>, Disposable {

		final MaybeObserver<? super T> downstream;

		final io.reactivex.rxjava3.internal.disposables.SequentialDisposable sequentialTask;

		SubscribeOnObserver(MaybeObserver<? super T> downstream) {
			this.downstream = downstream;
			this.sequentialTask = new io.reactivex.rxjava3.internal.disposables.SequentialDisposable();
		}

		@Override
		public void onSubscribe(Disposable d) {
			// Only stores the source's Disposable, because downstream was already subscribed in
			// subscribeActual.
			DisposableHelper.setOnce(this, d);
		}

		@Override
		public void onSuccess(T value) {
			downstream.onSuccess(value);
		}

		@Override
		public void onError(Throwable e) {
			downstream.onError(e);
		}

		@Override
		public void onComplete() {
			downstream.onComplete();
		}

		@Override
		public void dispose() {
			DisposableHelper.dispose(this);
			// Disposing only the upstream would leave a task that has not yet run free to
			// subscribe, so the task is disposed too.
			sequentialTask.dispose();
		}

		@Override
		public boolean isDisposed() {
			return DisposableHelper.isDisposed(get());
		}
	}
}
