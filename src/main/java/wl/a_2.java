package wl;

import mm.e_2;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

public abstract class a_2<T> extends Flowable<T> {

	/**
	 * Runs X synchronously with a fresh observer and returns whatever that observer holds
	 * afterwards.
	 */
	public final Disposable W() {
		final e_2 observer = new e_2();
		X(observer);
		return observer.b;
	}

	public abstract void X(Consumer<? super Disposable> observer);
}
