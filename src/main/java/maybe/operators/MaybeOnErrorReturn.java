/*
 * Turns an error from a Maybe into a success value computed from that error, and passes success
 * and completion through unchanged. The observer keeps the upstream Disposable in a plain field
 * and gives itself to downstream, so dispose and isDisposed delegate to that upstream.
 */
package maybe.operators;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.Objects;

public final class MaybeOnErrorReturn<T> extends MaybeUpstream<T, T> {

	final Function<? super Throwable, ? extends T> valueSupplier;

	public MaybeOnErrorReturn(MaybeSource<T> source,
							  Function<? super Throwable, ? extends T> valueSupplier) {
		super(source);
		this.valueSupplier = valueSupplier;
	}

	@Override
	protected void subscribeActual(MaybeObserver<? super T> observer) {
		source.subscribe(new ReturnMainObserver<>(observer, valueSupplier));
	}

	static final class ReturnMainObserver<T> implements MaybeObserver<T>, Disposable {

		final MaybeObserver<? super T> downstream;

		final Function<? super Throwable, ? extends T> valueSupplier;

		Disposable upstream;

		ReturnMainObserver(MaybeObserver<? super T> actual,
						   Function<? super Throwable, ? extends T> valueSupplier) {
			this.downstream = actual;
			this.valueSupplier = valueSupplier;
		}

		@Override
		public void onSubscribe(Disposable d) {
			// validate fails when upstream is already set, so a second onSubscribe is not
			// forwarded. Downstream receives this only after upstream is assigned, so its dispose
			// always has an upstream to reach.
			if (DisposableHelper.validate(this.upstream, d)) {
				this.upstream = d;
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onSuccess(T value) {
			downstream.onSuccess(value);
		}

		@Override
		public void onError(Throwable e) {
			T v;
			try {
				// If valueSupplier throws or returns null, downstream gets a CompositeException of
				// both errors instead of a value. Fatal errors are rethrown by throwIfFatal.
				v = Objects.requireNonNull(valueSupplier.apply(e), "The itemSupplier returned a null value");
			} catch (Throwable ex) {
				io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(ex);
				downstream.onError(new CompositeException(e, ex));
				return;
			}

			// An upstream error therefore ends as onSuccess downstream. For example, a network
			// failure mapped to a cached value arrives as that value.
			downstream.onSuccess(v);
		}

		@Override
		public void onComplete() {
			downstream.onComplete();
		}

		@Override
		public void dispose() {
			upstream.dispose();
		}

		@Override
		public boolean isDisposed() {
			return upstream.isDisposed();
		}
	}
}
