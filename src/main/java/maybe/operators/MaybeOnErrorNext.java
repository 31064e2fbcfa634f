/*
 * Lets a Maybe recover from an error by switching to a second Maybe chosen from that error. The
 * main observer subscribes to the source and hands itself to downstream as the single Disposable
 * for the whole chain, keeping the current upstream in its own AtomicReference. Success and
 * completion pass straight through. On error it asks resumeFunction for a fallback source, clears
 * the reference, and subscribes an inner observer that stores the fallback's Disposable in that
 * same reference and forwards the fallback's signals.
 */
package maybe.operators;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class MaybeOnErrorNext<T> extends MaybeUpstream<T, T> {

	final Function<? super Throwable, ? extends MaybeSource<? extends T>> resumeFunction;

	public MaybeOnErrorNext(
		MaybeSource<T> source,
		Function<? super Throwable, ? extends MaybeSource<? extends T>> resumeFunction) {
		super(source);
		this.resumeFunction = resumeFunction;
	}

	@Override
	protected void subscribeActual(MaybeObserver<? super T> observer) {
		source.subscribe(new ResumeMainObserver<>(observer, resumeFunction));
	}

	/**
	 * Because this observer is the AtomicReference, dispose reaches whichever upstream is current:
	 * the first source or the fallback.
	 */
	static final class ResumeMainObserver<T> extends AtomicReference<Disposable>
		implements MaybeObserver<T>, Disposable {

		final MaybeObserver<? super T> downstream;

		final Function<? super Throwable, ? extends MaybeSource<? extends T>> resumeFunction;

		ResumeMainObserver(MaybeObserver<? super T> downstream,
						   Function<? super Throwable, ? extends MaybeSource<? extends T>> resumeFunction) {
			this.downstream = downstream;
			this.resumeFunction = resumeFunction;
		}

		@Override
		public void onSubscribe(Disposable d) {
			// setOnce rejects a second Disposable, so downstream sees onSubscribe at most once.
			if (DisposableHelper.setOnce(this, d)) {
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onSuccess(T value) {
			downstream.onSuccess(value);
		}

		@Override
		public void onError(Throwable e) {
			MaybeSource<? extends T> source;
			try {
				// A throwing function and a null result both end in the catch. There, throwIfFatal
				// rethrows fatal errors, and downstream otherwise gets a CompositeException of the
				// original error and the failure.
				source = Objects.requireNonNull(resumeFunction.apply(e),
					"The resumeFunction returned a null MaybeSource");
			} catch (Throwable ex) {
				io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(ex);
				downstream.onError(new CompositeException(e, ex));
				return;
			}
			// Clearing without disposing lets the inner setOnce succeed. If downstream already
			// disposed, the reference stays DISPOSED and the fallback's Disposable is disposed as
			// soon as it arrives.
			DisposableHelper.replace(this, null);

			source.subscribe(new ResumeInnerObserver<>(downstream, this));
		}

		@Override
		public void onComplete() {
			downstream.onComplete();
		}

		@Override
		public void dispose() {
			DisposableHelper.dispose(this);
		}

		@Override
		public boolean isDisposed() {
			return DisposableHelper.isDisposed(get());
		}

		static final class ResumeInnerObserver<T> implements MaybeObserver<T> {

			final MaybeObserver<? super T> downstream;

			/**
			 * The same AtomicReference as the main observer, so the main observer's dispose also
			 * cancels the fallback.
			 */
			final AtomicReference<Disposable> parent;

			ResumeInnerObserver(MaybeObserver<? super T> downstream,
								AtomicReference<Disposable> parent) {
				this.downstream = downstream;
				this.parent = parent;
			}

			@Override
			public void onSubscribe(Disposable d) {
				// Downstream already holds the parent as its Disposable, so onSubscribe is not
				// called on it again.
				DisposableHelper.setOnce(this.parent, d);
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
		}
	}
}
