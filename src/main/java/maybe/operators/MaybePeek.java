/*
 * Runs user callbacks around each signal of a Maybe and passes the signals on. PeekObserver sits
 * between source and downstream. The subscribe callback runs before downstream is subscribed, and
 * the success, complete and error callbacks run before their matching downstream signal.
 * onAfterTerminate runs after a terminal signal, and onDispose runs before the upstream is
 * disposed. A callback failure becomes an error for downstream while one can still be sent,
 * combined with the original error where there is one; once downstream has been signalled, it goes
 * to RxJavaPlugins.onError.
 */
package maybe.operators;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

/**
 * Calls callbacks when various signals pass by.
 *
 * @param <T> the value type of the sequence
 */
public final class MaybePeek<T> extends MaybeUpstream<T, T> {

	/**
	 * PeekObserver reads each callback through parent, so one MaybePeek serves every subscription,
	 * each with its own PeekObserver.
	 */
	final Consumer<? super Disposable> onSubscribe;

	final Consumer<? super T> onSuccessCallback;

	final Consumer<? super Throwable> onErrorCallback;

	final Action onCompleteCallback;

	final Action onAfterTerminate;

	final Action onDisposeCallback;

	public MaybePeek(MaybeSource<T> source,
					 Consumer<? super Disposable> onSubscribe,
					 Consumer<? super T> onSuccessCallback,
					 Consumer<? super Throwable> onErrorCallback,
					 Action onCompleteCallback,
					 Action onAfterTerminate,
					 Action onDispose) {
		super(source);
		this.onSubscribe = onSubscribe;
		this.onSuccessCallback = onSuccessCallback;
		this.onErrorCallback = onErrorCallback;
		this.onCompleteCallback = onCompleteCallback;
		this.onAfterTerminate = onAfterTerminate;
		this.onDisposeCallback = onDispose;
	}

	@Override
	protected void subscribeActual(MaybeObserver<? super T> observer) {
		source.subscribe(new PeekObserver<>(observer, this));
	}

	/**
	 * Setting upstream to DISPOSED marks termination. Later success and completion are dropped,
	 * and later errors go to RxJavaPlugins.onError.
	 */
	static final class PeekObserver<T> implements MaybeObserver<T>, Disposable {

		final MaybeObserver<? super T> downstream;

		final MaybePeek<T> parent;

		Disposable upstream;

		PeekObserver(MaybeObserver<? super T> actual, MaybePeek<T> parent) {
			this.downstream = actual;
			this.parent = parent;
		}

		@Override
		public void onSubscribe(Disposable d) {
			if (DisposableHelper.validate(this.upstream, d)) {
				try {
					// If this callback throws, the upstream is disposed and downstream is given an
					// empty Disposable followed by the error. Downstream therefore still sees
					// onSubscribe before onError.
					parent.onSubscribe.accept(d);
				} catch (Throwable e) {
					io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
					d.dispose();
					this.upstream = DisposableHelper.DISPOSED;
					EmptyDisposable.error(e, downstream);
					return;
				}
				this.upstream = d;
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onSuccess(T value) {
			if (upstream == DisposableHelper.DISPOSED) {
				return;
			}

			try {
				// A failing success callback turns the value into an error. signalError runs the
				// error callback with that failure, and downstream gets onError instead of
				// onSuccess.
				parent.onSuccessCallback.accept(value);
			} catch (Throwable e) {
				io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
				signalError(e);
				return;
			}

			// Marking DISPOSED before signalling downstream means any signal arriving during or
			// after onSuccess is dropped or rerouted.
			upstream = DisposableHelper.DISPOSED;
			downstream.onSuccess(value);
			runAfterTerminate();
		}

		@Override
		public void onError(Throwable e) {
			if (upstream == DisposableHelper.DISPOSED) {
				io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
				return;
			}

			signalError(e);
		}

		@Override
		public void onComplete() {
			if (upstream == DisposableHelper.DISPOSED) {
				return;
			}

			try {
				// A failing complete callback becomes an error in the same way as a failing
				// success callback.
				parent.onCompleteCallback.run();
			} catch (Throwable e) {
				io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
				signalError(e);
				return;
			}

			upstream = DisposableHelper.DISPOSED;

			downstream.onComplete();

			runAfterTerminate();
		}

		void signalError(Throwable e) {
			Throwable ex = e;
			try {
				// If the error callback also throws, downstream receives a CompositeException
				// holding the original error first and the callback's failure second.
				parent.onErrorCallback.accept(ex);
			} catch (Throwable ex0) {
				io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(ex0);
				ex = new CompositeException(e, ex0);
			}
			upstream = DisposableHelper.DISPOSED;

			downstream.onError(ex);

			runAfterTerminate();
		}

		/**
		 * Runs after downstream has been signalled, so a failure here cannot reach downstream and
		 * goes to RxJavaPlugins.onError instead.
		 */
		void runAfterTerminate() {
			try {
				parent.onAfterTerminate.run();
			} catch (Throwable e) {
				io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
				io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
			}
		}

		@Override
		public void dispose() {
			try {
				// A failing dispose callback goes to RxJavaPlugins, and the upstream is still
				// disposed afterwards.
				parent.onDisposeCallback.run();
			} catch (Throwable e) {
				io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
				io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
			}

			// After termination, upstream is already DISPOSED, whose dispose does nothing.
			upstream.dispose();
			upstream = DisposableHelper.DISPOSED;
		}

		@Override
		public boolean isDisposed() {
			return upstream.isDisposed();
		}
	}
}
