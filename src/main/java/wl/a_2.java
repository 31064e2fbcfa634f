/*
 * Flowable base whose W() runs X with a new ConnectConsumer and returns the Disposable that X
 * delivered to it, or null if X delivered none.
 */
package wl;

import io.reactivex.rxjava3.internal.util.ConnectConsumer;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

public abstract class a_2<T> extends Flowable<T> {

	public final Disposable W() {
		final ConnectConsumer observer = new ConnectConsumer();
		X(observer);
		return observer.disposable;
	}

	public abstract void X(Consumer<? super Disposable> observer);
}
